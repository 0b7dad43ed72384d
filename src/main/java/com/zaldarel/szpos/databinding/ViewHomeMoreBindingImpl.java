/*
 * Resolves the root LinearLayout and five CommonButton views of view_home_more and passes the
 * buttons to the parent binding. It watches no observable, and rebinding only clears its dirty
 * flags.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.BR;

/**
 * Binds view_home_more. Its buttons are wired by HomeMoreView itself, so the page variable drives no
 * expression here.
 */
public class ViewHomeMoreBindingImpl extends ViewHomeMoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each button's view id maps to its slot in the bindings array. The constructor casts
        // slots 1 to 5 to CommonButton in this same order, so changing an index here means
        // changing the cast order too.
        sViewsWithIds.put(com.zaldarel.szpos.R.id.againReceipts, 1);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.back, 2);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.goodsQuery, 3);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.practiceMode, 4);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.vasQuery, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewHomeMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five mapped buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewHomeMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.zaldarel.szpos.widget.CommonButton) bindings[1]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[2]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[3]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[4]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable behind it. Setting it makes hasPendingBindings
                // report true until the first executeBindings runs.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.page is taken; any other id returns false.
        if (BR.page == variableId) {
            setPage((com.zaldarel.szpos.widget.HomeMoreView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.zaldarel.szpos.widget.HomeMoreView Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x1 marks a new page. The rebind that follows changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every field change returns false and requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is what ends the pending state; page is read into a local, and no
            // view is set from it.
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.widget.HomeMoreView page = mPage;
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
