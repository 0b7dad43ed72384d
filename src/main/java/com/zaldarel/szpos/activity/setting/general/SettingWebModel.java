/*
 * Holds the state and background work of the web settings screen: it reads the device
 * configuration JSON from the device service and writes the page's edited JSON back. Both jobs run
 * through RxJava with the shared scheduler and exception transformers. They report to the activity
 * only through the observable fields and the one-shot events in UIChangeObservable. A read ends
 * with localConfig set and readConfigDone, a save ends in saveConfigDone plus a service reload or
 * in saveConfigFailed with a message, and a read error or save exception returns to home.
 */
package com.zaldarel.szpos.activity.setting.general;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.bus.SingleLiveEvent;
import com.zaldarel.szpos.tool.command.BindingCommand;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Description: 页面配置 - H5
 */
public class SettingWebModel extends BaseViewModel {
    private static final String TAG = "SettingWebModel";
    //界面统一的UI观察者
    public UIChangeObservable uc = new UIChangeObservable();

    public ObservableField<String> pageTitle = new ObservableField<>();

    // 本地配置
    public ObservableField<String> localConfig = new ObservableField<>();

    // 保存需要保存的配置
    public ObservableField<String> configToSave = new ObservableField<>();

    /**
     * Set true when a save starts and false when it completes; the activity turns it into a
     * dialog.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);

    public SettingWebModel(Application application) {
        super(application);
    }

    //返回
    public BindingCommand backActivityOnClickCommand = new BindingCommand(() -> {
        startActivity(HomeActivity.class);
        finish();
    });

    //打印
    public BindingCommand printOnClickCommand = new BindingCommand(() -> uc.print.call());

    //保存
    public BindingCommand saveOnClickCommand = new BindingCommand(() -> uc.save.call());

    /**
     * On error the user is warned and sent home; readConfigDone is not fired, so the page is never
     * loaded.
     */
    public void getConfig() {
        addSubscribe(Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // A null result makes RxJava fail the stream, which takes the error path below.
            emitter.onNext(Services.getInstance().getDeviceService().getDevConfJsonStr());
            emitter.onComplete();
        }).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(conf -> {
                    localConfig.set(conf);
                    uc.readConfigDone.call();
                    logger.debug("配置加载完毕，开始解析页面");
                }, throwable -> {
                    throwable.printStackTrace();
                    showsTipToast(APPConstance.NoticeIcon.WARN, "读取配置失败，请重试");
                    logger.error("设置页面读取配置异常", throwable);
                    // 发生异常，返回首页
                    startActivity(HomeActivity.class);
                    finish();
                }));
    }

    /**
     * Ignores empty input and the literal "false" reply from the page. configToSave is set on
     * subscribe, before the service call, so a retry resends this same JSON.
     */
    public void saveConfig(String conf) {
        if (TextUtils.isEmpty(conf) || "false".equalsIgnoreCase(conf)) {
            return;
        }
        loading.set(true);
        addSubscribe(Observable.create(emitter -> {
                    Boolean bool = Services.getInstance().getDeviceService().saveDevConf(conf);
                    // A null answer from the service counts as failure.
                    emitter.onNext(bool == null ? Boolean.FALSE : bool);
                    emitter.onComplete();
                }).compose(RxUtils.schedulersTransformer())
                        .compose(RxUtils.exceptionTransformer())
                        .doOnSubscribe(disposable -> configToSave.set(conf))
                        .subscribe(saveSuccess -> {
                                    if ((boolean) saveSuccess) {
                                        // 保存成功
                                        logger.debug("配置保存成功，即将返回");
                                        uc.saveConfigDone.call();
                                        // Reload follows the success event, so the service picks
                                        // up the saved configuration.
                                        Services.getInstance().getDeviceService().reload();
                                    } else {
                                        // 发布错误事件
                                        logger.debug("配置保存失败");
                                        // This message is what the activity reads back into its
                                        // failure dialog.
                                        uc.saveConfigFailed.setValue("保存失败");
                                    }
                                }, throwable -> {
                                    // 发布错误事件
                                    uc.saveConfigFailed.setValue(getStr(R.string.tip_save_fail));
                                    throwable.printStackTrace();
                                    showsTipToast(APPConstance.NoticeIcon.ERR, "保存配置失败，请重试");
                                    logger.error("配置保存异常", throwable);
                                    // 保存错误，返回到首页
                                    startActivity(HomeActivity.class);
                                    finish();
                                },
                                () -> loading.set(false)));
    }

    /**
     * One-shot signals to the activity; saveConfigFailed also carries the error text as its value.
     */
    public static class UIChangeObservable {
        public SingleLiveEvent print = new SingleLiveEvent<>();
        public SingleLiveEvent save = new SingleLiveEvent<>();
        public SingleLiveEvent readConfigDone = new SingleLiveEvent<>();
        public SingleLiveEvent saveConfigDone = new SingleLiveEvent<>();
        public SingleLiveEvent saveConfigFailed = new SingleLiveEvent<>();
    }
}
