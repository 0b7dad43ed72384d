/*
 * Binds one off-duty shift row in the landscape layout to an OffDutyItemViewModel. It keeps
 * references to the row's views, listens to the model's inputValue, entity and hideFee
 * observables, and pushes their values into those views. setItem and the observable callbacks only
 * OR a bit into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the lock and recomputes only the view properties whose masks intersect them. The
 * editor is two-way: text typed into it is written back into item.inputValue by the inverse
 * listener installed on the first full bind.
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
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.vo.ShiftRecordVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.offduty.OffDutyItemViewModel;

import java.math.BigDecimal;

/**
 * Landscape variant of ItemOffDutyBinding; the base class holds mItem and the edit view, while
 * this class owns the root and the five plain text views of the row.
 */
public class ItemOffDutyBindingLandImpl extends ItemOffDutyBinding  {

    /**
     * There are no included layouts and no views found by id alone; every bound view is located
     * through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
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
    // Inverse Binding Event Handlers
    private InverseBindingListener editandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the editor's text changes, through the watcher installed in executeBindings,
        // and copies the text into item.inputValue. If the item or its inputValue is null, the
        // text is dropped. The model is read once into a local, so a concurrent setItem cannot
        // swap it between the null checks and the write.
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




                    // ObservableField.set notifies only when the new value is a different object,
                    // and that notification reaches onChangeItemInputValue, so the typed text
                    // comes back through executeBindings. TextViewBindingAdapter.setText then
                    // finds the text unchanged and leaves the editor alone, which stops the loop.
                    itemInputValue.set(((String) (textString)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOffDutyBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout yields seven tagged views: slot 0 is the root, slots 1 to 5 are text views
        // and slot 6 is the editor. mapBindings fills that array before the private constructor
        // casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemOffDutyBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots are reserved, one each for inputValue, entity and hideFee.
        // The base class receives the editor and null for every other view slot it declares.
        super(bindingComponent, root, 3
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[6]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            );
        // Clearing each tag after mapping removes the binding markers that mapBindings used to
        // find the views.
        this.edit.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-refresh bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is enough for a full refresh, because every mask tested in
                // executeBindings includes it; for example, 0x10 & 0x19 and 0x10 & 0x1e are both
                // non-zero. The plain assignment also drops any bits already pending.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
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
            setItem((OffDutyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable OffDutyItemViewModel Item) {
        // mItem is stored before the bit is set, so the bind started by requestRebind sees the new
        // model. Bit 0x8 is in every item-dependent mask, so every model-derived view is
        // recomputed and the new model's observables are registered.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches observable callbacks by the local id given to updateRegistration: 0 is
        // inputValue, 1 is entity and 2 is hideFee. These ids must stay in step with those calls,
        // or a change would set the wrong dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeItemInputValue((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemEntity((ObservableField<ShiftRecordVO>) object, fieldId);
            case 2 :
                return onChangeItemHideFee((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to a whole-object change (BR._all, which ObservableField and
     * ObservableBoolean send from set) and marks its own bit: 0x1 for inputValue, 0x2 for entity
     * and 0x4 for hideFee. Returning true tells the base class to schedule a rebind.
     */
    private boolean onChangeItemInputValue(ObservableField<String> ItemInputValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEntity(ObservableField<ShiftRecordVO> ItemEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHideFee(ObservableBoolean ItemHideFee, int fieldId) {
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
            // Reading and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        OffDutyItemViewModel item = mItem;
        // item.inputValue
        ObservableField<String> itemInputValue = null;
        // item.inputValue.get()
        String itemInputValueGet = null;
        // item.entity
        ObservableField<ShiftRecordVO> itemEntity = null;
        // item.entity.get()
        ShiftRecordVO itemEntityGet = null;
        // item.entity.get().getActualFee()
        BigDecimal itemEntityGetActualFee = null;
        // item.entity.get().getPayCode()
        String itemEntityGetPayCode = null;
        // item.entity.get().getPayName()
        String itemEntityGetPayName = null;
        // item.entity.get().getCasherCode()
        String itemEntityGetCasherCode = null;
        // item.entity.get().getCasherName()
        String itemEntityGetCasherName = null;
        // com.zaldarel.szpos.tool.Formatter.configFeeStr(item.entity.get().getActualFee())
        String comSpriteSzposToolFormatterConfigFeeStrItemEntityGetActualFee = null;
        // item.entity.get().getCasherCode() + mboundView3.getResources().getString(R.string.value_none)
        String itemEntityGetCasherCodeMboundView3GetResourcesGetStringRStringValueNone = null;
        // item.entity.get().getCasherCode() + mboundView3.getResources().getString(R.string.value_none) + item.entity.get().getCasherName()
        String itemEntityGetCasherCodeMboundView3GetResourcesGetStringRStringValueNoneItemEntityGetCasherName = null;
        // item.hideFee
        ObservableBoolean itemHideFee = null;
        // item.hideFee.get()
        boolean itemHideFeeGet = false;
        // (itemHideFeeGet) ? (View.VISIBLE):(View.GONE)
        int itemHideFeeGetViewVISIBLEViewGONE = 0;
        // (itemHideFeeGet) ? (View.GONE):(View.VISIBLE)
        int itemHideFeeGetViewGONEViewVISIBLE = 0;
        // item.inputOnClick
        BindingCommand<Void> itemInputOnClick = null;
        // com.zaldarel.szpos.tool.ThemeMode.getText()
        int comSpriteSzposToolThemeModeGetText = 0;
        // (itemHideFeeGet) ? (mboundView4.getResources().getString(R.string.hide_text)):(Formatter.configFeeStr(item.entity.get().getActualFee()))
        String itemHideFeeMboundView4GetResourcesGetStringRStringHideTextComSpriteSzposToolFormatterConfigFeeStrItemEntityGetActualFee = null;

        // 0x1f covers all five input bits. Each inner mask is 0x10 and 0x8 plus the observable
        // bits it depends on; for example, 0x19 is full refresh, new item and inputValue.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (item != null) {
                        // read item.inputValue
                        itemInputValue = item.inputValue;
                    }
                    // Registering even when the observable is null detaches any listener left on
                    // the previous model's field.
                    updateRegistration(0, itemInputValue);

                    if (itemInputValue != null) {
                        // read item.inputValue.get()
                        itemInputValueGet = itemInputValue.get();
                    }
            }
            // 0x1a reacts to a full refresh, a new item or an entity change. All five entity
            // values stay null when the entity is absent.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (item != null) {
                        // read item.entity
                        itemEntity = item.entity;
                    }
                    updateRegistration(1, itemEntity);

