/*
 * Binds a PluSelectorItemViewModel row for the portrait layout. Name, price, spec and department
 * appear as plain text, while the plu code and bar code are each prefixed with a label string and
 * colon_en. The row background is a drawable picked by onFocus: bg_round_green_df_7 when focused,
 * bg_white_7 otherwise. Setters and observable callbacks set bits in mDirtyFlags (0x1 onFocus, 0x2
 * deptCodeName, 0x4 entity, 0x8 item, 0x20 full rebind). executeBindings reads and clears those
 * bits under the lock, rereads only the affected model parts, and substitutes value_none for any
 * null text.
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
 * Shares the item and oddPos variables and the lyLin root with the landscape binding through the
 * common base class, but lays the same data out differently.
 */
public class ItemAddProductBindingPortImpl extends ItemAddProductBinding  {

    /**
     * Both tables are null, so mapBindings resolves only the tagged root and its six text views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Index order here differs from the landscape layout: 1 plu name, 2 formatted price, 3 spec, 4
     * department, 5 labelled plu code, 6 labelled bar code.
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
     * Guarded by synchronized(this), it starts at -1 until the constructor's invalidateAll sets it
     * to 0x20. Bits above 0x20 live only on the local copy in executeBindings.
     */
    private  long mDirtyFlags = -1L;

    /**
     * Resolves 7 views, the root plus six TextViews, and forwards them to the private constructor.
     */
    public ItemAddProductBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAddProductBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots (ids 0 to 2) are reserved for onFocus, deptCodeName and entity;
        // bindings[0] becomes lyLin.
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
        // Links the root to this binding and queues the first full bind, so every view is filled
        // before any variable arrives.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting exactly 0x20 replaces partial bits. Every mask below includes 0x20, so the following
     * pass refreshes background, click command and all six texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit, including the initial -1, still waits for executeBindings.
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
     * Dispatches by variable id and reports false for ids this layout does not use. A value of the
     * wrong type for a known id fails at the cast.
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
     * Stores the item and sets bit 0x8, which appears in masks 0x29, 0x2a, 0x2c and 0x28. The next
     * pass therefore rereads focus, department, SKU data and the click command, and moves the
     * three listeners to the new item's fields.
     */
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.pluselector.PluSelectorItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        this.mOddPos = OddPos;
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 onFocus, 1 deptCodeName, 2 entity.
     * Any other slot returns false, so no rebind is requested.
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
     * Sets bit 0x1 only for fieldId BR._all and returns true so a rebind follows. That bit reaches
     * only mask 0x29, which redraws the background.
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
     * Bit 0x2 feeds mask 0x2a, which updates only mboundView4.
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
     * Bit 0x4 feeds mask 0x2c, which refreshes name, price, spec and both labelled codes together.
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
        // The snapshot and reset happen under one lock. A change that lands during the view
        // updates sets a new bit and triggers another pass rather than being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemOnFocusGet = false;
        java.lang.String itemEntityPluCode = null;
        android.graphics.drawable.Drawable itemOnFocusRItemOnFocusGetContextLyLinGetContextRDrawableBgWhite7 = null;
        java.lang.String itemEntityBarCode = null;
        java.lang.String itemEntityPluName = null;
        java.lang.String itemDeptCodeNameGet = null;
        boolean itemEntityPluNameNull = false;
        java.lang.String formatterConfigFeeStrItemEntityPrice = null;
        java.math.BigDecimal itemEntityPrice = null;
        com.zaldarel.szpos.viewmodel.pluselector.PluSelectorItemViewModel item = mItem;
        boolean itemDeptCodeNameNull = false;
        java.lang.String itemEntitySpec = null;
        java.lang.String itemEntityBarCodeCartColonEn = null;
        boolean itemEntityBarCodeNull = false;
        java.lang.String itemEntityPluCodeCartColonEn = null;
        boolean itemEntityPriceNull = false;
        com.zaldarel.szpos.tool.command.BindingCommand itemItemOnClickCommand = null;
        com.zaldarel.szpos.data.vo.PluSkuVO itemEntityGet = null;
        androidx.databinding.ObservableBoolean itemOnFocus = null;
        androidx.databinding.ObservableField<java.lang.String> itemDeptCodeName = null;
        boolean itemEntitySpecNull = false;
        androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuVO> itemEntity = null;
        boolean itemEntityPluCodeNull = false;

