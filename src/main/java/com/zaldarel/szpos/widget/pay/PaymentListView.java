/*
 * Runs the checkout payment-method grid. initView inflates a data-binding layout around a
 * PayAndRefundViewModel, subscribes to its paymentSelected and listChanged observables, and
 * registers handlers on the Messenger bus. Each change of the selected payment runs paymentCheck,
 * which checks the order and opens the dialog for that payment's type code: card, cash, scan,
 * coupon, wholesale, verify-code or debit. Each dialog shares the view model. Results come back
 * through bus messages or dialog callbacks into gotOrderSaveResultForBankOrBatch, onDeal and
 * showOrderDeal, which log, print, broadcast ORDER_DEAL and show the completion dialog. Key
 * handling is gated by the init flag, which initView sets and reset clears.
 */
package com.zaldarel.szpos.widget.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.zaldarel.szpos.AppLife;
import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.data.Result;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.LogVO;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.dialog.NumInputDialog;
import com.zaldarel.szpos.dialog.OptsDialog;
import com.zaldarel.szpos.dialog.PaidDealDialog;
import com.zaldarel.szpos.dialog.PayRefSucDialog;
import com.zaldarel.szpos.dialog.PayStatusDialog;
import com.zaldarel.szpos.dialog.ScanDialog;
import com.zaldarel.szpos.dialog.VipSignDialog;
import com.zaldarel.szpos.dialog.pay.PayBaseDialog;
import com.zaldarel.szpos.dialog.pay.PayCardBatchVerifyDialog;
import com.zaldarel.szpos.dialog.pay.PayCardDialog;
import com.zaldarel.szpos.dialog.pay.PayCashDialog;
import com.zaldarel.szpos.dialog.pay.PayDebitDialog;
import com.zaldarel.szpos.dialog.pay.PayScanCodeDialog;
import com.zaldarel.szpos.dialog.pay.PayTicketDialog;
import com.zaldarel.szpos.dialog.pay.PayTicketVerifyCodeDialog;
import com.zaldarel.szpos.dialog.pay.PayWholesaleDialog;
import com.zaldarel.szpos.dialog.pda.PdaInputDialog;
import com.zaldarel.szpos.hardware.cardreader.CardReader;
import com.zaldarel.szpos.life.AppCons;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.CrmService;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.APPConstance.RefundPaymentOpt;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.RxUtils;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.databinding.ViewPaymentListBinding;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.utils.PayCodeTool;
import com.zaldarel.szpos.utils.collections.Lists;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.viewmodel.pay.PaymentItemViewModel;
import com.zaldarel.szpos.vo.BankPayParamVO;
import com.zaldarel.szpos.vo.OptsItemVO;
import com.zaldarel.szpos.vo.PayResultVO;
import com.zaldarel.szpos.vo.PrintDrawerVO;
import com.zaldarel.szpos.vo.RevokeResultVo;
import com.zaldarel.szpos.widget.BaseView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A BaseView whose whole content is replaced on each initView call. binding and viewModel stay
 * null until initView runs, and many methods here dereference them directly, so initView must come
 * first.
 */
public class PaymentListView extends BaseView {
    /**
     * Rebuilt by each initView. Several public methods wrap their access in try/catch or null
     * checks because it can still be null.
     */
    private ViewPaymentListBinding binding;
    /**
     * Held by this view. initView destroys the previous model before replacing it, and onDestroy
     * and onDetachedFromWindow destroy the current one.
     */
    private PayAndRefundViewModel viewModel;
    /**
     * Set through setListener. paymentCheck and every dialog launcher call it without a null
     * check, so it must be set before any payment is selected.
     */
    private OnConfirmListener listener;
    /**
     * The last batch-verify card dialog opened by showCardScanDialog. It is kept so showOrderDeal
     * and the completed-order branch can dismiss it.
     */
    private PayCardBatchVerifyDialog szCardPayDialog;
    /**
     * True from initView until reset. While it is false, both key handlers return false and
     * consume no keys.
     */
    private boolean init;

    public PaymentListView(Context context) {
        super(context);
    }

