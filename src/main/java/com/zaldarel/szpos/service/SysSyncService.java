/*
 * Runs as a foreground Android service that periodically uploads sales data and operation logs and
 * pulls base data, using RxJava interval subscriptions held in Disposable fields. onStartCommand
 * either stops everything (null intent or no database session) or, unless the extras carry the
 * restart key, disposes all tasks and re-registers message-bus listeners, then starts the three
 * periodic tasks. Each start method creates a subscription only when the current one is null or
 * disposed. A task is rebuilt after its tick counter passes 10 or after a CONFIG_CHANGED message
 * sets its restart flag; the next finished piece of work then disposes and recreates it, so the
 * order and log tasks reread their intervals. Bus listeners also serve unread-notice counting with
 * audio playback and face-payment authorization requests, and they reply on result topics.
 */
package com.zaldarel.szpos.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.StoreNoticeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.PayService;
import com.zaldarel.szpos.services.paysvc.yst.sdk.req.FaceInitRequest;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.FaceInitResponse;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.tool.DeviceUtils;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SZAudio;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.vo.FaceAuthInfoVo;
import com.zaldarel.szpos.utils.StrKit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 系统同步服务，包含三个任务：同步订单/积分/流水/交班记录、同步基础数据、同步操作日志
 * <p>
 * 调用 startService() 的时候启动任务，调用 stopService() 的时候停止任务，就不再针对单个任务进行停止/启动了
 */
public class SysSyncService extends Service {

    /**
     * Used both as the foreground notification id and as the suffix of CHANNEL_ID.
     */
    public static final int NOTICE_ID = 8890;
    /**
     * 订阅订单/积分/交班记录等上报任务
     */
    private Disposable subscribeOrder;
    /**
     * 订阅基础数据同步任务
     */
    private Disposable subscribeSync;
    /**
     * 订阅操作日志上报任务
     */
    private Disposable subscribeLog;
    /**
     * These three handles are replaced on every countNewMsg or updateVoiceStatus call, and
     * stopAllTask disposes them together with the periodic tasks.
     */
    private Disposable subscribeCountNews;
    private Disposable subscribeUpdateAudio;
    private Disposable subscribeCountAudio;
    private static final String TAG = "SysSyncService";
    /**
     * The channel id is the package-style prefix with NOTICE_ID appended, so the channel and the
     * notification share the same number.
     */
    private static final String CHANNEL_ID = "com.zaldarel.szpos.ntf.sys.sync.service" + NOTICE_ID;
    private Logger logger = LoggerFactory.getLogger(TAG);

    /**
     * 当前任务是否需要重启，订单/积分/流水/交班记录上报任务
     */
    private boolean task1Restart;
    /**
     * 当前任务是否需要重启，基础数据同步任务
     */
    private boolean task2Restart;
    /**
     * 当前任务是否需要重启，操作日志上报任务
     */
    private boolean task3Restart;

    /**
     * 服务创建时的回调，进行初始化操作
     */
    @Override
    public void onCreate() {
        super.onCreate();
        logger.debug("系统同步服务，正在初始化");
        // startForeground runs here and again on every onStartCommand; posting with the same
        // NOTICE_ID replaces the notification rather than adding a second one.
        createNotificationChannel();
    }

