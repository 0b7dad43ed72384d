package com.vallaria.ui.view.dialog.loading

/**
 * A loading indicator a screen shows while it waits.
 */
interface LoadingView {
    fun showLoadingView(option: LoadingViewOption)

    fun dismissLoadingView()
}
