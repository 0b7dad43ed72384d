/*
 * Runs the point-of-sale splash screen as a chain of background steps and reports each outcome to
 * the view through the single-shot events in uc and the bindable fields. getConf opens the local
 * database and creates or upgrades it, then netCheck checks the device clock and activation flag
 * and sends a heartbeat, and syncConfig pulls the device configuration and compares server time
 * with the local clock. Each of these steps starts the next one itself, and the chain ends in an
 * event such as getConfigSuc, getConfigError, localTimeError, deviceDisable or transPage.
 * checkUpdate is a separate public step: it looks for a downloaded, MD5-checked APK and either
 * fires install or starts the countdown that ends in transPage. autoSignCashier picks the cashier
 * before openHome. Results such as serverTime, installApk, isFaceSdk and isForceInstall stay in
 * public fields.
 */
package com.zaldarel.szpos.viewmodel.splash;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.zaldarel.mybatis.session.SqlSessionFactoryBuilder;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.core.impl.AndroidOrmConfiguration;
import com.zaldarel.szpos.core.impl.MyClassScaner;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.ClientUpdateVO;
import com.zaldarel.szpos.data.vo.HeartVO;
import com.zaldarel.szpos.orm.mapper.SyncTaskMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.sync.DataSyncService;
import com.zaldarel.szpos.services.update.UpdateRes;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.bus.SingleLiveEvent;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.AndroidBarCodeProcess;
import com.zaldarel.szpos.utils.FileTool;
import com.zaldarel.szpos.utils.anim.AnimTool;
import com.zaldarel.szpos.utils.collections.Lists;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashViewModel extends BaseViewModel {

    /**
     * Handle to the one-second ticker that advances serverTime; it is kept so that a restart or
     * stopSysTimerTask can dispose the earlier ticker first.
     */
    private Disposable sysTimerStartTask;
    public ObservableField<String> progressHint = new ObservableField<>("");
    public ObservableFloat alphaIcon = new ObservableFloat(0f);//logo透明度
    public ObservableFloat alphaSkip = new ObservableFloat(0f);//跳过透明度
    public ObservableField<String> netCheckMsg = new ObservableField<>();
    public ObservableField<String> configMsg = new ObservableField<>();
    public ObservableField<String> upgradeMsg = new ObservableField<>();
    /**
     * Set by checkUpdate only when a downloaded package passes the MD5 check; otherwise it keeps
     * its earlier value.
     */
    public File installApk = null;
    public boolean isFaceSdk = false;//是否是FaceSdk
    public boolean isForceInstall = false;//是否强制更新
    public ObservableInt downloadFileMax = new ObservableInt(0);
    public ObservableInt downloadFileProgress = new ObservableInt(0);
    public ObservableBoolean showDownloadProgress = new ObservableBoolean(false);
    public ObservableBoolean showRetryBtn = new ObservableBoolean(false);
    public ObservableLong skipCountdown = new ObservableLong(0L);
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Skipping jumps straight to transPage, the same event the countdown fires when it completes.
     */
    public BindingCommand skipClick = new BindingCommand(() -> uc.transPage.call());
    public BindingCommand installErrorClick = new BindingCommand(() -> {
        showRetryBtn.set(false);
    });

    /**
     * Server clock in milliseconds. syncConfig seeds it from the sync result, and while the local
     * clock is judged wrong, sysTimerStart adds 1000 to it once a second.
     */
    public long serverTime = 0L;

    public SplashViewModel(Application application) {
        super(application);
    }

    public void init(){
        // Clears the flags and cart data left over from the last run before any startup step reads
        // them.
        resetTemp();
    }

    /**
     * 第1步：检查本地数据库+同步配置
     */
    public void getConf() {
        // Any ticker left from an earlier attempt is stopped, so a retry starts from a fresh
        // server-time sync.
        stopSysTimerTask();
        configMsg.set(null);
        progressHint.set("正在启动");
        checkDbAndSync();//检查数据库
    }

    //启动系统时间
    private void sysTimerStart(){
        // Disposes any running ticker first, so two tickers never add 1000 each per second.
        stopSysTimerTask();
        // interval(0, 1 s) fires at once and then every second. Each tick moves serverTime ahead
        // by one second, so it tracks server time without reading the local clock. Errors are
        // ignored.
        sysTimerStartTask = Flowable.interval(0,1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(aLong -> {
                    serverTime += 1000;
                },throwable -> {
                });
        addSubscribe(sysTimerStartTask);
    }

    public void stopSysTimerTask(){
        stopTask(sysTimerStartTask);
    }

    //已更新完配置
    public void configUpdated(){
        // Marks the configuration as refreshed and signals the view. This is the success end of
        // the getConf chain.
        configMsg.set("已更新");
        uc.getConfigSuc.call();
    }

    //启动倒页
    public void startCountDown(){
        // Fades the skip control in from transparent to opaque.
        AnimTool.getIns().floatAnim(alphaSkip,0f,1f);
        progressHint.set("正在启动...");
        // The skip countdown shows the tick count negated (0 - aLong). When takeWhile ends the
        // stream, the completion callback fires transPage, which moves to the next page.
        Disposable disposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .takeWhile(aLong -> aLong < 0)
                .subscribe(aLong -> {
                    skipCountdown.set(0-aLong);
                }, throwable -> {
                }, () -> {
                    uc.transPage.call();
                });
        addSubscribe(disposable);
    }

    /**
     * 第2步：检查更新
     */
    public void checkUpdate(String faceSdkVersion){
        // Same as the two-argument form, with no delay before the check result is delivered.
        checkUpdate(faceSdkVersion,false);
    }
    public void checkUpdate(String faceSdkVersion,boolean isDelay) {
        // The flags and message are cleared first so that a "no update" result never keeps values
        // from an earlier match.
        isFaceSdk = false;
        isForceInstall = false;
        upgradeMsg.set(null);
        progressHint.set("正在检测更新");
        Disposable disposable = Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            // Saves the face SDK version passed in before scanning for packages.
            BaseApp.getInstance().saveFaceSdkVersion(faceSdkVersion);
            //是否有已下载好的客户端升级包
            UpdateRes<List<ClientUpdateVO>> updateRes = Services.getInstance().getClientUpdateService().getUpdateFile();
            if (updateRes != null && updateRes.isSuccess()
                    && updateRes.getData() != null) {
                List<ClientUpdateVO> clientUpdateVOList = updateRes.getData();
                if (Lists.isNotEmpty(clientUpdateVOList)) {
                    for (ClientUpdateVO vo : clientUpdateVOList) {
                        // Only version types "1" (client) and "4" (FaceSdk) count, and only the
                        // first file in each entry is checked.
                        if (vo != null && ("1".equals(vo.getVersionType()) || "4".equals(vo.getVersionType()))) {//客户端 ／ FaceSdk
                            List<ClientUpdateVO.File> files = vo.getFileList();
                            if (Lists.isNotEmpty(files)) {
                                ClientUpdateVO.File fObj = files.get(0);
                                if (fObj == null || TextUtils.isEmpty(fObj.getPath()))
                                    continue;
                                String versionName = vo.getVersion();
                                // The package is looked up locally as PATH_APK + version + ".apk".
                                // For example, version 2.3.1 maps to PATH_APK + "2.3.1.apk".
                                String path = APPConstance.PATH.PATH_APK + versionName + ".apk";
                                    File apk = new File(path);
                                    if (apk.exists()) {
                                        //检测md5
                                        String md5Text = fObj.getMd5();
                                        // A package with no MD5 on record is skipped, not trusted.
                                        // The hex comparison ignores case.
                                        if (!TextUtils.isEmpty(md5Text)){
                                            String fileMd5 = FileTool.getFileMD5ToString(apk);
                                            if (md5Text.equalsIgnoreCase(fileMd5)) {
                                                // The first entry that matches wins. It sets the
                                                // type and force flags, records the version name in
                                                // config prefs and stops the scan, so any later
                                                // entries are not looked at.
                                                isFaceSdk = "4".equals(vo.getVersionType());
                                                isForceInstall = "F".equalsIgnoreCase(vo.getUpdateInd());
                                                //符合条件
                                                SPUtils.getConfigInstance().put("downloaded_version_name",versionName);
                                                installApk = apk;
                                                //有更新
                                                emitter.onNext(true);
                                                emitter.onComplete();
                                                return;
                                            }
                                        }
                                    }
                            }
                        }
                    }
                }
            }
            //无更新
            emitter.onNext(false);
            emitter.onComplete();
        })
        .delay(isDelay?5L:0L,TimeUnit.SECONDS)
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .subscribe(aBoolean -> {
            if (aBoolean) {
                uc.install.call();//安装更新
            } else {
                // With no valid package the countdown starts, and the APK directory is emptied so
                // a partial or mismatched download is not looked at again.
                startCountDown();
                //清空升级包文件
                FileTool.deleteFilesInDir(APPConstance.PATH.PATH_APK);
            }
        }, throwable -> {
            logger.error("检查更新时发生异常", throwable);
            // If the check fails, the countdown still starts but downloaded files are left in
            // place.
            startCountDown();
        });
        addSubscribe(disposable);
    }

    /**
     * 初始化检查本地库
     */
    private void checkDbAndSync() {
        Disposable disposable = Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            progressHint.set("正在检查数据库");

            // The ORM scans the mapper package inside the installed APK's code path. The scanner,
            // barcode handler, SDK level and an open SQL session are stored on AppLife so that
            // later mapper and service calls can use them.
            AndroidOrmConfiguration configuration = new AndroidOrmConfiguration(getApplication());
            configuration.addMappers("com.zaldarel.szpos.orm.mapper", getApplication().getPackageCodePath());
            AppLife.getInstance().setScaner(new MyClassScaner(getApplication().getPackageCodePath()));
            AppLife.getInstance().setBarCodeProcess(new AndroidBarCodeProcess());
            AppLife.getInstance().setSdkVersion(Build.VERSION.SDK_INT);
            AppLife.getInstance().setSqlSession(new SqlSessionFactoryBuilder().build(configuration).openSession());
            logger.debug("初始化数据库启动时间：{}", MyDate.getElapsedRealtime());
            // The firstStart flag is cleared only after onCreate reports success, so a failed
            // creation is tried again on the next launch.
            if (SPUtils.getInstance().getBoolean("firstStart", true)) {
                boolean isOk = Services.getInstance().getDatabaseService().onCreate(BaseApp.getInstance().versionName(),null);
                if (isOk){
                    // Sync tasks are set to status Y on both paths. On later starts this is done
                    // before onUpgrade runs.
                    AppLife.getInstance().getMapper(SyncTaskMapper.class).updateStatusToY();
                    SPUtils.getInstance().put("firstStart", false);
                }
            } else {
                AppLife.getInstance().getMapper(SyncTaskMapper.class).updateStatusToY();
                Services.getInstance().getDatabaseService().onUpgrade(BaseApp.getInstance().versionName(),null);
            }
            logger.debug("初始化数据库结束时间：{}", MyDate.getElapsedRealtime());
            emitter.onSuccess(true);

        }).compose(RxUtils.schedulersTransformerSingle())
                .compose(RxUtils.exceptionTransformerSingle())
                .subscribe(aBoolean -> {
                    // The network check runs only after the database step succeeds. On error the
                    // chain stops with a message in configMsg.
                    netCheck();
                }, throwable -> {
                    logger.error("初始化检查数据库异常",throwable);
                    configMsg.set("初始化检查数据库异常");
                });
        addSubscribe(disposable);
    }

    /**
     * 检查网络
     */
    public void netCheck() {
        // The year must fall within 2024 to 2060. For example, a clock reset to 2000 fires
        // localTimeError before any network call.
        int year = MyDate.getCurrentYear();
        if (year < 2024 || year > 2060){
            progressHint.set("系统时间不准确，请校准");
            uc.localTimeError.call();
            return;
        }
        // A device that has not set configStatus skips the network and config steps and goes
        // straight to transPage.
        if (SPUtils.getInstance().getBoolean("configStatus")) {
            netCheckMsg.set(null);
            progressHint.set("正在检测网络");
            Observable<HeartVO> heartVOObservable = Observable.create(emitter -> {
                HeartVO heartVO = Services.getInstance().getDeviceService().heartBeat();
                // A null heartbeat is replaced with an empty HeartVO, so the subscriber always
                // gets an object and never a null.
                if (heartVO == null) {
                    heartVO = new HeartVO();
                }
                emitter.onNext(heartVO);
                emitter.onComplete();
            });
            Disposable disposable = heartVOObservable.compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(heartVO -> {
                        if (heartVO.isOk()) {
                            // Only posStatus "A" lets startup go on. Any other status is shown as
                            // is and fires deviceDisable.
                            if ("A".equals(heartVO.getPosStatus())) {
                                syncConfig();
                            } else {
                                netCheckMsg.set(heartVO.getPosStatus());
                                uc.deviceDisable.call();
                            }
                        } else {
                            netCheckMsg.set("网络连接异常");
                            uc.netCheckResult.call();
                        }
                    }, throwable -> {
                        // If the heartbeat throws, config sync is still tried rather than stopping
                        // startup.
                        syncConfig();
                    });
            addSubscribe(disposable);
        } else {
            progressHint.set("请激活设备");
            uc.transPage.call();
        }
    }

    //sync配置
    private void syncConfig() {
        Observable<Boolean> observable = Observable.create(emitter -> {
            // configStatus is checked again here because syncConfig is reached from the heartbeat
            // callbacks, not only straight from netCheck.
            if (SPUtils.getInstance().getBoolean("configStatus")) {
                progressHint.set("正在更新配置");
                // Pending sync tasks are incremented before the forced device-config sync
                // ("SYNC_DEV_CONF", true) runs.
                Services.getInstance().getSyncTaskService().batchIncrementTask();
                DataSyncService dataSyncService = Services.getInstance().getDataSyncService();
                DataSyncService.SyncResult sr = dataSyncService.doSync("SYNC_DEV_CONF", true, null);
                if (sr != null) {
                    boolean isTimeError = false;
                    if (sr.getServerTime() != null) {
                        serverTime = sr.getServerTime().getTime();
                        long localTime = System.currentTimeMillis();
                        // 时间不一样,超过10分钟.
                        isTimeError = Math.abs(serverTime - localTime) > 10 * 60 * 1000;
                    }
                    if (sr.isSuccess()) {
                        // A successful sync with a wrong clock starts the serverTime ticker and
                        // fires localTimeError instead of configUpdated. The stream then completes
                        // without emitting a value.
                        if (isTimeError) {//不同步系统时间
                            sysTimerStart();
                            progressHint.set("系统时间不准确，请校准");
                            uc.localTimeError.call();
                            emitter.onComplete();
                            return;
                        }
                        configUpdated();
                    } else {
                        configMsg.set(sr.getMsg());
                        uc.getConfigError.call();
                    }
                } else {
                    configMsg.set("更新配置失败");
                    uc.getConfigError.call();
                }
            } else {
                progressHint.set("请激活设备");
                uc.transPage.call();
            }
            // The emitted value is ignored by the subscriber. Only errors are acted on, and they
            // are reported as a config error.
            emitter.onNext(true);
            emitter.onComplete();
        });
        Disposable disposable = observable
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(total -> {
                }, throwable -> {
                    configMsg.set("更新配置出现异常");
                    uc.getConfigError.call();
                });
        addSubscribe(disposable);
        // Called right after subscribing, outside the stream's callbacks.
        BaseApp.getInstance().setBugReportInfo();
    }


    //自动登录收银员
    public void autoSignCashier() {
        // The device config key "devShCaherId" names a cashier to sign in automatically. If it is
        // empty, the self-help cashier is used without any lookup.
        final String autoSignId = getDevConfig().getConf("devShCaherId");
        if (TextUtils.isEmpty(autoSignId)) {
            openHomeWithCashier(AppLife.getInstance().getselfHelpCasherVO());
            return;
        }
        Disposable disposable = Observable.create(emitter -> {
                    CasherVO casherVO = Services.getInstance().getUserService().getCaherById(autoSignId);
                    emitter.onNext(casherVO);
                    emitter.onComplete();
                })
                .doOnSubscribe(disposable1 -> {
                    // A progress dialog is shown while the lookup runs. It is dismissed in both
                    // the success and error callbacks.
                    showDialog();
                })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(obj -> {
                    dismissDialog();
                    CasherVO casherVO = (CasherVO) obj;
                    // A result with no cashier code, or one that is not active, falls back to the
                    // self-help cashier by passing null.
                    if (TextUtils.isEmpty(casherVO.getCasherCode())) {
                        logger.warn("自动登录的自助机收银员错误:{}", autoSignId);
                        openHomeWithCashier(null);
                    } else {
                        if (casherVO.isActive()) {
                            openHomeWithCashier(casherVO);
                        } else {
                            openHomeWithCashier(null);
                            logger.warn("自动登录的自助机收银员状态异常:{},{}", autoSignId, casherVO.getMsg());
                        }
                    }
                }, throwable -> {
                    dismissDialog();
                    openHomeWithCashier(null);
                });
        addSubscribe(disposable);
    }

    //打开主页
    private void openHomeWithCashier(CasherVO casherVO) {
        // null means the self-help cashier. In every case a cashier is set on AppLife before
        // openHome fires.
        if (casherVO == null) {
            AppLife.getInstance().setCasherVO(AppLife.getInstance().getselfHelpCasherVO());
        } else {
            AppLife.getInstance().setCasherVO(casherVO);
        }
        uc.openHome.call();
    }

    //备份
    public void backDB(){//保存备份数据
        // The old backup is deleted before DB_PATH is copied over it. The result is only logged,
        // and errors are ignored.
        Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            String file = APPConstance.PATH.PATH_BACKUP_DB;
            FileTool.deleteFile(file);
            emitter.onSuccess(FileTool.copyFile(APPConstance.PATH.DB_PATH, file));
        }).compose(RxUtils.schedulersTransformerSingle())
                .compose(RxUtils.exceptionTransformerSingle())
                .subscribe(aBoolean -> {
                    logger.info("启动时导出数据库：{}", aBoolean?"成功":"失败");
                },throwable -> {
                });
    }

    //重置临时设置
    private void resetTemp(){
        // Clears the downloaded-version marker that checkUpdate writes, along with the new-version
        // flag and the audio notice switch.
        SPUtils.getConfigInstance().remove("GOT_NEW_VERSION");
        SPUtils.getConfigInstance().remove("downloaded_version_name");
        SPUtils.getInstance().remove("audio_notice_enable");//语音总开关
        AppLife.getInstance().setTrainMode(false);
        BaseApp.getInstance().cartSceneChanged(null);
        String orderNoLatestDeal = SPUtils.getSelfInstance().getString("orderNoLatestDeal");
        // Cart and order data are wiped only when the last session left training-mode data behind.
        // The wipe runs on the io scheduler.
        if (SPUtils.getCartInstance().getBoolean("tempDataForTrainMode")){
            Disposable disposable = Single.create((SingleOnSubscribe<Object>) emitter -> {
                        SPUtils.getCartInstance().remove("tempDataForTrainMode");
                        SPUtils.getCartInstance().remove("cartInfo");
                        SPUtils.getCartInstance().remove("paying");
                        SPUtils.getCartInstance().remove("refundListInfo");
                        SPUtils.getCartInstance().remove("refundRelationshipVO");
                        SPUtils.getCartInstance().remove("sellerInfo");
                        SPUtils.getCartInstance().remove("vipInfo");
                        SPUtils.getCartInstance().remove("refundType");
                        SPUtils.getOrderInstance().clear();
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(o -> {
                    }, throwable -> {
                    });
            addSubscribe(disposable);
        }
    }

    /**
     * One-shot events the view observes. Each one is fired by the startup step that decides the
     * outcome.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<Void> transPage = new SingleLiveEvent<>();//跳过倒页
        public SingleLiveEvent<Void> localTimeError = new SingleLiveEvent<>();//本地时间校准
        public SingleLiveEvent<Void> gotUpgrade = new SingleLiveEvent<>();//升级包通知
        /**
         * Typed as String, but checkUpdate fires it with no value.
         */
        public SingleLiveEvent<String> install = new SingleLiveEvent<>();//安装
        public SingleLiveEvent<Void> getConfigSuc = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> getConfigError = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> netCheckResult = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> deviceDisable = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> openHome = new SingleLiveEvent<>();
    }

}
