/*
 * Shows one payment record on the customer display from a PayRecForCusViewModel. setItem sets bit
 * 0x2, and a change in item.entity sets bit 0x1. executeBindings then reads the current PayInfoVo
 * from item.entity and writes its pay name into name and a currency-prefixed actual fee into
 * price. Flags are taken and cleared under the object's lock, so changes made while bindings run
 * are kept for the next pass.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;

/**
 * Binds one payment record of the customer display (item_pay_rec_for_customer): item.entity gives the
 * pay mode name and its actual fee.
 */
public class ItemPayRecForCustomerBindingPortImpl extends ItemPayRecForCustomerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemPayRecForCustomerBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views: index 0 is the root LinearLayout, and 1 and 2 are the name and price
        // TextViews handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPayRecForCustomerBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: item.entity, which executeBindings registers as field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x4 is set, replacing the all-ones start value. Every
                // check in executeBindings masks with 0x7, so this rebinds both texts.
                mDirtyFlags = 0x4L;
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
        // Any id other than item returns false and leaves mItem as it was.
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.pay.PayRecForCusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.pay.PayRecForCusViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks a new item; both texts are rebuilt from its entity.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is item.entity; other ids report no change.
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.PayInfoVo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.PayInfoVo> ItemEntity, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1 and asks for a rebind; any other field id
        // returns false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so an update made during the pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.vo.PayInfoVo itemEntityGet = null;
        com.zaldarel.szpos.viewmodel.pay.PayRecForCusViewModel item = mItem;

        // Every flag leads to the same work here, because both texts come from one value,
        // item.entity.get().
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {
                    androidx.databinding.ObservableField<com.zaldarel.szpos.vo.PayInfoVo> itemEntity = null;
                    if (item != null) {
                        // read item.entity
                        itemEntity = item.entity;
                    }
                    // Registers field 0 again on each pass, so a new item moves the listener to
                    // its own entity field. The listener is dropped when the item or item.entity
                    // is null.
                    updateRegistration(0, itemEntity);

                    if (itemEntity != null) {
                        // read item.entity.get()
                        itemEntityGet = itemEntity.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            // pay mode name and its actual fee; no entity leaves both empty
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, (itemEntityGet == null) ? null : itemEntityGet.getPayName());
            // The price is the rmb string followed directly by Formatter.formatFee of the actual
            // fee, with nothing between them. Example: if formatFee returned "12.50", price reads
            // the rmb text immediately followed by 12.50.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, (itemEntityGet == null) ? null : (this.price.getResources().getString(com.zaldarel.szpos.tool.R.string.rmb)) + (com.zaldarel.szpos.tool.Formatter.formatFee(itemEntityGet.getActualFee())));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemEntity
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
