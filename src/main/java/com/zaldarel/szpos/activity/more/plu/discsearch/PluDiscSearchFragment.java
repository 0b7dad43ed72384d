/*
 * Fragment that wires the discount search screen's input to its view model. The edit text is
 * focused with the soft keyboard suppressed. Search is started by the enter callback, the numeric
 * keypad dialog, or a key left in cart preferences. Hardware keys move the row selection, page the
 * list, or map through KeypadAction to back and clear actions. When the view model publishes
 * several PLUs, a selector dialog is opened, and the chosen one is passed back to getPluDiscList.
 */
package com.zaldarel.szpos.activity.more.plu.discsearch;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.Observable;

import com.jakewharton.rxbinding4.view.RxView;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseFragment;
import com.zaldarel.szpos.config.KeypadAction;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.databinding.FragPluDiscSearchBinding;
import com.zaldarel.szpos.dialog.NumInputDialog;
import com.zaldarel.szpos.dialog.PluSelectorDialog;
import com.zaldarel.szpos.tool.SPUtils;
import com.zaldarel.szpos.utils.ListViewer;
import com.zaldarel.szpos.widget.ActionEditTextView;

import java.util.List;

public class PluDiscSearchFragment  extends BaseFragment<FragPluDiscSearchBinding, PluDiscSearchViewModel> {

    @Override
    public void initParam() {
        super.initParam();

    }

    @Override
    public void initData() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void initViewObservable() {
        // The edit text gets focus but no soft keyboard, because typed input arrives through the
        // enter callback and the NumInputDialog below.
        focusView(getInputKeyEdit());
        disableShowSoftInput(getInputKeyEdit());

        // ObservableField notifies only when set to a different object. A null or empty list is
        // ignored, so the selector opens only when there is something to choose.
        viewModel.mulPluList.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                List<PluSkuVO> list = viewModel.mulPluList.get();
                if (list != null && !list.isEmpty()) {
                    // Picking an entry skips the search and queries discounts for that PLU
                    // directly; getPluDiscList clears the list itself.
                    PluSelectorDialog dialog = new PluSelectorDialog(getActivity(), list, (item, obj) -> {
                        //重新查询对应的plu的促销优惠列表
                        viewModel.getPluDiscList(obj);
                    });
                    dialog.show();
                }
            }
        });

        // After a search the whole key is selected, so the next typed or entered text replaces it
        // instead of appending.
        getInputKeyEdit().addEnterCallback(
                () -> {
                    viewModel.doSearch();
                    hideSoftInput(getActivity());
                    setSelection(true);
                }
        );

        // Losing focus hides the keyboard; gaining it reselects all text.
        RxView.focusChanges(getInputKeyEdit()).subscribe(hasFocus -> {
            if (!hasFocus) {
                hideSoftInput(getActivity());
            } else {
                setSelection(true);
            }
        });

        // keyPad fires both when the keypad is toggled open and when it is toggled closed. The
        // dialog opens only if the keypad is enabled for this UI version and showKeypad is
        // currently true.
        viewModel.uc.keyPad.observe(this, (val) -> {
            if (!viewModel.enableKeypad.get()) return;
            if (viewModel.showKeypad.get()) {
                NumInputDialog dialog = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
                    @Override
                    public void doConfirm(NumInputDialog dialog, String num) {
                        dialog.dismiss();
                        // The trimmed number becomes the search key before searching, so the view
                        // model reads the new value.
                        viewModel.searchKey.set(num.trim());
                        viewModel.doSearch();
                        setSelection(true);
                    }
                });
                dialog.justInput();
                // Pre-fills the dialog with the current search key so it can be edited rather than
                // retyped.
                dialog.setMsg(getStr(R.string.hint_scan_code_or_type), null, viewModel.searchKey.get());
                // Resetting showKeypad on every dismiss lets the next keypad click toggle it back
                // to true and reopen the dialog.
                dialog.setOnDismissListener(dialog1 -> {
                    viewModel.showKeypad.set(false);
                });
                dialog.show(true);
                dialog.setSelect();
            }
        });

        viewModel.uc.selectedEdit.observe(this, (val) -> {
            setSelection(true);
        });

        //处理从购物车带入的选中商品
        String initSelectedKey = SPUtils.getCartInstance().getString("discSearchCartSelectedPlu");
        if (!TextUtils.isEmpty(initSelectedKey)){
            SPUtils.getCartInstance().remove("discSearchCartSelectedPlu");
            viewModel.searchKey.set(initSelectedKey);
            viewModel.doSearch();
        }

    }
    /**
     * True selects all text and false puts the caret at the end. Any exception from the edit text
     * is swallowed, leaving the selection as it was.
     */
    private void setSelection(boolean selection) {
        try{
            if (selection) {
                selectedAll(getInputKeyEdit());
            } else {
                getInputKeyEdit().setSelection(getInputKeyEdit().length());
            }
        }catch (Exception e){

        }
    }

    private ActionEditTextView getInputKeyEdit() {
        return binding.editText;
    }

    /**
     * Only ACTION_UP events are handled. The arrow, back and page cases break out and still return
     * false. Any key with a bound action returns true, even an action not listed here. A key with
     * no binding returns false.
     */
    public boolean dispatchKeyEvent(final KeyEvent event) {
        if (KeyEvent.ACTION_UP == event.getAction()) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    if(viewModel!=null){
                        // selectLast wraps to the last row when nothing or the first row is
                        // selected. The list then scrolls so the new selection is visible.
                        viewModel.selectLast();
                        ListViewer.scrollToVisible(binding.orderListView,viewModel.getSelectedPosition());
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if(viewModel!=null){
                        viewModel.selectNext();
                        ListViewer.scrollToVisible(binding.orderListView,viewModel.getSelectedPosition());
                    }
                    break;
                case KeyEvent.KEYCODE_BACK:
                    getActivity().onBackPressed();
                    break;
                case KeyEvent.KEYCODE_PAGE_UP:
                    pageScroll(true);
                    break;
                case KeyEvent.KEYCODE_PAGE_DOWN:
                    pageScroll(false);
                    break;
                default:
                    String action = KeypadAction.getKeyBindAction(event.getKeyCode());
                    if (TextUtils.isEmpty(action)) return false;
                    switch (action) {
                        case "return": //返回
                        case "shutdown": //电源
                            viewModel.backClick.execute();
                            break;
                        case "clear": //清空搜索条件
                            // Clearing only empties the key; the current rows stay until the next
                            // search.
                            viewModel.searchKey.set(null);
                            break;
                        default:
                            break;
                    }
                    return true;
            }
        }
        return false;
    }

    /**
     * up selects the page above. A result of -1 from ListViewer leaves the selection unchanged;
     * otherwise the row at the new position gets focus.
     */
    public void pageScroll(boolean upOrDown){
        int targetPos = ListViewer.pageScroll(binding.orderListView, upOrDown);
        if (targetPos != -1) viewModel.selectedCartItem(targetPos);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.frag_plu_disc_search;
    }

    @Override
    public int initVariableId() {
        return 60;
    }

}
