/*
 * Drives the four tip views from the text, noBg and ico variables using one dirty-bit word. The
 * setters record a value, mark its bit and request a rebind. executeBindings then takes and clears
 * every pending bit under the lock and refreshes only the matching view groups. invalidateAll sets
 * bit 0x8, which each group's mask includes, so the constructor's call makes the first pass fill
 * every view. Nothing observable is registered, so only the setters and setVariable change the
 * bound values.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;

/**
 * Binds toast_my: the tip text, its notice icon (an image for SUC, WARN and ERR, a progress bar for
 * LOADING) and the noBg switch that makes the background transparent. An empty text hides the tip.
 */
public class ToastMyBindingPortImpl extends ToastMyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.zaldarel.szpos.widget.MyLoadingProgressBar mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ToastMyBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots with no included layouts and no id-only views, so indices 0 to 3 are the only
        // entries the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToastMyBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are watched, which leaves onFieldChange with nothing to dispatch.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough to refresh everything: it sits inside 0x9, 0xa and 0xc, so
                // every block in executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field is initialised to all ones, so this is true even before the constructor
            // reaches invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else if (BR.noBg == variableId) {
            setNoBg((java.lang.Boolean) variable);
        }
        else if (BR.ico == variableId) {
            setIco((com.zaldarel.szpos.tool.APPConstance.NoticeIcon) variable);
        }
        else {
            // An unrecognised id yields false with no side effect. A recognised id given a value
            // of the wrong type fails with ClassCastException at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable java.lang.String Text) {
        // Only the dirty bit is set under the lock. The field itself is written beforehand and is
        // read by executeBindings after the bits are taken.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    public void setNoBg(@Nullable java.lang.Boolean NoBg) {
        this.mNoBg = NoBg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.noBg);
        super.requestRebind();
    }

    public void setIco(@Nullable com.zaldarel.szpos.tool.APPConstance.NoticeIcon Ico) {
        this.mIco = Ico;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ico);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the bits under the lock means a change made while views are being
        // updated sets new bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        java.lang.Boolean noBg = mNoBg;
        com.zaldarel.szpos.tool.APPConstance.NoticeIcon ico = mIco;
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            // text empty: the tip is hidden
            this.mboundView0.setVisibility(android.text.TextUtils.isEmpty(text) ? android.view.View.GONE : android.view.View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, text);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            if (this.mboundView0.getBackground() != null) {
                // mutate() keeps the alpha change on this view's drawable instead of on state
                // shared with other views using the same resource. safeUnbox turns a null noBg
                // into false, so null keeps alpha 255, opaque, while true gives 0. A root without
                // a background ignores noBg.
                this.mboundView0.getBackground().mutate().setAlpha(androidx.databinding.ViewDataBinding.safeUnbox(noBg) ? 0 : 255);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            // NONE or no icon: neither image nor progress shows
            this.mboundView1.setVisibility((ico == com.zaldarel.szpos.tool.APPConstance.NoticeIcon.SUC || ico == com.zaldarel.szpos.tool.APPConstance.NoticeIcon.WARN || ico == com.zaldarel.szpos.tool.APPConstance.NoticeIcon.ERR) ? android.view.View.VISIBLE : android.view.View.GONE);
            // Only SUC selects pay_suc_large. Every other value gets pay_err_large, and for values
            // outside SUC, WARN and ERR that image is set but hidden.
            this.mboundView1.setImageResource((ico == com.zaldarel.szpos.tool.APPConstance.NoticeIcon.SUC) ? com.zaldarel.szpos.tool.R.drawable.pay_suc_large : com.zaldarel.szpos.tool.R.drawable.pay_err_large);
            // Because LOADING is not one of the image states, the image and the progress bar never
            // show at the same time.
            this.mboundView2.setVisibility((ico == com.zaldarel.szpos.tool.APPConstance.NoticeIcon.LOADING) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): noBg
        flag 2 (0x4L): ico
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
