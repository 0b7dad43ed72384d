/*
 * Colors a header row of sixteen views by theme: a RelativeLayout root, eight plain Views whose
 * backgrounds get a theme-chosen color, and seven TextViews whose text color comes from
 * ThemeMode.getText(). The constructor takes the views from the inflated hierarchy by index and
 * then calls invalidateAll, which sets one dirty bit and asks for a rebind. executeBindings later
 * reads and clears that bit under the object's lock. If the bit was set, it queries ThemeMode once
 * and applies every color. There are no variables or observed fields, so only invalidateAll makes
 * the theme be read again.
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

public class TitleRechargeRecordSzBindingImpl extends TitleRechargeRecordSzBinding {

    /**
     * No included layouts, so the hierarchy holds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is located by id, so every bound view is found through its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root of the row, held at index 0 of the mapped bindings.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final View mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final View mboundView14;
    @NonNull
    private final TextView mboundView15;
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
    @NonNull
    private final View mboundView8;
    @NonNull
    private final TextView mboundView9;

    /**
     * Sixteen slots match indices 0 to 15 used below; a hierarchy that yields fewer tagged views
     * leaves null slots, and the setTag call on that slot then throws NullPointerException.
     */
    public TitleRechargeRecordSzBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TitleRechargeRecordSzBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tag after mapping frees it for other use and stops the view from being
        // matched again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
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
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Ties the root view to this binding so a later bind on the same root can find it.
        setRootTag(root);
        // Runs last because the rebind it requests reads every view field assigned above.
        invalidateAll();
    }

    /**
     * Replaces the flags with exactly 0x1, the only bit executeBindings tests; requestRebind then
     * schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until the next executeBindings clears the flags, for example 0x1
     * before the pass and 0 after it.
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

    /**
     * With no observed fields, no change can trigger a rebind here, so the result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means an invalidateAll that arrives while the views
        // are being updated sets the bit again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These zero defaults never reach a view, because the apply step below tests the same bit
        // as the block that fills them.
        int textColor = 0;
        int colorView1 = 0;
        int colorView2 = 0;
        int colorView4 = 0;
        int colorView6 = 0;
        int colorView8 = 0;
        int colorView10 = 0;
        int colorView12 = 0;
        int colorView14 = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            // Theme values are read once per pass, so every view in the row gets the same result.
            textColor = ThemeMode.getText();
            boolean darkMode = ThemeMode.darkMode();
            if ((dirtyFlags & 0x1L) != 0) {
                if (darkMode) {
                    dirtyFlags |= 0x4L | 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L;
                }
                else {
                    dirtyFlags |= 0x2L | 0x8L | 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L;
                }
            }
            // getColorFromResource resolves against each view's own context; with darkMode true
            // all eight background Views get R.color.yellow_e8e2cc, otherwise R.color.gray_99.
            colorView12 = getColorFromResource(mboundView12, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            colorView2 = getColorFromResource(mboundView2, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            colorView4 = getColorFromResource(mboundView4, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            colorView8 = getColorFromResource(mboundView8, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            colorView6 = getColorFromResource(mboundView6, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            colorView10 = getColorFromResource(mboundView10, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            colorView14 = getColorFromResource(mboundView14, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
            colorView1 = getColorFromResource(mboundView1, darkMode ? R.color.yellow_e8e2cc : R.color.gray_99);
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // convertColorToDrawable wraps the int color in a ColorDrawable for the
                // background. After invalidateAll sets 0x1, this block runs once; a second
                // executeBindings with no new invalidateAll sees 0 and changes nothing.
                ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(colorView1));
                ViewBindingAdapter.setBackground(this.mboundView10, Converters.convertColorToDrawable(colorView10));
                this.mboundView11.setTextColor(textColor);
                ViewBindingAdapter.setBackground(this.mboundView12, Converters.convertColorToDrawable(colorView12));
                this.mboundView13.setTextColor(textColor);
                ViewBindingAdapter.setBackground(this.mboundView14, Converters.convertColorToDrawable(colorView14));
                this.mboundView15.setTextColor(textColor);
                ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(colorView2));
                this.mboundView3.setTextColor(textColor);
                ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(colorView4));
                this.mboundView5.setTextColor(textColor);
                ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(colorView6));
                this.mboundView7.setTextColor(textColor);
                ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(colorView8));
                this.mboundView9.setTextColor(textColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
