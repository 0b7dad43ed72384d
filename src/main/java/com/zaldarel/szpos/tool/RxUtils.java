/*
 * Supplies reusable transformers for Observable and Single, meant to be applied with compose. One
 * pair runs upstream work on the io scheduler and delivers results on the Android main thread. The
 * other pair replaces any upstream error with the result of ExceptionHandle.handleException.
 */
package com.zaldarel.szpos.tool;

import com.zaldarel.szpos.tool.net.ExceptionHandle;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Rx 常用转换：子线程执行、主线程回调；异常统一转成 ResponseThrowable
 */
public class RxUtils {

    /**
     * 线程调度：io 线程执行，主线程回调
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        // subscribeOn decides where the source runs wherever it sits in the chain, while observeOn
        // only affects the operators and subscribers after it.
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> SingleTransformer<T, T> schedulersTransformerSingle() {
        return single -> single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 异常转换：任何错误都经 ExceptionHandle 包装后再下发
     */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        // onErrorResumeNext swaps the error signal rather than recovering from it, so subscribers
        // still end in onError, but with the converted throwable.
        return observable -> observable.onErrorResumeNext(t -> Observable.error(ExceptionHandle.handleException(t)));
    }

    public static <T> SingleTransformer<T, T> exceptionTransformerSingle() {
        return single -> single.onErrorResumeNext(t -> Single.error(ExceptionHandle.handleException(t)));
    }
}
