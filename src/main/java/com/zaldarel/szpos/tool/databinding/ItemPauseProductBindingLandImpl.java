/*
 * Renders a cart product row in the landscape variant: name, quantity, sale price, struck original
 * price, actual fee, struck total fee, gift and fully-refunded icons, and an alternating row
 * background. The item's isGive, entity and allRefed observables are registered in slots 0 to 2,
 * and a change in one sets bit 0x1, 0x2 or 0x4. setItem sets 0x8, setOddPos sets 0x10 and
 * invalidateAll sets 0x20. Each mask in executeBindings combines one source bit with 0x8 and 0x20,
 * so a new item or full invalidation refreshes everything while a single observable change
 * rewrites only its own views.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.viewmodel.cart.CartItemViewModel;
import com.zaldarel.szpos.vo.core.CartPluVO;

import java.math.BigDecimal;

public class ItemPauseProductBindingLandImpl extends ItemPauseProductBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;

    /**
     * mapBindings returns 9 slots, one per tagged view, which the private constructor casts into
     * the mboundView fields.
     */
    public ItemPauseProductBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPauseProductBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives the three observable slots. All six inherited view fields
        // are set to null, so this variant reaches its views only through its own mboundView
        // fields.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) null
            , (android.widget.TextView) null
            , (android.widget.TextView) null
            , (androidx.appcompat.widget.AppCompatTextView) null
            , (android.widget.TextView) null
            , (android.widget.TextView) null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x20 is in every mask except 0x20000. For example, with oddPos true, 0x20 & 0x30 is
     * non-zero, the odd branch sets 0x20000, and the colourful theme color is read.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
            setItem((com.zaldarel.szpos.viewmodel.cart.CartItemViewModel) variable);
        }
        else if (BR.oddPos == variableId) {
            setOddPos((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x8 appears in the 0x29, 0x2a, 0x2c and 0x28 masks, so a new item re-registers all three
     * observables and rebinds the click command.
     */
    @Override
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.cart.CartItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * 0x10 appears only in the 0x30 mask, so changing row parity repaints just the background.
     */
    @Override
    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        this.mOddPos = OddPos;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.oddPos);
        super.requestRebind();
    }

    /**
     * Slot numbers match the updateRegistration calls: 0 for isGive, 1 for entity, 2 for allRefed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only replacing the CartPluVO held in the field triggers this. Changes made inside a
     * CartPluVO are not observed by this binding.
     */
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.core.CartPluVO> ItemEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAllRefed(androidx.databinding.ObservableBoolean ItemAllRefed, int fieldId) {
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
        // Snapshot and clear under the lock, so updates made during binding are kept for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartItemViewModel Item = mItem;
        Boolean OddPos = mOddPos;
        int ItemIsGiveVisibility = 0;
        int ItemAllRefedVisibility = 0;
        int totalFeeVisibility = 0;
        int priceVisibility = 0;
        String ItemPluName = null;
        boolean ItemPluNameIsNull = false;
        String qtyText = null;
        String actualFeeText = null;
        String salePriceText = null;
        String priceText = null;
        String totalFeeText = null;
        BindingCommand ItemItemOnClickCommand = null;
        int textColor = 0;
        boolean OddPosUnboxed = false;
        int colourfulColor = 0;
        int mboundView0Color = 0;
        String pluNameText = null;

        // 0x2f covers every source bit except oddPos, so a parity-only change skips all item
        // reads.
        if ((dirtyFlags & 0x2fL) != 0) {

                // 0x29 combines the isGive change, item replacement and full invalidation.
                if ((dirtyFlags & 0x29L) != 0) {
                    // read Item.isGive
                    ObservableBoolean ItemIsGive = null;
                    // read Item.isGive.get()
                    boolean ItemIsGiveGet = false;

                    if (Item != null) {
                        ItemIsGive = Item.isGive;
                    }
                    // update Item.isGive dirty flag
                    updateRegistration(0, ItemIsGive);
                    if (ItemIsGive != null) {
                        ItemIsGiveGet = ItemIsGive.get();
                    }
                    if((dirtyFlags & 0x29L) != 0) {
                        // Branch bits stay in the local copy and never reach mDirtyFlags.
                        dirtyFlags |= ItemIsGiveGet ? 0x8000L : 0x4000L;
                    }
                    // GONE removes the gift icon's space from the row instead of leaving a gap.
                    ItemIsGiveVisibility = ItemIsGiveGet ? View.VISIBLE : View.GONE;
                }

                if ((dirtyFlags & 0x2aL) != 0) {
                    // read Item.entity
                    ObservableField<CartPluVO> ItemEntity = null;
                    // read Item.entity.get()
                    CartPluVO ItemEntityGet = null;
                    BigDecimal qty = null;
                    BigDecimal actualFee = null;
                    BigDecimal salePrice = null;
                    BigDecimal totalFee = null;
                    PluSkuVO pluSkuVO = null;
                    BigDecimal price = null;
                    Integer dotDecimal = null;

                    if (Item != null) {
                        ItemEntity = Item.entity;
                    }
                    // update Item.entity dirty flag
                    updateRegistration(1, ItemEntity);
                    if (ItemEntity != null) {
                        ItemEntityGet = ItemEntity.get();
                    }
                    // With no entity, every amount and the sku stay null and are handed to the
                    // formatters as null.
                    if (ItemEntityGet != null) {
                        qty = ItemEntityGet.getQty();
                        actualFee = ItemEntityGet.getActualFee();
                        salePrice = ItemEntityGet.getSalePrice();
                        totalFee = ItemEntityGet.getTotalFee();
                        pluSkuVO = ItemEntityGet.getPluSkuVO();
                        price = ItemEntityGet.getPrice();
                    }
                    actualFeeText = Formatter.configFeeStr(actualFee);
                    salePriceText = Formatter.formatFeeConfig(salePrice);
                    totalFeeText = Formatter.configFeeStr(totalFee);
                    // When MathUtil.eq finds the two amounts unequal, the struck total is shown.
                    // For example, an actual fee of 8 against a total of 10 makes mboundView8
                    // visible with the total's text.
                    boolean actualFeeEqTotalFee = MathUtil.eq(actualFee, totalFee);
                    boolean salePriceEqPrice = MathUtil.eq(salePrice, price);
                    priceText = Formatter.formatFeeConfig(price);
                    if((dirtyFlags & 0x2aL) != 0) {
                        dirtyFlags |= actualFeeEqTotalFee ? 0x800L : 0x400L;
                    }
                    if((dirtyFlags & 0x2aL) != 0) {
                        dirtyFlags |= salePriceEqPrice ? 0x200L : 0x100L;
                    }
                    if (pluSkuVO != null) {
                        dotDecimal = pluSkuVO.getDotDecimal();
                        ItemPluName = pluSkuVO.getPluName();
                    }
                    // the struck-through total and original price are hidden when nothing was discounted
                    totalFeeVisibility = actualFeeEqTotalFee ? View.GONE : View.VISIBLE;
                    priceVisibility = salePriceEqPrice ? View.GONE : View.VISIBLE;
                    // A null dotDecimal unboxes to 0, so the quantity is formatted with zero
                    // decimal places when there is no sku.
                    int dotDecimalUnboxed = ViewDataBinding.safeUnbox(dotDecimal);
                    // A null name later falls back to the R.string.plu_name label.
                    ItemPluNameIsNull = ItemPluName == null;
                    if((dirtyFlags & 0x2aL) != 0) {
                        dirtyFlags |= ItemPluNameIsNull ? 0x2000L : 0x1000L;
                    }
                    qtyText = Formatter.formatQtyStr(qty, dotDecimalUnboxed);
                }

                if ((dirtyFlags & 0x2cL) != 0) {
                    // read Item.allRefed
                    ObservableBoolean ItemAllRefed = null;
                    // read Item.allRefed.get()
                    boolean ItemAllRefedGet = false;

                    if (Item != null) {
                        ItemAllRefed = Item.allRefed;
                    }
                    // update Item.allRefed dirty flag
                    updateRegistration(2, ItemAllRefed);
                    if (ItemAllRefed != null) {
                        ItemAllRefedGet = ItemAllRefed.get();
                    }
                    if((dirtyFlags & 0x2cL) != 0) {
                        dirtyFlags |= ItemAllRefedGet ? 0x80L : 0x40L;
                    }
                    // The refunded icon is likewise removed from layout when allRefed is false or
                    // absent.
                    ItemAllRefedVisibility = ItemAllRefedGet ? View.VISIBLE : View.GONE;
                }

                // The click command is reread only on item replacement or full invalidation, since
                // it is not observable.
                if ((dirtyFlags & 0x28L) != 0 && Item != null) {
                    ItemItemOnClickCommand = Item.itemOnClickCommand;
                }
        }
        // Theme text color is read only on full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            textColor = ThemeMode.textColor();
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null oddPos unboxes to false, so such a row gets the transparent background.
            OddPosUnboxed = ViewDataBinding.safeUnbox(OddPos);
            if((dirtyFlags & 0x30L) != 0) {
                if(OddPosUnboxed) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // 0x20000 can only come from the odd branch just above in this same pass, so the theme
        // color is fetched only when it will be used.
        if ((dirtyFlags & 0x20000L) != 0) {
            colourfulColor = ThemeMode.pluItemColourful();
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            pluNameText = ItemPluNameIsNull ? mboundView1.getResources().getString(R.string.plu_name) : ItemPluName;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // odd rows get the colourful background, even rows stay transparent
            mboundView0Color = OddPosUnboxed ? colourfulColor : getColorFromResource(mboundView0, R.color.transparent);
        }

        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(mboundView0Color));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView0, ItemItemOnClickCommand, false);
        }
        // All entity-derived texts and both strike-through visibilities are written together, so
        // they always reflect the same CartPluVO.
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, pluNameText);
            TextViewBindingAdapter.setText(this.mboundView4, qtyText);
            TextViewBindingAdapter.setText(this.mboundView5, salePriceText);
            TextViewBindingAdapter.setText(this.mboundView6, priceText);
            this.mboundView6.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, actualFeeText);
            TextViewBindingAdapter.setText(this.mboundView8, totalFeeText);
            this.mboundView8.setVisibility(totalFeeVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setTextColor(textColor);
            this.mboundView4.setTextColor(textColor);
            this.mboundView5.setTextColor(textColor);
            // The two struck price views receive setRoundByteRes(true, null) instead of the theme
            // text color.
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.mboundView6, true, null);
            this.mboundView7.setTextColor(textColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.mboundView8, true, null);
        }
        // Only isGive, item or full invalidation touches the gift icon.
        if ((dirtyFlags & 0x29L) != 0) {
            this.mboundView2.setVisibility(ItemIsGiveVisibility);
        }
        // Only allRefed, item or full invalidation touches the refunded icon.
        if ((dirtyFlags & 0x2cL) != 0) {
            this.mboundView3.setVisibility(ItemAllRefedVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.isGive
        flag 1 (0x2L): item.entity
        flag 2 (0x4L): item.allRefed
        flag 3 (0x8L): item
        flag 4 (0x10L): oddPos
    flag mapping end*/
}
