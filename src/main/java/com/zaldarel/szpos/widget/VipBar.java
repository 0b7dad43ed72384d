/*
 * A member (VIP) bar view for the point-of-sale screen that signs a member in and out and shows
 * who is signed in. Member data comes in through the bar's own click command and through Messenger
 * topics: mini-app messages, auto-sign-in codes, face-scan results, payment state and trade
 * cancellation. Each of these feeds signIn, faceSignIn or faceSignUp, which query CrmService off
 * the calling flow. Their results go through onSignResult into notifyVip. notifyVip is the single
 * place that changes vipInfo, and its change callback rebuilds the visibility info and level text.
 * The mode flags pick between the cashier, self-service, PDA and customer-display behaviour.
 */
package com.zaldarel.szpos.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import com.alibaba.fastjson.JSONObject;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.data.crmvo.VipLevelVO;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.dialog.VipCardListDialog;
import com.zaldarel.szpos.dialog.VipSignDialog;
import com.zaldarel.szpos.dialog.VipSignOutDialog;
import com.zaldarel.szpos.secdisplay.BaseMsgParser;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.CrmService;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.AppTool;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.MiniAppCons;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.Utils;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ViewVipBarBinding;
import com.zaldarel.szpos.tool.net.ExceptionHandle;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.vo.FaceScanResult;
import com.zaldarel.szpos.vo.VipInfoVisibleVO;
import com.zaldarel.szpos.vo.miniapp.s2m.MsgCallback;
import com.zaldarel.szpos.vo.miniapp.s2m.MsgFactory;
import com.zaldarel.szpos.vo.miniapp.s2m.VipRegisterCmd;
import com.zaldarel.szpos.vo.miniapp.s2m.VipSignCmd;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Compound view whose layout binding points back at this instance, so the layout reads the public
 * observable fields and commands directly.
 */
public class VipBar extends BaseView {

    private static final String TAG = "VipBar";
    private ViewVipBarBinding binding;
    private Logger logger = LoggerFactory.getLogger(TAG);

    /**
     * Tells the layout which member details to show; it is rebuilt whenever vipInfo changes or is
     * null, and its visibility can also be toggled in place.
     */
    public ObservableField<VipInfoVisibleVO> userVisibleInfo = new ObservableField<>(new VipInfoVisibleVO());

    /**
     * True while a payment is running (set from the PAYING topic); blocks sign-in from the button
     * and every sign-out path.
     */
    public ObservableBoolean checking = new ObservableBoolean(false);
    public ObservableBoolean faceSign = new ObservableBoolean(false);
    public ObservableBoolean uniMode = new ObservableBoolean(true);
    public ObservableBoolean selfMode = new ObservableBoolean(false);
    /**
     * When true, a sign-in that finds no member leaves the current member in place instead of
     * signing out; initConfig sets it from the loginVipMode device setting.
     */
    public ObservableBoolean vipForce = new ObservableBoolean(false);
    public ObservableBoolean pdaMode = new ObservableBoolean(false);
    public ObservableBoolean cusDisplayMode = new ObservableBoolean(false);
    public ObservableBoolean showExitBtn = new ObservableBoolean(true);
    public ObservableBoolean showCusInfo = new ObservableBoolean(false);
    /**
     * The signed-in member, or null when nobody is signed in; only notifyVip assigns it.
     */
    public ObservableField<VipVO> vipInfo = new ObservableField<>();
    public ObservableField<String> levelStr = new ObservableField<>();
    private VipCardListDialog vipListDialog;
    private VipSignDialog vipSignDialog;
    /**
     * Auth card handed to the sign-up and edit-profile dialogs by showSignUp; set through
     * setAuthCard.
     */
    private AuthCardVO focusAuthCard;
    /**
     * Sign-in button handler, also reused by the VIP_SIGN_IN topic: it opens sign-in when nobody
     * is signed in and asks about sign-out when someone is.
     */
    public BindingCommand signInOnClickCommand = new BindingCommand<>(() -> {
        logger.info("点击登录");
        // Because && binds tighter than ||, this passes when the bar is neither in self mode nor
        // on a PDA, or whenever a member is already signed in. Otherwise the request is passed on
        // as SELF_SHOW_SIGN_IN.
        if (!selfMode.get() && !BaseApp.getInstance().isPda() || vipInfo.get() != null) {
            if (checking.get()) {
                logger.info("结算中，不能登录");
                return;
            }
            if (vipInfo.get() == null) {
                // With automatic face sign-in enabled (and not on the customer display), the
                // mini-app face flow is triggered first; the view or dialog below is still shown
                // alongside it.
                if (APPConstance.faceSignAuto && !APPConstance.isCusDisplay) {
                    Messenger.getDefault().sendNoMsg("VIP_FACE_SIGN_IN_BY_MINIAPP");
                }
                // useViewNotDialog swaps the dialog for an embedded sign-in view shown by whoever
                // listens to VIP_SIGN_IN_VIEW_SHOW.
                if (this.useViewNotDialog) {
                    Messenger.getDefault().sendNoMsg("VIP_SIGN_IN_VIEW_SHOW");
                } else {
                    // Any earlier sign-in dialog is closed before a new one replaces the field, so
                    // at most one stays open.
                    dismissDialogList(vipSignDialog);
                    vipSignDialog = new VipSignDialog(Utils.getBaseActivity(), true, selfMode.get(), new VipSignDialog.OnConfirmListener() {
                        @Override
                        public void doConfirm(VipSignDialog dialog, VipVO vip, boolean scanCard) {
                            dialog.dismiss();
                            // The scan flag is copied only when the member isn't already marked as
                            // swiping, so an existing true value is never cleared.
                            if (vip != null && !vip.isSwipingCard()) {
                                vip.setSwipingCard(scanCard);
                            }
                            logger.info("会员栏：选择会员");
                            notifyVip(vip);
                            // notifyVip applies the member locally, and the extra message tells
                            // the order side which member was chosen, on the self-service topic
                            // when in self mode.
                            Messenger.getDefault().send(vip, selfMode.get() ? "SELF_VIP_SELECTED" : "VIP_SELECTED");
                        }
                    });
                    vipSignDialog.show();
                }
            } else {
                askSignOut();// 点击隐藏会员信息，弹窗（是否退出会员？）
            }
        } else {
            Messenger.getDefault().sendNoMsg("SELF_SHOW_SIGN_IN");
        }
    });

