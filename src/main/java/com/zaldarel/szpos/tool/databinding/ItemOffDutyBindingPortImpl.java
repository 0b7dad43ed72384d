/*
 * Binds one off-duty shift row in the portrait layout to an OffDutyItemViewModel. It registers
 * listeners on the model's hideFee, inputValue and entity observables, turns each change into a
 * bit in mDirtyFlags, and lets executeBindings recompute only the view properties whose masks
 * intersect the pending bits. The row shows pay and cashier lines, a fee that is either formatted
 * or replaced by hide_text, and an editor that is visible only while hideFee is true. Edits to the
 * editor are written back into item.inputValue by an inverse listener installed on the first full
 * bind.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.vo.ShiftRecordVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.offduty.OffDutyItemViewModel;

import java.math.BigDecimal;

/**
 * Portrait variant of ItemOffDutyBinding; unlike the landscape one, it passes named views (tv1,
 * tv3, tv4, value1 to value3 and others) to the base class.
 */
public class ItemOffDutyBindingPortImpl extends ItemOffDutyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views carry no binding tag and are found by resource id instead, landing in array
        // slots 9 and 10 beyond the tagged slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_centre, 9);
        sViewsWithIds.put(R.id.tv2, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // Inverse Binding Event Handlers
    private InverseBindingListener editandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the editor's current text into item.inputValue when the text changes. It does
        // nothing when the item or its inputValue is null, and reads mItem once so a concurrent
        // setItem cannot replace it mid-check.
        @Override
        public void onChange() {
            // Inverse of item.inputValue.get()
            //         is item.inputValue.set((textString) )
            String textString = TextViewBindingAdapter.getTextString(edit);
            // localize variables for thread safety
            // item
            OffDutyItemViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.inputValue
            ObservableField<String> itemInputValue = null;
            // item.inputValue != null
            boolean itemInputValueJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemInputValue = item.inputValue;

                itemInputValueJavaLangObjectNull = (itemInputValue) != (null);
                if (itemInputValueJavaLangObjectNull) {




                    // The resulting notification sets bit 0x2 through onChangeItemInputValue; the
                    // rebind then writes the same text back, and TextViewBindingAdapter.setText
                    // skips unchanged text.
                    itemInputValue.set(((String) (textString)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOffDutyBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 to 8 come from binding tags, while 9 and 10 come from the sViewsWithIds
        // lookup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemOffDutyBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here fixes which view becomes each base-class field; for example, slot 3
        // is the editor, slot 9 the guideline and slot 10 the second label.
        super(bindingComponent, root, 3
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags removes the binding markers that mapBindings used, for every tagged
        // view this class or its base keeps.
        this.edit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tv1.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.value1.setTag(null);
        this.value2.setTag(null);
        this.value3.setTag(null);
        setRootTag(root);
        // Starts with only the full-refresh bit pending, in place of the all-ones initial value,
        // and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x10, so this one bit recomputes and
                // rebinds the whole row; pending bits are overwritten rather than merged.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a change has been recorded that executeBindings has not consumed
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.item and casts the value to OffDutyItemViewModel; any other id returns
        // false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((OffDutyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable OffDutyItemViewModel Item) {
        // Bit 0x8 marks a model swap; since it is in every model mask, the next pass reads all
        // fields of the new item and moves each observable registration over to it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 is hideFee, 1 is
        // inputValue and 2 is entity. The order differs from the landscape binding, so bit
        // meanings are per class.
        switch (localFieldId) {
            case 0 :
                return onChangeItemHideFee((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemInputValue((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemEntity((ObservableField<ShiftRecordVO>) object, fieldId);
        }
        return false;
    }
    /**
     * Whole-object notifications set one bit each: 0x1 for hideFee, 0x2 for inputValue and 0x4 for
     * entity. Other property ids return false and cause no rebind.
     */
    private boolean onChangeItemHideFee(ObservableBoolean ItemHideFee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemInputValue(ObservableField<String> ItemInputValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEntity(ObservableField<ShiftRecordVO> ItemEntity, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared atomically, so bits set by changes during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item.entity.get().getActualFee()
        BigDecimal itemEntityGetActualFee = null;
        // item.inputValue
        ObservableField<String> itemInputValue = null;
        // item.inputValue.get()
        String itemInputValueGet = null;
        // item.entity.get().getCasherName()
        String itemEntityGetCasherName = null;
        // item.entity
        ObservableField<ShiftRecordVO> itemEntity = null;
        // item.entity.get().getPayCode()
        String itemEntityGetPayCode = null;
        // item.entity.get().getPayName()
        String itemEntityGetPayName = null;
        // item.hideFee
        ObservableBoolean itemHideFee = null;
        // com.zaldarel.szpos.tool.Formatter.configFeeStr(item.entity.get().getActualFee())
        String comSpriteSzposToolFormatterConfigFeeStrItemEntityGetActualFee = null;
        // (itemHideFeeGet) ? (value3.getResources().getString(R.string.hide_text)):(Formatter.configFeeStr(item.entity.get().getActualFee()))
        String itemHideFeeValue3GetResourcesGetStringRStringHideTextComSpriteSzposToolFormatterConfigFeeStrItemEntityGetActualFee = null;
        // item.hideFee.get()
        boolean itemHideFeeGet = false;
        // item.entity.get()
        ShiftRecordVO itemEntityGet = null;
        // (itemHideFeeGet) ? (View.GONE):(View.VISIBLE)
        int itemHideFeeGetViewGONEViewVISIBLE = 0;
        // item.entity.get().getCasherCode()
        String itemEntityGetCasherCode = null;
        // (itemHideFeeGet) ? (View.VISIBLE):(View.GONE)
        int itemHideFeeGetViewVISIBLEViewGONE = 0;
        // item
        OffDutyItemViewModel item = mItem;
        // item.inputOnClick
        BindingCommand<Void> itemInputOnClick = null;
        // tv1.getResources().getString(R.string.payment) + tv1.getResources().getString(R.string.colon_cn)
        String tv1GetResourcesGetStringRStringPaymentTv1GetResourcesGetStringRStringColonCn = null;
        // tv3.getResources().getString(R.string.should_take_over_fee) + tv3.getResources().getString(R.string.colon_cn)
        String tv3GetResourcesGetStringRStringShouldTakeOverFeeTv3GetResourcesGetStringRStringColonCn = null;
        // tv4.getResources().getString(R.string.reality_take_over_fee) + tv4.getResources().getString(R.string.colon_cn)
        String tv4GetResourcesGetStringRStringRealityTakeOverFeeTv4GetResourcesGetStringRStringColonCn = null;
        // item.entity.get().getCasherCode() + value2.getResources().getString(R.string.value_none) + item.entity.get().getCasherName()
        String itemEntityGetCasherCodeValue2GetResourcesGetStringRStringValueNone = null;
        // item.entity.get().getPayCode() + value1.getResources().getString(R.string.value_none) + item.entity.get().getPayName()
        String itemEntityGetPayCodeValue1GetResourcesGetStringRStringValueNone = null;

        // Masks combine 0x10 (full refresh) and 0x8 (new item) with observable bits; for example,
        // 0x1d adds entity and hideFee, and 0x19 adds only hideFee.
        if ((dirtyFlags & 0x1fL) != 0) {

            // hideFee is read for 0x1d because value3's text depends on both hideFee and the
            // entity, while the visibility pair needs only 0x19.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (item != null) {
                        // read item.hideFee
                        itemHideFee = item.hideFee;
                    }


                    // Called even with a null observable, which removes the listener left on a
                    // previous model's hideFee.
                    updateRegistration(0, itemHideFee);


                    if (itemHideFee != null) {
                        // read item.hideFee.get()
                        itemHideFeeGet = itemHideFee.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(itemHideFeeGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // Bit 0x80 is added when the fee is shown; the block below uses it to format the
                // fee even when the entity bit was not set.
                if((dirtyFlags & 0x1dL) != 0) {
                    if(itemHideFeeGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // hideFee true makes the editor VISIBLE and mboundView4 GONE; false swaps them.
                if((dirtyFlags & 0x19L) != 0) {

                        // read (itemHideFeeGet) ? (View.VISIBLE):(View.GONE)
                        itemHideFeeGetViewVISIBLEViewGONE = ((itemHideFeeGet) ? (View.VISIBLE):(View.GONE));

                        // read (itemHideFeeGet) ? (View.GONE):(View.VISIBLE)
                        itemHideFeeGetViewGONEViewVISIBLE = ((itemHideFeeGet) ? (View.GONE):(View.VISIBLE));
                }
            }

            // inputOnClick has no observable registration, so it is refreshed only on a full
            // refresh or a new item.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (item != null) {
                        // read item.inputOnClick
                        itemInputOnClick = item.inputOnClick;
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (item != null) {
                        // read item.inputValue
                        itemInputValue = item.inputValue;
                    }


                    // Registration under id 1 links later inputValue changes to bit 0x2.
                    updateRegistration(1, itemInputValue);


                    if (itemInputValue != null) {
                        // read item.inputValue.get()
                        itemInputValueGet = itemInputValue.get();
                    }
            }
            // 0x1c reacts to a full refresh, a new item or an entity change, and rebuilds every
            // entity-derived string in one go.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (item != null) {
                        // read item.entity
                        itemEntity = item.entity;
                    }


                    updateRegistration(2, itemEntity);


                    if (itemEntity != null) {
                        // read item.entity.get()
                        itemEntityGet = itemEntity.get();
                    }


                    // With no entity, all five values stay null, and the concatenations below then
                    // contain the text null for each missing part.
                    if (itemEntityGet != null) {
                        // read item.entity.get().getActualFee()
                        itemEntityGetActualFee = itemEntityGet.getActualFee();
                        // read item.entity.get().getPayName()
                        itemEntityGetPayName = itemEntityGet.getPayName();
                        // read item.entity.get().getCasherName()
                        itemEntityGetCasherName = itemEntityGet.getCasherName();
                        // read item.entity.get().getCasherCode()
                        itemEntityGetCasherCode = itemEntityGet.getCasherCode();
                        // read item.entity.get().getPayCode()
                        itemEntityGetPayCode = itemEntityGet.getPayCode();
                    }

                    // value1 reads as pay code, value_none string, pay name; value2 below follows
                    // the same pattern for cashier code and name.
                    itemEntityGetPayCodeValue1GetResourcesGetStringRStringValueNone = itemEntityGetPayCode + value1.getResources().getString(R.string.value_none) + itemEntityGetPayName;
                    // read com.zaldarel.szpos.tool.Formatter.configFeeStr(item.entity.get().getActualFee())
                    comSpriteSzposToolFormatterConfigFeeStrItemEntityGetActualFee = Formatter.configFeeStr(itemEntityGetActualFee);
                    itemEntityGetCasherCodeValue2GetResourcesGetStringRStringValueNone = itemEntityGetCasherCode + value2.getResources().getString(R.string.value_none) + itemEntityGetCasherName;
            }
        }

        // Worked case: hideFee becomes false on an unchanged item. onChangeItemHideFee sets 0x1,
        // so the 0x1c entity block is skipped. 0x1d then reads hideFee and adds 0x80, so this
        // block fetches the entity and formats its fee for value3.
        if ((dirtyFlags & 0x80L) != 0) {

                    if (item != null) {
                        // read item.entity
                        itemEntity = item.entity;
                    }


                    updateRegistration(2, itemEntity);


                    if (itemEntity != null) {
                        // read item.entity.get()
                        itemEntityGet = itemEntity.get();
                    }


                    if (itemEntityGet != null) {
                        // read item.entity.get().getActualFee()
                        itemEntityGetActualFee = itemEntityGet.getActualFee();
                    }


                    // read com.zaldarel.szpos.tool.Formatter.configFeeStr(item.entity.get().getActualFee())
                    comSpriteSzposToolFormatterConfigFeeStrItemEntityGetActualFee = Formatter.configFeeStr(itemEntityGetActualFee);
        }
        // value3 shows the hide_text resource while hideFee is true, and otherwise the formatted
        // fee.
        if ((dirtyFlags & 0x1dL) != 0) {

                    // read (itemHideFeeGet) ? (value3.getResources().getString(R.string.hide_text)):(Formatter.configFeeStr(item.entity.get().getActualFee()))
                    itemHideFeeValue3GetResourcesGetStringRStringHideTextComSpriteSzposToolFormatterConfigFeeStrItemEntityGetActualFee = ((itemHideFeeGet) ? (value3.getResources().getString(R.string.hide_text)):(comSpriteSzposToolFormatterConfigFeeStrItemEntityGetActualFee));
        }
        // The label texts depend only on resources, so they are built only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

                    // Each label is its resource string followed by the colon_cn string.
                    tv1GetResourcesGetStringRStringPaymentTv1GetResourcesGetStringRStringColonCn = tv1.getResources().getString(R.string.payment) + tv1.getResources().getString(R.string.colon_cn);
                    tv3GetResourcesGetStringRStringShouldTakeOverFeeTv3GetResourcesGetStringRStringColonCn = tv3.getResources().getString(R.string.should_take_over_fee) + tv3.getResources().getString(R.string.colon_cn);
                    tv4GetResourcesGetStringRStringRealityTakeOverFeeTv4GetResourcesGetStringRStringColonCn = tv4.getResources().getString(R.string.reality_take_over_fee) + tv4.getResources().getString(R.string.colon_cn);
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.edit, itemInputValueGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.edit.setVisibility(itemHideFeeGetViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(itemHideFeeGetViewGONEViewVISIBLE);
        }
        // The inverse text listener is attached here once per full refresh, which connects the
        // editor back to item.inputValue.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.edit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editandroidTextAttrChanged);
            TextViewBindingAdapter.setText(this.tv1, tv1GetResourcesGetStringRStringPaymentTv1GetResourcesGetStringRStringColonCn);
            TextViewBindingAdapter.setText(this.tv3, tv3GetResourcesGetStringRStringShouldTakeOverFeeTv3GetResourcesGetStringRStringColonCn);
            TextViewBindingAdapter.setText(this.tv4, tv4GetResourcesGetStringRStringRealityTakeOverFeeTv4GetResourcesGetStringRStringColonCn);
        }
        // The click command is bound to the editor only when the item or the whole binding
        // changed.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            ViewAdapter.onClickCommand(this.edit, itemInputOnClick, false);
        }
        // mboundView4 always receives the formatted fee when the entity side is dirty, but it is
        // GONE while hideFee is true.
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView4, comSpriteSzposToolFormatterConfigFeeStrItemEntityGetActualFee);
            TextViewBindingAdapter.setText(this.value1, itemEntityGetPayCodeValue1GetResourcesGetStringRStringValueNone);
            TextViewBindingAdapter.setText(this.value2, itemEntityGetCasherCodeValue2GetResourcesGetStringRStringValueNone);
        }
        // Under the 0x1d mask, value3 follows hideFee and entity changes, both of which feed its
        // conditional text.
        if ((dirtyFlags & 0x1dL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.value3, itemHideFeeValue3GetResourcesGetStringRStringHideTextComSpriteSzposToolFormatterConfigFeeStrItemEntityGetActualFee);
        }
    }
}
