/*
 * Full-screen dialog that shows the layout of a stock query view model and sends keyboard and
 * number-pad input to that model's search. Enter in the search field, or confirming the number
 * pad, calls viewModel.search. Changes to the view model's dialogDismiss, selectedEdit and keyPad
 * fields act as signals to close the dialog, refocus the field, or open the pad. dismiss unbinds
 * the layout before closing.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.Observable;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogQueryStockBinding;
import com.zaldarel.szpos.viewmodel.plu.pluStockQuery.PluStockQueryViewModel;
import com.zaldarel.szpos.widget.ActionEditTextView;

public class StockQueryDialog extends BaseDialog {
    private DialogQueryStockBinding binding;
    private PluStockQueryViewModel viewModel;
    public BindingCommand closeOnClickCommand = new BindingCommand<>(() -> dismiss());

    public StockQueryDialog(Context context, PluStockQueryViewModel viewModel) {
        super(context, R.style.FullScreenDialog);
        this.viewModel = viewModel;
        // Set before the binding is created, so the very first bind already sees it.
        this.viewModel.isTitle.set(true);
        binding = DialogQueryStockBinding.inflate(LayoutInflater.from(context));
        binding.setViewModel(this.viewModel);
        setContentView(binding.getRoot());
        watchSearch();
    }

    private ActionEditTextView getInputKeyEdit() {
        return binding.queryProduct.etInput;
    }

    /**
     * Called once from the constructor. Every further call would register another set of
     * callbacks.
     */
    public void watchSearch() { //监听搜索框 回车
        getInputKeyEdit().requestFocus();
        hideSoftInput(getInputKeyEdit());
        getInputKeyEdit().careShortKeyWhenPress();
        getInputKeyEdit().careShortKeyWhenQuickPress();
        getInputKeyEdit().addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void enter() {
                executeSearch();
            }

            @Override
            public void back() {
                StockQueryDialog.this.dismiss();
            }
        });
        // Any property change closes the dialog, whatever the new value is.
        viewModel.dialogDismiss.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                StockQueryDialog.this.dismiss();
            }
        });
        viewModel.selectedEdit.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Focusing the field and selecting all its text means the next input replaces the
                // old search key.
                focusView(getInputKeyEdit());
                selectedAll(getInputKeyEdit());
            }
        });
        viewModel.keyPad.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The pad opens prefilled with the current search key. Confirming it stores the
                // new value and runs the search.
                final NumInputDialog dialog = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
                    @Override
                    public void doConfirm(NumInputDialog dialog, String value) {
                        dialog.dismiss();
                        viewModel.searchKey.set(value);
                        executeSearch();
                    }
                });
                dialog.justInput();
                dialog.setMsg(getStr(R.string.goods_query), null, viewModel.searchKey.get());
                dialog.show();
                // Called after show, once the pad's view is on screen.
                dialog.setSelect();
            }
        });
    }


    private void executeSearch() {
        viewModel.search();
    }

    @Override
    public void keyClear() {
        // The clear key empties the search key but does not start a search.
        viewModel.searchKey.set("");
    }


    @Override
    public void dismiss() {
        if (binding != null) {
            binding.unbind();
        }
        super.dismiss();
    }
}
