/*
 * Binds one original-record pay row to a PayAndRefundItemViewModel, filling in the row number, the
 * pay code and name, the actual fee, and a total fee shown only for discounted entries. It also
 * drives a revoke area that is visible only when the entity can be revoked. setItem and changes in
 * the three observables (revoking, entity, position) OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits, re-registers each observable under the slot
 * number that onFieldChange decodes, and rewrites only the views whose inputs changed.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundItemViewModel;
import com.zaldarel.szpos.vo.PayInfoVo;

import java.math.BigDecimal;

/**
 * Dirty bits: 0x1 revoking, 0x2 entity, 0x4 position, 0x8 item, 0x10 full refresh. Bits from 0x20
 * up mark branch choices on the local copy in executeBindings only.
 */
public class ItemViewPaymentPayRecordOriRefPdaBindingImpl extends ItemViewPaymentPayRecordOriRefPdaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // lyOriTitle has an id but no binding expression; it takes slot 8 and goes to the
        // superclass.
        sViewsWithIds.put(R.id.lyOriTitle, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final com.zaldarel.szpos.widget.MyLoadingProgressBar mboundView7;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10, which every
     * refresh mask contains.
     */
    private long mDirtyFlags = -1L;

    public ItemViewPaymentPayRecordOriRefPdaBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-entry array indexed by slot number, which the private
        // constructor casts to each view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemViewPaymentPayRecordOriRefPdaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 revoking, 1 entity, 2 position. There is no hideRevoke, so the
        // revoke area depends only on the entity.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already located this view by its marker tag, so the tag is cleared here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.tvRevoke.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the views carry no item data until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in each mask (0x1f, 0x19, 0x1a, 0x18, 0x1c), so a full refresh rewrites
                // every view and re-reads the theme color.
                mDirtyFlags = 0x10L;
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
        // Only the item variable is accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.pay.PayAndRefundItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.pay.PayAndRefundItemViewModel Item) {
        // The item is stored before its bit is set, so the pass started by requestRebind reads it.
        this.mItem = Item;
        synchronized(this) {
            // 0x8 refreshes everything derived from the item but not the theme color, which needs
            // 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used with updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeItemRevoking((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.PayInfoVo>) object, fieldId);
            case 2 :
                return onChangeItemPosition((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemRevoking(androidx.databinding.ObservableBoolean Item_revoking, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty and returns true; other field
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.PayInfoVo> Item_entity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPosition(androidx.databinding.ObservableInt Item_position, int fieldId) {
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
        // Copying and clearing happen in one locked step, so changes arriving mid-pass set fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null item leaves every value at its default: null text, false flags, position 0.
        PayAndRefundItemViewModel item = mItem;
        String itemPositionString = null;
        String itemEntityPayCodeValueNone = null;
        BigDecimal itemEntityTotalFee = null;
        BigDecimal itemEntityActualFee = null;
        String Formatter_formatFeeItemEntityActualFee = null;
        boolean itemEntityIsDisc = false;
        int itemEntityIsDiscViewVISIBLEViewGONE = 0;
        String itemEntityPayCodeValueNoneItemEntityPayName = null;
        PayInfoVo itemEntityGet = null;
        boolean itemRevoking = false;
        String Formatter_configFeeStrItemEntityTotalFee = null;
        String itemEntityPayCode = null;
        String itemEntityPayName = null;
        ObservableField<PayInfoVo> itemEntity_1 = null;
        ObservableBoolean itemRevoking_1 = null;
        int itemRevokingViewVISIBLEViewINVISIBLE = 0;
        int itemRevokingViewINVISIBLEViewVISIBLE = 0;
        int itemEntityIsCanRevokeViewVISIBLEViewINVISIBLE = 0;
        int textColor = 0;
        ObservableInt itemPosition = null;
        int itemPositionGet = 0;
        boolean itemEntityIsCanRevoke = false;
        BindingCommand itemRevokeOnClickCommand = null;

        // Item-derived values are computed only when at least one of the five input bits is set.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                if (item != null) {
                    // read item.revoking
                    itemRevoking_1 = item.revoking;
                }
                // Slot 0 listens to the current revoking observable; a null observable drops the
                // listener.
                updateRegistration(0, itemRevoking_1);

                if (itemRevoking_1 != null) {
                    // read item.revoking.get()
                    itemRevoking = itemRevoking_1.get();
                }
                if(itemRevoking) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }

                // read item.revoking.get() ? View.VISIBLE : View.INVISIBLE
                itemRevokingViewVISIBLEViewINVISIBLE = ((itemRevoking) ? (View.VISIBLE) : (View.INVISIBLE));
                // read item.revoking.get() ? View.INVISIBLE : View.VISIBLE
                itemRevokingViewINVISIBLEViewVISIBLE = ((itemRevoking) ? (View.INVISIBLE) : (View.VISIBLE));
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                if (item != null) {
                    // read item.entity
                    itemEntity_1 = item.entity;
                }
                // Slot 1 listens to the entity observable, so a replaced PayInfoVo sets 0x2 and
                // reruns this block.
                updateRegistration(1, itemEntity_1);

                if (itemEntity_1 != null) {
                    // read item.entity.get()
                    itemEntityGet = itemEntity_1.get();
                }

                // A null entity leaves isDisc and isCanRevoke false, which hides the total fee
                // (GONE) and the revoke area (INVISIBLE).
                if (itemEntityGet != null) {
                    // read item.entity.get().payCode
                    itemEntityPayCode = itemEntityGet.getPayCode();
                    // read item.entity.get().actualFee
                    itemEntityActualFee = itemEntityGet.getActualFee();
                    // read item.entity.get().isDisc()
                    itemEntityIsDisc = itemEntityGet.isDisc();
                    // read item.entity.get().payName
                    itemEntityPayName = itemEntityGet.getPayName();
                    // read item.entity.get().isCanRevoke()
                    itemEntityIsCanRevoke = itemEntityGet.isCanRevoke();
                    // read item.entity.get().totalFee
                    itemEntityTotalFee = itemEntityGet.getTotalFee();
                }
                if(itemEntityIsDisc) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if(itemEntityIsCanRevoke) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // read item.entity.get().payCode + @string/value_none
                itemEntityPayCodeValueNone = (itemEntityPayCode) + (mboundView2.getResources().getString(R.string.value_none));
                // read com.zaldarel.szpos.tool.Formatter.formatFee(item.entity.get().actualFee)
                Formatter_formatFeeItemEntityActualFee = Formatter.formatFee(itemEntityActualFee);
                // read item.entity.get().isDisc() ? View.VISIBLE : View.GONE
                itemEntityIsDiscViewVISIBLEViewGONE = ((itemEntityIsDisc) ? (View.VISIBLE) : (View.GONE));
                // read item.entity.get().isCanRevoke() ? View.VISIBLE : View.INVISIBLE
                itemEntityIsCanRevokeViewVISIBLEViewINVISIBLE = ((itemEntityIsCanRevoke) ? (View.VISIBLE) : (View.INVISIBLE));
                // read com.zaldarel.szpos.tool.Formatter.configFeeStr(item.entity.get().totalFee)
                Formatter_configFeeStrItemEntityTotalFee = Formatter.configFeeStr(itemEntityTotalFee);
                // read (item.entity.get().payCode + @string/value_none) + (item.entity.get().payName)
                itemEntityPayCodeValueNoneItemEntityPayName = (itemEntityPayCodeValueNone) + (itemEntityPayName);
            }

            // revokeOnClickCommand is a plain field, so it is re-read only on a new item or a full
            // refresh.
            if ((dirtyFlags & 0x18L) != 0) {
                if (item != null) {
                    // read item.revokeOnClickCommand
                    itemRevokeOnClickCommand = item.revokeOnClickCommand;
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                if (item != null) {
                    // read item.position
                    itemPosition = item.position;
                }
                // Slot 2 listens to the position observable, so a renumbered row sets 0x4.
                updateRegistration(2, itemPosition);

                // Example: position 5 gives the none string followed by 5. A null item or position
                // gives 0.
                if (itemPosition != null) {
                    // read item.position.get()
                    itemPositionGet = itemPosition.get();
                }

                // read @string/none + item.position.get()
                itemPositionString = (mboundView1.getResources().getString(R.string.none)) + (itemPositionGet);
            }
        }
        // The theme text color is read only on a full refresh, so a theme change needs
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
                    textColor = ThemeMode.getText();
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, itemPositionString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // Example: payCode P1 and payName Cash give P1, then the value_none string, then
                // Cash. Java string concatenation writes a null part as the text null.
                TextViewBindingAdapter.setText(this.mboundView2, itemEntityPayCodeValueNoneItemEntityPayName);
                TextViewBindingAdapter.setText(this.mboundView3, Formatter_formatFeeItemEntityActualFee);
                TextViewBindingAdapter.setText(this.mboundView4, Formatter_configFeeStrItemEntityTotalFee);
                this.mboundView4.setVisibility(itemEntityIsDiscViewVISIBLEViewGONE);
                // When isCanRevoke is false the revoke area becomes INVISIBLE, which keeps its
                // space in the row instead of collapsing it.
                this.mboundView5.setVisibility(itemEntityIsCanRevokeViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the actual-fee view takes the theme text color here.
            this.mboundView3.setTextColor(textColor);
            ViewAdapter.setRoundByteRes(this.mboundView4, true, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // revoking true shows the loading indicator and hides the revoke text; false does
                // the reverse. Both stay in the layout, so the row keeps its size.
                this.mboundView7.setVisibility(itemRevokingViewVISIBLEViewINVISIBLE);
                this.tvRevoke.setVisibility(itemRevokingViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // The revoke click is rebound on a new item or a full refresh; a null item binds a
                // null command.
                com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRevoke, itemRevokeOnClickCommand, false);
        }
    }
}
