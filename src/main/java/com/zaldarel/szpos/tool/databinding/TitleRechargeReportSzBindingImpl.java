/*
 * Colors a smaller header row of eight views by theme: a RelativeLayout root, four plain Views
 * whose backgrounds get a theme-chosen color, and three TextViews whose text color comes from
 * ThemeMode.getText(). The flow matches the record row: the constructor maps the views and calls
 * invalidateAll, and executeBindings reads and clears one dirty bit under the lock. When the bit
 * is set, it queries ThemeMode once and applies all colors. No variables or observed fields exist,
 * so a theme change shows only after invalidateAll.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;

public class TitleRechargeReportSzBindingImpl extends TitleRechargeReportSzBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is located by id; all eight are found by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final TextView mboundView7;

    public TitleRechargeReportSzBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots for indices 0 to 7; a missing tagged view leaves a null slot, and setTag
        // then throws.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TitleRechargeReportSzBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tag after mapping frees it for other use and keeps the view from being
        // matched again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Called after all fields are set because the requested pass reads them.
        invalidateAll();
    }

    /**
     * Sets exactly 0x1, the one bit executeBindings checks, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    /**
     * Reports true while 0x1 is still waiting for the next executeBindings.
     */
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps an invalidateAll that comes during
        // the update from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Zero defaults are never applied, since both blocks below test the same bit.
        int textColor = 0;
        int colorView1 = 0;
        int colorView2 = 0;
        int colorView4 = 0;
        int colorView6 = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            // Theme is read once per pass, so all views agree.
            boolean darkMode = ThemeMode.darkMode();
            textColor = ThemeMode.getText();
            if ((dirtyFlags & 0x1L) != 0) {
                if (darkMode) {
                    dirtyFlags |= 0x4L | 0x10L | 0x40L | 0x100L;
                }
                else {
                    dirtyFlags |= 0x2L | 0x8L | 0x20L | 0x80L;
                }
            }
            // With darkMode true each of the four background Views gets R.color.blue_46; otherwise
            // R.color.grey_d2, resolved against that view's context.
            colorView2 = getColorFromResource(mboundView2, darkMode ? R.color.blue_46 : R.color.grey_d2);
            colorView1 = getColorFromResource(mboundView1, darkMode ? R.color.blue_46 : R.color.grey_d2);
            colorView6 = getColorFromResource(mboundView6, darkMode ? R.color.blue_46 : R.color.grey_d2);
            colorView4 = getColorFromResource(mboundView4, darkMode ? R.color.blue_46 : R.color.grey_d2);
        }
        // Example: invalidateAll sets 0x1, this block runs once, and a following pass with flags 0
        // leaves every view as it is.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(colorView1));
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(colorView2));
            this.mboundView3.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(colorView4));
            this.mboundView5.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(colorView6));
            this.mboundView7.setTextColor(textColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
