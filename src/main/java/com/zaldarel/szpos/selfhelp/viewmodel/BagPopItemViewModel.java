/*
 * Holds one selectable item in a bag pop-up and its chosen quantity. The item tap and the plus
 * button both raise the quantity by one, and the minus button lowers it, never below zero.
 */
package com.zaldarel.szpos.selfhelp.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.Calculate;

public class BagPopItemViewModel {

    public ObservableField<PluSkuVO> entity;
    public ObservableInt qty = new ObservableInt(0);
    public ObservableBoolean addEnable = new ObservableBoolean(true);
    public BagPopItemViewModel(PluSkuVO entity) {
        this.entity = new ObservableField<>(entity);
    }

    //选择商品
    public BindingCommand itemOnClickCommand = new BindingCommand(() -> {
        selectedItem();
    });

    private void selectedItem() {
        addItem();
    }

    //添加份量
    public BindingCommand qtyAddOnClickCommand = new BindingCommand(() -> {
        addItem();
    });

    /**
     * There is no upper cap on this path, so addEnable stays true.
     */
    private void addItem() {
        int newQty = Calculate.create(qty.get()).add(1).iv();
        addEnable.set(true);
        qty.set(newQty);
    }

    //减去
    public BindingCommand qtySubOnClickCommand = new BindingCommand(() -> {
        addSub();
    });

    /**
     * Example: at qty 0, minus gives -1, which is clamped back to 0.
     */
    private void addSub() {
        addEnable.set(true);
        int newQty = Calculate.create(qty.get()).sub(1).iv();
        qty.set(newQty);
        if (qty.get() < 0) {
            qty.set(0);
        }
    }

    /**
     * An item counts as chosen once it has at least one unit.
     */
    public boolean isSelected() {
        return qty.get() > 0;
    }

}
