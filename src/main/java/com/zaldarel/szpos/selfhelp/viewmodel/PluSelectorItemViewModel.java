/*
 * Holds one product in a selector list with a quantity that the plus, item-tap and minus buttons
 * change, and reports each change to a callback. The upper limit comes from the constructor.
 * Reaching it disables the plus button, and going past it sends an error message through the same
 * callback instead of changing the quantity.
 */
package com.zaldarel.szpos.selfhelp.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.tool.SimpleCallback;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.Calculate;

public class PluSelectorItemViewModel {

    public ObservableField<PluSkuVO> entity;
    public ObservableInt qty = new ObservableInt(0);
    public ObservableBoolean addEnable = new ObservableBoolean(true);
    private SimpleCallback qtyCallback;
    private int maxQty;
    public PluSelectorItemViewModel(PluSkuVO entity, SimpleCallback qtyCallback) {
        this(entity, 0, qtyCallback);
    }

    public PluSelectorItemViewModel(PluSkuVO entity, int initQty, SimpleCallback qtyCallback) {
        // No cap is given here, so the item takes any quantity; the cart checks its own maximum
        // when the selection is added.
        this(entity, initQty, Integer.MAX_VALUE, qtyCallback);
    }

    public PluSelectorItemViewModel(PluSkuVO entity, int initQty, int maxQty, SimpleCallback qtyCallback) {
        this.entity = new ObservableField<>(entity);
        this.qtyCallback = qtyCallback;
        this.qty.set(initQty);
        this.maxQty = maxQty;
    }

    //添加份量
    public BindingCommand qtyAddOnClickCommand = new BindingCommand(() -> {
        addItem();
    });

    public BindingCommand itemOnClickCommand = new BindingCommand(() -> {
        addItem();
    });

    /**
     * Example with maxQty 3: at qty 2 the new value 3 is not below the cap, so plus is disabled
     * but qty becomes 3 and is reported. At qty 3 the new value 4 exceeds the cap, so the callback
     * gets false with a message and qty stays 3.
     */
    private void addItem() {
        int newQty = Calculate.create(qty.get()).add(1).iv();
        if (newQty < maxQty) {
            addEnable.set(true);
        } else {
            addEnable.set(false);
            if (newQty > maxQty) {
                if (qtyCallback != null) qtyCallback.call(false, String.format("单个商品不能超过 %1$s 件", String.valueOf(maxQty)));
                return;
            }
        }
        qty.set(newQty);
        notifySaveQty();
    }

    //减去
    public BindingCommand qtySubOnClickCommand = new BindingCommand(() -> {
        addSub();
    });

    /**
     * Minus always re-enables plus and notifies the callback, even when qty was already 0 and the
     * clamp leaves it unchanged.
     */
    private void addSub() {
        addEnable.set(true);
        int newQty = Calculate.create(qty.get()).sub(1).iv();
        qty.set(newQty);
        if (qty.get() < 0) {
            qty.set(0);
        }
        notifySaveQty();
    }

    private void notifySaveQty() {
        if (qtyCallback != null) qtyCallback.call(true, null);
    }

    /**
     * A quantity below one marks the item as not chosen.
     */
    public boolean invalid() {
        return qty.get() < 1;
    }

    public int getQtyInt() {
        return qty.get();
    }

    public void setQtyInt(Integer i) {
        if (i == null) i = 0;
        qty.set(i);
        // ObservableInt.set notifies only when the value changes, so notifyChange forces bound
        // views to refresh even when the same number is set. A null argument is treated as 0.
        qty.notifyChange();
    }

    public String getIdStr() {
        if (entity == null) return null;
        return entity.get().getPluId();
    }
}
