/*
 * Binds a payment/refund dialog layout to the observable fields of a PayCardBatchVerifyDialog and
 * keeps its views in step with them. The constructor picks views out of a 29-slot bindings array
 * and schedules a first pass. After that, each observable the dialog exposes is registered under
 * an id from 0 to 13, and a change sets the matching bit in mDirtyFlags through onFieldChange.
 * requestRebind later runs executeBindings, which recomputes only the values whose bits are set
 * and pushes them to the views and to two included layouts. Theme colours and drawables from
 * ThemeMode are applied only in passes that carry bit 15, which invalidateAll sets. Two text
 * fields also write user edits back into the dialog.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.dialog.pay.PayCardBatchVerifyDialog;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.vo.TicketPayCounterVO;

import java.math.BigDecimal;

/**
 * Keeps a 64-bit dirty word. Its low 16 bits record which source changed, as listed in the flag
 * mapping at the bottom. Bits above 15 are set only on the local copy inside executeBindings, to
 * remember which branch of a conditional was taken.
 */
public class DialogSzCrmCardPayBindingLandImpl extends DialogSzCrmCardPayBinding {

    /**
     * Lists the two layouts included under root slot 0, content_dialog_bg and toast_my.
     * mapBindings places their bindings in slots 26 and 27.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, so that mapBindings still stores them
     * in the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 29 matches the slot count that the public constructor passes to mapBindings,
        // covering indices 0 to 28.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The arrays line up by position: the first include name goes to slot 26 with the first
        // layout, and the second goes to slot 27.
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg", "toast_my"},
            new int[] {26, 27},
            new int[] {R.layout.content_dialog_bg, R.layout.toast_my});
        // Only ly_input_no is listed here. It ends up in slot 28, which the private constructor
        // passes to the superclass as a RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_input_no, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    /**
     * This is the binding of the included content_dialog_bg layout. It is registered as a child,
     * so its passes and lifecycle follow this binding.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    /**
     * This is the binding of the included toast_my layout. It receives the tip message text, its
     * icon and a fixed no-background setting.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView02;
    /**
     * Each mboundViewN field is the view at index N of the bindings array. These views have no id,
     * so this class keeps its own reference to each of them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.RelativeLayout mboundView13;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.RelativeLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView20;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private androidx.databinding.InverseBindingListener editSwipeValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the user edits editSwipeValue and copies the new text into dialog.swipeValue.
        // If either the dialog or that field is null, the edit is not stored anywhere. The set()
        // call fires a change under id 2, which triggers a rebind that writes the same text back.
        // TextViewBindingAdapter.setText leaves the view alone when the text already matches, so
        // this round trip does not loop.
        @Override
        public void onChange() {
            // Inverse of dialog.swipeValue.get()
            //         is dialog.swipeValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editSwipeValue);
            // localize variables for thread safety
            // dialog
            com.zaldarel.szpos.dialog.pay.PayCardBatchVerifyDialog dialog = mDialog;
            // dialog.swipeValue
            androidx.databinding.ObservableField<java.lang.String> dialogSwipeValue = null;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.swipeValue != null
            boolean dialogSwipeValueJavaLangObjectNull = false;



            // Reads mDialog once into a local, so a setDialog call on another thread cannot change
            // the target between the null check and the write.
            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {




                dialogSwipeValue = dialog.swipeValue;

                dialogSwipeValueJavaLangObjectNull = (dialogSwipeValue) != (null);
                if (dialogSwipeValueJavaLangObjectNull) {




                    // The text comes from TextViewBindingAdapter.getTextString, so it is the
                    // view's current text as a String.
                    dialogSwipeValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @Nullable
    private androidx.databinding.InverseBindingListener tvInputNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Works the same way for tvInputNo, storing the user's edit in dialog.inputValue1. The
        // matching observable is registered under id 10, and bit 0x400 pushes inputValue1 back
        // into the view.
        @Override
        public void onChange() {
            // Inverse of dialog.inputValue1.get()
            //         is dialog.inputValue1.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvInputNo);
            // localize variables for thread safety
            // dialog.inputValue1
            androidx.databinding.ObservableField<java.lang.String> dialogInputValue1 = null;
            // dialog
            com.zaldarel.szpos.dialog.pay.PayCardBatchVerifyDialog dialog = mDialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.inputValue1 != null
            boolean dialogInputValue1JavaLangObjectNull = false;



            // If no dialog is bound yet, typing in tvInputNo changes only the view, and nothing is
            // kept once a dialog is set and rebinds.
            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {




                dialogInputValue1 = dialog.inputValue1;

                dialogInputValue1JavaLangObjectNull = (dialogInputValue1) != (null);
                if (dialogInputValue1JavaLangObjectNull) {




                    // This write fires onChangeDialogInputValue1. The rebind it causes finds the
                    // text unchanged and does not touch the view again.
                    dialogInputValue1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Entry point used when the layout is inflated. mapBindings walks the root view and collects
     * every bound view, id-only view and included binding into one array indexed 0 to 28.
     */
    public DialogSzCrmCardPayBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and casts fixed indices to the view types this layout uses. A
     * wrong type at an index fails here with a ClassCastException.
     */
    private DialogSzCrmCardPayBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of observable slots, ids 0 to 13, used by updateRegistration and
        // onFieldChange. The views follow in the order the superclass declares them, with null
        // passed for five of those slots.
        super(bindingComponent, root, 14
            , (android.widget.TextView) bindings[21]
            , null
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[24]
            , null
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[28]
            , null
            , null
            , null
            , (com.zaldarel.szpos.widget.NumKeyPadEnterView) bindings[19]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[25]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[15]
            );
        // mapBindings found these views through their layout tags. Clearing the tags returns them
        // to ordinary use now that references are held in fields.
        this.btnSignBack.setTag(null);
        this.btnSwipe.setTag(null);
        this.contentLayout.setTag(null);
        this.editSwipeValue.setTag(null);
        this.icoSwipeHolder.setTag(null);
        // Included bindings sit in the array as binding objects rather than views, so they are
        // cast to their binding classes.
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[26];
        // Registers the child with this binding, which is what lets invalidateAll,
        // hasPendingBindings and setLifecycleOwner reach it below.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[27];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.RelativeLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.numKeypad.setTag(null);
        this.progressBar.setTag(null);
        this.tvInputNo.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Schedules the first pass. Until it runs, no view shows dialog or theme values.
        invalidateAll();
    }

    /**
     * Forces a full recompute of this binding and both included bindings, then asks for a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits, including the all-ones
                // initial value. Bit 15 alone is enough for a full pass, because every test mask
                // in executeBindings (0xc001, 0xc002, 0xd000 and so on) includes 0x8000. It is
                // also the only bit that reapplies ThemeMode colours, drawables and the text
                // watchers.
                mDirtyFlags = 0x8000L;
        }
        // Children are invalidated here because their own passes run only through
        // executeBindingsOn at the end of this binding's pass.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    /**
     * Reports whether a pass is still owed, either by this binding or by either child.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that executeBindings uses to snapshot and
            // clear them, so a pass in progress cannot be half-observed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Lets callers set the layout variable by its BR id. BR.dialog is the only variable this
     * layout declares.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.zaldarel.szpos.dialog.pay.PayCardBatchVerifyDialog) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id, and
            // nothing is changed.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Binds a new dialog object, or none when null. This is how data reaches the views.
     */
    @Override
    public void setDialog(@Nullable com.zaldarel.szpos.dialog.pay.PayCardBatchVerifyDialog Dialog) {
        // The reference is stored outside the lock, and only the flag update is synchronized.
        // executeBindings reads mDialog once per pass.
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 14 forces every dialog-backed value to be reread, because each data mask
            // includes 0x4000. The listeners on the old dialog's fields are moved to the new ones
            // when updateRegistration runs during the pass.
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that its dialog variable changed, separately from the
        // rebind request that follows.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    /**
     * Propagates the lifecycle owner to both included bindings, so their rebinding follows the
     * same owner's lifecycle state.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change from a registered observable by the id it was registered under in
     * executeBindings. The ids follow the flag mapping at the bottom, and an unknown id returns
     * false, so no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a pass. Each handler returns true only
        // after setting its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogSecTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDialogSwipeMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDialogSwipeValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDialogBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 5 :
                return onChangeDialogSwipeHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDialogViewModelIsPay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeDialogLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeDialogTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDialogHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeDialogInputValue1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeDialogTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 12 :
                return onChangeDialogTicketVerifyInfo((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.TicketPayCounterVO>) object, fieldId);
            case 13 :
                return onChangeDialogBtnSwipeTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0 for dialog.secTitle. Only BR._all counts, which is the id ObservableField,
     * ObservableBoolean and ObservableFloat use when their value is set. Other property ids are
     * ignored.
     */
    private boolean onChangeDialogSecTitle(androidx.databinding.ObservableField<java.lang.String> DialogSecTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 for dialog.swipeMode. It also feeds the loading block through mask 0xc082, because the
     * enabled state of tvInputNo depends on both values.
     */
    private boolean onChangeDialogSwipeMode(androidx.databinding.ObservableBoolean DialogSwipeMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 for dialog.swipeValue, which the editSwipeValue watcher writes into.
     */
    private boolean onChangeDialogSwipeValue(androidx.databinding.ObservableField<java.lang.String> DialogSwipeValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTitle(androidx.databinding.ObservableField<java.lang.String> DialogTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 for dialog.bgAlpha. Its value is handed to the content_dialog_bg child rather than to
     * a view here.
     */
    private boolean onChangeDialogBgAlpha(androidx.databinding.ObservableFloat DialogBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogSwipeHint(androidx.databinding.ObservableField<java.lang.String> DialogSwipeHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 is registered on dialog.viewModel.isPay, one level below the dialog. Replacing
     * dialog.viewModel itself sets no bit and is only seen in a pass that already carries bit 6,
     * 14 or 15.
     */
    private boolean onChangeDialogViewModelIsPay(androidx.databinding.ObservableBoolean DialogViewModelIsPay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogLoading(androidx.databinding.ObservableBoolean DialogLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogTipMsg(androidx.databinding.ObservableField<java.lang.String> DialogTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogHint(androidx.databinding.ObservableField<java.lang.String> DialogHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInputValue1(androidx.databinding.ObservableField<java.lang.String> DialogInputValue1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 for dialog.tipMsgIco, which is forwarded to the toast_my child together with tipMsg.
     */
    private boolean onChangeDialogTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> DialogTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 for dialog.ticketVerifyInfo. It is registered on the outer ObservableField only, so
     * changes made inside the same TicketPayCounterVO object are not seen until the field is set
     * again.
     */
    private boolean onChangeDialogTicketVerifyInfo(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.TicketPayCounterVO> DialogTicketVerifyInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 for dialog.btnSwipeTxt, the label of btnSwipe. A null value falls back to the
     * swipe_card string.
     */
    private boolean onChangeDialogBtnSwipeTxt(androidx.databinding.ObservableField<java.lang.String> DialogBtnSwipeTxt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
            return true;
        }
        return false;
    }

    /**
     * Makes one pass: it snapshots the dirty bits, recomputes each value whose mask matches,
     * pushes the results to the views, then runs both children. With no dialog bound, the titles
     * are null, the hints and button text use their string fallbacks, isPay is false so the refund
     * labels show, swipeMode is false so the keypad shows, and loading is false so tvInputNo is
     * enabled.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change that arrives while this pass
        // runs sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every read in this pass uses this one local reference, even if setDialog runs meanwhile.
        PayCardBatchVerifyDialog dialog = mDialog;
        int textColor = 0;
        GradientDrawable dialogContentBG = null;
        int textHint = 0;
        int textValue = 0;
        int negativeBtnTxtColor = 0;
        Drawable negativeBtnBg = null;
        int positiveBtnTxtColor = 0;
        Drawable positiveBtnBg = null;
        int dividerColorView7 = 0;
        float icoSwipeHolderAlpha = 0.0f;
        Drawable titleBg = null;
        int dividerColorView10 = 0;
        String secTitle = null;
        ObservableBoolean dialogSwipeMode = null;
        boolean swipeMode = false;
        int swipeInputVisibility = 0;
        int keypadVisibility = 0;
        String swipeValue = null;
        String title = null;
        BindingCommand swipeOnClickCommand = null;
        BindingCommand backOnClickCommand = null;
        BindingCommand scanClickCommand = null;
        float bgAlpha = 0.0f;
        String swipeHint = null;
        boolean swipeHintNull = false;
        boolean notLoading = false;
        int progressVisibility = 0;
        String tipMsg = null;
        String hint = null;
        boolean hintNull = false;
        String inputValue1 = null;
        APPConstance.NoticeIcon tipMsgIco = null;
        String needPayFeeText = null;
        String qtyText = null;
        String paidFeeText = null;
        boolean needPayFeeNull = false;
        boolean qtyNull = false;
        boolean paidFeeNull = false;
        String btnSwipeTxt = null;
        boolean btnSwipeTxtNull = false;
        String paidFeeLabel = null;
        String waitingLabel = null;
        boolean swipeModeOff = false;
        boolean inputEnabled = false;
        Drawable swipeAreaBg = null;

        // This block runs only when bit 15 is set, so theme values are read on the first pass and
        // after invalidateAll, not when the dialog or its fields change.
        if ((dirtyFlags & 0x8000L) != 0) {
            // read ThemeMode.textColor()
            textColor = ThemeMode.textColor();
            // read ThemeMode.getDialogContentBG()
            dialogContentBG = ThemeMode.getDialogContentBG();
            // read ThemeMode.getTextHint()
            textHint = ThemeMode.getTextHint();
            // read ThemeMode.darkMode()
            boolean darkMode = ThemeMode.darkMode();
            // read ThemeMode.getText()
            textValue = ThemeMode.getText();
            // read ThemeMode.negativeBtnTxtColor()
            negativeBtnTxtColor = ThemeMode.negativeBtnTxtColor();
            // read ThemeMode.negativeBtnBG()
            negativeBtnBg = ThemeMode.negativeBtnBG();
            // read ThemeMode.positiveBtnTxtColor()
            positiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
            // read ThemeMode.btnGreen()
            positiveBtnBg = ThemeMode.btnGreen();
            // Records which theme branch was taken as high bits in the local copy only.
            // mDirtyFlags was already cleared, so these bits never persist past this pass.
            if ((dirtyFlags & 0x8000L) != 0) {
                if (darkMode) {
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x200000000L;
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags |= 0x20000000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags |= 0x10000000000L;
                }
            }
            // In dark mode the divider colour comes from grey_d2, otherwise from gray_cc. For
            // example, darkMode true gives grey_d2 and an icon alpha of 0.5.
            dividerColorView7 = darkMode ? getColorFromResource(mboundView7, R.color.grey_d2) : getColorFromResource(mboundView7, R.color.gray_cc);
            icoSwipeHolderAlpha = darkMode ? 0.5f : 1.0f;
            // The title background drawable is resolved through AppCompatResources against
            // mboundView1's context, so vector drawables load on older API levels.
            titleBg = darkMode ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_dialog_title_dark)
                    : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_dialog_title_light);
            // This yields the same colour choice as the other divider but writes it in a different
            // form. Both colours are later wrapped into drawables by
            // Converters.convertColorToDrawable.
            dividerColorView10 = getColorFromResource(mboundView10, darkMode ? R.color.grey_d2 : R.color.gray_cc);
        }

        // 0xffff covers all 16 source bits. A pass whose snapshot holds none of them skips every
        // data read.
        if ((dirtyFlags & 0xffffL) != 0) {
            // Each group mask is the source's own bit plus 0x4000 (dialog) and 0x8000 (theme). For
            // example, 0xc001 rereads secTitle when secTitle, the dialog or the theme changed.
            if ((dirtyFlags & 0xc001L) != 0) {
                ObservableField<String> dialogSecTitle = null;
                if (dialog != null) {
                    // read dialog.secTitle
                    dialogSecTitle = dialog.secTitle;
                }
                // Moves the id-0 listener to the current field. A null field just drops the old
                // registration, so a replaced or absent field stops triggering passes.
                updateRegistration(0, dialogSecTitle);
                if (dialogSecTitle != null) {
                    secTitle = dialogSecTitle.get();
                }
            }
            // swipeMode decides which input is shown: VISIBLE for the swipe row and GONE for the
            // keypad when true, and the reverse when false.
            if ((dirtyFlags & 0xc002L) != 0) {
                if (dialog != null) {
                    // read dialog.swipeMode
                    dialogSwipeMode = dialog.swipeMode;
                }
                updateRegistration(1, dialogSwipeMode);
                if (dialogSwipeMode != null) {
                    swipeMode = dialogSwipeMode.get();
                }
                // The high bits set here mark the swipeMode branch. 0x400000000 (swipe mode off)
                // is read below to choose the rounded background for mboundView18.
                if ((dirtyFlags & 0xc002L) != 0) {
                    if (swipeMode) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x2000000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                swipeInputVisibility = swipeMode ? View.VISIBLE : View.GONE;
                keypadVisibility = swipeMode ? View.GONE : View.VISIBLE;
            }
            // swipeValue is registered under id 2 so that a dialog-side change reaches
            // editSwipeValue, while the watcher handles the opposite direction.
            if ((dirtyFlags & 0xc004L) != 0) {
                ObservableField<String> dialogSwipeValue = null;
                if (dialog != null) {
                    // read dialog.swipeValue
                    dialogSwipeValue = dialog.swipeValue;
                }
                updateRegistration(2, dialogSwipeValue);
                if (dialogSwipeValue != null) {
                    swipeValue = dialogSwipeValue.get();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                ObservableField<String> dialogTitle = null;
                if (dialog != null) {
                    // read dialog.title
                    dialogTitle = dialog.title;
                }
                updateRegistration(3, dialogTitle);
                if (dialogTitle != null) {
                    title = dialogTitle.get();
                }
            }
            // The click commands are plain fields, not observables, so they are reread only when
            // the dialog or the theme changes. With no dialog all three stay null.
            if ((dirtyFlags & 0xc000L) != 0 && dialog != null) {
                // read dialog.swipeOnClickCommand
                swipeOnClickCommand = dialog.swipeOnClickCommand;
                // read dialog.backOnClickCommand
                backOnClickCommand = dialog.backOnClickCommand;
                // read dialog.scanClickCommand
                scanClickCommand = dialog.scanClickCommand;
            }
            // Reads the alpha for the content_dialog_bg child. With no dialog or field it stays
            // 0.0f.
            if ((dirtyFlags & 0xc010L) != 0) {
                ObservableFloat dialogBgAlpha = null;
                if (dialog != null) {
                    // read dialog.bgAlpha
                    dialogBgAlpha = dialog.bgAlpha;
                }
                updateRegistration(4, dialogBgAlpha);
                if (dialogBgAlpha != null) {
                    bgAlpha = dialogBgAlpha.get();
                }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                ObservableField<String> dialogSwipeHint = null;
                if (dialog != null) {
                    // read dialog.swipeHint
                    dialogSwipeHint = dialog.swipeHint;
                }
                updateRegistration(5, dialogSwipeHint);
                if (dialogSwipeHint != null) {
                    swipeHint = dialogSwipeHint.get();
                }
                // The null result is kept so the hint_swipe fallback can be resolved later, once,
                // from mboundView23's resources.
                swipeHintNull = swipeHint == null;
                if ((dirtyFlags & 0xc020L) != 0) {
                    if (swipeHintNull) {
                        dirtyFlags |= 0x200000000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
            }
            // Mask 0xc082 adds the swipeMode bit to the loading bit, because inputEnabled combines
            // !loading with !swipeMode. Loading itself is reread in either case.
            if ((dirtyFlags & 0xc082L) != 0) {
                ObservableBoolean dialogLoading = null;
                if (dialog != null) {
                    // read dialog.loading
                    dialogLoading = dialog.loading;
                }
                updateRegistration(7, dialogLoading);
                boolean loading = false;
                if (dialogLoading != null) {
                    loading = dialogLoading.get();
                }
                // Only a loading, dialog or theme change (0xc080) affects the progress bar, so its
                // branch bits and visibility are guarded by the narrower mask.
                if ((dirtyFlags & 0xc080L) != 0) {
                    if (loading) {
                        dirtyFlags |= 0x800000000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                // 0x800000 (not loading) triggers the swipeMode reread further down, and 0x400000
                // (loading) needs no reread because input is then disabled whatever the mode.
                notLoading = !loading;
                if ((dirtyFlags & 0xc082L) != 0) {
                    if (notLoading) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xc080L) != 0) {
                    // read dialog.loading.get() ? View.VISIBLE : View.GONE
                    progressVisibility = loading ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableField<String> dialogTipMsg = null;
                if (dialog != null) {
                    // read dialog.tipMsg
                    dialogTipMsg = dialog.tipMsg;
                }
                updateRegistration(8, dialogTipMsg);
                if (dialogTipMsg != null) {
                    tipMsg = dialogTipMsg.get();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                ObservableField<String> dialogHint = null;
                if (dialog != null) {
                    // read dialog.hint
                    dialogHint = dialog.hint;
                }
                updateRegistration(9, dialogHint);
                if (dialogHint != null) {
                    hint = dialogHint.get();
                }
                // A null hint is replaced later by the hint_sign string from tvInputNo's
                // resources.
                hintNull = hint == null;
                if ((dirtyFlags & 0xc200L) != 0) {
                    if (hintNull) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                ObservableField<String> dialogInputValue1 = null;
                if (dialog != null) {
                    // read dialog.inputValue1
                    dialogInputValue1 = dialog.inputValue1;
                }
                updateRegistration(10, dialogInputValue1);
                if (dialogInputValue1 != null) {
                    inputValue1 = dialogInputValue1.get();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                ObservableField<APPConstance.NoticeIcon> dialogTipMsgIco = null;
                if (dialog != null) {
                    // read dialog.tipMsgIco
                    dialogTipMsgIco = dialog.tipMsgIco;
                }
                updateRegistration(11, dialogTipMsgIco);
                if (dialogTipMsgIco != null) {
                    tipMsgIco = dialogTipMsgIco.get();
                }
            }
            // Mask 0xd000 covers ticketVerifyInfo, the dialog and the theme. The three derived
            // texts are always recomputed and pushed together.
            if ((dirtyFlags & 0xd000L) != 0) {
                ObservableField<TicketPayCounterVO> dialogTicketVerifyInfo = null;
                if (dialog != null) {
                    // read dialog.ticketVerifyInfo
                    dialogTicketVerifyInfo = dialog.ticketVerifyInfo;
                }
                updateRegistration(12, dialogTicketVerifyInfo);
                TicketPayCounterVO ticketVerifyInfo = null;
                if (dialogTicketVerifyInfo != null) {
                    ticketVerifyInfo = dialogTicketVerifyInfo.get();
                }
                BigDecimal needPayFee = null;
                BigDecimal paidFee = null;
                int qty = 0;
                // With no ticket info, both amounts stay null and qty stays 0, so the quantity
                // text shows "0".
                if (ticketVerifyInfo != null) {
                    // read ticketVerifyInfo.getNeedPayFee()
                    needPayFee = ticketVerifyInfo.getNeedPayFee();
                    // read ticketVerifyInfo.getQty()
                    qty = ticketVerifyInfo.getQty();
                    // read ticketVerifyInfo.getPaidFee()
                    paidFee = ticketVerifyInfo.getPaidFee();
                }
                // The amounts are shown as Formatter.configFeeStrZero returns them. Only a null
                // return is replaced, by value_none, further down.
                needPayFeeText = Formatter.configFeeStrZero(needPayFee);
                // String.valueOf of an int is never null, so qtyNull stays false and the
                // value_none fallback for quantity does not occur.
                qtyText = String.valueOf(qty);
                paidFeeText = Formatter.configFeeStrZero(paidFee);
                needPayFeeNull = needPayFeeText == null;
                qtyNull = qtyText == null;
                paidFeeNull = paidFeeText == null;
                if ((dirtyFlags & 0xd000L) != 0) {
                    if (needPayFeeNull) {
                        dirtyFlags |= 0x80000000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0xd000L) != 0) {
                    if (qtyNull) {
                        dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                if ((dirtyFlags & 0xd000L) != 0) {
                    if (paidFeeNull) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            }
            // Mask 0xe000 covers btnSwipeTxt, the dialog and the theme. A null label becomes
            // swipe_card before it is pushed to btnSwipe.
            if ((dirtyFlags & 0xe000L) != 0) {
                ObservableField<String> dialogBtnSwipeTxt = null;
                if (dialog != null) {
                    // read dialog.btnSwipeTxt
                    dialogBtnSwipeTxt = dialog.btnSwipeTxt;
                }
                updateRegistration(13, dialogBtnSwipeTxt);
                if (dialogBtnSwipeTxt != null) {
                    btnSwipeTxt = dialogBtnSwipeTxt.get();
                }
                btnSwipeTxtNull = btnSwipeTxt == null;
                if ((dirtyFlags & 0xe000L) != 0) {
                    if (btnSwipeTxtNull) {
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            }
            // isPay chooses between payment and refund wording. With no dialog or viewModel it is
            // false, which gives refunded_fee and refund_waiting.
            if ((dirtyFlags & 0xc040L) != 0) {
                PayAndRefundViewModel dialogViewModel = null;
                if (dialog != null) {
                    // read dialog.viewModel
                    dialogViewModel = dialog.viewModel;
                }
                ObservableBoolean viewModelIsPay = null;
                if (dialogViewModel != null) {
                    // read dialog.viewModel.isPay
                    viewModelIsPay = dialogViewModel.isPay;
                }
                // Registered under id 6 on the nested field. If viewModel is null, the old
                // registration is dropped and isPay stays false.
                updateRegistration(6, viewModelIsPay);
                boolean isPay = false;
                if (viewModelIsPay != null) {
                    isPay = viewModelIsPay.get();
                }
                if ((dirtyFlags & 0xc040L) != 0) {
                    if (isPay) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // For example, isPay true gives the paid_fee string on mboundView9 and the
                // pay_waiting string on mboundView12.
                paidFeeLabel = isPay ? mboundView9.getResources().getString(R.string.paid_fee)
                        : mboundView9.getResources().getString(R.string.refunded_fee);
                waitingLabel = mboundView12.getResources().getString(isPay ? R.string.pay_waiting : R.string.refund_waiting);
            }
        }

        // hint == null ? @string/hint_sign : hint
        if ((dirtyFlags & 0xc200L) != 0) {
            // The fallback is resolved here rather than in the read block, so the string lookup
            // happens only when the hint really is null.
            if (hintNull) {
                hint = tvInputNo.getResources().getString(R.string.hint_sign);
            }
        }
        // swipe mode is only needed for the input state while not loading
        if ((dirtyFlags & 0x800000L) != 0) {
            // If only loading changed, the swipeMode block above was skipped and swipeMode still
            // holds its default of false. Rereading it here keeps inputEnabled correct in that
            // case.
            if (dialog != null) {
                // read dialog.swipeMode
                dialogSwipeMode = dialog.swipeMode;
            }
            updateRegistration(1, dialogSwipeMode);
            if (dialogSwipeMode != null) {
                swipeMode = dialogSwipeMode.get();
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                if (swipeMode) {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x800000000L;
                    dirtyFlags |= 0x2000000000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x400000000L;
                    dirtyFlags |= 0x1000000000L;
                }
            }
            // swipeModeOff is computed only while not loading, which is the only case where
            // inputEnabled uses it.
            swipeModeOff = !swipeMode;
        }
        // Each null amount text becomes value_none from its own view's resources, so the three
        // views can show a placeholder instead of nothing.
        if ((dirtyFlags & 0xd000L) != 0) {
            if (paidFeeNull) {
                paidFeeText = mboundView8.getResources().getString(R.string.value_none);
            }
            if (needPayFeeNull) {
                needPayFeeText = mboundView11.getResources().getString(R.string.value_none);
            }
            if (qtyNull) {
                qtyText = mboundView5.getResources().getString(R.string.value_none);
            }
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            if (btnSwipeTxtNull) {
                btnSwipeTxt = btnSwipe.getResources().getString(R.string.swipe_card);
            }
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            if (swipeHintNull) {
                swipeHint = mboundView23.getResources().getString(R.string.hint_swipe);
            }
        }
        // tvInputNo is enabled only when not loading and not in swipe mode. For example, loading
        // false with swipeMode false gives true, and loading true gives false whatever swipeMode
        // holds.
        if ((dirtyFlags & 0xc082L) != 0) {
            // !dialog.loading.get() && !dialog.swipeMode.get()
            inputEnabled = notLoading ? swipeModeOff : false;
        }
        // 0x400000000 is set only when swipeMode was read as false in the swipeMode block, which
        // selects ThemeMode's rounded page background for mboundView18.
        if ((dirtyFlags & 0x400000000L) != 0) {
            swipeAreaBg = ThemeMode.getPageOneRoundBG();
        }
        // In swipe mode, mboundView18 gets the none drawable instead of the rounded background.
        if ((dirtyFlags & 0xc002L) != 0) {
            if (swipeMode) {
                swipeAreaBg = AppCompatResources.getDrawable(mboundView18.getContext(), R.drawable.none);
            }
        }
        else {
            // When the mode, dialog and theme did not change, the background is not pushed to
            // mboundView18, so this null changes no view.
            swipeAreaBg = null;
        }

        // Applies the theme colours and drawables and installs the two text watchers. This happens
        // only in passes carrying bit 15.
        if ((dirtyFlags & 0x8000L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnSignBack, negativeBtnBg);
            this.btnSignBack.setTextColor(negativeBtnTxtColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnSwipe, positiveBtnBg);
            this.btnSwipe.setTextColor(positiveBtnTxtColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, dialogContentBG);
            // Connects editSwipeValue to the inverse listener above.
            // TextViewBindingAdapter.setTextWatcher tracks the watcher it added, so a repeat theme
            // pass replaces it rather than adding a second one.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSwipeValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSwipeValueandroidTextAttrChanged);
            // The toast_my child is always told to draw without its own background in this layout.
            this.mboundView02.setNoBg(true);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, titleBg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColorView10));
            this.mboundView12.setTextColor(textColor);
            // mboundView14 always gets ThemeMode's focused edit background, passed true.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView14, com.zaldarel.szpos.tool.ThemeMode.getEditBGFocus(true));
            this.mboundView2.setTextColor(textValue);
            this.mboundView6.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColorView7));
            this.mboundView9.setTextColor(textColor);
            this.tvInputNo.setTextColor(textValue);
            this.tvInputNo.setHintTextColor(textHint);
            // Installs tvInputNo's inverse listener. Before the first theme pass, user edits are
            // not written back to dialog.inputValue1.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvInputNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvInputNoandroidTextAttrChanged);
            // View.setAlpha exists from API 11, so older builds keep the default opacity.
            if (getBuildSdkInt() >= 11) { this.icoSwipeHolder.setAlpha(icoSwipeHolderAlpha);
            }
        }
        // All three click targets are rebound together, so a new dialog replaces the old commands,
        // and a null dialog passes null commands.
        if ((dirtyFlags & 0xc000L) != 0) {
            ViewAdapter.onClickCommand(this.btnSignBack, backOnClickCommand, false);
            ViewAdapter.onClickCommand(this.btnSwipe, swipeOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView16, scanClickCommand, false);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSwipe, btnSwipeTxt);
        }
        // Pushes the dialog's swipeValue into editSwipeValue. setText leaves the view alone when
        // the text already matches, which also covers edits that arrived through the watcher.
        if ((dirtyFlags & 0xc004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSwipeValue, swipeValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            this.mboundView0.setBgAlpha(bgAlpha);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            this.mboundView02.setIco(tipMsgIco);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            this.mboundView02.setText(tipMsg);
        }
        // The three ticket texts are written together under the same mask that produced them.
        if ((dirtyFlags & 0xd000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, needPayFeeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, qtyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, paidFeeText);
        }
        // The two labels change together with isPay, so the payment and refund wording never mix.
        if ((dirtyFlags & 0xc040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, waitingLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, paidFeeLabel);
        }
        // keypadVisibility is applied to two views, mboundView13 and numKeypad, while
        // swipeInputVisibility, its opposite, is applied to mboundView20.
        if ((dirtyFlags & 0xc002L) != 0) {
            this.mboundView13.setVisibility(keypadVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView18, swipeAreaBg);
            this.mboundView20.setVisibility(swipeInputVisibility);
            this.numKeypad.setVisibility(keypadVisibility);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, swipeHint);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, secTitle);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        // Applied whenever loading, swipeMode, the dialog or the theme changes, matching the mask
        // used to compute inputEnabled.
        if ((dirtyFlags & 0xc082L) != 0) {
            this.tvInputNo.setEnabled(inputEnabled);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            this.tvInputNo.setHint(hint);
        }
        // Pushes dialog.inputValue1 into tvInputNo, the counterpart of the tvInputNo watcher.
        if ((dirtyFlags & 0xc400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputNo, inputValue1);
        }
        // The children run after this binding has handed them bgAlpha, the icon, the text and the
        // no-background setting, so they draw this pass's values.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.secTitle
        flag 1 (0x2L): dialog.swipeMode
        flag 2 (0x4L): dialog.swipeValue
        flag 3 (0x8L): dialog.title
        flag 4 (0x10L): dialog.bgAlpha
        flag 5 (0x20L): dialog.swipeHint
        flag 6 (0x40L): dialog.viewModel.isPay
        flag 7 (0x80L): dialog.loading
        flag 8 (0x100L): dialog.tipMsg
        flag 9 (0x200L): dialog.hint
        flag 10 (0x400L): dialog.inputValue1
        flag 11 (0x800L): dialog.tipMsgIco
        flag 12 (0x1000L): dialog.ticketVerifyInfo
        flag 13 (0x2000L): dialog.btnSwipeTxt
        flag 14 (0x4000L): dialog
        flag 15 (0x8000L): ThemeMode
    flag mapping end*/
}
