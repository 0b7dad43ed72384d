/*
 * Keeps the VIP sign-in views in step with a VipSignView. Changes to the holder's observable
 * fields set dirty bits, requestRebind schedules executeBindings, and executeBindings reads only
 * the values whose bits are set and pushes them into the views. Bits 0x1 to 0x100 stand for the
 * nine watched fields in onFieldChange order, 0x200 for a new dialog, and 0x400 for a full refresh
 * that also reapplies ThemeMode colors. Two text watchers copy what the user types in
 * editSwipeValue and tvInputNo back into the holder. After construction, each read or write of
 * mDirtyFlags happens inside synchronized(this).
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class ViewContentVipSignInBindingImpl extends ViewContentVipSignInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings uses this table to find the one view located by id, ly_input_no, and put it
        // at index 14 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_input_no, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener editSwipeValueandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change in editSwipeValue and writes the new text into
        // dialog.swipeValue; with no dialog or a null field the edit is dropped. The set marks bit
        // 0x2 and triggers a rebind, and TextViewBindingAdapter.setText then leaves the view alone
        // because the text already matches, so the update does not loop.
        @Override
        public void onChange() {
            // Inverse of dialog.swipeValue
            //         is dialog.swipeValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editSwipeValue);
            // dialog != null
            boolean dialogSwipeValueJavaLangObjectNull = false;
            // dialog
            com.zaldarel.szpos.widget.VipSignView dialog = mDialog;
            // dialog != null
            dialogSwipeValueJavaLangObjectNull = (dialog) != (null);
            if (dialogSwipeValueJavaLangObjectNull) {
                // dialog.swipeValue
                androidx.databinding.ObservableField<java.lang.String> dialogSwipeValue = dialog.swipeValue;
                // dialog.swipeValue != null
                boolean dialogSwipeValueJavaLangObjectNull1 = false;
                // dialog.swipeValue != null
                dialogSwipeValueJavaLangObjectNull1 = (dialogSwipeValue) != (null);
                if (dialogSwipeValueJavaLangObjectNull1) {
                    dialogSwipeValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip as the swipe listener, but it copies tvInputNo into dialog.inputValue1,
     * which drives bit 0x100.
     */
    private InverseBindingListener tvInputNoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.inputValue1
            //         is dialog.inputValue1.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInputNo);
            // dialog != null
            boolean dialogInputValue1JavaLangObjectNull = false;
            // dialog
            com.zaldarel.szpos.widget.VipSignView dialog = mDialog;
            // dialog != null
            dialogInputValue1JavaLangObjectNull = (dialog) != (null);
            if (dialogInputValue1JavaLangObjectNull) {
                // dialog.inputValue1
                androidx.databinding.ObservableField<java.lang.String> dialogInputValue1 = dialog.inputValue1;
                // dialog.inputValue1 != null
                boolean dialogInputValue1JavaLangObjectNull1 = false;
                // dialog.inputValue1 != null
                dialogInputValue1JavaLangObjectNull1 = (dialogInputValue1) != (null);
                if (dialogInputValue1JavaLangObjectNull1) {
                    dialogInputValue1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass; the
     * constructor then replaces the value with 0x400 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewContentVipSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, one slot for each view index 0 through 14 used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewContentVipSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 observable-field slots match cases 0 to 8 in onFieldChange and the slot numbers
        // passed to updateRegistration; each array index here must match the layout's view
        // numbering, or the cast fails.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.zaldarel.szpos.widget.NumKeyPadEnterView) bindings[8]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[3]
            );
        // mapBindings has already located these views, and their references are now held in
        // fields, so each view's tag is cleared.
        this.btnFaceSign.setTag(null);
        this.btnSignBack.setTag(null);
        this.btnSwipe.setTag(null);
        this.editSwipeValue.setTag(null);
        this.icoSwipeHolder.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.numKeypad.setTag(null);
        this.tvInputNo.setTag(null);
        // setRootTag links this binding to the root view so DataBindingUtil can find it from the
        // view later; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The value is assigned, not ORed, because 0x400 is part of every mask in executeBindings,
        // so any bits already pending are covered by the full pass.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a change has been recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // dialog is the only variable in this layout, so any other id returns false; a value for
        // BR.dialog that is not a VipSignView fails the cast.
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.widget.VipSignView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.widget.VipSignView Dialog) {
        // mDialog is written before the bit is set, so a pass triggered by the bit already sees
        // the new holder.
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x200 reruns every dialog-dependent block in executeBindings, which re-reads all
            // fields and moves the field registrations to the new holder; the theme values under
            // 0x400 are not reapplied.
            mDirtyFlags |= 0x200L;
        }
        // Tells outside observers of this binding that the dialog changed; requestRebind then
        // schedules the pass instead of running it here.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so case n
        // matches dirty bit 1 << n; for example, case 4 (signInMode) sets 0x10. A true return asks
        // the base class to rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogSwipeMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogSwipeValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogBtnSwipeTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogShowFaceBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDialogSignInMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDialogBtnFaceSignTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDialogSwipeHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDialogHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDialogInputValue1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogSwipeMode(androidx.databinding.ObservableBoolean Dialog1SwipeMode, int fieldId) {
        // Only a whole-field change (BR._all, which ObservableBoolean.set reports) marks the bit;
        // any other fieldId is ignored and causes no rebind. The eight handlers below follow the
        // same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSwipeValue(androidx.databinding.ObservableField<java.lang.String> Dialog1SwipeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBtnSwipeTxt(androidx.databinding.ObservableField<java.lang.String> Dialog1BtnSwipeTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowFaceBtn(androidx.databinding.ObservableBoolean Dialog1ShowFaceBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the hint block (mask 0x690), but the signInMode value is used only when
     * dialog.hint is null.
     */
    private boolean onChangeDialogSignInMode(androidx.databinding.ObservableBoolean Dialog2SignInMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBtnFaceSignTxt(androidx.databinding.ObservableField<java.lang.String> Dialog2BtnFaceSignTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSwipeHint(androidx.databinding.ObservableField<java.lang.String> Dialog2SwipeHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogHint(androidx.databinding.ObservableField<java.lang.String> Dialog2Hint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInputValue1(androidx.databinding.ObservableField<java.lang.String> Dialog2InputValue1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so changes that arrive while the views
        // are being updated set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The holder is read once into a local; a setDialog call during this pass sets 0x200 again
        // for the next pass.
        com.zaldarel.szpos.widget.VipSignView dialog = mDialog;
        int textColor = 0;
        int negativeBtnTextColor = 0;
        int textHintColor = 0;
        Drawable negativeBtnBG = null;
        int confirmBtnTextColor = 0;
        Drawable btnBlueBG = null;
        float imageViewAlpha = 0.0F;
        ObservableBoolean Dialog1SwipeMode = null;
        boolean dialog1SwipeMode = false;
        int dialogSwipeModeAndroidViewViewVISIBLEViewGONE = 0;
        int dialogSwipeModeAndroidViewViewGONEViewVISIBLE = 0;
        ObservableField<String> dialogSwipeValue = null;
        String dialogSwipeValueGet = null;
        ObservableField<String> dialogBtnSwipeTxt = null;
        String dialogBtnSwipeTxtGet = null;
        boolean dialogBtnSwipeTxtGetJavaLangObjectNull = false;
        ObservableBoolean Dialog1ShowFaceBtn = null;
        boolean dialog1ShowFaceBtnBoolean = false;
        int dialog1ShowFaceBtnAndroidViewViewVISIBLEViewGONE = 0;
        BindingCommand faceSignOnClickCommand = null;
        BindingCommand swipeOnClickCommand = null;
        BindingCommand scanClickCommand = null;
        BindingCommand backOnClickCommand = null;
        ObservableField<String> dialog2BtnFaceSignTxt = null;
        String dialog2BtnFaceSignTxtGet = null;
        boolean dialog2BtnFaceSignTxtGetJavaLangObjectNull = false;
        ObservableField<String> dialog2SwipeHint = null;
        String dialog2SwipeHintGet = null;
        boolean dialog2SwipeHintGetJavaLangObjectNull = false;
        ObservableField<String> dialog2Hint = null;
        String dialog2HintGet = null;
        boolean dialog2HintGetJavaLangObjectNull = false;
        ObservableField<String> dialog2InputValue1 = null;
        String dialog2InputValue1Get = null;
        ObservableBoolean Dialog2SignInMode = null;
        boolean dialog2SignInModeBoolean = false;
        String signInHintTxt = null;
        String hintTxt = null;
        Drawable pageOneRoundBG = null;
        Drawable backgroundValue = null;

        // 0x400 comes only from invalidateAll, so theme colors and drawables are read on the first
        // bind and on full refreshes, never on field changes. In dark mode icoSwipeHolder gets
        // alpha 0.5; otherwise it gets 1.0.
        if ((dirtyFlags & 0x400L) != 0) {

                // read theme colors and drawables
                textColor = ThemeMode.getText();
                negativeBtnTextColor = ThemeMode.negativeBtnTxtColor();
                textHintColor = ThemeMode.getTextHint();
                negativeBtnBG = ThemeMode.negativeBtnBG();
                confirmBtnTextColor = ThemeMode.positiveBtnTxtColor();
                btnBlueBG = ThemeMode.btnBlue();
                boolean darkMode = ThemeMode.darkMode();
            // Bits from 0x800 up live only in this local copy and record which branch a value
            // took, so later steps can tell whether a value must be computed; they are never
            // written back to mDirtyFlags.
            if((dirtyFlags & 0x400L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read ThemeMode.darkMode() ? 0.5f : 1.0f
                imageViewAlpha = darkMode ? 0.5F : 1.0F;
        }

        // 0x7ff covers the nine field bits plus 0x200 and 0x400. Each inner mask adds one field
        // bit to 0x600; for example, 0x601 reruns on a swipeMode change, a new dialog or a full
        // refresh.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {

                    if (dialog != null) {
                        // read dialog.swipeMode
                        Dialog1SwipeMode = dialog.swipeMode;
                    }
                    // Passing null when there is no dialog or no field drops the listener
                    // previously held in slot 0, so an old holder stops triggering rebinds; the
                    // later updateRegistration calls work the same way for their slots.
                    updateRegistration(0, Dialog1SwipeMode);

                    if (Dialog1SwipeMode != null) {
                        // read dialog.swipeMode.get()
                        dialog1SwipeMode = Dialog1SwipeMode.get();
                    }
                if((dirtyFlags & 0x601L) != 0) {
                    // A false swipeMode sets 0x8000000, the bit that later loads
                    // ThemeMode.getPageOneRoundBG(). Example: with swipeMode false, mboundView1
                    // and numKeypad are VISIBLE, mboundView9 is GONE, and mboundView7 gets the
                    // round page background.
                    if(dialog1SwipeMode) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }

                    // read dialog.swipeMode ? View.VISIBLE : View.GONE
                    dialogSwipeModeAndroidViewViewVISIBLEViewGONE = ((dialog1SwipeMode) ? (View.VISIBLE) : (View.GONE));
                    // read dialog.swipeMode ? View.GONE : View.VISIBLE
                    dialogSwipeModeAndroidViewViewGONEViewVISIBLE = ((dialog1SwipeMode) ? (View.GONE) : (View.VISIBLE));
            }
            // Feeds editSwipeValue; the registration in slot 1 means values set by code and values
            // typed by the user both come back through onChangeDialogSwipeValue.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (dialog != null) {
                        // read dialog.swipeValue
                        dialogSwipeValue = dialog.swipeValue;
                    }
                    updateRegistration(1, dialogSwipeValue);

                    if (dialogSwipeValue != null) {
                        // read dialog.swipeValue.get()
                        dialogSwipeValueGet = dialogSwipeValue.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (dialog != null) {
                        // read dialog.btnSwipeTxt
                        dialogBtnSwipeTxt = dialog.btnSwipeTxt;
                    }
                    updateRegistration(2, dialogBtnSwipeTxt);

                    if (dialogBtnSwipeTxt != null) {
                        // read dialog.btnSwipeTxt.get()
                        dialogBtnSwipeTxtGet = dialogBtnSwipeTxt.get();
                    }

                    // read (dialog.btnSwipeTxt.get()) == (null)
                    dialogBtnSwipeTxtGetJavaLangObjectNull = (dialogBtnSwipeTxtGet) == (null);
                // A null button text is only noted here; it is replaced by R.string.swipe_card
                // further down.
                if((dirtyFlags & 0x604L) != 0) {
                    if(dialogBtnSwipeTxtGetJavaLangObjectNull) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (dialog != null) {
                        // read dialog.showFaceBtn
                        Dialog1ShowFaceBtn = dialog.showFaceBtn;
                    }
                    updateRegistration(3, Dialog1ShowFaceBtn);

                    if (Dialog1ShowFaceBtn != null) {
                        // read dialog.showFaceBtn.get()
                        dialog1ShowFaceBtnBoolean = Dialog1ShowFaceBtn.get();
                    }
                if((dirtyFlags & 0x608L) != 0) {
                    if(dialog1ShowFaceBtnBoolean) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read dialog.showFaceBtn ? View.VISIBLE : View.GONE
                    dialog1ShowFaceBtnAndroidViewViewVISIBLEViewGONE = ((dialog1ShowFaceBtnBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            // The four click commands are plain fields, not observables, so they are read only
            // under 0x600; replacing one on the same holder has no effect until setDialog or
            // invalidateAll runs.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (dialog != null) {
                        // read dialog.faceSignOnClickCommand
                        faceSignOnClickCommand = dialog.faceSignOnClickCommand;
                        // read dialog.swipeOnClickCommand
                        swipeOnClickCommand = dialog.swipeOnClickCommand;
                        // read dialog.scanClickCommand
                        scanClickCommand = dialog.scanClickCommand;
                        // read dialog.backOnClickCommand
                        backOnClickCommand = dialog.backOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (dialog != null) {
                        // read dialog.btnFaceSignTxt
                        dialog2BtnFaceSignTxt = dialog.btnFaceSignTxt;
                    }
                    updateRegistration(5, dialog2BtnFaceSignTxt);

                    if (dialog2BtnFaceSignTxt != null) {
                        // read dialog.btnFaceSignTxt.get()
                        dialog2BtnFaceSignTxtGet = dialog2BtnFaceSignTxt.get();
                    }

                    // read (dialog.btnFaceSignTxt.get()) == (null)
                    dialog2BtnFaceSignTxtGetJavaLangObjectNull = (dialog2BtnFaceSignTxtGet) == (null);
                if((dirtyFlags & 0x620L) != 0) {
                    if(dialog2BtnFaceSignTxtGetJavaLangObjectNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (dialog != null) {
                        // read dialog.swipeHint
                        dialog2SwipeHint = dialog.swipeHint;
                    }
                    updateRegistration(6, dialog2SwipeHint);

                    if (dialog2SwipeHint != null) {
                        // read dialog.swipeHint.get()
                        dialog2SwipeHintGet = dialog2SwipeHint.get();
                    }

                    // read (dialog.swipeHint.get()) == (null)
                    dialog2SwipeHintGetJavaLangObjectNull = (dialog2SwipeHintGet) == (null);
                if((dirtyFlags & 0x640L) != 0) {
                    if(dialog2SwipeHintGetJavaLangObjectNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            // This block also reruns on 0x10 because its fallback text depends on signInMode; when
            // hint.get() is null, local bit 0x1000000 is set so that signInMode is read below.
            if ((dirtyFlags & 0x690L) != 0) {

                    if (dialog != null) {
                        // read dialog.hint
                        dialog2Hint = dialog.hint;
                    }
                    updateRegistration(7, dialog2Hint);

                    if (dialog2Hint != null) {
                        // read dialog.hint.get()
                        dialog2HintGet = dialog2Hint.get();
                    }

                    // read (dialog.hint.get()) == (null)
                    dialog2HintGetJavaLangObjectNull = (dialog2HintGet) == (null);
                if((dirtyFlags & 0x690L) != 0) {
                    if(dialog2HintGetJavaLangObjectNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            // There is no fallback here; a null inputValue1 value is passed straight to setText.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (dialog != null) {
                        // read dialog.inputValue1
                        dialog2InputValue1 = dialog.inputValue1;
                    }
                    updateRegistration(8, dialog2InputValue1);

                    if (dialog2InputValue1 != null) {
                        // read dialog.inputValue1.get()
                        dialog2InputValue1Get = dialog2InputValue1.get();
                    }
            }
        }
        // Fallback texts are resolved after all fields are read; a null swipeHint becomes
        // R.string.hint_swipe, taken from mboundView12's resources.
        if ((dirtyFlags & 0x640L) != 0) {

                // read (dialog.swipeHint.get()) == (null) ? @string/hint_swipe : dialog.swipeHint.get()
                dialog2SwipeHintGet = ((dialog2SwipeHintGetJavaLangObjectNull) ? (mboundView12.getResources().getString(R.string.hint_swipe)) : (dialog2SwipeHintGet));
        }
        // Runs only when dialog.hint was null in this pass, so signInMode is read and registered
        // in slot 4 only for the fallback. Example: with hint null and signInMode true the hint is
        // R.string.hint_sign; with signInMode false it is R.string.hint_sign_up.
        if ((dirtyFlags & 0x1000000L) != 0) {

                if (dialog != null) {
                    // read dialog.signInMode
                    Dialog2SignInMode = dialog.signInMode;
                }
            updateRegistration(4, Dialog2SignInMode);

                if (Dialog2SignInMode != null) {
                    // read dialog.signInMode.get()
                    dialog2SignInModeBoolean = Dialog2SignInMode.get();
                }
            if((dirtyFlags & 0x1000000L) != 0) {
                if(dialog2SignInModeBoolean) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                // read dialog.signInMode.get() ? @string/hint_sign : @string/hint_sign_up
                signInHintTxt = ((dialog2SignInModeBoolean) ? (tvInputNo.getResources().getString(R.string.hint_sign)) : (tvInputNo.getResources().getString(R.string.hint_sign_up)));
        }
        if ((dirtyFlags & 0x620L) != 0) {

                // read (dialog.btnFaceSignTxt.get()) == (null) ? @string/vip_face_sign : dialog.btnFaceSignTxt.get()
                dialog2BtnFaceSignTxtGet = ((dialog2BtnFaceSignTxtGetJavaLangObjectNull) ? (btnFaceSign.getResources().getString(R.string.vip_face_sign)) : (dialog2BtnFaceSignTxtGet));
        }
        if ((dirtyFlags & 0x604L) != 0) {

                // read (dialog.btnSwipeTxt.get()) == (null) ? @string/swipe_card : dialog.btnSwipeTxt.get()
                dialogBtnSwipeTxtGet = ((dialogBtnSwipeTxtGetJavaLangObjectNull) ? (btnSwipe.getResources().getString(R.string.swipe_card)) : (dialogBtnSwipeTxtGet));
        }
        // This must run before the background is chosen at the swipeMode step, because
        // pageOneRoundBG stays null unless swipeMode was false.
        if ((dirtyFlags & 0x8000000L) != 0) {

                // read ThemeMode.getPageOneRoundBG()
                pageOneRoundBG = ThemeMode.getPageOneRoundBG();
        }
        // Uses signInHintTxt from above; when hint is non-null, hint.get() is shown and the
        // sign-in text was never computed.
        if ((dirtyFlags & 0x690L) != 0) {

                // read (dialog.hint.get()) == (null) ? signInHintTxt : dialog.hint.get()
                hintTxt = ((dialog2HintGetJavaLangObjectNull) ? (signInHintTxt) : (dialog2HintGet));
        }
        // In swipe mode mboundView7 gets R.drawable.none; otherwise it gets the theme page
        // background loaded above.
        if ((dirtyFlags & 0x601L) != 0) {

                // read dialog.swipeMode ? @drawable/none : ThemeMode.getPageOneRoundBG()
                backgroundValue = ((dialog1SwipeMode) ? (AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.none)) : (pageOneRoundBG));
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFaceSign, dialog2BtnFaceSignTxtGet);
        }
        // Theme-dependent view state and the two text watchers are applied only under 0x400, so
        // each watcher is installed once per full refresh rather than on every pass.
        if ((dirtyFlags & 0x400L) != 0) {

            // btnFaceSign and btnSwipe share the positive text color, while btnSignBack takes the
            // negative color and background.
            this.btnFaceSign.setTextColor(confirmBtnTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnSignBack, negativeBtnBG);
            this.btnSignBack.setTextColor(negativeBtnTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnSwipe, btnBlueBG);
            this.btnSwipe.setTextColor(confirmBtnTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSwipeValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSwipeValueandroidTextAttrChanged);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, ThemeMode.getEditBGFocus(true));
            this.tvInputNo.setTextColor(textColor);
            this.tvInputNo.setHintTextColor(textHintColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInputNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInputNoandroidTextAttrChanged);
            // View.setAlpha exists only from API 11, so on older builds the icon keeps its default
            // opacity.
            if(getBuildSdkInt() >= 11) {
                    this.icoSwipeHolder.setAlpha(imageViewAlpha);
            }
        }
        // showFaceBtn true shows btnFaceSign; false sets it to GONE, so it takes no space in the
        // layout.
        if ((dirtyFlags & 0x608L) != 0) {

            this.btnFaceSign.setVisibility(dialog1ShowFaceBtnAndroidViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnFaceSign, faceSignOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSignBack, backOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnSwipe, swipeOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, scanClickCommand, false);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSwipe, dialogBtnSwipeTxtGet);
        }
        // Runs on swipeValue changes, including those written by the user through the inverse
        // listener.
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSwipeValue, dialogSwipeValueGet);
        }
        // swipeMode switches the layout: mboundView1 and numKeypad are shown exactly when
        // mboundView9 is hidden.
        if ((dirtyFlags & 0x601L) != 0) {

            this.mboundView1.setVisibility(dialogSwipeModeAndroidViewViewGONEViewVISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, backgroundValue);
            this.mboundView9.setVisibility(dialogSwipeModeAndroidViewViewVISIBLEViewGONE);
            this.numKeypad.setVisibility(dialogSwipeModeAndroidViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, dialog2SwipeHintGet);
        }
        // Shows dialog.hint when it is set; otherwise it shows the sign-in fallback chosen above.
        if ((dirtyFlags & 0x690L) != 0) {

            this.tvInputNo.setHint(hintTxt);
        }
        // A changed inputValue1 replaces the text in tvInputNo; TextViewBindingAdapter.setText
        // skips the update when the text is unchanged.
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputNo, dialog2InputValue1Get);
        }
    }
}
