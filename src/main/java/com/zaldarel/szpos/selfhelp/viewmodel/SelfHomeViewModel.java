/*
 * Drives the self-service home screen. At construction it copies device settings into shared
 * preferences and observable flags, and it subscribes to bus messages for network status,
 * upgrades, tips, reprint closing and ad control. An ad loop rotates through devAdvList with
 * curAdPosition: getAdv refills the list, showAD filters it and shows one item, and autoNext or
 * error handlers schedule the next showAD call, falling back to default media when nothing is
 * valid. Hidden repeated taps on the screen corners and the reprint area raise exit, sync,
 * host-change and reprint requests through the UIChangeObservable events.
 */
package com.zaldarel.szpos.selfhelp.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.DevAdvVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.hardware.print.Printer;
import com.zaldarel.szpos.life.AppCons;
import com.zaldarel.szpos.orm.db.DevAdvDB;
import com.zaldarel.szpos.orm.mapper.DevAdvMapper;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.FileUtil;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.bus.SingleLiveEvent;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.FileTool;
import com.zaldarel.szpos.utils.FileUtils;
import com.zaldarel.szpos.utils.ReceiptTool;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.utils.time.DateTimes;
import com.zaldarel.szpos.vo.StatusVO;
import com.zaldarel.szpos.vo.TipVO;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @ Description: 自助首页
 */
public class SelfHomeViewModel extends BaseViewModel {
    /**
     * Rotation queue of ads. getAdv refills it, showAD prunes invalid entries in place, and stopAD
     * and the default-video path empty it, so the next showAD call triggers a fresh fetch.
     */
    public List<DevAdvVO> devAdvList;
    /**
     * Pending picture-advance or ad-expiry timer. It is reassigned on each schedule and cancelled
     * by stopTask in showAD, pauseAD, stopAD and the default-ad paths.
     */
    private Disposable adTimerTask;
    private Disposable adAutoNextTask;
    /**
     * Only ever holds its initial false here, so showDefVideoAd always takes the default-picture
     * branch.
     */
    private boolean adUseVideo = false;

    public ObservableField<String> storeName = new ObservableField<>();
    public ObservableField<String> versionName = new ObservableField<>();
    public UIChangeObservable uc = new UIChangeObservable();
    public ObservableField<String> scanCode = new ObservableField<>();
    public ObservableField<String> focusAdPath = new ObservableField<>();
    public ObservableBoolean adIsPic = new ObservableBoolean(false);
    public ObservableBoolean adLoading = new ObservableBoolean(false);
    public ObservableBoolean netConnected = new ObservableBoolean(true);
    public ObservableField<String> netTipMsg = new ObservableField<>();
    public ObservableBoolean reprintEnable = new ObservableBoolean(false);
    public ObservableBoolean reprintVisible = new ObservableBoolean(false);
    public ObservableBoolean showReprintView = new ObservableBoolean(false);
    public ObservableBoolean syncEntranceEnable = new ObservableBoolean(true);
    /**
     * Seeded from the persisted flag so the new-version marker survives a restart, not only the
     * in-session bus message.
     */
    public ObservableBoolean gotNewVersion = new ObservableBoolean(SPUtils.getConfigInstance().getBoolean("GOT_NEW_VERSION"));
    public ObservableField<String> cashierName = new ObservableField<>();
    public ObservableInt vipSignType = new ObservableInt(-1);

    public SelfHomeViewModel(Application application) {
        super(application);
        initConfig();
        initListener();
    }

