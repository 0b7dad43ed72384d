/*
 * Wraps one recharge scheme as a list row that can be chosen by a tap or by entering a custom
 * amount. A tap marks the row selected and hands the row itself to the owner's callback.
 * onSelected then lets each row compare itself with the chosen one, so broadcasting the choice
 * leaves one row selected.
 */
package com.zaldarel.szpos.viewmodel.recharge;

import android.webkit.ValueCallback;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeSchemeVO;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.command.BindingCommand;

import java.math.BigDecimal;

public class RechargePlanItemViewModel {
    public ObservableField<RechargeSchemeVO> item = new ObservableField<>();
    public ObservableBoolean input = new ObservableBoolean(false);
    public ObservableField<String> inputStr = new ObservableField<>();
    private ValueCallback<RechargePlanItemViewModel> selectCallback;

    public ObservableBoolean selected = new ObservableBoolean(false);
    /**
     * Marks this row selected before reporting it, so the row is already on when the callback
     * runs.
     */
    public BindingCommand itemOnClickCommand = new BindingCommand(() -> {
        selected.set(true);
        selectCallback.onReceiveValue(this);
    });

    public RechargePlanItemViewModel(RechargeSchemeVO e, ValueCallback<RechargePlanItemViewModel> callback) {
        item.set(e);
        selectCallback = callback;
    }

    public void onSelected(RechargePlanItemViewModel temp) {
        // Compares references, not contents, so two rows holding equal schemes are still told
        // apart.
        selected.set(this == temp);
    }

    public void setSelect(boolean b) {
        selected.set(b);
    }

    /**
     * A non-null amount selects the row and a null amount deselects it, with the text formatted by
     * Formatter.bdNoZero.
     */
    public void setInputFee(BigDecimal v) {
        inputStr.set(Formatter.bdNoZero(v, null));
        setSelect(v != null);
    }
}
