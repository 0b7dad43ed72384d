/*
 * Row view model for one order in the order search list, holding the order, its member, and
 * whether the row is focused. A tap sets the row's own focus and reports the order number to the
 * parent search view model, which owns the overall selection.
 */
package com.zaldarel.szpos.activity.more.ordersearch;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class TradeItemViewModel extends ItemViewModel<TradeSearchViewModel> {
    public ObservableBoolean onFocus = new ObservableBoolean(false);
    public ObservableField<OrderVO> entity = new ObservableField<>();
    public ObservableField<VipVO> vip = new ObservableField<>();

    public BindingCommand itemOnClickCommand = new BindingCommand<Void>(() -> {
        forceSelected();
    });

    /**
     * The order must be non-null, since its member is read from it here; isSelected gives the
     * starting focus.
     */
    public TradeItemViewModel(TradeSearchViewModel viewModel, OrderVO vo, boolean isSelected) {
        super(viewModel);

        entity.set(vo);
        onFocus.set(isSelected);
        vip.set(vo.getVipVO());
    }

    /**
     * Focus is set on this row before the parent is told; the order number passed may be null if
     * the entity was cleared.
     */
    public void forceSelected() {
        onFocus.set(true);
        viewModel.selectedOrder(getOrderNo());
    }

    public TradeSearchViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Returns null rather than throwing when there is no order, so callers must handle a null
     * number.
     */
    public String getOrderNo() {
        if (entity == null || entity.get() == null) {
            return null;
        }

        return entity.get().getOrderNo();
    }
}