    private void initListener() {
        // netTipMsg is cleared before anything else, so even an ignored success result removes any
        // old tip.
        Messenger.getDefault().register(this, "NET_CONNECT_CHECK_RESULT_FOR_SELF", StatusVO.class, statusVO -> {
            netTipMsg.set(null);
            if (statusVO != null) {
                //如果已经是网络连接状态了，不对状态刷新
                if (netConnected.get() && statusVO.isSuc()) return;
                netTipMsg.set(statusVO.getDesc());
                netConnected.set(statusVO.isSuc());
                //如果已经联通，不显示提示信息，自动重置
                if (netConnected.get()) {
                    // A recovered connection still shows its description briefly, and
                    // autoHideNetTip clears it three seconds later.
                    autoHideNetTip();
                }
            }
        });
        Messenger.getDefault().register(this, "GOT_NEW_UPGRADE", String.class, s -> {
            SPUtils.getConfigInstance().put("GOT_NEW_VERSION", true);
            gotNewVersion.set(true);
        });

        // Relays tips from other screens into this screen's tip display through the base
        // autoTipForView.
        Messenger.getDefault().register(this, "SHOW_SELF_TIP", TipVO.class, (vo) -> autoTipForView(vo.getMsg(), vo.getIco(), vo.isAutoDismiss()));
        Messenger.getDefault().register(this, "CLOSE_REPRINT_VIEW", () -> showReprintView.set(false));
        Messenger.getDefault().register(this, "SELF_AD_CONFIG_CHANGE", () -> getAdv());
        Messenger.getDefault().register(this, "SELF_STOP_AD", () -> stopAD());
        Messenger.getDefault().register(this, "SELF_PAUSE_AD", () -> pauseAD());
    }

    //自动隐藏错误通知
    private void autoHideNetTip() {
        // The message is cleared on both success and error, so the tip cannot get stuck when the
        // delay fails.
        addSubscribe(
                Single.just("delay").delay(3, TimeUnit.SECONDS)
                        .compose(RxUtils.schedulersTransformerSingle())
                        .compose(RxUtils.exceptionTransformerSingle())
                        .subscribe(d -> {
                            netTipMsg.set(null);
                        }, e -> {
                            netTipMsg.set(null);
                        })
        );
    }

    private void initConfig() {
        // The config reads run inside an Observable composed with the shared scheduler and error
        // transformers, and failures are only logged in the error consumer.
        addSubscribe(Observable.create(emitter -> {
            logger.debug("开始检查配置");
            //初始化配置
            DevConfVO devConfig = BaseApp.getInstance().getDevConfig();
            //补打单
            if (devConfig.isTrue("selfHelpReprint")) {
                //刷新可用的
                reprintEnable.set(true);
                //隐藏可见
                reprintVisible.set(devConfig.isTrue("selfHelpReprintVisible"));
            } else {
                // Reprint is visible only when it is also enabled, so turning the main switch off
                // hides it regardless of selfHelpReprintVisible.
                reprintEnable.set(false);
                reprintVisible.set(false);
            }
            //配置保存
            SPUtils selfInstance = SPUtils.getSelfInstance();
            //订单补打限制
            selfInstance.put("REPRINT_TIME_LIMIT", devConfig.getInt("reprintTimeLimit"));
            //取消订单
            selfInstance.put("CANCEL_ORDER_COUNTDOWN", devConfig.getInt("transCancelCountDown"));
            //机构信息
            selfInstance.put("INFO_ORG_CODE", AppLife.getInstance().getStoreInfo().getOrgCode());
            selfInstance.put("INFO_ORG_NAME", AppLife.getInstance().getStoreInfo().getOrgName());
            selfInstance.put("INFO_POS_NO", AppLife.getInstance().getPosNo());
            //完成订单页面自动返回时长
            selfInstance.put("DONE_ORDER_COUNTDOWN", devConfig.getInt("TransWaitingTime", 5));
            //错误订单声音提示
            selfInstance.put("SELF_NOISE_WHEN_ERR", devConfig.isTrue("selfHelpWarnSound"));
            //主页标题
            storeName.set(AppLife.getInstance().getStoreInfo().getOrgName() + "(" + AppLife.getInstance().getPosNo() + ")");
            //完成订单页面自动返回时长
            selfInstance.put("DONE_ORDER_COUNTDOWN", devConfig.getInt("TransWaitingTime", 5));
            //计量商品输入pluCode
            SPUtils.getConfigInstance().put("TYPE_WEIGHT_PLU_BY_CODE_ENABLE", devConfig.isTrue("weighingGoodsValueInputPluCode"));
            //自动识别已选商品码（微信支付宝）
            SPUtils.getConfigInstance().put("SCAN_PAY_CODE_IN_CART", devConfig.isTrue("scanSubmitPay"));
            //多个商品一个码
            APPConstance.qrMulBarcodeEnable = devConfig.isTrue("scanPluAggregationCode");
            //不显示自助vip条
            if (SPUtils.getConfigInstance().getBoolean("IS_SHUDAO_APP")) {
                // HIDE_VIP_BAR is written only for the IS_SHUDAO_APP build, and any value stored
                // earlier stays unchanged otherwise.
                boolean hideLogin = !isConfTrue("showVipLogin");
                SPUtils.getConfigInstance().put("HIDE_VIP_BAR", hideLogin);
            }
            //vip登录类型
            vipSignType.set(getDevConfig().getInt("loginVipMode", 1));
            // Self-service cashier permissions are loaded only when a cashier id is configured,
            // and otherwise AppCons.selfCashierPerms keeps its previous value.
            String cashierId = devConfig.getConf("shCaherId");
            if (!TextUtils.isEmpty(cashierId)) {
                AppCons.selfCashierPerms = Services.getInstance().getUserService().getPermitByCasherId(cashierId);
            }
            //小票模板大小
            ReceiptTool.savePrtTmpSize();
            emitter.onComplete();
        })
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(r -> {
                }, e -> {
                    logger.error("自助机首页获取配置异常", e);
                }));
    }

