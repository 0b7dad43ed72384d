/*
 * Abstract application base shared by the app variants. It holds the process-wide instance, the
 * secondary-display service and the last device configuration, and leaves role checks, logging,
 * face pay and IoT to subclasses. onCreate assigns the static instance before setting up
 * preferences and audio and clearing the assist flags; onTerminate stops the mini service and
 * hardware before the framework shutdown. Configuration lookups fall back from the device service
 * to the last good value and then to a built default. Logging, order revocation and the face SDK
 * version record run as fire-and-forget RxJava jobs, and a self-paid countdown sends Messenger
 * events until it stops itself.
 */
package com.zaldarel.szpos;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.facepay.FacePayListener;
import com.zaldarel.szpos.facepay.FacePayService;
import com.zaldarel.szpos.hardware.cons.HardwareCons;
import com.zaldarel.szpos.orm.db.SystemDB;
import com.zaldarel.szpos.orm.mapper.SystemMapper;
import com.zaldarel.szpos.secdisplay.SecDisplayService;
import com.zaldarel.szpos.secdisplay.SecDisplayServiceDefault;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.DeviceUtils;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.MiniAppCons;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SZAudio;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.utils.ApkTool;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.NetConfigure;
import com.zaldarel.szpos.vo.PayResultVO;
import com.zaldarel.szpos.vo.ProxySetVO;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

public abstract class BaseApp extends MultiDexApplication {

    /**
     * Set in onCreate; getInstance returns null until then.
     */
    protected static BaseApp instance;

    /**
     * Lazily creates SecDisplayServiceDefault on first request unless setSecDisplayService stored
     * another first; the field is static, so one service is shared across the process.
     */
    public static SecDisplayService getSecDisplayService() {
        if (secDisplayService == null) {
            secDisplayService = new SecDisplayServiceDefault();
        }
        return secDisplayService;
    }

    public void setSecDisplayService(SecDisplayService secDisplayService) {
        BaseApp.secDisplayService = secDisplayService;
    }

    private static SecDisplayService secDisplayService;

