/*
 * Runs a cashier dialog that charges one order against member or stored-value cards one after
 * another, each card paying part of what is still due. show() first asks the pay service for the
 * payment-method discount, and stores it in payDiscVO and emNeedPay. A card number typed, scanned,
 * or read from the NFC reader then goes to the CRM service, or to the third-party service when the
 * pay mode is flagged that way. That is followed by optional card-suffix and PIN checks, and then
 * a payment submitted through the view model. Each successful payment replaces orderVO with the
 * returned order and updates the running counter; if the order is not finished, the remaining fee
 * is recomputed for the next card. payForOrder must be called before show(), because the fee
 * calculation and the queries dereference orderVO and payMode.
 */
package com.zaldarel.szpos.dialog.pay;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.config.SZConstance;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.dialog.NumInputDialog;
import com.zaldarel.szpos.dialog.PayStatusDialog;
import com.zaldarel.szpos.dialog.VipCardListDialog;
import com.zaldarel.szpos.dialog.VipSignUpSucDialog;
import com.zaldarel.szpos.dialog.pda.PdaInputDialog;
import com.zaldarel.szpos.hardware.cardreader.CardReader;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.CrmService;
import com.zaldarel.szpos.services.disc.vo.PayDiscVO;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.PayResult;
import com.zaldarel.szpos.services.paysvc.obj.RefResult;
import com.zaldarel.szpos.services.tripartite.TripartiteServices;
import com.zaldarel.szpos.services.tripartite.vo.TripartiteSearchVO;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogSzCrmCardPayBinding;
import com.zaldarel.szpos.tool.net.ExceptionHandle;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.vo.PayResultVO;
import com.zaldarel.szpos.vo.TicketPayCounterVO;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.NumKeyPadEnterView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PayCardBatchVerifyDialog extends BaseDialog {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> secTitle = new ObservableField<>("");
    public ObservableField<String> hint = new ObservableField<>();
    public ObservableField<String> btnSwipeTxt = new ObservableField<>();
    public ObservableField<String> inputValue1 = new ObservableField<>("");
    public ObservableField<String> swipeValue = new ObservableField<>("");
    public ObservableField<String> swipeHint = new ObservableField<>();
    /**
     * Re-entry guard: submissions, swipe requests and reader results are ignored while it is true;
     * autoTip clears it, so every tip also unlocks input.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Chooses between the typed-number field and the swipe field; each change fires two callbacks
     * in initWatcher that move focus and start or stop the card reader.
     */
    public ObservableBoolean swipeMode = new ObservableBoolean(false);
    /**
     * Counter of amount still due and amount already verified; initPayView sets the due part and
     * ticketPaidInfoAdd adds each paid amount.
     */
    public ObservableField<TicketPayCounterVO> ticketVerifyInfo = new ObservableField<>();
    /**
     * 是否强制刷卡
     */
    public ObservableBoolean inForceSwipeMode = new ObservableBoolean(false);
    /**
     * 支付按钮禁用
     */
    public ObservableBoolean btnSureEnable = new ObservableBoolean(true);

    public PayAndRefundViewModel viewModel;
    private DialogSzCrmCardPayBinding binding;

    /**
     * True makes a query use only the first returned card; false shows a list dialog to pick from.
     * Set by payForOrder and vipVerifyMode.
     */
    private boolean autoSelect;
    /**
     * Unsigned amount still due for the current order, taken from payDiscVO's pay fee or from the
     * order returned by a payment.
     */
    private BigDecimal emNeedPay;
    private PayModeVO payMode;
    private OrderVO orderVO;
    /**
     * 是否第三方通道
     */
    private boolean otherApi;
    private PdaInputDialog pdaInputDialog;
    /**
     * Running card-query subscription, disposed in dismiss so a late result cannot act on a closed
     * dialog.
     */
    private Disposable signIn;
    private OnConfirmListener listener;
    private VipCardListDialog vipListDialog;
    private String queryValue;
    /**
     * PIN collected before a third-party query; copied into the request and cleared inside the
     * query so it is not sent with the next card.
     */
    private String userPsw;
    /**
     * Focus order returned by focusableViewsUpDown, rebuilt by switchFocusView on every mode
     * change.
     */
    private View[] signUpEditView;
    private NumInputDialog numInputDialog;
    /**
     * 本地存储密码,页面不关闭是，以此为准
     */
    private String storeCardPwd;
    /**
     * 订单优惠信息类,存在支付方式和会员通道，因此将该对象定义为全局参数；
     */
    private PayDiscVO payDiscVO;
    /**
     * 覆盖金额模式，为 true 时不计算支付方式优惠
     */
    private boolean replaceFeeMode;

    /**
     * 核销 - 构建函数
     */
    public PayCardBatchVerifyDialog(Context context, PayAndRefundViewModel viewModel, OnConfirmListener listener) {
        super(context, BaseApp.getInstance().themeId());
        this.viewModel = viewModel;
        // The binding is inflated and attached before initWatcher, because the watchers wire
        // listeners onto its views.
        binding = DialogSzCrmCardPayBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.setDialog(this);
        initWatcher();
        initView();
        setListener(listener);
    }

    private void getNeedPayFee() {
        // Cleared first so a calculation that emits nothing, fails or is skipped leaves no stale
        // discount from an earlier card.
        payDiscVO = null;
        calPaymentDisc((success, obj) -> {
            // Null here means no discount result arrived, so the discount and rounding amounts
            // default to zero.
            if (payDiscVO == null) {
                payDiscVO = new PayDiscVO();
                payDiscVO.setDiscFee(BigDecimal.ZERO);
                payDiscVO.setMoLingFee(BigDecimal.ZERO);
            }
            //新订单
            if (payDiscVO.getOrderVO() == null) {
                payDiscVO.setOrderVO(orderVO);
            }
            // Without a calculated pay fee the order's need pay is used as the amount to charge.
            if (payDiscVO.getPayFee() == null) {
                payDiscVO.setPayFee(orderVO.getNeedPay());
            }
            if (payDiscVO.getPayFee() != null) {
                // The sign is dropped, so a pay fee of -30.00 is kept as 30.00 due.
                emNeedPay = payDiscVO.getPayFee().abs();
            }
            loading.set(false);
            // Runs only after the asynchronous calculation has finished, since it reads payDiscVO.
            initPayView();
        });
    }

    private void initPayView() {
        logger.info("还需支付 {}", Formatter.bdNoZero(emNeedPay));
        TicketPayCounterVO ticketPaidInfo = ticketVerifyInfo.get();
        if (ticketPaidInfo == null) {
            ticketPaidInfo = new TicketPayCounterVO();
        }
        ticketPaidInfo.setNeedPayFee(emNeedPay);
        ticketVerifyInfo.set(ticketPaidInfo);
        ticketVerifyInfo.notifyChange();

        // Discount and rounding amounts are combined through Calculate into the total shown as
        // "支付优惠" in the secondary title.
        BigDecimal discFee = Calculate.create(payDiscVO.getDiscFee()).add(payDiscVO.getMoLingFee()).bd();

        // A total MathUtil.eq finds equal to zero clears the secondary title instead of showing a
        // zero discount.
        if (MathUtil.eq(discFee, BigDecimal.ZERO)) {
            setSecTitleStr("");
        } else {
            setSecTitleStr("支付优惠: " + Formatter.formatFee(discFee));
            logger.info("总优惠{}(其中支付方式优惠{}，抹零金额{})，还需支付{}", Formatter.bdNoZero(discFee),
                    Formatter.bdNoZero(payDiscVO.getDiscFee()),
                    Formatter.bdNoZero(payDiscVO.getMoLingFee()), Formatter.bdNoZero(emNeedPay));
        }
    }

    /**
     * 当手动切换刷卡模式， 马上准备读卡器工作
     */
    private void readNfcReader() {
        // Each read callback calls this method again, so reading continues card after card while
        // swipeMode stays on; once swipeMode is off, the next call stops the reader.
        if (swipeMode.get()) {
            logger.debug("准备接收读卡器");
            CardReader.getReader().read(null, (success, value) -> {
                // The early return also skips the re-arm call below; reading starts again when
                // swipeMode next changes, because that callback calls this method.
                if (loading.get()) {
                    return;
                }
                if (success) {
                    swipeMode.set(true);
                    // The value lands in swipeValue, which checkInputAndSign reads while in swipe
                    // mode.
                    swipeValue.set(value);
                } else {
                    logger.debug("读卡失败：{}", value);
                    autoTip(value);
                }
                readNfcReader();//读卡持续
            });
        } else {
            logger.debug("准备断开读卡器");
            CardReader.getReader().stopRead();
        }
    }

    private void initView() {
        // The swipe button label names the key bound to the home action; with no binding the label
        // is left unset.
        String homKey = KeypadAction.getActionBindKeyName("home");
        if (homKey != null) {
            btnSwipeTxt.set("刷卡 (" + homKey + "-主页" + ")");
        }
    }

    /**
     * Must run before show(); otherApi is decided here from the pay mode's tripartiteInterface
     * flag.
     */
    public PayCardBatchVerifyDialog payForOrder(OrderVO order, PayModeVO payMode) {
        this.orderVO = order;
        this.payMode = payMode;
        this.autoSelect = true;
        this.otherApi = payMode.isTrue("tripartiteInterface");
        return this;
    }


    public PayCardBatchVerifyDialog vipVerifyMode() {
        setTitle(getStr(R.string.vip_verify));
        setHint(getStr(R.string.hint_vip_no_qr));
        this.autoSelect = true;
        return this;
    }

    /**
     * Picks the input hint by pay code: 20 gets the card hint, 02 and 19 the member hint; other
     * codes, or no pay mode, leave the hint as it was.
     */
    public PayCardBatchVerifyDialog setPaymentHint() {
        if (payMode != null) {
            switch (payMode.getPayCode()) {
                case "20":
                    hint.set(getStr(R.string.hint_card_no_qr));
                    break;
                case "02":
                case "19":
                    hint.set(getStr(R.string.hint_vip_no_qr));
                    break;
            }
        }
        return this;
    }

    public PayCardBatchVerifyDialog forceSwipeMode() {
        // Set before swipeMode so the swipeMode callback already sees forced mode when it fires.
        inForceSwipeMode.set(true);
        swipeMode.set(true);
        return this;
    }

    public PayCardBatchVerifyDialog setTitle(String title) {
        this.title.set(title);
        return this;
    }

    public PayCardBatchVerifyDialog setHint(String hint) {
        this.hint.set(hint);
        return this;
    }

    public PayCardBatchVerifyDialog setDefaultValue(String defaultValue) {
        inputValue1.set(defaultValue);
        return this;
    }

    public PayCardBatchVerifyDialog setSwipeHint(String hint) {
        swipeHint.set(hint);
        return this;
    }


    private void initWatcher() {

        /*扫到vip码直接登陆*/
        Messenger.getDefault().register(this, "DEVICE_SCAN_VALUE", String.class, value -> {
            if (swipeMode.get()) {
                swipeValue.set(value);
            } else {
                inputAndSign(value);
            }
        });
        Messenger.getDefault().register(this, "SCAN_CODE_VIP_CODE", String.class, value -> {
            if (swipeMode.get()) {//暂不处理扫码输入刷卡，只展示
                swipeValue.set(value);
            } else {
                inputAndSign(value);
            }
        });

        // In forced mode, clearing swipeMode is undone here, which fires the callbacks again with
        // swipe mode on; otherwise focus moves, the keyboard hides and the reader is started or
        // stopped.
        swipeMode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (inForceSwipeMode.get() && !swipeMode.get()) {
                    swipeMode.set(true);
                } else {
                    switchFocusView();
                    hideSoftInput();
                    readNfcReader();
                }
            }
        });

        focusView(binding.tvInputNo);
        binding.tvInputNo.justInput();
        binding.tvInputNo.careKeyShortWhenChanged(true);
        // Enter submits, back goes through doBack, and the home action opens swipe mode only when
        // it is not already on.
        binding.tvInputNo.addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void enter() {
                sureOnClickCommand.execute();
            }

            @Override
            public void back() {
                doBack();
            }

            @Override
            public void doAction(String action) {
                if ("home".equals(action) && !swipeMode.get()) {
                    swipeOnClickCommand.execute();
                }
            }
        });

        if (!APPConstance.softKeyboardEnable) {
            disableShowSoftInput(binding.tvInputNo);
            disableShowSoftInput(binding.editSwipeValue);
        }

        // The on-screen keypad types into the number field; its back key runs the close command
        // rather than doBack.
        binding.numKeypad.setEditText(binding.tvInputNo);
        binding.numKeypad.setKeyListener(new NumKeyPadEnterView.KeyEnterAndBackListener() {
            @Override
            public void enter() {
                sureOnClickCommand.execute();
            }

            @Override
            public void back() {
                closeOnClickCommand.execute();
            }
        });

        // A card reader types a burst of characters, so 200 ms of quiet is awaited before one
        // submission; empty text is filtered out so clearing swipeValue to "" never submits.
        RxTextView.textChanges(binding.editSwipeValue)
                .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(s -> !TextUtils.isEmpty(s))
                .subscribe(s -> checkInputAndSign());

        // Entering swipe mode focuses the swipe field with the soft keyboard suppressed, so reader
        // input goes there.
        swipeMode.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (swipeMode.get()) {
                    focusView(binding.editSwipeValue);
                    disableShowSoftInput(binding.editSwipeValue);
                }
                hideSoftInput();
            }
        });
        binding.editSwipeValue.justInput();
        binding.editSwipeValue.careKeyShortWhenChanged(true);
        // Back clears the swiped value before leaving; enter only reselects the text, since
        // submission is driven by the debounced watcher.
        binding.editSwipeValue.addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void back() {
                swipeValue.set(null);
                doBack();
            }

            @Override
            public void enter() {
                selectedAll(binding.editSwipeValue);
            }
        });

        if (!APPConstance.softKeyboardEnable) {
            disableShowSoftInput(binding.tvInputNo);
        }
    }

    /**
     * Swipe mode offers only the swipe field; typed mode offers the number field then the swipe
     * button, and the first entry gets delayed focus.
     */
    private void switchFocusView() {
        //切换刷卡登陆和手输密码焦点View
        try {
            if (swipeMode.get()) {
                signUpEditView = new View[]{binding.editSwipeValue};
            } else {
                signUpEditView = new View[]{binding.tvInputNo, binding.btnSwipe};
            }
            if (signUpEditView != null && signUpEditView.length > 0) {
                focusViewDelay(signUpEditView[0]);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Selecting the text first lets the next scan replace it instead of appending.
     */
    private void inputAndSign(String input) {
        inputValue1.set(input);
        selectedAll(binding.tvInputNo);
        sureOnClickCommand.execute();
    }

    @Override
    public void autoTip(String tip) {
        // Clearing loading here is what releases the input guard after a failed query, a refused
        // card or a timeout.
        loading.set(false);
        super.autoTip(tip);
    }

    /**
     * afterSaveOrder runs after each successful payment has been saved; doCancel runs when the
     * dialog is closed without finishing.
     */
    public interface OnConfirmListener {

        void afterSaveOrder(PayCardBatchVerifyDialog dialog, PayResultVO result);

        default void doCancel() {

        }
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public BindingCommand sureOnClickCommand = new BindingCommand(() -> {
        checkInputAndSign();
    });

    /**
     * In optional swipe mode close only returns to typed input; in typed or forced mode it
     * dismisses and notifies the listener.
     */
    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
        if (swipeMode.get() && !inForceSwipeMode.get()) {
            exitSwipeMode();
        } else {
            dismiss();
            if (listener != null) {
                listener.doCancel();
            }
        }
    });

    public BindingCommand swipeOnClickCommand = new BindingCommand(() -> {
        if (loading.get()) {
            return;
        }

        swipeMode.set(true);

        focusView(binding.editSwipeValue);
        disableShowSoftInput(binding.editSwipeValue);
    });

    public BindingCommand backOnClickCommand = new BindingCommand(() -> {
        // Forced swipe mode cannot be left, so back closes the whole dialog instead.
        if (inForceSwipeMode.get()) {
            closeOnClickCommand.execute();
        } else {
            exitSwipeMode();
        }
    });

    public BindingCommand scanClickCommand = new BindingCommand(() -> {
        if (!loading.get()) {
            // Asks for a camera scan by message, and only while no query or payment is running.
            Messenger.getDefault().sendNoMsg("SCAN_CAMERA_FOR_CARD_SIGN");
        }
    });

    public BindingCommand sweepAreaOnClickCommand = new BindingCommand(() -> {
        if (!loading.get()) {
            focusView(binding.editSwipeValue);
        }
    });

    private void checkInputAndSign() {
        if (loading.get()) {
            return;
        }

        // The value comes from the field of the active mode and is trimmed, so " 1234 " is
        // submitted as "1234".
        String value = (swipeMode.get() ? swipeValue : inputValue1).get().trim();

        // An empty value shows a mode-specific tip and puts focus back on the field to fill.
        if (TextUtils.isEmpty(value)) {
            if (swipeMode.get()) {
                autoTip(getStr(R.string.hint_swipe));
                focusView(binding.editSwipeValue);
                disableShowSoftInput(binding.editSwipeValue);
            } else {
                autoTip(getStr(R.string.hint_sign_in));
                focusView(binding.tvInputNo);
                if (!APPConstance.softKeyboardEnable) {
                    disableShowSoftInput(binding.tvInputNo);
                }
            }
        } else {
            checkNetAndSignIn(value);
        }
    }


    private void checkNetAndSignIn(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        // Selects the field text (and clears the swipe value in swipe mode) so the next input
        // replaces the current one.
        autoSelectEdit();

        // Offline, a query is attempted only when the isOffLlineMemberPrice setting allows it;
        // otherwise a network warning is shown.
        if (AppLife.getInstance().isNetConnected()) {
            sign(value);
        } else {
            //离线情况判断是否支持
            if (isConfTrue("isOffLlineMemberPrice")) {
                sign(value);
            } else {
                autoTip(getStr(R.string.net_check_plz), APPConstance.NoticeIcon.WARN);
            }
        }
    }

    private void sign(String value) {
        if (value == null) {
            autoTip(getStr(R.string.tip_sign_retry));
            return;
        }

        // The four-character minimum applies only when no pay mode is set, so "123" is refused in
        // that case.
        if (payMode == null && value.length() < 4) {
            autoTip(getStr(R.string.tip_vip_sign_less_4));
            return;
        }

        // Third-party pay modes requiring a password prompt for the PIN first; the query starts
        // only when the PIN is confirmed, and cancelling starts nothing.
        if (payMode != null
                && otherApi
                && payMode.isTrue("requiredPassWord")) { //密码输入
            showPinDialog(payMode.getPayName(), (success, stringPwd) -> {
                this.userPsw = stringPwd;
                startSign(value);
            });
        } else {
            userPsw = null;
            startSign(value);
        }
    }

    private void startSign(String value) {
        // Disables the confirm button for two seconds so a repeated press cannot queue a second
        // query.
        autoEnableBtnDelay();

        logger.info("开始查询卡{}", swipeMode.get() ? "(刷卡)" : "(非刷卡)");
        // Stays true until a result, an error, the timeout or any tip arrives.
        loading.set(true);
        this.queryValue = value;

        tipMsg.set(null);
        // Clearing the swipe value does not resubmit, because the text watcher filters empty text.
        swipeValue.set("");

        signIn = io.reactivex.rxjava3.core.Observable.<List<VipVO>>create(emitter -> {
            String payCode = payMode.getPayCode();
            logger.info("支付时查询卡：{}", value);
            TripartiteSearchVO searchRequestVo = null;
            // The third-party request carries card number, pay code, order and PIN; the PIN field
            // is cleared right after copying.
            if (otherApi) {
                searchRequestVo = new TripartiteSearchVO();
                searchRequestVo.setCardNumber(value);
                searchRequestVo.setPayCode(payCode);
                searchRequestVo.setOrderVO(orderVO);
                searchRequestVo.setPassWord(userPsw);
                userPsw = null;
            }
            CrmService crmService = Services.getInstance().getCrmService();
            List<VipVO> vipVOList = new ArrayList<>();
            // Swipe mode uses the single-card swipe lookup; typed or scanned input uses the query
            // that can return several cards.
            if (swipeMode.get()) {
                CrmRes<VipVO> result;
                if (otherApi) {
                    result = TripartiteServices.getInstance().swipe(searchRequestVo);
                } else {
                    result = crmService.swipe(value, payCode, orderVO);
                }
                if (result.isSuccess() && result.getData() != null) {
                    vipVOList.add(result.getData());
                } else {
                    String msg = TextUtils.isEmpty(result.getMsg()) ? getStr(R.string.tip_vip_none) : result.getMsg();
                    // A failed lookup shows the service message, or a generic no-card tip when it
                    // is empty, and the list below is emitted empty.
                    autoTip(msg);
                    //刷卡会员卡，通知刷卡页面清空刷卡焦点
                    autoSelectEdit();
                    // Forced mode sets swipe mode again so the reader keeps listening after a
                    // failed swipe.
                    if (inForceSwipeMode.get()) {
                        swipeMode.set(true);//重新开启监听
                    }
                }
            } else {//非刷卡, 扫码查询动态码／手机号／会员卡号／优惠券
                CrmRes<List<VipVO>> result;
                if (otherApi) {
                    result = TripartiteServices.getInstance().query(searchRequestVo);
                } else {
                    result = crmService.query(value, payCode, orderVO);
                }
                if (result.isSuccess() && result.getData() != null) {
                    vipVOList.addAll(result.getData());
                } else {
                    autoTip(TextUtils.isEmpty(result.getMsg()) ? getStr(R.string.tip_vip_none) : result.getMsg());
                    //非刷卡会员卡，通知非刷卡页面清空刷卡焦点
                    autoSelectEdit();
                }
            }
            // An empty list is emitted on failure too, so the subscriber only resets the fields.
            emitter.onNext(vipVOList);
            emitter.onComplete();
        }).timeout(20, TimeUnit.SECONDS, new io.reactivex.rxjava3.core.Observable<List<VipVO>>() {
            @Override
            protected void subscribeActual(Observer<? super List<VipVO>> observer) {
                logger.info("提示：查询超时");
                autoSelectEdit();
                autoTip(getStr(R.string.bank_pay_query_timeout));
                observer.onComplete();
            }
        }.compose(RxUtils.schedulersTransformer())).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(result -> {
                    logger.info("获取到卡结果");
                    loading.set(false);
                    if (!result.isEmpty()) {
                        // With autoSelect only the first card is used; otherwise the user picks
                        // from a list dialog.
                        if (autoSelect) {//单选，直接读一个卡结果
                            checkVipCard(result.get(0), swipeMode.get());
                        } else {//返回多个卡结果
                            onSignResult(result);
                        }
                    }
                    // Swipe mode is switched off after every result; in forced mode the swipeMode
                    // callback switches it straight back on.
                    swipeMode.set(false);
                    autoSelectEdit();
                }, e -> {
                    autoTip("查询失败，" + ExceptionHandle.handleException(e).message);
                    autoSelectEdit();
                });
    }

    /**
     * isSwiping records how the card was found; it later decides whether a PIN is asked in toPay.
     */
    private void checkVipCard(VipVO vipVO, boolean isSwiping) {

        if (vipVO == null) {
            autoTip(getStr(R.string.tip_vip_none));
        } else {
            // 卡面无共有方法处理，当isSwipingCard = false 特殊处理
            if (!vipVO.isSwipingCard()) {
                vipVO.setSwipingCard(isSwiping);
            }
            // A null or zero check-digit count means no card-face suffix check, so payment
            // proceeds directly.
            if (vipVO.getMantissaCheckDigit() == null
                    || vipVO.getMantissaCheckDigit() == 0) {
                logger.debug("不需要验证卡尾号");
                toPay(vipVO);
            } else {
                showSuffixVerifyDialog(vipVO);
            }
        }
    }

    private void showSuffixVerifyDialog(final VipVO vipToPay) {
        // A card in offline status is refused while the device has no network; the same check
        // repeats inside both input dialogs.
        if (vipToPay == null
                || (vipToPay.isOfflineStatus()
                && !AppLife.getInstance().isNetConnected())) {
            autoTip(getStr(R.string.payment_offline_disable) + payMode.getPayName());
            return;
        }

        // Number of trailing card-face digits the cashier must type to confirm the card.
        final int verifyLength = vipToPay.getMantissaCheckDigit();
        if (verifyLength <= 0) {
            toPay(vipToPay);
        } else {
            // Handheld devices use the PDA input dialog; others use the numeric dialog with
            // identical checking.
            if (BaseApp.getInstance().isPda()) {
                PdaInputDialog inputDialog = new PdaInputDialog(getContext(), new PdaInputDialog.SimpleDialogResult() {
                    @Override
                    public void doConfirm(PdaInputDialog dialog, String pdaInput) throws ParseException {
                        // Empty input is ignored and the dialog stays open.
                        if (TextUtils.isEmpty(pdaInput)) {
                            return;
                        }

                        if (vipToPay == null
                                || (vipToPay.isOfflineStatus()
                                && !AppLife.getInstance().isNetConnected())) {
                            dialog.showAutoTip(getStr(R.string.payment_offline_disable) + payMode.getPayName());
                        } else {
                            String resultSuffix = vipToPay.getCardFaceNo();
                            if (TextUtils.isEmpty(resultSuffix)) {
                                dialog.showAutoTip(getStr(R.string.vip_offline_incomplete));
                            } else {
                                // Input must equal the last verifyLength characters of the card
                                // face number: with "6200001234" and length 4, "1234" passes.
                                if (pdaInput.equals(resultSuffix.substring(resultSuffix.length() - verifyLength))) {
                                    dialog.dismiss();
                                    toPay(vipToPay);
                                } else {
                                    // A mismatch reselects the typed text so the next attempt
                                    // overwrites it, and the dialog stays open.
                                    dialog.selectAll();
                                    dialog.showAutoTip(getStr(R.string.err_card_face_no));
                                }
                            }
                        }
                    }
                });
                inputDialog.setTitle(getStr(R.string.edit_card_suffix));
                inputDialog.verifyCardNo(vipToPay, verifyLength);
                inputDialog.show();
            } else {
                NumInputDialog inputDialog = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
                    @Override
                    public void doConfirm(NumInputDialog dialog, String input) {
                        if (TextUtils.isEmpty(input)) {
                            return;
                        }

                        if (vipToPay == null
                                || (vipToPay.isOfflineStatus()
                                && !AppLife.getInstance().isNetConnected())) {
                            dialog.showAutoTip(getStr(R.string.payment_offline_disable) + payMode.getPayName());
                        } else {
                            String resultSuffix = vipToPay.getCardFaceNo();
                            if (TextUtils.isEmpty(resultSuffix)) {
                                dialog.showAutoTip(getStr(R.string.vip_offline_incomplete));
                            } else {
                                if (input.equals(resultSuffix.substring(resultSuffix.length() - verifyLength))) {
                                    dialog.dismiss();
                                    toPay(vipToPay);
                                } else {
                                    dialog.selectAll();
                                    dialog.showAutoTip(getStr(R.string.err_card_face_no));
                                }
                            }
                        }
                    }
                });
                inputDialog.setMsg(getStr(R.string.edit_card_suffix));
                inputDialog.verifyCardNo(vipToPay, verifyLength);
                inputDialog.show();
            }
        }
    }

    /**
     * Collects the PIN for a third-party query; cancelling does nothing, so no query is started.
     */
    private void showPinDialog(String title, SimpleCallback callback) {
        NumInputDialog inputDialog = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
            @Override
            public void doConfirm(NumInputDialog dialog, String input) {
                callback.call(true, input);
            }

            @Override
            public void doCancel() {

            }
        });
        inputDialog.cardPwdInput(title, getStr(R.string.hint_input_pwd_auth));
        inputDialog.show();

    }

    private void toPay(VipVO data) {
        if (data != null) {
            // Unless useNeedPayIgnoreBalance holds, the card balance can replace the amount via
            // MathUtil.mt, and a result MathUtil.eq equates with zero falls back to emNeedPay.
            BigDecimal needPay = emNeedPay;
            if (!useNeedPayIgnoreBalance()) {
                if (MathUtil.mt(needPay, data.getBalance())) {
                    needPay = data.getBalance();
                }
                if (MathUtil.eq(needPay, BigDecimal.ZERO)) {
                    needPay = emNeedPay;
                }
            }
            // Dynamic-code cards skip verification; other cards skip it only for pay codes other
            // than 19, with no-verify enabled, a nonzero limit, and the limit passing MathUtil.mt
            // against the amount.
            boolean neverVerify = data.isDynamicCode()
                    || (!"19".equalsIgnoreCase(payMode.getPayCode())
                    && data.isEnableNoVerify()
                    && !Formatter.isZero(data.getMaxNoVerifyAmount())
                    && MathUtil.mt(data.getMaxNoVerifyAmount(), needPay));

            if (!neverVerify) {
                loading.set(false);
                /*密码*/
                if (data.isSwipingCard()) {
                    // Only a swiped card with a password requirement, during a pay flow, is asked
                    // for the PIN; payment then runs from the PIN callback.
                    if (viewModel.isPay.get() && data.isEnterPassWord()) {
                        // Copied into an effectively final variable because the lambda cannot
                        // capture the reassigned needPay.
                        BigDecimal tempNeedPay = needPay;
                        showPosPinInputDialog(getStr(R.string.check_card_pwd), getStr(R.string.hint_input_pwd_auth), data,
                                (success, pin) -> doPay(data, tempNeedPay));
                        return;
                    }
                    logger.debug("刷卡登录，无需验密");
                }
            }
            doPay(data, needPay);
        }
    }

    /**
     * 提交支付
     */
    public void doPay(VipVO data, BigDecimal needPay) {
        showStartPayTip(null);
        // The discounted order in payDiscVO is submitted only when needPay passes MathUtil.mtEq
        // against its unsigned pay fee; otherwise the plain orderVO is used.
        boolean canUseOriginOrder = payDiscVO.getPayFee() != null && MathUtil.mtEq(needPay, payDiscVO.getPayFee().abs());
        if (!canUseOriginOrder) {
            logger.info("【连续核销】使用原订单信息来支付:因为提交金额{}，不满足{}", Formatter.bdNoZero(needPay), Formatter.bdNoZero(payDiscVO.getPayFee()));
        }
        logger.info("连续核销即将提交支付 {} 元", Formatter.bdNoZero(needPay));
        // The outcome returns asynchronously through gotPayResult.
        viewModel.szCrmCardBatchVerifyPay(canUseOriginOrder ? payDiscVO.getOrderVO() : orderVO, payMode, data, needPay, storeCardPwd,
                payResult -> gotPayResult(payResult));
    }

    /**
     * 输入密码(pos绑定，同步storeCardPwd)
     */
    private void showPosPinInputDialog(String title, String hint, VipVO vipToPay, SimpleCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback is marked non-null but is null");
        }

        // Closes any earlier PIN dialog so two are never open at once.
        dismissDialog(numInputDialog);

        //允许免密支付
        if (!"19".equals(payMode.getPayCode()) && vipToPay != null && vipToPay.isEnableNoVerify()
                && !Formatter.isZero(vipToPay.getMaxNoVerifyAmount())) {
            BigDecimal needPay = emNeedPay;
            // A null amount, or one MathUtil.ltEq finds not above zero, stops here with a tip and
            // no callback, so nothing is paid.
            if (needPay == null || MathUtil.ltEq(needPay, BigDecimal.ZERO)) {
                autoTip("订单金额有误:0元");
                return;
            }
            if (MathUtil.mt(vipToPay.getMaxNoVerifyAmount(), emNeedPay)) {
                logger.debug("即将免密支付{}元", emNeedPay);
                // The stored PIN is cleared so an earlier card's PIN is not sent with this
                // payment.
                storeCardPwd = null;
                callback.call(true, null);
                return;
            }
        }

        if (BaseApp.getInstance().isPda()) {
            dismissDialog(pdaInputDialog);
            pdaInputDialog = new PdaInputDialog(getContext(), new PdaInputDialog.SimpleDialogResult() {
                @Override
                public void doConfirm(PdaInputDialog dialog, String pdaInput) throws ParseException {
                    dismissDialog(dialog);

                    // The trimmed PIN is kept in storeCardPwd, which doPay passes on with the
                    // payment.
                    storeCardPwd = pdaInput.trim();

                    callback.call(true, storeCardPwd);
                }
            });
            pdaInputDialog.cardPwdInput(payMode.getPayName(), title, hint);
            pdaInputDialog.show();
        } else {
            numInputDialog = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
                @Override
                public void doConfirm(NumInputDialog dialog, String input) {
                    dismissDialog(dialog);

                    storeCardPwd = input.trim();

                    callback.call(true, storeCardPwd);
                }

                @Override
                public void doCancel() {
                    // Cancelling closes the dialog without calling back, so no payment is made.
                    dismissDialog(numInputDialog);
                }
            });
            numInputDialog.cardPwdInput(title, hint);
            numInputDialog.show();
        }
    }

    /**
     * 获取到已核销金额
     */
    public void ticketPaidInfoAdd(PayResultVO result) {
        // The order returned by the payment becomes the current order, so the next card pays
        // against what is left.
        orderVO = result.getOrder();

        emNeedPay = orderVO.getNeedPay();
        // payDiscVO is pointed at the new order and amount so doPay's comparison stays consistent
        // until getNeedPayFee recalculates.
        payDiscVO.setOrderVO(orderVO);
        payDiscVO.setPayFee(emNeedPay);
        logger.debug("已经使用支付结果返回的订单，还需支付 {}", Formatter.bdNoZero(emNeedPay));

        TicketPayCounterVO ticketPaidInfo = ticketVerifyInfo.get();
        if (ticketPaidInfo == null) {
            ticketPaidInfo = new TicketPayCounterVO();
        }
        // Adds the paid amount and the new remaining amount to the counter shown in the dialog.
        ticketPaidInfo.add(result.getPayOrRefundFee(), emNeedPay);
        ticketVerifyInfo.set(ticketPaidInfo);
        ticketVerifyInfo.notifyChange();
    }

    private void autoSelectEdit() {//输入框输入有问题时触发
        if (swipeMode.get()) {
            // Clearing swipeValue does not resubmit, since the swipe watcher filters empty text.
            swipeValue.set("");
            selectedAll(binding.editSwipeValue);
        } else {
            selectedAll(binding.tvInputNo);
        }
    }

    private void showSignUpSuc(VipVO vipVO) {
        // This dialog closes before the success dialog opens; both of that dialog's buttons call
        // dismiss on this dialog again.
        dismiss();
        new VipSignUpSucDialog(getContext(), vipVO, new VipSignUpSucDialog.OnConfirmListener() {
            @Override
            public void doConfirm() {
                PayCardBatchVerifyDialog.this.dismiss();
            }

            @Override
            public void doCancel() {
                PayCardBatchVerifyDialog.this.dismiss();
            }
        }).show();
    }

    private void showSignUpError(String error) {
        new ConfirmDialog(getContext(), false, getStr(R.string.tip_sign_up_error), error, getStr(R.string.confirm),
                null, null).show();
    }

    /*切换登录输入*/
    private void exitSwipeMode() {
        // Clearing loading lets the cashier type at once; the swipeMode change also stops the card
        // reader.
        loading.set(false);
        swipeMode.set(false);
        focusView(binding.tvInputNo);
        if (!APPConstance.softKeyboardEnable) {
            disableShowSoftInput(binding.tvInputNo);
        }
        swipeValue.set("");
    }

    private void onSignResult(List<VipVO> result) {
        if (result.isEmpty()) {
            if (swipeMode.get()) {
                selectedAll(binding.editSwipeValue);
            } else {
                selectedAll(binding.tvInputNo);
            }
            autoTip(getStr(R.string.tip_vip_none));
            return;
        } else {
            // The mode is captured now because swipeMode is switched off right after this list
            // opens, before the user picks a card.
            final boolean isSw = swipeMode.get();
            dismissDialog(vipListDialog);
            vipListDialog = new VipCardListDialog(getContext(), result, false, new VipCardListDialog.OnConfirmListener() {
                @Override
                public void doConfirm(VipVO vipVO) {
                    checkVipCard(vipVO, isSw);
                }

                @Override
                public void doCancel() {
                    // Cancelling the list only reselects the input so the next value replaces it.
                    autoSelectEdit();
                }
            });
            vipListDialog.show();
        }
    }

    private void calPaymentDisc(SimpleCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback is marked non-null but is null");
        }
        // Replace-fee mode calls back at once with no result, so getNeedPayFee uses zero discount
        // and the order's need pay.
        if (isReplaceFeeMode()) {
            logger.debug("增值/储值订单，没金额，不查询支付优惠");
            callback.call(true, null);
            return;
        }

        logger.debug("即将计算支付方式优惠");
        loading.set(true);

        io.reactivex.rxjava3.core.Observable.<PayDiscVO>create(emitter -> {
            PayReq request = new PayReq();
            request.setTotalFee(orderVO.getNeedPay());
            request.setPayCode(payMode.getPayCode());
            // The discount is calculated from the order's need pay and the pay mode's code.
            PayDiscVO resultVO = Services.getInstance().getPayService().calcPayDisc(orderVO, request);
            // A null result completes without a value, leaving payDiscVO null for getNeedPayFee to
            // fill with defaults.
            if (resultVO != null) {
                emitter.onNext(resultVO);
            }
            emitter.onComplete();
        }).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer()).subscribe(result -> {
            payDiscVO = result;
        }, e -> {
            // On failure no discount is applied, and the callback still runs so the defaults apply.
            loading.set(false);
            callback.call(false, null);
        }, () -> {
            // On completion the callback runs after payDiscVO has been set by the value
            // handler.
            loading.set(false);
            callback.call(true, null);
        });
    }

    public void showStartPayTip(String hint) {
        // Only sets loading, so input and reader results are ignored while the payment is in
        // progress.
        loading.set(true);
    }

    public void gotPayResult(PayResultVO result) {//处理总的结果
        logger.info("连续核销：获取到支付结果");

        if (result == null) {
            logger.error("获取到支付结果,但是异常");
            return;
        }

        logger.info("订单支付记录:{}", GsonUtil.toStr(result.getOrder().getPayList()));
        loading.set(false);

        // In a pay flow the result is also forwarded to the application before it is handled here.
        if (viewModel.isPay.get()) {
            BaseApp.getInstance().gotPayResult(result);
        }

        // Success clears the typed number and updates the counter before the result is saved.
        if (result.isSuc()) {
            inputValue1.set("");
            ticketPaidInfoAdd(result);

            viewModel.playAudioAndSavePayResult(result, payResult -> {
                // An unfinished order triggers getNeedPayFee so the next card is charged the
                // recalculated remainder; the listener is notified in both cases.
                if (result.isOrderDeal()) {//交易结束
                    logger.debug("收到回调，交易完成");
                } else {
                    logger.debug("收到回调，单次成功");
                    getNeedPayFee();
                }
                if (listener != null) {
                    listener.afterSaveOrder(this, payResult);
                }
            });
        } else if (result.isFailed()) {
            showPayFailedDialog(result.getMsg());
        } else if (result.isWaiting()) {
            // A pending result opens the unknown-status dialog, whose query feeds the final result
            // back into this method.
            showPayResultUnknownDialog(result, result.getMsg(), vo -> gotPayResult(vo));
        }
    }


    private void showPayResultUnknownDialog(PayResultVO result, String errMsg, ValueCallback<PayResultVO> callback) {
        logger.info("连续核销：支付结果未知弹窗弹出");
        // Back only logs and closes; confirm queries the payment again after a 400 ms delay.
        new PayStatusDialog(getContext(), SZConstance.PAY_RESULT_STATUS.UNKNOWN,
                getStr(R.string.pay_result_unknown),
                getStr(R.string.pay_result_unknown),
                errMsg, new PayStatusDialog.OnConfirmListener() {
            @Override
            public void back() {//返回
                logger.info("选择返回");
            }

            @Override
            public void confirm() {//查询
                logger.info("选择查询");
                showDialog(getStr(R.string.query_trade_result_ing));
                loading.set(true);
                io.reactivex.rxjava3.core.Observable.<PayResult>create(emitter -> {
                    emitter.onNext(Services.getInstance().getPayService().payQuery(result.getPayMode(), orderVO, result.getPayResult().getPayReq()));
                    emitter.onComplete();
                }).delay(400, TimeUnit.MILLISECONDS).compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer())
                        .subscribe(payResult -> {
                            loading.set(false);
                            if (payResult.isSuccess()) {// 查询到成功
                                logger.info("查询到支付成功，开始执行后续检查");
                                // A refund order is wrapped as a refund result; otherwise the
                                // queried payment result replaces the pending one.
                                if (payResult.getOrder().isRefund()) {
                                    result.setRefResult(RefResult.builder()
                                            .setRefReq(payResult.getPayReq())
                                            .setRefundFee(payResult.getTotalFee())
                                            .setOrderVO(payResult.getOrder())
                                            .setCode(payResult.getCode())
                                            .setStatus(payResult.getStatus())
                                            .setMsg(payResult.getMsg())
                                            .build());
                                } else {
                                    result.setPayResult(payResult);
                                }
                                if (callback != null) {
                                    callback.onReceiveValue(result);
                                }
                            } else if (payResult.isWaiting()) {//还是未知，继续添加弹框
                                // Still pending opens another unknown-status dialog with the same
                                // callback, so the cashier can query again.
                                showPayResultUnknownDialog(result, payResult.getMsg(), callback);
                            } else {//查询到失败
                                showPayFailedDialog(payResult.getMsg());
                            }
                        }, e -> {//查询异常
                            loading.set(false);
                            // A query error only shows a retry tip; the pending result stays
                            // unresolved.
                            autoTip(getStr(R.string.got_failed_retry));
                            logger.error("支付结果查询异常", e);
                        });
            }
        }).show();
    }

    /**
     * True means toPay charges the full amount due without checking the card balance: always with
     * no pay mode, and for pay code 20 on either CRM with the discountCard parameter "Y".
     */
    protected boolean useNeedPayIgnoreBalance() {
        if (payMode == null) {
            return true;
        }
        /*对于今天特俗的折扣卡来说*/
        return "20".equalsIgnoreCase(payMode.getPayCode())
                && (isSzCrm() || isPowerCrm())
                && "Y".equalsIgnoreCase(payMode.getParam("discountCard"))
                && true;
    }

    public void showPayFailedDialog(String msg) {
        logger.info("连续核销：支付失败弹窗弹出");
        new PayStatusDialog(getContext(), SZConstance.PAY_RESULT_STATUS.ERR,
                getStr(R.string.pay_fail),
                getStr(R.string.pay_fail),
                msg, null).show();
    }

    /**
     * 禁用确认按钮，2 秒后恢复
     */
    private void autoEnableBtnDelay() {
        btnSureEnable.set(false);
        // Re-enables after two seconds whether or not the query has finished.
        Single.just(1).delay(2, TimeUnit.SECONDS).subscribe(integer -> btnSureEnable.set(true));
    }

    @Override
    public void keyLeft() {
        super.keyLeft();
        actionLeftRight(true);
    }

    @Override
    public void keyRight() {
        super.keyRight();
        actionLeftRight(false);
    }

    private void actionLeftRight(boolean isLeft) {
    }

    @Override
    public boolean alwaysHideKeypad() {
        return false;
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The home key enters swipe mode when it is off; every other key, or home while already
        // swiping, goes to the default handling.
        String action = KeypadAction.getKeyBindAction(keyCode);
        if ("home".equals(action)) {//主页 - 刷卡
            if (!swipeMode.get()) {
                swipeOnClickCommand.execute();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void keyBack() {
        logger.debug("弹窗接收到返回快捷键");
        doBack();
    }

    private void doBack() {
        // Back leaves swipe mode (or closes in forced mode) before it ever closes the dialog from
        // typed mode.
        if (swipeMode.get()) {
            backOnClickCommand.execute();
        } else {
            dismiss();
            if (listener != null) {
                listener.doCancel();
            }
        }
    }

    @Override
    public void keyClear() {
        try {//刷卡
            binding.editSwipeValue.hasFocus();
        } catch (Exception e) {
            //ignore
        }
    }

    public void showLoading() {
        this.loading.set(true);
    }

    public String getQueryValue() {
        return queryValue;
    }

    @Override
    public View[] focusableViewsUpDown() {
        return this.signUpEditView;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        try {
            // Key releases are forwarded to whichever field matches the current mode, falling back
            // to the default if that throws.
            if (swipeMode.get()) {
                return binding.editSwipeValue.onKeyUp(keyCode, event);
            } else {
                return binding.tvInputNo.onKeyUp(keyCode, event);
            }
        } catch (Exception e) {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public void dismiss() {
        // Disposing the query first keeps a late result from acting after close; the reader is
        // stopped and two close messages are sent before the dialog goes.
        dispose(signIn);

        Messenger.getDefault().sendNoMsg("ORDER_DELA_OR_PAYMENT_CLOSE");
        Messenger.getDefault().sendNoMsg("PAYMENT_DIALOG_DISMISS");
        logger.info("支付弹窗关闭_连续核销");
        CardReader.getReader().stopRead();

        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        logger.info("连续核销弹出");
        // Focus is set first; the fee calculation needs orderVO and payMode, and the reader starts
        // here when swipe mode was already on, as with forceSwipeMode.
        switchFocusView();
        getNeedPayFee();
        readNfcReader();
    }

    public boolean isReplaceFeeMode() {
        return replaceFeeMode;
    }

    public void setReplaceFeeMode(boolean replaceFeeMode) {
        // Must be set before show() to affect the first discount calculation.
        this.replaceFeeMode = replaceFeeMode;
        logger.debug("覆盖金额模式：{}", replaceFeeMode);
    }

    public void setSecTitleStr(String message) {
        secTitle.set(message);
    }

}
