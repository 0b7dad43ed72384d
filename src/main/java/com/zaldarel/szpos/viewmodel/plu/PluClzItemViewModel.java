/*
 * Backs one category tab: a click calls PluViewModel.onPluClzClick, which has every tab run
 * onItemClick with the clicked one, so only that tab gets focus and all rounding flags reset
 * before its neighbours are re-rounded.
 */
package com.zaldarel.szpos.viewmodel.plu;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.vo.PluSkuCatVO;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class PluClzItemViewModel extends ItemViewModel<PluViewModel> {
    public ObservableField<PluSkuCatVO> entity = new ObservableField<>();
    public ObservableBoolean onFocus = new ObservableBoolean(false);
    public ObservableBoolean roundTop = new ObservableBoolean(false);
    public ObservableBoolean roundBtm = new ObservableBoolean(false);
    public BindingCommand itemOnClickCommand = new BindingCommand(()->viewModel.onPluClzClick(this));
    /**
     * PluViewModel uses this as the list index to round the tabs at position-1 and position+1.
     */
    public int position;//分类在列表中的位置

    public PluClzItemViewModel(PluViewModel viewModel, PluSkuCatVO entity,int position)
    {
        super(viewModel);
        this.entity.set(entity);
        this.position = position;
    }
    public void onItemClick(PluClzItemViewModel selectedItem){
            roundTop.set(false);
            roundBtm.set(false);
            // Compared by identity; a null selection, as from a mnemonic search, unfocuses every
            // tab.
            onFocus.set((null != selectedItem) && (PluClzItemViewModel.this == selectedItem));
    }
}
