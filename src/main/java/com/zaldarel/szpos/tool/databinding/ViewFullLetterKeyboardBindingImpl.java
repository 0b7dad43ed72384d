/*
 * Binds a keyboard layout to the app's current light or dark theme: a LinearLayout root, 29
 * buttons and 33 plain views. The public constructor has mapBindings walk the inflated root into a
 * 63-slot array. The private constructor then passes the root and the buttons to the superclass,
 * keeps the plain views in its own fields, clears every view's tag, registers itself on the root
 * and marks the bindings dirty. invalidateAll and executeBindings share the two dirty-flag words
 * under the object's lock. invalidateAll sets bit 0 and schedules a rebind; executeBindings
 * consumes the flags and, when bit 0 was set, recolours backgrounds from ThemeMode.darkMode() and
 * text from ThemeMode.getText(). The binding exposes no variables and observes no fields, so a
 * theme change shows only after invalidateAll is called again.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.tool.R;

/**
 * Holds only the 33 plain views itself; the root lyRoot and the 29 buttons (tv123, tvA to tvZ,
 * tvClear and tvDel) are fields of ViewFullLetterKeyboardBinding, which this class fills through
 * its super call.
 */
public class ViewFullLetterKeyboardBindingImpl extends ViewFullLetterKeyboardBinding  {

    /**
     * Null because nothing is included into this layout, so mapBindings gets no table of include
     * slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings gets no extra id-to-index table, and only the views the layout marks
     * for binding land in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView10;
    /**
     * Like mboundView10 above, each of these fields holds one plain View taken from the bindings
     * array at the index in its name, e.g. mboundView2 from bindings[2]; they are final, so they
     * are set exactly once, in the private constructor.
     */
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.view.View mboundView15;
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final android.view.View mboundView19;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView21;
    @NonNull
    private final android.view.View mboundView23;
    @NonNull
    private final android.view.View mboundView25;
    @NonNull
    private final android.view.View mboundView27;
    @NonNull
    private final android.view.View mboundView29;
    @NonNull
    private final android.view.View mboundView30;
    @NonNull
    private final android.view.View mboundView32;
    @NonNull
    private final android.view.View mboundView34;
    @NonNull
    private final android.view.View mboundView36;
    @NonNull
    private final android.view.View mboundView38;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView40;
    @NonNull
    private final android.view.View mboundView42;
    @NonNull
    private final android.view.View mboundView44;
    @NonNull
    private final android.view.View mboundView45;
    @NonNull
    private final android.view.View mboundView47;
    @NonNull
    private final android.view.View mboundView49;
    @NonNull
    private final android.view.View mboundView51;
    @NonNull
    private final android.view.View mboundView53;
    @NonNull
    private final android.view.View mboundView55;
    @NonNull
    private final android.view.View mboundView57;
    @NonNull
    private final android.view.View mboundView58;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView60;
    @NonNull
    private final android.view.View mboundView62;
    @NonNull
    private final android.view.View mboundView8;

