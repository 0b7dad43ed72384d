/*
 * Binds one self-service cart row to a SelfCartItemViewModel: title, prices, discount badge,
 * quantity text, add and subtract icons, loading bar, background alpha and five click commands.
 * Setting the item, or a change in any of five observed values, ORs a bit into mDirtyFlags and
 * requests a rebind. The five observed values are the edit-enable flag, the cart's maxQty, the
 * loading flag, the entity and bgAlpha. executeBindings later takes and clears those bits and
 * recomputes only the view properties whose mask overlaps them. Observables are re-registered on
 * each pass, so listeners follow the current item. Bits 0x1 to 0x10 belong to the five
 * observables, 0x20 to the item and 0x40 to a full refresh.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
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

import java.math.BigDecimal;

/**
 * Concrete subclass of ItemSelfCartBinding that fills its view fields from the array built by
 * mapBindings. Passing 5 to the super constructor reserves the five listener slots used by
 * updateRegistration(0) through updateRegistration(4).
 */
public class ItemSelfCartBindingPortImpl extends ItemSelfCartBinding  {

    /**
     * The layout includes no other layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id rather than by binding tag; the guideline is placed in
        // slot 12, the last of the 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Receives item.bgAlpha as its alpha on rebind.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Acts as the add button, bound to qtyAddOnClickCommand. Its enable or disable icon depends on
     * qty compared with maxQty, and it is hidden together with mboundView9 when editing is off.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * Shows the entity's actual fee, passed through the tip_rmb string.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Acts as the subtract button, bound to qtySubOnClickCommand; its icon is chosen from
     * MathUtil.mt(qty, ONE).
     */
    @NonNull
    private final android.widget.ImageView mboundView9;

