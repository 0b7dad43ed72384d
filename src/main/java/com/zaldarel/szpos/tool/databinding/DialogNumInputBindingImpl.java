/*
 * Keeps the numeric-input dialog layout in step with a NumInputDialog's observable fields. The two
 * edit fields are bound both ways. Setting the dialog, or a change in any field it observes, ORs a
 * bit into a dirty-flag mask and asks for a rebind. executeBindings then takes a copy of the mask
 * and clears it, re-reads and re-registers only the fields whose bits are set, and writes the
 * results to the views. Only after that does it run the two included layout bindings. Theme
 * colours, backgrounds and the text watchers are applied only when bit 0x2000 (full invalidation)
 * is set. Every read and write of the mask holds the binding's own lock.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;

public class DialogNumInputBindingImpl extends DialogNumInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 15 slots match the count given to mapBindings in the public constructor. The root
        // (slot 0) includes content_dialog_bg into slot 11 and toast_my into slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg", "toast_my"},
            new int[] {11, 12},
            new int[] {com.zaldarel.szpos.tool.R.layout.content_dialog_bg,
                com.zaldarel.szpos.tool.R.layout.toast_my});
        // Views that are found by id rather than by binding tag: ly_input_no goes to slot 13 and
        // num_keypad to slot 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.ly_input_no, 13);
        sViewsWithIds.put(com.zaldarel.szpos.tool.R.id.num_keypad, 14);
    }
    // views
    @NonNull
    private final ContentDialogBgBinding mContentDialogBgLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @NonNull
    private final ToastMyBinding mToastLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * mboundView5 and mboundView8 receive the focus-dependent edit backgrounds in executeBindings.
     */
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text in edit changes and copies it into dialog.inputValue. If either the
        // dialog or its inputValue is null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of dialog.inputValue.get()
            //         is dialog.inputValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edit);
            // localize variables for thread safety
            // dialog.inputValue
            androidx.databinding.ObservableField<java.lang.String> dialogInputValue = null;
            // dialog
            com.zaldarel.szpos.dialog.NumInputDialog dialog = mDialog;
            // dialog.inputValue != null
            boolean dialogInputValueJavaLangObjectNull = false;



            dialogInputValueJavaLangObjectNull = (dialog) != (null);
            if (dialogInputValueJavaLangObjectNull) {


                dialogInputValue = dialog.inputValue;

                dialogInputValueJavaLangObjectNull = (dialogInputValue) != (null);
                if (dialogInputValueJavaLangObjectNull) {




                    // Setting the field notifies the registration made under local id 1, which
                    // sets bit 0x2. The next rebind then writes this same string back into edit
                    // through TextViewBindingAdapter.setText.
                    dialogInputValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener edit2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirror of the listener above for the second field: text from edit2 goes to
        // dialog.inputValue2, with the same null checks.
        @Override
        public void onChange() {
            // Inverse of dialog.inputValue2.get()
            //         is dialog.inputValue2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edit2);
            // localize variables for thread safety
            // dialog.inputValue2 != null
            boolean dialogInputValue2JavaLangObjectNull = false;
            // dialog
            com.zaldarel.szpos.dialog.NumInputDialog dialog = mDialog;
            // dialog.inputValue2
            androidx.databinding.ObservableField<java.lang.String> dialogInputValue2 = null;



            dialogInputValue2JavaLangObjectNull = (dialog) != (null);
            if (dialogInputValue2JavaLangObjectNull) {


                dialogInputValue2 = dialog.inputValue2;

                dialogInputValue2JavaLangObjectNull = (dialogInputValue2) != (null);
                if (dialogInputValue2JavaLangObjectNull) {




                    dialogInputValue2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree into a 15-slot array, using sIncludes for the two
     * included layouts and sViewsWithIds for the views matched by id.
     */
    public DialogNumInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogNumInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the local field count, which covers observable ids 0 to 11 used by
        // updateRegistration and onFieldChange. Slots 6, 9, 7, 13, 14, 10 and 1 are handed to the
        // base class in its constructor's parameter order.
        super(bindingComponent, root, 12
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[6]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.zaldarel.szpos.widget.NumKeyPadEnterView) bindings[14]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags that mapBindings used to locate each view leaves the views' tag free
        // for other use.
        this.edit.setTag(null);
        this.edit2.setTag(null);
        this.lyInput2.setTag(null);
        this.mContentDialogBgLayout = (ContentDialogBgBinding) bindings[11];
        // Registers the included binding as a child of this one, so that it shares this binding's
        // rebinding.
        setContainedBinding(this.mContentDialogBgLayout);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mToastLayout = (ToastMyBinding) bindings[12];
        setContainedBinding(this.mToastLayout);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.progressBar.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any pending bits are dropped. No work is lost:
                // every read and write guard below also tests 0x2000. For example, 0x2000 & 0x3001
                // is non-zero, so the placeholder is re-read.
                mDirtyFlags = 0x2000L;
        }
        // The included bindings carry their own dirty state, so they must be invalidated
        // separately.
        mContentDialogBgLayout.invalidateAll();
        mToastLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in either included binding counts; the result is false
        // only when all three are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mContentDialogBgLayout.hasPendingBindings()) {
            return true;
        }
        if (mToastLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.dialog is accepted; any other id returns false so the caller knows the variable
        // was not set. A value of the wrong type fails in the cast.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.NumInputDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The dialog may be null. executeBindings then registers null for every field and writes
     * default values: null text, 0 focus, 0f alpha and false flags.
     */
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.NumInputDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1000 is in every per-field mask (0x3001 to 0x3800), so all fields of the new
            // dialog are re-read and re-registered. Because 0x2000 is not set, the theme is not
            // reapplied.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * The lifecycle owner is passed on to both included bindings so that their observers follow
     * the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mContentDialogBgLayout.setLifecycleOwner(lifecycleOwner);
        mToastLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateRegistration in executeBindings. For
        // example, id 6 is focusPosition, registered at the focusPosition read. Ids with no case
        // return false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogPlaceholder((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogInputValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogPlaceholder2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogInputValue2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDialogDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDialogFocusPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 8 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeDialogDescRight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeDialogShowDiscFee((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id an ObservableField sends on set. Returning true tells the
     * base class to schedule a rebind. Each handler below sets bit 1 << id, so id 0 sets 0x1.
     */
    private boolean onChangeDialogPlaceholder(androidx.databinding.ObservableField<java.lang.String> DialogPlaceholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInputValue(androidx.databinding.ObservableField<java.lang.String> DialogInputValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogPlaceholder2(androidx.databinding.ObservableField<java.lang.String> DialogPlaceholder2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInputValue2(androidx.databinding.ObservableField<java.lang.String> DialogInputValue2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.String> DialogTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogDesc(androidx.databinding.ObservableField<java.lang.String> DialogDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6, so the bit is 1 << 6 = 0x40. This is the only bit tested for the focus backgrounds,
     * together with 0x1000 and 0x2000.
     */
    private boolean onChangeDialogFocusPosition(androidx.databinding.ObservableInt DialogFocusPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogDescRight(androidx.databinding.ObservableField<java.lang.String> DialogDescRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 gives 1 << 11 = 0x800, the highest per-field bit. The bits 0x1 to 0x800, plus 0x1000
     * and 0x2000, make up the 0x3fff outer mask in executeBindings.
     */
    private boolean onChangeDialogShowDiscFee(androidx.databinding.ObservableBoolean DialogShowDiscFee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A field that changes while views are
        // being written sets a fresh bit, which leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> dialogPlaceholder = null;
        androidx.databinding.ObservableField<java.lang.String> dialogInputValue = null;
        int focusPositionGetValue = 0;
        androidx.databinding.ObservableField<java.lang.String> dialogPlaceholder2 = null;
        java.lang.String dialogPlaceholder2Get = null;
        androidx.databinding.ObservableField<java.lang.String> dialogInputValue2 = null;
        java.lang.String dialogPlaceholderGet = null;
        com.zaldarel.szpos.dialog.NumInputDialog dialog = mDialog;
        int dialogShowDiscFeeViewVISIBLEViewGONE = 0;
        boolean dialogShowDiscFeeGet = false;
        androidx.databinding.ObservableField<java.lang.String> dialogTipMsg = null;
        androidx.databinding.ObservableField<java.lang.String> dialogDesc = null;
        androidx.databinding.ObservableInt dialogFocusPosition = null;
        java.lang.String dialogInputValue2Get = null;
        androidx.databinding.ObservableField<java.lang.String> dialogTitle = null;
        java.lang.String dialogTitleGet = null;
        boolean dialogDescIsEmpty = false;
        int dialogDescIsEmptyViewGONEViewVISIBLE = 0;
        int dialogLoadingViewVISIBLEViewGONE = 0;
        boolean dialogLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.String> dialogDescRight = null;
        androidx.databinding.ObservableFloat dialogBgAlpha = null;
        java.lang.String dialogInputValueGet = null;
        android.graphics.drawable.Drawable throughTheme2 = null;
        android.graphics.drawable.Drawable throughTheme = null;
        android.graphics.drawable.Drawable dialogTitleBG = null;
        androidx.databinding.ObservableBoolean dialogLoading = null;
        android.graphics.drawable.GradientDrawable throughTheme1 = null;
        android.text.Spanned descRight = null;
        int textHint = 0;
        androidx.databinding.ObservableBoolean dialogShowDiscFee = null;
        float dialogBgAlphaGet = 0f;
        int text = 0;
        java.lang.String tipMsg = null;
        java.lang.String desc = null;

        // Theme values are read only on full invalidation. On other passes, text, textHint and the
        // backgrounds keep their zero or null defaults, but the 0x2000 write block that would use
        // them is skipped as well.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read the theme colors and backgrounds
            dialogTitleBG = com.zaldarel.szpos.tool.ThemeMode.getDialogTitleBG();
            text = com.zaldarel.szpos.tool.ThemeMode.getText();
            throughTheme1 = com.zaldarel.szpos.tool.ThemeMode.getDialogContentBG();
            textHint = com.zaldarel.szpos.tool.ThemeMode.getTextHint();
        }
        // 0x3fff covers bits 0 to 13: all twelve field bits, the dialog bit and the
        // full-invalidation bit.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // True when the placeholder itself changed (0x1), the dialog was replaced (0x1000), or
            // everything was invalidated (0x2000).
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (dialog != null) {
                        // read dialog.placeholder
                        dialogPlaceholder = dialog.placeholder;
                    }
                // Runs even when dialogPlaceholder is null, so the observer on a previous dialog's
                // field is dropped. A non-null field is observed under local id 0, and its changes
                // reach onChangeDialogPlaceholder.
                updateRegistration(0, dialogPlaceholder);


                if (dialogPlaceholder != null) {
                    // read dialog.placeholder.get()
                    dialogPlaceholderGet = dialogPlaceholder.get();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (dialog != null) {
                        // read dialog.inputValue
                        dialogInputValue = dialog.inputValue;
                    }
                updateRegistration(1, dialogInputValue);


                if (dialogInputValue != null) {
                    // read dialog.inputValue.get()
                    dialogInputValueGet = dialogInputValue.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (dialog != null) {
                        // read dialog.placeholder2
                        dialogPlaceholder2 = dialog.placeholder2;
                    }
                updateRegistration(2, dialogPlaceholder2);


                if (dialogPlaceholder2 != null) {
                    // read dialog.placeholder2.get()
                    dialogPlaceholder2Get = dialogPlaceholder2.get();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (dialog != null) {
                        // read dialog.inputValue2
                        dialogInputValue2 = dialog.inputValue2;
                    }
                updateRegistration(3, dialogInputValue2);


                if (dialogInputValue2 != null) {
                    // read dialog.inputValue2.get()
                    dialogInputValue2Get = dialogInputValue2.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (dialog != null) {
                        // read dialog.title
                        dialogTitle = dialog.title;
                    }
                updateRegistration(4, dialogTitle);


                if (dialogTitle != null) {
                    // read dialog.title.get()
                    dialogTitleGet = dialogTitle.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (dialog != null) {
                        // read dialog.desc
                        dialogDesc = dialog.desc;
                    }
                updateRegistration(5, dialogDesc);


                // TextUtils.isEmpty treats a null desc and an empty string alike, so in both cases
                // both description views become GONE.
                if (dialogDesc != null) {
                    // read dialog.desc.get()
                    desc = dialogDesc.get();
                }


                // read TextUtils.isEmpty(dialog.desc.get())
                dialogDescIsEmpty = android.text.TextUtils.isEmpty(desc);
            if((dirtyFlags & 0x3020L) != 0) {
                if(dialogDescIsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read TextUtils.isEmpty(dialog.desc.get()) ? View.GONE : View.VISIBLE
                dialogDescIsEmptyViewGONEViewVISIBLE = ((dialogDescIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Focus position 0 gives mboundView5 the focused background, and 1 gives it to
            // mboundView8. Any other value, for example 2, leaves both unfocused. A null
            // focusPosition reads as 0.
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (dialog != null) {
                        // read dialog.focusPosition
                        dialogFocusPosition = dialog.focusPosition;
                    }
                updateRegistration(6, dialogFocusPosition);


                if (dialogFocusPosition != null) {
                    // read dialog.focusPosition.get()
                    focusPositionGetValue = dialogFocusPosition.get();
                }


                // read dialog.focusPosition.get() == 1
                boolean focusPositionJavaLangObjectNull1 = focusPositionGetValue == 1;
                // read dialog.focusPosition.get() == 0
                boolean focusPositionJavaLangObjectNull = focusPositionGetValue == 0;


                // read ThemeMode.getEditBGFocus(dialog.focusPosition.get() == 1)
                throughTheme2 = com.zaldarel.szpos.tool.ThemeMode.getEditBGFocus(focusPositionJavaLangObjectNull1);


                // read ThemeMode.getEditBGFocus(dialog.focusPosition.get() == 0)
                throughTheme = com.zaldarel.szpos.tool.ThemeMode.getEditBGFocus(focusPositionJavaLangObjectNull);
            }
            // A null bgAlpha leaves dialogBgAlphaGet at 0f, and that value is passed to the
            // background include.
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (dialog != null) {
                        // read dialog.bgAlpha
                        dialogBgAlpha = dialog.bgAlpha;
                    }
                updateRegistration(7, dialogBgAlpha);


                if (dialogBgAlpha != null) {
                    // read dialog.bgAlpha.get()
                    dialogBgAlphaGet = dialogBgAlpha.get();
                }
            }
            // A null loading field reads as false, so the progress bar becomes GONE.
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (dialog != null) {
                        // read dialog.loading
                        dialogLoading = dialog.loading;
                    }
                updateRegistration(8, dialogLoading);


                if (dialogLoading != null) {
                    // read dialog.loading.get()
                    dialogLoadingGet = dialogLoading.get();
                }
            if((dirtyFlags & 0x3100L) != 0) {
                if(dialogLoadingGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read dialog.loading.get() ? View.VISIBLE : View.GONE
                dialogLoadingViewVISIBLEViewGONE = ((dialogLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Unlike the other text fields, descRight is passed through Html.fromHtml, so markup
            // in the string is shown as styled text on mboundView4.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (dialog != null) {
                        // read dialog.descRight
                        dialogDescRight = dialog.descRight;
                    }
                updateRegistration(9, dialogDescRight);


                // read Html.fromHtml(dialog.descRight.get())
                descRight = android.text.Html.fromHtml(dialogDescRight != null ? dialogDescRight.get() : null);
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (dialog != null) {
                        // read dialog.tipMsg
                        dialogTipMsg = dialog.tipMsg;
                    }
                updateRegistration(10, dialogTipMsg);


                if (dialogTipMsg != null) {
                    // read dialog.tipMsg.get()
                    tipMsg = dialogTipMsg.get();
                }
            }
            // showDiscFee decides whether the second input row, lyInput2, is shown; a null field
            // reads as false and hides it.
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (dialog != null) {
                        // read dialog.showDiscFee
                        dialogShowDiscFee = dialog.showDiscFee;
                    }
                updateRegistration(11, dialogShowDiscFee);


                if (dialogShowDiscFee != null) {
                    // read dialog.showDiscFee.get()
                    dialogShowDiscFeeGet = dialogShowDiscFee.get();
                }
            if((dirtyFlags & 0x3800L) != 0) {
                if(dialogShowDiscFeeGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read dialog.showDiscFee.get() ? View.VISIBLE : View.GONE
                dialogShowDiscFeeViewVISIBLEViewGONE = ((dialogShowDiscFeeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3001L) != 0) {

            // Each write below uses the same mask as the read above it. A value is written only on
            // passes where it was actually computed, never from its default.
            this.edit.setHint(dialogPlaceholderGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edit, dialogInputValueGet);
        }
        // Text colours and the inverse-binding watchers are set only on full invalidation.
        // Replacing the dialog with setDialog keeps the watchers that are already installed; they
        // read mDialog each time they fire.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.edit.setTextColor(text);
            this.edit.setHintTextColor(textHint);
            // Only the inverse listener is supplied; it calls editandroidTextAttrChanged after
            // every text change in edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editandroidTextAttrChanged);
            this.edit2.setTextColor(text);
            this.edit2.setHintTextColor(textHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edit2androidTextAttrChanged);
            // The toast include is told to drop its background, unconditionally.
            this.mToastLayout.setNoBg(true);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, (android.graphics.drawable.Drawable)throughTheme1);
            this.mboundView3.setTextColor(text);
            this.mboundView4.setTextColor(text);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.title, dialogTitleBG);
            this.title.setTextColor(text);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.edit2.setHint(dialogPlaceholder2Get);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edit2, dialogInputValue2Get);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            // GONE rather than INVISIBLE, so a hidden second row takes no layout space.
            this.lyInput2.setVisibility(dialogShowDiscFeeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.mContentDialogBgLayout.setBgAlpha(dialogBgAlphaGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            this.mToastLayout.setText(tipMsg);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, desc);
            // Both description views take their visibility from desc alone. mboundView4 is hidden
            // when desc is empty, even if descRight has text.
            this.mboundView3.setVisibility(dialogDescIsEmptyViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(dialogDescIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, descRight);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, throughTheme);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, throughTheme2);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            this.progressBar.setVisibility(dialogLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dialogTitleGet);
        }
        // Included layouts are bound after this binding's own views, and each one processes only
        // its own pending changes.
        executeBindingsOn(mContentDialogBgLayout);
        executeBindingsOn(mToastLayout);
    }
}
