/*
 * Drives the device registration screen: it checks the address and the store and terminal codes,
 * registers the device, then downloads data. setupClick validates input and calls setup. On
 * success setup fires uc.setUpStart, and the view uses that to start the sync. syncConfig first
 * pulls the device configuration and, only if that succeeds, sycData runs every other syncer one
 * after another, moving progressValue up to 100. setupClickStatus blocks repeat submits while a
 * request runs. Errors appear through errorHint and the per-field error flags, and one-shot UI
 * actions go through uc.
 */
package com.zaldarel.szpos.viewmodel.setup;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.setup.SetupResult;
import com.zaldarel.szpos.services.setup.SetupVO;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.tool.DeviceUtils;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.bus.SingleLiveEvent;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.StrKit;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SetUpViewModel extends BaseViewModel {

    /**
     * Counts quick taps on the left area and is reset after a gap longer than five seconds; see
     * areaLeftClick.
     */
    private int leftClickTimes = 0;
    /**
     * Time of the last counted tap in epoch milliseconds; it starts at 0, so the first tap always
     * counts as a gap.
     */
    private long areaLastTime = 0;

    public SetUpViewModel(Application application) {
        super(application);
        watchTxt();
    }

    public ObservableField<String> siteUrl = new ObservableField<>();
    public ObservableField<String> companyCode = new ObservableField<>();
    public ObservableField<String> storeCode = new ObservableField<>();
    public ObservableField<String> posCode = new ObservableField<>();
    public ObservableBoolean selfMode = new ObservableBoolean(false);
    public ObservableBoolean pdaMode = new ObservableBoolean(false);
    /**
     * Read once from config when the model is built; when false, companyCode is not checked before
     * setup.
     */
    public ObservableBoolean showCompanyCode = new ObservableBoolean(SPUtils.getConfigInstance().getBoolean("IS_SHUDAO_APP"));

    public ObservableBoolean siteStatusErr = new ObservableBoolean(false);
    public ObservableBoolean companyCodeStatusErr = new ObservableBoolean(false);
    public ObservableBoolean storeCodeStatusErr = new ObservableBoolean(false);
    public ObservableBoolean posCodeStatusErr = new ObservableBoolean(false);

    public ObservableBoolean showProgressAnim = new ObservableBoolean(false);
    public ObservableBoolean showProgressHintAnim = new ObservableBoolean(false);
    public ObservableBoolean showInputAnim = new ObservableBoolean(true);
    public ObservableBoolean downloadFailed = new ObservableBoolean(false);
    public ObservableBoolean showQwerty = new ObservableBoolean(false);

    public ObservableField<String> loadingTip = new ObservableField<>("");
    public ObservableField<String> hintMsg = new ObservableField<>("");
    public ObservableField<String> errorHint = new ObservableField<>(""); //输入框校验-错误提示
    public ObservableField<String> progressTitle = new ObservableField<>("");
    public ObservableInt progressValue = new ObservableInt(0);

    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Kept so startLoadingTip and onDestroy can stop the rotating tip timer.
     */
    private Disposable loadingTipTask;

    public BindingCommand submitOnClickCommand = new BindingCommand(this::setupClick);
    public BindingCommand<Void> scanOnClickCommand = new BindingCommand<>(() -> uc.cameraScan.call());
    /**
     * Clears the failure state and progress, then fires setUpStart so the view can start the
     * download again.
     */
    public BindingCommand<Void> retryOnClickCommand = new BindingCommand<>(() -> {
        downloadFailed.set(false);
        progressValue.set(0);
        progressTitle.set("");
        uc.setUpStart.call();
    });
    public BindingCommand<Void> backToInputOnClickCommand = new BindingCommand<>(() -> {
        downloadFailed.set(false);
        progressValue.set(0);
        progressTitle.set("");
    });
    public BindingCommand<Void> exitClick = new BindingCommand<>(() -> uc.exitClick.call());

    /**
     * Trace: the first tap resets the count and raises it to 1, and taps two to six, each within
     * five seconds of the one before, raise it to 6. The seventh tap sees 6 > 5, resets the count
     * and fires askExit. That return skips the timestamp update, so the next tap counts against
     * the sixth tap's time.
     */
    public BindingCommand<Void> areaLeftClick = new BindingCommand<>(() -> {
        if (System.currentTimeMillis() - areaLastTime > 5 * 1000) {
            leftClickTimes = 0;
        } else {
            if (leftClickTimes > 5) {
                leftClickTimes = 0;
                uc.askExit.call();
                return;
            }
        }
        areaLastTime = System.currentTimeMillis();
        leftClickTimes++;
    });

    /**
     * Re-entry guard for setupClick and setup; every validation failure and both outcomes of the
     * setup request set it back to false.
     */
    public ObservableBoolean setupClickStatus = new ObservableBoolean(false);

    /**
     * One shared listener clears the error hint whenever any of the four input fields changes.
     */
    private void watchTxt() {
        Observable.OnPropertyChangedCallback listener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                autoTip(""); // 取消提示
            }
        };
        siteUrl.addOnPropertyChangedCallback(listener);
        companyCode.addOnPropertyChangedCallback(listener);
        storeCode.addOnPropertyChangedCallback(listener);
        posCode.addOnPropertyChangedCallback(listener);
    }

    private void setupClick() {
        // Drops a second submit while one is being validated or sent.
        if (setupClickStatus.get()) return;
        setupClickStatus.set(true);
        // Clears all earlier error marks so that only the field failing this time gets flagged.
        errorHint.set("");
        siteStatusErr.set(false);
        posCodeStatusErr.set(false);
        companyCodeStatusErr.set(false);
        storeCodeStatusErr.set(false);
        // Rejects a device clock whose year is outside 2024 to 2060 before any input is checked.
        int year = MyDate.getCurrentYear();
        if (year < 2024 || year > 2060) {
            uc.localTimeError.call();
            setupClickStatus.set(false);
            return;
        }
        String _siteUrl = siteUrl.get() == null ? "" : siteUrl.get().trim();
        // This exact input, in any case, fires uc.reset and skips the rest of setup.
        if ("12345".equalsIgnoreCase(_siteUrl)) {
            uc.reset.call();
            return;
        }
        // 检验地址
        if (TextUtils.isEmpty(_siteUrl)) {
            autoTip("请输入地址");
            siteStatusErr.set(true);
            posCodeStatusErr.set(false);
            companyCodeStatusErr.set(false);
            storeCodeStatusErr.set(false);
            setupClickStatus.set(false);
            return;
        }
        if (!_siteUrl.toLowerCase().startsWith("http")) _siteUrl = "http://" + _siteUrl;
        // Accepts http or https with either a dotted host name or four dotted groups of 1 to 3
        // digits, plus an optional port and path; the digit groups are not range-checked.
        Pattern ip = Pattern.compile("^(https?)://(([\\w\\-]+\\.)+[\\w\\-]+|(\\d{1,3}\\.){3}\\d{1,3})(:\\d+)?(/\\S*)?$");
        if (ip.matcher(_siteUrl.toLowerCase()).find() == false) {
            autoTip("中台地址格式错误");
            siteStatusErr.set(true);
            posCodeStatusErr.set(false);
            companyCodeStatusErr.set(false);
            storeCodeStatusErr.set(false);

            setupClickStatus.set(false);
            return;
        }
        // 校验商户
        if (showCompanyCode.get() && TextUtils.isEmpty(companyCode.get())) {
            autoTip("请输入商户编码");
            companyCodeStatusErr.set(true);
            storeCodeStatusErr.set(false);
            siteStatusErr.set(false);
            posCodeStatusErr.set(false);
            setupClickStatus.set(false);
            return;
        }
        // 校验门店
        if (TextUtils.isEmpty(storeCode.get())) {
            autoTip("请输入门店编码");
            storeCodeStatusErr.set(true);
            companyCodeStatusErr.set(false);
            siteStatusErr.set(false);
            posCodeStatusErr.set(false);
            setupClickStatus.set(false);
            return;
        }
        // 校验收款机
        if (TextUtils.isEmpty(posCode.get())) {
            autoTip("请输入收款机编码");
            posCodeStatusErr.set(true);
            siteStatusErr.set(false);
            companyCodeStatusErr.set(false);
            storeCodeStatusErr.set(false);
            setupClickStatus.set(false);
            return;
        }

        showQwerty.set(false);
        setup(_siteUrl);
    }

    /**
     * Also public so a caller can register with a URL it already holds; setupClick reaches here
     * only after all checks pass and with the scheme added.
     */
    public void setup(String _siteUrl) {
        showQwerty.set(false);
        saveLog("AC");

        SetupVO setupVO = new SetupVO();
        setupVO.setBizHost(_siteUrl);
        setupVO.setDevModel(Build.MODEL);
        setupVO.setDevSn(DeviceUtils.getSerialNo());
        setupVO.setDevVendor(Build.MANUFACTURER);
        setupVO.setOrgCode(storeCode.get());
        setupVO.setPosNo(posCode.get());
        // selfMode wins when both modes are on; with neither on, devType is never set.
        if (selfMode.get())
            setupVO.setDevType("H");
        else if (pdaMode.get())
            setupVO.setDevType("M");

        // The blocking setup call runs inside create, and RxUtils decides its threads; the dialog
        // is opened in the same block and closed in both outcome handlers.
        addSubscribe(io.reactivex.rxjava3.core.Observable.create(emitter -> {
                    showDialog();
                    SetupResult setupResult = Services.getInstance().getSetupService().setup(setupVO);
                    emitter.onNext(setupResult);
                })
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(setupResult -> {
                    // 报到结果
                    dismissDialog();
                    if (((SetupResult) setupResult).isOk()) {
                        String msg = ((SetupResult) setupResult).getMsg();
                        logger.info("收款机信息：" + msg);
                        uc.setUpStart.call();
                    } else {
                        // Uses the server message when there is one, and otherwise a fixed
                        // fallback text.
                        if (StrKit.isEmpty(((SetupResult) setupResult).getMsg()))
                            errorHint.set("获取收款机配置失败！");
                        else
                            errorHint.set(((SetupResult) setupResult).getMsg());
                    }
                    setupClickStatus.set(false);
                }, throwable -> {
                    dismissDialog();
                    errorHint.set("初始化");
                    logger.error("初始化异常", throwable);
                    setupClickStatus.set(false);
                })
        );
    }

    /**
     * Runs the device-configuration syncer alone first; its callback turns the result into one
     * true or false emission. Only true goes on to sycData, so a config failure stops the chain
     * and shows the retry state.
     */
    public void syncConfig() {
        addSubscribe(io.reactivex.rxjava3.core.Observable.create(emitter -> Services.getInstance().getDataSyncService().doSync("SYNC_DEV_CONF", true, new DataSyncService.Callback() {
                    @Override
                    public void onStart(String tag) {
                        progressTitle.set(tag);
                    }

                    @Override
                    public void onProcessing(String tag, int totalFileCount) {

                    }

                    @Override
                    public void onSuccess(String tag) {
                        // Sets the progress floor for sycData, which adds to this value; the theme
                        // is applied from the newly synced config.
                        progressValue.set(2);
                        ThemeMode.getInstance().setTheme();
                        emitter.onNext(true);
                    }

                    @Override
                    public void onFailed(int totalFileSize, String message) {
                        progressTitle.set(message);
                        emitter.onNext(false);
                        // An empty failure message is replaced with a default before it reaches
                        // the view.
                        uc.configFailed.postValue(TextUtils.isEmpty(message) ? "收款机同步配置失败" : message);
                        downloadFailed.set(true);
                    }
                }))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(flag -> {
                    logger.info("收款机初始化数据下载状态：" + String.valueOf(flag));
                    //通知成功
                    if ((Boolean) flag) {
                        this.sycData();
                    }
                }, throwable -> {
                    logger.error("收款机初始化异常", throwable);
                })
        );
    }

    /**
     * concatMap runs the syncers one at a time in list order, and each inner source ends only when
     * its callback reports success or failure. The config syncer is skipped because syncConfig
     * already ran it. A failure errors the whole chain, so the completion block is reached only
     * when every syncer succeeds.
     */
    private void sycData() {
        addSubscribe(io.reactivex.rxjava3.core.Observable.fromIterable(Services.getInstance().getDataSyncService().getSyncers())
                .concatMap(string -> io.reactivex.rxjava3.core.Observable.create(emitter -> {
                    if ("SYNC_DEV_CONF".equalsIgnoreCase(string)) {
                        emitter.onComplete();
                        return;
                    }
                    Services.getInstance().getDataSyncService().doSync(string, true, new DataSyncService.Callback() {
                        @Override
                        public void onStart(String tag) {
                            progressTitle.set(tag);
                        }

                        @Override
                        public void onProcessing(String tag, int totalFileCount) {
                            progressTitle.set(tag);
                            // Progress is held at 98 until all syncers finish: starting from 2, a
                            // report of 30 files gives 32, and a running total of 110 shows 98.
                            int p = progressValue.get() + totalFileCount;
                            progressValue.set(Math.min(p, 98));
                        }

                        @Override
                        public void onSuccess(String tag) {
                            // Each finished syncer adds one step, under the same 98 cap.
                            int p = progressValue.get() + 1;
                            progressValue.set(Math.min(p, 98));
                            emitter.onComplete();
                        }

                        @Override
                        public void onFailed(int totalFileSize, String message) {
                            uc.configFailed.postValue(message);
                            downloadFailed.set(true);
                            emitter.onError(new Throwable(message));
                        }
                    });
                }))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(o -> {

                }, throwable -> logger.error("同步数据异常", throwable), () -> {
                    // Only a full successful run sets 100, records configStatus and fires
                    // configSuc.
                    progressValue.set(100);

                    SPUtils.getInstance().put("configStatus", true);
                    uc.configSuc.call();
                }));
    }

    public void checkRegCode(String s) {
        uc.hideSoftInput.call();
        Pattern pt = Pattern.compile("(H|A|W|M)@[\\S]+@[\\S]+@(http|https):\\S+@A");
        Matcher mc = pt.matcher(s);
        if (mc.find() == false) return;
        String group = mc.group(0);
        do {
            if (TextUtils.isEmpty(group)) break;
            String[] slices = group.split("@");
            if (slices.length != 5) break;
            siteUrl.set(slices[3]);
            storeCode.set(slices[1]);
            posCode.set(slices[2]);
            // A filled code goes through the same checks and guard as a manual submit.
            setupClick();
            return;
        } while (false);
        autoTip(getStr(R.string.reg_error));
        clearInput();
    }

    public void clearInput() {
        siteUrl.set("");
        companyCode.set("");
        storeCode.set("");
        posCode.set("");
    }

    public void startLoadingTip() {
        stopLoadingTip();
        loadingTip.set("初始化中，请保持电源畅通…");
        // Stops any earlier timer first so only one runs. Ticks 0, 1, 2… arrive every 30 seconds
        // and i % 3 cycles the three messages. At 30 s tick 0 shows the download message, and at
        // 90 s tick 2 returns to the first text.
        addSubscribe(loadingTipTask = io.reactivex.rxjava3.core.Observable.interval(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(i -> {
                    long s = i % 3;
                    if (s == 0)
                        loadingTip.set("正在下载数据，稍等片刻");
                    else if (s == 1)
                        loadingTip.set("可能需要几分钟，请稍候...");
                    else if (s == 2)
                        loadingTip.set("初始化中，请保持电源畅通…");
                }, throwable -> {
                }));
    }

    public void stopLoadingTip() {
        stopTask(loadingTipTask);
    }

    /**
     * An empty string clears the hint; watchTxt uses this on every edit.
     */
    public void autoTip(String txt) {
        errorHint.set(txt);
    }

    /**
     * One-shot events the view observes for navigation, dialogs, scanning and keyboard control;
     * each value is delivered once instead of being replayed to later observers.
     */
    public static class UIChangeObservable {
        public SingleLiveEvent<String> hintMsg = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> setUpStart = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> configSuc = new SingleLiveEvent<>();
        public SingleLiveEvent<String> configFailed = new SingleLiveEvent<>();
        public SingleLiveEvent<?> backToEdit = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> exitClick = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> askExit = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> cameraScan = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> hideSoftInput = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> reset = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> localTimeError = new SingleLiveEvent<>();
    }

    @Override
    public void onDestroy() {
        // Stops the tip timer before the base class tears down the rest.
        stopTask(loadingTipTask);
        super.onDestroy();
    }
}
