/*
 * Binds a PayAndRefundItemViewModel to one payment-record row: actual fee, total fee (shown only
 * for discounts), pay name, pay code, and a revoke area that swaps a progress bar and a revoke
 * text and carries a click command. Bit 0x1 is revoking, 0x2 entity, 0x4 hideRevoke, 0x8 the item
 * and 0x10 a full invalidate. executeBindings copies and clears these bits, reads only the
 * observables they call for, registers listeners in slots 0 to 2, then writes the views. The
 * revoke area is hidden when hideRevoke is true or the entity cannot be revoked. For that second
 * check the entity is read again only when hideRevoke is false.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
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

public class ItemViewPaymentPayRecordBindingLandImpl extends ItemViewPaymentPayRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // lyFee has an id but no expression, so it is found by id at index 8, which is why nine
        // views are mapped.
        sViewsWithIds.put(R.id.lyFee, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final com.zaldarel.szpos.widget.MyLoadingProgressBar mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    private long mDirtyFlags = -1L;

    public ItemViewPaymentPayRecordBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemViewPaymentPayRecordBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 watches revoking, 1 watches entity and 2 watches hideRevoke,
        // matching onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCode.setTag(null);
        this.tvRevoke.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches every mask used (0x1f, 0x19, 0x1a, 0x18, 0x1e and 0x10), and only
                // this bit re-applies the theme text colours.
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
        this.mItem = Item;
        synchronized(this) {
            // 0x8 is in every item-dependent mask, so a new item re-reads all three observables
            // and the revoke command, but not the theme colours.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here are the ones passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeItemRevoking((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.PayInfoVo>) object, fieldId);
            case 2 :
                return onChangeItemHideRevoke((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemRevoking(androidx.databinding.ObservableBoolean ItemRevoking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.PayInfoVo> ItemEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHideRevoke(androidx.databinding.ObservableBoolean ItemHideRevoke, int fieldId) {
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
        // Copying and clearing under the lock keeps a change made during the pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayAndRefundItemViewModel item = mItem;
        int itemRevokingGetViewINVISIBLEViewVISIBLE = 0;
        ObservableField<PayInfoVo> itemEntity = null;
        PayInfoVo itemEntityGet = null;
        String formatterFormatFeeItemEntityGetActualFee = null;
        BindingCommand itemRevokeOnClickCommand = null;
        boolean itemHideRevokeGet = false;
        int itemRevokingGetViewVISIBLEViewINVISIBLE = 0;
        String itemEntityPayCode = null;
        int itemEntityIsDiscViewVISIBLEViewGONE = 0;
        String formatterConfigFeeStrItemEntityGetTotalFee = null;
        String itemEntityPayName = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 is revoking (0x1), item (0x8) and full (0x10).
                if ((dirtyFlags & 0x19L) != 0) {
                    // read item.revoking
                    ObservableBoolean itemRevoking = null;
                    if (item != null) {
                        itemRevoking = item.revoking;
                    }
                    updateRegistration(0, itemRevoking);

                    // With no item or no revoking field this stays false, giving the progress bar
                    // INVISIBLE and tvRevoke VISIBLE. INVISIBLE keeps the hidden view's space, so
                    // the swap does not move its neighbour.
                    boolean itemRevokingGet = false;
                    if (itemRevoking != null) {
                        // read item.revoking.get()
                        itemRevokingGet = itemRevoking.get();
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(itemRevokingGet) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                    }

                    // read item.revoking.get() ? View.VISIBLE : View.INVISIBLE
                    itemRevokingGetViewVISIBLEViewINVISIBLE = (itemRevokingGet) ? (View.VISIBLE) : (View.INVISIBLE);
                    // read item.revoking.get() ? View.INVISIBLE : View.VISIBLE
                    itemRevokingGetViewINVISIBLEViewVISIBLE = (itemRevokingGet) ? (View.INVISIBLE) : (View.VISIBLE);
                }

                // 0x1a is entity, item and full. itemEntity and itemEntityGet are method-scoped so
                // the revoke-area stage below can reuse them.
                if ((dirtyFlags & 0x1aL) != 0) {
                    // read item.entity
                    if (item != null) {
                        itemEntity = item.entity;
                    }
                    updateRegistration(1, itemEntity);

                    if (itemEntity != null) {
                        // read item.entity.get()
                        itemEntityGet = itemEntity.get();
                    }

                    BigDecimal itemEntityActualFee = null;
                    boolean itemEntityIsDisc = false;
                    BigDecimal itemEntityTotalFee = null;
                    // A null entity leaves both fees null and isDisc false, so the total-fee view
                    // becomes GONE and both Formatter calls receive null.
                    if (itemEntityGet != null) {
                        itemEntityPayCode = itemEntityGet.getPayCode();
                        itemEntityActualFee = itemEntityGet.getActualFee();
                        itemEntityIsDisc = itemEntityGet.isDisc();
                        itemEntityPayName = itemEntityGet.getPayName();
                        itemEntityTotalFee = itemEntityGet.getTotalFee();
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(itemEntityIsDisc) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                    // read Formatter.formatFee(item.entity.get().actualFee)
                    formatterFormatFeeItemEntityGetActualFee = Formatter.formatFee(itemEntityActualFee);
                    // read item.entity.get().isDisc() ? View.VISIBLE : View.GONE
                    itemEntityIsDiscViewVISIBLEViewGONE = (itemEntityIsDisc) ? (View.VISIBLE) : (View.GONE);
                    // read Formatter.configFeeStr(item.entity.get().totalFee)
                    formatterConfigFeeStrItemEntityGetTotalFee = Formatter.configFeeStr(itemEntityTotalFee);
                }

                // The revoke command is a plain field with no listener, re-read only for a new
                // item or a full invalidate.
                if ((dirtyFlags & 0x18L) != 0 && item != null) {
                    // read item.revokeOnClickCommand
                    itemRevokeOnClickCommand = item.revokeOnClickCommand;
                }

                // 0x1e covers entity, hideRevoke, item and full, because the revoke area depends
                // on both hideRevoke and the entity's isCanRevoke.
                if ((dirtyFlags & 0x1eL) != 0) {
                    // read item.hideRevoke
                    ObservableBoolean itemHideRevoke = null;
                    if (item != null) {
                        itemHideRevoke = item.hideRevoke;
                    }
                    updateRegistration(2, itemHideRevoke);

                    if (itemHideRevoke != null) {
                        // read item.hideRevoke.get()
                        itemHideRevokeGet = itemHideRevoke.get();
                    }
                    // 0x20 records that hideRevoke is false, which the stage below tests to decide
                    // whether the entity must be consulted.
                    if((dirtyFlags & 0x1eL) != 0) {
                        if(itemHideRevokeGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }
        }

        // The theme text colour is read only on a full invalidate.
        int themeModeGetText = 0;
        if ((dirtyFlags & 0x10L) != 0) {
                themeModeGetText = ThemeMode.getText();
        }

        // the entity is only read again when hideRevoke is false
        boolean itemEntityIsCanRevokeNot = false;
        // When only hideRevoke changed (0x4), the entity block above did not run, so itemEntity is
        // still null here and is fetched from the item and registered in slot 1 again.
        if ((dirtyFlags & 0x20L) != 0) {
                if (item != null) {
                    itemEntity = item.entity;
                }
                updateRegistration(1, itemEntity);

                if (itemEntity != null) {
                    itemEntityGet = itemEntity.get();
                }
                // read !item.entity.get().isCanRevoke()
                itemEntityIsCanRevokeNot = !(itemEntityGet != null ? itemEntityGet.isCanRevoke() : false);
        }

        int hideRevokeViewGONEViewVISIBLE = 0;
        if ((dirtyFlags & 0x1eL) != 0) {
                // read item.hideRevoke.get() ? true : !item.entity.get().isCanRevoke()
                boolean hideRevokeArea = itemEntityIsCanRevokeNot;
                if (itemHideRevokeGet) {
                    hideRevokeArea = true;
                }
                if((dirtyFlags & 0x1eL) != 0) {
                    if(hideRevokeArea) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                hideRevokeViewGONEViewVISIBLE = (hideRevokeArea) ? (View.GONE) : (View.VISIBLE);
        }
        // batch finished

        if ((dirtyFlags & 0x1aL) != 0) {
                // mboundView1 shows the formatted actual fee and mboundView2 the total fee,
                // visible only for discounts. mboundView7 shows the pay name and tvCode the pay
                // code.
                TextViewBindingAdapter.setText(this.mboundView1, formatterFormatFeeItemEntityGetActualFee);
                TextViewBindingAdapter.setText(this.mboundView2, formatterConfigFeeStrItemEntityGetTotalFee);
                this.mboundView2.setVisibility(itemEntityIsDiscViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.mboundView7, itemEntityPayName);
                TextViewBindingAdapter.setText(this.tvCode, itemEntityPayCode);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // mboundView1 uses the colour read above, while mboundView7 and tvCode call
                // ThemeMode.getText() again.
                this.mboundView1.setTextColor(themeModeGetText);
                ViewAdapter.setRoundByteRes(this.mboundView2, true, null);
                this.mboundView7.setTextColor(ThemeMode.getText());
                this.tvCode.setTextColor(ThemeMode.getText());
        }
        if ((dirtyFlags & 0x1eL) != 0) {
                // GONE removes the revoke area's space entirely, unlike the INVISIBLE swap below.
                this.mboundView3.setVisibility(hideRevokeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // Exactly one of the progress bar and tvRevoke is visible, depending on revoking.
                this.mboundView5.setVisibility(itemRevokingGetViewVISIBLEViewINVISIBLE);
                this.tvRevoke.setVisibility(itemRevokingGetViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // The revoke command sits on tvRevoke, which is INVISIBLE while revoking is true.
                com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRevoke, itemRevokeOnClickCommand, false);
        }
    }
}
