/*
 * Connects a home reports screen layout to its code. Views are looked up once from the inflated
 * tree into a 12-slot array, fixed labels are written to six buttons, and a hint message is
 * forwarded to an included toast_my layout. State lives in mDirtyFlags: bit 0x1 marks a new hint
 * message and bit 0x2 asks for a full refresh. Setters and invalidateAll only set bits and request
 * a rebind. executeBindings later reads and clears the bits, applies only the matching updates,
 * then runs the toast binding's own pending work.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewHomeReportsBindingImpl extends ViewHomeReportsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include: toast_my placed at slot 8. The size 12 must match
        // the slot count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {8},
            new int[] {com.zaldarel.szpos.R.layout.toast_my});
        // Views with an ID but no bound expression get slots 9 to 11, so mapBindings can still
        // find them and hand them to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.R.id.tvTitle, 9);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.lyAction, 10);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.lyActionLine2, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView01;
    @NonNull
    private final com.zaldarel.szpos.widget.CommonButton mboundView7;

    public ViewHomeReportsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns 12 entries indexed by slot, which the
        // private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewHomeReportsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.zaldarel.szpos.widget.CommonButton) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.flexbox.FlexboxLayout) bindings[11]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[2]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[3]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[4]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[5]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tag after lookup removes the marker mapBindings used to find this view.
        this.back.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[8];
        // Registers the included toast binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView7 = (com.zaldarel.szpos.widget.CommonButton) bindings[7];
        this.mboundView7.setTag(null);
        this.reportFunc1.setTag(null);
        this.reportFunc2.setTag(null);
        this.reportFunc3.setTag(null);
        this.reportFunc4.setTag(null);
        this.reportFunc5.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the first rebind finds all views in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x2 replaces the all-ones initial value. executeBindings tests the hint
                // text against mask 0x3, so a full refresh still pushes mHintMsg, because 0x2 &
                // 0x3 = 0x2, which is non-zero.
                mDirtyFlags = 0x2L;
        }
        // The included toast binding is refreshed as well, so both render together.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so a caller checking this method also
        // accounts for the toast.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 17, the hint message, is accepted; any other id leaves state untouched
        // and returns false.
        if (17 == variableId) {
            setHintMsg((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHintMsg(@Nullable String HintMsg) {
        this.mHintMsg = HintMsg;
        synchronized(this) {
            // Setting only bit 0x1 keeps the rebind small. With flags 0x1, the label block under
            // mask 0x2 is skipped and only the toast text under mask 0x3 is updated.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 17 changed.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on to the included binding as well, so both share one lifecycle
        // owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setHintMsg call arriving during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hintMsg = mHintMsg;

        if ((dirtyFlags & 0x2L) != 0) {
            // Labels come from constant string resources, so they are written only on a full
            // refresh (bit 0x2), not on hint changes. mboundView7 and reportFunc1 both receive
            // trading_reports_number.
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonText(this.back, this.back.getResources().getString(com.zaldarel.szpos.R.string.back_number));
            // The included toast is told to draw without a background.
            this.mboundView01.setNoBg(true);
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonText(this.mboundView7, this.mboundView7.getResources().getString(com.zaldarel.szpos.R.string.trading_reports_number));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonText(this.reportFunc1, this.reportFunc1.getResources().getString(com.zaldarel.szpos.R.string.trading_reports_number));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonText(this.reportFunc2, this.reportFunc2.getResources().getString(com.zaldarel.szpos.R.string.cashier_reports_number));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonText(this.reportFunc3, this.reportFunc3.getResources().getString(com.zaldarel.szpos.R.string.shopping_guide_reports_number));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonText(this.reportFunc4, this.reportFunc4.getResources().getString(com.zaldarel.szpos.R.string.goods_reports_number));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonText(this.reportFunc5, this.reportFunc5.getResources().getString(com.zaldarel.szpos.R.string.vas_reports_number));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setText(hintMsg);
        }
        // Runs the included binding's pending bindings right away, so the text just set reaches
        // its views in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hintMsg
        flag 1 (0x2L): null
    flag mapping end*/
}
