/*
 * Binds one paused-order row from a PauseOrderResumeItemViewModel. setItem and the onFocus
 * observable only set bits in mDirtyFlags and request a rebind. executeBindings then takes the
 * bits under the lock and refreshes the root background from ThemeMode.getOrderItemBG, the four
 * texts and the click command. Text colors come from ThemeMode.textColor() and are applied only on
 * a full refresh. The root RelativeLayout carries background and clicks, while tvNo, tvName,
 * tvTime and an unnamed TextView show pos, cashier, date and quantity with fee.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.vo.PauseOrderVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.cart.PauseOrderResumeItemViewModel;

import java.math.BigDecimal;

public class ItemPauseOrderResumeBindingLandImpl extends ItemPauseOrderResumeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    /**
     * Bits: 0x1 onFocus changed, 0x2 item replaced, 0x4 full refresh; 0x8/0x10 appear only in
     * executeBindings' local copy, recording whether pos is present. -1L until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemPauseOrderResumeBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: 0 root, 1 tvNo, 2 the quantity/fee text, 3 tvTime, 4 tvName, as
        // the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemPauseOrderResumeBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for onFocus; focusIndicator and lineDash are passed null, so they
        // stay null in this binding.
        super(bindingComponent, root, 1
            , null
            , null
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The named text views are the base-class fields just set by super.
        this.tvName.setTag(null);
        this.tvNo.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both 0x7 and 0x6 and is the only bit the color step checks, so it alone
            // refreshes background, texts, click and colors.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((PauseOrderResumeItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable PauseOrderResumeItemViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // 0x2 matches 0x7 and 0x6 but not 0x4, so a new item rebinds background, texts and
            // click but keeps the current text colors.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observable slot; any other id returns false.
                return onChangeItemOnFocus((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemOnFocus(ObservableBoolean ItemOnFocus, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notification BR._all marks the background dirty; other field
            // ids request no rebind.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock keeps changes that arrive mid-pass for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ItemOnFocusGet = false;
        PauseOrderResumeItemViewModel Item = mItem;
        String ItemPosJavaLangStringValueXffFFFFFFTvNoResourcesGetStringRStringStringMethodPayItemPos = null;
        GradientDrawable ItemOnFocusItemOrderItemBG = null;
        int ThemeModelTextColor = 0;
        String ItemPos = null;
        String ItemEntityQuantityFormatterConfigFeeBDItemEntityActualFeeMboundView2ResourcesGetStringRStringTipPauseQtyFeeItemEntityQuantityFormatterConfigFeeBDItemEntityActualFee = null;
        ObservableBoolean ItemOnFocus = null;
        String ItemDate = null;
        PauseOrderVO ItemEntity = null;
        BindingCommand ItemItemOnClickCommand = null;
        boolean methodPayNull = false;
        Integer ItemEntityQuantity = null;
        String ItemCasherNameTvNameResourcesGetStringRStringPauseOrderCashierItemCasherName = null;
        String ItemCasherName = null;
        BigDecimal ItemEntityActualFee = null;
        BigDecimal FormatterConfigFeeBDItemEntityActualFee = null;

        // Example: onFocus.set(true) sets only 0x1, which matches 0x7 but not 0x6, so only the
        // background is recomputed and reapplied while the texts keep their values.
        if ((dirtyFlags & 0x7L) != 0) {

            if (Item != null) {
                // read Item.onFocus
                ItemOnFocus = Item.onFocus;
            }
            // Re-points slot 0 at the current item's onFocus; a null item passes null and focus
            // then reads as false.
            updateRegistration(0, ItemOnFocus);

            if (ItemOnFocus != null) {
                // read ItemOnFocus.get()
                ItemOnFocusGet = ItemOnFocus.get();
            }

            // read ThemeMode.getOrderItemBG(ItemOnFocus.get())
            ItemOnFocusItemOrderItemBG = ThemeMode.getOrderItemBG(ItemOnFocusGet);
            if((dirtyFlags & 0x6L) != 0) {

                        // For a null item, pos, date, entity, click command and cashier name stay
                        // null, and the cashier label becomes the pause_order_cashier string
                        // followed by the text null.
                        if (Item != null) {
                            // read Item.getPos()
                            ItemPos = Item.getPos();
                            // read Item.date()
                            ItemDate = Item.date();
                            // read Item.entity
                            ItemEntity = Item.entity;
                            // read Item.itemOnClickCommand
                            ItemItemOnClickCommand = Item.itemOnClickCommand;
                            // read Item.casherName()
                            ItemCasherName = Item.casherName();
                        }

                        // read ItemPos == null
                        methodPayNull = (ItemPos) == (null);
                        // read TvName.getResources().getString(R.string.pause_order_cashier) + (ItemCasherName)
                        ItemCasherNameTvNameResourcesGetStringRStringPauseOrderCashierItemCasherName = (tvName.getResources().getString(R.string.pause_order_cashier)) + (ItemCasherName);
                if((dirtyFlags & 0x6L) != 0) {
                    if(methodPayNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                        // With a null entity, quantity and fee stay null and are handed as is to
                        // Formatter.configFeeBD and String.format.
                        if (ItemEntity != null) {
                            // read Item.entity.getQuantity()
                            ItemEntityQuantity = ItemEntity.getQuantity();
                            // read Item.entity.getActualFee()
                            ItemEntityActualFee = ItemEntity.getActualFee();
                        }

                        // read Formatter.configFeeBD(ItemEntity.getActualFee())
                        FormatterConfigFeeBDItemEntityActualFee = Formatter.configFeeBD(ItemEntityActualFee);
                        // read String.format(mboundView2.getResources().getString(R.string.tip_pause_qty_fee), Item.entity.getQuantity(), Formatter.configFeeBD(Item.entity.getActualFee()))
                        ItemEntityQuantityFormatterConfigFeeBDItemEntityActualFeeMboundView2ResourcesGetStringRStringTipPauseQtyFeeItemEntityQuantityFormatterConfigFeeBDItemEntityActualFee = String.format(mboundView2.getResources().getString(R.string.tip_pause_qty_fee), ItemEntityQuantity, FormatterConfigFeeBDItemEntityActualFee);
                }
        }

        // Read only on a full refresh, so item or focus changes never touch the colors.
        if ((dirtyFlags & 0x4L) != 0) {
            // read ThemeMode.textColor()
            ThemeModelTextColor = ThemeMode.textColor();
        }

        // methodPayNull is also true for a null item, because ItemPos then stays null.
        if ((dirtyFlags & 0x6L) != 0) {
            // without a pos, show the fixed label instead
            ItemPosJavaLangStringValueXffFFFFFFTvNoResourcesGetStringRStringStringMethodPayItemPos = methodPayNull ? "\u652f\u4ed8\u65b9\u5f0f" : ItemPos;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Applied for any of the three bits, including a focus-only change.
            ViewBindingAdapter.setBackground(this.mboundView0, ItemOnFocusItemOrderItemBG);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Clicks are attached to the whole row root; a null item passes a null command.
            ViewAdapter.onClickCommand(this.mboundView0, ItemItemOnClickCommand, false);
            TextViewBindingAdapter.setText(this.mboundView2, ItemEntityQuantityFormatterConfigFeeBDItemEntityActualFeeMboundView2ResourcesGetStringRStringTipPauseQtyFeeItemEntityQuantityFormatterConfigFeeBDItemEntityActualFee);
            TextViewBindingAdapter.setText(this.tvName, ItemCasherNameTvNameResourcesGetStringRStringPauseOrderCashierItemCasherName);
            TextViewBindingAdapter.setText(this.tvNo, ItemPosJavaLangStringValueXffFFFFFFTvNoResourcesGetStringRStringStringMethodPayItemPos);
            TextViewBindingAdapter.setText(this.tvTime, ItemDate);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The same color is applied to all four text views.
            this.mboundView2.setTextColor(ThemeModelTextColor);
            this.tvName.setTextColor(ThemeModelTextColor);
            this.tvNo.setTextColor(ThemeModelTextColor);
            this.tvTime.setTextColor(ThemeModelTextColor);
        }
    }
}
