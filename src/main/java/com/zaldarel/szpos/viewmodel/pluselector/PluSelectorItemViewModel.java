/*
 * One selectable product row: it holds a PluSkuVO, a focus flag and its list position, and derives
 * a department label. A click asks the parent PluSelectorViewModel to select this position, which
 * calls focus() here, and focus() in turn has the parent clear onFocus on the other focused rows.
 */
package com.zaldarel.szpos.viewmodel.pluselector;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class PluSelectorItemViewModel extends ItemViewModel<PluSelectorViewModel> {
    public ObservableField<PluSkuVO> entity = new ObservableField<>();

    public ObservableBoolean onFocus = new ObservableBoolean(false);

    private int position;

    public ObservableField<String> deptCodeName = new ObservableField<>();

    /**
     * 点击事件
     */
    public BindingCommand itemOnClickCommand = new BindingCommand(() -> {
        if (entity.get() == null) {
            return;
        }
        viewModel.selectedItem(position);
    });

    public PluSelectorItemViewModel(PluSelectorViewModel viewModel, PluSkuVO entity, int position) {
        this(viewModel, entity, false, position);

    }

    public void focus(){
        this.onFocus.set(true);
        viewModel.unSelectOtherItem(this);
    }

    public PluSelectorItemViewModel(PluSelectorViewModel viewModel, PluSkuVO entity, boolean onFocus, int position) {
        super(viewModel);
        this.entity.set(entity);
        this.onFocus.set(onFocus);
        this.position = position;
        // entity must not be null here. An empty department name gives an empty label; otherwise
        // code and name are joined, e.g. code 01 and name Food give 01-Food.
        deptCodeName.set(TextUtils.isEmpty(entity.getDepName())?"": entity.getDepCode() + "-" + entity.getDepName());
    }

    public void notifyChange(){
        entity.notifyChange();
    }

    public PluSelectorViewModel getViewModel() {
        return viewModel;
    }
}
