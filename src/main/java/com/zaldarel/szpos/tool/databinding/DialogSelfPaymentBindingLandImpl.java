/*
 * Binds the landscape self-payment dialog layout to a SelfPaymentListViewModel. The title text and
 * an icon follow viewModel.paymentsTitle, the payment RecyclerView and the visibility of the whole
 * root follow viewModel.listPayment, and a click on the title row runs
 * viewModel.exitGroupOnClickCommand. setViewModel, invalidateAll and the two observer callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the same lock and refreshes only the views whose inputs changed. Each pass also
 * re-registers observers on the current title field and list, which is how onFieldChange hears
 * about their later changes.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class DialogSelfPaymentBindingLandImpl extends DialogSelfPaymentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views with an id but no binding expression get fixed slots after the expression views:
        // root 0, title row 1, icon 2, title text 3, list 4, then rel_pay 5 and icoGuide 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rel_pay, 5);
        sViewsWithIds.put(R.id.icoGuide, 6);
    }

    /**
     * The root RelativeLayout, which goes GONE when the payment list is empty.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * An icon that is shown only while the title value is non-null.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * The title text, which falls back to the other_payment string when the title value is null.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public DialogSelfPaymentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 gives room for slots 0 to 6, which the casts in the next constructor
        // read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogSelfPaymentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two observer slots: 0 for paymentsTitle and 1 for
        // listPayment. The final null fills the base view slot that this landscape layout lacks.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , null
            );
        // Clearing the tags that mapBindings read frees them for other use. The root then gets a
        // tag that links it back to this binding.
        this.lyPaymentTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.paymentRecyclerView.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any single-field bits, which is harmless: 0x8
            // falls inside every mask that executeBindings tests (0xd, 0xe, 0xc), so all views
            // refresh anyway.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any waiting bit, including one from a single observed field, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted, and any other id returns false. A value of the wrong
        // type under that id fails at the cast.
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
            // 0x4 alone passes all three masks, since 0x4 & 0xd, 0x4 & 0xe and 0x4 & 0xc are all
            // nonzero. A new view model therefore refreshes the title, the list and the click
            // command.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. An unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPaymentsTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelListPayment((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.SelfPaymentItemViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPaymentsTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelPaymentsTitle, int fieldId) {
        // Only a whole-value change marks the title dirty. Bit 0x1 passes only the 0xd mask, so
        // the icon and text are redrawn while the list and the click command are left alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListPayment(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.pay.SelfPaymentItemViewModel> ViewModelListPayment, int fieldId) {
        // Bit 0x2 passes only the 0xe mask, so a change to the list re-applies the adapter and the
        // root visibility but not the title.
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
        // Reading and zeroing the flags in one locked step means a change that arrives while views
        // are being set adds fresh bits and schedules another pass, rather than being lost.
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
        java.lang.String viewModelPaymentsTitleGetMboundView3AndroidStringOtherPayment = null;
        boolean viewModelPaymentsTitleIsEmpty = false;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.paymentsTitle
                    viewModelPaymentsTitle = viewModel.paymentsTitle;
                }
                // Moves observer slot 0 onto whichever paymentsTitle object is current, so a
                // replaced view model's old field stops triggering rebinds.
                updateRegistration(0, viewModelPaymentsTitle);


                // A null view model, a null field or a null value all leave
                // viewModelPaymentsTitleGet null. That hides the icon and shows other_payment. An
                // empty string is not null, so it shows an empty title with the icon visible.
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

                // If the view model or the list is null, isEmpty stays false and the root stays
                // VISIBLE. Only a non-null list with 0 items hides the root; 3 items give VISIBLE.
                if (viewModel != null) {
                    // read viewModel.listPayment
                    viewModelListPayment = viewModel.listPayment;
                    // read viewModel.itemBindingPayment
                    viewModelItemBindingPayment = viewModel.itemBindingPayment;
                }
                // Moves observer slot 1 onto the current list, so adding or removing items later
                // sets bit 0x2.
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
            // The command is a plain field with no observer, so it is reread only when the view
            // model changes (0x4) or on a full rebind (0x8).
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.exitGroupOnClickCommand
                    viewModelExitGroupOnClickCommand = viewModel.exitGroupOnClickCommand;
                }
            }
        }
        // Uses the same 0xd mask that computed viewModelPaymentsTitleIsEmpty above, so the choice
        // of text always rests on a value read in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

                if(viewModelPaymentsTitleIsEmpty) {
                    viewModelPaymentsTitleGetMboundView3AndroidStringOtherPayment = mboundView3.getResources().getString(R.string.other_payment);
                }
                else {
                    viewModelPaymentsTitleGetMboundView3AndroidStringOtherPayment = viewModelPaymentsTitleGet;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // Refreshed only under 0xc, which means the title row's click follows the command
                // read in this pass.
                com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyPaymentTitle, viewModelExitGroupOnClickCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // In landscape the whole dialog root, not just the list, disappears when there are
                // no payments.
                this.mboundView0.setVisibility(viewModelListPaymentIsEmptyViewGONEViewVISIBLE);
                // The list and its item binding come from the same pass. Both are null when the
                // view model is null, and the remaining optional adapter arguments are left null.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.paymentRecyclerView, viewModelItemBindingPayment, viewModelListPayment, null, null, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                this.mboundView2.setVisibility(viewModelPaymentsTitleIsEmptyViewGONEViewVISIBLE);
                // Shows either the title value or, when that value is null, the other_payment
                // string chosen above.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPaymentsTitleGetMboundView3AndroidStringOtherPayment);
        }
    }
    // dirty flag bits: 0x1 paymentsTitle, 0x2 listPayment, 0x4 viewModel, 0x8 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
