/*
 * Pays or refunds a whole ticket batch without cashier input. The constructor hides the content,
 * setPayInfo supplies the batch and member, and paymentDiscFinish sends the request for the full
 * outstanding amount. prepareToPay does nothing, so payment starts only from paymentDiscFinish.
 */
package com.zaldarel.szpos.dialog.pay;

import android.content.Context;
import android.view.View;

import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.TicketBatchVO;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.vo.PayResultVO;

import java.math.BigDecimal;

/**
 * 批量券支付
 **/
public class PayTicketBatchDialog extends PayBaseDialog {
    private VipVO vipForPay;
    private TicketBatchVO ticketsForPay;

    public PayTicketBatchDialog(Context context, PayModeVO payModeVO, PayAndRefundViewModel viewModel, OnConfirmListener listener) {
        super(context, payModeVO, viewModel, listener);
        hideContent.set(true);
    }

    public void setPayInfo(TicketBatchVO payTickets, VipVO vip) {
        this.ticketsForPay = payTickets;
        this.vipForPay = vip;
    }

    @Override
    public void paymentDiscFinish() {
        showFeeEdit.set(false);
        showCodeEdit.set(false);
        // Without a batch from setPayInfo the dialog just closes.
        if (ticketsForPay!=null) {
            logger.info("开始批量券支付");
            // emNeedPay, when set, overrides the order's amount, and abs drops the sign: -25.00
            // still sends 25.00 as the pay or refund fee.
            BigDecimal needPay = emNeedPay==null?getOrder().getNeedPay():emNeedPay;
            BigDecimal payAmt = needPay.abs();
            if (isPayOrder()) {
                PayReq payReq = setUniPayParam();
                payReq.setTicketBatchVO(ticketsForPay);
                payReq.setTotalFee(payAmt);
                doPay(payReq);
            } else {
                RefReq refReq = setUniRefundParam();
                // The refund carries the entered code as paySeq and no batch.
                refReq.setPaySeq(getInputCode());
                refReq.setRefundFee(payAmt);
                doRefund(refReq);
            }
        } else {
            dismiss();
        }
    }

    @Override
    public VipVO getVipCardForPay() {
        return null;
    }

    @Override
    public void gotPayResult(PayResultVO payResult) {

    }

    @Override
    public void prepareToPay() {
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
    public View viewToAddAfterCode() {
        return null;
    }

}
