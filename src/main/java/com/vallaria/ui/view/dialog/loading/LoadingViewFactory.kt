/*
 * Picks a loading view by type code: -1 gives no view, and every other value, including the
 * default 1, gives a ProgressDialogLoadingView.
 */
package com.vallaria.ui.view.dialog.loading

import android.content.Context

object LoadingViewFactory {
    fun createLoadingViewByType(context: Context, type: Int = 1, dismiss: (() -> Unit)? = null): LoadingView? {
        return when (type) {
            1 -> {
                ProgressDialogLoadingView(context)
            }
            -1 -> {
                null
            }
            else -> {
                ProgressDialogLoadingView(context)
            }
        }
    }
}
