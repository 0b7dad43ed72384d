/*
 * Binds one row of the price-tag PLU search list. It copies a PriceTagPluItemViewModel's PLU code,
 * bar code, name, formatted price and VIP price, spec and unit into eight views, sends row clicks
 * to the item's command, and keeps a checkbox two-way synced with item.selected. Setters and the
 * observed selected flag only set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits and refreshes only the views whose inputs changed. Bit 0x1 means
 * item.selected changed, 0x2 means a new item was set, and 0x8 means a full refresh that also
 * re-reads the theme text color.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;

public class ItemPriceTagSearchPluBindingImpl extends ItemPriceTagSearchPluBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ly_title_tab is found by id, and it is stored at index 9 of the bindings array;
        // indices 0 to 8 are the tagged views captured in the fields below.
        sViewsWithIds.put(R.id.ly_title_tab, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the checkbox's checked state changes and copies isChecked() into
        // item.selected, so the view model follows the user's tap; if item or item.selected is
        // null, the change is dropped.
        @Override
        public void onChange() {
            // Inverse of item.selected.get()
            //         is item.selected.set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView1.isChecked();
            // localize variables for thread safety
            // item
            com.zaldarel.szpos.viewmodel.priceTag.PriceTagPluItemViewModel item = mItem;
            // item.selected
            androidx.databinding.ObservableBoolean itemSelected = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.selected != null
            boolean itemSelectedJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemSelected = item.selected;

                itemSelectedJavaLangObjectNull = (itemSelected) != (null);
                if (itemSelectedJavaLangObjectNull) {

                    // The ternary only passes the value through; set notifies observers when the
                    // value differs, which brings this binding back through onFieldChange with bit
                    // 0x1.
                    itemSelected.set(((boolean)(callbackArg_0) ? true : false));
                }
            }
        }
    };

    /**
     * mapBindings walks the root's hierarchy once and fills a ten-slot array (nine tagged views
     * plus ly_title_tab) that the private constructor then casts into fields.
     */
    public ItemPriceTagSearchPluBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemPriceTagSearchPluBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks, which here is only
        // item.selected at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag held the marker mapBindings used to find this view; it is cleared once the view
        // is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can return the same binding for
        // that row view later.
        setRootTag(root);
        // Forces the first pass to bind everything, replacing the all-ones start value of
        // mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone stands for everything, since each mask checked in executeBindings
                // (0xb, 0xa and 0x8) contains it; it is also the only bit that refreshes text
                // color and attaches the checkbox listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the flags are cleared only at the
            // start of that method.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatch for generic code that sets variables by BR id; it returns false for an id this
     * layout does not declare, so the caller can tell the value was ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.priceTag.PriceTagPluItemViewModel) variable);
        }
        else if (BR.oddPos == variableId) {
            // A value of the wrong type throws ClassCastException here, as it does for item above.
            setOddPos((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the item sets bit 0x2, which makes executeBindings re-read every text, the click
     * command and the selected observable; notifyPropertyChanged then informs observers of the
     * item property.
     */
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.priceTag.PriceTagPluItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Only stores the flag; executeBindings never reads mOddPos, so a new value changes no view.
     */
    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        this.mOddPos = OddPos;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the ObservableBoolean registered by updateRegistration(0, ...) in
        // executeBindings; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemSelected(androidx.databinding.ObservableBoolean ItemSelected, int fieldId) {
        // Only a whole-object notification, which ObservableBoolean sends from set, marks bit 0x1;
        // returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.data.vo.PluSkuVO itemEntity = null;
        java.lang.String itemSpec = null;
        boolean itemSpecJavaLangObjectNull = false;
        java.lang.String itemUnit = null;
        boolean itemUnitJavaLangObjectNull = false;
        com.zaldarel.szpos.tool.command.BindingCommand itemItemOnClickCommand = null;
        androidx.databinding.ObservableBoolean itemSelected = null;
        boolean itemSelectedGet = false;
        java.math.BigDecimal itemEntityVipPrice = null;
        java.math.BigDecimal itemEntityPrice = null;
        java.lang.String itemEntityBarCode = null;
        java.lang.String itemEntityPluName = null;
        java.lang.String itemEntityPluCode = null;
        java.lang.String formatterFormatFeeConfigItemEntityPrice = null;
        boolean formatterFormatFeeConfigItemEntityPriceJavaLangObjectNull = false;
        java.lang.String formatterFormatFeeConfigItemEntityVipPrice = null;
        boolean formatterFormatFeeConfigItemEntityVipPriceJavaLangObjectNull = false;
        java.lang.String itemEntityPriceValueNone = null;
        java.lang.String itemEntityVipPriceValueNone = null;
        java.lang.String itemSpecValueNone = null;
        java.lang.String itemUnitValueNone = null;
        int themeModeTextColor = 0;
        com.zaldarel.szpos.viewmodel.priceTag.PriceTagPluItemViewModel item = mItem;

        // Mask 0xb is 0x8, 0x2 and 0x1 combined. Example: after only item.selected changes, the
        // flags are 0x1, so this block runs but the 0xa block below is skipped and only the
        // checkbox is updated.
        if ((dirtyFlags & 0xbL) != 0) {


            // 0xa is 0x8 and 0x2 combined: the item's own fields are re-read only when the item
            // was replaced or everything is refreshed.
            if ((dirtyFlags & 0xaL) != 0) {
                    // With a null item, spec and unit fall back to the value_none string, code,
                    // bar code and name are set to null, and the checkbox ends up unchecked.
                    if (item != null) {
                        // read item.spec
                        itemSpec = item.getSpec();
                        // read item.entity
                        itemEntity = item.entity;
                        // read item.itemOnClickCommand
                        itemItemOnClickCommand = item.itemOnClickCommand;
                        // read item.unit
                        itemUnit = item.getUnit();
                    }


                    // read item.spec == null
                    itemSpecJavaLangObjectNull = (itemSpec) == (null);
                    // read item.unit == null
                    itemUnitJavaLangObjectNull = (itemUnit) == (null);
                if((dirtyFlags & 0xaL) != 0) {
                    if(itemSpecJavaLangObjectNull) {
                            // Bits 0x800 and 0x400 record which branch of the spec fallback was
                            // taken; the same pattern follows for unit (0x20/0x10) and for both
                            // prices.
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(itemUnitJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // A null entity leaves both prices null before they reach
                // Formatter.formatFeeConfig, so its handling of null decides what the price views
                // show.
                if (itemEntity != null) {


                    // read item.entity.pluCode
                    itemEntityPluCode = itemEntity.getPluCode();
                    // read item.entity.pluName
                    itemEntityPluName = itemEntity.getPluName();
                    // read item.entity.vipPrice
                    itemEntityVipPrice = itemEntity.getVipPrice();
                    // read item.entity.barCode
                    itemEntityBarCode = itemEntity.getBarCode();
                    // read item.entity.price
                    itemEntityPrice = itemEntity.getPrice();
                }


                // read Formatter.formatFeeConfig(item.entity.vipPrice)
                formatterFormatFeeConfigItemEntityVipPrice = Formatter.formatFeeConfig(itemEntityVipPrice);
                // read Formatter.formatFeeConfig(item.entity.price)
                formatterFormatFeeConfigItemEntityPrice = Formatter.formatFeeConfig(itemEntityPrice);
                // read Formatter.formatFeeConfig(item.entity.vipPrice) == null
                formatterFormatFeeConfigItemEntityVipPriceJavaLangObjectNull = (formatterFormatFeeConfigItemEntityVipPrice) == (null);
                // read Formatter.formatFeeConfig(item.entity.price) == null
                formatterFormatFeeConfigItemEntityPriceJavaLangObjectNull = (formatterFormatFeeConfigItemEntityPrice) == (null);
                if((dirtyFlags & 0xaL) != 0) {
                    if(formatterFormatFeeConfigItemEntityVipPriceJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(formatterFormatFeeConfigItemEntityPriceJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }

                if (item != null) {
                    // read item.selected
                    itemSelected = item.selected;
                }
            // Re-registering slot 0 on each pass moves the listener to the current item's selected
            // observable, and null unregisters it, so an old item's changes no longer redraw this
            // row.
            updateRegistration(0, itemSelected);


                // When item or selected is null, itemSelectedGet stays false and the checkbox is
                // set unchecked.
                if (itemSelected != null) {
                    // read item.selected.get()
                    itemSelectedGet = itemSelected.get();
                }
        }

        // Text color is taken from ThemeMode only on a full refresh, so a theme change reaches
        // these views only through invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

                // read ThemeMode.textColor()
                themeModeTextColor = ThemeMode.textColor();
        }
        // Each view loads value_none from its own resources when its value is null. Example: an
        // item whose unit is null shows that string in mboundView8, while a non-null unit is shown
        // as is.
        if ((dirtyFlags & 0xaL) != 0) {

                // read item.unit == null ? mboundView8.getResources().getString(R.string.value_none) : item.unit
                itemUnitValueNone = ((itemUnitJavaLangObjectNull) ? (mboundView8.getResources().getString(R.string.value_none)) : (itemUnit));
                // read Formatter.formatFeeConfig(item.entity.price) == null ? mboundView5.getResources().getString(R.string.value_none) : Formatter.formatFeeConfig(item.entity.price)
                itemEntityPriceValueNone = ((formatterFormatFeeConfigItemEntityPriceJavaLangObjectNull) ? (mboundView5.getResources().getString(R.string.value_none)) : (formatterFormatFeeConfigItemEntityPrice));
                // read Formatter.formatFeeConfig(item.entity.vipPrice) == null ? mboundView6.getResources().getString(R.string.value_none) : Formatter.formatFeeConfig(item.entity.vipPrice)
                itemEntityVipPriceValueNone = ((formatterFormatFeeConfigItemEntityVipPriceJavaLangObjectNull) ? (mboundView6.getResources().getString(R.string.value_none)) : (formatterFormatFeeConfigItemEntityVipPrice));
                // read item.spec == null ? mboundView7.getResources().getString(R.string.value_none) : item.spec
                itemSpecValueNone = ((itemSpecJavaLangObjectNull) ? (mboundView7.getResources().getString(R.string.value_none)) : (itemSpec));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setTextColor(themeModeTextColor);
            this.mboundView2.setTextColor(themeModeTextColor);
            this.mboundView3.setTextColor(themeModeTextColor);
            this.mboundView4.setTextColor(themeModeTextColor);
            this.mboundView5.setTextColor(themeModeTextColor);
            this.mboundView6.setTextColor(themeModeTextColor);
            this.mboundView7.setTextColor(themeModeTextColor);
            this.mboundView8.setTextColor(themeModeTextColor);
        }
        // setChecked runs for any of the three bits, so a selected change, a new item and a full
        // refresh all update the checkbox.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, itemSelectedGet);
        }
        // The listener object never changes, so it is attached only on a full refresh; it is the
        // path by which user taps reach item.selected.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, null, mboundView1androidCheckedAttrChanged);
        }
        // The click command goes on the root layout mboundView0, and the text views are filled in
        // order: code, bar code, name, price, VIP price, spec, unit.
        if ((dirtyFlags & 0xaL) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemItemOnClickCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemEntityPluCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemEntityBarCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemEntityPluName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemEntityPriceValueNone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemEntityVipPriceValueNone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemSpecValueNone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemUnitValueNone);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
