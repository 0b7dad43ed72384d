/*
 * Binds the stock-query dialog layout: a root RelativeLayout holding two included layouts, the
 * dialog background (content_dialog_bg) and the product stock search panel
 * (content_plu_stock_search, exposed as queryProduct). Setting the view model through setVariable
 * or setViewModel marks a dirty bit and schedules a rebind. executeBindings then hands that view
 * model to queryProduct and runs both included bindings. Lifecycle owners and invalidation are
 * passed on to both children, so they refresh together with this binding.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class DialogQueryStockBindingImpl extends DialogQueryStockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: index 0 is the root view, and indexes 1 and 2 receive the two
        // includes found under it. The same count 3 is passed to mapBindings in the constructor,
        // so the two numbers must change together.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"content_dialog_bg", "content_plu_stock_search"},
            new int[] {1, 2},
            new int[] {R.layout.content_dialog_bg,
                R.layout.content_plu_stock_search});
        // No view is looked up by id alone, so there is nothing to map here.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;

    public DialogQueryStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogQueryStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots available to updateRegistration; slot 0 is
        // queryProduct, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.zaldarel.szpos.tool.databinding.ContentPluStockSearchBinding) bindings[2]
            );
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[1];
        // Registering the include as a contained binding links its pending state and rebinding to
        // this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate the root view.
        this.mboundView01.setTag(null);
        setContainedBinding(this.queryProduct);
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll touches mboundView0 and
        // queryProduct.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 is the full-refresh bit and is part of the
                // 0x6 mask in executeBindings, so the view model is pushed again. The
                // constructor's call replaces the all-ones starting value with this.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        queryProduct.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either included binding still has dirty
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (queryProduct.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout. A value of the wrong type for viewModel fails
        // at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.plu.pluStockQuery.PluStockQueryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.plu.pluStockQuery.PluStockQueryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks flag 1 under the lock that guards mDirtyFlags, then notifies observers and
            // schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        queryProduct.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQueryProduct((com.zaldarel.szpos.tool.databinding.ContentPluStockSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQueryProduct(com.zaldarel.szpos.tool.databinding.ContentPluStockSearchBinding QueryProduct, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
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
        // Snapshot and clear under the lock, so a change that arrives while bindings run sets
        // fresh flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.viewmodel.plu.pluStockQuery.PluStockQueryViewModel viewModel = mViewModel;
        // 0x6 covers viewModel (0x2) or a full refresh (0x4). For example, after setViewModel the
        // flags are 0x2, and 0x2 & 0x6 = 0x2, so queryProduct receives the new view model, which
        // may be null.
        if ((dirtyFlags & 0x6L) != 0) {

            queryProduct.setViewModel(viewModel);
        }
        // The includes run after this pass, so queryProduct binds with the view model just handed
        // to it.
        executeBindingsOn(mboundView0);
        executeBindingsOn(queryProduct);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): queryProduct
        flag 1 (0x2L): viewModel
        flag mapping end*/
}
