/*
 * Binds one payment row of the pre-order search list to a PreOrderSearchPayItemViewModel. It fills
 * six text views with a position number, the pay code joined to a name, an auth code and three
 * formatted fees. setItem, or a change in one of the item's three observables (payAuthCode, pos,
 * entity), sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits and refreshes only the views whose inputs changed. onFieldChange maps each watched
 * observable's slot back to its bit, so the slot numbers passed to updateRegistration must match
 * its cases.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.preorder.PreOrderSearchPayItemViewModel;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.ThemeMode;

import java.math.BigDecimal;

public class ItemPreOrderSearchPaymentBindingImpl extends ItemPreOrderSearchPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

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
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemPreOrderSearchPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the root and its six tagged children into a seven-slot array, indexed the way
        // the mboundView fields below read it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPreOrderSearchPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding watches, one slot for each
        // updateRegistration index from 0 to 2.
        super(bindingComponent, root, 3
            );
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills every view and reads the
        // theme text colour.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any partial bits; 0x10 alone matches every
                // mask in executeBindings, so all views are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including one set by an observable change that
            // has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable belongs to this layout; any other id returns false so the caller
        // knows it was not applied.
        if (26 == variableId) {
            setItem((com.zaldarel.szpos.activity.more.preorder.PreOrderSearchPayItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldarel.szpos.activity.more.preorder.PreOrderSearchPayItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8 is part of all three field masks (0x19, 0x1a, 0x1c), so a new item recomputes
            // every text but not the colour.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the index given to updateRegistration for that observable; an
        // unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPayAuthCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemPos((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.OrderPayVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPayAuthCode(androidx.databinding.ObservableField<java.lang.String> ItemPayAuthCode, int fieldId) {
        // fieldId 0 is how a whole-value change such as ObservableField.set or ObservableInt.set
        // is reported; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPos(androidx.databinding.ObservableInt ItemPos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.OrderPayVO> ItemEntity, int fieldId) {
        if (fieldId == 0) {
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
        // Taking a snapshot and clearing under the lock means a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreOrderSearchPayItemViewModel Item = mItem;
        String payAuthCode = null;
        boolean payAuthCodeNull = false;
        String posText = null;
        OrderPayVO entity = null;
        String payCode = null;
        String payName = null;
        boolean payNameNull = false;
        String actualFeeText = null;
        String payFeeText = null;
        String totalFeeText = null;
        int textColor = 0;
        String erpName = null;
        String payText = null;

        // Dirty bits: 0x1 payAuthCode, 0x2 pos, 0x4 entity, 0x8 item, 0x10 full rebind
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: a change to pos alone sets 0x2, which matches only mask 0x1a, so just the
            // position view is rewritten; setItem's 0x8 matches all three masks.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> itemPayAuthCode = null;
                if (Item != null) {
                    itemPayAuthCode = Item.payAuthCode;
                }
                // Re-registering moves the listener to the current item's observable; with no item
                // it passes null, so the previous item's field stops triggering rebinds.
                updateRegistration(0, itemPayAuthCode);
                if (itemPayAuthCode != null) {
                    payAuthCode = itemPayAuthCode.get();
                }
                payAuthCodeNull = payAuthCode == null;
                if (payAuthCodeNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableInt itemPos = null;
                if (Item != null) {
                    itemPos = Item.pos;
                }
                updateRegistration(1, itemPos);
                // With no item or no pos observable the row shows "0".
                posText = String.valueOf(itemPos != null ? itemPos.get() : 0);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<OrderPayVO> itemEntity = null;
                if (Item != null) {
                    itemEntity = Item.entity;
                }
                updateRegistration(2, itemEntity);
                if (itemEntity != null) {
                    entity = itemEntity.get();
                }
                // Without an entity the fees stay null and are handed to Formatter.formatFee as
                // null.
                BigDecimal actualFee = null;
                BigDecimal payFee = null;
                BigDecimal totalFee = null;
                if (entity != null) {
                    payCode = entity.getPayCode();
                    actualFee = entity.getActualFee();
                    payFee = entity.getPayFee();
                    payName = entity.getPayName();
                    totalFee = entity.getTotalFee();
                }
                actualFeeText = Formatter.formatFee(actualFee);
                payFeeText = Formatter.formatFee(payFee);
                payNameNull = payName == null;
                totalFeeText = Formatter.formatFee(totalFee);
                if (payNameNull) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // The colour is read only on a full rebind, so a theme switch reaches this row only
            // after invalidateAll.
            textColor = ThemeMode.textColor();
        }
        if ((dirtyFlags & 0x19L) != 0) {
            if (payAuthCodeNull) {
                // A missing auth code shows the value_none string instead of an empty view.
                payAuthCode = mboundView3.getResources().getString(R.string.value_none);
            }
        }
        // The ERP name is shown only when the payment has no name
        if ((dirtyFlags & 0x100L) != 0 && entity != null) {
            erpName = entity.getErpName();
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The pay code is joined to the name with no separator, e.g. code "01" and name "Cash"
            // give "01Cash"; when the name is null the ERP name takes its place.
            payText = payCode + (payNameNull ? erpName : payName);
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, posText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setTextColor(textColor);
            this.mboundView2.setTextColor(textColor);
            this.mboundView3.setTextColor(textColor);
            this.mboundView4.setTextColor(textColor);
            this.mboundView5.setTextColor(textColor);
            this.mboundView6.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, payText);
            TextViewBindingAdapter.setText(this.mboundView4, totalFeeText);
            TextViewBindingAdapter.setText(this.mboundView5, payFeeText);
            TextViewBindingAdapter.setText(this.mboundView6, actualFeeText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, payAuthCode);
        }
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
