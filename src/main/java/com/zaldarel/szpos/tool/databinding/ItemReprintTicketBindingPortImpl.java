/*
 * Binds a reprint-ticket row view to a ReprintTickerItemViewModel. Setting the item, or a change
 * in one of its five observable fields, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads and clears those bits and re-reads only the fields whose bits are
 * set. It writes the serial, status text and colour, ticket number, use order number and value
 * into the five TextViews, with value_none standing in for any missing value.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.data.vo.TicketVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTickerItemViewModel;

import java.math.BigDecimal;

public class ItemReprintTicketBindingPortImpl extends ItemReprintTicketBinding {

    /**
     * Both are null, so mapBindings collects only the tagged views into the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemReprintTicketBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root RelativeLayout and indexes 1 to 5 are the TextViews
        // handed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemReprintTicketBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count, matching the five observable item fields that onFieldChange
        // dispatches by id 0 to 4.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The binding tags have done their job once mapBindings has found the views, so they are
        // cleared; setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.tvSerial.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTicketNo.setTag(null);
        this.tvTicketUseNo.setTag(null);
        this.tvTicketValue.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is set by no setter or listener, but it is part of every mask in
                // executeBindings (0xa1, 0xa2, 0xa5, 0xa8, 0xb0), so a full invalidate refreshes
                // every view. It also replaces the all-ones starting value of the field.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings stay pending while any bit is set; executeBindings clears them all at its
            // start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not use, so a caller can tell the variable was
     * ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTickerItemViewModel) variable);
        }
        else if (BR.oddPos == variableId) {
            setOddPos((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTickerItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x20 is part of every mask, so a new item rereads all five fields and moves each
            // listener registration onto the new item's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mOddPos = OddPos;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 used, 1
        // status, 2 cancel, 3 entity, 4 position. A true result tells the framework that a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemUsed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemCancel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.TicketVO>) object, fieldId);
            case 4 :
                return onChangeItemPosition((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all, as fired by set on the observable) marks the bit; any
     * other fieldId returns false. The bits are used 0x1, status 0x2, cancel 0x4, entity 0x8 and
     * position 0x10.
     */
    private boolean onChangeItemUsed(androidx.databinding.ObservableBoolean Item_used, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStatus(androidx.databinding.ObservableField<java.lang.String> Item_status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCancel(androidx.databinding.ObservableBoolean Item_cancel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.TicketVO> Item_entity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPosition(androidx.databinding.ObservableField<java.lang.String> Item_position, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReprintTickerItemViewModel item = mItem;
        boolean itemUsedGet = false;
        int tvTicketUseNoVisibility = View.VISIBLE;
        String itemStatusGet = null;
        boolean itemStatusGetNull = false;
        String itemEntityTicketNo = null;
        String itemEntityUseOrderNo = null;
        String itemEntityTicketFeeStr = null;
        boolean itemEntityTicketNoNull = false;
        boolean itemEntityUseOrderNoNull = false;
        boolean itemEntityTicketFeeStrNull = false;
        String itemPositionGet = null;
        boolean itemPositionGetNull = false;

        // 0xbf covers the five field bits plus the item and full-invalidate bits. Each block below
        // tests its own mask; for example 0xa5 is full 0x80, item 0x20, cancel 0x4 and used 0x1.
        if ((dirtyFlags & 0xbfL) != 0) {
            // used is read even when only cancel changed, because the status colour depends on
            // both.
            if ((dirtyFlags & 0xa5L) != 0) {
                ObservableBoolean itemUsed = null;
                if (item != null) {
                    itemUsed = item.used;
                }
                // Moves the listener to the current item's used field, or drops it when there is
                // none; with a null item, itemUsedGet stays false.
                updateRegistration(0, itemUsed);
                if (itemUsed != null) {
                    itemUsedGet = itemUsed.get();
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                    // These bits record which branch was taken. Only 0x100000 (not used) is tested
                    // later, to decide whether the cancel colour must be worked out.
                    dirtyFlags |= itemUsedGet ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0xa5L) != 0) {
                    dirtyFlags |= itemUsedGet ? 0x200000L : 0x100000L;
                }
                // the use order number is only shown for used tickets
                if ((dirtyFlags & 0xa1L) != 0 && !itemUsedGet) {
                    tvTicketUseNoVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                ObservableField<String> itemStatus = null;
                if (item != null) {
                    itemStatus = item.status;
                }
                updateRegistration(1, itemStatus);
                if (itemStatus != null) {
                    itemStatusGet = itemStatus.get();
                }
                itemStatusGetNull = itemStatusGet == null;
                // A null status picks value_none below instead of showing empty text.
                dirtyFlags |= itemStatusGetNull ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                ObservableField<TicketVO> itemEntity = null;
                if (item != null) {
                    itemEntity = item.entity;
                }
                updateRegistration(3, itemEntity);
                TicketVO itemEntityGet = null;
                if (itemEntity != null) {
                    itemEntityGet = itemEntity.get();
                }
                BigDecimal itemEntityTicketFee = null;
                if (itemEntityGet != null) {
                    itemEntityTicketFee = itemEntityGet.getTicketFee();
                    itemEntityTicketNo = itemEntityGet.getTicketNo();
                    itemEntityUseOrderNo = itemEntityGet.getUseOrderNo();
                }
                // configFeeStr is called even when the entity or its fee is null, so its own null
                // handling decides the value text; its result is null-checked just below.
                itemEntityTicketFeeStr = Formatter.configFeeStr(itemEntityTicketFee);
                itemEntityTicketNoNull = itemEntityTicketNo == null;
                itemEntityUseOrderNoNull = itemEntityUseOrderNo == null;
                dirtyFlags |= itemEntityTicketNoNull ? 0x80000L : 0x40000L;
                dirtyFlags |= itemEntityUseOrderNoNull ? 0x800000L : 0x400000L;
                itemEntityTicketFeeStrNull = itemEntityTicketFeeStr == null;
                dirtyFlags |= itemEntityTicketFeeStrNull ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                ObservableField<String> itemPosition = null;
                if (item != null) {
                    itemPosition = item.position;
                }
                updateRegistration(4, itemPosition);
                if (itemPosition != null) {
                    itemPositionGet = itemPosition.get();
                }
                itemPositionGetNull = itemPositionGet == null;
                dirtyFlags |= itemPositionGetNull ? 0x200L : 0x100L;
            }
        }

        String tvSerialText = null;
        if ((dirtyFlags & 0xb0L) != 0) {
            // For example, a null position shows the value_none string rather than blank.
            tvSerialText = itemPositionGetNull ? tvSerial.getResources().getString(R.string.value_none) : itemPositionGet;
        }
        String tvStatusText = null;
        if ((dirtyFlags & 0xa2L) != 0) {
            tvStatusText = itemStatusGetNull ? tvStatus.getResources().getString(R.string.value_none) : itemStatusGet;
        }

        int tvStatusTextColor = 0;
        // Runs only for an unused ticket. A cancelled one gets red_ff4 and any other gets
        // green_2bb; for a used ticket the gray_66 branch below sets the colour instead.
        if ((dirtyFlags & 0x100000L) != 0) {
            ObservableBoolean itemCancel = null;
            if (item != null) {
                itemCancel = item.cancel;
            }
            updateRegistration(2, itemCancel);
            boolean itemCancelGet = false;
            if (itemCancel != null) {
                itemCancelGet = itemCancel.get();
            }
            dirtyFlags |= itemCancelGet ? 0x2000L : 0x1000L;
            tvStatusTextColor = getColorFromResource(tvStatus, itemCancelGet ? R.color.red_ff4 : R.color.green_2bb);
        }

        String tvTicketValueText = null;
        String tvTicketNoText = null;
        String tvTicketUseNoText = null;
        if ((dirtyFlags & 0xa8L) != 0) {
            String ticketValue = itemEntityTicketFeeStrNull ? tvTicketValue.getResources().getString(R.string.value_none) : itemEntityTicketFeeStr;
            String ticketNo = itemEntityTicketNoNull ? tvTicketNo.getResources().getString(R.string.value_none) : itemEntityTicketNo;
            String ticketUseNo = itemEntityUseOrderNoNull ? tvTicketUseNo.getResources().getString(R.string.value_none) : itemEntityUseOrderNo;
            // Each text is label, colon_cn, then the value; for example label_ticket_no, colon_cn
            // and the ticket number, or value_none when the number is null.
            tvTicketValueText = tvTicketValue.getResources().getString(R.string.value)
                    + tvTicketValue.getResources().getString(R.string.colon_cn) + ticketValue;
            tvTicketNoText = tvTicketNo.getResources().getString(R.string.label_ticket_no)
                    + tvTicketNo.getResources().getString(R.string.colon_cn) + ticketNo;
            tvTicketUseNoText = tvTicketUseNo.getResources().getString(R.string.ticket_check_serial)
                    + tvTicketUseNo.getResources().getString(R.string.colon_cn) + ticketUseNo;
        }

        // When none of the used, cancel, item or full bits is set, the colour is reset to 0, but
        // it is not written because the setTextColor call below checks the same mask.
        if ((dirtyFlags & 0xa5L) != 0) {
            if (itemUsedGet) {
                tvStatusTextColor = getColorFromResource(tvStatus, R.color.gray_66);
            }
        }
        else {
            tvStatusTextColor = 0;
        }

        if ((dirtyFlags & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(this.tvSerial, tvSerialText);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, tvStatusText);
        }
        if ((dirtyFlags & 0xa5L) != 0) {
            this.tvStatus.setTextColor(tvStatusTextColor);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.tvTicketNo, tvTicketNoText);
            TextViewBindingAdapter.setText(this.tvTicketUseNo, tvTicketUseNoText);
            TextViewBindingAdapter.setText(this.tvTicketValue, tvTicketValueText);
        }
        // Visibility is written only on used, item or full changes; a cancel change alone leaves
        // it as it is.
        if ((dirtyFlags & 0xa1L) != 0) {
            this.tvTicketUseNo.setVisibility(tvTicketUseNoVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
