/*
 * Holds the home screen's state: four panel-visibility flags, the authorizer card used in
 * operation logs, and a hidden tap gesture on the top area. The constructor turns on audio
 * notices, sends COUNT_NEW_MSG through Messenger, and calls initConfig. initConfig does background
 * config work whose result arrives two seconds later, and it registers listeners that write a log
 * code each time a panel becomes visible.
 */
package com.zaldarel.szpos.activity.home;

import android.app.Application;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SZPrinter;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.bus.SingleLiveEvent;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.ReceiptTool;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.TimeUnit;

public class HomeViewModel extends BaseViewModel {
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Only the main panel starts visible. HomeActivity.dispatchKeyEvent checks these flags in the
     * order main, settings, reports, more.
     */
    public ObservableBoolean viewMainShow = new ObservableBoolean(true);
    public ObservableBoolean viewReportShow = new ObservableBoolean(false);
    public ObservableBoolean viewSettingUpShow = new ObservableBoolean(false);
    public ObservableBoolean viewMoreShow = new ObservableBoolean(false);
    //操作日志参数
    public AuthCardVO authCard;

    public HomeViewModel(Application application) {
        super(application);
        SPUtils.getInstance().put("audio_notice_enable",true);
        Messenger.getDefault().sendNoMsg("COUNT_NEW_MSG");//查询新消息总数
        initConfig();
    }

    private void initConfig() {
        // Saves the receipt template size, then reads device config. HIDE_VIP_BAR is kept only
        // when IS_SHUDAO_APP is set, as the opposite of showVipLogin, and is removed otherwise.
        // authCardInput defaults to true when the config does not set it.
        addSubscribe(Single.create(emitter -> {
            ReceiptTool.savePrtTmpSize();
            DevConfVO conf = getDevConfig();
            if (conf != null) {
                SPUtils sp = SPUtils.getConfigInstance();
                if (sp.getBoolean("IS_SHUDAO_APP")) {
                    sp.put("HIDE_VIP_BAR", !conf.isTrue("showVipLogin"));//隐藏 VIP 刷卡板块
                } else {
                    sp.remove("HIDE_VIP_BAR");
                }
                sp.put("authCardInput", conf.isTrue("authCardInput", true));//授权刷入，默认是开启的
            }
            Services.getInstance().getCrmService();
            // delay postpones only the delivered success by 2 seconds, not the work inside this
            // create block. Failures in that work reach the error handler below.
            emitter.onSuccess(true);
        }).delay(2, TimeUnit.SECONDS)
                .compose(RxUtils.exceptionTransformerSingle())
                .compose(RxUtils.schedulersTransformerSingle())
                .subscribe(r -> {
                }, e -> {
                    // Config errors are only logged, so the home screen keeps working with
                    // whatever SPUtils already held.
                    logger.error("首页获取配置异常", e);
                }));
        // Runs synchronously, not after the delay, so the listeners are in place before the
        // activity first changes a flag.
        regListener();
    }

    /**
     * Reprints the order through SZPrinter with the flag argument fixed to false.
     */
    public void reprint(String orderId, SimpleCallback callback) {
        SZPrinter.reprintOrder(orderId, false, callback);
    }

    public class UIChangeObservable {
        public SingleLiveEvent askHostChange = new SingleLiveEvent();
    }

    /**
     * Each listener writes a log code only when its flag turns true, never when it turns false.
     * Three of them pass authCard; the "OM" log for the more panel is saved without it.
     */
    private void regListener() {
        viewMainShow.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (viewMainShow.get()) {
                    saveLog("BH", authCard);
                }
            }
        });
        viewReportShow.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (viewReportShow.get()) {
                    saveLog("OR", authCard);
                }
            }
        });
        viewSettingUpShow.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (viewSettingUpShow.get()) {
                    saveLog("OS", authCard);
                }
            }
        });
        viewMoreShow.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (viewMoreShow.get()) {
                    saveLog("OM");
                }
            }
        });
    }

    /**
     * Counts taps that come within 5000 ms of the previous tap.
     */
    private int leftTopClickTimes = 0;
    private long areaLastTime = 0;
    /**
     * A tap more than 5 s after the previous one resets the count to 0 and then counts as 1. With
     * quick taps, taps 1 to 6 raise the count to 6. The seventh tap sees 6 > 5, resets the count
     * and calls askHostChange without updating areaLastTime.
     */
    public BindingCommand<Void> areaTopClick = new BindingCommand(() -> {
        //切换BS地址
        if (System.currentTimeMillis() - areaLastTime > 5000) {
            leftTopClickTimes = 0;
        } else if (leftTopClickTimes > 5) {
            leftTopClickTimes = 0;//5秒内超过5次呼出
            uc.askHostChange.call();
            return;
        }
        areaLastTime = System.currentTimeMillis();
        leftTopClickTimes++;
    });
}
