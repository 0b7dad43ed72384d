/*
 * Payment and refund dialog for member-card and points payments, built on PayBaseDialog.
 * viewToAddSecond shows the card number and balance, or the points balance when the pay code is
 * "19". prepareToPay decides whether the card needs a scan or swipe, a password, or neither, and
 * each path ends in cardPay. cardPay turns the card data and the entered amount into a PayReq or
 * RefReq for doPay or doRefund. The password dialog and cardPay share storeCardPwd: the dialog
 * writes it, and cardPay reads it once and clears it.
 */
package com.zaldarel.szpos.dialog.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.BaseApp;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.dialog.NumInputDialog;
import com.zaldarel.szpos.dialog.VipSignDialog;
import com.zaldarel.szpos.dialog.pda.PdaInputDialog;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.databinding.ViewPayCardInfoBinding;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.vo.PayResultVO;

import java.math.BigDecimal;
import java.text.ParseException;

import javax.annotation.Nonnull;

/**
 * 会员类型付款，包含刷卡、密码等各类付款信息的界面
 */
public class PayCardDialog extends PayBaseDialog {
    /**
     * 密码弹窗，临时存放密码
     **/
    private String storeCardPwd;
    /**
     * 安卓pos弹窗，临时存放
     **/
    private PdaInputDialog pdaInputDialog;
    /**
     * 安卓pos输入弹窗，临时存放
     **/
    private NumInputDialog numInputDialog;

    /**
     * 是否是卡支付
     **/
    public ObservableBoolean isCardPay = new ObservableBoolean(false);
    /** 是否是积分支付 **/
    public ObservableBoolean isJfPay = new ObservableBoolean(false);

    /**
     * The member card to charge; null means the card is not known yet, in which case no card panel
     * is shown.
     */
    public ObservableField<VipVO> cardToPay = new ObservableField<>();

    /**
     * 该方法要取一次值，所以不用ob来处理
     *
     * @param cardToPay 会员卡，可能为空，为空代表未知
     */
    public void setVipCardToPay(VipVO cardToPay) {
        this.cardToPay.set(cardToPay);
        // setVipBalanceIsMax is called only when a card is actually supplied.
        if (cardToPay != null) {
            setVipBalanceIsMax();
        }
    }

    @Override
    public VipVO getVipCardForPay() {
        return cardToPay.get();
    }

    /**
     * 构造方法
     */
    public PayCardDialog(Context context, PayModeVO payModeVO, PayAndRefundViewModel viewModel, OnConfirmListener listener) {
        super(context, payModeVO, viewModel, listener);
    }

    @Override
    public void paymentDiscFinish() {
        logger.debug("是否展示金额框？{}，是否展示条码框？{}", showFeeEdit.get(), showCodeEdit.get());
    }

    @Override
    public View viewToAddFirst() {
        return null;
    }

    /**
     * 主要是添加卡的信息
     */
    @Override
    public View viewToAddSecond() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Without a card the empty vertical layout is still returned, so the slot exists but shows
        // nothing.
        if (cardToPay == null || cardToPay.get() == null) {
            return layout;
        }
        ViewPayCardInfoBinding cardInfoBinding = ViewPayCardInfoBinding.inflate(LayoutInflater.from(getContext()));

        // Pay code "19" is the points branch: it shows the points balance and the money value of
        // the points, and sets isJfPay. Every other code shows the card number and balance and
        // sets isCardPay.
        if ("19".equalsIgnoreCase(getPayCode())) {
            isJfPay.set(true);
            cardInfoBinding.setCard(getStr(R.string.label_score) + Formatter.formatMoneyStr(getVipCardForPay().getVipJf()));
            cardInfoBinding.setPrice(getStr(R.string.score_amount)+ String.format(getStr(R.string.tip_rmb_start_space), Formatter.formatMoneyStr(Formatter.configFeeStrZero(getVipCardForPay().getPointFee()))) );
        } else {
            isCardPay.set(true);
            // An 11-character card face number is formatted as a phone number; any other length,
            // or null, goes through the card-number formatter.
            String no = getVipCardForPay().getCardFaceNo();
            cardInfoBinding.setCard(new StringBuilder()
                    .append(getStr(R.string.label_card_no3))
                    .append((no != null && no.length() == 11) ? Formatter.formatPhone(no) : Formatter.formatCardNumber(no))
                    .toString());
            cardInfoBinding.setPrice(getStr(R.string.label_amount) + String.format(getStr(R.string.tip_rmb), Formatter.formatMoneyStr(Formatter.configFeeStrZero(getVipCardForPay().getBalance()))));
        }

