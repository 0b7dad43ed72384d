/*
 * Binds a layout to a SelfPayFailedAndSucDialog: bgAlpha feeds an included content_dialog_bg
 * binding; isSuc chooses the icon and the title colour; msg fills orderAmountDescribe; title, or a
 * success or failure string when title is null, fills the title; sureOnClickCommand is wired to
 * sure. Setters and observable callbacks only mark bits in mDirtyFlags and request a rebind.
 * executeBindings then consumes those bits, reads just the affected values, re-subscribes to the
 * observables it touched, and writes the views. invalidateAll forces a full pass and is run once
 * by the constructor.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;

public class DialogPayFailedAndSucBindingPortImpl extends DialogPayFailedAndSucBinding  {

    /**
     * Records that slot 0 includes content_dialog_bg, whose binding is placed at bindings index 5;
     * 8 is the same slot count later given to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only views, found without binding expressions: ly_title at index 6, scrollView at index
     * 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {5},
            new int[] {com.zaldarel.szpos.tool.R.layout.content_dialog_bg});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.ly_title, 6);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.scrollView, 7);
    }
    /**
     * Binding for the included background layout; this class sets its alpha and executes it after
     * its own views.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView1;

    /**
     * mapBindings scans the view tree once and fills the 8-entry array consumed by the private
     * constructor.
     */
    public DialogPayFailedAndSucBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogPayFailedAndSucBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable slots, the same ids 0 to 3 that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ScrollView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[5];
        // Marks the included binding as a child, so it follows this binding's rebinds and
        // lifecycle.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        // Removes the marker tags that identified bound views during mapBindings.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.orderAmountDescribe.setTag(null);
        this.sure.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces an initial full bind; without a dialog set, views receive null text, 0f alpha and
        // the isSuc-false icon and colour.
        invalidateAll();
    }

    /**
     * Assigns 0x20 instead of OR-ing, discarding narrower pending bits; since every mask in
     * executeBindings contains bit 5, a full recompute follows.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included binding tracks its own dirty state and needs its own invalidation.
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the included binding still has unapplied changes.
     */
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
        return false;
    }

    /**
     * Only BR.dialog is accepted; any other id returns false, and a non-dialog object for
     * BR.dialog fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.SelfPayFailedAndSucDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 4, which every mask contains, so the next pass rereads all dialog fields and
     * re-registers listeners on the new dialog's observables.
     */
    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.SelfPayFailedAndSucDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slots match updateRegistration calls: 0 bgAlpha, 1 msg, 2 isSuc, 3 title. Returning true
     * asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onChangeDialogMsg((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeDialogIsSuc((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        // An unrecognised slot causes no rebind.
        return false;
    }
    /**
     * A value change on these observables arrives as BR._all; other field ids leave the flags
     * untouched.
     */
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat Dialog$bgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogMsg(androidx.databinding.ObservableField<java.lang.CharSequence> Dialog$msg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogIsSuc(androidx.databinding.ObservableBoolean Dialog$isSuc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.CharSequence> Dialog$title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes values for the dirty bits, then applies each under the same mask. Example:
     * replacing the dialog sets 0x10, which every mask contains, so all views are rewritten from
     * the new object.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped to zero under the lock so that updates during this pass queue a new
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dialogIsSuc = false;
        java.lang.CharSequence dialogTitle = null;
        java.lang.CharSequence dialogTitleAndroidStringPaySuccessDialogTitleAndroidStringPayFail = null;
        boolean dialogTitleEmpty = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> dialogMsg = null;
        java.lang.CharSequence dialogMsgGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> dialogTitle1 = null;
        com.zaldarel.szpos.dialog.SelfPayFailedAndSucDialog dialog = mDialog;
        int DialogIsSucViewOnionSuzhaoSpriteCoreUiDrawablePaySucLargeViewOnionSuzhaoSpriteCoreUiDrawablePayErrLarge = 0;
        androidx.databinding.ObservableFloat dialogBgAlpha = null;
        float dialogBgAlpha1 = 0f;
        androidx.databinding.ObservableBoolean dialogIsSuc1 = null;
        int DialogIsSucViewOnionSuzhaoSpriteCoreUiColorGreen2bbViewOnionSuzhaoSpriteCoreUiColorRed_fF4 = 0;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSureOnClickCommand = null;
        java.lang.CharSequence string = null;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableMboundView1ContextDialogIsSucViewOnionSuzhaoSpriteCoreUiDrawablePaySucLargeViewOnionSuzhaoSpriteCoreUiDrawablePayErrLarge = null;

        // 0x3f is bits 0 to 5; any real work needs one of them.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means bgAlpha, dialog or invalidateAll; absent values leave alpha at 0f.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (dialog != null) {
                        // read dialog.bgAlpha
                        dialogBgAlpha = dialog.bgAlpha;
                    }
                    // Moves slot 0's listener to the observable just read, or drops it when that
                    // is null.
                    updateRegistration(0, dialogBgAlpha);


                    if (dialogBgAlpha != null) {
                        // read dialog.bgAlpha.get()
                        dialogBgAlpha1 = dialogBgAlpha.get();
                    }
            }
            // 0x32 means msg, dialog or invalidateAll; absent values give null text.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (dialog != null) {
                        // read dialog.msg
                        dialogMsg = dialog.msg;
                    }
                    updateRegistration(1, dialogMsg);


                    if (dialogMsg != null) {
                        // read dialog.msg.get()
                        dialogMsgGet = dialogMsg.get();
                    }
            }
            // sureOnClickCommand is not observable, so it is reread only on dialog replacement or
            // full invalidation (0x30).
            if ((dirtyFlags & 0x30L) != 0) {

                    if (dialog != null) {
                        // read dialog.sureOnClickCommand
                        dialogSureOnClickCommand = dialog.sureOnClickCommand;
                    }
            }
            // 0x34 means isSuc, dialog or invalidateAll. Missing isSuc is treated as false:
            // pay_err_large with red_ff4, while true gives pay_suc_large with green_2bb.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (dialog != null) {
                        // read dialog.isSuc
                        dialogIsSuc1 = dialog.isSuc;
                    }
                    updateRegistration(2, dialogIsSuc1);


                    // read dialog.isSuc.get()
                    dialogIsSuc = (dialogIsSuc1) != null ? dialogIsSuc1.get() : false;
                if ((dirtyFlags & 0x800L) != 0) {
                    if(dialogIsSuc) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if(dialogIsSuc) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read dialog.isSuc.get() ? @drawable/pay_suc_large : @drawable/pay_err_large
                    DialogIsSucViewOnionSuzhaoSpriteCoreUiDrawablePaySucLargeViewOnionSuzhaoSpriteCoreUiDrawablePayErrLarge = ((dialogIsSuc) ? (com.zaldarel.szpos.tool.R.drawable.pay_suc_large) : (com.zaldarel.szpos.tool.R.drawable.pay_err_large));
                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), dialog.isSuc.get() ? @drawable/pay_suc_large : @drawable/pay_err_large)
                    androidxAppcompatResourcesGetDrawableMboundView1ContextDialogIsSucViewOnionSuzhaoSpriteCoreUiDrawablePaySucLargeViewOnionSuzhaoSpriteCoreUiDrawablePayErrLarge = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), DialogIsSucViewOnionSuzhaoSpriteCoreUiDrawablePaySucLargeViewOnionSuzhaoSpriteCoreUiDrawablePayErrLarge);
                    // read dialog.isSuc.get() ? @color/green_2bb : @color/red_ff4
                    DialogIsSucViewOnionSuzhaoSpriteCoreUiColorGreen2bbViewOnionSuzhaoSpriteCoreUiColorRed_fF4 = ((dialogIsSuc) ? (getColorFromResource(title, com.zaldarel.szpos.tool.R.color.green_2bb)) : (getColorFromResource(title, com.zaldarel.szpos.tool.R.color.red_ff4)));
            }
            // 0x3c adds bit 3 (title) to the isSuc bits, since the displayed title depends on
            // both.
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (dialog != null) {
                        // read dialog.title
                        dialogTitle1 = dialog.title;
                    }
                    updateRegistration(3, dialogTitle1);


                    if (dialogTitle1 != null) {
                        // read dialog.title.get()
                        dialogTitle = dialogTitle1.get();
                    }


                    // read dialog.title.get() == null
                    dialogTitleEmpty = (dialogTitle) == (null);
                // A null title, whether the observable or its value, sets 0x800 to request the
                // fallback string; otherwise 0x400 is set.
                if((dirtyFlags & 0x3cL) != 0) {
                    if(dialogTitleEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // Fallback path for a null title. isSuc is read here too because a title-only change (0x8)
        // does not enter the 0x34 block. Example: title null and isSuc false produces the pay_fail
        // string.
        if ((dirtyFlags & 0x800L) != 0) {

                if (dialog != null) {
                    // read dialog.isSuc
                    dialogIsSuc1 = dialog.isSuc;
                }
                // Keeps slot 2 subscribed when isSuc is read only through this path.
                updateRegistration(2, dialogIsSuc1);


                if (dialogIsSuc1 != null) {
                    // read dialog.isSuc.get()
                    dialogIsSuc = dialogIsSuc1.get();
                }
            if((dirtyFlags & 0x800L) != 0) {
                if(dialogIsSuc) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if(dialogIsSuc) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read dialog.isSuc.get() ? @string/pay_success : @string/pay_fail
                string = title.getResources().getString((dialogIsSuc) ? (com.zaldarel.szpos.tool.R.string.pay_success) : (com.zaldarel.szpos.tool.R.string.pay_fail));
        }
        // Title text is the dialog's title when present, else the success or failure string.
        if ((dirtyFlags & 0x3cL) != 0) {
            // read dialog.title.get() == null ? (dialog.isSuc.get() ? @string/pay_success : @string/pay_fail) : dialog.title.get()
            dialogTitleAndroidStringPaySuccessDialogTitleAndroidStringPayFail = ((dialogTitleEmpty) ? (string) : (dialogTitle));
        }
        // From here values are written to views, each guarded by the mask that produced it.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView0.setBgAlpha(dialogBgAlpha1);
        }
        // Both the icon and the title colour follow isSuc, so they share one guard.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, androidxAppcompatResourcesGetDrawableMboundView1ContextDialogIsSucViewOnionSuzhaoSpriteCoreUiDrawablePaySucLargeViewOnionSuzhaoSpriteCoreUiDrawablePayErrLarge);
            this.title.setTextColor(DialogIsSucViewOnionSuzhaoSpriteCoreUiColorGreen2bbViewOnionSuzhaoSpriteCoreUiColorRed_fF4);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderAmountDescribe, dialogMsgGet);
        }
        // The click command is passed with a constant false as the third argument.
        if ((dirtyFlags & 0x30L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sure, dialogSureOnClickCommand, (boolean) false);
        }
        // Rewritten on isSuc or title changes, because a null title shows a string chosen by
        // isSuc.
        if ((dirtyFlags & 0x3cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dialogTitleAndroidStringPaySuccessDialogTitleAndroidStringPayFail);
        }
        // Executes the included binding now, so the alpha set above is applied in this pass.
        executeBindingsOn(mboundView0);
    }
    // bits 0-3: dialog observables, bit 4: dialog, bit 5: invalidateAll; higher bits mark branches of conditional expressions
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
