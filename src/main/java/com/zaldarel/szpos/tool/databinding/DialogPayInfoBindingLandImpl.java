/*
 * Keeps the views of a dialog layout in step with a PaidDealDialog. It holds each view found in
 * the inflated layout, turns fourteen observable fields of the dialog into text, visibility and
 * click handlers, and copies edits of the scan box back into the dialog's scanCode. setDialog
 * marks bit 0x4000, invalidateAll marks 0x8000, and onFieldChange marks one low bit per observed
 * field. executeBindings then takes and clears mDirtyFlags under the lock and rewrites only the
 * views whose masks meet that snapshot. The included background binding is invalidated, checked,
 * given the lifecycle owner and rebound together with this one.
 */
package com.zaldarel.szpos.tool.databinding;

import android.text.Html;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.dialog.PaidDealDialog;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;

/**
 * Binds one layout to the PaidDealDialog kept in mDialog. Views passed to the base-class
 * constructor live in the base class; the rest are the private fields below.
 */
public class DialogPayInfoBindingLandImpl extends DialogPayInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 23 is the size of the bindings array and must match the count given to mapBindings
        // in the public constructor. Slot 0 of the layout includes content_dialog_bg, which lands
        // at index 19, the slot the private constructor casts to ContentDialogBgBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg"},
            new int[] {19},
            new int[] {R.layout.content_dialog_bg});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ico, 20);
        sViewsWithIds.put(R.id.line, 21);
        sViewsWithIds.put(R.id.text, 22);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Index 1: its visibility follows dialog.showCancelableView and a click runs
     * dialog.dismissOnClickCommand.
     */
    @NonNull
    private final View mboundView1;
    /**
     * Index 10: shows the tip_disc_fee_colon_cn prefix followed by dialog.discFee, and is
     * INVISIBLE, so it keeps its space, while discFee is empty.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Index 11: visible only while dialog.showTicketLayout is true; a null dialog or field gives
     * GONE.
     */
    @NonNull
    private final LinearLayout mboundView11;
    /**
     * Index 12: its text is the deal_reprint_gift_ticket resource parsed as HTML, set only on a
     * full invalidation.
     */
    @NonNull
    private final TextView mboundView12;
    /**
     * Index 13: visible only while dialog.showTicketActionLayout is true.
     */
    @NonNull
    private final LinearLayout mboundView13;
    /**
     * Included background binding from index 19; it receives dialog.bgAlpha and is rebound at the
     * end of every pass of executeBindings.
     */
    @Nullable
    private final ContentDialogBgBinding mboundView19;
    /**
     * Index 2: its background comes from ThemeMode.getPageRoundBG() on a full invalidation only.
     */
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Index 16: GONE while dialog.timer is empty or null, so it is also hidden when no dialog is
     * set.
     */
    @NonNull
    private final LinearLayout mboundView16;
    /**
     * Index 17: shows the text of dialog.timer.
     */
    @NonNull
    private final TextView timerText;
    /**
     * Index 7: shows rmb_negate or rmb depending on dialog.changeFeeShowNegative.
     */
    @NonNull
    private final TextView mboundView7;
    // dirty flag
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private InverseBindingListener etCartScanTextAttrChanged = new InverseBindingListener() {
        // Runs when the text of etCartScan changes and copies the text into dialog.scanCode. It is
        // attached only in the full-invalidation branch of executeBindings. With no dialog, or a
        // null scanCode field, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of mDialog.scanCode.get()
            //         is mDialog.scanCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCartScan);
            // localize variables for thread safety
            // mDialog.scanCode
            ObservableField<String> mDialogScanCode = null;
            // mDialog != null
            boolean mDialogJavaLangObjectNull = false;
            // mDialog.scanCode != null
            boolean mDialogScanCodeJavaLangObjectNull = false;
            // mDialog
            PaidDealDialog mDialog = DialogPayInfoBindingLandImpl.this.mDialog;

            mDialogJavaLangObjectNull = (mDialog) != (null);
            if (mDialogJavaLangObjectNull) {

                mDialogScanCode = mDialog.scanCode;

                mDialogScanCodeJavaLangObjectNull = (mDialogScanCode) != (null);
                if (mDialogScanCodeJavaLangObjectNull) {

                    // Setting the field reaches onFieldChange with local id 4 and marks bit 0x10,
                    // so the next pass writes this same text back to etCartScan.
                    mDialogScanCode.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Finds the views of the root's tree and places them in a 23-slot array, using the include and
     * id tables from the static block, then passes the array to the private constructor.
     */
    public DialogPayInfoBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogPayInfoBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of observable local fields and matches the cases of onFieldChange.
        // The three null arguments leave those base-class view fields null for this binding.
        super(bindingComponent, root, 14
            , (TextView) bindings[8]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (EditText) bindings[18]
            , (ImageView) bindings[20]
            , (TextView) bindings[3]
            , (View) bindings[21]
            , (LinearLayout) bindings[6]
            , null
            , null
            , (TextView) bindings[4]
            , (TextView) bindings[22]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , null
            );
        // Clearing each tag removes the marker mapBindings used to find the view and leaves the
        // tag free for other use.
        this.changeFee.setTag(null);
        this.dialogBtnCancel.setTag(null);
        this.dialogBtnSure.setTag(null);
        this.etCartScan.setTag(null);
        this.labelPayFee.setTag(null);
        this.lyChangeFee.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.timerText = (TextView) bindings[17];
        this.timerText.setTag(null);
        // The included binding comes from slot 19 and is not a plain view. setContainedBinding
        // links it to this binding, and the methods below forward invalidation, pending checks and
        // the lifecycle owner to it.
        this.mboundView19 = (ContentDialogBgBinding) bindings[19];
        setContainedBinding(this.mboundView19);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.payFee.setTag(null);
        this.tipChangeFee.setTag(null);
        this.tipPayFee.setTag(null);
        // Tags the root with this binding so the binding can be found from the view later.
        setRootTag(root);
        // Ends construction with a full invalidation. The first pass therefore applies theme
        // colors, attaches the text watcher and sets every dialog-driven view, even before any
        // dialog is set.
        invalidateAll();
    }

    /**
     * Sets only bit 0x8000, yet every dialog mask in executeBindings (0xc001, 0xd000, 0xe000 and
     * so on) includes that bit. One full pass therefore refreshes all views plus the theme block
     * guarded by 0x8000 alone. It also replaces the starting value of -1 from the field
     * initializer.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Invalidates the included binding before the rebind request, so it is dirty when
        // executeBindingsOn runs at the end of that pass.
        mboundView19.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the same lock executeBindings uses to take them. Work still
        // pending only in the included binding also counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.dialog is accepted and returns true; any other id changes nothing and returns false.
     * A value for BR.dialog that is not a PaidDealDialog fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((PaidDealDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the dialog before marking bit 0x4000, so a pass started by the rebind request sees
     * the new object. 0x4000 is in every dialog mask but is not 0x8000, so swapping dialogs
     * rereads all fields and moves every registration without reapplying theme colors. The dialog
     * object itself is not observed, only its fields.
     */
    @Override
    public void setDialog(@Nullable PaidDealDialog dialog) {
        this.mDialog = dialog;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells listeners of this binding that its own dialog property changed.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included binding so both observe under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView19.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from a registered observable by the local field id given to
     * updateRegistration in executeBindings. Ids 0 to 13 map to dirty bits 1 << id, from 0x1 for
     * btnCancel to 0x2000 for showTicketActionLayout. An unknown id returns false, meaning nothing
     * was marked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogBtnCancel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogPayFeeShowNegative((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogPayPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogIsPay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDialogScanCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDialogChangePrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 7 :
                return onChangeDialogShowTicketLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeDialogBtnConfirm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDialogChangeFeeShowNegative((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeDialogShowCancelableView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeDialogDiscFee((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeDialogTimer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeDialogShowTicketActionLayout((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, fieldId BR._all, marks the bit, and ObservableField and its
     * primitive variants report set that way. Returning true tells the caller a rebind is needed.
     * Each handler below follows the same pattern with its own bit.
     */
    private boolean onChangeDialogBtnCancel(androidx.databinding.ObservableField<java.lang.String> DialogBtnCancel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the unit text of labelPayFee.
     */
    private boolean onChangeDialogPayFeeShowNegative(androidx.databinding.ObservableBoolean DialogPayFeeShowNegative, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the text of payFee.
     */
    private boolean onChangeDialogPayPrice(androidx.databinding.ObservableField<java.lang.String> DialogPayPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the text of tipPayFee and, with changePrice and discFee, its visibility.
     */
    private boolean onChangeDialogIsPay(androidx.databinding.ObservableBoolean DialogIsPay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the text of etCartScan.
     */
    private boolean onChangeDialogScanCode(androidx.databinding.ObservableField<java.lang.String> DialogScanCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives changeFee text and lyChangeFee visibility, and is part of the tipPayFee
     * visibility mask 0xc828.
     */
    private boolean onChangeDialogChangePrice(androidx.databinding.ObservableField<java.lang.String> DialogChangePrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the alpha passed to the included background binding.
     */
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the visibility of mboundView11.
     */
    private boolean onChangeDialogShowTicketLayout(androidx.databinding.ObservableBoolean DialogShowTicketLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the text of dialogBtnSure.
     */
    private boolean onChangeDialogBtnConfirm(androidx.databinding.ObservableField<java.lang.String> DialogBtnConfirm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the unit text of mboundView7.
     */
    private boolean onChangeDialogChangeFeeShowNegative(androidx.databinding.ObservableBoolean DialogChangeFeeShowNegative, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the visibility of mboundView1.
     */
    private boolean onChangeDialogShowCancelableView(androidx.databinding.ObservableBoolean DialogShowCancelableView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives mboundView10's text and visibility and feeds tipPayFee visibility.
     */
    private boolean onChangeDialogDiscFee(androidx.databinding.ObservableField<java.lang.String> DialogDiscFee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives mboundView16 visibility and timerText.
     */
    private boolean onChangeDialogTimer(androidx.databinding.ObservableField<java.lang.String> DialogTimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives the visibility of mboundView13.
     */
    private boolean onChangeDialogShowTicketActionLayout(androidx.databinding.ObservableBoolean DialogShowTicketActionLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one bind pass. Bits 0x1 to 0x8000 come from mDirtyFlags. Bits from 0x10000 up are added
     * only to the local copy and record which side of each condition was taken; 0x100000000 and
     * 0x800000000 steer the later tipPayFee steps. A block runs when its field bit, 0x4000 or
     * 0x8000 is set, and the writes at the end use the same masks, so a view is touched only when
     * its inputs may have changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once. A null dialog leaves every value at its default: null text, false booleans,
        // alpha 0f and null commands.
        PaidDealDialog dialog = mDialog;
        float dialogBgAlphaGet = 0f;
        String dialogDiscFeeGet = null;
        String dialogPayPriceGet = null;
        String dialogChangePriceGet = null;
        String dialogTimerGet = null;
        String dialogBtnCancelGet = null;
        String dialogBtnConfirmGet = null;
        String dialogScanCodeGet = null;
        String payFeeUnitText = null;
        String changeFeeUnitText = null;
        String payFeeTipText = null;
        String discFeeText = null;
        int lyChangeFeeVisibility = 0;
        int dialogBtnCancelVisibility = 0;
        int ticketLayoutVisibility = 0;
        int ticketActionLayoutVisibility = 0;
        int timerLayoutVisibility = 0;
        int cancelableViewVisibility = 0;
        int discFeeVisibility = 0;
        boolean dialogChangePriceNotEmpty = false;
        boolean dialogIsPayGet = false;
        boolean dialogBtnConfirmNull = false;
        boolean dialogDiscFeeEmpty = false;
        BindingCommand dialogSureOnClickCommand = null;
        BindingCommand dialogDismissOnClickCommand = null;
        BindingCommand dialogCloseOnClickCommand = null;
        ObservableBoolean dialogIsPay = null;
        ObservableField<String> dialogDiscFee = null;

        // 0xffff covers every bit that can be set from outside this method.
        if ((dirtyFlags & 0xffffL) != 0) {

            if ((dirtyFlags & 0xc001L) != 0) {
                ObservableField<String> dialogBtnCancel = null;
                if (dialog != null) {
                    // read dialog.btnCancel
                    dialogBtnCancel = dialog.btnCancel;
                }
                // updateRegistration ties local id 0 to this observable and drops any earlier one.
                // After setDialog the old dialog's field is no longer observed, and a null
                // argument clears the id.
                updateRegistration(0, dialogBtnCancel);

                if (dialogBtnCancel != null) {
                    // read dialog.btnCancel.get()
                    dialogBtnCancelGet = dialogBtnCancel.get();
                }

                // read TextUtils.isEmpty(dialog.btnCancel.get())
                boolean dialogBtnCancelEmpty = TextUtils.isEmpty(dialogBtnCancelGet);
                if ((dirtyFlags & 0xc001L) != 0) {
                    if (dialogBtnCancelEmpty) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }

                // read TextUtils.isEmpty(dialog.btnCancel.get()) ? View.GONE : View.VISIBLE
                dialogBtnCancelVisibility = dialogBtnCancelEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                ObservableBoolean dialogPayFeeShowNegative = null;
                if (dialog != null) {
                    // read dialog.payFeeShowNegative
                    dialogPayFeeShowNegative = dialog.payFeeShowNegative;
                }
                updateRegistration(1, dialogPayFeeShowNegative);

                boolean dialogPayFeeShowNegativeGet = false;
                if (dialogPayFeeShowNegative != null) {
                    // read dialog.payFeeShowNegative.get()
                    dialogPayFeeShowNegativeGet = dialogPayFeeShowNegative.get();
                }
                if ((dirtyFlags & 0xc002L) != 0) {
                    if (dialogPayFeeShowNegativeGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }

                // read dialog.payFeeShowNegative.get() ? @string/rmb_negate : @string/rmb
                payFeeUnitText = dialogPayFeeShowNegativeGet ? labelPayFee.getResources().getString(R.string.rmb_negate) : labelPayFee.getResources().getString(R.string.rmb);
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                ObservableField<String> dialogPayPrice = null;
                if (dialog != null) {
                    // read dialog.payPrice
                    dialogPayPrice = dialog.payPrice;
                }
                updateRegistration(2, dialogPayPrice);

                if (dialogPayPrice != null) {
                    // read dialog.payPrice.get()
                    dialogPayPriceGet = dialogPayPrice.get();
                }
            }
            // The three commands are plain fields, not observables. They are reread only when the
            // dialog is set or on a full invalidation, so replacing a command on the same dialog
            // does not reach the views.
            if ((dirtyFlags & 0xc000L) != 0) {

                if (dialog != null) {
                    // read dialog.dismissOnClickCommand
                    dialogDismissOnClickCommand = dialog.dismissOnClickCommand;
                    // read dialog.sureOnClickCommand
                    dialogSureOnClickCommand = dialog.sureOnClickCommand;
                    // read dialog.closeOnClickCommand
                    dialogCloseOnClickCommand = dialog.closeOnClickCommand;
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                if (dialog != null) {
                    // read dialog.isPay
                    dialogIsPay = dialog.isPay;
                }
                updateRegistration(3, dialogIsPay);

                if (dialogIsPay != null) {
                    // read dialog.isPay.get()
                    dialogIsPayGet = dialogIsPay.get();
                }
                if ((dirtyFlags & 0xc008L) != 0) {
                    if (dialogIsPayGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // read dialog.isPay.get() ? @string/pay_fee : @string/refund_price
                payFeeTipText = tipPayFee.getResources().getString(dialogIsPayGet ? R.string.pay_fee : R.string.refund_price);
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                ObservableField<String> dialogScanCode = null;
                if (dialog != null) {
                    // read dialog.scanCode
                    dialogScanCode = dialog.scanCode;
                }
                updateRegistration(4, dialogScanCode);

                if (dialogScanCode != null) {
                    // read dialog.scanCode.get()
                    dialogScanCodeGet = dialogScanCode.get();
                }
            }
            // Runs for a change to changePrice, isPay or discFee (0x20, 0x8, 0x800 plus 0xc000),
            // because all three feed tipPayFee visibility.
            if ((dirtyFlags & 0xc828L) != 0) {
                ObservableField<String> dialogChangePrice = null;
                if (dialog != null) {
                    // read dialog.changePrice
                    dialogChangePrice = dialog.changePrice;
                }
                updateRegistration(5, dialogChangePrice);

                if (dialogChangePrice != null) {
                    // read dialog.changePrice.get()
                    dialogChangePriceGet = dialogChangePrice.get();
                }

                // read TextUtils.isEmpty(dialog.changePrice.get())
                boolean dialogChangePriceEmpty = TextUtils.isEmpty(dialogChangePriceGet);
                if ((dirtyFlags & 0xc020L) != 0) {
                    if (dialogChangePriceEmpty) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                // read !TextUtils.isEmpty(dialog.changePrice.get())
                dialogChangePriceNotEmpty = !dialogChangePriceEmpty;
                // 0x100000000 records an empty changePrice and gates the isPay reread further
                // down.
                if ((dirtyFlags & 0xc828L) != 0) {
                    if (dialogChangePriceNotEmpty) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }

                // read TextUtils.isEmpty(dialog.changePrice.get()) ? View.GONE : View.VISIBLE
                if ((dirtyFlags & 0xc020L) != 0 && dialogChangePriceEmpty) {
                    // GONE only when changePrice itself is dirty and empty. When the block runs
                    // just for isPay or discFee, the VISIBLE fallback is computed but not applied,
                    // because lyChangeFee is written only under 0xc020.
                    lyChangeFeeVisibility = View.GONE;
                }
                else {
                    lyChangeFeeVisibility = View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                ObservableFloat dialogBgAlpha = null;
                if (dialog != null) {
                    // read dialog.bgAlpha
                    dialogBgAlpha = dialog.bgAlpha;
                }
                // A null dialog or field leaves alpha at 0f, which is still passed to the included
                // binding.
                updateRegistration(6, dialogBgAlpha);

                if (dialogBgAlpha != null) {
                    // read dialog.bgAlpha.get()
                    dialogBgAlphaGet = dialogBgAlpha.get();
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                ObservableBoolean dialogShowTicketLayout = null;
                if (dialog != null) {
                    // read dialog.showTicketLayout
                    dialogShowTicketLayout = dialog.showTicketLayout;
                }
                updateRegistration(7, dialogShowTicketLayout);

                boolean dialogShowTicketLayoutGet = false;
                if (dialogShowTicketLayout != null) {
                    // read dialog.showTicketLayout.get()
                    dialogShowTicketLayoutGet = dialogShowTicketLayout.get();
                }
                if ((dirtyFlags & 0xc080L) != 0) {
                    if (dialogShowTicketLayoutGet) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }

                // read dialog.showTicketLayout.get() ? View.VISIBLE : View.GONE
                ticketLayoutVisibility = dialogShowTicketLayoutGet ? View.VISIBLE : View.GONE;
            }
            // Only whether the label is null is recorded here; the default text is chosen after
            // this block.
            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableField<String> dialogBtnConfirm = null;
                if (dialog != null) {
                    // read dialog.btnConfirm
                    dialogBtnConfirm = dialog.btnConfirm;
                }
                updateRegistration(8, dialogBtnConfirm);

                if (dialogBtnConfirm != null) {
                    // read dialog.btnConfirm.get()
                    dialogBtnConfirmGet = dialogBtnConfirm.get();
                }

                // read dialog.btnConfirm.get() == null
                dialogBtnConfirmNull = (dialogBtnConfirmGet) == (null);
                if ((dirtyFlags & 0xc100L) != 0) {
                    if (dialogBtnConfirmNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                ObservableBoolean dialogChangeFeeShowNegative = null;
                if (dialog != null) {
                    // read dialog.changeFeeShowNegative
                    dialogChangeFeeShowNegative = dialog.changeFeeShowNegative;
                }
                updateRegistration(9, dialogChangeFeeShowNegative);

                boolean dialogChangeFeeShowNegativeGet = false;
                if (dialogChangeFeeShowNegative != null) {
                    // read dialog.changeFeeShowNegative.get()
                    dialogChangeFeeShowNegativeGet = dialogChangeFeeShowNegative.get();
                }
                if ((dirtyFlags & 0xc200L) != 0) {
                    if (dialogChangeFeeShowNegativeGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                // read dialog.changeFeeShowNegative.get() ? @string/rmb_negate : @string/rmb
                changeFeeUnitText = dialogChangeFeeShowNegativeGet ? mboundView7.getResources().getString(R.string.rmb_negate) : mboundView7.getResources().getString(R.string.rmb);
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                ObservableBoolean dialogShowCancelableView = null;
                if (dialog != null) {
                    // read dialog.showCancelableView
                    dialogShowCancelableView = dialog.showCancelableView;
                }
                updateRegistration(10, dialogShowCancelableView);

                boolean dialogShowCancelableViewGet = false;
                if (dialogShowCancelableView != null) {
                    // read dialog.showCancelableView.get()
                    dialogShowCancelableViewGet = dialogShowCancelableView.get();
                }
                if ((dirtyFlags & 0xc400L) != 0) {
                    if (dialogShowCancelableViewGet) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }

                // read dialog.showCancelableView.get() ? View.VISIBLE : View.GONE
                cancelableViewVisibility = dialogShowCancelableViewGet ? View.VISIBLE : View.GONE;
            }
            // The observable is kept in the outer variable so the tipPayFee steps can reuse it. A
            // null discFee makes discFeeText end in the text "null", but that case also counts as
            // empty, so mboundView10 is INVISIBLE.
            if ((dirtyFlags & 0xc800L) != 0) {

                if (dialog != null) {
                    // read dialog.discFee
                    dialogDiscFee = dialog.discFee;
                }
                updateRegistration(11, dialogDiscFee);

                if (dialogDiscFee != null) {
                    // read dialog.discFee.get()
                    dialogDiscFeeGet = dialogDiscFee.get();
                }

                // read TextUtils.isEmpty(dialog.discFee.get())
                dialogDiscFeeEmpty = TextUtils.isEmpty(dialogDiscFeeGet);
                // read (@string/tip_disc_fee_colon_cn) + (dialog.discFee.get())
                discFeeText = mboundView10.getResources().getString(R.string.tip_disc_fee_colon_cn) + dialogDiscFeeGet;
                if ((dirtyFlags & 0xc800L) != 0) {
                    if (dialogDiscFeeEmpty) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                // read TextUtils.isEmpty(dialog.discFee.get()) ? View.INVISIBLE : View.VISIBLE
                discFeeVisibility = dialogDiscFeeEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            // 0xd000 is 0x1000 for timer plus 0xc000.
            if ((dirtyFlags & 0xd000L) != 0) {
                ObservableField<String> dialogTimer = null;
                if (dialog != null) {
                    // read dialog.timer
                    dialogTimer = dialog.timer;
                }
                updateRegistration(12, dialogTimer);

                if (dialogTimer != null) {
                    // read dialog.timer.get()
                    dialogTimerGet = dialogTimer.get();
                }

                // read TextUtils.isEmpty(dialog.timer.get())
                boolean dialogTimerEmpty = TextUtils.isEmpty(dialogTimerGet);
                if ((dirtyFlags & 0xd000L) != 0) {
                    if (dialogTimerEmpty) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // read TextUtils.isEmpty(dialog.timer.get()) ? View.GONE : View.VISIBLE
                timerLayoutVisibility = dialogTimerEmpty ? View.GONE : View.VISIBLE;
            }
            // 0xe000 is 0x2000 for showTicketActionLayout plus 0xc000.
            if ((dirtyFlags & 0xe000L) != 0) {
                ObservableBoolean dialogShowTicketActionLayout = null;
                if (dialog != null) {
                    // read dialog.showTicketActionLayout
                    dialogShowTicketActionLayout = dialog.showTicketActionLayout;
                }
                updateRegistration(13, dialogShowTicketActionLayout);

                boolean dialogShowTicketActionLayoutGet = false;
                if (dialogShowTicketActionLayout != null) {
                    // read dialog.showTicketActionLayout.get()
                    dialogShowTicketActionLayoutGet = dialogShowTicketActionLayout.get();
                }
                if ((dirtyFlags & 0xe000L) != 0) {
                    if (dialogShowTicketActionLayoutGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }

                // read dialog.showTicketActionLayout.get() ? View.VISIBLE : View.GONE
                ticketActionLayoutVisibility = dialogShowTicketActionLayoutGet ? View.VISIBLE : View.GONE;
            }
        }
        int positiveBtnTxtColor = 0;
        int textColor = 0;
        // Theme values are read only on a full invalidation, so a later theme change shows only
        // after invalidateAll.
        if ((dirtyFlags & 0x8000L) != 0) {
            // read ThemeMode.getText()
            textColor = ThemeMode.getText();
            // read ThemeMode.positiveBtnTxtColor()
            positiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
        }
        // The confirm resource replaces the label only when btnConfirm holds null; an empty string
        // is kept and leaves the button blank. Outside this mask the value is set to null, and it
        // is not written either.
        if ((dirtyFlags & 0xc100L) != 0) {
            // read dialog.btnConfirm.get() == null ? @string/confirm : dialog.btnConfirm.get()
            if (dialogBtnConfirmNull) {
                dialogBtnConfirmGet = dialogBtnSure.getResources().getString(R.string.confirm);
            }
        }
        else {
            dialogBtnConfirmGet = null;
        }
        boolean dialogIsPayNot = false;
        // Entered only when the 0xc828 block found changePrice empty. It rereads isPay under
        // registration id 3, so the result is right even when only changePrice or discFee changed
        // and the 0xc008 block did not run.
        if ((dirtyFlags & 0x100000000L) != 0) {

            if (dialog != null) {
                // read dialog.isPay
                dialogIsPay = dialog.isPay;
            }
            updateRegistration(3, dialogIsPay);

            if (dialogIsPay != null) {
                // read dialog.isPay.get()
                dialogIsPayGet = dialogIsPay.get();
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                if (dialogIsPayGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

            // read !dialog.isPay.get()
            dialogIsPayNot = !dialogIsPayGet;
            // 0x800000000 records changePrice empty and isPay false, the only case in which
            // discFee affects tipPayFee.
            if ((dirtyFlags & 0x100000000L) != 0) {
                if (dialogIsPayNot) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
        }
        // Rereads discFee under id 11 for the same reason: the 0xc800 block may not have run in
        // this pass.
        if ((dirtyFlags & 0x800000000L) != 0) {

            if (dialog != null) {
                // read dialog.discFee
                dialogDiscFee = dialog.discFee;
            }
            updateRegistration(11, dialogDiscFee);

            // read TextUtils.isEmpty(dialog.discFee.get())
            dialogDiscFeeEmpty = TextUtils.isEmpty(dialogDiscFee != null ? dialogDiscFee.get() : dialogDiscFeeGet);
            if ((dirtyFlags & 0xc800L) != 0) {
                if (dialogDiscFeeEmpty) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        // (TextUtils.isEmpty(dialog.changePrice.get()) && !dialog.isPay.get()) && TextUtils.isEmpty(dialog.discFee.get())
        if ((dirtyFlags & 0x100000000L) == 0 || !dialogIsPayNot) {
            dialogDiscFeeEmpty = false;
        }
        int tipPayFeeVisibility = 0;
        if ((dirtyFlags & 0xc828L) != 0) {
            // !TextUtils.isEmpty(dialog.changePrice.get()) || (!dialog.isPay.get() && TextUtils.isEmpty(dialog.discFee.get()))
            if (dialogChangePriceNotEmpty) {
                // A non-empty changePrice makes the condition true outright. With changePrice "",
                // isPay false and discFee "", the result is VISIBLE; with changePrice "" and isPay
                // true, GONE; with changePrice "2.50", VISIBLE whatever isPay and discFee hold.
                dialogDiscFeeEmpty = true;
            }
            if ((dirtyFlags & 0xc828L) != 0) {
                if (dialogDiscFeeEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            tipPayFeeVisibility = dialogDiscFeeEmpty ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0xc020L) != 0) {
            // Text and visibility of the change row both follow changePrice alone.
            TextViewBindingAdapter.setText(this.changeFee, dialogChangePriceGet);
            this.lyChangeFee.setVisibility(lyChangeFeeVisibility);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            TextViewBindingAdapter.setText(this.dialogBtnCancel, dialogBtnCancelGet);
            this.dialogBtnCancel.setVisibility(dialogBtnCancelVisibility);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            this.dialogBtnCancel.setTextColor(textColor);
            ViewAdapter.setRoundByteRes(this.dialogBtnCancel, false, true);
            this.dialogBtnSure.setTextColor(positiveBtnTxtColor);
            ViewAdapter.setRoundByteRes(this.dialogBtnSure, false, false);
            // Attaches etCartScanTextAttrChanged as the text-change listener on a full
            // invalidation only. From then on every edit of the field flows into dialog.scanCode
            // whenever a dialog is set.
            TextViewBindingAdapter.setTextWatcher(this.etCartScan, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCartScanTextAttrChanged);
            this.labelPayFee.setTextColor(ThemeMode.getText());
            TextViewBindingAdapter.setText(this.mboundView12, Html.fromHtml(this.mboundView12.getResources().getString(R.string.deal_reprint_gift_ticket)));
            // The background and the text colors below are fixed at the time of the full pass;
            // setDialog does not reapply them.
            ViewBindingAdapter.setBackground(this.mboundView2, ThemeMode.getPageRoundBG());
            this.payFee.setTextColor(ThemeMode.getText());
            this.tipChangeFee.setTextColor(ThemeMode.getText());
            this.tipPayFee.setTextColor(ThemeMode.getText());
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // With a null dialog these views receive null commands.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnCancel, dialogCloseOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dialogBtnSure, dialogSureOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, dialogDismissOnClickCommand, false);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            TextViewBindingAdapter.setText(this.dialogBtnSure, dialogBtnConfirmGet);
        }
        if ((0xc010L & dirtyFlags) != 0) {
            // This write follows every scanCode change, including those made by the text watcher.
            // TextViewBindingAdapter.setText returns early when the text is unchanged, which keeps
            // edit and write-back from looping.
            TextViewBindingAdapter.setText(this.etCartScan, dialogScanCodeGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            TextViewBindingAdapter.setText(this.labelPayFee, payFeeUnitText);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            // The alpha is set before executeBindingsOn at the end rebinds the included layout.
            this.mboundView19.setBgAlpha(dialogBgAlphaGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            this.mboundView1.setVisibility(cancelableViewVisibility);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, discFeeText);
            this.mboundView10.setVisibility(discFeeVisibility);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            this.mboundView11.setVisibility(ticketLayoutVisibility);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            this.mboundView13.setVisibility(ticketActionLayoutVisibility);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            this.mboundView16.setVisibility(timerLayoutVisibility);
            TextViewBindingAdapter.setText(this.timerText, dialogTimerGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, changeFeeUnitText);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            TextViewBindingAdapter.setText(this.payFee, dialogPayPriceGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            TextViewBindingAdapter.setText(this.tipPayFee, payFeeTipText);
        }
        if ((dirtyFlags & 0xc828L) != 0) {
            // tipPayFee visibility is applied whenever changePrice, isPay or discFee changed. Its
            // text, written above, depends on isPay alone.
            this.tipPayFee.setVisibility(tipPayFeeVisibility);
        }
        // Rebinds the included layout last, so it uses the alpha set earlier in this pass.
        executeBindingsOn(mboundView19);
    }

}
