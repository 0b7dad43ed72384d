/*
 * Row view model for one product line of an order, exposing the line and a flag for whether it is
 * a gift. The flag is derived from the line's sale type through a change callback on the entity,
 * and the quantity text is formatted according to whether the item is weighed and whether it is
 * sold by piece.
 */
package com.zaldarel.szpos.activity.more.ordersearch;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.tool.Formatter;

public class TradeProductRecordItemViewModel extends ItemViewModel<TradeSearchViewModel> {
    public ObservableField<OrderPluSkuVO> entity = new ObservableField<>();
    public ObservableBoolean isGive = new ObservableBoolean(false);

    public TradeProductRecordItemViewModel(TradeSearchViewModel viewModel, OrderPluSkuVO vo) {
        super(viewModel);

        init();
        entity.set(vo);
    }

    private void init() {
        // Recomputes isGive whenever entity changes: true for sale type "03" in any case, false
        // when entity is cleared. It only fires on changes made after registration, so the
        // constructor registers it before setting entity.
        entity.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                OrderPluSkuVO vo = entity.get();
                if(vo != null) {
                    isGive.set("03".equalsIgnoreCase(vo.getSaleType()));
                } else {
                    isGive.set(false);
                }
            }
        });
    }

    public TradeSearchViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Returns an empty string when there is no line. Both flags compare case-insensitively: weigh
     * "Y" with weighPiece "n" uses the configured quantity format, while weigh "Y" with weighPiece
     * "Y", or weigh "N", uses the plain formatter that drops trailing zeros.
     */
    public String qtyStr() {
        if(entity == null || entity.get() == null) {
            return "";
        }

        OrderPluSkuVO vo = entity.get();
        if("Y".equalsIgnoreCase(vo.getWeigh()) && "N".equalsIgnoreCase(vo.getWeighPiece())) {
            //如果是称重，并且非计件，则按配置格式显示数量
            return Formatter.configQtyStr(vo.getPluCnt());
        } else {
            return Formatter.bdNoZero(vo.getPluCnt());
        }
    }
}
