/*
 * Sets the backgrounds of the date-time picker layout from ThemeMode's static methods instead of
 * from bound variables. Each full pass reads a picker background color and a dark-mode flag, then
 * chooses between two color resources for each of three plain views. It then sets backgrounds on
 * both pickers and those three views. With zero watched observables, refreshes happen only after
 * invalidateAll sets bit 0, so a theme change appears only after that call. Construction captures
 * the views, clears their tags and triggers the first pass.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;

/**
 * Concrete binding with no stored variables; setVariable keeps nothing.
 */
public class ContentDataTimePickerBindingPortImpl extends ContentDataTimePickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The guideline is the only view found by id, into slot 6. The root, both pickers and
        // three plain views fill slots 0 to 5, hence the 7 slots passed to mapBindings.
        sViewsWithIds.put(R.id.guideline, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;

    public ContentDataTimePickerBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentDataTimePickerBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields; slots 1, 6 and 2 become datePicker, guideline and timePicker in
        // the base class.
        super(bindingComponent, root, 0
            , (com.zaldarel.szpos.widget.MyDatePicker) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.zaldarel.szpos.widget.MyTimePicker) bindings[2]
            );
        // Each captured view's tag is reset to null, so later reads of these views' tags see null.
        this.datePicker.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.timePicker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings checks only bit 0, so setting it alone is enough to refresh
                // everything.
                mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means an invalidate arriving mid-pass
            // sets bit 0 again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDarkModeMboundView4ColorTransparentMboundView4ColorGrayEe = 0;
        int viewModelDarkModeMboundView5ColorTransparentMboundView5ColorGrayEe = 0;
        int viewModelDarkModeMboundView3ColorGreen32dMboundView3ColorGreen1eae47 = 0;
        boolean viewModelDarkMode = false;
        int viewModelTimepickerBgColor = 0;

        // The ThemeMode values are fetched on every pass that has bit 0 set, so the views reflect
        // the theme state at that moment.
        if ((dirtyFlags & 0x1L) != 0) {




                // read ThemeMode.timepickerBgColor()
                viewModelTimepickerBgColor = ThemeMode.timepickerBgColor();
                // read ThemeMode.darkMode()
                viewModelDarkMode = ThemeMode.darkMode();
            // The branch bits 0x4, 0x10 and 0x40 (dark) or 0x2, 0x8 and 0x20 (light) are ORed into
            // the local copy only; the writes below test bit 0 alone.
            if((dirtyFlags & 0x1L) != 0) {
                if(viewModelDarkMode) {
                        dirtyFlags |= 0x4L<<0;
                        dirtyFlags |= 0x10L<<0;
                        dirtyFlags |= 0x40L<<0;
                }
                else {
                        dirtyFlags |= 0x2L<<0;
                        dirtyFlags |= 0x8L<<0;
                        dirtyFlags |= 0x20L<<0;
                }
            }
            // When dark, views 4 and 5 become transparent and view 3 uses green_32d; otherwise
            // they use gray_ee and green_1EAE47. Each color is resolved through that view's own
            // resources.
            if(viewModelDarkMode) {
                viewModelDarkModeMboundView4ColorTransparentMboundView4ColorGrayEe = getColorFromResource(mboundView4, R.color.transparent);
            }
            else {
                viewModelDarkModeMboundView4ColorTransparentMboundView4ColorGrayEe = getColorFromResource(mboundView4, R.color.gray_ee);
            }
            if(viewModelDarkMode) {
                viewModelDarkModeMboundView5ColorTransparentMboundView5ColorGrayEe = getColorFromResource(mboundView5, R.color.transparent);
            }
            else {
                viewModelDarkModeMboundView5ColorTransparentMboundView5ColorGrayEe = getColorFromResource(mboundView5, R.color.gray_ee);
            }
            if(viewModelDarkMode) {
                viewModelDarkModeMboundView3ColorGreen32dMboundView3ColorGreen1eae47 = getColorFromResource(mboundView3, R.color.green_32d);
            }
            else {
                viewModelDarkModeMboundView3ColorGreen32dMboundView3ColorGreen1eae47 = getColorFromResource(mboundView3, R.color.green_1EAE47);
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The date picker and time picker share one ThemeMode color. convertColorToDrawable
            // turns each color int into a ColorDrawable for setBackground.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.datePicker, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelTimepickerBgColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDarkModeMboundView3ColorGreen32dMboundView3ColorGreen1eae47));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDarkModeMboundView4ColorTransparentMboundView4ColorGrayEe));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDarkModeMboundView5ColorTransparentMboundView5ColorGrayEe));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.timePicker, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelTimepickerBgColor));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so this always reports that no change was handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id without storing the value.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
