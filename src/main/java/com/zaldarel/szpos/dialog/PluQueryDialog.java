/*
 * Provides a full-screen product search dialog bound to a PluSearchViewModel supplied by the
 * caller. The constructor sets the title flag and binds the layout, then watchSearch wires the
 * input field and the view model's observables. Enter runs a search, and both the input's back
 * event and any change to dialogDismiss close the dialog. A change to selectedEdit refocuses and
 * selects the input. A change to keyPad opens a number pad whose confirmed text becomes searchKey
 * and starts a search. The clear key empties searchKey.
 */
package com.zaldarel.szpos.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.Observable;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.BaseDialog;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogQueryProductBinding;
import com.zaldarel.szpos.viewmodel.plu.pluSearch.PluSearchViewModel;
import com.zaldarel.szpos.widget.ActionEditTextView;

public class PluQueryDialog extends BaseDialog {
    private DialogQueryProductBinding binding;
    private PluSearchViewModel viewModel;

    public PluQueryDialog(Context context, PluSearchViewModel viewModel) {
        super(context, R.style.FullScreenDialog);
        this.viewModel = viewModel;
        // The shared view model's title flag is set before the layout is bound to it.
        viewModel.isTitle.set(true);
        binding = DialogQueryProductBinding.inflate(LayoutInflater.from(context));
        binding.setViewModel(this.viewModel);
        setContentView(binding.getRoot());

        watchSearch();
    }

    private ActionEditTextView getInputKeyEdit() {
        return binding.queryProduct.etInput;
    }

    /**
     * 监听搜索输入框
     */
    public void watchSearch() {
        // Focus goes to the input while the soft keyboard stays hidden, so hardware key input
        // lands in the field.
        getInputKeyEdit().requestFocus();
        hideSoftInput(getInputKeyEdit());
        getInputKeyEdit().careShortKeyWhenPress();
        getInputKeyEdit().careShortKeyWhenQuickPress();

        // Enter searches with the view model's current key; the input's back event closes this
        // dialog.
        getInputKeyEdit().addCallback(new ActionEditTextView.EventCallback() {
            @Override
            public void enter() {
                executeSearch();
            }

            @Override
            public void back() {
                dismiss();
            }
        });
        // Any property change on dialogDismiss closes the dialog; the changed value itself is not
        // read.
        viewModel.dialogDismiss.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                dismiss();
            }
        });
        // Any change on selectedEdit moves focus back to the input and selects its text, so the
        // next entry replaces the old key.
        viewModel.selectedEdit.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                focusView(getInputKeyEdit());
                selectedAll(getInputKeyEdit());
            }
        });

        // Every keyPad change opens a new NumInputDialog, regardless of the value.
        viewModel.keyPad.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // On confirm, the pad closes itself, writes the typed text into searchKey, then
                // searches with that key.
                NumInputDialog dialog = new NumInputDialog(getContext(), new NumInputDialog.SimpleDialogResult() {
                    @Override
                    public void doConfirm(NumInputDialog dialog, String inputNumber) {
                        dialog.dismiss();
                        viewModel.searchKey.set(inputNumber);
                        executeSearch();
                    }
                });
                dialog.justInput();
                // The pad opens prefilled with the current search key under the goods-query title.
                dialog.setMsg(getStr(R.string.goods_query), null, viewModel.searchKey.get());
                dialog.show();
                // Selection is applied after show, once the pad's view is on screen.
                dialog.setSelect();
            }
        });
    }

    private void executeSearch() {
        viewModel.search();
    }

    public BindingCommand closeOnClickCommand = new BindingCommand(() -> {
        dismiss();
    });

    @Override
    public void keyClear() {
        // Clears only the key text and does not rerun the search.
        viewModel.searchKey.set("");
    }

    @Override
    public void dismiss() {
        // Unbinds the layout before the base dismiss closes the window.
        if (null != binding) binding.unbind();
        super.dismiss();
    }
}
