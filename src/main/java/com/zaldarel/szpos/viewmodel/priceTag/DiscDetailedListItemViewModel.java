/*
 * Wraps one discount record as a selectable list row, with a label worked out once from its VIP
 * scope code. Every change to the row's selected flag flips a shared boolean passed in by the
 * owner, so one observer of that boolean hears about selection in every row.
 */
package com.zaldarel.szpos.viewmodel.priceTag;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.data.vo.DscMainVO;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class DiscDetailedListItemViewModel {
    public ObservableBoolean selected = new ObservableBoolean(false);

    public DscMainVO entity;
    private ObservableBoolean itemSelectedEvent;
    public ObservableField<String> vipScope = new ObservableField<>();

    public DiscDetailedListItemViewModel(DscMainVO e, ObservableBoolean i) {
        entity = e;
        itemSelectedEvent = i;
        watch();
        // Only the codes "1" and "0" choose a label; any other code, null included, leaves
        // vipScope null.
        if ("1".equals(e.getVipScope()))
            vipScope.set("全场");
        else if ("0".equals(e.getVipScope()))
            vipScope.set("会员");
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

    public void setSelect(boolean value) {
        selected.set(value);
        // set notifies only on a real change, but notifyChange always notifies, so a real change
        // flips the shared flag twice and a repeated value flips it once; observers must act on
        // the notification, not on the flag's value.
        selected.notifyChange();
    }

    private void callback() {
        if (itemSelectedEvent != null) {
            itemSelectedEvent.set(!itemSelectedEvent.get());
        }
    }
}
