package com.vallaria.yoyobase.event

import com.vallaria.yoyobase.utils.ext.shortWarningToast

/**
 * What a screen shows of the work it starts: loading, toasts, results.
 */
interface UIStateEvent {
    fun showLoading(msg: String)

    fun dismissLoading()

    fun showToast(msg: String)

    fun onRequestPermissionDenied(deniedPermissions: MutableList<String>)

    fun onResultSuccess()

    /** Shows the failure's message. */
    fun onResultFailure(exception: Throwable) {
        exception.message.shortWarningToast(textSize = 28)
    }

    fun unhandledFeatureFailure(code: Int, msg: String)

    interface EventBusStateEvent {
        /** Whether the screen subscribes to the EventBus while started. */
        fun useEventBus(): Boolean
    }

    interface NavigationBarStateEvent {
        fun hideNavigationBar(): Boolean
    }
}
