/*
 * Lets a list-item model reach the page view model that owns it.
 */
package com.zaldarel.szpos.base;

public class ItemViewModel<VM extends BaseViewModel> {

    protected VM viewModel;

    public ItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}
