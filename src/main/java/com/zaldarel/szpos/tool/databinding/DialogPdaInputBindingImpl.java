/*
 * Binds a PdaInputDialog's observable fields to the views of a PDA input dialog layout, and copies
 * edits in the text field back into dialog.inputValue. Each observable is registered under a local
 * field id from 0 to 8. When one changes, onFieldChange sets one bit in mDirtyFlags, while
 * setDialog and invalidateAll set bits 0x200 and 0x400. requestRebind then leads to
 * executeBindings, which takes and clears the flags, re-reads only the fields whose masks overlap
 * the dirty bits, and writes the matching views. The included toast_pda binding is kept in step:
 * invalidation, lifecycle owner and pending checks are forwarded to it, and it is executed last.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class DialogPdaInputBindingImpl extends DialogPdaInputBinding {

    /**
     * sIncludes tells mapBindings that the root view (index 0) contains the toast_pda layout,
     * whose binding goes into slot 11 of the 14-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"toast_pda"},
            new int[] {11},
            new int[] {R.layout.toast_pda});
        // sViewsWithIds gives slots 12 and 13 to views that are found only by id, because no
        // binding expression targets them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_tool_bar, 12);
        sViewsWithIds.put(R.id.line, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The included toast binding receives the tip message and the no-background flag, and it is
     * executed at the end of executeBindings.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastPdaBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;
    // Inverse Binding Event Handlers
    private InverseBindingListener etAcandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after etAc's text changes; the listener is attached in executeBindings under bit
        // 0x400. It copies the current text into dialog.inputValue and does nothing when the
        // dialog or its inputValue field is null.
        @Override
        public void onChange() {
            // Inverse of dialog.inputValue.get()
            //         is dialog.inputValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAc);
            // localize variables for thread safety
            // dialog
            com.zaldarel.szpos.dialog.pda.PdaInputDialog dialog = mDialog;
            // dialog.inputValue
            androidx.databinding.ObservableField<java.lang.String> dialogInputValue = null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.inputValue != null
            boolean dialogInputValueJavaLangObjectNull = false;



            // mDialog is copied into a local first, so a concurrent setDialog cannot swap it
            // between the null check and the read.
            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogInputValue = dialog.inputValue;

                dialogInputValueJavaLangObjectNull = (dialogInputValue) != (null);
                if (dialogInputValueJavaLangObjectNull) {




                    // Setting the field notifies its listeners, which marks bit 0x1 and schedules
                    // a rebind that writes the same text back. TextViewBindingAdapter.setText
                    // leaves the view alone when the text is unchanged, so the round trip stops
                    // there.
                    dialogInputValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits of mDirtyFlags: 0x1 inputValue, 0x2 subDesc, 0x4 scanCode, 0x8 title, 0x10 desc, 0x20
     * loading, 0x40 tipMsg, 0x80 hint, 0x100 label (the same order as local field ids 0 to 8),
     * 0x200 the dialog variable, 0x400 a full refresh. Every update is made under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public DialogPdaInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Public entry point: mapBindings walks the inflated view tree and fills a 14-slot array
        // by tag and id, then the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogPdaInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 9 is the number of observables this binding can watch, one for each case in
        // onFieldChange. The slots passed here become the public view fields of the base class.
        super(bindingComponent, root, 9
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // Tags that the layout set for binding lookup are cleared, so they do not stay on the
        // views.
        this.etAc.setTag(null);
        this.icoScan.setTag(null);
        this.labelAC.setTag(null);
        this.lyDesc.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastPdaBinding) bindings[11];
        // setContainedBinding registers the included toast binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.progressBar.setTag(null);
        this.tvDesc.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings writes every view and attaches
        // the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces rather than ORs. 0x400 alone overlaps every mask tested
                // in executeBindings, so this one bit forces a full pass.
                mDirtyFlags = 0x400L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first, then the included binding's; a pending change in either
            // one means a rebind is needed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the dialog variable is handled here. Any other id returns false, so the caller
            // can tell the value was not applied.
            if (BR.dialog == variableId) {
                setDialog((com.zaldarel.szpos.dialog.pda.PdaInputDialog) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.pda.PdaInputDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x200 is part of every field mask, so a new dialog makes executeBindings re-read
            // all fields and re-register their listeners. Example: flags 0x200 & 0x608 is nonzero,
            // so the title is read again from the new dialog.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its lifecycle-aware observers follow this
        // binding's owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration for that
        // observable. The method returns true when a rebind is needed and false for unknown ids.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogInputValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogSubDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDialogScanCode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDialogHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDialogLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogInputValue(androidx.databinding.ObservableField<java.lang.String> Dialog_inputValue, int fieldId) {
        // Only a whole-value change (BR._all, which the observable sends from set) marks the bit.
        // Any other fieldId is ignored and returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSubDesc(androidx.databinding.ObservableField<java.lang.String> Dialog_subDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogScanCode(androidx.databinding.ObservableBoolean Dialog_scanCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.String> Dialog_title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogDesc(androidx.databinding.ObservableField<java.lang.String> Dialog_desc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean Dialog_loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> Dialog_tipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogHint(androidx.databinding.ObservableField<java.lang.String> Dialog_hint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLabel(androidx.databinding.ObservableField<java.lang.String> Dialog_label, int fieldId) {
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
        // The flags are copied and reset under the lock. Changes that arrive while views are being
        // written set fresh bits and cause another pass, so they are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogInputValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> dialogSubDesc = null;
        androidx.databinding.ObservableBoolean dialogScanCode = null;
        boolean dialogScanCodeJavaLangObjectNull = false;
        java.lang.String dialogTitleGet = null;
        java.lang.String dialogDescGet = null;
        boolean dialogDescGetJavaLangObjectNull = false;
        androidx.databinding.ObservableBoolean dialogLoading = null;
        boolean dialogLoadingGet = false;
        int dialogLoadingViewGONEViewVISIBLE = 0;
        java.lang.String dialogSubDescGet = null;
        java.lang.String dialogTipMsgGet = null;
        java.lang.String dialogHintGet = null;
        int dialogScanCodeViewGONEViewVISIBLE = 0;
        java.lang.String dialogLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> dialogInputValue = null;
        boolean dialogSubDescJavaLangObjectNull = false;
        int dialogSubDescJavaLangObjectNullViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> dialogTitle = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogSureOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogCloseOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand dialogScanOnClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> dialogDesc = null;
        int dialogDescGetJavaLangObjectNullViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> dialogTipMsg = null;
        androidx.databinding.ObservableField<java.lang.String> dialogHint = null;
        androidx.databinding.ObservableField<java.lang.String> dialogLabel = null;
        // All reads go through this local copy. With a null dialog every branch still runs: texts
        // become null, and the subDesc text, desc row, progress bar and scan icon all become GONE.
        com.zaldarel.szpos.dialog.pda.PdaInputDialog dialog = mDialog;

        // 0x7ff covers bits 0x1 through 0x400; when none of them is set, the whole reading phase
        // is skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is one field's bit plus 0x200 and 0x400. For example, 0x601 means
            // inputValue, dialog or full refresh.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (dialog != null) {
                        // read dialog.inputValue
                        dialogInputValue = dialog.inputValue;
                    }
                    // Registers the field under id 0, so its later changes reach
                    // onChangeDialogInputValue. This call is made even when the field is null.
                    updateRegistration(0, dialogInputValue);


                    if (dialogInputValue != null) {
                        // read dialog.inputValue.get()
                        dialogInputValueGet = dialogInputValue.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (dialog != null) {
                        // read dialog.subDesc
                        dialogSubDesc = dialog.subDesc;
                    }
                    updateRegistration(1, dialogSubDesc);


                    if (dialogSubDesc != null) {
                        // read dialog.subDesc.get()
                        dialogSubDescGet = dialogSubDesc.get();
                    }


                    // read TextUtils.isEmpty(dialog.subDesc.get())
                    dialogSubDescJavaLangObjectNull = android.text.TextUtils.isEmpty(dialogSubDescGet);
                // Records in the local flags which way isEmpty went. The views below use the
                // computed visibility value, not these bits.
                if((dirtyFlags & 0x602L) != 0) {
                    if(dialogSubDescJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read TextUtils.isEmpty(dialog.subDesc.get()) ? View.GONE : View.VISIBLE
                    dialogSubDescJavaLangObjectNullViewGONEViewVISIBLE = ((dialogSubDescJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The three click commands are plain fields, not observables, so they are re-read only
            // when the dialog changes or on a full refresh.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (dialog != null) {
                        // read dialog.sureOnClickCommand
                        dialogSureOnClickCommand = dialog.sureOnClickCommand;
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                        // read dialog.scanOnClickCommand
                        dialogScanOnClickCommand = dialog.scanOnClickCommand;
                    }
            }
            // The mask 0x624 includes the loading bit 0x20, because the scan icon's visibility
            // depends on both scanCode and loading.
            if ((dirtyFlags & 0x624L) != 0) {

                    if (dialog != null) {
                        // read dialog.scanCode
                        dialogScanCode = dialog.scanCode;
                    }
                    updateRegistration(2, dialogScanCode);


                    // read !dialog.scanCode.get()
                    dialogScanCodeJavaLangObjectNull = !(dialogScanCode != null ? dialogScanCode.get() : false);
                // Bit 0x8000 marks "scan code on", which triggers the extra read of loading below;
                // 0x10000 marks it off. A null scanCode counts as off.
                if((dirtyFlags & 0x624L) != 0) {
                    if(dialogScanCodeJavaLangObjectNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (dialog != null) {
                        // read dialog.title
                        dialogTitle = dialog.title;
                    }
                    updateRegistration(3, dialogTitle);


                    if (dialogTitle != null) {
                        // read dialog.title.get()
                        dialogTitleGet = dialogTitle.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (dialog != null) {
                        // read dialog.desc
                        dialogDesc = dialog.desc;
                    }
                    updateRegistration(4, dialogDesc);


                    if (dialogDesc != null) {
                        // read dialog.desc.get()
                        dialogDescGet = dialogDesc.get();
                    }


                    // read TextUtils.isEmpty(dialog.desc.get())
                    dialogDescGetJavaLangObjectNull = android.text.TextUtils.isEmpty(dialogDescGet);
                // Same as for subDesc: an empty or null desc becomes GONE.
                if((dirtyFlags & 0x610L) != 0) {
                    if(dialogDescGetJavaLangObjectNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read TextUtils.isEmpty(dialog.desc.get()) ? View.GONE : View.VISIBLE
                    dialogDescGetJavaLangObjectNullViewGONEViewVISIBLE = ((dialogDescGetJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (dialog != null) {
                        // read dialog.loading
                        dialogLoading = dialog.loading;
                    }
                    updateRegistration(5, dialogLoading);


                    if (dialogLoading != null) {
                        // read dialog.loading.get()
                        dialogLoadingGet = dialogLoading.get();
                    }
                // The progress bar is shown only when loading is true; false or a null field gives
                // GONE.
                if((dirtyFlags & 0x620L) != 0) {
                    if(dialogLoadingGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read dialog.loading.get() ? View.VISIBLE : View.GONE
                    dialogLoadingViewGONEViewVISIBLE = ((dialogLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (dialog != null) {
                        // read dialog.tipMsg
                        dialogTipMsg = dialog.tipMsg;
                    }
                    updateRegistration(6, dialogTipMsg);


                    if (dialogTipMsg != null) {
                        // read dialog.tipMsg.get()
                        dialogTipMsgGet = dialogTipMsg.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (dialog != null) {
                        // read dialog.hint
                        dialogHint = dialog.hint;
                    }
                    updateRegistration(7, dialogHint);


                    if (dialogHint != null) {
                        // read dialog.hint.get()
                        dialogHintGet = dialogHint.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (dialog != null) {
                        // read dialog.label
                        dialogLabel = dialog.label;
                    }
                    updateRegistration(8, dialogLabel);


                    if (dialogLabel != null) {
                        // read dialog.label.get()
                        dialogLabelGet = dialogLabel.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {
            // scan code is on, so the scan icon also depends on dialog.loading
            if (dialog != null) {
                // read dialog.loading
                dialogLoading = dialog.loading;
            }
            // Registers loading under id 5 again. When the 0x620 block has already run, this
            // registers the same observable.
            updateRegistration(5, dialogLoading);

            if (dialogLoading != null) {
                // read dialog.loading.get()
                dialogLoadingGet = dialogLoading.get();
            }
            if ((dirtyFlags & 0x620L) != 0) {
                if (dialogLoadingGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // Scan icon rule: GONE when scan code is off or loading is on, otherwise VISIBLE. Example:
        // scanCode true and loading false give VISIBLE; scanCode true and loading true give GONE.
        if ((dirtyFlags & 0x624L) != 0) {
            // read (!dialog.scanCode.get() || dialog.loading.get())
            if (dialogScanCodeJavaLangObjectNull) {
                // dialogLoadingGet is reused to hold the OR result. Forcing it to true when scan
                // code is off makes the icon GONE whatever loading holds.
                dialogLoadingGet = true;
            }
            if (dialogLoadingGet) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
            // read (!dialog.scanCode.get() || dialog.loading.get()) ? View.GONE : View.VISIBLE
            dialogScanCodeViewGONEViewVISIBLE = ((dialogLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The hint is written only when hint, dialog or full refresh is dirty.
            this.etAc.setHint(dialogHintGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAc, dialogInputValueGet);
        }
        // Runs only on a full refresh: it attaches the inverse listener to etAc and turns off the
        // toast's background. Field changes never repeat these steps.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAcandroidTextAttrChanged);
            this.mboundView01.setNoBg(true);
        }
        if ((dirtyFlags & 0x624L) != 0) {

                this.icoScan.setVisibility(dialogScanCodeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // Click commands are bound to the scan icon, the close icon (mboundView2) and the
            // confirm text (mboundView8); the false argument is passed through to
            // ViewAdapter.onClickCommand.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.icoScan, dialogScanOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, dialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, dialogSureOnClickCommand, false);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelAC, dialogLabelGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

                // The desc row is hidden when desc is null or empty, and tvDesc gets the same
                // text.
                this.lyDesc.setVisibility(dialogDescGetJavaLangObjectNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, dialogDescGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.mboundView01.setText(dialogTipMsgGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogTitleGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dialogSubDescGet);
                // mboundView5 gets the subDesc text and is GONE when that text is empty.
                this.mboundView5.setVisibility(dialogSubDescJavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.progressBar.setVisibility(dialogLoadingViewGONEViewVISIBLE);
        }
        // The included toast binding runs its own pending bindings after this binding has pushed
        // the tip text and background flag into it.
        executeBindingsOn(mboundView01);
    }
}
