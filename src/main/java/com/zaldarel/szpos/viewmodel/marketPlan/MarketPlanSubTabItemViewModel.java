/*
 * Holds one service project for a sub-tab row. A tap sets the row selected and passes its own
 * ObservableField wrapper to the callback. Through onSelected the owner then compares wrappers to
 * keep or clear each row's highlight.
 */
package com.zaldarel.szpos.viewmodel.marketPlan;

import android.webkit.ValueCallback;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceProjectVO;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class MarketPlanSubTabItemViewModel {

    public ObservableField<VipServiceProjectVO> item = new ObservableField<>();
    public ObservableBoolean selected = new ObservableBoolean(false);

    public BindingCommand itemOnClickCommand = new BindingCommand<>(() -> {
        // Selected is set locally before the callback fires, and the callback is not null-checked.
        selected.set(true);
        this.selectCallback.onReceiveValue(item);
    });

    private ValueCallback<ObservableField<VipServiceProjectVO>> selectCallback;

    public MarketPlanSubTabItemViewModel(VipServiceProjectVO bean, ValueCallback<ObservableField<VipServiceProjectVO>> selectCallback) {
        item.set(bean);
        this.selectCallback = selectCallback;
    }

    public void onSelected(ObservableField<VipServiceProjectVO> plu) {
        // Compares the wrapper field by reference, not the project object inside it.
        selected.set(item == plu);
    }

    public void setSelect(boolean select) {
        this.selected.set(select);
    }

}
