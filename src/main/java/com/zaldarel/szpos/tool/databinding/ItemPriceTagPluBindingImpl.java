/*
 * Binds one price-tag PLU row layout of 18 views to a PriceTagPluItemViewModel and an oddPos flag,
 * and writes user edits back into that model. Setters and observable change callbacks only set
 * bits in mDirtyFlags and request a rebind; executeBindings later takes a snapshot of those bits
 * and rewrites only the views whose inputs changed. Four observables of the item (diy2, diy1,
 * selected, qtyStr) are watched through registration slots 0 to 3. The check box, the two
 * free-text boxes and the quantity box write back through InverseBindingListener fields. Theme
 * colours, the edit background and those listeners are applied only on a full invalidation.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.viewmodel.priceTag.PriceTagPluItemViewModel;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Keeps the bound views in final fields and tracks pending work in one long bit mask: 0x1 to 0x8
 * mark the four observed item fields, 0x10 the item, 0x20 oddPos and 0x40 a full rebind. Bits from
 * 0x80 upward are set only on a local copy inside executeBindings, where they record which branch
 * of each conditional was taken.
 */
public class ItemPriceTagPluBindingImpl extends ItemPriceTagPluBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings collects only the
        // tagged views of this layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Check box whose checked state mirrors item.selected and writes back through
     * checkedAttrChanged.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView1;
    /**
     * Views 9 to 15 show price, VIP price, sale price, begin date, end date, spec and unit; each
     * falls back to the value_none string when its source is null.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    /**
     * Free-text box two-way bound to item.diy1; mboundView17 below does the same for item.diy2.
     */
    @NonNull
    private final EditText mboundView16;
    @NonNull
    private final EditText mboundView17;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Decrease and increase icons (mboundView5 and mboundView6): their drawables switch between
     * enabled and disabled by quantity, and their clicks run the item's sub and add commands.
     */
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    /**
     * Container that receives the dark or light edit background.
     */
    @NonNull
    private final RelativeLayout mboundView7;
    @NonNull
    private final TextView mboundView9;
    // listeners
    private InverseBindingListener checkedAttrChanged = new InverseBindingListener() {
        // Reads the new checked state and stores it in item.selected; if no item is bound or its
        // selected field is null, the change is dropped and only the check box holds it.
        @Override
        public void onChange() {
            // Inverse of item.selected
            boolean callbackArg_0 = mboundView1.isChecked();
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.selected != null
            boolean itemSelectedJavaLangObjectNull = false;
            // item
            PriceTagPluItemViewModel item = mItem;
            // item.selected
            androidx.databinding.ObservableBoolean itemSelected = null;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemSelected = item.selected;

                itemSelectedJavaLangObjectNull = (itemSelected) != (null);
                if (itemSelectedJavaLangObjectNull) {




                    // This write notifies onFieldChange slot 2, which marks bit 0x4 and schedules
                    // a rebind that sets the same state back on the check box.
                    itemSelected.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener diy1AttrChanged = new InverseBindingListener() {
        // Copies the text of mboundView16 into item.diy1 on every text change, using getTextString
        // to read the edit box content as a String.
        @Override
        public void onChange() {
            // Inverse of item.diy1
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView16);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.diy1
            androidx.databinding.ObservableField<java.lang.String> itemDiy1 = null;
            // item.diy1 != null
            boolean itemDiy1JavaLangObjectNull = false;
            // item
            PriceTagPluItemViewModel item = mItem;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemDiy1 = item.diy1;

                itemDiy1JavaLangObjectNull = (itemDiy1) != (null);
                if (itemDiy1JavaLangObjectNull) {




                    // The write marks bit 0x2 through onChangeItemDiy1, so the next
                    // executeBindings calls setText on mboundView16 with this same value.
                    itemDiy1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener diy2AttrChanged = new InverseBindingListener() {
        // Same pattern as diy1, reading mboundView17 into item.diy2; a null item or null diy2
        // drops the edit.
        @Override
        public void onChange() {
            // Inverse of item.diy2
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView17);
            // localize variables for thread safety
            // item.diy2 != null
            boolean itemDiy2JavaLangObjectNull = false;
            // item.diy2
            androidx.databinding.ObservableField<java.lang.String> itemDiy2 = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            PriceTagPluItemViewModel item = mItem;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemDiy2 = item.diy2;

                itemDiy2JavaLangObjectNull = (itemDiy2) != (null);
                if (itemDiy2JavaLangObjectNull) {




                    itemDiy2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener qtyAttrChanged = new InverseBindingListener() {
        // Copies the tvQty text into item.qtyStr; through slot 3 this reruns the quantity block,
        // so typing a number also refreshes the add and sub icons.
        @Override
        public void onChange() {
            // Inverse of item.qtyStr
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvQty);
            // localize variables for thread safety
            // item.qtyStr
            androidx.databinding.ObservableField<java.lang.String> itemQtyStr = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            PriceTagPluItemViewModel item = mItem;
            // item.qtyStr != null
            boolean itemQtyStrJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemQtyStr = item.qtyStr;

                itemQtyStrJavaLangObjectNull = (itemQtyStr) != (null);
                if (itemQtyStrJavaLangObjectNull) {




                    // Marks bit 0x8 through onChangeItemQtyStr, which makes executeBindings
                    // recompute the quantity limits from this text.
                    itemQtyStr.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and returns an array of 18 views indexed by their
     * binding tag numbers, which the private constructor unpacks.
     */
    public ItemPriceTagPluBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemPriceTagPluBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells the base class how many observable registration slots to allocate, matching
        // localFieldId 0 to 3; bindings[8] is handed up as the quantity box tvQty.
        super(bindingComponent, root, 4
            , (com.zaldarel.szpos.widget.LimitEditTextView) bindings[8]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each view's tag is cleared once it has been picked out of the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (EditText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (EditText) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvQty.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, every view still shows its layout
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings (0x5f, 0x51, 0x50, 0x52,
                // 0x54, 0x58, 0x60 and 0x40 itself), so this one bit forces every block to run,
                // including theme and listener setup. Replacing rather than OR-ing the flags loses
                // nothing, because every block already runs under 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending, including one set by a field change after the
            // last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id; an unknown id leaves the binding unchanged and returns false,
        // so the caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.priceTag.PriceTagPluItemViewModel) variable);
        }
        else if (BR.oddPos == variableId) {
            setOddPos((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PriceTagPluItemViewModel Item) {
        // Bit 0x10 appears in the masks of the item, diy1, diy2, selected and qtyStr blocks. A new
        // item therefore re-reads every item value and moves all four observable registrations to
        // the new item's fields.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged informs observers of this binding that item changed; requestRebind
        // then schedules executeBindings instead of running it at once.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setOddPos(@Nullable Boolean OddPos) {
        // Bit 0x20 reruns only the background colour block, whose mask is 0x60.
        this.mOddPos = OddPos;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.oddPos);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0 is
        // diy2, 1 diy1, 2 selected and 3 qtyStr. Returning true asks the base class to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemDiy2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemDiy1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemQtyStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDiy2(androidx.databinding.ObservableField<java.lang.String> ItemDiy2, int fieldId) {
        // Only a whole-object change (BR._all), which a plain set on an observable field sends,
        // marks the field dirty; any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDiy1(androidx.databinding.ObservableField<java.lang.String> ItemDiy1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelected(androidx.databinding.ObservableBoolean ItemSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemQtyStr(androidx.databinding.ObservableField<java.lang.String> ItemQtyStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being written sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass uses a single item and
        // oddPos.
        PriceTagPluItemViewModel item = mItem;
        Boolean oddPos = mOddPos;
        ObservableField<String> itemDiy2 = null;
        String itemDiy2Str = null;
        ObservableField<String> itemDiy1 = null;
        String itemDiy1Str = null;
        ObservableBoolean itemSelected = null;
        boolean itemSelectedGet = false;
        ObservableField<String> itemQtyStr = null;
        String itemQtyStrGet = null;
        Calculate itemQtyCalculate = null;
        int itemQtyValue = 0;
        boolean itemQtyBelowMax = false;
        boolean itemQtyAboveMin = false;
        Drawable qtyAddDrawable = null;
        Drawable qtySubDrawable = null;
        BindingCommand itemQtySubOnClickCommand = null;
        BindingCommand itemQtyAddOnClickCommand = null;
        BindingCommand itemItemOnClickCommand = null;
        String itemUnit = null;
        String itemSpec = null;
        boolean itemUnitNull = false;
        boolean itemSpecNull = false;
        PluSkuVO itemEntity = null;
        Date itemEntityBgnDate = null;
        Date itemEntityEndDate = null;
        String itemEntityPluCode = null;
        String itemEntityPluName = null;
        String itemEntityBarCode = null;
        BigDecimal itemEntityPrice = null;
        BigDecimal itemEntityVipPrice = null;
        BigDecimal itemEntitySalePrice = null;
        boolean itemEntityPriceNotNull = false;
        boolean itemEntityVipPriceNotNull = false;
        boolean itemEntitySalePriceNotNull = false;
        String itemEntityBgnDateStringNoZero = null;
        String itemEntityEndDateStringNoZero = null;
        boolean itemEntityBgnDateStringNull = false;
        boolean itemEntityEndDateStringNull = false;
        String endDateText = null;
        String priceText = null;
        String vipPriceText = null;
        String salePriceText = null;
        int textColor = 0;
        int textHintColor = 0;
        boolean isDark = false;
        Drawable editBackground = null;
        boolean oddPosSafeUnboxOddPos0 = false;
        boolean isOddPosSafeUnboxOddPos0 = false;
        int rootBackgroundColor = 0;

        // 0x5f is the union of bits 0x1 to 0x10 and 0x40, so this outer block runs whenever any
        // item-derived value might have changed.
        if ((dirtyFlags & 0x5fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                    if (item != null) {
                        // read item.diy2
                        itemDiy2 = item.diy2;
                    }
                    // Registers slot 0 on the current diy2, or clears the slot when it is null, so
                    // later set calls on this field reach onFieldChange.
                    updateRegistration(0, itemDiy2);


                    if (itemDiy2 != null) {
                        // read item.diy2.get()
                        itemDiy2Str = itemDiy2.get();
                    }
            }
            // Plain, non-observable item values (commands, unit, spec and the entity) are re-read
            // only when the item itself is replaced or everything is invalidated. Changing them on
            // the same item does not refresh the row.
            if ((dirtyFlags & 0x50L) != 0) {

                    if (item != null) {
                        // read item.qtySubOnClickCommand
                        itemQtySubOnClickCommand = item.qtySubOnClickCommand;
                        // read item.getUnit()
                        itemUnit = item.getUnit();
                        // read item.getSpec()
                        itemSpec = item.getSpec();
                        // read item.qtyAddOnClickCommand
                        itemQtyAddOnClickCommand = item.qtyAddOnClickCommand;
                        // read item.entity
                        itemEntity = item.entity;
                        // read item.itemOnClickCommand
                        itemItemOnClickCommand = item.itemOnClickCommand;
                    }


                    // read item.unit == null
                    itemUnitNull = (itemUnit) == (null);
                    // read item.spec == null
                    itemSpecNull = (itemSpec) == (null);
                // These branch bits are local to this pass: 0x100 means unit is null and will be
                // replaced with value_none, and 0x80 means it is shown as is. 0x10000 and 0x8000
                // do the same for spec.
                if((dirtyFlags & 0x50L) != 0) {
                    if(itemUnitNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x50L) != 0) {
                    if(itemSpecNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // With no entity every entity value stays null, so all three prices show
                    // value_none; the date strings then depend on what MyDate.dateToStringNoZero
                    // returns for null.
                    if (itemEntity != null) {
                        // read item.entity.bgnDate
                        itemEntityBgnDate = itemEntity.getBgnDate();
                        // read item.entity.pluCode
                        itemEntityPluCode = itemEntity.getPluCode();
                        // read item.entity.salePrice
                        itemEntitySalePrice = itemEntity.getSalePrice();
                        // read item.entity.pluName
                        itemEntityPluName = itemEntity.getPluName();
                        // read item.entity.endDate
                        itemEntityEndDate = itemEntity.getEndDate();
                        // read item.entity.vipPrice
                        itemEntityVipPrice = itemEntity.getVipPrice();
                        // read item.entity.barCode
                        itemEntityBarCode = itemEntity.getBarCode();
                        // read item.entity.price
                        itemEntityPrice = itemEntity.getPrice();
                }


                    // read MyDate.dateToStringNoZero(item.entity.bgnDate)
                    itemEntityBgnDateStringNoZero = MyDate.dateToStringNoZero(itemEntityBgnDate);
                    // read item.entity.salePrice != null
                    itemEntitySalePriceNotNull = (itemEntitySalePrice) != (null);
                    // read MyDate.dateToStringNoZero(item.entity.endDate)
                    itemEntityEndDateStringNoZero = MyDate.dateToStringNoZero(itemEntityEndDate);
                    // read item.entity.vipPrice != null
                    itemEntityVipPriceNotNull = (itemEntityVipPrice) != (null);
                    // read item.entity.price != null
                    itemEntityPriceNotNull = (itemEntityPrice) != (null);
                // Bits 0x1000000/0x800000, 0x40000/0x20000 and 0x1000/0x800 record whether sale,
                // VIP and regular price are present; only the present ones are formatted further
                // down.
                if((dirtyFlags & 0x50L) != 0) {
                    if(itemEntitySalePriceNotNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x50L) != 0) {
                    if(itemEntityVipPriceNotNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x50L) != 0) {
                    if(itemEntityPriceNotNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read (MyDate.dateToStringNoZero(item.entity.bgnDate)) == (null)
                    itemEntityBgnDateStringNull = ((itemEntityBgnDateStringNoZero) == (null));
                    // read (MyDate.dateToStringNoZero(item.entity.endDate)) == (null)
                    itemEntityEndDateStringNull = ((itemEntityEndDateStringNoZero) == (null));
                // 0x100000 and 0x400000 mark begin and end dates whose formatted string is null;
                // those are replaced with value_none later.
                if((dirtyFlags & 0x50L) != 0) {
                    if(itemEntityBgnDateStringNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x50L) != 0) {
                    if(itemEntityEndDateStringNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (item != null) {
                        // read item.diy1
                        itemDiy1 = item.diy1;
                    }
                    // Slot 1 follows diy1 the same way slot 0 follows diy2.
                    updateRegistration(1, itemDiy1);


                    if (itemDiy1 != null) {
                        // read item.diy1.get()
                        itemDiy1Str = itemDiy1.get();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (item != null) {
                        // read item.selected
                        itemSelected = item.selected;
                    }
                    // Slot 2 follows selected, so toggling it in the model updates the check box.
                    updateRegistration(2, itemSelected);


                    if (itemSelected != null) {
                        // read item.selected.get()
                        itemSelectedGet = itemSelected.get();
                    }
            }
            // Reads qtyStr, converts it with Calculate.create(...).iv() and compares the result
            // with the limits 1 and 99. If Calculate.create returns null, the value stays 0, so
            // the add icon is enabled and the sub icon disabled.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (item != null) {
                        // read item.qtyStr
                        itemQtyStr = item.qtyStr;
                    }
                    updateRegistration(3, itemQtyStr);


                    if (itemQtyStr != null) {
                        // read item.qtyStr.get()
                        itemQtyStrGet = itemQtyStr.get();
                    }


                    // read Calculate.create(item.qtyStr.get())
                    itemQtyCalculate = Calculate.create(itemQtyStrGet);


                    if (itemQtyCalculate != null) {
                        // read Calculate.create(item.qtyStr.get()).iv()
                        itemQtyValue = itemQtyCalculate.iv();
                    }


                    // read (Calculate.create(item.qtyStr.get()).iv()) < (99)
                    itemQtyBelowMax = (itemQtyValue) < (99);
                    // read (Calculate.create(item.qtyStr.get()).iv()) > (1)
                    itemQtyAboveMin = (itemQtyValue) > (1);
                // Example: a value of 99 gives add disabled and sub enabled; 1 gives add enabled
                // and sub disabled; 50 enables both. The bits 0x4000000/0x2000000 and
                // 0x4000/0x2000 only record these outcomes.
                if((dirtyFlags & 0x58L) != 0) {
                    if(itemQtyBelowMax) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x58L) != 0) {
                    if(itemQtyAboveMin) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // add button is enabled below 99, sub button above 1
                    qtyAddDrawable = AppCompatResources.getDrawable(mboundView6.getContext(), (itemQtyBelowMax ? R.drawable.ico_self_add_enable : R.drawable.ico_self_add_disable));
                    // Each drawable is loaded with its target view's context.
                    qtySubDrawable = AppCompatResources.getDrawable(mboundView5.getContext(), (itemQtyAboveMin ? R.drawable.ico_self_sub_enable : R.drawable.ico_self_sub_disable));
            }
        }
        // Theme values come from static ThemeMode calls and are read only under 0x40, so a theme
        // switch reaches this row only after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

                // read com.zaldarel.szpos.tool.ThemeMode.getText()
                textColor = com.zaldarel.szpos.tool.ThemeMode.getText();
                // read com.zaldarel.szpos.tool.ThemeMode.getTextHint()
                textHintColor = com.zaldarel.szpos.tool.ThemeMode.getTextHint();
                // read com.zaldarel.szpos.tool.ThemeMode.darkMode()
                isDark = com.zaldarel.szpos.tool.ThemeMode.darkMode();
            if((dirtyFlags & 0x40L) != 0) {
                if(isDark) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // The edit container background follows darkMode: the dark drawable when true, the
                // light one otherwise.
                editBackground = AppCompatResources.getDrawable(mboundView7.getContext(), (isDark ? R.drawable.bg_edit_dark_normal : R.drawable.bg_edit_light_normal));
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // A null oddPos is treated as false.
                if (oddPos != null) {
                    // read safeUnbox(oddPos)
                    oddPosSafeUnboxOddPos0 = androidx.databinding.ViewDataBinding.safeUnbox(oddPos);
                }
                // read !(safeUnbox(oddPos))
                isOddPosSafeUnboxOddPos0 = !(oddPosSafeUnboxOddPos0);
            // 0x10000000 is set when oddPos is false or null and selects
            // ThemeMode.cartItemColourful() as the row background; 0x8000000, set when oddPos is
            // true, selects the transparent colour resource.
            if((dirtyFlags & 0x60L) != 0) {
                if(isOddPosSafeUnboxOddPos0) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }

        // Fills each null unit, spec and date string with the value_none resource. Outside an item
        // pass these locals are nulled, but the views are left untouched because their setText
        // calls sit under the same 0x50 mask.
        if ((dirtyFlags & 0x50L) != 0) {
                if(itemUnitNull) {
                        itemUnit = mboundView15.getResources().getString(R.string.value_none);
                }
                if(itemSpecNull) {
                        itemSpec = mboundView14.getResources().getString(R.string.value_none);
                }
                if(itemEntityBgnDateStringNull) {
                        itemEntityBgnDateStringNoZero = mboundView12.getResources().getString(R.string.value_none);
                }
                if(itemEntityEndDateStringNull) {
                        endDateText = mboundView13.getResources().getString(R.string.value_none);
                }
                else {
                        endDateText = itemEntityEndDateStringNoZero;
                }
        }
        else {
                itemUnit = null;
                endDateText = null;
                itemEntityBgnDateStringNoZero = null;
                itemSpec = null;
        }
        // Formatting runs only when the matching branch bit says the price exists, so
        // Formatter.formatFeeConfig receives no null from here.
        if ((dirtyFlags & 0x1000L) != 0) {
                // read Formatter.formatFeeConfig(item.entity.price)
                priceText = Formatter.formatFeeConfig(itemEntityPrice);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
                // read Formatter.formatFeeConfig(item.entity.vipPrice)
                vipPriceText = Formatter.formatFeeConfig(itemEntityVipPrice);
        }
        if ((dirtyFlags & 0x10000000L) != 0) {

                // read com.zaldarel.szpos.tool.ThemeMode.cartItemColourful()
                rootBackgroundColor = com.zaldarel.szpos.tool.ThemeMode.cartItemColourful();
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
                // read Formatter.formatFeeConfig(item.entity.salePrice)
                salePriceText = Formatter.formatFeeConfig(itemEntitySalePrice);
        }
        // Example: an entity whose price is set but whose vipPrice is null shows the formatted
        // price in mboundView9 and value_none in mboundView10.
        if ((dirtyFlags & 0x50L) != 0) {
                if(!itemEntityPriceNotNull) {
                        priceText = mboundView9.getResources().getString(R.string.value_none);
                }
                if(!itemEntityVipPriceNotNull) {
                        vipPriceText = mboundView10.getResources().getString(R.string.value_none);
                }
                if(!itemEntitySalePriceNotNull) {
                        salePriceText = mboundView11.getResources().getString(R.string.value_none);
                }
        }
        else {
                salePriceText = null;
                vipPriceText = null;
                priceText = null;
        }
        if ((dirtyFlags & 0x60L) != 0) {
                if(!isOddPosSafeUnboxOddPos0) {
                        rootBackgroundColor = getColorFromResource(mboundView0, R.color.transparent);
                }
        }
        else {
                rootBackgroundColor = 0;
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The chosen colour int is wrapped in a ColorDrawable and set as the row background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(rootBackgroundColor));
        }
        // Binds the row click and the sub and add icon clicks to the item's commands through
        // ViewAdapter.onClickCommand, together with the text of the fixed fields.
        if ((dirtyFlags & 0x50L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemItemOnClickCommand ,false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vipPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, salePriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, itemEntityBgnDateStringNoZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, endDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, itemSpec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, itemUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemEntityPluCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemEntityBarCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemEntityPluName);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, itemQtySubOnClickCommand ,false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, itemQtyAddOnClickCommand ,false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, priceText);
        }
        // The check box follows item.selected whenever that field or the item changes.
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, itemSelectedGet);
        }
        // Listeners are installed only on a full pass; the inverse listeners read mItem at the
        // time of each edit, so they keep working after setItem without being reinstalled.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, null, checkedAttrChanged);
            this.mboundView10.setTextColor(textColor);
            this.mboundView11.setTextColor(textColor);
            this.mboundView12.setTextColor(textColor);
            this.mboundView13.setTextColor(textColor);
            this.mboundView14.setTextColor(textColor);
            this.mboundView15.setTextColor(textColor);
            this.mboundView16.setHintTextColor(textHintColor);
            this.mboundView16.setTextColor(textColor);
            // The three null callbacks leave only diy1AttrChanged attached, so each text change of
            // mboundView16 copies its text into item.diy1.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView16
            , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , diy1AttrChanged);
            this.mboundView17.setHintTextColor(textHintColor);
            this.mboundView17.setTextColor(textColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView17
            , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , diy2AttrChanged);
            this.mboundView2.setTextColor(textColor);
            this.mboundView3.setTextColor(textColor);
            this.mboundView4.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, editBackground);
            this.mboundView9.setTextColor(textColor);
            this.tvQty.setHintTextColor(textHintColor);
            this.tvQty.setTextColor(textColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvQty
            , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , qtyAttrChanged);
        }
        // Pushes the model's diy1 text into its box when diy1 or the item changes; the diy2 block
        // below does the same for mboundView17.
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, itemDiy1Str);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, itemDiy2Str);
        }
        // Sets both icons and the quantity text under one mask, so the icons always match the
        // qtyStr value shown.
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, qtySubDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, qtyAddDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQty, itemQtyStrGet);
        }
    }
}
