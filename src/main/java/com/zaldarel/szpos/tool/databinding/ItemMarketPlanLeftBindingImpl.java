/*
 * Keeps one menu row of the set-meal dialog in step with its MarketPlanLeftItemViewModel. setItem,
 * or a change in item.selected, sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * then reads those bits once to decide which view properties to refresh. The row's TextView shows
 * item.menu's value, takes one of two backgrounds from item.selected and the dark-mode choice, and
 * sends clicks to item.itemOnClickCommand. Flags are read and cleared under the object's lock, so
 * a change that arrives while bindings run is kept for the next pass.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;

/**
 * Binds one menu of the set-meal dialog (item_market_plan_left): the menu name, the selected background
 * of item.selected and the item's click command.
 */
public class ItemMarketPlanLeftBindingImpl extends ItemMarketPlanLeftBinding  {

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
    private final android.widget.TextView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemMarketPlanLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one view, the root TextView at index 0. There are no included layouts or id-only
        // views, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemMarketPlanLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only item.selected is observed; executeBindings
        // registers it as field 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x4 is set, replacing the all-ones start value. Every
                // check in executeBindings masks with 0x6 or 0x7, so this one bit redraws the
                // text, the background and the click handler.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4 left by the constructor, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is known here; any other id returns false and leaves mItem
        // unchanged.
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanLeftItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanLeftItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks a new item, which forces the menu text, the background and the command
            // to be read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is item.selected, as registered in executeBindings; other ids
                // report no change.
                return onChangeItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSelected(androidx.databinding.ObservableBoolean ItemSelected, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1 and returns true. Any other field id is
        // ignored and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setItem or selection change made
            // during the pass sets fresh bits and starts another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.config.ActionName.marketplanMenu itemMenu = null;
        boolean itemSelectedGet = false;
        com.zaldarel.szpos.tool.command.BindingCommand itemItemOnClickCommand = null;
        com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanLeftItemViewModel item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {

            // The menu text and the click command depend only on the item (0x2) or a full refresh
            // (0x4). Example: toggling selected sets only 0x1, and 0x1 & 0x6 is 0, so these reads
            // and their setters are skipped.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // read item.menu
                        itemMenu = item.menu;
                    }
            }

            if ((dirtyFlags & 0x7L) != 0) {
                    androidx.databinding.ObservableBoolean itemSelected = null;
                    if (item != null) {
                        // read item.selected
                        itemSelected = item.selected;
                    }
                    // Registers local field 0 again on each pass, so the listener follows the
                    // current item's selected field. It is dropped when the item or that field is
                    // null.
                    updateRegistration(0, itemSelected);

                    // With no item or no selected field, the row is drawn as unselected, because
                    // itemSelectedGet stays false.
                    if (itemSelected != null) {
                        // read item.selected.get()
                        itemSelectedGet = itemSelected.get();
                    }
            }

            if ((dirtyFlags & 0x6L) != 0) {

                    if (item != null) {
                        // read item.itemOnClickCommand
                        itemItemOnClickCommand = item.itemOnClickCommand;
                    }
            }
        }
        // A null item or a null menu sets the text to null.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, (itemMenu == null) ? null : itemMenu.getValue());
        }
        // ThemeMode.darkMode() is read only when this block runs, so a dark-mode switch shows on
        // this row only after the next pass that touches selection or the item.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            // the selected menu takes the green background, as on the top tabs
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, itemSelectedGet
                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), com.zaldarel.szpos.tool.ThemeMode.darkMode() ? com.zaldarel.szpos.tool.R.drawable.bg_green_214_3 : com.zaldarel.szpos.tool.R.drawable.bg_green_cfe_3)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), com.zaldarel.szpos.tool.ThemeMode.darkMode() ? com.zaldarel.szpos.tool.R.drawable.bg_blue_213_3 : com.zaldarel.szpos.tool.R.drawable.bg_white_3));
        }
        // Clicks go to the current item's itemOnClickCommand; with a null item, null is passed.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemItemOnClickCommand, false);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemSelected
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
