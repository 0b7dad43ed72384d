/*
 * Binds one product row of a trade record list: a TradeProductRecordItemViewModel and an
 * odd-position flag are pushed into eight mapped views. The item's name, quantity, prices and fees
 * are shown as formatted text. Two price views are shown only when their values differ, an image
 * is shown while item.isGive is true, and odd rows get a tinted background. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and recomputes only the views whose bits are set: 0x1 is
 * isGive, 0x2 is entity, 0x4 is the item, 0x8 is oddPos and 0x10 is a full refresh that also
 * applies theme colours.
 */
package com.zaldarel.szpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;

public class ItemTradeProductVasBindingImpl extends ItemTradeProductVasBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views, so
     * mapBindings locates every view from its binding tag alone.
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows the formatted price; executeBindings hides it whenever MathUtil.eq(price, salePrice)
     * is true.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Index 7 of the mapped views; index 6 is tvTotal, which the parent class holds.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and returns an array of 8 views indexed by their binding tags,
     * which the private constructor unpacks.
     */
    public ItemTradeProductVasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observable slots, matching updateRegistration(0,
     * isGive) and updateRegistration(1, entity) in executeBindings.
     */
    private ItemTradeProductVasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view; the same is done for
        // every mapped view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvTotal.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can return it.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x10 and schedules the first
        // full bind.
        invalidateAll();
    }

    /**
     * Overwrites instead of OR-ing: 0x10 alone is enough because every mask tested in
     * executeBindings (0x10, 0x15, 0x16, 0x17, 0x18) contains it, so every view is recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Stays true from any setter or observable change until executeBindings takes the flags and
     * resets them to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 26 routes to setItem and id 30 to setOddPos. Any other id returns false and changes
     * nothing. A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setItem((com.zaldarel.szpos.activity.more.ordersearch.TradeProductRecordItemViewModel) variable);
        }
        else if (30 == variableId) {
            setOddPos((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 falls under both the 0x15 and 0x16 masks, so the isGive and entity observables are
     * re-read and re-registered from the new item; the background is left alone.
     */
    @Override
    public void setItem(@Nullable com.zaldarel.szpos.activity.more.ordersearch.TradeProductRecordItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls only under the 0x18 mask, so a new oddPos recomputes just the row background.
     */
    @Override
    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        this.mOddPos = OddPos;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is item.isGive and 1 is item.entity.
     * Returning true asks the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsGive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.OrderPluSkuVO>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 reruns only the 0x15 block, which means just the image visibility.
     */
    private boolean onChangeItemIsGive(androidx.databinding.ObservableBoolean ItemIsGive, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the 0x16 block: every text view plus the price and total visibilities.
     */
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.OrderPluSkuVO> ItemEntity, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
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
        // Snapshots and clears the flags in one locked step. A change made by another thread
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.activity.more.ordersearch.TradeProductRecordItemViewModel item = mItem;
        java.lang.Boolean oddPos = mOddPos;
        int itemIsGiveViewVISIBLEViewGONE = 0;
        boolean itemIsGiveGet = false;
        androidx.databinding.ObservableBoolean itemIsGive = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.OrderPluSkuVO> itemEntity = null;
        com.zaldarel.szpos.data.vo.OrderPluSkuVO itemEntityGet = null;
        java.lang.String itemEntityPluName = null;
        java.math.BigDecimal itemEntityGetActualFee = null;
        java.math.BigDecimal itemEntityGetSalePrice = null;
        java.math.BigDecimal itemEntityGetTotalFee = null;
        java.lang.Integer itemEntityGetDotDecimal = null;
        java.math.BigDecimal itemEntityGetPrice = null;
        java.math.BigDecimal itemEntityGetPluCnt = null;
        boolean itemEntityPluNameIsNull = false;
        java.lang.CharSequence formatterConfigFeeStrItemEntityGetActualFee = null;
        java.lang.CharSequence formatterFormatFeeConfigItemEntityGetSalePrice = null;
        java.lang.CharSequence formatterConfigFeeStrItemEntityGetTotalFee = null;
        java.lang.CharSequence formatterFormatFeeConfigItemEntityGetPrice = null;
        java.lang.CharSequence formatterFormatQtyStr = null;
        boolean totalFeeEqActualFee = false;
        boolean priceEqSalePrice = false;
        int safeUnboxItemEntityGetDotDecimal = 0;
        boolean totalFeeNotEqActualFee = false;
        boolean priceNotEqSalePrice = false;
        int totalFeeNotEqActualFeeViewVISIBLEViewGONE = 0;
        int priceNotEqSalePriceViewVISIBLEViewGONE = 0;
        int textColor = 0;
        boolean safeUnboxOddPos = false;
        int pluItemColourful = 0;
        java.lang.CharSequence itemEntityPluNameOrDefault = null;
        int oddPosPluItemColourfulTransparent = 0;

        // 0x17 covers both observables, the item and a full refresh; oddPos-only changes skip this
        // whole block.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                    if (item != null) {
                        // read item.isGive
                        itemIsGive = item.isGive;
                    }
                    // Moves listener slot 0 to the current observable and drops the one from any
                    // previous item; when item is null, null is passed and the slot is simply
                    // cleared.
                    updateRegistration(0, itemIsGive);


                    if (itemIsGive != null) {
                        // read item.isGive.get()
                        itemIsGiveGet = itemIsGive.get();
                    }
                // Bits 0x400 and 0x200 live only in the local copy and record which branch of
                // isGive was taken.
                if((dirtyFlags & 0x15L) != 0) {
                    if(itemIsGiveGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read item.isGive.get() ? View.VISIBLE : View.GONE
                    itemIsGiveViewVISIBLEViewGONE = (itemIsGiveGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // If item, item.entity or entity.get() is null, every fee, price and name stays null,
            // and those nulls are what reach Formatter and MathUtil below.
            if ((dirtyFlags & 0x16L) != 0) {


                    if (item != null) {
                        // read item.entity
                        itemEntity = item.entity;
                    }
                    updateRegistration(1, itemEntity);


                    if (itemEntity != null) {
                        // read item.entity.get()
                        itemEntityGet = itemEntity.get();
                    }


                    // A null getDotDecimal() later unboxes to 0 through safeUnbox before being
                    // passed to formatQtyStr.
                    if (itemEntityGet != null) {
                        // read item.entity.get().getActualFee()
                        itemEntityGetActualFee = itemEntityGet.getActualFee();
                        // read item.entity.get().getSalePrice()
                        itemEntityGetSalePrice = itemEntityGet.getSalePrice();
                        // read item.entity.get().getPluName()
                        itemEntityPluName = itemEntityGet.getPluName();
                        // read item.entity.get().getPluCnt()
                        itemEntityGetPluCnt = itemEntityGet.getPluCnt();
                        // read item.entity.get().getTotalFee()
                        itemEntityGetTotalFee = itemEntityGet.getTotalFee();
                        // read item.entity.get().getDotDecimal()
                        itemEntityGetDotDecimal = itemEntityGet.getDotDecimal();
                        // read item.entity.get().getPrice()
                        itemEntityGetPrice = itemEntityGet.getPrice();
                    }


                    // read Formatter.configFeeStr(item.entity.get().getActualFee())
                    formatterConfigFeeStrItemEntityGetActualFee = com.zaldarel.szpos.tool.Formatter.configFeeStr(itemEntityGetActualFee);
                    // read Formatter.formatFeeConfig(item.entity.get().getSalePrice())
                    formatterFormatFeeConfigItemEntityGetSalePrice = com.zaldarel.szpos.tool.Formatter.formatFeeConfig(itemEntityGetSalePrice);
                    // read item.entity.get().getPluName() == null
                    itemEntityPluNameIsNull = (itemEntityPluName) == (null);
                    // read Formatter.configFeeStr(item.entity.get().getTotalFee())
                    formatterConfigFeeStrItemEntityGetTotalFee = com.zaldarel.szpos.tool.Formatter.configFeeStr(itemEntityGetTotalFee);
                    // read MathUtil.eq(item.entity.get().getTotalFee(), item.entity.get().getActualFee())
                    totalFeeEqActualFee = com.zaldarel.szpos.utils.MathUtil.eq(itemEntityGetTotalFee, itemEntityGetActualFee);
                    // read ViewDataBinding.safeUnbox(item.entity.get().getDotDecimal())
                    safeUnboxItemEntityGetDotDecimal = androidx.databinding.ViewDataBinding.safeUnbox(itemEntityGetDotDecimal);
                    // read Formatter.formatFeeConfig(item.entity.get().getPrice())
                    formatterFormatFeeConfigItemEntityGetPrice = com.zaldarel.szpos.tool.Formatter.formatFeeConfig(itemEntityGetPrice);
                    // read MathUtil.eq(item.entity.get().getPrice(), item.entity.get().getSalePrice())
                    priceEqSalePrice = com.zaldarel.szpos.utils.MathUtil.eq(itemEntityGetPrice, itemEntityGetSalePrice);
                // 0x4000 marks a null plu name and 0x2000 a present one; the fallback text itself
                // is chosen after the theme reads.
                if((dirtyFlags & 0x16L) != 0) {
                    if(itemEntityPluNameIsNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read !MathUtil.eq(item.entity.get().getTotalFee(), item.entity.get().getActualFee())
                    totalFeeNotEqActualFee = !totalFeeEqActualFee;
                    // read Formatter.formatQtyStr(item.entity.get().getPluCnt(), item.entity.get().getDotDecimal())
                    formatterFormatQtyStr = com.zaldarel.szpos.tool.Formatter.formatQtyStr(itemEntityGetPluCnt, safeUnboxItemEntityGetDotDecimal);
                    // read !MathUtil.eq(item.entity.get().getPrice(), item.entity.get().getSalePrice())
                    priceNotEqSalePrice = !priceEqSalePrice;
                // 0x100 marks totalFee differing from actualFee (tvTotal visible) and 0x80 marks
                // them equal.
                if((dirtyFlags & 0x16L) != 0) {
                    if(totalFeeNotEqActualFee) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // 0x40 marks price differing from salePrice (mboundView4 visible) and 0x20 marks
                // them equal.
                if((dirtyFlags & 0x16L) != 0) {
                    if(priceNotEqSalePrice) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read !MathUtil.eq(totalFee, actualFee) ? View.VISIBLE : View.GONE
                    totalFeeNotEqActualFeeViewVISIBLEViewGONE = (totalFeeNotEqActualFee) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read !MathUtil.eq(price, salePrice) ? View.VISIBLE : View.GONE
                    priceNotEqSalePriceViewVISIBLEViewGONE = (priceNotEqSalePrice) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // textColor is read only on a full refresh, so a theme change reaches these views only
        // after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

                // read ThemeMode.textColor()
                textColor = com.zaldarel.szpos.tool.ThemeMode.textColor();
        }

        // safeUnbox turns a null oddPos into false, so an unset flag gives the transparent
        // background.
        if ((dirtyFlags & 0x18L) != 0) {

                // read ViewDataBinding.safeUnbox(oddPos)
                safeUnboxOddPos = androidx.databinding.ViewDataBinding.safeUnbox(oddPos);
            // 0x1000 (true) gates the pluItemColourful read below; 0x800 marks false.
            if((dirtyFlags & 0x18L) != 0) {
                if(safeUnboxOddPos) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        // Example: setOddPos(true) sets 0x8, which leads to 0x1000 here and the theme colour is
        // fetched. With false, pluItemColourful stays 0 but is not used, because the background
        // takes R.color.transparent.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read ThemeMode.pluItemColourful()
                pluItemColourful = com.zaldarel.szpos.tool.ThemeMode.pluItemColourful();
        }

        // Only a null name falls back to R.string.plu_name from mboundView1's resources; an empty
        // name is not null and is shown as it is.
        if ((dirtyFlags & 0x16L) != 0) {

                // read item.entity.get().getPluName() == null ? getString(R.string.plu_name) : item.entity.get().getPluName()
                itemEntityPluNameOrDefault = (itemEntityPluNameIsNull) ? mboundView1.getResources().getString(R.string.plu_name) : itemEntityPluName;
        }

        if ((dirtyFlags & 0x18L) != 0) {

                // read oddPos ? ThemeMode.pluItemColourful() : getColorFromResource(R.color.transparent)
                oddPosPluItemColourfulTransparent = (safeUnboxOddPos) ? pluItemColourful : getColorFromResource(mboundView0, R.color.transparent);
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // The chosen colour int is wrapped as a drawable and set as the root LinearLayout's
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(oddPosPluItemColourfulTransparent));
        }
        // All six texts and both visibilities are written together whenever the item, its entity
        // or a full refresh is pending, even if only one value changed.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemEntityPluNameOrDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, formatterFormatQtyStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, formatterFormatFeeConfigItemEntityGetSalePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, formatterFormatFeeConfigItemEntityGetPrice);
            this.mboundView4.setVisibility(priceNotEqSalePriceViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, formatterConfigFeeStrItemEntityGetActualFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, formatterConfigFeeStrItemEntityGetTotalFee);
            this.tvTotal.setVisibility(totalFeeNotEqActualFeeViewVISIBLEViewGONE);
        }
        // On a full refresh the theme text colour goes to views 1, 2, 3 and 5, while mboundView4
        // and tvTotal instead go through setRoundByteRes with true and null.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setTextColor(textColor);
            this.mboundView2.setTextColor(textColor);
            this.mboundView3.setTextColor(textColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.mboundView4, true, null);
            this.mboundView5.setTextColor(textColor);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.tvTotal, true, null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Uses the VISIBLE or GONE value computed from item.isGive.get(); a null item or
            // isGive leaves it false, which gives GONE.
            this.mboundView7.setVisibility(itemIsGiveViewVISIBLEViewGONE);
        }
    }
}
