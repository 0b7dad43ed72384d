/*
 * Holds one payment record in an observable field so a report list row can bind to it.
 */
package com.zaldarel.szpos.viewmodel.recharge;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.data.vo.OrderPayVO;

public class RechargeReportItemViewModel {
    public RechargeReportItemViewModel(OrderPayVO e) {
        item.set(e);
    }

    public ObservableField<OrderPayVO> item = new ObservableField<>();
}
