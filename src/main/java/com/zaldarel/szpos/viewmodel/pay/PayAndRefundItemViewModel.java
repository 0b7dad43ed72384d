/*
 * One row for a payment already made on the current order, with a revoke button. A tap passes the
 * row to the parent's revokePay. The revoking and hideRevoke flags drive the button's loading and
 * visibility states. Matching against an OrderPayVO uses reference comparison.
 */
package com.zaldarel.szpos.viewmodel.pay;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.vo.PayInfoVo;

public class PayAndRefundItemViewModel extends ItemViewModel<PayAndRefundViewModel> {

    public ObservableField<PayInfoVo> entity = new ObservableField<>();

    public ObservableBoolean revoking = new ObservableBoolean(false);

    public ObservableBoolean hideRevoke = new ObservableBoolean(false);

    public ObservableInt position = new ObservableInt();

    public BindingCommand revokeOnClickCommand = new BindingCommand(() -> {
        if(entity.get() == null){
            return;
        }
        viewModel.revokePay(this);
    });

    public PayAndRefundItemViewModel(PayAndRefundViewModel viewModel, PayInfoVo vo, int position) {
        super(viewModel);
        entity.set(vo);
        this.position.set(position);
    }

    /**
     * Unlike eq, this assumes entity is set and throws when it is null.
     */
    public OrderPayVO getVo(){
        return entity.get().getPayVO();
    }

    /**
     * Reference comparison, so only the same OrderPayVO object matches.
     */
    public boolean eq(OrderPayVO vo){
        return entity.get() == null ? false: vo == entity.get().getPayVO();
    }

    public void setRevokeStartLoading(){
        revoking.set(true);
    }

    public void setRevokeStopLoading(){
        revoking.set(false);
    }

    public void hideRevokeBtn(){
        hideRevoke.set(true);
        // ObservableBoolean.set notifies only when the value changes, so this explicit notify
        // refreshes bindings even when the flag was already true.
        hideRevoke.notifyChange();
    }
}
