/*
 * Acts as the fragment counterpart of AppActivity. It passes the layout id to BaseFragment and
 * adds an event-bus lifecycle observer in onCreate when useEventBus returns true. The loading view
 * is built lazily from requireContext. Most UIStateEvent callbacks are empty.
 */
package com.vallaria.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.vallaria.ui.view.dialog.loading.LoadingView
import com.vallaria.ui.view.dialog.loading.LoadingViewFactory
import com.vallaria.ui.view.dialog.loading.LoadingViewOption
import com.vallaria.yoyobase.event.UIStateEvent
import com.vallaria.yoyobase.event.UIStateEvent.EventBusStateEvent
import com.vallaria.yoyobase.jetpacket.EventBusLifecycleObserver

abstract class AppFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId), UIStateEvent,
    EventBusStateEvent {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (useEventBus()) {
            lifecycle.addObserver(EventBusLifecycleObserver(this))
        }
    }

    /**
     * The first showLoading or dismissLoading call must come while the fragment is attached,
     * because requireContext throws otherwise.
     */
    private val loadingView: LoadingView? by lazy { customLoadingView() }

    open fun customLoadingView(): LoadingView? {
        return LoadingViewFactory.createLoadingViewByType(requireContext())
    }

    override fun showLoading(msg: String) {
        loadingView?.showLoadingView(LoadingViewOption(msg))
    }

    override fun dismissLoading() {
        loadingView?.dismissLoadingView()
    }

    override fun showToast(msg: String) {

    }

    override fun useEventBus(): Boolean = false

    override fun onRequestPermissionDenied(deniedPermissions: MutableList<String>) {
    }

    override fun onResultSuccess() {
    }

    override fun onResultFailure(exception: Throwable) {
        // Uses the interface's default failure handling.
        super<UIStateEvent>.onResultFailure(exception)
    }

    override fun unhandledFeatureFailure(code: Int, msg: String) {
    }


}
