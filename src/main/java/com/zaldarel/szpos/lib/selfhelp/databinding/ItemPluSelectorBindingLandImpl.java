/*
 * Fills the item_plu_selector views from a PluSelectorItemViewModel: name, price and image from
 * item.entity, quantity text and visibility from item.qty, the add icon from item.addEnable, and
 * three click commands from the item itself. The mDirtyFlags bitmask tracks what changed: setItem
 * and onFieldChange set bits and a rebind is requested. executeBindings then takes and clears the
 * mask under the lock and recomputes only the sections whose bits are set. Each pass re-registers
 * the three observables in slots 0 to 2, so their later changes come back through onFieldChange,
 * and bit 0x10 forces every section.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.image.ViewAdapter;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.selfhelp.viewmodel.PluSelectorItemViewModel;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.command.BindingCommand;

import java.math.BigDecimal;

public class ItemPluSelectorBindingLandImpl extends ItemPluSelectorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final ImageView mboundView5;
  @NonNull
  private final ImageView mboundView6;

  public ItemPluSelectorBindingLandImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemPluSelectorBindingLandImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local fields, matching observable slots 0 to 2 used by updateRegistration; the
    // argument order takes the price from slot 3 and the title from slot 2.
    super(bindingComponent, root, 3
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    this.image.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (ImageView) bindings[6];
    this.mboundView6.setTag(null);
    this.tvPrice.setTag(null);
    this.tvQty.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 is part of every mask tested in executeBindings (0x1f, 0x18, 0x19, 0x1a, 0x1c),
        // so a full invalidation recomputes every view.
        mDirtyFlags = 0x10L;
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
    // Only BR.item is recognised; any other id returns false, so the caller knows the variable was
    // not applied.
    if (BR.item == variableId) {
      setItem((PluSelectorItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(@Nullable PluSelectorItemViewModel Item) {
    this.mItem = Item;
    synchronized(this) {
        // Bit 0x8 falls inside 0x18, 0x19, 0x1a and 0x1c, so replacing the item refreshes the
        // commands, the icon, the entity views and the quantity together.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls in executeBindings: 0 addEnable, 1 entity, 2
    // qty; an unknown slot reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeItemAddEnable((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeItemEntity((ObservableField<PluSkuVO>) object, fieldId);
        case 2 :
            return onChangeItemQty((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemAddEnable(ObservableBoolean ItemAddEnable, int fieldId) {
    // Only a whole-value notification (BR._all) marks bit 0x1; returning true tells the base class
    // to request a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemEntity(ObservableField<PluSkuVO> ItemEntity, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemQty(ObservableInt ItemQty, int fieldId) {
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
    // The mask is copied and cleared under the lock, so a change that lands during this pass sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    PluSelectorItemViewModel item = mItem;
    BindingCommand itemQtySubOnClickCommand = null;
    BindingCommand itemQtyAddOnClickCommand = null;
    BindingCommand itemItemOnClickCommand = null;
    ObservableBoolean itemAddEnable = null;
    boolean itemAddEnableBoolean = false;
    Drawable itemAddEnableDrawable = null;
    ObservableField<PluSkuVO> itemEntity = null;
    PluSkuVO itemEntityValue = null;
    String itemEntityUnit = null;
    String itemEntityPluImg = null;
    BigDecimal itemEntitySalePrice = null;
    String itemEntityPluName = null;
    boolean itemEntityUnitEmpty = false;
    String itemEntitySalePriceText = null;
    String itemSlashUnit = null;
    String itemPriceText = null;
    ObservableInt itemQty = null;
    int itemQtyValue = 0;
    boolean itemQtyGtZero = false;
    String itemQtyText = null;
    int itemQtyVisibility = 0;

    if ((dirtyFlags & 0x1fL) != 0) {

        // Commands are read only when the item itself changes or on a full invalidation (0x8 or
        // 0x10); a null item leaves them null, and that null is what gets passed on below.
        if ((dirtyFlags & 0x18L) != 0 && item != null) {
            itemQtySubOnClickCommand = item.qtySubOnClickCommand;
            itemQtyAddOnClickCommand = item.qtyAddOnClickCommand;
            itemItemOnClickCommand = item.itemOnClickCommand;
        }
        if ((dirtyFlags & 0x19L) != 0) {

            if (item != null) {
                itemAddEnable = item.addEnable;
            }
            // Registers the listener on slot 0 for the current field; with a null item this passes
            // null, which removes any listener left from a previous item.
            updateRegistration(0, itemAddEnable);

            if (itemAddEnable != null) {
                itemAddEnableBoolean = itemAddEnable.get();
            }
            if (itemAddEnableBoolean) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
            // Example: addEnable true selects ico_self_add_enable, while false or a missing field
            // selects ico_self_add_disable.
            Context context = mboundView6.getContext();
            itemAddEnableDrawable = AppCompatResources.getDrawable(context,
                    itemAddEnableBoolean ? R.drawable.ico_self_add_enable : R.drawable.ico_self_add_disable);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            if (item != null) {
                itemEntity = item.entity;
            }
            updateRegistration(1, itemEntity);

            if (itemEntity != null) {
                itemEntityValue = itemEntity.get();
            }

            // With no entity, the unit, image, price and name stay null; TextUtils.isEmpty(null)
            // is true, so the unit then counts as empty.
            if (itemEntityValue != null) {
                itemEntityUnit = itemEntityValue.getUnit();
                itemEntityPluImg = itemEntityValue.getPluImg();
                itemEntitySalePrice = itemEntityValue.getSalePrice();
                itemEntityPluName = itemEntityValue.getPluName();
            }

            itemEntityUnitEmpty = TextUtils.isEmpty(itemEntityUnit);
            itemEntitySalePriceText = Formatter.formatFeeConfig(itemEntitySalePrice);
            if (itemEntityUnitEmpty) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            if (item != null) {
                itemQty = item.qty;
            }
            updateRegistration(2, itemQty);

            if (itemQty != null) {
                itemQtyValue = itemQty.get();
            }

            // Example: qty 3 gives the text "3" and VISIBLE; qty 0 or a negative value gives
            // INVISIBLE, which hides the view but keeps its space in the layout.
            itemQtyText = String.valueOf(itemQtyValue);
            itemQtyGtZero = itemQtyValue > 0;
            if (itemQtyGtZero) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
            itemQtyVisibility = itemQtyGtZero ? View.VISIBLE : View.INVISIBLE;
        }
    }
    if ((dirtyFlags & 0x80L) != 0) {
        // Reached only when bit 0x80 was set above, that is when the unit is non-empty; for
        // example, a unit of kg yields the slash string followed by kg.
        itemSlashUnit = tvPrice.getResources().getString(R.string.slash) + itemEntityUnit;
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // price followed by "/unit", or by the "none" text when the unit is empty
        String itemPriceValue = itemEntitySalePriceText + (itemEntityUnitEmpty ? tvPrice.getResources().getString(R.string.none) : itemSlashUnit);
        // The price-and-unit string is passed as the single format argument of tip_rmb.
        itemPriceText = tvPrice.getResources().getString(R.string.tip_rmb, itemPriceValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // Image, price and title share mask 0x1a with the two blocks above, so they change only
        // with the entity, the item or a full invalidation; the image adapter also receives a
        // placeholder drawable and the gray_ee color.
        ViewAdapter.setImageByteStr(this.image, itemEntityPluImg, null, com.zaldarel.szpos.tool.R.drawable.bg_holder_self_plu_none, 8, getColorFromResource(image, R.color.gray_ee));
        TextViewBindingAdapter.setText(this.tvPrice, itemPriceText);
        TextViewBindingAdapter.setText(this.tvTitle, itemEntityPluName);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // Click commands are rebound only when the item is replaced; the root takes the item
        // click, view 5 the subtract command and view 6 the add command.
        com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemItemOnClickCommand, ViewDataBinding.safeUnbox(Boolean.TRUE));
        com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, itemQtySubOnClickCommand, ViewDataBinding.safeUnbox(Boolean.TRUE));
        com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, itemQtyAddOnClickCommand, ViewDataBinding.safeUnbox(Boolean.TRUE));
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        // The subtract button and the quantity text share one visibility, so both disappear
        // together when the quantity drops to zero.
        this.mboundView5.setVisibility(itemQtyVisibility);
        TextViewBindingAdapter.setText(this.tvQty, itemQtyText);
        this.tvQty.setVisibility(itemQtyVisibility);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // Runs only for mask 0x19: an addEnable change, a new item or a full invalidation.
        ImageViewBindingAdapter.setImageDrawable(this.mboundView6, itemAddEnableDrawable);
    }
  }
  /**
   * Starts with all bits set; the constructor's invalidateAll replaces this with 0x10 before any
   * pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item.addEnable
      flag 1 (0x2L): item.entity
      flag 2 (0x4L): item.qty
      flag 3 (0x8L): item
      flag 4 (0x10L): null
      flag 5 (0x20L): item.addEnable is false
      flag 6 (0x40L): item.addEnable is true
      flag 7 (0x80L): item.entity unit is not empty
      flag 8 (0x100L): item.entity unit is empty
      flag 9 (0x200L): item.qty.get() <= 0
      flag 10 (0x400L): item.qty.get() > 0
    flag mapping end*/
}
