/*
 * Runs a background Android service that polls a server heartbeat on a fixed interval and
 * broadcasts connectivity results through the Messenger bus. Each heartbeat passes through
 * checkNet, which updates the shared network flag and, when the reply is OK, triggers an update
 * download, a device-status check, log uploads and a clock check. The timer, the in-flight
 * heartbeat and the update check are tracked in instance fields, so a restart or config change
 * disposes the old tasks before starting new ones. onStartCommand must run first: it reads the
 * interval, starts the timer and registers the bus listeners that onDestroy later removes.
 */
package com.zaldarel.szpos.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.data.vo.ClientUpdateVO;
import com.zaldarel.szpos.data.vo.HeartVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.update.ClientUpdateService;
import com.zaldarel.szpos.services.update.UpdateRes;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.utils.FileTool;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.ZipUtil;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.vo.StatusVO;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetworkDetectingService extends Service {
    /**
     * Used both as the foreground notification id and as a suffix of the channel id.
     */
    public static final int NOTICE_ID = 5361;
    private static final String CHANNEL_ID = "com.zaldarel.szpos.ntf.net.service" + NOTICE_ID;
    private Logger logger = LoggerFactory.getLogger("NetService");
    /**
     * Polling period in seconds; only TIME_STEP is read from config, while MIN_TIME_STEP is the
     * floor of 10 that startTimer enforces.
     */
    private int TIME_STEP, MIN_TIME_STEP = 10;
    /**
     * Last connectivity value sent as NET_STATUS, seeded from AppLife so the first check only
     * broadcasts if it differs from the app's current flag.
     */
    private boolean lastStatus = AppLife.getInstance().isNetConnected();
    /**
     * Handles to the repeating timer and to the single heartbeat request; both are disposed and
     * replaced on every restart.
     */
    private Disposable subscribe, taskCheckNet;
    /**
     * Set when a DEVICE_TIME_ERR message has just been sent, so the next clock check in the same
     * round is skipped instead of sending a second one.
     */
    private boolean showTimeErr;
    /**
     * versionInChecking blocks overlapping update checks; localGotVersion, once true, stops all
     * later checks for this service instance.
     */
    private boolean versionInChecking = false;
    private boolean localGotVersion = false;
    /**
     * Last device status seen, so TOKEN_DEVICE_DISABLE is sent once per change rather than on
     * every heartbeat.
     */
    private String lastPosStatus;
    /**
     * When true, the takeWhile in startTimer ends the polling timer.
     */
    private boolean deviceDisable;
    /**
     * Read only when an update check fails; releaseToken is called only if it holds a successful
     * result.
     */
    private UpdateRes<String> token;
    private static final String TAG = "NetService";


    @Override
    public void onCreate() {
        super.onCreate();
        logger.debug("网络检测服务，正在初始化");
        createNotificationChannel();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        createNotificationChannel();
        // Without a database session the service stops its tasks and returns START_NOT_STICKY, so
        // the system does not recreate it after it is killed.
        if (AppLife.getInstance().getSqlSession() == null) {
            logger.error("核心包数据库有误，服务即将停止");
            stopAllTask();
            return START_NOT_STICKY;
        }
        // Records when polling started in the shared config store.
        SPUtils.getConfigInstance().put("NETCHECK_START_TIME", System.currentTimeMillis());
        try {
            // A missing or unreadable config keeps the previous TIME_STEP (0 on first start), and
            // startTimer then raises anything below 10 up to 10.
            TIME_STEP = BaseApp.getInstance().getDevConfig().getInt("NetworkCheckTime", MIN_TIME_STEP);
        } catch (Exception e) {
        }
        logger.debug("网络检测服务，已启动...");
        // Disposing both tasks before startTimer keeps only one timer running when the service is
        // started again.
        stopTask(subscribe);
        stopTask(taskCheckNet);

        // A fresh start clears a disable flag set by an earlier status check, so polling resumes.
        deviceDisable = false;
        startTimer();
        initListener();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        logger.debug("网络检测服务，onBind()");
        // Returning null means the service cannot be bound; it is used only through start
        // commands.
        return null;
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = CHANNEL_ID;
            String channelName = "网络检测服务";
            String channelNameDesc = "网络检测服务";

            // Low importance keeps the ongoing notification silent.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(channelNameDesc);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
            builder.setSmallIcon(R.mipmap.ic_launcher_szpos).
                    setContentTitle(channelName).
                    setContentText("正在运行").
                    setAutoCancel(false).
                    setOngoing(true);
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(this.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            final Intent notifyIntent = new Intent();
            // 点击通知后启动的页面的信息
            PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0x01, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(contentIntent);
            Notification notification = builder.build();
            // Promotes the service to the foreground; this block, including the call, is skipped
            // below Android O.
            this.startForeground(NOTICE_ID, notification);

        }

    }


    /**
     * Synchronized because it is called both from start and config paths and from inside the timer
     * callback on an io thread.
     */
    private synchronized void startTimer() {
        stopTask(subscribe);
        stopTask(taskCheckNet);

        if (subscribe == null || subscribe.isDisposed()) {
            // Example: a configured value of 5 becomes 10, while 30 is kept and the heartbeat runs
            // every 30 seconds.
            if (TIME_STEP < MIN_TIME_STEP) {
                TIME_STEP = MIN_TIME_STEP;
            }
            // The first tick fires at once (initial delay 0), so a check runs as soon as the timer
            // starts.
            subscribe = Observable.interval(0, TIME_STEP, TimeUnit.SECONDS)
                    .takeWhile(l -> !deviceDisable)
                    .subscribeOn(Schedulers.io())
                    .subscribe(l -> {
                        // After tick 1000 the timer restarts itself, resetting the counter to
                        // zero; that tick runs no heartbeat, but the new timer's immediate first
                        // tick does.
                        if (l > 1000l) {
                            startTimer();
                        } else {
                            checkNet(false, false);
                        }
                    }, e -> {
                        logger.error("网络检测定时器异常:", e);
                    });

        }
    }

    /**
     * 检测网络
     *
     * @param fromUser 是否用户发起的，如果是，那么网络不正常的时候弹出提示，否则，自行处理（显示一个标识而已）
     */
    @SuppressLint("CheckResult")
    private void checkNet(boolean immediately, boolean fromUser) {
        // Clearing the flag first makes sure the year check below runs on every call.
        showTimeErr = false;
        // Passing null checks only that the local year lies between 2024 and 2060, before any
        // server time is known.
        checkLocalTimeClock(null);
        // Disposes any heartbeat still pending so a slow reply cannot arrive after a newer one.
        stopTask(taskCheckNet);

        taskCheckNet = Observable.create((ObservableEmitter<HeartVO> emitter) -> {
                    HeartVO data = Services.getInstance().getDeviceService().heartBeat();
                    if (data == null) {
                        // A null heartbeat is replaced by an empty HeartVO, so the subscriber
                        // always receives an object and decides through isOk.
                        data = new HeartVO();
                    }
                    emitter.onNext(data);
                    emitter.onComplete();
                }).delay(immediately ? 1 : 0, TimeUnit.SECONDS)
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer()).subscribe(heartVO -> {
                    boolean ok = heartVO.isOk();
                    // Publishes the result before the follow-up work, so listeners learn the
                    // status even if one of the steps below fails.
                    notifyApp(ok, fromUser);

                    if (ok) {
                        // Only a case-insensitive Y for the client update status starts an update
                        // check.
                        if ("Y".equalsIgnoreCase(heartVO.getClientUpdateStatus())) {
                            checkUpdate();
                        }
                        checkStatus(heartVO.getPosStatus());

                        uploadLogFile(heartVO.getLogDates());
                        // Compares the server time with the local clock; this is skipped if the
                        // year check at the start of this call already raised an error.
                        checkLocalTimeClock(heartVO.getTime());
                    } else {
                        logger.debug("网络检测失败：" + GsonUtil.toStr(heartVO));
                    }

                }, e -> {
                    notifyApp(false, fromUser);
                    logger.error("网络检测请求异常:", e);
                    // Only user-triggered failures get a retry message; timer failures only update
                    // the status through notifyApp.
                    if (fromUser) {
                        StatusVO result = new StatusVO();
                        result.setSuc(false);
                        result.setTitle("检测失败");
                        result.setDesc("网络检测失败，请重试");
                        Messenger.getDefault().send(result, "NET_CONNECT_CHECK_RESULT");
                    }

                });
    }

    private void uploadLogFile(List<String> logDateList) {
        // Null or empty lists do nothing; otherwise zipping and uploading run on an io thread.
        if (Lists.isNotEmpty(logDateList)) {
            Single.create(emitter -> {
                        List<File> ziptFiles = new ArrayList<>();
                        List<String> synDateList = new ArrayList<>();
                        List<String> noSynDateList = new ArrayList<>();
                        for (String date : logDateList) {
                            // Entries with anything other than digits and hyphens are reported as
                            // not synced without any file lookup.
                            if (!isLogDate(date)) {
                                noSynDateList.add(date);
                                continue;
                            }
                            File logFile = getLogFile(date);
                            File sqlFile = getSqlFile(date);

                            if (logFile != null) {
                                // The archive, named after the date string, bundles the log file
                                // and the SQL backup for that day; the SQL file may be null when
                                // it does not exist.
                                File zipFile = ZipUtil.zip(APPConstance.PATH.pathRoot + date + ".zip", logFile, sqlFile);
                                ziptFiles.add(zipFile);
                                synDateList.add(date);
                            } else {
                                noSynDateList.add(date);
                            }
                        }

                        // Sends the archives with both the list of synced dates and the list of
                        // dates that could not be found.
                        Services.getInstance().getDeviceService().uploadPosLog(ziptFiles, synDateList, noSynDateList);
                        emitter.onSuccess(0);
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(o -> {
                    }, e -> {
                        logger.error("上传日志异常:", e);
                    });
        }


    }

    private static boolean isLogDate(String date) {
        // Only digits and hyphens are accepted, so any other characters, or an empty string, fail
        // the match.
        return date != null && date.matches("[0-9-]+");
    }

    private File getLogFile(String date) {
        if (StrKit.isNotEmpty(date)) {
            if (date.contains("-")) {
                // Hyphens are removed so the dashed and compact forms give the same eight-digit
                // key.
                date = date.replaceAll("-", "");
            }

            // Only eight-digit keys are looked up; the first six digits name the subfolder, and
            // the full key follows the log file prefix.
            if (date.length() == 8) {
                String filePath = APPConstance.PATH.PATH_LOG + date.substring(0, 6) + File.separator + APPConstance.PATH.LOG_FILE_PREFIX + date + ".txt";
                File f = new File(filePath);
                if (f.exists()) {
                    return f;
                }
            }
        }
        return null;
    }

    private File getSqlFile(String date) {
        if (StrKit.isNotEmpty(date)) {
            if (date.contains("-")) {
                date = date.replaceAll("-", "");
            }

            // Unlike getLogFile, no length check is made; the file is simply looked up under the
            // backup SQL path using the compact date.
            String filePath = APPConstance.PATH.pathRoot + AppLife.getInstance().getBackUpOrderSqlPath() + File.separator + "sql_" + date + ".txt";
            File f = new File(filePath);
            if (f.exists()) {
                return f;
            }
        }
        return null;
    }


    /*设备状态检测*/
    private void checkStatus(String posStatus) {
        // Empty statuses and repeats of the last one are ignored, so a change is acted on only
        // once.
        if (!TextUtils.isEmpty(posStatus) && !posStatus.equalsIgnoreCase(lastPosStatus)) {
            lastPosStatus = posStatus;
            // Any status other than A stops polling through deviceDisable and tells the app the
            // device is disabled.
            if (!"A".equalsIgnoreCase(posStatus)) {
                deviceDisable = true;
                Messenger.getDefault().send(posStatus, "TOKEN_DEVICE_DISABLE");
            }
        }
    }

    /**
     * 检测更新
     */
    private void checkUpdate() {

        // Both flags guard this method, so at most one check runs and a version already downloaded
        // is not fetched again.
        if (!versionInChecking && !localGotVersion) {
            versionInChecking = true;
            // Clears the previously stored version and checksum so stale values are not left if
            // this check finds nothing.
            SPUtils.getConfigInstance().remove("downloaded_version_name");
            SPUtils.getConfigInstance().remove("downloaded_file_md5");

            if (!FileTool.createOrExistsDir(APPConstance.PATH.PATH_APK)) {
                return;
            }

            Single.create((SingleEmitter<Boolean> emitter) -> {
                        ClientUpdateService clientUpdateService = Services.getInstance().getClientUpdateService();

                        UpdateRes<List<ClientUpdateVO>> response = clientUpdateService.getUpdateFile();
                        if (response != null && response.isSuccess() && response.getData() != null) {
                            List<ClientUpdateVO> clientUpdateList = response.getData();
                            if (Lists.isNotEmpty(clientUpdateList)) {
                                for (ClientUpdateVO clientUpdate : clientUpdateList) {
                                    // Only entries of version type 1 or 4 are considered, and only
                                    // their first file.
                                    if ((clientUpdate != null) && ("1".equals(clientUpdate.getVersionType()) || "4".equals(clientUpdate.getVersionType()))) {
                                        List<ClientUpdateVO.File> fileList = clientUpdate.getFileList();
                                        if (Lists.isNotEmpty(fileList)) {
                                            ClientUpdateVO.File file = fileList.get(0);
                                            if (file != null && !TextUtils.isEmpty(file.getPath())) {
                                                String version = clientUpdate.getVersion();
                                                String md5 = file.getMd5();
                                                // Stores the version and checksum before downloading
                                                // so they match the file being fetched.
                                                SPUtils.getConfigInstance().put("downloaded_version_name", version);
                                                SPUtils.getConfigInstance().put("downloaded_file_md5", md5);

                                                // The APK is saved under its version name, which
                                                // lets the MD5 check below recognize a file already
                                                // fetched by an earlier run.
                                                String savePath = APPConstance.PATH.PATH_APK + version + ".apk";
                                                if (md5.equalsIgnoreCase(FileTool.getFileMD5ToString(savePath))) {
                                                    logger.info("此版本本地已有，本次不再检测更新");
                                                    localGotVersion = true;
                                                    return;
                                                }


                                                String filePath = file.getPath();

                                                //下载
                                                logger.info("即将下载新版本，文件地址：{}，保存到：{}", filePath, savePath);
                                                // The download reports back through a callback, so
                                                // the Single completes from onSuccess or onFailed
                                                // rather than from the lambda's return.
                                                clientUpdateService.downLoadFile("", filePath, savePath, new ClientUpdateService.Callback() {
                                                    @Override
                                                    public void onSuccess(String data) {
                                                        logger.info("新版本 {} 下载完成，路径 {}", version, savePath);
                                                        // GOT_NEW_UPGRADE carries the saved APK path for
                                                        // whoever installs the update.
                                                        Messenger.getDefault().send(savePath, "GOT_NEW_UPGRADE");
                                                        emitter.onSuccess(true);
                                                    }

                                                    @Override
                                                    public void onFailed(String msg) {
                                                        logger.error("新版本 {} 下载失败，{}", version, msg);
                                                        emitter.onSuccess(false);
                                                    }
                                                });
                                                // Returns right after starting the first qualifying
                                                // download, so later entries in the list are not
                                                // handled.
                                                return;
                                            }
                                        }

                                    }

                                }
                            } else {
                                // An empty update list removes the local APK folder.
                                FileTool.deleteDir(APPConstance.PATH.PATH_APK);
                            }
                        }
                        // Reached when the response failed or no entry qualified, which ends the
                        // check with false.
                        emitter.onSuccess(false);
                    }).subscribeOn(Schedulers.io())
                    .subscribe(success -> {
                        // Both outcomes clear the in-progress flag so a later heartbeat can check
                        // again.
                        versionInChecking = false;
                    }, e -> {
                        versionInChecking = false;
                        logger.error("检测更新时异常，异常：{}", e);
                        if (token != null && token.isSuccess()) {
                            releaseToken(token.getData());
                        }
                    });

        } else {
            logger.debug(localGotVersion ? "此版本已经下载，不再下载" : "版本更新中..");
        }

    }

    private void releaseToken(String token) {
        // Empty tokens are ignored; otherwise the token is recycled on an io thread and the result
        // and errors are dropped.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        Single.create(emitter -> {
                    Services.getInstance().getClientUpdateService().recycleToken(token);
                }).subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformerSingle())
                .subscribe(o -> {
                }, o -> {
                });
    }


    private void checkLocalTimeClock(String clock) {
        try {
            // Skips one check after an error was just raised, so a bad year and a bad server time
            // in the same round produce only one message.
            if (showTimeErr) {
                showTimeErr = false;
                return;
            }


            if (clock == null) {
                int y = MyDate.getCurrentYear();
                // Years outside 2024 to 2060 are treated as a wrong device clock.
                if (y < 2024 || y > 2060) {
                    Messenger.getDefault().sendNoMsg("DEVICE_TIME_ERR");
                    showTimeErr = true;
                }
            } else {
                // Example: a local clock 11 minutes off the server time differs by 660000 ms, more
                // than 600000 (ten minutes), so DEVICE_TIME_ERR is sent.
                if (Math.abs(MyDate.date2timestamp(clock) - System.currentTimeMillis()) > 600000l) {
                    Messenger.getDefault().sendNoMsg("DEVICE_TIME_ERR");
                    showTimeErr = true;
                }
            }
        } catch (Exception e) {
        }
    }


    private void notifyApp(boolean isSuc, boolean fromUser) {
        // The shared AppLife flag is updated on every check, whether or not the value changed.
        AppLife.getInstance().setNetConnect(isSuc);
        // NET_STATUS is sent only when the connectivity value changes.
        if (lastStatus != isSuc) {
            lastStatus = isSuc;
            Messenger.getDefault().send(isSuc, "NET_STATUS");
        }

        StatusVO result = new StatusVO();
        result.setSuc(isSuc);
        result.setTitle(isSuc ? "网络正常" : "网络异常");
        result.setDesc(isSuc ? "网络连接正常，可正常使用" : "网络连接异常，请检查你的网络");

        // NET_CONNECT_CHECK_RESULT goes only to user-triggered checks, while the FOR_SELF message
        // is sent on every check.
        if (fromUser) {
            Messenger.getDefault().send(result, "NET_CONNECT_CHECK_RESULT");
        }
        Messenger.getDefault().send(result, "NET_CONNECT_CHECK_RESULT_FOR_SELF");
    }


    private void stopTask(Disposable task) {
        // Null and already disposed handles are ignored, so it can be called at any time.
        if (task != null && !task.isDisposed()) {
            task.dispose();
        }
    }

    private void initListener() {
        // Removes earlier registrations so repeated start commands do not add duplicate listeners.
        Messenger.getDefault().unregister(this);

        Messenger.getDefault().register(this, "CONFIG_CHANGED", () -> {
            try {//时间发生变化了
                int time = BaseApp.getInstance().getDevConfig().getInt("NetworkCheckTime", 10);
                // Only values above 10 that differ from the current step restart the timer; a
                // change back to 10 or lower is ignored here.
                if (time > 10 && TIME_STEP != time) {
                    TIME_STEP = time;
                    // A config change also clears the disable flag, so polling resumes even after
                    // a non-A status.
                    deviceDisable = false;
                    stopTask(subscribe);
                    startTimer();
                }
            } catch (Exception e) {
            }
        });

        // A user request for a check runs one delayed heartbeat that reports its result back to
        // the user.
        Messenger.getDefault().register(this, "NET_CONNECT_CHECK", () -> checkNet(true, true));
    }

    private void stopAllTask() {
        stopTask(subscribe);
        stopTask(taskCheckNet);
    }

    @Override
    public void onDestroy() {
        logger.info("网络检测服务，已关闭");
        // Unregisters before stopping the tasks so no bus message can restart the timer while the
        // service is being torn down.
        Messenger.getDefault().unregister(this);

        stopAllTask();
        super.onDestroy();
        // Removes the ongoing notification as the service leaves the foreground.
        stopForeground(true);
    }
}
