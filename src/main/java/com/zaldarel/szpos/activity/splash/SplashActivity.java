/*
 * Runs the app's startup sequence. After a one-second delay it checks runtime permissions, counts
 * the attached displays (asking for overlay permission when there is more than one), and then asks
 * the view model to fetch the configuration. View-model events then drive the rest: the update
 * check, the install prompt, the system-time dialog and the retry dialogs. Startup ends by opening
 * either the login page or the setup page. The flags isTiming, installing and authing record which
 * system settings screen the user was sent to, so onResume can continue with the right step on
 * return.
 */
package com.zaldarel.szpos.activity.splash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;

import androidx.databinding.Observable;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.login.LoginActivity;
import com.zaldarel.szpos.activity.setup.SetUpActivity;
import com.zaldarel.szpos.base.BaseActivity;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.dialog.TestConfirmDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.DeviceUtils;
import com.zaldarel.szpos.tool.MiniAppCons;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.databinding.ActivitySplashBinding;
import com.zaldarel.szpos.utils.ApkTool;
import com.zaldarel.szpos.viewmodel.splash.SplashViewModel;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashViewModel> {

    /**
     * Request code handed to ApkTool.installAppForResult. onActivityResult has no case for it, so
     * the return from the installer is handled in onResume through the installing flag.
     */
    public final int INSTALL_REQUEST = 1642;
    /**
     * onResume checks these flags in this order (isTiming, installing, configStatus, then
     * authing), so only the first true flag is acted on for a given resume.
     */
    private boolean isTiming, configStatus, installing, authing;
    /**
     * Counts trips to the overlay-permission settings screen. It goes 0 to 1 on the first request
     * and 1 to 2 on the second, and only then does the check reqFloatTime > 1 pass, so the user is
     * asked at most twice.
     */
    private int reqFloatTime = 0;
    /**
     * Request code for the overlay settings screen; onActivityResult matches it and runs
     * checkFloatWindow again.
     */
    private final int REQUEST_DIALOG_PERMISSION = 18120;



    @Override
    protected void initParam() {
        super.initParam();
        SPUtils.checkTrans();
        AppLife.getInstance().setNetConnect(true);
        SPUtils.getConfigInstance().put("IS_SHUDAO_APP", false);//跑到splash，就代表不是
        logger.info("程序开始启动,版本{},设备已开机 {}", "2.6.4", MyDate.getElapsedRealtimeStr());
    }

    @Override
    protected void initData() {
        stopAppService(false);
        // This is a snapshot used only for the hint text in onResume. openPage reads the stored
        // value again, so a change saved later is still honored there.
        configStatus = SPUtils.getInstance().getBoolean("configStatus");
        // Stores "H", or "H_b" when BaseApp reports isAbcp.
        SPUtils.getInstance().put("APP_CHANNEL", "H" + (BaseApp.getInstance().isAbcp() ? "_b" : ""));
        // Registering the delayed call through the view model's addSubscribe ties it to the view
        // model's subscription handling rather than leaving it unmanaged.
        viewModel.addSubscribe(Single.just(1).delay(1L, TimeUnit.SECONDS)
                .compose(RxUtils.schedulersTransformerSingle())
                .subscribe(o -> checkPermission()));
    }

    @Override
    public SplashViewModel initViewModel() {
        return super.initViewModel();
    }

    @Override
    protected void initViewObservable() {
        super.initViewObservable();
        viewModel.init();
        // Any change to upgradeMsg opens the upgrade-failed variant of the retry dialog. Setting
        // it to an empty value shows nothing, because retryDialog returns early.
        viewModel.upgradeMsg.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                retryDialog(false, viewModel.upgradeMsg.get());
            }
        });

        // On a successful config load the theme is applied before the update check, so any dialogs
        // that follow use it.
        viewModel.uc.getConfigSuc.observe(this, v -> {
            ThemeMode.getInstance().setTheme();
            checkUpdate(false);
        });
        viewModel.uc.getConfigError.observe(this, v -> retryDialog(true, viewModel.configMsg.get()));
        //连网失败
        viewModel.uc.netCheckResult.observe(this, v -> retryDialog(true, viewModel.netCheckMsg.get()));
        viewModel.uc.deviceDisable.observe(this, v -> deviceUnbindSuc(viewModel.netCheckMsg.get()));

        viewModel.uc.transPage.observe(this, v -> openPage());
        viewModel.uc.install.observe(this, state -> askInstall());
        viewModel.uc.localTimeError.observe(this, v -> localTimeError());
    }

    private void checkUpdate(boolean afterInstall) {
        // When MiniAppCons.CHANNEL_ZFB equals "H" (ignoring case), no update check is made and the
        // countdown starts at once.
        if (MiniAppCons.CHANNEL_ZFB.equalsIgnoreCase("H")) {
            viewModel.startCountDown();
        } else {

            viewModel.checkUpdate("H", afterInstall);
        }
    }

    private void askInstall() {
        // curVersion fills the format placeholder in the title. For a forced install, cancel is
        // null and back is disabled, so the only way out of the dialog is Install.
        String curVersion = SPUtils.getConfigInstance().getString("downloaded_version_name"), title, cancel;
        if (viewModel.isForceInstall) {
            title = getStr(viewModel.isFaceSdk ? R.string.tip_upgrade_face_sdk_force : R.string.tip_upgrade_force);
            cancel = null;
        } else {
            title = getStr(viewModel.isFaceSdk ? R.string.tip_upgrade_face_sdk : R.string.tip_upgrade);
            cancel = getStr(R.string.not_now);
        }
        new TestConfirmDialog(this, getStr(R.string.install_upgrade), String.format(title, curVersion),
                getStr(R.string.install), cancel, new TestConfirmDialog.OnConfirmListener() {
            @Override
            public void doConfirm() {
                installApp();
            }

            @Override
            public void doCancel() {
                // Declining the upgrade continues startup exactly as if no update were found.
                viewModel.startCountDown();
            }
        }).disableBack(viewModel.isForceInstall).show(this);
    }

    private void installApp() {
        if (viewModel.installApk != null) {
            // installing is set before either branch. Whether the user goes to the unknown-sources
            // settings or to the installer, onResume then picks up the flow on return.
            installing = true;//去安装了
            // On Android 8 and later, an app must be allowed to install packages. The dialog opens
            // that settings page for this package, and on return onResume calls installApp again
            // after one second.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O/*8*/ && !getPackageManager().canRequestPackageInstalls()) {
                new ConfirmDialog(this, null, getString(R.string.tip_auth_install), getString(R.string.to_setting), getString(R.string.not_now), true, false
                        , () -> {
                    Intent localIntent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                            Uri.parse("package:" + getPackageName()));
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(localIntent);
                }).show();
            } else {
                logger.info("安装应用:{}", viewModel.installApk.getAbsolutePath());
                ApkTool.installAppForResult(this, viewModel.installApk, INSTALL_REQUEST, "com.zaldarel.szpos");
            }
        }
    }

    //系统时间与服务器时间相差10分钟以上时提示
    private void localTimeError() {
        new ConfirmDialog(this, getStr(R.string.sys_time_err),
                getStr(R.string.sys_time_tip),
                getStr(R.string.set_time),
                getStr(R.string.retry), new ConfirmDialog.OnConfirmListener() {
            @Override
            public void doConfirm() {
                //设置系统时间
                isTiming = true;
                Intent intent = new Intent();
                intent.setAction("android.settings.DATE_SETTINGS");
                startActivity(intent);
            }

            @Override
            public void doCancel() {
                // Retry re-checks without opening settings; if the clock is still off by too much,
                // the dialog reappears.
                checkSysTime(true);
            }
        }).show();
    }

    private void checkSysTime(boolean showDialog) {
        // Clearing isTiming first means that returning from date settings triggers only one check,
        // not a loop on every resume.
        isTiming = false;
        // The limit is 10*60*1000 = 600000 ms. Example: server time 1000000000 and local time
        // 999300000 differ by 700000, which is over the limit, so this is an error. A serverTime
        // of 0 or less skips the comparison and goes straight to netCheck.
        if (viewModel.serverTime > 0 && Math.abs(viewModel.serverTime - System.currentTimeMillis()) > 10 * 60 * 1000) {
            if (showDialog) {
                localTimeError();
            } else {
                // Without the dialog, only a toast is shown and netCheck is not called, so startup
                // does not move on from here.
                viewModel.showsTipToast(getStr(R.string.sys_time_err));
            }
        } else {
            viewModel.netCheck();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        finishOther();
        if (isTiming) {
            checkSysTime(true);
        } else if (installing) {
            // After a face SDK install, the flag is cleared and the update check runs again with
            // afterInstall set. For an app install the flag stays set, so each resume shows a tip
            // and calls installApp again after one second.
            if (viewModel.isFaceSdk) {
                installing = false;
                //升级完sdk，继续检查
                checkUpdate(true);
            } else {
                autoTipForView(getStr(R.string.tip_touch_install));
                handler.postDelayed(() -> installApp(), 1000);
            }
        } else if (configStatus) {
            viewModel.progressHint.set(String.format(getResStr(R.string.welcome), "PowerPOS"));
        } else {
            viewModel.progressHint.set(getResStr(R.string.app_staring));
            // authing is true only after the user was sent to app details from the denial dialog;
            // startAuth clears it before requesting again.
            if (authing) startAuth();
        }
    }

    private void openPage() {
        Class<?> clazz = null;
        // The flag is read again here rather than using the configStatus field. finish() removes
        // the splash from the back stack, so Back from the next page does not return here.
        if (SPUtils.getInstance().getBoolean("configStatus")) {
            viewModel.saveLog("SP");
            clazz = LoginActivity.class;
        } else {
            clazz = SetUpActivity.class;
        }
        startActivity(clazz);
        finish();
    }

    private void checkPermission() {
        try {
            // If even one permission in APP_PERMS is missing, the explanation dialog appears;
            // refusing closes the activity.
            if (isNegativedPerms()) {
                new ConfirmDialog(this, null, getString(R.string.tip_auth_desc),
                        getString(R.string.start_auth), getString(R.string.refuse_exit), true, false, new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void doConfirm() {
                        startAuth();
                    }

                    @Override
                    public void doCancel() {
                        finish();
                    }
                }).show();
            } else {
                checkDisplay();
            }
        } catch (Exception e) {
        }
    }

    private boolean isNegativedPerms() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Returns true at the first permission that is not granted. An empty permission list
        // returns false and goes straight to checkDisplay.
        for (String perm : APPConstance.DEFAULT.APP_PERMS) {
            if (!rxPermissions.isGranted(perm)) {
                return true;
            }
        }
        return false;
    }

    private void startAuth() {
        authing = false;
        // RxPermissions.request emits a single combined result that is true only when every
        // requested permission is granted.
        new RxPermissions(this)
                .request(APPConstance.DEFAULT.APP_PERMS)
                .subscribe(granted -> {
                    if (granted) {
                        autoTipForView(getStr(R.string.authorize));
                        checkDisplay();
                    } else {
                        logger.error("缺少权限");
                        new ConfirmDialog(this, null, getString(R.string.tip_no_authorization), getString(R.string.to_setting), getString(R.string.refuse_exit), true, new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void doConfirm() {
                                //调系统设置
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivity(intent);
                                // authing is set after leaving for settings, so onResume requests
                                // the permissions again when the user comes back.
                                authing = true;
                            }

                            @Override
                            public void doCancel() {
                                finish();
                            }
                        }).show();
                    }
                });
    }

    private void retryDialog(boolean isConfigRetry, String msg) {
        // A null or empty message shows no dialog and leaves the progress hint unchanged.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        viewModel.progressHint.set(msg);
        handler.post(() -> {
            ConfirmDialog dialog = new ConfirmDialog(this,
                    getStr(isConfigRetry ? R.string.get_config_failed : R.string.upgrade_failed),
                    msg,
                    getStr(R.string.retry),
                    getStr(R.string.just_home),
                    new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void doConfirm() {
                            // Only config failures refetch on Retry; for upgrade failures Retry
                            // just closes the dialog. The other button opens the next page in both
                            // cases.
                            if (isConfigRetry) {//点重试 获取联网参数
                                viewModel.getConf();
                            }
                        }

                        @Override
                        public void doCancel() {
                            openPage();
                        }
                    });
            dialog.show();
        });
    }

    private void startSyncService() {
    }

    private void checkDisplay() {
        DisplayManager dm = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);
        int screenNum = 0;
        Point point;
        // Only display ids 0 through 4 are probed, and screenNum counts those that exist.
        // screen2ndPort is overwritten for each display, so the last one found decides it (width <
        // height is stored as true). Example: a 1920x1080 main display and an 800x1280 second
        // display store true.
        for (int i = 0; i < 5; i++) {
            Display display = dm.getDisplay(i);
            if (display != null) {
                screenNum++;
                point = new Point();
                display.getSize(point);
                logger.info("设备屏幕：name = {}, x = {}, y = {}", display.getName(), point.x, point.y);
                SPUtils.getInstance().put("screen2ndPort", point.x < point.y);
            }
        }
        // With one display (or none found), startup goes straight to the config fetch; with more,
        // overlay permission is checked first.
        if (screenNum <= 1) {
            SPUtils.getInstance().put("mulScreen", false);
            viewModel.getConf();
        } else {
            SPUtils.getInstance().put("mulScreen", true);
            checkFloatWindow();
        }
    }

    private void checkFloatWindow() {
        // Startup continues once the permission is held or after two requests. Pressing Back in
        // the dialog also continues without the permission.
        if (reqFloatTime > 1 || DeviceUtils.checkFloatPermission(this)) {
            viewModel.getConf();
            return;
        }
        new ConfirmDialog(this, getStr(R.string.permission_denied),
                String.format(getStr(R.string.tip_pop_permission_required), getStr(R.string.sec_display_self_service)),
                getStr(R.string.to_setting),
                getStr(R.string.back),
                new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void doConfirm() {
                        requestSettingCanDrawOverlays();
                    }

                    @Override
                    public void doCancel() {
                        viewModel.getConf();
                    }
                }).show();
    }

    private void requestSettingCanDrawOverlays() {
        reqFloatTime++;
        int sdkInt = Build.VERSION.SDK_INT;
        // On Android 8 and later the intent carries no package data and opens the general overlay
        // settings screen; on 6 to 8 it targets this package.
        if (sdkInt >= Build.VERSION_CODES.O) {//8.0以上
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            startActivityForResult(intent, REQUEST_DIALOG_PERMISSION);
        } else if (sdkInt >= Build.VERSION_CODES.M) {//6.0-8.0
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_DIALOG_PERMISSION);
        } else {
            //6.0以下无需处理
            viewModel.getConf();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the overlay request is handled. Each return rechecks, which either continues
        // startup or asks again while the request count allows.
        switch (requestCode) {
            case REQUEST_DIALOG_PERMISSION:
                //尝试再次弹出，否则授权提示界面
                checkFloatWindow();
                break;
        }
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    protected int initVariableId() {
        return 60;
    }
}
