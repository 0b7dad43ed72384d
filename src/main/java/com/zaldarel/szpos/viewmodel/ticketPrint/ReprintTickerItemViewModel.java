/*
 * Wraps one ticket from a reprint lookup as a list row. It holds the ticket, its 1-based row
 * number as text, and a display status fixed once in the constructor. The status code picks both
 * the label and the flags: "I" sets cancel, "U" sets used, "N" sets neither, and any other code
 * shows "-".
 */
package com.zaldarel.szpos.viewmodel.ticketPrint;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.base.ItemViewModel;
import com.zaldarel.szpos.data.vo.TicketVO;

public class ReprintTickerItemViewModel extends ItemViewModel<ReprintTicketViewModel> {

    public ObservableField<TicketVO> entity = new ObservableField<>();
    public ObservableBoolean used = new ObservableBoolean(false);
    public ObservableBoolean cancel = new ObservableBoolean(false);

    public ObservableField<String> deptCodeName = new ObservableField<>();
    public ObservableField<String> position = new ObservableField<>();
    public ObservableField<String> status = new ObservableField<>();


    /**
     * Both entity and its status must be non-null: the entity is dereferenced, and a switch on a
     * null String throws NullPointerException.
     */
    public ReprintTickerItemViewModel(ReprintTicketViewModel viewModel, TicketVO entity, int position) {
        super(viewModel);
        this.entity.set(entity);
        // The caller passes the list size before adding, so the first row shows "1".
        this.position.set(position+"");
        // I = voided, N = not yet redeemed, U = used
        switch (entity.getStatus()) {
            case "I":
                this.status.set("作废");
                this.cancel.set(true);
                break;
            case "N":
                this.status.set("未核销");
                break;
            case "U":
                this.status.set("已使用");
                this.used.set(true);
                break;
            default:
                this.status.set("-");
        }
    }

    public void notifyChange() {
        // Re-broadcasts the entity field so bound views redraw even when the same ticket object is
        // kept.
        entity.notifyChange();
    }

    public ReprintTicketViewModel getViewModel() {
        return viewModel;
    }
}
