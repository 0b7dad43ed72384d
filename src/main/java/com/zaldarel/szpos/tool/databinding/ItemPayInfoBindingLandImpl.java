/*
 * Binds one payment entry view model to a row with two texts: its position joined with the payment
 * name, and a currency-prefixed fee. Setters and observable callbacks OR bits into mDirtyFlags
 * (0x1 entity replaced, 0x2 position replaced, 0x4 new item, 0x8 full invalidation) and request a
 * rebind. executeBindings takes and clears those bits under the lock, re-registers the item's two
 * observables, and rewrites only the texts the set bits affect.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.pay.SelfPayInfoItemViewModel;
import com.zaldarel.szpos.vo.PayInfoVo;

import java.math.BigDecimal;

public class ItemPayInfoBindingLandImpl extends ItemPayInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are located by id; all three bound views come from mapBindings' own markers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemPayInfoBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers 3 views: the root at index 0 and the two texts at indexes 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPayInfoBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for entity and 1 for position.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The initial full invalidation makes the first pass fill both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which both masks in executeBindings include, replacing any
                // earlier bits.
                mDirtyFlags = 0x8L;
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
        // Only the item variable is accepted; any other id returns false so the caller knows this
        // layout lacks it.
        if (BR.item == variableId) {
            setItem((SelfPayInfoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable SelfPayInfoItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 is in both masks, so a new item rewrites both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases match the slot numbers passed to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.PayInfoVo>) object, fieldId);
            case 1 :
                return onChangeItemPosition((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.PayInfoVo> ItemEntity, int fieldId) {
        // Only a whole-field change (BR._all) marks the entity bit; the return value tells the
        // caller whether to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPosition(androidx.databinding.ObservableField<java.lang.String> ItemPosition, int fieldId) {
        // Same rule for the position field, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the setters' lock, so changes made during binding
            // cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayInfoVo ItemEntityGet = null;
        ObservableField<PayInfoVo> itemEntity = null;
        String itemPositionItemEntityPayName = null;
        String itemPositionGet = null;
        SelfPayInfoItemViewModel item = mItem;
        String rmbItemEntityActualFee = null;
        ObservableField<String> itemPosition = null;

        // 0xf covers every bit, so any pending change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {
                        if (item != null) {
                            // read Item.entity
                            itemEntity = item.entity;
                            // read Item.position
                            itemPosition = item.position;
                        }
                        // Registering the current observables, or null when item is null, moves
                        // the change listeners to the new item's fields.
                        updateRegistration(0, itemEntity);
                        updateRegistration(1, itemPosition);

                        if (itemEntity != null) {
                            // read Item.entity.get()
                            ItemEntityGet = itemEntity.get();
                        }
                        if (itemPosition != null) {
                            // read Item.position.get()
                            itemPositionGet = itemPosition.get();
                        }

                        // Java string concatenation writes a missing part as "null": position "2"
                        // with no entity gives "2null".
                        String ItemEntityGetPayName = null;
                        if (ItemEntityGet != null) {
                            // read Item.entity.get().getPayName()
                            ItemEntityGetPayName = ItemEntityGet.getPayName();
                        }

                        // read (Item.position.get()) + (Item.entity.get() == null ? null : Item.entity.get().getPayName())
                        itemPositionItemEntityPayName = (itemPositionGet) + (ItemEntityGetPayName);
                    // 0xd leaves out 0x2, so a position change alone keeps the previous fee text.
                    if((dirtyFlags & 0xdL) != 0) {
                                BigDecimal ItemEntityGetActualFee = null;
                                if (ItemEntityGet != null) {
                                    // read Item.entity.get().getActualFee()
                                    ItemEntityGetActualFee = ItemEntityGet.getActualFee();
                                }
                                // The fee is formatted even when null and then prefixed with the
                                // R.string.rmb resource.
                                String CommonFormatterFormatFeeItemEntityGetActualFee = Formatter.formatFee(ItemEntityGetActualFee);

                                // read (@string/rmb) + (Formatter.formatFee(Item.entity.get() == null ? null : Item.entity.get().getActualFee()))
                                rmbItemEntityActualFee = (mboundView2.getResources().getString(R.string.rmb)) + (CommonFormatterFormatFeeItemEntityGetActualFee);
                    }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The position and name text is rewritten for any dirty bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemPositionItemEntityPayName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The fee text is rewritten only under the 0xd mask computed above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rmbItemEntityActualFee);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
