/*
 * Drop-down list of options that can be driven by a D-pad or keyboard. Options come from a map in
 * insertion order, each entry becoming an item built from its value and key; entries with empty
 * values are left out. selectedPos and each item's focus flag together mark the current item.
 * showAsDropDown focuses the first one, and the arrow keys move the focus with wrap-around. Enter
 * passes the focused item's entity to the same click listener the items are given.
 */
package com.zaldarel.szpos.widget.setting;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.databinding.PopKeyOptsBinding;
import com.zaldarel.szpos.utils.ListViewer;
import com.zaldarel.szpos.viewmodel.other.OptsItemViewModel;
import com.zaldarel.szpos.vo.OptsItemVO;

import java.util.LinkedHashMap;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class KeyOptPopWindow extends PopupWindow {
    private final static String TAG = "KeyOptPopWindow";
    public final ObservableList<OptsItemViewModel> listOpts = new ObservableArrayList<>();
    public final ItemBinding<OptsItemViewModel> itemBindingListOpts = ItemBinding.of(BR.item, R.layout.item_key_opt);
    private int selectedPos = -1;
    private PopKeyOptsBinding binding;
    private OptsItemViewModel.OnclickListener listener;

    public KeyOptPopWindow(PopKeyOptsBinding binding, LinkedHashMap<String, String> mapOpts, OptsItemViewModel.OnclickListener listener) {
        this(binding, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, mapOpts, listener);
    }

    public KeyOptPopWindow(PopKeyOptsBinding binding, int width, int height, LinkedHashMap<String, String> mapOpts, OptsItemViewModel.OnclickListener listener) {
        super(binding.getRoot(), width, height, true);
        this.binding = binding;
        this.listener = listener;
        // Focusable so the content view receives key events, which the key listener set below
        // forwards to onKeyDown.
        this.setOutsideTouchable(false);
        this.setFocusable(true);
        this.setBackgroundDrawable(null);

        if (listOpts.isEmpty() && mapOpts != null && !mapOpts.isEmpty()) {
            for (String key : mapOpts.keySet()) {
                String value = mapOpts.get(key);
                if (!TextUtils.isEmpty(value)) {
                    listOpts.add(new OptsItemViewModel(new OptsItemVO(value, key), listener));
                }
            }
        }

        getContentView().setOnKeyListener((v, keyCode, event) -> onKeyDown(keyCode, event));
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (!listOpts.isEmpty()) {
            focusItem(0);
        }
        super.showAsDropDown(anchor);
    }

    public void focusItem(int position) {
        try {
            // The previous item's flag is cleared first so only one item shows focus; an index
            // outside the list throws and is caught here.
            if (selectedPos >= 0) {
                listOpts.get(selectedPos).focus.set(false);
            }
            selectedPos = position;
            listOpts.get(selectedPos).focus.set(true);
            ListViewer.scrollToVisible(binding.recyclerView, selectedPos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key releases are acted on, so each press moves or selects once.
        if (event.getAction() == KeyEvent.ACTION_UP) {//避免重复调用 onKeyDown
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {//上 index编号减一
                // With nothing focused or at the top, this jumps to the last item: with three
                // items, position 0 gives 2.
                focusItem((selectedPos < 1 ? listOpts.size() : selectedPos) - 1);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {//下 index编号加一
                // From the last item this wraps to the first: with three items, position 2 gives
                // 0.
                focusItem(selectedPos < (listOpts.size() - 1) ? selectedPos + 1 : 0);
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                try {
                    if (listener != null) {
                        listener.onClick(listOpts.get(selectedPos).entity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
