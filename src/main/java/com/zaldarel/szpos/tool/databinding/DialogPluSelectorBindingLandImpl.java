/*
 * Builds and refreshes one dialog layout from two bound objects: a dialog that supplies background
 * alpha and back/confirm click commands, and a view model that supplies a product list, its item
 * binding and a tip message. The constructor maps the view tree into a 16-slot array, keeps the
 * views it needs, wires in two included layouts and calls invalidateAll. After that, setDialog,
 * setViewModel and callbacks from the three observed values each set a bit in mDirtyFlags, which
 * is guarded by synchronized(this). executeBindings later reads and clears those bits and updates
 * only the views whose inputs changed. On a full invalidation it also applies ThemeMode colours
 * and backgrounds.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

/**
 * mDirtyFlags bits: 0x1 is dialog.bgAlpha changed, 0x2 is viewModel.listProduct changed, 0x4 is
 * viewModel.tipMsg changed, 0x8 is a new dialog, 0x10 is a new view model, and 0x20 is a full
 * invalidation. Each combined mask in executeBindings is the OR of 0x20 and the bits that feed one
 * group of views.
 */
public class DialogPluSelectorBindingLandImpl extends DialogPluSelectorBinding  {

    /**
     * The included-layout table has 16 slots to match mapBindings; root slot 0 includes
     * content_dialog_bg at index 13 and toast_my at index 14.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg", "toast_my"},
            new int[] {13, 14},
            new int[] {com.zaldarel.szpos.tool.R.layout.content_dialog_bg, com.zaldarel.szpos.tool.R.layout.toast_my});
        // ly_btn has no binding expression, so mapBindings finds it by id and puts it in slot 15,
        // which the super call passes on as a LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.ly_btn, 15);
    }
    /**
     * The content_dialog_bg include, whose background alpha follows dialog.bgAlpha.
     */
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    /**
     * The toast_my include, which shows viewModel.tipMsg with setNoBg(true).
     */
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView02;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * mboundView4 to mboundView9 have no data inputs and only get the ThemeMode text colour on a
     * full invalidation.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public DialogPluSelectorBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 16-element array, where indices 0 to 12 are
        // tagged views and 13 to 15 come from the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogPluSelectorBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, local ids 0 to 2, used by updateRegistration
        // and onFieldChange. Slots 11, 15, 3, 10, 12 and 2 supply the base class's view fields in
        // its parameter order.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (com.zaldarel.szpos.widget.FocusedRecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views, so that the views' tags
        // carry no binding markers.
        this.back.setTag(null);
        this.lyTitle.setTag(null);
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[13];
        // Marks the include as contained in this binding, so that its rebind requests are routed
        // through this binding's pass.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[14];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        this.sure.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones value that mDirtyFlags starts with by 0x20 and schedules the first
        // pass, so the theme and every input are applied once.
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
     * Stores the dialog, sets bit 0x8 and schedules a rebind. Passing null is allowed; the next
     * pass then clears the click commands and sets the alpha to 0f.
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
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onChangeViewModelListProduct((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pluselector.PluSelectorItemViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to whole-value notifications (BR._all), which is how this observable reports a
     * changed value; any other field id is ignored.
     */
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListProduct(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pluselector.PluSelectorItemViewModel> ViewModelListProduct, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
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
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.dialog.PluSelectorDialog dialog = mDialog;
        androidx.databinding.ObservableFloat DialogBgAlphaGet = null;
        int viewModelSureColor = 0;
        int viewModelTextColor = 0;
        com.zaldarel.szpos.tool.command.BindingCommand sureCommand = null;
        com.zaldarel.szpos.viewmodel.pluselector.PluSelectorViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pluselector.PluSelectorItemViewModel> viewModelListProduct = null;
        java.lang.String viewModelTipMsgGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipMsg = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.viewmodel.pluselector.PluSelectorItemViewModel> viewModelItemBindingListProduct = null;
        float DialogBgAlphaJavaLangObjectNullDialogBgAlphaFloat0 = 0f;
        android.graphics.drawable.Drawable lyTitleAndroidDrawableBgBlack11TopRoundLyTitleAndroidDrawableBgGreyE5TopRound = null;
        boolean themeModeDarkMode = false;
        com.zaldarel.szpos.tool.command.BindingCommand closeCommand = null;

        // Theme values are read directly and are not observed, so a theme change shows only after
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {



                // read ThemeMode.getText()
                viewModelTextColor = com.zaldarel.szpos.tool.ThemeMode.getText();
                // read ThemeMode.positiveBtnTxtColor()
                viewModelSureColor = com.zaldarel.szpos.tool.ThemeMode.positiveBtnTxtColor();
                // read ThemeMode.darkMode()
                themeModeDarkMode = com.zaldarel.szpos.tool.ThemeMode.darkMode();

                if((dirtyFlags & 0x20L) != 0) {
                    if(themeModeDarkMode) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read ThemeMode.darkMode() ? @drawable/bg_black_11_top_round : @drawable/bg_grey_e5_top_round
                lyTitleAndroidDrawableBgBlack11TopRoundLyTitleAndroidDrawableBgGreyE5TopRound = androidx.appcompat.content.res.AppCompatResources.getDrawable(lyTitle.getContext(), themeModeDarkMode ? R.drawable.bg_black_11_top_round : R.drawable.bg_grey_e5_top_round);
        }
        // 0x29 is 0x20, 0x8 or 0x1: a new dialog or a bgAlpha change rereads the alpha.
        if ((dirtyFlags & 0x29L) != 0) {



                if (dialog != null) {
                    // read dialog.bgAlpha
                    DialogBgAlphaGet = dialog.bgAlpha;
                }
            // Moves the observer in slot 0 onto the current bgAlpha, or drops it when that is
            // null, so an old dialog's alpha no longer triggers rebinds.
            updateRegistration(0, DialogBgAlphaGet);


                // Without a dialog or bgAlpha the alpha stays at 0f.
                if (DialogBgAlphaGet != null) {
                    // read dialog.bgAlpha.get()
                    DialogBgAlphaJavaLangObjectNullDialogBgAlphaFloat0 = DialogBgAlphaGet.get();
                }
            // The commands are reread only for a new dialog or a full invalidation, not when only
            // bgAlpha fired (0x1 & 0x28 == 0).
            if ((dirtyFlags & 0x28L) != 0) {

                    if (dialog != null) {
                        // read dialog.closeOnClickCommand
                        closeCommand = dialog.closeOnClickCommand;
                        // read dialog.sureOnClickCommand
                        sureCommand = dialog.sureOnClickCommand;
                    }
            }
        }
        // 0x36 covers the view-model groups. For example, a tipMsg update gives 0x4; 0x4 & 0x32 is
        // 0, so the list is skipped, while 0x4 & 0x34 is nonzero, so only the message is reread.
        if ((dirtyFlags & 0x36L) != 0) {


            if((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listProduct
                        viewModelListProduct = viewModel.listProduct;
                        // read viewModel.itemBindingListProduct
                        viewModelItemBindingListProduct = viewModel.itemBindingListProduct;
                    }
                // Slot 1 follows the current list so that list mutations set bit 0x2.
                updateRegistration(1, viewModelListProduct);
            }
            // Slot 2 follows the tipMsg field; the text is null when the view model or the field
            // is null.
            if((dirtyFlags & 0x34L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.tipMsg
                        viewModelTipMsg = viewModel.tipMsg;
                    }
                updateRegistration(2, viewModelTipMsg);


                    if (viewModelTipMsg != null) {
                        // read viewModel.tipMsg.get()
                        viewModelTipMsgGet = viewModelTipMsg.get();
                    }
            }
        }
        // Applied only on a full invalidation. The back and confirm buttons get ThemeMode colours,
        // and lyTitle gets the drawable chosen earlier from darkMode.
        if ((dirtyFlags & 0x20L) != 0) {

            this.back.setTextColor(viewModelTextColor);
            this.back.setTextColor(viewModelTextColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.back, false, true);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lyTitle, lyTitleAndroidDrawableBgBlack11TopRoundLyTitleAndroidDrawableBgGreyE5TopRound);
            this.mboundView02.setNoBg(true);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, com.zaldarel.szpos.tool.ThemeMode.getDialogContentAllRoundBG());
            this.mboundView4.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            this.mboundView5.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            this.mboundView6.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            this.mboundView7.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            this.mboundView8.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            this.mboundView9.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            this.sure.setTextColor(viewModelSureColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.sure, false, false);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvTitle, com.zaldarel.szpos.tool.ThemeMode.getDialogTitleBG());
            this.tvTitle.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
        }
        // The back button gets closeOnClickCommand and the confirm button gets sureOnClickCommand;
        // both become null once the dialog is cleared.
        if ((dirtyFlags & 0x28L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.back, closeCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sure, sureCommand, false);
        }
        // For example, if bgAlpha holds 0.5f, the background include receives setBgAlpha(0.5f).
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView0.setBgAlpha(DialogBgAlphaJavaLangObjectNullDialogBgAlphaFloat0);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView02.setText(viewModelTipMsgGet);
        }
        // The adapter is reset only when the list object, the view model or everything changes,
        // and it is given the list together with its item binding.
        if ((dirtyFlags & 0x32L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBindingListProduct, viewModelListProduct, null, null, null, null);
        }
        // The includes run their own pending bindings within this pass, so values just pushed into
        // them appear in the same frame.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
