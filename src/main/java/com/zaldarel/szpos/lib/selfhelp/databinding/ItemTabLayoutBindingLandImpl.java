/*
 * Fills a tab row from three plain variables. textStr sets tvTabName's text, and selected picks
 * both the text color and whether the indicator view mboundView2 is visible. The text and selected
 * setters store the value, set a dirty bit (0x1 text, 0x4 selected) and request a rebind.
 * executeBindings takes and clears the bits and touches only the affected views, with 0x8 forcing
 * everything. No observable fields are used, so field changes never trigger a rebind.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.lib.selfhelp.R;

public class ItemTabLayoutBindingLandImpl extends ItemTabLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, every bound view is found through its layout tag, filling three slots:
        // root, tvTabName and the indicator view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;

    public ItemTabLayoutBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTabLayoutBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since there are no observables to listen to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTabName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to both masks (0xc and 0x9), so it refreshes color, indicator and
                // text together.
                mDirtyFlags = 0x8L;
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
        // Returns false for any id other than textStr, tabID or selected, leaving the binding
        // unchanged.
        boolean variableSet = true;
        if (BR.textStr == variableId) {
            setTextStr((java.lang.String) variable);
        }
        else if (BR.tabID == variableId) {
            setTabID((java.lang.Long) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextStr(@Nullable java.lang.String TextStr) {
        this.mTextStr = TextStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textStr);
        super.requestRebind();
    }
    @Override
    public void setTabID(@Nullable java.lang.Long TabID) {
        // Stores the ID only, with no dirty bit, notification or rebind. executeBindings never
        // reads it, so it is just a value callers read back through getTabID.
        this.mTabID = TabID;
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textStr = mTextStr;
        java.lang.Boolean selected = mSelected;
        int selectedViewVisibility = 0;
        int selectedTextColor = 0;
        boolean selectedUnbox = false;

        if ((dirtyFlags & 0xcL) != 0) {
            // read ViewDataBinding.safeUnbox(selected)
            selectedUnbox = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0xcL) != 0) {
                if (selectedUnbox) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // read selected ? @color/theme_color_self : @color/gray_33
            selectedTextColor = getColorFromResource(tvTabName, selectedUnbox ? R.color.theme_color_self : R.color.gray_33);
            selectedViewVisibility = selectedUnbox ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setVisibility(selectedViewVisibility);
            this.tvTabName.setTextColor(selectedTextColor);
        }
        // Text is set for a textStr change or a full refresh; a selection change alone leaves it
        // as is.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvTabName, textStr);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding registers no observables.
        return false;
    }
    // dirty flag; 0x8 marks a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
