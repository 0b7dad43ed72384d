/*
 * One gift line in a points exchange. It holds a quantity and a formatted points total, which a
 * callback recomputes as quantity × gift points at two decimals whenever the quantity changes.
 * Selecting the row sets onFocus and sends the gift entity on the messenger under "GIFT_SELECTED"
 * or "GIFT_SELECTED_LIST", depending on isAddPage.
 */
package com.zaldarel.szpos.viewmodel.vip;

import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zaldarel.szpos.data.vo.GiftSkuVO;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.Calculate;

import java.math.BigDecimal;

public class GiftTradeItemViewModel {

    public ObservableBoolean onFocus = new ObservableBoolean(false);
    public ObservableInt qty = new ObservableInt(0);
    public ObservableField<String> total = new ObservableField<>();

    public GiftSkuVO entity;
    private boolean isAddPage;

    public GiftTradeItemViewModel(GiftSkuVO entity, boolean isAddPage) {
        this.entity = entity;
        this.isAddPage = isAddPage;
        // The watcher must be registered before qty moves from 0 to 1; that change fires it and
        // fills the initial total, for example 1 × 50 points.
        watch();

        qty.set(1);
    }

    // keeps the total points in step with the quantity
    private void watch() {
        qty.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Needs a non-null entity. For example, qty 3 with 12.5 gift points gives 37.5,
                // which is then passed through bdNoZero.
                total.set(Formatter.bdNoZero(Calculate.create(qty.get()).mul(entity.getGiftPoint()).bd(2)));
            }
        });
    }

    public BindingCommand itemOnClickCommand = new BindingCommand<>(() -> {
        // A tap on a row that is already focused is ignored, so no duplicate message is sent.
        if (onFocus.get()) {
            return;
        }
        forceSelected();
    });

    public void forceSelected() {
        onFocus.set(true);
        // set(true) does not notify when the value is already true, so the explicit notify makes
        // sure views refresh when this is called from outside.
        onFocus.notifyChange();
        Messenger.getDefault().send(entity, isAddPage ? "GIFT_SELECTED" : "GIFT_SELECTED_LIST");
    }

    public boolean isSelected() {
        return onFocus.get();
    }

    public void unSelect() {
        onFocus.set(false);
    }

    public BigDecimal getTotalBD() {
        // Fills total on demand if the watcher has not produced it yet, then parses it back to two
        // decimals.
        if (TextUtils.isEmpty(total.get())) {
            total.set(Formatter.bdNoZero(Calculate.create(qty.get()).mul( entity.getGiftPoint()).bd(2)));
        }
        return Calculate.create(total.get()).bd(2);
    }

    public boolean isSameOne(GiftSkuVO compare) {
        try {
            // Compares the two objects by their JSON text, ignoring case. A null entity, or any
            // exception during serialisation, gives false.
            if (entity != null && GsonUtil.toStr(entity).equalsIgnoreCase(GsonUtil.toStr(compare))) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public void addQty() {
        // Going through set triggers the watcher, so total follows the new quantity.
        qty.set(qty.get()+1);
    }

}
