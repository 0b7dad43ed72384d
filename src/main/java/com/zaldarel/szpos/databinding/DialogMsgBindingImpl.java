/*
 * Keeps the message dialog's views in step with a MsgDialog and its view model. The dialog's
 * message list, tip text and background alpha are watched, and the ThemeMode colours and
 * backgrounds are applied on a full refresh. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, reads just the values
 * whose bits are set, and pushes them onto the views. The included dialog background layout has
 * its own binding, which is invalidated, given the lifecycle owner and executed along with this
 * one.
 */
package com.zaldarel.szpos.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.viewmodel.msg.MsgItemViewModel;

public class DialogMsgBindingImpl extends DialogMsgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots match the size of the bindings array; the background layout included in the
        // root (slot 0) has its binding stored in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {9},
            new int[] {R.layout.content_dialog_bg});
        sViewsWithIds = new SparseIntArray();
        // The web view carries only an id, not a binding tag, so it is found by id and placed in
        // slot 10.
        sViewsWithIds.put(R.id.webView, 10);
    }
    // views
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    /**
     * mboundView01 is the root view from slot 0, while mboundView0 above is the included
     * background binding from slot 9, not a view.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    /**
     * Title area from slot 1; it gets ThemeMode's dialog title background.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Slot 2 text, coloured with ThemeMode.getText().
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Slot 8 tip text: it shows viewModel.tipTxt, is hidden when that text is null or empty, and
     * drops to half alpha in dark mode.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks the inflated tree once and fills an 11-slot array with the tagged views,
     * the id-only web view and the included binding; the private constructor then unpacks that
     * array.
     */
    public DialogMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching local field ids 0 to 2 in
        // onFieldChange; the casts decide which array slot becomes which public field.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.webkit.WebView) bindings[10]
            );
        // The binding tags were needed only to find the views in mapBindings, so each is cleared
        // once its view is held in a field.
        this.btnBack.setTag(null);
        this.btnCancel.setTag(null);
        this.contentLayout.setTag(null);
        this.lineDash.setTag(null);
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[9];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass applies every value, ThemeMode
        // included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means full refresh, and it is assigned rather than OR-ed in, replacing
                // the all-ones starting value. Every mask tested in executeBindings contains 0x10,
                // so every block runs.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so it has to be invalidated on its own.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included background binding also counts.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id of the dialog; any other id is left alone and reported by
        // returning false.
        if (10 == variableId) {
            setDialog((com.zaldarel.szpos.dialog.MsgDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.MsgDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x8 is in every mask except the ThemeMode one (0x10), so a new dialog re-reads
            // the list, tip, alpha and close command but not the theme.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 the message
        // list, 1 the background alpha, 2 the tip text. Returning true asks for a rebind, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogViewModelListMsg((ObservableList<MsgItemViewModel>) object, fieldId);
            case 1 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeDialogViewModelTipTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogViewModelListMsg(ObservableList<MsgItemViewModel> DialogViewModelListMsg, int fieldId) {
        // Only a change reported with fieldId 0 sets bit 0x1, which the 0x19 mask catches to redo
        // the adapter and the button visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        // Bit 0x2 is caught only by the 0x1a mask, so a new alpha reruns just the background
        // alpha, not the list or the tip.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogViewModelTipTxt(androidx.databinding.ObservableField<java.lang.String> DialogViewModelTipTxt, int fieldId) {
        // Bit 0x4 is caught by the 0x1c mask, so the tip text and its visibility are read again.
        if (fieldId == 0) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and is handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dialogViewModelListMsgIsEmpty = false;
        java.lang.String dialogViewModelTipTxtJavaLangStringEmptyTipTxtGet = null;
        com.zaldarel.szpos.viewmodel.msg.MsgViewModel dialogViewModel = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCloseOnClickCommand = null;
        int dialogViewModelListOpmanEmptyViewModelViewAdapterGONEViewModelViewAdapterVISIBLE = 0;
        int dialogViewModelListOpmanEmptyViewModelViewAdapterVISIBLEViewModelViewAdapterGONE = 0;
        boolean dialogViewModelTipTxtJavaLangStringEmptyTipTxtGetJavaLangObjectNullBoolean = false;
        ObservableList dialogViewModelListMsg = null;
        androidx.databinding.ObservableFloat dialogBgAlpha = null;
        ObservableField<String> dialogViewModelTipTxt = null;
        com.zaldarel.szpos.dialog.MsgDialog dialog = mDialog;
        // Stays 0 when the dialog or its bgAlpha is null, and that 0 is still handed to the
        // background binding.
        float dialogBgAlphaGet = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding dialogViewModelItemBinding = null;
        int dialogViewModelTipTxtViewModelViewAdapterGONEViewModelViewAdapterVISIBLE = 0;
        GradientDrawable buttonBgDialogContentBG = null;
        Drawable themeModeDialogTitleBG = null;
        boolean darkModeCommonConstantDarkMode = false;
        int buttonTextAppearanceNormalThemeModePositiveBtnTxtColor = 0;
        int thTextTxtTVThemeModeGetText = 0;
        float themeModeDarkModeAlpha = 0F;

        // 0x1f covers every change bit (list 0x1, alpha 0x2, tip 0x4, dialog 0x8, full 0x10).
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1d leaves out only the alpha bit, because alpha comes from the dialog itself
            // rather than its view model.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (dialog != null) {
                        // read dialog.viewModel
                        dialogViewModel = dialog.viewModel;
                    }

                // Example: after a list change dirtyFlags is 0x1, and 0x1 & 0x19 is nonzero, so
                // this block runs while the tip block (0x1 & 0x1c = 0) does not.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (dialogViewModel != null) {
                            // read dialog.viewModel.listMsg
                            dialogViewModelListMsg = dialogViewModel.listMsg;
                            // read dialog.viewModel.itemBinding
                            dialogViewModelItemBinding = dialogViewModel.itemBinding;
                        }
                    // Re-registering on each pass moves the slot-0 listener to whatever list the
                    // view model holds now.
                    updateRegistration(0, dialogViewModelListMsg);


                        if (dialogViewModelListMsg != null) {
                            // read dialog.viewModel.listMsg.isEmpty()
                            dialogViewModelListMsgIsEmpty = dialogViewModelListMsg.isEmpty();
                        }
                    // The bits 0x200 to 0x1000 only record which side of the isEmpty choice was
                    // taken, and they go into the local copy, not mDirtyFlags. With no view model,
                    // isEmpty stays false.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(dialogViewModelListMsgIsEmpty) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read dialog.viewModel.listMsg.isEmpty() ? GONE : VISIBLE
                        dialogViewModelListOpmanEmptyViewModelViewAdapterGONEViewModelViewAdapterVISIBLE = ((dialogViewModelListMsgIsEmpty) ? (View.GONE) : (View.VISIBLE));
                        // read dialog.viewModel.listMsg.isEmpty() ? VISIBLE : GONE
                        dialogViewModelListOpmanEmptyViewModelViewAdapterVISIBLEViewModelViewAdapterGONE = ((dialogViewModelListMsgIsEmpty) ? (View.VISIBLE) : (View.GONE));
                }
                // Example: a tip change gives 0x4, and 0x4 & 0x1c is nonzero, so the tip is read
                // again; a list change (0x1) skips this block.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (dialogViewModel != null) {
                            // read dialog.viewModel.tipTxt
                            dialogViewModelTipTxt = dialogViewModel.tipTxt;
                        }
                    updateRegistration(2, dialogViewModelTipTxt);


                        // TextUtils.isEmpty treats null and "" alike, so a missing view model, a
                        // null tipTxt and an empty string all hide the tip view.
                        if (dialogViewModelTipTxt != null) {
                            // read dialog.viewModel.tipTxt.get()
                            dialogViewModelTipTxtJavaLangStringEmptyTipTxtGet = dialogViewModelTipTxt.get();
                        }


                        // read TextUtils.isEmpty(dialog.viewModel.tipTxt.get())
                        dialogViewModelTipTxtJavaLangStringEmptyTipTxtGetJavaLangObjectNullBoolean = android.text.TextUtils.isEmpty(dialogViewModelTipTxtJavaLangStringEmptyTipTxtGet);
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(dialogViewModelTipTxtJavaLangStringEmptyTipTxtGetJavaLangObjectNullBoolean) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read TextUtils.isEmpty(dialog.viewModel.tipTxt.get()) ? GONE : VISIBLE
                        dialogViewModelTipTxtViewModelViewAdapterGONEViewModelViewAdapterVISIBLE = ((dialogViewModelTipTxtJavaLangStringEmptyTipTxtGetJavaLangObjectNullBoolean) ? (View.GONE) : (View.VISIBLE));
                }
            }
            // 0x1a: the alpha is read again on a full refresh, a new dialog or an alpha change.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (dialog != null) {
                        // read dialog.bgAlpha
                        dialogBgAlpha = dialog.bgAlpha;
                    }
                updateRegistration(1, dialogBgAlpha);


                    if (dialogBgAlpha != null) {
                        // read dialog.bgAlpha.get()
                        dialogBgAlphaGet = dialogBgAlpha.get();
                    }
            }
            // The close command depends only on the dialog, so only the dialog bit and a full
            // refresh reach it.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (dialog != null) {
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                    }
            }
        }
        // ThemeMode is read only on a full refresh, so a new dialog or any observable change
        // leaves the theme colours and backgrounds as they were; a theme switch needs
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            // read ThemeMode.getDialogContentBG()
                buttonBgDialogContentBG = ThemeMode.getDialogContentBG();
            // read ThemeMode.getDialogTitleBG()
                themeModeDialogTitleBG = ThemeMode.getDialogTitleBG();
            // read ThemeMode.getText()
                thTextTxtTVThemeModeGetText = ThemeMode.getText();
            // read ThemeMode.positiveBtnTxtColor()
                buttonTextAppearanceNormalThemeModePositiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
            // read ThemeMode.darkMode()
                darkModeCommonConstantDarkMode = ThemeMode.darkMode();
            // Dark mode gives alpha 0.5, otherwise 1, which is applied to the tip view below.
            if((dirtyFlags & 0x10L) != 0) {
                if(darkModeCommonConstantDarkMode) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read ThemeMode.darkMode() ? 0.5f : 1f
            themeModeDarkModeAlpha = darkModeCommonConstantDarkMode ? 0.5F : 1.0F;
        }
        // With an empty list, btnBack and lineDash get GONE and btnCancel VISIBLE. With one or
        // more messages it is the reverse.
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnBack.setVisibility(dialogViewModelListOpmanEmptyViewModelViewAdapterGONEViewModelViewAdapterVISIBLE);
            this.btnCancel.setVisibility(dialogViewModelListOpmanEmptyViewModelViewAdapterVISIBLEViewModelViewAdapterGONE);
            this.lineDash.setVisibility(dialogViewModelListOpmanEmptyViewModelViewAdapterGONEViewModelViewAdapterVISIBLE);
            // The adapter gets the view model's item binding and list, and both stay null when the
            // view model is null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, dialogViewModelItemBinding, dialogViewModelListMsg, null, null, null, null);
        }
        // Both buttons share the dialog's closeOnClickCommand.
        if ((dirtyFlags & 0x18L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBack, dialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnCancel, dialogCloseOnClickCommand, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnBack.setTextColor(buttonTextAppearanceNormalThemeModePositiveBtnTxtColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnBack, false, false);
            this.btnCancel.setTextColor(buttonTextAppearanceNormalThemeModePositiveBtnTxtColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnCancel, false, false);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, buttonBgDialogContentBG);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, themeModeDialogTitleBG);
            this.mboundView2.setTextColor(thTextTxtTVThemeModeGetText);
            // View.setAlpha exists only from API 11, hence the runtime check.
            if(getBuildSdkInt() >= 11) {
                this.mboundView8.setAlpha(themeModeDarkModeAlpha);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Hands the float to the included background binding.
            this.mboundView0.setBgAlpha(dialogBgAlphaGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dialogViewModelTipTxtJavaLangStringEmptyTipTxtGet);
            this.mboundView8.setVisibility(dialogViewModelTipTxtViewModelViewAdapterGONEViewModelViewAdapterVISIBLE);
        }
        // Runs the included binding's pending work after this binding has given it its values,
        // such as the alpha above.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
