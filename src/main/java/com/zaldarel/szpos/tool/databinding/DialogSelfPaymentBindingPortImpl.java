/*
 * Binds the portrait self-payment dialog layout to a SelfPaymentListViewModel. It reads the same
 * three inputs as the landscape binding: the nullable paymentsTitle field, the listPayment
 * observable list with its item binding, and the exit click command. It applies them to
 * tvPaymentTitle, an icon, the RecyclerView and the relPay root. Setters and observer callbacks
 * record dirty bits under a lock and request a rebind. executeBindings then consumes those bits,
 * re-registers observers on the title field and the list, and touches only the views tied to the
 * changed bits.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class DialogSelfPaymentBindingPortImpl extends DialogSelfPaymentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No id-only views need slots here. All four slots (relPay root 0, icon 1, title text 2,
        // list 3) are used by binding expressions.
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public DialogSelfPaymentBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 4 covers slots 0 to 3 read by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogSelfPaymentBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two leading nulls fill base view slots that this portrait layout does not contain.
        // The root RelativeLayout doubles as relPay.
        super(bindingComponent, root, 2
            , null
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Clearing the tags that mapBindings read frees them for other use. The root is then
        // tagged with this binding.
        this.paymentRecyclerView.setTag(null);
        this.relPay.setTag(null);
        this.tvPaymentTitle.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so that every view is filled on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside every mask tested later (0xd, 0xe, 0xc), so overwriting any other
            // bits still refreshes everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any waiting bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id other than viewModel is rejected with false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.pay.SelfPaymentListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.pay.SelfPaymentListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 passes all three masks, so a new view model rebinds the title, the list and
            // the click command in one pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 is the title field and 1 is the
        // list.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPaymentsTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelListPayment((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.SelfPaymentItemViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPaymentsTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelPaymentsTitle, int fieldId) {
        // Bit 0x1 reaches only the 0xd branches, so a title change redraws the icon and text and
        // nothing else.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListPayment(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.SelfPaymentItemViewModel> ViewModelListPayment, int fieldId) {
        // Bit 0x2 reaches only the 0xe branches, which re-apply the adapter and the root
        // visibility.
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
        long dirtyFlags = 0;
        // Zeroing under the lock lets changes that arrive mid-pass set new bits and trigger
        // another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPaymentsTitleGet = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelExitGroupOnClickCommand = null;
        androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.SelfPaymentItemViewModel> viewModelListPayment = null;
        boolean viewModelListPaymentIsEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPaymentsTitle = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.zaldarel.szpos.viewmodel.pay.SelfPaymentItemViewModel> viewModelItemBindingPayment = null;
        int viewModelPaymentsTitleIsEmptyViewGONEViewVISIBLE = 0;
        com.zaldarel.szpos.viewmodel.pay.SelfPaymentListViewModel viewModel = mViewModel;
        int viewModelListPaymentIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String viewModelPaymentsTitleGetTvPaymentTitleAndroidStringOtherPayment = null;
        boolean viewModelPaymentsTitleIsEmpty = false;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.paymentsTitle
                    viewModelPaymentsTitle = viewModel.paymentsTitle;
                }
                // Re-pointing observer slot 0 at the current field keeps change events coming from
                // the view model that is now bound.
                updateRegistration(0, viewModelPaymentsTitle);


                // If the view model, the field or its value is null, the title counts as empty.
                // The icon goes GONE and other_payment is shown. An empty string is still non-null
                // and is shown as is.
                if (viewModelPaymentsTitle != null) {
                    // read viewModel.paymentsTitle.get()
                    viewModelPaymentsTitleGet = viewModelPaymentsTitle.get();
                }


                // read viewModel.paymentsTitle.get() == null
                viewModelPaymentsTitleIsEmpty = ((viewModelPaymentsTitleGet) == (null));
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelPaymentsTitleIsEmpty) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.paymentsTitle.get() == null ? View.GONE : View.VISIBLE
                viewModelPaymentsTitleIsEmptyViewGONEViewVISIBLE = ((viewModelPaymentsTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                // If the view model or the list is null, the empty check stays false and relPay
                // stays VISIBLE. Only an existing list with 0 items hides it.
                if (viewModel != null) {
                    // read viewModel.listPayment
                    viewModelListPayment = viewModel.listPayment;
                    // read viewModel.itemBindingPayment
                    viewModelItemBindingPayment = viewModel.itemBindingPayment;
                }
                // Keeps observer slot 1 on the current list so that item changes set bit 0x2.
                updateRegistration(1, viewModelListPayment);


                if (viewModelListPayment != null) {
                    // read viewModel.listPayment.isEmpty()
                    viewModelListPaymentIsEmpty = viewModelListPayment.isEmpty();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelListPaymentIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.listPayment.isEmpty() ? View.GONE : View.VISIBLE
                viewModelListPaymentIsEmptyViewGONEViewVISIBLE = ((viewModelListPaymentIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xcL) != 0) {

                // The command has no observer, so it is reread only on 0x4 or 0x8.
                if (viewModel != null) {
                    // read viewModel.exitGroupOnClickCommand
                    viewModelExitGroupOnClickCommand = viewModel.exitGroupOnClickCommand;
                }
            }
        }
        // Same 0xd mask as the branch that set viewModelPaymentsTitleIsEmpty, so the text choice
        // uses this pass's value.
        if ((dirtyFlags & 0xdL) != 0) {

                if(viewModelPaymentsTitleIsEmpty) {
                    viewModelPaymentsTitleGetTvPaymentTitleAndroidStringOtherPayment = tvPaymentTitle.getResources().getString(R.string.other_payment);
                }
                else {
                    viewModelPaymentsTitleGetTvPaymentTitleAndroidStringOtherPayment = viewModelPaymentsTitleGet;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                this.mboundView1.setVisibility(viewModelPaymentsTitleIsEmptyViewGONEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentTitle, viewModelPaymentsTitleGetTvPaymentTitleAndroidStringOtherPayment);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // In portrait the click goes on the icon. Because that icon is GONE while the
                // title is null, there is then nothing to tap.
                com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelExitGroupOnClickCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.paymentRecyclerView, viewModelItemBindingPayment, viewModelListPayment, null, null, null, null);
                // Here relPay is the root, so the whole dialog hides when the list has no items.
                this.relPay.setVisibility(viewModelListPaymentIsEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag bits: 0x1 paymentsTitle, 0x2 listPayment, 0x4 viewModel, 0x8 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