        cardInfoBinding.setDialog(this);
        layout.addView(cardInfoBinding.getRoot());
        return layout;
    }

    @Override
    public View viewToAddAfterCode() {
        return null;
    }

    @Override
    public void gotPayResult(PayResultVO payResultVO) {

    }

    @Override
    public void prepareToPay() {
        //判断是否免密支付或输入密码
        VipVO vipCard = getVipCardForPay();
        // In original-order refund mode all checks are skipped and cardPay runs with whatever card
        // is set.
        if (isOriRefundMode()) {
            logger.info("原单退不处理，直接提交原支付单号");
        } else if (vipCard != null) {
            //深圳crm的免密支付
            if (viewModel.isSzCrm() || viewModel.isPowerCrm()) {
                // For these two CRMs a dynamic-code card skips every check below and goes straight
                // to cardPay, as if no password were needed.
                if (!vipCard.isDynamicCode()) { //动态码视为免密支付
                    BigDecimal fee = getInputFeeBD();
                    // Password-free payment needs a non-points pay code, the card's no-verify
                    // flag, a non-zero limit, and a limit strictly above the fee. With a limit of
                    // 200, a fee of 150 passes; a fee of exactly 200 does not.
                    boolean noPasswordPayAvailable = !"19".equalsIgnoreCase(payModeVO.getPayCode()) //积分不进行免密支付
                            && vipCard.isEnableNoVerify() //支持免密支付
                            && !Formatter.isZero(vipCard.getMaxNoVerifyAmount()) //金额大于0才能免密
                            && MathUtil.mt(vipCard.getMaxNoVerifyAmount(), fee);
                    if (!noPasswordPayAvailable) { //不满足支持满足金额要求
                        // Loading is cleared before any dialog opens, so the operator can interact
                        // while the scan or password dialog is up.
                        loading.set(false);
                        if (!vipCard.isSwipingCard()) { //不是刷卡，需要请求用户扫码等操作
                            // The card was not swiped, so the operator must scan or swipe it. A
                            // null result shows a retry tip and does not pay. A swiped card on a
                            // refund pays without a password. Otherwise a password is asked only
                            // if the card requires one.
                            showCardScanDialog(vipCard, value -> {
                                if (value == null) {
                                    autoTip(getStr(R.string.pls_retry), APPConstance.NoticeIcon.WARN);
                                } else {
                                    VipVO vipVO = (VipVO) value;
                                    if (vipVO.isSwipingCard() && !isPayOrder()) {
                                        logger.debug("刷卡退无需验密");
                                        cardPay(vipVO);
                                    } else {
                                        if (vipVO.isEnterPassWord()) { //输入密码
                                            // The password lambda ignores its arguments; cardPay
                                            // picks up the password from storeCardPwd, which the
                                            // password dialog has just set or cleared.
                                            showPasswordNumberDialog(getStr(R.string.check_card_pwd), getStr(R.string.hint_input_pwd_auth), vipVO, (ok, pwd) -> cardPay(vipVO));
                                        } else {
                                            logger.debug("该卡无需验密");
                                            cardPay(vipVO);
                                        }
                                    }
                                }
                            });
                            // Returning here matters: payment continues only from the dialog
                            // callback, not from the cardPay call at the end.
                            return;
                        } else if (isPayOrder() && vipCard.isEnterPassWord()) { //刷卡支付，需要输入密码
                            showPasswordNumberDialog(getStr(R.string.check_card_pwd), getStr(R.string.hint_input_pwd_auth), vipCard, (ok, pwd) -> cardPay(vipCard));
                            return;
                        } else {
                            logger.debug("刷卡登录，无需验密");
                        }
                    }
                }
            } else {
                //合作方
                if (vipCard.isEnterPassWord()) {
                    loading.set(false);
                    showPasswordNumberDialog(getStr(R.string.check_card_pwd), getStr(R.string.hint_input_pwd_auth), vipCard, (ok, pwd) -> cardPay(vipCard));
                    return;
                } else {
                    logger.info("该卡不需要验证密码");
                }
            }
        }
        logger.info("卡类，提交支付");
        // Reached when no dialog was needed: original-order refund, no card, a dynamic-code card,
        // a no-verify-eligible card, or a swiped card with no password step.
        cardPay(vipCard);
    }

    private void cardPay(VipVO cardInfoVO) {
        // A null fee leaves the amount as set by setUniPayParam or setUniRefundParam, since it is
        // only overwritten when non-null.
        BigDecimal fee = getInputFeeBD();
        logger.info("---------------------- 开始卡类支付 --------------------------");
        logger.info("开始卡类支付({}),金额{}", payModeVO.getPayName(), Formatter.bdNoZero(fee));
        if (isPayOrder()) {
            PayReq uniPayReq = setUniPayParam();
            if (viewModel.isSzSelfPay()) { //当深圳自己支付的时候表示，其它的会从后方传过来
                // In self-pay mode the pay code is taken from the typed code via
                // checkPaycodeForCardPay, and no card fields or password are sent.
                uniPayReq.setPayCode(checkPaycodeForCardPay(getInputCode()));
            } else {
                if (cardInfoVO != null) {
                    uniPayReq.setSwipingCard(cardInfoVO.isSwipingCard());
                    uniPayReq.setAuthCode(cardInfoVO.getVipCode());
                    uniPayReq.setOpenId(cardInfoVO.getCardFaceNo());
                }
                // The stored password is sent once and cleared right away, so a later payment
                // cannot reuse it.
                uniPayReq.setPassWord(storeCardPwd);
                storeCardPwd = null;
            }
            if (fee != null) {
                uniPayReq.setTotalFee(fee);
            }
            doPay(uniPayReq);
        } else {
            //细节问题：退款时，输入的条码，取一次的值用来做2个，防止后面变了
            String inputCode = getInputCode();
            RefReq uniRefundReq = setUniRefundParam();
            if (viewModel.isSzSelfPay()) { //当深圳自己支付的时候表示，其它的会从后方传过来
                uniRefundReq.setPaySeq(inputCode);
                uniRefundReq.setPayCode(checkPaycodeForCardPay(inputCode));
            } else { //合作方
                if (cardInfoVO != null) {
                    // The pay sequence comes from the card's member code, but a visible code field
                    // replaces it with the typed code.
                    uniRefundReq.setPaySeq(cardInfoVO.getVipCode());
                    uniRefundReq.setPayCard(cardInfoVO.getCardFaceNo());
                }
                if (showCodeEdit.get()) { //有挂账的预售订单的支付单号
                    uniRefundReq.setPaySeq(inputCode);
                }
                uniRefundReq.setPassWord(storeCardPwd);
                storeCardPwd = null;//清空
            }

            if (fee != null) {
                uniRefundReq.setRefundFee(fee);
            }
            doRefund(uniRefundReq);
        }
    }

    /**
     * 输入密码弹框
     *
     * @param hint     提示信息
     * @param cardInfo 卡信息
     * @param callback 回调
     */
    private void showPasswordNumberDialog(String preTitle, final String hint, final VipVO cardInfo, SimpleCallback callback) {
        // A null callback fails at once, before any dialog is closed or opened.
        if (callback == null) throw new NullPointerException("callback is marked non-null but is null");
        // Closes any earlier password dialog so only one is open at a time.
        dismissDialog(numInputDialog);
        // This repeats the no-verify check. The amount compared is the typed fee when the fee
        // field is shown, otherwise the remaining amount due.
        if (!"19".equals(payModeVO.getPayCode()) //积分不进行免密支付
                && cardInfo != null
                && cardInfo.isEnableNoVerify() //支持免密支付
                && !Formatter.isZero(cardInfo.getMaxNoVerifyAmount())) { //金额大于0才能免密
            BigDecimal inputNum;
            if (showFeeEdit.get()) {
                inputNum = getInputFeeBD();
            } else {
                inputNum = emNeedPay;
            }
            // A missing or non-positive amount shows a tip and returns without calling the
            // callback, so the payment stops here.
            if (inputNum == null || MathUtil.ltEq(inputNum, BigDecimal.ZERO)) {
                autoTip("订单金额有误:0元");
                return;
            }
            // Limit strictly above the amount: the callback runs with no password and storeCardPwd
            // is cleared, so cardPay sends none.
            if (MathUtil.mt(cardInfo.getMaxNoVerifyAmount(), inputNum)) {
                logger.debug("即将免密支付{}元", inputNum);
                storeCardPwd = null;
                callback.call(true, null);
                return;
            }
        }

        // PDA devices use the PDA input dialog; all other devices use the numeric input dialog.
        if (BaseApp.getInstance().isPda()) {
            dismissDialog(pdaInputDialog);
            pdaInputDialog = new PdaInputDialog(getContext(), new PdaInputDialog.SimpleDialogResult() {
                @Override
                public void doConfirm(PdaInputDialog dialog, String input) throws ParseException {
                    dismissDialog(dialog);
                    // Surrounding spaces are trimmed before the password is stored and passed on.
                    storeCardPwd = input.trim();
                    callback.call(true, storeCardPwd);
                }
            });
            pdaInputDialog.cardPwdInput(payModeVO.getPayName(), preTitle, hint);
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
                    // Cancelling the password does not call the callback, so no payment is made.
                    // Focus returns to the fee field with its text selected.
                    dismissDialog(numInputDialog);
                    selectedAll(b.feeEdit);
                }
            });
            numInputDialog.cardPwdInput(preTitle, hint);
            numInputDialog.show();
        }
    }

    /**
     * 扫码/刷卡
     */
    private void showCardScanDialog(VipVO cardInfo, @Nonnull ValueCallback oncallback) {
        // The scan dialog closes only for a result that is a dynamic code or a swiped card. Any
        // other result, or null, shows a tip and leaves it open for another try.
        VipSignDialog dialog = new VipSignDialog(getContext(), true, false, ((vipSignDialog, value, isSwipe) -> {
            if (value != null) {
                // A value not already marked as swiped takes the dialog's own swipe flag, so a
                // card read by swiping counts as swiped.
                if (!value.isSwipingCard()) { //前方刷卡赋值
                    value.setSwipingCard(isSwipe);
                }
                if (value.isDynamicCode() || value.isSwipingCard()) {
                    vipSignDialog.dismiss();
                    oncallback.onReceiveValue(value);
                    return;
                }
            }
            vipSignDialog.autoTip(getStr(R.string.tip_sign_with_card_code));
        }));
        //强制刷卡
        if (!payModeVO.isTrue("cardInput")) {
            dialog.forceSwipeMode();//强制刷卡
        }
        dialog.payForOrder(getOrder(), payModeVO);
        dialog.setPaymentHint();
        dialog.setTitle(payModeVO.getPayName());
        dialog.setHint(getStr(R.string.tip_scan_vip_qr_code));
        if ("19".equalsIgnoreCase(payModeVO.getPayCode())) {
            dialog.setSwipeHint(getStr(R.string.tip_scan_vip_card_no));
        }
        dialog.show();
    }

    /**
     * 校验是否是电子券
     */
    private String checkPaycodeForCardPay(String code) {
        // Points payments always keep code "19". Otherwise an 18-character code starting with "73"
        // gives "20", and anything else gives "02". For example, "73" followed by 16 digits gives
        // "20", while a 17-character code or null gives "02".
        if ("19".equals(payModeVO.getPayCode())) {
            return "19";
        }
//        电子券支付
        if (code != null && code.length() == 18&&!code.startsWith("72")) {
            if(code.startsWith("73")){
                return "20";
            }
        }
        return "02";
    }
}
