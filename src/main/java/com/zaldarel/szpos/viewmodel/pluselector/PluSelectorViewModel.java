/*
 * Holds selector product rows and tracks focus: selectedItem focuses a row by index, and
 * unSelectOtherItem records its entity in focusItem and unfocuses the rest.
 */
package com.zaldarel.szpos.viewmodel.pluselector;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class PluSelectorViewModel extends BaseViewModel {

    public final ObservableList<PluSelectorItemViewModel> listProduct = new ObservableArrayList<>();

    /**
     * Each row also gets oddPos, true at positions 0, 2, 4 and false at 1, 3, 5.
     */
    public final ItemBinding<PluSelectorItemViewModel> itemBindingListProduct =
            ItemBinding.of((itemBinding, position, item) ->
                    itemBinding.bindExtra(BR.oddPos, position % 2 == 0)
                    .set(BR.item, R.layout.item_add_product));

    public ObservableField<PluSkuVO> focusItem = new ObservableField<>();

    public int  position = 0;

    public PluSelectorViewModel(Application application) {
        super(application);
    }

    /**
     * Rows that are null, have no entity or are not focused are left untouched; each cleared row
     * re-notifies its entity so bound views refresh.
     */
    public void unSelectOtherItem(PluSelectorItemViewModel other){
        // focusItem is set to the focused row's entity value.
        this.focusItem.set(other.entity.get());
        for (PluSelectorItemViewModel item : listProduct){
            if(item!=null &&item.entity.get()!=null && item != other && item.onFocus.get()){
                item.onFocus.set(false);
                item.notifyChange();
            }
        }
    }

    public void selectedItem(int position) {
        // The index is stored even when it is out of range; only a valid index focuses a row.
        this.position = position;
        try {
            if (listProduct != null && position >= 0 && listProduct.size() > position) {
                listProduct.get(position).focus();
            }
        } catch (Exception e) {}
    }
}
