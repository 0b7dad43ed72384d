/*
 * Binds a pay-and-refund screen's views to a PayAndRefundViewModel. The constructor maps the
 * inflated views and the included toast_my binding into fields and then asks for a full rebind.
 * When a registered view-model observable changes, onFieldChange turns its local id into a bit in
 * mDirtyFlags. executeBindings then takes those bits, re-reads only the observables they cover,
 * works out texts, colors, alphas and visibilities, and writes just the affected views. The two
 * dirty words are the only shared mutable state; they are read and written under
 * synchronized(this), so changes that arrive while a pass is running wait for the next pass.
 */
package com.zaldarel.szpos.tool.databinding;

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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.config.ActionName;
import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.pay.OriPaidItemViewModel;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundItemViewModel;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.vo.CheckFeeInfoVO;
import com.zaldarel.szpos.vo.OriRefundInfo;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;
import com.zaldarel.szpos.widget.pay.PaymentListView;

import java.math.BigDecimal;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Layout of the dirty bits used throughout: bits 0 to 23 of mDirtyFlags equal 1 << localFieldId
 * for the 24 observables, bit 24 (0x1000000L) marks a new view model, and bit 25 (0x2000000L)
 * marks a full rebind. Most masks in executeBindings therefore have the form 0x3000000L | (1 <<
 * id), so a block runs when its own observable, the view model or everything changes. Higher bits
 * of mDirtyFlags and the bits of mDirtyFlags_1 record which side of a conditional was taken.
 */
public class ViewOrderAndPaymentBindingLandImpl extends ViewOrderAndPaymentBinding  {

    /**
     * Records that the root layout (slot 0) includes toast_my and that the included binding is
     * stored in slot 38 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to slots 39 to 45, so mapBindings can
     * still find them for the superclass fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 46 matches the slot count passed to mapBindings in the public constructor.
        // Slots 0 to 37 hold bound views, 38 holds the include and 39 to 45 hold the id-only
        // views.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {38},
            new int[] {R.layout.toast_my});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPreOrderSave, 39);
        sViewsWithIds.put(R.id.ly_information, 40);
        sViewsWithIds.put(R.id.ly_list, 41);
        sViewsWithIds.put(R.id.line, 42);
        sViewsWithIds.put(R.id.line_dash, 43);
        sViewsWithIds.put(R.id.paymentListView, 44);
        sViewsWithIds.put(R.id.ly_btn, 45);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Binding of the included toast; it receives the tip icon and text, and executeBindings
     * flushes it at the end of each pass.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView01;
    /**
     * Row that is shown only when the view model is in refund mode (isPay false) and
     * isRefundWithCheckbox is true.
     */
    @NonNull
    private final RelativeLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    /**
     * Progress bar whose visibility follows oriPayListLoading (VISIBLE while true, GONE
     * otherwise).
     */
    @NonNull
    private final com.zaldarel.szpos.widget.MyLoadingProgressBar mboundView27;
    /**
     * Container that is shown only while isPay and showOrderDiscount are both true.
     */
    @NonNull
    private final RelativeLayout mboundView32;
    /**
     * Key-name label of the whole-order discount button. It is GONE when wholeDiscKeyName is empty
     * and drawn at alpha 0.5 when the discount is disabled.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView34;
    /**
     * Key-name label of the back-to-sale button. It is GONE when backToSaleKeyName is empty and
     * drawn at alpha 0.5 when back-to-sale is disabled.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView36;
    /**
     * Payment-group back control. It is visible only while selectedPaymentGroup holds a value, and
     * it carries the view model's paymentGroupBackClick command.
     */
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Label whose text switches between receivable and refundable amount with isPay, and whose
     * color comes from the theme.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

