/*
 * Keeps the views of a pay dialog layout in step with the observable fields of a PayBaseDialog,
 * and writes typed text from the fee and pay-code fields back into that dialog. Each of the
 * nineteen observables owns one bit in the mDirtyFlags word. A change sets its bit, and
 * requestRebind schedules executeBindings, which snapshots and clears the word, rereads only the
 * affected fields and pushes them into the views. Bit 19 is raised by setDialog and bit 20 by
 * invalidateAll, and each per-field mask contains both, so either one forces a full reread. Theme
 * colours, backgrounds and text watchers are applied only on a bit-20 pass, and the two included
 * layouts are executed at the end of every pass.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.dialog.pay.PayBaseDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;

/**
 * Works through the view fields and mDialog inherited from DialogPayBaseBinding. It adds the views
 * only this layout has, the dirty-flag bookkeeping and the two inverse text listeners.
 */
public class DialogPayBaseBindingLandImpl extends DialogPayBaseBinding  {

    /**
     * Shared by every instance; filled once in the static block and handed to mapBindings by the
     * public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view ids to binding slots for views that carry an id but no binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 26 matches the length of the bindings array that mapBindings fills, slots 0
        // to 25.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Slot 0, the root RelativeLayout, hosts both includes. The content_dialog_bg binding
        // lands in slot 21 and the toast_my binding in slot 22, matching the casts in the private
        // constructor.
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg", "toast_my"},
            new int[] {21, 22},
            new int[] {R.layout.content_dialog_bg,
                R.layout.toast_my});
        // These three containers get no expressions. The map only lets mapBindings place them at
        // slots 23, 24 and 25, which the private constructor passes to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyContainer1, 23);
        sViewsWithIds.put(R.id.lyContainer2, 24);
        sViewsWithIds.put(R.id.lyContainerAfterCode, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    /**
     * Binding of the included content_dialog_bg layout from slot 21. Its root receives the
     * background touch command, and its bgAlpha follows dialog.bgAlpha.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    /**
     * Binding of the included toast_my layout from slot 22. It shows dialog.tipMsg with the icon
     * in dialog.tipMsgIco, and on a full pass it is told to draw no background.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView02;
    /**
     * Text view from slot 10; only its text colour is bound, taken from ThemeMode.getText() on a
     * full pass.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * View from slot 12 whose background is the focused edit frame when dialog.focusPosition is 1.
     */
    @NonNull
    private final android.view.View mboundView12;
    /**
     * Image from slot 14 that runs dialog.scanClickCommand, the same command as btnFaceSign, and
     * is shown only while dialog.showCodeScanIco is true.
     */
    @NonNull
    private final ImageView mboundView14;
    /**
     * Container from slot 2, painted with ThemeMode.getDialogTitleBG() on a full pass.
     */
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Shows dialog.title.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Shows dialog.secTitle.
     */
    @NonNull
    private final TextView mboundView4;
    /**
     * Container from slot 5, painted with ThemeMode.getDialogContentBG() on a full pass.
     */
    @NonNull
    private final LinearLayout mboundView5;
    /**
     * Shows dialog.remarkMsg.
     */
    @NonNull
    private final TextView mboundView6;
    /**
     * View from slot 8 whose background is the focused edit frame when dialog.focusPosition is 0.
     */
    @NonNull
    private final android.view.View mboundView8;

