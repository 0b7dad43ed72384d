/*
 * Binds one row of a pre-order search list to a PreOrderSearchItemViewModel, copying its order
 * number, customer name, phone, booking time, fees, click command and focus state into the row's
 * views and applying theme colours. Changes are tracked as bits in mDirtyFlags: the five low bits
 * record which source changed (0x1 onFocus, 0x2 needPay, 0x4 entity, 0x8 the item itself, 0x10 a
 * full refresh), and higher bits mark which branch a value took. Setters and observable callbacks
 * only set bits and call requestRebind; executeBindings later takes and clears the bits under the
 * lock and refreshes only the views whose sources changed.
 */
package com.zaldarel.szpos.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.preorder.PreOrderSearchItemViewModel;
import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.vo.AptCustomerVO;
import com.zaldarel.szpos.data.vo.AptOrderVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;

import java.math.BigDecimal;
import java.util.Date;

public class ItemPreOrderSearchBindingImpl extends ItemPreOrderSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, with their slots 12 to 14 in the
        // bindings array, so mapBindings can place them without a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icoAvatar, 12);
        sViewsWithIds.put(R.id.lineCen, 13);
        sViewsWithIds.put(R.id.lineCen2, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemPreOrderSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the root's 15 tracked views into an array indexed by slot. The array is passed
        // to the private constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemPreOrderSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can listen to, matching the
        // registration slots 0 (onFocus), 1 (needPay) and 2 (entity) used in executeBindings and
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find each view, so those tags are not
        // left on the views.
        this.labelBookingTime.setTag(null);
        this.labelFee.setTag(null);
        this.line.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvBookingTime.setTag(null);
        this.tvFee.setTag(null);
        this.tvOrderNo.setTag(null);
        this.tvTel.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills every view, including the
        // theme colours that are only applied on a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is part of every mask in executeBindings (0x19,
                // 0x1a, 0x18, 0x1c, 0x1f), so this single bit alone makes every block run and no
                // other pending bit is needed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a source bit or a leftover branch bit, counts as pending until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the variable id this layout uses for item; for any other id nothing is stored and
        // false is returned.
        if (26 == variableId) {
            setItem((com.zaldarel.szpos.activity.more.preorder.PreOrderSearchItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldarel.szpos.activity.more.preorder.PreOrderSearchItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 makes every item-dependent block in executeBindings run, but not the theme
            // block, which needs 0x10. Replacing the item therefore does not reapply colours.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so slot 0 is item.onFocus, slot 1
        // is item.needPay and slot 2 is item.entity. A true result tells the caller that a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemOnFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemNeedPay((androidx.databinding.ObservableField<java.math.BigDecimal>) object, fieldId);
            case 2 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.AptOrderVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemOnFocus(androidx.databinding.ObservableBoolean ItemOnFocus, int fieldId) {
        // fieldId 0 is the id an ObservableBoolean or ObservableField reports when its whole value
        // is set; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemNeedPay(androidx.databinding.ObservableField<java.math.BigDecimal> ItemNeedPay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.AptOrderVO> ItemEntity, int fieldId) {
        if (fieldId == 0) {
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
        // The flags are taken and reset in one locked step, so a change that arrives while the
        // views are being updated sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreOrderSearchItemViewModel Item = mItem;
        boolean itemOnFocusGet = false;
        String itemNeedPayText = null;
        boolean itemNeedPayTextIsNull = false;
        BindingCommand ItemOnClickCommand = null;
        String tvOrderNoText = null;
        String itemEntityAptCustomerVOCustomerName = null;
        boolean itemEntityAptCustomerVOCustomerNameIsNull = false;
        String itemEntityAptCustomerVOCustomerMobile = null;
        boolean itemEntityAptCustomerVOCustomerMobileIsNull = false;
        String itemEntityAptCustomerVOTakeTimeText = null;
        boolean itemEntityAptCustomerVOTakeTimeTextIsNull = false;
        String itemEntityOrderVOActualFeeText = null;
        boolean itemEntityOrderVOActualFeeTextIsNull = false;

        // 0x1f covers all five source bits; each inner block then tests only its own source bit
        // together with 0x8 (item replaced) and 0x10 (full refresh).
        if ((dirtyFlags & 0x1fL) != 0) {

            // Bit 0x19 is onFocus, item or full refresh. For example, after setItem only 0x8 is
            // set, and 0x8 & 0x19 is not zero, so the focus state is read again.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean itemOnFocus = null;
                if (Item != null) {
                    // read item.onFocus
                    itemOnFocus = Item.onFocus;
                }
                // Moves listener slot 0 to the current onFocus observable, or clears the slot when
                // it is null, so later onFocus changes call onChangeItemOnFocus.
                updateRegistration(0, itemOnFocus);

                if (itemOnFocus != null) {
                    // read item.onFocus.get()
                    itemOnFocusGet = itemOnFocus.get();
                }
                // Bits 0x1000 (focused) and 0x800 (unfocused) record the branch taken. The
                // background block below reads them to pick which drawable to load.
                if (itemOnFocusGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Bit 0x1a is needPay, item or full refresh; with no item or no needPay, null is
            // passed to formatFee.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<BigDecimal> itemNeedPay = null;
                if (Item != null) {
                    // read item.needPay
                    itemNeedPay = Item.needPay;
                }
                updateRegistration(1, itemNeedPay);

                // read Formatter.formatFee(item.needPay.get())
                itemNeedPayText = Formatter.formatFee(itemNeedPay != null ? itemNeedPay.get() : null);
                // A null result is kept as a flag and replaced with value_none further down,
                // outside this block.
                itemNeedPayTextIsNull = itemNeedPayText == null;
                if (itemNeedPayTextIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // The order number and click command have no observable of their own, so they are
            // refreshed only when the item is replaced (0x8) or on a full refresh (0x10).
            if ((dirtyFlags & 0x18L) != 0) {
                String itemOrderID = null;
                if (Item != null) {
                    // read item.orderID
                    itemOrderID = Item.getOrderID();
                    // read item.itemOnClickCommand
                    ItemOnClickCommand = Item.itemOnClickCommand;
                }
                // If the item or its order ID is null, Java string concatenation appends the text
                // null after the label.
                tvOrderNoText = tvOrderNo.getResources().getString(R.string.pre_order_no_label) + itemOrderID;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<AptOrderVO> itemEntity1 = null;
                if (Item != null) {
                    // read item.entity
                    itemEntity1 = Item.entity;
                }
                // Listening to the entity field means that setting a new AptOrderVO refreshes all
                // four customer and fee views. Changes made inside the existing AptOrderVO are not
                // observed.
                updateRegistration(2, itemEntity1);

                AptOrderVO itemEntity = null;
                if (itemEntity1 != null) {
                    // read item.entity.get()
                    itemEntity = itemEntity1.get();
                }
                AptCustomerVO itemEntityAptCustomerVO = null;
                OrderVO itemEntityOrderVO = null;
                // Each step of item.entity.aptCustomerVO and item.entity.orderVO is null-checked,
                // so a missing link leaves the name, mobile, take time and fee as null. These null
                // values are then caught by the IsNull flags.
                if (itemEntity != null) {
                    itemEntityAptCustomerVO = itemEntity.getAptCustomerVO();
                    itemEntityOrderVO = itemEntity.getOrderVO();
                }
                Date itemEntityAptCustomerVOTakeTime = null;
                if (itemEntityAptCustomerVO != null) {
                    itemEntityAptCustomerVOCustomerMobile = itemEntityAptCustomerVO.getCustomerMobile();
                    itemEntityAptCustomerVOTakeTime = itemEntityAptCustomerVO.getTakeTime();
                    itemEntityAptCustomerVOCustomerName = itemEntityAptCustomerVO.getCustomerName();
                }
                BigDecimal itemEntityOrderVOActualFee = itemEntityOrderVO != null ? itemEntityOrderVO.getActualFee() : null;
                itemEntityAptCustomerVOCustomerMobileIsNull = itemEntityAptCustomerVOCustomerMobile == null;
                itemEntityAptCustomerVOTakeTimeText = MyDate.datetimeToString(itemEntityAptCustomerVOTakeTime);
                itemEntityAptCustomerVOCustomerNameIsNull = itemEntityAptCustomerVOCustomerName == null;
                itemEntityOrderVOActualFeeText = Formatter.formatFee(itemEntityOrderVOActualFee);

                if (itemEntityAptCustomerVOCustomerMobileIsNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                if (itemEntityAptCustomerVOCustomerNameIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                itemEntityAptCustomerVOTakeTimeTextIsNull = itemEntityAptCustomerVOTakeTimeText == null;
                itemEntityOrderVOActualFeeTextIsNull = itemEntityOrderVOActualFeeText == null;
                if (itemEntityAptCustomerVOTakeTimeTextIsNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                if (itemEntityOrderVOActualFeeTextIsNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }

        Drawable mboundView2Background = null;
        int lineColor = 0;
        int textColor = 0;
        // Text colour, dark mode, the header background and the line colour are read only on a
        // full refresh (0x10). Switching theme therefore needs invalidateAll, not just a new item.
        if ((dirtyFlags & 0x10L) != 0) {
            textColor = ThemeMode.textColor();
            boolean darkMode = ThemeMode.darkMode();
            if ((dirtyFlags & 0x1000L) != 0) {
                if (darkMode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if (darkMode) {
                    dirtyFlags |= 0x4000L | 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x2000L | 0x800000L;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (darkMode) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // The row header gets a dark or light rounded background depending on the theme.
            mboundView2Background = AppCompatResources.getDrawable(mboundView2.getContext(),
                    darkMode ? R.drawable.bg_green_276_3 : R.drawable.bg_green_cfe_3);
            // In dark mode the divider uses blue_46, otherwise grey_d2. The colour is turned into
            // a drawable when applied below.
            lineColor = darkMode ? getColorFromResource(line, R.color.blue_46) : getColorFromResource(line, R.color.grey_d2);
        }

        // missing values are shown as value_none
        if ((dirtyFlags & 0x1cL) != 0) {
            if (itemEntityAptCustomerVOCustomerNameIsNull) {
                itemEntityAptCustomerVOCustomerName = mboundView4.getResources().getString(R.string.value_none);
            }
            if (itemEntityAptCustomerVOCustomerMobileIsNull) {
                itemEntityAptCustomerVOCustomerMobile = tvTel.getResources().getString(R.string.value_none);
            }
            if (itemEntityOrderVOActualFeeTextIsNull) {
                itemEntityOrderVOActualFeeText = tvFee.getResources().getString(R.string.value_none);
            }
            if (itemEntityAptCustomerVOTakeTimeTextIsNull) {
                itemEntityAptCustomerVOTakeTimeText = tvBookingTime.getResources().getString(R.string.value_none);
            }
        }
        else {
            // When no entity-related bit is set, these values are reset to null. The matching
            // setText calls below use the same 0x1c mask, so the nulls are never written to the
            // views.
            itemEntityOrderVOActualFeeText = null;
            itemEntityAptCustomerVOCustomerName = null;
            itemEntityAptCustomerVOCustomerMobile = null;
            itemEntityAptCustomerVOTakeTimeText = null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (itemNeedPayTextIsNull) {
                itemNeedPayText = mboundView11.getResources().getString(R.string.value_none);
            }
        }
        else {
            // Same pattern as above: the null is never applied, because the setText for
            // mboundView11 is also guarded by 0x1a.
            itemNeedPayText = null;
        }

        Drawable focusedBackground = null;
        Drawable unfocusedBackground = null;
        // 0x1800 is set only when the focus block above ran, so the row background is reloaded on
        // every focus change. Dark mode is read again here because the earlier read happens only
        // on a full refresh.
        if ((dirtyFlags & 0x1800L) != 0) {
            boolean darkMode = ThemeMode.darkMode();
            if ((dirtyFlags & 0x1000L) != 0) {
                if (darkMode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (darkMode) {
                        dirtyFlags |= 0x4000L | 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x2000L | 0x800000L;
                }
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (darkMode) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // Only the drawable for the current focus state is loaded. For example, a focused row
            // sets 0x1000, so focusedBackground is loaded and unfocusedBackground stays null.
            if ((dirtyFlags & 0x1000L) != 0) {
                focusedBackground = AppCompatResources.getDrawable(mboundView0.getContext(),
                        darkMode ? R.drawable.bg_green_214_3 : R.drawable.bg_round_green_df_4_5);
            }
            if ((dirtyFlags & 0x800L) != 0) {
                unfocusedBackground = AppCompatResources.getDrawable(mboundView0.getContext(),
                        darkMode ? R.drawable.bg_round_1d_4_5 : R.drawable.bg_white_f6_4_5);
            }
        }
        Drawable mboundView0Background = null;
        if ((dirtyFlags & 0x19L) != 0) {
            // When focused, this picks focusedBackground, otherwise unfocusedBackground; whichever
            // one was not loaded above is null and is never chosen.
            mboundView0Background = itemOnFocusGet ? focusedBackground : unfocusedBackground;
        }

        if ((dirtyFlags & 0x19L) != 0) {

                ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
        }
        // Every labelled text view gets the theme's text colour here, and only here. The views are
        // not recoloured on data changes.
        if ((dirtyFlags & 0x10L) != 0) {

                this.labelBookingTime.setTextColor(textColor);
                this.labelFee.setTextColor(textColor);
                ViewBindingAdapter.setBackground(this.line, Converters.convertColorToDrawable(lineColor));
                this.mboundView10.setTextColor(textColor);
                ViewBindingAdapter.setBackground(this.mboundView2, mboundView2Background);
                this.mboundView2.setTextColor(textColor);
                this.mboundView4.setTextColor(textColor);
                this.tvBookingTime.setTextColor(textColor);
                this.tvFee.setTextColor(textColor);
                this.tvOrderNo.setTextColor(textColor);
                this.tvTel.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // The click command is bound to the whole row, so tapping anywhere in the row runs
                // the item's command. When the item is null, a null command is passed.
                ViewAdapter.onClickCommand(this.mboundView0, ItemOnClickCommand, false);
                TextViewBindingAdapter.setText(this.tvOrderNo, tvOrderNoText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                TextViewBindingAdapter.setText(this.mboundView11, itemNeedPayText);
        }
        // Null fields already hold value_none at this point, so each of these four views always
        // shows some text after an entity change.
        if ((dirtyFlags & 0x1cL) != 0) {

                TextViewBindingAdapter.setText(this.mboundView4, itemEntityAptCustomerVOCustomerName);
                TextViewBindingAdapter.setText(this.tvBookingTime, itemEntityAptCustomerVOTakeTimeText);
                TextViewBindingAdapter.setText(this.tvFee, itemEntityOrderVOActualFeeText);
                TextViewBindingAdapter.setText(this.tvTel, itemEntityAptCustomerVOCustomerMobile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
