package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.recyclerview.ViewAdapter;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.secdisplay.viewmodel.SecHomeViewModel;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.viewmodel.cart.CartItemViewModel;
import com.zaldarel.szpos.viewmodel.pay.PayRecForCusViewModel;

import java.math.BigDecimal;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds a SecHomeViewModel to the secondary display home page: store name and phone, cart list,
 * pay records, payment status and fees, ad image and a toast. Each observable read from the view
 * model is registered under a fixed id. A change sets that id's bit, and executeBindings then
 * updates only the views whose masks include it.
 */
public class PageSecDisplayHomeBindingPortImpl extends PageSecDisplayHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // The title and toast layouts are included inside the view at index 2 (lyRoot) and take
        // slots 19 and 20.
        sIncludes.setIncludes(2,
                new String[] {"view_cart_title_for_customer", "toast_my"},
                new int[] {19, 20},
                new int[] {R.layout.view_cart_title_for_customer, com.zaldarel.szpos.tool.R.layout.toast_my});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyVipFeeInfo, 21);
        sViewsWithIds.put(R.id.lyVipInfo, 22);
        sViewsWithIds.put(R.id.lyFeeInfo, 23);
        sViewsWithIds.put(R.id.icoCartHolder, 24);
        sViewsWithIds.put(R.id.line, 25);
        sViewsWithIds.put(R.id.tvPayOriFee, 26);
        sViewsWithIds.put(R.id.tvPayDiscFee, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout lyRootLinear;
    @NonNull
    private final android.widget.ImageView icoPayRecord;
    @NonNull
    private final android.widget.LinearLayout lyPayRecord;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout lyRoot;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding toastMy;
    @NonNull
    private final androidx.constraintlayout.widget.Group groupNoneHolder;
    @NonNull
    private final android.widget.TextView tvCompanyTel;
    @NonNull
    private final android.widget.LinearLayout lyPayInfo;

    public PageSecDisplayHomeBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout is mapped into 28 slots, the same count given to IncludedLayouts; a larger
        // index would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private PageSecDisplayHomeBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable ids this binding tracks, 0 to 11 as decoded in
        // onFieldChange. Indexes into bindings follow the static tables: 19 and 20 are the
        // included layouts, 21 to 27 the views located by id.
        super(bindingComponent, root, 12
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[25]
                , (com.zaldarel.szpos.widget.CustomerDisplayFeeInfoView) bindings[23]
                , (com.zaldarel.szpos.tool.databinding.ViewCartTitleForCustomerBinding) bindings[19]
                , (android.widget.LinearLayout) bindings[21]
                , (com.zaldarel.szpos.widget.CustomerDisplayVipInfoView) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[13]
                );
        // The tags on bound views serve only to locate them while mapping and are cleared once the
        // fields are assigned.
        this.cartListView.setTag(null);
        this.icoPay.setTag(null);
        this.image.setTag(null);
        setContainedBinding(this.lyTitle);
        this.lyRootLinear = (android.widget.LinearLayout) bindings[0];
        this.lyRootLinear.setTag(null);
        this.icoPayRecord = (android.widget.ImageView) bindings[16];
        this.icoPayRecord.setTag(null);
        this.lyPayRecord = (android.widget.LinearLayout) bindings[17];
        this.lyPayRecord.setTag(null);
        this.lyRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.lyRoot.setTag(null);
        this.toastMy = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[20];
        setContainedBinding(this.toastMy);
        this.groupNoneHolder = (androidx.constraintlayout.widget.Group) bindings[5];
        this.groupNoneHolder.setTag(null);
        this.tvCompanyTel = (android.widget.TextView) bindings[7];
        this.tvCompanyTel.setTag(null);
        this.lyPayInfo = (android.widget.LinearLayout) bindings[8];
        this.lyPayInfo.setTag(null);
        this.paidRecyclerview.setTag(null);
        this.tvCartHolder.setTag(null);
        this.tvPayDiscFeeValue.setTag(null);
        this.tvPayFee.setTag(null);
        this.tvPayOriFeeValue.setTag(null);
        this.tvPayRmb.setTag(null);
        this.tvPayStatus.setTag(null);
        this.tvStore.setTag(null);
        this.tvWaiPay.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so views show defaults until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        lyTitle.invalidateAll();
        toastMy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lyTitle.hasPendingBindings()) {
            return true;
        }
        if (toastMy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.secdisplay.viewmodel.SecHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.secdisplay.viewmodel.SecHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lyTitle.setLifecycleOwner(lifecycleOwner);
        toastMy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCompanyTel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCompany((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowNoneHolder((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPaySuc((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelListPayRecord((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.PayRecForCusViewModel>) object, fieldId);
            case 6 :
                return onChangeLyTitle((com.zaldarel.szpos.tool.databinding.ViewCartTitleForCustomerBinding) object, fieldId);
            case 7 :
                return onChangeViewModelOrder((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.OrderVO>) object, fieldId);
            case 8 :
                return onChangeViewModelTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
            case 9 :
                return onChangeViewModelListCart((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.cart.CartItemViewModel>) object, fieldId);
            case 10 :
                return onChangeViewModelAdImg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelShowPayInfo((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks the field dirty. Any other field id is ignored and
     * returns false. The handlers below follow the same rule.
     */
    private boolean onChangeViewModelCompanyTel(androidx.databinding.ObservableField<java.lang.String> ViewModelCompanyTel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompany(androidx.databinding.ObservableField<java.lang.String> ViewModelCompany, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNoneHolder(androidx.databinding.ObservableBoolean ViewModelShowNoneHolder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaySuc(androidx.databinding.ObservableBoolean ViewModelPaySuc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListPayRecord(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.PayRecForCusViewModel> ViewModelListPayRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is left out of every view mask in executeBindings. It only makes this binding
     * report pending work.
     */
    private boolean onChangeLyTitle(com.zaldarel.szpos.tool.databinding.ViewCartTitleForCustomerBinding LyTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrder(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.OrderVO> ViewModelOrder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> ViewModelTipMsgIco, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListCart(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.cart.CartItemViewModel> ViewModelListCart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdImg(androidx.databinding.ObservableField<java.lang.String> ViewModelAdImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPayInfo(androidx.databinding.ObservableBoolean ViewModelShowPayInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: read the dirty observables, derive texts and visibilities, then push
     * them to the views. The block computing a value and the setter applying it test the same
     * mask, so only values computed in this pass reach a view.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass rather than being wiped. Branch bits added
        // below go only into this local copy, never into mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so every expression in this pass uses the same view model even
        // if setViewModel runs meanwhile.
        SecHomeViewModel viewModel = mViewModel;
        boolean viewModelOrderIsNull;
        int groupNoneHolderVisibility;
        String waitPayText;
        int lyPayRecordVisibility;
        int tvCartHolderVisibility;
        OrderVO viewModelOrderValue;
        int icoPayRecordVisibility;
        String viewModelTipMsgJavaLangString;
        ObservableField<OrderVO> viewModelOrder;
        int lyPayInfoVisibility;
        APPConstance.NoticeIcon viewModelTipMsgIcoValue;
        String viewModelAdImgJavaLangString;
        boolean viewModelPaySucBoolean;
        ItemBinding itemBindingPayRecord;
        String payStatusText;
        ObservableList<CartItemViewModel> viewModelListCart;
        ItemBinding itemBindingCart;
        ObservableList<PayRecForCusViewModel> viewModelListPayRecord;
        Drawable payStatusIcon;
        int payStatusColor;
        String viewModelCompanyJavaLangString;
        String viewModelCompanyTelJavaLangString;
        int imageVisibility;

        // 0x3fbf leaves out 0x40. A change reported only by the included title binding therefore
        // skips all view-model reads, and that binding's own pass runs at the end.
        if ((dirtyFlags & 0x3fbfL) != 0) {
            if ((dirtyFlags & 0x3001L) != 0) {
                    ObservableField<String> viewModelCompanyTel = null;
                    if (viewModel != null) {
                        // read ViewModel.companyTel
                        viewModelCompanyTel = viewModel.companyTel;
                    }
                    // The id passed to updateRegistration must match its case in onFieldChange.
                    // Otherwise a change would be decoded as the wrong field and set the wrong
                    // bit.
                    updateRegistration(0, viewModelCompanyTel);

                    viewModelCompanyTelJavaLangString = null;
                    if (viewModelCompanyTel != null) {
                        // read ViewModel.companyTel.get()
                        viewModelCompanyTelJavaLangString = viewModelCompanyTel.get();
                    }
            }
            else {
                viewModelCompanyTelJavaLangString = null;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                    ObservableField<String> viewModelCompany = null;
                    if (viewModel != null) {
                        // read ViewModel.company
                        viewModelCompany = viewModel.company;
                    }
                    updateRegistration(1, viewModelCompany);

                    viewModelCompanyJavaLangString = null;
                    if (viewModelCompany != null) {
                        // read ViewModel.company.get()
                        viewModelCompanyJavaLangString = viewModelCompany.get();
                    }
            }
            else {
                viewModelCompanyJavaLangString = null;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                    ObservableBoolean viewModelShowNoneHolder = null;
                    if (viewModel != null) {
                        // read ViewModel.showNoneHolder
                        viewModelShowNoneHolder = viewModel.showNoneHolder;
                    }
                    updateRegistration(2, viewModelShowNoneHolder);

                    boolean showNoneHolder = false;
                    if (viewModelShowNoneHolder != null) {
                        // read ViewModel.showNoneHolder.get()
                        showNoneHolder = viewModelShowNoneHolder.get();
                    }
                if((dirtyFlags & 0x3004L) != 0) {
                    if(showNoneHolder) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                }

                    // read ViewModel.showNoneHolder.get() ? View.VISIBLE : View.INVISIBLE
                    tvCartHolderVisibility = showNoneHolder ? View.VISIBLE : View.INVISIBLE;
                    // read ViewModel.showNoneHolder.get() ? View.VISIBLE : View.GONE
                    groupNoneHolderVisibility = showNoneHolder ? View.VISIBLE : View.GONE;
            }
            else {
                // Zero equals View.VISIBLE, but these defaults never reach a view. Their setters
                // run only under the same 0x3004 mask that computes the real values.
                groupNoneHolderVisibility = 0;
                tvCartHolderVisibility = 0;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.itemBindingPayRecord and ViewModel.listPayRecord
                        itemBindingPayRecord = viewModel.itemBindingPayRecord;
                        viewModelListPayRecord = viewModel.listPayRecord;
                    }
                    else {
                        itemBindingPayRecord = null;
                        viewModelListPayRecord = null;
                    }
                    updateRegistration(5, viewModelListPayRecord);

                    // A null list counts as not empty. With no view model, the pay-record layout
                    // stays VISIBLE and its icon GONE.
                    boolean viewModelListPayRecordIsEmpty = false;
                    if (viewModelListPayRecord != null) {
                        // read ViewModel.listPayRecord.isEmpty()
                        viewModelListPayRecordIsEmpty = viewModelListPayRecord.isEmpty();
                    }
                if((dirtyFlags & 0x3020L) != 0) {
                    if(viewModelListPayRecordIsEmpty) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400000L;
                    }
                }

                    // read ViewModel.listPayRecord.isEmpty() ? View.VISIBLE : View.GONE
                    icoPayRecordVisibility = viewModelListPayRecordIsEmpty ? View.VISIBLE : View.GONE;
                    // read ViewModel.listPayRecord.isEmpty() ? View.GONE : View.VISIBLE
                    lyPayRecordVisibility = viewModelListPayRecordIsEmpty ? View.GONE : View.VISIBLE;
            }
            else {
                lyPayRecordVisibility = 0;
                itemBindingPayRecord = null;
                viewModelListPayRecord = null;
                icoPayRecordVisibility = 0;
            }
            if ((dirtyFlags & 0x3088L) != 0) {
                    ObservableBoolean viewModelPaySuc = null;
                    if (viewModel != null) {
                        // read ViewModel.paySuc
                        viewModelPaySuc = viewModel.paySuc;
                    }
                    updateRegistration(3, viewModelPaySuc);

                    viewModelPaySucBoolean = false;
                    if (viewModelPaySuc != null) {
                        // read ViewModel.paySuc.get()
                        viewModelPaySucBoolean = viewModelPaySuc.get();
                    }
                if((dirtyFlags & 0x1000003088L) != 0) {
                    if(viewModelPaySucBoolean) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x3008L) != 0) {
                    if(viewModelPaySucBoolean) {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                // Picks which amount the fee block reads: 0x80000000000 selects the actual fee
                // when paid, 0x40000000000 the amount due otherwise.
                if((dirtyFlags & 0x3088L) != 0) {
                    if(viewModelPaySucBoolean) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }

                // Status icon, color, status text and label depend on paySuc alone. An order-only
                // change (0x80) therefore skips these resource lookups.
                if ((dirtyFlags & 0x3008L) != 0) {
                        // read ViewModel.paySuc.get() ? @string/pay_fee : @string/pay_waiting_amount
                        waitPayText = tvWaiPay.getResources().getString(viewModelPaySucBoolean ? R.string.pay_fee : R.string.pay_waiting_amount);
                        // read ViewModel.paySuc.get() ? @drawable/pay_suc : @drawable/waiting_pay
                        payStatusIcon = viewModelPaySucBoolean ? AppCompatResources.getDrawable(icoPay.getContext(), R.drawable.pay_suc)
                                : AppCompatResources.getDrawable(icoPay.getContext(), R.drawable.waiting_pay);
                        // read ViewModel.paySuc.get() ? @color/green_2bb : @color/yellow_ffa
                        payStatusColor = getColorFromResource(tvPayStatus, viewModelPaySucBoolean ? R.color.green_2bb : R.color.yellow_ffa);
                        // read ViewModel.paySuc.get() ? @string/pay_suc : @string/pay_waiting
                        if (viewModelPaySucBoolean) {
                            payStatusText = tvPayStatus.getResources().getString(R.string.pay_suc);
                        }
                        else {
                            payStatusText = tvPayStatus.getResources().getString(R.string.pay_waiting);
                        }
                }
                else {
                    payStatusText = null;
                    payStatusIcon = null;
                    payStatusColor = 0;
                    waitPayText = null;
                }
            }
            else {
                payStatusText = null;
                payStatusIcon = null;
                payStatusColor = 0;
                viewModelPaySucBoolean = false;
                waitPayText = null;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                    ObservableField<String> viewModelTipMsg = null;
                    if (viewModel != null) {
                        // read ViewModel.tipMsg
                        viewModelTipMsg = viewModel.tipMsg;
                    }
                    updateRegistration(4, viewModelTipMsg);

                    viewModelTipMsgJavaLangString = null;
                    if (viewModelTipMsg != null) {
                        // read ViewModel.tipMsg.get()
                        viewModelTipMsgJavaLangString = viewModelTipMsg.get();
                    }
            }
            else {
                viewModelTipMsgJavaLangString = null;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.itemBindingCart and ViewModel.listCart
                        itemBindingCart = viewModel.itemBindingCart;
                        viewModelListCart = viewModel.listCart;
                    }
                    else {
                        viewModelListCart = null;
                        itemBindingCart = null;
                    }
                    updateRegistration(9, viewModelListCart);
            }
            else {
                viewModelListCart = null;
                itemBindingCart = null;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.order
                        viewModelOrder = viewModel.order;
                    }
                    else {
                        viewModelOrder = null;
                    }
                    updateRegistration(7, viewModelOrder);

                    if (viewModelOrder != null) {
                        // read ViewModel.order.get()
                        viewModelOrderValue = viewModelOrder.get();
                    }
                    else {
                        viewModelOrderValue = null;
                    }

                    // read ViewModel.order.get() == null
                    viewModelOrderIsNull = viewModelOrderValue == null;
                // The non-null bits 0x10000000 and 0x1000000000000 are what let the total-fee and
                // discount blocks run further down. The null-branch bits gate nothing.
                if((dirtyFlags & 0x3080L) != 0) {
                    if(viewModelOrderIsNull) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
            }
            else {
                viewModelOrder = null;
                viewModelOrderValue = null;
                viewModelOrderIsNull = false;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                    ObservableField<APPConstance.NoticeIcon> viewModelTipMsgIco = null;
                    if (viewModel != null) {
                        // read ViewModel.tipMsgIco
                        viewModelTipMsgIco = viewModel.tipMsgIco;
                    }
                    updateRegistration(8, viewModelTipMsgIco);

                    viewModelTipMsgIcoValue = null;
                    if (viewModelTipMsgIco != null) {
                        // read ViewModel.tipMsgIco.get()
                        viewModelTipMsgIcoValue = viewModelTipMsgIco.get();
                    }
            }
            else {
                viewModelTipMsgIcoValue = null;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                    ObservableField<String> viewModelAdImg = null;
                    if (viewModel != null) {
                        // read ViewModel.adImg
                        viewModelAdImg = viewModel.adImg;
                    }
                    updateRegistration(10, viewModelAdImg);

                    viewModelAdImgJavaLangString = null;
                    if (viewModelAdImg != null) {
                        // read ViewModel.adImg.get()
                        viewModelAdImgJavaLangString = viewModelAdImg.get();
                    }

                    // read TextUtils.isEmpty(ViewModel.adImg.get())
                    boolean viewModelAdImgIsEmpty = TextUtils.isEmpty(viewModelAdImgJavaLangString);
                // TextUtils.isEmpty treats null and "" alike, so a missing ad image string hides
                // the image view. The branch bits set here gate nothing later.
                if((dirtyFlags & 0x3400L) != 0) {
                    if(viewModelAdImgIsEmpty) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }

                    // read TextUtils.isEmpty(ViewModel.adImg.get()) ? View.GONE : View.VISIBLE
                    imageVisibility = viewModelAdImgIsEmpty ? View.GONE : View.VISIBLE;
            }
            else {
                viewModelAdImgJavaLangString = null;
                imageVisibility = 0;
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                    ObservableBoolean viewModelShowPayInfo = null;
                    if (viewModel != null) {
                        // read ViewModel.showPayInfo
                        viewModelShowPayInfo = viewModel.showPayInfo;
                    }
                    updateRegistration(11, viewModelShowPayInfo);

                    boolean showPayInfo = false;
                    if (viewModelShowPayInfo != null) {
                        // read ViewModel.showPayInfo.get()
                        showPayInfo = viewModelShowPayInfo.get();
                    }
                if((dirtyFlags & 0x3800L) != 0) {
                    if(showPayInfo) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                    // read ViewModel.showPayInfo.get() ? View.VISIBLE : View.GONE
                    lyPayInfoVisibility = showPayInfo ? View.VISIBLE : View.GONE;
            }
            else {
                lyPayInfoVisibility = 0;
            }
        }
        else {
            viewModelOrder = null;
            viewModelOrderValue = null;
            itemBindingCart = null;
            viewModelListCart = null;
            payStatusColor = 0;
            viewModelCompanyJavaLangString = null;
            viewModelCompanyTelJavaLangString = null;
            imageVisibility = 0;
            viewModelTipMsgJavaLangString = null;
            viewModelTipMsgIcoValue = null;
            payStatusText = null;
            payStatusIcon = null;
            viewModelPaySucBoolean = false;
            itemBindingPayRecord = null;
            viewModelListPayRecord = null;
            viewModelAdImgJavaLangString = null;
            viewModelOrderIsNull = false;
            groupNoneHolderVisibility = 0;
            waitPayText = null;
            lyPayRecordVisibility = 0;
            tvCartHolderVisibility = 0;
            icoPayRecordVisibility = 0;
            lyPayInfoVisibility = 0;
        }

        BigDecimal mathAbsNeedPay;
        String discFeeText;
        BigDecimal viewModelOrderNeedPay;
        BigDecimal viewModelOrderActualFee;
        BigDecimal mathAbsActualFee;
        String totalFeeText;
        // Order is read again here because the earlier read only runs under 0x3080. A paySuc
        // change alone (0x8) still needs the order to pick the pay fee. The mask covers branch
        // bits set above: 0x10000000 and 0x1000000000000 mean a non-null order, 0x2000000 and
        // 0x80000000000 a paid one, and 0x1000000 and 0x40000000000 an unpaid one.
        if ((dirtyFlags & 0x10c0013000000L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.order
                    viewModelOrder = viewModel.order;
                }
                updateRegistration(7, viewModelOrder);

                if (viewModelOrder != null) {
                    // read ViewModel.order.get()
                    viewModelOrderValue = viewModelOrder.get();
                }
            // Only a paid order reads the actual fee. Its abs value is taken only when 0x2000000
            // is set, and both stay null for an unpaid order.
            if((dirtyFlags & 0x80002000000L) != 0) {
                        viewModelOrderActualFee = null;
                        if (viewModelOrderValue != null) {
                            // read ViewModel.order.get().getActualFee()
                            viewModelOrderActualFee = viewModelOrderValue.getActualFee();
                        }

                        mathAbsActualFee = null;
                        if ((dirtyFlags & 0x2000000L) != 0 && viewModelOrderActualFee != null) {
                            // read ViewModel.order.get().getActualFee().abs()
                            mathAbsActualFee = viewModelOrderActualFee.abs();
                        }
            }
            else {
                viewModelOrderActualFee = null;
                mathAbsActualFee = null;
            }
            // Runs only for a non-null order. The sign goes into the currency prefix and the
            // digits come from abs(). For example, a total of -12.50 that MathUtil.lt reports as
            // below zero gets the rmb_negate prefix followed by 12.50 formatted.
            if((dirtyFlags & 0x10000000L) != 0) {
                        BigDecimal viewModelOrderTotalFee = null;
                        if (viewModelOrderValue != null) {
                            // read ViewModel.order.get().getTotalFee()
                            viewModelOrderTotalFee = viewModelOrderValue.getTotalFee();
                        }

                        // read MathUtil.lt(ViewModel.order.get().getTotalFee(), BigDecimal.ZERO)
                        boolean viewModelOrderTotalFeeIsLtZero = MathUtil.lt(viewModelOrderTotalFee, BigDecimal.ZERO);
                if((dirtyFlags & 0x10000000L) != 0) {
                    if(viewModelOrderTotalFeeIsLtZero) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }

                        BigDecimal mathAbsTotalFee = viewModelOrderTotalFee != null ? viewModelOrderTotalFee.abs() : null;
                        String totalFeeRmb;
                        if (viewModelOrderTotalFeeIsLtZero) {
                            totalFeeRmb = tvPayOriFeeValue.getResources().getString(R.string.rmb_negate);
                        }
                        else {
                            totalFeeRmb = tvPayOriFeeValue.getResources().getString(R.string.rmb);
                        }
                        totalFeeText = totalFeeRmb + Formatter.formatFee(mathAbsTotalFee);
            }
            else {
                totalFeeText = null;
            }
            // Mirrors the actual-fee block: only an unpaid order reads the amount still due, and
            // its abs value only under 0x1000000.
            if((dirtyFlags & 0x40001000000L) != 0) {
                        viewModelOrderNeedPay = null;
                        if (viewModelOrderValue != null) {
                            // read ViewModel.order.get().getNeedPay()
                            viewModelOrderNeedPay = viewModelOrderValue.getNeedPay();
                        }

                        mathAbsNeedPay = null;
                        if ((dirtyFlags & 0x1000000L) != 0 && viewModelOrderNeedPay != null) {
                            // read ViewModel.order.get().getNeedPay().abs()
                            mathAbsNeedPay = viewModelOrderNeedPay.abs();
                        }
            }
            else {
                viewModelOrderNeedPay = null;
                mathAbsNeedPay = null;
            }
            // Same sign handling as the total fee, applied to the discount. It also runs only for
            // a non-null order.
            if((dirtyFlags & 0x1000000000000L) != 0) {
                        BigDecimal viewModelOrderDiscFee = null;
                        if (viewModelOrderValue != null) {
                            // read ViewModel.order.get().getDiscFee()
                            viewModelOrderDiscFee = viewModelOrderValue.getDiscFee();
                        }

                        BigDecimal mathAbsDiscFee = null;
                        if (viewModelOrderDiscFee != null) {
                            // read ViewModel.order.get().getDiscFee().abs()
                            mathAbsDiscFee = viewModelOrderDiscFee.abs();
                        }

                        // read MathUtil.lt(ViewModel.order.get().getDiscFee(), BigDecimal.ZERO)
                        boolean viewModelOrderDiscFeeIsLtZero = MathUtil.lt(viewModelOrderDiscFee, BigDecimal.ZERO);
                if((dirtyFlags & 0x1000000000000L) != 0) {
                    if(viewModelOrderDiscFeeIsLtZero) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                        String discFeeFormatted = Formatter.formatFee(mathAbsDiscFee);
                        Resources discFeeResources;
                        int discFeeRmbId;
                        if (viewModelOrderDiscFeeIsLtZero) {
                            discFeeResources = tvPayDiscFeeValue.getResources();
                            discFeeRmbId = R.string.rmb_negate;
                        }
                        else {
                            discFeeResources = tvPayDiscFeeValue.getResources();
                            discFeeRmbId = R.string.rmb;
                        }
                        discFeeText = discFeeResources.getString(discFeeRmbId) + discFeeFormatted;
            }
            else {
                discFeeText = null;
            }
        }
        else {
            viewModelOrderActualFee = null;
            discFeeText = null;
            viewModelOrderNeedPay = null;
            mathAbsActualFee = null;
            mathAbsNeedPay = null;
            totalFeeText = null;
        }

        String payFeeText;
        boolean payFeeTextIsNull;
        String payRmbText;
        // The mask holds both paySuc (0x8) and order (0x80) because the amount shown depends on
        // both.
        if ((dirtyFlags & 0x3088L) != 0) {
                // paid orders show the actual fee, unpaid ones the amount still due
                BigDecimal payFee = !viewModelPaySucBoolean ? viewModelOrderNeedPay : viewModelOrderActualFee;
                // The digits come from the abs value and the minus sign is carried by tvPayRmb's
                // prefix instead. For example, an unpaid order with a need-pay of -3.00 shows
                // rmb_negate next to 3.00 formatted.
                payFeeText = Formatter.formatFee(!viewModelPaySucBoolean ? mathAbsNeedPay : mathAbsActualFee);
                boolean payFeeIsLtZero = MathUtil.lt(payFee, BigDecimal.ZERO);
            if((dirtyFlags & 0x3088L) != 0) {
                if(payFeeIsLtZero) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                payFeeTextIsNull = payFeeText == null;
                Resources payRmbResources;
                int payRmbId;
                if (payFeeIsLtZero) {
                    payRmbResources = tvPayRmb.getResources();
                    payRmbId = R.string.rmb_negate;
                }
                else {
                    payRmbResources = tvPayRmb.getResources();
                    payRmbId = R.string.rmb;
                }
                payRmbText = payRmbResources.getString(payRmbId);
            if((dirtyFlags & 0x3088L) != 0) {
                if(payFeeTextIsNull) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
        }
        else {
            payRmbText = null;
            payFeeText = null;
            payFeeTextIsNull = false;
        }

        // A null order overrides both fee texts with value_none, while a non-null order keeps the
        // texts built above. When the mask is clear the texts are nulled but never applied, since
        // the setters at the end test the same orderFlags.
        long orderFlags = dirtyFlags & 0x3080L;
        if (orderFlags != 0) {
                if (viewModelOrderIsNull) {
                    totalFeeText = tvPayOriFeeValue.getResources().getString(R.string.value_none);
                }
                if (viewModelOrderIsNull) {
                    discFeeText = tvPayDiscFeeValue.getResources().getString(R.string.value_none);
                }
        }
        else {
            discFeeText = null;
            totalFeeText = null;
        }

        long payFeeFlags = dirtyFlags & 0x3088L;
        // A null formatted pay fee is shown as value_none rather than as empty text.
        if (payFeeFlags != 0) {
                if (payFeeTextIsNull) {
                    payFeeText = tvPayFee.getResources().getString(R.string.value_none);
                }
        }
        else {
            payFeeText = null;
        }

        if ((dirtyFlags & 0x3200L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.cartListView, itemBindingCart, viewModelListCart, null, null, null, null);
        }
        // 0x2000 comes only from invalidateAll. The line manager and the toast's no-background
        // mode are set at construction and on each full invalidation, not on view-model changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            ViewAdapter.setLineManager(this.cartListView, null, true);
            this.toastMy.setNoBg(true);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icoPay, payStatusIcon);
            TextViewBindingAdapter.setText(this.tvPayStatus, payStatusText);
            this.tvPayStatus.setTextColor(payStatusColor);
            TextViewBindingAdapter.setText(this.tvWaiPay, waitPayText);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            this.image.setVisibility(imageVisibility);
            com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.image, viewModelAdImgJavaLangString, null, 0, 0, null);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.icoPayRecord.setVisibility(icoPayRecordVisibility);
            this.lyPayRecord.setVisibility(lyPayRecordVisibility);
            BindingRecyclerViewAdapters.setAdapter(this.paidRecyclerview, itemBindingPayRecord, viewModelListPayRecord, null, null, null, null);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            this.toastMy.setIco(viewModelTipMsgIcoValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.toastMy.setText(viewModelTipMsgJavaLangString);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.groupNoneHolder.setVisibility(groupNoneHolderVisibility);
            this.tvCartHolder.setVisibility(tvCartHolderVisibility);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.tvCompanyTel, viewModelCompanyTelJavaLangString);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            this.lyPayInfo.setVisibility(lyPayInfoVisibility);
        }
        if (orderFlags != 0) {
            TextViewBindingAdapter.setText(this.tvPayDiscFeeValue, discFeeText);
            TextViewBindingAdapter.setText(this.tvPayOriFeeValue, totalFeeText);
        }
        if (payFeeFlags != 0) {
            TextViewBindingAdapter.setText(this.tvPayFee, payFeeText);
            TextViewBindingAdapter.setText(this.tvPayRmb, payRmbText);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.tvStore, viewModelCompanyJavaLangString);
        }
        // Included bindings run after the parent has applied its values, so their pending changes
        // flush in the same pass.
        executeBindingsOn(this.lyTitle);
        executeBindingsOn(this.toastMy);
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
}
