/*
 * Binds an OrderNoInputDialog model to a dialog layout with inputs for an order or bank number and
 * a quantity, keeping text, hints, visibility, colors and click commands in step with the model's
 * observable fields. setDialog and each of the eleven observed fields set one bit in mDirtyFlags,
 * either directly or through onFieldChange, and then ask for a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views that depend on them. Two text fields are
 * bound both ways: their inverse listeners copy typed text back into the dialog's inputValueBankNo
 * and inputValue1. An included toast_pda layout is held as a child binding that shares the same
 * invalidation, lifecycle owner and execution pass, and takes its text from the dialog's tipMsg.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.dialog.OrderNoInputDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

import java.math.BigDecimal;

public class DialogOrderNoInputBindingPortImpl extends DialogOrderNoInputBinding  {

    /**
     * Describes the single included layout: toast_pda is placed in slot 17 of the 28-slot bindings
     * array, under the root view at index 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to bindings slots 18 through 27, so that
     * mapBindings can still find them for the base class constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 28 is the total slot count: slots below 17 hold views with expressions, 17 holds the
        // include, and 18 to 27 hold the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"toast_pda"},
            new int[] {17},
            new int[] {R.layout.toast_pda});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_tool_bar, 18);
        sViewsWithIds.put(R.id.lySzOrder, 19);
        sViewsWithIds.put(R.id.lineSz, 20);
        sViewsWithIds.put(R.id.tipSzOrder, 21);
        sViewsWithIds.put(R.id.line, 22);
        sViewsWithIds.put(R.id.lineBank, 23);
        sViewsWithIds.put(R.id.tipBankOrder, 24);
        sViewsWithIds.put(R.id.channelStr, 25);
        sViewsWithIds.put(R.id.labelBankNo, 26);
        sViewsWithIds.put(R.id.line2, 27);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Child binding for the included toast_pda layout. Its pending state counts in
     * hasPendingBindings, and its bindings run from executeBindingsOn at the end of
     * executeBindings.
     */
    @NonNull
    private final ToastPdaBinding toastPda;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ConstraintLayout bankLayout;
    @NonNull
    private final TextView latestPrintText;
    @NonNull
    private final ImageView closeIcon;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final Group bankGroup;
    // Inverse Binding Event Handlers
    private InverseBindingListener tvInputBankNoTextListener = new InverseBindingListener() {
        // Runs when the user edits tvInputBankNo. This is the inverse half of the two-way binding:
        // the model follows the view here, and executeBindings makes the view follow the model.
        @Override
        public void onChange() {
            // writes the edited text back into dialog.inputValueBankNo
            String text = TextViewBindingAdapter.getTextString(tvInputBankNo);
            // localize variables for thread safety
            final OrderNoInputDialog dialog = mDialog;
            // With no dialog set, or with a null inputValueBankNo field, the typed text is dropped
            // without error.
            if (dialog != null) {
                final ObservableField<String> dialogInputValueBankNo = dialog.inputValueBankNo;
                if (dialogInputValueBankNo != null) {
                    // Setting the field notifies its observers, including this binding through
                    // slot 6. That marks 0x40, so the next pass sets the same text on the view
                    // again.
                    dialogInputValueBankNo.set(text);
                }
            }
        }
    };
    /**
     * Same inverse path for tvInputSingle, feeding dialog.inputValue1, which this binding observes
     * in slot 8.
     */
    private InverseBindingListener tvInputSingleTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into dialog.inputValue1
            String text = TextViewBindingAdapter.getTextString(tvInputSingle);
            // localize variables for thread safety
            final OrderNoInputDialog dialog = mDialog;
            if (dialog != null) {
                final ObservableField<String> dialogInputValue1 = dialog.inputValue1;
                if (dialogInputValue1 != null) {
                    dialogInputValue1.set(text);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree and fills a 28-slot array using sIncludes and
     * sViewsWithIds. The private constructor then casts those slots into typed fields.
     */
    public DialogOrderNoInputBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private DialogOrderNoInputBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, matching ids 0 to 10 in onFieldChange and
        // updateRegistration. The null arguments are base-class views that this layout does not
        // contain.
        super(bindingComponent, root, 11
            , (RadioGroup) bindings[13]
            , (TextView) bindings[15]
            , (View) bindings[7]
            , (View) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[25]
            , null
            , (ImageView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[26]
            , (View) bindings[22]
            , (View) bindings[27]
            , (View) bindings[23]
            , (View) bindings[20]
            , null
            , (ConstraintLayout) bindings[19]
            , (RelativeLayout) bindings[18]
            , null
            , (MyLoadingProgressBar) bindings[11]
            , (TextView) bindings[24]
            , (TextView) bindings[21]
            , null
            , null
            , (ActionEditTextView) bindings[14]
            , (ActionEditTextView) bindings[6]
            );
        // Each view found through its tag has that tag cleared after mapping. Views found only by
        // id (slots 18 to 27) are left untouched.
        this.bankRadioGroup.setTag(null);
        this.btnBankConfirm.setTag(null);
        this.btnLess.setTag(null);
        this.btnMore.setTag(null);
        this.btnPrint.setTag(null);
        this.icoScan.setTag(null);
        this.labelAC.setTag(null);
        this.rootLayout =  (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toastPda =  (ToastPdaBinding) bindings[17];
        // Registers toastPda as contained in this binding, so its rebinds are driven from here.
        setContainedBinding(this.toastPda);
        this.titleView =  (TextView) bindings[1];
        this.titleView.setTag(null);
        this.bankLayout =  (ConstraintLayout) bindings[12];
        this.bankLayout.setTag(null);
        this.latestPrintText =  (TextView) bindings[16];
        this.latestPrintText.setTag(null);
        this.closeIcon =  (ImageView) bindings[2];
        this.closeIcon.setTag(null);
        this.scrollView =  (NestedScrollView) bindings[3];
        this.scrollView.setTag(null);
        this.bankGroup =  (Group) bindings[4];
        this.bankGroup.setTag(null);
        this.progressBar.setTag(null);
        this.tvInputBankNo.setTag(null);
        this.tvInputSingle.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then schedules the first
        // full pass and replaces the initial -1 in mDirtyFlags with 0x1000.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x1000 alone is enough, because each view-refresh mask in
                // executeBindings includes that bit.
                mDirtyFlags = 0x1000L;
        }
        // The included binding is invalidated as well, so its views are refreshed in the same
        // pass.
        toastPda.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means a dirty bit is set either here or in the included toast binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toastPda.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.dialog is accepted; any other id returns false, telling the caller that this
        // layout has no such variable. A non-null value of another type fails with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((OrderNoInputDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable OrderNoInputDialog Dialog) {
        // The reference is stored outside the lock, while the 0x800 bit is set under it. Every
        // dialog-dependent mask includes 0x800, so a new dialog rereads all fields and commands.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells property listeners of this binding about the new dialog; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included binding follows the same lifecycle.
        toastPda.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Each case maps
        // it to one dirty bit, from 0x1 (showScanIco, slot 0) to 0x400 (bankPrintEnable, slot 10).
        // Returning true means a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogShowScanIco((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDialogHint1((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeDialogTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeDialogNoBtn((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDialogLoading((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDialogTipMsg((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeDialogInputValueBankNo((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeDialogLabel((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeDialogInputValue1((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeDialogInputValue2((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeDialogBankPrintEnable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogShowScanIco(ObservableBoolean Dialog, int fieldId) {
        // Only a whole-object change (BR._all) counts. That is the id an ObservableBoolean or
        // ObservableField sends on set, so other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2. Example: hint1.set("x") marks 0x2, so in executeBindings only the masks containing
     * 0x2 run: the hint read, its fallback and setHint. The click commands, masked by 0x1800, are
     * left alone.
     */
    private boolean onChangeDialogHint1(ObservableField<String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4: the title text and its fallback.
     */
    private boolean onChangeDialogTitle(ObservableField<String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8: visibility of the two quantity buttons.
     */
    private boolean onChangeDialogNoBtn(ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10: progress bar visibility and, through mask 0x1811, the scan icon.
     */
    private boolean onChangeDialogLoading(ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20: text of the included toast.
     */
    private boolean onChangeDialogTipMsg(ObservableField<String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40: text of tvInputBankNo.
     */
    private boolean onChangeDialogInputValueBankNo(ObservableField<String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80: labelAC text and its fallback.
     */
    private boolean onChangeDialogLabel(ObservableField<String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100: text of tvInputSingle.
     */
    private boolean onChangeDialogInputValue1(ObservableField<String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200: quantity-dependent colors and backgrounds of btnLess and btnMore.
     */
    private boolean onChangeDialogInputValue2(ObservableField<String> Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400: bank section visibility and the scroll view background.
     */
    private boolean onChangeDialogBankPrintEnable(ObservableBoolean Dialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits and causes a later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; every block below uses this local even if setDialog runs in the meantime.
        OrderNoInputDialog dialog = mDialog;
        // upper limit of the quantity
        BigDecimal max = (dirtyFlags & 0x1a00L) != 0 ? Calculate.create(Integer.valueOf(9999)).bd() : null;
        // Locals start at defaults and are filled only by the blocks whose bits are set. Views are
        // written under the same masks, so each view receives values computed in this pass.
        BindingCommand dialogSureOnClickCommand = null;
        BindingCommand dialogScanClickCommand = null;
        BindingCommand dialogBankLatestPrintOnClickCommand = null;
        BindingCommand dialogQtySubOnClickCommand = null;
        BindingCommand dialogQtyAddOnClickCommand = null;
        BindingCommand dialogBankPrintOnClickCommand = null;
        BindingCommand dialogCloseOnClickCommand = null;
        int btnLessTextColor = 0;
        int btnMoreTextColor = 0;
        Drawable btnLessBackground = null;
        Drawable btnMoreBackground = null;
        boolean dialogLoading = false;
        boolean dialogHint1Null = false;
        boolean dialogTitleNull = false;
        boolean dialogLabelNull = false;
        String dialogHint1 = null;
        String dialogTitle = null;
        String dialogTipMsg = null;
        String dialogInputValueBankNo = null;
        String dialogLabel = null;
        String dialogInputValue1 = null;
        int qtyButtonVisibility = 0;
        int progressBarVisibility = 0;
        int scrollViewColor = 0;
        int bankVisibility = 0;

        // Each mask below combines 0x1000 (full invalidation) and 0x800 (new dialog) with the
        // field's own bit, for example 0x1802 = 0x1000 | 0x800 | 0x2.
        if ((dirtyFlags & 0x1fffL) != 0) {

            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableField<String> dialogHint1Field = null;
                if (dialog != null) {
                    // read dialog.hint1
                    dialogHint1Field = dialog.hint1;
                }
                // Points observer slot 1 at the current hint1 field, so later set calls on it
                // reach onFieldChange with id 1.
                updateRegistration(1, dialogHint1Field);

                if (dialogHint1Field != null) {
                    // read dialog.hint1.get()
                    dialogHint1 = dialogHint1Field.get();
                }
                // read dialog.hint1.get() == null
                dialogHint1Null = dialogHint1 == null;
                // High bits such as 0x10000 record the branch taken on the local copy only;
                // mDirtyFlags itself is only ever cleared in this method.
                dirtyFlags |= dialogHint1Null ? 0x10000L : 0x8000L;
            }
            // Commands are plain fields rather than observables, so they are reread only for a new
            // dialog or a full invalidation.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (dialog != null) {
                        // read dialog.sureOnClickCommand
                        dialogSureOnClickCommand = dialog.sureOnClickCommand;
                        // read dialog.closeOnClickCommand
                        dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                        // read dialog.qtyAddOnClickCommand
                        dialogQtyAddOnClickCommand = dialog.qtyAddOnClickCommand;
                        // read dialog.qtySubOnClickCommand
                        dialogQtySubOnClickCommand = dialog.qtySubOnClickCommand;
                        // read dialog.bankLatestPrintOnClickCommand
                        dialogBankLatestPrintOnClickCommand = dialog.bankLatestPrintOnClickCommand;
                        // read dialog.bankPrintOnClickCommand
                        dialogBankPrintOnClickCommand = dialog.bankPrintOnClickCommand;
                        // read dialog.scanClickCommand
                        dialogScanClickCommand = dialog.scanClickCommand;
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableField<String> dialogTitleField = null;
                if (dialog != null) {
                    // read dialog.title
                    dialogTitleField = dialog.title;
                }
                updateRegistration(2, dialogTitleField);

                if (dialogTitleField != null) {
                    // read dialog.title.get()
                    dialogTitle = dialogTitleField.get();
                }
                // read dialog.title.get() == null
                dialogTitleNull = dialogTitle == null;
                dirtyFlags |= dialogTitleNull ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                ObservableBoolean dialogNoBtnField = null;
                boolean dialogNoBtn = false;
                if (dialog != null) {
                    // read dialog.noBtn
                    dialogNoBtnField = dialog.noBtn;
                }
                updateRegistration(3, dialogNoBtnField);

                if (dialogNoBtnField != null) {
                    // read dialog.noBtn.get()
                    dialogNoBtn = dialogNoBtnField.get();
                }
                // When noBtn is true the buttons become INVISIBLE rather than GONE, so they
                // disappear but keep their space in the layout.
                dirtyFlags |= dialogNoBtn ? 0x40000000L : 0x20000000L;

                // read dialog.noBtn.get() ? View.INVISIBLE : View.VISIBLE
                qtyButtonVisibility = dialogNoBtn ? View.INVISIBLE : View.VISIBLE;
            }
            // Mask 0x1811 also includes showScanIco's bit 0x1, because the scan icon depends on
            // both loading and showScanIco.
            if ((dirtyFlags & 0x1811L) != 0) {
                ObservableBoolean dialogLoadingField = null;
                if (dialog != null) {
                    // read dialog.loading
                    dialogLoadingField = dialog.loading;
                }
                updateRegistration(4, dialogLoadingField);

                if (dialogLoadingField != null) {
                    // read dialog.loading.get()
                    dialogLoading = dialogLoadingField.get();
                }
                // 0x800000 marks that dialog.showScanIco has to be read below
                dirtyFlags |= dialogLoading ? 0x1000000L : 0x800000L;
                // The progress bar depends only on loading (0x10), so a change to showScanIco
                // (0x1) alone skips this part.
                if ((dirtyFlags & 0x1810L) != 0) {
                    dirtyFlags |= dialogLoading ? 0x400000000L : 0x200000000L;
                    // read dialog.loading.get() ? View.VISIBLE : View.GONE
                    progressBarVisibility = dialogLoading ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                ObservableField<String> dialogTipMsgField = null;
                if (dialog != null) {
                    // read dialog.tipMsg
                    dialogTipMsgField = dialog.tipMsg;
                }
                updateRegistration(5, dialogTipMsgField);

                if (dialogTipMsgField != null) {
                    // read dialog.tipMsg.get()
                    dialogTipMsg = dialogTipMsgField.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableField<String> dialogInputValueBankNoField = null;
                if (dialog != null) {
                    // read dialog.inputValueBankNo
                    dialogInputValueBankNoField = dialog.inputValueBankNo;
                }
                updateRegistration(6, dialogInputValueBankNoField);

                if (dialogInputValueBankNoField != null) {
                    // read dialog.inputValueBankNo.get()
                    dialogInputValueBankNo = dialogInputValueBankNoField.get();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                ObservableField<String> dialogLabelField = null;
                if (dialog != null) {
                    // read dialog.label
                    dialogLabelField = dialog.label;
                }
                updateRegistration(7, dialogLabelField);

                if (dialogLabelField != null) {
                    // read dialog.label.get()
                    dialogLabel = dialogLabelField.get();
                }
                // read dialog.label.get() == null
                dialogLabelNull = dialogLabel == null;
                dirtyFlags |= dialogLabelNull ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableField<String> dialogInputValue1Field = null;
                if (dialog != null) {
                    // read dialog.inputValue1
                    dialogInputValue1Field = dialog.inputValue1;
                }
                updateRegistration(8, dialogInputValue1Field);

                if (dialogInputValue1Field != null) {
                    // read dialog.inputValue1.get()
                    dialogInputValue1 = dialogInputValue1Field.get();
                }
            }
            // inputValue2 holds the quantity. A null field passes null to Calculate.create.
            if ((dirtyFlags & 0x1a00L) != 0) {
                ObservableField<String> dialogInputValue2Field = null;
                if (dialog != null) {
                    // read dialog.inputValue2
                    dialogInputValue2Field = dialog.inputValue2;
                }
                updateRegistration(9, dialogInputValue2Field);

                // read Calculate.create(dialog.inputValue2.get()).bd()
                Calculate calculate = Calculate.create(dialogInputValue2Field != null ? dialogInputValue2Field.get() : null);
                BigDecimal quantity = calculate != null ? calculate.bd() : null;

                // quantity can still be raised / lowered
                boolean canAdd = MathUtil.lt(quantity, max);
                boolean canSub = MathUtil.mt(quantity, BigDecimal.ONE);
                dirtyFlags |= canAdd ? (0x10000000L | 0x100000000L) : (0x8000000L | 0x80000000L);
                if ((dirtyFlags & 0x1a00L) != 0) {
                    dirtyFlags |= canSub ? (0x100000L | 0x4000000L) : (0x80000L | 0x2000000L);
                }

                // Each button is green (green_32d text, bg_border_green_2b_3) when its comparison
                // holds, and gray (gray_66, bg_border_gray_cc_3) otherwise. Resources are resolved
                // against that button's own context.
                btnMoreTextColor = canAdd ? getColorFromResource(btnMore, R.color.green_32d) : getColorFromResource(btnMore, R.color.gray_66);
                btnMoreBackground = AppCompatResources.getDrawable(btnMore.getContext(), canAdd ? R.drawable.bg_border_green_2b_3 : R.drawable.bg_border_gray_cc_3);
                btnLessBackground = AppCompatResources.getDrawable(btnLess.getContext(), canSub ? R.drawable.bg_border_green_2b_3 : R.drawable.bg_border_gray_cc_3);
                btnLessTextColor = canSub ? getColorFromResource(btnLess, R.color.green_32d) : getColorFromResource(btnLess, R.color.gray_66);
            }
            // The same bankPrintEnable value drives both the bank section's visibility and the
            // scroll view color.
            if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableBoolean dialogBankPrintEnableField = null;
                boolean dialogBankPrintEnable = false;
                if (dialog != null) {
                    // read dialog.bankPrintEnable
                    dialogBankPrintEnableField = dialog.bankPrintEnable;
                }
                updateRegistration(10, dialogBankPrintEnableField);

                if (dialogBankPrintEnableField != null) {
                    // read dialog.bankPrintEnable.get()
                    dialogBankPrintEnable = dialogBankPrintEnableField.get();
                }
                dirtyFlags |= dialogBankPrintEnable ? (0x1000000000L | 0x4000000000L) : (0x800000000L | 0x2000000000L);

                // white_f6 behind the content while the bank section shows, plain white otherwise.
                scrollViewColor = dialogBankPrintEnable ? getColorFromResource(scrollView, R.color.white_f6) : getColorFromResource(scrollView, R.color.white);
                bankVisibility = dialogBankPrintEnable ? View.VISIBLE : View.GONE;
            }
        }
        boolean hideScanIco = false;

        // Bit 0x800000 is set only in the loading block above, when loading is false. So
        // showScanIco is read and observed in slot 0 only then; while loading the read is skipped
        // because the icon is hidden anyway.
        if ((dirtyFlags & 0x800000L) != 0) {
            ObservableBoolean dialogShowScanIco = null;
            if (dialog != null) {
                // read dialog.showScanIco
                dialogShowScanIco = dialog.showScanIco;
            }
            updateRegistration(0, dialogShowScanIco);

            // read !dialog.showScanIco.get()
            hideScanIco = !(dialogShowScanIco != null ? dialogShowScanIco.get() : false);
        }
        // The fallbacks run after the reads, so a null label, hint or title becomes the string
        // resource serial_no, none or sale_serial respectively.
        if ((dirtyFlags & 0x1880L) != 0) {
            // read dialog.label.get() == null ? @string/serial_no : dialog.label.get()
            if (dialogLabelNull) {
                dialogLabel = labelAC.getResources().getString(R.string.serial_no);
            }
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // read dialog.hint1.get() == null ? @string/none : dialog.hint1.get()
            if (dialogHint1Null) {
                dialogHint1 = tvInputSingle.getResources().getString(R.string.none);
            }
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // read dialog.title.get() == null ? @string/sale_serial : dialog.title.get()
            if (dialogTitleNull) {
                dialogTitle = titleView.getResources().getString(R.string.sale_serial);
            }
        }
        int icoScanVisibility = 0;
        // Example: loading false with showScanIco true gives hideScanIco false, so the icon is
        // VISIBLE. Loading true forces GONE whatever showScanIco holds.
        if ((dirtyFlags & 0x1811L) != 0) {
            // the scan icon is hidden while loading or when dialog.showScanIco is false
            if (dialogLoading) {
                hideScanIco = true;
            }
            dirtyFlags |= hideScanIco ? 0x40000L : 0x20000L;
            icoScanVisibility = hideScanIco ? View.GONE : View.VISIBLE;
        }
        // Quantity button styling is written only when the quantity bits are set; their visibility
        // has its own mask, 0x1808.
        if ((dirtyFlags & 0x1a00L) != 0) {
            ViewBindingAdapter.setBackground((TextView) this.btnLess, btnLessBackground);
            ((TextView) this.btnLess).setTextColor(btnLessTextColor);
            ViewBindingAdapter.setBackground((TextView) this.btnMore, btnMoreBackground);
            ((TextView) this.btnMore).setTextColor(btnMoreTextColor);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            ((TextView) this.btnLess).setVisibility(qtyButtonVisibility);
            ((TextView) this.btnMore).setVisibility(qtyButtonVisibility);
        }
        // All seven click bindings are rewritten together. btnLess and btnMore differ from the
        // rest only in passing true as the last argument.
        if ((dirtyFlags & 0x1800L) != 0) {
            ViewAdapter.onClickCommand(this.btnBankConfirm, dialogBankPrintOnClickCommand, false);
            ViewAdapter.onClickCommand((TextView) this.btnLess, dialogQtySubOnClickCommand, ViewDataBinding.safeUnbox(Boolean.TRUE));
            ViewAdapter.onClickCommand((TextView) this.btnMore, dialogQtyAddOnClickCommand, ViewDataBinding.safeUnbox(Boolean.TRUE));
            ViewAdapter.onClickCommand(this.btnPrint, dialogSureOnClickCommand, false);
            ViewAdapter.onClickCommand(this.icoScan, dialogScanClickCommand, false);
            ViewAdapter.onClickCommand(this.latestPrintText, dialogBankLatestPrintOnClickCommand, false);
            ViewAdapter.onClickCommand(this.closeIcon, dialogCloseOnClickCommand, false);
        }
        if ((dirtyFlags & 0x1811L) != 0) {
            this.icoScan.setVisibility(icoScanVisibility);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.labelAC, dialogLabel);
        }
        // Only invalidateAll sets 0x1000, so these run once per full invalidation. They apply the
        // fixed toast settings and attach text watchers that call the inverse listeners. Those
        // listeners read mDialog on each change, so a new dialog needs no rewiring.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.toastPda.setIco(APPConstance.NoticeIcon.ERR);
            this.toastPda.setNoBg(true);
            TextViewBindingAdapter.setTextWatcher(this.tvInputBankNo, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvInputBankNoTextListener);
            TextViewBindingAdapter.setTextWatcher(this.tvInputSingle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvInputSingleTextListener);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // The toast shows dialog.tipMsg, or null when the dialog or the field is absent.
            this.toastPda.setText(dialogTipMsg);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, dialogTitle);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            this.bankLayout.setVisibility(bankVisibility);
            // The color int is wrapped in a drawable because setBackground takes a drawable.
            ViewBindingAdapter.setBackground(this.scrollView, Converters.convertColorToDrawable(scrollViewColor));
            this.bankGroup.setVisibility(bankVisibility);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            TextViewBindingAdapter.setText(this.tvInputBankNo, dialogInputValueBankNo);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            this.tvInputSingle.setHint(dialogHint1);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            TextViewBindingAdapter.setText(this.tvInputSingle, dialogInputValue1);
        }
        // The included toast binding runs its pending work last, after its icon, background flag
        // and text were set above.
        executeBindingsOn(toastPda);
    }
   
}
