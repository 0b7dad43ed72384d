/*
 * Binds the view_num_keypad layout: a ConstraintLayout root and twelve TxtBtn keys. The
 * constructor maps 13 tagged views, passes the keys to the superclass, clears their tags and calls
 * invalidateAll to schedule the first pass. setHideBg marks bit 0x2 and invalidateAll marks 0x4.
 * executeBindings takes and clears those bits under the lock and sets the root background from
 * hideBg when either bit is set. Only on 0x4 does it apply ThemeMode.textColor() to every key.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class ViewNumKeypadBindingImpl extends ViewNumKeypadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings returns 13 slots: slot 0 is the root and slots 1 to 12 are the keys.
     */
    public ViewNumKeypadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Slots go to the superclass in its parameter order, tv0 first and tvDelete last, so this
     * index order decides which view each field holds; for example, tv0 gets slot 11, tv7 gets
     * slot 1 and tvDelete gets slot 12.
     */
    private ViewNumKeypadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[11]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[7]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[8]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[9]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[4]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[5]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[6]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[1]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[2]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[3]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[10]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[12]
            );
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv0.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        this.tv6.setTag(null);
        this.tv7.setTag(null);
        this.tv8.setTag(null);
        this.tv9.setTag(null);
        this.tvClear.setTag(null);
        this.tvDelete.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4. Because 0x4 also passes the 0x6 tests, the
        // first pass sets both the root background and the key colours.
        invalidateAll();
    }

    /**
     * Assigning 0x4 drops a pending 0x2 without loss, because 0x4 alone makes executeBindings
     * rerun the hideBg branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (BR.isVisible == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else if (BR.hideBg == variableId) {
            setHideBg((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: it sets no dirty bit, sends no notice and requests no rebind, so
     * changing it alone redraws nothing.
     */
    @Override
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.mIsVisible = IsVisible;
    }
    /**
     * Null counts as false in executeBindings. Several calls before the scheduled pass end in one
     * rebind that uses the latest value.
     */
    @Override
    public void setHideBg(@Nullable java.lang.Boolean hideBg) {
        this.mHideBg = hideBg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hideBg);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step; bits a setter sets during this pass stay behind
        // and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideBg = mHideBg;
        android.graphics.drawable.Drawable uiViewBg = null;
        int uiTextColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxHideBg = false;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxHideBgDrawableIdMboundView0AndroidAppCompatResourcesGetDrawableMboundView0ContextRDrawableNoneUiViewBg = null;

        // Example: setHideBg(true) leaves flags 0x2, safeUnbox gives true and 0x10 is added, so no
        // round background is loaded and the root gets R.drawable.none. With false or null, 0x8 is
        // added and getPatchRoundBG supplies the background.
        if ((dirtyFlags & 0x6L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxHideBg = androidx.databinding.ViewDataBinding.safeUnbox(hideBg);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHideBg) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Read once per full invalidate, and the same int is shared by all twelve keys.
        if ((dirtyFlags & 0x4L) != 0) {
            uiTextColor = com.zaldarel.szpos.tool.ThemeMode.textColor();
        }
        if ((dirtyFlags & 0x8L) != 0) {
            uiViewBg = com.zaldarel.szpos.tool.ThemeMode.getPatchRoundBG();
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if(androidxDatabindingViewDataBindingSafeUnboxHideBg) {
                androidxDatabindingViewDataBindingSafeUnboxHideBgDrawableIdMboundView0AndroidAppCompatResourcesGetDrawableMboundView0ContextRDrawableNoneUiViewBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.none);
            }
            else {
                androidxDatabindingViewDataBindingSafeUnboxHideBgDrawableIdMboundView0AndroidAppCompatResourcesGetDrawableMboundView0ContextRDrawableNoneUiViewBg = uiViewBg;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxHideBgDrawableIdMboundView0AndroidAppCompatResourcesGetDrawableMboundView0ContextRDrawableNoneUiViewBg);
        }
        // Text colours change only on a full invalidate; a hideBg change alone leaves the keys as
        // they are.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tv0.setTextColor(uiTextColor);
            this.tv1.setTextColor(uiTextColor);
            this.tv2.setTextColor(uiTextColor);
            this.tv3.setTextColor(uiTextColor);
            this.tv4.setTextColor(uiTextColor);
            this.tv5.setTextColor(uiTextColor);
            this.tv6.setTextColor(uiTextColor);
            this.tv7.setTextColor(uiTextColor);
            this.tv8.setTextColor(uiTextColor);
            this.tv9.setTextColor(uiTextColor);
            this.tvClear.setTextColor(uiTextColor);
            this.tvDelete.setTextColor(uiTextColor);
        }
    }
    // dirty flag, all bits set so the first pass binds everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
