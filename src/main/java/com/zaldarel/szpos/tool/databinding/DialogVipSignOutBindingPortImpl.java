/*
 * Connects a sign-out dialog model to the views of its inflated layout. It locates those views,
 * listens to three observable fields of the dialog, and writes their values, theme colours and
 * click commands into the views. setDialog, invalidateAll and onFieldChange only record dirty bits
 * in mDirtyFlags and request a rebind. The runtime later runs executeBindings, which takes a
 * snapshot of those bits and updates only the views they guard. An included content_dialog_bg
 * binding is carried along for the lifecycle owner, the pending-work check and each pass.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class DialogVipSignOutBindingPortImpl extends DialogVipSignOutBinding {

    /**
     * Records that the root at slot 0 contains one content_dialog_bg include, whose binding is
     * stored at slot 6. The size 9 equals the slot count given to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {6},
            new int[] {R.layout.content_dialog_bg});
        // lyCon and lyBtn have ids but no expressions; mapping them here puts them in slots 7 and
        // 8 so the constructor can reach them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyCon, 7);
        sViewsWithIds.put(R.id.lyBtn, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings scans the root a single time to fill nine slots from tags, ids and the include
     * table. The private constructor then reads views by slot.
     */
    public DialogVipSignOutBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogVipSignOutBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is how many observables this binding can register (btn, bgAlpha, hideBackBtn as ids 0,
        // 1, 2). Slots 4, 5, 8, 7 and 3 go to the base class in its parameter order.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Drops the lookup tags now that the views are found, leaving each view's tag unused by
        // the binding.
        this.btnBack.setTag(null);
        this.btnSure.setTag(null);
        // Slot 6 is the include's binding object. setContainedBinding registers it as a child, so
        // its rebind requests go through this binding.
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[6];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tipsignout.setTag(null);
        // Links the root to this binding for later lookups through DataBindingUtil. The final
        // invalidateAll guarantees a first pass that writes every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10 alone. Because 0x10 appears in every mask in executeBindings,
     * it recomputes all outputs, theme included. The include is also invalidated before a single
     * rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit or the include reports pending work. The read uses
     * the same lock as the flag writers.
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
     * Accepts only BR.dialog, which is forwarded to setDialog and returns true. Other ids return
     * false with no side effects, and a non-VipSignOutDialog value fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.VipSignOutDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 covers the dialog reference. It refreshes the three observables and both commands,
     * but not the theme reads, which need 0x10.
     */
    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.VipSignOutDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * The included binding receives the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches listener callbacks by registration id: 0 is dialog.btn, 1 is dialog.bgAlpha, 2 is
     * dialog.hideBackBtn. Unknown ids give false, so no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogBtn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeDialogHideBackBtn((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, as ObservableField raises on set, marks bit 0x1 and returns
     * true to request a rebind.
     */
    private boolean onChangeDialogBtn(androidx.databinding.ObservableField<java.lang.String> DialogBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses bit 0x2, so only the include's alpha is refreshed.
     */
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses bit 0x4, so only the back button's visibility is refreshed.
     */
    private boolean onChangeDialogHideBackBtn(androidx.databinding.ObservableBoolean DialogHideBackBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit meanings are 0x1 btn, 0x2 bgAlpha, 0x4 hideBackBtn, 0x8 dialog, 0x10 full invalidate.
     * Example: a dialog swap leaves 0x8. 0x8 & 0x18, 0x8 & 0x19, 0x8 & 0x1a and 0x8 & 0x1c are all
     * nonzero, so text, alpha, visibility and commands refresh. 0x8 & 0x10 is zero, so the theme
     * is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, so a change that comes in during this pass
        // leaves its bit for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogBtnGetValue = null;
        java.lang.String dialogBtnBtnSureAndroidStringConfirmNumberDialogBtnGetValue = null;
        androidx.databinding.ObservableBoolean dialogHideBackBtn = null;
        androidx.databinding.ObservableField<java.lang.String> dialogBtn = null;
        int dialogHideBackBtnGetValueViewGONEViewVISIBLE = 0;
        android.graphics.drawable.GradientDrawable dialogContentBGGetValue = null;
        android.graphics.drawable.Drawable dialogTitleBGGetValue = null;
        // The dialog may be null. Every read below checks for it, and the views then get defaults:
        // confirm_number text, alpha 0, a visible back button and no click commands.
        com.zaldarel.szpos.dialog.VipSignOutDialog dialog = mDialog;
        int textColorGetValue = 0;
        androidx.databinding.ObservableFloat dialogBgAlpha = null;
        float dialogBgAlphaGetValue = 0.0f;
        boolean dialogHideBackBtnGetValue = false;
        android.graphics.drawable.Drawable negativeBtnBGGetValue = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSureOnClickCommand = null;
        boolean dialogBtnEmptyDialogBtnBtnSureAndroidStringConfirmNumberDialogBtnGetValue = false;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCloseOnClickCommand = null;
        int positiveBtnTxtColorGetValue = 0;

        // ThemeMode is consulted only when 0x10 is set, so new colours need invalidateAll rather
        // than setDialog.
        if ((dirtyFlags & 0x10L) != 0) {
                // read com.zaldarel.szpos.tool.ThemeMode.getDialogContentBG()
                dialogContentBGGetValue = com.zaldarel.szpos.tool.ThemeMode.getDialogContentBG();
                // read com.zaldarel.szpos.tool.ThemeMode.getDialogTitleBG()
                dialogTitleBGGetValue = com.zaldarel.szpos.tool.ThemeMode.getDialogTitleBG();
                // read com.zaldarel.szpos.tool.ThemeMode.getText()
                textColorGetValue = com.zaldarel.szpos.tool.ThemeMode.getText();
                // read com.zaldarel.szpos.tool.ThemeMode.negativeBtnBG()
                negativeBtnBGGetValue = com.zaldarel.szpos.tool.ThemeMode.negativeBtnBG();
                // read com.zaldarel.szpos.tool.ThemeMode.positiveBtnTxtColor()
                positiveBtnTxtColorGetValue = com.zaldarel.szpos.tool.ThemeMode.positiveBtnTxtColor();
        }
        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {

                        if (dialog != null) {
                            // read dialog.btn
                            dialogBtn = dialog.btn;
                        }
                        // Each pass re-points listener 0 at the current dialog's btn field. A null
                        // argument clears the old registration.
                        updateRegistration(0, dialogBtn);


                        if (dialogBtn != null) {
                            // read dialog.btn.get()
                            dialogBtnGetValue = dialogBtn.get();
                        }


                        // read dialog.btn.get() == null
                        dialogBtnEmptyDialogBtnBtnSureAndroidStringConfirmNumberDialogBtnGetValue = (dialogBtnGetValue) == (null);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(dialogBtnEmptyDialogBtnBtnSureAndroidStringConfirmNumberDialogBtnGetValue) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
                // With no dialog or no bgAlpha field, alpha stays 0.0f and is still applied to the
                // include.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (dialog != null) {
                            // read dialog.bgAlpha
                            dialogBgAlpha = dialog.bgAlpha;
                        }
                        updateRegistration(1, dialogBgAlpha);


                        if (dialogBgAlpha != null) {
                            // read dialog.bgAlpha.get()
                            dialogBgAlphaGetValue = dialogBgAlpha.get();
                        }
                }
                // A true hideBackBtn makes the back button GONE, so it takes no space; false or
                // missing makes it VISIBLE.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (dialog != null) {
                            // read dialog.hideBackBtn
                            dialogHideBackBtn = dialog.hideBackBtn;
                        }
                        updateRegistration(2, dialogHideBackBtn);


                        if (dialogHideBackBtn != null) {
                            // read dialog.hideBackBtn.get()
                            dialogHideBackBtnGetValue = dialogHideBackBtn.get();
                        }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(dialogHideBackBtnGetValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read dialog.hideBackBtn.get() ? View.GONE : View.VISIBLE
                        dialogHideBackBtnGetValueViewGONEViewVISIBLE = ((dialogHideBackBtnGetValue) ? (View.GONE) : (View.VISIBLE));
                }
                // The commands are not observed, so a change to them shows only after a new dialog
                // is set or after invalidateAll.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (dialog != null) {
                            // read dialog.sureOnClickCommand
                            dialogSureOnClickCommand = dialog.sureOnClickCommand;
                            // read dialog.closeOnClickCommand
                            dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                        }
                }
        }
        // A non-null btn value is shown as is; null falls back to confirm_number, read from
        // btnSure's resources during this pass.
        if ((dirtyFlags & 0x19L) != 0) {

                // read dialog.btn.get() == null ? @string/confirm_number : dialog.btn.get()
                dialogBtnBtnSureAndroidStringConfirmNumberDialogBtnGetValue = ((dialogBtnEmptyDialogBtnBtnSureAndroidStringConfirmNumberDialogBtnGetValue) ? (btnSure.getResources().getString(R.string.confirm_number)) : (dialogBtnGetValue));
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full invalidate. The title view, btnBack and tipsignout take the
            // theme text colour; btnSure takes the positive button colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnBack, negativeBtnBGGetValue);
            this.btnBack.setTextColor(textColorGetValue);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnBack, false, true);
            this.btnSure.setTextColor(positiveBtnTxtColorGetValue);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.btnSure, false, false);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, dialogTitleBGGetValue);
            this.mboundView1.setTextColor(textColorGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, dialogContentBGGetValue);
            this.tipsignout.setTextColor(textColorGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.btnBack.setVisibility(dialogHideBackBtnGetValueViewGONEViewVISIBLE);
        }
        // Both click handlers are replaced together whenever the dialog reference changes or
        // everything is invalidated.
        if ((dirtyFlags & 0x18L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBack, dialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSure, dialogSureOnClickCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSure, dialogBtnBtnSureAndroidStringConfirmNumberDialogBtnGetValue);
        }
        // Setting alpha before executeBindingsOn lets the include apply it in the current pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            mboundView0.setBgAlpha(dialogBgAlphaGetValue);
        }
        // Flushes the include's pending bindings last, after this binding's own view updates.
        executeBindingsOn(mboundView0);
    }

}
