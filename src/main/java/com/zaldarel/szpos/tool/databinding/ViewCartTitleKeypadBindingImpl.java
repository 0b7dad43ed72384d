/*
 * Keeps the select-all image of the keypad cart title in step with a CartViewModel. setViewModel
 * and the two observable callbacks each mark a bit in mDirtyFlags and request a rebind.
 * executeBindings then reads only the view model values whose group masks match those bits and
 * applies visibility, icon and click command to mboundView1. updateRegistration keeps listeners on
 * the current showCheckAllBox and allChecked observables, so their changes come back through
 * onFieldChange.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;

/**
 * Binds the cart title row of view_cart_title_keypad: the select-all checkbox shows while
 * viewModel.showCheckAllBox is set, draws viewModel.allChecked and runs checkAllBoxOnClickCommand.
 */
public class ViewCartTitleKeypadBindingImpl extends ViewCartTitleKeypadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No views are mapped by id alone, so only the tagged root and image end up in the binding
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The select-all image. It receives visibility, drawable and click command.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewCartTitleKeypadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root LinearLayout and slot 1 the
        // image, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewCartTitleKeypadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the cases in onFieldChange: 0 for showCheckAllBox and 1 for
        // allChecked.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view finds
        // it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and every group mask in executeBindings contains it,
                // so each view is refreshed. Assigning it replaces the all-ones start value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, and a value that is not a
        // CartViewModel fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.cart.CartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.cart.CartViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind this triggers reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of all three group masks (0xd, 0xe, 0xc), so a new view model refreshes
            // visibility, icon and click command together.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true return marks the binding
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowCheckAllBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAllChecked((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowCheckAllBox(androidx.databinding.ObservableBoolean ViewModelShowCheckAllBox, int fieldId) {
        // ObservableBoolean.set notifies with BR._all only when the value changes, so setting the
        // same value leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllChecked(androidx.databinding.ObservableInt ViewModelAllChecked, int fieldId) {
        // Sets only 0x2, which matches the 0xe mask alone. A change to allChecked therefore
        // reloads the icon without touching visibility or the click command.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding marks bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowCheckAllBoxGet = false;
        int viewModelAllCheckedGet = 0;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelCheckAllBoxOnClickCommand = null;
        // A single read of mViewModel means every value in this pass comes from the same model.
        com.zaldarel.szpos.viewmodel.cart.CartViewModel viewModel = mViewModel;

        // 0xf covers every flag. For example, with only 0x2 set, 0x2 & 0xd is 0, 0x2 & 0xe is 2
        // and 0x2 & 0xc is 0, so only allChecked is read.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                    androidx.databinding.ObservableBoolean viewModelShowCheckAllBox = null;
                    if (viewModel != null) {
                        // read viewModel.showCheckAllBox
                        viewModelShowCheckAllBox = viewModel.showCheckAllBox;
                    }
                    // Moves the listener in slot 0 to the current observable. Passing null removes
                    // it, for example after the view model is set to null.
                    updateRegistration(0, viewModelShowCheckAllBox);

                    if (viewModelShowCheckAllBox != null) {
                        // read viewModel.showCheckAllBox.get()
                        viewModelShowCheckAllBoxGet = viewModelShowCheckAllBox.get();
                    }
            }

            if ((dirtyFlags & 0xeL) != 0) {
                    androidx.databinding.ObservableInt viewModelAllChecked = null;
                    if (viewModel != null) {
                        // read viewModel.allChecked
                        viewModelAllChecked = viewModel.allChecked;
                    }
                    // Registers allChecked in slot 1, so its change notifications reach
                    // onChangeViewModelAllChecked.
                    updateRegistration(1, viewModelAllChecked);

                    if (viewModelAllChecked != null) {
                        // read viewModel.allChecked.get()
                        viewModelAllCheckedGet = viewModelAllChecked.get();
                    }
            }

            // The click command is a plain field, not an observable, so it is read again only when
            // the view model changes or on a full rebind.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkAllBoxOnClickCommand
                        viewModelCheckAllBoxOnClickCommand = viewModel.checkAllBoxOnClickCommand;
                    }
            }
        }
        // A null view model or showCheckAllBox leaves the value false, which hides the image with
        // GONE.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.mboundView1.setVisibility(viewModelShowCheckAllBoxGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Only the value 1 selects ico_ref_checked. Every other value, including 2 and the default
        // 0 for a null model, shows ico_ref_qty_uncheck.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            // 1 all lines checked, 2 some, 0 none
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), (viewModelAllCheckedGet == 1) ? com.zaldarel.szpos.tool.R.drawable.ico_ref_checked : com.zaldarel.szpos.tool.R.drawable.ico_ref_qty_uncheck));
        }
        // With a null view model a null command is passed.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelCheckAllBoxOnClickCommand, false);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelShowCheckAllBox
        flag 1 (0x2L): viewModelAllChecked
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
