/*
 * Binds a BagPopItemViewModel to the item_pop_bag views: pluName feeds a marquee text view, and
 * salePrice, passed through Formatter.bdNoZero, fills the tip_bag string shown by tvPrice. setItem
 * and entity notifications only set bits in mDirtyFlags and request a rebind. executeBindings
 * reads and clears those bits under the lock, rebuilds both texts on any change, and rebinds the
 * shared click command only when the item was replaced or the binding was fully invalidated.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.selfhelp.viewmodel.BagPopItemViewModel;

public class ItemPopBagBindingPortImpl extends ItemPopBagBinding  {

    /**
     * Null statics: the layout includes no other layouts and lists no extra id-only views, so the
     * binding array holds just three tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Marquee text view showing the entity's pluName; clicking it runs the same command as
     * tvPrice.
     */
    @NonNull
    private final com.zaldarel.szpos.widget.AlwaysMarqueeTextView mboundView2;
    // local field ids
    private static final int sLocalFieldId_entity = 0;
    // runtime flags
    private long mDirtyFlags = -1L;

    public ItemPopBagBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the count of view slots, bindings[0] to bindings[2], read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPopBagBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable slot, used for item.entity, and hands binding slot 1 to the
        // parent as tvPrice.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.zaldarel.szpos.widget.AlwaysMarqueeTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvPrice.setTag(null);
        // The captured views lose their tags, and the root view is tagged with this binding.
        setRootTag(root);
        // Overwrites the initial -1L with 0x4, so the first pass fills the views whether or not an
        // item has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks checked in executeBindings, 0x7 and 0x6, so nothing is
                // skipped on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true as long as any of the three flag bits is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is handled; any other variable id yields false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((BagPopItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BagPopItemViewModel Item) {
        // null is accepted. The following pass then sets null name text, hands a null price to
        // Formatter.bdNoZero and binds a null command.
        this.mItem = Item;
        synchronized(this) {
            // 0x2 matches both masks, so the texts and the click command are all rebuilt for the
            // new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, for item.entity; other ids return false.
        switch (localFieldId) {
            case sLocalFieldId_entity :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuVO> ItemEntity, int fieldId) {
        // Only a BR._all notification, meaning the entity's whole value changed, sets 0x1 and
        // triggers a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps updates that arrive during binding for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.selfhelp.viewmodel.BagPopItemViewModel item = mItem;
        android.content.res.Resources tvPriceResources = null;
        java.lang.String textTip = null;
        com.zaldarel.szpos.data.vo.PluSkuVO itemEntityGet = null;
        java.math.BigDecimal itemEntityPluSkuVOSalePriceBigDecimal = null;
        java.lang.String itemEntityPluName = null;
        com.zaldarel.szpos.tool.command.BindingCommand itemItemOnClickCommand = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuVO> itemEntity = null;
        java.lang.String itemEntityPriceDecimal = null;

        // Any of the three bits reaches this block, so the name and price texts are rebuilt after
        // every kind of change.
        if ((dirtyFlags & 0x7L) != 0) {


                if (item != null) {
                    // read item.entity
                    itemEntity = item.entity;
                }
                // Points the slot 0 watch at the current entity observable and drops the old one;
                // a null item leaves none watched.
                updateRegistration(sLocalFieldId_entity, itemEntity);


                if (itemEntity != null) {
                    // read item.entity.get()
                    itemEntityGet = itemEntity.get();
                }


                // If the entity holds no value, price and name stay null. Otherwise the price is
                // formatted by Formatter.bdNoZero and inserted into tip_bag.
                if (itemEntityGet != null) {
                    // read item.entity.get().salePrice
                    itemEntityPluSkuVOSalePriceBigDecimal = itemEntityGet.getSalePrice();
                    // read item.entity.get().pluName
                    itemEntityPluName = itemEntityGet.getPluName();
                }


                // read com.zaldarel.szpos.tool.Formatter.bdNoZero(item.entity.get().salePrice)
                itemEntityPriceDecimal = com.zaldarel.szpos.tool.Formatter.bdNoZero(itemEntityPluSkuVOSalePriceBigDecimal);
                // read tvPrice.getResources()
                tvPriceResources = tvPrice.getResources();
                // read tvPrice.getResources().getString(R.string.tip_bag, com.zaldarel.szpos.tool.Formatter.bdNoZero(item.entity.get().salePrice))
                textTip = tvPriceResources.getString(R.string.tip_bag, itemEntityPriceDecimal);
        }
        // itemOnClickCommand is not observed, so it is re-read only under 0x6; a bare entity
        // change (0x1) leaves the current listeners in place.
        if ((dirtyFlags & 0x6L) != 0) {

            if (item != null) {
                // read item.itemOnClickCommand
                itemItemOnClickCommand = item.itemOnClickCommand;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // pluName goes to the marquee view; the tip text goes to tvPrice.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemEntityPluName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, textTip);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Name and price views share one itemOnClickCommand, so a tap on either runs the same
            // command; false is passed to the adapter as is.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, itemItemOnClickCommand, (boolean) false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvPrice, itemItemOnClickCommand, (boolean) false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.entity
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
