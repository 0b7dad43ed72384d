/*
 * Binds one recharge record row to a RechargeRecordItemViewModel. Eight text views show fields of
 * the record held in the model's item observable field. Eight plain views and the text colors
 * follow the current theme, and the root layout gets a selection background and a click command.
 * setItem and change events from the model's item field and selected flag only OR bits into
 * mDirtyFlags and request a rebind; executeBindings later snapshots and clears those bits and
 * refreshes only the view groups whose masks they hit. Theme colors are read only when bit 0x10 is
 * present, which invalidateAll sets and the constructor calls once, so the first pass fills every
 * bound view.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class ItemRechargeRecordSzBindingImpl extends ItemRechargeRecordSzBinding {

    /**
     * Both are null: the layout has no included layouts and no extra id-mapped views, so
     * mapBindings finds all seventeen views by their binding tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The views are indexed 0 to 16 by binding tag: the root layout, eight plain Views painted
     * with theme colors, and eight TextViews whose text and text color are bound.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.view.View mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.view.View mboundView9;

    /**
     * mapBindings walks the root for 17 tagged views, and the resulting array is handed to the
     * private constructor.
     */
    public ItemRechargeRecordSzBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemRechargeRecordSzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, later registered in executeBindings: slot 0 for the
        // model's item field and slot 1 for its selected flag.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each tag held the marker mapBindings used to find the view, and it is cleared once the
        // view is stored in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // invalidateAll must come after every field is assigned, because the rebind it schedules
        // reads all of them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10 rather than ORing into them; every mask tested in
     * executeBindings contains 0x10, so the next pass reloads theme colors, model fields and the
     * click command together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between a change and the executeBindings
     * pass that clears the flags.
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
     * Routes a BR id to the matching setter; an unknown id returns false, and a value of the wrong
     * type for a known id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.recharge.RechargeRecordItemViewModel) variable);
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
     * Sets bit 0x4, which lies in the 0x15, 0x14 and 0x16 masks, so the next pass re-reads the
     * record, the click command and the selected state of the new model, but does not reload theme
     * colors. A null model leaves every model-derived value at its null or false default.
     */
    @Override
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.recharge.RechargeRecordItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Only stores the value: it sets no dirty bit, and executeBindings never reads mOddPos.
     */
    @Override
    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        this.mOddPos = OddPos;
    }

    /**
     * Called when a registered observable fires: slot 0 is the item field and slot 1 the selected
     * flag, and any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemItem((androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordVO>) object, fieldId);
            case 1 :
                return onChangeItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) is handled, setting bit 0x1 so the record text is
     * refreshed; any other field id returns false and leaves the flags alone.
     */
    private boolean onChangeItemItem(androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordVO> ItemItem, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Follows the same rule as onChangeItemItem, but sets bit 0x2, so only the root background is
     * recomputed.
     */
    private boolean onChangeItemSelected(androidx.databinding.ObservableBoolean ItemSelected, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Each block below runs only when the snapshot shares a bit with its mask: 0x1 is the item
     * field, 0x2 the selected flag, 0x4 setItem, and 0x10 a full refresh. For example, a
     * selected-flag change gives 0x2, which hits 0x16 but not 0x15 or 0x14, so only the root
     * background is redrawn.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving mid-pass sets fresh
        // bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemSelected = false;
        com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordVO itemItem = null;
        java.lang.String itemItemPresentAmountRmb = null;
        java.lang.String itemItemVipCode = null;
        java.lang.String itemItemActualFeeRmb = null;
        java.lang.String itemItemVipName = null;
        java.lang.String itemItemRechargeAmountRmb = null;
        java.lang.String itemItemBillNo = null;
        java.lang.String itemItemMobile = null;
        java.lang.String itemItemCreateTimeStringFormat = null;
        com.zaldarel.szpos.viewmodel.recharge.RechargeRecordItemViewModel item = mItem;
        java.math.BigDecimal itemItemPresentAmount = null;
        java.math.BigDecimal itemItemActualFee = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordVO> itemItem1 = null;
        java.util.Date itemItemCreateTime = null;
        java.math.BigDecimal itemItemRechargeAmount = null;
        int itemText = 0;
        int itemBgView4Color = 0;
        boolean darkMode = false;
        int itemBgView9Color = 0;
        int itemBgView11Color = 0;
        androidx.databinding.ObservableBoolean itemSelected1 = null;
        com.zaldarel.szpos.tool.command.BindingCommand itemItemOnClickCommand = null;
        int itemBgView15Color = 0;
        int itemBgView13Color = 0;
        int itemBgView2Color = 0;
        int itemBgView6Color = 0;
        int itemBgView1Color = 0;
        int cartFocusItemSaleBg = 0;
        int itemBgViewSelectedRootView = 0;

        // 0x17 combines every bit whose blocks need the model.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                if (item != null) {
                    // read item.item
                    itemItem1 = item.item;
                }
                // Registering slot 0 with the current field moves the change listener off any
                // previous item field, and drops it when the field is null.
                updateRegistration(0, itemItem1);

                // With no model or no record, every extracted field stays null, and those nulls
                // still go through the formatters and into the text views.
                itemItem = itemItem1 != null ? itemItem1.get() : null;

                if (itemItem != null) {
                    // read itemItem.presentAmount
                    itemItemPresentAmount = itemItem.getPresentAmount();
                    // read itemItem.actualFee
                    itemItemActualFee = itemItem.getActualFee();
                    // read itemItem.rechargeAmount
                    itemItemRechargeAmount = itemItem.getRechargeAmount();
                    // read itemItem.billNo
                    itemItemBillNo = itemItem.getBillNo();
                    // read itemItem.mobile
                    itemItemMobile = itemItem.getMobile();
                    // read itemItem.createTime
                    itemItemCreateTime = itemItem.getCreateTime();
                    // read itemItem.vipCode
                    itemItemVipCode = itemItem.getVipCode();
                    // read itemItem.vipName
                    itemItemVipName = itemItem.getVipName();
                }


                // read Formatter.formatFeeWithRmb(itemItem.presentAmount)
                itemItemPresentAmountRmb = com.zaldarel.szpos.tool.Formatter.formatFeeWithRmb(itemItemPresentAmount);
                // read Formatter.formatFeeWithRmb(itemItem.actualFee)
                itemItemActualFeeRmb = com.zaldarel.szpos.tool.Formatter.formatFeeWithRmb(itemItemActualFee);
                // read Formatter.formatFeeWithRmb(itemItem.rechargeAmount)
                itemItemRechargeAmountRmb = com.zaldarel.szpos.tool.Formatter.formatFeeWithRmb(itemItemRechargeAmount);
                // read MyDate.datetimeToString(itemItem.createTime)
                itemItemCreateTimeStringFormat = com.zaldarel.szpos.tool.MyDate.datetimeToString(itemItemCreateTime);
            }
            // The click command depends only on which model is set, so only setItem or a full
            // refresh rebinds it.
            if ((dirtyFlags & 0x14L) != 0) {

                if (item != null) {
                    // read item.itemOnClickCommand
                    itemItemOnClickCommand = item.itemOnClickCommand;
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (item != null) {
                    // read item.selected
                    itemSelected1 = item.selected;
                }
                // Slot 1 tracks the selected flag the same way slot 0 tracks the item field.
                updateRegistration(1, itemSelected1);


                if (itemSelected1 != null) {
                    // read item.selected.get()
                    itemSelected = itemSelected1.get();
                }
            // Bit 0x100000 is added for a selected row and gates the theme lookup of the highlight
            // color below.
            if((dirtyFlags & 0x16L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            }
        }
        // The theme text color and dark mode are read only on a full refresh, so a theme change
        // reaches this row only after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

                // read ThemeMode.getText()
                itemText = com.zaldarel.szpos.tool.ThemeMode.getText();
            // read ThemeMode.darkMode()
            darkMode = com.zaldarel.szpos.tool.ThemeMode.darkMode();
        if((dirtyFlags & 0x10L) != 0) {
            if(darkMode) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
            }
        }


                // read darkMode ? @color/blue_46 : @color/grey_d2
                itemBgView1Color = darkMode ? getColorFromResource(mboundView1, R.color.blue_46) : getColorFromResource(mboundView1, R.color.grey_d2);
                // read darkMode ? @color/yellow_e8e2cc : @color/gray_99
                itemBgView15Color = darkMode ? getColorFromResource(mboundView15, R.color.yellow_e8e2cc) : getColorFromResource(mboundView15, R.color.gray_99);
                // read darkMode ? @color/yellow_e8e2cc : @color/gray_99
                itemBgView4Color = darkMode ? getColorFromResource(mboundView4, R.color.yellow_e8e2cc) : getColorFromResource(mboundView4, R.color.gray_99);
                // read darkMode ? @color/yellow_e8e2cc : @color/gray_99
                itemBgView6Color = darkMode ? getColorFromResource(mboundView6, R.color.yellow_e8e2cc) : getColorFromResource(mboundView6, R.color.gray_99);
                // read darkMode ? @color/yellow_e8e2cc : @color/gray_99
                itemBgView13Color = darkMode ? getColorFromResource(mboundView13, R.color.yellow_e8e2cc) : getColorFromResource(mboundView13, R.color.gray_99);
                // read darkMode ? @color/blue_46 : @color/grey_d2
                itemBgView2Color = darkMode ? getColorFromResource(mboundView2, R.color.blue_46) : getColorFromResource(mboundView2, R.color.grey_d2);
                // read darkMode ? @color/yellow_e8e2cc : @color/gray_99
                itemBgView9Color = darkMode ? getColorFromResource(mboundView9, R.color.yellow_e8e2cc) : getColorFromResource(mboundView9, R.color.gray_99);
                // read darkMode ? @color/yellow_e8e2cc : @color/gray_99
                itemBgView11Color = darkMode ? getColorFromResource(mboundView11, R.color.yellow_e8e2cc) : getColorFromResource(mboundView11, R.color.gray_99);
        }
        // The highlight color is fetched only for a selected row; otherwise cartFocusItemSaleBg
        // stays 0 and is not used.
        if ((dirtyFlags & 0x100000L) != 0) {

                // read ThemeMode.getCartFocusItemSaleBg()
                cartFocusItemSaleBg = com.zaldarel.szpos.tool.ThemeMode.getCartFocusItemSaleBg();
        }

        // A selected row gets the theme highlight color and an unselected row the transparent
        // resource color; for example, selected true yields cartFocusItemSaleBg.
        if ((dirtyFlags & 0x16L) != 0) {

                // read item.selected.get() ? ThemeMode.getCartFocusItemSaleBg() : @color/transparent
                itemBgViewSelectedRootView = itemSelected ? cartFocusItemSaleBg : getColorFromResource(mboundView0, R.color.transparent);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // convertColorToDrawable wraps the int color in a ColorDrawable before it becomes the
            // root background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBgViewSelectedRootView));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemItemOnClickCommand, false);
        }
        // None of these writes depend on the model: plain views get their theme background and
        // every text view gets the shared text color.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBgView1Color));
            this.mboundView10.setTextColor(itemText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBgView11Color));
            this.mboundView12.setTextColor(itemText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView13, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBgView13Color));
            this.mboundView14.setTextColor(itemText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView15, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBgView15Color));
            this.mboundView16.setTextColor(itemText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBgView2Color));
            this.mboundView3.setTextColor(itemText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBgView4Color));
            this.mboundView5.setTextColor(itemText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBgView6Color));
            this.mboundView7.setTextColor(itemText);
            this.mboundView8.setTextColor(itemText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBgView9Color));
        }
        // The three amounts pass through formatFeeWithRmb and the create time through
        // MyDate.datetimeToString; mobile, bill number, vip code and vip name are shown as read.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, itemItemMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, itemItemRechargeAmountRmb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, itemItemPresentAmountRmb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, itemItemActualFeeRmb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemItemBillNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemItemCreateTimeStringFormat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemItemVipCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemItemVipName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
