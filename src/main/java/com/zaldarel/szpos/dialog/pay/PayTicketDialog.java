/*
 * Pays or refunds a coupon payment mode in one of two modes that the constructor fixes. In CRM
 * batch mode, prepareToPay does nothing and paymentDiscFinish opens a CouponSelectorDialog, whose
 * confirmed batch is paid for the whole outstanding amount. Otherwise the typed code is looked up
 * through the view model as a CRM ("06") or POS ("07") ticket, or sent on directly for other pay
 * codes, and paySingleTicket builds the pay or refund request. A lookup that finds a ticket worth
 * more than emNeedPay pays only after the user confirms, except on CRM refund orders or when the
 * view model's isPay flag is off for POS tickets.
 */
package com.zaldarel.szpos.dialog.pay;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.TicketBatchVO;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.dialog.CouponSelectorDialog;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.ticket.res.TicketQueryRes;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.databinding.ViewPayTicketCounterBinding;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.vo.PayResultVO;

import java.math.BigDecimal;

/**
 * 优惠券
 */
public class PayTicketDialog extends PayBaseDialog {
    //是批量核销
    private boolean batchVerify = false;
    //是crm会员批量核销
    private boolean szCrmBatchVerify = false;
    /**
     * Set by paySingleTicket from its argument. When it is null, the pay request falls back to the
     * code typed into the dialog.
     */
    private String ticketAuthCode;
    private VipVO cardToPay;

    public PayTicketDialog(Context context, PayModeVO payModeVO, PayAndRefundViewModel viewModel,
                           OnConfirmListener listener) {
        super(context, payModeVO, viewModel, listener);
        // The assignment inside the condition records batchVerify for later use by
        // paymentDiscFinish. szCrmBatchVerify can only become true here, so it implies
        // batchVerify.
        if ((batchVerify = viewModel.isBatchVerification(payModeVO))) {//批量核销
            // For example, pay code "06" with isSzCrm() true and a VIP on the order selects CRM
            // batch mode. The same code without a VIP falls back to the continuous-verify branch
            // below.
            szCrmBatchVerify = "06".equals(payModeVO.getPayCode()) && (viewModel.isSzCrm() || viewModel.isPowerCrm())
                    && getOrder().getVipVO() != null;
            if (szCrmBatchVerify) {
                hideContent.set(true);
            } else {
                logger.debug("---------------------- 是连续核销模式 --------------------------");
                showTicketVerifyInfo.set(true);
            }
        }
    }

    public void setVipCardToPay(VipVO cardToPay) {
        this.cardToPay = cardToPay;
    }

    @Override
    public VipVO getVipCardForPay() {
        return null;
    }

    @Override
    public View viewToAddFirst() {
        // Only the continuous-verify mode adds the counter view, which is bound to this dialog. In
        // every other case no view is added.
        if (showTicketVerifyInfo.get()) {
            ViewPayTicketCounterBinding ticketCounterBinding = ViewPayTicketCounterBinding.inflate(LayoutInflater.from(getContext()));
            ticketCounterBinding.setDialog(this);
            return ticketCounterBinding.getRoot();
        }
        return null;
    }

    @Override
    public void gotPayResult(PayResultVO result) {

    }

    @Override
    public void prepareToPay() {
        logger.info("券类，提交支付");
        // In CRM batch mode the payment is started from the coupon selector in paymentDiscFinish,
        // so the typed-code lookup is skipped entirely.
        if (!szCrmBatchVerify) {
            ticketAuthCode = null;
            switch (payModeVO.getPayCode()) {
                case "06"://crm券
                    queryTicketCrm();
                    break;
                case "07"://pos券
                    queryTicketPos();
                    break;
                default:
                    // Other pay codes skip the lookup and pass emNeedPay as the amount, so the
                    // request's total fee is overwritten with it whenever it is non-null.
                    paySingleTicket(emNeedPay, null);
                    break;
            }
        }
    }

    @Override
    public View viewToAddAfterCode() {
        return null;
    }

    @Override
    public View viewToAddSecond() {
        return null;
    }

    @Override
    public void paymentDiscFinish() {
        //是批量核销
        if (batchVerify && szCrmBatchVerify) {
            showFeeEdit.set(false);
            showCodeEdit.set(false);
            // The selector receives the order and its VIP, and it returns the chosen coupons as a
            // TicketBatchVO.
            CouponSelectorDialog selectorDialog = new CouponSelectorDialog(getContext(), payModeVO, getOrder(), getOrder().getVipVO(), new CouponSelectorDialog.OnConfirmListener() {
                @Override
                public void doConfirm(CouponSelectorDialog dialog, TicketBatchVO paySeq) {
                    // Nothing is sent for a refund order, and the selector stays open in that case
                    // because dismiss is only reached below.
                    if (isPayOrder()) { //  支付
                        logger.info("---------------------- 开始批量券支付 --------------------------");
                        // The amount falls back to the order's outstanding amount when emNeedPay
                        // is null. abs() makes the sign irrelevant, so an outstanding amount of
                        // -30 is paid as 30.
                        BigDecimal need = emNeedPay == null ? getOrder().getNeedPay() : emNeedPay;
                        need = need.abs();
                        logger.info("开始批量券支付,金额{}", Formatter.bdNoZero(need));
                        dialog.dismiss();
                        PayReq payReq = setUniPayParam();
                        // The batch takes the place of an auth code, which this request never
                        // sets.
                        payReq.setTicketBatchVO(paySeq);
                        payReq.setTotalFee(need);
                        PayTicketDialog.this.doPay(payReq);
                    }
                }

                @Override
                public void doCancel() {
                    // This calls dismiss() with no target, unlike doConfirm, which dismisses the
                    // selector it is handed.
                    dismiss();
                }
            });
            selectorDialog.show();
        } else {
            showFeeEdit.set(false);
            // Outside CRM batch mode the cashier types a ticket code, which prepareToPay later
            // reads through getInputCode().
            showCodeEdit.set(true);
        }
    }

