/*
 * Binds one pay-record row to a PayAndRefundItemViewModel, filling in the row number, the pay code
 * and name, the actual fee, and a total fee shown only for discounted entries. It also drives a
 * revoke area that holds a loading indicator and a revoke button. Setting the item, or a change in
 * one of its four observables (revoking, entity, hideRevoke, position), ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits and rewrites only the
 * views whose inputs changed. Observables are registered by slot number on each pass, and
 * onFieldChange maps the same slot numbers back to dirty bits, so the two must stay in step.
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
 * Dirty bits: 0x1 revoking, 0x2 entity, 0x4 hideRevoke, 0x8 position, 0x10 item, 0x20 full
 * refresh. Bits from 0x40 up are set only on the local copy inside executeBindings, to record
 * which branch of a condition was taken.
 */
public class ItemViewPaymentPayRecordBindingPortImpl extends ItemViewPaymentPayRecordBinding {

    /**
     * The layout includes no other binding layouts, so there is nothing to map for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have an id but no binding expression to their slot in the bindings
     * array built by mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // lyFee takes slot 8, the last of the nine slots, and the constructor hands it to the
        // superclass.
        sViewsWithIds.put(R.id.lyFee, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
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
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x20, which
     * every refresh mask contains.
     */
    private long mDirtyFlags = -1L;

