/*
 * Application class for the cashier build: in the main process only, it runs the global setup,
 * keeps a static handle to itself, and returns the fixed build flags that its base class asks for.
 * onCreate runs the setup in this order: utilities, screen sizing and activity tracking, log
 * level, a device-info log dump, the second-display service, crash reporting, event subscriptions,
 * refresh-list defaults, and then the hardware service check. initIotService and stopMiniService
 * start and stop the second-display service installed there. A device-disable event starts a
 * repeating notice to pages, and a handle event stops it through one shared flag.
 */
package com.zaldarel.szpos;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zaldarel.szpos.facepay.FacePayListener;
import com.zaldarel.szpos.facepay.FacePayService;
import com.zaldarel.szpos.hardware.cons.HardwareCons;
import com.zaldarel.szpos.hardware.picReader.PicReaderBase;
import com.zaldarel.szpos.secdisplay.SecDisplayServiceImpl;
import com.zaldarel.szpos.service.NetworkDetectingService;
import com.zaldarel.szpos.service.SysSyncService;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.DeviceUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SZAudio;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.utils.ApkTool;
import com.zaldarel.szpos.utils.AppManager;
import com.zaldarel.szpos.tool.Utils;
import com.zaldarel.szpos.vo.DeviceInfo;
import com.zaldarel.szpos.vo.PayResultVO;
import com.zaldarel.szpos.widget.refreshview.FooterView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PosApp extends BaseApp implements androidx.work.Configuration.Provider {

    private static final String TAG = "SZPosApp";
    /**
     * Set only in the main process's onCreate, so getInstance returns null in other processes and
     * before onCreate runs.
     */
    private static PosApp instance;
    /**
     * Shared by the handle subscription and the notice stream's takeWhile: false keeps notices
     * going and true stops them.
     */
    private boolean deviceDisableResponse;

    public static PosApp getInstance() {
        return instance;
    }

    @Override
    public void initIotService() {
        startSecondDisplay();
    }

    @Override
    public void stopMiniService() {
        getSecDisplayService().stopAPP();
    }

    // WorkManager (LoginActivity.startDeviceService) starts on first use with the default setup.
    @NonNull
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String processName = getProcessNameStr();
        // Application.onCreate runs in every process the app starts. Only the process named after
        // the package (the value appID returns) goes on, so the setup below runs once per app.
        if (!"com.zaldarel.szpos".equals(processName)) {
            return;
        }
        instance = this;

        Utils.init(this);
        setApplication();
        initLogLevel();
        saveDeviceInfo();
        // Must be in place before initIotService or stopMiniService runs, because both call
        // methods on the object getSecDisplayService returns.
        setSecDisplayService(new SecDisplayServiceImpl());

        initCrash("YOUR_CRASH_APP_ID");

        initListener();
        //刷新组件默认配置
        TwinklingRefreshLayout.setDefaultHeader(ProgressLayout.class.getName());
        TwinklingRefreshLayout.setDefaultFooter(FooterView.class.getName());

        initHardwareService();
    }


    private void initHardwareService() {

        // Destroy runs before the check. Both callbacks are empty, so this class keeps no record
        // of the connection state.
        HardwareCons.destroyHisenseServ();
        HardwareCons.checkHisenseService(new HardwareCons.ServiceCallback() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onDisConnected() {
            }
        });
    }

    /**
     * 订阅事件
     */
    private void initListener() {
        // Each TOKEN_DEVICE_DISABLE message resets the flag, adds a handle subscription and starts
        // its own stream. All streams read the same flag, so one handle event stops every running
        // stream.
        Messenger.getDefault().register(this, "TOKEN_DEVICE_DISABLE", String.class, s -> {
            //初始化为false，收到处理事件前持续通知页面
            deviceDisableResponse = false;
            Messenger.getDefault().register(this, "TOKEN_DEVICE_DISABLE_HANDLE", () -> {
                //收到该事件后停止通知页面
                deviceDisableResponse = true;
            });
            // interval(0, 10 s) emits at once and then every 10 s, and takeWhile checks the flag
            // before each send. With a message at t=0 and a handle event at t=15 s, notices go out
            // at 0 and 10 s, and the stream completes at the 20 s tick.
            Observable.interval(0, 10, TimeUnit.SECONDS)
                    .takeWhile(l -> !deviceDisableResponse)
                    .subscribeOn(Schedulers.io())
                    .subscribe(a -> {
                        //未收到处理事件时，每隔10秒通知页面显示不可用通知
                        Messenger.getDefault().send(s, "TOKEN_DEVICE_DISABLE_SHOW_NOTICE");
                    }, e -> {
                        getLogger().error("设备不可用后通知页面异常",e);
                    });
        });
    }

    public synchronized void setApplication() {
        AutoSizeConfig.getInstance().setBaseOnWidth(true);
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AppLife.getInstance().setRootPath (APPConstance.PATH.pathRoot);

        registerActivityLifecycleCallbacks (new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Activities are added on creation and removed on destruction, so AppManager holds
                // only activities that are not yet destroyed.
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }



    @Override
    public void initAudioService() {
        SZAudio.init();
    }

    @Override
    public FacePayService getFacePayService() {
        return FaceService.getInstance();
    }

    @Override
    public void gotPayResult(PayResultVO payResultVO) {
        IotTool.getInstance().gotPayResult(payResultVO);
    }
    @Override
    public void showFacePay(boolean needShow, String picBase64, FacePayListener extra) {
        IotTool.getInstance().showFacePay(needShow, picBase64, extra);
    }

    private Logger logger;

    @Override
    public Logger getLogger() {
        // Created under TAG on the first call; later calls return the same instance.
        if (logger == null) {
            logger = LoggerFactory.getLogger(TAG);
        }
        return logger;
    }

    /**
     * 启动第二屏幕的显示APP
     */
    public void startSecondDisplay() {
        getSecDisplayService().startAPP();
    }

    @Override
    public void checkServiceLife() {

        Intent intent = new Intent(getApplicationContext(), SysSyncService.class);
        intent.putExtra("RESTART_SYS_SYNC_SERVICE", true);
        // The extra marks the start as a restart request. ContextCompat uses
        // startForegroundService on API 26 and above and startService below that.
        ContextCompat.startForegroundService(this, intent);

        long lastTime = SPUtils.getConfigInstance().getLong("NETCHECK_START_TIME", 0);
        // 10 * 60 * 1000 is 600000 ms, ten minutes. With a saved time of 1000000 and now at
        // 1500000, the gap is 500000, so the network service is not started. A missing key reads
        // as 0, so the service starts.
        if (System.currentTimeMillis() - lastTime > 10 * 60 * 1000) {
            intent = new Intent(getApplicationContext(), NetworkDetectingService.class);
            ContextCompat.startForegroundService(this, intent);
        }
    }

    @Override
    public void saveDeviceInfo() {
        try {
            // Logs the app version, the ABCP flag, the version code and name of the two face-pay
            // packages looked up by package name, and the serial number.
            getLogger().info("appVer={},abcp={},aliFace{code={},name={}},wxFace={code={},name={}},sn={}",
                    versionName(), BaseApp.getInstance().isAbcp(),
                    ApkTool.getVersionCode(this, "com.alipay.zoloz.smile"),
                    ApkTool.getVersionName(this, "com.alipay.zoloz.smile"),
                    ApkTool.getVersionCode(this, "com.tencent.wxpayface"),
                    ApkTool.getVersionName(this, "com.tencent.wxpayface"),
                    DeviceUtils.getSerialNo());

            // The OS summary, USB list and installed-app list all come from this one DeviceInfo.
            // Any exception in the block is logged and not rethrown.
            DeviceInfo deviceInfo = new DeviceInfo();

            getLogger().info("设备信息:{}", deviceInfo.osInfo());
            getLogger().info("已插设备:{}", deviceInfo.getUsbInfoStr());
            getLogger().info("已装应用:{}",  deviceInfo.getAppListStr());
        } catch (Exception e) {
            logger.error("设置机器信息异常",e);
        }
    }

    @Override
    public void onTerminate() {
        // Stops the second-display app first, then destroys the picture reader.
        stopMiniService();
        stopHardwareService();
        super.onTerminate();
    }
    private void stopHardwareService() {
        PicReaderBase.getReader().destroy();
    }

    /**
     * These overrides return constants for this build: cashier mode and pay-code signing are on;
     * ABCP, PDA, self-service, debug data and info reporting are off.
     */
    @Override
    public String appChannel() {
        return "H";
    }

    @Override
    public String appFilePath() {
        return "szpos";
    }

    @Override
    public String appID() {
        return "com.zaldarel.szpos";
    }

    @Override
    public boolean debugData() {
        return false;
    }

    @Override
    public void iotInfoCountSelfAdd(String what) {

    }

    @Override
    public boolean isAbcp() {
        return false;
    }

    @Override
    public boolean isCashier() {
        return true;
    }

    @Override
    public boolean isPda() {
        return false;
    }

    @Override
    public boolean isSelf() {
        return false;
    }

    @Override
    public String logFilePrefix() {
        return "szpos_";
    }

    @Override
    public boolean needReportInfo() {
        return false;
    }

    @Override
    public boolean payCodeSign() {
        return true;
    }

    @Override
    public String versionName() {
        return "2.6.4";
    }
}
