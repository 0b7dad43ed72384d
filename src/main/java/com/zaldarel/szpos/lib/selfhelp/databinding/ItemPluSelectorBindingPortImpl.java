/*
 * Binds a PluSelectorItemViewModel to one product row: a picture, a title, a price line, a
 * quantity, the row itself, and two image buttons that run qtySubOnClickCommand and
 * qtyAddOnClickCommand. Setters and observable callbacks only set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits under the lock, then pushes only the
 * affected values into the views. The item's addEnable, entity and qty observables are registered
 * again on each pass that reads them, so a replaced observable is followed and a null item drops
 * the watch.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.selfhelp.viewmodel.PluSelectorItemViewModel;

public class ItemPluSelectorBindingPortImpl extends ItemPluSelectorBinding  {

    /**
     * Both statics are null because the layout pulls in no included layouts and names no extra
     * id-only views, so mapBindings fills the binding array only with the seven views the
     * constructor casts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Image button bound to item.qtySubOnClickCommand; it takes the same visibility value as
     * tvQty, so it is INVISIBLE while qty is 0 or less.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Image button bound to item.qtyAddOnClickCommand; its drawable switches between
     * ico_self_add_enable and ico_self_add_disable following item.addEnable.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    // local field ids
    private static final int sLocalFieldId_addEnable = 0;
    /**
     * Slot numbers for the observables watched through updateRegistration. They index the three
     * registrations declared to the parent constructor and pick the branch in onFieldChange, so a
     * new watched observable needs a new id, a higher count and a new case.
     */
    private static final int sLocalFieldId_entity = 1;
    private static final int sLocalFieldId_qty = 2;
    // runtime flags
    private long mDirtyFlags = -1L;

    public ItemPluSelectorBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of view slots, bindings[0] through bindings[6], that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPluSelectorBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares three observable slots, matching the three sLocalFieldId constants; the parent
        // receives image, tvPrice, tvQty and tvTitle from binding slots 1, 3, 4 and 2 in that
        // order.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The tag of each captured view is cleared, and setRootTag then attaches this binding to
        // the root view.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvPrice.setTag(null);
        this.tvQty.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1L, but this call overwrites it with 0x10, so the first
        // executeBindings fills every view from whatever item is set by then, or from defaults if
        // none is.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: 0x10 lies inside every group mask used in executeBindings
                // (0x1f, 0x18, 0x19, 0x1a, 0x1c), so this one bit recomputes the whole row.
                mDirtyFlags = 0x10L;
        }
        // Only schedules executeBindings; the views change on that later pass, not inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any input bit waits; the branch bits 0x20 to 0x400 are only ever added to
            // the local copy inside executeBindings, never to this field after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is accepted; any other id returns false and changes nothing, while a value
        // of the wrong type under BR.item fails at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((PluSelectorItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PluSelectorItemViewModel Item) {
        // A null item is allowed. The next pass then clears the three commands, shows the disabled
        // add drawable, sets the quantity text to 0 and hides tvQty and mboundView5.
        this.mItem = Item;
        synchronized(this) {
            // 0x8 is part of every group mask, so a new item refreshes the texts, image, quantity,
            // add drawable and click commands alike.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its item property changed, before the views
        // themselves are rebound.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id says which registered observable fired; an id not listed returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case sLocalFieldId_addEnable :
                return onChangeItemAddEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case sLocalFieldId_entity :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuVO>) object, fieldId);
            case sLocalFieldId_qty :
                return onChangeItemQty((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemAddEnable(androidx.databinding.ObservableBoolean ItemAddEnable, int fieldId) {
        // Only a whole-value notification (BR._all) marks the addEnable group dirty; the true
        // result makes the caller request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuVO> ItemEntity, int fieldId) {
        // Same rule for entity: a BR._all change on the ObservableField sets 0x2, which reloads
        // the title, the price text and the image.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemQty(androidx.databinding.ObservableInt ItemQty, int fieldId) {
        // Same rule for qty: 0x4 drives the quantity text and the visibility of tvQty and
        // mboundView5.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change that arrives while the views are being
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once, so every group in this pass uses the same item even if setItem runs
        // meanwhile.
        com.zaldarel.szpos.selfhelp.viewmodel.PluSelectorItemViewModel item = mItem;
        com.zaldarel.szpos.tool.command.BindingCommand itemQtySubOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand itemQtyAddOnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand itemItemOnClickCommand = null;
        android.graphics.drawable.Drawable itemAddEnableDrawable = null;
        java.lang.String itemEntityPluName = null;
        java.lang.String itemEntityUnit = null;
        java.lang.String itemEntityPluImg = null;
        java.lang.String itemEntitySalePriceText = null;
        boolean itemEntityUnitEmpty = false;
        java.lang.String itemQtyText = null;
        int itemQtyVisibility = 0;
        java.lang.String tvPriceText = null;

        // 0x1f covers the five input bits; the branch bits are only added further down, so they
        // cannot be set yet at this point.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The three commands are plain fields with no registration, so they are read again
            // only when the item is replaced or everything is invalidated; a null item leaves them
            // null.
            if ((dirtyFlags & 0x18L) != 0 && item != null) {
                // read item.qtySubOnClickCommand, item.qtyAddOnClickCommand, item.itemOnClickCommand
                itemQtySubOnClickCommand = item.qtySubOnClickCommand;
                itemQtyAddOnClickCommand = item.qtyAddOnClickCommand;
                itemItemOnClickCommand = item.itemOnClickCommand;
            }

            if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.ObservableBoolean itemAddEnable = null;
                if (item != null) {
                    // read item.addEnable
                    itemAddEnable = item.addEnable;
                }
                // Watches the current addEnable observable in slot 0 and replaces any earlier one;
                // with a null item the watch is dropped.
                updateRegistration(sLocalFieldId_addEnable, itemAddEnable);

                boolean itemAddEnableGet = false;
                if (itemAddEnable != null) {
                    // read item.addEnable.get()
                    itemAddEnableGet = itemAddEnable.get();
                }
                // These branch bits are recorded but nothing later in this method reads them; only
                // the chosen drawable matters. A missing addEnable counts as false and gives the
                // disabled icon.
                if (itemAddEnableGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                itemAddEnableDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), itemAddEnableGet ? R.drawable.ico_self_add_enable : R.drawable.ico_self_add_disable);
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuVO> itemEntity = null;
                if (item != null) {
                    // read item.entity
                    itemEntity = item.entity;
                }
                updateRegistration(sLocalFieldId_entity, itemEntity);

                com.zaldarel.szpos.data.vo.PluSkuVO itemEntityGet = null;
                if (itemEntity != null) {
                    // read item.entity.get()
                    itemEntityGet = itemEntity.get();
                }

                java.math.BigDecimal itemEntitySalePrice = null;
                // Without an entity value, the unit, image string, price and name all stay null,
                // so the title and image get null and the unit counts as empty.
                if (itemEntityGet != null) {
                    // read item.entity.get().unit
                    itemEntityUnit = itemEntityGet.getUnit();
                    // read item.entity.get().pluImg
                    itemEntityPluImg = itemEntityGet.getPluImg();
                    // read item.entity.get().salePrice
                    itemEntitySalePrice = itemEntityGet.getSalePrice();
                    // read item.entity.get().pluName
                    itemEntityPluName = itemEntityGet.getPluName();
                }

                // TextUtils.isEmpty treats null and "" alike, so a missing unit also takes the
                // R.string.none path below.
                itemEntityUnitEmpty = android.text.TextUtils.isEmpty(itemEntityUnit);
                // read com.zaldarel.szpos.tool.Formatter.formatFeeConfig(item.entity.get().salePrice)
                itemEntitySalePriceText = com.zaldarel.szpos.tool.Formatter.formatFeeConfig(itemEntitySalePrice);
                // 0x80 gates the unitSuffix lookup after this block; 0x100 is set for the empty
                // case, but nothing reads it.
                if (itemEntityUnitEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.databinding.ObservableInt itemQty = null;
                if (item != null) {
                    // read item.qty
                    itemQty = item.qty;
                }
                updateRegistration(sLocalFieldId_qty, itemQty);

                int itemQtyGet = 0;
                if (itemQty != null) {
                    // read item.qty.get()
                    itemQtyGet = itemQty.get();
                }
                itemQtyText = java.lang.String.valueOf(itemQtyGet);
                // Example: qty 3 gives the text "3" and VISIBLE; qty 0 gives "0" and INVISIBLE,
                // which keeps the views' space in the layout.
                boolean itemQtyPositive = itemQtyGet > 0;
                if (itemQtyPositive) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // the minus button and the quantity are only shown once something was added
                itemQtyVisibility = itemQtyPositive ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
        }

        // The placeholder id is needed only when the image is rebound, which happens under the
        // same 0x1a mask; otherwise it stays 0 and goes unused.
        int drawableHolderSelfPluNone = (dirtyFlags & 0x1aL) != 0 ? com.zaldarel.szpos.tool.R.drawable.bg_holder_self_plu_none : 0;
        java.lang.String unitSuffix = null;
        // Built only when the unit is non-empty, so an absent unit is never joined into the text
        // as "null".
        if ((dirtyFlags & 0x80L) != 0) {
                // read tvPrice.getResources().getString(R.string.slash) + item.entity.get().unit
                unitSuffix = tvPrice.getResources().getString(R.string.slash) + itemEntityUnit;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // Example: if formatFeeConfig yields "12.50" and the unit is "kg", the result is
                // "12.50", then the slash string, then "kg". An empty unit appends the none string
                // instead. That text then fills the tip_rmb format.
                java.lang.String priceWithUnit = itemEntitySalePriceText + (itemEntityUnitEmpty ? tvPrice.getResources().getString(R.string.none) : unitSuffix);
                tvPriceText = tvPrice.getResources().getString(R.string.tip_rmb, priceWithUnit);
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // Loads the picture from the pluImg string, with bg_holder_self_plu_none as
            // placeholder and the gray_ee color. This runs in the same step as the title and price
            // texts.
            com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter.setImageByteStr(this.image, itemEntityPluImg, null, drawableHolderSelfPluNone, 8, getColorFromResource(this.image, R.color.gray_ee));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tvPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemEntityPluName);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The whole row runs itemOnClickCommand, mboundView5 runs qtySubOnClickCommand and
            // mboundView6 runs qtyAddOnClickCommand. They are rebound only under 0x18, so an
            // entity or qty change leaves the listeners as they were.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemItemOnClickCommand, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.TRUE));
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, itemQtySubOnClickCommand, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.TRUE));
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, itemQtyAddOnClickCommand, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.TRUE));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // mboundView5 and tvQty share one visibility value, so they always appear and
            // disappear together.
            this.mboundView5.setVisibility(itemQtyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQty, itemQtyText);
            this.tvQty.setVisibility(itemQtyVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Applied only under 0x19, so the add icon changes when addEnable changes, a new item
            // is set or everything is invalidated.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, itemAddEnableDrawable);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.addEnable
        flag 1 (0x2L): item.entity
        flag 2 (0x4L): item.qty
        flag 3 (0x8L): item
        flag 4 (0x10L): null
        flag 5 (0x20L): item.addEnable.get() is false
        flag 6 (0x40L): item.addEnable.get() is true
        flag 7 (0x80L): item.entity.get().unit is not empty
        flag 8 (0x100L): item.entity.get().unit is empty
        flag 9 (0x200L): item.qty.get() <= 0
        flag 10 (0x400L): item.qty.get() > 0
    flag mapping end*/
}
