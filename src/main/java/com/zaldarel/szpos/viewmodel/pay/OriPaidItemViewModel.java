/*
 * One row for an original payment of an order that may be refunded, wrapping a PayInfoVo. It
 * mirrors the VO's refundable state into observable flags. Refund clicks go to the parent's
 * oriItemRefund. The row exposes methods to show loading, record a refunded amount and show an
 * error message. Identity checks use reference comparison, so a row only matches the very same VO
 * object.
 */
package com.zaldarel.szpos.viewmodel.pay;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.vo.PayInfoVo;

import java.math.BigDecimal;

public class OriPaidItemViewModel extends ItemViewModel<PayAndRefundViewModel> {

    public ObservableField<PayInfoVo> entity = new ObservableField<>();

    public ObservableBoolean refLoading = new ObservableBoolean(false);

    public ObservableBoolean refundable = new ObservableBoolean(true);

    public ObservableBoolean refundErr = new ObservableBoolean(false);

    public ObservableField<String> refundMsg = new ObservableField<>("");

    public ObservableInt position = new ObservableInt();

    /**
     * Ignores taps while a refund is in progress, when there is no payment, or when the VO reports
     * it cannot be refunded.
     */
    public BindingCommand refundOnClickCommand = new BindingCommand(()->{
        if(refLoading.get() || entity.get() == null || !entity.get().refundable()){
            return;
        }
        viewModel.oriItemRefund(this);
    });

    /**
     * Shows the message stored by refundErr.
     */
    public BindingCommand msgOnClickCommand = new BindingCommand(() -> {
        viewModel.autoTipForView(refundMsg.get());
    });

    public OriPaidItemViewModel(PayAndRefundViewModel viewModel, PayInfoVo vo, int position) {
        super(viewModel);
        entity.set(vo);
        this.position.set(position);
        // getVo() is dereferenced directly here, so the VO passed in must not be null.
        refundable.set(getVo().refundable());
    }

    public PayInfoVo getVo(){
        return entity.get();
    }

    /**
     * Compares by reference, not equals, so an equal copy of the VO does not match.
     */
    public boolean eq(PayInfoVo vo){
        return getVo() == null ? false : getVo() == vo;
    }

    public boolean eq(OrderPayVO vo){
        return getVo() == null ? false : getVo().getPayVO() == vo;
    }

    /**
     * Reads the VO again on each call, so the flag follows refunds added since construction.
     */
    public boolean itemRefundable(){
        if(getVo() == null){
            return false;
        }
        refundable.set(getVo().refundable());
        return refundable.get();
    }

    /**
     * Returns ZERO with no VO, so callers can add it up without a null check.
     */
    public BigDecimal getRefundableFee(){
        if(getVo() == null){
            return BigDecimal.ZERO;
        }
        return getVo().getRefundableFee();
    }

    public String getPaymentCodeName(){
        if(getVo() != null){
            return getVo().getPaymentCodeName();
        }
        return null;
    }

    public String getPayCode(){
        if(getVo() != null){
            return getVo().getPayCode();
        }
        return null;
    }

    /**
     * Clears any earlier error, adds the fee to the VO and recomputes refundable. It then notifies
     * entity so bound views read the VO's changed fields again.
     */
    public void addRefundFee(BigDecimal fee){
        if(getVo() == null){
            return;
        }
        refundErr.set(false);
        getVo().addRefundFee(fee);
        itemRefundable();
        entity.notifyChange();
    }

    public void refundErr(String msg){
        refundErr.set(true);
        refundMsg.set(msg);
    }

    public void startLoading(){
        refLoading.set(true);
    }
    public void stopLoading(){
        refLoading.set(false);
    }

    public void notifyChange(){
        entity.notifyChange();
    }

}
