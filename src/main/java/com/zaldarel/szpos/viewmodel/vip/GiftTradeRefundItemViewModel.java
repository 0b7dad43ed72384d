/*
 * One line of an earlier points exchange, used on the refund side. Quantity changes recompute a
 * displayed total from the gift points at two decimals. getTotalBD, however, returns the detail's
 * stored point total, or zero with no entity. Selecting the row sets onFocus and always sends the
 * entity under "GIFT_SELECTED_LIST".
 */
package com.zaldarel.szpos.viewmodel.vip;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zaldarel.szpos.data.vo.GiftSkuVO;
import com.zaldarel.szpos.data.vo.PointExchangeDetailVO;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.Calculate;

import java.math.BigDecimal;

public class GiftTradeRefundItemViewModel {

    public ObservableBoolean onFocus = new ObservableBoolean(false);
    public ObservableInt qty = new ObservableInt(0);
    public ObservableField<String> total = new ObservableField<>();
    public PointExchangeDetailVO entity;

    public GiftTradeRefundItemViewModel(PointExchangeDetailVO entity) {
        this.entity = entity;
        // The watcher goes in before qty moves from 0 to 1, so that change fills the initial
        // displayed total.
        watch();

        qty.set(1);
    }

    // keeps the total points in step with the quantity
    private void watch() {
        qty.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Dereferences entity, so a null entity throws when qty changes; this total is
                // only shown and is not read by getTotalBD.
                total.set(Formatter.bdNoZero(Calculate.create(qty.get()).mul(entity.getGiftPoint()).bd(2)));
            }
        });
    }

    public BindingCommand itemOnClickCommand = new BindingCommand<>(() -> {
        if (onFocus.get()) {
            return;
        }
        forceSelected();
    });

    public void forceSelected() {
        onFocus.set(true);
        // Forces observers to hear the change even when onFocus was already true.
        onFocus.notifyChange();
        Messenger.getDefault().send(entity, "GIFT_SELECTED_LIST");
    }

    public boolean isSelected() {
        return onFocus.get();
    }

    public void unSelect() {
        onFocus.set(false);
    }

    public BigDecimal getTotalBD() {
        // Ignores qty and total entirely, so changing the quantity does not alter the value
        // returned.
        return entity == null ? BigDecimal.ZERO : entity.getPointTotal();

    }

    public boolean isSameOne(GiftSkuVO compare) {
        try {
            // Matches a PointExchangeDetailVO's JSON against a GiftSkuVO's JSON, ignoring case; it
            // is true only when the serialised texts match.
            if (entity != null && GsonUtil.toStr(entity).equalsIgnoreCase(GsonUtil.toStr(compare))) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public void addQty() {
        qty.set(qty.get()+1);
    }

}
