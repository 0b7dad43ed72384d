package com.vallaria.yoyobase.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * One-shot and repeating timers on RxJava 2; callbacks run on the main thread. Starting a timer cancels the
 * one running before.
 */
class RxTimer {
    private var disposable: Disposable? = null

    fun timer(milliseconds: Long, next: RxAction) {
        cancel()
        disposable = Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { next.action(it) }
    }

    fun interval(milliseconds: Long, next: RxAction) {
        cancel()
        disposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { next.action(it) }
    }

    fun cancel() {
        disposable?.let { if (!it.isDisposed) it.dispose() }
        disposable = null
    }

    fun interface RxAction {
        fun action(number: Long)
    }
}
