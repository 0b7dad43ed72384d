/*
 * Holds one payment line of an order together with its list position and the code shown as its
 * authorization code. That code is the payment sequence unless the payment code is "06", in which
 * case the card value is used.
 */
package com.zaldarel.szpos.activity.more.preorder;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.vo.OrderPayVO;

public class PreOrderSearchPayItemViewModel extends ItemViewModel<PreOrderSearchViewModel> {
    public ObservableInt pos = new ObservableInt();
    public ObservableField<OrderPayVO> entity = new ObservableField<OrderPayVO>();

    public ObservableField<String> payAuthCode = new ObservableField<>();

    public PreOrderSearchPayItemViewModel(PreOrderSearchViewModel viewModel, int pos, OrderPayVO entity) {
        super(viewModel);
        this.pos.set(pos);
        this.entity.set(entity);
        // The payment sequence is the default, and the "06" check below may replace it with the
        // card value. Any exception from that check is ignored, so the sequence stays.
        payAuthCode.set(entity.getPaySeq());

        try {
            if ("06".equals(entity.getPayCode())) {
                payAuthCode.set(entity.getPayCard());
            }
        } catch (Exception e) {
            // ignore
        }
    }

    public PreOrderSearchViewModel getViewModel() {
        return viewModel;
    }

    public String getAuthCode() {
        return payAuthCode.get();
    }
}
