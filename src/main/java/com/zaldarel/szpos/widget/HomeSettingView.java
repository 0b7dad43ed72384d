/*
 * Shows the home screen's settings panel: a back button and six function buttons, with a matching
 * number key for each. Device config, keyboard config, data sync, unbind and address change go
 * through HomeActivity.showAuthorizeDialog with an action code, while the theme button switches
 * dark and light mode directly. The theme icon is refreshed when the view is built and on every
 * visibility change, so it follows the stored mode. Short tips appear in the bound hint text and
 * clear themselves after three seconds through a Handler.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.activity.setting.general.SettingWebActivity;
import com.zaldarel.szpos.activity.setting.keyboard.KeypadActivity;
import com.zaldarel.szpos.activity.setting.sync.SynDataActivity;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.databinding.ViewHomeSetBinding;
import com.zaldarel.szpos.dialog.InputDialog;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.ViewTool;
import com.zaldarel.szpos.utils.anim.AnimTool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设置栏布局
 */
public class HomeSettingView extends ConstraintLayout {

    private ViewHomeSetBinding binding;

    /**
     * Cast from the context in the constructor, so this view must be placed inside a HomeActivity.
     */
    private HomeActivity homeActivity;
    //自动关闭
    private Handler handler;
    private View[] homeSettingUpViews;

    public HomeSettingView(Context context) {
        this(context, null);
    }

