/*
 * Keeps the views of a payment and refund screen in step with a PayAndRefundViewModel through the
 * AndroidX Data Binding runtime. Each of twelve observables on the view model owns one bit of
 * mDirtyFlags. Their change callbacks, setViewModel and invalidateAll only set bits and ask for a
 * rebind. executeBindings later snapshots the bits, reads the view model, re-registers listeners
 * and pushes visibility, text and RecyclerView adapters to the views. Bit 12 marks a new view
 * model and bit 13 a full refresh, and every observable group tests both; an included toast layout
 * binding gets the same invalidation, lifecycle owner and execution pass.
 */
package com.zaldarel.szpos.tool.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.pay.OriPaidItemViewModel;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundItemViewModel;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.vo.CheckFeeInfoVO;

import java.math.BigDecimal;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Subclass of ViewOrderAndPaymentBinding that fills the base fields from a 24-slot view array and
 * holds all update logic; its dirty-bit state lives in mDirtyFlags and is read and written only
 * under the instance lock.
 */
public class ViewOrderAndPaymentBindingPortImpl extends ViewOrderAndPaymentBinding  {

    /**
     * Shared by every instance and built once in the static block below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots so mapBindings can place views that carry an id but no bound
     * expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 24 equals the slot count passed to mapBindings in the public constructor, and
        // the two must agree.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Slot 0 is the root RelativeLayout; the toast_pda layout inside it is bound separately,
        // and its binding object is stored at slot 16, later kept as mboundView01.
        sIncludes.setIncludes(0, 
            new String[] {"toast_pda"},
            new int[] {16},
            new int[] {R.layout.toast_pda});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 17 to 23 follow the include at 16; the constructor hands each of these views to
        // the base class, and executeBindings never touches them.
        sViewsWithIds.put(R.id.ly_tool_bar, 17);
        sViewsWithIds.put(R.id.paymentListView, 18);
        sViewsWithIds.put(R.id.lyPayInfo, 19);
        sViewsWithIds.put(R.id.lyTotalFee, 20);
        sViewsWithIds.put(R.id.lyFeeDesc, 21);
        sViewsWithIds.put(R.id.lyOriTitle, 22);
        sViewsWithIds.put(R.id.lyPreOrderSave, 23);
    }
    /**
     * Root view from slot 0; only its tag is cleared, and no value is bound to it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included toast layout from slot 16; executeBindings feeds it the tip icon and
     * message and calls setNoBg(true) on full refreshes.
     */
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ToastPdaBinding mboundView01;
    /**
     * Spinner from slot 13, visible only while oriPayListLoading is true and gone otherwise.
     */
    @NonNull
    private final com.zaldarel.szpos.widget.MyLoadingProgressBar mboundView13;
    /**
     * Slot 14 view, shown and hidden together with lyOriPayList by isRefundWithCheckbox.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Slot 3 shows the formatted actual fee with no prefix text.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Slot 4 label that switches between receivable and refundable amount text according to isPay.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Slot 5 estimated ticket count text, gone when totalTicketQtyStr is null or empty.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Slots 6, 7 and 8 show the order fee, discount fee and paid fee, each as a string resource
     * prefix followed by the formatted amount.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * Entry point used at inflation: mapBindings walks the root view and returns 24 slots filled
     * from the tagged views, the include table and the id table, and the private constructor then
     * consumes them.
     */
    public ViewOrderAndPaymentBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ViewOrderAndPaymentBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable listener slots this binding manages, matching local field
        // ids 0 to 11 in onFieldChange and updateRegistration. The views that follow come from
        // fixed slots in the order the base constructor takes them, with null where no view is
        // supplied.
        super(bindingComponent, root, 12
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[11]
            , null
            , null
            , (android.view.View) bindings[9]
            , null
            , null
            , null
            , null
            , (android.widget.LinearLayout) bindings[21]
            , null
            , null
            , null
            , null
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.view.View) bindings[23]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , null
            , null
            , null
            , (com.zaldarel.szpos.widget.pay.PaymentListView) bindings[18]
            , null
            , null
            , null
            );
        // Tags of bound views are cleared once mapping has used them to locate the views.
        this.allDiscounts.setTag(null);
        this.backToSale.setTag(null);
        this.btnOriRedAll.setTag(null);
        this.line.setTag(null);
        this.lyOriPayList.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The include is registered as a contained binding with the base class; its invalidation,
        // lifecycle owner and execution are still forwarded explicitly in the methods below.
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastPdaBinding) bindings[16];
        setContainedBinding(this.mboundView01);
        this.mboundView13 = (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.oriPaidInfoRecyclerview.setTag(null);
        this.paidRecyclerview.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // Called last so every field is assigned before the first pass is requested. The field
        // initializer for mDirtyFlags runs right after super returns and sets all ones, and this
        // call replaces that with the single full-refresh bit 0x2000.
        invalidateAll();
    }

    /**
     * Assigns rather than or-ing, so narrower pending bits are dropped; bit 13 alone reaches every
     * group in executeBindings because each group mask includes it. It then invalidates the
     * included toast binding and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or if the included toast binding has updates of
     * its own. The flag read is locked because setters and callbacks write it under the same lock.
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
     * Generic setter keyed by variable id; only BR.viewModel is accepted, and any other id returns
     * false and changes nothing. A value of the wrong type fails the cast with ClassCastException.
     */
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
     * Stores the view model, sets bit 12 so every group re-reads its observable from the new
     * instance, notifies listeners on this binding and schedules a rebind. Null is accepted: the
     * next pass passes null to each updateRegistration it reaches, which unregisters, and falls
     * back to defaults, for example false flags that hide the spinner and make backToSale
     * INVISIBLE.
     */
    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Forwards the owner to the included toast binding so both bindings share one lifecycle owner.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable fires; localFieldId is the slot given to
     * updateRegistration, and each case casts to the type registered there. Returning true asks
     * for a rebind; for example, isPay in slot 2 firing sets bit 0x4.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWholeOrderDiscEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefundWithCheckbox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsPay((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelBackToSaleEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowOriRefAllBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelCheckFeeInfo((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.CheckFeeInfoVO>) object, fieldId);
            case 6 :
                return onChangeViewModelTotalTicketQtyStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelListPayRecord((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.PayAndRefundItemViewModel>) object, fieldId);
            case 9 :
                return onChangeViewModelListPayRecordByOriOrder((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.OriPaidItemViewModel>) object, fieldId);
            case 10 :
                return onChangeViewModelTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 11 :
                return onChangeViewModelOriPayListLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets bit 1 << localFieldId, here 0x1, only when fieldId is BR._all,
     * meaning the whole value changed; any other property id returns false and leaves the flags
     * alone. The lock keeps the or from interleaving with executeBindings clearing the flags.
     */
    private boolean onChangeViewModelWholeOrderDiscEnable(androidx.databinding.ObservableBoolean ViewModelWholeOrderDiscEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefundWithCheckbox(androidx.databinding.ObservableBoolean ViewModelIsRefundWithCheckbox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPay(androidx.databinding.ObservableBoolean ViewModelIsPay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackToSaleEnable(androidx.databinding.ObservableBoolean ViewModelBackToSaleEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowOriRefAllBtn(androidx.databinding.ObservableBoolean ViewModelShowOriRefAllBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckFeeInfo(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.CheckFeeInfoVO> ViewModelCheckFeeInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalTicketQtyStr(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalTicketQtyStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the pay record list that arrives as BR._all sets 0x100; that bit alone re-runs
     * the paid list adapter step without recomputing the refund-checkbox visibilities.
     */
    private boolean onChangeViewModelListPayRecord(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.PayAndRefundItemViewModel> ViewModelListPayRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListPayRecordByOriOrder(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.OriPaidItemViewModel> ViewModelListPayRecordByOriOrder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> ViewModelTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOriPayListLoading(androidx.databinding.ObservableBoolean ViewModelOriPayListLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so bits set by callbacks during this pass
     * survive for the next one. Bits 0 to 13 come from outside this method. Bits 14 to 33 are set
     * only in the local copy to record which side of a conditional was taken, and later steps in
     * the same call read some of them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayAndRefundViewModel viewModel = mViewModel;
        boolean viewModelIsRefundWithCheckboxGet = false;
        ItemBinding viewModelItemBindingPayRecordByOriOrder = null;
        ObservableList<OriPaidItemViewModel> viewModelListPayRecordByOriOrder = null;
        ObservableList<PayAndRefundItemViewModel> viewModelListPayRecord = null;
        boolean viewModelIsPayGet = false;
        int viewModelOriPayListLoadingViewVISIBLEViewGONE = 0;
        int viewModelBackToSaleEnableViewVISIBLEViewINVISIBLE = 0;
        int viewModelShowOriRefAllBtnViewVISIBLEViewINVISIBLE = 0;
        int viewModelIsRefundWithCheckboxViewVISIBLEViewGONE = 0;
        int viewModelIsRefundWithCheckboxViewGONEViewVISIBLE = 0;
        int viewModelTotalTicketQtyStrIsEmptyViewGONEViewVISIBLE = 0;
        APPConstance.NoticeIcon viewModelTipMsgIcoGet = null;
        String viewModelTipMsgGet = null;
        String viewModelIsPayReceivableAmountRefundableAmount = null;
        String formatterConfigFeeStrViewModelCheckFeeInfoActualFee = null;
        String tipOriFeeFormatterConfigFeeStrViewModelCheckFeeInfoOrderFee = null;
        String tipDiscFeeFormatterConfigFeeStrViewModelCheckFeeInfoDiscFee = null;
        String tipPaidTotalFormatterConfigFeeStrViewModelCheckFeeInfoPaidFee = null;
        String cartTipEstimateTicketCountViewModelTotalTicketQtyStrGet = null;

        // If none of the 14 external bits is set, the reading stage is skipped and every later
        // step tests flags that stay zero. Each group mask below is its observable's bit plus
        // 0x3000, bits 12 and 13, so a new view model or a full refresh enters every group.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // Group for isRefundWithCheckbox (bit 1) and listPayRecord (bit 8). Both are read
            // together because the paid list adapter needs the list and the flag that chooses its
            // item binding.
            if ((dirtyFlags & 0x3102L) != 0) {
                ObservableBoolean viewModelIsRefundWithCheckbox = null;
                if (viewModel != null) {
                    // read viewModel.isRefundWithCheckbox
                    viewModelIsRefundWithCheckbox = viewModel.isRefundWithCheckbox;
                    // read viewModel.listPayRecord
                    viewModelListPayRecord = viewModel.listPayRecord;
                }
                // Re-registration moves the listeners in slots 1 and 8 onto the observables just
                // read, so after a view model swap callbacks come from the new instance; null
                // removes the listener.
                updateRegistration(1, viewModelIsRefundWithCheckbox);
                updateRegistration(8, viewModelListPayRecord);

                if (viewModelIsRefundWithCheckbox != null) {
                    // read viewModel.isRefundWithCheckbox.get()
                    viewModelIsRefundWithCheckboxGet = viewModelIsRefundWithCheckbox.get();
                }
                // The narrower mask 0x3002 leaves out the list bit. For example, a list change
                // alone gives 0x100, which fails this test but passes 0x3102, so the visibilities
                // keep their values while the adapter is refreshed.
                if ((dirtyFlags & 0x3002L) != 0) {
                    if (viewModelIsRefundWithCheckboxGet) {
                            dirtyFlags |= 0x800000L | 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L | 0x40000000L;
                    }
                }
                // Records which item binding the adapter needs: 0x200000000 when the checkbox flag
                // is true, 0x100000000 otherwise; the lookups after the batch read only the chosen
                // one.
                if ((dirtyFlags & 0x3102L) != 0) {
                    if (viewModelIsRefundWithCheckboxGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // Two opposite visibilities from one flag: true shows the original-order pay list
                // and slot 14 and hides the divider, and false does the reverse.
                if ((dirtyFlags & 0x3002L) != 0) {
                    // read viewModel.isRefundWithCheckbox.get() ? View.VISIBLE : View.GONE
                    viewModelIsRefundWithCheckboxViewVISIBLEViewGONE = ((viewModelIsRefundWithCheckboxGet) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.isRefundWithCheckbox.get() ? View.GONE : View.VISIBLE
                    viewModelIsRefundWithCheckboxViewGONEViewVISIBLE = ((viewModelIsRefundWithCheckboxGet) ? (View.GONE) : (View.VISIBLE));
                }
            }
            // Original-order list group (bit 9). Only the list is registered; its item binding is
            // a plain field read with no listener, so replacing that field on the same view model
            // shows only after another change in this group or a new view model.
            if ((dirtyFlags & 0x3200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBindingPayRecordByOriOrder
                    viewModelItemBindingPayRecordByOriOrder = viewModel.itemBindingPayRecordByOriOrder;
                    // read viewModel.listPayRecordByOriOrder
                    viewModelListPayRecordByOriOrder = viewModel.listPayRecordByOriOrder;
                }
                updateRegistration(9, viewModelListPayRecordByOriOrder);
            }
            // Mask 0x3005 includes bit 0, wholeOrderDiscEnable, besides isPay's bit 2, so a change
            // to the discount flag alone re-enters here and re-reads isPay, which the discount
            // visibility depends on.
            if ((dirtyFlags & 0x3005L) != 0) {
                ObservableBoolean viewModelIsPay = null;
                if (viewModel != null) {
                    // read viewModel.isPay
                    viewModelIsPay = viewModel.isPay;
                }
                updateRegistration(2, viewModelIsPay);

                if (viewModelIsPay != null) {
                    // read viewModel.isPay.get()
                    viewModelIsPayGet = viewModelIsPay.get();
                }
                // 0x3004 drops bit 0, so the receivable or refundable text is rebuilt only for
                // isPay changes and not for discount flag changes.
                if ((dirtyFlags & 0x3004L) != 0) {
                    if (viewModelIsPayGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Bit 0x8000000, set only when isPay is true, is what later lets
                // wholeOrderDiscEnable be read and registered; with isPay false that flag is never
                // read, matching the short-circuit in the conditional after the batch.
                if ((dirtyFlags & 0x3005L) != 0) {
                    if (viewModelIsPayGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // isPay true picks receivable_amount and false picks refundable_amount, both
                // looked up through slot 4's own resources.
                if ((dirtyFlags & 0x3004L) != 0) {
                    // read viewModel.isPay.get() ? @string/receivable_amount : @string/refundable_amount
                    viewModelIsPayReceivableAmountRefundableAmount = ((viewModelIsPayGet) ? (mboundView4.getResources().getString(R.string.receivable_amount)) : (mboundView4.getResources().getString(R.string.refundable_amount)));
                }
            }
            // backToSale uses INVISIBLE rather than GONE, so it keeps its space in the layout when
            // disabled; btnOriRedAll below is handled the same way.
            if ((dirtyFlags & 0x3008L) != 0) {
                ObservableBoolean viewModelBackToSaleEnable = null;
                boolean viewModelBackToSaleEnableGet = false;
                if (viewModel != null) {
                    // read viewModel.backToSaleEnable
                    viewModelBackToSaleEnable = viewModel.backToSaleEnable;
                }
                updateRegistration(3, viewModelBackToSaleEnable);

                if (viewModelBackToSaleEnable != null) {
                    // read viewModel.backToSaleEnable.get()
                    viewModelBackToSaleEnableGet = viewModelBackToSaleEnable.get();
                }
                if (viewModelBackToSaleEnableGet) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                // read viewModel.backToSaleEnable.get() ? View.VISIBLE : View.INVISIBLE
                viewModelBackToSaleEnableViewVISIBLEViewINVISIBLE = ((viewModelBackToSaleEnableGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableBoolean viewModelShowOriRefAllBtn = null;
                boolean viewModelShowOriRefAllBtnGet = false;
                if (viewModel != null) {
                    // read viewModel.showOriRefAllBtn
                    viewModelShowOriRefAllBtn = viewModel.showOriRefAllBtn;
                }
                updateRegistration(4, viewModelShowOriRefAllBtn);

                if (viewModelShowOriRefAllBtn != null) {
                    // read viewModel.showOriRefAllBtn.get()
                    viewModelShowOriRefAllBtnGet = viewModelShowOriRefAllBtn.get();
                }
                if (viewModelShowOriRefAllBtnGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                // read viewModel.showOriRefAllBtn.get() ? View.VISIBLE : View.INVISIBLE
                viewModelShowOriRefAllBtnViewVISIBLEViewINVISIBLE = ((viewModelShowOriRefAllBtnGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Fee group (bit 5) reads the CheckFeeInfoVO once and formats its four amounts. If
            // checkFeeInfo or its value is null, every amount stays null and
            // Formatter.configFeeStr is still called with null.
            if ((dirtyFlags & 0x3020L) != 0) {
                ObservableField<CheckFeeInfoVO> viewModelCheckFeeInfo = null;
                CheckFeeInfoVO viewModelCheckFeeInfoGet = null;
                BigDecimal viewModelCheckFeeInfoActualFee = null;
                BigDecimal viewModelCheckFeeInfoDiscFee = null;
                BigDecimal viewModelCheckFeeInfoPaidFee = null;
                BigDecimal viewModelCheckFeeInfoOrderFee = null;
                if (viewModel != null) {
                    // read viewModel.checkFeeInfo
                    viewModelCheckFeeInfo = viewModel.checkFeeInfo;
                }
                updateRegistration(5, viewModelCheckFeeInfo);

                if (viewModelCheckFeeInfo != null) {
                    // read viewModel.checkFeeInfo.get()
                    viewModelCheckFeeInfoGet = viewModelCheckFeeInfo.get();
                }
                if (viewModelCheckFeeInfoGet != null) {
                    viewModelCheckFeeInfoActualFee = viewModelCheckFeeInfoGet.getActualFee();
                    viewModelCheckFeeInfoDiscFee = viewModelCheckFeeInfoGet.getDiscFee();
                    viewModelCheckFeeInfoPaidFee = viewModelCheckFeeInfoGet.getPaidFee();
                    viewModelCheckFeeInfoOrderFee = viewModelCheckFeeInfoGet.getOrderFee();
                }

                formatterConfigFeeStrViewModelCheckFeeInfoActualFee = Formatter.configFeeStr(viewModelCheckFeeInfoActualFee);
                String formatterConfigFeeStrViewModelCheckFeeInfoDiscFee = Formatter.configFeeStr(viewModelCheckFeeInfoDiscFee);
                String formatterConfigFeeStrViewModelCheckFeeInfoPaidFee = Formatter.configFeeStr(viewModelCheckFeeInfoPaidFee);
                // Three of the four formatted amounts get a string resource prefix by plain
                // concatenation; the actual fee is shown bare in slot 3.
                String formatterConfigFeeStrViewModelCheckFeeInfoOrderFee = Formatter.configFeeStr(viewModelCheckFeeInfoOrderFee);
                // read @string/tip_disc_fee + Formatter.configFeeStr(viewModel.checkFeeInfo.getDiscFee())
                tipDiscFeeFormatterConfigFeeStrViewModelCheckFeeInfoDiscFee = mboundView7.getResources().getString(R.string.tip_disc_fee) + formatterConfigFeeStrViewModelCheckFeeInfoDiscFee;
                // read @string/tip_paid_total + Formatter.configFeeStr(viewModel.checkFeeInfo.getPaidFee())
                tipPaidTotalFormatterConfigFeeStrViewModelCheckFeeInfoPaidFee = mboundView8.getResources().getString(R.string.tip_paid_total) + formatterConfigFeeStrViewModelCheckFeeInfoPaidFee;
                // read @string/tip_ori_fee + Formatter.configFeeStr(viewModel.checkFeeInfo.getOrderFee())
                tipOriFeeFormatterConfigFeeStrViewModelCheckFeeInfoOrderFee = mboundView6.getResources().getString(R.string.tip_ori_fee) + formatterConfigFeeStrViewModelCheckFeeInfoOrderFee;
            }
            // Ticket count group (bit 6): the text comes from formatting
            // cart_tip_estimate_ticket_count_2 with the raw string, and the view is hidden when
            // that string is null or empty. For example, null or "" gives GONE, while "3" gives
            // VISIBLE with the formatted text.
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableField<String> viewModelTotalTicketQtyStr = null;
                String viewModelTotalTicketQtyStrGet = null;
                if (viewModel != null) {
                    // read viewModel.totalTicketQtyStr
                    viewModelTotalTicketQtyStr = viewModel.totalTicketQtyStr;
                }
                updateRegistration(6, viewModelTotalTicketQtyStr);

                if (viewModelTotalTicketQtyStr != null) {
                    // read viewModel.totalTicketQtyStr.get()
                    viewModelTotalTicketQtyStrGet = viewModelTotalTicketQtyStr.get();
                }
                boolean viewModelTotalTicketQtyStrIsEmpty = TextUtils.isEmpty(viewModelTotalTicketQtyStrGet);
                // read @string/cart_tip_estimate_ticket_count_2 with viewModel.totalTicketQtyStr.get()
                cartTipEstimateTicketCountViewModelTotalTicketQtyStrGet = mboundView5.getResources().getString(R.string.cart_tip_estimate_ticket_count_2, viewModelTotalTicketQtyStrGet);
                if (viewModelTotalTicketQtyStrIsEmpty) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
                // read TextUtils.isEmpty(viewModel.totalTicketQtyStr.get()) ? View.GONE : View.VISIBLE
                viewModelTotalTicketQtyStrIsEmptyViewGONEViewVISIBLE = ((viewModelTotalTicketQtyStrIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // Tip message group (bit 7); the value goes unchanged to the toast binding's setText
            // below, null included.
            if ((dirtyFlags & 0x3080L) != 0) {
                ObservableField<String> viewModelTipMsg = null;
                if (viewModel != null) {
                    // read viewModel.tipMsg
                    viewModelTipMsg = viewModel.tipMsg;
                }
                updateRegistration(7, viewModelTipMsg);

                if (viewModelTipMsg != null) {
                    // read viewModel.tipMsg.get()
                    viewModelTipMsgGet = viewModelTipMsg.get();
                }
            }
            // Icon group (bit 10); the value goes to the toast binding's setIco below.
            if ((dirtyFlags & 0x3400L) != 0) {
                ObservableField<APPConstance.NoticeIcon> viewModelTipMsgIco = null;
                if (viewModel != null) {
                    // read viewModel.tipMsgIco
                    viewModelTipMsgIco = viewModel.tipMsgIco;
                }
                updateRegistration(10, viewModelTipMsgIco);

                if (viewModelTipMsgIco != null) {
                    // read viewModel.tipMsgIco.get()
                    viewModelTipMsgIcoGet = viewModelTipMsgIco.get();
                }
            }
            // Loading group (bit 11) drives the slot 13 spinner: VISIBLE while loading and GONE
            // otherwise.
            if ((dirtyFlags & 0x3800L) != 0) {
                ObservableBoolean viewModelOriPayListLoading = null;
                boolean viewModelOriPayListLoadingGet = false;
                if (viewModel != null) {
                    // read viewModel.oriPayListLoading
                    viewModelOriPayListLoading = viewModel.oriPayListLoading;
                }
                updateRegistration(11, viewModelOriPayListLoading);

                if (viewModelOriPayListLoading != null) {
                    // read viewModel.oriPayListLoading.get()
                    viewModelOriPayListLoadingGet = viewModelOriPayListLoading.get();
                }
                if (viewModelOriPayListLoadingGet) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
                // read viewModel.oriPayListLoading.get() ? View.VISIBLE : View.GONE
                viewModelOriPayListLoadingViewVISIBLEViewGONE = ((viewModelOriPayListLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished

        boolean viewModelWholeOrderDiscEnableGet = false;
        // Read only when this pass set 0x8000000, which requires group 0x3005 dirty and isPay
        // true. Slot 0's registration is therefore refreshed only then; with isPay false the
        // previous registration stays in place.
        if ((dirtyFlags & 0x8000000L) != 0) {
            ObservableBoolean viewModelWholeOrderDiscEnable = null;
            if (viewModel != null) {
                // read viewModel.wholeOrderDiscEnable
                viewModelWholeOrderDiscEnable = viewModel.wholeOrderDiscEnable;
            }
            updateRegistration(0, viewModelWholeOrderDiscEnable);

            if (viewModelWholeOrderDiscEnable != null) {
                // read viewModel.wholeOrderDiscEnable.get()
                viewModelWholeOrderDiscEnableGet = viewModelWholeOrderDiscEnable.get();
            }
        }

        ItemBinding viewModelItemBindingPayRecordPdaOriRef = null;
        // Only the item binding selected by isRefundWithCheckbox is read; the other stays null,
        // and the conditional at the adapter step never picks it.
        if ((dirtyFlags & 0x200000000L) != 0 && viewModel != null) {
            // read viewModel.itemBindingPayRecordPdaOriRef
            viewModelItemBindingPayRecordPdaOriRef = viewModel.itemBindingPayRecordPdaOriRef;
        }
        ItemBinding viewModelItemBindingPayRecord = null;
        if ((dirtyFlags & 0x100000000L) != 0 && viewModel != null) {
            // read viewModel.itemBindingPayRecord
            viewModelItemBindingPayRecord = viewModel.itemBindingPayRecord;
        }

        // allDiscounts is shown only when isPay and wholeOrderDiscEnable are both true. For
        // example, isPay true with the discount flag false gives GONE, and isPay false gives GONE
        // whatever the discount flag, since that flag was not read.
        int viewModelIsPayWholeOrderDiscEnableViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x3005L) != 0) {
            // read viewModel.isPay.get() ? viewModel.wholeOrderDiscEnable.get() : false
            boolean viewModelIsPayGetViewModelWholeOrderDiscEnableGet = viewModelIsPayGet ? viewModelWholeOrderDiscEnableGet : false;
            if (viewModelIsPayGetViewModelWholeOrderDiscEnableGet) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
            viewModelIsPayWholeOrderDiscEnableViewVISIBLEViewGONE = ((viewModelIsPayGetViewModelWholeOrderDiscEnableGet) ? (View.VISIBLE) : (View.GONE));
        }

        // Kept once because the same mask gates both the choice of item binding and the paid list
        // adapter call; when it is zero the chosen binding is null and setAdapter is skipped.
        long payRecordDirtyFlags = dirtyFlags & 0x3102L;
        // read viewModel.isRefundWithCheckbox.get() ? viewModel.itemBindingPayRecordPdaOriRef : viewModel.itemBindingPayRecord
        ItemBinding viewModelIsRefundWithCheckboxItemBindingPayRecord = payRecordDirtyFlags != 0
                ? ((viewModelIsRefundWithCheckboxGet) ? (viewModelItemBindingPayRecordPdaOriRef) : (viewModelItemBindingPayRecord)) : null;

        // Writes start here; each view is touched only when its group's mask matched, so views
        // whose inputs did not change keep their current state.
        if ((dirtyFlags & 0x3005L) != 0) {
            this.allDiscounts.setVisibility(viewModelIsPayWholeOrderDiscEnableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            ((ImageView) this.backToSale).setVisibility(viewModelBackToSaleEnableViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.btnOriRedAll.setVisibility(viewModelShowOriRefAllBtnViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            ((ImageView) this.line).setVisibility(viewModelIsRefundWithCheckboxViewGONEViewVISIBLE);
            this.lyOriPayList.setVisibility(viewModelIsRefundWithCheckboxViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(viewModelIsRefundWithCheckboxViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            this.mboundView01.setIco(viewModelTipMsgIcoGet);
        }
        // setNoBg(true) takes a constant, so it runs only on a full refresh (bit 13) and not on a
        // view model change.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.mboundView01.setNoBg(true);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            this.mboundView01.setText(viewModelTipMsgGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            this.mboundView13.setVisibility(viewModelOriPayListLoadingViewVISIBLEViewGONE);
        }
        // All four fee texts are set together from the same snapshot of checkFeeInfo.
        if ((dirtyFlags & 0x3020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, formatterConfigFeeStrViewModelCheckFeeInfoActualFee);
            TextViewBindingAdapter.setText(this.mboundView6, tipOriFeeFormatterConfigFeeStrViewModelCheckFeeInfoOrderFee);
            TextViewBindingAdapter.setText(this.mboundView7, tipDiscFeeFormatterConfigFeeStrViewModelCheckFeeInfoDiscFee);
            TextViewBindingAdapter.setText(this.mboundView8, tipPaidTotalFormatterConfigFeeStrViewModelCheckFeeInfoPaidFee);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelIsPayReceivableAmountRefundableAmount);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, cartTipEstimateTicketCountViewModelTotalTicketQtyStrGet);
            this.mboundView5.setVisibility(viewModelTotalTicketQtyStrIsEmptyViewGONEViewVISIBLE);
        }
        // Rebuilds the original-order list through BindingRecyclerViewAdapters with the item
        // binding and list read above; the trailing nulls leave the remaining adapter options
        // unset.
        if ((dirtyFlags & 0x3200L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.oriPaidInfoRecyclerview, viewModelItemBindingPayRecordByOriOrder, viewModelListPayRecordByOriOrder, null, null, null, null);
        }
        // Uses the item binding chosen by isRefundWithCheckbox; for example, with the flag true
        // and three records, the three items bind through itemBindingPayRecordPdaOriRef.
        if (payRecordDirtyFlags != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.paidRecyclerview, viewModelIsRefundWithCheckboxItemBindingPayRecord, viewModelListPayRecord, null, null, null, null);
        }
        // Runs the included toast binding's pending updates after the setters above, so its icon,
        // text and background change in the same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
