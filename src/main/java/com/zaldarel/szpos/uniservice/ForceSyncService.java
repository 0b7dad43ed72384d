/*
 * Runs as a foreground service that downloads each data sync code reported by DataSyncService one
 * after another. It posts progress percentages and titles over Messenger and stops itself when the
 * list is done. onStartCommand checks for a database session, reads whether device-config syncing
 * is skipped, disposes any earlier run, registers the stop listener and starts the chain. Each
 * code runs as an inner Observable with a 10 second timeout; completion, failure and timeout all
 * release the next code, so one slow or failed sync does not halt the rest. A STOP_FORCE_SYNC
 * message sets a flag that ends the chain before the next code starts.
 */
package com.zaldarel.szpos.uniservice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.utils.Randoms;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.bus.Messenger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ForceSyncService extends Service {


    private static final String TAG = "ForceSyncService";
    public static final int NOTICE_ID = 1804;
    /**
     * The random suffix is drawn once, when the class loads, so every start in one process uses
     * the same channel.
     */
    private static final String CHANNEL_ID = "com.zaldarel.szpos.ntf.sys.sync.service" + Randoms.getRandomNum(4);
    private Disposable subscribeSync;
    private Logger logger = LoggerFactory.getLogger(TAG);
    /**
     * Set by the STOP_FORCE_SYNC listener and read on the sync thread before each code starts.
     */
    private boolean STOP_SELF;
    /**
     * 忽略 SYNC_DEV_CONF 的同步
     */
    private boolean ignoreDevConf;

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel();
        logger.debug("强制同步服务，正在初始化");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        createNotificationChannel();
        logger.debug("强制同步服务，已启动...");
        // With no database session the service stops at once and returns START_NOT_STICKY, so the
        // system does not recreate it.
        if (AppLife.getInstance().getSqlSession() == null) {
            stopAllTask();
            stopSelf();
            return START_NOT_STICKY;
        }

        // 粘性重启时 intent 为 null
        Bundle extras = intent != null ? intent.getExtras() : null;
        // Only the presence of the IGNORE_DEV_SYNC extra matters, not its value. A sticky restart
        // with a null intent resets the flag to false.
        if (extras != null && extras.containsKey("IGNORE_DEV_SYNC")) {
            ignoreDevConf = true;
        } else {
            ignoreDevConf = false;
        }

        // Disposing the earlier chain first lets startSyncTask see a disposed subscription and
        // start over, instead of returning without work.
        stopAllTask();
        // region 强制退出监听
        regListener();
        // endregion
        startSyncTask();

        // START_STICKY lets the system recreate the service after it is killed, and the chain then
        // starts again from the first code.
        return START_STICKY;
    }

    private void regListener() {
        // Unregistering first keeps repeated start commands from stacking listeners. The flag is
        // cleared so that a stop request from an earlier run does not end this one.
        Messenger.getDefault().unregister(this);
        STOP_SELF = false;
        Messenger.getDefault().register(this, "STOP_FORCE_SYNC", () -> {
            STOP_SELF = true;
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        logger.debug("强制同步服务，onBind()");
        return null;
    }

    // 兼容8.0
    private void createNotificationChannel() {
        // Called from both onCreate and onStartCommand; recreating an existing channel or
        // repeating startForeground with the same ID updates them rather than adding new ones.
        // Below Android 8.0 nothing here runs, so the service is not made foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "数据同步服务",
                    NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("数据同步服务");
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
            builder.setSmallIcon(R.drawable.ico_radio_checked_green)
                    .setContentTitle("数据同步服务")
                    .setContentText("正在运行")
                    .setAutoCancel(false)
                    .setOngoing(true);

            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(channel);

            Intent intent = new Intent();
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            startForeground(NOTICE_ID, builder.build());
        }
    }


    /**
     * Disposes without clearing the field; startSyncTask relies on isDisposed to recognise a
     * finished run.
     */
    private void stopTask(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void stopAllTask() {
        stopTask(subscribeSync);
    }

    /**
     * Synchronized and guarded by the disposed check, so a call while a chain is still live does
     * nothing.
     */
    private synchronized void startSyncTask() {

        if (subscribeSync == null || subscribeSync.isDisposed()) {
            final DataSyncService dataSyncService = Services.getInstance().getDataSyncService();


            Set<String> syncers = dataSyncService.getSyncers();
            if (syncers != null) {
                int totalCount = syncers.size();
                AtomicInteger countPlus = new AtomicInteger();
                // Integer share of 100 per code. With 3 codes the unit is 33, so progress goes 33,
                // 66, 99, and 100 is sent only when the chain completes. An empty set gives unit 0
                // and the chain completes at once with 100. More than 100 codes also give unit 0,
                // so progress stays at 0 until the end.
                int countUnit = totalCount == 0 ? 0 : 100 / totalCount;
                subscribeSync =
                        Observable.fromIterable(syncers)
                                .concatMap(funCode -> {
                                    return Observable.create(emitter -> {
                                        // The emitter is left open here. stopAllTask disposes the
                                        // whole chain, so no further code runs and the final 100
                                        // is not sent.
                                        if (STOP_SELF) {
                                            logger.debug("结束同步服务...");
                                            stopAllTask();
                                            stopSelf();
                                            return;
                                        }
                                        // Progress advances before the skip check, so skipped
                                        // codes count toward the total too.
                                        countPlus.addAndGet(countUnit);
                                        int count = countPlus.get();
                                        // Capped below 100 so that only the final completion
                                        // reports 100; with a single code, the unit of 100 is
                                        // shown as 99.
                                        if (count >= 100) {
                                            count = 99;
                                        }
                                        Messenger.getDefault().send(count, "DATA_DOWNLOAD_PROGRESS");

                                        // Empty codes, and SYNC_DEV_CONF in any letter case when
                                        // the ignore flag is set, complete at once so the next
                                        // code starts.
                                        if (TextUtils.isEmpty(funCode) || (ignoreDevConf && "SYNC_DEV_CONF".equalsIgnoreCase(funCode))) {
                                            logger.debug("跳过该同步：{}", funCode);
                                            emitter.onComplete();
                                            return;
                                        } else {
                                            logger.debug("即将同步：{}", funCode);
                                            // Codes with no entry in getSyncTitle show the default
                                            // suffix instead of a name.
                                            Messenger.getDefault().send("正在下载" + getSyncTitle(funCode), "DATA_DOWNLOAD_TITLE");

                                            // The callback-based doSync is wrapped so a timeout
                                            // can replace it. If neither onSuccess nor onFailed
                                            // fires within 10 seconds, the fallback completes
                                            // instead, and the outer emitter is released through
                                            // the completion handler below.
                                            Observable.create(emitter12 -> {
                                                String payStr = "SYNC_PAY_MODE";
                                                // Only SYNC_PAY_MODE, compared ignoring case, passes
                                                // true as the second argument.
                                                dataSyncService.doSync(funCode, payStr.equalsIgnoreCase(funCode), new DataSyncService.Callback() {
                                                    @Override
                                                    public void onStart(String message) {
                                                    }

                                                    @Override
                                                    public void onSuccess(String message) {
                                                        logger.debug("------> 同步完成 {}", funCode);
                                                        // A successful device config sync also sends
                                                        // CONFIG_CHANGED with no payload.
                                                        if ("SYNC_DEV_CONF".equalsIgnoreCase(funCode)) {
                                                            Messenger.getDefault().sendNoMsg("CONFIG_CHANGED");
                                                        }
                                                        emitter12.onComplete();

                                                    }

                                                    @Override
                                                    public void onFailed(int code, String message) {
                                                        logger.debug("------> 同步失败 {}", funCode);
                                                        // A failed code completes just like a success, so
                                                        // the chain moves on without retrying.
                                                        emitter12.onComplete();
                                                    }

                                                    @Override
                                                    public void onProcessing(String processMsg, int percentage) {

                                                    }

                                                });

                                            }).timeout(10, TimeUnit.SECONDS, emitterDispose -> {
                                                logger.debug("------> 同步 {} 超时，跳过该项目", funCode);
                                                emitterDispose.onComplete();
                                            }).compose(RxUtils.exceptionTransformer())
                                                    .subscribe(agr -> {
                                                    }, throwable -> {
                                                        // An error in the inner chain also completes the
                                                        // outer emitter, so one failing code does not stop
                                                        // the rest.
                                                        throwable.printStackTrace();
                                                        logger.debug("------> 同步 {} 时异常，跳过该项目", funCode);
                                                        emitter.onComplete();
                                                    }, () -> {
                                                        emitter.onComplete();
                                                    });
                                        }
                                    });
                                }).subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .compose(RxUtils.exceptionTransformer())
                                .subscribe(agr -> {
                                }, throwable -> {
                                    // Errors in the outer chain are only printed; stopSelf is not
                                    // called on this path.
                                    throwable.printStackTrace();
                                }, () -> {
                                    // The final 100 is sent only once every code has finished,
                                    // failed, timed out or been skipped.
                                    Messenger.getDefault().send(100, "DATA_DOWNLOAD_PROGRESS");
                                    logger.debug("同步任务完成");
                                    stopSelf();
                                });
            }
        }
    }

    private String getSyncTitle(String funCode) {
        // Empty or unlisted codes return the please-wait suffix. The switch is case-sensitive,
        // unlike the equalsIgnoreCase checks above, so a lower-case code also falls to this
        // default.
        String result = "，请稍候";
        if (!TextUtils.isEmpty(funCode)) {
            switch (funCode) {
                case "SYNC_PLU":
                case "SYNC_MULBAR":
                case "SYNC_PACKPLU_ITEM":
                    result = "商品";
                    break;
                case "SYNC_PLU_CAT":
                case "SYNC_CLASSIFY":
                    result = "商品分类";
                    break;
                case "SYNC_DEV_CONF":
                    result = "收银机配置";
                    break;
                case "SYNC_DEPT":
                    result = "部门信息";
                    break;
                case "SYNC_CASHER":
                    result = "收银员信息";
                    break;
                case "SYNC_DSC":
                    result = "促销方案";
                    break;
                case "SYNC_PAY_MODE":
                    result = "支付配置";
                    break;
                case "SYNC_RECEIPT":
                    result = "小票信息";
                    break;
                case "SYNC_SALER":
                    result = "导购员";
                    break;
                case "SYNC_AUTH_CARD":
                    result = "授权卡信息";
                    break;
                case "SYNC_BRAND":
                    result = "品牌信息";
                    break;
                case "SYNC_VAS_ITEM":
                    result = "增值服务信息";
                    break;
                case "SYNC_NOTICE":
                    result = "通知公告";
                    break;
            }
        }
        return result;
    }

    @Override
    public void onDestroy() {
        logger.debug("强制同步服务，已关闭");
        // Removes the stop listener registered in regListener before the chain is disposed.
        // stopForeground(true) below also removes the ongoing notification.
        Messenger.getDefault().unregister(this);
        stopAllTask();
        super.onDestroy();
        stopForeground(true);
    }
}
