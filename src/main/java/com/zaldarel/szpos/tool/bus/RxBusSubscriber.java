/*
 * Lets subclasses handle items by implementing only onEvent. An Exception thrown there is printed,
 * then passed to onError, which prints it again and does not rethrow. onComplete does nothing.
 */
package com.zaldarel.szpos.tool.bus;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * 只关心数据的订阅者：onNext 转给 onEvent，错误只打印，不抛出。
 */
public abstract class RxBusSubscriber<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    protected abstract void onEvent(T t);
}
