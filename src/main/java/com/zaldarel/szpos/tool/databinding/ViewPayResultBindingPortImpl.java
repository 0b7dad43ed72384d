/*
 * Connects a pay-result dialog layout to a SelfPayResultView. Its success flag picks the icon and
 * title colour, its title (or, when that is null, a pay_success or pay_fail string) fills the
 * title view, its message fills the order amount text, and its command handles taps on the sure
 * view. Dirty bits in mDirtyFlags are set by setDialog, by invalidateAll and by observable
 * callbacks. executeBindings consumes them and touches only the affected views. An included
 * ContentDialogBgBinding receives the background alpha and shares this binding's invalidation,
 * pending state, lifecycle owner and execution.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class ViewPayResultBindingPortImpl extends ViewPayResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, includes content_dialog_bg, and that include's binding is placed at
        // index 5 of the 8 mapped slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"content_dialog_bg"},
            new int[] {5},
            new int[] {R.layout.content_dialog_bg});
        // The views at indices 6 and 7 have ids but no bound expressions; they are collected only
        // so the base class can expose them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_title, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
    }
    // views
    @NonNull
    private final ContentDialogBgBinding mboundView0;
    /**
     * mboundView01 is the root RelativeLayout at index 0, and mboundView1 is the result icon at
     * index 1.
     */
    @NonNull
    private final RelativeLayout mboundView01;
    @NonNull
    private final ImageView mboundView1;

    /**
     * Maps the inflated tree into an 8-element array in a single walk, then hands it to the
     * private constructor.
     */
    public ViewPayResultBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewPayResultBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 observable slots used below are 0 bgAlpha, 1 msg, 2 isSuc and 3 title. The
        // remaining arguments are views the base class keeps as fields.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ScrollView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[5];
        // Registers the include as a child binding so that the parent's rebind covers it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        // Removes the mapping tags from the bound views once they have been found.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.orderAmountDescribe.setTag(null);
        this.sure.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so lookups through DataBindingUtil can find it.
        setRootTag(root);
        // Sets the flags to 0x20 and requests the first rebind, so every view is filled at least
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 matches every mask tested in executeBindings, so all values are recomputed
                // on the next pass.
                mDirtyFlags = 0x20L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true if this binding or its include still has work to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the dialog variable is accepted; unknown ids yield false. Passing an object of the
        // wrong type throws a ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.widget.SelfPayResultView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.widget.SelfPayResultView Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x10 is part of every mask, so every observable is fetched again from the new
            // dialog. A null dialog resets every view to its default.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the include so both respond to the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number given to updateRegistration. Unknown slots return
        // false and cause no rebind.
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
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        // Only BR._all, which an observable's set() sends, marks bit 0x1; other property ids
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2 so that the message text is fetched again.
     */
    private boolean onChangeDialogMsg(androidx.databinding.ObservableField<java.lang.CharSequence> DialogMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, which affects the icon, the title colour and the fallback title.
     */
    private boolean onChangeDialogIsSuc(androidx.databinding.ObservableBoolean DialogIsSuc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8 so that the title text is fetched again.
     */
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.CharSequence> DialogTitle, int fieldId) {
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
        // The flags are copied and zeroed atomically. Any bit set after this point causes a new
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no dialog, these defaults produce alpha 0, an empty message, no click command, and
        // the error icon, red colour and pay_fail title.
        java.lang.CharSequence dialogTitleTextOrResult = null;
        float dialogBgAlphaGet = 0.0f;
        java.lang.CharSequence dialogMsgGet = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSureOnClickCommand = null;
        androidx.databinding.ObservableBoolean dialogIsSuc = null;
        boolean dialogIsSucGet = false;
        android.graphics.drawable.Drawable dialogIsSucDrawable = null;
        int dialogIsSucColor = 0;
        java.lang.CharSequence dialogTitleGet = null;
        boolean dialogTitleIsNull = false;
        java.lang.String dialogIsSucResultText = null;
        com.zaldarel.szpos.widget.SelfPayResultView dialog = mDialog;
        androidx.databinding.ObservableFloat dialogBgAlpha = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> dialogMsg = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> dialogTitle = null;

        // 0x3f covers the four observables (0x1 to 0x8), the dialog reference (0x10) and full
        // invalidation (0x20). Each inner mask adds 0x30 to the bits its views need.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (dialog != null) {
                        // read dialog.bgAlpha
                        dialogBgAlpha = dialog.bgAlpha;
                    }
                    // Slot 0 now tracks the current bgAlpha observable. Registering null detaches
                    // the old listener.
                    updateRegistration(0, dialogBgAlpha);


                    if (dialogBgAlpha != null) {
                        // read dialog.bgAlpha.get()
                        dialogBgAlphaGet = dialogBgAlpha.get();
                    }
            }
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
            // sureOnClickCommand is not observed, so a new command is picked up only through
            // setDialog or invalidateAll.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (dialog != null) {
                        // read dialog.sureOnClickCommand
                        dialogSureOnClickCommand = dialog.sureOnClickCommand;
                    }
            }
            // Example: if isSuc changes to false, bit 0x4 passes this mask and the icon switches
            // to pay_err_large and the colour to red_ff4. The title mask 0x3c also passes, so the
            // title is checked below.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (dialog != null) {
                        // read dialog.isSuc
                        dialogIsSuc = dialog.isSuc;
                    }
                    updateRegistration(2, dialogIsSuc);


                    if (dialogIsSuc != null) {
                        // read dialog.isSuc.get()
                        dialogIsSucGet = dialogIsSuc.get();
                    }
                if((dirtyFlags & 0x800L) != 0) {
                    if(dialogIsSucGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(dialogIsSucGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read dialog.isSuc.get() ? @drawable/pay_suc_large : @drawable/pay_err_large
                    dialogIsSucDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), dialogIsSucGet ? R.drawable.pay_suc_large : R.drawable.pay_err_large);
                    // read dialog.isSuc.get() ? @color/green_2bb : @color/red_ff4
                    dialogIsSucColor = dialogIsSucGet ? getColorFromResource(title, R.color.green_2bb) : getColorFromResource(title, R.color.red_ff4);
            }
            // The title mask includes 0x4 because a null title is replaced by text chosen from
            // isSuc.
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (dialog != null) {
                        // read dialog.title
                        dialogTitle = dialog.title;
                    }
                    updateRegistration(3, dialogTitle);


                    if (dialogTitle != null) {
                        // read dialog.title.get()
                        dialogTitleGet = dialogTitle.get();
                    }


                    // read dialog.title.get() == null
                    dialogTitleIsNull = dialogTitleGet == null;
                // 0x800 marks a null title that needs the fallback string; 0x400 marks a title
                // that is shown as-is.
                if((dirtyFlags & 0x3cL) != 0) {
                    if(dialogTitleIsNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // Reached only with a null title. When only the title changed, the isSuc block above was
        // skipped, so isSuc is read and registered here. For example, title null with isSuc true
        // gives pay_success.
        if ((dirtyFlags & 0x800L) != 0) {

                if (dialog != null) {
                    // read dialog.isSuc
                    dialogIsSuc = dialog.isSuc;
                }
                updateRegistration(2, dialogIsSuc);


                if (dialogIsSuc != null) {
                    // read dialog.isSuc.get()
                    dialogIsSucGet = dialogIsSuc.get();
                }
            if ((dirtyFlags & 0x800L) != 0) {
                if(dialogIsSucGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(dialogIsSucGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
                // read dialog.isSuc.get() ? @string/pay_success : @string/pay_fail
                dialogIsSucResultText = title.getResources().getString(dialogIsSucGet ? R.string.pay_success : R.string.pay_fail);
        }
        // Picks the fallback result string for a null title, otherwise the title's value.
        if ((dirtyFlags & 0x3cL) != 0) {

                // read dialog.title.get() == null ? (dialog.isSuc.get() ? @string/pay_success : @string/pay_fail) : dialog.title.get()
                dialogTitleTextOrResult = dialogTitleIsNull ? dialogIsSucResultText : dialogTitleGet;
        }

        // Each write below uses the same mask as the computation above, so unchanged views are
        // left alone.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView0.setBgAlpha(dialogBgAlphaGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, dialogIsSucDrawable);
            this.title.setTextColor(dialogIsSucColor);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderAmountDescribe, dialogMsgGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Attaches the dialog's command to the sure view; it is null when no dialog is set.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.sure, dialogSureOnClickCommand, false);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dialogTitleTextOrResult);
        }
        // The include's pending bindings are applied in this same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
