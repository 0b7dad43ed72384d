/*
 * Routes lifecycle events to the wrapped observer: ON_START runs register() and ON_STOP runs
 * unregister(), so registration lasts only while the owner is started, and all other events do
 * nothing. When a MethodCallsLogger is passed, approveCall decides whether each call runs.
 */
package com.vallaria.yoyobase.jetpacket;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter for {@link EventBusLifecycleObserver}.
 */
public class EventBusLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {

    final EventBusLifecycleObserver mReceiver;

    EventBusLifecycleObserver_LifecycleAdapter(EventBusLifecycleObserver receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(@NonNull LifecycleOwner owner, @NonNull Event event,
            boolean onAny, @Nullable MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The catch-all pass is skipped because this observer has no ON_ANY handler.
        if (onAny) {
            return;
        }
        if (event == Event.ON_START) {
            if (!hasLogger || logger.approveCall("register", 1)) {
                mReceiver.register();
            }
            return;
        }
        if (event == Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("unregister", 1)) {
                mReceiver.unregister();
            }
            return;
        }
    }
}
