/*
 * Binds a SelfPayViewModel to a payment screen of 44 mapped views, two of which are nested
 * bindings for a loading dialog and a toast. The view model's observable fields are registered
 * under local ids 0–22. A change to id n sets bit 1 << n in mDirtyFlags, setViewModel sets bit 23,
 * invalidateAll sets bit 24, and each of these requests a rebind. executeBindings takes and clears
 * the bits under the lock and recomputes only the values whose mask hits them. It then pushes
 * texts, visibilities, click commands and the list adapter into the views, and finally runs the
 * nested bindings. Typed text flows back into inputCode through an inverse listener, so that field
 * is bound both ways.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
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
 * Extends LayoutPayViewBinding, which declares mViewModel and the view fields (edit, lnBack,
 * payList and the others) that are filled from the views array passed to its constructor.
 */
public class LayoutPayViewBindingLandImpl extends LayoutPayViewBinding {
    /**
     * Describes the two layouts included under the root view (slot 0): dialog_loading_for_view
     * goes to slot 27 and toast_my to slot 28. mapBindings reads it to build their nested
     * bindings, which the constructor then casts out of those slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 29–43 for views that carry an id but no bound value. mapBindings can
     * then still place them in the views array, and the super constructor can receive them as
     * typed fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Writes the edit text back into the view model's input code
    private InverseBindingListener editandroidTextAttrChanged = new InverseBindingListener() {

        // Reads the current text of edit and stores it in inputCode. If there is no view model or
        // no inputCode, the text is dropped. Setting inputCode fires local id 1, which marks bit 2
        // and makes the next pass write the same text back into edit.
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(LayoutPayViewBindingLandImpl.this.edit);
            SelfPayViewModel viewModel = LayoutPayViewBindingLandImpl.this.mViewModel;
            // The watcher is attached on the first full bind, which can happen before
            // setViewModel, so text typed while mViewModel is null is not stored anywhere.
            if (viewModel != null) {
                ObservableField<String> inputCode = viewModel.inputCode;
                if (inputCode != null) {
                    inputCode.set(textString);
                }
            }
        }
    };
    /**
     * Pending-change bits, read and written only inside synchronized(this). Bits 0–22 match the
     * local ids handled in onFieldChange, bit 23 marks a replaced view model and bit 24 a full
     * invalidation. executeBindings ORs higher bits into its local copy only, never into this
     * field.
     */
    private long mDirtyFlags;
    /**
     * Second flag word; invalidateAll and executeBindings clear it, and only hasPendingBindings
     * reads it.
     */
    private long mDirtyFlags_1;
    /**
     * Root view at slot 0, which hosts the two included layouts.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Nested binding for the included loading dialog (slot 27); its text follows dialogMsg.
     */
    @NonNull
    private final DialogLoadingForViewBinding mboundView01;
    /**
     * Nested binding for the included toast (slot 28); it shows tipMsg with the tipMsgIco icon and
     * gets its no-background option on each full bind.
     */
    @NonNull
    private final ToastMyBinding mboundView02;
    /**
     * Container at slot 10, shown only while listPayAndRefund exists and is empty.
     */
    @NonNull
    private final LinearLayout mboundView10;
    /**
     * Shown only when showAdView is true.
     */
    @NonNull
    private final RelativeLayout mboundView11;
    /**
     * Shown only when eReceipt is on and eReceiptValue is non-empty.
     */
    @NonNull
    private final LinearLayout mboundView12;
    /**
     * Clicking it runs retryPrintClickCommand, the same command as mboundView16.
     */
    @NonNull
    private final TextView mboundView13;
    /**
     * Displays prtErrMsg as its text.
     */
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    /**
     * Holds the VIP hint text; its visibility follows payment success, not isVip.
     */
    @NonNull
    private final TextView mboundView17;
    /**
     * Visible until payment succeeds; its alpha drops to 0.5 while isPaying() is true.
     */
    @NonNull
    private final LinearLayout mboundView18;
    /**
     * Shows either the close string or the formatted countdown, depending on the timer.
     */
    @NonNull
    private final TextView mboundView21;
    /**
     * Shows qty as a decimal string.
     */
    @NonNull
    private final TextView mboundView5;
    /**
     * Shows the tip_ori_fee label, the rmb string and totalFee.
     */
    @NonNull
    private final TextView mboundView6;
    /**
     * Shows the discount sign prefix followed by discountsFee.
     */
    @NonNull
    private final TextView mboundView7;
    /**
     * Shows the tip_paid_total label, the rmb string and paidFee.
     */
    @NonNull
    private final TextView mboundView8;

