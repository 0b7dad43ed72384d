/*
 * Binds one recharge report row to a RechargeReportItemViewModel. Three text views show the pay
 * code, the pay name and the formatted actual fee of the OrderPayVO held in the model's item
 * observable field. Three plain views and the text colors follow the theme. setItem and change
 * events from the item field OR bits into mDirtyFlags and request a rebind; executeBindings
 * snapshots and clears those bits, reloading text on 0x1, 0x2 or 0x8 and theme colors only on 0x8.
 * The constructor calls invalidateAll, so the first pass fills every bound view.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class ItemRechargeReportSzBindingImpl extends ItemRechargeReportSzBinding {

    /**
     * Both are null because all seven views are found through their binding tags and there are no
     * included layouts.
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
     * Index 0 is the root, odd indices are plain views taking background colors, and indices 2, 4
     * and 6 are text views.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemRechargeReportSzBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRechargeReportSzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for the model's item field.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // invalidateAll runs last, since the rebind it schedules reads every view field.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 0x8 outright; 0x8 lies in both the 0xb text mask and the theme mask, so
     * the next pass redraws everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setItem((com.zaldarel.szpos.viewmodel.recharge.RechargeReportItemViewModel) variable);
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
     * Bit 0x2 falls only in 0xb, so a new model refreshes the three texts but keeps the theme
     * colors already applied; a null model leaves all three texts null.
     */
    @Override
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.recharge.RechargeReportItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Stores the value only: no bit is set, and executeBindings does not read it.
     */
    @Override
    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        this.mOddPos = OddPos;
    }

    /**
     * Only slot 0 exists; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemItem((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.OrderPayVO>) object, fieldId);
        }
        return false;
    }
    /**
     * A BR._all change sets 0x1; for example, putting a new OrderPayVO into the field gives
     * dirtyFlags 0x1, which matches 0xb and rewrites the three texts, while any other field id
     * returns false.
     */
    private boolean onChangeItemItem(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.OrderPayVO> ItemItem, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so changes arriving mid-pass mark a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemItemPayCode = null;
        int itemText = 0;
        java.lang.String itemItemActualFeeRmb = null;
        int itemBgView1Color = 0;
        com.zaldarel.szpos.viewmodel.recharge.RechargeReportItemViewModel item = mItem;
        int itemBgView3Color = 0;
        int itemBgView5Color = 0;
        java.math.BigDecimal itemItemActualFee = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.OrderPayVO> itemItem = null;
        java.lang.String itemItemPayName = null;
        boolean darkMode = false;
        com.zaldarel.szpos.data.vo.OrderPayVO itemItem1 = null;

        if ((dirtyFlags & 0xbL) != 0) {


                if (item != null) {
                    // read item.item
                    itemItem = item.item;
                }
                // Registration follows the current item field and drops the listener when the
                // model or the field is null.
                updateRegistration(0, itemItem);


                if (itemItem != null) {
                    // read item.item.get()
                    itemItem1 = itemItem.get();
                }

            if ((dirtyFlags & 0xbL) != 0) {


                // A missing model, field or value leaves all three values null, and the null fee
                // still goes to formatFeeWithRmb.
                if (itemItem1 != null) {
                    // read item.item.get().actualFee
                    itemItemActualFee = itemItem1.getActualFee();
                    // read item.item.get().payCode
                    itemItemPayCode = itemItem1.getPayCode();
                    // read item.item.get().payName
                    itemItemPayName = itemItem1.getPayName();
                }


                // read Formatter.formatFeeWithRmb(item.item.get().actualFee)
                itemItemActualFeeRmb = com.zaldarel.szpos.tool.Formatter.formatFeeWithRmb(itemItemActualFee);
            }
        }
        // The text color and dark mode are read only on invalidateAll, so a theme change needs
        // that call to reach this row.
        if ((dirtyFlags & 0x8L) != 0) {

                // read ThemeMode.getText()
                itemText = com.zaldarel.szpos.tool.ThemeMode.getText();
            // read ThemeMode.darkMode()
            darkMode = com.zaldarel.szpos.tool.ThemeMode.darkMode();
        if((dirtyFlags & 0x8L) != 0) {
            if(darkMode) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
        }


                // read darkMode ? @color/blue_46 : @color/grey_d2
                itemBgView1Color = darkMode ? getColorFromResource(mboundView1, R.color.blue_46) : getColorFromResource(mboundView1, R.color.grey_d2);
                // read darkMode ? @color/blue_46 : @color/grey_d2
                itemBgView3Color = darkMode ? getColorFromResource(mboundView3, R.color.blue_46) : getColorFromResource(mboundView3, R.color.grey_d2);
                // read darkMode ? @color/blue_46 : @color/grey_d2
                itemBgView5Color = darkMode ? getColorFromResource(mboundView5, R.color.blue_46) : getColorFromResource(mboundView5, R.color.grey_d2);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBgView1Color));
            this.mboundView2.setTextColor(itemText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBgView3Color));
            this.mboundView4.setTextColor(itemText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBgView5Color));
            this.mboundView6.setTextColor(itemText);
        }
        // Uses 0xb, the same mask as the reads above, so text is never written from values that
        // were skipped.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemItemPayCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemItemPayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemItemActualFeeRmb);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
