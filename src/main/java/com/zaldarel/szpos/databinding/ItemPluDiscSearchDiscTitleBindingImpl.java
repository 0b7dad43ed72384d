/*
 * Binds the title row of the discount search list. It wires the item's click command onto the root
 * layout and styles the row for the current theme: a rounded background drawable for the title
 * tab, the theme text colour for the six TextViews, and a solid colour background for five plain
 * Views. ThemeMode.darkMode() picks yellow_e8e2cc and bg_black_11_top_round in dark mode, and
 * gray_99 and bg_grey_e5_top_round otherwise. setItem and invalidateAll set dirty bits, and
 * executeBindings applies only the parts those bits mark.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.R;

public class ItemPluDiscSearchDiscTitleBindingImpl extends ItemPluDiscSearchDiscTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every element is found through its binding tag, 13 slots in all, since no view is looked
        // up by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 3, 5, 7, 9 and 11 are plain Views that only get a colour background. Slots 2, 4, 6, 8,
     * 10 and 12 are TextViews that get the theme text colour.
     */
    private final android.widget.TextView mboundView10;
    private final android.view.View mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView2;
    private final android.view.View mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.view.View mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.view.View mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.view.View mboundView9;

    public ItemPluDiscSearchDiscTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into a 13-slot array. Slot 1 is the title tab, which is handed to
        // the parent as lyTitleTab.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemPluDiscSearchDiscTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        // The parent stores lyTitleTab, so its tag is cleared here together with the other views.
        this.lyTitleTab.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first pass with flag 2 set. That pass applies the backgrounds and colours,
        // because nothing else sets flag 2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) is the full-refresh bit. The mask 0x5 also contains it, so both the
                // theme block and the click command refresh.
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
        // Uses the same variable ids as the discount item binding: 26 for item and 30 for oddPos.
        // Other ids return false.
        if (26 == variableId) {
            setItem((com.zaldarel.szpos.activity.more.plu.discsearch.PluDiscItemViewModel) variable);
        }
        else if (30 == variableId) {
            setOddPos((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zaldarel.szpos.activity.more.plu.discsearch.PluDiscItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets flag 0 (0x1), which only the 0x5 mask checks. A new item therefore refreshes
            // the click command but leaves colours and backgrounds unchanged.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        this.mOddPos = OddPos;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is nothing to react to and this always reports
        // no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so bits set during the pass start a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mboundView10AndroidTextColorMboundView10AndroidTextColorMboundView12AndroidTextColorMboundView2AndroidTextColorMboundView4AndroidTextColorMboundView6AndroidTextColorMboundView8AndroidTextColorMboundView10AndroidTextColorMboundView12AndroidTextColorMboundView2AndroidTextColorMboundView4AndroidTextColorMboundView6AndroidTextColorMboundView8 = 0;
        com.zaldarel.szpos.activity.more.plu.discsearch.PluDiscItemViewModel item = mItem;
        android.graphics.drawable.Drawable lyTitleTabAndroidContextLyTitleTabAndroidDrawableBgGreyE5GrayAndroidDrawableBgBlack11YellowAppCompatResourcesGetDrawable = null;
        com.zaldarel.szpos.tool.command.BindingCommand itemOnClickCommand = null;
        boolean darkMode = false;
        int mboundView7Color = 0;
        int mboundView11Color = 0;
        int mboundView9Color = 0;
        int mboundView3Color = 0;
        int mboundView5Color = 0;

        // Reading the command needs only flag 0 or the full-refresh flag. A null item leaves the
        // command null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.itemOnClickCommand
                    itemOnClickCommand = item.itemOnClickCommand;
                }
        }

        // Theme values are read only when flag 2 is set, so a dark-mode switch reaches this row
        // only through invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {



                // read ThemeMode.textColor()
                mboundView10AndroidTextColorMboundView10AndroidTextColorMboundView12AndroidTextColorMboundView2AndroidTextColorMboundView4AndroidTextColorMboundView6AndroidTextColorMboundView8AndroidTextColorMboundView10AndroidTextColorMboundView12AndroidTextColorMboundView2AndroidTextColorMboundView4AndroidTextColorMboundView6AndroidTextColorMboundView8 = com.zaldarel.szpos.tool.ThemeMode.textColor()
            ;
            // read ThemeMode.darkMode()
            darkMode = com.zaldarel.szpos.tool.ThemeMode.darkMode()
            ;
            if((dirtyFlags & 0x4L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;

                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;

                        dirtyFlags |= 0x2000L;
                }
            }
                // Both branches fill the same variables, so each view gets exactly one value.
                // Colours are resolved through each view's own resources, and the drawable through
                // the tab's context.
                if (darkMode) {
                    // read @color/yellow_e8e2cc
                    mboundView7Color = getColorFromResource(mboundView7, R.color.yellow_e8e2cc);
                    // read @drawable/bg_black_11_top_round
                    lyTitleTabAndroidContextLyTitleTabAndroidDrawableBgGreyE5GrayAndroidDrawableBgBlack11YellowAppCompatResourcesGetDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(lyTitleTab.getContext(), R.drawable.bg_black_11_top_round);

                    // read @color/yellow_e8e2cc
                    mboundView11Color = getColorFromResource(mboundView11, R.color.yellow_e8e2cc);
                    // read @color/yellow_e8e2cc
                    mboundView9Color = getColorFromResource(mboundView9, R.color.yellow_e8e2cc);
                    // read @color/yellow_e8e2cc
                    mboundView3Color = getColorFromResource(mboundView3, R.color.yellow_e8e2cc);
                    // read @color/yellow_e8e2cc
                    mboundView5Color = getColorFromResource(mboundView5, R.color.yellow_e8e2cc);
                }
                else {
                    // read @color/gray_99
                    mboundView7Color = getColorFromResource(mboundView7, R.color.gray_99);
                    // read @drawable/bg_grey_e5_top_round
                    lyTitleTabAndroidContextLyTitleTabAndroidDrawableBgGreyE5GrayAndroidDrawableBgBlack11YellowAppCompatResourcesGetDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(lyTitleTab.getContext(), R.drawable.bg_grey_e5_top_round);

                    // read @color/gray_99
                    mboundView11Color = getColorFromResource(mboundView11, R.color.gray_99);
                    // read @color/gray_99
                    mboundView9Color = getColorFromResource(mboundView9, R.color.gray_99);
                    // read @color/gray_99
                    mboundView3Color = getColorFromResource(mboundView3, R.color.gray_99);
                    // read @color/gray_99
                    mboundView5Color = getColorFromResource(mboundView5, R.color.gray_99);
                }
        }
        // All theme writes happen together. The plain Views receive their colour as a background,
        // so Converters.convertColorToDrawable wraps each colour in a drawable first.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lyTitleTab, lyTitleTabAndroidContextLyTitleTabAndroidDrawableBgGreyE5GrayAndroidDrawableBgBlack11YellowAppCompatResourcesGetDrawable);
            this.mboundView10.setTextColor(mboundView10AndroidTextColorMboundView10AndroidTextColorMboundView12AndroidTextColorMboundView2AndroidTextColorMboundView4AndroidTextColorMboundView6AndroidTextColorMboundView8AndroidTextColorMboundView10AndroidTextColorMboundView12AndroidTextColorMboundView2AndroidTextColorMboundView4AndroidTextColorMboundView6AndroidTextColorMboundView8);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView11Color));
            this.mboundView12.setTextColor(mboundView10AndroidTextColorMboundView10AndroidTextColorMboundView12AndroidTextColorMboundView2AndroidTextColorMboundView4AndroidTextColorMboundView6AndroidTextColorMboundView8AndroidTextColorMboundView10AndroidTextColorMboundView12AndroidTextColorMboundView2AndroidTextColorMboundView4AndroidTextColorMboundView6AndroidTextColorMboundView8);
            this.mboundView2.setTextColor(mboundView10AndroidTextColorMboundView10AndroidTextColorMboundView12AndroidTextColorMboundView2AndroidTextColorMboundView4AndroidTextColorMboundView6AndroidTextColorMboundView8AndroidTextColorMboundView10AndroidTextColorMboundView12AndroidTextColorMboundView2AndroidTextColorMboundView4AndroidTextColorMboundView6AndroidTextColorMboundView8);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView3Color));
            this.mboundView4.setTextColor(mboundView10AndroidTextColorMboundView10AndroidTextColorMboundView12AndroidTextColorMboundView2AndroidTextColorMboundView4AndroidTextColorMboundView6AndroidTextColorMboundView8AndroidTextColorMboundView10AndroidTextColorMboundView12AndroidTextColorMboundView2AndroidTextColorMboundView4AndroidTextColorMboundView6AndroidTextColorMboundView8);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView5Color));
            this.mboundView6.setTextColor(mboundView10AndroidTextColorMboundView10AndroidTextColorMboundView12AndroidTextColorMboundView2AndroidTextColorMboundView4AndroidTextColorMboundView6AndroidTextColorMboundView8AndroidTextColorMboundView10AndroidTextColorMboundView12AndroidTextColorMboundView2AndroidTextColorMboundView4AndroidTextColorMboundView6AndroidTextColorMboundView8);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView7Color));
            this.mboundView8.setTextColor(mboundView10AndroidTextColorMboundView10AndroidTextColorMboundView12AndroidTextColorMboundView2AndroidTextColorMboundView4AndroidTextColorMboundView6AndroidTextColorMboundView8AndroidTextColorMboundView10AndroidTextColorMboundView12AndroidTextColorMboundView2AndroidTextColorMboundView4AndroidTextColorMboundView6AndroidTextColorMboundView8);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView9Color));
        }
        // Click wiring runs on item changes and on full refreshes, after the theme writes.
        if ((dirtyFlags & 0x5L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): oddPos
        flag 2 (0x4L): null
        flags 3-14 (0x8L-0x4000L): ThemeMode.darkMode() ? ... : ...
    flag mapping end*/
}