    /**
     * Separate sign-out command for the layout; goes through the same confirmation path as tapping
     * a signed-in bar.
     */
    public BindingCommand askSignOutOnClickCommand = new BindingCommand<>(() -> askSignOut());

    // --------动画
    public ObservableFloat signInBtnAlpha = new ObservableFloat(1.0f);
    /**
     * Together with signInBtnAlpha this drives the cross-fade in colorfulNotice; the two values
     * always move in opposite directions.
     */
    public ObservableFloat vipInfoAlpha = new ObservableFloat(1.0f);
    /**
     * Holds the running cross-fade subscription so the next colorfulNotice can stop it before
     * starting another.
     */
    private Disposable subscribe;
    public boolean useViewNotDialog;
    /**
     * Cached from the memberRegisterInput setting; when false the sign-up dialog is forced into
     * swipe mode.
     */
    private boolean signUpCanInput;

    public void setUseViewNotDialog(boolean useViewNotDialog) {
        this.useViewNotDialog = useViewNotDialog;
    }

    public VipBar(Context context) {
        this(context, null);
    }

    public VipBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        init(context);
    }

    public void init(Context context){
        // The guard keeps a second init call from inflating and adding the layout twice or
        // registering the listeners again.
        if (binding != null )return;
        binding = ViewVipBarBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        binding.setVipBar(this);
        initListener();
        initConfig();
    }

    private void initListener() {
        // Mini-app messages are parsed by MsgFactory; an unknown message gives a null parser and
        // is ignored.
        Messenger.getDefault().register(this, MiniAppCons.TOKEN_GOT_MINI_APP_MSG, String.class, data -> {
            // 收到小程序消息
            if (TextUtils.isEmpty(data)) {
                return;
            }
            Log.d(TAG, "会员控件收到小程序消息" );
            // 接收小程序消息
            MsgFactory msgFactory = new MsgFactory();
            BaseMsgParser parser = msgFactory.parse(data);
            if (parser != null) {
                parser.parse(new MsgCallback() {

                    @Override
                    public void doSignIn(VipSignCmd cmd) {
                        Log.d(TAG, "小程序请求登录会员：" + GsonUtil.toStr(cmd));
                        // A command that carries a member code uses the code lookup. Otherwise it
                        // is treated as a face sign-in, with userId passed as the Alipay id and
                        // openId as the WeChat id. Neither path auto-selects, so a list dialog is
                        // shown.
                        if (cmd.getVipCode() != null) {
                            signIn(cmd.getVipCode(), false);
                        } else {
                            faceSignIn(cmd.getChannel(), cmd.getUserId(), cmd.getOpenId(), false);
                        }
                    }

                    @Override
                    public void doSignUp(VipRegisterCmd cmd) {
                        Log.d(TAG, "刷脸注册会员：" + GsonUtil.toStr(cmd));
                        faceSignUp(cmd.getChannel(), cmd.getResult(), cmd.getUserInfo());
                    }
                });
            }
        });
        // Codes from this topic are signed in with autoSelect true, so the first matching member
        // is applied without a list dialog.
        Messenger.getDefault().register(this, "VIP_SIGN_IN_AUTO", String.class, code -> {
            if (TextUtils.isEmpty(code)) {
                return;
            }
            signIn(code, true);
        });

        Messenger.getDefault().register(this, "VIP_SIGN_IN", () -> signInOnClickCommand.execute());

        Messenger.getDefault().register(this, "VIP_SIGN_EDIT", () -> {
            showSignUp(true);
        });

        Messenger.getDefault().register(this, "VIP_SIGN_UP", () -> {
            showSignUp(false);
        });

        // The boolean sent with PAYING becomes the checking flag; the lambda parameter shadows the
        // field, hence this.checking.
        Messenger.getDefault().register(this, "PAYING", Boolean.class, checking -> {
            this.checking.set(checking);
        });

        // Sign-out requests from outside are acted on only in self mode; in the other modes
        // sign-out goes through askSignOut's dialogs.
        Messenger.getDefault().register(this, "DO_VIP_SIGN_OUT", () -> {
            if (selfMode.get()) {
                signOut();
            }
        });

        // A successful face scan signs in with autoSelect true. A failed one shows its message
        // only when showReason is set, and a null result is dropped.
        Messenger.getDefault().register(this, "FACE_SIGN", FaceScanResult.class, faceScanResult -> {
            if (faceScanResult == null) {
                return;
            }
            if (faceScanResult.isSuccess) {
                faceSignIn(faceScanResult.channel, faceScanResult.getUidAli(), faceScanResult.getUidWx(), true);
            } else {
                if (faceScanResult.showReason) {
                    showTip(faceScanResult.msg);
                }
            }
        });

        // Runs on every change of vipInfo, including the forced notifyChange in notifyVip, and
        // rebuilds the visibility info and the level label.
        vipInfo.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (vipInfo == null || vipInfo.get() == null) {
                    setVisibleItem(true);
                } else {
                    setVisibleItem();
                    VipVO vipVO = vipInfo.get();
                    // Plus members show their plus level names joined by a full-width comma with
                    // the base level in brackets. For example, plus levels A and B with base level
                    // C give "A，B(C)"; with no plus levels the label is "(C)".
                    if (vipVO.isPlusVip()) {
                        StringBuilder sb = new StringBuilder();
                        List<VipLevelVO> plus = vipVO.getPlusLevelList();
                        if (Lists.isNotEmpty(plus)) {
                            for (VipLevelVO p : plus) {
                                if (p != null) {
                                    sb.append(p.getVipLevelName()).append("，");
                                }
                            }
                        }

                        String sbStr = sb.toString();
                        // The loop leaves a trailing comma after the last name; it is cut before
                        // the base level is appended.
                        if (sbStr.endsWith("，")) {
                            sbStr = sbStr.substring(0, sbStr.length() - 1);
                        }

                        sb = new StringBuilder(sbStr);
                        sb.append("(").append(vipVO.getVipLevelName())
                                .append(")");
                        levelStr.set(sb.toString());
                    } else {
                        levelStr.set(vipVO.getVipLevelName());
                    }
                }
            }
        });
        // Switching self mode changes which config applies, so the device settings are read again.
        selfMode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                initConfig();
            }
        });
        // Leaving the self-service focus returns the bar to non-self behaviour and drops the
        // forced-member rule.
        Messenger.getDefault().register(this, "SELF_MAIN_SCREEN_FOCUS_ENABLE", () -> {
            selfMode.set(false);
            vipForce.set(false);
        });

        // A cancelled trade signs the member out through the normal notifyVip path, which also
        // logs and broadcasts VIP_SIGN_OUT.
        Messenger.getDefault().register(this, "TRADE_CANCELED", () -> {
            logger.debug("会员栏：取消交易");
            notifyVip(null);
        });
    }

    public void signIn(String code, boolean autoSelect) {
        signIn(code, autoSelect, false);
    }
    /**
     * 会员登录
     */
    public void signIn(String code, boolean autoSelect, boolean useLocal) {
        // Codes are checked before any service call: an empty code or one shorter than four
        // characters (for example "123") only closes the loading dialog and shows a tip.
        if (TextUtils.isEmpty(code)) {
            dismissDialog();
            showTip(getStr(R.string.tip_vip_sign_unknown_ac));
            return;
        }
        if (code.length() < 4) {
            dismissDialog();
            showTip(getStr(R.string.tip_vip_sign_less_4));
            return;
        }
        try {
            if (Services.getInstance().getCrmService() == null) {
                dismissDialog();
                showTip(getStr(R.string.tip_vip_system_unknown_sign_in));
                return;
            }
        } catch (Exception e) {
            logger.error("获取CrmService异常", e);
        }
        showDialog(getStr(R.string.tip_vip_sign_in_progress));

        // The lookup runs inside Observable.create. A null CrmRes becomes an error, and anything
        // thrown by the service reaches the error handler below. After 20 seconds the timeout
        // switches to a fallback that closes the loading dialog, shows a timeout tip and
        // completes, so neither handler runs.
        Disposable subscribe = io.reactivex.rxjava3.core.Observable
                .create(new ObservableOnSubscribe<CrmRes<List<VipVO>>>() {
                    @Override
                    public void subscribe(ObservableEmitter<CrmRes<List<VipVO>>> emitter) throws Throwable {
                        CrmService crmService = Services.getInstance().getCrmService();
                        CrmRes<List<VipVO>> result;
                        // A card swipe returns one member, so it is wrapped in a one-element list;
                        // that way both paths hand the same list-shaped result to onSignResult.
                        if (useLocal) {
                            // 刷卡登录
                            CrmRes<VipVO> swipe = crmService.swipe(code, "0", null);
                            if (swipe.isSuccess()) {
                                List<VipVO> vipSwipe = new ArrayList<>();
                                vipSwipe.add(swipe.getData());
                                result = CrmRes.success(vipSwipe, swipe.getMsg());
                            } else {
                                result = CrmRes.failed(swipe.getMsg());
                            }
                        } else {
                            result = crmService.query(code, "0", null);
                        }
                        logger.debug("登录返回：{}", GsonUtil.toStr(result));
                        if (result == null) {
                            emitter.tryOnError(new Throwable("登录返回为null"));
                        } else {
                            emitter.onNext(result);
                        }
                        emitter.onComplete();
                    }
                })
                .timeout(20, TimeUnit.SECONDS, new io.reactivex.rxjava3.core.Observable<CrmRes<List<VipVO>>>() {
                    @Override
                    protected void subscribeActual(Observer<? super CrmRes<List<VipVO>>> observer) {
                        dismissDialog();
                        showTip(getStr(R.string.tip_vip_sign_in_timeout));
                        observer.onComplete();
                    }
                }.compose(RxUtils.schedulersTransformer()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                //订阅
                .subscribe(crmRes -> {
                    dismissDialog();
                    // A success flag with an empty list counts as "no member found" and shows the
                    // service's message, or the default no-user tip when the message is empty.
                    if (crmRes.isSuccess() && Lists.isNotEmpty(crmRes.getData())) {
                        onSignResult(crmRes.getData(), autoSelect);
                    } else {
                        showTip(TextUtils.isEmpty(crmRes.getMsg()) ? getStr(R.string.tip_vip_sign_no_user) : crmRes.getMsg());
                    }
                }, throwable -> {
                    // Errors, including the null-result error raised above, close the loading
                    // dialog and show a generic retry tip; the cause is only logged.
                    dismissDialog();
                    showTip(getStr(R.string.tip_vip_sign_in_retry));
                    logger.error("登录会员失败，code={}", code, throwable);
                });
        addTask(subscribe);
    }

    /**
     * 刷脸登录
     */
    public void faceSignIn(String channel, String userIdAli, String userIdWx, boolean autoSelect) {
        // At least one of the two face ids must be present; both empty is treated like an unknown
        // account.
        if (TextUtils.isEmpty(userIdAli) && TextUtils.isEmpty(userIdWx)) {
            dismissDialog();
            showTip(getStr(R.string.tip_vip_sign_unknown_ac));
            return;
        }

        if (Services.getInstance().getCrmService() == null) {
            dismissDialog();
            showTip(getStr(R.string.tip_vip_system_unknown_sign_in));
            return;
        }
        showDialog(getStr(R.string.tip_vip_face_sign_in_progress));

        Disposable subscribe = io.reactivex.rxjava3.core.Observable
                .create(new ObservableOnSubscribe<CrmRes<VipVO>>() {
                    @Override
                    public void subscribe(ObservableEmitter<CrmRes<VipVO>> emitter) throws Throwable {
                        // The service returns one member, which the success handler wraps in a
                        // list for onSignResult.
                        CrmRes<VipVO> crmRes = Services.getInstance().getCrmService().queryFaceVip(channel, userIdAli, userIdWx);
                        logger.info("刷脸登录返回：{}", GsonUtil.toStr(crmRes));
                        if (crmRes == null) {
                            emitter.tryOnError(new Throwable("刷脸登录返回为null"));
                        } else {
                            emitter.onNext(crmRes);
                        }
                    }
                }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                //订阅
                .subscribe(crmRes -> {
                    dismissDialog();
                    if (crmRes.isSuccess() && crmRes.getData() != null) {
                        List<VipVO> data = new ArrayList<>();
                        data.add(crmRes.getData());
                        onSignResult(data, autoSelect);
                    } else {
                        // A failed face lookup opens a confirmation dialog instead of a tip, so
                        // the message stays until the user dismisses it.
                        ConfirmDialog confirmDialog;
                        confirmDialog = new ConfirmDialog(Utils.getBaseActivity(), getStr(R.string.sign_failed_face),
                                TextUtils.isEmpty(crmRes.getMsg()) ? getStr(R.string.tip_vip_sign_no_user) : crmRes.getMsg(),
                                getStr(R.string.confirm), null);
                        confirmDialog.show();
                    }
                }, throwable -> {
                    dismissDialog();
                    logger.error("刷脸登录会员失败，userID={}", userIdAli + userIdWx, throwable);
                    ConfirmDialog confirmDialog = new ConfirmDialog(Utils.getBaseActivity(), getStr(R.string.sign_failed_face),
                            ExceptionHandle.handleException(throwable).message, getStr(R.string.confirm), null);
                    confirmDialog.show();
                });
        addTask(subscribe);
    }

    /**
     * 刷脸注册
     */
    private void faceSignUp(String channel, Object result, Object userInfo) {
        // Only result is checked for null here. A null userInfo throws inside create's subscribe,
        // and RxJava routes that to the error handler as a failed sign-up.
        if (result == null) {
            dismissDialog();
            showTip(getStr(R.string.tip_vip_sign_up_retry));
            return;
        }
        if (Services.getInstance().getCrmService() == null) {
            dismissDialog();
            showTip(getStr(R.string.tip_vip_system_unknown_sign_up));
            return;
        }
        showDialog(getStr(R.string.tip_vip_sign_up_progress));
        Disposable subscribe = io.reactivex.rxjava3.core.Observable
                .create(new ObservableOnSubscribe<CrmRes<VipVO>>() {
                    @Override
                    public void subscribe(ObservableEmitter<CrmRes<VipVO>> emitter) throws Throwable {
                        // Both payloads are turned into strings and parsed as fastjson objects, so
                        // they must print as JSON objects.
                        CrmRes<VipVO> res = Services.getInstance().getCrmService().createFaceVip(channel, JSONObject.parseObject(result.toString()), JSONObject.parseObject(userInfo.toString()));
                        logger.debug("刷脸注册返回：{}", GsonUtil.toStr(res));
                        if (res == null) {
                            emitter.tryOnError(new Throwable("刷脸注册返回为null"));
                        } else {
                            emitter.onNext(res);
                        }
                    }
                }).compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                //订阅
                .subscribe(crmRes -> {
                    dismissDialog();
                    // A new registration is applied directly through notifyVip without a selection
                    // dialog; notifyVip then broadcasts VIP_SIGN_SUC.
                    if (crmRes.isSuccess() && crmRes.getData() != null) {
                        logger.debug("会员栏：刷脸登录");
                        notifyVip(crmRes.getData());
                    } else {
                        showTip(TextUtils.isEmpty(crmRes.getMsg()) ? getStr(R.string.tip_vip_sign_up_retry) : crmRes.getMsg());
                    }
                }, throwable -> {
                    dismissDialog();
                    showTip(getStr(R.string.tip_vip_sign_up_retry));
                    logger.error("注册会员失败，{}", result, throwable);
                });
        addTask(subscribe);
    }

    /**
     * 显示注册页面
     */
    private void showSignUp(boolean edit) {
        // Sign-up and profile editing need the network and no member signed in; each failed
        // condition only shows a tip.
        if (AppLife.getInstance().isNetConnected()) {
            if (vipInfo.get() == null) {
                dismissDialogList(vipSignDialog);
                vipSignDialog = new VipSignDialog(Utils.getBaseActivity(), false, selfMode.get(), null);
                // When the device disallows typed input for registration, the dialog is limited to
                // swiping a card.
                if (!signUpCanInput) {
                    vipSignDialog.forceSwipeMode();
                }
                if (edit) {
                    vipSignDialog.editProfileMode(focusAuthCard);
                } else {
                    vipSignDialog.signUpMode(focusAuthCard);
                }
                vipSignDialog.show();
            } else {
                showTip(getStr(R.string.tip_vip_sign_out_first));
            }
        } else {
            showTip(getStr(R.string.vip_sign_up_offnet_desc));
        }
    }

    /**
     * 登录结果回调
     */
    private void onSignResult(List<VipVO> vipVOs, boolean autoSelect) {
        // An empty list either keeps the current member (forced-member mode, tip only) or signs
        // out and tells the order side on the mode's sign-out topic.
        if (vipVOs.isEmpty()) {// 未找到会员
            logger.info("会员栏：登录结果空");
            if (vipForce.get()) {
                showTip(getStr(R.string.tip_vip_sign_no_user));
            } else {
                notifyVip(null);
                Messenger.getDefault().sendNoMsg(selfMode.get() ? "SELF_VIP_SIGN_OUT" : "VIP_SIGN_OUT"); //通知外部：取消会员
            }
        } else {
            // With autoSelect the first entry wins, even if several members match; otherwise the
            // user picks from a list dialog that replaces any open one.
            if (autoSelect) {
                logger.info("会员栏：自动选择");
                VipVO vipVO = vipVOs.get(0);
                notifyVip(vipVO);
                if (vipVO != null) {
                    Messenger.getDefault().send(vipVO, selfMode.get() ? "SELF_VIP_SELECTED" : "VIP_SELECTED");
                }
            } else {
                dismissDialogList(vipListDialog);
                vipListDialog = new VipCardListDialog(Utils.getBaseActivity(), vipVOs, selfMode.get(), vipVO -> {
                    logger.info("会员栏：选择会员2");
                    notifyVip(vipVO);
                    Messenger.getDefault().send(vipVO, selfMode.get() ? "SELF_VIP_SELECTED" : "VIP_SELECTED");  // 通知外部：会员已选
                });
                vipListDialog.show();
            }
        }
    }

    /**
     * Only a dialog that exists and is showing is dismissed, so null fields from before the first
     * sign-in are fine.
     */
    private void dismissDialogList(BaseDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * In self mode the decision is handed to the self-service screen through ASK_VIP_SIGN_OUT; the
     * other modes confirm here and then call signOut.
     */
    private void askSignOut() {
        if (selfMode.get()) {
            Messenger.getDefault().sendNoMsg("ASK_VIP_SIGN_OUT");
        } else {
            if (checking.get()) {
                showTip(getStr(R.string.vip_signout_disable_checking));
                return;
            }
            // Cashier devices get the dedicated sign-out dialog with the member's details; other
            // devices get a plain confirm/back dialog.
            if (BaseApp.getInstance().isCashier()) {
                new VipSignOutDialog(Utils.getBaseActivity(), vipInfo.get(), false, () -> signOut()).show();
            } else {
                new ConfirmDialog(Utils.getBaseActivity(),
                        null,
                        getStr(R.string.vip_sign_out),
                        getStr(R.string.confirm),
                        getStr(R.string.back),
                        () -> signOut()).show();
            }
        }
    }

    private void signOut() {
        // Checked again here because DO_VIP_SIGN_OUT calls signOut directly, and because payment
        // can start while a confirmation dialog is still open.
        if (checking.get()) {
            showTip(getStr(R.string.vip_signout_disable_checking));
            logger.debug(getStr(R.string.vip_signout_disable_checking));
            return;
        }
        logger.debug("会员栏：退出");
        notifyVip(null);
    }

    /**
     * 收银模式
     */
    public void isUniMode() {
        // Each mode method sets the whole group of flags together so that no flag from an earlier
        // mode is left behind; this one restores the cashier defaults.
        selfMode.set(false);
        showExitBtn.set(true);
        showCusInfo.set(false);
        cusDisplayMode.set(false);
        uniMode.set(true);
        vipForce.set(false);
    }

    /**
     * 自助点单
     */
    public void isSelfMode() {
        // Self mode leaves vipForce and faceSign untouched; the selfMode change also triggers
        // initConfig through its callback.
        selfMode.set(true);
        showExitBtn.set(true);
        showCusInfo.set(true);
        cusDisplayMode.set(false);
        uniMode.set(false);
    }

    /**
     * PDA
     */
    public void isPdaMode() {
        // PDA mode turns off face sign-in and forced-member mode.
        selfMode.set(false);
        faceSign.set(false);
        showExitBtn.set(true);
        pdaMode.set(true);
        cusDisplayMode.set(false);
        showCusInfo.set(false);
        uniMode.set(false);
        vipForce.set(false);
    }

    /**
     * 顾客屏
     */
    public void customerDisplayMode() {
        // Customer display hides the exit button and shows customer info; notifyVip skips logging
        // and broadcasts while this flag is set.
        selfMode.set(false);
        faceSign.set(false);
        showExitBtn.set(false);
        cusDisplayMode.set(true);
        showCusInfo.set(true);
        uniMode.set(false);
        vipForce.set(false);
    }

    /**
     * 更新当前会员
     */
    public void notifyVip(VipVO vipInfo) {
        // Signing out when nobody is signed in does nothing, so repeated sign-out events stay
        // silent.
        if (vipInfo == null && this.vipInfo.get() == null) {
            logger.debug("会员都为空，跳过");
            return;
        }
        // A member with neither a card face number nor a mobile is rejected with a retry tip and
        // does not replace the current one.
        if (vipInfo != null
                && TextUtils.isEmpty(vipInfo.getCardFaceNo())
                && TextUtils.isEmpty(vipInfo.getMobile())) {// 防御
            dismissDialog();
            showTip(getStr(R.string.tip_vip_sign_in_retry));
            return;
        }

        // The two members are compared by their Gson JSON text, ignoring case; the same member
        // delivered again, for example by both the dialog and the auto path, stops here without
        // logging or broadcasting.
        if (GsonUtil.toStr(vipInfo).equalsIgnoreCase(GsonUtil.toStr(this.vipInfo.get()))) {
            logger.debug("会员都相同，跳过");
            return;
        }

        // Any open selection dialogs are closed because the member has now been decided.
        dismissDialogList(vipListDialog);
        dismissDialogList(vipSignDialog);

        // signChange is true only when presence flips between none and some member; switching from
        // one member to another does not trigger the cross-fade.
        boolean signChange = false;
        if ((this.vipInfo.get() == null && vipInfo != null) || (this.vipInfo.get() != null && vipInfo == null)) {
            signChange = true;
        }
        // notifyChange makes the value callback and bindings run for this update.
        this.vipInfo.set(vipInfo);
        this.vipInfo.notifyChange();

        if (!cusDisplayMode.get()) {
            try {
                LogVO logVO = new LogVO();
                if (vipInfo != null) {
                    logVO.setType("VS");
                    // The log key is the mobile for members flagged offline and the card face
                    // number otherwise; any failure while building or saving the log is ignored so
                    // that sign-in still goes ahead.
                    logVO.setOrderNo(vipInfo.isOfflineStatus() ? vipInfo.getMobile() : vipInfo.getCardFaceNo());
                } else {
                    logVO.setType("VOT");
                }
                saveLog(logVO);
            } catch (Exception e) {
                // ignore
            }

            // These broadcasts always use the non-self topic names, whatever the current mode.
            if (vipInfo == null) {
                Messenger.getDefault().sendNoMsg("VIP_SIGN_OUT"); //通知外部：会员取消
            } else {
                Messenger.getDefault().send(vipInfo, "VIP_SIGN_SUC"); // 通知外部：会员已选
            }
        }

        // Only a sign-in or sign-out animates; notice is true when a member has just signed in.
        if (signChange) {
            colorfulNotice(vipInfo != null);
        }
    }

    /**
     * 显示会员信息/登录按钮 500ms
     */
    public void colorfulNotice(boolean notice) {
        // The previous animation is stopped and both alphas jump to their start values before the
        // new run, so a reversed fade starts cleanly.
        stopTask(subscribe);
        signInBtnAlpha.set(notice ? 1.0f : 0.0f);
        vipInfoAlpha.set(notice ? 0.0f : 1.0f);
        // intervalRange emits 0 to 10 (11 values), the first at once and then every 50 ms, so a
        // fade takes about 500 ms.
        subscribe = io.reactivex.rxjava3.core.Observable.intervalRange(0, 11, 0, 50 , TimeUnit.MILLISECONDS)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(i -> {
                    if (notice) {
                        // Fading in member info: at i = 3 the sign-in button is at 0.7 and the
                        // member info at 0.3; at i = 10 they reach 0 and 1.
                        signInBtnAlpha.set((10 - i) / 10f);
                        vipInfoAlpha.set(i / 10f);
                    } else {
                        vipInfoAlpha.set((10 - i) / 10f);
                        signInBtnAlpha.set(i / 10f);
                    }
                }, throwable -> {
                    // On error both alphas are set to their end values so the bar never stays
                    // half-faded.
                    logger.error("动画展示会员栏异常", throwable);
                    signInBtnAlpha.set(notice ? 0.0f : 1.0f);
                    vipInfoAlpha.set(notice ? 1.0f : 0.0f);
                });
    }

    public void setAuthCard(AuthCardVO authCard) {
        this.focusAuthCard = authCard;
    }

    @Override
    public void onConfigChanged() {
        super.onConfigChanged();
        initConfig();
    }

    /**
     * Device settings are read inside create and applied to signUpCanInput and vipForce; the
     * subscription is stored via addTask like the sign-in calls.
     */
    private void initConfig() {
        Disposable subscribe = io.reactivex.rxjava3.core.Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                    signUpCanInput = getDevConfig().isTrue("memberRegisterInput");
                    // vipForce is on only when loginVipMode is 2; a missing setting defaults to 1,
                    // which means off.
                    vipForce.set(2 == getDevConfig().getInt("loginVipMode", 1));
                    emitter.onComplete();
                })
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(o -> {
                    setVisibleItem();
                });
        addTask(subscribe);
    }

    /**
     * Changes the existing info object in place; ObservableField only reports set(), so
     * notifyChange is required for the layout to refresh.
     */
    private void setVisibleItem(boolean visible) {
        this.userVisibleInfo.get().setVisibleItem(visible);
        this.userVisibleInfo.notifyChange();
    }
    /**
     * Builds a new visibility info from showCusInfo and the current member, then notifies so
     * bindings refresh.
     */
    private void setVisibleItem() {
        userVisibleInfo.set(AppTool.checkVisibleInfo(showCusInfo.get(), this.vipInfo.get()));
        userVisibleInfo.notifyChange();
        logger.debug("配置变化，开始更新会员信息可见性：{}", GsonUtil.toStr(userVisibleInfo.get()));
    }
    @Override
    protected void onDetachedFromWindow() {
        // Calls stopTask before detaching, the counterpart of the addTask calls made for each
        // request.
        stopTask();
        super.onDetachedFromWindow();
    }

    /**
     * Tips go to the self-service or cashier tip topic depending on selfMode; empty messages are
     * dropped.
     */
    private void showTip(String msg){
        if (TextUtils.isEmpty(msg)){
            return;
        }
        Messenger.getDefault().send(msg, selfMode.get() ? "SELF_TIP_MSG" : "TIP_MSG");
    }

    /**
     * Loading dialogs are shown by whichever screen listens on the mode's topic; an empty message
     * shows nothing.
     */
    private void showDialog(String msg){
        if (TextUtils.isEmpty(msg)){
            return;
        }
        Messenger.getDefault().send(msg, selfMode.get() ? "SELF_LOADING_DIALOG" : "LOADING_DIALOG");
    }

    /**
     * Dismissal is sent even when no loading dialog was requested, so the validation paths can
     * call it safely.
     */
    private void dismissDialog(){
        Messenger.getDefault().sendNoMsg(selfMode.get() ? "SELF_LOADING_DIALOG_DISMISS" : "LOADING_DIALOG_DISMISS");
    }
}