    /**
     * defConf is built once on first fallback and reused, while latestConf holds the last non-null
     * configuration seen from the device service.
     */
    private DevConfVO defConf = null;
    //最近获取的配置
    private DevConfVO latestConf = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the other startup steps so code they run can reach the app through
        // getInstance().
        instance = this;
        SPUtils.init();
        SZAudio.startPlayer();
        clearImgCache();
        // Both assist flags are reset to false on each process start, so a flag left from a
        // previous run does not carry over.
        clearSecSelfhelpConf();
    }

    public abstract void stopMiniService();

    public abstract boolean debugData();

    protected void initLogLevel() {

    }

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onTerminate() {
        getLogger().info("程序结束,即将断开小程序和语音服务,设备已开机 {}", MyDate.getElapsedRealtimeStr());
        stopMiniService();
        HardwareCons.destroy();
        super.onTerminate();
    }

    public boolean isPort() {
        return this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;//是否是竖屏
    }

    public abstract String versionName();

    /**
     * 获取设备配置，取不到时返回上次的配置或默认配置
     */
    public DevConfVO getDevConfig() {
        // An exception from the device service is logged and treated like a null result. Fallback
        // order is latestConf if a non-null value was ever seen, otherwise the default built once.
        DevConfVO conf = null;
        try {
            conf = Services.getInstance().getDeviceService().getDevConf();

        } catch (Exception e) {
            getLogger().error("getDevConf异常", e);
        }
        if (conf == null) {
            if (latestConf != null) {
                getLogger().warn("getDevConf为空，为了避免异常，返回上次非空");
                return latestConf;
            }
            if (defConf == null) {
                defConf = DevConfVO.builder().build();
            }
            getLogger().warn("getDevConf为空，为了避免异常，已经默认");
            return defConf;
        }

        if (conf != null) {
            // Stores the GsonUtil copy so later fallbacks return the last non-null value.
            latestConf = GsonUtil.copy(conf);
        }

        return conf;
    }

    /**
     * 获取配置是否为真
     */
    public boolean isConfTrue(String key) {
        // Keys that are missing read as false.
        return this.isConfTrue(key, false);
    }

    /**
     * 获取配置是否为真
     */
    public boolean isConfTrue(String key, boolean def) {
        // Delegates to DevConfVO.isTrue with the given default; if reading the config throws, the
        // error is logged and false is returned.
        try {
            return this.getDevConfig().isTrue(key, def);
        } catch (Exception e) {
            getLogger().error("获取配置异常:{}", key, e);
        }
        return false;
    }

    protected String getProcessNameStr() {
        // Looks for the running process whose pid matches this one; returns null when the list is
        // unavailable, no entry matches or the match has no name.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfo = am.getRunningAppProcesses();
        if (processInfo == null) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo info : processInfo) {
            if (info.pid == android.os.Process.myPid()) {
                if (info.processName != null) {
                    return info.processName;
                }
            }
        }

        return null;
    }

    public abstract FacePayService getFacePayService();

    public void saveFaceSdkVersion(String payChannel) {
        Observable
                .create(e -> {
                    SystemMapper systemMapper = AppLife.getInstance().getSqlSession()
                            .getMapper(SystemMapper.class);
                    // The ZFB channel, compared case-insensitively, picks the Alipay face package;
                    // any other value, including null, picks the WeChat face package, because
                    // equalsIgnoreCase(null) is false.
                    String pkgName = "com.alipay.zoloz.smile";
                    if (!MiniAppCons.CHANNEL_ZFB.equalsIgnoreCase(payChannel)) {
                        pkgName = "com.tencent.wxpayface";
                    }
                    String sdkVer = ApkTool.getVersionName(this, pkgName);
                    // The version of whichever package was chosen is saved under the fixed key
                    // szpos.face.scan.version.
                    systemMapper.saveOrUpdate(new SystemDB("szpos.face.scan.version", sdkVer,
                            "刷脸包版本号"));
                    e.onComplete();
                })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe();
    }

    public abstract void showFacePay(boolean weChat, String orderNo, FacePayListener posFaceService);

    public void saveLog(String logType) {
        saveLog(logType, null);
    }

    public void saveLog(String logType, AuthCardVO authCard) {
        // A null or empty type is dropped without any log entry.
        if (TextUtils.isEmpty(logType)) {
            return;
        }
        LogVO logVo = new LogVO();
        logVo.setType(logType);
        this.saveLog(logVo, authCard);
    }

    public void saveLog(LogVO logVo) {
        this.saveLog(logVo, null);
    }

    public void saveLog(LogVO logVo, AuthCardVO authCard) {
        if (logVo == null) {
            return;
        }

        // Only the card's auth number is attached to the log.
        if (authCard != null) {
            logVo.setAuthCardNo(authCard.getAuthNo());
        }

        // Saved off the caller's thread through the RxUtils transformers; nothing is returned to
        // the caller.
        Single.create(e -> {
            Services.getInstance()
                    .getOperatingLogService().saveOperatingLogs(logVo);
            e.onSuccess(true);
        })
                .compose(RxUtils.exceptionTransformerSingle())
                .compose(RxUtils.schedulersTransformerSingle())
                .subscribe();
    }

    public void revokeOrder(OrderVO order) {
        if (order == null) {
            return;
        }
        Observable.create(e -> {
            // Status "S" marks a fully completed order, so revoke is skipped and only an error is
            // logged; any other status, including null, is revoked.
            if ("S".equals(order.getStatus())) {
                getLogger().error("整单已经交易完成，忽略撤单操作");
            } else {
                getLogger().info("即将撤单{}", order.getOrderNo());
                Services.getInstance().getPayService().revoke(order);
            }
            e.onComplete();
        })
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(b -> {
                });
    }

    public abstract void saveDeviceInfo();

    public abstract void checkServiceLife();

    public abstract void initIotService();

    public void setBugReportInfo() {
        //设置腾讯Bugly设备信息
        CrashReport.setDeviceId(this, DeviceUtils.getSerialNo());
        // The model is reported as manufacturer and model joined by an underscore.
        CrashReport.setDeviceModel(this, Build.MANUFACTURER + "_" + Build.MODEL);
        //Bugly上报渠道标识
        CrashReport.setAppChannel(this, SPUtils.getInstance().getString("APP_CHANNEL"));
        //设备是否为测试设备
        CrashReport.setIsDevelopmentDevice(this, false);
    }

    public abstract boolean isCashier();

    public abstract boolean isSelf();

    public abstract boolean isPda();

    public abstract boolean isAbcp();

    public abstract String logFilePrefix();

    public abstract String appFilePath();

    public abstract boolean needReportInfo();

    public abstract String appID();

    public abstract String appChannel();

    public int themeId() {
        // PDA devices get the PDA dialog style; all others get the full-screen dialog style.
        return isPda() ? com.zaldarel.szpos.tool.R.style.PdaDialog : com.zaldarel.szpos.tool.R.style.FullScreenDialog;
    }

    public abstract void gotPayResult(PayResultVO payResultVO);

    @SuppressLint("CheckResult")
    public void orderSinglePaid(OrderVO orderVO) {
        // orderSinglePaid and getPausedOrder share the key "orderVo" in the order preferences, so
        // getPausedOrder parses back the JSON last saved here.
        SPUtils.getOrderInstance().put("orderVo", GsonUtil.toStr(orderVO));
    }

    @SuppressLint("CheckResult")
    public OrderVO getPausedOrder() {
        return GsonUtil.fromStr(SPUtils.getOrderInstance().getString("orderVo"), OrderVO.class);
    }

    public void cartSceneChanged(String scene) {
        // "groupBuySale" is stored and broadcast as "groupBuy"; other scenes pass through
        // unchanged.
        if ("groupBuySale".equals(scene)) {
            scene = "groupBuy";
        }
        getLogger().debug("购物车场景设置为：{}", scene);
        // Stored before the broadcast, so listeners reacting to CART_ACTION_SCENE_CHANGED can read
        // the new scene from preferences.
        SPUtils.getCartInstance().put("CART_SCENE", scene);
        Messenger.getDefault().sendNoMsg("CART_ACTION_SCENE_CHANGED");
    }

    public abstract boolean payCodeSign();

    public void initCrash(String appID) {
        // Installs MyCrashHandler as the default uncaught-exception handler before Bugly is set
        // up.
        MyCrashHandler.instance().init(getApplicationContext());
        // RxJava errors that reach this global handler are logged and posted to Bugly; a failure
        // while doing so is swallowed so the handler itself does not throw.
        RxJavaPlugins.setErrorHandler(e -> {
            try {
                getLogger().error("收到全局异常：", e);
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        });

        try {

            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(BaseApp.getInstance());
            strategy.setDeviceID(DeviceUtils.getSerialNo());
            // Extra ANR and all-thread stack capture applies only to the self-service variant with
            // CRASH_REPORT_ALL_TASK set in the config preferences.
            if (isSelf() && SPUtils.getConfigInstance().getBoolean("CRASH_REPORT_ALL_TASK")) {
                strategy.setEnableCatchAnrTrace(true); // 开启录制anr发生前后的线程堆栈
                strategy.setEnableRecordAnrMainStack(true); //开启只录制主线程的堆栈
                CrashReport.setAllThreadStackEnable(BaseApp.getInstance(), true, true);
                CrashReport.putUserData(BaseApp.getInstance(), "dsn", DeviceUtils.getSerialNo());
            }

            BuglyLog.setCache(1024); //日志缓存容量大小
            CrashReport.initCrashReport(getApplicationContext(), appID, false, strategy);
            //设置腾讯上报使用代理
            ProxySetVO proxySetVO = NetConfigure.getProxyConfig(false);
            // A proxy is applied only when a proxy config exists and its host is non-empty.
            if (null != proxySetVO) {
                if (!TextUtils.isEmpty(proxySetVO.getHost())) {
                    CrashReport.setHttpProxy(proxySetVO.getHost(), proxySetVO.getPort());
                }
            }
        } catch (Exception e) {
            this.getLogger().error("设置异常上报服务异常", e);
        }
    }

    public abstract Logger getLogger();

    public abstract void initAudioService();

    public abstract void iotInfoCountSelfAdd(String info);

    /**
     * Stops any running countdown first, so only one timer is active. Negative values are clamped
     * to 0, which sends SELF_PAID_OPEN_HOME on the first tick.
     */
    public void selfPaidCountDown(int countDown) {
        stopSelfPaidCountDown();
        if (countDown < 0) {
            countDown = 0;
        }
        int totalCountDown = countDown;
        getLogger().info("倒计时开始，共{}s", countDown);
        // interval fires at once and then each second, and take(countDown + 1) bounds it; for
        // example countDown 5 gives ticks p = 0 to 5 over five seconds.
        timerCountDown = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countDown + 1)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        p -> {
                            int remain = Calculate.create(totalCountDown).sub(p).iv();
                            // Logs only at multiples of ten and in the last three seconds, to keep
                            // debug output short.
                            if (remain % 10 == 0 || remain <= 3) {
                                getLogger().debug("倒计时剩余:{}s", remain);
                            }
                            // At zero or below the home message is sent and the timer disposes
                            // itself; before that each tick sends the remaining seconds.
                            if (remain <= 0) {
                                getLogger().info("倒计时已到，共{}s", totalCountDown);
                                Messenger.getDefault().sendNoMsg("SELF_PAID_OPEN_HOME");
                                stopSelfPaidCountDown();
                            } else {
                                Messenger.getDefault().send(remain, "SELF_PAID_COUNT_DOWN");
                            }
                        }
                );

    }

    /**
     * 停止倒计时
     */
    public void stopSelfPaidCountDown() {
        stopTask(timerCountDown);
    }

    /**
     * Null or already disposed values are ignored, so stopping twice is harmless.
     */
    public void stopTask(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private Disposable timerCountDown;

    public void clearSecSelfhelpConf() {
        getLogger().debug("清除辅助标记 clearSecSelfhelpConf");
        SPUtils.getSelfInstance().put("SEC_ASSIST_OPEN", false);
        SPUtils.getSelfInstance().put("SEC_SELF_IN_PAY", false);
    }

    private void clearImgCache() {
    }
}
