/*
 * Binds a MarketPlanSubTabItemViewModel to a single TextView tab. Its text is the project name
 * from item.item, a click runs item.itemOnClickCommand, its background reflects item.selected and
 * the theme's dark mode, and its text colour comes from the theme. Changes are tracked as bits in
 * mDirtyFlags: 0x1 when item.item notifies, 0x2 when item.selected notifies, 0x4 when a new item
 * is set, and 0x8 for a full invalidation. Setters and change callbacks only set bits and request
 * a rebind. executeBindings later takes and clears the bits and updates only the view properties
 * whose masks they hit.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceProjectVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanSubTabItemViewModel;

public class ItemMarketPlanTopTabBindingImpl extends ItemMarketPlanTopTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings finds just the root
        // TextView, at index 0.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView0;

    public ItemMarketPlanTopTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 sizes the bindings array for the single bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemMarketPlanTopTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots this binding registers: slot 0 for item.item and
        // slot 1 for item.selected.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the theme text colour and every item-driven property are
        // applied at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here. 0x8 falls inside every mask
                // executeBindings tests (0xf, 0xd, 0xc, 0xe, 0x8), so every property is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, that is, until executeBindings has cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller that this layout does not
        // declare that variable.
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanSubTabItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanSubTabItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 re-reads everything taken from the item and re-registers its observables,
            // but leaves the theme text colour alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; an unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemItem((androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceProjectVO>) object, fieldId);
            case 1 :
                return onChangeItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemItem(androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceProjectVO> ItemItem, int fieldId) {
        // Only whole-value notifications (BR._all) count. Returning true tells the base class to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelected(androidx.databinding.ObservableBoolean ItemSelected, int fieldId) {
        // The same rule applies to item.selected. It marks bit 0x2, so only the background is
        // recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change arriving while the views are
            // being updated therefore sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemItemProjectName = null;
        boolean itemSelectedGet = false;
        int textViewAndroidTextColor = 0;
        MarketPlanSubTabItemViewModel item = mItem;
        ObservableField<VipServiceProjectVO> itemItem = null;
        VipServiceProjectVO itemItemGet = null;
        BindingCommand itemItemOnClickCommand = null;
        ObservableBoolean itemSelected = null;
        Drawable unselectedBackground = null;
        Drawable selectedBackground = null;
        Drawable mboundView0Background = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers item.item changes, a new item and full invalidation. For example, flags
            // of 0x2 (only selected toggled) skip this block, so the text is not touched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.item
                        itemItem = item.item;
                    }
                    // Registering slot 0 with the current field replaces the previous
                    // registration, so an old item's field stops triggering rebinds. A null field
                    // leaves nothing registered in that slot.
                    updateRegistration(0, itemItem);


                    if (itemItem != null) {
                        // read item.item.get()
                        itemItemGet = itemItem.get();
                    }


                    if (itemItemGet != null) {
                        // read item.item.get().getProjectName()
                        itemItemProjectName = itemItemGet.getProjectName();
                    }
            }
            // The click command is re-read only when the item itself is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (item != null) {
                        // read item.itemOnClickCommand
                        itemItemOnClickCommand = item.itemOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {



                    if (item != null) {
                        // read item.selected
                        itemSelected = item.selected;
                    }
                    // Watching item.selected in slot 1 makes later toggles arrive through
                    // onChangeItemSelected.
                    updateRegistration(1, itemSelected);


                    if (itemSelected != null) {
                        // read item.selected.get()
                        itemSelectedGet = itemSelected.get();
                    }
                // These are local bits: 0x200 means the selected drawable is needed, 0x100 the
                // unselected one. A null item or selected field gives false, and so 0x100.
                if((dirtyFlags & 0xeL) != 0) {
                    if(itemSelectedGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
                // Read only on full invalidation, so a theme switch does not change the text
                // colour until invalidateAll runs again.
                textViewAndroidTextColor = ThemeMode.textColor();
        }

        // background drawables depend on the theme: 0x100L unselected, 0x200L selected
        if ((dirtyFlags & 0x300L) != 0) {
            // Dark mode is read on every background rebind, so a theme change shows in the
            // background the next time the item or selected state changes.
            boolean themeModeDarkMode = ThemeMode.darkMode();
            if ((dirtyFlags & 0x100L) != 0) {
                if (themeModeDarkMode) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x200L) != 0) {
                if (themeModeDarkMode) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                // Only the drawable for the current state is loaded. For example, selected=false
                // in dark mode loads bg_blue_213_3 and leaves selectedBackground null, which that
                // case never uses.
                unselectedBackground = themeModeDarkMode
                        ? AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_blue_213_3)
                        : AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_white_3);
            }
            if ((dirtyFlags & 0x200L) != 0) {
                selectedBackground = AppCompatResources.getDrawable(mboundView0.getContext(),
                        themeModeDarkMode ? R.drawable.bg_green_214_3 : R.drawable.bg_green_cfe_3);
            }
        }
        // The choice uses the same boolean that decided which drawable to load, so the null
        // drawable is never applied.
        if ((dirtyFlags & 0xeL) != 0) {
                mboundView0Background = itemSelectedGet ? selectedBackground : unselectedBackground;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdapter.onClickCommand(this.mboundView0, itemItemOnClickCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no item, no item.item value or no entity, null is passed as the text.
            TextViewBindingAdapter.setText(this.mboundView0, itemItemProjectName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setTextColor(textViewAndroidTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
