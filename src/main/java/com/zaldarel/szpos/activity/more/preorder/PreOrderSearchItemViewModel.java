/*
 * Holds one pre-order row in the search results: the order, whether the row is focused, and an
 * amount still to pay that starts at zero. A click marks this row focused and passes its order id
 * to the parent view model, which handles the selection.
 */
package com.zaldarel.szpos.activity.more.preorder;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.vo.AptOrderVO;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.MathUtil;

import java.math.BigDecimal;

public class PreOrderSearchItemViewModel extends ItemViewModel<PreOrderSearchViewModel> {

    public ObservableBoolean onFocus = new ObservableBoolean(false);
    public ObservableField<AptOrderVO> entity = new ObservableField<>();

    public ObservableField<BigDecimal> needPay = new ObservableField<>(BigDecimal.ZERO); // 待支付金额
    public BindingCommand itemOnClickCommand = new BindingCommand<>(this::forceSelected);

    public PreOrderSearchItemViewModel(PreOrderSearchViewModel viewModel, AptOrderVO order, boolean onFocus) {
        super(viewModel);
        this.entity.set(order);
        this.onFocus.set(onFocus);
        // needPay keeps its zero default unless MathUtil.mt of the order's need-pay against zero
        // is true, in which case it takes the order's amount.
        if (MathUtil.mt(order.getOrderVO().getNeedPay(), BigDecimal.ZERO)) {
            needPay.set(order.getOrderVO().getNeedPay());
        }
    }

    public void forceSelected() {
        onFocus.set(true);
        // Only this row's own flag is set here, and the parent's selectedOrder decides the rest of
        // the selection from the order id.
        viewModel.selectedOrder(getOrderID());
    }

    public PreOrderSearchViewModel getViewModel() {
        return viewModel;
    }

    public String getOrderID() {
        // Returns null when no order is held. Otherwise the numeric id is converted to a String
        // for the parent's lookup.
        if (entity == null || entity.get() == null) {
            return null;
        }
        return String.valueOf(entity.get().getOrderId());
    }

}
