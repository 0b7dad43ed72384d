/*
 * Binds one landscape self-service cart row to a SelfCartItemViewModel. The row shows the product
 * name, the prices, a discount badge, the quantity and a loading spinner, and it wires the add,
 * subtract, delete and edit click commands. setItem, invalidateAll and onFieldChange record
 * pending work as bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits under the lock, reads only the values each bit affects, and pushes them to the views.
 * The low seven bits are the change sources: 0x1 editQtyEnable, 0x2 maxQty, 0x4 loading, 0x8
 * entity, 0x10 bgAlpha, 0x20 a new item and 0x40 a full invalidation; higher bits only record,
 * inside executeBindings, which branch a condition took.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.lib.selfhelp.BR;
import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.selfhelp.viewmodel.SelfCartItemViewModel;
import com.zaldarel.szpos.selfhelp.viewmodel.SelfCartViewModel;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.vo.core.CartPluVO;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

import java.math.BigDecimal;

public class ItemSelfCartBindingLandImpl extends ItemSelfCartBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the guideline is found by id, at slot 12 of the 13-slot bindings array; every other
     * slot is filled from the view's binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * View whose alpha follows item.bgAlpha.
     */
    @NonNull
    private final View mboundView1;
    /**
     * Add-quantity button: its icon switches between enabled and disabled by comparing qty with
     * maxQty, and it is hidden with the subtract button.
     */
    @NonNull
    private final ImageView mboundView10;
    /**
     * Shows the entity's actual fee formatted through the tip_rmb string.
     */
    @NonNull
    private final TextView mboundView11;
    /**
     * Subtract-quantity button: its icon is enabled only while qty is above one.
     */
    @NonNull
    private final ImageView mboundView9;

    /**
     * Maps the inflated root into a 13-slot array, slots 0 to 11 by tag and slot 12 by id, then
     * hands it to the private constructor.
     */
    public ItemSelfCartBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemSelfCartBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding can register, matching
        // localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (Guideline) bindings[12]
            , (AppCompatImageView) bindings[3]
            , (MyLoadingProgressBar) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.icoDel.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        this.tvActualPrice.setTag(null);
        this.tvBagdeDisc.setTag(null);
        this.tvOriPrice.setTag(null);
        this.tvPluTitle.setTag(null);
        this.tvQty.setTag(null);
        // invalidateAll comes last so the first executeBindings sees every view field assigned and
        // runs with the full-invalidation bit.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 replaces any pending bits, because every mask tested in executeBindings
                // includes 0x40, so a full pass covers them all.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, source or otherwise, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; other ids return false so the caller can treat the variable as
        // not belonging here, and a value of another type fails the cast.
        if (BR.item == variableId) {
            setItem((SelfCartItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SelfCartItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x20 appears in every mask of executeBindings except the 0x40-only rounding step, so
            // a new item refreshes every item-derived view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // editQtyEnable, 1 maxQty, 2 loading, 3 entity, 4 bgAlpha; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemEditQtyEnable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemViewModelMaxQty((ObservableField<BigDecimal>) object, fieldId);
            case 2 :
                return onChangeItemLoading((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemEntity((ObservableField<CartPluVO>) object, fieldId);
            case 4 :
                return onChangeItemBgAlpha((ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemEditQtyEnable(ObservableBoolean ItemEditQtyEnable, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field dirty; notifications for
        // specific property ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelMaxQty(ObservableField<BigDecimal> ItemViewModelMaxQty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLoading(ObservableBoolean ItemLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEntity(ObservableField<CartPluVO> ItemEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBgAlpha(ObservableFloat ItemBgAlpha, int fieldId) {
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
        // Snapshotting and clearing under the lock means a change arriving while views are updated
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelfCartItemViewModel item = mItem;
        boolean itemEditQtyEnable = false;
        ObservableBoolean itemEditQtyEnable1 = null;
        int itemEditQtyEnableVisibility = 0;
        int itemLoadingVisibility = 0;
        int itemEntityDiscVisibility = 0;
        boolean itemWeightNoPiece = false;
        float itemBgAlpha = 0f;
        ObservableField<CartPluVO> itemEntity2 = null;
        CartPluVO itemEntity = null;
        String itemEntityActualFeeTipRmb = null;
        String itemEntityActualPriceTipRmbItemPluUnit = null;
        String itemEntityPriceTipRmb = null;
        String itemPluName = null;
        Drawable itemQtySubDrawable = null;
        Drawable itemQtyAddDrawable = null;
        BindingCommand itemItemDeleteOnClickCommand = null;
        BindingCommand itemQtySubOnClickCommand = null;
        BindingCommand itemQtyAddOnClickCommand = null;
        BindingCommand itemItemOnClickCommand = null;
        BindingCommand itemQtyEditOnClickCommand = null;

        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is a full invalidation, a new item or an editQtyEnable change.
            if ((dirtyFlags & 0x61L) != 0) {
                // read item.editQtyEnable
                itemEditQtyEnable1 = (item != null) ? item.editQtyEnable : null;
                // Registering slot 0 on the current observable moves the listener to the new
                // item's field; a null item yields null, which leaves nothing registered in that
                // slot.
                updateRegistration(0, itemEditQtyEnable1);
                // read item.editQtyEnable.get()
                itemEditQtyEnable = (itemEditQtyEnable1 != null) ? itemEditQtyEnable1.get() : false;
                if((dirtyFlags & 0x61L) != 0) {
                        if(itemEditQtyEnable) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                }
                // item.editQtyEnable.get() ? View.VISIBLE : View.GONE
                itemEditQtyEnableVisibility = (itemEditQtyEnable) ? View.VISIBLE : View.GONE;
            }
            // read item.getPluUnit()
            String itemPluUnit = ((dirtyFlags & 0x68L) != 0 && item != null) ? item.getPluUnit() : null;
            // Commands are re-read only when the item itself is replaced or everything is
            // invalidated; their inner changes are not observed.
            if ((dirtyFlags & 0x60L) != 0) {
                if (item != null) {
                    // read item.itemDeleteOnClickCommand
                    itemItemDeleteOnClickCommand = item.itemDeleteOnClickCommand;
                    // read item.qtySubOnClickCommand
                    itemQtySubOnClickCommand = item.qtySubOnClickCommand;
                    // read item.qtyAddOnClickCommand
                    itemQtyAddOnClickCommand = item.qtyAddOnClickCommand;
                    // read item.itemOnClickCommand
                    itemItemOnClickCommand = item.itemOnClickCommand;
                    // read item.qtyEditOnClickCommand
                    itemQtyEditOnClickCommand = item.qtyEditOnClickCommand;
                }
            }
            // 0x64 covers the loading flag, which drives only the progress bar.
            if ((dirtyFlags & 0x64L) != 0) {
                // read item.loading
                ObservableBoolean itemLoading1 = (item != null) ? item.loading : null;
                updateRegistration(2, itemLoading1);
                // read item.loading.get()
                boolean itemLoading = (itemLoading1 != null) ? itemLoading1.get() : false;
                if ((dirtyFlags & 0x64L) != 0) {
                        if(itemLoading) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                }
                // item.loading.get() ? View.VISIBLE : View.GONE
                itemLoadingVisibility = (itemLoading) ? View.VISIBLE : View.GONE;
            }
            // 0x6a covers entity and maxQty changes, both of which feed the add icon.
            if ((dirtyFlags & 0x6aL) != 0) {
                SelfCartViewModel itemViewModel = null;
                if (item != null) {
                    // read item.entity
                    itemEntity2 = item.entity;
                    // read item.viewModel
                    itemViewModel = item.getViewModel();
                }
                updateRegistration(3, itemEntity2);
                // read item.entity.get()
                itemEntity = (itemEntity2 != null) ? itemEntity2.get() : null;
                // read item.viewModel.maxQty
                ObservableField<BigDecimal> itemViewModelMaxQty = (itemViewModel != null) ? itemViewModel.maxQty : null;
                updateRegistration(1, itemViewModelMaxQty);
                // 0x68 leaves out maxQty, so a maxQty change alone skips reformatting the prices
                // and the name.
                if ((dirtyFlags & 0x68L) != 0) {
                    BigDecimal itemEntityActualFee = null;
                    BigDecimal itemEntitySalePrice = null;
                    PluSkuVO itemEntityPluSkuVO = null;
                    BigDecimal itemEntityPrice = null;
                    if (itemEntity != null) {
                        itemEntityActualFee = itemEntity.getActualFee();
                        itemEntitySalePrice = itemEntity.getSalePrice();
                        itemEntityPluSkuVO = itemEntity.getPluSkuVO();
                        itemEntityPrice = itemEntity.getPrice();
                    }
                    String itemEntityActualFeeConfigFeeStr = Formatter.configFeeStr(itemEntityActualFee);
                    BigDecimal itemEntitySalePriceConfigFeeBDPrice = Formatter.configFeeBDPrice(itemEntitySalePrice);
                    // item.entity.salePrice < item.entity.price
                    boolean itemEntityDiscounted = MathUtil.lt(itemEntitySalePrice, itemEntityPrice);
                    BigDecimal itemEntityPriceConfigFeeBDPrice = Formatter.configFeeBDPrice(itemEntityPrice);
                    if((dirtyFlags & 0x68L) != 0) {
                            if(itemEntityDiscounted) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                    }
                    // read item.entity.pluSkuVO.pluName
                    itemPluName = (itemEntityPluSkuVO != null) ? itemEntityPluSkuVO.getPluName() : null;
                    // The actual fee is formatted by configFeeStr into a String, while the sale
                    // price and the price pass through configFeeBDPrice as BigDecimal before going
                    // into tip_rmb.
                    itemEntityActualFeeTipRmb = mboundView11.getResources().getString(R.string.tip_rmb, itemEntityActualFeeConfigFeeStr);
                    String itemEntityActualPriceTipRmb = tvActualPrice.getResources().getString(R.string.tip_rmb, itemEntitySalePriceConfigFeeBDPrice);
                    itemEntityDiscVisibility = (itemEntityDiscounted) ? View.VISIBLE : View.GONE;
                    itemEntityPriceTipRmb = tvOriPrice.getResources().getString(R.string.tip_rmb, itemEntityPriceConfigFeeBDPrice);
                    // The plu unit is appended directly after the formatted sale price.
                    itemEntityActualPriceTipRmbItemPluUnit = itemEntityActualPriceTipRmb + itemPluUnit;
                }
                // read item.entity.qty
                BigDecimal itemEntityQty = (itemEntity != null) ? itemEntity.getQty() : null;
                // read item.viewModel.maxQty.get()
                BigDecimal itemViewModelMaxQtyValue = (itemViewModelMaxQty != null) ? itemViewModelMaxQty.get() : null;
                if ((dirtyFlags & 0x68L) != 0) {
                    // item.entity.qty > 1
                    boolean itemEntityQtyMoreThanOne = MathUtil.mt(itemEntityQty, BigDecimal.ONE);
                    if((dirtyFlags & 0x68L) != 0) {
                            if(itemEntityQtyMoreThanOne) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                    }
                    itemQtySubDrawable = AppCompatResources.getDrawable(mboundView9.getContext(),
                            (itemEntityQtyMoreThanOne) ? R.drawable.ico_self_sub_enable : R.drawable.ico_self_sub_disable);
                }
                // item.entity.qty < item.viewModel.maxQty.get()
                boolean itemEntityQtyBelowMax = MathUtil.lt(itemEntityQty, itemViewModelMaxQtyValue);
                if((dirtyFlags & 0x6aL) != 0) {
                        if(itemEntityQtyBelowMax) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                }
                itemQtyAddDrawable = AppCompatResources.getDrawable(mboundView10.getContext(),
                        (itemEntityQtyBelowMax) ? R.drawable.ico_self_add_enable : R.drawable.ico_self_add_disable);
            }
            // 0x69 covers every input of the quantity text: editQtyEnable, entity, a new item and
            // a full invalidation.
            if ((dirtyFlags & 0x69L) != 0) {
                // read item.weightNoPiece
                itemWeightNoPiece = (item != null) ? item.isWeightNoPiece() : false;
                if((dirtyFlags & 0x69L) != 0) {
                        if(itemWeightNoPiece) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                }
            }
            // 0x70 covers bgAlpha; a missing item or field leaves alpha at 0.
            if ((dirtyFlags & 0x70L) != 0) {
                // read item.bgAlpha
                ObservableFloat itemBgAlpha1 = (item != null) ? item.bgAlpha : null;
                updateRegistration(4, itemBgAlpha1);
                // read item.bgAlpha.get()
                itemBgAlpha = (itemBgAlpha1 != null) ? itemBgAlpha1.get() : 0f;
            }
        }

        // item.isWeightNoPiece && !item.editQtyEnable.get()
        boolean itemShowConfigQty = false;
        // 0x400 means weightNoPiece is true. editQtyEnable is re-read here because the first phase
        // reads it only under 0x61, so when only entity (0x8) changed it would still be unread.
        if((dirtyFlags & 0x400L) != 0) {
            if (item != null) {
                // read item.editQtyEnable
                itemEditQtyEnable1 = item.editQtyEnable;
            }
            updateRegistration(0, itemEditQtyEnable1);
            if (itemEditQtyEnable1 != null) {
                // read item.editQtyEnable.get()
                itemEditQtyEnable = itemEditQtyEnable1.get();
            }
            if((dirtyFlags & 0x61L) != 0) {
                    if(itemEditQtyEnable) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }
            itemShowConfigQty = !itemEditQtyEnable;
        }
        // The net result is itemShowConfigQty = weightNoPiece && !editQtyEnable. Bits 0x4000 and
        // 0x2000 record that outcome so only the matching formatter runs below.
        if ((dirtyFlags & 0x69L) != 0) {
            if (!itemWeightNoPiece) {
                itemShowConfigQty = false;
            }
            if((dirtyFlags & 0x69L) != 0) {
                    if(itemShowConfigQty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
            }
        }
        else {
            itemShowConfigQty = false;
        }

        String itemEntityQtyConfigQtyStr = null;
        String itemEntityQtyBdNoZero = null;
        // The entity is re-read because the first phase reads it only under 0x6a; when only
        // editQtyEnable (0x1) changed, the quantity text still needs the current qty.
        if ((dirtyFlags & 0x6000L) != 0) {
            if (item != null) {
                // read item.entity
                itemEntity2 = item.entity;
            }
            updateRegistration(3, itemEntity2);
            if (itemEntity2 != null) {
                // read item.entity.get()
                itemEntity = itemEntity2.get();
            }
            // read item.entity.qty
            BigDecimal itemEntityQty = (itemEntity != null) ? itemEntity.getQty() : null;
            // Only one formatter runs: configQtyStr when the configured-quantity form was chosen,
            // bdNoZero otherwise.
            itemEntityQtyConfigQtyStr = ((dirtyFlags & 0x4000L) != 0) ? Formatter.configQtyStr(itemEntityQty) : null;
            itemEntityQtyBdNoZero = ((dirtyFlags & 0x2000L) != 0) ? Formatter.bdNoZero(itemEntityQty) : null;
        }
        String itemQtyText = null;
        if ((dirtyFlags & 0x69L) != 0) {
            // Example: weightNoPiece true and editQtyEnable false sets 0x4000, so the text comes
            // from configQtyStr; weightNoPiece false sets 0x2000, so bdNoZero is used.
            itemQtyText = (itemShowConfigQty) ? itemEntityQtyConfigQtyStr : itemEntityQtyBdNoZero;
        }

        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            // Click commands are rebound only under 0x60, together with the reads that fetched
            // them. Add and subtract pass true as the third argument, the other views pass false.
            ViewAdapter.onClickCommand(this.icoDel, itemItemDeleteOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView10, itemQtyAddOnClickCommand, true);
            ViewAdapter.onClickCommand(this.mboundView9, itemQtySubOnClickCommand, true);
            ViewAdapter.onClickCommand(this.tvBagdeDisc, itemItemOnClickCommand, false);
            ViewAdapter.onClickCommand(this.tvQty, itemQtyEditOnClickCommand, false);
        }
        // View.setAlpha exists only from API 11, hence the SDK check before applying bgAlpha.
        if (((dirtyFlags & 0x70L) != 0) && (getBuildSdkInt() >= 11)) {
            this.mboundView1.setAlpha(itemBgAlpha);
        }
        if ((dirtyFlags & 0x6aL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView10, itemQtyAddDrawable);
        }
        // The add and subtract buttons share one visibility, so both disappear (GONE) while
        // quantity editing is disabled.
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView10.setVisibility(itemEditQtyEnableVisibility);
            this.mboundView9.setVisibility(itemEditQtyEnableVisibility);
        }
        // All entity-derived texts, the subtract icon and the discount visibility are applied
        // together under 0x68, matching where they were computed.
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, itemEntityActualFeeTipRmb);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, itemQtySubDrawable);
            TextViewBindingAdapter.setText(this.tvActualPrice, itemEntityActualPriceTipRmbItemPluUnit);
            this.tvBagdeDisc.setVisibility(itemEntityDiscVisibility);
            TextViewBindingAdapter.setText(this.tvOriPrice, itemEntityPriceTipRmb);
            this.tvOriPrice.setVisibility(itemEntityDiscVisibility);
            TextViewBindingAdapter.setText(this.tvPluTitle, itemPluName);
        }
        // The spinner is VISIBLE only while item.loading is true.
        if ((dirtyFlags & 0x64L) != 0) {
            this.progressBar.setVisibility(itemLoadingVisibility);
        }
        // This step runs only on a full invalidation, such as the one in the constructor, and not
        // when the item or a field changes.
        if ((dirtyFlags & 0x40L) != 0) {
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.tvOriPrice, true, null);
        }
        // The quantity text is applied whenever any input of itemShowConfigQty or the qty itself
        // changed.
        if ((dirtyFlags & 0x69L) != 0) {
            TextViewBindingAdapter.setText(this.tvQty, itemQtyText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