    /**
     * Entry point for an already inflated layout: mapBindings scans root and returns an
     * Object[63], one slot per bound view at indices 0 to 62, which the private constructor then
     * casts by position. bindingComponent may be null, as its annotation allows, and is only
     * passed on.
     */
    public ViewFullLetterKeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * The casts depend on a fixed slot layout: index 0 is the LinearLayout root, 29 scattered
     * indices such as 1, 3, 5, 56, 59 and 61 hold TxtBtn keys, and the remaining 33 hold plain
     * Views, so 1 + 29 + 33 = 63. If the layout's bound views change while these indices stay, a
     * cast throws ClassCastException or a field receives the wrong view.
     */
    private ViewFullLetterKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields this binding tracks, which matches
        // onFieldChange refusing every change; the TxtBtn arguments follow the superclass's
        // parameter order, not index order, so bindings[59] is passed before bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[59]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[1]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[3]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[5]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[61]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[7]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[56]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[9]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[11]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[13]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[16]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[18]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[20]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[22]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[24]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[26]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[28]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[31]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[33]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[35]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[37]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[39]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[41]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[43]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[46]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[48]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[50]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[52]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[54]
            );
        // lyRoot can be read here only because the super call above has already stored bindings[0]
        // in it; clearing its tag removes the marker mapBindings used to find the view, leaving
        // the tag free for other code.
        this.lyRoot.setTag(null);
        // Each plain view is cast from its slot and then has its tag cleared in the same way; the
        // pairs touch separate views, so their order does not affect the result.
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.view.View) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.view.View) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.view.View) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.view.View) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (android.view.View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.view.View) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (android.view.View) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView34 = (android.view.View) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (android.view.View) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView38 = (android.view.View) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.view.View) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView42 = (android.view.View) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView44 = (android.view.View) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.view.View) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView47 = (android.view.View) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView49 = (android.view.View) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView51 = (android.view.View) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView53 = (android.view.View) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView55 = (android.view.View) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView57 = (android.view.View) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView58 = (android.view.View) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView60 = (android.view.View) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView62 = (android.view.View) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        // The 29 buttons were assigned by the superclass, so only their tags need clearing here.
        this.tv123.setTag(null);
        this.tvA.setTag(null);
        this.tvB.setTag(null);
        this.tvC.setTag(null);
        this.tvClear.setTag(null);
        this.tvD.setTag(null);
        this.tvDel.setTag(null);
        this.tvE.setTag(null);
        this.tvF.setTag(null);
        this.tvG.setTag(null);
        this.tvH.setTag(null);
        this.tvI.setTag(null);
        this.tvJ.setTag(null);
        this.tvK.setTag(null);
        this.tvL.setTag(null);
        this.tvM.setTag(null);
        this.tvN.setTag(null);
        this.tvO.setTag(null);
        this.tvP.setTag(null);
        this.tvQ.setTag(null);
        this.tvR.setTag(null);
        this.tvS.setTag(null);
        this.tvT.setTag(null);
        this.tvU.setTag(null);
        this.tvV.setTag(null);
        this.tvW.setTag(null);
        this.tvX.setTag(null);
        this.tvY.setTag(null);
        this.tvZ.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view; it
        // runs after every field above has been set.
        setRootTag(root);
        // Replaces the -1L start values of both words with just bit 0 and requests the first
        // rebind, which applies the theme colours; without this call nothing would be themed until
        // something else invalidated the binding.
        invalidateAll();
    }

    /**
     * Bit 0 is the only flag executeBindings tests, so setting it forces the whole theme pass; the
     * second word carries no bits in use and is simply zeroed.
     */
    @Override
    public void invalidateAll() {
        // The same monitor is taken by executeBindings and hasPendingBindings, so a flag set here
        // is either seen by a pass that has not yet copied the flags or left for the next pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
                mDirtyFlags_1 = 0x0L;
        }
        // Called after the lock is released; the rebind it schedules reads and clears the flags
        // under the lock again.
        requestRebind();
    }

    /**
     * Reports true when either word is non-zero, e.g. right after invalidateAll, when mDirtyFlags
     * is 0x1, and false once executeBindings has zeroed both; the lock makes it see values other
     * threads wrote under the same monitor.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores variableId and variable and returns true for every call, null included; it stores
     * nothing and sets no dirty bit, so no call here leads to a rebind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field id; with 0 observable fields registered in the super call, no
     * field change notification marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the rebind requested by invalidateAll. It copies and zeroes the flags under the
     * lock, then does the view work without the lock, so an invalidateAll arriving mid-pass sets
     * bit 0 again and schedules another pass instead of being lost. Example: after invalidateAll,
     * dirtyFlags is 0x1 and 0x1 & 0x1 is 1, so all 62 views are updated; a second pass with no
     * invalidation sees 0 and changes nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Starts false and is read only inside the second block, which runs under the same bit
        // test as the block that assigns it, so the default value is never used.
        boolean boolean_darkMode0 = false;
        synchronized(this) {
            // Only the first word is copied; the second is zeroed without being read, since no
            // test here looks at its bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Read once per pass and reused for all 33 backgrounds, so every plain view gets the
            // same mode even if the theme changes while the pass is running.
            boolean_darkMode0 = com.zaldarel.szpos.tool.ThemeMode.darkMode();
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // key separators: dark blue in dark mode, light gray otherwise
            ViewBindingAdapter.setBackground(this.mboundView10, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView10, R.color.blue_2A3E54)) : (getColorFromResource(mboundView10, R.color.gray_ee))));
            // getColorFromResource resolves the colour through the given view's context, and
            // convertColorToDrawable wraps the colour int in a drawable; e.g. with darkMode() true
            // this view gets R.color.blue_2A3E54, otherwise R.color.gray_ee.
            ViewBindingAdapter.setBackground(this.mboundView12, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView12, R.color.blue_2A3E54)) : (getColorFromResource(mboundView12, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView14, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView14, R.color.blue_2A3E54)) : (getColorFromResource(mboundView14, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView15, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView15, R.color.blue_2A3E54)) : (getColorFromResource(mboundView15, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView17, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView17, R.color.blue_2A3E54)) : (getColorFromResource(mboundView17, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView19, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView19, R.color.blue_2A3E54)) : (getColorFromResource(mboundView19, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView2, R.color.blue_2A3E54)) : (getColorFromResource(mboundView2, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView21, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView21, R.color.blue_2A3E54)) : (getColorFromResource(mboundView21, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView23, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView23, R.color.blue_2A3E54)) : (getColorFromResource(mboundView23, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView25, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView25, R.color.blue_2A3E54)) : (getColorFromResource(mboundView25, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView27, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView27, R.color.blue_2A3E54)) : (getColorFromResource(mboundView27, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView29, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView29, R.color.blue_2A3E54)) : (getColorFromResource(mboundView29, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView30, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView30, R.color.blue_2A3E54)) : (getColorFromResource(mboundView30, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView32, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView32, R.color.blue_2A3E54)) : (getColorFromResource(mboundView32, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView34, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView34, R.color.blue_2A3E54)) : (getColorFromResource(mboundView34, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView36, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView36, R.color.blue_2A3E54)) : (getColorFromResource(mboundView36, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView38, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView38, R.color.blue_2A3E54)) : (getColorFromResource(mboundView38, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView4, R.color.blue_2A3E54)) : (getColorFromResource(mboundView4, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView40, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView40, R.color.blue_2A3E54)) : (getColorFromResource(mboundView40, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView42, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView42, R.color.blue_2A3E54)) : (getColorFromResource(mboundView42, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView44, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView44, R.color.blue_2A3E54)) : (getColorFromResource(mboundView44, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView45, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView45, R.color.blue_2A3E54)) : (getColorFromResource(mboundView45, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView47, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView47, R.color.blue_2A3E54)) : (getColorFromResource(mboundView47, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView49, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView49, R.color.blue_2A3E54)) : (getColorFromResource(mboundView49, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView51, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView51, R.color.blue_2A3E54)) : (getColorFromResource(mboundView51, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView53, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView53, R.color.blue_2A3E54)) : (getColorFromResource(mboundView53, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView55, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView55, R.color.blue_2A3E54)) : (getColorFromResource(mboundView55, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView57, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView57, R.color.blue_2A3E54)) : (getColorFromResource(mboundView57, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView58, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView58, R.color.blue_2A3E54)) : (getColorFromResource(mboundView58, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView6, R.color.blue_2A3E54)) : (getColorFromResource(mboundView6, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView60, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView60, R.color.blue_2A3E54)) : (getColorFromResource(mboundView60, R.color.gray_ee))));
            ViewBindingAdapter.setBackground(this.mboundView62, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView62, R.color.blue_2A3E54)) : (getColorFromResource(mboundView62, R.color.gray_ee))));
            // The last plain view follows the same rule; the views are set in field declaration
            // order rather than index order, which does not change the outcome because each call
            // touches a different view.
            ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable((boolean_darkMode0) ? (getColorFromResource(mboundView8, R.color.blue_2A3E54)) : (getColorFromResource(mboundView8, R.color.gray_ee))));
                // Text colours do not use boolean_darkMode0: ThemeMode.getText() is called afresh
                // for each of the 29 buttons, and the buttons are recoloured only on passes where
                // bit 0 was set.
                this.tv123.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvA.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvB.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvC.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvClear.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvD.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvDel.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvE.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvF.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvG.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvH.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvI.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvJ.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvK.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvL.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvM.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvN.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvO.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvP.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvQ.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvR.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvS.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvT.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvU.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvV.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvW.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvX.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                this.tvY.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
                // tvZ is the last of the 29 buttons; both dirty words were zeroed at the start of
                // the pass, so unless invalidateAll ran meanwhile, hasPendingBindings now reports
                // false until the next invalidateAll.
                this.tvZ.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Second dirty word: invalidateAll and executeBindings zero it and hasPendingBindings tests
     * it, but no code here sets a bit in it; like mDirtyFlags it starts at -1L, which lasts only
     * until the constructor calls invalidateAll.
     */
    private  long mDirtyFlags_1 = -1L;
}
