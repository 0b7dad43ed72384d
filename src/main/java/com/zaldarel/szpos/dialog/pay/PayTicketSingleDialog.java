/*
 * Pays or refunds a single coupon from a dialog that has no extra views, VIP card or batch mode.
 * For a pay order, prepareToPay looks up the typed code as a CRM ("06") or POS ("07") ticket, or
 * goes straight to paySingleTicket for other pay codes. A found ticket is paid for its own fee and
 * ticket number, after a confirmation when it is worth more than emNeedPay. Refunds skip every
 * lookup and refund against the typed code. Any failed lookup shows a tip and calls
 * selectedAll(b.payCode).
 */
package com.zaldarel.szpos.dialog.pay;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.services.crm.CrmRes;
import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.services.ticket.res.TicketQueryRes;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.vo.PayResultVO;

import java.math.BigDecimal;

/**
 * 单张券支付
 */
public class PayTicketSingleDialog extends PayBaseDialog {
    /**
     * Ticket number from the last successful lookup. It is null when the typed code should be sent
     * as the auth code.
     */
    private String ticketAuthCode;

    public PayTicketSingleDialog(Context context, PayModeVO payModeVO, PayAndRefundViewModel viewModel,
                                 OnConfirmListener listener) {
        super(context, payModeVO, viewModel, listener);
    }

    @Override
    public View viewToAddFirst() {
        return null;
    }

    @Override
    public View viewToAddSecond() {
        return null;
    }

    @Override
    public VipVO getVipCardForPay() {
        return null;
    }

    @Override
    public void gotPayResult(PayResultVO result) {

    }

    @Override
    public void prepareToPay() {
        // This is cleared before each attempt so a code from an earlier lookup is never reused.
        ticketAuthCode = null;
        if (isPayOrder()) {
            switch (payModeVO.getPayCode()) {
                case "06"://crm券
                    queryTicketCrm();
                    break;
                case "07"://pos券
                    queryTicketPos();
                    break;
                default:
                    // Unlike PayTicketDialog, no amount is passed here, so the fee stays as
                    // setUniPayParam set it.
                    paySingleTicket(null, null);
                    break;
            }
        } else {
            // A refund never queries the ticket. The typed code becomes the payment sequence and
            // the refund fee is left unchanged.
            paySingleTicket(null, null);
        }
    }

    @Override
    public View viewToAddAfterCode() {
        return null;
    }

    @Override
    public void paymentDiscFinish() {

    }

    /**
     * 单张券刷码
     */
    private void paySingleTicket(BigDecimal ticketAmount, String ticketAuthCode) {
        logger.info("开始券支付：券{},金额{}", ticketAuthCode, Formatter.bdNoZero(ticketAmount));
        // This mirrors the argument, so a null call resets the code to the typed input.
        this.ticketAuthCode = ticketAuthCode;
        if (isPayOrder()) { //  支付
            PayReq payReq = setUniPayParam();
            payReq.setAuthCode(this.ticketAuthCode == null ? getInputCode() : this.ticketAuthCode);
            // Only an amount from a lookup overrides the fee set by setUniPayParam.
            if (ticketAmount != null) {
                payReq.setTotalFee(ticketAmount);
            }
            doPay(payReq);
        } else {//退款
            RefReq refReq = setUniRefundParam();
            // The typed code is the original payment sequence to refund.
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
        // The loading flag is cleared as the first step of the callback, whatever the outcome.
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

                            @Override
                            public void doCancel() {
                            }
                        }).show();
                    } else {
                        paySingleTicket(ticketVO.getTicketFee(), ticketVO.getTicketNo());
                    }
                } else {
                    // A failed reply, or one without success, shows a fixed missing-coupon message
                    // before selectedAll(b.payCode).
                    tipHideLoading("该优惠券不存在");
                    selectedAll(b.payCode);
                }
            } else {
                tipHideLoading(vo.getMsg());
                selectedAll(b.payCode);
            }
        });
    }


    /**
     * pos查询券
     */
    private void queryTicketPos() {
        String ticketNo = getInputCode();
        logger.info("开始查询pos券{}", ticketNo);
        loading.set(true);
        // The lookup also sends the order's transaction type.
        viewModel.queryTicketPos(ticketNo, getOrder().getTransType(), vo -> {
            loading.set(false);
            if (vo.isSuc()) {
                TicketQueryRes res = vo.getValue();
                if (res != null) {
                    if (res.isOk()) {
                        // The prompt is tied to the view model's isPay flag, not to the order's
                        // refund state.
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
                                // Returning here leaves the payment to doConfirm. Without it the
                                // ticket would be paid at once, even before the user answered.
                                return;
                            }
                        }
                        // The ticket info is stored on the order before the payment, on both
                        // paths.
                        getOrder().setTicketInfoVO(res.getTicketInfoVO());
                        com.zaldarel.szpos.data.vo.TicketVO ticketVO = res.getTicketVO();
                        paySingleTicket(ticketVO.getTicketFee(), ticketVO.getTicketNo());
                    } else {
                        tipHideLoading(res.getMsg());
                        selectedAll(b.payCode);
                    }
                } else {
                    // A successful call that returned no body shows the generic retry text.
                    tipHideLoading(getStr(R.string.got_failed_retry));
                    selectedAll(b.payCode);
                }
            } else {
                // The transport-level message is shown as it is, and the payment code is then
                // passed to selectedAll.
                tipHideLoading(vo.getMsg());
                selectedAll(b.payCode);
            }

        });
    }
}
