/*
 * Wraps each observer so it forwards a value only if it can flip mPending from true to false.
 * setValue raises the flag before dispatching. call() sends null directly on the main thread, or
 * through postValue from any other thread.
 */
package com.zaldarel.szpos.tool.bus;

import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只派发一次的 LiveData：每次 setValue/postValue/call 后，观察者只收到一次，
 * 重新订阅（如页面重建）不会再次收到旧事件。
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, t -> {
            // The flag is shared by all wrapped observers, so when several are registered only the
            // first to run receives a given value.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        mPending.set(true);
        super.setValue(t);
    }

    /**
     * 无数据的事件（后台线程调用时转到主线程派发）
     */
    public void call() {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(null);
        else postValue(null);
    }
}
