/*
 * Implements the long number keyboard binding by collecting the root RelativeLayout and fifteen
 * buttons from the inflated tree, then styling them from ThemeMode on each rebind. The public
 * constructor gathers the views into an array with mapBindings. The private constructor hands the
 * buttons to the base class, clears their tags and schedules the first binding. The only state is
 * a dirty-flag word guarded by this: invalidateAll sets it, hasPendingBindings tests it, and
 * executeBindings takes and clears it before pushing backgrounds, labels and text colors to every
 * view. There are no variables or observable fields, so new theme values reach the views only
 * through invalidateAll.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;

public class ViewLongNumKeyboardBindingImpl extends ViewLongNumKeyboardBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views, so
     * mapBindings finds every view through its binding tag.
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
     * Starts with every bit set, so the binding counts as pending from construction;
     * executeBindings only tests bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViewLongNumKeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects sixteen slots: index 0 is the root layout and indices 1 to 15 are the buttons
        // cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewLongNumKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indices do not follow field order. For example, tv0 takes index 12, tv6 takes 8,
        // tvClear takes 6 and tvPoint takes 13, so each slot must match the index mapBindings gave
        // that view. The local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.zaldarel.szpos.widget.CommonButton) bindings[12]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[1]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[2]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[3]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[4]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[5]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[8]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[9]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[10]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[11]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[6]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[7]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[15]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[14]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags that mapBindings read, leaving each view's tag free for other
        // use.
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
        this.tvClose.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvDelete.setTag(null);
        this.tvPoint.setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding on that view can
        // return it.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so the theme and labels are applied without
        // any caller action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing under the same monitor that executeBindings uses keeps the set and the
        // take-and-clear from interleaving.
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Only schedules the work; the views keep their current look until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flag, and
            // again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored; the method returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never marks
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets under the lock, so an invalidateAll that arrives during this pass sets
        // the flag again and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable patchRoundBG = null;
        android.graphics.drawable.Drawable selectorKeyBtnBG = null;

        // Reads only these two drawables once into locals, and only when bit 0x1 is set by
        // invalidateAll or by the initial -1.
        if ((dirtyFlags & 0x1L) != 0) {
                patchRoundBG = com.zaldarel.szpos.tool.ThemeMode.getPatchRoundBG();
                selectorKeyBtnBG = com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG();
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The root gets the patch-round background. tv1 uses the cached selector drawable,
            // while the other keys call getSelectorKeyBtnBG again.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, patchRoundBG);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tv0, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            // Labels come from string resources through each button's own Resources, so they
            // follow the configuration in effect when the bind runs.
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonText(this.tv0, this.tv0.getResources().getString(R.string.zero));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tv0, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tv1, selectorKeyBtnBG);
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonText(this.tv1, this.tv1.getResources().getString(R.string.one));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tv1, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tv2, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonText(this.tv2, this.tv2.getResources().getString(R.string.two));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tv2, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tv3, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonText(this.tv3, this.tv3.getResources().getString(R.string.three));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tv3, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tv4, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonText(this.tv4, this.tv4.getResources().getString(R.string.four));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tv4, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tv5, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonText(this.tv5, this.tv5.getResources().getString(R.string.five));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tv5, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tv6, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonText(this.tv6, this.tv6.getResources().getString(R.string.six));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tv6, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tv7, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonText(this.tv7, this.tv7.getResources().getString(R.string.seven));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tv7, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tv8, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonText(this.tv8, this.tv8.getResources().getString(R.string.eight));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tv8, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tv9, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonText(this.tv9, this.tv9.getResources().getString(R.string.nine));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tv9, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvClear, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonText(this.tvClear, this.tvClear.getResources().getString(R.string.clear));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvClear, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvClose, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonText(this.tvClose, this.tvClose.getResources().getString(R.string.hideKey));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvClose, com.zaldarel.szpos.tool.ThemeMode.getText());
            // Confirm is the only key with its own background (getSelectorKeySureBtnBG) and text
            // color (positiveBtnTxtColor); every other key uses getText for its color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvConfirm, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeySureBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonText(this.tvConfirm, this.tvConfirm.getResources().getString(R.string.confirm));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvConfirm, com.zaldarel.szpos.tool.ThemeMode.positiveBtnTxtColor());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvDelete, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonText(this.tvDelete, this.tvDelete.getResources().getString(R.string.delete));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvDelete, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvPoint, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonText(this.tvPoint, this.tvPoint.getResources().getString(R.string.point));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvPoint, com.zaldarel.szpos.tool.ThemeMode.getText());
        }
    }
}
