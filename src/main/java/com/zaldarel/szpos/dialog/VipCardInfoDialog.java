/*
 * Shows member card entries in a bound RecyclerView and hands the selected member to a listener.
 * The constructor fills the list with one entry built from the given VipVO and selects it. Up and
 * down move the selection with wrap-around and scroll the list to the new position. Confirm,
 * through the button or the sure key, reports the selection and then dismisses. Close only
 * dismisses. The public observables and commands are the fields the layout binds to, through
 * setDialog.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ResultCallback;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogStoreCardInfoBinding;
import com.zaldarel.szpos.utils.ListViewer;
import com.zaldarel.szpos.viewmodel.vip.VipItemViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class VipCardInfoDialog extends BaseDialog {

    /**
     * Each entry carries its own focus flag, and getSelectedPos takes the first entry whose flag
     * is set as the selection.
     */
    public final ObservableList<VipItemViewModel> listVIP = new ObservableArrayList<>();
    public final ItemBinding<VipItemViewModel> itemBindingVIP = ItemBinding.of(BR.item, R.layout.item_card_info);

    public ObservableBoolean hideBackBtn = new ObservableBoolean(false);
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> btn = new ObservableField<>();
    private View[] focusViews = null;

    /**
     * The listener runs before dismiss because dismiss clears listVIP, after which getSelected
     * would find no entry and return null.
     */
    public BindingCommand sureOnClickCommand = new BindingCommand<>(() -> {
        if (this.listener != null) {
            this.listener.doConfirm(getSelected());
        }
        dismiss();
    });

    public BindingCommand closeOnClickCommand = new BindingCommand<>(() -> dismiss());
    private OnConfirmListener listener;
    private DialogStoreCardInfoBinding cardInfoBinding;

    public VipCardInfoDialog(Context context, VipVO vipVO, OnConfirmListener listener) {
        super(context, R.style.FullScreenDialog);
        this.listener = listener;
        cardInfoBinding = DialogStoreCardInfoBinding.inflate(LayoutInflater.from(context));
        setContentView(cardInfoBinding.getRoot());
        cardInfoBinding.setDialog(this);
        // Starts with exactly one entry; selectItem returns early for one entry, so up and down
        // change nothing unless more entries are added to this public list.
        listVIP.add(new VipItemViewModel(vipVO, false));
        focusViews = new View[]{cardInfoBinding.btnBack, cardInfoBinding.btnSure};
        // Marks the first entry selected, so confirm has a member even if no key is pressed.
        select(0, null);
    }

    public void setBtn(String title, String btn) {
        this.title.set(title);
        this.btn.set(btn);
    }

    @Override
    public void keySure() {
        // The sure key goes through the same command as the button: notify the listener, then
        // dismiss.
        super.keySure();
        sureOnClickCommand.execute();
    }

    @Override
    public View defaultFocusView() {
        if (cardInfoBinding == null) {
            return null;
        }
        // The confirm button takes focus by default; before the binding exists there is no
        // default.
        return cardInfoBinding.btnSure;
    }

    @Override
    public View[] focusableViewsLeftRight() {
        return focusViews;
    }

    @Override
    public void keyClear() {
        super.keyClear();
    }


    @Override
    public void keyDown() {
        super.keyDown();
        selectItem(true, (ResultCallback<Integer>) (i, e) -> ListViewer.scrollToPosition(cardInfoBinding.recyclerView, i, false));
    }

    @Override
    public void keyUp() {
        super.keyUp();
        selectItem(false, (ResultCallback<Integer>) (i, e) -> ListViewer.scrollToPosition(cardInfoBinding.recyclerView, i, false));
    }

    public void selectItem(boolean next, ResultCallback callback) {
        if (listVIP.size() <= 1) {
            return;
        }
        try {
            int currSelectedPos = getSelectedPos();
            // The new entry is selected before the old one is cleared. For example, with 3 entries
            // and index 2 selected, "next" asks for 3, which wraps to 0, and then entry 2 is
            // unselected.
            select(next ? currSelectedPos + 1 : currSelectedPos - 1, callback);
            listVIP.get(currSelectedPos).unSelect();
        } catch (Exception ignored) {
        }
    }

    private void select(int pos, ResultCallback<Integer> callback) {
        try {
            // Out-of-range positions wrap: -1 becomes the last index and size becomes 0; any
            // exception falls back to selecting index 0 and reporting 0 to the callback.
            if (pos < 0) {
                pos = listVIP.size() - 1;
            } else if (pos > listVIP.size() - 1) {
                pos = 0;
            }
            listVIP.get(pos).forceSelected();
            if (callback != null) {
                callback.call(pos, null);
            }
        } catch (Exception e) {
            try {
                listVIP.get(0).forceSelected();
                if (callback != null) {
                    callback.call(0, null);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }


    private int getSelectedPos() {
        if (listVIP.isEmpty()) {
            return -1;
        }
        // With a single entry it returns 0 without checking the focus flag; with more entries it
        // returns the first index whose flag is set, or -1 if none is set.
        if (listVIP.size() == 1) {
            return 0;
        }
        int position = -1;
        for (int i = 0; i < listVIP.size(); i++) {
            VipItemViewModel vipItemViewModel = listVIP.get(i);
            if (vipItemViewModel != null && vipItemViewModel.vip != null && vipItemViewModel.onFocus.get()) {
                position = i;
                break;
            }
        }
        return position;
    }

    private VipVO getSelected() {
        int index = getSelectedPos();
        if (index < 0) {
            return null;
        }
        // Returns null when no entry is selected or the list is empty, and the listener receives
        // that null.
        return listVIP.get(index).vip.get();
    }

    public interface OnConfirmListener {
        void doConfirm(VipVO vipVO);

        default void doCancel() {

        }
    }

    public void hideBackBtn() {
        hideBackBtn.set(true);
    }

    @Override
    public void dismiss() {
        // The list is cleared before the base dismiss, so a selection lookup made after closing
        // finds nothing.
        listVIP.clear();
        super.dismiss();
    }
}