    public PaymentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaymentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binds a new view model. The steps are: destroy the old model, inflate a fresh layout sized
     * to match its parent, replace any existing child, derive pay or refund mode, attach callbacks
     * and bus handlers, then decide autofocus. The init flag is set last, so key events are only
     * handled once everything is wired.
     */
    public void initView(PayAndRefundViewModel vm) {
        if (viewModel != null) viewModel.onDestroy();
        viewModel = vm;
        binding = ViewPaymentListBinding.inflate(LayoutInflater.from(getContext()));
        binding.setViewModel(vm);
        View rootView = binding.getRoot();
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT));
        removeAllViews();
        addView(rootView);
        setOrderTradeStatus();
        initListener();
        // Autofocus on the default payment is enabled only on cashier devices whose stored
        // ui_version config equals one fixed value, compared ignoring case. paymentLoadCallback
        // reads the flag after each successful load.
        autoFocusDefaultPayment = BaseApp.getInstance().isCashier() && "mkbui".equalsIgnoreCase(SPUtils
                .getConfigInstance().getString("ui_version"));
        init = true;
    }

    /**
     * Does nothing until a layout is bound. In secondary self-pay mode it shows the tip and keeps
     * a hidden edit field focused, so codes typed into it can be sent to the secondary display
     * service. In other modes it clears the secondary payment name and result text.
     */
    public void showAssSecTip() {
        if (binding != null) {
            boolean isSecSelfPay = viewModel.isAssSecSelfMode();
            binding.setShowSecTip(isSecSelfPay);
            if (isSecSelfPay) {
                focusView(binding.editForSecDisplay);
                // Focus is taken back whenever the field loses it, but only while the field is
                // enabled and the view model reports that the self-pay page is showing.
                RxView.focusChanges(binding.editForSecDisplay).subscribe(hasFocus -> {
                    if (!hasFocus && binding.editForSecDisplay.isEnabled() && viewModel.isSecSelfInPayPage()) {
                        focusView(binding.editForSecDisplay);
                    }
                });
                // Text changes are debounced for 200 ms on the main thread, so characters arriving
                // in quick succession reach the display service as one string. Empty text is
                // filtered out.
                RxTextView.textChanges(binding.editForSecDisplay)
                        .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .filter(text -> !TextUtils.isEmpty(text))
                        .subscribe(text -> {
                            BaseApp.getSecDisplayService().dispatchCodeInput(text.toString());
                            // Clearing the field readies it for the next code. The empty text this
                            // produces is removed by the filter above, so it is never dispatched.
                            binding.editForSecDisplay.setText("");
                        });
            } else {
                binding.setSecPaymentName(null);
                binding.setSecSelfPayResultStr(null);
            }
        }
    }

    /**
     * Set by initView and cleared by reset.
     */
    private boolean autoFocusDefaultPayment = false;

    /**
     * Returns the view to its uninitialised state. It detaches both view-model callbacks, resets
     * the view model with false, turns off autofocus and removes the layout. Any exception is
     * swallowed, so a call before initView only sets init to false.
     */
    public void reset() {
        logger.debug("重置收银台");
        try {
            init = false;
            viewModel.paymentSelected.removeOnPropertyChangedCallback(paymentSelectedCallback);
            viewModel.listChanged.removeOnPropertyChangedCallback(listChangedCallback);
            resetViewModel();
            autoFocusDefaultPayment = false;
            removeAllViews();
        } catch (Exception e) {
        }
    }

    /**
     * Derives pay or refund mode from the order amounts. With no order loaded, the view is in pay
     * mode.
     */
    public void setOrderTradeStatus() {
        if (viewModel == null) return;
        if (getOrderVo() == null) {
            viewModel.isPay.set(true);
        } else {
            // The actual fee decides the mode unless it equals zero, in which case the total fee
            // decides instead. For example, an order with an actual fee of 0 is judged by its
            // total fee.
            viewModel.isPay.set(MathUtil.eq(getOrderVo().getActualFee(), BigDecimal.ZERO) ? MathUtil.mtEq(getOrderVo().getTotalFee
                    (), BigDecimal.ZERO) : MathUtil.mtEq(getOrderVo().getActualFee(), BigDecimal.ZERO));
            // For a partly paid order, the existing payment records are counted into the view
            // model and the payment info is pushed to the secondary display.
            if (Lists.isNotEmpty(getOrderVo().getPayList())) {
                viewModel.countPaidRecord(getOrderVo());
                BaseApp.getSecDisplayService().sendPayInfo(getOrderVo(), false);
            }
        }
    }

    /**
     * Swaps in a grid layout manager with the new span and keeps the recycler's own COUNT_PER_ROW
     * equal to it. Failures, such as a call before initView, are ignored.
     */
    public void setSpanCount(int spanCount) {
        try {
            binding.paymentRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
            binding.paymentRecyclerview.COUNT_PER_ROW = spanCount;
        } catch (Exception e) {
        }
    }

    /**
     * Redraws every payment item. The call is ignored when there is no binding or adapter yet.
     */
    public void notifyDataSetChanged() {
        try {
            binding.paymentRecyclerview.getAdapter().notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    private void resetViewModel() {
        if (viewModel == null) return;
        viewModel.reset(false);
    }

    /**
     * Keeps the current scene.
     */
    public void loadPayment(boolean autoTip) {
        loadPayment(null, autoTip);
    }

    /**
     * A non-null scene is switched first, so the filter applies to it. The outcome arrives
     * asynchronously in paymentLoadCallback.
     */
    public void loadPayment(String scene, boolean autoTip) {
        if (viewModel == null) return;
        if (scene != null) viewModel.switchScene(scene);
        viewModel.filterPayment(autoTip, paymentLoadCallback);
    }

    /**
     * Runs on every initView. The property callbacks are added to the newly supplied view model.
     * reset removes them again.
     */
    private void initListener() {
        if (viewModel == null) return;
        viewModel.paymentSelected.addOnPropertyChangedCallback(paymentSelectedCallback);
        viewModel.listChanged.addOnPropertyChangedCallback(listChangedCallback);
        // Clearing this view's bus registrations first means a repeated initView does not stack
        // duplicate handlers for the same tokens.
        Messenger.getDefault().unregister(this);
        // Result of the PDA bank flow. It adopts the saved order, records the payment, and is
        // handled as a bank result, so a paid or refunded summary can appear.
        Messenger.getDefault().register(this, "PDA_BANK_PAY_ORDER_SAVE_RESULT", PayResultVO.class, payResultVO -> {
            viewModel.setOrderVo(payResultVO.getOrder());
            viewModel.showPaidRecord(payResultVO);
            gotOrderSaveResultForBankOrBatch(payResultVO, true);
        });

        // When a deal dialog elsewhere is dismissed, this view resets itself.
        Messenger.getDefault().register(this, "RESET_CHECKVIEW_WHEN_DEAL_DISMISS", () -> reset());
        // After any payment dialog closes, focus returns to the last focused grid item. Errors,
        // for example before initView, are ignored.
        Messenger.getDefault().register(this, "PAYMENT_DIALOG_DISMISS", () -> {
            try {
                binding.paymentRecyclerview.refocusLastView();
            } catch (Exception e) {
            }
        });

        // A single revoke result is shown in a status dialog, with the title passed for two of its
        // parameters.
        Messenger.getDefault().register(this, "REVOKE_RESULT_SINGLE", RevokeResultVo.class,
                revokeResultVo -> new PayStatusDialog(getContext(), revokeResultVo.getStatus(), revokeResultVo
                        .getTitle(), revokeResultVo.getTitle(), revokeResultVo.getMsg(), null).show());
    }

    /**
     * Handles a selected payment; paymentSelectedCallback invokes it. The steps are: drop cached
     * bank-card parameters, let the listener supply or replace the order, refuse a completed
     * order, log the choice, then either hand PDA bank payments to the bus or run the pay
     * service's limit check and open the dialog for the payment's type code.
     */
    public void paymentCheck() {
        // Cleared on every selection, so bank-card parameters from an earlier attempt are never
        // reused.
        AppCons.bankCardPayParam = null;

        PayModeVO check = viewModel.paymentSelected.get();
        if (check != null) {
            // The listener is asked for the order when none is loaded, or when it wants a fresh
            // order on every click. A null answer cancels the selection.
            if (getOrderVo() == null || listener.getOrderWhenPaymentClick()) {
                OrderVO newOrder = listener.onPaymentSelected(check);
                if (newOrder == null) return;
                logger.debug("点击支付方式时，覆盖订单vo = {}", newOrder);
                viewModel.setOrderVo(newOrder);
            }
            if (getOrderVo() == null) return;
            // An order with status S takes no more payments. A pre-order only gets a tip, an order
            // whose save failed reopens the save-failed dialog, and any other order re-broadcasts
            // completion so the screen moves on.
            if ("S".equals(getOrderVo().getStatus())) {
                logger.warn("1.订单已经交易完成，又选择支付方式:{}，已忽略", check.getPayName());
                if (viewModel.inPreOrder()) {
                    viewModel.autoTipForView(getStr(R.string.tip_pre_order_paid_deal));
                } else if (viewModel.isOrderSaveFailed()) {
                    saveOrderFailed(viewModel.singlePayResultVO);
                } else {
                    viewModel.autoTipForView(getStr(R.string.tip_order_deal));
                    Messenger.getDefault().sendNoMsg("ORDER_SUC_HIDE_COUNTER");
                    Messenger.getDefault().sendNoMsg("ORDER_DONE_START_NEXT");
                }
            } else if (!TextUtils.isEmpty(check.getTypeCode())) {
                logger.info("选择支付方式:{}-{},type{}-code{}", check.getPayCode(), check.getPayName(), check
                        .getTypeCode(), viewModel.getPayCode(check));
                // Writes an audit log entry of type PMT carrying the payment name.
                LogVO logVO = new LogVO();
                logVO.setType("PMT");
                logVO.setRemark(check.getPayName());
                viewModel.saveLog(logVO);

                // PDA 版的银行付款，交给银行付款流程处理
                if ((BaseApp.getInstance().isPda() && (APPConstance.isBankPosPay(check.getPayCode())))) {
                    // The order, payment code and replace-fee flag travel on the bus. The outcome
                    // returns through PDA_BANK_PAY_ORDER_SAVE_RESULT, registered in initListener.
                    BankPayParamVO param = new BankPayParamVO();
                    param.setOrderVo(getOrderVo());
                    param.setPayCode(check.getPayCode());
                    param.setReplaceFeeMode(listener.getReplaceFeeMode());
                    Messenger.getDefault().send(param, "PDA_BANK_PAY_CLICK");
                } else {
                    PayReq req = new PayReq();
                    // For the limit check, FACE_PAY is checked under code 03, and every other
                    // payment under its own code.
                    if ("FACE_PAY".equals(check.getPayCode())) {
                        req.setPayCode("03");
                    } else {
                        req.setPayCode(check.getPayCode());
                    }
                    Result usePayLimit = Services.getInstance().getPayService().usePayLimit(getOrderVo(), req);
                    // A failed limit check only shows its message as an error tip. No dialog
                    // opens.
                    if (!usePayLimit.isSuccess()) {
                        viewModel.autoTipForView(usePayLimit.getMsg(), APPConstance.NoticeIcon.ERR);
                    } else {
                        // Focuses and records the matching grid item before a dialog opens, so
                        // focus can return to it when the dialog closes.
                        findItemInPaymentList(check);
                        reFocusLastView(check);
                        // Routing by type code. 01 is cash-like, with pay code 08 as wallet. 02 is
                        // card, 03 scan, 04 coupon, 05 wholesale, 07 verify-code coupon and 08
                        // debit. Any other code falls back to the cash dialog.
                        switch (check.getTypeCode()) {
                            case "01":
                                if ("08".equals(check.getPayCode())) {
                                    walletPay(check);
                                } else {
                                    // The cash dialog opens when an amount is still owed, or when
                                    // need-pay is unset in replace-fee mode. A zero balance is
                                    // settled directly through zeroOrderPay, and a successful
                                    // result finishes the order.
                                    if ((getOrderVo().getNeedPay() == null && listener.getReplaceFeeMode())
                                            || !Formatter.isZero(getOrderVo().getNeedPay())) {
                                        cashPay(check);
                                    } else {
                                        viewModel.zeroOrderPay(check, vo -> {
                                            if (vo.isSuc()) showOrderDeal(vo);
                                        });
                                    }
                                }
                                break;
                            case "02":
                                cardPay(check);
                                break;
                            case "03":
                                scanPay(check);
                                break;
                            case "04":
                                logger.debug("------------------------------------------------------------");
                                logger.debug("---------------------- 使用新版支付 --------------------------");
                                logger.debug("------------------------- 券类 ------------------------------");
                                PayTicketDialog payTicketDialog = new PayTicketDialog(getContext(), check, viewModel, payBaseDialogListener);
                                payTicketDialog.setReplaceFeeMode(listener.getReplaceFeeMode());
                                payTicketDialog.show();
                                break;
                            case "05":
                                // Wholesale payment is refused as soon as any payment record
                                // exists on the order. A warning tip is shown instead.
                                if (!viewModel.listPayRecord.isEmpty()) {
                                    viewModel.autoTipForView(getStr(R.string.payment_disable_part_paid), APPConstance.NoticeIcon.WARN);
                                    return;
                                }
                                logger.debug("------------------------------------------------------------");
                                logger.debug("---------------------- 使用新版支付 --------------------------");
                                logger.debug("------------------------ 批发客户 ----------------------------");
                                PayWholesaleDialog payWholesaleDialog = new PayWholesaleDialog(getContext(), check, viewModel
                                        , payBaseDialogListener);
                                payWholesaleDialog.setReplaceFeeMode(listener.getReplaceFeeMode());
                                payWholesaleDialog.show();
                                break;
                            case "07":
                                ticketVerifyCodePay(check);
                                break;
                            case "08":
                                debitPay(check);
                                break;
                            default:
                                cashPay(check);
                        }
                    }
                }
            } else {
                // The payment name is formatted into the error text.
                viewModel.autoTipForView(String.format(getStr(R.string.payment_err), check.getPayName()), APPConstance
                        .NoticeIcon.ERR);
            }
        }
    }

    /**
     * Focuses the first grid item whose view model matches the payment. Any exception is ignored,
     * so a focus problem does not stop the payment flow.
     */
    private void findItemInPaymentList(PayModeVO check) {
        if (check == null) return;
        try {
            for (int i = 0; i < viewModel.listPayment.size(); i++) {
                PaymentItemViewModel pvm = viewModel.listPayment.get(i);
                if (pvm != null && pvm.paymentMatch(check)) {
                    focusItem(i);
                    break;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Card payments require a network connection. In self-pay mode the card dialog opens at once
     * with the order's member. Otherwise the choices depend on the pay code, the CRM kind and
     * whether the order is paying or refunding.
     */
    private void cardPay(PayModeVO check) {
        if (!AppLife.getInstance().isNetConnected()) {
            viewModel.autoTipForView(getStr(R.string.payment_offline_disable) + check.getPayName(), APPConstance.NoticeIcon.WARN);
        } else {
            final VipVO vipVO = getOrderVo().getVipVO();
            if (viewModel.isSzSelfPay()) { //自支付
                showCardPayDialog(check, vipVO);
            } else {
                boolean szCrm = viewModel.isSzCrm();
                // Code 20 refunding under a CRM lets the cashier choose between refunding to the
                // original card or to another card. In pay mode, or with no CRM, it goes straight
                // to reading a card.
                if ("20".equals(check.getPayCode())) {
                    if ((szCrm || viewModel.isPowerCrm()) && !viewModel.isPay.get()) { // CRM版
                        List<OptsItemVO> options = new ArrayList<>();
                        options.add(new OptsItemVO(getStr(R.string.payment_refund_original_card), RefundPaymentOpt
                                .OriOrderRefund));
                        options.add(new OptsItemVO(getStr(R.string.payment_refund_other_card), RefundPaymentOpt
                                .ScanCardRefund));
                        OptsDialog optsDialog = new OptsDialog(getContext(), getStr(R.string.refund_payment_type)
                                , options, true, true, (dialog, optsItem) -> {
                            if (RefundPaymentOpt.OriOrderRefund == optsItem.getValue()) {
                                showCardPayDialog(check, null);
                            } else {
                                showCardScanDialog(check);
                            }
                        });
                        optsDialog.confirmMode();
                        optsDialog.btnNameBack();
                        optsDialog.show();
                    } else {
                        showCardScanDialog(check);
                    }
                } else {
                    // Direct member payment needs a CRM and a member who is not offline, plus one
                    // of three conditions. The conditions are: code not 19 with no-verify enabled,
                    // a code that is neither 19 nor 02, or a member signed in by dynamic code or
                    // card swipe. Code 02 with no-verify qualifies, but code 19 needs a dynamic
                    // code or a swipe.
                    boolean isVipCrmPay = (szCrm || viewModel.isPowerCrm()) && vipVO != null && !vipVO.isOfflineStatus() &&
                            ((!"19".equals(check.getPayCode()) && vipVO.isEnableNoVerify()) || !("19".equals(check
                                    .getPayCode()) || "02".equals(check.getPayCode())) || vipVO.isDynamicCode() || vipVO.isSwipingCard());
                    if (isVipCrmPay) logger.info("是动态码/刷卡登录的，支持直接付");
                    List<OptsItemVO> options = new ArrayList<>();
                    // In pay mode, quick pay is offered only for code 02 with a non-zero balance
                    // or code 19 with non-zero points. Card pay is always added, so the list holds
                    // one or two options.
                    if (viewModel.isPay.get()) {
                        if (isVipCrmPay) {
                            if (("02".equals(check.getPayCode()) && Formatter.isNotZero(vipVO.getBalance())))
                                options.add(new OptsItemVO(getStr(R.string.payment_balance_quick_pay),
                                        RefundPaymentOpt.ImmediatelyPay));
                            if (("19".equals(check.getPayCode()) && Formatter.isNotZero(vipVO.getVipJf())))
                                options.add(new OptsItemVO(getStr(R.string.payment_score_quick_pay),
                                        RefundPaymentOpt.ImmediatelyPay));
                        }
                        options.add(new OptsItemVO(getStr(R.string.payment_card_pay), RefundPaymentOpt.ScanCardRefund));
                    } else {
                        // Refunding without a CRM offers only card refund. With a CRM, the choices
                        // come from the szcrmRefundModels device config, parsed into a list of
                        // strings.
                        if (!szCrm && !viewModel.isPowerCrm()) {
                            options.add(new OptsItemVO(getStr(R.string.payment_card_refund), RefundPaymentOpt.ScanCardRefund));
                        } else {
                            //配置了的，才弹对话框
                            List<String> typeCodes = GsonUtil.strToList(getDevConfig().getConf("szcrmRefundModels"), String.class);
                            if (typeCodes == null || typeCodes.isEmpty()) {
                                showTipDialog(getStr(R.string.payment_refund_undefined)); // 未配置的退款,抛个友好提示
                                return;
                            }
                            // oriOrder enables original-order refund and notOriOrder enables card
                            // refund. If the list holds neither, options stays empty and
                            // showPaymentOpt gets an empty list.
                            if (typeCodes.contains("oriOrder"))
                                options.add(new OptsItemVO(getStr(R.string.payment_ori_order_refund), RefundPaymentOpt
                                        .OriOrderRefund));
                            if (typeCodes.contains("notOriOrder"))
                                options.add(new OptsItemVO(getStr(R.string.payment_card_refund), RefundPaymentOpt
                                        .ScanCardRefund));
                        }
                    }
                    showPaymentOpt(options, check, vipVO);
                }
            }
        }
    }

    /**
     * Receives the options built by cardPay, and VipVO is passed through to the chosen action.
     * When there are several options, the chooser is titled for paying or refunding according to
     * isPay.
     */
    private void showPaymentOpt(List<OptsItemVO> options, PayModeVO check, VipVO vipVO) {
        if (options == null) { // 无支付选项，直接刷卡/扫码
            showCardScanDialog(check);
        } else {
            if (options.size() == 1) { // 就一个支付选项, 跳过弹窗直接执行
                refundOptSelected(options.get(0), check, vipVO);
            } else {
                OptsDialog optsDialog = new OptsDialog(getContext(), getStr(viewModel.isPay.get() ? R.string
                        .payment_type : R.string.refund_payment_type), options, true, true, (dialog, optsItem) ->
                        refundOptSelected(optsItem, check, vipVO));
                optsDialog.confirmMode();
                optsDialog.btnNameBack();
                optsDialog.show();
            }
        }
    }

    /**
     * Maps a choice to an action. ScanCardRefund, a null option and any unknown value read a card.
     * OriOrderRefund opens the card dialog in original-order refund mode. ImmediatelyPay refreshes
     * the member first.
     */
    private void refundOptSelected(OptsItemVO option, PayModeVO check, VipVO vipVO) {
        if (option == null) {
            showCardScanDialog(check);
        } else {
            if (RefundPaymentOpt.ScanCardRefund == option.getValue()) {
                showCardScanDialog(check);
            } else if (RefundPaymentOpt.OriOrderRefund == option.getValue()) {
                showCardPayDialog(check, vipVO, true);
            } else if (RefundPaymentOpt.ImmediatelyPay == option.getValue()) {
                reQueryVipAndShowPay(check, vipVO);
            } else {
                logger.error("选择了未知的支付选项");
                showCardScanDialog(check);
            }
        }
    }

    // 刷卡/动态码 再次请求vip信息, 弹出卡支付窗口
    private void reQueryVipAndShowPay(PayModeVO check, VipVO vipVO) {
        // Stored-value code 02 skips the refresh and uses the member as it is. Every other code
        // re-reads the member from the CRM in the background first.
        if ("02".equals(check.getPayCode())) {
            logger.debug("储值卡支付，弹出支付方式");
            showCardPayDialog(check, vipVO);
        } else {
            logger.debug("直接付，即将刷新会员信息以支付");
            // The lookup is added to the view model's subscriptions and runs off the main thread.
            // A member who signed in by swipe is re-swiped and any other is re-queried by vip
            // code. A failure shows a tip and completes without emitting, so no dialog opens.
            viewModel.addSubscribe(io.reactivex.rxjava3.core.Observable.<VipVO>create(emitter -> {
                CrmService crmService = Services.getInstance().getCrmService();
                if (vipVO.isSwipingCard()) { // 刷卡
                    CrmRes<VipVO> res = crmService.swipe(vipVO.getVipCode(), check.getPayCode(), getOrderVo());
                    if (res.isSuccess()) {
                        VipVO _vipVO = res.getData();
                        if (_vipVO != null) {
                            // The refreshed member keeps the swipe flag, so later checks still
                            // treat it as a swiped card.
                            if (!_vipVO.isSwipingCard()) _vipVO.setSwipingCard(true);
                            emitter.onNext(_vipVO);
                        } else {
                            viewModel.autoTipForView(getStr(R.string.tip_vip_refresh_retry));
                        }
                    } else {
                        viewModel.autoTipForView(res.getMsg());
                    }
                } else { // 动态码
                    CrmRes<List<VipVO>> res = crmService.query(vipVO.getVipCode(), check.getPayCode(), getOrderVo());
                    if (res.isSuccess()) {
                        List<VipVO> vipVOS = res.getData();
                        if (Lists.isNotEmpty(vipVOS)) {
                            VipVO _vipVO = vipVOS.get(0);
                            // Only the first query match is used.
                            if (_vipVO != null) emitter.onNext(_vipVO);
                        } else {
                            viewModel.autoTipForView(getStr(R.string.tip_vip_refresh_retry));
                        }
                    } else {
                        viewModel.autoTipForView(res.getMsg());
                    }
                }
                emitter.onComplete();
            }).compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(refreshVipVO -> {
                        // When the refreshed member has the same vip code, compared ignoring case,
                        // it is marked as signed in by dynamic code before the card dialog opens.
                        if (vipVO.getVipCode().equalsIgnoreCase(refreshVipVO.getVipCode())) {
                            refreshVipVO.setDynamicCode(true);
                        }
                        showCardPayDialog(check, refreshVipVO);
                    }, exc -> {
                        viewModel.autoTipForView(getStr(R.string.got_failed_retry));
                        logger.error("直接付前刷新会员时异常", exc);
                    }));
        }
    }

    /**
     * Reads a member card for a card payment. A completed order gets the same completion broadcast
     * as in paymentCheck and closes any batch dialog. Code 20 with batch verification, outside
     * replace-fee mode, uses the batch-verify dialog, whose save result reaches
     * gotOrderSaveResultForBankOrBatch. All other cases use VipSignDialog.
     */
    private void showCardScanDialog(PayModeVO check) {
        if ("S".equals(getOrderVo().getStatus())) {
            logger.warn("2.订单已经交易完成，又选择支付方式:{}，已忽略", check.getPayName());
            viewModel.autoTipForView(getStr(R.string.tip_order_deal));
            Messenger.getDefault().sendNoMsg("ORDER_SUC_HIDE_COUNTER");
            Messenger.getDefault().sendNoMsg("ORDER_DONE_START_NEXT");
            dismissDialog(szCardPayDialog);
        } else {
            if ("20".equalsIgnoreCase(check.getPayCode())
                    && viewModel.isBatchVerification(check) && !listener.getReplaceFeeMode()) {
                szCardPayDialog = new PayCardBatchVerifyDialog(getContext(), viewModel, new PayCardBatchVerifyDialog
                        .OnConfirmListener() {
                    @Override
                    public void afterSaveOrder(PayCardBatchVerifyDialog dialog, PayResultVO data) {
                        gotOrderSaveResultForBankOrBatch(data, false);
                    }
                });
                szCardPayDialog.setOnDismissListener(dialog -> reFocusLastView(check));
                // Typing a card number is allowed only when the payment's cardInput flag is true.
                // Otherwise the dialog is forced into swipe-only mode.
                if (!check.isTrue("cardInput"))
                    szCardPayDialog.forceSwipeMode();
                szCardPayDialog.setTitle(check.getPayName());
                szCardPayDialog.payForOrder(getOrderVo(), check);
                szCardPayDialog.setPaymentHint();
                szCardPayDialog.setReplaceFeeMode(listener.getReplaceFeeMode());
                szCardPayDialog.show();
            } else {
                logger.debug("不是卡连续支付");
                boolean isYjdCrmPay = "19".equalsIgnoreCase(check.getPayCode());
                VipSignDialog vipSignDialog = new VipSignDialog(getContext(), true, false, (dialog, vipCard, swiping)
                        -> {
                    // A null card keeps the sign dialog open and shows a no-member tip.
                    if (vipCard == null) {
                        dialog.autoTip(getStr(R.string.tip_vip_none));
                    } else {
                        dialog.dismiss(); //先关闭刷卡对话框,后者可能会弹出验证对话框
                        // A card already flagged as swiped keeps the flag. Otherwise it takes the
                        // swiping value reported by the dialog.
                        if (!vipCard.isSwipingCard()) vipCard.setSwipingCard(swiping);
                        // A non-null, non-zero check-digit count means the suffix of the card face
                        // number must be typed in. Posting to the root view runs the next dialog
                        // on a later main-thread pass, after this dismissal.
                        if (vipCard.getMantissaCheckDigit() != null && vipCard.getMantissaCheckDigit() != 0) {
                            //需要弹窗验证卡号
                            getRootView().post(() -> showSuffixVerifyDialog(check, vipCard));
                        } else {
                            logger.debug("不需要验证卡尾号");
                            getRootView().post(() -> showCardPayDialog(check, vipCard));
                        }
                    }
                });
                // Whichever dialog is used, closing it returns focus to this payment's grid item.
                vipSignDialog.setOnDismissListener(dialog -> reFocusLastView(check));
                if (!check.isTrue("cardInput"))
                    vipSignDialog.forceSwipeMode();
                vipSignDialog.setTitle(check.getPayName());
                vipSignDialog.payForOrder(getOrderVo(), check);
                // Code 19 shows a prompt to scan the member card number, and code 20 uses the
                // dialog's payment hint.
                if (isYjdCrmPay) {
                    vipSignDialog.setSwipeHint(getStr(R.string.tip_scan_vip_card_no));
                } else if ("20".equals(check.getPayCode())) {
                    vipSignDialog.setPaymentHint();
                }
                vipSignDialog.show();
            }
        }
    }

    private void showCardPayDialog(PayModeVO check, VipVO vip) {
        showCardPayDialog(check, vip, false);
    }

    /**
     * Every card path ends here. oriRefund switches the dialog into original-order refund mode
     * before it is shown, and the replace-fee flag comes from the listener.
     */
    private void showCardPayDialog(PayModeVO check, VipVO vip, boolean oriRefund) {
        logger.debug("------------------------------------------------------------");
        logger.debug("---------------------- 使用新版支付 --------------------------");
        logger.debug("------------------------- 卡类 ------------------------------");
        logger.debug("会员信息:{}", GsonUtil.toStr(vip));
        PayCardDialog cardPayDialog = new PayCardDialog(getContext(), check, viewModel, payBaseDialogListener);
        cardPayDialog.setReplaceFeeMode(listener.getReplaceFeeMode());
        cardPayDialog.setVipCardToPay(vip);
        if (oriRefund) cardPayDialog.oriRefundMode(); // 原单退模式
        cardPayDialog.show();
    }

    /**
     * Wallet pay requires a member on the order. With scanVaildation set, the scanned value must
     * equal the member's card face number, compared ignoring case, before the cash dialog opens. A
     * mismatch re-arms the scanner and shows a tip. Empty scans are ignored.
     */
    private void walletPay(PayModeVO select) {
        if (getOrderVo().getVipVO() == null) {
            viewModel.autoTipForView(getStr(R.string.wallet_disable_without_vip), APPConstance.NoticeIcon.WARN);
        } else {
            if (select.isTrue("scanVaildation")) { // 扫卡验证
                ScanDialog dialog = new ScanDialog(getContext(), (dlg, scanResult) -> {
                    if (TextUtils.isEmpty(scanResult)) return;
                    dlg.showLoading();
                    String memberCardNo = getOrderVo().getVipVO().getCardFaceNo();
                    if (scanResult.equalsIgnoreCase(memberCardNo)) {
                        dlg.dismiss();
                        cashPay(select);
                    } else {
                        dlg.cardReaderReady();
                        dlg.ready();
                        showTipDialog(getStr(R.string.tip_vip_card_no_match));
                    }
                });
                dialog.setMsg(select.getPayName() + getStr(R.string.pay), getStr(R.string.tip_scan_vip_card_no));
                dialog.setImgHolder(R.drawable.ico_scan_vip_card_light);
                dialog.camScanType("SCAN_CAMERA_FOR_SCAN_DIALOG_TO_PAY");
                dialog.show();
            } else {
                cashPay(select);
            }
        }
    }

    /**
     * Used for cash-like and wallet payments and for unknown type codes. Like every launcher
     * below, it copies the listener's replace-fee flag into the dialog before showing it.
     */
    private void cashPay(PayModeVO check) {
        logger.debug("------------------------------------------------------------");
        logger.debug("---------------------- 使用新版支付 --------------------------");
        logger.debug("------------------------ 现金类 ------------------------------");
        PayCashDialog cashPayDialog = new PayCashDialog(getContext(), check, viewModel, payBaseDialogListener);
        cashPayDialog.setReplaceFeeMode(listener.getReplaceFeeMode());
        cashPayDialog.show();
    }

    private void scanPay(PayModeVO select) {
        logger.debug("------------------------------------------------------------");
        logger.debug("---------------------- 使用新版支付 --------------------------");
        logger.debug("------------------------ 扫码类 -----------------------------");
        PayScanCodeDialog payScanCodeDialog = new PayScanCodeDialog(getContext(), select,
                viewModel, payBaseDialogListener);
        payScanCodeDialog.setReplaceFeeMode(listener.getReplaceFeeMode());
        payScanCodeDialog.show();
    }

    private void ticketVerifyCodePay(PayModeVO check) {
        logger.debug("------------------------------------------------------------");
        logger.debug("---------------------- 使用新版支付 ---------------------------");
        logger.debug("---------------------- 扫码券验证类 ---------------------------");
        PayTicketVerifyCodeDialog payTicketVerifyCodeDialog = new PayTicketVerifyCodeDialog(getContext(), check,
                viewModel, payBaseDialogListener);
        payTicketVerifyCodeDialog.setReplaceFeeMode(listener.getReplaceFeeMode());
        payTicketVerifyCodeDialog.show();
    }

    private void debitPay(PayModeVO select) {
        logger.debug("------------------------------------------------------------");
        logger.debug("---------------------- 使用新版支付 ---------------------------");
        logger.debug("------------------------ 欠款支付 ----------------------------");
        PayDebitDialog payDebitDialog = new PayDebitDialog(getContext(), select, viewModel, payBaseDialogListener);
        payDebitDialog.setReplaceFeeMode(listener.getReplaceFeeMode());
        payDebitDialog.show();
    }

    /**
     * Handles saved-order results from the PDA bank flow (isBank true) and from batch card
     * verification (false). A finished order goes to onDeal. A partial result shows a summary only
     * for bank payments. Failed results are ignored, and exceptions are logged.
     */
    private void gotOrderSaveResultForBankOrBatch(PayResultVO vo, boolean isBank) {
        if (vo == null) return;
        try {
            logger.debug("开始检查是否弹窗提醒");
            if (vo.isSuc()) {
                if (vo.isOrderDeal()) {
                    onDeal(vo);
                } else {
                    logger.info("剩余待支付 {}", Formatter.bdNoZero(vo.getOrder().getNeedPay()));
                    if (isBank) {
                        // Paying shows the amount paid with its discount. Refunding shows totals
                        // summed over the refund's payment lines, without a discount.
                        if (vo.isPay()) {
                            BigDecimal paidFee = vo.getPayOrRefundFee();
                            BigDecimal disc = vo.getPayResult().getDiscFee();
                            showPaidDialog(vo.isPay(), paidFee, disc, null);
                        } else {
                            showPaidDialog(vo.isPay(), vo.getRefResult().getPayList(), false, null);
                        }
                    } else logger.debug("不用弹窗提醒");
                }
            }
        } catch (Exception e) {
            logger.error("响应后处理异常：", e);
        }
    }

    /**
     * A finished order whose save succeeded shows the deal. A failed save offers a retry.
     */
    private void onDeal(PayResultVO vo) {
        if (vo.isSaveOrder()) {
            // 弹窗提示,已处理信息
            showOrderDeal(vo);
        } else {
            saveOrderFailed(vo);
        }
    }

    /**
     * Uses the save result's message, or a generic text when it is missing or empty. Retry asks
     * the view model to save again and returns through onDeal, so it can repeat. Cancel asks for
     * confirmation, then sends AUTO_BACK_TO_CART. If the dialog cannot be shown, a plain tip shows
     * the error.
     */
    private void saveOrderFailed(PayResultVO vo) {
        String error = vo.getSaveOrderResult() != null ? vo.getSaveOrderResult().getMsg() : null;
        error = TextUtils.isEmpty(error) ? getStr(R.string.save_pay_order_failed) : error;
        logger.error(error);
        try {
            logger.info("弹出订单保存失败:{},订单数据:{}", error, GsonUtil.toStr(vo.getOrder()));
            new ConfirmDialog(getContext(), getStr(R.string.save_order_failed), error, getStr(R.string
                    .retry), getStr(R.string.rescind_order_back), new ConfirmDialog.OnConfirmListener() {
                @Override
                public void doConfirm() {
                    viewModel.retrySaveOrder(result -> onDeal(result));
                }

                @Override
                public void doCancel() {
                    logger.info("询问是否撤单返回");
                    new ConfirmDialog(getContext(), getStr(R.string.save_order_failed), getStr(R.string
                            .ask_rescind_order_back), getStr(R.string.confirm), getStr(R.string.cancel), () -> {
                        Messenger.getDefault().sendNoMsg("AUTO_BACK_TO_CART");
                    }).show();
                }
            }).show();
        } catch (Exception e) {
            showTipDialog(error);
        }
    }

    /**
     * Only cashier devices track focus. The payment's list position is used as the child index and
     * saved as the recycler's current index. A position of -1 means the payment was not found, and
     * the call is skipped.
     */
    private void reFocusLastView(PayModeVO check) {
        if (BaseApp.getInstance().isCashier()) {
            int position = viewModel.getPayListPosition(check);
            if (position != -1) {
                focusView(binding.paymentRecyclerview.getChildAt(position));
                binding.paymentRecyclerview.mCurrentIndex = position;
            }
        }
    }

    /**
     * Shows the pay or refund success dialog with the amount and an optional discount. The dismiss
     * listener may be null.
     */
    private void showPaidDialog(boolean pay, BigDecimal actualFee, BigDecimal discFee, DialogInterface.OnDismissListener listener) {
        PayRefSucDialog akDialog = new PayRefSucDialog(getContext(), pay, actualFee, discFee);
        akDialog.setOnDismissListener(listener);
        akDialog.show();
    }

    /**
     * Sums actual and discount fees over the payment lines, skipping null entries. For example,
     * lines of 10.00/1.00 and 5.50/0 give 15.50 and 1.00. The discount is shown only when
     * isCrmOrderRefund is true.
     */
    private void showPaidDialog(boolean pay, List<OrderPayVO> payVOS, boolean isCrmOrderRefund, DialogInterface
            .OnDismissListener listener) {
        BigDecimal actualFee = BigDecimal.ZERO;
        BigDecimal discFee = BigDecimal.ZERO;
        for (OrderPayVO vo : payVOS) {
            if (vo == null) continue;
            actualFee = Calculate.create(actualFee).add(vo.getActualFee()).bd();
            discFee = Calculate.create(discFee).add(vo.getDiscFee()).bd();
        }
        showPaidDialog(pay, actualFee, !isCrmOrderRefund ? null : discFee, listener);
    }

    /**
     * If the confirm dialog cannot be shown, the error falls back to a view-model tip, provided a
     * view model exists.
     */
    private void showTipDialog(String err) {
        try {
            // 弹个友好提示
            new ConfirmDialog(getContext(), null, err, getStr(R.string.sure), null, null).show();
        } catch (Exception e) {
            if (viewModel != null) viewModel.autoTipForView(err);
        }
    }

    /**
     * @return 获取银商支付
     */
    private PayModeVO getYstPay() {
        // Prefers a payment in the current list whose item reports isYstPay. When there is none,
        // it asks the pay service for the payment with code 03.
        for (PaymentItemViewModel pvm : viewModel.listPayment) {
            if (pvm != null && pvm.isYstPay()) {
                return pvm.entity.get();
            }
        }
        return Services.getInstance().getPayService().getPayMode("03");
    }

    /**
     * Detaching destroys the view model, so a view that is removed and added again needs a fresh
     * initView.
     */
    @Override
    protected void onDetachedFromWindow() {
        onDestroy();
        super.onDetachedFromWindow();
    }

    /**
     * Does nothing before initView. The destroyed view model stays referenced until the next
     * initView.
     */
    public void onDestroy() {
        if (viewModel != null) viewModel.onDestroy();
    }

    /**
     * Runs after each filterPayment. On success it optionally focuses the first payment and
     * notifies the listener. If an auto-pay code is pending, it starts payment: with nothing owed
     * it shows a tip. Otherwise the scanSubmitPayMode device config picks the payment, or, when
     * that config is empty, the getYstPay payment's scan dialog opens.
     */
    private SimpleCallback paymentLoadCallback = new SimpleCallback() {
        @Override
        public void call(boolean suc, String msg) {
            if (suc) {
                if (autoFocusDefaultPayment) {
                    focusPaymentFirst();
                }
                if (listener != null) {
                    listener.onPaymentLoaded();
                }

                // 扫支付码时的自动输入, 自动支付
                if (!TextUtils.isEmpty(PayCodeTool.getAutoPayCode(false))) {
                    if (Formatter.isZero(getOrderVo().getNeedPay())) { // 无需再支付
                        viewModel.autoTipForView(getStr(R.string.tv_select_payment));
                    } else {
                        String mode = Services.getInstance().getDeviceService().getDevConf().getConf(
                                "scanSubmitPayMode");
                        if (TextUtils.isEmpty(mode)) {
                            scanPay(getYstPay()); // 使用银商支付
                        } else { // 使用指定的支付方式
                            PayModeVO pay = viewModel.getPaymentByCode(mode);
                            // An unknown configured code does nothing. A known one is clicked
                            // through the view model with position -1.
                            if (pay != null) viewModel.onPaymentClick(-1, pay);
                        }
                    }
                }
            }
        }
    };

    /**
     * Every change to paymentSelected runs paymentCheck.
     */
    private final Observable.OnPropertyChangedCallback paymentSelectedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            paymentCheck();
        }
    };

    /**
     * After any list change, the grid is redrawn and the first item is focused, even if the redraw
     * throws.
     */
    private final Observable.OnPropertyChangedCallback listChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            try {
                binding.paymentRecyclerview.getAdapter().notifyDataSetChanged();
            } catch (Exception e) {
            } finally {
                focusPaymentFirst();
            }
        }
    };

    /**
     * Does nothing on an empty list. Otherwise it scrolls to the top and focuses item 0 after 100
     * ms, once the scroll has had time to lay the item out.
     */
    private void focusPaymentFirst() {
        if (viewModel.listPayment.isEmpty()) return;
        binding.paymentRecyclerview.smoothScrollToPosition(0);
        binding.paymentRecyclerview.postDelayed(() -> focusItem(0), 100);
    }

    /**
     * Asks for the trailing digits of the member's card face number before card payment. The
     * check-digit count is the number of digits to type. For example, face number 12345678 with a
     * count of 4 expects 5678. PDA devices use PdaInputDialog and others use NumInputDialog. Both
     * check again whether the member can be used, ignore empty input, and on a mismatch select the
     * text and show an error.
     */
    private void showSuffixVerifyDialog(PayModeVO toPayMode, final VipVO vip) {
        // A member with no record, or an offline member while the network is down, cannot be
        // verified. A tip is shown instead.
        if (vip == null || (vip.isOfflineStatus() && !AppLife.getInstance().isNetConnected())) {
            viewModel.autoTipForView(getStr(R.string.payment_offline_disable) + toPayMode.getPayName());
            return;
        }
        final int verifyLength = vip.getMantissaCheckDigit();
        // A count of zero or below skips verification and opens the card dialog directly.
        if (verifyLength <= 0) {
            showCardPayDialog(toPayMode, vip);
        } else {
            if (BaseApp.getInstance().isPda()) {
                PdaInputDialog editDialog = new PdaInputDialog(getContext(), new PdaInputDialog.SimpleDialogResult() {

                    @Override
                    public void doConfirm(PdaInputDialog dialog, String data) throws ParseException {
                        if (TextUtils.isEmpty(data)) return;
                        if (vip == null || (vip.isOfflineStatus() && !AppLife.getInstance().isNetConnected())) {
                            dialog.showAutoTip(getStr(R.string.payment_offline_disable) + toPayMode.getPayName());
                            return;
                        }
                        String verifyCode = vip.getCardFaceNo();
                        if (TextUtils.isEmpty(verifyCode)) {
                            dialog.showAutoTip(getStr(R.string.vip_offline_incomplete));
                            return;
                        }
                        // Keeps the last verifyLength characters of the face number for comparison
                        // with the typed value.
                        verifyCode = verifyCode.substring(verifyCode.length() - verifyLength);
                        if (data.equals(verifyCode)) {
                            dialog.dismiss();
                            showCardPayDialog(toPayMode, vip);
                        } else {
                            dialog.selectAll();
                            dialog.showAutoTip(getStr(R.string.err_card_face_no));
                        }
                    }
                });
                editDialog.setTitle(getStr(R.string.edit_card_suffix));
                editDialog.verifyCardNo(vip, verifyLength);
                editDialog.show();
            } else {
                NumInputDialog editDialog = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {

                    @Override
                    public void doConfirm(NumInputDialog dialog, String data) {
                        if (TextUtils.isEmpty(data)) return;
                        if (vip == null || (vip.isOfflineStatus() && !AppLife.getInstance().isNetConnected())) {
                            dialog.showAutoTip(getStr(R.string.payment_offline_disable) + toPayMode.getPayName());
                            return;
                        }
                        String verifyCode = vip.getCardFaceNo();
                        if (TextUtils.isEmpty(verifyCode)) {
                            dialog.showAutoTip(getStr(R.string.vip_offline_incomplete));
                            return;
                        }
                        verifyCode = verifyCode.substring(verifyCode.length() - verifyLength);
                        if (data.equals(verifyCode)) {
                            dialog.dismiss();
                            showCardPayDialog(toPayMode, vip);
                        } else {
                            dialog.selectAll();
                            dialog.showAutoTip(getStr(R.string.err_card_face_no));
                        }
                    }

                    @Override
                    public void doCancel() {
                    }
                });
                editDialog.setTitle(getStr(R.string.edit_card_suffix));
                editDialog.verifyCardNo(vip, verifyLength);
                editDialog.show();
            }
        }
    }

    /**
     * Requires both the order and its save result. The order's payment list and the receipts
     * returned by the save are sent on the bus as PRINT_OPEN_DRAWER.
     */
    private void printAndOpenDrawer(PayResultVO payResultVO) {
        logger.info("准备打印小票 paymentListView");
        if (payResultVO.getOrder() == null || payResultVO.getSaveOrderResult() == null) {
            logger.warn("交易成功后打印小票失败，数据有误");
            return;
        }
        PrintDrawerVO vo = new PrintDrawerVO(payResultVO.getOrder().getPayList(), payResultVO.getSaveOrderResult()
                .getReceiptList(), false);
        Messenger.getDefault().send(vo, "PRINT_OPEN_DRAWER");
    }

    /**
     * Completes a finished order. It closes the batch card dialog, disables going back to sale,
     * logs an SMF entry and tells listeners to close. It then prints unless a cashier is in
     * pre-order mode, broadcasts ORDER_DEAL and clears the stored order preferences. The
     * completion dialog follows, except for package orders and CRM charge orders, and the card
     * reader stops reading.
     */
    public void showOrderDeal(PayResultVO payResultVO) {
        if (payResultVO == null) return;
        dismissDialog(szCardPayDialog); // 关闭可能出现的卡连续支付弹窗
        viewModel.backToSaleEnable.set(false); // 禁用返回钮
        try {
            // Logging sits in its own try block, so a missing order number cannot stop the
            // completion steps below.
            LogVO logVO = new LogVO();
            logVO.setType("SMF");
            logVO.setOrderNo(payResultVO.getOrder().getOrderNo());
            viewModel.saveLog(logVO);
        } catch (Exception e) {
        }

        Messenger.getDefault().sendNoMsg("ORDER_DELA_OR_PAYMENT_CLOSE");

        // Printing is skipped only when a cashier device is in pre-order mode.
        if (!BaseApp.getInstance().isCashier() || !viewModel.inPreOrder()) {
            printAndOpenDrawer(payResultVO); // 打印小票，并打开钱箱
        }

        logger.info("发出 ORDER_DEAL");
        Messenger.getDefault().send(payResultVO, "ORDER_DEAL");
        // The stored order preferences are cleared only after ORDER_DEAL has been sent.
        SPUtils.getOrderInstance().clear();

        // 套餐模式不弹交易完成对话框
        if (!viewModel.isTaocan() && !((viewModel.isSzCrm() || viewModel.isPowerCrm()) && viewModel.isChargeOrder())) {
            Messenger.getDefault().sendNoMsg("ORDER_SUC_HIDE_COUNTER");
            logger.info("准备弹出交易完成弹窗 paymentListView");
            PaidDealDialog payInfoDialog = new PaidDealDialog(getContext(), payResultVO.getOrder());
            payInfoDialog.addListener(new PaidDealDialog.OnConfirmListener() {
                @Override
                public void onDismiss() {
                    // For normal orders, dismissing the dialog starts the next order. Scanning a
                    // code in the dialog instead removes the listener and starts the next order
                    // with that code.
                    if (viewModel.isNormalOrder()) {
                        logger.debug("交易完成弹窗关闭plv");
                        Messenger.getDefault().sendNoMsg("ORDER_DONE_START_NEXT");
                    }
                }

                @Override
                public void onScanCode(String code) {
                    payInfoDialog.removeListenerAndDismiss();
                    Messenger.getDefault().send(code, "ORDER_DONE_START_NEXT_WITH_CODE");
                }
            });
            // For normal orders, this view is also reset when the dialog goes away.
            payInfoDialog.setOnDismissListener(dialog -> {
                if (viewModel.isNormalOrder()) reset();
            });
            payInfoDialog.show();
        }
        CardReader.getReader().stopRead(); // 读写器暂停读取
    }

    /**
     * Host callbacks. onPaymentSelected may supply or replace the order, and null cancels the
     * selection. onPaymentLoaded follows a successful load. getOrderWhenPaymentClick forces the
     * order request on every click. getReplaceFeeMode is passed to each payment dialog.
     */
    public interface OnConfirmListener {
        OrderVO onPaymentSelected(PayModeVO check);

        void onPaymentLoaded();

        boolean getOrderWhenPaymentClick();

        boolean getReplaceFeeMode();
    }

    /**
     * Every read goes through the view model, so an order replaced in paymentCheck is seen by all
     * later steps.
     */
    private OrderVO getOrderVo() {
        return viewModel.getOrderVo();
    }

    private boolean isShowChange(PayModeVO check) {
        return check.isCanChange() && !Formatter.isZero(getOrderVo().getChgFee());
    }

    /**
     * In secondary self-pay mode, shows the selected payment's name and clears any earlier result
     * text.
     */
    public void showSecPayment(PayModeVO selectedPayment) {
        if (viewModel != null && viewModel.isAssSecSelfMode() && selectedPayment != null && binding != null) {
            binding.setSecPaymentName(selectedPayment.getPayName());
            showSecPayResultStr(null);
        }
    }

    /**
     * The result text is shown only in secondary self-pay mode and only once the layout is bound.
     */
    public void showSecPayResultStr(String resultStr) {
        if (viewModel != null && viewModel.isAssSecSelfMode() && binding != null) {
            logger.debug("设置副屏支付结果:{}", resultStr);
            binding.setSecSelfPayResultStr(resultStr);
        }
    }

    /**
     * Toggles the secondary-display loading indicator in self-pay mode.
     */
    public void showSecLoading(boolean b) {
        if (viewModel != null && viewModel.isAssSecSelfMode()) {
            binding.setShowSecLoading(b);
        }
    }

    /**
     * Clears the secondary payment name in self-pay mode, as assSecDisplayPaymentNone also does.
     */
    public void assSecDisplayDone() {
        if (viewModel != null && viewModel.isAssSecSelfMode()) {
            binding.setSecPaymentName(null);
        }
    }

    public void assSecDisplayPaymentNone() {
        if (viewModel != null && viewModel.isAssSecSelfMode()) {
            binding.setSecPaymentName(null);
        }
    }

    /**
     * Must be called before a payment can be selected, since paymentCheck uses the listener
     * directly.
     */
    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Delegates to the recycler. Errors, for example before initView, are ignored.
     */
    public void focusItem(int position) {
        try {
            logger.debug("即将选中支付方式:{}", position);
            binding.paymentRecyclerview.focusItem(position);
        } catch (Exception ignored) {
        }
    }

    /**
     * True when the recycler reports a focused position other than -1. If the check throws, for
     * example with no binding, it also returns true.
     */
    public boolean getPaymentFocused() {
        try {
            if (binding.paymentRecyclerview.getFocusedChildPosition() != -1) {
                return true;
            }
            return false;
        } catch (Exception ignored) {
        }
        return true;
    }

    /**
     * Reports the recycler's focused child rather than this layout's direct child, and null when
     * it cannot be read.
     */
    @Override
    public View getFocusedChild() {
        try {
            return binding.paymentRecyclerview.getFocusedChild();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Sets the recycler's current index without moving focus. Ignored before initView.
     */
    public void setFocusPosition(int position) {
        try {
            binding.paymentRecyclerview.mCurrentIndex = position;
        } catch (Exception e) {
        }
    }

    /**
     * False when the recycler cannot be reached.
     */
    public boolean isLeftEdge() {
        try {
            return binding.paymentRecyclerview.isLeftEdge();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Delegates directly to the recycler.
     */
    public boolean isBottomEdge() {
        return binding.paymentRecyclerview.isBottomEdge();
    }

    /**
     * Key-down is ignored until initView. After that the recycler decides whether the key is
     * consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!init) return false;
        if (binding != null) {
            return binding.paymentRecyclerview.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!init) return false;
        if (viewModel != null) {
            // Digit keys are consumed whether or not group mode is active, so they never reach the
            // recycler. Digit n clicks group index n-1, for example key 3 clicks index 2.
            switch (keyCode) {
                // 支付群组: 0 退出群组, 1-9 选择群组内的支付方式
                case KeyEvent.KEYCODE_0:
                    if (viewModel.inGroupMode()) viewModel.exitGroupMode();
                    return true;
                case KeyEvent.KEYCODE_1:
                    if (viewModel.inGroupMode()) viewModel.clickGroupPayment(0);
                    return true;
                case KeyEvent.KEYCODE_2:
                    if (viewModel.inGroupMode()) viewModel.clickGroupPayment(1);
                    return true;
                case KeyEvent.KEYCODE_3:
                    if (viewModel.inGroupMode()) viewModel.clickGroupPayment(2);
                    return true;
                case KeyEvent.KEYCODE_4:
                    if (viewModel.inGroupMode()) viewModel.clickGroupPayment(3);
                    return true;
                case KeyEvent.KEYCODE_5:
                    if (viewModel.inGroupMode()) viewModel.clickGroupPayment(4);
                    return true;
                case KeyEvent.KEYCODE_6:
                    if (viewModel.inGroupMode()) viewModel.clickGroupPayment(5);
                    return true;
                case KeyEvent.KEYCODE_7:
                    if (viewModel.inGroupMode()) viewModel.clickGroupPayment(6);
                    return true;
                case KeyEvent.KEYCODE_8:
                    if (viewModel.inGroupMode()) viewModel.clickGroupPayment(7);
                    return true;
                case KeyEvent.KEYCODE_9:
                    if (viewModel.inGroupMode()) viewModel.clickGroupPayment(8);
                    return true;
            }
        }
        // Any other key is handed to the recycler, which decides whether it is consumed.
        if (binding != null) {
            return binding.paymentRecyclerview.onKeyUp(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    final PayBaseDialog.OnConfirmListener payBaseDialogListener = null;

}
