/*
 * Binds the extra-actions panel to a CartActionViewModel with the same dirty-bit scheme. Bit 0x1
 * marks an in-place change of listActionMore, 0x2 a new view model and 0x4 invalidateAll.
 * executeBindings copies and clears the mask under the lock and re-reads only the inputs whose
 * bits are set. It then hands the hide-more command to its view and the list and item binding to
 * the RecyclerView, and on a full invalidation it gives the root a dark or light background.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;

public class ViewCartActionMoreBindingImpl extends ViewCartActionMoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views carry an id without a binding expression, so all three slots in the bindings
        // array are bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewCartActionMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewCartActionMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, 0, is reserved for listActionMore, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clearing each tag removes the marker the layout used to locate this bound view.
        this.lyActionHideMore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x4, so the first pass reads the view model fields and the theme.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of every mask in executeBindings and is the only bit that re-reads
                // ThemeMode.darkMode(), so a theme switch reaches the background only through this
                // call.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.cart.CartActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.cart.CartActionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 re-reads the command, list and item binding from the new object; a null
            // model leaves all three null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListActionMore((androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.cart.CartActionItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListActionMore(androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.cart.CartActionItemViewModel> ViewModelListActionMore, int fieldId) {
        // Only BR._all marks the list dirty. Bit 0x1 reruns just the adapter step, whose mask is
        // 0x7.
        if (fieldId == com.zaldarel.szpos.tool.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a change made during this pass sets new
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.viewmodel.cart.CartActionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.zaldarel.szpos.viewmodel.cart.CartActionItemViewModel> viewModelListActionMore = null;
        android.graphics.drawable.Drawable mboundView0Background = null;
        boolean themeModeDarkMode = false;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelHideMoreOnClickCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBindingAction = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // The command has no observer slot, so it is re-read only on a new view model or
                // invalidate (0x6).
                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.hideMoreOnClickCommand
                            viewModelHideMoreOnClickCommand = viewModel.hideMoreOnClickCommand;
                        }
                }
                // Moves the slot-0 listener onto the current list, or drops it on null, so an
                // older list stops triggering rebinds.
                if ((dirtyFlags & 0x7L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.listActionMore
                            viewModelListActionMore = viewModel.listActionMore;
                            // read viewModel.itemBindingAction
                            viewModelItemBindingAction = viewModel.itemBindingAction;
                        }
                        updateRegistration(0, viewModelListActionMore);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // read com.zaldarel.szpos.tool.ThemeMode.darkMode()
            themeModeDarkMode = ThemeMode.darkMode();
            // Branch bits 0x10 (dark) and 0x8 (light) record which drawable was chosen, resolved
            // from the root's own context.
            if((dirtyFlags & 0x4L) != 0) {
                if(themeModeDarkMode) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read ThemeMode.darkMode() ? R.drawable.bg_cart_action_dark : R.drawable.bg_cart_action_light
            mboundView0Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), themeModeDarkMode ? R.drawable.bg_cart_action_dark : R.drawable.bg_cart_action_light);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Reattaches the hide-more command; a null command is passed through as is.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyActionHideMore, viewModelHideMoreOnClickCommand, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The root background changes only on a full invalidation.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on an in-place list change as well as on a new view model or invalidate, so the
            // adapter always gets the current list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBindingAction, viewModelListActionMore, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
