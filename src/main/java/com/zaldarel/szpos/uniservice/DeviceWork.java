/*
 * Runs as a background WorkManager job that removes old records through the shared Services
 * instance: the system log, order history, value-added service order history and the operation
 * log. doWork starts the deletions on an RxJava Single and returns success at once, without
 * waiting for them to finish. onStopped disposes the subscription if the job is stopped first.
 */
package com.zaldarel.szpos.uniservice;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.RxUtils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

public class DeviceWork extends Worker {

    private Disposable subscribe;

    public DeviceWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        start();
        return Result.success();
    }

    private void start() {
        // Both subscribe callbacks are empty, so neither completion nor failure is reported to
        // anything.
        subscribe = Single.create(emitter -> {
                    // 系统日志
                    Services.getInstance().getDeviceService().deleteSystemLog();
                    // 普通商品
                    Services.getInstance().getOrderService().deleteLongHisOrder(20);
                    // 增值服务
                    Services.getInstance().getVasOrderService().deleteLongHisOrder(20);
                    // 操作日志
                    Services.getInstance().getOperatingLogService().deleteHistoryLog(20);
                })
                .compose(RxUtils.schedulersTransformerSingle())
                .compose(RxUtils.exceptionTransformerSingle())
                .subscribe(o -> {

                }, o -> {

                });
    }

    @Override
    public void onStopped() {
        // Disposing cancels the pending Single. The field is cleared so that a second stop call
        // does nothing.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
            subscribe = null;
        }
        super.onStopped();
    }
}