    /**
     * mapBindings walks the root and fills a 13-slot array from layout tags and sViewsWithIds
     * before the private constructor casts each slot.
     */
    public ItemSelfCartBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices are fixed by the layout: slots 2 to 8 and slot 12 go to the base class's public
     * views, and slots 0, 1, 9, 10 and 11 go to the private fields.
     */
    private ItemSelfCartBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view, leaving the
        // tag free for other uses.
        this.icoDel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        this.tvActualPrice.setTag(null);
        this.tvBagdeDisc.setTag(null);
        this.tvOriPrice.setTag(null);
        this.tvPluTitle.setTag(null);
        this.tvQty.setTag(null);
        // Links this binding to the root view so a later lookup from the root returns this
        // instance.
        setRootTag(root);
        // Forces the first pass to write every view, even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough here, because every mask built from the input bits includes
                // 0x40. That includes the constant setRoundByteRes call, which tests 0x40 alone.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is accepted; any other id returns false and the value is ignored, so
        // callers can tell this layout has no such variable.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.selfhelp.viewmodel.SelfCartItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldarel.szpos.selfhelp.viewmodel.SelfCartItemViewModel Item) {
        // A null item is allowed; executeBindings then reads nothing from it and leaves every
        // derived value at its default.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 editQtyEnable, 1 the cart
        // view model's maxQty, 2 loading, 3 entity, 4 bgAlpha. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemEditQtyEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemViewModelMaxQty((androidx.databinding.ObservableField<java.math.BigDecimal>) object, fieldId);
            case 2 :
                return onChangeItemLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.core.CartPluVO>) object, fieldId);
            case 4 :
                return onChangeItemBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemEditQtyEnable(androidx.databinding.ObservableBoolean ItemEditQtyEnable, int fieldId) {
        // Observable wrappers report a change as BR._all. Only that id sets this slot's bit and
        // returns true, which lets the base class schedule a rebind; any other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 tracks maxQty on the cart-wide view model, not on the row. A cart limit change
     * therefore sets 0x2, and only the add icon section (mask 0x6a) reacts.
     */
    private boolean onChangeItemViewModelMaxQty(androidx.databinding.ObservableField<java.math.BigDecimal> ItemViewModelMaxQty, int fieldId) {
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
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.core.CartPluVO> ItemEntity, int fieldId) {
        // An entity change sets 0x8, which reaches the price, title, fee, icon and quantity
        // sections, since masks 0x68, 0x6a and 0x69 all include it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBgAlpha(androidx.databinding.ObservableFloat ItemBgAlpha, int fieldId) {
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
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change arriving during the pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once; all later reads in this pass use this snapshot, even if setItem
        // runs meanwhile.
        SelfCartItemViewModel item = mItem;
        ObservableBoolean itemEditQtyEnable = null;
        boolean itemEditQtyEnableGet = false;
        int itemEditQtyVisibility = 0;
        String itemPluUnit = null;
        BindingCommand itemItemDeleteOnClickCommand = null;
        BindingCommand itemQtySubOnClickCommand = null;
        BindingCommand itemQtyAddOnClickCommand = null;
        BindingCommand itemItemOnClickCommand = null;
        BindingCommand itemQtyEditOnClickCommand = null;
        int itemLoadingVisibility = 0;
        ObservableField<CartPluVO> itemEntity = null;
        CartPluVO itemEntityGet = null;
        String actualFeeStr = null;
        String actualPriceStr = null;
        String oriPriceStr = null;
        String pluName = null;
        int itemPriceVisibility = 0;
        Drawable subDrawable = null;
        Drawable addDrawable = null;
        boolean itemWeightNoPiece = false;
        float itemBgAlphaGet = 0f;
        boolean itemEditQtyDisabled = false;
        boolean showConfigQty = false;
        String configQtyStr = null;
        String noZeroQtyStr = null;
        String qtyStr = null;

        // Each section runs only when its mask meets the dirty bits. Example: a bgAlpha change
        // sets 0x10; 0x10 & 0x70 is nonzero, so alpha is recomputed, while 0x10 & 0x68 and 0x10 &
        // 0x60 are zero, so prices and click commands are left untouched.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (item != null) {
                    // read item.editQtyEnable
                    itemEditQtyEnable = item.editQtyEnable;
                }
                // Moves listener slot 0 to the current item's editQtyEnable, or clears it when
                // that is null, so a replaced item's flag no longer triggers this binding.
                updateRegistration(0, itemEditQtyEnable);

                if (itemEditQtyEnable != null) {
                    // read item.editQtyEnable.get()
                    itemEditQtyEnableGet = itemEditQtyEnable.get();
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (itemEditQtyEnableGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Both quantity buttons share this value: VISIBLE when editing is enabled, GONE
                // otherwise, so they then take no space.
                itemEditQtyVisibility = itemEditQtyEnableGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (item != null) {
                    // read item.pluUnit
                    itemPluUnit = item.getPluUnit();
                }
            }
            // Commands are plain fields, not observables, so they refresh only on an item change
            // (0x20) or a full refresh (0x40).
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
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableBoolean itemLoading = null;
                boolean itemLoadingGet = false;
                if (item != null) {
                    // read item.loading
                    itemLoading = item.loading;
                }
                updateRegistration(2, itemLoading);

                if (itemLoading != null) {
                    // read item.loading.get()
                    itemLoadingGet = itemLoading.get();
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (itemLoadingGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // The progress bar shows only while loading is true, and is GONE otherwise or when
                // the item is null.
                itemLoadingVisibility = itemLoadingGet ? View.VISIBLE : View.GONE;
            }
            // Entity and the cart's maxQty are read and registered together because the add icon
            // needs both. Mask 0x6a includes maxQty (0x2), while the price block inside keeps to
            // 0x68.
            if ((dirtyFlags & 0x6aL) != 0) {
                SelfCartViewModel itemViewModel = null;
                ObservableField<BigDecimal> itemViewModelMaxQty = null;
                if (item != null) {
                    // read item.entity
                    itemEntity = item.entity;
                    // read item.viewModel
                    itemViewModel = item.getViewModel();
                }
                updateRegistration(3, itemEntity);

                if (itemEntity != null) {
                    // read item.entity.get()
                    itemEntityGet = itemEntity.get();
                }
                if (itemViewModel != null) {
                    // read item.viewModel.maxQty
                    itemViewModelMaxQty = itemViewModel.maxQty;
                }
                // Slot 1 follows maxQty of the item's current view model; a null view model clears
                // the slot.
                updateRegistration(1, itemViewModelMaxQty);

                // A maxQty-only change skips the price texts, because 0x2 & 0x68 is zero; only the
                // add icon below is recomputed then.
                if ((dirtyFlags & 0x68L) != 0) {
                    BigDecimal actualFee = null;
                    BigDecimal salePrice = null;
                    PluSkuVO pluSkuVO = null;
                    BigDecimal price = null;
                    // With no entity, every amount stays null and is still passed to the
                    // formatters and MathUtil.
                    if (itemEntity
                            != null && itemEntityGet != null) {
                        // read item.entity.getActualFee()
                        actualFee = itemEntityGet.getActualFee();
                        // read item.entity.getSalePrice()
                        salePrice = itemEntityGet.getSalePrice();
                        // read item.entity.getPluSkuVO()
                        pluSkuVO = itemEntityGet.getPluSkuVO();
                        // read item.entity.getPrice()
                        price = itemEntityGet.getPrice();
                    }
                    // read Formatter.configFeeStr(item.entity.getActualFee())
                    String actualFeeFormatted = Formatter.configFeeStr(actualFee);
                    // read Formatter.configFeeBDPrice(item.entity.getSalePrice())
                    BigDecimal salePriceFormatted = Formatter.configFeeBDPrice(salePrice);
                    // read MathUtil.lt(item.entity.getSalePrice(), item.entity.getPrice())
                    boolean salePriceLtPrice = MathUtil.lt(salePrice, price);
                    // read Formatter.configFeeBDPrice(item.entity.getPrice())
                    BigDecimal priceFormatted = Formatter.configFeeBDPrice(price);
                    if ((dirtyFlags & 0x68L) != 0) {
                        if (salePriceLtPrice) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    if (pluSkuVO != null) {
                        // read item.entity.getPluSkuVO().getPluName()
                        pluName = pluSkuVO.getPluName();
                    }
                    // read @string/tip_rmb
                    actualFeeStr = mboundView11.getResources().getString(R.string.tip_rmb, actualFeeFormatted);
                    // read @string/tip_rmb
                    String salePriceStr = tvActualPrice.getResources().getString(R.string.tip_rmb, salePriceFormatted);
                    // The original price and the discount badge share this visibility: shown only
                    // when MathUtil.lt(salePrice, price) returns true, GONE otherwise.
                    itemPriceVisibility = salePriceLtPrice ? View.VISIBLE : View.GONE;
                    // read @string/tip_rmb
                    oriPriceStr = tvOriPrice.getResources().getString(R.string.tip_rmb, priceFormatted);
                    // The unit text is appended directly after the formatted sale price; Java
                    // concatenation writes a null unit as the text "null".
                    actualPriceStr = salePriceStr + itemPluUnit;
                }
                BigDecimal itemEntityQty = null;
                if (itemEntityGet != null) {
                    // read item.entity.getQty()
                    itemEntityQty = itemEntityGet.getQty();
                }
                // Null when the item, its view model or the maxQty field is missing.
                BigDecimal itemViewModelMaxQtyGet = itemViewModelMaxQty != null ? itemViewModelMaxQty.get() : null;
                // The subtract icon depends only on qty against ONE, so it is recomputed for 0x68
                // but not for a maxQty change.
                if ((dirtyFlags & 0x68L) != 0) {
                    // read MathUtil.mt(item.entity.getQty(), BigDecimal.ONE)
                    boolean qtyMtOne = MathUtil.mt(itemEntityQty, BigDecimal.ONE);
                    if ((dirtyFlags & 0x68L) != 0) {
                        if (qtyMtOne) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if (qtyMtOne) {
                        // read @drawable/ico_self_sub_enable
                        subDrawable = AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.ico_self_sub_enable);
                    }
                    else {
                        // read @drawable/ico_self_sub_disable
                        subDrawable = AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.ico_self_sub_disable);
                    }
                }
                // read MathUtil.lt(item.entity.getQty(), item.viewModel.maxQty.get())
                boolean qtyLtMaxQty = MathUtil.lt(itemEntityQty, itemViewModelMaxQtyGet);
                if ((dirtyFlags & 0x6aL) != 0) {
                    if (qtyLtMaxQty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // The enabled add icon is used when MathUtil.lt(qty, maxQty) is true, and the
                // disabled one otherwise; this is recomputed whenever the 0x6a block runs.
                if (qtyLtMaxQty) {
                    // read @drawable/ico_self_add_enable
                    addDrawable = AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.ico_self_add_enable);
                }
                else {
                    // read @drawable/ico_self_add_disable
                    addDrawable = AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.ico_self_add_disable);
                }
            }
            if ((dirtyFlags & 0x69L) != 0) {
                if (item != null) {
                    // read item.isWeightNoPiece()
                    itemWeightNoPiece = item.isWeightNoPiece();
                }
                if ((dirtyFlags & 0x69L) != 0) {
                    // 0x400 marks a true isWeightNoPiece and opens the block that derives
                    // itemEditQtyDisabled.
                    if (itemWeightNoPiece) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableFloat itemBgAlpha = null;
                if (item != null) {
                    // read item.bgAlpha
                    itemBgAlpha = item.bgAlpha;
                }
                updateRegistration(4, itemBgAlpha);

                // Stays 0f when the item or field is missing, which leaves mboundView1 fully
                // transparent.
                if (itemBgAlpha != null) {
                    // read item.bgAlpha.get()
                    itemBgAlphaGet = itemBgAlpha.get();
                }
            }
        }
        // only evaluated for weighed items without piece count
        if ((dirtyFlags & 0x400L) != 0) {
            // Needed when only the entity changed: the 0x61 block was then skipped and
            // itemEditQtyEnableGet is still false, so the flag is read here.
            if (item != null) {
                // read item.editQtyEnable
                itemEditQtyEnable = item.editQtyEnable;
            }
            updateRegistration(0, itemEditQtyEnable);

            if (itemEditQtyEnable != null) {
                // read item.editQtyEnable.get()
                itemEditQtyEnableGet = itemEditQtyEnable.get();
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (itemEditQtyEnableGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read !item.editQtyEnable.get()
            itemEditQtyDisabled = !itemEditQtyEnableGet;
        }
        if ((dirtyFlags & 0x69L) != 0) {
            // read item.isWeightNoPiece() ? !item.editQtyEnable.get() : false
            showConfigQty = itemWeightNoPiece ? itemEditQtyDisabled : false;
            if ((dirtyFlags & 0x69L) != 0) {
                if (showConfigQty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Runs for either quantity branch. The entity is read again because the 0x6a block may
        // have been skipped, for example when only editQtyEnable (0x1) changed.
        if ((dirtyFlags & 0x6000L) != 0) {
            if (item != null) {
                // read item.entity
                itemEntity = item.entity;
            }
            updateRegistration(3, itemEntity);

            if (itemEntity != null) {
                // read item.entity.get()
                itemEntityGet = itemEntity.get();
            }
            BigDecimal itemEntityQty = null;
            if (itemEntityGet != null) {
                // read item.entity.getQty()
                itemEntityQty = itemEntityGet.getQty();
            }
            // read Formatter.configQtyStr(item.entity.getQty())
            configQtyStr = ((dirtyFlags & 0x4000L) != 0) ? Formatter.configQtyStr(itemEntityQty) : null;
            // read Formatter.bdNoZero(item.entity.getQty())
            noZeroQtyStr = ((dirtyFlags & 0x2000L) != 0) ? Formatter.bdNoZero(itemEntityQty) : null;
        }
        if ((dirtyFlags & 0x69L) != 0) {
            qtyStr = showConfigQty ? configQtyStr : noZeroQtyStr;
        }
        // Rebinds all five click handlers together, because the commands only change with the
        // item.
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            ViewAdapter.onClickCommand(this.icoDel, itemItemDeleteOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView10, itemQtyAddOnClickCommand, true);
            ViewAdapter.onClickCommand(this.mboundView9, itemQtySubOnClickCommand, true);
            ViewAdapter.onClickCommand(this.tvBagdeDisc, itemItemOnClickCommand,
            false);
            ViewAdapter.onClickCommand(this.tvQty, itemQtyEditOnClickCommand,
            false);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                // The alpha is written only when the build SDK is 11 or higher.
                this.mboundView1.setAlpha(itemBgAlphaGet);
            }
        }
        // The add icon is reapplied for maxQty changes too, while the subtract icon below waits
        // for 0x68.
        if ((dirtyFlags & 0x6aL) != 0) {
            // api target 1

                ImageViewBindingAdapter.setImageDrawable(this.mboundView10, addDrawable);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

                this.mboundView10.setVisibility(itemEditQtyVisibility);
                this.mboundView9.setVisibility(itemEditQtyVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

                TextViewBindingAdapter.setText(this.mboundView11, actualFeeStr);
                ImageViewBindingAdapter.setImageDrawable(this.mboundView9, subDrawable);
                TextViewBindingAdapter.setText(this.tvActualPrice, actualPriceStr);
                this.tvBagdeDisc.setVisibility(itemPriceVisibility);
                TextViewBindingAdapter.setText(this.tvOriPrice, oriPriceStr);
                this.tvOriPrice.setVisibility(itemPriceVisibility);
                TextViewBindingAdapter.setText(this.tvPluTitle, pluName);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

                this.progressBar.setVisibility(itemLoadingVisibility);
        }
        // Its arguments are constants, so this runs only on a full refresh, never for item or
        // field changes.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

                com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.tvOriPrice,
                true, null);
        }
        // The quantity text refreshes for edit-flag, entity, item or full changes, matching the
        // masks used to build qtyStr.
        if ((dirtyFlags & 0x69L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.tvQty, qtyStr);
        }
    }
    // dirty flag; 0x40 marks a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