    public void getAdv() {
        logger.debug("开始获取广告...");
        addSubscribe(
                Observable.<List<DevAdvVO>>create(emitter -> {
                    // A null service result becomes an empty list, so the subscriber only has to
                    // handle empty or filled.
                    List<DevAdvVO> devAdvList = Services.getInstance().getDeviceService().getDevAdvList();
                    emitter.onNext(devAdvList == null ? Lists.newEmptyList() : devAdvList);
                    emitter.onComplete();
                }).compose(RxUtils.exceptionTransformer())
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(devAdvs -> {
                            // With no ads configured the default media is shown, and the old
                            // devAdvList is left for showDefVideoAd or stopAD to clear.
                            if (devAdvs.isEmpty()) {
                                //放默认视频广告
                                showDefVideoAd();
                            } else {
                                // stopAD resets curAdPosition to 0 and shows the default picture
                                // before the list is refilled, so a new set always starts at its
                                // first item.
                                stopAD();
                                if (devAdvList == null) {
                                    devAdvList = new ArrayList<>();
                                }
                                devAdvList.clear();
                                devAdvList.addAll(devAdvs);
                                showAD();
                            }
                        }, e -> {
                            // On a fetch error the queue is stopped and the default media shown,
                            // so the screen is not left on a stale ad.
                            logger.info("首页展示广告异常：{}", e.getLocalizedMessage());
                            stopAD();
                            //异常时放默认视频广告
                            showDefVideoAd();
                        })
        );
    }


