/*
 * Cash-type payment and refund dialog on top of PayBaseDialog. When paying more than is due, it
 * asks the pay service how much of the overpayment can be kept as stored balance, and offers that
 * to the operator before submitting. The choice is held in isSaveChange and sent with the PayReq.
 * Refunds skip this and go straight to doRefund.
 */
package com.zaldarel.szpos.dialog.pay;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.dialog.ConfirmDialog;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.services.paysvc.obj.PayReq;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.vo.PayResultVO;

import java.math.BigDecimal;

/**
 * 现金类付款，包含找零等各类付款信息的界面，现金类包含：人民币、美金、港币等
 */
public class PayCashDialog extends PayBaseDialog {

    /**
     * 默认不存储找零
     */
    private boolean isSaveChange;

    /**
     * 构造方法
     */
    public PayCashDialog(Context context, PayModeVO payModeVO, PayAndRefundViewModel viewModel, OnConfirmListener listener) {
        super(context, payModeVO, viewModel, listener);
    }

    @Override
    public void paymentDiscFinish() {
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

    @Override
    public void gotPayResult(PayResultVO payResultVO) {

    }

    @Override
    public void prepareToPay() {
        //判断支付金额与实际金额的差距是否可以存余额。
        isSaveChange = false;
        if (isPayOrder() && !vipInvalid() ){
            BigDecimal fee = Calculate.create(feeInputValue.get()).bd();
            // The offer is made only when the typed amount is strictly above the amount due and
            // the order's actual fee is above zero.
            if (MathUtil.mt(fee, emNeedPay)
                    && MathUtil.mt(getOrder().getActualFee(), BigDecimal.ZERO)) {
                // A probe request with code "01" and the typed amount, used only to ask the pay
                // service how much change may be saved; it is not submitted.
                PayReq uniPayReq = new PayReq();
                uniPayReq.setPayCode("01");
                uniPayReq.setTotalFee(fee);
                BigDecimal saveChangeFee = Services.getInstance().getPayService().calcSaveChgFee(getOrder(), uniPayReq);
                //判断能否做余额
                if (MathUtil.mt(saveChangeFee, BigDecimal.ZERO)) {
                    // Change shown to the operator is the typed amount minus the due amount after
                    // afterMoling. If afterMoling returns 95 and 100 was typed, the change is 5.
                    BigDecimal emNeedPayAfter = Formatter.afterMoling(emNeedPay, payModeVO, 1);
                    BigDecimal realChange = Calculate.create(fee).sub(emNeedPayAfter).bd();
                    askSaveChange(realChange, saveChangeFee);
                    // Returning here hands submission to the confirm dialog: both buttons call
                    // payCash, with the save flag true or false.
                    loading.set(false);
                    return;
                }
            }
        }
        payCash();
    }

    private void askSaveChange(BigDecimal realChange, BigDecimal saveChangeFee) {
        // The dialog appears only in pay mode with a valid VIP; otherwise nothing is submitted
        // from this call.
        if (viewModel.isPay.get()&&!vipInvalid()) {
            Spanned s = Html.fromHtml(String.format(getStr(R.string.cash_to_change_tip),
                    Formatter.bdNoZero(realChange),
                    Formatter.bdNoZero(saveChangeFee)));
            new ConfirmDialog(getContext(), getStr(R.string.tip), s, getStr(R.string.sure), getStr(R.string.dont_keep_back), new ConfirmDialog.OnConfirmListener() {
                @Override
                public void doConfirm() {
                    isSaveChange = true;
                    payCash();
                }

                @Override
                public void doCancel() {
                    isSaveChange = false;
                    payCash();
                }
            }).show();
        }
    }

    private void payCash() {
        logger.info("现金类，提交支付");
        if (isPayOrder()) {
            PayReq uniPayReq = setUniPayParam();
            // The save-change flag goes only on payments; the refund branch does not use it.
            uniPayReq.setSaveChgFlag(isSaveChange);
            doPay(uniPayReq);
        } else {
            doRefund(setUniRefundParam());
        }
    }

    @Override
    public VipVO getVipCardForPay() {
        return null;
    }
}
