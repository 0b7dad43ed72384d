/*
 * Concrete binding for the query-product dialog: the root RelativeLayout includes a background
 * layout and the product-search layout, and this class only forwards the view model into the
 * search binding. setViewModel marks bit 0x2 and invalidateAll marks 0x4; executeBindings passes
 * the view model on when either bit is set, then runs both included bindings. Invalidation,
 * pending checks and the lifecycle owner all fan out to the two includes so the three bindings
 * stay in step.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;

public class DialogQueryProductBindingImpl extends DialogQueryProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots: the root at 0, the background include at 1 and the search include
        // at 2; no views are id-only, hence the null below.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"content_dialog_bg", "content_plu_search"}
            , new int[] {1, 2}
            , new int[] {com.zaldarel.szpos.tool.R.layout.content_dialog_bg,
            com.zaldarel.szpos.tool.R.layout.content_plu_search});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    private final com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding mboundView0;

    public DialogQueryProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogQueryProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for changes the search binding reports through case 0 of
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.zaldarel.szpos.tool.databinding.ContentPluSearchBinding) bindings[2]
            );
        // mboundView0 holds the background binding from slot 1, while mboundView01 holds the root
        // layout from slot 0.
        this.mboundView0 = (com.zaldarel.szpos.tool.databinding.ContentDialogBgBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        // The search include is the parent's queryProduct field, so it is attached as contained
        // here, after super has stored it.
        setContainedBinding(this.queryProduct);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the invalidateAll bit, which the view-model mask 0x6 includes, and resets both
     * includes so each recomputes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        queryProduct.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    /**
     * Only the viewModel id is consumed; other ids return false and leave state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zaldarel.szpos.viewmodel.plu.pluSearch.PluSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass push this view model, null included, into queryProduct.
     */
    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.viewmodel.plu.pluSearch.PluSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
                return onChangeQueryProduct((com.zaldarel.szpos.tool.databinding.ContentPluSearchBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change from the search binding sets bit 0x1, which keeps hasPendingBindings
     * true and schedules a pass. Because 0x1 lies outside mask 0x6, the view model is not pushed
     * again.
     */
    private boolean onChangeQueryProduct(com.zaldarel.szpos.tool.databinding.ContentPluSearchBinding QueryProduct, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are cleared, so the include gets the value current at the
        // start of the pass.
        com.zaldarel.szpos.viewmodel.plu.pluSearch.PluSearchViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {

            this.queryProduct.setViewModel(viewModel);
        }
        // The included bindings run after the view model is handed over, so the search binding
        // binds the new model in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(queryProduct);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): QueryProduct
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
