/*
 * Shared base for page view models. Views bind to its observable fields (title, tip text and icon,
 * mask text, pre-order mode). One-shot requests to the view, such as showing or hiding the mask, a
 * toast, navigation, finish or back, go out through the lazily built events in UIChangeLiveData.
 * Every RxJava subscription it starts is added to one CompositeDisposable, which is cleared in
 * onCleared. The constructor registers with Messenger for the "CONFIG_CHANGED" token, and
 * onDestroy removes that registration. Config and flags are read through BaseApp and SPUtils, and
 * auth-card lookups report back through a ResultCallback.
 */
package com.zaldarel.szpos.base;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.config.ActionName;
import com.zaldarel.szpos.data.vo.AuthCardVO;
import com.zaldarel.szpos.data.vo.CasherPermitVO;
import com.zaldarel.szpos.data.vo.DevConfVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.life.AppCons;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ResultCallback;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.bus.SingleLiveEvent;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.Consts;
import com.zaldarel.szpos.utils.anim.AnimTool;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.vo.OptsItemVO;
import com.zaldarel.szpos.vo.RefundWayVO;
import com.zaldarel.szpos.vo.TipVO;
import com.trello.rxlifecycle4.LifecycleProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseViewModel extends AndroidViewModel implements IBaseViewModel, Consumer<Disposable> {
    public Logger logger;
    //页面标题
    public ObservableField<String> pageTitle = new ObservableField<>();
    // 消息提示
    public ObservableField<String> tipMsg = new ObservableField<>();
    // 消息提示图标
    public ObservableField<APPConstance.NoticeIcon> tipMsgIco = new ObservableField<>();
    /**
     * Icon for the next toast. showsTipToast sets it, but the toast event carries only the text,
     * so the observer must read this field when the event arrives; a later call overwrites it.
     */
    public APPConstance.NoticeIcon noticeIcon;


    // 辅助区模式
    public ObservableBoolean inAssSecSelfMode = new ObservableBoolean();



    //遮罩框提示语
    public ObservableField<String> dialogMsg = new ObservableField<>();
    // 无点击处理器
    public BindingCommand noneClickCommand = new BindingCommand(() -> {});
    //返回键
    public BindingCommand<Void> backClick = new BindingCommand<Void>(() -> onBackClick());
    // 预点餐标识类型
    public ObservableField<ActionName.PreOrderType> preOrderMode = new ObservableField<>();

    /**
     * Holds the event hub that views observe; it is built once through getUC, so every poster and
     * observer shares the same event instances.
     */
    private UIChangeLiveData uc;
    /**
     * Weakly held, so the view model does not keep the provider alive.
     */
    private WeakReference<LifecycleProvider> lifecycle;
    //Rx 管理
    private CompositeDisposable mCompositeDisposable;

    public BaseViewModel(Application application) {
        super(application);
        // Field initialisers have already run, but uc is still null here, so getUC creates the
        // event hub before any method can post to it.
        uc = getUC();
        mCompositeDisposable = new CompositeDisposable();
        logger = LoggerFactory.getLogger(getClass());
        initPublicListener();
    }

    private void initPublicListener() {
        // Registered against this instance, so removeRxBus can drop it with unregister(this);
        // until then every "CONFIG_CHANGED" message calls onConfigChanged.
        Messenger.getDefault().register(this, "CONFIG_CHANGED",() -> onConfigChanged());
    }

    /**
     * 配置修改回调，子类按需覆盖
     */
    public void onConfigChanged() {

    }

    //----------Rx--
    public void addSubscribe(Disposable disposable) {
        // Rebuilt on demand so that adding a subscription never fails on a missing container.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
//----------Rx--

    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            // clear disposes every tracked subscription but keeps the container usable, so later
            // addSubscribe calls still work.
            mCompositeDisposable.clear();
        }
    }

    /**
     * 供UI调用，设置提示信息
     * @param dialogMsg
     */
    public void setDialogMsgForView(String dialogMsg) {
        this.dialogMsg.set(dialogMsg);
    }

    /**
     * 供UI调用，自动显示并隐藏
     */
    public void autoTipForView(TipVO vo) {
        if (vo == null) {
            return;
        }
        autoTipForView(vo.getMsg(), vo.getIco(), vo.isAutoDismiss());
    }

    /**
     * 供UI调用，自动显示并隐藏
     */
    public void autoTipForView(String msg) {
        autoTipForView(msg, APPConstance.NoticeIcon.NONE);
    }

    /**
     * 供UI调用，自动显示并隐藏
     *
     * @param msg
     * @param ico
     */
    public void autoTipForView(String msg, APPConstance.NoticeIcon ico) {
        autoTipForView(msg, ico, true);
    }

    public void autoTipForView(APPConstance.NoticeIcon ico, String msg) {
        autoTipForView(msg, ico, true);
    }

    private Disposable autoHideTask;
    /**
     * 显示提示，autoDismiss 为 true 时 1.5 秒后自动隐藏
     * @param msg
     */
    public void autoTipForView(String msg, APPConstance.NoticeIcon ico, boolean autoDismiss) {
       // An empty or null message is ignored and leaves any current tip and its hide timer
       // untouched.
       if (TextUtils.isEmpty(msg)) {
            return;
        }
        tipMsg.set(msg);
        tipMsgIco.set(ico);
        // Cancels the previous hide timer; without this, a tip shown 1 s after an earlier one
        // would be cleared by the old timer after 0.5 s, not after the full 1.5 s.
        stopTask(autoHideTask);
        if (autoDismiss) {
            // Emits once after 1500 ms and then clears tipMsg. The icon field is left as it is,
            // and the tip stays visible only while tipMsg is set.
            autoHideTask =
                    Single.just("delay")
                            .delay(1500, TimeUnit.MILLISECONDS)
                            .compose(RxUtils.schedulersTransformerSingle())
                            .compose(RxUtils.exceptionTransformerSingle())
                            .subscribe(it -> {
                                        tipMsg.set(null);
                                    },
                                    throwable -> {
                                        // The tip is also cleared on error, so a failure in the
                                        // timer cannot leave it stuck on screen.
                                        tipMsg.set(null);
                                    });
            // Tracked so that onCleared cancels a pending hide.
            addSubscribe(autoHideTask);
        }
    }

    public void hideTipForView() {
        // Cancels the pending hide, which would otherwise fire later against a tip shown after
        // this call.
        stopTask(autoHideTask);
        tipMsg.set(null);
    }
    //延时显示
    private Disposable loadingDelay;
    /**
     * Accepts null and already disposed handles, so callers can pass a timer field that may never
     * have been started.
     */
    public void stopTask(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 注入RxLifecycle生命周期
     */
    public void injectLifecycleProvider(LifecycleProvider lifecycle) {
        // Must be called before getLifecycleProvider, which otherwise dereferences a null field.
        this.lifecycle = new WeakReference<>(lifecycle);
    }

    public LifecycleProvider getLifecycleProvider() {
        // May return null once the provider has been garbage collected.
        return lifecycle.get();
    }

    public UIChangeLiveData getUC() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    /**
     * 显示界面遮罩
     */
    public void showDialog() {
        showDialog("处理中，请稍候...");
    }

    /**
     * 显示界面遮罩
     */
    public void showDialog(String title) {
        restartCountdown(title);
    }

    public void dismissDialog() {
        // Cancels a mask that restartCountdown has scheduled but not yet posted. Example:
        // showDialog followed by dismissDialog 100 ms later means the mask never appears.
        stopTask(loadingDelay);
        uc.getDismissDialogEvent().call();
        // 延时后再发一次关闭事件
        addSubscribe(Single.just("delay")
                .delay(100, TimeUnit.MILLISECONDS, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    uc.getDismissDialogEvent().call();
                }));
    }

    /**
     * 显示遮罩，动画启用时延时 200 毫秒
     */
    public void restartCountdown(String msg) {
        // With animations enabled, the mask is posted after 200 ms. A restart inside that window
        // cancels the earlier post, so only the latest message is shown. Without animations it is
        // posted at once.
        if (AnimTool.checkAnimEnable) {
            stopTask(loadingDelay);
            loadingDelay =
                    Observable.just(msg)
                            .delay(200, TimeUnit.MILLISECONDS)
                            .subscribe(it -> {
                                uc.getShowDialogEvent().postValue(it);
                            });
            addSubscribe(loadingDelay);
        } else {
            uc.getShowDialogEvent().postValue(msg);
        }
    }

    public void showsTipToast(String tipMsg) {
        showsTipToast(APPConstance.NoticeIcon.NONE, tipMsg);
    }

    /**
     * 封装toast。
     */
    public void showsTipToast(APPConstance.NoticeIcon ico, String tipMsg) {
        // An empty text posts nothing and leaves noticeIcon unchanged.
        if (TextUtils.isEmpty(tipMsg)) {
            return;
        }
        this.noticeIcon = ico;
        uc.getShowTipEvent().postValue(tipMsg);
    }

    /**
     * 页面跳转
     */
    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * 带参数跳转
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        // The observer reads this map by the ParameterField keys. BUNDLE is present only when a
        // bundle was given, so the absence of the key means "no extras".
        Map<String, Object> param = new HashMap<>();
        param.put(ParameterField.CLASS, clz);
        if (bundle != null) {
            param.put(ParameterField.BUNDLE, bundle);
        }
        uc.getStartActivityEvent().postValue(param);
    }

    /**
     * 跳转容器页面
     */
    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    /**
     * 带参数跳转
     */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        // Same map shape as startActivity, but keyed by CANONICAL_NAME, the name string of the
        // page the container should host.
        Map<String, Object> param = new HashMap<>();
        param.put(ParameterField.CANONICAL_NAME, canonicalName);
        if (bundle != null) {
            param.put(ParameterField.BUNDLE, bundle);
        }
        uc.getStartContainerActivityEvent().postValue(param);
    }

    /**
     * 关闭页面
     */
    public void finish() {
        uc.getFinishEvent().call();
    }

    /**
     * 发出返回键事件
     */
    public void onBackPressed() {
        uc.getOnBackPressedEvent().call();
    }


    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        logger.info("页面关闭");
        // Drops the Messenger registration made in the constructor, so config messages no longer
        // reach a closed page.
        removeRxBus();
    }

    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void registerRxBus() {

    }

    @Override
    public void removeRxBus() {
        Messenger.getDefault().unregister(this);
    }

    @Override
    protected void onCleared() {
        // Disposes every pending timer and query before the view model goes away, so no callback
        // touches a dead view.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        super.onCleared();
    }

    //Rx

    @Override
    public void accept(Disposable disposable) throws Exception {
        // Because the class is a Consumer<Disposable>, it can be passed to hooks such as
        // doOnSubscribe, and each subscription is then tracked and cleared with the rest.
        addSubscribe(disposable);
    }

    /**
     * AI识别是否可用
     */
    public boolean aiReadEnable() {
        // Both conditions must hold: the "dzcStatus" flag is true and a "dzcAIVendor" value is
        // configured.
        return isConfTrue("dzcStatus")
                && !TextUtils.isEmpty(getDevConfig().getConf("dzcAIVendor"));
    }

    /**
     * 点击返回，关闭页面
     */
    public void onBackClick() {
        finish();
    }

    /**
     * 查询授权卡
     * @param authNo
     * @param extra
     * @param callback
     */
    public void queryAuthCard(String authNo, String extra, ResultCallback<AuthCardVO> callback) {
        // An empty card number fails at once and synchronously with a null card and the message
        // "空卡"; no lookup is started.
        if (TextUtils.isEmpty(authNo)) {
            callback.call(null, "空卡");
            return;
        }
        logger.info("查询授权卡{}", authNo);
        addSubscribe(Observable
                .create((ObservableOnSubscribe<AuthCardVO>) emitter -> {
                    AuthCardVO vo = Services.getInstance().getUserService().getAuthCard(authNo, extra);
                    // RxJava 3 rejects null in onNext, so a missing card becomes a card with
                    // status NOT_FOUND and the callback still receives a non-null object.
                    if (vo == null) {
                        vo = AuthCardVO.builder().setStatus("NOT_FOUND").build();
                    }
                    emitter.onNext(vo);
                })
                .compose(RxUtils.schedulersTransformer())
                .subscribe(vo -> {
                            logger.debug("查询授权卡{}，结果{}", authNo, GsonUtil.toStr(vo));
                            // The callback gets the card together with the card's own message.
                            // Failures thrown by the service reach the error branch, which passes
                            // null and a retry prompt.
                            callback.call(vo, vo.getMsg());
                        },
                        throwable -> {
                            logger.error("查询授权卡出错", throwable);
                            callback.call(null,"查询授权卡出错，请重试");
                        }));
    }

    public void queryAuthCardByAcPsw(String account, String password, String resetPswFlag,
                                        ResultCallback<AuthCardVO> callback) {
        // Either field empty returns null and an input prompt synchronously, with no lookup.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            callback.call(null, "请输入账号密码");
            return;
        }
        logger.info("查询授权卡(通过账号{})", account);
        String finalPassword = password;
        addSubscribe(Observable
                .create((ObservableOnSubscribe<AuthCardVO>) emitter -> {
                    AuthCardVO vo = Services.getInstance().getUserService()
                            .getAuthByCasher(account, finalPassword, resetPswFlag);
                    if (vo == null) {
                        vo = AuthCardVO.builder().setStatus("NOT_FOUND").build();
                    }
                    emitter.onNext(vo);
                })
                .compose(RxUtils.schedulersTransformer())
                .subscribe(vo -> {
                            logger.debug("查询授权卡(通过账号{})结果{}", account, GsonUtil.toStr(vo));
                            callback.call(vo, vo.getMsg());
                        },
                        throwable -> {
                            logger.error("查询授权卡出错", throwable);
                            callback.call(null, "查询授权卡出错，请重试");
                        }));
    }

    /**
     * 退款选项
     */
    public List<OptsItemVO> getRefundOpts(boolean isNoReceipt) {
        List<OptsItemVO> opts = new ArrayList<>();
        // REFUND_MODES exists in two formats. The text is checked for "checked" to decide between
        // a list of RefundWayVO objects and a plain list of refund codes.
        String val = SPUtils.getConfigInstance().getString("REFUND_MODES");
        //新数据格式 RefundWayVO
        if (val.contains("checked")) {
            List<RefundWayVO> refundWayVOList = GsonUtil.strToList(val, RefundWayVO.class);
            if (Lists.isNotEmpty(refundWayVOList)) {
                for (RefundWayVO refundWayVO : refundWayVOList) {
                    // In the object format, only entries marked checked become options.
                    if (refundWayVO == null || !refundWayVO.isChecked()) {
                        continue;
                    }
                    if (isNoReceipt) {
                        //无票退款时排除无票退款选项
                        if(Consts.RefundTypeEnum.REFUND_NO_RECEIPTS.getCode().equals(refundWayVO.getValue())){
                            continue;
                        }
                    }
                    // Each code is matched against every RefundTypeEnum value, so codes with no
                    // enum match are dropped and options keep the stored order.
                    for (Consts.RefundTypeEnum refundType : Consts.RefundTypeEnum.values()) {
                        if (refundType.getCode().equals(refundWayVO.getValue())) {
                            opts.add(new OptsItemVO(refundType.getDescription(), refundType));
                        }
                    }
                }
            }
        //老数据兼容
        } else {
            // In the older format, each string is a refund code and every non-empty code counts as
            // enabled.
            List<String> refundModes = GsonUtil.strToList(val, String.class);
            if (Lists.isNotEmpty(refundModes)) {
                for (String refundPriority : refundModes) {
                    if (TextUtils.isEmpty(refundPriority)) {
                        continue;
                    }
                    // Example: if the stored list holds the REFUND_NO_RECEIPTS code, it yields an
                    // option when isNoReceipt is false and is skipped when it is true.
                    if (isNoReceipt) {
                        //无票退款时排除无票退款选项
                        if(Consts.RefundTypeEnum.REFUND_NO_RECEIPTS.getCode().equals(refundPriority)){
                            continue;
                        }
                    }
                    for (Consts.RefundTypeEnum refundType : Consts.RefundTypeEnum.values()) {
                        if (refundType.getCode().equals(refundPriority)) {
                            opts.add(new OptsItemVO(refundType.getDescription(), refundType));
                        }
                    }
                }
            }
        }
        return opts;
    }

    /**
     * 有原路退款选项
     */
    public boolean originalRefundEnable() {
        boolean res = false;
        // Passes false, so the no-receipt exclusion does not apply. The result is true as soon as
        // any configured option is RORIGIN_REFUND.
        for (OptsItemVO opts : getRefundOpts(false)) {
            if (opts != null && Consts.RefundTypeEnum.RORIGIN_REFUND == opts.getValue()) {
                res = true;
                break;
            }
        }
        return res;
    }

    /**
     * 辅助区模式
     */
    public boolean isAssSecSelfMode() {
        // Reading the flag also pushes it into the bound inAssSecSelfMode, so views update as a
        // side effect of this check.
        inAssSecSelfMode.set(SPUtils.getSelfInstance().getBoolean("SEC_ASSIST_OPEN", false));
        return inAssSecSelfMode.get();
    }

    /**
     * 接管模式
     */
    public boolean isTakeOverSecSelfMode() {
        return SPUtils.getSelfInstance().getBoolean("SEC_TAKE_OVER", false);
    }

    /**
     * 清除标记
     */
    public void exitAssSecSelfMode() {
        logger.debug("清除辅助标记 exitAssSecSelfMode");
        // Clears both the assist and take-over flags, so isAssSecSelfMode and
        // isTakeOverSecSelfMode both return false afterwards.
        SPUtils.getSelfInstance().put("SEC_ASSIST_OPEN", false);
        SPUtils.getSelfInstance().put("SEC_TAKE_OVER", false);
        inAssSecSelfMode.set(false);
    }


    /**
     * 自助机当前是否处于支付页面
     */
    public boolean isSecSelfInPayPage() {
        return SPUtils.getSelfInstance().getBoolean("SEC_SELF_IN_PAY", false);
    }

    /**
     * 是否szcrm
     * @return
     */
    public boolean isSzCrm() {
        return "szcrm".equalsIgnoreCase(getDevConfig().getConf("crmVendor"));
    }

    /**
     * 是否powercrm
     * @return
     */
    public boolean isPowerCrm() {
        return "powercrm".equalsIgnoreCase(getDevConfig().getConf("crmVendor"));
    }

    /**
     * 是否szcrm/powercrm的PDA或自助
     */
    public boolean isSzPdaOrSelfPay() {
        // Needs a crm vendor of szcrm or powercrm (case-insensitive) and the app running as either
        // self-service or PDA.
        return (isSzCrm() || isPowerCrm()) && (BaseApp.getInstance().isSelf() || BaseApp.getInstance().isPda());
    }

    /**
     * 是否szcrm/powercrm的自助
     * @return
     */
    public boolean isSzSelfPay() {
        return (isSzCrm() || isPowerCrm()) && BaseApp.getInstance().isSelf();
    }

    /**
     * 是否正在支付中
     * @return
     */
    public boolean isPaying(){
        return SPUtils.getCartInstance().getBoolean("paying", false);
    }

    /**
     * 记录日志
     * @param msg
     */
    public void saveLog(String msg) {
        saveLog(msg, null);
    }

    public void saveLog(String msg, AuthCardVO authCardVO) {
       BaseApp.getInstance().saveLog(msg, authCardVO);
    }

    public void saveLog(LogVO logVo) {
        saveLog(logVo, null);
    }

    public void saveLog(LogVO logVo, AuthCardVO authCardVO) {
        BaseApp.getInstance().saveLog(logVo, authCardVO);
    }

    /**
     * 快速得到资源文件中的文字
     * @param resId
     * @return
     */
    public String getStr(int resId) {
        // Resolved through the application context, so no view or activity reference is needed.
        return getApplication().getString(resId);
    }

    /**
     * 快速获取图片
     * @param resId
     * @return
     */
    public Drawable getDrawable(int resId) {
        return getApplication().getDrawable(resId);
    }

    public DevConfVO getDevConfig() {
        return BaseApp.getInstance().getDevConfig();
    }

    public boolean isConfTrue(String key) {
        return BaseApp.getInstance().isConfTrue(key);
    }

    public boolean isConfTrue(String key, boolean defValue) {
        return BaseApp.getInstance().isConfTrue(key, defValue);
    }

    /**
     * 第一个为空时返回第二个
     *
     * @param first
     * @param second
     * @return
     */
    public String whichOne(String first, String second) {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to second even if second
        // is also empty.
        if (TextUtils.isEmpty(first)) {
            return second;
        }
        return first;
    }

    /**
     * 获得指定操作的权限
     * 未找到权限配置时，默认不允许。
     * @param action
     * @return
     */
    public String getCashierPermsByAction(String action) {
        // Returns "2" when the action is empty, authorization is off, or no permit is configured
        // for the action. Otherwise it returns the permit's auth type as stored.
        if (!TextUtils.isEmpty(action)) {
            if (isConfTrue("activateAuthorization")) {
                CasherPermitVO vo = AppCons.getSelfCashierPerms(action);
                if (vo != null) {
                    return vo.getAuthType();
                }
            }
        }
        return "2";
    }

    /**
     * 是否启用操作授权
     */
    public boolean actionNeedAuth() {
        return isConfTrue("activateAuthorization");
    }

    /**
     * 判定指定权限时是否需要授权弹面板
     * @return
     */
    public boolean needShowAuthDialog(String action, SimpleCallback authExceedMax) {
        // When authorization is off, this returns false and the action proceeds without any check.
        if (actionNeedAuth() ) {
            switch (getCashierPermsByAction(action)) {
                // "0" breaks out of the switch and falls to false, meaning the action may proceed.
                case "0":
                    logger.debug("无需授权，允许使用");
                    break;
                case "1":
                    // "1" hands control to the supplied callback with false and null, and returns
                    // true so the caller stops its own flow.
                    authExceedMax.call(false, null);
                    return true;
                case "2":
                    autoTipForView(getStr(R.string.tip_permit_denied));
                    return true;
                // Any other auth type shows the "no permit" tip and blocks the action.
                default:
                    autoTipForView(getStr(R.string.tip_permit_none));
                    return true;
            }
        }
        return false;
    }

    /**
     * 判断是否预点餐
     * @return
     */
    public boolean inPreOrder() {
       // Reflects only the bound field, which is a different source from getPreOrderModeType,
       // which reads the stored cart value.
       return preOrderMode != null && preOrderMode.get() != null;
    }

    public ActionName.PreOrderType getPreOrderModeType() {
        // The mode is stored by SPUtils.put as JSON text (the enum in quotes).
        String val = GsonUtil.fromStr(SPUtils.getCartInstance().getString("PRE_ORDER_MODE"), String.class);
        // An empty stored value, or one that matches no PreOrderType code (compared
        // case-insensitively), yields null. This method does not update preOrderMode.
        if (!TextUtils.isEmpty(val)) {
            for (ActionName.PreOrderType preOrderType : ActionName.PreOrderType.values()) {
                if (val.equalsIgnoreCase(preOrderType.getCode())) {
                    return preOrderType;
                }
            }
        }
        return null;
    }

    /**
     * 记录返回结果
     * @param action
     * @param data
     */
    public void saveBankResponseLog(String action, Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                HashMap<String, String> map = new HashMap<>();
                Set<String> keys = bundle.keySet();
                // Each extra is converted to JSON text, so the whole intent result is logged as a
                // single map line.
                for (String key : keys) {
                    map.put(key, GsonUtil.toStr(bundle.get(key)));
                }
                logger.info("{}:{}", action, GsonUtil.toStr(map));
            } else {
                logger.info("{}:extras = null", action);
            }
        } else {
            logger.info("{}:空", action);
        }
    }

    /**
     * 账号密码授权登录模式
     * @return
     */
    public boolean authByAcPsw() {
        return "password".equalsIgnoreCase(getDevConfig().getConf("authMethod"));
    }


    /**
     * 用于缓存供全局调用退款逻辑
     */
    public void saveRefundType(Consts.RefundTypeEnum type) {
        // A null type stores null, and getCacheRefundType then returns null.
        SPUtils.getCartInstance().put("refundType", type == null ? null : type.getCode());
    }

    public Consts.RefundTypeEnum getCacheRefundType() {
        String val = SPUtils.getCartInstance().getString("refundType");
        // Lookup compares codes case-insensitively; an empty or unknown stored code gives null.
        if (!TextUtils.isEmpty(val)) {
            for (Consts.RefundTypeEnum refundTypeEnum : Consts.RefundTypeEnum.values()) {
                if (val.equalsIgnoreCase(refundTypeEnum.getCode())) {
                    return refundTypeEnum;
                }
            }
        }
        return null;
    }



    /**
     * 参数字段
     */
    public static final class ParameterField {
        /**
         * Map keys shared by the navigation methods and the view that handles the start events.
         */
        public static String CANONICAL_NAME = "CANONICAL_NAME";
        public static String CLASS = "CLASS";
        public static String BUNDLE = "BUNDLE";
    }

    /**
     * LiveBus
     * 从现有的UI中跳转其他页面用这个
     */
    public final static class UIChangeLiveData {
        private SingleLiveEvent<String> showDialogEvent;

        private SingleLiveEvent<String> showTipEvent;

        private SingleLiveEvent<String> showAuthorizeDialog;

        private SingleLiveEvent<Void> dismissDialogEvent;
        private SingleLiveEvent<Map<String, Object>> startActivityEvent;
        private SingleLiveEvent<Map<String, Object>> startContainerActivityEvent;
        private SingleLiveEvent<Void> finishEvent;
        private SingleLiveEvent<Void> onBackPressedEvent;

        /**
         * 页面遮罩框
         * @return
         */
        public SingleLiveEvent<String> getShowDialogEvent() {
            // Each getter creates its event on first use and stores it through the assignment, so
            // later calls return the same instance that observers are attached to.
            return showDialogEvent = createLiveData(showDialogEvent);
        }

        /**
         * 页面对话框
         * @return
         */
        public SingleLiveEvent<String> getShowTipEvent() {
            return showTipEvent = createLiveData(showTipEvent);
        }

        /**
         * 授权对话框
         * @return
         */
        public SingleLiveEvent<String> getShowAuthorizeDialogEvent() {
            return showAuthorizeDialog = createLiveData(showAuthorizeDialog);
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            return dismissDialogEvent = createLiveData(dismissDialogEvent);
        }

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent = createLiveData(startActivityEvent);
        }

        public SingleLiveEvent<Map<String, Object>> getStartContainerActivityEvent() {
            return startContainerActivityEvent = createLiveData(startContainerActivityEvent);
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent = createLiveData(finishEvent);
        }

        public SingleLiveEvent<Void> getOnBackPressedEvent() {
            return onBackPressedEvent = createLiveData(onBackPressedEvent);
        }

        /**
         * Returns the given event, or a new one when it is null; the caller stores the result.
         */
        private <T> SingleLiveEvent<T> createLiveData(SingleLiveEvent<T> liveData) {
            if (liveData == null) {
                liveData = new SingleLiveEvent<>();
            }
            return liveData;
        }

    }

}
