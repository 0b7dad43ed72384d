/*
 * A list row in the self-pay screen that holds one PayInfoVo and a numbered label prefix.
 */
package com.zaldarel.szpos.viewmodel.pay;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.vo.PayInfoVo;

public class SelfPayInfoItemViewModel extends ItemViewModel<SelfPayViewModel> {

    public ObservableField<PayInfoVo> entity = new ObservableField<>();

    public ObservableField<String> position = new ObservableField<>();

    public SelfPayInfoItemViewModel(SelfPayViewModel viewModel, PayInfoVo vo, int position) {
        super(viewModel);
        entity.set(vo);
        // The index becomes a text prefix; for example, 2 gives "2 - ".
        this.position.set(position  + " - ");
    }



}
