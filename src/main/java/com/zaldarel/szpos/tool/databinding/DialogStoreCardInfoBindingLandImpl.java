/*
 * Binds the landscape form of the store card info dialog to a VipCardInfoDialog and watches four
 * of its observables. bgAlpha goes to an included background binding, hideBackBtn hides the back
 * button, listVIP together with itemBindingVIP fills the RecyclerView, and title sets the heading.
 * ThemeMode colours and drawables are applied only on a full invalidation, while the back and sure
 * click commands are rebound whenever the dialog is set. setDialog, invalidateAll and observable
 * callbacks routed through onFieldChange set bits in mDirtyFlags under the object's lock;
 * executeBindings takes and clears them, rereads only the affected groups and writes them to the
 * views. The included ContentDialogBgBinding is invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this binding.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class DialogStoreCardInfoBindingLandImpl extends DialogStoreCardInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes content_dialog_bg, whose binding goes into slot 6; no views
        // are found by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {6},
            new int[] {R.layout.content_dialog_bg});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView01;

    public DialogStoreCardInfoBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 5 hold tagged views and 6 holds the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogStoreCardInfoBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots match onFieldChange cases 0 to 3, and views this layout lacks are
        // passed as null, so btnCancel, dialogBtnCancel, dialogBtnSure, lyBtn, lyToolBar and tvRst
        // stay null here.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , null
            , null
            , null
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , null
            );
        this.btnBack.setTag(null);
        this.btnSure.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[6];
        // Registering the included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every group mask (0x31, 0x32, 0x34, 0x30, 0x38) and is the only bit
                // that applies the ThemeMode styling, so this one bit both restyles and rebinds
                // everything.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty bits, so it has to be invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it at the
        // end.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.VipCardInfoDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.VipCardInfoDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x10 marks a new dialog; every group mask except the theme-only 0x20 includes
            // it, so all four observables and both click commands are read again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included binding follows the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 is bgAlpha, 1 is hideBackBtn, 2 is listVIP
        // and 3 is title.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onChangeDialogHideBackBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogListVIP((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.vip.VipItemViewModel>) object, fieldId);
            case 3 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat Dialog, int fieldId) {
        // As in the other handlers, only a whole-object notification (BR._all) marks a bit; other
        // property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogHideBackBtn(androidx.databinding.ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogListVIP(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.vip.VipItemViewModel> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 makes executeBindings hand the list and item binding to setAdapter
                    // again.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes arriving during this pass set
        // fresh bits and are bound in a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dialogHideBackBtnViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> dialogTitle = null;
        java.lang.String dialogTitleGet = null;
        boolean dialogTitleGetJavaLangObjectNull = false;
        java.lang.String dialogTitleText = null;
        BindingCommand dialogSureOnClickCommand = null;
        int dialogLandPositiveBtnTxtColorInt0 = 0;
        androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.vip.VipItemViewModel> dialogListVIP = null;
        boolean dialogHideBackBtnGet = false;
        BindingCommand dialogCloseOnClickCommand = null;
        int dialogLandDialogTxtColorInt0 = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding dialogItemBindingVIP = null;
        float dialogBgAlphaFloat0 = 0.0f;
        com.zaldarel.szpos.dialog.VipCardInfoDialog dialog = mDialog;
        androidx.databinding.ObservableFloat dialogBgAlpha = null;
        androidx.databinding.ObservableBoolean dialogHideBackBtn = null;
        android.graphics.drawable.Drawable dialogLandDialogDialogTitleBGAndroidDrawableNULL = null;
        android.graphics.drawable.Drawable dialogLandNegativeBtnBGAndroidDrawableNULL = null;
        GradientDrawable dialogLandDialogDialogContentBGAndroidDrawableNULL = null;

        // 0x3f covers bits 0 to 5; the theme reads that depend only on 0x20 sit outside this
        // block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines bgAlpha, dialog and full invalidation; a missing dialog or observable
            // leaves the alpha at 0.0f, and that value is still passed to the background binding.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (dialog != null) {
                        // read dialog.bgAlpha
                        dialogBgAlpha = dialog.bgAlpha;
                    }
                    updateRegistration(0, dialogBgAlpha);


                    if (dialogBgAlpha != null) {
                        // read dialog.bgAlpha.get()
                        dialogBgAlphaFloat0 = dialogBgAlpha.get();
                    }
            }
            // 0x34 combines listVIP, dialog and full invalidation; only the list is registered for
            // change callbacks, and the item binding is simply reread, so with no dialog both
            // reach setAdapter as null.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (dialog != null) {
                        // read dialog.itemBindingVIP
                        dialogItemBindingVIP = dialog.itemBindingVIP;
                        // read dialog.listVIP
                        dialogListVIP = dialog.listVIP;
                    }
                    updateRegistration(2, dialogListVIP);
            }
            // 0x32 combines hideBackBtn, dialog and full invalidation; true gives GONE, while
            // false or a missing observable gives VISIBLE for the back button.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (dialog != null) {
                        // read dialog.hideBackBtn
                        dialogHideBackBtn = dialog.hideBackBtn;
                    }
                    updateRegistration(1, dialogHideBackBtn);


                    if (dialogHideBackBtn != null) {
                        // read dialog.hideBackBtn.get()
                        dialogHideBackBtnGet = dialogHideBackBtn.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(dialogHideBackBtnGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read dialogHideBackBtn.get() ? View.GONE : View.VISIBLE
                    dialogHideBackBtnViewGONEViewVISIBLE = ((dialogHideBackBtnGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The click commands are plain fields, not observables, so they are reread only when
            // the dialog is set or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (dialog != null) {
                        // read dialog.sureOnClickCommand
                        dialogSureOnClickCommand = dialog.sureOnClickCommand;
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                    }
            }
            // 0x38 combines title, dialog and full invalidation.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (dialog != null) {
                        // read dialog.title
                        dialogTitle = dialog.title;
                    }
                    updateRegistration(3, dialogTitle);


                    if (dialogTitle != null) {
                        // read dialog.title.get()
                        dialogTitleGet = dialogTitle.get();
                    }


                    // read dialogTitle.get() == null
                    dialogTitleGetJavaLangObjectNull = (dialogTitleGet) == (null);
                if((dirtyFlags & 0x38L) != 0) {
                    if(dialogTitleGetJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }
        // A null title, including when the dialog or its field is missing, falls back to the
        // vip_business_query string; for example, a title holding "Card" shows Card, but one
        // holding null shows the resource text. An empty string is not null and is shown as it is.
        if ((dirtyFlags & 0x38L) != 0) {

                // read (dialogTitle.get()) ?? (@string/vip_business_query)
                dialogTitleText = ((dialogTitleGetJavaLangObjectNull) ? (this.mboundView1.getResources().getString(R.string.vip_business_query)) : (dialogTitleGet));
        }
        // Theme values are read only under 0x20, and in this class only invalidateAll sets that
        // bit, so a theme change appears only after a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            // read ThemeMode.getText()
            dialogLandDialogTxtColorInt0 = ThemeMode.getText();
            // read ThemeMode.negativeBtnBG()
            dialogLandNegativeBtnBGAndroidDrawableNULL = ThemeMode.negativeBtnBG();
            // read ThemeMode.positiveBtnTxtColor()
            dialogLandPositiveBtnTxtColorInt0 = ThemeMode.positiveBtnTxtColor();
            // read ThemeMode.getDialogTitleBG()
            dialogLandDialogDialogTitleBGAndroidDrawableNULL = ThemeMode.getDialogTitleBG();
            // read ThemeMode.getDialogContentBG()
            dialogLandDialogDialogContentBGAndroidDrawableNULL = ThemeMode.getDialogContentBG();
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.btnBack.setVisibility(dialogHideBackBtnViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With no dialog, both commands are null and are still handed to the adapter,
            // replacing any earlier ones.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBack, dialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSure, dialogSureOnClickCommand, false);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The back button and the title share ThemeMode.getText() as their text colour, and
            // the sure button uses positiveBtnTxtColor; the title gets the title background and
            // the content layout gets the content background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnBack, dialogLandNegativeBtnBGAndroidDrawableNULL);
            this.btnBack.setTextColor(dialogLandDialogTxtColorInt0);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnBack, false, true);
            this.btnSure.setTextColor(dialogLandPositiveBtnTxtColorInt0);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnSure, false, false);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, dialogLandDialogDialogTitleBGAndroidDrawableNULL);
            this.mboundView1.setTextColor(dialogLandDialogTxtColorInt0);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, dialogLandDialogDialogContentBGAndroidDrawableNULL);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The alpha is forwarded through the included binding's setter rather than being
            // applied to a view here.
            this.mboundView01.setBgAlpha(dialogBgAlphaFloat0);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogTitleText);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Rebinds the RecyclerView with the current item binding and list, leaving the
            // remaining adapter options null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, dialogItemBindingVIP, dialogListVIP, null, null, null, null);
        }
        // The included binding runs last, after its bgAlpha was set above, so it binds the new
        // value in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.bgAlpha
        flag 1 (0x2L): dialog.hideBackBtn
        flag 2 (0x4L): dialog.listVIP
        flag 3 (0x8L): dialog.title
        flag 4 (0x10L): dialog
        flag 5 (0x20L): com.zaldarel.szpos.tool.ThemeMode.getText()
        flag 6 (0x40L): dialogHideBackBtn.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): dialogHideBackBtn.get() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): (dialogTitle.get()) ?? (@string/vip_business_query)
        flag 9 (0x200L): (dialogTitle.get()) ?? (@string/vip_business_query)
    flag mapping end*/
}
