/*
 * Wraps one product line of a pre-order for its row in the detail list, and derives from it a gift
 * flag and a display quantity. The constructor registers the entity callback before storing the
 * item, so isGive is already set by the first entity.set. qtyStr reads the current entity each
 * time it is called and picks a formatter from the item's weigh flags.
 */
package com.zaldarel.szpos.activity.more.preorder;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.tool.Formatter;

/**
 * 订单中商品itemVM
 */
public class PreOrderSearchPluItemViewModel extends ItemViewModel<PreOrderSearchViewModel> {
    public ObservableField<OrderPluSkuVO> entity = new ObservableField<>();
    public ObservableBoolean isGive = new ObservableBoolean(false);

    public PreOrderSearchPluItemViewModel(PreOrderSearchViewModel vm, OrderPluSkuVO item) {
        super(vm);
        // init must run before entity.set, or the callback would miss the first value and isGive
        // would stay false for a gift line.
        init();
        entity.set(item);
    }

    private void init() {
        entity.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                OrderPluSkuVO product = entity.get();
                if (product != null) {
                    isGive.set("03".equalsIgnoreCase(product.getSaleType()));//03：赠送，其他为销售
                } else {
                    isGive.set(false);
                }

            }
        });
    }

    public PreOrderSearchViewModel getViewModel() {
        return viewModel;
    }

    public String qtyStr() {
        // With no item there is nothing to show, so the quantity text is empty rather than null.
        if (entity == null || entity.get() == null) {
            return "";
        } else {
            OrderPluSkuVO orderPluSkuVO = entity.get();
            // Only lines that are weighed (weigh "Y") and not sold by piece (weighPiece "N") go
            // through configQtyStr; all other lines use bdNoZero on the same count.
            if ("Y".equalsIgnoreCase(orderPluSkuVO.getWeigh()) && "N".equalsIgnoreCase(orderPluSkuVO.getWeighPiece())) {
                return Formatter.configQtyStr(orderPluSkuVO.getPluCnt());
            } else {
                return Formatter.bdNoZero(orderPluSkuVO.getPluCnt());
            }
        }
    }
}
