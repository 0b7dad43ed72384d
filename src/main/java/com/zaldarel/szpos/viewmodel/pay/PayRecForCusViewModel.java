/*
 * Holds one PayInfoVo for binding in a payment record row; the parent can be any BaseViewModel,
 * and there is no behaviour beyond the entity field.
 */
package com.zaldarel.szpos.viewmodel.pay;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.BaseViewModel;
import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.vo.PayInfoVo;

public class PayRecForCusViewModel extends ItemViewModel<BaseViewModel> {

    public ObservableField<PayInfoVo> entity = new ObservableField<>();

    public PayRecForCusViewModel(BaseViewModel viewModel, PayInfoVo vo) {
        super(viewModel);
        entity.set(vo);
    }

}
