/*
 * Binds one market-plan history row. It takes a MarketPlanHistoryItemViewModel, reads the
 * VipServiceConsumeRecordVO held in its observable item field, and writes the bill number,
 * formatted create time, count, after-count and count-dependent labels into nine views found by
 * index. Setters and field-change callbacks only set bits in mDirtyFlags and request a rebind, and
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Bit 0x1 marks a change inside the observed field, 0x2 marks a new view model, and 0x4
 * marks a full refresh that also reapplies the theme colours and background.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceConsumeRecordVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanHistoryItemViewModel;

import java.util.Date;

public class ItemMarketPlanHistoryBindingImpl extends ItemMarketPlanHistoryBinding {

    /**
     * This layout has no included layouts and no id-only views, so both tables stay null and
     * mapBindings receives nulls for them.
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
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x4
     * before the first bind.
     */
    private long mDirtyFlags = -1L;

    public ItemMarketPlanHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the nine views at indices 0 to 8 from the root, and the private constructor
        // then picks them out of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMarketPlanHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding watches, which here is only the item
        // field at local id 0. Indices 1 to 4 become the superclass's named views.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that mapBindings used to locate each view, so that the tag slot holds no
        // binding marker.
        this.leftTimes.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.spendTimes.setTag(null);
        this.useNo.setTag(null);
        this.useTime.setTag(null);
        // Links the root view to this binding so that it can be found again from the view.
        setRootTag(root);
        // Schedules the first full bind, because 0x4 enables every section of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already passes every mask tested in
                // executeBindings (0x4, 0x6 and 0x7).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item belongs to this layout. Any other id returns false so that the caller knows
        // the variable was not applied.
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanHistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MarketPlanHistoryItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read both the item field and the click command from
            // the new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the ObservableField that executeBindings registers through
                // updateRegistration(0, ...).
                return onChangeItemItem((androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceConsumeRecordVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemItem(androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.szcrm.obj.VipServiceConsumeRecordVO> ItemItem, int fieldId) {
        // Only a whole-value change (BR._all, as from set()) marks the row dirty. Any other field
        // id returns false and causes no rebind.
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
        // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
        // during this pass sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String useTimeLabel = null;
        String spendTimesLabel = null;
        Integer javaLangIntegerItemCount = null;
        Integer javaLangIntegerItemAfterCount = null;
        Drawable patchRoundBG = null;
        boolean itemCountIsNull = false;
        Date itemCreateTime = null;
        String itemCreateTimeString = null;
        String itemBillNo = null;
        int bgKeyTipTxtColor = 0;
        int countTextColor = 0;
        boolean itemAfterCountIsNull = false;
        String javaLangIntegerItemCountToString = null;
        String javaLangIntegerItemAfterCountToString = null;
        String countText = null;
        String afterCountText = null;
        int androidxDatabindingViewDataBindingSafeUnboxJavaLangIntegerItemCount = 0;
        BindingCommand itemItemOnClickCommand = null;
        boolean flag = false;
        ObservableField<VipServiceConsumeRecordVO> itemItem = null;
        VipServiceConsumeRecordVO itemItemGet = null;

        // Theme drawable and colour are fetched only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
                patchRoundBG = ThemeMode.getPatchRoundBG();

                bgKeyTipTxtColor = ThemeMode.bgKeyTipTxtColor();
        }
        // Any of the three input bits means the row content must be recomputed from the current
        // record.
        if ((dirtyFlags & 0x7L) != 0) {

                if (mItem != null) {
                    // read Item.item
                    itemItem = mItem.item;
                }
            // Moves the change listener onto the current field, or drops it when the view model or
            // its field is null, so that later set() calls reach onFieldChange.
            updateRegistration(0, itemItem);

                if (itemItem != null) {
                    // read Item.item.get()
                    itemItemGet = itemItem.get();
                }

                // With a null record all four values stay null. Count and after-count then show
                // value_none, and a null count unboxes to 0.
                if (itemItemGet != null) {
                    // read Item.item.get().count
                    javaLangIntegerItemCount = itemItemGet.getCount();
                    // read Item.item.get().billNo
                    itemBillNo = itemItemGet.getBillNo();
                    // read Item.item.get().afterCount
                    javaLangIntegerItemAfterCount = itemItemGet.getAfterCount();
                    // read Item.item.get().createTime
                    itemCreateTime = itemItemGet.getCreateTime();
                }

                // read Item.item.get().count == null
                itemCountIsNull = (javaLangIntegerItemCount) == (null);
                // read androidx.databinding.ViewDataBinding.safeUnbox(Item.item.get().count)
                androidxDatabindingViewDataBindingSafeUnboxJavaLangIntegerItemCount = ViewDataBinding.safeUnbox(javaLangIntegerItemCount);
                // read Item.item.get().afterCount == null
                itemAfterCountIsNull = (javaLangIntegerItemAfterCount) == (null);
                // read MyDate.datetimeToString(Item.item.get().createTime)
                itemCreateTimeString = MyDate.datetimeToString(itemCreateTime);

            // These derived bits record which branch each null check took. 0x20 and 0x200 (value
            // present) gate the string concatenations below, so text is built only from non-null
            // values.
            if((dirtyFlags & 0x7L) != 0) {
                if(itemCountIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemAfterCountIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(Item.item.get().count) > 0
                flag = (androidxDatabindingViewDataBindingSafeUnboxJavaLangIntegerItemCount) > (0);
            // flag is true only for a positive count, and a null count counts as 0. Example: a
            // count of 2 uses the refund labels and red text, while a count of -3 or null uses the
            // use and spend labels with the theme colour.
            if((dirtyFlags & 0x7L) != 0) {
                if(flag) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(Item.item.get().count) > 0 ? useTime.getResources().getString(R.string.refund_time) : useTime.getResources().getString(R.string.use_time)
                useTimeLabel = flag ? useTime.getResources().getString(R.string.refund_time) : useTime.getResources().getString(R.string.use_time);
                // read androidx.databinding.ViewDataBinding.safeUnbox(Item.item.get().count) > 0 ? spendTimes.getResources().getString(R.string.refund_times) : spendTimes.getResources().getString(R.string.spend_times)
                spendTimesLabel = flag ? spendTimes.getResources().getString(R.string.refund_times) : spendTimes.getResources().getString(R.string.spend_times);

            // The click command is re-read only when the view model is replaced or on a full
            // refresh, not when only the inner record changes.
            if ((dirtyFlags & 0x6L) != 0) {
                    if(mItem != null) {
                        // read Item.itemOnClickCommand
                        itemItemOnClickCommand = mItem.itemOnClickCommand;
                    }
            }
        }

            // Shows the magnitude of the count. Example: a count of -3 gives "3" followed by the
            // tip_one_time string.
            if ((dirtyFlags & 0x20L) != 0) {

                    // read Math.abs(Item.item.get().count) + mboundView5.getResources().getString(R.string.tip_one_time)
                    javaLangIntegerItemCountToString = (java.lang.Math.abs(androidxDatabindingViewDataBindingSafeUnboxJavaLangIntegerItemCount)) + (mboundView5.getResources().getString(R.string.tip_one_time));
            }
            // The after-count is used as stored, with no abs. Example: 5 gives "5" followed by
            // tip_one_time.
            if ((dirtyFlags & 0x200L) != 0) {

                    // read Item.item.get().afterCount + mboundView6.getResources().getString(R.string.tip_one_time)
                    javaLangIntegerItemAfterCountToString = (javaLangIntegerItemAfterCount) + (mboundView6.getResources().getString(R.string.tip_one_time));
            }
            // On the non-positive branch the theme colour is fetched here as well, so
            // countTextColor gets a value even when bit 0x4 is not set.
            if ((dirtyFlags & 0x80L) != 0) {

                    // read ThemeMode.bgKeyTipTxtColor()
                    bgKeyTipTxtColor = ThemeMode.bgKeyTipTxtColor();
            }
        if ((dirtyFlags & 0x7L) != 0) {

                    // read Item.item.get().count == null ? mboundView5.getResources().getString(R.string.value_none) : Math.abs(Item.item.get().count) + mboundView5.getResources().getString(R.string.tip_one_time)
                    countText = itemCountIsNull ? mboundView5.getResources().getString(R.string.value_none) : javaLangIntegerItemCountToString;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Item.item.get().count) > 0 ? getColorFromResource(mboundView5, R.color.red_ff4) : ThemeMode.bgKeyTipTxtColor()
                    countTextColor = flag ? getColorFromResource(mboundView5, R.color.red_ff4) : bgKeyTipTxtColor;
                    // read Item.item.get().afterCount == null ? mboundView6.getResources().getString(R.string.value_none) : Item.item.get().afterCount + mboundView6.getResources().getString(R.string.tip_one_time)
                    afterCountText = itemAfterCountIsNull ? mboundView6.getResources().getString(R.string.value_none) : javaLangIntegerItemAfterCountToString;
        }
        // mboundView5 is left out here because its colour depends on the count and is set in the
        // content block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.leftTimes.setTextColor(bgKeyTipTxtColor);
            ViewBindingAdapter.setBackground(this.mboundView0, patchRoundBG);
            this.mboundView6.setTextColor(bgKeyTipTxtColor);
            this.mboundView7.setTextColor(bgKeyTipTxtColor);
            this.mboundView8.setTextColor(bgKeyTipTxtColor);
            this.spendTimes.setTextColor(bgKeyTipTxtColor);
            this.useNo.setTextColor(bgKeyTipTxtColor);
            this.useTime.setTextColor(bgKeyTipTxtColor);
        }
        // Binds the command to clicks on the whole row and passes false as the adapter's third
        // argument.
        if ((dirtyFlags & 0x6L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemItemOnClickCommand, false);
        }
        // Writes all content-dependent text together with the count colour whenever the record or
        // the view model changed.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, countText);
            this.mboundView5.setTextColor(countTextColor);
            TextViewBindingAdapter.setText(this.mboundView6, afterCountText);
            TextViewBindingAdapter.setText(this.mboundView7, itemCreateTimeString);
            TextViewBindingAdapter.setText(this.mboundView8, itemBillNo);
            TextViewBindingAdapter.setText(this.spendTimes, spendTimesLabel);
            TextViewBindingAdapter.setText(this.useTime, useTimeLabel);
        }
    }
}
