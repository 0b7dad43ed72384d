/*
 * Binds one tab item: a TextView whose text and color follow two bound variables, and a second
 * view that is shown only while the item is selected. Each setter stores its value, sets a bit in
 * mDirtyFlags under the instance lock, notifies property listeners and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * Bit 0x1 marks the text, 0x4 the selected state and 0x8 a full refresh, so the constructor's call
 * to invalidateAll is what makes the first pass touch every view.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.lib.selfhelp.R;

public class ItemTabLayoutBindingPortImpl extends ItemTabLayoutBinding {

    /**
     * Both lookups are null because the layout has no included layouts and no views that carry
     * only an id, so mapBindings finds all three views by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 2 of the mapped views; its visibility is the only thing the selected flag changes
     * besides the text color.
     */
    @NonNull
    private final android.view.View mboundView2;

    /**
     * Starts with every bit set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll narrows the value to 0x8.
     */
    private long mDirtyFlags = -1L;
    public ItemTabLayoutBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: 0 is the root RelativeLayout, 1 is the TextView handed to the
        // base class as tvTabName, and 2 is the view that marks selection.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTabLayoutBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once its slot has been read, and setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTabName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x8, and both masks in executeBindings (0xc and 0x9) contain
        // 0x8, so the next pass rewrites every view.
        synchronized(this) {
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

    /**
     * Routes by BR id and returns false for an id this layout does not use; a value of the wrong
     * type throws ClassCastException at the cast, while null passes through to the setter.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.textStr == variableId) {
            setTextStr((String) variable);
        }
        else if (BR.tabID == variableId) {
            setTabID((Long) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextStr(@Nullable String TextStr) {
        this.mTextStr = TextStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textStr);
        super.requestRebind();
    }
    /**
     * Only stores the id: executeBindings never reads it, so no dirty bit is set and no rebind is
     * requested.
     */
    public void setTabID(@Nullable Long TabID) {
        this.mTabID = TabID;
    }
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selected);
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
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String TextStr = mTextStr;
        java.lang.Boolean Selected = mSelected;
        int mboundView2VISIBLEInvisibleINVISIBLE = 0;
        int tvTabNameAndroidColorRedAndroidColorBlackCom = 0;

        // Mask 0xc is the selected bit or the full refresh. safeUnbox turns a null Selected into
        // false, so null gives INVISIBLE (space kept) and gray_33. Example: setSelected(true)
        // leaves 0x4; 0x4 & 0xc = 0x4, so the view becomes VISIBLE with theme_color_self, while
        // 0x4 & 0x9 = 0 leaves the text as it was.
        if ((dirtyFlags & 0xcL) != 0) {



                // read Selected
                boolean SelectedJavaLangBooleanFalse = false;
                // read androidx.databinding.ViewDataBinding.safeUnbox(Selected)
                SelectedJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(Selected);
            if((dirtyFlags & 0xcL) != 0) {
                if(SelectedJavaLangBooleanFalse) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                        // read (Selected) ? (View.VISIBLE) : (View.INVISIBLE)
                        mboundView2VISIBLEInvisibleINVISIBLE = ((SelectedJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                        // read (Selected) ? (@color/theme_color_self) : (@color/gray_33)
                        tvTabNameAndroidColorRedAndroidColorBlackCom = ((SelectedJavaLangBooleanFalse) ? (getColorFromResource(tvTabName, R.color.theme_color_self)) : (getColorFromResource(tvTabName, R.color.gray_33)));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setVisibility(mboundView2VISIBLEInvisibleINVISIBLE);
            this.tvTabName.setTextColor(tvTabNameAndroidColorRedAndroidColorBlackCom);
        }
        // Mask 0x9 is the text bit or the full refresh; a null TextStr is passed to the adapter
        // unchanged.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTabName, TextStr);
        }
    }
}