                    if (itemEntity != null) {
                        // read item.entity.get()
                        itemEntityGet = itemEntity.get();
                    }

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

                    // read com.zaldarel.szpos.tool.Formatter.configFeeStr(item.entity.get().getActualFee())
                    comSpriteSzposToolFormatterConfigFeeStrItemEntityGetActualFee = Formatter.configFeeStr(itemEntityGetActualFee);
                    // read item.entity.get().getCasherCode() + mboundView3.getResources().getString(R.string.value_none)
                    itemEntityGetCasherCodeMboundView3GetResourcesGetStringRStringValueNone = itemEntityGetCasherCode + mboundView3.getResources().getString(R.string.value_none);
                    // Builds the cashier line as the code, then the value_none string, then the
                    // name. With no entity, both parts are null, and Java string concatenation
                    // writes each of them as the text null.
                    itemEntityGetCasherCodeMboundView3GetResourcesGetStringRStringValueNoneItemEntityGetCasherName = itemEntityGetCasherCodeMboundView3GetResourcesGetStringRStringValueNone + itemEntityGetCasherName;
            }
            // 0x1e reads hideFee when the item, the entity or hideFee changed, because the text of
            // mboundView4 depends on both the entity and hideFee.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (item != null) {
                        // read item.hideFee
                        itemHideFee = item.hideFee;
                    }
                    updateRegistration(2, itemHideFee);

                    if (itemHideFee != null) {
                        // read item.hideFee.get()
                        itemHideFeeGet = itemHideFee.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(itemHideFeeGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // When the fee is not hidden, bit 0x200 requests the formatted fee below. This way
                // a change to hideFee alone still refreshes the fee text, even though the entity
                // block above was skipped.
                if((dirtyFlags & 0x1eL) != 0) {
                    if(itemHideFeeGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // The editor and mboundView5 get opposite visibility: hideFee true shows the
                // editor and makes mboundView5 GONE, taking no space; false does the reverse.
                if((dirtyFlags & 0x1cL) != 0) {

                        // read (itemHideFeeGet) ? (View.VISIBLE):(View.GONE)
                        itemHideFeeGetViewVISIBLEViewGONE = ((itemHideFeeGet) ? (View.VISIBLE):(View.GONE));
                        // read (itemHideFeeGet) ? (View.GONE):(View.VISIBLE)
                        itemHideFeeGetViewGONEViewVISIBLE = ((itemHideFeeGet) ? (View.GONE):(View.VISIBLE));
                }
            }
            // The click command is read only on a full refresh or a new item, since inputOnClick
            // is a plain field with no observable registration.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (item != null) {
                        // read item.inputOnClick
                        itemInputOnClick = item.inputOnClick;
                    }
            }
        }
        // ThemeMode colours are read only on a full refresh, so a theme change reaches these views
        // only after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

                // read com.zaldarel.szpos.tool.ThemeMode.getText()
                comSpriteSzposToolThemeModeGetText = ThemeMode.getText();
        }
        // Worked case: hideFee flips to false on an unchanged item. onChangeItemHideFee sets 0x4,
        // so the 0x1a entity block is skipped. The 0x1e block reads hideFee and adds 0x200, so
        // this block re-reads the entity and formats its actual fee.
        if ((dirtyFlags & 0x200L) != 0) {

                if (item != null) {
                    // read item.entity
                    itemEntity = item.entity;
                }
                updateRegistration(1, itemEntity);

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
        // mboundView4 shows the hide_text resource when hideFee is true, and otherwise the
        // formatted fee.
        if ((dirtyFlags & 0x1eL) != 0) {

                itemHideFeeMboundView4GetResourcesGetStringRStringHideTextComSpriteSzposToolFormatterConfigFeeStrItemEntityGetActualFee = ((itemHideFeeGet) ? (mboundView4.getResources().getString(R.string.hide_text)):(comSpriteSzposToolFormatterConfigFeeStrItemEntityGetActualFee));
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.edit, ThemeMode.getCashierEditBG());
            this.edit.setTextColor(ThemeMode.getText());
            // The inverse listener is installed on the full refresh; from then on, edits flow back
            // into item.inputValue.
            TextViewBindingAdapter.setTextWatcher(this.edit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editandroidTextAttrChanged);
            this.mboundView1.setTextColor(comSpriteSzposToolThemeModeGetText);
            this.mboundView2.setTextColor(comSpriteSzposToolThemeModeGetText);
            this.mboundView3.setTextColor(comSpriteSzposToolThemeModeGetText);
            this.mboundView4.setTextColor(comSpriteSzposToolThemeModeGetText);
            this.mboundView5.setTextColor(comSpriteSzposToolThemeModeGetText);
        }
        // The editor text follows inputValue on a full refresh, a new item or an inputValue
        // change.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.edit, itemInputValueGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            this.edit.setVisibility(itemHideFeeGetViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(itemHideFeeGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            ViewAdapter.onClickCommand(this.edit, itemInputOnClick, false);
        }
        // Pay code, pay name, cashier line and fee are all rewritten together whenever the entity
        // side is dirty. mboundView5 holds the fee but is GONE while hideFee is true.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, itemEntityGetPayCode);
            TextViewBindingAdapter.setText(this.mboundView2, itemEntityGetPayName);
            TextViewBindingAdapter.setText(this.mboundView3, itemEntityGetCasherCodeMboundView3GetResourcesGetStringRStringValueNoneItemEntityGetCasherName);
            TextViewBindingAdapter.setText(this.mboundView5, comSpriteSzposToolFormatterConfigFeeStrItemEntityGetActualFee);
        }
        // 0x1e also includes entity changes, so the hide-or-fee text follows a new fee even while
        // hideFee stays the same.
        if ((dirtyFlags & 0x1eL) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView4, itemHideFeeMboundView4GetResourcesGetStringRStringHideTextComSpriteSzposToolFormatterConfigFeeStrItemEntityGetActualFee);
        }
    }
}
