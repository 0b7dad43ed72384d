/*
 * Binds one product row without a picture: from a PluItemViewModel it reads the entity field
 * holding a PluSkuVO, shows its name and formatted price, wires the row's click command and
 * applies a themed background and text colour. setItem, invalidateAll and a listener on entity set
 * bits 0x2, 0x4 and 0x1 in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * the bits and uses mask 0x7 for the texts, 0x6 for the click command and 0x4 for the theme. The
 * label in slot 3 has no expression and is only handed to the superclass.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;

public class ItemViewPluWithoutPicBindingImpl extends ItemViewPluWithoutPicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without expressions take array slots after the tagged ones (0..2), so mapBindings
        // needs 4 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPriceLabel, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemViewPluWithoutPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor casts bindings[0] through bindings[3]; slot 2 becomes tvPrice
        // and slot 3 the label found by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemViewPluWithoutPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Starts the first full bind, which sets the texts, the click handling and the theme
        // colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits, since 0x4 lies inside 0x7, 0x6 and 0x4 and alone
                // redoes every view.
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
        // Other variable ids return false without touching state; a non-null value that is not a
        // PluItemViewModel fails the cast.
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.plu.PluItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.plu.PluItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Replacing item affects the entity, the click command, and the texts, since
            // both the 0x7 and 0x6 masks include this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the entity field, is ever registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuVO> ItemEntity, int fieldId) {
        // Only whole-field notifications set bit 0x1. Since 0x1 is outside mask 0x6, an entity
        // change updates the name and price but leaves the click command alone.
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
            // Copy-and-clear under the lock keeps bits set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.math.BigDecimal itemEntityPrice = null;
        com.zaldarel.szpos.data.vo.PluSkuVO itemEntityGetValue = null;
        int textColor = 0;
        androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuVO> itemEntity = null;
        java.lang.String itemEntityPluName = null;
        com.zaldarel.szpos.tool.command.BindingCommand itemOnClickCommand = null;
        com.zaldarel.szpos.viewmodel.plu.PluItemViewModel item = mItem;
        java.lang.String itemEntityPriceFormat = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    if (item != null) {
                        // read item.entity
                        itemEntity = item.entity;
                    }
                    // Keeps the slot 0 listener on the current item's entity field; a new item
                    // moves it.
                    updateRegistration(0, itemEntity);


                    if (itemEntity != null) {
                        // read item.entity.get()
                        itemEntityGetValue = itemEntity.get();
                    }


                    // If item, entity or its value is null, then price and name stay null
                    // and formatFeeConfig receives a null price.
                    if (itemEntityGetValue != null) {
                        // read item.entity.get().price
                        itemEntityPrice = itemEntityGetValue.getPrice();
                        // read item.entity.get().pluName
                        itemEntityPluName = itemEntityGetValue.getPluName();
                    }


                    // read Formatter.formatFeeConfig(item.entity.get().price)
                    itemEntityPriceFormat = com.zaldarel.szpos.tool.Formatter.formatFeeConfig(itemEntityPrice);
            // Nested in the 0x7 block, so it runs for the item bit or a full refresh but never for
            // an entity change alone.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (item != null) {
                        // read item.itemOnClickCommand
                        itemOnClickCommand = item.itemOnClickCommand;
                    }
            }
        }
        // The theme text colour is read only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {



                // read ThemeMode.getText()
                textColor = ThemeMode.getText();
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Name and price are rewritten whichever of the three bits caused the pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemEntityPluName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, itemEntityPriceFormat);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The root row mboundView0 takes the click; a null command is passed on as it is.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemOnClickCommand, true);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Background and text colour follow ThemeMode only on a full refresh, so a theme
            // change needs invalidateAll.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, ThemeMode.getDialogContentAllRoundBG());
            this.mboundView1.setTextColor(textColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
