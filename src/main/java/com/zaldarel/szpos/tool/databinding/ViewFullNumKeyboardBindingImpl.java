/*
 * Applies the current theme to the number keyboard. On each rebind it reads the text colors and
 * the dark-mode switch from ThemeMode, paints 22 untyped background views one shared color, and
 * sets the text color of all fourteen keys. The confirm key gets its own color. Construction maps
 * the 37 tagged views of the layout into an array, stores each one, clears their tags and calls
 * invalidateAll. invalidateAll marks bit 0 dirty and schedules executeBindings. The long
 * mDirtyFlags, guarded by synchronized(this), is the state shared by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;

public class ViewFullNumKeyboardBindingImpl extends ViewFullNumKeyboardBinding {

    /**
     * Both tables stay null, so no included layouts or id-only views are looked up. Every view is
     * reached through its numbered binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final android.view.View mboundView19;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView20;
    @NonNull
    private final android.view.View mboundView22;
    @NonNull
    private final android.view.View mboundView24;
    @NonNull
    private final android.view.View mboundView25;
    @NonNull
    private final android.view.View mboundView27;
    @NonNull
    private final android.view.View mboundView28;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView30;
    @NonNull
    private final android.view.View mboundView32;
    @NonNull
    private final android.view.View mboundView33;
    @NonNull
    private final android.view.View mboundView35;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.view.View mboundView9;

    public ViewFullNumKeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 37 slots, one per tagged view, indexed
        // by the number in each view's tag. The public constructor only builds that array for the
        // private one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ViewFullNumKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots become the base class fields. Slot 0 is the root LinearLayout, and the keys
        // sit at scattered slots: for example tv0 is at 34, tv1 at 23, tvDelete at 21 and
        // tvConfirm at 36. If a slot held a view of another type, the cast here would throw
        // ClassCastException. The local field count is 0 because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[34]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[23]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[26]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[31]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[12]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[15]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[18]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[1]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[4]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[7]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[29]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[10]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[36]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[21]
            );
        // Once a view is stored, the tag that mapBindings used to find it is cleared. The root
        // gets its binding tag afterwards through setRootTag.
        this.lyRoot.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.view.View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.view.View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.view.View) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.view.View) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.view.View) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.view.View) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.view.View) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (android.view.View) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.view.View) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView35 = (android.view.View) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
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
        this.tvAbc.setTag(null);
        this.tvClear.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvDelete.setTag(null);
        // Links the root view to this binding, so DataBindingUtil.getBinding on that root returns
        // this object. It runs after all the tags have been cleared.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind. The theme colors are then applied on the
        // first rebind, or at once if the caller runs executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning exactly 0x1 instead of OR-ing replaces any earlier value, including the
        // initial all-ones value. Bit 0 is the only bit that executeBindings tests before
        // computing and applying values.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero flag means a rebind is still owed. The lock is the same one held when the
        // flags are written and cleared.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored here. The method returns true for any id and value and requests no
        // rebind.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. An invalidateAll that runs during
        // this pass is therefore not lost: it sets bit 0 again, and the next pass picks it up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tvTextColor = 0;
        int tvConfirmTextColor = 0;
        int mboundView20AndroidColorGray = 0;
        int mboundView35AndroidColorGray = 0;
        int mboundView5AndroidColorGray = 0;
        int mboundView9AndroidColorGray = 0;
        int mboundView3AndroidColorGray = 0;
        int mboundView22AndroidColorGray = 0;
        int mboundView24AndroidColorGray = 0;
        int mboundView2AndroidColorGray = 0;
        int mboundView11AndroidColorGray = 0;
        int mboundView32AndroidColorGray = 0;
        int mboundView28AndroidColorGray = 0;
        int mboundView13AndroidColorGray = 0;
        int mboundView14AndroidColorGray = 0;
        int mboundView6AndroidColorGray = 0;
        int mboundView8AndroidColorGray = 0;
        int mboundView16AndroidColorGray = 0;
        int mboundView17AndroidColorGray = 0;
        int mboundView30AndroidColorGray = 0;
        int mboundView25AndroidColorGray = 0;
        int mboundView19AndroidColorGray = 0;
        int mboundView33AndroidColorGray = 0;
        int mboundView27AndroidColorGray = 0;

        // The theme is read only when bit 0 is set. In this class that comes from the initial
        // all-ones value or from invalidateAll, so a theme change shows only after invalidateAll
        // is called.
        if ((dirtyFlags & 0x1L) != 0) {
            tvTextColor = ThemeMode.textColor();
            tvConfirmTextColor = ThemeMode.positiveBtnTxtColor();
            // Read once per pass, so every background in this pass uses the same mode.
            boolean themeModeDarkMode = ThemeMode.darkMode();
            if ((dirtyFlags & 0x1L) != 0) {
                if (themeModeDarkMode) {
                    // Dark mode ORs in 22 bits, the even positions 2 to 44, one per background
                    // view. The light branch below ORs the odd positions 1 to 43 instead. Only the
                    // local copy changes, not mDirtyFlags.
                    dirtyFlags |= 0x4L | 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x40000L
                            | 0x100000L | 0x400000L | 0x1000000L | 0x4000000L | 0x10000000L | 0x40000000L | 0x100000000L
                            | 0x400000000L | 0x1000000000L | 0x4000000000L | 0x10000000000L | 0x40000000000L
                            | 0x100000000000L;
                } else {
                    dirtyFlags |= 0x2L | 0x8L | 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L
                            | 0x80000L | 0x200000L | 0x800000L | 0x2000000L | 0x8000000L | 0x20000000L | 0x80000000L
                            | 0x200000000L | 0x800000000L | 0x2000000000L | 0x8000000000L | 0x20000000000L
                            | 0x80000000000L;
                }
            }
            // dark mode uses the blue background, otherwise the gray one
            mboundView20AndroidColorGray = getColorFromResource(mboundView20, themeModeDarkMode ? R.color.blue_2A3E54 : R.color.gray_ee);
            // Each color is resolved through getColorFromResource against that view's own
            // resources. Every view gets the same resource id in a pass, so all 22 backgrounds
            // match, for example all blue_2A3E54 when darkMode is true.
            mboundView35AndroidColorGray = getColorFromResource(mboundView35, themeModeDarkMode ? R.color.blue_2A3E54 : R.color.gray_ee);
            mboundView5AndroidColorGray = getColorFromResource(mboundView5, themeModeDarkMode ? R.color.blue_2A3E54 : R.color.gray_ee);
            mboundView9AndroidColorGray = getColorFromResource(mboundView9, themeModeDarkMode ? R.color.blue_2A3E54 : R.color.gray_ee);
            mboundView3AndroidColorGray = getColorFromResource(mboundView3, themeModeDarkMode ? R.color.blue_2A3E54 : R.color.gray_ee);
            mboundView22AndroidColorGray = getColorFromResource(mboundView22, themeModeDarkMode ? R.color.blue_2A3E54 : R.color.gray_ee);
            mboundView24AndroidColorGray = getColorFromResource(mboundView24, themeModeDarkMode ? R.color.blue_2A3E54 : R.color.gray_ee);
            mboundView2AndroidColorGray = getColorFromResource(mboundView2, themeModeDarkMode ? R.color.blue_2A3E54 : R.color.gray_ee);
            mboundView11AndroidColorGray = getColorFromResource(mboundView11, themeModeDarkMode ? R.color.blue_2A3E54 : R.color.gray_ee);
            mboundView32AndroidColorGray = getColorFromResource(mboundView32, themeModeDarkMode ? R.color.blue_2A3E54 : R.color.gray_ee);
            mboundView28AndroidColorGray = getColorFromResource(mboundView28, themeModeDarkMode ? R.color.blue_2A3E54 : R.color.gray_ee);
            mboundView13AndroidColorGray = getColorFromResource(mboundView13, themeModeDarkMode ? R.color.blue_2A3E54 : R.color.gray_ee);
            mboundView14AndroidColorGray = getColorFromResource(mboundView14, themeModeDarkMode ? R.color.blue_2A3E54 : R.color.gray_ee);
            mboundView6AndroidColorGray = getColorFromResource(mboundView6, themeModeDarkMode ? R.color.blue_2A3E54 : R.color.gray_ee);
            mboundView8AndroidColorGray = getColorFromResource(mboundView8, themeModeDarkMode ? R.color.blue_2A3E54 : R.color.gray_ee);
            mboundView16AndroidColorGray = getColorFromResource(mboundView16, themeModeDarkMode ? R.color.blue_2A3E54 : R.color.gray_ee);
            mboundView17AndroidColorGray = getColorFromResource(mboundView17, themeModeDarkMode ? R.color.blue_2A3E54 : R.color.gray_ee);
            mboundView30AndroidColorGray = getColorFromResource(mboundView30, themeModeDarkMode ? R.color.blue_2A3E54 : R.color.gray_ee);
            mboundView25AndroidColorGray = getColorFromResource(mboundView25, themeModeDarkMode ? R.color.blue_2A3E54 : R.color.gray_ee);
            mboundView19AndroidColorGray = getColorFromResource(mboundView19, themeModeDarkMode ? R.color.blue_2A3E54 : R.color.gray_ee);
            mboundView33AndroidColorGray = getColorFromResource(mboundView33, themeModeDarkMode ? R.color.blue_2A3E54 : R.color.gray_ee);
            mboundView27AndroidColorGray = getColorFromResource(mboundView27, themeModeDarkMode ? R.color.blue_2A3E54 : R.color.gray_ee);
        }
        // Values are applied only in the same case in which they were computed. With bit 0 clear,
        // the zero defaults above are never written to the views.
        if ((dirtyFlags & 0x1L) != 0) {

            // Converters.convertColorToDrawable wraps each int color in a ColorDrawable, and
            // ViewBindingAdapter.setBackground installs that drawable as the view's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, Converters.convertColorToDrawable(mboundView11AndroidColorGray));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView13, Converters.convertColorToDrawable(mboundView13AndroidColorGray));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView14, Converters.convertColorToDrawable(mboundView14AndroidColorGray));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView16, Converters.convertColorToDrawable(mboundView16AndroidColorGray));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView17, Converters.convertColorToDrawable(mboundView17AndroidColorGray));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView19, Converters.convertColorToDrawable(mboundView19AndroidColorGray));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(mboundView2AndroidColorGray));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView20, Converters.convertColorToDrawable(mboundView20AndroidColorGray));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView22, Converters.convertColorToDrawable(mboundView22AndroidColorGray));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView24, Converters.convertColorToDrawable(mboundView24AndroidColorGray));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView25, Converters.convertColorToDrawable(mboundView25AndroidColorGray));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView27, Converters.convertColorToDrawable(mboundView27AndroidColorGray));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView28, Converters.convertColorToDrawable(mboundView28AndroidColorGray));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(mboundView3AndroidColorGray));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView30, Converters.convertColorToDrawable(mboundView30AndroidColorGray));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView32, Converters.convertColorToDrawable(mboundView32AndroidColorGray));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView33, Converters.convertColorToDrawable(mboundView33AndroidColorGray));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView35, Converters.convertColorToDrawable(mboundView35AndroidColorGray));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(mboundView5AndroidColorGray));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(mboundView6AndroidColorGray));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(mboundView8AndroidColorGray));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(mboundView9AndroidColorGray));
            // Thirteen keys share ThemeMode.textColor, so a theme change recolors them alike.
            this.tv0.setTextColor(tvTextColor);
            this.tv1.setTextColor(tvTextColor);
            this.tv2.setTextColor(tvTextColor);
            this.tv3.setTextColor(tvTextColor);
            this.tv4.setTextColor(tvTextColor);
            this.tv5.setTextColor(tvTextColor);
            this.tv6.setTextColor(tvTextColor);
            this.tv7.setTextColor(tvTextColor);
            this.tv8.setTextColor(tvTextColor);
            this.tv9.setTextColor(tvTextColor);
            this.tvAbc.setTextColor(tvTextColor);
            this.tvClear.setTextColor(tvTextColor);
            // Only the confirm key takes ThemeMode.positiveBtnTxtColor instead of the shared text
            // color.
            this.tvConfirm.setTextColor(tvConfirmTextColor);
            this.tvDelete.setTextColor(tvTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
