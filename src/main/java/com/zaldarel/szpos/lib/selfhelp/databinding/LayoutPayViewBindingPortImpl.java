/*
 * Binds a SelfPayViewModel to the views of a payment screen layout using Android data binding. The
 * constructor resolves the inflated tree into a 40-slot array, keeps the bound views and two
 * included layout bindings, and schedules a full first pass. setViewModel, invalidateAll or a
 * change in any of 22 registered observables sets a bit in mDirtyFlags under the instance lock and
 * requests a rebind. executeBindings then takes and clears those bits, reads only the view model
 * members behind them, re-registers their listeners, derives texts and visibilities, and pushes
 * them into the views and included bindings. Text typed into the edit field travels back into
 * viewModel.inputCode through editTextAttrChanged.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.DialogLoadingForViewBinding;
import com.zaldarel.szpos.tool.databinding.ToastMyBinding;
import com.zaldarel.szpos.viewmodel.pay.SelfPayInfoItemViewModel;
import com.zaldarel.szpos.viewmodel.pay.SelfPayViewModel;
import com.zaldarel.szpos.widget.ConfirmView;
import com.zaldarel.szpos.widget.NoKeypadEditTextView;
import com.zaldarel.szpos.widget.PayModelImageView;
import com.zaldarel.szpos.widget.SelfAcPswInputView;
import com.zaldarel.szpos.widget.SelfInputView;
import com.zaldarel.szpos.widget.SelfPayResultView;
import com.zaldarel.szpos.widget.SelfPayUnknownView;
import com.zaldarel.szpos.widget.SelfPaymentView;
import com.zaldarel.szpos.widget.SelfTitleView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Fills the view fields of the base class LayoutPayViewBinding, uses its inherited mViewModel,
 * tracks which inputs changed, and applies only the updates those changes affect.
 */
public class LayoutPayViewBindingPortImpl extends LayoutPayViewBinding {

