/*
 * Binds one product row of a selector list to a PluSelectorItemViewModel in the landscape layout.
 * Six TextViews show the SKU's code, bar code, name, department, spec and formatted price, and the
 * root LinearLayout gets a background colour and a click command. Setters and observable callbacks
 * record changes by ORing bits into mDirtyFlags and asking for a rebind. executeBindings later
 * takes those bits, reads only the model parts whose bits are set, and pushes the results to the
 * views. Bits 0x1, 0x2 and 0x4 track the item's onFocus, deptCodeName and entity observables, 0x8
 * the item, 0x10 oddPos and 0x20 a full rebind, and any null text falls back to the value_none
 * string.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

/**
 * The item and oddPos variables and the lyLin root view come from the base class. This class adds
 * the six text views and the dirty-bit bookkeeping that decides which of them each pass refreshes.
 */
public class ItemAddProductBindingLandImpl extends ItemAddProductBinding  {

    /**
     * Both tables are handed to mapBindings. Null means there are no included layouts and no extra
     * id-mapped views to resolve beyond the seven tagged ones.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Text views at binding indexes 1 to 6 hold, in order, the plu code, bar code, plu name,
     * department name, spec and formatted price.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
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
    /**
     * Pending-change bits, always touched inside synchronized(this). The field starts at -1, with
     * every bit set, until the constructor's invalidateAll replaces it with 0x20. Bits above 0x20
     * are only ever set on the local copy inside executeBindings and never stored here.
     */
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings resolves the root plus six children (7 entries) from the inflated view and
     * passes the array on to the private constructor.
     */
    public ItemAddProductBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAddProductBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, ids 0 to 2, that updateRegistration and
        // onFieldChange use. bindings[0] becomes lyLin, and the remaining entries are cast to
        // TextView below.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            );
        this.lyLin.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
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
        // setRootTag links the root view to this binding. invalidateAll then schedules the first
        // full bind, so the views are filled even before any variable is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flags are assigned rather than ORed, so any partial bits are replaced. Because 0x20 is
     * part of every mask checked in executeBindings, the next pass recomputes every view,
     * including the theme text colour.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is waiting for executeBindings, including the initial -1 that
     * exists before the constructor finishes.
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
     * Routes a variable id to its setter and returns false for any id this layout does not
     * declare, so the caller can tell the value was ignored. The casts throw ClassCastException if
     * a value of the wrong type is passed for a known id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.pluselector.PluSelectorItemViewModel) variable);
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
     * Stores the item and sets bit 0x8. That bit is in the background, department, SKU and click
     * masks, so the next pass rereads everything from the new item and moves the observable
     * listeners onto its fields.
     */
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.pluselector.PluSelectorItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Stores oddPos and sets bit 0x10. Of the masks below, only 0x39 includes that bit, so a
     * change repaints the row background and leaves the texts untouched.
     */
    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        this.mOddPos = OddPos;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.oddPos);
        super.requestRebind();
    }

    /**
     * Receives notifications for the observables registered through updateRegistration, where
     * localFieldId is the slot given there: 0 onFocus, 1 deptCodeName, 2 entity. An unknown slot
     * returns false, meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemOnFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemDeptCodeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuVO>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notification with fieldId BR._all counts; it sets bit 0x1 and returns true so the
     * base class schedules a rebind. Any other field id is ignored and returns false.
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
     * Same pattern for the department-name field. Bit 0x2 reaches only the 0x2a mask, so only
     * mboundView4 is refreshed.
     */
    private boolean onChangeItemDeptCodeName(androidx.databinding.ObservableField<java.lang.String> ItemDeptCodeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the SKU entity field, setting bit 0x4. That bit is in mask 0x2c, which
     * refreshes all five SKU texts at once.
     */
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuVO> ItemEntity, int fieldId) {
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
        // The flags are read and cleared in one locked step. A change that arrives while views are
        // being updated therefore sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemOnFocusAndOddPosViewBackgroundColor = 0;
        boolean itemOnFocusGet = false;
        java.lang.String itemEntityPluCode = null;
        boolean itemEntityPluCodeNull = false;
        java.math.BigDecimal itemEntityPrice = null;
        java.lang.String itemDeptCodeNameGet = null;
        boolean itemEntityPluNameNull = false;
        java.lang.String itemEntityPluName = null;
        java.lang.String formatterConfigFeeStrItemEntityPrice = null;
        boolean oddPosSafeUnbox = false;
        com.zaldarel.szpos.viewmodel.pluselector.PluSelectorItemViewModel item = mItem;
        java.lang.Boolean oddPos = mOddPos;
        java.lang.String itemEntitySpec = null;
        boolean itemDeptCodeNameNull = false;
        boolean itemEntityPriceNull = false;
        boolean itemEntityBarCodeNull = false;
        com.zaldarel.szpos.tool.command.BindingCommand itemItemOnClickCommand = null;
        com.zaldarel.szpos.data.vo.PluSkuVO itemEntityGet = null;
        androidx.databinding.ObservableBoolean itemOnFocus = null;
        java.lang.String itemEntityBarCode = null;
        androidx.databinding.ObservableField<java.lang.String> itemDeptCodeName = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuVO> itemEntity = null;
        boolean itemEntitySpecNull = false;

        // 0x3f covers every input bit (0x1 to 0x20). If none is set, no model field is read at
        // all.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Mask 0x39 is full rebind 0x20, oddPos 0x10, item 0x8 and onFocus 0x1, all of
                // which affect the background. A null item or null onFocus leaves itemOnFocusGet
                // false, so such a row is treated as unfocused.
                if ((dirtyFlags & 0x39L) != 0) {

                    if (item != null) {
                        // read item.onFocus
                        itemOnFocus = item.onFocus;
                    }
                    // Ties slot 0 to the current onFocus observable, so later changes come back
                    // through onChangeItemOnFocus. With a null item the slot gets null and no
                    // longer listens.
                    updateRegistration(0, itemOnFocus);


                    if (itemOnFocus != null) {
                        // read item.onFocus.get()
                        itemOnFocusGet = itemOnFocus.get();
                    }
                // Local branch bits: 0x200000 records the focused case and 0x100000 the unfocused
                // case. Only the latter triggers the oddPos colour computed further down.
                if((dirtyFlags & 0x39L) != 0) {
                    if(itemOnFocusGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }


                // Mask 0x2a is 0x20, item 0x8 and deptCodeName 0x2, and only the department text
                // depends on them.
                if ((dirtyFlags & 0x2aL) != 0) {

                    if (item != null) {
                        // read item.deptCodeName
                        itemDeptCodeName = item.deptCodeName;
                    }
                    // Slot 1 listener, whose changes return through onChangeItemDeptCodeName.
                    updateRegistration(1, itemDeptCodeName);


                    if (itemDeptCodeName != null) {
                        // read item.deptCodeName.get()
                        itemDeptCodeNameGet = itemDeptCodeName.get();
                    }
                    // The null test is taken before any fallback. Branch bit 0x200 marks a missing
                    // name and 0x100 a present one; the stored boolean later picks value_none or
                    // the name.
                    itemDeptCodeNameNull = (itemDeptCodeNameGet) == (null);
                if((dirtyFlags & 0x2aL) != 0) {
                    if(itemDeptCodeNameNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }


                // Mask 0x2c is 0x20, item 0x8 and entity 0x4. If the item, the field or its value
                // is null, all five SKU strings stay null and every one of those views shows
                // value_none.
                if ((dirtyFlags & 0x2cL) != 0) {

                    if (item != null) {
                        // read item.entity
                        itemEntity = item.entity;
                    }
                    // Slot 2 listener; only notifications raised by this ObservableField come
                    // back, through onChangeItemEntity.
                    updateRegistration(2, itemEntity);


                    if (itemEntity != null) {
                        // read item.entity.get()
                        itemEntityGet = itemEntity.get();
                    }


                    if (itemEntityGet != null) {
                        // read item.entity.get().getPluCode()
                        itemEntityPluCode = itemEntityGet.getPluCode();
                        // read item.entity.get().getPluName()
                        itemEntityPluName = itemEntityGet.getPluName();
                        // read item.entity.get().getSpec()
                        itemEntitySpec = itemEntityGet.getSpec();
                        // read item.entity.get().getBarCode()
                        itemEntityBarCode = itemEntityGet.getBarCode();
                        // read item.entity.get().getPrice()
                        itemEntityPrice = itemEntityGet.getPrice();
                    }
                    itemEntityPluCodeNull = (itemEntityPluCode) == (null);
                    itemEntityPluNameNull = (itemEntityPluName) == (null);
                    itemEntitySpecNull = (itemEntitySpec) == (null);
                    itemEntityBarCodeNull = (itemEntityBarCode) == (null);

                    // read Formatter.configFeeStr(item.entity.get().getPrice())
                    formatterConfigFeeStrItemEntityPrice = com.zaldarel.szpos.tool.Formatter.configFeeStr(itemEntityPrice);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(itemEntityPluCodeNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x2cL) != 0) {
                    if(itemEntityPluNameNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x2cL) != 0) {
                    if(itemEntitySpecNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x2cL) != 0) {
                    if(itemEntityBarCodeNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // This null test is made on the formatted string, not on the raw BigDecimal.
                    // Whether value_none appears therefore depends on what Formatter.configFeeStr
                    // returns, including for the null price used when no entity is present.
                    itemEntityPriceNull = (formatterConfigFeeStrItemEntityPrice) == (null);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(itemEntityPriceNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // Mask 0x28 is 0x20 plus item 0x8. The click command is a plain field, so it is reread
            // only when the item is replaced or on a full rebind.
            if ((dirtyFlags & 0x28L) != 0) {

                // read (item != null) ? item.itemOnClickCommand : null
                itemItemOnClickCommand = ((item != null) ? item.itemOnClickCommand : null);
            }
        }

        // Each fallback loads value_none through its target view's resources. For example, an
        // entity with a null bar code and plu name Milk puts value_none in mboundView2 and Milk in
        // mboundView3.
        if ((dirtyFlags & 0x2cL) != 0) {

            // read itemEntityPluName != null ? itemEntityPluName : mboundView3.getResources().getString(R.string.value_none)
            itemEntityPluName = ((itemEntityPluNameNull) ? (mboundView3.getResources().getString(R.string.value_none)) : (itemEntityPluName));
            // read item.entity.get().getBarCode() != null ? item.entity.get().getBarCode() : mboundView2.getResources().getString(R.string.value_none)
            itemEntityBarCode = ((itemEntityBarCodeNull) ? (mboundView2.getResources().getString(R.string.value_none)) : (itemEntityBarCode));
            // read item.entity.get().getPluCode() != null ? item.entity.get().getPluCode() : mboundView1.getResources().getString(R.string.value_none)
            itemEntityPluCode = ((itemEntityPluCodeNull) ? (mboundView1.getResources().getString(R.string.value_none)) : (itemEntityPluCode));
            // read Formatter.configFeeStr(item.entity.get().getPrice()) != null ? Formatter.configFeeStr(item.entity.get().getPrice()) : mboundView6.getResources().getString(R.string.value_none)
            formatterConfigFeeStrItemEntityPrice = ((itemEntityPriceNull) ? (mboundView6.getResources().getString(R.string.value_none)) : (formatterConfigFeeStrItemEntityPrice));
            // read item.entity.get().getSpec() != null ? item.entity.get().getSpec() : mboundView5.getResources().getString(R.string.value_none)
            itemEntitySpec = ((itemEntitySpecNull) ? (mboundView5.getResources().getString(R.string.value_none)) : (itemEntitySpec));
        }
        // The department name gets the same value_none fallback, but under its own mask 0x2a.
        if ((dirtyFlags & 0x2aL) != 0) {

            // read itemDeptCodeNameGet != null ? itemDeptCodeNameGet : mboundView4.getResources().getString(R.string.value_none)
            itemDeptCodeNameGet = ((itemDeptCodeNameNull) ? (mboundView4.getResources().getString(R.string.value_none)) : (itemDeptCodeNameGet));
        }
        // a focused row gets the sale highlight, otherwise rows alternate by oddPos
        if ((dirtyFlags & 0x100000L) != 0) {

                // read oddPos != null ? oddPos : false
                oddPosSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(oddPos);
            // A null oddPos unboxes to false. Branch bit 0x40000 marks the true case and 0x80000
            // the false case; so for an unfocused row, oddPos true gives
            // ThemeMode.getPageContentBG, while false or null gives getPageSplitBar.
            if((dirtyFlags & 0x100000L) != 0) {
                if(oddPosSafeUnbox) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read oddPos ? ThemeMode.getPageContentBG() : ThemeMode.getPageSplitBar()
                itemOnFocusAndOddPosViewBackgroundColor = oddPosSafeUnbox ? com.zaldarel.szpos.tool.ThemeMode.getPageContentBG() : com.zaldarel.szpos.tool.ThemeMode.getPageSplitBar();
        }
        // This runs after the oddPos branch, so the focused colour wins. Because 0x100000 is set
        // only when the row is unfocused, a focused row never computes the oddPos colour first.
        if ((dirtyFlags & 0x39L) != 0) {

                if (itemOnFocusGet) {
                    itemOnFocusAndOddPosViewBackgroundColor = com.zaldarel.szpos.tool.ThemeMode.getCartFocusItemSaleBg();
                }
        }

        if ((dirtyFlags & 0x39L) != 0) {

            // The colour int is wrapped into a drawable and applied whenever 0x39 is set, which
            // covers onFocus, oddPos, item or a full rebind.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lyLin, androidx.databinding.adapters.Converters.convertColorToDrawable(itemOnFocusAndOddPosViewBackgroundColor));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Passes the row's command to ViewAdapter.onClickCommand on lyLin; a null item passes
            // a null command.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyLin, itemItemOnClickCommand, false);
        }
        // mboundView4 is not set here because its text depends on mask 0x2a rather than 0x2c.
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemEntityPluCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemEntityBarCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemEntityPluName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemEntitySpec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, formatterConfigFeeStrItemEntityPrice);
        }
        // ThemeMode.getText() is read only on a full rebind (bit 0x20). Item, oddPos and field
        // changes keep whatever text colour was applied last.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            this.mboundView2.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            this.mboundView3.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            this.mboundView4.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            this.mboundView5.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            this.mboundView6.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
        }
        // The department text is written last, only when bit 0x20, 0x8 or 0x2 was pending.
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemDeptCodeNameGet);
        }
    }
}
