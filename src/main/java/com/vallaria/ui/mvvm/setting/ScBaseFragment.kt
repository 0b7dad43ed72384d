/*
 * Base fragment that can register with the default EventBus for the life of its view, lets
 * subclasses supply the root view, and funnels pause, resume and hidden changes into two
 * overridable hooks.
 */
package com.vallaria.ui.mvvm.setting

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.vallaria.yoyobase.log.SLogUtils
import org.greenrobot.eventbus.EventBus

open class ScBaseFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (isNeedEventBus()){
            // The isRegistered check keeps a recreated view from registering the same fragment
            // twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }

        // A null from getRootView falls back to Fragment's own onCreateView.
        return getRootView(inflater, container) ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Unregisters whenever the fragment is registered, whether or not isNeedEventBus still
            // returns true.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        } catch (e: Exception) {
            SLogUtils.e(Log.getStackTraceString(e))
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden){
            onHiddenPageUI()
        }else{
            onVisiblePageUI()
        }
    }

    /**
     * Pausing and hiding both call onHiddenPageUI, so a hidden fragment that then pauses gets the
     * hook twice.
     */
    override fun onPause() {
        super.onPause()
        onHiddenPageUI()
    }

    override fun onResume() {
        super.onResume()
        onVisiblePageUI()
    }
    open fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    open fun isNeedEventBus():Boolean{
        return false
    }

    open fun onHiddenPageUI(){

    }

    open fun onVisiblePageUI(){

    }
}
