/*
 * One row in the point-exchange record list, holding one record and a focus flag; clicking the row
 * marks it focused and reports its bill number to the parent search view model.
 */
package com.zaldarel.szpos.activity.more.ordersearch.scoretrade;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.vo.PointExchangeRecordVO;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class ScoreTradeItemViewModel extends ItemViewModel<ScoreTradeSearchViewModel> {

    public ObservableBoolean onFocus = new ObservableBoolean(false);
    public ObservableField<PointExchangeRecordVO> entity  = new ObservableField<>();


    public ScoreTradeItemViewModel(ScoreTradeSearchViewModel viewModel,PointExchangeRecordVO entity,boolean hasFocus) {
        super(viewModel);
        this.entity.set(entity);
        this.onFocus.set(hasFocus);
    }

    public BindingCommand itemOnClickCommand = new BindingCommand(()->{
        //选择订单
        forceSelected();
    });

    /**
     * Sets this row's flag before calling the parent, so the row is already focused when the
     * parent handles the selected bill number.
     */
    public void forceSelected(){
        this.onFocus.set(true);
        viewModel.selectedOrder(getOrderNo());
    }

    public ScoreTradeSearchViewModel getViewModel(){
        return this.viewModel;
    }

    /**
     * Returns null when no record is set, so the parent may receive a null order number from
     * forceSelected.
     */
    public String getOrderNo(){
        if (entity != null && entity.get() != null){
            return entity.get().getBillNo();
        }
        return null;
    }
}
