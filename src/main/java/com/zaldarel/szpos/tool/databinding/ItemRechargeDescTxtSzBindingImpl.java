/*
 * Binds the single TextView of item_recharge_desc_txt_sz to the txt variable and to the theme text
 * color. setTxt records bit 0x1 and invalidateAll records bit 0x2 in mDirtyFlags. executeBindings
 * snapshots and clears them, sets the text when either bit is present, and re-reads
 * ThemeMode.textColor() only for bit 0x2.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;

public class ItemRechargeDescTxtSzBindingImpl extends ItemRechargeDescTxtSzBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // flag mapping
    private long mDirtyFlags = -1L;
    public ItemRechargeDescTxtSzBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemRechargeDescTxtSzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are declared, so there is nothing for onFieldChange to route and it
        // always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 also passes the 0x3 check, so a full invalidation rewrites both text and
                // color, while a new txt alone (0x1) leaves the color untouched.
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
        // Any id other than BR.txt returns false; a non-String value for BR.txt fails the cast.
        if (BR.txt == variableId) {
            setTxt((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTxt(@Nullable java.lang.String Txt) {
        this.mTxt = Txt;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.txt);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setTxt that arrives mid-pass schedule another pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String txt = mTxt;
        int textViewTextColor = 0;

        if ((dirtyFlags & 0x2L) != 0) {


                // read com.zaldarel.szpos.tool.ThemeMode.textColor()
                textViewTextColor = com.zaldarel.szpos.tool.ThemeMode.textColor();
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setTxt("x") the flags are 0x1, so the text becomes x and setTextColor
            // is skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, txt);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setTextColor(textViewTextColor);
        }
    }
}
