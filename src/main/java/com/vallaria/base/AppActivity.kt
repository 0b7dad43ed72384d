/*
 * Serves as a base for screens. In onCreate it may hide the navigation bar, gets the root view
 * from setRootView, shows it and calls initView. It adds an event-bus lifecycle observer only when
 * useEventBus returns true. Each onStart posts a restart message, and onPause posts a stop message
 * unless a back press has just finished the activity. The loading dialog is built on its first use
 * through customLoadingView.
 */
package com.vallaria.base

import android.os.Bundle
import android.view.ViewGroup
import com.vallaria.ui.view.dialog.loading.LoadingView
import com.vallaria.ui.view.dialog.loading.LoadingViewFactory
import com.vallaria.ui.view.dialog.loading.LoadingViewOption
import com.vallaria.yoyobase.event.UIStateEvent
import com.vallaria.yoyobase.event.UIStateEvent.EventBusStateEvent
import com.vallaria.yoyobase.event.UIStateEvent.NavigationBarStateEvent
import com.vallaria.yoyobase.event.postEvent
import com.vallaria.yoyobase.jetpacket.EventBusLifecycleObserver
import com.vallaria.yoyobase.log.logE
import com.vallaria.yoyobase.utils.NavigationBarUtils
import com.vallaria.yoyodata.event.EventMessage
import com.vallaria.yoyodata.event.EventMessage.EventMessageType

abstract class AppActivity : BaseActivity(), UIStateEvent, NavigationBarStateEvent,
    EventBusStateEvent {

    private var activityRootView: ViewGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (hideNavigationBar()) {
            NavigationBarUtils.hideNavigationBar(this)
        }
        // This must run before handleActivityContentView, which reads activityRootView.
        activityRootView = setRootView()
        handleActivityContentView()
        if (useEventBus()) {
            lifecycle.addObserver(EventBusLifecycleObserver(this))
        }
    }

    /**
     * initView runs only after setContentView, so subclasses can find their views. A null root
     * view is logged and closes the activity instead of showing content.
     */
    open fun handleActivityContentView() {
        activityRootView?.run {
            setContentView(this)
            initView()
        } ?: logE("activityRootView == null").also {
            finish()
        }
    }

    override fun onPause() {
        // isBack is true only when onBackPressed left the activity finishing, so a pause caused by
        // going back posts no stop message.
        if (!isBack) {
            val msg = EventMessage().apply {
                type = EventMessageType.EM_STOP_ACTIVITY.ordinal
            }
            postEvent(msg)
        }
        super.onPause()
    }

    override fun onStart() {
        val msg = EventMessage().apply {
            type = EventMessageType.EM_RESTART_ACTIVITY.ordinal
        }
        postEvent(msg)
        super.onStart()
    }

    protected abstract fun setRootView(): ViewGroup

    protected abstract fun initView()

    /**
     * The loading view is created on first access. If customLoadingView returns null, showLoading
     * and dismissLoading do nothing.
     */
    private val loadingView: LoadingView? by lazy { customLoadingView() }

    open fun customLoadingView(): LoadingView? {
        return LoadingViewFactory.createLoadingViewByType(this)
    }

    override fun showLoading(msg: String) {
        loadingView?.showLoadingView(LoadingViewOption(msg))
    }

    override fun dismissLoading() {
        loadingView?.dismissLoadingView()
    }

    override fun showToast(msg: String) {
    }

    /**
     * By default no event-bus observer is added, and the navigation bar is hidden in onCreate.
     * Subclasses override these to change that.
     */
    override fun useEventBus(): Boolean = false

    override fun hideNavigationBar(): Boolean = true

    override fun onRequestPermissionDenied(deniedPermissions: MutableList<String>) {
    }

    override fun onResultSuccess() {
    }

    override fun onResultFailure(exception: Throwable) {
        // Delegates to the default body in UIStateEvent rather than leaving the failure unhandled
        // like the other callbacks.
        super<UIStateEvent>.onResultFailure(exception)
    }

    override fun unhandledFeatureFailure(code: Int, msg: String) {
    }


}
