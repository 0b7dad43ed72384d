/*
 * Represents one entry of the left menu. A tap reports the entry's menu value to the callback, and
 * selectChanged highlights the row whose menu equals the chosen one.
 */
package com.zaldarel.szpos.viewmodel.marketPlan;

import android.webkit.ValueCallback;

import androidx.databinding.ObservableBoolean;

import com.zaldarel.szpos.config.ActionName;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class MarketPlanLeftItemViewModel {

    public ObservableBoolean selected = new ObservableBoolean(false);

    public BindingCommand itemOnClickCommand = new BindingCommand<>(() -> {
        // The callback is not null-checked here, so it must be supplied.
        this.selectCallback.onReceiveValue(this.menu);
    });

    public ActionName.marketplanMenu menu;
    private ValueCallback<ActionName.marketplanMenu> selectCallback;

    public MarketPlanLeftItemViewModel(ActionName.marketplanMenu menu, ValueCallback<ActionName.marketplanMenu> selectCallback) {
        this.menu = menu;
        this.selectCallback = selectCallback;
    }

    public void selectChanged(ActionName.marketplanMenu selectItem) {
        // Reference comparison; passing null clears the highlight unless menu is null too.
        selected.set(menu == selectItem);
    }

}
