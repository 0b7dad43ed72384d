/*
 * Handles wholesale payment and refund: the entered code is queried through the view model while
 * loading is shown. On success, a wholesaler dialog lets the cashier confirm, with or without an
 * SMS check, and payWholesale then sends a pay or refund request carrying the wholesaler data. A
 * failed query shows the message and the failed-payment confirmation.
 */
package com.zaldarel.szpos.dialog.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.data.vo.WholeSalerVO;
import com.zaldarel.szpos.dialog.WholesalerDialog;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.services.paysvc.obj.RefReq;
import com.zaldarel.szpos.tool.databinding.ViewPayTicketCounterBinding;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.vo.PayResultVO;
import com.zaldarel.szpos.vo.SmsVerifyVO;

public class PayWholesaleDialog extends PayBaseDialog {

    public PayWholesaleDialog(Context context, PayModeVO payModeVO, PayAndRefundViewModel viewModel, OnConfirmListener onConfirmListener) {
        super(context, payModeVO, viewModel, onConfirmListener);
    }

    @Override
    public View viewToAddFirst() {
        // The ticket counter view is added only when showTicketVerifyInfo is true at the moment
        // the base dialog asks for it.
        if (showTicketVerifyInfo.get()) {
            ViewPayTicketCounterBinding viewCounterBinding = ViewPayTicketCounterBinding.inflate(LayoutInflater.from(getContext()));
            viewCounterBinding.setDialog(this);
            return viewCounterBinding.getRoot();
        }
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

    @Override
    public void gotPayResult(PayResultVO payResultVO) {

    }

    @Override
    public void prepareToPay() {
        logger.info("批发类，提交支付");
        loading.set(true);
        viewModel.queryPifa(getInputCode(), it -> {
            // Loading is cleared first in the callback, so both success and failure end it.
            loading.set(false);
            if (it.isSuc()) {
                WholeSalerVO result = it.getValue();
                // done pays without verification, sms pays with the entered verification, and
                // cancel does nothing, leaving this dialog open.
                WholesalerDialog wholesalerDialog = new WholesalerDialog(getContext(), getOrder(), result, new WholesalerDialog.OnConfirmListener() {
                    @Override
                    public void done() {
                        payWholesale(result, null);
                    }

                    @Override
                    public void sms(SmsVerifyVO smsVo) {
                        payWholesale(result, smsVo);

                    }

                    @Override
                    public void cancel() {

                    }
                });
                wholesalerDialog.show();
            } else {
                tipHideLoading(it.getMsg());
                payAndRefFailedConfirm();
            }
        });
    }

    /**
     * Pay attaches the wholesaler data and, if present, the SMS values. Refund attaches the
     * wholesaler data and sends the entered code as the original payment sequence.
     */
    private void payWholesale(WholeSalerVO wholeSalerVO, SmsVerifyVO smsVo) {
        logger.info("---------------------- 开始批发支付 --------------------------");
        if (isPayOrder()) {
            PayReq payReq = setUniPayParam();
            payReq.setWholeSalerVO(wholeSalerVO);
            if(smsVo != null){
                // The SMS value is sent as the password and its id as the open id.
                payReq.setPassWord(smsVo.getValue());
                payReq.setOpenId(smsVo.getId());
            }
            doPay(payReq);
        } else {
            RefReq refReq = setUniRefundParam();
            refReq.setWholeSalerVO(wholeSalerVO);
            refReq.setPaySeq(getInputCode());
            doRefund(refReq);
        }
    }

    @Override
    public VipVO getVipCardForPay() {
        return null;
    }

    @Override
    public void paymentDiscFinish() {

    }
}
