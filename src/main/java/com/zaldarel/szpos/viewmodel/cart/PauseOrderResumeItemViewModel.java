/*
 * Presents one paused order as a selectable row for the cart's view model, formatting its date,
 * cashier name and number label with empty-string fallbacks for missing data. Selecting a row sets
 * its focus and sends the order's pause id through Messenger under the
 * "SP_ORDER_RESUME_DIALOG_ITEM_CLICK" token.
 */
package com.zaldarel.szpos.viewmodel.cart;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.vo.PauseOrderVO;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.bus.Messenger;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class PauseOrderResumeItemViewModel extends ItemViewModel<CartViewModel> {
    public ObservableBoolean onFocus = new ObservableBoolean(false);
    public PauseOrderVO entity;
    /**
     * A tap on a row that is already focused returns early, so repeat taps send no duplicate
     * message.
     */
    public BindingCommand itemOnClickCommand = new BindingCommand(() -> {
        if (onFocus.get()) {
            return;
        }
        forceSelected();
    });

    public PauseOrderResumeItemViewModel(CartViewModel cartViewModel, PauseOrderVO vo) {
        super(cartViewModel);
        this.entity = vo;
    }

    public void forceSelected() {
        onFocus.set(true);
        // ObservableBoolean.set notifies only when the value changes, so this forces bound views
        // to refresh even if focus was already true.
        onFocus.notifyChange();

        Messenger.getDefault().send(entity.getPauseId(), "SP_ORDER_RESUME_DIALOG_ITEM_CLICK");
    }

    public CartViewModel getViewModel() {
        return viewModel;
    }

    public String date() {
        return entity != null && entity.getDate() != null ? MyDate.datetimeToString(entity.getDate()) : "";
    }

    public String casherName() {
        return entity != null && entity.getCasherVO() != null ? entity.getCasherVO().getCasherName() : "";
    }

    public String getPos() {
        if (entity == null) {
            return "";
        }

        // A non-empty serial number wins; a null or empty one falls back to the pause id, so pause
        // id 12 with no serial gives "#12".
        return "#" + (TextUtils.isEmpty(entity.getSerialNo()) ? entity.getPauseId() : entity.getSerialNo());
    }
}
