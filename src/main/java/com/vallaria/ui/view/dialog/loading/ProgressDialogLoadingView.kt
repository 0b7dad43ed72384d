/*
 * Shows a single progress dialog that the user cannot cancel. Each show call updates its message,
 * and dismiss only acts while the dialog is showing.
 */
package com.vallaria.ui.view.dialog.loading

import android.app.ProgressDialog
import android.content.Context

/**
 * Loading shown as a progress dialog.
 */
@Suppress("DEPRECATION")
class ProgressDialogLoadingView(private val context: Context) : LoadingView {
    private var dialog: ProgressDialog? = null

    override fun showLoadingView(option: LoadingViewOption) {
        // The dialog is created on the first show and then kept, so repeated calls update one
        // dialog instead of stacking new ones.
        val d = dialog ?: ProgressDialog(context).apply { setCancelable(false) }.also { dialog = it }
        d.setMessage(option.message)
        if (!d.isShowing) {
            d.show()
        }
    }

    override fun dismissLoadingView() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }
}
