/*
 * Binds the portrait payment-list layout, where only the view model affects the views.
 * setViewModel sets bit 0x40 and requests a rebind, the payment list and selected-group
 * observables set bits 0x1 and 0x2, and invalidateAll sets 0x80. executeBindings takes those bits
 * under the lock, reads the view model's fields and updates the selected-group label, a marker
 * image, a back-click handler and the recycler adapter. The four other setters only store their
 * values, and executeBindings never reads them.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.FocusedRecyclerView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class ViewPaymentListBindingPortImpl extends ViewPaymentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Unlike the landscape variant, the edit field is located by its id and handed to the
     * superclass as slot 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.editForSecDisplay, 5);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final View mboundView3;

    // dirty flag
    private long mDirtyFlags = -1;

    public ViewPaymentListBindingPortImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the five tagged views plus the id-mapped edit field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewPaymentListBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two localFieldIds handled in onFieldChange; slots 5, 4 and 1 become
        // editForSecDisplay, paymentRecyclerview and tvSelectPayment.
        super(bindingComponent, root, 2
                , (EditText) bindings[5]
                , (FocusedRecyclerView) bindings[4]
                , (TextView) bindings[1]
        );
        // Tags are reset to null on the tagged views only; editForSecDisplay was found by id and
        // is left as it is.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.paymentRecyclerview.setTag(null);
        this.tvSelectPayment.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the label, click handler and adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings (0xc0, 0xc1, 0xc2 and 0xc3) includes 0x80, so this
            // single bit refreshes all views.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare; a value of the wrong type makes
        // its cast throw.
        boolean variableSet = true;
        if (BR.showSecLoading == variableId) {
            setShowSecLoading((java.lang.Boolean) variable);
        } else if (BR.secSelfPayResultStr == variableId) {
            setSecSelfPayResultStr((java.lang.String) variable);
        } else if (BR.secPaymentName == variableId) {
            setSecPaymentName((java.lang.String) variable);
        } else if (BR.showSecTip == variableId) {
            setShowSecTip((java.lang.Boolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value without setting a dirty bit or requesting a rebind.
     */
    public void setShowSecLoading(@Nullable java.lang.Boolean ShowSecLoading) {
        this.mShowSecLoading = ShowSecLoading;
    }

    public void setSecSelfPayResultStr(@Nullable java.lang.String SecSelfPayResultStr) {
        this.mSecSelfPayResultStr = SecSelfPayResultStr;
    }

    public void setSecPaymentName(@Nullable java.lang.String SecPaymentName) {
        this.mSecPaymentName = SecPaymentName;
    }

    public void setShowSecTip(@Nullable java.lang.Boolean ShowSecTip) {
        this.mShowSecTip = ShowSecTip;
    }

    /**
     * Bit 0x40 is part of every view-model mask, so a new view model re-reads all of its fields
     * and moves both listeners.
     */
    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelListPayment((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.PaymentItemViewModel>) object, fieldId);
            case 1:
                return onChangeViewModelSelectedPaymentGroup((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PayModeVO>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelListPayment(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.PaymentItemViewModel> ViewModelListPayment, int fieldId) {
        // Only a BR._all notification marks the list dirty and returns true; other ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedPaymentGroup(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PayModeVO> ViewModelSelectedPaymentGroup, int fieldId) {
        // A BR._all change of the group sets bit 0x2, which refreshes the label and the marker
        // image.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset together under the lock, so changes made during this pass
        // are kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel viewModel = mViewModel;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelPaymentGroupBackClick = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PayModeVO> viewModelSelectedPaymentGroup = null;
        java.lang.String viewModelSelectedPaymentGroupPayName = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBindingPayment = null;
        boolean viewModelSelectedPaymentGroupPayNameNull = false;
        java.lang.String viewModelSelectedPaymentGroupPayNameNullViewTvSelectPaymentAndroidStringTvSelectPayment = null;
        int viewModelSelectedPaymentGroupPayNameNullViewVISIBLEViewGone = 0;
        com.zaldarel.szpos.data.vo.PayModeVO viewModelSelectedPaymentGroupGet = null;
        androidx.databinding.ObservableList viewModelListPayment = null;

        if ((dirtyFlags & 0xc3L) != 0) {


            // The back-click command is re-read only for a new view model or a full refresh, never
            // for list or group changes.
            if ((dirtyFlags & 0xc0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.paymentGroupBackClick
                    viewModelPaymentGroupBackClick = viewModel.paymentGroupBackClick;
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBindingPayment
                    viewModelItemBindingPayment = viewModel.itemBindingPayment;
                    // read viewModel.listPayment
                    viewModelListPayment = viewModel.listPayment;
                }
                // A null view model registers null in slot 0, so no list listener remains.
                updateRegistration(0, viewModelListPayment);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedPaymentGroup
                    viewModelSelectedPaymentGroup = viewModel.selectedPaymentGroup;
                }
                // A null view model or selectedPaymentGroup registers null in slot 1, so no group
                // listener remains.
                updateRegistration(1, viewModelSelectedPaymentGroup);


                if (viewModelSelectedPaymentGroup != null) {
                    // read viewModel.selectedPaymentGroup.get()
                    viewModelSelectedPaymentGroupGet = viewModelSelectedPaymentGroup.get();
                }


                // A missing group, a missing value or a null payName all lead to the
                // tv_select_payment string as the label.
                if (viewModelSelectedPaymentGroupGet != null) {
                    // read viewModel.selectedPaymentGroup.get().getPayName()
                    viewModelSelectedPaymentGroupPayName = viewModelSelectedPaymentGroupGet.getPayName();
                }


                // read (viewModel.selectedPaymentGroup.get().getPayName()) == (null)
                viewModelSelectedPaymentGroupPayNameNull = (viewModelSelectedPaymentGroupPayName) == (null);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelSelectedPaymentGroupPayNameNull) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read (viewModel.selectedPaymentGroup.get()) != (null)
                boolean viewModelSelectedPaymentGroupGetJavaLangObjectNull = (viewModelSelectedPaymentGroupGet) != (null);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModelSelectedPaymentGroupGetJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                // read (viewModel.selectedPaymentGroup.get()) != (null) ? View.VISIBLE : View.GONE
                viewModelSelectedPaymentGroupPayNameNullViewVISIBLEViewGone = ((viewModelSelectedPaymentGroupGetJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));


                // read (viewModel.selectedPaymentGroup.get().getPayName()) == (null) ? @string/tv_select_payment : viewModel.selectedPaymentGroup.get().getPayName()
                viewModelSelectedPaymentGroupPayNameNullViewTvSelectPaymentAndroidStringTvSelectPayment = ((viewModelSelectedPaymentGroupPayNameNull) ? (tvSelectPayment.getResources().getString(R.string.tv_select_payment)) : (viewModelSelectedPaymentGroupPayName));
            }
        }

        // The image depends on whether a group is selected, not on its name: a selected PayModeVO
        // with a null payName shows the default label and still leaves the image visible.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView2.setVisibility(viewModelSelectedPaymentGroupPayNameNullViewVISIBLEViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectPayment, viewModelSelectedPaymentGroupPayNameNullViewTvSelectPaymentAndroidStringTvSelectPayment);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // With a null view model the command passed here is null.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelPaymentGroupBackClick, false);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Called with a null item binding and list when the view model is null.
            BindingRecyclerViewAdapters.setAdapter(this.paymentRecyclerview, viewModelItemBindingPayment, viewModelListPayment, null, null, null, null);
        }
    }
}
