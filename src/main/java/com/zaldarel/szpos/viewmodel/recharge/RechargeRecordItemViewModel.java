/*
 * Wraps one recharge record as a list row. Unlike the plan rows, a tap does not change the
 * selected flag; it only reports the row to the owner's callback. The flag changes through
 * onSelected or setSelect.
 */
package com.zaldarel.szpos.viewmodel.recharge;

import android.webkit.ValueCallback;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordVO;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class RechargeRecordItemViewModel {
    public ObservableField<RechargeRecordVO> item = new ObservableField<>();
    private ValueCallback<RechargeRecordItemViewModel> selectCallback;

    public ObservableBoolean selected = new ObservableBoolean(false);
    /**
     * Leaves selected untouched; selection comes back only through onSelected.
     */
    public BindingCommand itemOnClickCommand = new BindingCommand(() -> selectCallback.onReceiveValue(this));

    public RechargeRecordItemViewModel(RechargeRecordVO e, ValueCallback<RechargeRecordItemViewModel> callback) {
        item.set(e);
        selectCallback = callback;
    }

    public void onSelected(RechargeRecordItemViewModel temp) {
        // Reference comparison, so only the exact instance passed in becomes selected.
        selected.set(this == temp);
    }

    public void forceSelected() {
        // Runs the tap command from code, so the owner's callback gets this row just as if it had
        // been tapped.
        itemOnClickCommand.execute();
    }

    public void setSelect(boolean b) {
        selected.set(b);
    }
}