    /**
     * 服务启动的时候会回调这个方法，进行启动相关任务
     *
     * @param intent  启动本服务会传递过来的 intent，可能为 null
     * @param flags   启动标志
     * @param startId 启动 id
     * @return 当启动任务的时候，返回 START_STICKY，否则返回 START_NOT_STICKY
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        createNotificationChannel();
        logger.debug("系统同步服务，已启动...");
        // The system passes a null intent when it recreates a service that returned START_STICKY,
        // so such a recreation stops all work and returns START_NOT_STICKY. A missing SQL session
        // stops everything the same way, because every task reads or writes the database.
        if (intent == null || AppLife.getInstance().getSqlSession() == null) {
            // intent 或数据库为 null 的时候，停止所有任务
            stopAllTask();
            return START_NOT_STICKY;
        }
        Bundle bd = intent.getExtras();
        // Only an intent whose extras contain RESTART_SYS_SYNC_SERVICE keeps the running
        // subscriptions and listeners; any other start disposes everything and registers the bus
        // handlers again before the tasks are rebuilt.
        if (bd == null || !bd.containsKey("RESTART_SYS_SYNC_SERVICE")) {
            // 不是重启服务的请求，则停止任务并重新注册监听
            stopAllTask();
            regListener();
        }
        // On the restart path this only refills tasks whose subscription is null or disposed,
        // because each start method checks that before subscribing.
        startAllTask();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        logger.debug("系统同步服务，onBind()");
        // Returning null means the service cannot be bound; it is driven only through start
        // commands and the message bus.
        return null;
    }

    /**
     * Android 8.0 之后，需要创建消息通道，并绑定服务
     */
    private void createNotificationChannel() {
        // Below API 26 no channel is created and startForeground is never called, so the service
        // runs without a foreground notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "系统同步服务",
                    NotificationManager.IMPORTANCE_LOW
            );
            serviceChannel.setDescription("系统同步服务");
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
            mBuilder.setSmallIcon(R.mipmap.ic_launcher_szpos)
                    .setContentTitle("系统同步服务")
                    .setContentText("正在运行")
                    .setAutoCancel(false)
                    .setOngoing(true);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(serviceChannel);
            // 点击消息的 Intent
            Intent notificationIntent = new Intent();
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(pendingIntent);
            startForeground(NOTICE_ID, mBuilder.build());
        }
    }

    /**
     * 配置变更等事件监听
     */
    private void regListener() {
        // Clearing this service's handlers first lets regListener run on every non-restart start
        // without piling up repeated handlers.
        Messenger.getDefault().unregister(this);
        Messenger.getDefault().register(this, "COUNT_NEW_MSG", () -> countNewMsg());
        // 配置/模式等变更通知
        Messenger.getDefault().register(this, "CONFIG_CHANGED", () -> {
            // The flags only mark the tasks; each task is actually rebuilt after the next tick's
            // work finishes, so a new interval from config takes effect within one old interval.
            task1Restart = true;
            task2Restart = true;
            task3Restart = true;
        });
        // 可视化刷脸获取授权信息
        Messenger.getDefault().register(this, "TOKEN_WX_FACE_AUTH_INFO", FaceAuthInfoVo.class, faceAuthInfoVo -> {
            // Pay mode "03" is looked up off the main thread, and a null result is replaced by an
            // empty VO, so the subscriber receives a non-null value from this source.
            Observable.create((ObservableOnSubscribe<PayModeVO>) e -> {
                PayModeVO mp = Services.getInstance().getPayService().getPayMode("03");
                if (mp == null) {
                    mp = PayModeVO.builder().build();
                }
                e.onNext(mp);
                e.onComplete();
            }).compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(m -> {
                        if (m == null) {
                            // 获取授权信息失败
                            Messenger.getDefault().send(faceAuthInfoVo, "TOKEN_WX_FACE_AUTH_INFO_RESULT");
                            return;
                        }
                        // The face-init request copies init data, channel, appid and merchant id
                        // from the incoming VO and adds the device serial number.
                        Single.create((SingleOnSubscribe<FaceAuthInfoVo>) e -> {
                            FaceInitRequest faceInitRequest = new FaceInitRequest();
                            faceInitRequest.setInitData(faceAuthInfoVo.getInitData());
                            faceInitRequest.setChannel(faceAuthInfoVo.getChannel());
                            faceInitRequest.setAppid(faceAuthInfoVo.getAppid());
                            faceInitRequest.setMchID(faceAuthInfoVo.getMchID());
                            faceInitRequest.setDeviceID(DeviceUtils.getSerialNo());
                            FaceInitResponse faceInitResponse = PayService.getInstance().faceInit(faceInitRequest);
                            // A null response leaves authInfo as it arrived, and the VO is still
                            // sent back on the result topic.
                            if (faceInitResponse != null) {
                                faceAuthInfoVo.setAuthInfo(faceInitResponse.getInitData());
                            }
                            e.onSuccess(faceAuthInfoVo);
                        }).compose(RxUtils.schedulersTransformerSingle())
                                .subscribe(e -> Messenger.getDefault().send(e, "TOKEN_WX_FACE_AUTH_INFO_RESULT"),
                                        e -> Messenger.getDefault().send(faceAuthInfoVo, "TOKEN_WX_FACE_AUTH_INFO_RESULT"));
                    });
        });
    }

    /**
     * Null-tolerant and skips handles that are already disposed, so it can be called on fields
     * that were never started.
     */
    private void stopTask(Disposable subscribe) {
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

    /**
     * 当前服务所有任务是否都在运行
     *
     * @return 订单、数据同步、日志三个任务都在运行时返回 true
     */
    private boolean allTaskRunning() {
        // Checks only the three periodic subscriptions; the notice-count and audio handles are not
        // considered.
        if (subscribeOrder != null && !subscribeOrder.isDisposed()
                && subscribeSync != null && !subscribeSync.isDisposed()
                && subscribeLog != null && !subscribeLog.isDisposed()) {
            return true;
        }
        return false;
    }

    /**
     * The fields keep their disposed handles, and the start methods treat a disposed handle the
     * same as null.
     */
    private void stopAllTask() {
        stopTask(subscribeOrder);
        stopTask(subscribeSync);
        stopTask(subscribeLog);
        stopTask(subscribeCountNews);
        stopTask(subscribeUpdateAudio);
        stopTask(subscribeCountAudio);
    }

    private void startAllTask() {
        startOrderTask();
        startSyncTask();
        startLogTask();
    }

    /**
     * synchronized on the service, so a rebuild triggered from a subscriber thread and a start
     * from onStartCommand cannot both create a subscription.
     */
    private synchronized void startOrderTask() {
        if (subscribeOrder == null || subscribeOrder.isDisposed()) {
            // 每间隔一个时间检查是否有订单需要上报
            int interval = BaseApp.getInstance().getDevConfig().getInt("orderReportTime", 10);
            if (interval < 5) {
                interval = 5;
            }
            logger.debug("启动订单/积分/流水/交班记录上报服务，间隔：" + interval + " 秒");
            // The first tick comes after one full interval, with a counter starting at 0. With 10
            // seconds, aLong reaches 11 on the twelfth tick (about 120 s), which sets the restart
            // flag, and the rebuilt stream counts from 0 again.
            subscribeOrder = Observable.interval(interval, interval, TimeUnit.SECONDS)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(aLong -> {
                        // 计数超过 10 后标记重启任务
                        if (aLong > 10) {
                            task1Restart = true;
                        }
                        // Each tick starts the five uploads as a separate, unstored subscription,
                        // so the interval stream does not wait for them to finish.
                        Observable.create((ObservableOnSubscribe<Boolean>) e -> {
                            // 1、订单上报
                            Services.getInstance().getOrderService().reportOrder(18);
                            // 2、会员积分上报
                            Services.getInstance().getOrderService().reportVipPoint(18);
                            // 3、增值业务订单上报
                            Services.getInstance().getVasOrderService().reportOrder(18);
                            // 4、交班记录上报
                            Services.getInstance().getUserService().reportShiftRecord(18);
                            // 5、支付渠道占比上报
                            Services.getInstance().getOrderService().reportPayModeShare(18);
                            e.onNext(true);
                            e.onComplete();
                        }).compose(RxUtils.schedulersTransformer())
                                .compose(RxUtils.exceptionTransformer())
                                .subscribe(r -> {
                                    // The restart check runs only after the uploads emit true, so
                                    // a tick whose work never reaches onNext does not rebuild the
                                    // task.
                                    if (task1Restart) {
                                        task1Restart = false;
                                        // Disposing first makes the null-or-disposed check in
                                        // startOrderTask pass, so a new interval is created with a
                                        // freshly read config value.
                                        stopTask(subscribeOrder);
                                        startOrderTask();
                                    }
                                });
                    }, e -> {
                        logger.error("销售流水上报服务执行异常，稍后继续同步", e);
                    });
            // Cleared after subscribing so that a flag set before this start, for example by a
            // config change, does not trigger an immediate second rebuild.
            task1Restart = false;
        }
    }

    private synchronized void startSyncTask() {
        if (subscribeSync == null || subscribeSync.isDisposed()) {
            // The DataSyncService instance is captured once per subscription and reused on every
            // tick.
            DataSyncService ds = Services.getInstance().getDataSyncService();
            // 每隔一分钟来同步一次
            subscribeSync = Observable.interval(0, 1, TimeUnit.MINUTES)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(aLong -> {
                        // 计数超过 10 后标记重启任务
                        if (aLong > 10) {
                            task2Restart = true;
                        }
                        logger.debug("__________同步开始");
                        // Each syncer name becomes an inline source that calls doTimerSync when
                        // flatMap subscribes to it, and then emits true and completes.
                        Observable.fromIterable(ds.getSyncers()).flatMap(item -> observer -> {
                            // Empty names skip the sync but still emit and complete, so the
                            // completion handler below is still reached.
                            if (StrKit.isNotEmpty(item)) {
                                try {
                                    ds.doTimerSync(item, new DataSyncService.Callback() {

                                        @Override
                                        public void onSuccess(String result) {
                                            // A successful SYNC_DEV_CONF publishes CONFIG_CHANGED,
                                            // which through regListener sets all three restart
                                            // flags, including task2Restart, so this same sync
                                            // task is rebuilt when the current round completes.
                                            if ("SYNC_DEV_CONF".equalsIgnoreCase(item)) {
                                                // 配置变更，需要发布配置变更通知
                                                Messenger.getDefault().sendNoMsg("CONFIG_CHANGED");
                                            } else if ("SYNC_NOTICE".equalsIgnoreCase(item)) {
                                                // 有新消息推送
                                                countNewMsg();
                                            }else if("SYNC_SALER".equalsIgnoreCase(item)){
                                                // 业务员数据变化，发送通知
                                                Messenger.getDefault().sendNoMsg("SELLER_CONFIG_CHANGED");
                                            }
                                        }

                                        @Override
                                        public void onFailed(int code, String msg) {
                                            logger.debug("__________同步失败：{}，{}", item, msg);
                                        }

                                        @Override
                                        public void onProcessing(String info, int count) {
                                        }
                                    });
                                } catch (Exception e) {
                                    // 单项同步异常时忽略，继续后续同步
                                }
                            }
                            observer.onNext(true);
                            observer.onComplete();
                        }).compose(RxUtils.schedulersTransformer())
                                .compose(RxUtils.exceptionTransformer())
                                .subscribe(r -> {

                                }, e -> {
                                    logger.error("数据同步时异常", e);
                                }, () -> {
                                    logger.debug("__________同步结束");
                                    // Checked in the completion callback, so the sync task is
                                    // rebuilt only after all syncer sources of the round have
                                    // completed.
                                    if (task2Restart) {
                                        task2Restart = false;
                                        stopTask(subscribeSync);
                                        startSyncTask();
                                    }
                                });
                    }, e -> {
                        logger.error("数据同步服务执行异常，稍后继续", e);
                    });
            task2Restart = false;
        }
    }

    private synchronized void startLogTask() {
        if (subscribeLog == null || subscribeLog.isDisposed()) {
            // 操作日志上报
            int interval = BaseApp.getInstance().getDevConfig().getInt("oprlogReportTime", 10);
            if (interval < 5) {
                interval = 5;
            }
            logger.debug("启动日志同步服务，间隔：" + interval + " 秒");
            subscribeLog = Observable.interval(interval, interval, TimeUnit.SECONDS)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(aLong -> {
                        // 计数超过 10 后标记重启任务
                        if (aLong > 10) {
                            task3Restart = true;
                        }
                        // 网络可用时上报操作日志
                        if (AppLife.getInstance().isNetConnected()) {
                            Observable.create((ObservableOnSubscribe<Integer>) e -> {
                                Services.getInstance().getOperatingLogService().reportLog(18);
                                e.onNext(1);
                                e.onComplete();
                            }).compose(RxUtils.schedulersTransformer())
                                    .compose(RxUtils.exceptionTransformer())
                                    .subscribe(r -> {
                                        // A rebuild here rereads oprlogReportTime, and it happens
                                        // only after reportLog has returned and emitted.
                                        if (task3Restart) {
                                            task3Restart = false;
                                            stopTask(subscribeLog);
                                            startLogTask();
                                        }
                                    });
                        } else {
                            logger.error("当前网络不可用，延迟上报操作日志");
                        }
                    }, e -> {
                        logger.error("上报操作日志执行异常，稍后继续", e);
                    });
            task3Restart = false;
        }
    }

    /**
     * Called from the COUNT_NEW_MSG bus handler and after a successful SYNC_NOTICE sync, and it
     * does nothing unless the audio_notice_enable preference is true.
     */
    private void countNewMsg() {
        // 判断是否需要播报
        if (!SPUtils.getInstance().getBoolean("audio_notice_enable", false)) {
            return;
        }
        // 统计未读消息
        stopTask(subscribeCountNews);
        subscribeCountNews = Observable.create((ObservableOnSubscribe<Integer>) e -> {
            Integer count = Services.getInstance().getStoreService().getCountUnReadNoitce();
            // A null count from the store service is reported as 0.
            e.onNext(count == null ? 0 : count);
            e.onComplete();
        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(c -> {
                    Messenger.getDefault().send(c, "COUNT_NEW_MSG_RESULT");
                }, e -> {
                });
        // 统计需要播放 Voice 的消息
        stopTask(subscribeCountAudio);
        // Notices with a non-empty title are marked as voiced, and a single item is emitted for
        // the whole batch. For example, three titled notices give one mp3 play, one
        // HOME_SHOW_LATEST_MSG message and three status updates.
        subscribeCountAudio = Observable.create((ObservableOnSubscribe<String>) e -> {
            List<StoreNoticeVO> list = Services.getInstance().getStoreService().getNotVoiceNotice();
            if (list == null || list.isEmpty()) {
                logger.debug("没有消息需要播报");
            } else {
                int size = 0;
                List<Long> noticeIds = new ArrayList<>();
                for (StoreNoticeVO sn : list) {
                    // Null entries and entries with an empty title are neither counted nor marked.
                    if (sn == null || TextUtils.isEmpty(sn.getTitle())) {
                        continue;
                    }
                    sn.getTitle();
                    size++;
                    noticeIds.add(sn.getNoticeId());
                }
                if (size > 0) {
                    // updateVoiceStatus subscribes asynchronously, so the sound may play before
                    // the status rows are written.
                    updateVoiceStatus(noticeIds);
                    e.onNext("");
                }
            }
            // When nothing qualified, the source only completes, so neither the sound nor the home
            // message is triggered.
            e.onComplete();
        }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(c -> {
                    SZAudio.playMp3(SZAudio.AudioRes.ad_new_msg);
                    Messenger.getDefault().sendNoMsg("HOME_SHOW_LATEST_MSG");
                }, e -> {

                });
    }

    /**
     * 更新指定的 notice_id 对应的语音播报状态为已播报
     *
     * @param noticeIds 需要更新的通知 id 列表
     */
    private void updateVoiceStatus(List<Long> noticeIds) {
        // concatMap runs the updates one id at a time in list order, and null ids are skipped. The
        // stream emits no items, and its empty handlers discard any error.
        stopTask(subscribeUpdateAudio);
        subscribeUpdateAudio = Observable.fromIterable(noticeIds)
                .concatMap(id -> Observable.create(e -> {
                    if (id != null) {
                        boolean result = Services.getInstance().getStoreService().updateVoiceStatus(id);
                        logger.debug("更改通知 {} 的语音播报状态：{}", id, result ? "成功" : "失败");
                    }
                    e.onComplete();
                }))
                .compose(RxUtils.schedulersTransformer())
                .observeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(s -> {
                }, e -> {
                }, () -> {
                });
    }

    @Override
    public void onDestroy() {
        logger.debug("系统同步服务，已关闭");
        // Unregistering first keeps bus messages from starting new work while the subscriptions
        // are being disposed.
        Messenger.getDefault().unregister(this);
        stopAllTask();
        super.onDestroy();
        // Passing true also removes the ongoing notification posted in createNotificationChannel.
        stopForeground(true);
    }
}