    // Inverse Binding Event Handlers
    private InverseBindingListener feeEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in feeEdit once setTextWatcher has attached it on a full pass.
        // Setting feeInputValue raises flag 7, so the next pass writes the same text back into
        // feeEdit. TextViewBindingAdapter.setText returns early when the contents are unchanged,
        // so the round trip does not loop.
        @Override
        public void onChange() {
            // writes the text of feeEdit back into dialog.feeInputValue
            String feeEditText = TextViewBindingAdapter.getTextString(feeEdit);
            // mDialog is read when the event fires, so the listener follows whichever dialog
            // setDialog installed last. With no dialog, or a null feeInputValue, the typed text is
            // simply dropped.
            PayBaseDialog dialog = mDialog;
            if (dialog != null) {
                ObservableField<String> dialogFeeInputValue = dialog.feeInputValue;
                if (dialogFeeInputValue != null) {
                    dialogFeeInputValue.set(feeEditText);
                }
            }
        }
    };
    /**
     * Same round trip for payCode. Setting payCodeInputValue raises flag 12, which the 0x181000
     * mask turns into a setText on payCode.
     */
    private InverseBindingListener payCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of payCode back into dialog.payCodeInputValue
            String payCodeText = TextViewBindingAdapter.getTextString(payCode);
            // Read at event time as well; a null dialog or a null payCodeInputValue drops the
            // text.
            PayBaseDialog dialog = mDialog;
            if (dialog != null) {
                ObservableField<String> dialogPayCodeInputValue = dialog.payCodeInputValue;
                if (dialogPayCodeInputValue != null) {
                    dialogPayCodeInputValue.set(payCodeText);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and collects tagged views, the three id-mapped
     * containers and the two included bindings into a 26-slot array. It then hands that array to
     * the private constructor.
     */
    public DialogPayBaseBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The static tables are passed by reference, and the same instances serve every binding of
        // this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Slot positions are fixed by sIncludes, sViewsWithIds and the layout's binding tags. Each
     * cast below relies on that layout, and a mismatch fails with ClassCastException during
     * construction.
     */
    private DialogPayBaseBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 is the count of observables this binding listens to, local ids 0 to 18 as
        // dispatched by onFieldChange. The three null arguments leave three inherited view fields
        // unset for this binding.
        super(bindingComponent, root, 19
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[9]
            , null
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , null
            , null
            , (com.zaldarel.szpos.widget.NumKeyPadEnterView) bindings[17]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[13]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[20]
            );
        // Clearing these tags removes the markers that mapBindings used to find each view.
        this.btnBankCardPay.setTag(null);
        this.btnFaceSign.setTag(null);
        this.discountAmount.setTag(null);
        this.feeEdit.setTag(null);
        this.labelDiscountAmount.setTag(null);
        this.lyCode.setTag(null);
        this.lyContent.setTag(null);
        this.lyFee.setTag(null);
        // Slot 0 is the root RelativeLayout, the parent named in sIncludes.
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.numKeypad.setTag(null);
        this.payCode.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        // setContainedBinding registers the include as a child of this binding. Its expressions
        // still run only when executeBindings calls executeBindingsOn for it.
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[21];
        setContainedBinding(this.mboundView0);
        this.mboundView02 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[22];
        setContainedBinding(this.mboundView02);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        // setRootTag stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // This comes last because invalidateAll touches mboundView0 and mboundView02, which must
        // already be assigned. It also schedules the first full pass.
        invalidateAll();
    }

    /**
     * Sets exactly bit 20 and overwrites the all-ones value that mDirtyFlags held after field
     * initialisation. Each per-field mask contains bit 20, and the theme block tests it alone, so
     * the next pass rereads every observable, reapplies the theme and reattaches both text
     * watchers. Example: 0x100000 & 0x180001 is 0x100000, which is nonzero, so secTitle is reread.
     */
    @Override
    public void invalidateAll() {
        // The write is locked to pair with the snapshot-and-clear in executeBindings, so a
        // concurrent pass cannot lose the bit.
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // Includes are invalidated too, so the executeBindingsOn calls at the end of the next pass
        // refresh them fully.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding or either include has dirty bits. Only the own-flag
     * check holds the lock; the include checks do not.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings keep their own flags, so an idle parent can still report true.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.dialog is accepted. Any other id returns false and leaves every field untouched,
     * telling the caller the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            // A non-null object that is not a PayBaseDialog fails here with ClassCastException.
            setDialog((com.zaldarel.szpos.dialog.pay.PayBaseDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new dialog and raises bit 19, which each per-field mask includes, then schedules
     * a pass. That pass calls updateRegistration for all nineteen observables, moving listeners
     * from the old dialog's fields to the new ones. With a null dialog every local keeps its
     * default. For example, lyContent becomes VISIBLE, numKeypad becomes GONE, and btnFaceSign
     * shows the vip_face_sign string.
     */
    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.pay.PayBaseDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // Lets observers of this binding itself hear that its dialog property changed.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * Passes the same owner to both includes, so their observations share this binding's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when a registered observable reports a change. localFieldId is the
     * id passed to updateRegistration in executeBindings, and id n sets bit 1 << n. Returning true
     * asks the base class to schedule a rebind, and ids outside 0 to 18 return false. Example: a
     * change on showNumPad arrives as id 15 and sets 0x8000.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogSecTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogHideContent((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogRemarkMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogShowBankCardBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 6 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeDialogFeeInputValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDialogShowCodeEdit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 11 :
                return onChangeDialogShowFeeEdit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeDialogPayCodeInputValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeDialogHintCodeEdit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeDialogShowFaceBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeDialogShowNumPad((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeDialogFocusPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeDialogBtnFaceSignTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeDialogShowCodeScanIco((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts, which is the id an observable uses when its whole value was replaced by
     * set; other field ids are ignored. Bit 0x1 is picked up by the 0x180001 mask, which rereads
     * secTitle into mboundView4.
     */
    private boolean onChangeDialogSecTitle(androidx.databinding.ObservableField<java.lang.String> Dialog_secTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the 0x180002 mask, which toggles lyContent between VISIBLE and INVISIBLE.
     */
    private boolean onChangeDialogHideContent(androidx.databinding.ObservableBoolean Dialog_hideContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the 0x180004 mask, which rewrites mboundView6.
     */
    private boolean onChangeDialogRemarkMsg(androidx.databinding.ObservableField<java.lang.String> Dialog_remarkMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the 0x180008 mask, which sets the visibility of btnBankCardPay.
     */
    private boolean onChangeDialogShowBankCardBtn(androidx.databinding.ObservableBoolean Dialog_showBankCardBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the 0x180010 mask, which rewrites mboundView3.
     */
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.String> Dialog_title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds the 0x180020 mask, which forwards the alpha to the content_dialog_bg include.
     */
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat Dialog_bgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds the 0x180040 mask, which shows or hides progressBar.
     */
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean Dialog_loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 also fires after the feeEdit inverse listener writes typed text, so the 0x180080
     * block runs for the user's own input.
     */
    private boolean onChangeDialogFeeInputValue(androidx.databinding.ObservableField<java.lang.String> Dialog_feeInputValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds the 0x180100 mask, which passes the message to the toast_my include.
     */
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> Dialog_tipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 feeds the 0x180200 mask, which sets the visibility of lyCode.
     */
    private boolean onChangeDialogShowCodeEdit(androidx.databinding.ObservableBoolean Dialog_showCodeEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 feeds the 0x180400 mask, which passes the icon to the toast_my include.
     */
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> Dialog_tipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 feeds the 0x180800 mask, which sets the visibility of lyFee.
     */
    private boolean onChangeDialogShowFeeEdit(androidx.databinding.ObservableBoolean Dialog_showFeeEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 also fires after the payCode inverse listener writes typed text.
     */
    private boolean onChangeDialogPayCodeInputValue(androidx.databinding.ObservableField<java.lang.String> Dialog_payCodeInputValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 feeds the 0x182000 mask, which sets the payCode hint.
     */
    private boolean onChangeDialogHintCodeEdit(androidx.databinding.ObservableField<java.lang.String> Dialog_hintCodeEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 feeds the 0x184000 mask, which sets the visibility of btnFaceSign.
     */
    private boolean onChangeDialogShowFaceBtn(androidx.databinding.ObservableBoolean Dialog_showFaceBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 feeds the 0x188000 mask, which sets the visibility of numKeypad.
     */
    private boolean onChangeDialogShowNumPad(androidx.databinding.ObservableBoolean Dialog_showNumPad, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 feeds the 0x190000 mask, which recomputes both focus backgrounds together.
     */
    private boolean onChangeDialogFocusPosition(androidx.databinding.ObservableInt Dialog_focusPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 feeds the 0x1a0000 mask, which resolves the face-sign button text, including its
     * fallback.
     */
    private boolean onChangeDialogBtnFaceSignTxt(androidx.databinding.ObservableField<java.lang.String> Dialog_btnFaceSignTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 feeds the 0x1c0000 mask, which sets the visibility of the scan icon
     * mboundView14.
     */
    private boolean onChangeDialogShowCodeScanIco(androidx.databinding.ObservableBoolean Dialog_showCodeScanIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First each block whose mask meets the snapshot re-registers and reads
     * its observable into a local. Then each view whose mask meets the snapshot receives its
     * local. A block skipped in the first phase is also skipped in the second, so its default
     * local never reaches a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The word is copied and zeroed under the lock. A change that arrives while this pass runs
        // sets a fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the dialog or an observable is null: null
        // text, false, 0 and 0.0f. The visibility ints are recomputed from the false booleans
        // before they are used.
        java.lang.String dialogSecTitle = null;
        ObservableField<String> dialogSecTitleObservable = null;
        boolean dialogHideContent = false;
        ObservableBoolean dialogHideContentObservable = null;
        int dialogHideContentViewINVISIBLEViewVISIBLE = 0;
        java.lang.String dialogRemarkMsg = null;
        ObservableField<String> dialogRemarkMsgObservable = null;
        boolean dialogShowBankCardBtn = false;
        ObservableBoolean dialogShowBankCardBtnObservable = null;
        int dialogShowBankCardBtnViewGONEViewVISIBLE = 0;
        // The dialog is read once, so the whole pass uses one dialog even if setDialog runs
        // meanwhile.
        com.zaldarel.szpos.dialog.pay.PayBaseDialog dialog = mDialog;
        java.lang.String dialogTitle = null;
        ObservableField<String> dialogTitleObservable = null;
        BindingCommand dialogBankCardPayClickCommand = null;
        BindingCommand dialogBgOnClickCommand = null;
        BindingCommand dialogScanClickCommand = null;
        float dialogBgAlpha = 0.0f;
        ObservableFloat dialogBgAlphaObservable = null;
        boolean dialogLoading = false;
        ObservableBoolean dialogLoadingObservable = null;
        int dialogLoadingViewGONEViewVISIBLE = 0;
        java.lang.String dialogFeeInputValue = null;
        ObservableField<String> dialogFeeInputValueObservable = null;
        java.lang.String dialogTipMsg = null;
        ObservableField<String> dialogTipMsgObservable = null;
        boolean dialogShowCodeEdit = false;
        ObservableBoolean dialogShowCodeEditObservable = null;
        int dialogShowCodeEditViewGONEViewVISIBLE = 0;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon dialogTipMsgIco = null;
        ObservableField<APPConstance.NoticeIcon> dialogTipMsgIcoObservable = null;
        boolean dialogShowFeeEdit = false;
        ObservableBoolean dialogShowFeeEditObservable = null;
        int dialogShowFeeEditViewGONEViewVISIBLE = 0;
        java.lang.String dialogPayCodeInputValue = null;
        ObservableField<String> dialogPayCodeInputValueObservable = null;
        java.lang.String dialogHintCodeEdit = null;
        ObservableField<String> dialogHintCodeEditObservable = null;
        boolean dialogShowFaceBtn = false;
        ObservableBoolean dialogShowFaceBtnObservable = null;
        int dialogShowFaceBtnViewGONEViewVISIBLE = 0;
        boolean dialogShowNumPad = false;
        ObservableBoolean dialogShowNumPadObservable = null;
        int dialogShowNumPadViewGONEViewVISIBLE = 0;
        int dialogFocusPosition = 0;
        ObservableInt dialogFocusPositionObservable = null;
        boolean dialogFocusPosition0 = false;
        Drawable themeModeGetEditBGFocusDialogFocusPosition0 = null;
        Drawable themeModeGetEditBGFocusDialogFocusPosition1 = null;
        java.lang.String dialogBtnFaceSignTxt = null;
        ObservableField<String> dialogBtnFaceSignTxtObservable = null;
        boolean dialogBtnFaceSignTxtJavaLangObjectNull = false;
        boolean dialogShowCodeScanIco = false;
        ObservableBoolean dialogShowCodeScanIcoObservable = null;
        int dialogShowCodeScanIcoViewVISIBLEViewGONE = 0;
        GradientDrawable themeModeGetDialogContentBG = null;
        Drawable themeModeGetDialogTitleBG = null;
        Drawable themeModeBtnGreen = null;
        int themeModeGetText = 0;
        int themeModeGetTextHint = 0;
        boolean themeModeDarkMode = false;
        int labelDiscountAmountTextColor = 0;
        int discountAmountTextColor = 0;
        int positiveBtnTxtColor = 0;

        // ThemeMode values are not observed. They are read only on a bit-20 pass, so a theme
        // switch shows only after invalidateAll.
        if ((dirtyFlags & 0x100000L) != 0) {

                // read ThemeMode.getDialogContentBG()
                themeModeGetDialogContentBG = ThemeMode.getDialogContentBG();
                // read ThemeMode.getTextHint()
                themeModeGetTextHint = ThemeMode.getTextHint();
                // read ThemeMode.darkMode()
                themeModeDarkMode = ThemeMode.darkMode();
                // read ThemeMode.getDialogTitleBG()
                themeModeGetDialogTitleBG = ThemeMode.getDialogTitleBG();
                // read ThemeMode.getText()
                themeModeGetText = ThemeMode.getText();
                // read ThemeMode.positiveBtnTxtColor()
                positiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
                // read ThemeMode.btnGreen()
                themeModeBtnGreen = ThemeMode.btnGreen();
            if((dirtyFlags & 0x100000L) != 0) {
                if(themeModeDarkMode) {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                }
            }

                // read ThemeMode.darkMode() ? @color/gray_66 : @color/black_111820
                labelDiscountAmountTextColor = ((themeModeDarkMode) ? (getColorFromResource(labelDiscountAmount, R.color.gray_66)) : (getColorFromResource(labelDiscountAmount, R.color.black_111820)));
                // This gives the same colour choice as the label above, resolved as a resource id
                // first. Dark mode picks gray_66 for both views, and light mode picks
                // black_111820.
                discountAmountTextColor = getColorFromResource(discountAmount, ((themeModeDarkMode) ? (R.color.gray_66) : (R.color.black_111820)));
        }
        // The mask 0x180001 is bit 20, bit 19 and bit 0, so it runs on a full pass, on a new
        // dialog, or on a secTitle change alone.
        if ((dirtyFlags & 0x180001L) != 0) {

                if (dialog != null) {
                    // read dialog.secTitle
                    dialogSecTitleObservable = dialog.secTitle;
                }
                // Registration comes before the read, so later set calls on this observable return
                // through onFieldChange as id 0. A null observable drops any earlier registration
                // for id 0.
                updateRegistration(0, dialogSecTitleObservable);

                if (dialogSecTitleObservable != null) {
                    // read dialog.secTitle.get()
                    dialogSecTitle = dialogSecTitleObservable.get();
                }
        }
        if ((dirtyFlags & 0x180002L) != 0) {

                if (dialog != null) {
                    // read dialog.hideContent
                    dialogHideContentObservable = dialog.hideContent;
                }
                updateRegistration(1, dialogHideContentObservable);

                if (dialogHideContentObservable != null) {
                    // read dialog.hideContent.get()
                    dialogHideContent = dialogHideContentObservable.get();
                }
            if((dirtyFlags & 0x180002L) != 0) {
                if(dialogHideContent) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }

                // read dialog.hideContent ? View.INVISIBLE : View.VISIBLE
                dialogHideContentViewINVISIBLEViewVISIBLE = ((dialogHideContent) ? (4) : (0));
        }
        if ((dirtyFlags & 0x180004L) != 0) {

                if (dialog != null) {
                    // read dialog.remarkMsg
                    dialogRemarkMsgObservable = dialog.remarkMsg;
                }
                updateRegistration(2, dialogRemarkMsgObservable);

                if (dialogRemarkMsgObservable != null) {
                    // read dialog.remarkMsg.get()
                    dialogRemarkMsg = dialogRemarkMsgObservable.get();
                }
        }
        if ((dirtyFlags & 0x180008L) != 0) {

                if (dialog != null) {
                    // read dialog.showBankCardBtn
                    dialogShowBankCardBtnObservable = dialog.showBankCardBtn;
                }
                updateRegistration(3, dialogShowBankCardBtnObservable);

                if (dialogShowBankCardBtnObservable != null) {
                    // read dialog.showBankCardBtn.get()
                    dialogShowBankCardBtn = dialogShowBankCardBtnObservable.get();
                }
            if((dirtyFlags & 0x180008L) != 0) {
                if(dialogShowBankCardBtn) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }

                // read dialog.showBankCardBtn ? View.VISIBLE : View.GONE
                dialogShowBankCardBtnViewGONEViewVISIBLE = ((dialogShowBankCardBtn) ? (0) : (8));
        }
        if ((dirtyFlags & 0x180010L) != 0) {

                if (dialog != null) {
                    // read dialog.title
                    dialogTitleObservable = dialog.title;
                }
                updateRegistration(4, dialogTitleObservable);

                if (dialogTitleObservable != null) {
                    // read dialog.title.get()
                    dialogTitle = dialogTitleObservable.get();
                }
        }
        // The three commands are plain fields, not observables, and are read only on bit 19 or 20.
        // A command replaced inside the dialog later takes effect only after setDialog or
        // invalidateAll.
        if ((dirtyFlags & 0x180000L) != 0) {

                if (dialog != null) {
                    // read dialog.bankCardPayClickCommand
                    dialogBankCardPayClickCommand = dialog.bankCardPayClickCommand;
                    // read dialog.bgOnClickCommand
                    dialogBgOnClickCommand = dialog.bgOnClickCommand;
                    // read dialog.scanClickCommand
                    dialogScanClickCommand = dialog.scanClickCommand;
                }
        }
        if ((dirtyFlags & 0x180020L) != 0) {

                if (dialog != null) {
                    // read dialog.bgAlpha
                    dialogBgAlphaObservable = dialog.bgAlpha;
                }
                // Registered as id 5. Without an observable, alpha stays 0.0f, and that value is
                // still forwarded to the include.
                updateRegistration(5, dialogBgAlphaObservable);

                if (dialogBgAlphaObservable != null) {
                    // read dialog.bgAlpha.get()
                    dialogBgAlpha = dialogBgAlphaObservable.get();
                }
        }
        if ((dirtyFlags & 0x180040L) != 0) {

                if (dialog != null) {
                    // read dialog.loading
                    dialogLoadingObservable = dialog.loading;
                }
                updateRegistration(6, dialogLoadingObservable);

                if (dialogLoadingObservable != null) {
                    // read dialog.loading.get()
                    dialogLoading = dialogLoadingObservable.get();
                }
            if((dirtyFlags & 0x180040L) != 0) {
                if(dialogLoading) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }

                // read dialog.loading ? View.VISIBLE : View.GONE
                dialogLoadingViewGONEViewVISIBLE = ((dialogLoading) ? (0) : (8));
        }
        if ((dirtyFlags & 0x180080L) != 0) {

                if (dialog != null) {
                    // read dialog.feeInputValue
                    dialogFeeInputValueObservable = dialog.feeInputValue;
                }
                // Registered as id 7, the same observable the feeEdit inverse listener writes to.
                updateRegistration(7, dialogFeeInputValueObservable);

                if (dialogFeeInputValueObservable != null) {
                    // read dialog.feeInputValue.get()
                    dialogFeeInputValue = dialogFeeInputValueObservable.get();
                }
        }
        if ((dirtyFlags & 0x180100L) != 0) {

                if (dialog != null) {
                    // read dialog.tipMsg
                    dialogTipMsgObservable = dialog.tipMsg;
                }
                updateRegistration(8, dialogTipMsgObservable);

                if (dialogTipMsgObservable != null) {
                    // read dialog.tipMsg.get()
                    dialogTipMsg = dialogTipMsgObservable.get();
                }
        }
        if ((dirtyFlags & 0x180200L) != 0) {

                if (dialog != null) {
                    // read dialog.showCodeEdit
                    dialogShowCodeEditObservable = dialog.showCodeEdit;
                }
                updateRegistration(9, dialogShowCodeEditObservable);

                if (dialogShowCodeEditObservable != null) {
                    // read dialog.showCodeEdit.get()
                    dialogShowCodeEdit = dialogShowCodeEditObservable.get();
                }
            if((dirtyFlags & 0x180200L) != 0) {
                if(dialogShowCodeEdit) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }

                // read dialog.showCodeEdit ? View.VISIBLE : View.GONE
                dialogShowCodeEditViewGONEViewVISIBLE = ((dialogShowCodeEdit) ? (0) : (8));
        }
        if ((dirtyFlags & 0x180400L) != 0) {

                if (dialog != null) {
                    // read dialog.tipMsgIco
                    dialogTipMsgIcoObservable = dialog.tipMsgIco;
                }
                updateRegistration(10, dialogTipMsgIcoObservable);

                if (dialogTipMsgIcoObservable != null) {
                    // read dialog.tipMsgIco.get()
                    dialogTipMsgIco = dialogTipMsgIcoObservable.get();
                }
        }
        if ((dirtyFlags & 0x180800L) != 0) {

                if (dialog != null) {
                    // read dialog.showFeeEdit
                    dialogShowFeeEditObservable = dialog.showFeeEdit;
                }
                updateRegistration(11, dialogShowFeeEditObservable);

                if (dialogShowFeeEditObservable != null) {
                    // read dialog.showFeeEdit.get()
                    dialogShowFeeEdit = dialogShowFeeEditObservable.get();
                }
            if((dirtyFlags & 0x180800L) != 0) {
                if(dialogShowFeeEdit) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

                // read dialog.showFeeEdit ? View.VISIBLE : View.GONE
                dialogShowFeeEditViewGONEViewVISIBLE = ((dialogShowFeeEdit) ? (0) : (8));
        }
        if ((dirtyFlags & 0x181000L) != 0) {

                if (dialog != null) {
                    // read dialog.payCodeInputValue
                    dialogPayCodeInputValueObservable = dialog.payCodeInputValue;
                }
                // Registered as id 12, the same observable the payCode inverse listener writes to.
                updateRegistration(12, dialogPayCodeInputValueObservable);

                if (dialogPayCodeInputValueObservable != null) {
                    // read dialog.payCodeInputValue.get()
                    dialogPayCodeInputValue = dialogPayCodeInputValueObservable.get();
                }
        }
        if ((dirtyFlags & 0x182000L) != 0) {

                if (dialog != null) {
                    // read dialog.hintCodeEdit
                    dialogHintCodeEditObservable = dialog.hintCodeEdit;
                }
                updateRegistration(13, dialogHintCodeEditObservable);

                if (dialogHintCodeEditObservable != null) {
                    // read dialog.hintCodeEdit.get()
                    dialogHintCodeEdit = dialogHintCodeEditObservable.get();
                }
        }
        if ((dirtyFlags & 0x184000L) != 0) {

                if (dialog != null) {
                    // read dialog.showFaceBtn
                    dialogShowFaceBtnObservable = dialog.showFaceBtn;
                }
                updateRegistration(14, dialogShowFaceBtnObservable);

                if (dialogShowFaceBtnObservable != null) {
                    // read dialog.showFaceBtn.get()
                    dialogShowFaceBtn = dialogShowFaceBtnObservable.get();
                }
            if((dirtyFlags & 0x184000L) != 0) {
                if(dialogShowFaceBtn) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }

                // read dialog.showFaceBtn ? View.VISIBLE : View.GONE
                dialogShowFaceBtnViewGONEViewVISIBLE = ((dialogShowFaceBtn) ? (0) : (8));
        }
        if ((dirtyFlags & 0x188000L) != 0) {

                if (dialog != null) {
                    // read dialog.showNumPad
                    dialogShowNumPadObservable = dialog.showNumPad;
                }
                updateRegistration(15, dialogShowNumPadObservable);

                if (dialogShowNumPadObservable != null) {
                    // read dialog.showNumPad.get()
                    dialogShowNumPad = dialogShowNumPadObservable.get();
                }
            if((dirtyFlags & 0x188000L) != 0) {
                if(dialogShowNumPad) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }

                // read dialog.showNumPad ? View.VISIBLE : View.GONE
                dialogShowNumPadViewGONEViewVISIBLE = ((dialogShowNumPad) ? (0) : (8));
        }
        // Example: focusPosition 0 gives mboundView8 getEditBGFocus(true) and mboundView12
        // getEditBGFocus(false), and 1 swaps them. Any other value, such as 2 or a null dialog
        // giving 0, is handled the same way: 2 passes false to both, while a null dialog counts as
        // 0.
        if ((dirtyFlags & 0x190000L) != 0) {

                if (dialog != null) {
                    // read dialog.focusPosition
                    dialogFocusPositionObservable = dialog.focusPosition;
                }
                updateRegistration(16, dialogFocusPositionObservable);

                if (dialogFocusPositionObservable != null) {
                    // read dialog.focusPosition.get()
                    dialogFocusPosition = dialogFocusPositionObservable.get();
                }

                // read dialog.focusPosition == 0
                dialogFocusPosition0 = (dialogFocusPosition) == (0);
                // read ThemeMode.getEditBGFocus(dialog.focusPosition == 1)
                themeModeGetEditBGFocusDialogFocusPosition1 = ThemeMode.getEditBGFocus((dialogFocusPosition) == (1));
                // read ThemeMode.getEditBGFocus(dialog.focusPosition == 0)
                themeModeGetEditBGFocusDialogFocusPosition0 = ThemeMode.getEditBGFocus(dialogFocusPosition0);
        }
        // The null test is kept so that the fallback text can be chosen after all observables have
        // been read.
        if ((dirtyFlags & 0x1a0000L) != 0) {

                if (dialog != null) {
                    // read dialog.btnFaceSignTxt
                    dialogBtnFaceSignTxtObservable = dialog.btnFaceSignTxt;
                }
                updateRegistration(17, dialogBtnFaceSignTxtObservable);

                if (dialogBtnFaceSignTxtObservable != null) {
                    // read dialog.btnFaceSignTxt.get()
                    dialogBtnFaceSignTxt = dialogBtnFaceSignTxtObservable.get();
                }

                // read dialog.btnFaceSignTxt == null
                dialogBtnFaceSignTxtJavaLangObjectNull = (dialogBtnFaceSignTxt) == (null);
            if((dirtyFlags & 0x1a0000L) != 0) {
                if(dialogBtnFaceSignTxtJavaLangObjectNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {

                if (dialog != null) {
                    // read dialog.showCodeScanIco
                    dialogShowCodeScanIcoObservable = dialog.showCodeScanIco;
                }
                updateRegistration(18, dialogShowCodeScanIcoObservable);

                if (dialogShowCodeScanIcoObservable != null) {
                    // read dialog.showCodeScanIco.get()
                    dialogShowCodeScanIco = dialogShowCodeScanIcoObservable.get();
                }
            if((dirtyFlags & 0x1c0000L) != 0) {
                if(dialogShowCodeScanIco) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }

                // read dialog.showCodeScanIco ? View.VISIBLE : View.GONE
                dialogShowCodeScanIcoViewVISIBLEViewGONE = ((dialogShowCodeScanIco) ? (0) : (8));
        }
        // batch finished
        if ((dirtyFlags & 0x1a0000L) != 0) {
            // read dialog.btnFaceSignTxt == null ? @string/vip_face_sign : dialog.btnFaceSignTxt
            if(dialogBtnFaceSignTxtJavaLangObjectNull) {
                // A null btnFaceSignTxt, including the null-dialog case, shows the vip_face_sign
                // string from the button's own resources. Any non-null text, even an empty one, is
                // shown as is.
                dialogBtnFaceSignTxt = btnFaceSign.getResources().getString(R.string.vip_face_sign);
            }
        }
        // The theme writes and the watcher attachments happen only on a bit-20 pass. A setDialog
        // pass alone leaves colours and listeners as they were.
        if ((dirtyFlags & 0x100000L) != 0) {

            ViewBindingAdapter.setBackground(this.btnBankCardPay, themeModeBtnGreen);
            this.btnBankCardPay.setTextColor(positiveBtnTxtColor);
            ViewBindingAdapter.setBackground(this.btnFaceSign, themeModeBtnGreen);
            this.btnFaceSign.setTextColor(positiveBtnTxtColor);
            this.discountAmount.setTextColor(discountAmountTextColor);
            this.feeEdit.setTextColor(themeModeGetText);
            this.feeEdit.setHintTextColor(themeModeGetTextHint);
            // The inverse listener is attached with no other callbacks, so it is the only hook
            // receiving feeEdit edits from this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, feeEditandroidTextAttrChanged);
            this.labelDiscountAmount.setTextColor(labelDiscountAmountTextColor);
            // This is passed to the toast_my include and takes effect when executeBindingsOn runs
            // it at the end of this pass.
            this.mboundView02.setNoBg(true);
            this.mboundView10.setTextColor(themeModeGetText);
            ViewBindingAdapter.setBackground(this.mboundView2, themeModeGetDialogTitleBG);
            this.mboundView3.setTextColor(themeModeGetText);
            ViewBindingAdapter.setBackground(this.mboundView5, themeModeGetDialogContentBG);
            // Reads ThemeMode.getText() directly rather than the local read above; both come from
            // the same call on this pass.
            this.mboundView6.setTextColor(ThemeMode.getText());
            this.payCode.setTextColor(themeModeGetText);
            this.payCode.setHintTextColor(themeModeGetTextHint);
                // Attaches the payCode inverse listener in the same way as for feeEdit.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.payCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, payCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x180008L) != 0) {

            this.btnBankCardPay.setVisibility(dialogShowBankCardBtnViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x180000L) != 0) {

            // The bank-card button runs bankCardPayClickCommand. The face-sign button and the scan
            // icon mboundView14 both run scanClickCommand, so tapping either starts the same
            // action.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnBankCardPay, dialogBankCardPayClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnFaceSign, dialogScanClickCommand, false);
            // A touch, not a click, on the include's root runs bgOnClickCommand, so the handler
            // sees touches on the dialog background.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onTouchCommand(this.mboundView0.getRoot(), dialogBgOnClickCommand);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, dialogScanClickCommand, false);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {

            // Receives the string resolved above: either the dialog's text or the fallback
            // resource.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFaceSign, dialogBtnFaceSignTxt);
        }
        if ((dirtyFlags & 0x184000L) != 0) {

            this.btnFaceSign.setVisibility(dialogShowFaceBtnViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x180080L) != 0) {

            // Pushes feeInputValue into feeEdit. When the value came from the inverse listener,
            // the text matches and setText leaves the field alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeEdit, dialogFeeInputValue);
        }
        if ((dirtyFlags & 0x180200L) != 0) {

            this.lyCode.setVisibility(dialogShowCodeEditViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x180002L) != 0) {

            // Receives 4 or 0 from the hideContent block, never 8.
            this.lyContent.setVisibility(dialogHideContentViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x180800L) != 0) {

            this.lyFee.setVisibility(dialogShowFeeEditViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x180020L) != 0) {

            // The alpha goes to the background include. A null dialog sends 0.0f on a full pass.
            this.mboundView0.setBgAlpha(dialogBgAlpha);
        }
        if ((dirtyFlags & 0x180400L) != 0) {

            // The icon and message go to the toast_my include separately, each under its own mask.
            this.mboundView02.setIco(dialogTipMsgIco);
        }
        if ((dirtyFlags & 0x180100L) != 0) {

            this.mboundView02.setText(dialogTipMsg);
        }
        if ((dirtyFlags & 0x190000L) != 0) {

            // Both backgrounds change together because they come from one focusPosition read.
            ViewBindingAdapter.setBackground(this.mboundView12, themeModeGetEditBGFocusDialogFocusPosition1);
            ViewBindingAdapter.setBackground(this.mboundView8, themeModeGetEditBGFocusDialogFocusPosition0);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {

            // Uses the scan-icon visibility computed in the 0x1c0000 block.
            this.mboundView14.setVisibility(dialogShowCodeScanIcoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dialogTitle);
        }
        if ((dirtyFlags & 0x180001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dialogSecTitle);
        }
        if ((dirtyFlags & 0x180004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dialogRemarkMsg);
        }
        if ((dirtyFlags & 0x188000L) != 0) {

            this.numKeypad.setVisibility(dialogShowNumPadViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x182000L) != 0) {

            // The hint is set directly on payCode; a null value clears it.
            this.payCode.setHint(dialogHintCodeEdit);
        }
        if ((dirtyFlags & 0x181000L) != 0) {

            // Same round trip as feeEdit: unchanged text from the inverse listener is not set
            // again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payCode, dialogPayCodeInputValue);
        }
        if ((dirtyFlags & 0x180040L) != 0) {

            this.progressBar.setVisibility(dialogLoadingViewGONEViewVISIBLE);
        }
        // The includes run last, so the values pushed into them above (bgAlpha, icon, text and
        // noBg) are applied within this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.secTitle
        flag 1 (0x2L): dialog.hideContent
        flag 2 (0x4L): dialog.remarkMsg
        flag 3 (0x8L): dialog.showBankCardBtn
        flag 4 (0x10L): dialog.title
        flag 5 (0x20L): dialog.bgAlpha
        flag 6 (0x40L): dialog.loading
        flag 7 (0x80L): dialog.feeInputValue
        flag 8 (0x100L): dialog.tipMsg
        flag 9 (0x200L): dialog.showCodeEdit
        flag 10 (0x400L): dialog.tipMsgIco
        flag 11 (0x800L): dialog.showFeeEdit
        flag 12 (0x1000L): dialog.payCodeInputValue
        flag 13 (0x2000L): dialog.hintCodeEdit
        flag 14 (0x4000L): dialog.showFaceBtn
        flag 15 (0x8000L): dialog.showNumPad
        flag 16 (0x10000L): dialog.focusPosition
        flag 17 (0x20000L): dialog.btnFaceSignTxt
        flag 18 (0x40000L): dialog.showCodeScanIco
        flag 19 (0x80000L): dialog
        flag 20 (0x100000L): null
        flag 21 (0x200000L): dialog.btnFaceSignTxt == null ? @string/vip_face_sign : dialog.btnFaceSignTxt
        flag 22 (0x400000L): dialog.btnFaceSignTxt == null ? @string/vip_face_sign : dialog.btnFaceSignTxt
        flag 23 (0x800000L): dialog.showCodeEdit ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): dialog.showCodeEdit ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): dialog.showFeeEdit ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): dialog.showFeeEdit ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): dialog.showBankCardBtn ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): dialog.showBankCardBtn ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): dialog.showCodeScanIco ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): dialog.showCodeScanIco ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): dialog.showFaceBtn ? View.VISIBLE : View.GONE
        flag 32 (0x100000000L): dialog.showFaceBtn ? View.VISIBLE : View.GONE
        flag 33 (0x200000000L): ThemeMode.darkMode() ? @color/gray_66 : @color/black_111820
        flag 34 (0x400000000L): ThemeMode.darkMode() ? @color/gray_66 : @color/black_111820
        flag 35 (0x800000000L): ThemeMode.darkMode() ? @color/gray_66 : @color/black_111820
        flag 36 (0x1000000000L): ThemeMode.darkMode() ? @color/gray_66 : @color/black_111820
        flag 37 (0x2000000000L): dialog.loading ? View.VISIBLE : View.GONE
        flag 38 (0x4000000000L): dialog.loading ? View.VISIBLE : View.GONE
        flag 39 (0x8000000000L): dialog.showNumPad ? View.VISIBLE : View.GONE
        flag 40 (0x10000000000L): dialog.showNumPad ? View.VISIBLE : View.GONE
        flag 41 (0x20000000000L): dialog.hideContent ? View.INVISIBLE : View.VISIBLE
        flag 42 (0x40000000000L): dialog.hideContent ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