    /**
     * Removes ads whose validity ended before today (date formatted yyyy-MM-dd): it deletes the
     * media file under locatPath when that is not blank, otherwise under rootPath, and then
     * deletes the row by advId. Any exception ends the loop without logging, leaving later entries
     * in place.
     */
    private void delExpAdFile() {
        try {
            DevAdvMapper devAdDao = AppLife.getInstance().getMapper(DevAdvMapper.class);
            String date = DateTimes.String.from(DateTimes.Date.now(), "yyyy-MM-dd");
            List<DevAdvDB> pastDueList = devAdDao.getPastDueList(date);
            if (Lists.isNotEmpty(pastDueList)) {
                for (DevAdvDB db : pastDueList) {
                    String locatPath = AppLife.getInstance().getLocatPath();
                    String rootPath = AppLife.getInstance().getRootPath();
                    String filePath = StrKit.isNotBlank(locatPath) ? locatPath + db.getMediaPath() : rootPath + db.getMediaPath();
                    FileUtils.del(new File(filePath));
                    devAdDao.deleteById(db.getAdvId());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows one ad and advances curAdPosition. When the list is empty it fetches instead, and
     * getAdv calls back into showAD once ads arrive.
     */
    public void showAD() {
        logger.debug("showAD...");
        adLoading.set(false);
        // Cancels any pending advance so two timers cannot both call showAD.
        stopTask(adTimerTask);
        if (devAdvList == null || devAdvList.isEmpty()) getAdv();
        else {
            Date now = new Date();
            //剔除无效的并判断
            Iterator<DevAdvVO> iterator = devAdvList.iterator();
            while (iterator.hasNext()) {
                DevAdvVO next = iterator.next();
                // Drops null items, items without a media path, pictures whose showTime is null or
                // 0, and items of time type "c" whose start date is missing or in the future or
                // whose end date has passed.
                if (next == null || TextUtils.isEmpty(next.getMediaPath())
                        || (adItemIsPic(next) && (next.getShowTime() == null || next.getShowTime() == 0))
                        || ("c".equalsIgnoreCase(next.getTimeType())
                        && (next.getStartDate() == null || next.getStartDate().after(now) || (next.getEndDate() != null && next.getEndDate().before(now))))) {
                    iterator.remove();
                }
            }
            //判断是否有效
            adVideoSingleOne = devAdvList.size() == 1;
            if (devAdvList.isEmpty()) {
                //放默认视频广告
                showDefVideoAd();
            } else {
                // Wraps the index after pruning as well as at the end of the list. For example, a
                // size of 2 with curAdPosition 3 restarts at item 0, and curAdPosition becomes 1.
                if (curAdPosition >= devAdvList.size()) {
                    curAdPosition = 0;
                } else if (curAdPosition < 0) {
                    curAdPosition = 0;
                }
                try {
                    DevAdvVO adv = devAdvList.get(curAdPosition);
                    // Incremented before the file loads, so a load error that calls showAD moves
                    // on to the next item instead of retrying the same one.
                    curAdPosition++;
                    addSubscribe(
                            Observable.<File>create(emitter -> emitter.onNext(FileUtils.getPosFile(adv.getMediaPath())))
                                    .compose(RxUtils.schedulersTransformer())
                                    .compose(RxUtils.exceptionTransformer())
                                    .subscribe(file -> {
                                // adIsPic is set before autoNext, which reads it to choose between
                                // the picture timer and the video branch.
                                adIsPic.set(adItemIsPic(adv));
                                focusAdPath.set(file.getAbsolutePath());
                                logger.debug("展示广告:{}", focusAdPath.get());
                                autoNext(adv);
                            }, ex -> {
                                logger.error("下载广告文件时异常", ex);
                                showAD();
                            })
                    );
                } catch (Exception e) {
                    showDefVideoAd();
                }
            }
        }
    }

    //是否只有一条广告
    public boolean adVideoSingleOne;
    public int playTimes = 1;

    /**
     * Pictures get a timer that calls showAD after showTime seconds. For videos showTime is a play
     * count and no advance timer is set here. The only timer for a video is the expiry timer,
     * armed when it is the single ad and has an end date.
     */
    private void autoNext(DevAdvVO adv) {
        try {
            Integer showTime = adv.getShowTime();
            if (showTime != null) {
                if (adIsPic.get()) {
                    logger.debug("图片广告{}秒", showTime);
                    // This Single has no scheduler transformer, so showAD runs on the delay's
                    // scheduler rather than through RxUtils like the other chains.
                    addSubscribe(
                            adTimerTask = Single.just(1)
                                    .delay(showTime, TimeUnit.SECONDS)
                                    .subscribe(o -> showAD())
                    );
                } else {
                    // showTime 3 gives playTimes 2: the first play is counted at once, leaving the
                    // remaining repeats.
                    playTimes = showTime;
                    logger.debug("展示视频广告:{}次", playTimes);
                    //递减
                    playTimes--;

                    if (adVideoSingleOne && adv.getEndDate() != null) {
                        // Milliseconds until the end date. For example, an end date 90 seconds
                        // away logs 90 and fetches the ads again once it passes, and a past end
                        // date arms no timer.
                        long delay = adv.getEndDate().getTime() - System.currentTimeMillis();
                        logger.debug("广告有效期{},剩余时间{}s", MyDate.datetimeToString(adv.getEndDate()), delay / 1000);

                        if (delay > 0) {
                            addSubscribe(
                                    adTimerTask = Single.just(1)
                                            .delay(delay, TimeUnit.MILLISECONDS)
                                            .compose(RxUtils.schedulersTransformerSingle())
                                            .compose(RxUtils.exceptionTransformerSingle())
                                            .subscribe(o -> {
                                                logger.debug("广告有效期已到");
                                                getAdv();
                                            })
                            );
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while scheduling falls back to default media rather than leaving the
            // rotation stalled.
            showDefVideoAd();
        }
    }

    //使用广告默认视频资源
    private void showDefVideoAd() {
        if (adUseVideo) {
            try {
                Single.create(emitter -> {
                    String path = null;
                    try {
                        // The asset name follows the screen orientation, and the file is copied
                        // out of the assets only when it does not yet exist, so later calls reuse
                        // it.
                        String fileName = BaseApp.getInstance().isPort() ? "video_self_def_port.mov" : "video_self_def_land.mov";
                        String filePath = APPConstance.PATH.PATH_VIDEO + fileName;
                        File videoFile = new File(filePath);
                        if (!videoFile.exists()) {
                            FileUtil.copyFromAssets(
                                    BaseApp.getInstance().getApplicationContext().getAssets(),
                                    fileName,
                                    filePath,
                                    true
                            );
                        }
                        path = videoFile.getAbsolutePath();
                    } catch (Exception e) {
                        logger.error("自助机视频引导文件，释放失败", e);
                    }
                    // A copy failure still completes with a null path, so the success consumer
                    // clears the queue either way.
                    focusAdPath.set(path);
                    adIsPic.set(false);
                    logger.debug("展示默认视频广告:{}", path);
                    emitter.onSuccess(true);
                })
                        .compose(RxUtils.schedulersTransformerSingle())
                        .compose(RxUtils.exceptionTransformerSingle())
                        .subscribe(o -> {
                            stopTask(adTimerTask);
                            // The list is emptied and marked single, so the next showAD call
                            // fetches ads again instead of rotating stale ones.
                            adVideoSingleOne = true;
                            if (devAdvList == null) devAdvList = new ArrayList<>();
                            devAdvList.clear();
                        }, e -> {
                            logger.error("处理默认视频广告异常", e);
                        });
            } catch (Exception e) {
                // An exception while building or subscribing the chain falls back to the picture
                // default.
                showDefPicAd();
            }
        } else {
            showDefPicAd();
        }
    }

    private void showDefPicAd() {
        logger.debug("展示默认图片广告");
        adIsPic.set(true);
        // ObservableField notifies only when the reference changes, and equal literals share one
        // reference. Setting null first makes the switch to "" notify even when the field already
        // held "".
        focusAdPath.set(null);
        focusAdPath.set("");
        stopTask(adTimerTask);
    }

    /**
     * A null item or any media type other than "p" (case-insensitive) counts as video.
     */
    public boolean adItemIsPic(DevAdvVO advVO) {
        return advVO != null && "p".equalsIgnoreCase(advVO.getMediaType());
    }

    public void pauseAD() {
        // Only the timer is cancelled. The list and position are kept, so the next showAD resumes
        // from the next item.
        stopTask(adTimerTask);
    }

    /**
     * Full reset: the queue is emptied, the position is set to 0 and the default picture is shown,
     * so the next showAD fetches ads again.
     */
    public void stopAD() {
        logger.debug("开始停止广告...");
        stopTask(adTimerTask);
        if (devAdvList != null) devAdvList.clear();
        curAdPosition = 0;
        showDefPicAd();
    }

    /********** 广告队列处理 ***********/
    public void autoNextAdIfErr() {
        // Cancels any earlier retry first, so repeated failures leave only one pending switch.
        autoNextAdAbort();
        // After 10 seconds showAD moves to the next item, since the index already advanced when
        // the failing ad was shown.
        addSubscribe(
                adAutoNextTask = Single.just(1).delay(10, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            logger.debug("播放失败，自动切换下一条...");
                            showAD();
                        })
        );
    }

    public void autoNextAdAbort() {
        // Cancels the pending 10-second retry, so a successful play stops the switch to the next
        // ad.
        stopTask(adAutoNextTask);
    }

    //记录最新展示广告的位置
    private int curAdPosition = 0;

    /********* 普通定义业务处理 *********/
    public BindingCommand<Void> signClick = new BindingCommand<>(() -> uc.signClick.call());
    public BindingCommand<Void> startClick = new BindingCommand<>(() -> uc.startClick.call());

    private int leftTopClickTimes = 0;
    private int leftBtmClickTimes = 0;
    private int rightTopClickTimes = 0;
    private int rightBtmClickTimes = 0;
    /**
     * Shared by all four corners, so a tap on any corner keeps the 5-second window open for the
     * others, while each corner keeps its own count.
     */
    private long areaLastTime = 0;
    private int reprintClickTimes = 0;
    private long reprintLastTime = 0;

    //提示状态相关点击
    public BindingCommand<Void> reprintClick = new BindingCommand<>(() -> {
        // Does nothing unless reprint was enabled by initConfig.
        if (!reprintEnable.get()) return;
        if (reprintVisible.get()) {
            showReprintView.set(true);
        } else {
            // In hidden mode the view opens on the fifth tap when each tap comes within 3 seconds
            // of the previous one. Taps one to four raise the count to 4, the fifth sees 4 > 3 and
            // opens it, and a gap over 3 seconds restarts at 1.
            if (System.currentTimeMillis() - reprintLastTime > 3000) {
                reprintClickTimes = 0;
            } else if (reprintClickTimes > 3) {
                reprintClickTimes = 0;
                showReprintView.set(true);
                return;
            }
            reprintLastTime = System.currentTimeMillis();
            reprintClickTimes++;
        }
    });
    //关闭
    public BindingCommand<Void> areaLeftTopClick = new BindingCommand<>(() -> {
        // Taps at most 5 seconds apart open the exit prompt on the seventh: the first resets the
        // count and makes it 1, taps two to six raise it to 6, and the seventh sees 6 > 5 and
        // fires.
        if (System.currentTimeMillis() - areaLastTime > 5000) {
            leftTopClickTimes = 0;
        } else if (leftTopClickTimes > 5) {
            leftTopClickTimes = 0;
            uc.askExit.call();
            return;
        }
        areaLastTime = System.currentTimeMillis();
        leftTopClickTimes++;
    });
    public BindingCommand<Void> areaRightTopClick = new BindingCommand<>(() -> {
        if (System.currentTimeMillis() - areaLastTime > 5000) {
            rightTopClickTimes = 0;
        } else if (rightTopClickTimes > 5) {
            // 隐藏同步任务入口
            syncEntranceEnable.set(false);
            rightTopClickTimes = 0;
            uc.showSyncDialog.call();
            return;
        }
        areaLastTime = System.currentTimeMillis();
        rightTopClickTimes++;
    });
    public BindingCommand<Void> areaLeftBtmClick = new BindingCommand<>(() -> {
        if (System.currentTimeMillis() - areaLastTime > 5000) {
            leftBtmClickTimes = 0;
        } else if (leftBtmClickTimes > 5) {
            leftBtmClickTimes = 0;
            // Same seven-tap rule as the other corners, here requesting the sign-out prompt.
            uc.askSignOutExit.call();
            return;
        }
        areaLastTime = System.currentTimeMillis();
        leftBtmClickTimes++;
    });
    public BindingCommand<Void> areaRightBtmClick = new BindingCommand<>(() -> {
        if (System.currentTimeMillis() - areaLastTime > 5000) {
            rightBtmClickTimes = 0;
        } else if (rightBtmClickTimes > 5) {
            rightBtmClickTimes = 0;
            // Same seven-tap rule, here requesting the host-change prompt.
            uc.askHostChange.call();
            return;
        }
        areaLastTime = System.currentTimeMillis();
        rightBtmClickTimes++;
    });
    public BindingCommand<Void> netTipClick = new BindingCommand<>(() -> {
        // Clears the tip and asks for a fresh network check, whose result comes back through
        // NET_CONNECT_CHECK_RESULT_FOR_SELF.
        netTipMsg.set(null);
        Messenger.getDefault().sendNoMsg("NET_CONNECT_CHECK");
    });

    public BindingCommand<Void> testClick = new BindingCommand<>(() -> {
        //导出数据库
        Single.<Boolean>create(emitter -> {
            // Copies the database file to the export path, deleting the old copy first, and
            // reports success or failure through the tip display. Errors are ignored in the error
            // consumer.
            String from = APPConstance.PATH.DB_PATH;
            String to = APPConstance.PATH.PATH_SAVE_DB;
            FileTool.deleteFile(to);
            boolean rst = FileTool.copyFile(from, to);
            emitter.onSuccess(rst);
        })
                .compose(RxUtils.schedulersTransformerSingle())
                .compose(RxUtils.exceptionTransformerSingle())
                .subscribe(isSuc -> {
                    autoTipForView(isSuc ? "数据库已经导出" : "导出失败", isSuc ? APPConstance.NoticeIcon.SUC : APPConstance.NoticeIcon.ERR);
                    logger.info("启动时导出数据库：{}", isSuc ? "成功" : "失败");
                }, e -> {
                });
    });

    //非business初始化的数据在此刷新
    @Override
    public void onConfigChanged() {
        super.onConfigChanged();
        // Re-reads every value that initConfig stores, so changed device settings take effect on
        // this screen.
        initConfig();
    }

    @Override
    public void onResume() {
        super.onResume();
        CasherVO casherVO = AppLife.getInstance().getCasherVO();
        // A missing cashier shows as an empty name rather than null.
        cashierName.set(casherVO == null ? "" : casherVO.getCashierCodeName());
    }

    /**
     * One-shot events that the view observes. Commands and the hidden gestures call them to
     * request dialogs or navigation.
     */
    public class UIChangeObservable {
        public SingleLiveEvent signClick = new SingleLiveEvent<>();
        public SingleLiveEvent startClick = new SingleLiveEvent<>();
        public SingleLiveEvent reprintClick = new SingleLiveEvent<>();
        public SingleLiveEvent askExit = new SingleLiveEvent<>();
        public SingleLiveEvent askHostChange = new SingleLiveEvent<>();
        public SingleLiveEvent askSignOutExit = new SingleLiveEvent<>();
        public SingleLiveEvent showSyncDialog = new SingleLiveEvent<>();
    }

    //重新连接打印机
    public void reconPrinter() {
        // Runs the printer's initial call on the io scheduler, keeping it off the caller's thread.
        addSubscribe(Single.just(1).subscribeOn(Schedulers.io())
                .subscribe(o -> Printer.getPrinter().initial())
        );
    }
}