    public HomeSettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        homeActivity = (HomeActivity) getContext();
        init();
    }

    /**
     * init
     */
    public void init() {
        // A new Handler is created on every call, but inflation and click wiring happen only once
        // because of the binding check.
        handler = new Handler();
        if (binding != null) return;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_home_set, this, false);
        addView(binding.getRoot());
        initViewClick();
        initThemeBtnStatus();
    }


    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Keeps the theme icon in line with the current mode each time the panel is shown or
        // hidden.
        initThemeBtnStatus();
    }

    /**
     * 控件动画控制
     */
    public void initAnim(int visible) {
        if (homeSettingUpViews == null) {
            // Built once and reused; the order is the order AnimTool receives them.
            homeSettingUpViews = new View[]{
                    binding.back,
                    binding.setFunc1,
                    binding.setFunc2,
                    binding.setFunc3,
                    binding.setFunc4,
                    binding.setFunc5,
                    binding.setFunc6};
        }
        if (visible == View.VISIBLE) {
            AnimTool.getIns().showView(homeSettingUpViews, null);
        } else {
            AnimTool.getIns().hideView(homeSettingUpViews, null);
        }
    }

    /**
     * 设置栏点击监听
     */
    private void initViewClick() {

        // Most buttons listen on their inner son view, so performClick on that view from the key
        // handler triggers the same subscription.
        ViewTool.clickView(binding.back.getSonView()).subscribe(v -> backClick());

        ViewTool.clickView(binding.setFunc1.getSonView()).subscribe(v -> {
            homeActivity.showAuthorizeDialog("devConf");
        });

        ViewTool.clickView(binding.setFunc2.getSonView()).subscribe(v -> {
            homeActivity.showAuthorizeDialog("keyBoardConf");
        });

        //setFunc3切换主题模式按钮
        ViewTool.clickView(binding.setFunc3).subscribe(v -> {
            themeModeClick();
        });

        ViewTool.clickView(binding.setFunc4.getSonView()).subscribe(v -> {
            homeActivity.showAuthorizeDialog("syncData");
        });
        ViewTool.clickView(binding.setFunc5.getSonView()).subscribe(v -> {
            //解绑
            homeActivity.showAuthorizeDialog("unbind");
        });
        ViewTool.clickView(binding.setFunc6.getSonView()).subscribe(v -> {
            //通讯地址
            homeActivity.showAuthorizeDialog("updateBizUrl");
        });
    }

    /**
     * 初始化主题按扭
     */
    private void initThemeBtnStatus() {
        //更新图标
        if (ThemeMode.darkMode()) {
            binding.themeModeBtn.setBackground(getResources().getDrawable(R.drawable.home_setting_theme_dark));
        } else {
            binding.themeModeBtn.setBackground(getResources().getDrawable(R.drawable.home_setting_theme_light));
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyEvent.ACTION_UP == event.getAction()) {
            // ESC and 0 both go back; 1-6 fire the matching button. Each handled key returns true
            // and is not passed on, while other keys go to the superclass.
            int key = KeypadAction.ignoreLeftRight(event.getKeyCode());
            if (KeyEvent.KEYCODE_ESCAPE == key) {
                backClick();
                return true;
            }
            switch (key) {
                //back输入序号：返回
                case KeyEvent.KEYCODE_0:
                    backClick();
                    return true;
                //设备配置
                case KeyEvent.KEYCODE_1:
                    binding.setFunc1.getSonView().performClick();
                    return true;
                //快捷键配置
                case KeyEvent.KEYCODE_2:
                    binding.setFunc2.getSonView().performClick();
                    return true;
                //切换主题模式
                case KeyEvent.KEYCODE_3:
                    // Key 3 changes the theme only while the button is visible, but the key is
                    // consumed either way.
                    if (binding.setFunc3.getVisibility() == View.VISIBLE) themeModeClick();
                    return true;
                //数据同步
                case KeyEvent.KEYCODE_4:
                    binding.setFunc4.getSonView().performClick();
                    return true;
                //设备解绑
                case KeyEvent.KEYCODE_5:
                    binding.setFunc5.getSonView().performClick();
                    return true;
                //通讯地址
                case KeyEvent.KEYCODE_6:
                    binding.setFunc6.getSonView().performClick();
                    return true;

            }
        }
        return super.dispatchKeyEvent(event);
    }

    private void autoTip(String tip) {
        binding.setHintMsg(tip);
        autoEnable();
    }

    private Runnable hideTipRunnable = () -> {
        // Clears the hint only when one is set.
        if (binding.getHintMsg() != null) {
            binding.setHintMsg("");
        }
    };

    private void autoEnable() {
        if (handler != null) {
            // Removing the pending runnable first means repeated tips restart the three-second
            // countdown.
            handler.removeCallbacks(hideTipRunnable);
            handler.postDelayed(hideTipRunnable, 3000);
        }
    }

    /**
     * 点击事件
     */
    public void backClick() {
        // Mirrors the report panel's back action: the main view is flagged shown, then this panel
        // animates out and the main view animates in.
        homeActivity.viewModel.viewMainShow.set(true);
        homeActivity.viewModel.viewSettingUpShow.set(false);
        homeActivity.binding.homeSetting.initAnim(GONE);
        homeActivity.binding.homeMainView.initAnim(VISIBLE);
    }

    /**
     * 点击事件
     */
    public void generalConfigClick() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("INTENT_WEB_SETTING", true);
        bundle.putString("INTENT_WEB_TITLE", getContext().getString(R.string.device_conf));
        // Loads the settings page bundled in the app's assets rather than a remote URL.
        bundle.putString("INTENT_WEB_URL", "file:////android_asset/web/setting/index.html");
        Intent intent = new Intent(getContext(), SettingWebActivity.class);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    /**
     * 点击事件
     */
    public void receiptsConfigClick() {
        autoTip("未开放");
    }

    /**
     * 点击事件
     */
    public void priceTagConfigClick() {
        autoTip("未开放");
    }

    /**
     * 点击事件
     */
    public void priceTagPrintClick() {
        autoTip("未开放");
    }

    /**
     * 点击事件
     */
    public void shortcutKeyConfigClick() {
        getContext().startActivity(new Intent(getContext(), KeypadActivity.class));
    }

    public void updateHostUrl() {
        InputDialog dialog = new InputDialog(getContext(), getContext().getString(R.string.host_set)
                , getContext().getString(R.string.host_set_tip), (dialog1, msg) -> {
            String regex = "^(https?)://(([\\w\\-]+\\.)+[\\w\\-]+|(\\d{1,3}\\.){3}\\d{1,3})(:\\d+)?(/\\S*)?$";
            Pattern pattern = Pattern.compile(regex);
            // Matching runs on a lowercase copy, but the address is saved exactly as typed.
            Matcher matcher = pattern.matcher(msg.toLowerCase());
            if (matcher.find()) {

                // The dialog closes only when the save succeeds; a failed save or a bad format
                // keeps it open with a tip inside the dialog.
                if (Services.getInstance().getDeviceService().updateBizUrl(msg)) {
                    dialog1.dismiss();
                    // The tip is shown on the panel, since the dialog has just been dismissed.
                    autoTip(getContext().getString(R.string.edit_suc_restart));
                } else {
                    dialog1.autoTip(getContext().getString(R.string.edit_failed));
                }
            } else {
                dialog1.autoTip("通讯地址错误");
            }

        });
        dialog.strNullable(false);
        dialog.noneTipStr(getContext().getString(R.string.tip_host_none_disable));
        dialog.show();
    }

    /**
     * 点击事件
     */
    public void themeModeClick() {
        String isDarkMode;
        // Flips to the opposite of the current mode: the icon switches first, then "normal" or
        // "dark" is stored under isDarkMode and sent to the device service as themeColor.
        if (ThemeMode.darkMode()) {
            //更新图标
            binding.themeModeBtn.setBackground(getResources().getDrawable(R.drawable.home_setting_theme_light));
            isDarkMode = "normal";
        } else {
            //更新图标
            binding.themeModeBtn.setBackground(getResources().getDrawable(R.drawable.home_setting_theme_dark));
            isDarkMode = "dark";
        }
        SPUtils.getInstance().put("isDarkMode", isDarkMode);
        //api 更新
        Services.getInstance().getDeviceService().updateConf("themeColor", isDarkMode);
    }

    /**
     * 点击事件
     */
    public void synDataClick() {
        // Opens the sync screen only when the app reports a network connection; otherwise only a
        // tip is shown.
        if (AppLife.getInstance().isNetConnected()) {
            homeActivity.startActivity(SynDataActivity.class);
        } else {
            autoTip(getContext().getString(R.string.tip_net_disable));
        }
    }

}
