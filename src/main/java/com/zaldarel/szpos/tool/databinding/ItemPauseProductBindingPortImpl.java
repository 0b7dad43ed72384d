/*
 * Binds one cart line item view model to a row layout showing product name, quantity, sale price,
 * original price and fee, two status icons, and a click command on the row. Setters and
 * observable-field callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and recomputes just the groups whose bits are
 * set. Bit 0x8 marks a new item; 0x1, 0x2 and 0x4 mark changes to its isGive, entity and allRefed
 * observables. Bit 0x20 marks a full invalidation, which is the only case that also styles the
 * original-price view.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.viewmodel.cart.CartItemViewModel;
import com.zaldarel.szpos.vo.core.CartPluVO;

import java.math.BigDecimal;

public class ItemPauseProductBindingPortImpl extends ItemPauseProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the guideline is located by id; mapBindings places it at index 8, after the views
        // at indexes 0 to 7 that carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 8);
    }
    /**
     * Root row of the item; it receives the item's click command.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Icon made visible only when item.isGive holds true.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Icon made visible only when item.allRefed holds true.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;

    public ItemPauseProductBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once and gathers 9 views into an array whose indexes the casts
        // in the private constructor rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPauseProductBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching registration ids 0 to 2 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view has its tag set to null after being cast, so the markers used to locate
        // views during mapping do not stay on them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvFee.setTag(null);
        this.tvName.setTag(null);
        this.tvOriPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvQty.setTag(null);
        // Links the root view to this binding so the binding can be retrieved from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing earlier bits; because every group mask in
                // executeBindings includes 0x20, this single bit makes all groups recompute.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one view is out of date with its data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the item and oddPos ids, so the caller learns whether this layout
        // declares the variable; a value of the wrong type for either throws ClassCastException at
        // the cast.
        if (BR.item == variableId) {
            setItem((CartItemViewModel) variable);
        }
        else if (BR.oddPos == variableId) {
            setOddPos((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable CartItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 is in every group mask, so a new item recomputes all derived values and
            // re-registers all three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setOddPos(@Nullable Boolean OddPos) {
        this.mOddPos = OddPos;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is isGive, 1 is entity, 2 is
        // allRefed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsGive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.core.CartPluVO>) object, fieldId);
            case 2 :
                return onChangeItemAllRefed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemIsGive(androidx.databinding.ObservableBoolean ItemIsGive, int fieldId) {
        // Only a whole-object change (BR._all) marks the isGive group dirty; the return value
        // tells the caller whether a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.core.CartPluVO> ItemEntity, int fieldId) {
        // Same rule as isGive, setting the entity group's bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAllRefed(androidx.databinding.ObservableBoolean ItemAllRefed, int fieldId) {
        // Same rule again, setting the allRefed group's bit 0x4.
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
        // Copies and clears the flags under the same lock the setters use, so a change that
        // arrives during binding sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every group in this pass works from the same item even if
        // setItem runs meanwhile.
        CartItemViewModel item = mItem;
        int mboundView6Visibility = 0;
        int mboundView7Visibility = 0;
        int tvOriPriceVisibility = 0;
        boolean ItemEntityPluSkuVOPluNameIsNull = false;
        String ItemEntityPluSkuVOPluName = null;
        String CommonFormatterConfigFeeStringItemEntityActualFee = null;
        String CommonFormatterFormatFeeConfigItemEntitySalePrice = null;
        String CommonFormatterFormatFeeConfigItemEntityPrice = null;
        String tvQtyText = null;
        BindingCommand ItemItemOnClickCommand = null;

        // 0x2f is the OR of every bit the groups below test; when none is set, all computation is
        // skipped.
        if ((dirtyFlags & 0x2fL) != 0) {

            // Mask 0x29 means invalidation, a new item, or an isGive change.
            if ((dirtyFlags & 0x29L) != 0) {
                        ObservableBoolean itemIsGive = null;
                        boolean ItemIsGive = false;
                        if (item != null) {
                            // read Item.isGive
                            itemIsGive = item.isGive;
                        }
                        // When item is null, a null observable is registered in slot 0, so an
                        // earlier item's isGive stops marking this binding dirty.
                        updateRegistration(0, itemIsGive);
                        if (itemIsGive != null) {
                            ItemIsGive = itemIsGive.get();
                        }
                        dirtyFlags |= ItemIsGive ? 0x2000L : 0x1000L;
                    // read !Item.isGive ? View.GONE : View.VISIBLE
                    mboundView6Visibility = !ItemIsGive ? View.GONE : View.VISIBLE;
            }
            // Mask 0x2a means invalidation, a new item, or the entity field being replaced.
            if ((dirtyFlags & 0x2aL) != 0) {
                        ObservableField<CartPluVO> itemEntity = null;
                        CartPluVO itemEntityGet = null;
                        BigDecimal ItemEntityQty = null;
                        BigDecimal ItemEntityActualFee = null;
                        BigDecimal ItemEntitySalePrice = null;
                        PluSkuVO itemEntityPluSkuVO = null;
                        BigDecimal ItemEntityPrice = null;
                        Integer ItemEntityPluSkuVODotDecimal = null;
                        if (item != null) {
                            // read Item.entity
                            itemEntity = item.entity;
                        }
                        updateRegistration(1, itemEntity);
                        if (itemEntity != null) {
                            itemEntityGet = itemEntity.get();
                        }

                                // With no entity, every value stays null and is still passed to
                                // the formatters and the comparison below.
                                if (itemEntityGet != null) {
                                    // read Item.entity.qty
                                    ItemEntityQty = itemEntityGet.getQty();
                                    // read Item.entity.actualFee
                                    ItemEntityActualFee = itemEntityGet.getActualFee();
                                    // read Item.entity.salePrice
                                    ItemEntitySalePrice = itemEntityGet.getSalePrice();
                                    // read Item.entity.pluSkuVO
                                    itemEntityPluSkuVO = itemEntityGet.getPluSkuVO();
                                    // read Item.entity.price
                                    ItemEntityPrice = itemEntityGet.getPrice();
                                }
                            CommonFormatterConfigFeeStringItemEntityActualFee = Formatter.configFeeStr(ItemEntityActualFee);
                            CommonFormatterFormatFeeConfigItemEntitySalePrice = Formatter.formatFeeConfig(ItemEntitySalePrice);
                            // The equality chooses the original-price visibility: sale 8.00
                            // against price 10.00 gives false and shows it, while 10.00 against
                            // 10.00 hides it.
                            boolean CommonMathUtilEqItemEntitySalePriceItemEntityPrice = MathUtil.eq(ItemEntitySalePrice, ItemEntityPrice);
                            CommonFormatterFormatFeeConfigItemEntityPrice = Formatter.formatFeeConfig(ItemEntityPrice);
                        dirtyFlags |= CommonMathUtilEqItemEntitySalePriceItemEntityPrice ? 0x800L : 0x400L;

                        if (itemEntityPluSkuVO != null) {
                            // read Item.entity.pluSkuVO.dotDecimal
                            ItemEntityPluSkuVODotDecimal = itemEntityPluSkuVO.getDotDecimal();
                            // read Item.entity.pluSkuVO.pluName
                            ItemEntityPluSkuVOPluName = itemEntityPluSkuVO.getPluName();
                        }

                        // the original price is only shown when it differs from the sale price
                        tvOriPriceVisibility = (CommonMathUtilEqItemEntitySalePriceItemEntityPrice) ? View.GONE : View.VISIBLE;
                        // safeUnbox turns a missing SKU or dotDecimal into 0, so the quantity is
                        // then formatted with 0 passed as the decimal count.
                        int Decimal = ViewDataBinding.safeUnbox(ItemEntityPluSkuVODotDecimal);
                        // Only the null check happens here; the fallback name is read after the
                        // whole block.
                        ItemEntityPluSkuVOPluNameIsNull = ItemEntityPluSkuVOPluName == null;
                        dirtyFlags |= ItemEntityPluSkuVOPluNameIsNull ? 0x200L : 0x100L;

                        String CommonFormatterFormatQtyStrItemEntityQtyDecimal = Formatter.formatQtyStr(ItemEntityQty, Decimal);
                        // The quantity text is the R.string.x resource followed directly by the
                        // formatted quantity.
                        tvQtyText = tvQty.getResources().getString(R.string.x) + CommonFormatterFormatQtyStrItemEntityQtyDecimal;
            }
            // Mask 0x2c means invalidation, a new item, or an allRefed change; like the isGive
            // icon, this one is shown when the value is true.
            if ((dirtyFlags & 0x2cL) != 0) {
                        ObservableBoolean itemAllRefed = null;
                        boolean ItemAllRefed = false;
                        if (item != null) {
                            // read item.allRefed
                            itemAllRefed = item.allRefed;
                        }
                        // Slot 2 follows the same null registration rule as slot 0.
                        updateRegistration(2, itemAllRefed);
                        if (itemAllRefed != null) {
                            ItemAllRefed = itemAllRefed.get();
                        }
                        dirtyFlags |= ItemAllRefed ? 0x80L : 0x40L;
                    // read ItemAllRefed ? View.VISIBLE : View.GONE
                    mboundView7Visibility = ItemAllRefed ? View.VISIBLE
                                  : View.GONE;
            }
            // itemOnClickCommand is a plain field rather than an observable, so only a new item or
            // an invalidation rereads it.
            if ((dirtyFlags & 0x28L) != 0) {
                        if (item != null) {
                            // read item.itemOnClickCommand
                            ItemItemOnClickCommand = item.itemOnClickCommand;
                        }
            }
        }

        // Sits outside the 0x2f block but uses the entity mask, so the name fallback applies
        // whenever the entity group was recomputed.
        if ((dirtyFlags & 0x2aL) != 0) {
                    // a missing product name falls back to the default name
                    if (ItemEntityPluSkuVOPluNameIsNull) {
                        ItemEntityPluSkuVOPluName = tvName.getResources().getString(R.string.plu_name);
                    }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // When item is null, a null command is passed for the row.
            ViewAdapter.onClickCommand(this.mboundView0, ItemItemOnClickCommand, false);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Views are written only for groups whose bits were set, leaving the other views
            // untouched.
            this.mboundView6.setVisibility(mboundView6Visibility);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.mboundView7.setVisibility(mboundView7Visibility);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Fee, name, both prices and quantity all derive from the entity, so they are written
            // together under one mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFee, CommonFormatterConfigFeeStringItemEntityActualFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, ItemEntityPluSkuVOPluName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriPrice, CommonFormatterFormatFeeConfigItemEntityPrice);
            this.tvOriPrice.setVisibility(tvOriPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, CommonFormatterFormatFeeConfigItemEntitySalePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQty, tvQtyText);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on full invalidation; a new item alone (0x8) does not repeat this styling.
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.tvOriPrice, true, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
