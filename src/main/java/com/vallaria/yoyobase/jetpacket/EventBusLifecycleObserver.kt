/*
 * Registers the subscriber with the default EventBus on each start of the observed lifecycle and
 * unregisters it on each stop.
 */
package com.vallaria.yoyobase.jetpacket

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import org.greenrobot.eventbus.EventBus

/**
 * Subscribes [subscriber] to the EventBus while its owner is started (EventBusLifecycleObserver_LifecycleAdapter
 * is its generated adapter).
 */
@Suppress("DEPRECATION")
class EventBusLifecycleObserver(private val subscriber: Any) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun register() {
        // The check is needed because EventBus throws when a subscriber that is already registered
        // registers again.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun unregister() {
        // Makes a stop without a matching start harmless.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }
}
