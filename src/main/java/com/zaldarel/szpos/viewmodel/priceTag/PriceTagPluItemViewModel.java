/*
 * Wraps one product record as a selectable price-tag row that also carries a print quantity held
 * as text. Toggling selection flips a shared boolean from the owner, in the same way as the
 * discount rows. The plus and minus commands keep the quantity text between 1 and 99. getPrtTimes
 * turns that text back into a print count of at least one.
 */
package com.zaldarel.szpos.viewmodel.priceTag;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.Calculate;

public class PriceTagPluItemViewModel {
    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableField<String> qtyStr = new ObservableField<>();
    public ObservableField<String> diy1 = new ObservableField<>();
    public ObservableField<String> diy2 = new ObservableField<>();

    public PluSkuVO entity;
    private ObservableBoolean itemSelectedEvent;

    public PriceTagPluItemViewModel(PluSkuVO e, ObservableBoolean i) {
        entity = e;
        itemSelectedEvent = i;
        watch();
    }

    private void watch() {
        selected.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                callback();
            }
        });
    }

    public BindingCommand itemOnClickCommand = new BindingCommand(() -> setSelect(!selected.get())
    );

    /**
     * A real change fires the callback from both set and notifyChange, so the shared flag flips
     * twice; a repeated value flips it once.
     */
    public void setSelect(boolean value) {
        selected.set(value);
        selected.notifyChange();
    }

    /**
     * No clamping here: setQty(150) shows "150", after which the plus command drops it to "99" and
     * the minus command takes it to "149".
     */
    public void setQty(long v) {
        qtyStr.set(String.valueOf(v));
    }

    private void callback() {
        if (itemSelectedEvent != null) {
            itemSelectedEvent.set(!itemSelectedEvent.get());
        }
    }

    public String getSpec() {
        if (entity == null) return null;
        return entity.getSpec();
    }

    public String getUnit() {
        if (entity == null) return null;
        return entity.getUnit();
    }

    /**
     * Has a floor of 1 but no ceiling: the text "0" gives 1, and "3" gives 3.
     */
    public int getPrtTimes() {
        return Math.max(Calculate.create(qtyStr.get()).iv(), 1);
    }

    /**
     * Never goes below 1: "5" becomes "4", while "1" or "0" becomes "1".
     */
    public BindingCommand qtySubOnClickCommand = new BindingCommand(() -> {
        int qty = Calculate.create(qtyStr.get()).iv();
        if (qty <= 1)
            qtyStr.set("1");
        else
            qtyStr.set(String.valueOf(qty - 1));
    });

    /**
     * Never goes above 99: "98" becomes "99", and "99" or "120" becomes "99".
     */
    public BindingCommand qtyAddOnClickCommand = new BindingCommand(() -> {
        int qty = Calculate.create(qtyStr.get()).iv();
        if (qty >= 99)
            qtyStr.set("99");
        else
            qtyStr.set(String.valueOf(qty + 1));
    });

}
