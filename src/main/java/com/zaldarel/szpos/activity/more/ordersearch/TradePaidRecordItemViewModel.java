/*
 * Row view model for one payment record of an order, with its position and the code shown as its
 * authorization reference. That code defaults to the payment sequence and is replaced by the card
 * number for one payment code.
 */
package com.zaldarel.szpos.activity.more.ordersearch;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.vo.OrderPayVO;

public class TradePaidRecordItemViewModel extends ItemViewModel<TradeSearchViewModel> {
    public ObservableInt pos = new ObservableInt();
    public ObservableField<OrderPayVO> entity = new ObservableField<>();
    public ObservableField<String> payAuthCode = new ObservableField<>();

    /**
     * i is stored as the row position; vo must be non-null because its sequence is read before the
     * guarded block.
     */
    public TradePaidRecordItemViewModel(TradeSearchViewModel viewModel, int i, OrderPayVO vo) {
        super(viewModel);

        pos.set(i);
        entity.set(vo);

        //默认授权流水
        payAuthCode.set(vo.getPaySeq());

        // Any exception while reading the pay code or card is swallowed, leaving the payment
        // sequence as the code.
        try {
            //支付方式为06时，取卡号
            if ("06".equals(vo.getPayCode())) {
                payAuthCode.set(vo.getPayCard());
            }
        } catch (Exception e) {}
    }

    public TradeSearchViewModel getViewModel() {
        return viewModel;
    }

    public String getAuthCode() {
        return payAuthCode.get();
    }
}
