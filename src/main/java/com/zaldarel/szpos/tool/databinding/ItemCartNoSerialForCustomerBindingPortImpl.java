/*
 * Binds one cart row on the customer-facing display. It reads a CartItemViewModel and an odd-row
 * flag and pushes the product name, quantity, prices, fees, background colours, alpha, gift icon
 * and click command into nine views. Setters and observable callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and recomputes only the
 * views whose inputs changed. Each observable read from the item is registered under a local id
 * from 0 to 4, so its later changes come back through onFieldChange. Extra high bits record which
 * branch of a conditional was taken, so the root colour comes from refund mode when the row is
 * focused and from row parity otherwise.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.vo.core.CartPluVO;

import java.math.BigDecimal;

/**
 * Holds each bound view in a final field. The item and oddPos values stored by setItem and
 * setOddPos are read back only inside executeBindings, never applied directly by the setters.
 */
public class ItemCartNoSerialForCustomerBindingPortImpl extends ItemCartNoSerialForCustomerBinding  {

    /**
     * This layout has no included layouts, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression but still need a reference. ly_cart_title
     * goes to slot 9 of the bindings array, and the constructor hands that slot to the superclass
     * as a LinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 9 is the last of the 10 slots that mapBindings is asked to fill.
        sViewsWithIds.put(R.id.ly_cart_title, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 1 to 8 hold views with bound expressions. mboundView1 is a plain View whose background
     * follows refundMode and whose alpha follows bgAlpha.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;

    /**
     * mapBindings walks the view tree and fills 10 slots: 0 to 8 for the tagged bound views and 9
     * for ly_cart_title.
     */
    public ItemCartNoSerialForCustomerBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemCartNoSerialForCustomerBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable fields. It matches ids 0 to 4 passed to
        // updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binder locates each view by its tag during mapping. The tag is reset once the view
        // is held in a field, so the tag is free again.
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
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // Schedules the first full bind; without it the views stay empty until a variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the flag the table maps to null and acts as the full-rebind bit. Every
                // mask tested in executeBindings (0xe3, 0xa2, 0xa4, 0xa8, 0xa0, 0xb0, 0x80)
                // contains it, so every view is refreshed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or an observable change has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false, so a caller setting a variable this layout does not
        // use can tell. A value of the wrong type makes the cast throw ClassCastException.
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

    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.cart.CartItemViewModel Item) {
        // The value is stored before the bit is set, because executeBindings reads mItem after
        // clearing the flags. Bit 0x20 is in every item mask (0xe3, 0xa2, 0xa4, 0xa8, 0xa0, 0xb0),
        // so a new item recomputes every item-derived view and re-registers every observable
        // against it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        // Bit 0x40 appears only in mask 0xe3, so a parity change recomputes just the root
        // background.
        this.mOddPos = OddPos;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.oddPos);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 onFocus, 1
        // refundMode, 2 isGive, 3 entity, 4 bgAlpha. Returning true tells the base class to
        // schedule a rebind; an unknown id returns false.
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
    private boolean onChangeItemOnFocus(androidx.databinding.ObservableBoolean ItemOnFocus, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; any other property id returns false
        // and causes no rebind. Bit 0x1 is tested only by mask 0xe3, the root background.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRefundMode(androidx.databinding.ObservableBoolean ItemRefundMode, int fieldId) {
        // Bit 0x2 falls in masks 0xe3 and 0xa2, so a refund-mode change redoes both the root
        // colour and mboundView1's drawable.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsGive(androidx.databinding.ObservableBoolean ItemIsGive, int fieldId) {
        // Bit 0x4 falls only in mask 0xa4, which drives the gift icon's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.core.CartPluVO> ItemEntity, int fieldId) {
        // Bit 0x8 falls only in mask 0xa8, which refreshes all six text views and the two
        // visibilities tied to them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBgAlpha(androidx.databinding.ObservableFloat ItemBgAlpha, int fieldId) {
        // Bit 0x10 falls only in mask 0xb0, which sets mboundView1's alpha.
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
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while the views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Takes a snapshot of item and oddPos. When Item is null, every observable read below
        // yields null and each value keeps its default: false, 0 or null.
        com.zaldarel.szpos.viewmodel.cart.CartItemViewModel Item = mItem;
        java.lang.Boolean OddPos = mOddPos;
        ObservableBoolean ItemOnFocus = null;
        boolean ItemOnFocusGet = false;
        ObservableBoolean ItemRefundMode = null;
        boolean ItemRefundModeGet = false;
        Drawable ItemRefundModeDrawable = null;
        ObservableBoolean ItemIsGive = null;
        boolean ItemIsGiveGet = false;
        int ItemIsGiveVisibility = 0;
        ObservableField<CartPluVO> ItemEntity = null;
        CartPluVO ItemEntityGet = null;
        BigDecimal ItemEntityQty = null;
        BigDecimal ItemEntityActualFee = null;
        BigDecimal ItemEntitySalePrice = null;
        BigDecimal ItemEntityTotalFee = null;
        PluSkuVO ItemEntityPluSkuVO = null;
        BigDecimal ItemEntityPrice = null;
        java.lang.Integer ItemEntityPluSkuVODotDecimal = null;
        java.lang.String ItemEntityPluSkuVOPluName = null;
        java.lang.String ItemEntityActualFeeStr = null;
        java.lang.String ItemEntitySalePriceStr = null;
        java.lang.String ItemEntityTotalFeeStr = null;
        java.lang.String ItemEntityPriceStr = null;
        java.lang.String ItemEntityQtyStr = null;
        boolean ItemEntityActualFeeEqTotalFee = false;
        boolean ItemEntitySalePriceEqPrice = false;
        int ItemEntityTotalFeeVisibility = 0;
        int ItemEntityPriceVisibility = 0;
        BindingCommand ItemItemOnClickCommand = null;
        ObservableFloat ItemBgAlpha = null;
        float ItemBgAlphaGet = 0f;
        int ItemRefundModeColor = 0;
        boolean NotOddPos = false;
        int OddPosColor = 0;
        int ItemOnFocusColor = 0;

        // 0xff covers the eight input bits; if none is set, the item is not read at all.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xe3 combines full rebind 0x80, oddPos 0x40, item 0x20, refundMode 0x2 and onFocus
            // 0x1, which is every input that can change the root background.
            if ((dirtyFlags & 0xe3L) != 0) {

                    // read Item.onFocus
                    ItemOnFocus = Item != null ? Item.onFocus : null;
                    // Registering under id 0 attaches the listener to the current item's onFocus,
                    // replacing any earlier registration for that id, so later toggles reach
                    // onChangeItemOnFocus.
                    updateRegistration(0, ItemOnFocus);


                    if (ItemOnFocus != null) {
                        // read Item.onFocus.get()
                        ItemOnFocusGet = ItemOnFocus.get();
                    }
                // Choice bits: 0x200000 means focused, so the refund-mode colour block runs;
                // 0x100000 means unfocused, so the row-parity block runs. For example, with
                // onFocus true only 0x200000 is set, so ItemRefundModeColor is computed while
                // OddPosColor stays 0 and is not picked.
                if((dirtyFlags & 0xe3L) != 0) {
                    if(ItemOnFocusGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            // 0xa2 combines full rebind, item and refundMode, which are the inputs of
            // mboundView1's drawable.
            if ((dirtyFlags & 0xa2L) != 0) {

                    // read Item.refundMode
                    ItemRefundMode = Item != null ? Item.refundMode : null;
                    updateRegistration(1, ItemRefundMode);


                    if (ItemRefundMode != null) {
                        // read Item.refundMode.get()
                        ItemRefundModeGet = ItemRefundMode.get();
                    }
                // Bits 0x8000 and 0x4000 record the drawable branch. When focused, bits 0x20000
                // and 0x10000 below record the colour branch.
                if((dirtyFlags & 0xa2L) != 0) {
                    if(ItemRefundModeGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x200000L) != 0) {
                    if(ItemRefundModeGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read Item.refundMode.get() ? bg_red_light_round_3 : bg_green_light_round_3
                    ItemRefundModeDrawable = AppCompatResources.getDrawable(mboundView1.getContext(), ItemRefundModeGet ? R.drawable.bg_red_light_round_3 : R.drawable.bg_green_light_round_3);
            }
            // 0xa4 combines full rebind, item and isGive, which are the inputs of the gift icon's
            // visibility.
            if ((dirtyFlags & 0xa4L) != 0) {

                    // read Item.isGive
                    ItemIsGive = Item != null ? Item.isGive : null;
                    updateRegistration(2, ItemIsGive);


                    if (ItemIsGive != null) {
                        // read Item.isGive.get()
                        ItemIsGiveGet = ItemIsGive.get();
                    }
                if((dirtyFlags & 0xa4L) != 0) {
                    if(ItemIsGiveGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read Item.isGive.get() ? View.VISIBLE : View.GONE
                    ItemIsGiveVisibility = ((ItemIsGiveGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xa8 combines full rebind, item and entity, which are the inputs of every text view.
            if ((dirtyFlags & 0xa8L) != 0) {

                    // read Item.entity
                    ItemEntity = Item != null ? Item.entity : null;
                    updateRegistration(3, ItemEntity);


                    if (ItemEntity != null) {
                        // read Item.entity.get()
                        ItemEntityGet = ItemEntity.get();
                    }

                // When entity or its value is null, all six fields stay null and are passed as
                // null to Formatter and MathUtil below.
                if(ItemEntityGet != null) {
                    // read Item.entity.qty
                    ItemEntityQty = ItemEntityGet.getQty();
                    // read Item.entity.actualFee
                    ItemEntityActualFee = ItemEntityGet.getActualFee();
                    // read Item.entity.salePrice
                    ItemEntitySalePrice = ItemEntityGet.getSalePrice();
                    // read Item.entity.totalFee
                    ItemEntityTotalFee = ItemEntityGet.getTotalFee();
                    // read Item.entity.pluSkuVO
                    ItemEntityPluSkuVO = ItemEntityGet.getPluSkuVO();
                    // read Item.entity.price
                    ItemEntityPrice = ItemEntityGet.getPrice();
                }

                    // read Formatter.configFeeStr(Item.entity.actualFee)
                    ItemEntityActualFeeStr = Formatter.configFeeStr(ItemEntityActualFee);
                    // read Formatter.formatFeeConfig(Item.entity.salePrice)
                    ItemEntitySalePriceStr = Formatter.formatFeeConfig(ItemEntitySalePrice);
                    // read Formatter.configFeeStr(Item.entity.totalFee)
                    ItemEntityTotalFeeStr = Formatter.configFeeStr(ItemEntityTotalFee);
                    // read MathUtil.eq(Item.entity.actualFee, Item.entity.totalFee)
                    ItemEntityActualFeeEqTotalFee = MathUtil.eq(ItemEntityActualFee, ItemEntityTotalFee);
                    // read MathUtil.eq(Item.entity.salePrice, Item.entity.price)
                    ItemEntitySalePriceEqPrice = MathUtil.eq(ItemEntitySalePrice, ItemEntityPrice);
                    // read Formatter.formatFeeConfig(Item.entity.price)
                    ItemEntityPriceStr = Formatter.formatFeeConfig(ItemEntityPrice);
                // Bits 0x800/0x400 and 0x200/0x100 record the two equality outcomes that decide
                // whether the total-fee and price views are shown.
                if((dirtyFlags & 0xa8L) != 0) {
                    if(ItemEntityActualFeeEqTotalFee) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xa8L) != 0) {
                    if(ItemEntitySalePriceEqPrice) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // With no pluSkuVO, the name stays null and the text is cleared. dotDecimal also
                // stays null, and safeUnbox turns it into 0 for formatQtyStr.
                if(ItemEntityPluSkuVO != null) {
                    // read Item.entity.pluSkuVO.dotDecimal
                    ItemEntityPluSkuVODotDecimal = ItemEntityPluSkuVO.getDotDecimal();
                    // read Item.entity.pluSkuVO.pluName
                    ItemEntityPluSkuVOPluName = ItemEntityPluSkuVO.getPluName();
                }

                    // read MathUtil.eq(Item.entity.actualFee, Item.entity.totalFee) ? View.GONE : View.VISIBLE
                    ItemEntityTotalFeeVisibility = ((ItemEntityActualFeeEqTotalFee) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read MathUtil.eq(Item.entity.salePrice, Item.entity.price) ? View.GONE : View.VISIBLE
                    ItemEntityPriceVisibility = ((ItemEntitySalePriceEqPrice) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read Formatter.formatQtyStr(Item.entity.qty, Item.entity.pluSkuVO.dotDecimal)
                    ItemEntityQtyStr = Formatter.formatQtyStr(ItemEntityQty, ViewDataBinding.safeUnbox(ItemEntityPluSkuVODotDecimal));
            }
            // 0xa0 is full rebind or a new item. The click command is a plain field rather than an
            // observable, so it changes only when the item does.
            if ((dirtyFlags & 0xa0L) != 0) {

                    // read Item.itemOnClickCommand
                    ItemItemOnClickCommand = Item != null ? Item.itemOnClickCommand : null;
            }
            // 0xb0 combines full rebind, item and bgAlpha.
            if ((dirtyFlags & 0xb0L) != 0) {

                    // read Item.bgAlpha
                    ItemBgAlpha = Item != null ? Item.bgAlpha : null;
                    updateRegistration(4, ItemBgAlpha);


                    if (ItemBgAlpha != null) {
                        // read Item.bgAlpha.get()
                        ItemBgAlphaGet = ItemBgAlpha.get();
                    }
            }
        }
        // the focused background depends on the refund mode
        if ((dirtyFlags & 0x200000L) != 0) {

                // Runs only when focused. refundMode is read again here because when only onFocus
                // changed (bit 0x1 is inside 0xe3 but not 0xa2), the earlier refundMode block was
                // skipped and ItemRefundModeGet would still be false.
                if (Item != null) {
                    // read Item.refundMode
                    ItemRefundMode = Item.refundMode;
                }
                // Re-registering id 1 keeps refundMode observed even in a pass where only onFocus
                // changed.
                updateRegistration(1, ItemRefundMode);


                if (ItemRefundMode != null) {
                    // read Item.refundMode.get()
                    ItemRefundModeGet = ItemRefundMode.get();
                }
            if((dirtyFlags & 0xa2L) != 0) {
                if(ItemRefundModeGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x200000L) != 0) {
                if(ItemRefundModeGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read Item.refundMode.get() ? pink_ffdbdb : green_D6F6DF
                ItemRefundModeColor = getColorFromResource(mboundView0, ItemRefundModeGet ? R.color.pink_ffdbdb : R.color.green_D6F6DF);
        }
        // the unfocused background depends on the row position
        if ((dirtyFlags & 0x100000L) != 0) {

                // read !safeUnbox(OddPos)
                NotOddPos = !ViewDataBinding.safeUnbox(OddPos);
            // safeUnbox turns a null oddPos into false, so NotOddPos is true and the row gets
            // white_f6. Only an explicit true gives transparent.
            if((dirtyFlags & 0x100000L) != 0) {
                if(NotOddPos) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read !safeUnbox(OddPos) ? white_f6 : transparent
                OddPosColor = getColorFromResource(mboundView0, NotOddPos ? R.color.white_f6 : R.color.transparent);
        }

        // Picks between the two colours. Only the one whose choice bit was set has been computed;
        // the other is still 0.
        if ((dirtyFlags & 0xe3L) != 0) {

                // read Item.onFocus.get() ? refund mode color : row position color
                ItemOnFocusColor = ((ItemOnFocusGet) ? (ItemRefundModeColor) : (OddPosColor));
        }
        if ((dirtyFlags & 0xe3L) != 0) {

            // The colour int is wrapped in a ColorDrawable before it becomes the root's
            // background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(ItemOnFocusColor));
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Binds the item's click command to the whole row; with a null item the command passed
            // is null.
            ViewAdapter.onClickCommand(this.mboundView0, ItemItemOnClickCommand, false);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // View.setAlpha exists only from API 11, so the call is guarded by the build SDK
            // level.
            if (getBuildSdkInt() >= 11) {

                this.mboundView1.setAlpha(ItemBgAlphaGet);
            }
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // Applied under the same mask that computed ItemRefundModeDrawable, so the drawable
            // shown always matches the latest refundMode value read.
            ViewBindingAdapter.setBackground(this.mboundView1, ItemRefundModeDrawable);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // Texts are set under mask 0xa8. mboundView5 (price) shows only when salePrice differs
            // from price, and mboundView7 (total fee) shows only when actualFee differs from
            // totalFee.
            TextViewBindingAdapter.setText(this.mboundView2, ItemEntityPluSkuVOPluName);
            TextViewBindingAdapter.setText(this.mboundView3, ItemEntityQtyStr);
            TextViewBindingAdapter.setText(this.mboundView4, ItemEntitySalePriceStr);
            TextViewBindingAdapter.setText(this.mboundView5, ItemEntityPriceStr);
            this.mboundView5.setVisibility(ItemEntityPriceVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, ItemEntityActualFeeStr);
            TextViewBindingAdapter.setText(this.mboundView7, ItemEntityTotalFeeStr);
            this.mboundView7.setVisibility(ItemEntityTotalFeeVisibility);
        }
        // Bit 0x80 is set only by invalidateAll, so this styling of the price and total-fee views
        // runs on the first bind and on later full rebinds, not on item changes.
        if ((dirtyFlags & 0x80L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.mboundView5, true, null);
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.mboundView7, true, null);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // VISIBLE for a gift line and GONE otherwise, including when the item or isGive is
            // null.
            this.mboundView8.setVisibility(ItemIsGiveVisibility);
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
        flag 8 (0x100L): MathUtil.eq(item.entity.salePrice, item.entity.price) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): MathUtil.eq(item.entity.salePrice, item.entity.price) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): MathUtil.eq(item.entity.actualFee, item.entity.totalFee) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): MathUtil.eq(item.entity.actualFee, item.entity.totalFee) ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): !safeUnbox(oddPos) ? white_f6 : transparent
        flag 13 (0x2000L): !safeUnbox(oddPos) ? white_f6 : transparent
        flag 14 (0x4000L): item.refundMode.get() ? bg_red_light_round_3 : bg_green_light_round_3
        flag 15 (0x8000L): item.refundMode.get() ? bg_red_light_round_3 : bg_green_light_round_3
        flag 16 (0x10000L): item.refundMode.get() ? pink_ffdbdb : green_D6F6DF
        flag 17 (0x20000L): item.refundMode.get() ? pink_ffdbdb : green_D6F6DF
        flag 18 (0x40000L): item.isGive.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): item.isGive.get() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): item.onFocus.get() ? refund mode color : row position color
        flag 21 (0x200000L): item.onFocus.get() ? refund mode color : row position color
    flag mapping end*/
}