    /**
     * 单张券刷码
     */
    private void paySingleTicket(BigDecimal ticketAmount, String ticketAuthCode) {
        logger.info("---------------------- 开始单张券支付 --------------------------");
        logger.info("开始券支付：券{},金额{}", ticketAuthCode, Formatter.bdNoZero(ticketAmount));
        // A null argument clears any code left by an earlier lookup, so the typed code is used.
        this.ticketAuthCode = ticketAuthCode;
        if (isPayOrder()) { //  支付
            PayReq payReq = setUniPayParam();
            payReq.setAuthCode(this.ticketAuthCode == null ? getInputCode() : this.ticketAuthCode);
            // A null amount leaves whatever fee setUniPayParam put on the request.
            if (ticketAmount != null) {
                payReq.setTotalFee(ticketAmount);
            }
            doPay(payReq);
        } else {//退款
            RefReq refReq = setUniRefundParam();
            // A refund uses the typed code as the original payment sequence, never the ticket
            // number from a lookup.
            refReq.setPaySeq(getInputCode());
            if (ticketAmount != null) {
                refReq.setRefundFee(ticketAmount);
            }
            doRefund(refReq);
        }
    }

    /**
     * crm查券
     */
    private void queryTicketCrm() {
        String ticketNo = getInputCode();
        logger.info("开始查询券{}", ticketNo);
        // Loading is switched off first thing in the callback, so every branch below leaves it
        // cleared.
        loading.set(true);
        viewModel.queryTicketCrm(ticketNo, vo -> {
            loading.set(false);
            if (vo.isSuc()) {
                CrmRes<TicketVO> res = vo.getValue();
                if (res != null && res.isSuccess()) {
                    TicketVO ticketVO = res.getData();
                    // 券的金额 大于 需要支付的金额
                    if (MathUtil.mt(ticketVO.getTicketFee(), emNeedPay) &&
                            !getOrder().isRefund()) {
                        new ConfirmDialog(getContext(), getStr(R.string.tip),
                                Html.fromHtml(String.format(getStr(R.string.ticket_content),
                                        Formatter.bdNoZero(ticketVO.getTicketFee()),
                                        Formatter.bdNoZero(emNeedPay))),
                                getStr(R.string.confirm), getStr(R.string.back), new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void doConfirm() {
                                paySingleTicket(ticketVO.getTicketFee(), ticketVO.getTicketNo());
                            }

                            // Backing out sends nothing. The dialog stays open so another code can
                            // be entered.
                            @Override
                            public void doCancel() {
                            }
                        }).show();
                    } else {
                        paySingleTicket(ticketVO.getTicketFee(), ticketVO.getTicketNo());
                    }
                } else {
                    // A reply that fails or carries no success flag is reported as a missing
                    // coupon, and payAndRefFailedConfirm follows.
                    tipHideLoading("该优惠券不存在");
                    payAndRefFailedConfirm();
                }
            } else {
                tipHideLoading(vo.getMsg());
                payAndRefFailedConfirm();
            }
        });
    }


    /**
     * pos查询券
     */
    private void queryTicketPos() {
        String ticketNo = getInputCode();
        logger.info("开始查询券(pos券){}", ticketNo);
        loading.set(true);
        // The order's transaction type goes along with the code, unlike the CRM lookup.
        viewModel.queryTicketPos(ticketNo, getOrder().getTransType(), vo -> {
            loading.set(false);
            if (vo.isSuc()) {
                TicketQueryRes res = vo.getValue();
                if (res != null) {
                    if (res.isOk()) {
                        // The over-value prompt depends on the view model's isPay flag rather than
                        // on the order's refund state.
                        if (viewModel.isPay.get()) {
                            // 券的金额 大于 需要支付的金额
                            if (MathUtil.mt(res.getTicketFullFee(), emNeedPay)) {
                                new ConfirmDialog(getContext(), getStr(R.string.tip),
                                        Html.fromHtml(String.format(getStr(R.string.ticket_content),
                                                Formatter.bdNoZero(res.getTicketFullFee()),
                                                Formatter.bdNoZero(emNeedPay))),
                                        getStr(R.string.confirm), getStr(R.string.back), new ConfirmDialog.OnConfirmListener() {
                                    @Override
                                    public void doConfirm() {
                                        getOrder().setTicketInfoVO(res.getTicketInfoVO());
                                        com.zaldarel.szpos.data.vo.TicketVO ticketVO = res.getTicketVO();
                                        paySingleTicket(ticketVO.getTicketFee(), ticketVO.getTicketNo());
                                    }
                                }).show();
                                // This return stops the code below from paying at once. The
                                // payment happens only in doConfirm.
                                return;
                            }
                        }
                        // The query's ticket info is stored on the order before the request is
                        // built, on both the confirmed path and this direct path.
                        getOrder().setTicketInfoVO(res.getTicketInfoVO());
                        com.zaldarel.szpos.data.vo.TicketVO ticketVO = res.getTicketVO();
                        paySingleTicket(ticketVO.getTicketFee(), ticketVO.getTicketNo());
                    } else {
                        tipHideLoading(res.getMsg());
                        payAndRefFailedConfirm();
                    }
                } else {
                    // A successful call with no body falls back to a generic retry message.
                    tipHideLoading(getStr(R.string.got_failed_retry));
                    payAndRefFailedConfirm();
                }
            } else {
                tipHideLoading(vo.getMsg());
                payAndRefFailedConfirm();
            }

        });
    }
}
