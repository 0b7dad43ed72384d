/*
 * Binds one cart row to the CartItemViewModel held in mItem, covering its name, prices, quantity,
 * icons, backgrounds and click commands. Calling setItem, or a change in any of the item's twelve
 * observables, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits and re-reads only the values they affect. It re-registers listeners under the
 * same local ids that onFieldChange switches on, then writes the results to the views. Bits 0x1 to
 * 0x800 track the observables, 0x1000 the item and 0x2000 a full refresh; higher bits are set
 * inside executeBindings to record which way a condition went, so a later step reads a value only
 * when its result is shown.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.viewmodel.cart.CartViewModel;
import com.zaldarel.szpos.vo.core.CartPluVO;

import java.math.BigDecimal;

/**
 * The views handed to the superclass constructor become the named fields used below (btnCheckBox,
 * icoAdd, tvQty and the rest). Bound views without an id are kept in this class as mboundView
 * fields.
 */
public class ItemCartPdaBindingImpl extends ItemCartPdaBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are placed by id into fixed slots of the
        // bindings array, after the tagged views in slots 0 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 15 is passed to the superclass as the LinearLayout argument.
        sViewsWithIds.put(R.id.lyFee, 15);
        // Slot 16 is passed to the superclass as the Guideline argument.
        sViewsWithIds.put(R.id.guideline, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView12;
    /**
     * mboundView12 (a constraint Group) and mboundView14 are shown or hidden from item state, and
     * mboundView13 shows the formatted actual fee.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    /**
     * Row root; it carries the row click command and a background that follows focus and refund
     * mode.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Receives the refund-mode background and the bgAlpha alpha.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView13;

    /**
     * Public entry point; mapBindings walks the inflated tree and fills an array of 17 slots, with
     * indexes 0 to 14 taken from view tags and 15 to 16 from sViewsWithIds.
     */
    public ItemCartPdaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemCartPdaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 12 is the number of observable local ids, matching cases 0 to 11 in
        // onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 12
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // The tags were only needed by mapBindings to locate each view, so they are cleared once
        // the views are held in fields.
        this.btnCheckBox.setTag(null);
        this.icoAdd.setTag(null);
        this.icoDel.setTag(null);
        this.icoSub.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (androidx.constraintlayout.widget.Group) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.progressBar.setTag(null);
        this.tvActualPrice.setTag(null);
        this.tvBagdeDisc.setTag(null);
        this.tvOriPrice.setTag(null);
        this.tvPluTitle.setTag(null);
        this.tvQty.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first bind with the full-refresh bit set, so every view gets its initial
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits; 0x2000 lies in every first-level
                // mask below (0x3fff, 0x3001, 0x3800 and so on), so the next pass recomputes
                // everything.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit means a change has been recorded but executeBindings has not yet
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is accepted; false for any other id tells the caller this binding did not
        // take the variable.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.cart.CartItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.cart.CartItemViewModel Item) {
        // The new item is stored before the flag is raised, so the pass triggered here reads it.
        // Bit 0x1000 is in every first-level mask, so a new item re-reads all its observables and
        // moves every listener onto the new item's fields.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, and its dirty bit is 1 << id: for
        // example, id 0 (refundMode) maps to 0x1 and id 11 (entity) maps to 0x800.
        switch (localFieldId) {
            case 0 :
                return onChangeItemRefundMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemIsBuy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemAllRefed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 5 :
                return onChangeItemChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeItemOnFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeItemDeleteEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeItemEditQtyEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeItemCheckboxDisable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeItemShowCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeItemEntity((androidx.databinding.ObservableField<CartPluVO>) object, fieldId);
        }
        // An id outside 0 to 11 is reported as unhandled, so no rebind is requested.
        return false;
    }
    /**
     * Each handler raises its bit only for BR._all, the id sent when the observable's whole value
     * changes; any other property id is ignored. Returning true makes the base class request a
     * rebind.
     */
    private boolean onChangeItemRefundMode(androidx.databinding.ObservableBoolean ItemRefundMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsBuy(androidx.databinding.ObservableBoolean ItemIsBuy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLoading(androidx.databinding.ObservableBoolean ItemLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemAllRefed(androidx.databinding.ObservableBoolean ItemAllRefed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for the float alpha; the value itself is read back in executeBindings, not here.
     */
    private boolean onChangeItemBgAlpha(androidx.databinding.ObservableFloat ItemBgAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemChecked(androidx.databinding.ObservableBoolean ItemChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOnFocus(androidx.databinding.ObservableBoolean ItemOnFocus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDeleteEnable(androidx.databinding.ObservableBoolean ItemDeleteEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEditQtyEnable(androidx.databinding.ObservableBoolean ItemEditQtyEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCheckboxDisable(androidx.databinding.ObservableBoolean ItemCheckboxDisable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowCheckBox(androidx.databinding.ObservableBoolean ItemShowCheckBox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a replacement made through set on this field arrives here. Changing fields inside the
     * held CartPluVO sends no notification, so the prices and quantity would not refresh.
     */
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<CartPluVO> ItemEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock, so a change that arrives while this pass
        // runs sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item may be null; every read below then falls back to null, false or 0.
        com.zaldarel.szpos.viewmodel.cart.CartItemViewModel item = mItem;
        ObservableBoolean itemRefundMode = null;
        boolean itemRefundModeGet = false;
        Drawable mboundView1Background = null;
        boolean itemIsBuyGet = false;
        BindingCommand itemQtyAddOnClickCommand = null;
        BindingCommand itemItemDeleteOnClickCommand = null;
        BindingCommand itemQtySubOnClickCommand = null;
        BindingCommand itemCheckBoxOnClickCommand = null;
        BindingCommand itemItemOnClickCommand = null;
        BindingCommand itemQtyEditOnClickCommand = null;
        int progressBarVisibility = 0;
        boolean itemIsWeightNoPiece = false;
        int mboundView14Visibility = 0;
        float itemBgAlphaGet = 0.0f;
        ObservableField<CartPluVO> itemEntity = null;
        CartPluVO itemEntityGet = null;
        String itemPluName = null;
        String mboundView13Text = null;
        String tvActualPriceText = null;
        String tvOriPriceText = null;
        int tvOriPriceVisibility = 0;
        Drawable icoSubDrawable = null;
        Drawable icoAddDrawable = null;
        boolean itemOnFocusGet = false;
        int icoDelVisibility = 0;
        ObservableBoolean itemEditQtyEnable = null;
        boolean itemEditQtyEnableGet = false;
        Drawable tvQtyBackground = null;
        int mboundView12Visibility = 0;
        int btnCheckBoxVisibility = 0;

        // 0x3fff covers every observable bit plus the item and full-refresh bits; the first stage
        // computes values that depend directly on them.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // Mask 0x3001 means refundMode changed, the item changed, or a full refresh is
            // pending.
            if ((dirtyFlags & 0x3001L) != 0) {

                    // read item.refundMode
                itemRefundMode = item != null ? item.refundMode : null;
                // Points listener id 0 at the current refundMode object; with null the old
                // listener is dropped, so an old item stops triggering rebinds.
                updateRegistration(0, itemRefundMode);

                    // read item.refundMode.get()
                itemRefundModeGet = itemRefundMode != null ? itemRefundMode.get() : false;
                if((dirtyFlags & 0x3001L) != 0) {
                    if(itemRefundModeGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if((dirtyFlags & 0x200000000000L) != 0) {
                    if(itemRefundModeGet) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                // mboundView1 turns pink in refund mode and green otherwise.
                if(itemRefundModeGet) {
                    mboundView1Background = AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_focus_pink_7);
                }
                else {
                    mboundView1Background = AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_focus_green_7);
                }
            }

            // The mask includes isBuy (0x2), checked (0x20) and checkboxDisable (0x200) because
            // all three feed the checkbox icon; a false isBuy sets 0x4000, which later allows
            // checked to be read.
            if ((dirtyFlags & 0x3222L) != 0) {

                    // read item.isBuy
                ObservableBoolean itemIsBuy = item != null ? item.isBuy : null;
                updateRegistration(1, itemIsBuy);

                    // read item.isBuy.get()
                itemIsBuyGet = itemIsBuy != null ? itemIsBuy.get() : false;
                if((dirtyFlags & 0x3222L) != 0) {
                    if(itemIsBuyGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }

            // The commands are plain fields, not observables, so they are re-read only when the
            // item changes or on a full refresh.
            if ((dirtyFlags & 0x3000L) != 0 && item != null) {

                    // read item.qtyAddOnClickCommand
                itemQtyAddOnClickCommand = item.qtyAddOnClickCommand;
                    // read item.itemDeleteOnClickCommand
                itemItemDeleteOnClickCommand = item.itemDeleteOnClickCommand;
                    // read item.qtySubOnClickCommand
                itemQtySubOnClickCommand = item.qtySubOnClickCommand;
                    // read item.checkBoxOnClickCommand
                itemCheckBoxOnClickCommand = item.checkBoxOnClickCommand;
                    // read item.itemOnClickCommand
                itemItemOnClickCommand = item.itemOnClickCommand;
                    // read item.qtyEditOnClickCommand
                itemQtyEditOnClickCommand = item.qtyEditOnClickCommand;
            }

            // The progress bar is VISIBLE while loading and GONE otherwise, so it takes no space
            // when hidden.
            if ((dirtyFlags & 0x3004L) != 0) {

                    // read item.loading
                ObservableBoolean itemLoading = item != null ? item.loading : null;
                updateRegistration(2, itemLoading);

                    // read item.loading.get()
                boolean itemLoadingGet = itemLoading != null ? itemLoading.get() : false;
                if((dirtyFlags & 0x3004L) != 0) {
                    if(itemLoadingGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if(itemLoadingGet) {
                    progressBarVisibility = View.VISIBLE;
                }
                else {
                    progressBarVisibility = View.GONE;
                }
            }

            // isWeightNoPiece is a plain method call that nothing observes, so it is refreshed
            // only when the editQtyEnable, entity or item bits (mask 0x3900) are set. A true
            // result sets 0x200000, which lets the second stage read editQtyEnable for the
            // quantity format.
            if ((dirtyFlags & 0x3900L) != 0) {

                    // read item.isWeightNoPiece()
                itemIsWeightNoPiece = item != null ? item.isWeightNoPiece() : false;
                if((dirtyFlags & 0x3900L) != 0) {
                    if(itemIsWeightNoPiece) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }

            // allRefed shows mboundView14 when true and removes it with GONE when false.
            if ((dirtyFlags & 0x3008L) != 0) {

                    // read item.allRefed
                ObservableBoolean itemAllRefed = item != null ? item.allRefed : null;
                updateRegistration(3, itemAllRefed);

                    // read item.allRefed.get()
                boolean itemAllRefedGet = itemAllRefed != null ? itemAllRefed.get() : false;
                if((dirtyFlags & 0x3008L) != 0) {
                    if(itemAllRefedGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if(itemAllRefedGet) {
                    mboundView14Visibility = View.VISIBLE;
                }
                else {
                    mboundView14Visibility = View.GONE;
                }
            }

            // When there is no item the alpha stays 0.0f, and the view is then drawn fully
            // transparent.
            if ((dirtyFlags & 0x3010L) != 0) {

                    // read item.bgAlpha
                ObservableFloat itemBgAlpha = item != null ? item.bgAlpha : null;
                updateRegistration(4, itemBgAlpha);

                    // read item.bgAlpha.get()
                itemBgAlphaGet = itemBgAlpha != null ? itemBgAlpha.get() : 0.0f;
            }

            // Entity-driven values are computed here; the view model and pluUnit are also read,
            // but only when the entity, item or refresh bits are set, because they are not
            // observed.
            if ((dirtyFlags & 0x3800L) != 0) {

                CartViewModel itemViewModel = null;
                String itemPluUnit = null;
                if (item != null) {
                        // read item.viewModel
                    itemViewModel = item.getViewModel();
                        // read item.pluUnit
                    itemPluUnit = item.getPluUnit();
                        // read item.entity
                    itemEntity = item.entity;
                }
                updateRegistration(11, itemEntity);

                // With no view model the limit is 0, and that 0 is the bound qtyLessThanMax is
                // compared against.
                int itemViewModelMAXCOUNTPRODUCT = itemViewModel != null ? itemViewModel.MAX_COUNT_PRODUCT : 0;

                    // read item.entity.get()
                itemEntityGet = itemEntity != null ? itemEntity.get() : null;

                // The int limit is passed to Calculate.create and turned back into a BigDecimal
                // below as maxCount.
                Calculate calculateMaxCount = Calculate.create(Integer.valueOf(itemViewModelMAXCOUNTPRODUCT));
                BigDecimal itemEntityGetActualFee = null;
                BigDecimal itemEntityGetSalePrice = null;
                BigDecimal itemEntityGetQty = null;
                PluSkuVO itemEntityGetPluSkuVO = null;
                BigDecimal itemEntityGetPrice = null;
                // If the entity is empty, every price, quantity and SKU stays null and is passed
                // to the formatters and comparisons as null.
                if (itemEntityGet != null) {
                    itemEntityGetActualFee = itemEntityGet.getActualFee();
                    itemEntityGetSalePrice = itemEntityGet.getSalePrice();
                    itemEntityGetQty = itemEntityGet.getQty();
                    itemEntityGetPluSkuVO = itemEntityGet.getPluSkuVO();
                    itemEntityGetPrice = itemEntityGet.getPrice();
                }
                BigDecimal maxCount = calculateMaxCount != null ? calculateMaxCount.bd() : null;
                String actualFeeStr = Formatter.configFeeStr(itemEntityGetActualFee);
                BigDecimal salePriceBD = Formatter.configFeeBDPrice(itemEntityGetSalePrice);
                    // sale price below the original price shows the discount badge
                boolean salePriceLtPrice = MathUtil.lt(itemEntityGetSalePrice, itemEntityGetPrice);
                BigDecimal priceBD = Formatter.configFeeBDPrice(itemEntityGetPrice);
                if((dirtyFlags & 0x3800L) != 0) {
                    if(salePriceLtPrice) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                // The magnitude is compared, not the signed value: quantities of -3 and 3 give the
                // same choices for both quantity icons.
                BigDecimal qtyAbs = itemEntityGetQty != null ? itemEntityGetQty.abs() : null;
                itemPluName = itemEntityGetPluSkuVO != null ? itemEntityGetPluSkuVO.getPluName() : null;
                // The same tip_rmb string resource formats three amounts: the actual fee here, and
                // the sale price and the original price below.
                mboundView13Text = mboundView13.getResources().getString(R.string.tip_rmb, actualFeeStr);
                String salePriceText = tvActualPrice.getResources().getString(R.string.tip_rmb, salePriceBD);
                // Both the discount badge and the original price use this visibility; they appear
                // together only when salePriceLtPrice holds.
                tvOriPriceVisibility = salePriceLtPrice ? View.VISIBLE : View.GONE;
                tvOriPriceText = tvOriPrice.getResources().getString(R.string.tip_rmb, priceBD);
                boolean qtyMoreThanOne = MathUtil.mt(qtyAbs, BigDecimal.ONE);
                boolean qtyLessThanMax = MathUtil.lt(qtyAbs, maxCount);
                if((dirtyFlags & 0x3800L) != 0) {
                    if(qtyMoreThanOne) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x3800L) != 0) {
                    if(qtyLessThanMax) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // The unit text is appended directly after the formatted sale price, with nothing
                // inserted between them.
                tvActualPriceText = salePriceText + itemPluUnit;
                // The sub icon shows its enabled look only when qtyMoreThanOne holds.
                icoSubDrawable = AppCompatResources.getDrawable(icoSub.getContext(),
                        qtyMoreThanOne ? R.drawable.ico_pda_sub_enable : R.drawable.ico_pda_sub_disable);
                // The add icon's disabled look comes from ico_self_add_disable, unlike the pda
                // resources used for the other icon states.
                icoAddDrawable = AppCompatResources.getDrawable(icoAdd.getContext(),
                        qtyLessThanMax ? R.drawable.ico_pda_add_enable : R.drawable.ico_self_add_disable);
            }

            // The mask includes refundMode (0x1) as well as onFocus (0x40) because the row
            // background depends on both. A true onFocus sets 0x200000000000, which allows the
            // refund-mode read in the second stage.
            if ((dirtyFlags & 0x3041L) != 0) {

                    // read item.onFocus
                ObservableBoolean itemOnFocus = item != null ? item.onFocus : null;
                updateRegistration(6, itemOnFocus);

                    // read item.onFocus.get()
                itemOnFocusGet = itemOnFocus != null ? itemOnFocus.get() : false;
                if((dirtyFlags & 0x3041L) != 0) {
                    if(itemOnFocusGet) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
            }

            // INVISIBLE rather than GONE keeps the delete icon's space, so the row layout does not
            // shift when deletion is turned off.
            if ((dirtyFlags & 0x3080L) != 0) {

                    // read item.deleteEnable
                ObservableBoolean itemDeleteEnable = item != null ? item.deleteEnable : null;
                updateRegistration(7, itemDeleteEnable);

                    // read item.deleteEnable.get()
                boolean itemDeleteEnableGet = itemDeleteEnable != null ? itemDeleteEnable.get() : false;
                if((dirtyFlags & 0x3080L) != 0) {
                    if(itemDeleteEnableGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if(itemDeleteEnableGet) {
                    icoDelVisibility = View.VISIBLE;
                }
                else {
                    icoDelVisibility = View.INVISIBLE;
                }
            }

            // editQtyEnable sets three things: the tvQty background, the visibility of the
            // mboundView12 group, and whether tvQty is enabled. A disabled state uses INVISIBLE,
            // so the space is kept.
            if ((dirtyFlags & 0x3100L) != 0) {

                    // read item.editQtyEnable
                itemEditQtyEnable = item != null ? item.editQtyEnable : null;
                updateRegistration(8, itemEditQtyEnable);

                    // read item.editQtyEnable.get()
                itemEditQtyEnableGet = itemEditQtyEnable != null ? itemEditQtyEnable.get() : false;
                if((dirtyFlags & 0x3100L) != 0) {
                    if(itemEditQtyEnableGet) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                if(itemEditQtyEnableGet) {
                    tvQtyBackground = AppCompatResources.getDrawable(tvQty.getContext(), R.drawable.bg_white_border_cc_3);
                }
                else {
                    tvQtyBackground = AppCompatResources.getDrawable(tvQty.getContext(), R.drawable.bg_edit_disable);
                }
                if(itemEditQtyEnableGet) {
                    mboundView12Visibility = View.VISIBLE;
                }
                else {
                    mboundView12Visibility = View.INVISIBLE;
                }
            }

            // The checkbox is removed with GONE when showCheckBox is false.
            if ((dirtyFlags & 0x3400L) != 0) {

                    // read item.showCheckBox
                ObservableBoolean itemShowCheckBox = item != null ? item.showCheckBox : null;
                updateRegistration(10, itemShowCheckBox);

                    // read item.showCheckBox.get()
                boolean itemShowCheckBoxGet = itemShowCheckBox != null ? itemShowCheckBox.get() : false;
                if((dirtyFlags & 0x3400L) != 0) {
                    if(itemShowCheckBoxGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                if(itemShowCheckBoxGet) {
                    btnCheckBoxVisibility = View.VISIBLE;
                }
                else {
                    btnCheckBoxVisibility = View.GONE;
                }
            }
        }

        // The second stage reads values needed only on the branches recorded by the bits set
        // above.
        boolean weightQtyNotEditable = false;
        boolean itemCheckedGet = false;
        Drawable mboundView0Background = null;
        // 0x200000204000 combines three bits: onFocus true (0x200000000000), weighed item without
        // pieces (0x200000), and isBuy false (0x4000).
        if ((dirtyFlags & 0x200000204000L) != 0) {

            // This runs only for a focused row; it registers id 0 again so refund-mode changes are
            // still observed, then chooses the focused background by refund mode.
            if ((dirtyFlags & 0x200000000000L) != 0) {

                    // read item.refundMode
                if (item != null) {
                    itemRefundMode = item.refundMode;
                }
                updateRegistration(0, itemRefundMode);

                    // read item.refundMode.get()
                if (itemRefundMode != null) {
                    itemRefundModeGet = itemRefundMode.get();
                }
                if((dirtyFlags & 0x3001L) != 0) {
                    if(itemRefundModeGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if((dirtyFlags & 0x200000000000L) != 0) {
                    if(itemRefundModeGet) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                mboundView0Background = AppCompatResources.getDrawable(mboundView0.getContext(),
                        itemRefundModeGet ? R.drawable.bg_focus_pink_f9_7 : R.drawable.bg_focus_green_7);
            }

            // checked is read only when isBuy is false; a false checked sets 0x40000, which allows
            // checkboxDisable to be read.
            if ((dirtyFlags & 0x4000L) != 0) {

                    // read item.checked
                ObservableBoolean itemChecked = item != null ? item.checked : null;
                updateRegistration(5, itemChecked);

                    // read item.checked.get()
                itemCheckedGet = itemChecked != null ? itemChecked.get() : false;
                if((dirtyFlags & 0x4000L) != 0) {
                    if(itemCheckedGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }

            // editQtyEnable is read again here for weighed items, so the quantity format can
            // depend on it even when the editQtyEnable bit itself is clear.
            if ((dirtyFlags & 0x200000L) != 0) {

                    // read item.editQtyEnable
                if (item != null) {
                    itemEditQtyEnable = item.editQtyEnable;
                }
                updateRegistration(8, itemEditQtyEnable);

                    // read item.editQtyEnable.get()
                if (itemEditQtyEnable != null) {
                    itemEditQtyEnableGet = itemEditQtyEnable.get();
                }
                if((dirtyFlags & 0x3100L) != 0) {
                    if(itemEditQtyEnableGet) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                weightQtyNotEditable = !itemEditQtyEnableGet;
            }
        }

        // weightQtyNotEditable ends up true only for a weighed item whose quantity editing is off.
        // True sets 0x80000000, choosing configQtyStr; false sets 0x40000000, choosing bdNoZero.
        if ((dirtyFlags & 0x3900L) != 0) {
            if (!itemIsWeightNoPiece) {
                weightQtyNotEditable = false;
            }
            if((dirtyFlags & 0x3900L) != 0) {
                if(weightQtyNotEditable) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        else {
            // Without the quantity-related bits the flag is forced false, so no quantity branch
            // bit is set.
            weightQtyNotEditable = false;
        }

        // An unfocused row gets bg_white_7, while a focused row keeps the drawable chosen above.
        // For example, onFocus true with refundMode true gives bg_focus_pink_f9_7.
        if ((dirtyFlags & 0x3041L) != 0) {
            if (!itemOnFocusGet) {
                mboundView0Background = AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_white_7);
            }
        }
        else {
            mboundView0Background = null;
        }

        Drawable btnCheckBoxDrawable = null;
        // Reached only when isBuy and checked are both false: a disabled checkbox gets
        // ico_checkbox_disable, otherwise ico_ref_qty_uncheck.
        if ((dirtyFlags & 0x40000L) != 0) {

                // read item.checkboxDisable
            ObservableBoolean itemCheckboxDisable = item != null ? item.checkboxDisable : null;
            updateRegistration(9, itemCheckboxDisable);

                // read item.checkboxDisable.get()
            boolean itemCheckboxDisableGet = itemCheckboxDisable != null ? itemCheckboxDisable.get() : false;
            if((dirtyFlags & 0x40000L) != 0) {
                if(itemCheckboxDisableGet) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            btnCheckBoxDrawable = AppCompatResources.getDrawable(btnCheckBox.getContext(),
                    itemCheckboxDisableGet ? R.drawable.ico_checkbox_disable : R.drawable.ico_ref_qty_uncheck);
        }

        String qtyNoZeroText = null;
        String qtyText = null;
        // 0xc0000000 means one of the two quantity branches was chosen, so the entity and its
        // quantity are read again.
        if ((dirtyFlags & 0xc0000000L) != 0) {

                // read item.entity
            if (item != null) {
                itemEntity = item.entity;
            }
            updateRegistration(11, itemEntity);

                // read item.entity.get()
            if (itemEntity != null) {
                itemEntityGet = itemEntity.get();
            }
            BigDecimal itemEntityGetQty = itemEntityGet != null ? itemEntityGet.getQty() : null;
            // Only the formatter whose branch bit is set is called; the other text stays null.
            qtyNoZeroText = (dirtyFlags & 0x40000000L) != 0 ? Formatter.bdNoZero(itemEntityGetQty) : null;
            qtyText = (dirtyFlags & 0x80000000L) != 0 ? Formatter.configQtyStr(itemEntityGetQty) : null;
        }

        // The icon follows a precedence chain, isBuy then checked then checkboxDisable. For
        // example, with isBuy false and checked true, the unchecked or disabled drawable from the
        // previous step is replaced by ico_ref_checked.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (itemCheckedGet) {
                btnCheckBoxDrawable = AppCompatResources.getDrawable(btnCheckBox.getContext(), R.drawable.ico_ref_checked);
            }
        }
        else {
            btnCheckBoxDrawable = null;
        }

        // Any case other than a weighed, non-editable quantity shows the bdNoZero text.
        if ((dirtyFlags & 0x3900L) != 0) {
            if (!weightQtyNotEditable) {
                qtyText = qtyNoZeroText;
            }
        }
        else {
            qtyText = null;
        }

        // A true isBuy overrides whatever the earlier steps chose and shows ico_ref_buy.
        if ((dirtyFlags & 0x3222L) != 0) {
            if (itemIsBuyGet) {
                btnCheckBoxDrawable = AppCompatResources.getDrawable(btnCheckBox.getContext(), R.drawable.ico_ref_buy);
            }
        }
        else {
            btnCheckBoxDrawable = null;
        }

        // The remaining steps write to a view only when one of its inputs is marked dirty, so
        // unchanged views are left as they are.
        if ((dirtyFlags & 0x3222L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.btnCheckBox, btnCheckBoxDrawable);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            this.btnCheckBox.setVisibility(btnCheckBoxVisibility);
        }
        // The click commands are rebound together, on item change or full refresh, because they
        // come from plain fields of the item.
        if ((dirtyFlags & 0x3000L) != 0) {
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.btnCheckBox, itemCheckBoxOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.icoAdd, itemQtyAddOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.icoDel, itemItemDeleteOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.icoSub, itemQtySubOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemItemOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvQty, itemQtyEditOnClickCommand, false);
        }
        // Every entity-derived value is written in one group, since all of them are recomputed
        // under mask 0x3800.
        if ((dirtyFlags & 0x3800L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icoAdd, icoAddDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.icoSub, icoSubDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, mboundView13Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActualPrice, tvActualPriceText);
            this.tvBagdeDisc.setVisibility(tvOriPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriPrice, tvOriPriceText);
            this.tvOriPrice.setVisibility(tvOriPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPluTitle, itemPluName);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            this.icoDel.setVisibility(icoDelVisibility);
        }
        if ((dirtyFlags & 0x3041L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
        }
        // setAlpha exists from API level 11, so the alpha is written only on builds at that level
        // or newer.
        if ((dirtyFlags & 0x3010L) != 0 && getBuildSdkInt() >= 11) {
            this.mboundView1.setAlpha(itemBgAlphaGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
        }
        // The tvQty background, the enabled state and the group visibility are updated together
        // from the same editQtyEnable value.
        if ((dirtyFlags & 0x3100L) != 0) {
            this.mboundView12.setVisibility(mboundView12Visibility);
            ViewBindingAdapter.setBackground(this.tvQty, tvQtyBackground);
            this.tvQty.setEnabled(itemEditQtyEnableGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            this.mboundView14.setVisibility(mboundView14Visibility);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // Only the full-refresh bit reaches this call, so in practice it runs on the first bind
        // and after any invalidateAll.
        if ((dirtyFlags & 0x2000L) != 0) {
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.tvOriPrice, true, null);
        }
        // The quantity text is rewritten whenever editQtyEnable, the entity or the item changes,
        // because any of them can change its format.
        if ((dirtyFlags & 0x3900L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQty, qtyText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
