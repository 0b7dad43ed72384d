/*
 * Binds a MarketPlanHistoryItemViewModel to a single MarqueeTextView that is also the layout root:
 * it shows the record's bill number, marks the row with a green background and a focus text color
 * while selected, and routes taps to the view model's click command. Changes are recorded as bits
 * in mDirtyFlags, 0x1 for item.item, 0x2 for item.selected, 0x4 for a new view model and 0x8 for a
 * full invalidation, and executeBindings consumes them, rebinding only the properties whose mask
 * matches. Bits 0x10 and 0x20 are set inside executeBindings to record which theme text color to
 * read.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;

public class ItemMarketPlanSerialNoBindingImpl extends ItemMarketPlanSerialNoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is kept only by id, since the one view is the bound root.
        sViewsWithIds = null;
    }

    public ItemMarketPlanSerialNoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the size of the bindings array; index 0 is the root MarqueeTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemMarketPlanSerialNoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, matching onFieldChange cases 0 and 1.
        super(bindingComponent, root, 2
            , (com.zaldarel.szpos.widget.MarqueeTextView) bindings[0]
            );
        // Clears the tag mapBindings used to find the view.
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every mask executeBindings tests, so the next pass sets text,
                // colors, background and click handler.
                mDirtyFlags = 0x8L;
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
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanHistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanHistoryItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 is part of masks 0xd, 0xc and 0xe, so a new view model refreshes the bill
            // number, click command and selection look.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; true asks the base class for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemItem((androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceConsumeRecordVO>) object, fieldId);
            case 1 :
                return onChangeItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemItem(androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceConsumeRecordVO> ItemItem, int fieldId) {
        // Only BR._all notifications mark the row dirty; a specific property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 reaches mask 0xd only, so a new record changes the bill number and
                    // nothing else.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelected(androidx.databinding.ObservableBoolean ItemSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 reaches mask 0xe only: background and text color.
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
            // Snapshot and reset under the lock so changes made during this pass trigger another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemSelectedViewTransparentViewGreen32d = 0;
        boolean itemSelected = false;
        androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceConsumeRecordVO> itemItem1 = null;
        java.lang.String itemItemBillNo = null;
        com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanHistoryItemViewModel itemItem = mItem;
        androidx.databinding.ObservableBoolean itemSelected1 = null;
        com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceConsumeRecordVO itemItemItem = null;
        com.zaldarel.szpos.tool.command.BindingCommand itemItemOnClickCommand = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Example: only item.item changed, so dirtyFlags is 0x1; 0x1 & 0xd is nonzero and 0x1
            // & 0xe is 0, so only the text is reset.
            if ((dirtyFlags & 0xdL) != 0) {
                        // read item.item
                        itemItem1 = (itemItem != null) ? itemItem.item : null;
                        // Points listener slot 0 at the current view model's item field, or at
                        // nothing without a view model.
                        updateRegistration(0, itemItem1);

                        // read item.item.get()
                        itemItemItem = (itemItem1 != null) ? itemItem1.get() : null;

                        // Without a record the bill number stays null.
                        if (itemItemItem != null) {
                            // read item.item.get().billNo
                            itemItemBillNo = itemItemItem.getBillNo();
                        }
                }
            // The command is not observed; it is re-read only for a new view model or a full
            // invalidation.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (itemItem != null) {
                        // read item.itemOnClickCommand
                        itemItemOnClickCommand = itemItem.itemOnClickCommand;
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read item.selected
                itemSelected1 = (itemItem != null) ? itemItem.selected : null;
                // Points listener slot 1 at the current selected field so toggling it arrives as
                // onFieldChange(1, ...).
                updateRegistration(1, itemSelected1);

                        if (itemSelected1 != null) {
                            // read item.selected.get()
                            itemSelected = itemSelected1.get();
                        }
                if((dirtyFlags & 0xeL) != 0) {
                    // A selected row sets 0x20 and an unselected one 0x10; these gate which theme
                    // color is read below.
                    if(itemSelected) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                        // read item.selected.get() ? @color/green_32d : @color/transparent
                        itemSelectedViewTransparentViewGreen32d = getColorFromResource(this.tvTitle, itemSelected ? com.zaldarel.szpos.tool.R.color.green_32d : com.zaldarel.szpos.tool.R.color.transparent);
            }
        }
        // Example: selected gives 0x20, so the focus color is read while the 0x10 read is skipped
        // and left at 0; the line below then picks the focus color.
        int viewModeTextColorKeypadOptFocusInt = (dirtyFlags & 0x20L) != 0 ? com.zaldarel.szpos.tool.ThemeMode.textColorKeypadOptFocus() : 0;
        int viewModeTextColorKeypadOptInt = (dirtyFlags & 0x10L) != 0 ? com.zaldarel.szpos.tool.ThemeMode.textColorKeypadOpt() : 0;
        int viewModeTextColorKeypadOptFocusViewModeTextColorKeypadOpt = 0;
        if ((dirtyFlags & 0xeL) != 0) {
                // read item.selected.get() ? textColorKeypadOptFocus() : textColorKeypadOpt()
                viewModeTextColorKeypadOptFocusViewModeTextColorKeypadOpt = itemSelected ? viewModeTextColorKeypadOptFocusInt : viewModeTextColorKeypadOptInt;
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // The resolved color is wrapped as a drawable and set as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvTitle, androidx.databinding.adapters.Converters.convertColorToDrawable(itemSelectedViewTransparentViewGreen32d));
            this.tvTitle.setTextColor(viewModeTextColorKeypadOptFocusViewModeTextColorKeypadOpt);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The text is the record's bill number, or null when there is no record.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemItemBillNo);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The tap handler is rebound to the current view model's command.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvTitle, itemItemOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
