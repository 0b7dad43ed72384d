/*
 * One selectable value-added-service row on the pay-and-refund screen. A tap with a non-null item
 * hands this row to the parent's handler and then marks it checked; resetVasPaymentStatus clears
 * the mark.
 */
package com.zaldarel.szpos.viewmodel.vas;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.vo.VasItemVO;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;

public class VasItemViewModel extends ItemViewModel<PayAndRefundViewModel> {

    public ObservableField<VasItemVO> vasItemVo = new ObservableField<>();

    public ObservableBoolean checkStatus = new ObservableBoolean();

    public BindingCommand vasItemOnClickCommand = new BindingCommand<>(() -> {
        if (vasItemVo.get() == null) {
            return;
        }
        // The parent runs before checkStatus is set, so during that call this row still reads as
        // unchecked.
        viewModel.vasItemOnClickCommand(this);
        checkStatus.set(true);
    });

    public VasItemViewModel(PayAndRefundViewModel viewModel, VasItemVO entity) {
        super(viewModel);
        this.vasItemVo.set(entity);
    }

    public void resetVasPaymentStatus() {
        checkStatus.set(false);
    }

    public boolean checked() {
        return checkStatus.get();
    }

}