        // 0x2f is every input bit this class ever sets (0x1, 0x2, 0x4, 0x8, 0x20). If none is
        // pending, no model field is read.
        if ((dirtyFlags & 0x2fL) != 0) {


                // Mask 0x29 is 0x20, item 0x8 and onFocus 0x1. A null item or null onFocus leaves
                // itemOnFocusGet false, so the white background is used.
                if ((dirtyFlags & 0x29L) != 0) {

                    if (item != null) {
                        // read item.onFocus
                        itemOnFocus = item.onFocus;
                    }
                    // Registers slot 0 on the current onFocus observable so its changes return
                    // through onChangeItemOnFocus; a null item leaves the slot empty.
                    updateRegistration(0, itemOnFocus);


                    if (itemOnFocus != null) {
                        // read item.onFocus.get()
                        itemOnFocusGet = itemOnFocus.get();
                    }
                // Branch bit 0x8000 marks focused and 0x4000 unfocused. The drawable chosen from
                // itemOnFocusGet is loaded from lyLin's context just after, once per pass.
                if((dirtyFlags & 0x29L) != 0) {
                    if(itemOnFocusGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(lyLin.getContext(), item.onFocus.get() ? R.drawable.bg_round_green_df_7 : R.drawable.bg_white_7)
                    itemOnFocusRItemOnFocusGetContextLyLinGetContextRDrawableBgWhite7 = androidx.appcompat.content.res.AppCompatResources.getDrawable(lyLin.getContext(), itemOnFocusGet ? R.drawable.bg_round_green_df_7 : R.drawable.bg_white_7);
            }


                // Mask 0x2a is 0x20, item 0x8 and deptCodeName 0x2, which drive only the
                // department text.
                if ((dirtyFlags & 0x2aL) != 0) {

                    if (item != null) {
                        // read item.deptCodeName
                        itemDeptCodeName = item.deptCodeName;
                    }
                    // Slot 1 listener for the department-name field, answered by
                    // onChangeItemDeptCodeName.
                    updateRegistration(1, itemDeptCodeName);


                    if (itemDeptCodeName != null) {
                        // read item.deptCodeName.get()
                        itemDeptCodeNameGet = itemDeptCodeName.get();
                    }
                    // The null state is captured before the fallback replaces the value. Bit 0x80
                    // marks missing and 0x40 present.
                    itemDeptCodeNameNull = (itemDeptCodeNameGet) == (null);
                if((dirtyFlags & 0x2aL) != 0) {
                    if(itemDeptCodeNameNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }


                // Mask 0x2c is 0x20, item 0x8 and entity 0x4. With no item, no field value or no
                // entity, all five fields remain null and each view falls back to value_none.
                if ((dirtyFlags & 0x2cL) != 0) {

                    if (item != null) {
                        // read item.entity
                        itemEntity = item.entity;
                    }
                    // Slot 2 listener; only notifications raised by this ObservableField reach
                    // onChangeItemEntity.
                    updateRegistration(2, itemEntity);


                    if (itemEntity != null) {
                        // read item.entity.get()
                        itemEntityGet = itemEntity.get();
                    }


                    if (itemEntityGet != null) {
                        // read item.entity.get().getSpec()
                        itemEntitySpec = itemEntityGet.getSpec();
                        // read item.entity.get().getPluCode()
                        itemEntityPluCode = itemEntityGet.getPluCode();
                        // read item.entity.get().getPluName()
                        itemEntityPluName = itemEntityGet.getPluName();
                        // read item.entity.get().getBarCode()
                        itemEntityBarCode = itemEntityGet.getBarCode();
                        // read item.entity.get().getPrice()
                        itemEntityPrice = itemEntityGet.getPrice();
                    }
                    // Each null flag is taken before the fallback step, so the later ternaries
                    // decide on the original values.
                    itemEntitySpecNull = (itemEntitySpec) == (null);
                    itemEntityPluCodeNull = (itemEntityPluCode) == (null);
                    itemEntityPluNameNull = (itemEntityPluName) == (null);
                    itemEntityBarCodeNull = (itemEntityBarCode) == (null);

                    // read Formatter.configFeeStr(item.entity.get().getPrice())
                    formatterConfigFeeStrItemEntityPrice = com.zaldarel.szpos.tool.Formatter.configFeeStr(itemEntityPrice);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(itemEntitySpecNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x2cL) != 0) {
                    if(itemEntityPluCodeNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x2cL) != 0) {
                    if(itemEntityPluNameNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x2cL) != 0) {
                    if(itemEntityBarCodeNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // The price check is made on Formatter.configFeeStr's result, so a formatted
                    // string, even for a null price, is shown as is. Only a null result becomes
                    // value_none.
                    itemEntityPriceNull = (formatterConfigFeeStrItemEntityPrice) == (null);
                if((dirtyFlags & 0x2cL) != 0) {
                    if(itemEntityPriceNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // Mask 0x28 is 0x20 plus item 0x8. The click command is read as a plain field and is
            // refreshed only when the item changes or on a full rebind.
            if ((dirtyFlags & 0x28L) != 0) {

                // read (item != null) ? item.itemOnClickCommand : null
                itemItemOnClickCommand = ((item != null) ? item.itemOnClickCommand : null);
            }
        }

        // Department fallback to value_none, evaluated only under mask 0x2a.
        if ((dirtyFlags & 0x2aL) != 0) {

            // read itemDeptCodeNameGet != null ? itemDeptCodeNameGet : mboundView4.getResources().getString(R.string.value_none)
            itemDeptCodeNameGet = ((itemDeptCodeNameNull) ? (mboundView4.getResources().getString(R.string.value_none)) : (itemDeptCodeNameGet));
        }
        // Fallbacks run before the codes are labelled, so a missing code still gets its prefix.
        // For example, a null bar code gives cart_bar_code, then colon_en, then value_none in
        // mboundView6, and plu code P1 gives cart_title_code, colon_en, P1 in mboundView5.
        if ((dirtyFlags & 0x2cL) != 0) {

            // read itemEntityPluName != null ? itemEntityPluName : mboundView1.getResources().getString(R.string.value_none)
            itemEntityPluName = ((itemEntityPluNameNull) ? (mboundView1.getResources().getString(R.string.value_none)) : (itemEntityPluName));
            // read Formatter.configFeeStr(item.entity.get().getPrice()) != null ? Formatter.configFeeStr(item.entity.get().getPrice()) : mboundView2.getResources().getString(R.string.value_none)
            formatterConfigFeeStrItemEntityPrice = ((itemEntityPriceNull) ? (mboundView2.getResources().getString(R.string.value_none)) : (formatterConfigFeeStrItemEntityPrice));
            // read item.entity.get().getBarCode() != null ? item.entity.get().getBarCode() : mboundView6.getResources().getString(R.string.value_none)
            itemEntityBarCode = ((itemEntityBarCodeNull) ? (mboundView6.getResources().getString(R.string.value_none)) : (itemEntityBarCode));
            // read item.entity.get().getSpec() != null ? item.entity.get().getSpec() : mboundView3.getResources().getString(R.string.value_none)
            itemEntitySpec = ((itemEntitySpecNull) ? (mboundView3.getResources().getString(R.string.value_none)) : (itemEntitySpec));
            // read item.entity.get().getPluCode() != null ? item.entity.get().getPluCode() : mboundView5.getResources().getString(R.string.value_none)
            itemEntityPluCode = ((itemEntityPluCodeNull) ? (mboundView5.getResources().getString(R.string.value_none)) : (itemEntityPluCode));
            // read mboundView6.getResources().getString(R.string.cart_bar_code) + mboundView6.getResources().getString(R.string.colon_en) + barCode
            itemEntityBarCodeCartColonEn = (mboundView6.getResources().getString(R.string.cart_bar_code)) + (mboundView6.getResources().getString(R.string.colon_en)) + (itemEntityBarCode);
            // read mboundView5.getResources().getString(R.string.cart_title_code) + mboundView5.getResources().getString(R.string.colon_en) + pluCode
            itemEntityPluCodeCartColonEn = (mboundView5.getResources().getString(R.string.cart_title_code)) + (mboundView5.getResources().getString(R.string.colon_en)) + (itemEntityPluCode);
        }
        // The drawable selected from onFocus is applied whenever 0x29 is pending, which covers a
        // focus change, a new item or a full rebind.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lyLin, itemOnFocusRItemOnFocusGetContextLyLinGetContextRDrawableBgWhite7);
        }
        // Hands the item's command to ViewAdapter.onClickCommand for lyLin; with a null item the
        // command is null.
        if ((dirtyFlags & 0x28L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyLin, itemItemOnClickCommand, false);
        }
        // The five SKU-derived texts are written together under 0x2c, and the two codes use their
        // labelled strings rather than the raw values.
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemEntityPluName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, formatterConfigFeeStrItemEntityPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemEntitySpec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemEntityPluCodeCartColonEn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemEntityBarCodeCartColonEn);
        }
        // mboundView4 is updated on its own mask 0x2a, independently of entity changes.
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemDeptCodeNameGet);
        }
    }
}
