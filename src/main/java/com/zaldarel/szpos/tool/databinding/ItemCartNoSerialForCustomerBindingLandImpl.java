/*
 * Binds one cart row in the landscape layout, without a serial number, to a CartItemViewModel and
 * an oddPos Boolean. setItem, setOddPos and the five observable callbacks each set a bit in
 * mDirtyFlags under the object lock and ask for a rebind. executeBindings then takes a copy of
 * those bits and clears them. It reads only the inputs whose bits are set and re-registers
 * listeners on the item's observables in slots 0–4, which onFieldChange dispatches on. It then
 * computes texts, visibilities, colours and drawables and writes them to views 0–8. The
 * constructor ends with invalidateAll, so the first pass writes every view.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.cart.CartItemViewModel;

/**
 * Extends the abstract ItemCartNoSerialForCustomerBinding, which holds mItem, mOddPos and the
 * title LinearLayout field passed in from bindings[9].
 */
public class ItemCartNoSerialForCustomerBindingLandImpl extends ItemCartNoSerialForCustomerBinding  {

    /**
     * No included layouts are mapped, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that are found by id rather than by binding index, keyed by resource id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only ly_cart_title is looked up this way; it lands at index 9 and is handed to the
        // superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 9 is the last of the 10 slots requested from mapBindings, after the nine bound
        // views 0–8.
        sViewsWithIds.put(R.id.ly_cart_title, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Row strip behind the content; it gets its alpha from item.bgAlpha and a red or green rounded
     * drawable from item.refundMode.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Shows the product name from entity.pluSkuVO.pluName.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * Shows the quantity, formatted with the SKU's dotDecimal.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * Shows the formatted sale price.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    /**
     * Shows the formatted list price; it is hidden when MathUtil.eq reports salePrice and price
     * equal.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    /**
     * Shows the actual fee via Formatter.configFeeStr.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    /**
     * Shows the total fee; it is hidden when MathUtil.eq reports actualFee and totalFee equal.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    /**
     * Icon shown only while item.isGive is true.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;

    /**
     * mapBindings walks the root and returns an array of 10 views, indices 0–8 for bound views and
     * 9 for ly_cart_title.
     */
    public ItemCartNoSerialForCustomerBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemCartNoSerialForCustomerBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves listener slots 0–4, matching the five cases in onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is dropped once the view is held in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        // Links this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Must run last, after every view field is assigned, because the rebind it requests writes
        // to those fields.
        invalidateAll();
    }

    /**
     * Overwrites all pending bits with 0x80 alone. Every check mask in executeBindings (0xe3,
     * 0xa2, 0xa4, 0xa8, 0xa0, 0xb0, 0x80) contains that bit, so the next pass refreshes every
     * view. It is also the only way the 0x80 block that calls setRoundByteRes runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True from any setter, invalidate or observable change until executeBindings copies and
     * zeroes the flags.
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
     * Dispatches on the BR id; ids other than item and oddPos return false so the caller knows the
     * variable was not taken. A value of the wrong type throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    @Override
    public void setItem(@Nullable CartItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setOddPos(@Nullable Boolean OddPos) {
        this.mOddPos = OddPos;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.oddPos);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateRegistration in executeBindings: 0 onFocus,
     * 1 refundMode, 2 isGive, 3 entity, 4 bgAlpha. Returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemOnFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemRefundMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemIsGive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.core.CartPluVO>) object, fieldId);
            case 4 :
                return onChangeItemBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks bit 0x1, which feeds mask 0xe3 for the root
     * background. Any other fieldId returns false and triggers nothing.
     */
    private boolean onChangeItemOnFocus(androidx.databinding.ObservableBoolean ItemOnFocus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in masks 0xe3 and 0xa2, so a refund-mode change redoes both the root background
     * colour and the strip drawable.
     */
    private boolean onChangeItemRefundMode(androidx.databinding.ObservableBoolean ItemRefundMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only mask 0xa4, which re-reads isGive and updates the gift icon's visibility.
     */
    private boolean onChangeItemIsGive(androidx.databinding.ObservableBoolean ItemIsGive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0xa8, which recomputes all six row texts and the two price-view
     * visibilities from the current entity.
     */
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.core.CartPluVO> ItemEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0xb0, which re-reads bgAlpha and applies it to mboundView1.
     */
    private boolean onChangeItemBgAlpha(androidx.databinding.ObservableFloat ItemBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change arriving mid-pass sets fresh bits and
        // causes another pass, instead of being erased by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults left here when item or an observable is null: booleans false, alpha 0, texts
        // null.
        int itemInt3 = 0;
        android.graphics.drawable.Drawable itemRefundModeInt1Drawable = null;
        java.lang.Integer entityPluSkuVODotDecimal = null;
        boolean Boolean2 = false;
        boolean itemOnFocus = false;
        java.math.BigDecimal entitySalePrice = null;
        java.math.BigDecimal entityQty = null;
        com.zaldarel.szpos.vo.core.CartPluVO entity = null;
        boolean itemRefundMode = false;
        java.math.BigDecimal entityActualFee = null;
        int itemInt2 = 0;
        int itemInt1 = 0;
        java.lang.String stringConfigFeeStr4 = null;
        java.math.BigDecimal entityPrice = null;
        java.lang.String stringFormatFeeConfigEntityPrice = null;
        com.zaldarel.szpos.tool.command.BindingCommand itemItemOnClickCommand = null;
        java.lang.String stringFormatFeeConfigEntitySalePrice = null;
        java.lang.String entityPluSkuVOPluName = null;
        java.math.BigDecimal entityTotalFee = null;
        java.lang.String stringConfigFeeStrEntityTotalFee = null;
        boolean itemIsGive = false;
        boolean mathUtilEqEntitySalePriceEntityPrice = false;
        int itemIsGiveInt = 0;
        androidx.databinding.ObservableBoolean itemOnFocusObservable = null;
        androidx.databinding.ObservableBoolean itemRefundModeObservable = null;
        androidx.databinding.ObservableBoolean itemIsGiveObservable = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.vo.core.CartPluVO> itemEntityObservable = null;
        androidx.databinding.ObservableFloat itemBgAlphaObservable = null;
        CartItemViewModel item = mItem;
        int colorDrawableItemRefundModeInt1DrawableItemInt1Int = 0;
        int androidColorGreen_D6F6DFItemInt1 = 0;
        int androidColorWhite_F6Boolean2 = 0;
        java.lang.Boolean OddPos = mOddPos;
        float itemBgAlpha = 0;
        java.lang.String stringFormatQtyStrEntityQtyEntityPluSkuVODotDecimal = null;
        com.zaldarel.szpos.data.vo.PluSkuVO entityPluSkuVO = null;

        // Bits 0–7 are the input bits; bits from 0x100 up are set only in this local copy, to
        // steer the branches below.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xe3 covers onFocus, refundMode, item, oddPos and the full invalidate, all of
            // which affect the root background.
            if ((dirtyFlags & 0xe3L) != 0) {

                    if (item != null) {
                        // read item.onFocus
                        itemOnFocusObservable = item.onFocus;
                    }
                    // Moves slot 0's listener to the current onFocus observable; a null observable
                    // leaves the slot unregistered.
                    updateRegistration(0, itemOnFocusObservable);

                    if (itemOnFocusObservable != null) {
                        // read item.onFocus.get()
                        itemOnFocus = itemOnFocusObservable.get();
                    }
                // Records which colour source the background needs. 0x200000 (focused) runs the
                // refund-colour block below, and 0x100000 runs the odd-position block, so exactly
                // one of them computes a colour.
                if ((dirtyFlags & 0xe3L) != 0) {
                    if(itemOnFocus) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            // refundMode is read here only for mask 0xa2. When onFocus alone changed, it is read
            // instead in the 0x200000 block further down.
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (item != null) {
                        // read item.refundMode
                        itemRefundModeObservable = item.refundMode;
                    }
                    updateRegistration(1, itemRefundModeObservable);

                    if (itemRefundModeObservable != null) {
                        // read item.refundMode.get()
                        itemRefundMode = itemRefundModeObservable.get();
                    }
            }
            // isGive drives only the gift icon.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (item != null) {
                        // read item.isGive
                        itemIsGiveObservable = item.isGive;
                    }
                    updateRegistration(2, itemIsGiveObservable);

                    if (itemIsGiveObservable != null) {
                        // read item.isGive.get()
                        itemIsGive = itemIsGiveObservable.get();
                    }
                // Like the onFocus branch above, this records the isGive result in a local bit,
                // 0x80000 for true or 0x40000 for false.
                if ((dirtyFlags & 0xa4L) != 0) {
                    if(itemIsGive) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read item.isGive ? 0 : 8
                    itemIsGiveInt = itemIsGive ? 0 : 8;
            }
            // With a null entity, every amount and name stays null and the dotDecimal passed to
            // formatQtyStr unboxes to 0.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (item != null) {
                        // read item.entity
                        itemEntityObservable = item.entity;
                    }
                    // Slot 3 listens to the entity field itself, not to the CartPluVO it holds.
                    // Changes inside the CartPluVO's own properties do not mark bit 0x8.
                    updateRegistration(3, itemEntityObservable);

                    if (itemEntityObservable != null) {
                        // read item.entity.get()
                        entity = itemEntityObservable.get();
                    }


                    if (entity != null) {
                        // read item.entity.qty
                        entityQty = entity.getQty();
                        // read item.entity.actualFee
                        entityActualFee = entity.getActualFee();
                        // read item.entity.salePrice
                        entitySalePrice = entity.getSalePrice();
                        // read item.entity.totalFee
                        entityTotalFee = entity.getTotalFee();
                        // read item.entity.pluSkuVO
                        entityPluSkuVO = entity.getPluSkuVO();
                        // read item.entity.price
                        entityPrice = entity.getPrice();
                    }


                    if (entityPluSkuVO != null) {
                        // read item.entity.pluSkuVO.dotDecimal
                        entityPluSkuVODotDecimal = entityPluSkuVO.getDotDecimal();
                        // read item.entity.pluSkuVO.pluName
                        entityPluSkuVOPluName = entityPluSkuVO.getPluName();
                    }


                    // read item.entity.actualFee
                    stringConfigFeeStr4 = Formatter.configFeeStr(entityActualFee);
                    // read item.entity.salePrice
                    stringFormatFeeConfigEntitySalePrice = Formatter.formatFeeConfig(entitySalePrice);
                    // read item.entity.totalFee
                    stringConfigFeeStrEntityTotalFee = Formatter.configFeeStr(entityTotalFee);
                    // read item.entity.actualFee, item.entity.totalFee
                    Boolean2 = com.zaldarel.szpos.utils.MathUtil.eq(entityActualFee, entityTotalFee);
                    // read item.entity.salePrice, item.entity.price
                    mathUtilEqEntitySalePriceEntityPrice = com.zaldarel.szpos.utils.MathUtil.eq(entitySalePrice, entityPrice);
                // read Formatter.formatFeeConfig(item.entity.price)
                stringFormatFeeConfigEntityPrice = Formatter.formatFeeConfig(entityPrice);
                // Records the MathUtil.eq result for actualFee and totalFee as bit 0x800 (equal)
                // or 0x400 (not equal).
                if ((dirtyFlags & 0xa8L) != 0) {
                    if(Boolean2) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Records the MathUtil.eq result for salePrice and price as bit 0x200 (equal) or
                // 0x100 (not equal).
                if((dirtyFlags & 0xa8L) != 0) {
                    if(mathUtilEqEntitySalePriceEntityPrice) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read MathUtil.eq(item.entity.actualFee, item.entity.totalFee) ? 8 : 0
                    itemInt2 = Boolean2 ? 8 : 0;
                    // read MathUtil.eq(item.entity.salePrice, item.entity.price) ? 8 : 0
                    itemInt1 = mathUtilEqEntitySalePriceEntityPrice ? 8 : 0;
                    // read Formatter.formatQtyStr(item.entity.qty, ViewDataBinding.safeUnbox(item.entity.pluSkuVO.dotDecimal))
                    stringFormatQtyStrEntityQtyEntityPluSkuVODotDecimal = Formatter.formatQtyStr(entityQty, ViewDataBinding.safeUnbox(entityPluSkuVODotDecimal));
            }
            // Picks the strip drawable. For example, refundMode true gives bg_red_light_round_3,
            // and false or a null item gives bg_green_light_round_3. It is loaded through
            // AppCompatResources with mboundView1's context.
            if ((dirtyFlags & 0xa2L) != 0) {
                if(itemRefundMode) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                // Only while focused, the refund-mode result is also recorded as 0x20000 or
                // 0x10000.
                if((dirtyFlags & 0x200000L) != 0) {
                    if(itemRefundMode) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read item.refundMode ? @drawable/bg_red_light_round_3 : @drawable/bg_green_light_round_3
                colorDrawableItemRefundModeInt1DrawableItemInt1Int = itemRefundMode ? R.drawable.bg_red_light_round_3 : R.drawable.bg_green_light_round_3;
                // Loaded only when mask 0xa2 is set. Otherwise the drawable stays null, but the
                // setter that uses it is also skipped.
                itemRefundModeInt1Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), colorDrawableItemRefundModeInt1DrawableItemInt1Int);
            }
            // The click command is a plain field with no listener, so a new command is picked up
            // only on setItem or invalidateAll.
            if ((dirtyFlags & 0xa0L) != 0) {

                    if (item != null) {
                        // read item.itemOnClickCommand
                        itemItemOnClickCommand = item.itemOnClickCommand;
                    }
            }
            // A null item or observable leaves alpha at 0, so mboundView1 is drawn fully
            // transparent.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (item != null) {
                        // read item.bgAlpha
                        itemBgAlphaObservable = item.bgAlpha;
                    }
                    updateRegistration(4, itemBgAlphaObservable);

                    if (itemBgAlphaObservable != null) {
                        // read item.bgAlpha.get()
                        itemBgAlpha = itemBgAlphaObservable.get();
                    }
            }
        }

        // Runs only when onFocus is true. refundMode is read again here because a change to
        // onFocus alone (bit 0x1) is not in mask 0xa2, so the earlier read would have been
        // skipped.
        if ((dirtyFlags & 0x200000L) != 0) {

                    if (item != null) {
                        // read item.refundMode
                        itemRefundModeObservable = item.refundMode;
                    }
                    updateRegistration(1, itemRefundModeObservable);

                    if (itemRefundModeObservable != null) {
                        // read item.refundMode.get()
                        itemRefundMode = itemRefundModeObservable.get();
                    }
                // Repeats the earlier refund-mode branch so those bits are set even when that
                // earlier block was skipped.
                if ((dirtyFlags & 0xa2L) != 0) {
                    if(itemRefundMode) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x200000L) != 0) {
                    if(itemRefundMode) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read item.refundMode ? @color/pink_ffdbdb : @color/green_D6F6DF
                itemInt3 = itemRefundMode ? R.color.pink_ffdbdb : R.color.green_D6F6DF;
                // The chosen colour resource is resolved to an int with the root view's resources.
                // Example: focused and refundMode true gives pink_ffdbdb, and focused and false
                // gives green_D6F6DF.
                androidColorGreen_D6F6DFItemInt1 = getColorFromResource(this.mboundView0, itemInt3);
        }
        // Runs only when onFocus is false. Boolean2 is reused for !oddPos; itemInt2 has already
        // taken its value from the earlier MathUtil result.
        if ((dirtyFlags & 0x100000L) != 0) {

                // read !ViewDataBinding.safeUnbox(oddPos)
                Boolean2 = !ViewDataBinding.safeUnbox(OddPos);
                // Records the !oddPos result as bit 0x2000 (true) or 0x1000 (false).
                if ((dirtyFlags & 0x100000L) != 0) {
                    if(Boolean2) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read !oddPos ? @color/white_f6 : @color/transparent
                itemInt3 = Boolean2 ? R.color.white_f6 : R.color.transparent;
                // A null oddPos unboxes to false, so it gets white_f6 like false does, and only
                // oddPos true gives transparent.
                androidColorWhite_F6Boolean2 = getColorFromResource(this.mboundView0, itemInt3);
        }

        // A focused row shows the refund-mode colour; otherwise it shows the odd-position colour.
        // The int colour is wrapped in a ColorDrawable before it is set.
        if ((dirtyFlags & 0xe3L) != 0) {

                // read item.onFocus ? refund mode color : odd position color
                androidColorWhite_F6Boolean2 = (itemOnFocus) ? androidColorGreen_D6F6DFItemInt1 : androidColorWhite_F6Boolean2;
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidColorWhite_F6Boolean2));
        }
        // Rebinds the click handler whenever the item changes or on a full invalidate; a null item
        // passes a null command.
        if ((dirtyFlags & 0xa0L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemItemOnClickCommand, false);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // View.setAlpha is available only from API level 11, so older builds skip the alpha.
            if (getBuildSdkInt() >= 11) {
                this.mboundView1.setAlpha(itemBgAlpha);
            }
        }
        // Mask 0xa2 guarantees the drawable was loaded above in this same pass.
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, itemRefundModeInt1Drawable);
        }
        // All six texts and both visibilities come from one entity snapshot, so they stay
        // consistent within a pass.
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityPluSkuVOPluName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringFormatQtyStrEntityQtyEntityPluSkuVODotDecimal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringFormatFeeConfigEntitySalePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringFormatFeeConfigEntityPrice);
            // itemInt1 is 8 (View.GONE) when MathUtil.eq reports salePrice equal to price, and 0
            // (View.VISIBLE) otherwise.
            this.mboundView5.setVisibility(itemInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringConfigFeeStr4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringConfigFeeStrEntityTotalFee);
            // itemInt2 is 8 (View.GONE) when MathUtil.eq reports actualFee equal to totalFee, and
            // 0 (View.VISIBLE) otherwise.
            this.mboundView7.setVisibility(itemInt2);
        }
        // Bit 0x80 is set only by invalidateAll, so this runs on the first pass and after later
        // full invalidations.
        if ((dirtyFlags & 0x80L) != 0) {

            // Applied to the price and total-fee views, the two whose visibility depends on the
            // MathUtil comparisons.
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.mboundView5, true, null);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.mboundView7, true, null);
        }
        // itemIsGiveInt is 0 (View.VISIBLE) when isGive is true and 8 (View.GONE) otherwise,
        // including for a null item.
        if ((dirtyFlags & 0xa4L) != 0) {

            this.mboundView8.setVisibility(itemIsGiveInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.onFocus
        flag 1 (0x2L): item.refundMode
        flag 2 (0x4L): item.isGive
        flag 3 (0x8L): item.entity
        flag 4 (0x10L): item.bgAlpha
        flag 5 (0x20L): item
        flag 6 (0x40L): oddPos
        flag 7 (0x80L): null
        flag 8 (0x100L): MathUtil.eq(item.entity.salePrice, item.entity.price) is false
        flag 9 (0x200L): MathUtil.eq(item.entity.salePrice, item.entity.price) is true
        flag 10 (0x400L): MathUtil.eq(item.entity.actualFee, item.entity.totalFee) is false
        flag 11 (0x800L): MathUtil.eq(item.entity.actualFee, item.entity.totalFee) is true
        flag 12 (0x1000L): !oddPos is false
        flag 13 (0x2000L): !oddPos is true
        flag 14 (0x4000L): item.refundMode is false
        flag 15 (0x8000L): item.refundMode is true
        flag 16 (0x10000L): item.refundMode is false while item.onFocus
        flag 17 (0x20000L): item.refundMode is true while item.onFocus
        flag 18 (0x40000L): item.isGive is false
        flag 19 (0x80000L): item.isGive is true
        flag 20 (0x100000L): item.onFocus is false
        flag 21 (0x200000L): item.onFocus is true
    flag mapping end*/
}
