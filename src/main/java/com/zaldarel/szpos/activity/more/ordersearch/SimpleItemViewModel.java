/*
 * Row view model for one label and value pair in the order search screen, with a way to reset the
 * value to a placeholder.
 */
package com.zaldarel.szpos.activity.more.ordersearch;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.ItemViewModel;

public class SimpleItemViewModel extends ItemViewModel<TradeSearchViewModel> {
    public ObservableField<String> name;
    public ObservableField<String> value;

    public SimpleItemViewModel(TradeSearchViewModel viewModel, String name, String value) {
        super(viewModel);
        this.name = new ObservableField<>(name);
        this.value = new ObservableField<>(value);
    }

    public TradeSearchViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The value field is public and can be replaced, so the null check guards a field set to null;
     * otherwise the text becomes "-".
     */
    public void resetValueHolder() {
        if (value != null) {
            value.set("-");
        }
    }
}
