/*
 * Keeps the alpha of this layout's root view in step with one nullable Float. setBgAlpha stores
 * the value, ORs dirty bit 0x1 into mDirtyFlags and asks for a rebind, while invalidateAll sets
 * bit 0x2. executeBindings later takes and clears the flags under the same lock and applies the
 * alpha to the root view, using 0.6 when the value is null. mDirtyFlags is the shared state, and
 * each access to it is guarded by synchronized(this).
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;

public class ContentDialogBgBindingImpl extends ContentDialogBgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ContentDialogBgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With a count of 1, mapBindings collects only the root view, which then sits at
        // bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ContentDialogBgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means there are no observables to watch, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forcing a full pass here means the root view gets alpha 0.6 even if setBgAlpha is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x2 lies inside the 0x3 mask, so
                // executeBindings still reapplies the alpha.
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
        // Any other id returns false, so the caller learns that this layout has no such variable.
        if (BR.bgAlpha == variableId) {
            // A value that is neither a Float nor null throws ClassCastException here.
            setBgAlpha((Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBgAlpha(@Nullable Float BgAlpha) {
        this.mBgAlpha = BgAlpha;
        synchronized(this) {
            // ORing keeps any bits that are already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bgAlpha);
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
            // Copying and then clearing under the lock means a setBgAlpha call made during this
            // pass marks the flags again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float bgAlpha = mBgAlpha;
        boolean bgAlphaJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // read bgAlpha == null
                bgAlphaJavaLangObjectNull = (bgAlpha) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(bgAlphaJavaLangObjectNull) {
                        // Bits 0x8 and 0x4 only record which branch was taken, and nothing in this
                        // method reads them afterwards.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        float bgAlphaJavaLangObjectNull0_6fBgAlpha = 0f;

        if ((dirtyFlags & 0x3L) != 0) {

                // read bgAlpha == null ? 0.6f : bgAlpha
                bgAlphaJavaLangObjectNull0_6fBgAlpha = ((bgAlphaJavaLangObjectNull) ? (0.6f) : (bgAlpha.floatValue()));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 11

            if(getBuildSdkInt() >= 11) {

                    // Below SDK 11 this line is skipped, so the view keeps its existing alpha.
                    mboundView0.setAlpha(bgAlphaJavaLangObjectNull0_6fBgAlpha);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bgAlpha
        flag 1 (0x2L): null
        flag 2 (0x4L): bgAlpha == null ? 0.6f : bgAlpha
        flag 3 (0x8L): bgAlpha == null ? 0.6f : bgAlpha
    flag mapping end*/
}
