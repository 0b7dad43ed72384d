/*
 * Wraps one PluSkuVO search result in an observable field for the item_plu_search row layout,
 * keeping a reference to the owning search view model.
 */
package com.zaldarel.szpos.viewmodel.plu.pluSearch;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.vo.PluSkuVO;

public class PluSearchItemViewModel extends ItemViewModel<PluSearchViewModel> {
    public ObservableField<PluSkuVO> entity;
    private PluSearchViewModel viewModel;

    public PluSearchItemViewModel(PluSearchViewModel viewModel, PluSkuVO object) {
        super(viewModel);
        this.viewModel = viewModel;
        entity = new ObservableField<PluSkuVO>(object);
    }

}