    /**
     * Tells mapBindings that the root view (index 0) includes the dialog_loading_for_view and
     * toast_my layouts, whose bindings are stored in slots 26 and 27 of the 40-entry bindings
     * array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 28 to 39 for views that have an id but no binding expression; every
     * one of them is handed straight to the base constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(0, 
            new String[] {"dialog_loading_for_view", "toast_my"},
            new int[] {26, 27},
            new int[] {R.layout.dialog_loading_for_view,
                R.layout.toast_my});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.title, 28);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.lyPayFeeTop, 29);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.icoBackArrow, 30);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.lyToatlQty, 31);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.lyFeeDesc, 32);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.tvPayTip, 33);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.paymentList, 34);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.adView, 35);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.icoQr, 36);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.tvETip1, 37);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.payResultView, 38);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.confirmView, 39);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Included toast binding; its text, icon and background flag are set from here, and its own
     * pending bindings run at the end of executeBindings.
     */
    @NonNull
    private final ToastMyBinding toastMy;
    /**
     * Included loading-dialog binding; only its text is driven, from viewModel.dialogMsg, and like
     * toastMy it follows this binding's lifecycle owner and invalidation.
     */
    @NonNull
    private final DialogLoadingForViewBinding loadingDialog;
    @NonNull
    private final LinearLayout backLayout;
    /**
     * Shown only when listPayAndRefund is empty, the reverse of payList, so exactly one of the two
     * is visible after each list update.
     */
    @NonNull
    private final RelativeLayout payListLayout;
    /**
     * Visible when the print-error message is non-empty or an eReceipt value is shown;
     * countdownText always takes the opposite visibility.
     */
    @NonNull
    private final LinearLayout prtErrTipLayout;
    @NonNull
    private final TextView retryPrintText;
    @NonNull
    private final TextView paySucText;
    /**
     * Shows either the countdown_close text formatted with the timer value or the close string, is
     * hidden whenever prtErrTipLayout is visible, and on click runs the same command as
     * paySucText.
     */
    @NonNull
    private final TextView countdownText;
    /**
     * Uses INVISIBLE rather than GONE when isVip is false, so its space in the layout is kept.
     */
    @NonNull
    private final TextView vipText;
    @NonNull
    private final RelativeLayout adViewLayout;
    /**
     * Visible only when eReceipt is true and eReceiptValue is non-empty; otherwise GONE.
     */
    @NonNull
    private final LinearLayout eReceiptLayout;
    @NonNull
    private final TextView prtErrText;
    @NonNull
    private final TextView qtyText;
    /**
     * Shows tip_ori_fee followed by the rmb string and viewModel.totalFee, with value_none in
     * place of a null fee.
     */
    @NonNull
    private final TextView totalFeeText;
    @NonNull
    private final TextView discountsFeeText;
    @NonNull
    private final TextView paidFeeText;
    /**
     * Hidden once paySuc is true; its alpha drops to 0.5 while isPaying() is true, but the alpha
     * is set only on a view model change or full invalidation.
     */
    @NonNull
    private final RelativeLayout waitingLayout;
    // listeners
    private InverseBindingListener editTextAttrChanged = new InverseBindingListener() {
        // Runs when the edit field's text changes, through the watcher installed in the first
        // executeBindings pass. Nothing is written when there is no view model or its inputCode is
        // null, so the text then lives only in the view. Writing inputCode fires
        // onChangeViewModelInputCode, which marks 0x2 and rebinds; the next pass sets the same
        // string back on edit, and TextViewBindingAdapter.setText leaves unchanged text alone, so
        // the round trip ends there.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputCode.get()
            //         is viewModel.inputCode.set(text)
            String text = TextViewBindingAdapter.getTextString(edit);
            // Reads mViewModel once into a local so the null check and the write use the same
            // model even if setViewModel runs meanwhile.
            SelfPayViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelInputCode = viewModel.inputCode;
                if (viewModelInputCode != null) {
                    viewModelInputCode.set(text);
                }
            }
        }
    };

    // Dirty flags: 0x400000L marks viewModel, 0x800000L the initial binding.
    private long mDirtyFlags = -1L;
    /**
     * Second flag word: hasPendingBindings checks it, and invalidateAll and executeBindings zero
     * it. Both words start at -1L, every bit set, so the binding reports pending work until the
     * constructor's invalidateAll sets the first word to 0x800000.
     */
    private long mDirtyFlags_1 = -1L;

    /**
     * mapBindings walks the root view tree and fills a 40-entry array, using sIncludes for the two
     * included layouts and sViewsWithIds for id-only views; the private constructor then unpacks
     * that array.
     */
    public LayoutPayViewBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * In the bindings array, slot 0 is the root, 1 to 25 are bound views, 26 and 27 the included
     * bindings, and 28 to 39 the id-only views.
     */
    private LayoutPayViewBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 22 is the number of observable slots, matching the ids 0 to 21 used by
        // updateRegistration and the cases in onFieldChange. The null arguments are base-class
        // views that this layout does not supply, so those base fields stay null here.
        super(bindingComponent, root, 22
            , (RelativeLayout) bindings[35]
            , null
            , null
            , null
            , (ConfirmView) bindings[39]
            , (NoKeypadEditTextView) bindings[21]
            , (ImageView) bindings[30]
            , null
            , (ImageView) bindings[36]
            , (SelfInputView) bindings[23]
            , null
            , null
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[32]
            , null
            , null
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[31]
            , null
            , (RecyclerView) bindings[8]
            , (PayModelImageView) bindings[22]
            , (SelfPayResultView) bindings[38]
            , (SelfPaymentView) bindings[34]
            , null
            , (SelfAcPswInputView) bindings[25]
            , (SelfTitleView) bindings[28]
            , (SelfPayUnknownView) bindings[24]
            , (TextView) bindings[37]
            , (TextView) bindings[33]
            , (TextView) bindings[3]
            , null
            , (TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate this view, leaving the tag free for other
        // code; the same is done for every bound view below.
        this.edit.setTag(null);
        this.inputView.setTag(null);
        this.lyDone.setTag(null);
        this.lyPrtErr.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setContainedBinding makes the included binding forward its rebind requests to this one,
        // so its updates run inside this binding's executeBindings.
        this.toastMy = (ToastMyBinding) bindings[27];
        setContainedBinding(this.toastMy);
        this.loadingDialog = (DialogLoadingForViewBinding) bindings[26];
        setContainedBinding(this.loadingDialog);
        this.backLayout = (LinearLayout) bindings[1];
        this.backLayout.setTag(null);
        this.payListLayout = (RelativeLayout) bindings[10];
        this.payListLayout.setTag(null);
        this.prtErrTipLayout = (LinearLayout) bindings[12];
        this.prtErrTipLayout.setTag(null);
        this.retryPrintText = (TextView) bindings[13];
        this.retryPrintText.setTag(null);
        this.paySucText = (TextView) bindings[14];
        this.paySucText.setTag(null);
        this.countdownText = (TextView) bindings[15];
        this.countdownText.setTag(null);
        this.vipText = (TextView) bindings[16];
        this.vipText.setTag(null);
        this.adViewLayout = (RelativeLayout) bindings[17];
        this.adViewLayout.setTag(null);
        this.eReceiptLayout = (LinearLayout) bindings[18];
        this.eReceiptLayout.setTag(null);
        this.prtErrText = (TextView) bindings[20];
        this.prtErrText.setTag(null);
        this.qtyText = (TextView) bindings[4];
        this.qtyText.setTag(null);
        this.totalFeeText = (TextView) bindings[5];
        this.totalFeeText.setTag(null);
        this.discountsFeeText = (TextView) bindings[6];
        this.discountsFeeText.setTag(null);
        this.paidFeeText = (TextView) bindings[7];
        this.paidFeeText.setTag(null);
        this.waitingLayout = (RelativeLayout) bindings[9];
        this.waitingLayout.setTag(null);
        this.payList.setTag(null);
        this.payModelImage.setTag(null);
        this.selfAcPswInputView.setTag(null);
        this.tradeResultUnknown.setTag(null);
        this.tvTotalFee.setTag(null);
        this.waitingTitle.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Schedules the first pass with the full-invalidation bit, so every block in
        // executeBindings runs once and the text watcher is installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing is enough: 0x800000 is part of every block mask (0xc0xxxx,
        // 0xd00000, 0xe00000), so this one bit makes executeBindings recompute everything, and it
        // alone selects the watcher and setNoBg setup.
        synchronized(this) {
                mDirtyFlags = 0x800000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The included bindings are invalidated too, so a full refresh also reaches the two
        // included layouts.
        loadingDialog.invalidateAll();
        toastMy.invalidateAll();
        // requestRebind schedules executeBindings instead of running it, so several flag changes
        // in a row are applied in one pass.
        requestRebind();
    }

    /**
     * Reports pending work if either flag word is non-zero or either included binding still has
     * unapplied changes; the flag words are read under the same lock their writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (loadingDialog.hasPendingBindings()) {
            return true;
        }
        if (toastMy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false so the caller knows the variable
     * does not belong to this layout. A value of the wrong type fails with ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SelfPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelfPayViewModel viewModel) {
        // The model is stored before its flag bit is raised, so a pass triggered by that bit reads
        // the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x400000 is part of every block mask except the 0x800000-only setup block, so a new
            // model re-reads and re-registers all 22 observables and the three commands, but the
            // text watcher is not installed again.
            mDirtyFlags |= 0x400000L;
        }
        // notifyPropertyChanged lets listeners on this binding see that the viewModel variable
        // changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner on to both included bindings so they use the same lifecycle owner as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingDialog.setLifecycleOwner(lifecycleOwner);
        toastMy.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings, so each case
     * casts to the type registered in that slot. A true result tells ViewDataBinding to schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimer((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelInputCode((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelEReceipt((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowInput((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelNeedPrice((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowAdView((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsVip((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelEReceiptValue((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelDiscFeeNeg((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelIsShowPayModelImage((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelListPayAndRefund((ObservableList<SelfPayInfoItemViewModel>) object, fieldId);
            case 11 :
                return onChangeViewModelPrtErrMsg((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelPaySuc((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelDiscountsFee((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewModelPaidFee((ObservableField<String>) object, fieldId);
            case 15 :
                return onChangeViewModelTipMsg((ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeViewModelDialogMsg((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeViewModelQty((ObservableInt) object, fieldId);
            case 18 :
                return onChangeViewModelTipMsgIco((ObservableField<APPConstance.NoticeIcon>) object, fieldId);
            case 19 :
                return onChangeViewModelShowAcPswView((ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelShowTradeWaitingDialog((ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeViewModelTotalFee((ObservableField<String>) object, fieldId);
        }
        // An unknown slot is ignored and no rebind is requested.
        return false;
    }
    /**
     * Every handler below follows one rule: only a BR._all notification, which is how
     * ObservableInt, ObservableBoolean, ObservableField and list changes arrive here, marks slot n
     * as bit 1 << n under the lock; for example slot 12, paySuc, sets 0x1000. Any other field id
     * returns false and causes no rebind.
     */
    private boolean onChangeViewModelTimer(ObservableInt ViewModelTimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputCode(ObservableField<String> ViewModelInputCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEReceipt(ObservableBoolean ViewModelEReceipt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowInput(ObservableBoolean ViewModelIsShowInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeedPrice(ObservableField<String> ViewModelNeedPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAdView(ObservableBoolean ViewModelShowAdView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVip(ObservableBoolean ViewModelIsVip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEReceiptValue(ObservableField<String> ViewModelEReceiptValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscFeeNeg(ObservableBoolean ViewModelDiscFeeNeg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPayModelImage(ObservableBoolean ViewModelIsShowPayModelImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Inserts, removals and item changes in listPayAndRefund also arrive as BR._all, so any list
     * mutation marks 0x400 and re-runs the empty checks and setAdapter.
     */
    private boolean onChangeViewModelListPayAndRefund(ObservableList<SelfPayInfoItemViewModel> ViewModelListPayAndRefund, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrtErrMsg(ObservableField<String> ViewModelPrtErrMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaySuc(ObservableBoolean ViewModelPaySuc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscountsFee(ObservableField<String> ViewModelDiscountsFee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaidFee(ObservableField<String> ViewModelPaidFee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsg(ObservableField<String> ViewModelTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDialogMsg(ObservableField<String> ViewModelDialogMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQty(ObservableInt ViewModelQty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsgIco(ObservableField<APPConstance.NoticeIcon> ViewModelTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAcPswView(ObservableBoolean ViewModelShowAcPswView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTradeWaitingDialog(ObservableBoolean ViewModelShowTradeWaitingDialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 is the highest observable bit; 0x400000 and 0x800000 sit directly above it for the
     * view model and full invalidation.
     */
    private boolean onChangeViewModelTotalFee(ObservableField<String> ViewModelTotalFee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, then all reads and view updates run on the copy
     * without the lock, so changes arriving during the pass set fresh bits and trigger another
     * pass. Bits above 0xffffff exist only in this copy: they record which side of a condition was
     * taken, and some later steps test them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // viewModel
        SelfPayViewModel viewModel = mViewModel;
        // viewModel.timer.get()
        int viewModelTimerGet = 0;
        // viewModel.timer.get() > 0
        boolean viewModelTimerPositive = false;
        String viewModelInputCodeGet = null;
        ObservableBoolean viewModelEReceipt = null;
        boolean viewModelEReceiptGet = false;
        // Visibility locals default to 0, which equals View.VISIBLE; each one is pushed to its
        // view only under the same mask that computes it, so a default never overwrites a view
        // whose block did not run.
        int inputViewVisibility = 0;
        String viewModelNeedPriceGet = null;
        int adViewVisibility = 0;
        int vipVisibility = 0;
        BindingCommand viewModelPaySucOnClickCommand = null;
        BindingCommand viewModelBackOnClickCommand = null;
        BindingCommand viewModelRetryPrintClickCommand = null;
        String discountsFeeSymbol = null;
        String viewModelDiscountsFeeGet = null;
        boolean viewModelDiscountsFeeNull = false;
        int payModelImageVisibility = 0;
        boolean viewModelIsPaying = false;
        float waitingAlpha = 0.0F;
        boolean viewModelPaySucGet = false;
        String waitingTitleText = null;
        int waitingLayoutVisibility = 0;
        int lyDoneVisibility = 0;
        ObservableList listPayAndRefund = null;
        ItemBinding itemBindingPayAndRefund = null;
        int payListLayoutVisibility = 0;
        int payListVisibility = 0;
        String viewModelPrtErrMsgGet = null;
        boolean prtErrMsgEmpty = false;
        boolean prtErrMsgNotEmpty = false;
        String viewModelPaidFeeGet = null;
        boolean viewModelPaidFeeNull = false;
        String viewModelTipMsgGet = null;
        String viewModelDialogMsgGet = null;
        String viewModelQtyText = null;
        APPConstance.NoticeIcon viewModelTipMsgIcoGet = null;
        int acPswInputVisibility = 0;
        int tradeResultUnknownVisibility = 0;
        String viewModelTotalFeeGet = null;
        boolean viewModelTotalFeeNull = false;

        // 0xffffff covers the 22 observable bits plus the view-model and full-invalidation bits;
        // if none is set, nothing is computed and no view setter below runs, since each setter's
        // mask lies inside this range.
        if ((dirtyFlags & 0xffffffL) != 0) {
            // Each block mask is its own slot bit OR 0xc00000, so it runs when that observable
            // changed, when the view model was replaced, or on full invalidation; here 0xc00001 is
            // the timer.
            if ((dirtyFlags & 0xc00001L) != 0) {
                ObservableInt viewModelTimer = null;
                if (viewModel != null) {
                    // read viewModel.timer
                    viewModelTimer = viewModel.timer;
                }
                // Moves the listener in slot 0 onto the current timer, dropping the one on a
                // previous model's timer; passing null only unregisters, so a null model leaves no
                // listener behind.
                updateRegistration(0, viewModelTimer);

                if (viewModelTimer != null) {
                    // read viewModel.timer.get()
                    viewModelTimerGet = viewModelTimer.get();
                }

                // read (viewModel.timer.get()) > (0)
                viewModelTimerPositive = viewModelTimerGet > 0;
                // Records which countdown text to build: a positive timer sets 0x2000000 and
                // 0x2000000000000 so both formatted strings are produced later, while zero or
                // negative sets the other pair and the close string is used. With timer 5 both
                // texts become countdown_close formatted with 5; with 0 both show close.
                if(viewModelTimerPositive) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x1000000000000L;
                }
            }
            // Feeds the edit field; this is the forward half of the two-way binding whose reverse
            // is editTextAttrChanged.
            if((dirtyFlags & 0xc00002L) != 0) {
                    ObservableField<String> viewModelInputCode = null;
                    if (viewModel != null) {
                        // read viewModel.inputCode
                        viewModelInputCode = viewModel.inputCode;
                    }
                    updateRegistration(1, viewModelInputCode);

                    if (viewModelInputCode != null) {
                        // read viewModel.inputCode.get()
                        viewModelInputCodeGet = viewModelInputCode.get();
                    }
            }
            // Bit 0x80 (eReceiptValue) is in this mask as well as 0x4, because eReceiptLayout
            // depends on both; eReceipt is read first since eReceiptValue is only consulted when
            // eReceipt is true.
            if((dirtyFlags & 0xc00084L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.eReceipt
                        viewModelEReceipt = viewModel.eReceipt;
                    }
                    updateRegistration(2, viewModelEReceipt);

                    if (viewModelEReceipt != null) {
                        // read viewModel.eReceipt.get()
                        viewModelEReceiptGet = viewModelEReceipt.get();
                    }
                // Inside this block the mask always matches, so the eReceipt branch is always
                // recorded: 0x800000000000000 when true, which later makes the pass read
                // eReceiptValue, and 0x400000000000000 when false.
                if((dirtyFlags & 0x40400c00084L) != 0) {
                    if(viewModelEReceiptGet) {
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                    }
                }
            }
            // isShowInput drives inputView, which becomes GONE rather than INVISIBLE when false or
            // missing.
            if((dirtyFlags & 0xc00008L) != 0) {
                    ObservableBoolean viewModelIsShowInput = null;
                    boolean viewModelIsShowInputGet = false;
                    if (viewModel != null) {
                        // read viewModel.isShowInput
                        viewModelIsShowInput = viewModel.isShowInput;
                    }
                    updateRegistration(3, viewModelIsShowInput);

                    if (viewModelIsShowInput != null) {
                        // read viewModel.isShowInput.get()
                        viewModelIsShowInputGet = viewModelIsShowInput.get();
                    }
                    if(viewModelIsShowInputGet) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                    // read viewModel.isShowInput.get() ? View.VISIBLE : View.GONE
                    inputViewVisibility = viewModelIsShowInputGet ? View.VISIBLE : View.GONE;
            }
            if((dirtyFlags & 0xc00010L) != 0) {
                    ObservableField<String> viewModelNeedPrice = null;
                    if (viewModel != null) {
                        // read viewModel.needPrice
                        viewModelNeedPrice = viewModel.needPrice;
                    }
                    updateRegistration(4, viewModelNeedPrice);

                    if (viewModelNeedPrice != null) {
                        // read viewModel.needPrice.get()
                        viewModelNeedPriceGet = viewModelNeedPrice.get();
                    }
            }
            if((dirtyFlags & 0xc00020L) != 0) {
                    ObservableBoolean viewModelShowAdView = null;
                    if (viewModel != null) {
                        // read viewModel.showAdView
                        viewModelShowAdView = viewModel.showAdView;
                    }
                    // A null view model or null showAdView leaves slot 5 unregistered and hides
                    // the ad container, the same as a false value.
                    updateRegistration(5, viewModelShowAdView);

                    // a missing flag hides the ad view
                    adViewVisibility = (viewModelShowAdView == null || !viewModelShowAdView.get()) ? View.GONE : View.VISIBLE;
            }
            // isVip false, or a missing field, gives INVISIBLE and not GONE, so vipText keeps its
            // space.
            if((dirtyFlags & 0xc00040L) != 0) {
                    ObservableBoolean viewModelIsVip = null;
                    boolean viewModelIsVipGet = false;
                    if (viewModel != null) {
                        // read viewModel.isVip
                        viewModelIsVip = viewModel.isVip;
                    }
                    updateRegistration(6, viewModelIsVip);

                    if (viewModelIsVip != null) {
                        // read viewModel.isVip.get()
                        viewModelIsVipGet = viewModelIsVip.get();
                    }
                    if(viewModelIsVipGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                    // read viewModel.isVip.get() ? View.VISIBLE : View.INVISIBLE
                    vipVisibility = viewModelIsVipGet ? View.VISIBLE : View.INVISIBLE;
            }
            // The three commands are plain fields, not observables, so they are re-read and
            // reattached only when the view model changes or on full invalidation; replacing a
            // command object on the same model reaches the views only after one of those.
            if((dirtyFlags & 0xc00000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.paySucOnClickCommand
                    viewModelPaySucOnClickCommand = viewModel.paySucOnClickCommand;
                    // read viewModel.backOnClickCommand
                    viewModelBackOnClickCommand = viewModel.backOnClickCommand;
                    // read viewModel.retryPrintClickCommand
                    viewModelRetryPrintClickCommand = viewModel.retryPrintClickCommand;
                }
            }
            // The discount text depends on two observables, discFeeNeg (0x100) and discountsFee
            // (0x2000), so a change in either rebuilds it and both slots are re-registered
            // together.
            if((dirtyFlags & 0xc02100L) != 0) {
                    ObservableBoolean discFeeNeg = null;
                    ObservableField<String> discountsFee = null;
                    boolean viewModelDiscFeeNegGet = false;
                    if (viewModel != null) {
                        // read viewModel.discFeeNeg
                        discFeeNeg = viewModel.discFeeNeg;
                        // read viewModel.discountsFee
                        discountsFee = viewModel.discountsFee;
                    }
                    updateRegistration(8, discFeeNeg);
                    updateRegistration(13, discountsFee);

                    if (discFeeNeg != null) {
                        // read viewModel.discFeeNeg.get()
                        viewModelDiscFeeNegGet = discFeeNeg.get();
                    }

                    if (discountsFee != null) {
                        // read viewModel.discountsFee.get()
                        viewModelDiscountsFeeGet = discountsFee.get();
                    }
                    // The sign prefix comes from resources: rmb_negate when discFeeNeg is true,
                    // rmb otherwise; a null or absent discFeeNeg counts as false.
                    Resources resources = discountsFeeText.getResources();
                    // read viewModel.discFeeNeg.get() ? R.string.rmb_negate : R.string.rmb
                    discountsFeeSymbol = viewModelDiscFeeNegGet
                            ? resources.getString(com.zaldarel.szpos.lib.selfhelp.R.string.rmb_negate)
                            : resources.getString(com.zaldarel.szpos.lib.selfhelp.R.string.rmb);
                    // A null fee is remembered here and replaced by value_none when the display
                    // text is assembled below.
                    viewModelDiscountsFeeNull = viewModelDiscountsFeeGet == null;
            }
            if((dirtyFlags & 0xc00200L) != 0) {
                    ObservableBoolean viewModelIsShowPayModelImage = null;
                    boolean viewModelIsShowPayModelImageGet = false;
                    if (viewModel != null) {
                        // read viewModel.isShowPayModelImage
                        viewModelIsShowPayModelImage = viewModel.isShowPayModelImage;
                    }
                    updateRegistration(9, viewModelIsShowPayModelImage);

                    if (viewModelIsShowPayModelImage != null) {
                        // read viewModel.isShowPayModelImage.get()
                        viewModelIsShowPayModelImageGet = viewModelIsShowPayModelImage.get();
                    }
                    if(viewModelIsShowPayModelImageGet) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    // read viewModel.isShowPayModelImage.get() ? View.VISIBLE : View.GONE
                    payModelImageVisibility = (viewModelIsShowPayModelImageGet) ? View.VISIBLE : View.GONE;
            }
            // isPaying() is a method call, not an observable, so its value is refreshed only when
            // paySuc, the view model or full invalidation triggers this block; it feeds both
            // backLayout's visibility and the waiting alpha.
            if((dirtyFlags & 0xc01000L) != 0) {
                    ObservableBoolean paySuc = null;
                    if (viewModel != null) {
                        // read viewModel.isPaying()
                        viewModelIsPaying = viewModel.isPaying();
                        // read viewModel.paySuc
                        paySuc = viewModel.paySuc;
                    }
                    updateRegistration(12, paySuc);
                    if(viewModelIsPaying) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                    // Only the view-model or full-invalidation bits compute the alpha, matching
                    // the guard on setAlpha below; a paySuc change alone leaves the alpha as it
                    // was.
                    if((dirtyFlags & 0xc00000L) != 0) {
                        // read viewModel.isPaying() ? 0.5F : 1.0F
                        waitingAlpha = viewModelIsPaying ? 0.5F : 1.0F;
                    }

                    if (paySuc != null) {
                        // read viewModel.paySuc.get()
                        viewModelPaySucGet = paySuc.get();
                    }
                    // paySuc true shows lyDone, hides waitingLayout and titles it pay_suc; false
                    // shows the waiting layout titled pay_waiting and hides lyDone.
                    if(viewModelPaySucGet) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    // read viewModel.paySuc.get() ? R.string.pay_suc : R.string.pay_waiting
                    waitingTitleText = viewModelPaySucGet
                            ? waitingTitle.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.pay_suc)
                            : waitingTitle.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.pay_waiting);
                    // read viewModel.paySuc.get() ? View.GONE : View.VISIBLE
                    waitingLayoutVisibility = viewModelPaySucGet ? View.GONE : View.VISIBLE;
                    // read viewModel.paySuc.get() ? View.VISIBLE : View.GONE
                    lyDoneVisibility = viewModelPaySucGet ? View.VISIBLE : View.GONE;
            }
            // listPayAndRefund and its ItemBinding are read together because setAdapter below
            // needs both; only the list is observable and registered in slot 10.
            if((dirtyFlags & 0xc00400L) != 0) {
                    boolean listPayAndRefundEmpty = false;
                    if (viewModel != null) {
                        // read viewModel.listPayAndRefund
                        listPayAndRefund = viewModel.listPayAndRefund;
                        // read viewModel.itemBindingPayAndRefund
                        itemBindingPayAndRefund = viewModel.itemBindingPayAndRefund;
                    }
                    updateRegistration(10, listPayAndRefund);

                    // A null list is treated as not empty, so payList stays VISIBLE and
                    // payListLayout GONE; for an empty list the reverse holds.
                    if (listPayAndRefund != null) {
                        // read viewModel.listPayAndRefund.isEmpty()
                        listPayAndRefundEmpty = listPayAndRefund.isEmpty();
                    }
                    if(listPayAndRefundEmpty) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                    // read viewModel.listPayAndRefund.isEmpty() ? View.VISIBLE : View.GONE
                    payListLayoutVisibility = listPayAndRefundEmpty ? View.VISIBLE : View.GONE;
                    // read viewModel.listPayAndRefund.isEmpty() ? View.GONE : View.VISIBLE
                    payListVisibility = listPayAndRefundEmpty ? View.GONE : View.VISIBLE;
            }
            // Print-error visibility also depends on the eReceipt state, so bits 0x4 and 0x80
            // share this mask with 0x800, and prtErrMsg is read whenever any of the three changes.
            if((dirtyFlags & 0xc00884L) != 0) {
                    ObservableField<String> prtErrMsg = null;
                    if (viewModel != null) {
                        // read viewModel.prtErrMsg
                        prtErrMsg = viewModel.prtErrMsg;
                    }
                    updateRegistration(11, prtErrMsg);

                    if (prtErrMsg != null) {
                        // read viewModel.prtErrMsg.get()
                        viewModelPrtErrMsgGet = prtErrMsg.get();
                    }

                    // read TextUtils.isEmpty(viewModel.prtErrMsg.get())
                    prtErrMsgEmpty = TextUtils.isEmpty(viewModelPrtErrMsgGet);
                    // TextUtils.isEmpty treats null and "" alike, so a missing message counts as
                    // empty. Exactly one of 0x400000000 and 0x40000000000 is set across this and
                    // the next branch, since the two conditions are opposites; either one later
                    // makes eReceipt be re-read.
                    if(prtErrMsgEmpty) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                    prtErrMsgNotEmpty = !prtErrMsgEmpty;
                    if(prtErrMsgNotEmpty) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
            }
            // A null paidFee is recorded so the display below uses value_none instead.
            if((dirtyFlags & 0xc04000L) != 0) {
                    ObservableField<String> paidFee = null;
                    if (viewModel != null) {
                        // read viewModel.paidFee
                        paidFee = viewModel.paidFee;
                    }
                    updateRegistration(14, paidFee);

                    if (paidFee != null) {
                        // read viewModel.paidFee.get()
                        viewModelPaidFeeGet = paidFee.get();
                    }

                    // read viewModel.paidFee.get() == null
                    viewModelPaidFeeNull = viewModelPaidFeeGet == null;
                    // These branch bits record the null check; the display text below reuses
                    // viewModelPaidFeeNull directly under the paidFee mask.
                    if(viewModelPaidFeeNull) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
            }
            if((dirtyFlags & 0xc08000L) != 0) {
                    ObservableField<String> tipMsg = null;
                    if (viewModel != null) {
                        // read viewModel.tipMsg
                        tipMsg = viewModel.tipMsg;
                    }
                    updateRegistration(15, tipMsg);

                    if (tipMsg != null) {
                        // read viewModel.tipMsg.get()
                        viewModelTipMsgGet = tipMsg.get();
                    }
            }
            // dialogMsg is only forwarded to the included loading dialog's setText below.
            if((dirtyFlags & 0xc10000L) != 0) {
                    ObservableField<String> dialogMsg = null;
                    if (viewModel != null) {
                        // read viewModel.dialogMsg
                        dialogMsg = viewModel.dialogMsg;
                    }
                    updateRegistration(16, dialogMsg);

                    if (dialogMsg != null) {
                        // read viewModel.dialogMsg.get()
                        viewModelDialogMsgGet = dialogMsg.get();
                    }
            }
            if((dirtyFlags & 0xc20000L) != 0) {
                    ObservableInt qty = null;
                    if (viewModel != null) {
                        // read viewModel.qty
                        qty = viewModel.qty;
                    }
                    // A null qty counts as 0, so qtyText shows "0"; qty 3 shows "3".
                    updateRegistration(17, qty);

                    // read String.valueOf(viewModel.qty.get())
                    viewModelQtyText = String.valueOf(qty != null ? qty.get() : 0);
            }
            // The notice icon is forwarded as is to toastMy.setIco; a null field passes null.
            if((dirtyFlags & 0xc40000L) != 0) {
                    ObservableField<APPConstance.NoticeIcon> tipMsgIco = null;
                    if (viewModel != null) {
                        // read viewModel.tipMsgIco
                        tipMsgIco = viewModel.tipMsgIco;
                    }
                    updateRegistration(18, tipMsgIco);

                    if (tipMsgIco != null) {
                        // read viewModel.tipMsgIco.get()
                        viewModelTipMsgIcoGet = tipMsgIco.get();
                    }
            }
            // showAcPswView controls selfAcPswInputView, which is GONE when the flag is false or
            // missing.
            if((dirtyFlags & 0xc80000L) != 0) {
                    ObservableBoolean showAcPswView = null;
                    boolean viewModelShowAcPswViewGet = false;
                    if (viewModel != null) {
                        // read viewModel.showAcPswView
                        showAcPswView = viewModel.showAcPswView;
                    }
                    updateRegistration(19, showAcPswView);

                    if (showAcPswView != null) {
                        // read viewModel.showAcPswView.get()
                        viewModelShowAcPswViewGet = showAcPswView.get();
                    }
                    if(viewModelShowAcPswViewGet) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                    // read viewModel.showAcPswView.get() ? View.VISIBLE : View.GONE
                    acPswInputVisibility = (viewModelShowAcPswViewGet) ? View.VISIBLE : View.GONE;
            }
            // 0xd00000 is slot 20 (0x100000) plus 0xc00000; a true showTradeWaitingDialog shows
            // tradeResultUnknown, false or missing hides it with GONE.
            if((dirtyFlags & 0xd00000L) != 0) {
                    ObservableBoolean showTradeWaitingDialog = null;
                    boolean viewModelShowTradeWaitingDialogGet = false;
                    if (viewModel != null) {
                        // read viewModel.showTradeWaitingDialog
                        showTradeWaitingDialog = viewModel.showTradeWaitingDialog;
                    }
                    updateRegistration(20, showTradeWaitingDialog);

                    if (showTradeWaitingDialog != null) {
                        // read viewModel.showTradeWaitingDialog.get()
                        viewModelShowTradeWaitingDialogGet = showTradeWaitingDialog.get();
                    }
                    if(viewModelShowTradeWaitingDialogGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                    // read viewModel.showTradeWaitingDialog.get() ? View.VISIBLE : View.GONE
                    tradeResultUnknownVisibility = (viewModelShowTradeWaitingDialogGet) ? View.VISIBLE : View.GONE;
            }
            // 0xe00000 is slot 21 (0x200000) plus 0xc00000.
            if((dirtyFlags & 0xe00000L) != 0) {
                    ObservableField<String> totalFee = null;
                    if (viewModel != null) {
                        // read viewModel.totalFee
                        totalFee = viewModel.totalFee;
                    }
                    updateRegistration(21, totalFee);

                    if (totalFee != null) {
                        // read viewModel.totalFee.get()
                        viewModelTotalFeeGet = totalFee.get();
                    }

                    // read viewModel.totalFee.get() == null
                    viewModelTotalFeeNull = viewModelTotalFeeGet == null;
                    if(viewModelTotalFeeNull) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
            }
        }
        String totalFeeDisplay = null;
        // Builds tip_ori_fee + rmb + fee, putting value_none in the fee place when totalFee is
        // null; a fee of "12.50" yields the two resource strings followed by 12.50.
        if ((dirtyFlags & 0xe00000L) != 0) {
            if (viewModelTotalFeeNull) {
                viewModelTotalFeeGet = totalFeeText.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.value_none);
            }
            totalFeeDisplay = totalFeeText.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.tip_ori_fee)
                    + totalFeeText.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.rmb) + viewModelTotalFeeGet;
        }
        // the back button is hidden while paying or after a successful payment
        int backLayoutVisibility = 0;
        // Uses the isPaying and paySuc values from the paySuc block under the same mask, so
        // backLayout is INVISIBLE while a payment runs or after success, keeping its layout space.
        if ((dirtyFlags & 0xc01000L) != 0) {
            backLayoutVisibility = (viewModelIsPaying || viewModelPaySucGet) ? View.INVISIBLE : View.VISIBLE;
        }
        String paySucCountdown = null;
        // Built only on the positive-timer branch; the same countdown_close format and timer value
        // feed both paySucText and countdownText.
        if ((dirtyFlags & 0x2000000000000L) != 0) {
            paySucCountdown = String.format(paySucText.getResources()
                    .getString(com.zaldarel.szpos.lib.selfhelp.R.string.countdown_close), Integer.valueOf(viewModelTimerGet));
        }
        String paidFeeDisplay = null;
        if ((dirtyFlags & 0xc04000L) != 0) {
            String paidFeeValue = viewModelPaidFeeNull
                    ? paidFeeText.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.value_none) : viewModelPaidFeeGet;
            // Same pattern as the total: tip_paid_total + rmb + paidFee, with value_none in place
            // of a null fee.
            paidFeeDisplay = paidFeeText.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.tip_paid_total)
                    + paidFeeText.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.rmb) + paidFeeValue;
        }
        String countdownDisplay = null;
        // Built only when the positive-timer bit 0x2000000 was set; with timer 7 it is
        // countdown_close formatted with 7.
        if ((dirtyFlags & 0x2000000L) != 0) {
            countdownDisplay = String.format(countdownText.getResources()
                    .getString(com.zaldarel.szpos.lib.selfhelp.R.string.countdown_close), Integer.valueOf(viewModelTimerGet));
        }
        String discountsFeeDisplay = null;
        // Prefix from discountsFeeSymbol, then the fee or value_none; with discFeeNeg true and fee
        // "3.00" the result is the rmb_negate string followed by 3.00.
        if ((dirtyFlags & 0xc02100L) != 0) {
            discountsFeeDisplay = discountsFeeSymbol + (viewModelDiscountsFeeNull
                    ? discountsFeeText.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.value_none) : viewModelDiscountsFeeGet);
        }
        // Reached whenever the print-error block ran, because that block always sets one of these
        // two bits. When only prtErrMsg changed, the eReceipt block above was skipped, so eReceipt
        // is re-read and re-registered here to give the visibility logic a current value.
        if ((dirtyFlags & 0x40400000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.eReceipt
                viewModelEReceipt = viewModel.eReceipt;
            }
            updateRegistration(2, viewModelEReceipt);
            if (viewModelEReceipt != null) {
                // read viewModel.eReceipt.get()
                viewModelEReceiptGet = viewModelEReceipt.get();
            }
            // Always true here since 0x40400000000 is part of this mask; records the eReceipt
            // branch again so the eReceiptValue read below follows it.
            if ((dirtyFlags & 0x40400c00084L) != 0) {
                if (viewModelEReceiptGet) {
                    dirtyFlags |= 0x800000000000000L;
                }
                else {
                    dirtyFlags |= 0x400000000000000L;
                }
            }
        }
        String paySucTextValue = null;
        String countdownTextValue = null;
        // A positive timer uses the formatted strings built above; otherwise both views show the
        // close string, so a timer of -1 behaves like 0.
        if ((dirtyFlags & 0xc00001L) != 0) {
            countdownTextValue = !viewModelTimerPositive
                    ? countdownText.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.close) : countdownDisplay;
            paySucTextValue = !viewModelTimerPositive
                    ? paySucText.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.close) : paySucCountdown;
        }
        boolean eReceiptShown = false;
        // Only on the eReceipt-true branch is eReceiptValue read and registered in slot 7; a null
        // field or empty string leaves eReceiptShown false.
        if ((dirtyFlags & 0x800000000000000L) != 0) {
            ObservableField<String> eReceiptValue = null;
            if (viewModel != null) {
                // read viewModel.eReceiptValue
                eReceiptValue = viewModel.eReceiptValue;
            }
            updateRegistration(7, eReceiptValue);
            eReceiptShown = !TextUtils.isEmpty(eReceiptValue != null ? eReceiptValue.get() : null);
        }
        // Starts as 0, View.VISIBLE, and is only ever lowered to GONE, so the layout is visible
        // exactly when eReceipt is true and eReceiptValue is non-empty.
        int eReceiptLayoutVisibility = 0;
        if ((dirtyFlags & 0x40400c00084L) != 0) {
            // eReceipt false forces eReceiptShown false even if a value was read earlier in this
            // pass.
            if (!viewModelEReceiptGet) {
                eReceiptShown = false;
            }
            if ((dirtyFlags & 0xc00084L) != 0) {
                dirtyFlags |= eReceiptShown ? 0x200000000L : 0x100000000L;
            }
            // GONE is set only when this pass covers the eReceipt bits; a pass triggered only by
            // prtErrMsg leaves eReceiptLayout untouched, since its setter uses the same 0xc00084
            // mask.
            if ((dirtyFlags & 0xc00084L) != 0 && !eReceiptShown) {
                eReceiptLayoutVisibility = View.GONE;
            }
        } else {
            // Outside the eReceipt and print-error masks the flag stays false, so nothing below
            // treats the receipt as shown.
            eReceiptShown = false;
        }
        int lyPrtErrVisibility = 0;
        int prtErrTipLayoutVisibility = 0;
        int countdownTextVisibility = 0;
        // With a non-empty message and no shown eReceipt, lyPrtErr and prtErrTipLayout are VISIBLE
        // and countdownText GONE; with an empty message and a shown eReceipt, lyPrtErr is GONE,
        // the tip layout VISIBLE and countdownText GONE; with neither, only countdownText is
        // VISIBLE.
        if ((dirtyFlags & 0xc00884L) != 0) {
            boolean hidePrtErr = prtErrMsgEmpty || eReceiptShown;
            boolean showPrtErrTip = prtErrMsgNotEmpty || eReceiptShown;
            dirtyFlags |= hidePrtErr ? 0x200000000000000L : 0x100000000000000L;
            if (showPrtErrTip) {
                dirtyFlags |= 0x2000000000L;
                dirtyFlags |= 0x2000000000000000L;
            }
            else {
                dirtyFlags |= 0x1000000000L;
                dirtyFlags |= 0x1000000000000000L;
            }
            // lyPrtErr shows only when a message is present and no eReceipt is shown, while
            // countdownText is always the opposite of prtErrTipLayout.
            lyPrtErrVisibility = hidePrtErr ? View.GONE : View.VISIBLE;
            prtErrTipLayoutVisibility = showPrtErrTip ? View.VISIBLE : View.GONE;
            countdownTextVisibility = showPrtErrTip ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0xc00002L) != 0) {
            // Writes inputCode into the edit field; the adapter skips unchanged text, so the echo
            // from editTextAttrChanged does not trigger the watcher again.
            TextViewBindingAdapter.setText(this.edit, viewModelInputCodeGet);
        }
        // Runs only when the full-invalidation bit is set, from the constructor or a later
        // invalidateAll: it attaches editTextAttrChanged as the listener told of text changes, and
        // sets the toast's fixed no-background flag.
        if ((dirtyFlags & 0x800000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.edit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextAttrChanged);
            this.toastMy.setNoBg(true);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {
            this.inputView.setVisibility(inputViewVisibility);
        }
        // All four updates come from the paySuc block, so backLayout, lyDone, waitingLayout and
        // its title always reflect the same paySuc reading.
        if ((dirtyFlags & 0xc01000L) != 0) {
            this.lyDone.setVisibility(lyDoneVisibility);
            this.backLayout.setVisibility(backLayoutVisibility);
            this.waitingLayout.setVisibility(waitingLayoutVisibility);
            TextViewBindingAdapter.setText(this.waitingTitle, waitingTitleText);
        }
        if ((dirtyFlags & 0xc00884L) != 0) {
            this.lyPrtErr.setVisibility(lyPrtErrVisibility);
            this.prtErrTipLayout.setVisibility(prtErrTipLayoutVisibility);
            this.countdownText.setVisibility(countdownTextVisibility);
        }
        // The included toast receives the icon and text from the view model; the included binding
        // applies them when executeBindingsOn runs at the end.
        if ((dirtyFlags & 0xc40000L) != 0) {
            this.toastMy.setIco(viewModelTipMsgIcoGet);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {
            this.toastMy.setText(viewModelTipMsgGet);
        }
        if ((dirtyFlags & 0xc10000L) != 0) {
            this.loadingDialog.setText(viewModelDialogMsgGet);
        }
        // paySucText and countdownText both run paySucOnClickCommand when clicked, while
        // backLayout and retryPrintText get their own commands; a null model passes null commands.
        if ((dirtyFlags & 0xc00000L) != 0) {
            ViewAdapter.onClickCommand(this.backLayout, viewModelBackOnClickCommand, false);
            ViewAdapter.onClickCommand(this.retryPrintText, viewModelRetryPrintClickCommand, false);
            ViewAdapter.onClickCommand(this.paySucText, viewModelPaySucOnClickCommand, false);
            ViewAdapter.onClickCommand(this.countdownText, viewModelPaySucOnClickCommand, false);
            // setAlpha exists only from API level 11, so older builds skip the dimming.
            if(getBuildSdkInt() >= 11) {
                this.waitingLayout.setAlpha(waitingAlpha);
            }
        }
        if ((dirtyFlags & 0xc00400L) != 0) {
            this.payListLayout.setVisibility(payListLayoutVisibility);
            this.payList.setVisibility(payListVisibility);
            // The trailing nulls leave the library's optional adapter, item-id, view-holder and
            // diff settings unset; itemBinding and the list come from the same view model read.
            BindingRecyclerViewAdapters.setAdapter(this.payList, itemBindingPayAndRefund, listPayAndRefund, null, null, null, null);
        }
        // Both texts come from the timer block's results, so they change together on each timer
        // change.
        if ((dirtyFlags & 0xc00001L) != 0) {
            TextViewBindingAdapter.setText(this.paySucText, paySucTextValue);
            TextViewBindingAdapter.setText(this.countdownText, countdownTextValue);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {
            this.vipText.setVisibility(vipVisibility);
        }
        if ((dirtyFlags & 0xc00020L) != 0) {
            this.adViewLayout.setVisibility(adViewVisibility);
        }
        // Applied under the eReceipt mask only, even though eReceiptShown is also computed for
        // print-error updates.
        if ((dirtyFlags & 0xc00084L) != 0) {
            this.eReceiptLayout.setVisibility(eReceiptLayoutVisibility);
        }
        // Mask 0xc00800 omits the eReceipt bits: the message text changes only with prtErrMsg or
        // the model, while its visibility above also follows eReceipt.
        if ((dirtyFlags & 0xc00800L) != 0) {
            TextViewBindingAdapter.setText(this.prtErrText, viewModelPrtErrMsgGet);
        }
        if ((dirtyFlags & 0xc20000L) != 0) {
            TextViewBindingAdapter.setText(this.qtyText, viewModelQtyText);
        }
        // totalFeeText shows the labelled total built above; tvTotalFee below shows needPrice
        // without any label.
        if ((dirtyFlags & 0xe00000L) != 0) {
            TextViewBindingAdapter.setText(this.totalFeeText, totalFeeDisplay);
        }
        if ((dirtyFlags & 0xc02100L) != 0) {
            TextViewBindingAdapter.setText(this.discountsFeeText, discountsFeeDisplay);
        }
        if ((dirtyFlags & 0xc04000L) != 0) {
            TextViewBindingAdapter.setText(this.paidFeeText, paidFeeDisplay);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {
            this.payModelImage.setVisibility(payModelImageVisibility);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {
            this.selfAcPswInputView.setVisibility(acPswInputVisibility);
        }
        if ((dirtyFlags & 0xd00000L) != 0) {
            this.tradeResultUnknown.setVisibility(tradeResultUnknownVisibility);
        }
        // needPrice is passed to tvTotalFee as is, with no prefix or value_none substitute.
        if ((dirtyFlags & 0xc00010L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalFee, viewModelNeedPriceGet);
        }
        // Runs the included bindings after the setters above have pushed their values, so the
        // dialog and toast update in this same pass.
        executeBindingsOn(loadingDialog);
        executeBindingsOn(toastMy);
    }
}
