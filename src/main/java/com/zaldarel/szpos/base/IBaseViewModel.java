/*
 * Contract for view models that follow a page's lifecycle: once added to a Lifecycle as an
 * observer, each annotated method is called on its event, and registerRxBus and removeRxBus pair
 * message subscription with that lifecycle.
 */
package com.zaldarel.szpos.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * ViewModel 跟随页面生命周期的回调
 */
public interface IBaseViewModel extends LifecycleObserver {

    /**
     * Called for every lifecycle event, next to the specific callback, and receives the owner and
     * the event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onAny(LifecycleOwner owner, Lifecycle.Event event);

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate();

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy();

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart();

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop();

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume();

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause();

    /**
     * 注册消息
     */
    void registerRxBus();

    /**
     * 移除消息
     */
    void removeRxBus();
}