        /**
         * Starts with every bit set. The constructor's closing invalidateAll replaces this with
         * the single full-rebind bit before any pass runs.
         */
        private long mDirtyFlags = -1L;
        /**
         * Holds only branch-record bits. Of these, executeBindings reads back only 0x200L, which
         * means "isPay was true".
         */
        private long mDirtyFlags_1 = -1L;
    /**
     * Lets mapBindings walk the root view into a 46-slot array using sIncludes and sViewsWithIds,
     * then hands that array to the private constructor.
     */
    public ViewOrderAndPaymentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * The 24 passed to super is the number of observable slots, matching local field ids 0 to 23
     * in onFieldChange. The remaining arguments fill the superclass view fields from fixed slots,
     * with null where this layout supplies no view.
     */
    private ViewOrderAndPaymentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 24
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.view.View) bindings[35]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[9]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , null
            , (android.widget.LinearLayout) bindings[16]
            , null
            , (android.view.View) bindings[2]
            , null
            , null
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (com.zaldarel.szpos.widget.pay.PaymentListView) bindings[44]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[39]
            );
        // Clears the tags that mapBindings used to locate each view, so the tags are free for
        // other uses.
        this.allDiscounts.setTag(null);
        this.backToSale.setTag(null);
        this.btnOriRedAll.setTag(null);
        this.discountAmount.setTag(null);
        this.labelDiscountAmount.setTag(null);
        this.lyActualFee.setTag(null);
        this.lyDiscFee.setTag(null);
        this.lyOrderFee.setTag(null);
        this.lyOriBtm.setTag(null);
        this.lyOriTitle.setTag(null);
        this.lyPreOrderSave.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The include slot holds a binding rather than a view.
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[38];
        // Registers the toast binding as a child of this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView32 = (android.widget.RelativeLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView34 = (androidx.appcompat.widget.AppCompatTextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (androidx.appcompat.widget.AppCompatTextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.orderAmount.setTag(null);
        this.oriPaidInfoRecyclerview.setTag(null);
        this.paidRecyclerview.setTag(null);
        this.payTotalPrice.setTag(null);
        this.payTotalStr.setTag(null);
        this.paymentInformationTitle.setTag(null);
        this.receivableAmount.setTag(null);
        this.title.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Requests a full bind, so the first pass fills in every view, including the
        // theme-dependent ones, even before a view model is set.
        invalidateAll();
    }

    /**
     * Marks everything dirty and schedules a rebind for this binding and the included toast
     * binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. Every block test in executeBindings includes
                // 0x2000000L, so this one bit makes every block run, including the theme block,
                // which nothing else triggers. The second word is reset because its branch bits
                // are recomputed during the pass.
                mDirtyFlags = 0x2000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Without this call the toast binding would keep its own stale flags after a full
        // invalidation.
        mboundView01.invalidateAll();
        requestRebind();
    }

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
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the new view model and flags bit 24. The next pass then re-reads every observable
     * from it and moves each registration onto the new instance's fields.
     */
    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 24 alone does not enter the theme block, which tests only 0x2000000L, so theme
            // colors stay as they were last computed.
            mDirtyFlags |= 0x1000000L;
        }
        // Notifies listeners of this binding, for example a parent binding that observes
        // BR.viewModel.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings on the next frame instead of binding right away.
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOriRefInfoOriPayFeeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelWholeOrderDiscEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsRefundWithCheckbox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsPay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelBackToSaleKeyName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelOriRefInfo((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.OriRefundInfo>) object, fieldId);
            case 7 :
                return onChangeViewModelWholeDiscKeyName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelBackToSaleEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelSelectedPaymentGroup((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PayModeVO>) object, fieldId);
            case 10 :
                return onChangeViewModelShowOriRefAllBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelCheckFeeInfo((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.CheckFeeInfoVO>) object, fieldId);
            case 12 :
                return onChangeViewModelOriRefInfoRefundedFeeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelShowOrderDiscount((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelListPayRecord((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.PayAndRefundItemViewModel>) object, fieldId);
            case 16 :
                return onChangeViewModelShowTitle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelListPayRecordByOriOrder((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.OriPaidItemViewModel>) object, fieldId);
            case 18 :
                return onChangeViewModelBtnPreOrderSaveEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelRefWithCheckboxKeyStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 21 :
                return onChangeViewModelPreOrderMode((androidx.databinding.ObservableField<com.zaldarel.szpos.config.ActionName.PreOrderType>) object, fieldId);
            case 22 :
                return onChangeViewModelOriPayListLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeViewModelOriRefInfoSize((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 is the oriPayFeeStr of the current OriRefundInfo. Its bit 0x1L re-runs the
     * oriRefInfo block and then mboundView24's text update (mask 0x3000041L). Only a whole-value
     * change (BR._all) counts; other field ids return false.
     */
    private boolean onChangeViewModelOriRefInfoOriPayFeeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelOriRefInfoOriPayFeeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1 sets bit 0x2L, which recomputes the discount button's background and alpha and,
     * together with loading, its text color.
     */
    private boolean onChangeViewModelWholeOrderDiscEnable(androidx.databinding.ObservableBoolean ViewModelWholeOrderDiscEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2 sets bit 0x4L, which re-evaluates whether the refund checkbox row mboundView12 is
     * shown.
     */
    private boolean onChangeViewModelIsRefundWithCheckbox(androidx.databinding.ObservableBoolean ViewModelIsRefundWithCheckbox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3 sets bit 0x8L, which switches the pay/refund texts and colors and gates
     * showOrderDiscount.
     */
    private boolean onChangeViewModelIsPay(androidx.databinding.ObservableBoolean ViewModelIsPay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackToSaleKeyName(androidx.databinding.ObservableField<java.lang.String> ViewModelBackToSaleKeyName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 6 sets bit 0x40L. Replacing the OriRefundInfo value re-registers its three child
     * observables (fields 0, 12 and 23) on the new instance.
     */
    private boolean onChangeViewModelOriRefInfo(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.OriRefundInfo> ViewModelOriRefInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7 sets bit 0x80L, which updates mboundView34's text and visibility.
     */
    private boolean onChangeViewModelWholeDiscKeyName(androidx.databinding.ObservableField<java.lang.String> ViewModelWholeDiscKeyName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackToSaleEnable(androidx.databinding.ObservableBoolean ViewModelBackToSaleEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9 sets bit 0x200L, which toggles mboundView37 depending on whether a group is
     * selected.
     */
    private boolean onChangeViewModelSelectedPaymentGroup(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PayModeVO> ViewModelSelectedPaymentGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowOriRefAllBtn(androidx.databinding.ObservableBoolean ViewModelShowOriRefAllBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 11 sets bit 0x800L, which reformats all four fee texts from the CheckFeeInfoVO.
     */
    private boolean onChangeViewModelCheckFeeInfo(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.CheckFeeInfoVO> ViewModelCheckFeeInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOriRefInfoRefundedFeeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelOriRefInfoRefundedFeeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 14 sets bit 0x4000L. That bit sits inside the isPay mask 0x3004008L, so the isPay
     * block runs again, and showOrderDiscount is re-read only if isPay turns out to be true.
     */
    private boolean onChangeViewModelShowOrderDiscount(androidx.databinding.ObservableBoolean ViewModelShowOrderDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 15 sets bit 0x8000L. A list change here rebinds the paid-record adapter on
     * paidRecyclerview.
     */
    private boolean onChangeViewModelListPayRecord(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.PayAndRefundItemViewModel> ViewModelListPayRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTitle(androidx.databinding.ObservableBoolean ViewModelShowTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 17 sets bit 0x20000L, which rebinds the adapter of oriPaidInfoRecyclerview.
     */
    private boolean onChangeViewModelListPayRecordByOriOrder(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.OriPaidItemViewModel> ViewModelListPayRecordByOriOrder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnPreOrderSaveEnable(androidx.databinding.ObservableBoolean ViewModelBtnPreOrderSaveEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefWithCheckboxKeyStr(androidx.databinding.ObservableField<java.lang.String> ViewModelRefWithCheckboxKeyStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 20 sets bit 0x100000L, which passes the new icon to the toast binding.
     */
    private boolean onChangeViewModelTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> ViewModelTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 21 sets bit 0x200000L. lyPreOrderSave is shown only while preOrderMode holds a
     * non-null value.
     */
    private boolean onChangeViewModelPreOrderMode(androidx.databinding.ObservableField<com.zaldarel.szpos.config.ActionName.PreOrderType> ViewModelPreOrderMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOriPayListLoading(androidx.databinding.ObservableBoolean ViewModelOriPayListLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 23 is the size observable inside OriRefundInfo. Its bit 0x800000L rebuilds
     * mboundView23's "total" text.
     */
    private boolean onChangeViewModelOriRefInfoSize(androidx.databinding.ObservableInt ViewModelOriRefInfoSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass works on local copies of both dirty words. The copies can gain extra branch
        // bits during the pass without touching the shared fields.
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Takes the flags and clears them in one locked step. A change that lands while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Reads the view model once, so the whole pass uses one consistent instance even if
        // setViewModel runs at the same time.
        PayAndRefundViewModel viewModel = mViewModel;

        // theme dependent values, only evaluated on a full rebind
        int receivableAmountColor = 0;
        int oriBtmColor = 0;
        int oriTitleColor = 0;
        int receivableLabelColor = 0;
        int backToSaleKeyNameColor = 0;
        Drawable paymentGroupBackBg = null;
        Drawable actualFeeBg = null;
        int wholeDiscKeyNameColor = 0;
        int textColor = 0;
        // Theme values are computed only on a full rebind (bit 25). Every color and drawable below
        // is picked by ThemeMode.darkMode(): dark mode uses the yellow, black and brown resources,
        // light mode the red, gray, white and pink ones.
        if ((dirtyFlags & 0x2000000L) != 0) {
            textColor = ThemeMode.textColor();
            boolean darkMode = ThemeMode.darkMode();
            if ((dirtyFlags & 0x2000000L) != 0) {
                if (darkMode) {
                    // These branch bits only record the dark-mode side; nothing later in this
                    // method tests them.
                    dirtyFlags |= 0x20000000000L | 0x200000000000L | 0x2000000000000L | 0x800000000000000L;
                    dirtyFlags_1 |= 0x20L | 0x80L | 0x200000L | 0x800000L;
                } else {
                    dirtyFlags |= 0x10000000000L | 0x100000000000L | 0x1000000000000L | 0x400000000000000L;
                    dirtyFlags_1 |= 0x10L | 0x40L | 0x100000L | 0x400000L;
                }
            }
            // The same choice feeds receivableAmount at 581, so the receivable label and its
            // amount always share a color.
            receivableLabelColor = getColorFromResource(mboundView8, darkMode ? R.color.yellow_fff7 : R.color.red_ff4);
            oriTitleColor = getColorFromResource(lyOriTitle, darkMode ? R.color.black_111820 : R.color.gray_e5e5);
            // Drawables are loaded through AppCompatResources with the target view's own context,
            // which allows vector and themed drawables on older platforms.
            paymentGroupBackBg = AppCompatResources.getDrawable(mboundView37.getContext(),
                    darkMode ? R.drawable.bg_round_2_1d : R.drawable.base_round_13_white_f2_3);
            oriBtmColor = getColorFromResource(lyOriBtm, darkMode ? R.color.black_111820 : R.color.gray_e5e5);
            wholeDiscKeyNameColor = getColorFromResource(mboundView34, darkMode ? R.color.black_111820 : R.color.white);
            backToSaleKeyNameColor = getColorFromResource(mboundView36, darkMode ? R.color.black_111820 : R.color.white);
            receivableAmountColor = getColorFromResource(receivableAmount, darkMode ? R.color.yellow_fff7 : R.color.red_ff4);
            actualFeeBg = AppCompatResources.getDrawable(lyActualFee.getContext(),
                    darkMode ? R.drawable.bg_round_4_5_brown_685 : R.drawable.bg_round_4_5_pink_f1e3);
        }

        // These locals keep their zero, false or null defaults whenever their block is skipped.
        // The write-back section below uses each value only under the same mask that computed it.
        boolean wholeOrderDiscEnabled = false;
        boolean refundWithCheckbox = false;
        boolean notLoading = false;
        boolean isPayValue = false;
        boolean backToSaleEnabled = false;
        boolean preOrderSaveEnabled = false;
        ItemBinding itemBindingPayRecord = null;
        ItemBinding itemBindingPayRecordByOriOrder = null;
        ObservableList listPayRecord = null;
        ObservableList listPayRecordByOriOrder = null;
        ObservableBoolean wholeOrderDiscEnable = null;
        ObservableBoolean isPay = null;
        ObservableBoolean backToSaleEnable = null;
        int oriPayListLoadingVisibility = 0;
        int preOrderSaveVisibility = 0;
        int backToSaleKeyNameVisibility = 0;
        int paymentGroupBackVisibility = 0;
        int oriRefAllBtnVisibility = 0;
        int wholeDiscKeyNameVisibility = 0;
        int titleVisibility = 0;
        int refWithCheckboxKeyVisibility = 0;
        int payTotalPriceColor = 0;
        float preOrderSaveAlpha = 0.0f;
        float wholeOrderDiscAlpha = 0.0f;
        float backToSaleAlpha = 0.0f;
        String backToSaleKeyNameText = null;
        String oriRefInfoSizeText = null;
        String refundedFeeText = null;
        String wholeDiscKeyNameText = null;
        String oriPayFeeText = null;
        String discFeeText = null;
        String paidFeeText = null;
        String orderFeeText = null;
        String actualFeeText = null;
        String tipMsgText = null;
        String refWithCheckboxKeyText = null;
        String receivableLabelText = null;
        String backToSaleText = null;
        String payTotalLabelText = null;
        String titleText = null;
        String paymentInformationText = null;
        BindingCommand paymentGroupBackClick = null;
        APPConstance.NoticeIcon tipMsgIcon = null;
        Drawable allDiscountsBg = null;
        Drawable backToSaleBg = null;

        // 0x3ffffffL covers all observable bits plus the view-model and full-rebind bits. If the
        // pass was caused only by branch bits, none of the reads below run.
        if ((dirtyFlags & 0x3ffffffL) != 0) {
            // updateRegistration moves the listener for id 1 onto the current observable, or drops
            // it when the view model is null, so later changes reach onFieldChange case 1.
            if ((dirtyFlags & 0x3000002L) != 0) {
                if (viewModel != null) {
                    wholeOrderDiscEnable = viewModel.wholeOrderDiscEnable;
                }
                updateRegistration(1, wholeOrderDiscEnable);
                if (wholeOrderDiscEnable != null) {
                    wholeOrderDiscEnabled = wholeOrderDiscEnable.get();
                }
                if ((dirtyFlags & 0x3000002L) != 0) {
                    if (wholeOrderDiscEnabled) {
                        dirtyFlags |= 0x80000000000000L;
                        dirtyFlags_1 |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x40000000000000L;
                        dirtyFlags_1 |= 0x1000L;
                    }
                }
                // A disabled whole-order discount is drawn at half opacity on mboundView34: true
                // gives 1.0, false gives 0.5.
                wholeOrderDiscAlpha = wholeOrderDiscEnabled ? 1.0f : 0.5f;
                // The background depends only on wholeOrderDiscEnable. Loading does not affect it;
                // loading changes only the text color further down.
                allDiscountsBg = wholeOrderDiscEnabled ? ThemeMode.btnNegativeBg() : ThemeMode.getCartActionBtnBgDisable();
            }
            // Reads isRefundWithCheckbox. If it is true, the branch bit 0x80000000L makes the pass
            // read isPay later, because the row needs both values.
            if ((dirtyFlags & 0x300000cL) != 0) {
                ObservableBoolean isRefundWithCheckbox = null;
                if (viewModel != null) {
                    isRefundWithCheckbox = viewModel.isRefundWithCheckbox;
                }
                updateRegistration(2, isRefundWithCheckbox);
                if (isRefundWithCheckbox != null) {
                    refundWithCheckbox = isRefundWithCheckbox.get();
                }
                if ((dirtyFlags & 0x300000cL) != 0) {
                    dirtyFlags |= refundWithCheckbox ? 0x80000000L : 0x40000000L;
                }
            }
            // The item layout and the list are read together. Only the list is registered, so the
            // adapter is rebuilt when the list changes or the view model is replaced, not when the
            // item binding object changes.
            if ((dirtyFlags & 0x3020000L) != 0) {
                if (viewModel != null) {
                    itemBindingPayRecordByOriOrder = viewModel.itemBindingPayRecordByOriOrder;
                    listPayRecordByOriOrder = viewModel.listPayRecordByOriOrder;
                }
                updateRegistration(17, listPayRecordByOriOrder);
            }
            // The mask also includes showOrderDiscount's bit 0x4000L, so a change to that flag
            // re-reads isPay before it is decided. The texts and colors at 697 need the narrower
            // mask 0x3000008L.
            if ((dirtyFlags & 0x3004008L) != 0) {
                if (viewModel != null) {
                    isPay = viewModel.isPay;
                }
                updateRegistration(3, isPay);
                if (isPay != null) {
                    isPayValue = isPay.get();
                }
                if ((dirtyFlags & 0x3000008L) != 0) {
                    if (isPayValue) {
                        dirtyFlags |= 0x200000000000000L | 0x2000000000000000L;
                        dirtyFlags_1 |= 0x8L | 0x800L | 0x80000L;
                    } else {
                        dirtyFlags |= 0x100000000000000L | 0x1000000000000000L;
                        dirtyFlags_1 |= 0x4L | 0x400L | 0x40000L;
                    }
                }
                // Records "isPay true" in bit 0x200L of the second word. Only in that case is
                // showOrderDiscount read and registered further down.
                if ((dirtyFlags & 0x3004008L) != 0) {
                    if (isPayValue) {
                        dirtyFlags_1 |= 0x200L;
                    } else {
                        dirtyFlags_1 |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x3000008L) != 0) {
                    // Each string pair below picks the pay wording when isPay is true and the
                    // refund wording otherwise. For example, title shows R.string.pay or
                    // R.string.refund.
                    payTotalPriceColor = ThemeMode.getRefundText(isPayValue);
                    backToSaleText = backToSale.getResources()
                            .getString(isPayValue ? R.string.back_to_sale : R.string.back_to_refund);
                    receivableLabelText = mboundView8.getResources()
                            .getString(isPayValue ? R.string.receivable_amount : R.string.refundable_amount);
                    paymentInformationText = paymentInformationTitle.getResources()
                            .getString(isPayValue ? R.string.payment_information : R.string.refund_information);
                    payTotalLabelText = payTotalStr.getResources()
                            .getString(isPayValue ? R.string.pay_total_str : R.string.refund_total_str);
                    titleText = title.getResources().getString(isPayValue ? R.string.pay : R.string.refund);
                }
            }
            if ((dirtyFlags & 0x3000010L) != 0) {
                ObservableField<String> backToSaleKeyName = null;
                if (viewModel != null) {
                    backToSaleKeyName = viewModel.backToSaleKeyName;
                }
                updateRegistration(4, backToSaleKeyName);
                if (backToSaleKeyName != null) {
                    backToSaleKeyNameText = backToSaleKeyName.get();
                }
                // TextUtils.isEmpty treats both null and "" as empty, so a missing key name hides
                // mboundView36 with GONE.
                boolean empty = TextUtils.isEmpty(backToSaleKeyNameText);
                if ((dirtyFlags & 0x3000010L) != 0) {
                    if (empty) {
                        dirtyFlags_1 |= 0x20000000L;
                    } else {
                        dirtyFlags_1 |= 0x10000000L;
                    }
                }
                backToSaleKeyNameVisibility = empty ? View.GONE : View.VISIBLE;
            }
            // The loading flag drives two buttons. The mask combines loading (0x20L) with the
            // discount-enable (0x2L) and back-to-sale-enable (0x100L) bits, so a change to any of
            // them re-reads loading.
            if ((dirtyFlags & 0x3000122L) != 0) {
                ObservableBoolean loading = null;
                if (viewModel != null) {
                    loading = viewModel.loading;
                }
                updateRegistration(5, loading);
                // A null loading observable counts as not loading.
                notLoading = !(loading != null ? loading.get() : false);
                // Bit 0x200000000L means "not loading" for the discount button. It makes the pass
                // re-read wholeOrderDiscEnable at 985 when only loading changed and the 633 block
                // was skipped.
                if ((dirtyFlags & 0x3000022L) != 0) {
                    if (notLoading) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // Bit 0x8000000000000L plays the same role for back-to-sale: when not loading,
                // backToSaleEnable is re-read at 1032.
                if ((dirtyFlags & 0x3000120L) != 0) {
                    dirtyFlags |= notLoading ? 0x8000000000000L : 0x4000000000000L;
                }
            }
            // The outer mask covers oriRefInfo and its three child observables. A change in one
            // child re-fetches the current OriRefundInfo and then runs only that child's inner
            // block.
            if ((dirtyFlags & 0x3801041L) != 0) {
                ObservableField<OriRefundInfo> oriRefInfo = null;
                if (viewModel != null) {
                    oriRefInfo = viewModel.oriRefInfo;
                }
                updateRegistration(6, oriRefInfo);
                OriRefundInfo info = null;
                if (oriRefInfo != null) {
                    info = oriRefInfo.get();
                }
                // Registers oriPayFeeStr of the current info under id 0. Any listener held on a
                // previous info's field is moved to the new one.
                if ((dirtyFlags & 0x3000041L) != 0) {
                    ObservableField<String> oriPayFeeStr = null;
                    if (info != null) {
                        oriPayFeeStr = info.getOriPayFeeStr();
                    }
                    updateRegistration(0, oriPayFeeStr);
                    if (oriPayFeeStr != null) {
                        oriPayFeeText = oriPayFeeStr.get();
                    }
                }
                if ((dirtyFlags & 0x3001040L) != 0) {
                    ObservableField<String> refundedFeeStr = null;
                    if (info != null) {
                        refundedFeeStr = info.getRefundedFeeStr();
                    }
                    updateRegistration(12, refundedFeeStr);
                    if (refundedFeeStr != null) {
                        refundedFeeText = refundedFeeStr.get();
                    }
                }
                // Re-registers the size observable under id 23 whenever the info value or the size
                // changes.
                if ((dirtyFlags & 0x3800040L) != 0) {
                    ObservableInt size = null;
                    if (info != null) {
                        size = info.getSize();
                    }
                    updateRegistration(23, size);
                    // A missing info or size counts as 0. The text is R.string.tip_total, then
                    // R.string.colon_cn, then the number: with size 3 it is the two strings
                    // followed by "3".
                    int sizeValue = size != null ? size.get() : 0;
                    oriRefInfoSizeText = mboundView23.getResources().getString(R.string.tip_total)
                        + mboundView23.getResources().getString(R.string.colon_cn) + sizeValue;
                }
            }
            // Same empty-string rule as the back-to-sale key name: an empty or null
            // wholeDiscKeyName hides mboundView34 with GONE.
            if ((dirtyFlags & 0x3000080L) != 0) {
                ObservableField<String> wholeDiscKeyName = null;
                if (viewModel != null) {
                    wholeDiscKeyName = viewModel.wholeDiscKeyName;
                }
                updateRegistration(7, wholeDiscKeyName);
                if (wholeDiscKeyName != null) {
                    wholeDiscKeyNameText = wholeDiscKeyName.get();
                }
                boolean empty = TextUtils.isEmpty(wholeDiscKeyNameText);
                if ((dirtyFlags & 0x3000080L) != 0) {
                    dirtyFlags |= empty ? 0x2000000000L : 0x1000000000L;
                }
                wholeDiscKeyNameVisibility = empty ? View.GONE : View.VISIBLE;
            }
            // Background and alpha depend only on backToSaleEnable: enabled gives btnNegativeBg at
            // alpha 1.0, disabled gives the cart disabled background at 0.5. Loading affects only
            // the text color.
            if ((dirtyFlags & 0x3000100L) != 0) {
                if (viewModel != null) {
                    backToSaleEnable = viewModel.backToSaleEnable;
                }
                updateRegistration(8, backToSaleEnable);
                if (backToSaleEnable != null) {
                    backToSaleEnabled = backToSaleEnable.get();
                }
                if ((dirtyFlags & 0x3000100L) != 0) {
                    if (backToSaleEnabled) {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags_1 |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags_1 |= 0x4000000L;
                    }
                }
                backToSaleBg = backToSaleEnabled ? ThemeMode.btnNegativeBg() : ThemeMode.getCartActionBtnBgDisable();
                backToSaleAlpha = backToSaleEnabled ? 1.0f : 0.5f;
            }
            if ((dirtyFlags & 0x3000200L) != 0) {
                ObservableField<PayModeVO> selectedPaymentGroup = null;
                if (viewModel != null) {
                    selectedPaymentGroup = viewModel.selectedPaymentGroup;
                }
                updateRegistration(9, selectedPaymentGroup);
                // Only the presence of a value matters here. Any non-null PayModeVO shows
                // mboundView37, and null or a missing observable hides it.
                boolean hasPaymentGroup = (selectedPaymentGroup != null ? selectedPaymentGroup.get() : null) != null;
                if ((dirtyFlags & 0x3000200L) != 0) {
                    dirtyFlags_1 |= hasPaymentGroup ? 0x2L : 0x1L;
                }
                paymentGroupBackVisibility = hasPaymentGroup ? View.VISIBLE : View.GONE;
            }
            // Same pattern as the original-order list: the list is registered under id 15, and the
            // item binding is read alongside it.
            if ((dirtyFlags & 0x3008000L) != 0) {
                if (viewModel != null) {
                    itemBindingPayRecord = viewModel.itemBindingPayRecord;
                    listPayRecord = viewModel.listPayRecord;
                }
                updateRegistration(15, listPayRecord);
            }
            // Uses INVISIBLE rather than GONE, so btnOriRedAll keeps its space in the layout when
            // hidden.
            if ((dirtyFlags & 0x3000400L) != 0) {
                ObservableBoolean showOriRefAllBtn = null;
                if (viewModel != null) {
                    showOriRefAllBtn = viewModel.showOriRefAllBtn;
                }
                updateRegistration(10, showOriRefAllBtn);
                boolean showOriRefAll = false;
                if (showOriRefAllBtn != null) {
                    showOriRefAll = showOriRefAllBtn.get();
                }
                if ((dirtyFlags & 0x3000400L) != 0) {
                    if (showOriRefAll) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                oriRefAllBtnVisibility = showOriRefAll ? View.VISIBLE : View.INVISIBLE;
            }
            // All four fees come from one CheckFeeInfoVO. If the VO is null, each fee is passed to
            // Formatter.configFeeStr as null.
            if ((dirtyFlags & 0x3000800L) != 0) {
                ObservableField<CheckFeeInfoVO> checkFeeInfo = null;
                if (viewModel != null) {
                    checkFeeInfo = viewModel.checkFeeInfo;
                }
                updateRegistration(11, checkFeeInfo);
                CheckFeeInfoVO feeInfo = null;
                if (checkFeeInfo != null) {
                    feeInfo = checkFeeInfo.get();
                }
                BigDecimal actualFee = null;
                BigDecimal discFee = null;
                BigDecimal paidFee = null;
                BigDecimal orderFee = null;
                if (feeInfo != null) {
                    actualFee = feeInfo.getActualFee();
                    discFee = feeInfo.getDiscFee();
                    paidFee = feeInfo.getPaidFee();
                    orderFee = feeInfo.getOrderFee();
                }
                // Mapping of fees to views applied at 1145: actual goes to receivableAmount,
                // discount to discountAmount, paid to payTotalPrice, order to orderAmount.
                actualFeeText = Formatter.configFeeStr(actualFee);
                discFeeText = Formatter.configFeeStr(discFee);
                paidFeeText = Formatter.configFeeStr(paidFee);
                orderFeeText = Formatter.configFeeStr(orderFee);
            }
            // The click command is not observable, so it is refreshed only when the view model is
            // replaced or on a full rebind.
            if ((dirtyFlags & 0x3000000L) != 0 && viewModel != null) {
                paymentGroupBackClick = viewModel.paymentGroupBackClick;
            }
            if ((dirtyFlags & 0x3002000L) != 0) {
                ObservableField<String> tipMsg = null;
                if (viewModel != null) {
                    tipMsg = viewModel.tipMsg;
                }
                updateRegistration(13, tipMsg);
                if (tipMsg != null) {
                    tipMsgText = tipMsg.get();
                }
            }
            // showTitle shows the title only when true; false or a missing observable gives GONE.
            if ((dirtyFlags & 0x3010000L) != 0) {
                ObservableBoolean showTitle = null;
                if (viewModel != null) {
                    showTitle = viewModel.showTitle;
                }
                updateRegistration(16, showTitle);
                boolean showTitleValue = false;
                if (showTitle != null) {
                    showTitleValue = showTitle.get();
                }
                if ((dirtyFlags & 0x3010000L) != 0) {
                    dirtyFlags |= showTitleValue ? 0x20000000000000L : 0x10000000000000L;
                }
                titleVisibility = showTitleValue ? View.VISIBLE : View.GONE;
            }
            // A disabled pre-order save control uses alpha 0.7, and the same flag is applied to
            // clickable and focusable at 1188.
            if ((dirtyFlags & 0x3040000L) != 0) {
                ObservableBoolean btnPreOrderSaveEnable = null;
                if (viewModel != null) {
                    btnPreOrderSaveEnable = viewModel.btnPreOrderSaveEnable;
                }
                updateRegistration(18, btnPreOrderSaveEnable);
                if (btnPreOrderSaveEnable != null) {
                    preOrderSaveEnabled = btnPreOrderSaveEnable.get();
                }
                if ((dirtyFlags & 0x3040000L) != 0) {
                    dirtyFlags_1 |= preOrderSaveEnabled ? 0x20000L : 0x10000L;
                }
                preOrderSaveAlpha = preOrderSaveEnabled ? 1.0f : 0.7f;
            }
            // An empty refWithCheckboxKeyStr hides mboundView15; otherwise it shows the text.
            if ((dirtyFlags & 0x3080000L) != 0) {
                ObservableField<String> refWithCheckboxKeyStr = null;
                if (viewModel != null) {
                    refWithCheckboxKeyStr = viewModel.refWithCheckboxKeyStr;
                }
                updateRegistration(19, refWithCheckboxKeyStr);
                if (refWithCheckboxKeyStr != null) {
                    refWithCheckboxKeyText = refWithCheckboxKeyStr.get();
                }
                boolean empty = TextUtils.isEmpty(refWithCheckboxKeyText);
                if ((dirtyFlags & 0x3080000L) != 0) {
                    if (empty) {
                        dirtyFlags_1 |= 0x2000000L;
                    } else {
                        dirtyFlags_1 |= 0x1000000L;
                    }
                }
                refWithCheckboxKeyVisibility = empty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x3100000L) != 0) {
                ObservableField<APPConstance.NoticeIcon> tipMsgIco = null;
                if (viewModel != null) {
                    tipMsgIco = viewModel.tipMsgIco;
                }
                updateRegistration(20, tipMsgIco);
                if (tipMsgIco != null) {
                    tipMsgIcon = tipMsgIco.get();
                }
            }
            // Visibility depends only on whether preOrderMode holds a value, not on which
            // PreOrderType it holds.
            if ((dirtyFlags & 0x3200000L) != 0) {
                ObservableField<ActionName.PreOrderType> preOrderMode = null;
                if (viewModel != null) {
                    preOrderMode = viewModel.preOrderMode;
                }
                updateRegistration(21, preOrderMode);
                boolean hasPreOrderMode = (preOrderMode != null ? preOrderMode.get() : null) != null;
                if ((dirtyFlags & 0x3200000L) != 0) {
                    dirtyFlags_1 |= hasPreOrderMode ? 0x8000L : 0x4000L;
                }
                preOrderSaveVisibility = hasPreOrderMode ? View.VISIBLE : View.GONE;
            }
            // oriPayListLoading true shows the progress bar mboundView27; false gives GONE.
            if ((dirtyFlags & 0x3400000L) != 0) {
                ObservableBoolean oriPayListLoading = null;
                if (viewModel != null) {
                    oriPayListLoading = viewModel.oriPayListLoading;
                }
                updateRegistration(22, oriPayListLoading);
                boolean oriPayListLoadingValue = false;
                if (oriPayListLoading != null) {
                    oriPayListLoadingValue = oriPayListLoading.get();
                }
                if ((dirtyFlags & 0x3400000L) != 0) {
                    dirtyFlags |= oriPayListLoadingValue ? 0x800000000000L : 0x400000000000L;
                }
                oriPayListLoadingVisibility = oriPayListLoadingValue ? View.VISIBLE : View.GONE;
            }
        }
        // Runs when not loading. A loading-only change skips the 633 block, so
        // wholeOrderDiscEnabled would still be false; re-reading the flag here restores its real
        // value before the text color is chosen.
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (viewModel != null) {
                wholeOrderDiscEnable = viewModel.wholeOrderDiscEnable;
            }
            updateRegistration(1, wholeOrderDiscEnable);
            if (wholeOrderDiscEnable != null) {
                wholeOrderDiscEnabled = wholeOrderDiscEnable.get();
            }
            if ((dirtyFlags & 0x3000002L) != 0) {
                if (wholeOrderDiscEnabled) {
                    dirtyFlags |= 0x80000000000000L;
                    dirtyFlags_1 |= 0x2000L;
                } else {
                    dirtyFlags |= 0x40000000000000L;
                    dirtyFlags_1 |= 0x1000L;
                }
            }
        }
        // The refund checkbox row needs isRefundWithCheckbox true and isPay false. isPay is read
        // here only when the first condition already holds (branch bit 0x80000000L).
        boolean refundCheckboxVisible;
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (viewModel != null) {
                isPay = viewModel.isPay;
            }
            updateRegistration(3, isPay);
            if (isPay != null) {
                isPayValue = isPay.get();
            }
            if ((dirtyFlags & 0x3000008L) != 0) {
                if (isPayValue) {
                    dirtyFlags |= 0x200000000000000L | 0x2000000000000000L;
                    dirtyFlags_1 |= 0x8L | 0x800L | 0x80000L;
                } else {
                    dirtyFlags |= 0x100000000000000L | 0x1000000000000000L;
                    dirtyFlags_1 |= 0x4L | 0x400L | 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3004008L) != 0) {
                if (isPayValue) {
                    dirtyFlags_1 |= 0x200L;
                } else {
                    dirtyFlags_1 |= 0x100L;
                }
            }
            // For example, isRefundWithCheckbox true and isPay false give true here and VISIBLE at
            // 1058. isPay true gives GONE.
            refundCheckboxVisible = !isPayValue;
        } else {
            refundCheckboxVisible = false;
        }
        // Mirror of 985 for backToSaleEnable, entered only when not loading, so its text color
        // uses the real enabled state.
        if ((dirtyFlags & 0x8000000000000L) != 0) {
            if (viewModel != null) {
                backToSaleEnable = viewModel.backToSaleEnable;
            }
            updateRegistration(8, backToSaleEnable);
            if (backToSaleEnable != null) {
                backToSaleEnabled = backToSaleEnable.get();
            }
            if ((dirtyFlags & 0x3000100L) != 0) {
                if (backToSaleEnabled) {
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags_1 |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags_1 |= 0x4000000L;
                }
            }
        }
        int refundCheckboxVisibility;
        // Combines both conditions: if isRefundWithCheckbox is false, the row stays GONE whatever
        // isPay says.
        if ((dirtyFlags & 0x300000cL) != 0) {
            if (!refundWithCheckbox) {
                refundCheckboxVisible = false;
            }
            if ((dirtyFlags & 0x300000cL) != 0) {
                dirtyFlags |= refundCheckboxVisible ? 0x80000000000L : 0x40000000000L;
            }
            refundCheckboxVisibility = refundCheckboxVisible ? View.VISIBLE : View.GONE;
        } else {
            refundCheckboxVisibility = 0;
        }
        // The discount text counts as enabled only when wholeOrderDiscEnable is true and loading
        // is false. While loading it is forced to false so the text takes the disabled color.
        if ((dirtyFlags & 0x3000022L) != 0) {
            if (!notLoading) {
                wholeOrderDiscEnabled = false;
            }
            if ((dirtyFlags & 0x3000022L) != 0) {
                dirtyFlags |= wholeOrderDiscEnabled ? 0x8000000000L : 0x4000000000L;
            }
        } else {
            // When neither loading nor discount-enable changed, the value is unused because the
            // text-color write at 1122 is skipped.
            wholeOrderDiscEnabled = false;
        }
        // Same rule for back-to-sale: enabled only when backToSaleEnable is true and loading is
        // false.
        if ((dirtyFlags & 0x3000120L) != 0) {
            if (!notLoading) {
                backToSaleEnabled = false;
            }
            if ((dirtyFlags & 0x3000120L) != 0) {
                dirtyFlags |= backToSaleEnabled ? 0x800000000L : 0x400000000L;
            }
        } else {
            backToSaleEnabled = false;
        }
        // Bits 0x8000000000L and 0x800000000L mean "discount enabled" and "back-to-sale enabled".
        // textColor is fetched again here because the theme block filled it only on a full rebind.
        if ((dirtyFlags & 0x8800000000L) != 0) {
            textColor = ThemeMode.textColor();
        }
        int cartActionTxtColorDisable;
        // Bits 0x4000000000L and 0x400000000L are the matching disabled cases, which need the
        // disabled text color.
        if ((dirtyFlags & 0x4400000000L) != 0) {
            cartActionTxtColorDisable = ThemeMode.getCartActionTxtColorDisable();
        } else {
            cartActionTxtColorDisable = 0;
        }
        boolean showOrderDiscountValue = false;
        // showOrderDiscount is read and registered only when isPay was true in this pass. In
        // refund mode its listener is not refreshed, and the container stays hidden.
        if ((dirtyFlags_1 & 0x200L) != 0) {
            ObservableBoolean showOrderDiscount = null;
            if (viewModel != null) {
                showOrderDiscount = viewModel.showOrderDiscount;
            }
            updateRegistration(14, showOrderDiscount);
            if (showOrderDiscount != null) {
                showOrderDiscountValue = showOrderDiscount.get();
            }
        }
        // For example, backToSaleEnable true with loading false gives textColor; if loading is
        // true, the disabled color is used instead.
        int backToSaleTextColor = (dirtyFlags & 0x3000120L) != 0 ? (backToSaleEnabled ? textColor : cartActionTxtColorDisable) : 0;
        int allDiscountsTextColor = (dirtyFlags & 0x3000022L) != 0 ? (wholeOrderDiscEnabled ? textColor : cartActionTxtColorDisable) : 0;
        int orderDiscountVisibility;
        // The order-discount container is shown only for isPay true and showOrderDiscount true. In
        // refund mode the flag is forced false, so the result is GONE.
        if ((dirtyFlags & 0x3004008L) != 0) {
            if (!isPayValue) {
                showOrderDiscountValue = false;
            }
            if ((dirtyFlags & 0x3004008L) != 0) {
                dirtyFlags |= showOrderDiscountValue ? 0x8000000000000000L : 0x4000000000000000L;
            }
            orderDiscountVisibility = showOrderDiscountValue ? View.VISIBLE : View.GONE;
        } else {
            orderDiscountVisibility = 0;
        }
        // The write-back section applies each group under the same mask that computed its values,
        // so views whose inputs did not change are left untouched.
        if ((dirtyFlags & 0x3000002L) != 0) {
            ViewBindingAdapter.setBackground(this.allDiscounts, allDiscountsBg);
            // View.setAlpha exists from API 11, so the alpha write is guarded by the build SDK
            // level.
            if (getBuildSdkInt() >= 11) {
                this.mboundView34.setAlpha(wholeOrderDiscAlpha);
            }
        }
        // Uses the combined enabled-and-not-loading color from 1103, not the plain enable flag.
        if ((dirtyFlags & 0x3000022L) != 0) {
            this.allDiscounts.setTextColor(allDiscountsTextColor);
        }
        if ((dirtyFlags & 0x3000100L) != 0) {
            ViewBindingAdapter.setBackground(this.backToSale, backToSaleBg);
            if (getBuildSdkInt() >= 11) {
                this.mboundView36.setAlpha(backToSaleAlpha);
            }
        }
        // All pay/refund wording and the total-price color switch together, so one isPay change
        // updates the texts of title, backToSale, mboundView8, payTotalStr and
        // paymentInformationTitle at once.
        if ((dirtyFlags & 0x3000008L) != 0) {
            TextViewBindingAdapter.setText((AppCompatTextView) this.backToSale, backToSaleText);
            TextViewBindingAdapter.setText(this.mboundView8, receivableLabelText);
            this.payTotalPrice.setTextColor(payTotalPriceColor);
            TextViewBindingAdapter.setText(this.payTotalStr, payTotalLabelText);
            TextViewBindingAdapter.setText(this.paymentInformationTitle, paymentInformationText);
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        if ((dirtyFlags & 0x3000120L) != 0) {
            ((AppCompatTextView) this.backToSale).setTextColor(backToSaleTextColor);
        }
        // Applies the INVISIBLE/VISIBLE choice from 859 to btnOriRedAll.
        if ((dirtyFlags & 0x3000400L) != 0) {
            this.btnOriRedAll.setVisibility(oriRefAllBtnVisibility);
        }
        // Writes the four formatted fees; each view's text is replaced even when only one fee
        // changed.
        if ((dirtyFlags & 0x3000800L) != 0) {
            TextViewBindingAdapter.setText(this.discountAmount, discFeeText);
            TextViewBindingAdapter.setText(this.orderAmount, orderFeeText);
            TextViewBindingAdapter.setText(this.payTotalPrice, paidFeeText);
            TextViewBindingAdapter.setText(this.receivableAmount, actualFeeText);
        }
        // Theme colors and backgrounds are written only on a full rebind. A theme switch therefore
        // needs invalidateAll to take effect.
        if ((dirtyFlags & 0x2000000L) != 0) {
            this.discountAmount.setTextColor(textColor);
            this.labelDiscountAmount.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.lyActualFee, actualFeeBg);
            // Backgrounds taken straight from ThemeMode at write time are evaluated only here,
            // inside the full-rebind branch.
            ViewBindingAdapter.setBackground(this.lyDiscFee, ThemeMode.getPatchRoundBG());
            ViewBindingAdapter.setBackground(this.lyOrderFee, ThemeMode.getPatchRoundBG());
            ViewBindingAdapter.setBackground(this.lyOriBtm, Converters.convertColorToDrawable(oriBtmColor));
            ViewBindingAdapter.setBackground(this.lyOriTitle, Converters.convertColorToDrawable(oriTitleColor));
            ViewBindingAdapter.setBackground(this.mboundView0, ThemeMode.getCartActionBtnBg());
            // The included toast is always told to draw without its background in this screen, and
            // only on a full rebind.
            this.mboundView01.setNoBg(true);
            this.mboundView13.setTextColor(textColor);
            this.mboundView15.setTextColor(textColor);
            this.mboundView17.setTextColor(textColor);
            this.mboundView18.setTextColor(textColor);
            this.mboundView19.setTextColor(textColor);
            this.mboundView20.setTextColor(textColor);
            this.mboundView21.setTextColor(textColor);
            this.mboundView23.setTextColor(textColor);
            this.mboundView24.setTextColor(textColor);
            this.mboundView25.setTextColor(textColor);
            this.mboundView34.setTextColor(wholeDiscKeyNameColor);
            this.mboundView36.setTextColor(backToSaleKeyNameColor);
            ViewBindingAdapter.setBackground(this.mboundView37, paymentGroupBackBg);
            this.mboundView37.setTextColor(textColor);
            this.mboundView5.setTextColor(textColor);
            this.mboundView8.setTextColor(receivableLabelColor);
            this.orderAmount.setTextColor(textColor);
            this.payTotalStr.setTextColor(textColor);
            this.paymentInformationTitle.setTextColor(textColor);
            this.receivableAmount.setTextColor(receivableAmountColor);
            ViewBindingAdapter.setBackground(this.title, ThemeMode.getDialogTitleBG());
            this.title.setTextColor(textColor);
        }
        // Alpha, clickable and focusable all follow btnPreOrderSaveEnable, so a disabled save
        // control is dimmed and ignores taps and focus.
        if ((dirtyFlags & 0x3040000L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.lyPreOrderSave.setAlpha(preOrderSaveAlpha);
            }
            this.lyPreOrderSave.setClickable(preOrderSaveEnabled);
            this.lyPreOrderSave.setFocusable(preOrderSaveEnabled);
        }
        // Visibility is written separately from the enabled state because it follows preOrderMode
        // instead.
        if ((dirtyFlags & 0x3200000L) != 0) {
            this.lyPreOrderSave.setVisibility(preOrderSaveVisibility);
        }
        // The icon and the text of the included toast update independently, each under its own
        // observable's mask.
        if ((dirtyFlags & 0x3100000L) != 0) {
            this.mboundView01.setIco(tipMsgIcon);
        }
        if ((dirtyFlags & 0x3002000L) != 0) {
            this.mboundView01.setText(tipMsgText);
        }
        // Uses the combined visibility from 1051 to 1058.
        if ((dirtyFlags & 0x300000cL) != 0) {
            this.mboundView12.setVisibility(refundCheckboxVisibility);
        }
        // Text and visibility come from the same refWithCheckboxKeyStr, so an empty string both
        // clears and hides mboundView15.
        if ((dirtyFlags & 0x3080000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, refWithCheckboxKeyText);
            this.mboundView15.setVisibility(refWithCheckboxKeyVisibility);
        }
        // Rebuilt when the info object or its size changes.
        if ((dirtyFlags & 0x3800040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView23, oriRefInfoSizeText);
        }
        if ((dirtyFlags & 0x3000041L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView24, oriPayFeeText);
        }
        if ((dirtyFlags & 0x3001040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView25, refundedFeeText);
        }
        // Shows or hides the original-payment loading indicator.
        if ((dirtyFlags & 0x3400000L) != 0) {
            this.mboundView27.setVisibility(oriPayListLoadingVisibility);
        }
        // orderDiscountVisibility already combines isPay and showOrderDiscount.
        if ((dirtyFlags & 0x3004008L) != 0) {
            this.mboundView32.setVisibility(orderDiscountVisibility);
        }
        if ((dirtyFlags & 0x3000080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView34, wholeDiscKeyNameText);
            this.mboundView34.setVisibility(wholeDiscKeyNameVisibility);
        }
        if ((dirtyFlags & 0x3000010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView36, backToSaleKeyNameText);
            this.mboundView36.setVisibility(backToSaleKeyNameVisibility);
        }
        if ((dirtyFlags & 0x3000200L) != 0) {
            this.mboundView37.setVisibility(paymentGroupBackVisibility);
        }
        // Re-attaches the click handler only when the view model changes or on a full rebind. With
        // a null view model the command passed is null.
        if ((dirtyFlags & 0x3000000L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView37, paymentGroupBackClick, false);
        }
        // Builds or updates the RecyclerView adapter from the item binding and the observable
        // list. The null arguments leave the optional adapter, item ids, view holder factory and
        // diff config at their library defaults.
        if ((dirtyFlags & 0x3020000L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.oriPaidInfoRecyclerview, itemBindingPayRecordByOriOrder,
                    listPayRecordByOriOrder, null, null, null, null);
        }
        // Same adapter wiring for the paid-record list on paidRecyclerview.
        if ((dirtyFlags & 0x3008000L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.paidRecyclerview, itemBindingPayRecord, listPayRecord,
                    null, null, null, null);
        }
        if ((dirtyFlags & 0x3010000L) != 0) {
            this.title.setVisibility(titleVisibility);
        }
        // Runs the included toast binding's pending work in this same pass, so its icon and text
        // appear together with this screen's changes.
        executeBindingsOn(this.mboundView01);
    }
}
