/*
 * Wraps one SkuStockVO stock query result in an observable field for the item_plu_stock_search row
 * layout, keeping a reference to the owning stock query view model.
 */
package com.zaldarel.szpos.viewmodel.plu.pluStockQuery;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.vo.SkuStockVO;

public class PluStockQueryItemViewModel extends ItemViewModel<PluStockQueryViewModel> {
    public ObservableField<SkuStockVO> entity;
    private PluStockQueryViewModel viewModel;

    public PluStockQueryItemViewModel(PluStockQueryViewModel viewModel, SkuStockVO object) {
        super(viewModel);
        this.viewModel = viewModel;
        entity = new ObservableField<SkuStockVO>(object);
    }

}