    static {
        // 44 is the size of the views array that mapBindings fills. Slots 0–26 are bound views, 27
        // and 28 are the includes, and 29–43 are the id-only views listed below.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(44);
        sIncludes = includedLayouts;
        // The name, slot and layout arrays are parallel: entry k of each describes the same
        // include.
        includedLayouts.setIncludes(0, new String[]{"dialog_loading_for_view", "toast_my"}, new int[]{27, 28}, new int[]{R.layout.dialog_loading_for_view, R.layout.toast_my});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.zaldarel.szpos.lib.selfhelp.R.id.title, 29);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.back_img, 30);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.back, 31);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.rel_pay, 32);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.center, 33);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.ly_order_pay_info, 34);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.lyOrderStatus, 35);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.lyTotalFee, 36);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.lyFeeDesc, 37);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.line, 38);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.icoPayGuide, 39);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.adView, 40);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.icoQr, 41);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.payResultView, 42);
        sViewsWithIds.put(com.zaldarel.szpos.lib.selfhelp.R.id.confirmView, 43);
    }

    /**
     * Reads the array built by mapBindings and hands typed views to the super constructor in the
     * order its fields expect. Slots passed as null get no view from this layout. The 23 is the
     * number of local observable ids, 0–22, that updateRegistration and onFieldChange use.
     */
    private LayoutPayViewBindingLandImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, 23, (RelativeLayout) views[40], (TextView) views[31], (ImageView) views[30], (View) views[33], (ConfirmView) views[43], (NoKeypadEditTextView) views[22], null, (ImageView) views[39], (ImageView) views[41], (SelfInputView) views[24], (ImageView) views[38], (RelativeLayout) views[1], (LinearLayout) views[20], (RelativeLayout) views[37], (RelativeLayout) views[34], (LinearLayout) views[35], null, (LinearLayout) views[14], null, (RelativeLayout) views[36], (RecyclerView) views[9], (PayModelImageView) views[23], (SelfPayResultView) views[42], (SelfPaymentView) views[19], (RelativeLayout) views[32], (SelfAcPswInputView) views[26], (SelfTitleView) views[29], (SelfPayUnknownView) views[25], null, null, (TextView) views[4], (ImageView) views[2], (TextView) views[3]);
        // Both words start as all ones, but invalidateAll at the end replaces them with bit 24
        // alone. That is enough, because every update mask in executeBindings includes bit 24.
        this.mDirtyFlags = -1;
        this.mDirtyFlags_1 = -1;
        // Tags that mapBindings used to locate the bound views are cleared once the views are
        // captured.
        this.edit.setTag(null);
        this.inputView.setTag(null);
        this.lnBack.setTag(null);
        this.lyDone.setTag(null);
        this.lyPrtErr.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) views[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        DialogLoadingForViewBinding dialogLoadingForViewBinding = (DialogLoadingForViewBinding) views[27];
        this.mboundView01 = dialogLoadingForViewBinding;
        // Links the nested binding to this one, so its rebind requests go through this binding and
        // it is executed from executeBindings.
        setContainedBinding(dialogLoadingForViewBinding);
        ToastMyBinding toastMyBinding = (ToastMyBinding) views[28];
        this.mboundView02 = toastMyBinding;
        setContainedBinding(toastMyBinding);
        LinearLayout linearLayout = (LinearLayout) views[10];
        this.mboundView10 = linearLayout;
        linearLayout.setTag(null);
        RelativeLayout relativeLayout2 = (RelativeLayout) views[11];
        this.mboundView11 = relativeLayout2;
        relativeLayout2.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) views[12];
        this.mboundView12 = linearLayout2;
        linearLayout2.setTag(null);
        TextView textView = (TextView) views[13];
        this.mboundView13 = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) views[15];
        this.mboundView15 = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) views[16];
        this.mboundView16 = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) views[17];
        this.mboundView17 = textView4;
        textView4.setTag(null);
        LinearLayout linearLayout3 = (LinearLayout) views[18];
        this.mboundView18 = linearLayout3;
        linearLayout3.setTag(null);
        TextView textView5 = (TextView) views[21];
        this.mboundView21 = textView5;
        textView5.setTag(null);
        TextView textView6 = (TextView) views[5];
        this.mboundView5 = textView6;
        textView6.setTag(null);
        TextView textView7 = (TextView) views[6];
        this.mboundView6 = textView7;
        textView7.setTag(null);
        TextView textView8 = (TextView) views[7];
        this.mboundView7 = textView8;
        textView8.setTag(null);
        TextView textView9 = (TextView) views[8];
        this.mboundView8 = textView9;
        textView9.setTag(null);
        this.payList.setTag(null);
        this.payModelImage.setTag(null);
        this.paymentList.setTag(null);
        this.selfAcPswInputView.setTag(null);
        this.tradeResultUnknown.setTag(null);
        this.tvTotalFee.setTag(null);
        this.waitingImg.setTag(null);
        this.waitingTitle.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(view);
        // Schedules the first full bind; until it runs, no view shows view model data.
        invalidateAll();
    }

    /**
     * mapBindings walks the inflated view tree and fills a 44-slot array using sIncludes and
     * sViewsWithIds; the private constructor then reads that array.
     */
    public LayoutPayViewBindingLandImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 44, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 24 (0x1000000) and clears the second word. Every update mask contains bit
        // 24, so everything is still recomputed, and bit 24 also gates the text watcher and toast
        // setup that run only on a full invalidation.
        synchronized (this) {
            this.mDirtyFlags = 16777216;
            this.mDirtyFlags_1 = 0;
        }
        // The nested bindings are invalidated too, so executeBindingsOn refreshes their views in
        // the same pass.
        this.mboundView01.invalidateAll();
        this.mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if either flag word is non-zero or either nested binding has work. The
        // words are read under the lock; the nested checks run outside it.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            if (this.mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (this.mboundView01.hasPendingBindings() || this.mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (BR.viewModel != i) {
            return false;
        }
        setViewModel((SelfPayViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable SelfPayViewModel selfPayViewModel) {
        // The field is assigned before bit 23 (0x800000) is set, so the pass it schedules sees the
        // new model. Bit 23 is in every update mask, so that pass re-reads every observable and
        // moves each registration to the new model's fields.
        this.mViewModel = selfPayViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8388608;
        }
        // Observers of this binding hear of the new variable first; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to both nested bindings so they follow the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
        this.mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeViewModelTimer((ObservableInt) obj, i2);
            case 1:
                return onChangeViewModelInputCode((ObservableField) obj, i2);
            case 2:
                return onChangeViewModelEReceipt((ObservableBoolean) obj, i2);
            case 3:
                return onChangeViewModelIsShowInput((ObservableBoolean) obj, i2);
            case 4:
                return onChangeViewModelNeedPrice((ObservableField) obj, i2);
            case 5:
                return onChangeViewModelShowAdView((ObservableBoolean) obj, i2);
            case 6:
                return onChangeViewModelIsVip((ObservableBoolean) obj, i2);
            case 7:
                return onChangeViewModelEReceiptValue((ObservableField) obj, i2);
            case 8:
                return onChangeViewModelDiscFeeNeg((ObservableBoolean) obj, i2);
            case 9:
                return onChangeViewModelIsShowPayModelImage((ObservableBoolean) obj, i2);
            case 10:
                return onChangeViewModelListPayAndRefund((ObservableList) obj, i2);
            case 11:
                return onChangeViewModelPrtErrMsg((ObservableField) obj, i2);
            case 12:
                return onChangeViewModelScanAnimGuide((ObservableBoolean) obj, i2);
            case 13:
                return onChangeViewModelPaySuc((ObservableBoolean) obj, i2);
            case 14:
                return onChangeViewModelDiscountsFee((ObservableField) obj, i2);
            case 15:
                return onChangeViewModelPaidFee((ObservableField) obj, i2);
            case 16:
                return onChangeViewModelTipMsg((ObservableField) obj, i2);
            case 17:
                return onChangeViewModelDialogMsg((ObservableField) obj, i2);
            case 18:
                return onChangeViewModelQty((ObservableInt) obj, i2);
            case 19:
                return onChangeViewModelTipMsgIco((ObservableField) obj, i2);
            case 20:
                return onChangeViewModelShowAcPswView((ObservableBoolean) obj, i2);
            case 21:
                return onChangeViewModelShowTradeWaitingDialog((ObservableBoolean) obj, i2);
            case 22:
                return onChangeViewModelTotalFee((ObservableField) obj, i2);
            default:
                return false;
        }
    }

    /**
     * Each handler of this kind reacts only to BR._all, the id a whole-value change carries. It
     * sets bit 1 << id and returns true. For timer, id 0 gives bit 1; any other property id leaves
     * the flags untouched and returns false.
     */
    private boolean onChangeViewModelTimer(ObservableInt observableInt, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * id 1 gives bit 2 (1 << 1). Both code and typing reach it, since the inverse listener sets
     * the same inputCode field.
     */
    private boolean onChangeViewModelInputCode(ObservableField<String> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * id 2 gives bit 4. eReceipt feeds both the e-receipt row and the print error row, so several
     * masks below contain this bit.
     */
    private boolean onChangeViewModelEReceipt(ObservableBoolean observableBoolean, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelIsShowInput(ObservableBoolean observableBoolean, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelNeedPrice(ObservableField<String> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelShowAdView(ObservableBoolean observableBoolean, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelIsVip(ObservableBoolean observableBoolean, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * id 7 gives bit 128. eReceiptValue is registered only in passes where eReceipt is on.
     */
    private boolean onChangeViewModelEReceiptValue(ObservableField<String> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelDiscFeeNeg(ObservableBoolean observableBoolean, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewModelIsShowPayModelImage(ObservableBoolean observableBoolean, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * id 10 gives bit 1024. The bit makes the next pass re-check whether the list is empty and
     * reattach the adapter to payList.
     */
    private boolean onChangeViewModelListPayAndRefund(ObservableList<SelfPayInfoItemViewModel> observableList, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeViewModelPrtErrMsg(ObservableField<String> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    private boolean onChangeViewModelScanAnimGuide(ObservableBoolean observableBoolean, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * id 13 gives bit 8192. paySuc drives the back button, the waiting title, icon and colour, and
     * the done and result areas.
     */
    private boolean onChangeViewModelPaySuc(ObservableBoolean observableBoolean, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    private boolean onChangeViewModelDiscountsFee(ObservableField<String> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    private boolean onChangeViewModelPaidFee(ObservableField<String> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        return true;
    }

    private boolean onChangeViewModelTipMsg(ObservableField<String> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        return true;
    }

    private boolean onChangeViewModelDialogMsg(ObservableField<String> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        return true;
    }

    private boolean onChangeViewModelQty(ObservableInt observableInt, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 262144;
        }
        return true;
    }

    private boolean onChangeViewModelTipMsgIco(ObservableField<APPConstance.NoticeIcon> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 524288;
        }
        return true;
    }

    private boolean onChangeViewModelShowAcPswView(ObservableBoolean observableBoolean, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1048576;
        }
        return true;
    }

    private boolean onChangeViewModelShowTradeWaitingDialog(ObservableBoolean observableBoolean, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2097152;
        }
        return true;
    }

    /**
     * id 22 gives bit 4194304 (1 << 22), the highest local id. Bit 23 belongs to setViewModel and
     * bit 24 to invalidateAll.
     */
    private boolean onChangeViewModelTotalFee(ObservableField<String> observableField, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4194304;
        }
        return true;
    }

    /**
     * Copies the dirty bits and clears both words under the lock, so a change arriving mid-pass
     * sets fresh bits and schedules another rebind instead of being lost. Each value is computed
     * only when its mask matches; a mask is the field's own bits plus 0x1800000 (bits 23 and 24).
     * Example: if only qty changed, dirtyFlags is 0x40000, so only the 0x1840000 block and the
     * mboundView5 setter run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            this.mDirtyFlags_1 = 0;
        }
        SelfPayViewModel viewModel = this.mViewModel;
        // Stays 0.0 unless the pay-success block runs with bit 23 or 24 set, which is also the
        // only case in which the alpha setter below runs.
        float backAlpha = 0.0f;
        int inputViewVisibility;
        boolean timerRunning;
        String discountsFeeValue;
        boolean prtErrMsgEmpty;
        String paidFeeValue;
        boolean paidFeeNull;
        int tradeWaitingVisibility;
        String needPriceValue;
        int adViewVisibility;
        String discountPrefix;
        boolean totalFeeNull;
        String inputCodeValue;
        String waitingTitleText;
        int resultVisibility;
        Drawable waitingDrawable;
        ObservableList listPayAndRefund;
        String tipMsgValue;
        String dialogMsgValue;
        boolean paySucValue;
        boolean paying;
        String prtErrMsgValue;
        int acPswVisibility;
        boolean discountsFeeNull;
        ItemBinding itemBindingPayAndRefund;
        int paymentListVisibility;
        int waitingTitleColor;
        String qtyText;
        APPConstance.NoticeIcon tipMsgIcon;
        String vipHintText;
        int doneVisibility;
        int payModelImageVisibility;
        int payListVisibility;
        boolean eReceiptOn;
        int timerValue;
        String totalFeeValue;
        BindingCommand paySucOnClickCommand;
        BindingCommand backOnClickCommand;
        ObservableBoolean eReceipt;
        BindingCommand retryPrintClickCommand;
        // 0x1ffffff covers bits 0–24, every bit a setter or handler can set. With none of them
        // set, the else branch assigns defaults, and each later mask needs a bit only this branch
        // could add, so no view is touched.
        if ((dirtyFlags & 0x1ffffffL) != 0) {
            // Mask 0x1800001 is bit 0 plus bits 23 and 24. A null view model or null timer reads
            // as 0, which counts as not running and selects the close text.
            long timerFlags = dirtyFlags & 0x1800001L;
            if (timerFlags != 0) {
                ObservableInt timer;
                if (viewModel != null) {
                    timer = viewModel.timer;
                } else {
                    timer = null;
                }
                // updateRegistration moves the listener for id 0 onto the current timer object, or
                // drops it when null, so a replaced view model stops reporting through its old
                // field.
                updateRegistration(0, timer);
                if (timer != null) {
                    timerValue = timer.get();
                } else {
                    timerValue = 0;
                }
                timerRunning = timerValue > 0;
                if (timerFlags != 0) {
                    // Records in a high bit of the local copy whether the timer runs. That bit
                    // later decides whether the countdown string is formatted at all.
                    if (timerRunning) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
            } else {
                timerValue = 0;
                timerRunning = false;
            }
            // Mask 0x1800002 re-reads inputCode; a null field gives null text for edit.
            if ((dirtyFlags & 0x1800002L) != 0) {
                ObservableField<String> inputCode;
                if (viewModel != null) {
                    inputCode = viewModel.inputCode;
                } else {
                    inputCode = null;
                }
                updateRegistration(1, inputCode);
                if (inputCode != null) {
                    inputCodeValue = inputCode.get();
                } else {
                    inputCodeValue = null;
                }
            } else {
                inputCodeValue = null;
            }
            // Mask 0x1800084 covers eReceipt (bit 2) and eReceiptValue (bit 7), since the
            // e-receipt row depends on both.
            if ((dirtyFlags & 0x1800084L) != 0) {
                if (viewModel != null) {
                    eReceipt = viewModel.eReceipt;
                } else {
                    eReceipt = null;
                }
                updateRegistration(2, eReceipt);
                if (eReceipt != null) {
                    eReceiptOn = eReceipt.get();
                } else {
                    eReceiptOn = false;
                }
                // When eReceipt is on, a high bit asks for eReceiptValue to be read further down.
                // When it is off, that read is skipped because the row is hidden anyway.
                if ((dirtyFlags & 0x801800084L) != 0) {
                    if (eReceiptOn) {
                        dirtyFlags |= 0x1000000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000000L;
                    }
                }
            } else {
                eReceipt = null;
                eReceiptOn = false;
            }
            long isShowInputFlags = dirtyFlags & 0x1800008L;
            if (isShowInputFlags != 0) {
                ObservableBoolean isShowInput;
                if (viewModel != null) {
                    isShowInput = viewModel.isShowInput;
                } else {
                    isShowInput = null;
                }
                updateRegistration(3, isShowInput);
                boolean showInput;
                if (isShowInput != null) {
                    showInput = isShowInput.get();
                } else {
                    showInput = false;
                }
                if (isShowInputFlags != 0) {
                    dirtyFlags |= showInput ? 4398046511104L : 2199023255552L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE; a null isShowInput counts as false and
                // hides inputView.
                if (!showInput) {
                    inputViewVisibility = 8;
                } else {
                    inputViewVisibility = 0;
                }
            } else {
                inputViewVisibility = 0;
            }
            if ((dirtyFlags & 0x1800010L) != 0) {
                ObservableField<String> needPrice;
                if (viewModel != null) {
                    needPrice = viewModel.needPrice;
                } else {
                    needPrice = null;
                }
                updateRegistration(4, needPrice);
                if (needPrice != null) {
                    needPriceValue = needPrice.get();
                } else {
                    needPriceValue = null;
                }
            } else {
                needPriceValue = null;
            }
            if ((dirtyFlags & 0x1800020L) != 0) {
                ObservableBoolean showAdView;
                if (viewModel != null) {
                    showAdView = viewModel.showAdView;
                } else {
                    showAdView = null;
                }
                updateRegistration(5, showAdView);
                // A null or false showAdView hides mboundView11.
                if (showAdView == null || !showAdView.get()) {
                    adViewVisibility = 8;
                } else {
                    adViewVisibility = 0;
                }
            } else {
                adViewVisibility = 0;
            }
            long isVipFlags = dirtyFlags & 0x1800040L;
            if (isVipFlags != 0) {
                ObservableBoolean isVip;
                if (viewModel != null) {
                    isVip = viewModel.isVip;
                } else {
                    isVip = null;
                }
                updateRegistration(6, isVip);
                boolean vip;
                if (isVip != null) {
                    vip = isVip.get();
                } else {
                    vip = false;
                }
                if (isVipFlags != 0) {
                    dirtyFlags |= vip ? 4611686018427387904L : 2305843009213693952L;
                }
                // Both strings come from mboundView17's Resources; a null isVip picks the none
                // string.
                Resources resources = this.mboundView17.getResources();
                if (vip) {
                    vipHintText = resources.getString(com.zaldarel.szpos.lib.selfhelp.R.string.vip_login_out_hint);
                } else {
                    vipHintText = resources.getString(com.zaldarel.szpos.lib.selfhelp.R.string.none);
                }
            } else {
                vipHintText = null;
            }
            // The three click commands are plain fields, not observables. They are refreshed only
            // when the view model is replaced or everything is invalidated, so reassigning them on
            // the same model leaves the old commands on the views.
            if ((dirtyFlags & 0x1800000L) != 0 && viewModel != null) {
                paySucOnClickCommand = viewModel.paySucOnClickCommand;
                backOnClickCommand = viewModel.backOnClickCommand;
                retryPrintClickCommand = viewModel.retryPrintClickCommand;
            } else {
                retryPrintClickCommand = null;
                paySucOnClickCommand = null;
                backOnClickCommand = null;
            }
            // Discount text depends on discFeeNeg (bit 8) and discountsFee (bit 14), so a change
            // to either rebuilds the text from both values.
            long discountFlags = dirtyFlags & 0x1804100L;
            if (discountFlags != 0) {
                ObservableField<String> discountsFee;
                ObservableBoolean discFeeNeg;
                if (viewModel != null) {
                    discFeeNeg = viewModel.discFeeNeg;
                    discountsFee = viewModel.discountsFee;
                } else {
                    discFeeNeg = null;
                    discountsFee = null;
                }
                updateRegistration(8, discFeeNeg);
                updateRegistration(14, discountsFee);
                boolean negative = discFeeNeg != null ? discFeeNeg.get() : false;
                if (discountsFee != null) {
                    discountsFeeValue = discountsFee.get();
                } else {
                    discountsFeeValue = null;
                }
                // The prefix switches between the rmb_negate and rmb strings. Example: discFeeNeg
                // true and discountsFee "5.00" give the rmb_negate string followed by 5.00.
                if (negative) {
                    discountPrefix = this.mboundView7.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.rmb_negate);
                } else {
                    discountPrefix = this.mboundView7.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.rmb);
                }
                discountsFeeNull = discountsFeeValue == null;
                if (discountFlags != 0) {
                    dirtyFlags |= discountsFeeNull ? 268435456L : 134217728L;
                }
            } else {
                discountPrefix = null;
                discountsFeeValue = null;
                discountsFeeNull = false;
            }
            long payModelImageFlags = dirtyFlags & 0x1800200L;
            if (payModelImageFlags != 0) {
                ObservableBoolean isShowPayModelImage;
                if (viewModel != null) {
                    isShowPayModelImage = viewModel.isShowPayModelImage;
                } else {
                    isShowPayModelImage = null;
                }
                updateRegistration(9, isShowPayModelImage);
                boolean showPayModelImage;
                if (isShowPayModelImage != null) {
                    showPayModelImage = isShowPayModelImage.get();
                } else {
                    showPayModelImage = false;
                }
                if (payModelImageFlags != 0) {
                    dirtyFlags |= showPayModelImage ? 4503599627370496L : 2251799813685248L;
                }
                if (!showPayModelImage) {
                    payModelImageVisibility = 8;
                } else {
                    payModelImageVisibility = 0;
                }
            } else {
                payModelImageVisibility = 0;
            }
            // Mask 0x1802000 is paySuc (bit 13) plus bits 23 and 24. isPaying() is a method call,
            // not an observable, so a change in paying state alone never triggers this block; it
            // is re-read only when paySuc changes, the model is set or all is invalidated.
            long paySucFlags = dirtyFlags & 0x1802000L;
            if (paySucFlags != 0) {
                ObservableBoolean paySuc;
                if (viewModel != null) {
                    paying = viewModel.isPaying();
                    paySuc = viewModel.paySuc;
                } else {
                    paying = false;
                    paySuc = null;
                }
                updateRegistration(13, paySuc);
                if (paySucFlags != 0) {
                    dirtyFlags |= paying ? 18014398509481984L : 9007199254740992L;
                }
                // backAlpha is assigned only when bit 23 or 24 is set, matching the guard on
                // setAlpha below; a paySuc change alone leaves the alpha as it was.
                if ((dirtyFlags & 0x1800000L) != 0) {
                    if (paying) {
                        backAlpha = 0.5f;
                    } else {
                        backAlpha = 1.0f;
                    }
                }
                if (paySuc != null) {
                    paySucValue = paySuc.get();
                } else {
                    paySucValue = false;
                }
                if ((dirtyFlags & 0x1802000L) != 0) {
                    if (paySucValue) {
                        dirtyFlags = dirtyFlags | 0x4000000L | 0x100000000L | 0x400000000L | 274877906944L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000000L | 0x80000000L | 0x200000000L | 137438953472L;
                    }
                }
                // Success picks the pay_suc text, the pay_suc_large image and the green_2bb
                // colour; otherwise it picks pay_waiting, pay_unknown_large and yellow_ffa.
                if (paySucValue) {
                    waitingTitleText = this.waitingTitle.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.pay_suc);
                } else {
                    waitingTitleText = this.waitingTitle.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.pay_waiting);
                }
                // doneVisibility and resultVisibility are always opposite. Success shows lyDone
                // and mboundView17 and hides mboundView18; no success does the reverse.
                doneVisibility = paySucValue ? 0 : 8;
                if (paySucValue) {
                    waitingDrawable = AppCompatResources.getDrawable(this.waitingImg.getContext(), com.zaldarel.szpos.lib.selfhelp.R.drawable.pay_suc_large);
                } else {
                    waitingDrawable = AppCompatResources.getDrawable(this.waitingImg.getContext(), com.zaldarel.szpos.lib.selfhelp.R.drawable.pay_unknown_large);
                }
                if (paySucValue) {
                    waitingTitleColor = getColorFromResource(this.waitingTitle, com.zaldarel.szpos.lib.selfhelp.R.color.green_2bb);
                } else {
                    waitingTitleColor = getColorFromResource(this.waitingTitle, com.zaldarel.szpos.lib.selfhelp.R.color.yellow_ffa);
                }
                resultVisibility = paySucValue ? 8 : 0;
            } else {
                doneVisibility = 0;
                paying = false;
                waitingTitleColor = 0;
                waitingTitleText = null;
                resultVisibility = 0;
                paySucValue = false;
                waitingDrawable = null;
            }
            long payListFlags = dirtyFlags & 0x1800400L;
            if (payListFlags != 0) {
                if (viewModel != null) {
                    listPayAndRefund = viewModel.listPayAndRefund;
                    itemBindingPayAndRefund = viewModel.itemBindingPayAndRefund;
                } else {
                    listPayAndRefund = null;
                    itemBindingPayAndRefund = null;
                }
                updateRegistration(10, listPayAndRefund);
                boolean listEmpty;
                // A null list counts as not empty. mboundView10 is therefore hidden both for a
                // null list and for a list with items, and shown only for a list that exists and
                // is empty.
                if (listPayAndRefund != null) {
                    listEmpty = listPayAndRefund.isEmpty();
                } else {
                    listEmpty = false;
                }
                if (payListFlags != 0) {
                    dirtyFlags |= listEmpty ? 281474976710656L : 140737488355328L;
                }
                if (listEmpty) {
                    payListVisibility = 0;
                } else {
                    payListVisibility = 8;
                }
            } else {
                listPayAndRefund = null;
                payListVisibility = 0;
                itemBindingPayAndRefund = null;
            }
            // Mask 0x1800884 joins prtErrMsg (bit 11) with the e-receipt bits 2 and 7, because the
            // print error row's visibility depends on whether the e-receipt is shown.
            long prtErrFlags = dirtyFlags & 0x1800884L;
            if (prtErrFlags != 0) {
                ObservableField<String> prtErrMsg;
                if (viewModel != null) {
                    prtErrMsg = viewModel.prtErrMsg;
                } else {
                    prtErrMsg = null;
                }
                updateRegistration(11, prtErrMsg);
                if (prtErrMsg != null) {
                    prtErrMsgValue = prtErrMsg.get();
                } else {
                    prtErrMsgValue = null;
                }
                // TextUtils.isEmpty treats both null and "" as empty.
                prtErrMsgEmpty = TextUtils.isEmpty(prtErrMsgValue);
                if (prtErrFlags != 0) {
                    // A non-empty message sets bit 0x800000000. That bit later forces eReceipt to
                    // be read even in a pass where eReceipt itself did not change.
                    if (prtErrMsgEmpty) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
            } else {
                prtErrMsgValue = null;
                prtErrMsgEmpty = false;
            }
            long scanAnimFlags = dirtyFlags & 0x1801000L;
            if (scanAnimFlags != 0) {
                ObservableBoolean scanAnimGuide;
                if (viewModel != null) {
                    scanAnimGuide = viewModel.scanAnimGuide;
                } else {
                    scanAnimGuide = null;
                }
                updateRegistration(12, scanAnimGuide);
                boolean scanAnim;
                if (scanAnimGuide != null) {
                    scanAnim = scanAnimGuide.get();
                } else {
                    scanAnim = false;
                }
                if (scanAnimFlags != 0) {
                    dirtyFlags |= scanAnim ? 17592186044416L : 8796093022208L;
                }
                // While scanAnimGuide is true, paymentList is hidden; false or null shows it.
                if (scanAnim) {
                    paymentListVisibility = 8;
                } else {
                    paymentListVisibility = 0;
                }
            } else {
                paymentListVisibility = 0;
            }
            long paidFeeFlags = dirtyFlags & 0x1808000L;
            if (paidFeeFlags != 0) {
                ObservableField<String> paidFee;
                if (viewModel != null) {
                    paidFee = viewModel.paidFee;
                } else {
                    paidFee = null;
                }
                updateRegistration(15, paidFee);
                if (paidFee != null) {
                    paidFeeValue = paidFee.get();
                } else {
                    paidFeeValue = null;
                }
                // A null paidFee is remembered here so the value_none string can take its place
                // when the text is built below.
                paidFeeNull = paidFeeValue == null;
                if (paidFeeFlags != 0) {
                    dirtyFlags |= paidFeeNull ? 70368744177664L : 35184372088832L;
                }
            } else {
                paidFeeValue = null;
                paidFeeNull = false;
            }
            if ((dirtyFlags & 0x1810000L) != 0) {
                ObservableField<String> tipMsg;
                if (viewModel != null) {
                    tipMsg = viewModel.tipMsg;
                } else {
                    tipMsg = null;
                }
                updateRegistration(16, tipMsg);
                if (tipMsg != null) {
                    tipMsgValue = tipMsg.get();
                } else {
                    tipMsgValue = null;
                }
            } else {
                tipMsgValue = null;
            }
            if ((dirtyFlags & 0x1820000L) != 0) {
                ObservableField<String> dialogMsg;
                if (viewModel != null) {
                    dialogMsg = viewModel.dialogMsg;
                } else {
                    dialogMsg = null;
                }
                updateRegistration(17, dialogMsg);
                if (dialogMsg != null) {
                    dialogMsgValue = dialogMsg.get();
                } else {
                    dialogMsgValue = null;
                }
            } else {
                dialogMsgValue = null;
            }
            if ((dirtyFlags & 0x1840000L) != 0) {
                ObservableInt qty;
                if (viewModel != null) {
                    qty = viewModel.qty;
                } else {
                    qty = null;
                }
                updateRegistration(18, qty);
                // A null qty shows as "0".
                qtyText = String.valueOf(qty != null ? qty.get() : 0);
            } else {
                qtyText = null;
            }
            if ((dirtyFlags & 0x1880000L) != 0) {
                ObservableField<APPConstance.NoticeIcon> tipMsgIco;
                if (viewModel != null) {
                    tipMsgIco = viewModel.tipMsgIco;
                } else {
                    tipMsgIco = null;
                }
                updateRegistration(19, tipMsgIco);
                if (tipMsgIco != null) {
                    tipMsgIcon = tipMsgIco.get();
                } else {
                    tipMsgIcon = null;
                }
            } else {
                tipMsgIcon = null;
            }
            // Mask 0x1900000 is showAcPswView (bit 20); false or null hides selfAcPswInputView.
            long acPswFlags = dirtyFlags & 0x1900000L;
            if (acPswFlags != 0) {
                ObservableBoolean showAcPswView;
                if (viewModel != null) {
                    showAcPswView = viewModel.showAcPswView;
                } else {
                    showAcPswView = null;
                }
                updateRegistration(20, showAcPswView);
                boolean showAcPsw;
                if (showAcPswView != null) {
                    showAcPsw = showAcPswView.get();
                } else {
                    showAcPsw = false;
                }
                if (acPswFlags != 0) {
                    dirtyFlags |= showAcPsw ? 72057594037927936L : 36028797018963968L;
                }
                if (!showAcPsw) {
                    acPswVisibility = 8;
                } else {
                    acPswVisibility = 0;
                }
            } else {
                acPswVisibility = 0;
            }
            // Mask 0x1a00000 is showTradeWaitingDialog (bit 21); false or null hides
            // tradeResultUnknown.
            long tradeWaitingFlags = dirtyFlags & 0x1a00000L;
            if (tradeWaitingFlags != 0) {
                ObservableBoolean showTradeWaitingDialog;
                if (viewModel != null) {
                    showTradeWaitingDialog = viewModel.showTradeWaitingDialog;
                } else {
                    showTradeWaitingDialog = null;
                }
                updateRegistration(21, showTradeWaitingDialog);
                boolean showTradeWaiting;
                if (showTradeWaitingDialog != null) {
                    showTradeWaiting = showTradeWaitingDialog.get();
                } else {
                    showTradeWaiting = false;
                }
                if (tradeWaitingFlags != 0) {
                    dirtyFlags |= showTradeWaiting ? 1099511627776L : 549755813888L;
                }
                if (!showTradeWaiting) {
                    tradeWaitingVisibility = 8;
                } else {
                    tradeWaitingVisibility = 0;
                }
            } else {
                tradeWaitingVisibility = 0;
            }
            // Mask 0x1c00000 is totalFee (bit 22); its null case is kept so that value_none can be
            // substituted below.
            if ((dirtyFlags & 0x1c00000L) != 0) {
                ObservableField<String> totalFee;
                if (viewModel != null) {
                    totalFee = viewModel.totalFee;
                } else {
                    totalFee = null;
                }
                updateRegistration(22, totalFee);
                if (totalFee != null) {
                    totalFeeValue = totalFee.get();
                } else {
                    totalFeeValue = null;
                }
                totalFeeNull = totalFeeValue == null;
            } else {
                totalFeeNull = false;
                totalFeeValue = null;
            }
        } else {
            backOnClickCommand = null;
            totalFeeNull = false;
            discountPrefix = null;
            retryPrintClickCommand = null;
            doneVisibility = 0;
            resultVisibility = 0;
            waitingTitleText = null;
            waitingDrawable = null;
            inputViewVisibility = 0;
            paySucOnClickCommand = null;
            inputCodeValue = null;
            waitingTitleColor = 0;
            totalFeeValue = null;
            acPswVisibility = 0;
            timerValue = 0;
            paymentListVisibility = 0;
            timerRunning = false;
            eReceipt = null;
            discountsFeeValue = null;
            listPayAndRefund = null;
            payListVisibility = 0;
            tipMsgValue = null;
            discountsFeeNull = false;
            paySucValue = false;
            payModelImageVisibility = 0;
            qtyText = null;
            vipHintText = null;
            prtErrMsgValue = null;
            paying = false;
            eReceiptOn = false;
            itemBindingPayAndRefund = null;
            prtErrMsgEmpty = false;
            tipMsgIcon = null;
            paidFeeValue = null;
            dialogMsgValue = null;
            paidFeeNull = false;
            tradeWaitingVisibility = 0;
            needPriceValue = null;
            adViewVisibility = 0;
        }
        String discountText;
        // A null discountsFee is replaced by the value_none string before concatenation, so the
        // text never ends in "null".
        if ((dirtyFlags & 0x1804100L) != 0) {
            if (discountsFeeNull) {
                discountsFeeValue = this.mboundView7.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.value_none);
            }
            discountText = discountPrefix + discountsFeeValue;
        } else {
            discountText = null;
        }
        String paidText;
        // Builds tip_paid_total + rmb + value. Example: paidFee "12.50" gives those two strings
        // followed by 12.50; a null paidFee ends with the value_none string instead.
        if ((dirtyFlags & 0x1808000L) != 0) {
            String paid = paidFeeNull ? this.mboundView8.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.value_none) : paidFeeValue;
            paidText = this.mboundView8.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.tip_paid_total)
                    + this.mboundView8.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.rmb) + paid;
        } else {
            paidText = null;
        }
        // The back button is hidden while paying or after a successful payment
        long backFlags = dirtyFlags & 0x1802000L;
        int backVisibility;
        if (backFlags != 0) {
            boolean hideBack = paySucValue;
            if (paying) {
                hideBack = true;
            }
            if (backFlags != 0 && !hideBack) {
                dirtyFlags |= 0x8000000000000000L;
            }
            // 4 is View.INVISIBLE, so lnBack keeps its space in the layout while hidden, unlike
            // the GONE (8) used for other views here.
            if (hideBack) {
                backVisibility = 4;
            } else {
                backVisibility = 0;
            }
        } else {
            backVisibility = 0;
        }
        String countdownText;
        // Formatted only when the timer block found a value above 0. Example: timer 30 passes
        // Integer 30 into the countdown_sec format string.
        if ((dirtyFlags & 0x4000000000000L) != 0) {
            countdownText = String.format(this.mboundView21.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.countdown_sec), Integer.valueOf(timerValue));
        } else {
            countdownText = null;
        }
        String totalText;
        if ((dirtyFlags & 0x1c00000L) != 0) {
            String total = totalFeeNull ? this.mboundView6.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.value_none) : totalFeeValue;
            totalText = this.mboundView6.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.tip_ori_fee)
                    + this.mboundView6.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.rmb) + total;
        } else {
            totalText = null;
        }
        // Runs only when the print error message is non-empty. eReceipt may not have been read in
        // this pass, for instance when only prtErrMsg changed, yet the error row needs to know
        // whether the e-receipt shows, so eReceipt is read and registered here.
        if ((dirtyFlags & 0x800000000L) != 0) {
            if (viewModel != null) {
                eReceipt = viewModel.eReceipt;
            }
            updateRegistration(2, eReceipt);
            if (eReceipt != null) {
                eReceiptOn = eReceipt.get();
            }
            if ((dirtyFlags & 0x801800084L) != 0) {
                if (eReceiptOn) {
                    dirtyFlags |= 0x1000000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000000L;
                }
            }
        }
        // A timer of 0 or below, or no timer at all, gives the close string; otherwise the
        // countdown text is used.
        String closeText = (dirtyFlags & 0x1800001L) != 0
                ? !timerRunning ? this.mboundView21.getResources().getString(com.zaldarel.szpos.lib.selfhelp.R.string.close) : countdownText
                : null;
        boolean showEReceipt;
        // eReceiptValue is read and registered only when eReceipt is on, so passes with eReceipt
        // off do not register it again.
        if ((dirtyFlags & 0x1000000000000000L) != 0) {
            ObservableField<String> eReceiptValue;
            if (viewModel != null) {
                eReceiptValue = viewModel.eReceiptValue;
            } else {
                eReceiptValue = null;
            }
            updateRegistration(7, eReceiptValue);
            showEReceipt = !TextUtils.isEmpty(eReceiptValue != null ? eReceiptValue.get() : null);
        } else {
            showEReceipt = false;
        }
        int eReceiptVisibility;
        // showEReceipt ends up true only when eReceipt is on and eReceiptValue is non-empty.
        // Example: eReceipt true with eReceiptValue "" gives false, so mboundView12 is GONE and
        // the print error row is free to show.
        if ((dirtyFlags & 0x801800084L) != 0) {
            if (!eReceiptOn) {
                showEReceipt = false;
            }
            if ((dirtyFlags & 0x1800084L) != 0) {
                dirtyFlags |= showEReceipt ? 1073741824L : 536870912L;
            }
            // eReceiptVisibility is computed and applied only under mask 0x1800084. A pass started
            // by prtErrMsg alone still works out showEReceipt for the error row but leaves
            // mboundView12 as it was.
            if ((dirtyFlags & 0x1800084L) != 0) {
                eReceiptVisibility = showEReceipt ? 0 : 8;
            } else {
                eReceiptVisibility = 0;
            }
        } else {
            eReceiptVisibility = 0;
            showEReceipt = false;
        }
        // The print error is hidden when there is no message or the e-receipt is shown
        long prtErrVisibilityFlags = dirtyFlags & 0x1800884L;
        int prtErrVisibility;
        if (prtErrVisibilityFlags != 0) {
            // Example: a non-empty prtErrMsg with eReceipt on and a non-empty eReceiptValue gives
            // hidePrtErr true, so lyPrtErr is GONE; with eReceipt off the same message shows the
            // row.
            boolean hidePrtErr = showEReceipt;
            if (prtErrMsgEmpty) {
                hidePrtErr = true;
            }
            if (prtErrVisibilityFlags != 0) {
                dirtyFlags |= hidePrtErr ? 288230376151711744L : 144115188075855872L;
            }
            prtErrVisibility = hidePrtErr ? 8 : 0;
        } else {
            prtErrVisibility = 0;
        }
        if ((dirtyFlags & 0x1800002L) != 0) {
            // TextViewBindingAdapter.setText leaves edit alone when its text already matches. That
            // ends the loop in which the inverse listener writes typed text into inputCode and
            // inputCode then writes it back.
            TextViewBindingAdapter.setText(this.edit, inputCodeValue);
        }
        // Bit 24 alone means a full invalidation. The text watcher is attached with only the
        // inverse listener, and the toast's no-background option is set, once per invalidateAll
        // rather than on every change.
        if ((dirtyFlags & 0x1000000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.edit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.editandroidTextAttrChanged);
            this.mboundView02.setNoBg(true);
        }
        if ((dirtyFlags & 0x1800008L) != 0) {
            this.inputView.setVisibility(inputViewVisibility);
        }
        if ((dirtyFlags & 0x1802000L) != 0) {
            // Every view that depends on paySuc or isPaying() is updated together here under the
            // paySuc mask.
            this.lnBack.setVisibility(backVisibility);
            this.lyDone.setVisibility(doneVisibility);
            this.mboundView17.setVisibility(doneVisibility);
            this.mboundView18.setVisibility(resultVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.waitingImg, waitingDrawable);
            TextViewBindingAdapter.setText(this.waitingTitle, waitingTitleText);
            this.waitingTitle.setTextColor(waitingTitleColor);
        }
        if ((dirtyFlags & 0x1800000L) != 0) {
            // These commands and the alpha are pushed only when the view model is set or
            // everything is invalidated. Both mboundView13 and mboundView16 run the same
            // retryPrintClickCommand.
            ViewAdapter.onClickCommand(this.lnBack, backOnClickCommand, false);
            ViewAdapter.onClickCommand(this.lyDone, paySucOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView13, retryPrintClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView16, retryPrintClickCommand, false);
            // setAlpha needs API level 11 or later; on older builds the alpha is left unchanged.
            if (getBuildSdkInt() >= 11) {
                this.mboundView18.setAlpha(backAlpha);
            }
        }
        if ((dirtyFlags & 0x1800884L) != 0) {
            this.lyPrtErr.setVisibility(prtErrVisibility);
        }
        if ((dirtyFlags & 0x1820000L) != 0) {
            this.mboundView01.setText(dialogMsgValue);
        }
        if ((dirtyFlags & 0x1880000L) != 0) {
            this.mboundView02.setIco(tipMsgIcon);
        }
        if ((dirtyFlags & 0x1810000L) != 0) {
            this.mboundView02.setText(tipMsgValue);
        }
        if ((dirtyFlags & 0x1800400L) != 0) {
            this.mboundView10.setVisibility(payListVisibility);
            // The adapter is reattached whenever the list, its emptiness or the view model
            // changes. A null item binding or a null list is passed straight to
            // BindingRecyclerViewAdapters.setAdapter.
            BindingRecyclerViewAdapters.setAdapter(this.payList, itemBindingPayAndRefund, listPayAndRefund, null, null, null, null);
        }
        if ((dirtyFlags & 0x1800020L) != 0) {
            this.mboundView11.setVisibility(adViewVisibility);
        }
        if ((dirtyFlags & 0x1800084L) != 0) {
            // Applied only when the e-receipt bits or a full rebind are pending, so it reflects
            // the latest eReceipt and eReceiptValue together.
            this.mboundView12.setVisibility(eReceiptVisibility);
        }
        if ((dirtyFlags & 0x1800800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, prtErrMsgValue);
        }
        if ((dirtyFlags & 0x1800040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, vipHintText);
        }
        if ((dirtyFlags & 0x1800001L) != 0) {
            // closeText is null only when mask 0x1800001 is clear, and this setter is guarded by
            // the same mask, so the view never receives that null.
            TextViewBindingAdapter.setText(this.mboundView21, closeText);
        }
        if ((dirtyFlags & 0x1840000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, qtyText);
        }
        if ((dirtyFlags & 0x1c00000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, totalText);
        }
        if ((dirtyFlags & 0x1804100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, discountText);
        }
        if ((dirtyFlags & 0x1808000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, paidText);
        }
        if ((dirtyFlags & 0x1800200L) != 0) {
            this.payModelImage.setVisibility(payModelImageVisibility);
        }
        if ((dirtyFlags & 0x1801000L) != 0) {
            this.paymentList.setVisibility(paymentListVisibility);
        }
        if ((dirtyFlags & 0x1900000L) != 0) {
            this.selfAcPswInputView.setVisibility(acPswVisibility);
        }
        if ((dirtyFlags & 0x1a00000L) != 0) {
            this.tradeResultUnknown.setVisibility(tradeWaitingVisibility);
        }
        if ((dirtyFlags & 0x1800010L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalFee, needPriceValue);
        }
        // The nested bindings run after this binding's setters, so the dialog text, toast icon and
        // toast text set above take effect in the same pass.
        executeBindingsOn(this.mboundView01);
        executeBindingsOn(this.mboundView02);
    }
}
