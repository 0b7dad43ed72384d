/*
 * Binds a smaller variant of the same dialog layout to a dialog and a view model through an 8-slot
 * view array. It has no lyTitle and no theme colouring. Setters and observable callbacks set bits
 * in mDirtyFlags under synchronized(this). executeBindings clears those bits and updates the click
 * commands, the background alpha include, the toast text and the list adapter. The local
 * observable ids are ordered differently from the other variant, so the bit masks differ too.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;

/**
 * mDirtyFlags bits: 0x1 is listProduct, 0x2 is tipMsg, 0x4 is dialog.bgAlpha, 0x8 is a new dialog,
 * 0x10 is a new view model, and 0x20 is a full invalidation.
 */
public class DialogPluSelectorBindingPortImpl extends DialogPluSelectorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots, with content_dialog_bg at index 4 and toast_my at index 5 under root slot
        // 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg", "toast_my"},
            new int[] {4, 5},
            new int[] {com.zaldarel.szpos.tool.R.layout.content_dialog_bg, com.zaldarel.szpos.tool.R.layout.toast_my});
        // tv_title and ly_btn have no expressions here and are found by id into slots 6 and 7, so
        // their tags are not cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.tv_title, 6);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.ly_btn, 7);
    }
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView02;

    public DialogPluSelectorBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogPluSelectorBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // lyTitle is passed as null because this layout has no such view. Code using the base
        // field must allow for null with this variant.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , null
            , (com.zaldarel.szpos.widget.FocusedRecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags mapBindings used to locate the bound views.
        this.back.setTag(null);
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[5];
        setContainedBinding(this.mboundView02);
        this.recyclerView.setTag(null);
        this.sure.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x20, overriding its all-ones start value, so the first pass applies
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.PluSelectorDialog) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.pluselector.PluSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8; with a null dialog the next pass sets the alpha to 0f and the click commands
     * to null.
     */
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.PluSelectorDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.pluselector.PluSelectorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListProduct((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pluselector.PluSelectorItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListProduct(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pluselector.PluSelectorItemViewModel> ViewModelListProduct, int fieldId) {
        // Only BR._all notifications mark a change; returning true makes the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.dialog.PluSelectorDialog dialog = mDialog;
        androidx.databinding.ObservableFloat DialogBgAlphaGet = null;
        com.zaldarel.szpos.tool.command.BindingCommand closeCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.viewmodel.pluselector.PluSelectorItemViewModel> viewModelItemBindingListProduct = null;
        float DialogBgAlphaJavaLangObjectNullDialogBgAlphaFloat0 = 0f;
        com.zaldarel.szpos.viewmodel.pluselector.PluSelectorViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pluselector.PluSelectorItemViewModel> viewModelListProduct = null;
        java.lang.String viewModelTipMsgGet = null;
        com.zaldarel.szpos.tool.command.BindingCommand sureCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipMsg = null;

        // 0x2c is 0x20, 0x8 or 0x4. An alpha-only change (0x4) rereads the alpha but skips the
        // command block below, since 0x4 & 0x28 is 0.
        if ((dirtyFlags & 0x2cL) != 0) {


            if((dirtyFlags & 0x28L) != 0) {

                    if (dialog != null) {
                        // read dialog.closeOnClickCommand
                        closeCommand = dialog.closeOnClickCommand;
                        // read dialog.sureOnClickCommand
                        sureCommand = dialog.sureOnClickCommand;
                    }
            }

                if (dialog != null) {
                    // read dialog.bgAlpha
                    DialogBgAlphaGet = dialog.bgAlpha;
                }
            // Slot 2 now follows the current bgAlpha, or is dropped when it is null.
            updateRegistration(2, DialogBgAlphaGet);


                // The alpha defaults to 0f when there is no dialog or no bgAlpha.
                if (DialogBgAlphaGet != null) {
                    // read dialog.bgAlpha.get()
                    DialogBgAlphaJavaLangObjectNullDialogBgAlphaFloat0 = DialogBgAlphaGet.get();
                }
        }
        // 0x33 gates the view-model reads; for example, a list mutation (0x1) passes 0x31 but not
        // 0x32, so tipMsg is not reread.
        if ((dirtyFlags & 0x33L) != 0) {


            if((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listProduct
                        viewModelListProduct = viewModel.listProduct;
                        // read viewModel.itemBindingListProduct
                        viewModelItemBindingListProduct = viewModel.itemBindingListProduct;
                    }
                // Slot 0 follows the current list so that its mutations set bit 0x1.
                updateRegistration(0, viewModelListProduct);
            }
            if((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipMsg
                        viewModelTipMsg = viewModel.tipMsg;
                    }
                // Slot 1 follows tipMsg; the text stays null without a view model or field.
                updateRegistration(1, viewModelTipMsg);


                    if (viewModelTipMsg != null) {
                        // read viewModel.tipMsg.get()
                        viewModelTipMsgGet = viewModelTipMsg.get();
                    }
            }
        }
        // Rebinds both click handlers for a new dialog or a full invalidation.
        if ((dirtyFlags & 0x28L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.back, closeCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sure, sureCommand, false);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.mboundView0.setBgAlpha(DialogBgAlphaJavaLangObjectNullDialogBgAlphaFloat0);
        }
        // Fixed settings that need no inputs are applied once per full invalidation.
        if((dirtyFlags & 0x20L) != 0) {

            this.mboundView02.setNoBg(true);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.sure, false, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView02.setText(viewModelTipMsgGet);
        }
        // The recycler view adapter is set from the list and its item binding only when the list
        // or view model changed.
        if ((dirtyFlags & 0x31L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBindingListProduct, viewModelListProduct, null, null, null, null);
        }
        // Runs the includes' pending bindings so the alpha and text pushed above take effect in
        // this pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
