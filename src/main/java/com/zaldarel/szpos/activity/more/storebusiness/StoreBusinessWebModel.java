/*
 * Holds state for the store-affairs page: the title, the loading flag and the JavaScript bridge.
 * `getConfig` turns loading on, creates a fresh `DianwuJS` and initialises it. On success it fires
 * `readConfigDone`, which the activity observes to load the page. On failure it logs, shows a
 * warning toast and returns to the home screen. `dianwuJS` is null until `getConfig` runs, so the
 * bridge must not be read earlier.
 */
package com.zaldarel.szpos.activity.more.storebusiness;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.bus.SingleLiveEvent;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class StoreBusinessWebModel extends BaseViewModel {

    public ObservableField<String> pageTitle = new ObservableField<>();
    public DianwuJS dianwuJS;
    public ObservableField<String> configToSave = new ObservableField<>();
    public ObservableBoolean loading = new ObservableBoolean(false);

    public UIChangeObservable uc = new UIChangeObservable();

    public static class UIChangeObservable {
        /**
         * A single-shot event, so an observer attached later does not replay an earlier config
         * success.
         */
        public SingleLiveEvent readConfigDone = new SingleLiveEvent<>();
    }

    public StoreBusinessWebModel(Application application) {
        super(application);
        saveLog("OI");
    }

    public void getConfig() {
        loading.set(true);
        // Each call replaces any earlier bridge instance.
        dianwuJS = new DianwuJS();
        dianwuJS.init((success, msg)->{
            if(success){
                uc.readConfigDone.call();
            }else {
                logger.error("店务读取配置异常: {}", msg);
                showsTipToast(APPConstance.NoticeIcon.WARN, "读取配置失败，请重试");
                // The same command that back-key handling uses opens `HomeActivity` and finishes
                // this screen.
                backActivityOnClickCommand.execute();
            }
        });

    }

    /**
     * 返回首页
     */
    public BindingCommand backActivityOnClickCommand = new BindingCommand(() -> {
        startActivity(HomeActivity.class);
        finish();
    });


}