    public ItemViewPaymentPayRecordBindingPortImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a nine-entry array indexed by slot
        // number; the private constructor casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemViewPaymentPayRecordBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots (0 revoking, 1 entity, 2 hideRevoke, 3 position)
        // that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings has already located this view by its marker tag, so the tag is cleared here.
        this.mboundView0.setTag(null);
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
        this.tvCode.setTag(null);
        this.tvRevoke.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, the views show no item data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough because each refresh mask (0x3f, 0x31, 0x32, 0x36, 0x38,
                // 0x30) contains it. Every view is therefore rewritten and the theme colors are
                // read again.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a change that arrived after the
            // last pass began.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false so the caller can tell
        // that it was not used.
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
        // The item is stored before the dirty bit is set, so the pass started by requestRebind
        // reads the new item.
        this.mItem = Item;
        synchronized(this) {
            // 0x10 is in every item-derived mask, so a new item (or null) refreshes all text,
            // visibility and click bindings. Theme colors are not refreshed, because they need
            // 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, and
        // each cast matches the type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeItemRevoking((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.PayInfoVo>) object, fieldId);
            case 2 :
                return onChangeItemHideRevoke((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemPosition((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemRevoking(androidx.databinding.ObservableBoolean Item_revoking, int fieldId) {
        // Only a whole-value change (BR._all, which an observable's set reports) marks the field
        // dirty. Any other field id returns false, so no rebind is requested.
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
    private boolean onChangeItemHideRevoke(androidx.databinding.ObservableBoolean Item_hideRevoke, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPosition(androidx.databinding.ObservableInt Item_position, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step. A change that lands during this pass
            // therefore sets fresh bits and starts another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item may be null and every read below checks for it. With a null item, the defaults
        // (null strings, false flags, position 0) are what gets bound.
        PayAndRefundItemViewModel item = mItem;
        String itemPositionString = null;
        String itemEntityPayCodeValueNone = null;
        BigDecimal itemEntityTotalFee = null;
        int itemEntityIsDiscViewVISIBLEViewGONE = 0;
        BigDecimal itemEntityActualFee = null;
        String Formatter_formatFeeItemEntityActualFee = null;
        boolean itemEntityIsDisc = false;
        boolean itemHideRevoke = false;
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
        int textColor = 0;
        ObservableInt itemPosition = null;
        int itemPositionGet = 0;
        ObservableBoolean itemHideRevoke_1 = null;
        boolean itemEntityIsCanRevoke = false;
        boolean revokeAreaHidden = false;
        int revokeAreaVisibility = 0;
        BindingCommand itemRevokeOnClickCommand = null;

        // Item-derived values are computed only when at least one of the six input bits is set.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (item != null) {
                    // read item.revoking
                    itemRevoking_1 = item.revoking;
                }
                // Registering slot 0 attaches a listener to the current revoking observable, or
                // drops it when null; that listener routes later changes to onChangeItemRevoking.
                updateRegistration(0, itemRevoking_1);

                if (itemRevoking_1 != null) {
                    // read item.revoking.get()
                    itemRevoking = itemRevoking_1.get();
                }
                if(itemRevoking) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }

                // read item.revoking.get() ? View.VISIBLE : View.INVISIBLE
                itemRevokingViewVISIBLEViewINVISIBLE = ((itemRevoking) ? (View.VISIBLE) : (View.INVISIBLE));
                // read item.revoking.get() ? View.INVISIBLE : View.VISIBLE
                itemRevokingViewINVISIBLEViewVISIBLE = ((itemRevoking) ? (View.INVISIBLE) : (View.VISIBLE));
            }

            if ((dirtyFlags & 0x32L) != 0) {
                if (item != null) {
                    // read item.entity
                    itemEntity_1 = item.entity;
                }
                // Slot 1 listens to the entity observable, so replacing the PayInfoVo sets bit 0x2
                // and reruns this block and the revoke-area logic.
                updateRegistration(1, itemEntity_1);

                if (itemEntity_1 != null) {
                    // read item.entity.get()
                    itemEntityGet = itemEntity_1.get();
                }

                // When the entity is null, the pay code, name and fees stay null and isDisc stays
                // false, which hides the total-fee view.
                if (itemEntityGet != null) {
                    // read item.entity.get().payCode
                    itemEntityPayCode = itemEntityGet.getPayCode();
                    // read item.entity.get().actualFee
                    itemEntityActualFee = itemEntityGet.getActualFee();
                    // read item.entity.get().isDisc()
                    itemEntityIsDisc = itemEntityGet.isDisc();
                    // read item.entity.get().payName
                    itemEntityPayName = itemEntityGet.getPayName();
                    // read item.entity.get().totalFee
                    itemEntityTotalFee = itemEntityGet.getTotalFee();
                }
                if(itemEntityIsDisc) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // read item.entity.get().payCode + @string/value_none
                itemEntityPayCodeValueNone = (itemEntityPayCode) + (mboundView2.getResources().getString(R.string.value_none));
                // read com.zaldarel.szpos.tool.Formatter.formatFee(item.entity.get().actualFee)
                Formatter_formatFeeItemEntityActualFee = Formatter.formatFee(itemEntityActualFee);
                // read item.entity.get().isDisc() ? View.VISIBLE : View.GONE
                itemEntityIsDiscViewVISIBLEViewGONE = ((itemEntityIsDisc) ? (View.VISIBLE) : (View.GONE));
                // read com.zaldarel.szpos.tool.Formatter.configFeeStr(item.entity.get().totalFee)
                Formatter_configFeeStrItemEntityTotalFee = Formatter.configFeeStr(itemEntityTotalFee);
                // read (item.entity.get().payCode + @string/value_none) + (item.entity.get().payName)
                itemEntityPayCodeValueNoneItemEntityPayName = (itemEntityPayCodeValueNone) + (itemEntityPayName);
            }

            if ((dirtyFlags & 0x30L) != 0) {
                if (item != null) {
                    // read item.revokeOnClickCommand
                    itemRevokeOnClickCommand = item.revokeOnClickCommand;
                }
            }

            // 0x36 includes the entity bit 0x2 as well as hideRevoke, because the revoke area also
            // depends on entity.isCanRevoke().
            if ((dirtyFlags & 0x36L) != 0) {
                if (item != null) {
                    // read item.hideRevoke
                    itemHideRevoke_1 = item.hideRevoke;
                }
                updateRegistration(2, itemHideRevoke_1);

                if (itemHideRevoke_1 != null) {
                    // read item.hideRevoke.get()
                    itemHideRevoke = itemHideRevoke_1.get();
                }
                // 0x40 (hideRevoke false) sends the pass into the block below that reads
                // isCanRevoke. 0x80 needs no entity read, because the area is hidden either way.
                if(itemHideRevoke) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {
                if (item != null) {
                    // read item.position
                    itemPosition = item.position;
                }
                updateRegistration(3, itemPosition);

                // Example: position 3 gives the none string followed by 3. A null item or position
                // gives 0.
                if (itemPosition != null) {
                    // read item.position.get()
                    itemPositionGet = itemPosition.get();
                }

                // read @string/none + item.position.get()
                itemPositionString = (tvCode.getResources().getString(R.string.none)) + (itemPositionGet);
            }
        }
        // The theme text color is read only on a full refresh, so a theme change shows only after
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
                    textColor = ThemeMode.getText();
        }
        // 0x40 is only set when item.hideRevoke.get() is false
        if ((dirtyFlags & 0x40L) != 0) {
                if (item != null) {
                    // read item.entity
                    itemEntity_1 = item.entity;
                }
                // Needed when only hideRevoke changed: the 0x32 block then did not run, and
                // without this read isCanRevoke would stay false.
                updateRegistration(1, itemEntity_1);

                if (itemEntity_1 != null) {
                    // read item.entity.get()
                    itemEntityGet = itemEntity_1.get();
                }
                if (itemEntityGet != null) {
                    // read item.entity.get().isCanRevoke()
                    itemEntityIsCanRevoke = itemEntityGet.isCanRevoke();
                }
                // Without hideRevoke, the area is hidden exactly when the entity cannot be
                // revoked; a null entity counts as not revocable.
                revokeAreaHidden = !(itemEntityIsCanRevoke);
        }
        // Examples: hideRevoke true gives GONE whatever isCanRevoke is. hideRevoke false with
        // isCanRevoke true gives VISIBLE; false with false gives GONE.
        if ((dirtyFlags & 0x36L) != 0) {
                // read item.hideRevoke.get() ? true : !(item.entity.get().isCanRevoke())
                if (itemHideRevoke) {
                    revokeAreaHidden = true;
                }
                if(revokeAreaHidden) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                revokeAreaVisibility = ((revokeAreaHidden) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x32L) != 0) {
                // Example: payCode P1 and payName Cash give P1, then the value_none string, then
                // Cash. Java string concatenation writes a null code or name as the text null.
                TextViewBindingAdapter.setText(this.mboundView2, itemEntityPayCodeValueNoneItemEntityPayName);
                TextViewBindingAdapter.setText(this.mboundView3, Formatter_formatFeeItemEntityActualFee);
                TextViewBindingAdapter.setText(this.mboundView4, Formatter_configFeeStrItemEntityTotalFee);
                // The total fee appears only for discounted entries; GONE also removes its space
                // from the row.
                this.mboundView4.setVisibility(itemEntityIsDiscViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // mboundView2 and tvCode call ThemeMode.getText() directly, while mboundView3 uses the
            // value read above in the same pass.
            this.mboundView2.setTextColor(ThemeMode.getText());
            this.mboundView3.setTextColor(textColor);
            ViewAdapter.setRoundByteRes(this.mboundView4, true, null);
            this.tvCode.setTextColor(ThemeMode.getText());
        }
        if ((dirtyFlags & 0x36L) != 0) {
                // The revoke area uses the visibility worked out from hideRevoke and isCanRevoke
                // above.
                this.mboundView5.setVisibility(revokeAreaVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                // The loading indicator and the revoke text alternate: revoking true shows the
                // indicator and hides the text. INVISIBLE keeps both views in the layout, so the
                // row does not shift.
                this.mboundView7.setVisibility(itemRevokingViewVISIBLEViewINVISIBLE);
                this.tvRevoke.setVisibility(itemRevokingViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                // The row number refreshes on a position change, a new item or a full refresh.
                TextViewBindingAdapter.setText(this.tvCode, itemPositionString);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // revokeOnClickCommand is read as a plain field, not an observable. It is rebound
                // only on a new item or a full refresh, so replacing it on the same item is not
                // picked up.
                com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRevoke, itemRevokeOnClickCommand, false);
        }
    }
}
