/*
 * Search screen for goods by key. It reacts to changes in the view model's observable fields by
 * going to the home screen, opening a numeric input dialog, or selecting the search field's text.
 * Every search goes through executeSearch, reached from the dialog's confirm or the edit field's
 * enter action.
 */
package com.zaldarel.szpos.activity.more.plu.plusearch;

import android.os.Bundle;

import androidx.databinding.Observable;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.home.HomeActivity;
import com.zaldarel.szpos.base.BaseActivity;
import com.zaldarel.szpos.databinding.ActivityPluSearchBinding;
import com.zaldarel.szpos.dialog.NumInputDialog;
import com.zaldarel.szpos.viewmodel.plu.pluSearch.PluSearchViewModel;
import com.zaldarel.szpos.widget.ActionEditTextView;

public class PluSearchActivity extends BaseActivity<ActivityPluSearchBinding,PluSearchViewModel> {
    /**
     * Holds the most recently created dialog; it stays null until the first keyPad change, and
     * executeSearch and keyBack act on whatever it holds then.
     */
    private NumInputDialog numDialog;
    @Override
    public void initData() {
        super.initData();

        viewModel.isTitle.set(false);
        // Stops the system keyboard from opening for the search field, so the key is typed
        // directly or entered through the dialog.
        disableShowSoftInput(getInputKeyEdit());
        // Fires on any change of openHome, whatever the new value, then leaves for the home screen
        // and closes this one.
        viewModel.openHome.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                startActivity(HomeActivity.class);
                finish();
            }
        });

        viewModel.keyPad.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A fresh dialog is built on each keyPad change and pre-filled below with the
                // current searchKey.
                numDialog = new NumInputDialog(PluSearchActivity.this, new NumInputDialog.SimpleDialogResult() {
                    @Override
                    public void doConfirm(NumInputDialog dialog, String value) {
                        // The key is trimmed before it is stored, so the search sees, for example,
                        // "123" rather than " 123 ".
                        value = value.trim();
                        viewModel.searchKey.set(value);
                        executeSearch();

                    }

                    @Override
                    public void doCancel() {
                        dismissDialog(numDialog);
                    }
                });
                numDialog.setMsg(getStr(R.string.goods_query), null, viewModel.searchKey.get());
                numDialog.show();
            }
        });

        viewModel.selectedEdit.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Focusing and selecting all text lets the next typed key replace the old one.
                focusView(getInputKeyEdit());
                selectedAll(getInputKeyEdit());
            }
        });


        getInputKeyEdit().addCallback(new ActionEditTextView.EventCallback(){

            @Override
            public void back() {

            }

            @Override
            public void enter() {
                executeSearch();
            }
        });

        focusView(getInputKeyEdit());
    }

    private void executeSearch(){
        viewModel.search();
        // The search runs before the dialog is dismissed; on the enter-key path the dialog may
        // never have been created.
        dismissDialog(numDialog);
    }
    private ActionEditTextView getInputKeyEdit(){
        return  binding.contentPluSearch.etInput;
    }

    @Override
    public void keyBack() {
        // Mirrors the openHome handling, but first closes any open dialog.
        dismissDialog(numDialog);
        startActivity(HomeActivity.class);
        finish();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_plu_search;
    }

    // data binding variable id of the view model in the layout
    @Override
    public int initVariableId() {
        return 60;
    }
}
