/*
 * Binds an account/PIN input layout to an AcPinInputDialog: ten observable fields of the dialog
 * are each watched under a local id 0–9, and a change to field id n sets bit 1<<n in mDirtyFlags.
 * setDialog adds bit 0x400 and invalidateAll sets 0x800, so either one forces every section of
 * executeBindings to run. executeBindings takes and clears the flags under the lock, reads the
 * dirty dialog values, then pushes only those into the views. Text typed into the two edit fields
 * flows back into dialog.inputValueAc and dialog.inputValuePsw through the inverse listeners. An
 * included toast layout is held as a child binding that is invalidated, given the lifecycle owner
 * and rebound together with this one.
 */
package com.zaldarel.szpos.tool.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.dialog.AcPinInputDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

/**
 * Maps 14 view slots from the inflated layout and tracks what needs rebinding in a single long
 * bitmask.
 */
public class DialogAcPinInputBindingPortImpl extends DialogAcPinInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array holds 14 slots; the included toast_pda layout sits under the root (slot 0) and
        // its binding is stored at index 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"toast_pda"},
            new int[] {12},
            new int[] {R.layout.toast_pda});
        // ly_tool_bar has an id but no binding expression, so it is located by id and placed at
        // index 13 for the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_tool_bar, 13);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ToastPdaBinding mboundView01;
    // Inverse Binding Event Handlers
    private InverseBindingListener editAcandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text in editAc changes: the current text is copied into
        // dialog.inputValueAc, and nothing happens if no dialog is set yet or its field is null.
        @Override
        public void onChange() {
            // Inverse of dialog.inputValueAc.get()
            //         is dialog.inputValueAc.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editAc);
            // localize variables for thread safety
            AcPinInputDialog dialog = mDialog;
            // dialog.inputValueAc
            ObservableField<String> dialogInputValueAc = null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.inputValueAc != null
            boolean dialogInputValueAcJavaLangObjectNull = false;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {
                dialogInputValueAc = dialog.inputValueAc;
                dialogInputValueAcJavaLangObjectNull = (dialogInputValueAc) != (null);
                // A null field drops the typed text instead of failing, so typing before setDialog
                // leaves no trace in any model.
                if (dialogInputValueAcJavaLangObjectNull) {
                    dialogInputValueAc.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener editPswandroidTextAttrChanged = new InverseBindingListener() {
        // Mirror of the account listener for editPsw; the current text is written into
        // dialog.inputValuePsw when both the dialog and the field exist.
        @Override
        public void onChange() {
            // Inverse of dialog.inputValuePsw.get()
            //         is dialog.inputValuePsw.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editPsw);
            // localize variables for thread safety
            AcPinInputDialog dialog = mDialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.inputValuePsw != null
            boolean dialogInputValuePswJavaLangObjectNull = false;
            // dialog.inputValuePsw
            ObservableField<String> dialogInputValuePsw = null;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {
                dialogInputValuePsw = dialog.inputValuePsw;
                dialogInputValuePswJavaLangObjectNull = (dialogInputValuePsw) != (null);
                if (dialogInputValuePswJavaLangObjectNull) {
                    dialogInputValuePsw.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Slots 1–9 drive the title (1), the close-click target (2), the description (3), the two
     * groups shown or hidden by showAcInput (4 and 7), and the two views whose background follows
     * focusPosition (6 and 9).
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final RelativeLayout mboundView7;
    @NonNull
    private final View mboundView9;
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the root view and fills a 14-entry array, using sIncludes for the toast
     * include and sViewsWithIds for the id-only toolbar.
     */
    public DialogAcPinInputBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogAcPinInputBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed here is the number of observable registrations, matching the local ids 0–9
        // used by onFieldChange and updateRegistration; two constructor slots receive null.
        super(bindingComponent, root, 10
            , (TextView) bindings[11]
            , (ActionEditTextView) bindings[5]
            , (ActionEditTextView) bindings[8]
            , (RelativeLayout) bindings[13]
            , null
            , (MyLoadingProgressBar) bindings[10]
            , null
            );
        // mapBindings found these views by their binding tags; once the references are held the
        // tags are cleared.
        this.btnSure.setTag(null);
        this.editAc.setTag(null);
        this.editPsw.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ToastPdaBinding) bindings[12];
        // Registers the toast binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Starts with every section dirty, so the first pass fills all views and attaches the text
        // watchers.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x800, which every section mask includes (for example 0x800 &
     * 0xc01 = 0x800, which is nonzero), so all values are re-read; 0x800 alone also selects the
     * one-time setup of hint colors, text watchers and the toast background.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if any local dirty bit is set or the toast child still has pending
     * bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.dialog is accepted; any other id leaves state untouched and returns false so the
     * caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((AcPinInputDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x400 is part of every section mask, so a new dialog causes all fields to be re-read and
     * every observer to be re-pointed at the new dialog's fields; unlike 0x800 it does not
     * reattach the text watchers.
     */
    @Override
    public void setDialog(@Nullable AcPinInputDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from local field id n (the id given to updateRegistration) to its handler;
     * ids outside 0–9 report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogPlaceholder((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDialogPlaceholder2((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDialogTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeDialogDesc((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeDialogFocusPosition((ObservableInt) object, fieldId);
            case 5 :
                return onChangeDialogInputValuePsw((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeDialogLoading((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeDialogTipMsg((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeDialogInputValueAc((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeDialogShowAcInput((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, meaning the whole observable value changed, and marks
     * its own bit: here id 0 sets 0x1, and id 9 further down sets 0x200; any other fieldId returns
     * false and schedules nothing.
     */
    private boolean onChangeDialogPlaceholder(ObservableField<String> Dialog_Placeholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogPlaceholder2(ObservableField<String> Dialog_Placeholder2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(ObservableField<String> Dialog_Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogDesc(ObservableField<String> Dialog_Desc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogFocusPosition(ObservableInt Dialog_FocusPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInputValuePsw(ObservableField<String> Dialog_InputValuePsw, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLoading(ObservableBoolean Dialog_Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(ObservableField<String> Dialog_TipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInputValueAc(ObservableField<String> Dialog_InputValueAc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogShowAcInput(ObservableBoolean Dialog_ShowAcInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock, so a change that arrives mid-pass sets
     * fresh bits for the next pass rather than being lost. Bits from 0x1000 upward are only set on
     * the local copy, to record which side of each conditional was picked.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorTextHint = 0;
        AcPinInputDialog dialog = mDialog;
        ObservableField<String> dialogPlaceholder = null;
        String dialogPlaceholderGet = null;
        boolean dialogPlaceholderJavaLangObjectNull = false;
        String dialogPlaceholderHint = null;
        ObservableField<String> dialogPlaceholder2 = null;
        String dialogPlaceholder2Get = null;
        boolean dialogPlaceholder2JavaLangObjectNull = false;
        String dialogPlaceholder2Hint = null;
        BindingCommand dialogSureOnClickCommand = null;
        BindingCommand dialogCloseOnClickCommand = null;
        ObservableField<String> dialogTitle = null;
        String dialogTitleGet = null;
        ObservableField<String> dialogDesc = null;
        String dialogDescGet = null;
        boolean dialogDescTextUtilsIsEmpty = false;
        int dialogDescViewGONEViewVISIBLE = 0;
        ObservableInt dialogFocusPosition = null;
        int dialogFocusPositionGet = 0;
        boolean dialogFocusPositionGetEquals0 = false;
        boolean dialogFocusPositionGetEquals1 = false;
        int mboundView6BackgroundColor = 0;
        int mboundView9BackgroundColor = 0;
        ObservableField<String> dialogInputValuePsw = null;
        String dialogInputValuePswGet = null;
        ObservableBoolean dialogLoading = null;
        boolean dialogLoadingGet = false;
        boolean dialogLoadingBtnSureClickable = false;
        int dialogLoadingViewVISIBLEViewINVISIBLE = 0;
        float dialogLoadingBtnSureAlpha = 0f;
        ObservableField<String> dialogTipMsg = null;
        String dialogTipMsgGet = null;
        ObservableField<String> dialogInputValueAc = null;
        String dialogInputValueAcGet = null;
        ObservableBoolean dialogShowAcInput = null;
        boolean dialogShowAcInputGet = false;
        int dialogShowAcInputViewVISIBLEViewGONE = 0;

        // The theme hint color is read only when 0x800 is set.
        if ((dirtyFlags & 0x800L) != 0) {
                colorTextHint = ThemeMode.getTextHint();
        }
        // Mask 0xc01 combines the placeholder bit 0x1 with the dialog bit 0x400 and the invalidate
        // bit 0x800, so any of the three re-reads the account hint.
        if ((dirtyFlags & 0xc01L) != 0) {


                if (dialog != null) {
                    // read dialog.placeholder
                    dialogPlaceholder = dialog.placeholder;
                }
                // Re-points observer id 0 at the current placeholder field, so later changes to
                // this dialog's field reach onChangeDialogPlaceholder.
                updateRegistration(0, dialogPlaceholder);


                if (dialogPlaceholder != null) {
                    // read dialog.placeholder.get()
                    dialogPlaceholderGet = dialogPlaceholder.get();
                }


                // read dialog.placeholder.get() == null
                dialogPlaceholderJavaLangObjectNull = (dialogPlaceholderGet) == (null);
            // A null placeholder value falls back to the hint_account string resource, otherwise
            // the value itself is the hint; bits 0x200000 and 0x100000 record which case applied.
            if((dirtyFlags & 0xc01L) != 0) {
                if(dialogPlaceholderJavaLangObjectNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read dialog.placeholder.get() == null ? @string/hint_account : dialog.placeholder.get()
                dialogPlaceholderHint = ((dialogPlaceholderJavaLangObjectNull) ? (editAc.getResources().getString(R.string.hint_account)) : (dialogPlaceholderGet));
        }
        // Same as the account hint, with placeholder2 (bit 0x2) feeding the PIN field's hint and
        // hint_pin as the fallback when its value is null.
        if ((dirtyFlags & 0xc02L) != 0) {


                if (dialog != null) {
                    // read dialog.placeholder2
                    dialogPlaceholder2 = dialog.placeholder2;
                }
                updateRegistration(1, dialogPlaceholder2);


                if (dialogPlaceholder2 != null) {
                    // read dialog.placeholder2.get()
                    dialogPlaceholder2Get = dialogPlaceholder2.get();
                }


                // read dialog.placeholder2.get() == null
                dialogPlaceholder2JavaLangObjectNull = (dialogPlaceholder2Get) == (null);
            if((dirtyFlags & 0xc02L) != 0) {
                if(dialogPlaceholder2JavaLangObjectNull) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }


                // read dialog.placeholder2.get() == null ? @string/hint_pin : dialog.placeholder2.get()
                dialogPlaceholder2Hint = ((dialogPlaceholder2JavaLangObjectNull) ? (editPsw.getResources().getString(R.string.hint_pin)) : (dialogPlaceholder2Get));
        }
        // The click commands are plain fields, not observables, so they are re-read only when the
        // dialog is replaced or everything is invalidated.
        if ((dirtyFlags & 0xc00L) != 0) {


                if (dialog != null) {
                    // read dialog.sureOnClickCommand
                    dialogSureOnClickCommand = dialog.sureOnClickCommand;
                    // read dialog.closeOnClickCommand
                    dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                }
        }
        // The title text is bound as is; a null value goes straight to view 1.
        if ((dirtyFlags & 0xc04L) != 0) {


                if (dialog != null) {
                    // read dialog.title
                    dialogTitle = dialog.title;
                }
                updateRegistration(2, dialogTitle);


                if (dialogTitle != null) {
                    // read dialog.title.get()
                    dialogTitleGet = dialogTitle.get();
                }
        }
        // TextUtils.isEmpty treats null and "" alike, so either hides view 3 with GONE, while any
        // non-empty text such as "x" makes it VISIBLE.
        if ((dirtyFlags & 0xc08L) != 0) {


                if (dialog != null) {
                    // read dialog.desc
                    dialogDesc = dialog.desc;
                }
                updateRegistration(3, dialogDesc);


                if (dialogDesc != null) {
                    // read dialog.desc.get()
                    dialogDescGet = dialogDesc.get();
                }


                // read TextUtils.isEmpty(dialog.desc.get())
                dialogDescTextUtilsIsEmpty = TextUtils.isEmpty(dialogDescGet);
            if((dirtyFlags & 0xc08L) != 0) {
                if(dialogDescTextUtilsIsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read TextUtils.isEmpty(dialog.desc.get()) ? View.GONE : View.VISIBLE
                dialogDescViewGONEViewVISIBLE = ((dialogDescTextUtilsIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Focus position 0 colors view 6 green_32d and view 9 gray_99, position 1 does the
        // reverse, and any other value such as 2 leaves both gray_99.
        if ((dirtyFlags & 0xc10L) != 0) {


                if (dialog != null) {
                    // read dialog.focusPosition
                    dialogFocusPosition = dialog.focusPosition;
                }
                updateRegistration(4, dialogFocusPosition);


                if (dialogFocusPosition != null) {
                    // read dialog.focusPosition.get()
                    dialogFocusPositionGet = dialogFocusPosition.get();
                }


                // read dialog.focusPosition.get() == 0
                dialogFocusPositionGetEquals0 = (dialogFocusPositionGet) == (0);
                // read dialog.focusPosition.get() == 1
                dialogFocusPositionGetEquals1 = (dialogFocusPositionGet) == (1);
            if((dirtyFlags & 0xc10L) != 0) {
                if(dialogFocusPositionGetEquals0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xc10L) != 0) {
                if(dialogFocusPositionGetEquals1) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                // read dialog.focusPosition.get() == 0 ? @color/green_32d : @color/gray_99
                mboundView6BackgroundColor = getColorFromResource(mboundView6, ((dialogFocusPositionGetEquals0) ? (R.color.green_32d) : (R.color.gray_99)));
                // read dialog.focusPosition.get() == 1 ? @color/green_32d : @color/gray_99
                mboundView9BackgroundColor = getColorFromResource(mboundView9, ((dialogFocusPositionGetEquals1) ? (R.color.green_32d) : (R.color.gray_99)));
        }
        // Reads the PIN text so that a change to the model field from code is shown in editPsw.
        if ((dirtyFlags & 0xc20L) != 0) {


                if (dialog != null) {
                    // read dialog.inputValuePsw
                    dialogInputValuePsw = dialog.inputValuePsw;
                }
                updateRegistration(5, dialogInputValuePsw);


                if (dialogInputValuePsw != null) {
                    // read dialog.inputValuePsw.get()
                    dialogInputValuePswGet = dialogInputValuePsw.get();
                }
        }
        // While loading, the sure button is drawn at alpha 0.3, made unclickable and the progress
        // bar is VISIBLE; otherwise the alpha is 1, the button is clickable and the bar is
        // INVISIBLE, which still keeps its space in the layout.
        if ((dirtyFlags & 0xc40L) != 0) {


                if (dialog != null) {
                    // read dialog.loading
                    dialogLoading = dialog.loading;
                }
                updateRegistration(6, dialogLoading);


                if (dialogLoading != null) {
                    // read dialog.loading.get()
                    dialogLoadingGet = dialogLoading.get();
                }
            if((dirtyFlags & 0xc40L) != 0) {
                if(dialogLoadingGet) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                }
            }


                // read !dialog.loading.get()
                dialogLoadingBtnSureClickable = !dialogLoadingGet;
                // read dialog.loading.get() ? View.VISIBLE : View.INVISIBLE
                dialogLoadingViewVISIBLEViewINVISIBLE = ((dialogLoadingGet) ? (View.VISIBLE) : (View.INVISIBLE));
                // read dialog.loading.get() ? 0.3f : 1f
                dialogLoadingBtnSureAlpha = ((dialogLoadingGet) ? (0.3f) : (1f));
        }
        // The tip message is not shown here but is handed to the toast child binding further down.
        if ((dirtyFlags & 0xc80L) != 0) {


                if (dialog != null) {
                    // read dialog.tipMsg
                    dialogTipMsg = dialog.tipMsg;
                }
                updateRegistration(7, dialogTipMsg);


                if (dialogTipMsg != null) {
                    // read dialog.tipMsg.get()
                    dialogTipMsgGet = dialogTipMsg.get();
                }
        }
        // Mask 0xd00 is 0x100 for inputValueAc plus 0x400 and 0x800.
        if ((dirtyFlags & 0xd00L) != 0) {


                if (dialog != null) {
                    // read dialog.inputValueAc
                    dialogInputValueAc = dialog.inputValueAc;
                }
                updateRegistration(8, dialogInputValueAc);


                if (dialogInputValueAc != null) {
                    // read dialog.inputValueAc.get()
                    dialogInputValueAcGet = dialogInputValueAc.get();
                }
        }
        // Mask 0xe00 is 0x200 for showAcInput plus 0x400 and 0x800; a false value hides views 4
        // and 7 with GONE, so they take no space.
        if ((dirtyFlags & 0xe00L) != 0) {


                if (dialog != null) {
                    // read dialog.showAcInput
                    dialogShowAcInput = dialog.showAcInput;
                }
                updateRegistration(9, dialogShowAcInput);


                if (dialogShowAcInput != null) {
                    // read dialog.showAcInput.get()
                    dialogShowAcInputGet = dialogShowAcInput.get();
                }
            if((dirtyFlags & 0xe00L) != 0) {
                if(dialogShowAcInputGet) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }


                // read dialog.showAcInput.get() ? View.VISIBLE : View.GONE
                dialogShowAcInputViewVISIBLEViewGONE = ((dialogShowAcInputGet) ? (View.VISIBLE) : (View.GONE));
        }

        // From here the computed values are applied, each under the same mask that produced it, so
        // only the views whose sources changed are touched.
        if ((dirtyFlags & 0xc01L) != 0) {
            this.editAc.setHint(dialogPlaceholderHint);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which stops a model update started by the inverse listener from resetting the field
            // it came from.
            TextViewBindingAdapter.setText(this.editAc, dialogInputValueAcGet);
        }
        // One-time setup on full invalidation: both hint colors, the text watchers that feed the
        // inverse listeners, and setNoBg(true) on the toast.
        if ((dirtyFlags & 0x800L) != 0) {
            this.editAc.setHintTextColor(colorTextHint);
            TextViewBindingAdapter.setTextWatcher(this.editAc, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editAcandroidTextAttrChanged);
            this.editPsw.setHintTextColor(colorTextHint);
            TextViewBindingAdapter.setTextWatcher(this.editPsw, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editPswandroidTextAttrChanged);
            this.mboundView01.setNoBg(true);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.editPsw.setHint(dialogPlaceholder2Hint);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.editPsw, dialogInputValuePswGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.mboundView01.setText(dialogTipMsgGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dialogTitleGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // setAlpha is applied only when the build SDK is 11 or higher; clickability and
            // progress visibility are set regardless.
            if (getBuildSdkInt() >= 11) {
                this.btnSure.setAlpha(dialogLoadingBtnSureAlpha);
            }
            this.btnSure.setClickable(dialogLoadingBtnSureClickable);
            this.progressBar.setVisibility(dialogLoadingViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, dialogDescGet);
            this.mboundView3.setVisibility(dialogDescViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            this.mboundView4.setVisibility(dialogShowAcInputViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(dialogShowAcInputViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(mboundView6BackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(mboundView9BackgroundColor));
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // The sure command goes to btnSure and the close command to view 2; a null command
            // comes through when no dialog is set.
            ViewAdapter.onClickCommand(this.btnSure, dialogSureOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView2, dialogCloseOnClickCommand, false);
        }
        // Runs the toast child's pending bindings last, so the tip text set above is applied in
        // this same pass.
        executeBindingsOn(mboundView01);
    }
}
