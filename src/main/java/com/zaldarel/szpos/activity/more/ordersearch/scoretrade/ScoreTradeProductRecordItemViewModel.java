/*
 * One product line of a selected exchange record, with a quantity text built from the gift count.
 */
package com.zaldarel.szpos.activity.more.ordersearch.scoretrade;

import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.vo.PointExchangeDetailVO;
import com.zaldarel.szpos.tool.Formatter;

public class ScoreTradeProductRecordItemViewModel extends ItemViewModel<ScoreTradeSearchViewModel> {
    public ObservableField<PointExchangeDetailVO> entity = new ObservableField<>();
    public ScoreTradeProductRecordItemViewModel(ScoreTradeSearchViewModel viewModel,PointExchangeDetailVO entity) {
        super(viewModel);
        this.entity.set(entity);
    }
    public ScoreTradeSearchViewModel getViewModel(){
        return this.viewModel;
    }
    /**
     * Formats the gift count with Formatter.bdNoZero and returns an empty string when no detail
     * record is set, so bound text never receives null.
     */
    public String qtyStr(){
        if (entity != null && entity.get() != null){
            return Formatter.bdNoZero(entity.get().getGiftCount());
        }
        return "";
    }
}
