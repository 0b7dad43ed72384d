/*
 * Row model for the discount search list. Each instance is one of three row kinds, chosen by which
 * of addPlu, addDiscTitle or addDiscList was called: a PLU row, the discount title row, or a
 * discount row. The is...Type checks tell the parent's item binding which layout to inflate.
 * Selection is shared across rows through the parent's listPlu and each row's onFocus flag.
 */
package com.zaldarel.szpos.activity.more.plu.discsearch;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.vo.PluSkuDiscVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class PluDiscItemViewModel extends ItemViewModel<PluDiscSearchViewModel> {
    public ObservableField<PluSkuVO> plu = new ObservableField<>();
    public ObservableBoolean discTitle = new ObservableBoolean();

    public ObservableField<PluSkuDiscVO> disc = new ObservableField<>();

    public ObservableBoolean onFocus = new ObservableBoolean();

    public BindingCommand itemOnClickCommand = new BindingCommand<>(() ->
        forceSelected()
    );

    public PluDiscItemViewModel(PluDiscSearchViewModel viewModel) {
        super(viewModel);
    }

    public void addPlu(PluSkuVO plu) {
        this.plu.set(plu);
    }

    public void addDiscTitle() {
        this.discTitle.set(true);
    }

    public void addDiscList(PluSkuDiscVO pluSkuDiscVO) {
        this.disc.set(pluSkuDiscVO);
    }

    public boolean isPluType(){
        return plu.get() != null;
    }

    public boolean isDiscType(){
        return disc.get() != null;
    }

    public boolean isDiscTitleType(){
        return discTitle.get();
    }

    /**
     * Keeps at most one focused row. Every other row in the parent's listPlu that has focus is
     * cleared before this one is set, so getSelectedPosition finds a single index.
     */
    public void forceSelected() {
        // 选中本行，其余行取消选中
        for (PluDiscItemViewModel item : viewModel.listPlu) {
            if (item != this && item.onFocus.get()) {
                item.onFocus.set(false);
            }
        }
        onFocus.set(true);
    }

    public String getSpec(){
        if (plu.get() == null) return null;
        return plu.get().getSpec();
    }

    public String getUnit(){
        if (plu.get() == null) return null;
        return plu.get().getUnit();
    }

    /**
     * Returns null to hide the quantity when there is no disc, its amount is null, or the amount's
     * intValue is zero; otherwise it returns the amount's own string form.
     */
    public String getQty(){
        if (disc.get() == null || disc.get().getAmount() == null || disc.get().getAmount().intValue() == 0) return null;
        return String.valueOf(disc.get().getAmount());
    }


}
