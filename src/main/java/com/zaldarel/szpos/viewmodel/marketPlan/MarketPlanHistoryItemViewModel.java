/*
 * Wraps one consumption-history record for a selectable list row. A tap passes the record to the
 * callback given at construction, and onSelected lets the owner mark the row whose record was
 * chosen.
 */
package com.zaldarel.szpos.viewmodel.marketPlan;

import android.webkit.ValueCallback;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceConsumeRecordVO;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class MarketPlanHistoryItemViewModel {

    public ObservableField<VipServiceConsumeRecordVO> item = new ObservableField<>();
    public ObservableBoolean selected = new ObservableBoolean(false);

    public BindingCommand itemOnClickCommand = new BindingCommand<>(() -> {
        // A null callback makes the tap do nothing.
        if (this.selectCallback != null)
            this.selectCallback.onReceiveValue(item.get());
    });
    private ValueCallback<VipServiceConsumeRecordVO> selectCallback;

    public MarketPlanHistoryItemViewModel(VipServiceConsumeRecordVO bean, ValueCallback<VipServiceConsumeRecordVO> selectCallback) {
        item.set(bean);
        this.selectCallback = selectCallback;
    }

    public void onSelected(VipServiceConsumeRecordVO plu) {
        // Reference comparison, so only the row holding that exact record object is selected. A
        // null argument clears the selection.
        selected.set(plu != null && plu == this.item.get());
    }

    public String getBillNo() {
        // Returns null instead of throwing when no record is held.
        return item.get() == null ? null : item.get().getBillNo();
    }


}
