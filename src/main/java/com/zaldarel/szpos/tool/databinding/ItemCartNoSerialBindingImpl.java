/*
 * Binds one cart row to a CartItemViewModel plus an odd-position flag. It fills code, name,
 * quantity, prices and fees, and sets the checkbox icon, the quantity buttons with their
 * background, and the row colour. Fifteen observables on the item and its shared CartViewModel are
 * registered by local id, and each change only sets a bit and requests a rebind. executeBindings
 * snapshots two flag words and reads inputs in dependency order. Along the way it sets derived
 * branch bits on its local copy, and later steps use those bits to read further observables only
 * where a chosen branch needs them. It then writes views, guarded by masks of the inputs each view
 * depends on.
 */
package com.zaldarel.szpos.tool.databinding;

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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.data.vo.PluSkuVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.MathUtil;
import com.zaldarel.szpos.viewmodel.cart.CartItemViewModel;
import com.zaldarel.szpos.viewmodel.cart.CartViewModel;
import com.zaldarel.szpos.vo.core.CartPluVO;

import java.math.BigDecimal;

public class ItemCartNoSerialBindingImpl extends ItemCartNoSerialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title layout has an id but no expressions, so it is found by id into slot 19.
        sViewsWithIds.put(R.id.ly_cart_title, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    /**
     * Container for the quantity controls. Its background is qtyBgDrawable, chosen from button
     * visibility, edit state and dark mode.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView7;

    public ItemCartNoSerialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, 0 to 19. Slots 0 to 18 are views tagged for binding and slot 19 is the
        // title found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemCartNoSerialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the count of observable fields, local ids 0 to 14 in onFieldChange. Slots 2, 8 and
        // 9 become the checkbox, add and subtract buttons.
        super(bindingComponent, root, 15
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            );
        this.btnCheckBox.setTag(null);
        this.btnQtyAdd.setTag(null);
        this.btnQtySub.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start values, so the first pass works from the invalidate bit
        // alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20000 and clears the second word. 0x20000 is in every input mask, so
                // everything is recomputed, and it is the only bit that applies text colours.
                mDirtyFlags = 0x20000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both words count. The second word holds the editQtyEnable branch bits.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only item and oddPos are accepted; other ids return false. A value of the wrong type
        // fails the cast.
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.cart.CartItemViewModel) variable);
        }
        else if (BR.oddPos == variableId) {
            setOddPos((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.cart.CartItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8000 is in every item-dependent mask, so switching items recomputes texts, icons,
            // commands and colours.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        this.mOddPos = OddPos;
        synchronized(this) {
            // 0x10000 is in the background mask 0x38441 and in no other view mask, so a new
            // position only recomputes the row colour.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.oddPos);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls. Ids 1, 10 and 12 are observables on the shared
        // CartViewModel, and the rest are fields of the item. An unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemRefundMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemViewModelShowOriQtyAndFee((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemIsBuy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemAllRefed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemBgAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 5 :
                return onChangeItemChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeItemOnFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeItemOriPlu((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.OrderPluSkuVO>) object, fieldId);
            case 8 :
                return onChangeItemEditQtyEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeItemIsGive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeItemViewModelCartBlueBg((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeItemCheckboxDisable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeItemViewModelShowQtyBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeItemShowCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.core.CartPluVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemRefundMode(androidx.databinding.ObservableBoolean ItemRefundMode, int fieldId) {
        // Each handler sets bit 1 shifted by its local id, here id 0 giving 0x1, and only for a
        // whole-value change (BR._all). For example, id 7 (oriPlu) sets 0x80 and id 14 (entity)
        // sets 0x4000.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelShowOriQtyAndFee(androidx.databinding.ObservableBoolean ItemViewModelShowOriQtyAndFee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsBuy(androidx.databinding.ObservableBoolean ItemIsBuy, int fieldId) {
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
    private boolean onChangeItemOriPlu(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.OrderPluSkuVO> ItemOriPlu, int fieldId) {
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
    private boolean onChangeItemIsGive(androidx.databinding.ObservableBoolean ItemIsGive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelCartBlueBg(androidx.databinding.ObservableBoolean ItemViewModelCartBlueBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCheckboxDisable(androidx.databinding.ObservableBoolean ItemCheckboxDisable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelShowQtyBtn(androidx.databinding.ObservableBoolean ItemViewModelShowQtyBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowCheckBox(androidx.databinding.ObservableBoolean ItemShowCheckBox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.core.CartPluVO> ItemEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The second word carries the editQtyEnable outcome as 0x1 (false) or 0x2 (true).
        long dirtyFlags_1 = 0;
        // Reading and clearing under the lock keeps changes that arrive during this pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        CartItemViewModel item = mItem;
        Boolean oddPos = mOddPos;
        boolean itemOnFocusGet = false;
        OrderPluSkuVO itemOriPluGet = null;
        boolean itemShowCheckBoxGet = false;
        boolean itemOriPluNotNull = false;
        BindingCommand itemOnClickCommand = null;
        String pluCode = null;
        String actualFeeStr = null;
        String discFeeStr = null;
        String pluName = null;
        String priceStr = null;
        BindingCommand checkBoxOnClickCommand = null;
        int priceVisibility = 0;
        BindingCommand qtyAddOnClickCommand = null;
        boolean itemIsBuyGet = false;
        int allRefedVisibility = 0;
        int isGiveVisibility = 0;
        String vipPriceStr = null;
        String lineNoStr = null;
        BindingCommand qtySubOnClickCommand = null;
        int vipAndDiscVisibility = 0;
        boolean hideQtyBtn = false;
        int checkBoxVisibility = 0;
        String salePriceStr = null;
        CartViewModel itemViewModel = null;
        String qtyStr = null;
        Drawable refundModeDrawable = null;
        ObservableBoolean itemEditQtyEnable = null;
        boolean itemEditQtyEnableGet = false;
        float itemBgAlphaGet = 0.0F;
        BindingCommand qtyEditOnClickCommand = null;
        ObservableBoolean itemRefundMode = null;
        boolean itemRefundModeGet = false;

        // 0x3ffff covers the 18 input bits. Every higher bit is set during this pass to record a
        // branch outcome, for example 0x40000 for isBuy false and 0x80000 for isBuy true.
        if ((dirtyFlags & 0x3ffffL) != 0) {

            // 0x28001 is invalidate, item and refundMode. The stripe drawable is red in refund
            // mode and green otherwise, and a null item gives green.
            if ((dirtyFlags & 0x28001L) != 0) {
                if (item != null) {
                    // read item.refundMode
                    itemRefundMode = item.refundMode;
                }
                updateRegistration(0, itemRefundMode);
                if (itemRefundMode != null) {
                    // read item.refundMode.get()
                    itemRefundModeGet = itemRefundMode.get();
                }
                if((dirtyFlags & 0x28001L) != 0) {
                    if(itemRefundModeGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x10000000000000L) != 0) {
                    if(itemRefundModeGet) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }
                // read item.refundMode.get() ? @drawable/bg_red_light_round_3 : @drawable/bg_green_light_round_3
                refundModeDrawable = ((itemRefundModeGet) ? (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_red_light_round_3)) : (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_green_light_round_3)));
            }

            // 0x28824 is invalidate, item, checkboxDisable, checked and isBuy. These inputs
            // together pick one checkbox icon, and isBuy decides whether the others are consulted
            // at all.
            if ((dirtyFlags & 0x28824L) != 0) {
                ObservableBoolean isBuy = null;
                if (item != null) {
                    // read item.isBuy
                    isBuy = item.isBuy;
                }
                updateRegistration(2, isBuy);
                if (isBuy != null) {
                    // read item.isBuy.get()
                    itemIsBuyGet = isBuy.get();
                }
                if((dirtyFlags & 0x28824L) != 0) {
                    if(itemIsBuyGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }

            // Commands are read only with a non-null item. With a null item they stay null, and
            // null is what the click adapters receive.
            if ((dirtyFlags & 0x28000L) != 0 && item != null) {
                // read item.qtyAddOnClickCommand
                qtyAddOnClickCommand = item.qtyAddOnClickCommand;
                // read item.qtySubOnClickCommand
                qtySubOnClickCommand = item.qtySubOnClickCommand;
                // read item.checkBoxOnClickCommand
                checkBoxOnClickCommand = item.checkBoxOnClickCommand;
                // read item.itemOnClickCommand
                itemOnClickCommand = item.itemOnClickCommand;
                // read item.qtyEditOnClickCommand
                qtyEditOnClickCommand = item.qtyEditOnClickCommand;
            }

            // The all-refunded marker view is visible only when allRefed is true; a null item or
            // field hides it.
            if ((dirtyFlags & 0x28008L) != 0) {
                ObservableBoolean allRefed = null;
                boolean allRefedGet = false;
                if (item != null) {
                    // read item.allRefed
                    allRefed = item.allRefed;
                }
                updateRegistration(3, allRefed);
                if (allRefed != null) {
                    // read item.allRefed.get()
                    allRefedGet = allRefed.get();
                }
                if((dirtyFlags & 0x28008L) != 0) {
                    if(allRefedGet){
                            dirtyFlags |= 0x200000000000L;
                    }
                    else{
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                // read item.allRefed.get() ? View.VISIBLE : View.GONE
                allRefedVisibility = ((allRefedGet) ? (View.VISIBLE) : (View.GONE));
            }

            // A null item, viewModel or showQtyBtn counts as not shown, so hideQtyBtn becomes
            // true. 0x40000000000000 marks the shown case and gates the later editQtyEnable
            // re-read.
            if ((dirtyFlags & 0x29100L) != 0) {
                ObservableBoolean showQtyBtn = null;
                if (item != null) {
                    // read item.viewModel
                    itemViewModel = item.getViewModel();
                }
                if (itemViewModel != null) {
                    // read item.viewModel.showQtyBtn
                    showQtyBtn = itemViewModel.showQtyBtn;
                }
                updateRegistration(12, showQtyBtn);
                // read !item.viewModel.showQtyBtn.get()
                hideQtyBtn = !(showQtyBtn != null ? showQtyBtn.get() : false);
                if((dirtyFlags & 0x29100L) != 0) {
                    if(hideQtyBtn) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }
            }

            // Alpha defaults to 0.0 when the item or field is null, which makes the stripe view
            // transparent.
            if ((dirtyFlags & 0x28010L) != 0) {
                ObservableFloat itemBgAlpha = null;
                if (item != null) {
                    // read item.bgAlpha
                    itemBgAlpha = item.bgAlpha;
                }
                updateRegistration(4, itemBgAlpha);
                if (itemBgAlpha != null) {
                    // read item.bgAlpha.get()
                    itemBgAlphaGet = itemBgAlpha.get();
                }
            }

            // onFocus is read whenever any background input changes. The focused branch
            // (0x80000000) and the unfocused branch (0x40000000) draw on different inputs.
            if ((dirtyFlags & 0x38441L) != 0) {
                ObservableBoolean itemOnFocus = null;
                if (item != null) {
                    // read item.onFocus
                    itemOnFocus = item.onFocus;
                }
                updateRegistration(6, itemOnFocus);
                if (itemOnFocus != null) {
                    // read item.onFocus.get()
                    itemOnFocusGet = itemOnFocus.get();
                }
                if((dirtyFlags & 0x38441L) != 0) {
                    if(itemOnFocusGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }

            // 0x800000 and 0x80000000000 mark a non-null oriPlu, so the original quantity and fee
            // strings are built later. Otherwise value_none is shown.
            if ((dirtyFlags & 0x28080L) != 0) {
                ObservableField<OrderPluSkuVO> itemOriPlu = null;
                if (item != null) {
                    // read item.oriPlu
                    itemOriPlu = item.oriPlu;
                }
                updateRegistration(7, itemOriPlu);
                if (itemOriPlu != null) {
                    // read item.oriPlu.get()
                    itemOriPluGet = itemOriPlu.get();
                }
                // read item.oriPlu.get() != null
                itemOriPluNotNull = itemOriPluGet != null;
                if((dirtyFlags & 0x28080L) != 0) {
                    if(itemOriPluNotNull) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x40000000000L;
                    }
                }
            }

            // 0x28102 is invalidate, item, editQtyEnable and showOriQtyAndFee. The outcome goes to
            // the second word, where 0x2 later gates the showOriQtyAndFee read.
            if ((dirtyFlags & 0x28102L) != 0) {
                if (item != null) {
                    // read item.editQtyEnable
                    itemEditQtyEnable = item.editQtyEnable;
                }
                updateRegistration(8, itemEditQtyEnable);
                if (itemEditQtyEnable != null) {
                    // read item.editQtyEnable.get()
                    itemEditQtyEnableGet = itemEditQtyEnable.get();
                }
                // Under shown quantity buttons, 0x8000000000 and 0x4000000000 pick the enabled and
                // disabled quantity backgrounds.
                if((dirtyFlags & 0x40000000000000L) != 0) {
                    if(itemEditQtyEnableGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if((dirtyFlags & 0x28102L) != 0) {
                    if(itemEditQtyEnableGet) {
                            dirtyFlags_1 |= 0x2L;
                    }
                    else {
                            dirtyFlags_1 |= 0x1L;
                    }
                }
            }

            if ((dirtyFlags & 0x28200L) != 0) {
                ObservableBoolean isGive = null;
                boolean isGiveGet = false;
                if (item != null) {
                    // read item.isGive
                    isGive = item.isGive;
                }
                updateRegistration(9, isGive);
                if (isGive != null) {
                    // read item.isGive.get()
                    isGiveGet = isGive.get();
                }
                if((dirtyFlags & 0x28200L) != 0) {
                    if(isGiveGet) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
                // read item.isGive.get() ? View.VISIBLE : View.GONE
                isGiveVisibility = ((isGiveGet) ? (View.VISIBLE) : (View.GONE));
            }

            // 0x2000000000000000 means the checkbox is shown, and it gates the showOriQtyAndFee
            // read. 0x2a000 also drives the alternating visibility below.
            if ((dirtyFlags & 0x2a002L) != 0) {
                ObservableBoolean itemShowCheckBox = null;
                if (item != null) {
                    // read item.showCheckBox
                    itemShowCheckBox = item.showCheckBox;
                }
                updateRegistration(13, itemShowCheckBox);
                if (itemShowCheckBox != null) {
                    // read item.showCheckBox.get()
                    itemShowCheckBoxGet = itemShowCheckBox.get();
                }
                if((dirtyFlags & 0x2a000L) != 0) {
                    if(itemShowCheckBoxGet) {
                            dirtyFlags |= 0x800000000000L;
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                            dirtyFlags |= 0x400000000000000L;
                    }
                }
                if((dirtyFlags & 0x2a002L) != 0) {
                    if(itemShowCheckBoxGet) {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                }
                if((dirtyFlags & 0x2a000L) != 0) {
                    // the check box and the vip price / discount views are shown alternately
                    checkBoxVisibility = ((itemShowCheckBoxGet) ? (View.VISIBLE) : (View.GONE));
                    vipAndDiscVisibility = ((itemShowCheckBoxGet) ? (View.GONE) : (View.VISIBLE));
                }
            }

            // With a null entity or null pluSkuVO the values stay null and are passed to the
            // formatters as they are. safeUnbox turns a null lineNo into 0, so lineNoStr is "0",
            // and a null dotDecimal becomes 0 decimals.
            if ((dirtyFlags & 0x2c000L) != 0) {
                ObservableField<CartPluVO> entity = null;
                CartPluVO entityGet = null;
                BigDecimal qty = null;
                BigDecimal actualFee = null;
                BigDecimal salePrice = null;
                PluSkuVO pluSkuVO = null;
                BigDecimal discFee = null;
                BigDecimal vipPrice = null;
                BigDecimal price = null;
                Integer lineNo = null;
                Integer dotDecimal = null;
                if (item != null) {
                    // read item.entity
                    entity = item.entity;
                }
                updateRegistration(14, entity);
                if (entity != null) {
                    // read item.entity.get()
                    entityGet = entity.get();
                }
                if (entityGet != null) {
                    qty = entityGet.getQty();
                    actualFee = entityGet.getActualFee();
                    salePrice = entityGet.getSalePrice();
                    pluSkuVO = entityGet.getPluSkuVO();
                    price = entityGet.getPrice();
                    lineNo = entityGet.getLineNo();
                    discFee = entityGet.getDiscFee();
                    vipPrice = entityGet.getVipPrice();
                }
                actualFeeStr = Formatter.configFeeStr(actualFee);
                salePriceStr = Formatter.formatFeeConfig(salePrice);
                // read MathUtil.eq(item.entity.get().salePrice, item.entity.get().price)
                boolean salePriceEqPrice = MathUtil.eq(salePrice, price);
                priceStr = Formatter.formatFeeConfig(price);
                int lineNoInt = ViewDataBinding.safeUnbox(lineNo);
                discFeeStr = Formatter.configFeeStr(discFee);
                vipPriceStr = Formatter.formatFeeConfig(vipPrice);
                if((dirtyFlags & 0x2c000L) != 0) {
                    if(salePriceEqPrice) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if (pluSkuVO != null) {
                    pluCode = pluSkuVO.getPluCode();
                    pluName = pluSkuVO.getPluName();
                    dotDecimal = pluSkuVO.getDotDecimal();
                }
                // read MathUtil.eq(item.entity.get().salePrice, item.entity.get().price) ? View.GONE : View.VISIBLE
                priceVisibility = ((salePriceEqPrice) ? (View.GONE) : (View.VISIBLE));
                lineNoStr = String.valueOf(lineNoInt);
                qtyStr = Formatter.formatQtyStr(qty, ViewDataBinding.safeUnbox(dotDecimal));
            }
        }
        // Text colours come from ThemeMode only on the invalidate bit. Item or field changes never
        // reapply them, so a theme change needs invalidateAll.
        int textColor = ((dirtyFlags & 0x20000L) != 0) ? ThemeMode.getText() : 0;
        boolean showOriQtyAndFeeGet = false;
        boolean itemCheckedGet = false;
        boolean cartBlueBgGet = false;
        ObservableBoolean showOriQtyAndFee = null;
        ObservableBoolean cartBlueBg = null;
        // Second stage: it reads only the observables the chosen branches need. 0x2000000000000000
        // means checkbox shown, 0x40000000000000 quantity buttons shown, 0x80000000 focused and
        // 0x40000 not bought.
        if ((dirtyFlags & 0x2040000080040000L) != 0) {

            if ((dirtyFlags & 0x2000000080000000L) != 0) {
                if (item != null) {
                    // read item.viewModel
                    itemViewModel = item.getViewModel();
                }
                if ((dirtyFlags & 0x2000000000000000L) != 0) {
                    if (itemViewModel != null) {
                        // read item.viewModel.showOriQtyAndFee
                        showOriQtyAndFee = itemViewModel.showOriQtyAndFee;
                    }
                    // showOriQtyAndFee is read here only when the checkbox is shown, because the
                    // original-values visibility needs both flags.
                    updateRegistration(1, showOriQtyAndFee);
                    if (showOriQtyAndFee != null) {
                        // read item.viewModel.showOriQtyAndFee.get()
                        showOriQtyAndFeeGet = showOriQtyAndFee.get();
                    }
                }
                if ((dirtyFlags & 0x80000000L) != 0) {
                    if (itemViewModel != null) {
                        // read item.viewModel.cartBlueBg
                        cartBlueBg = itemViewModel.cartBlueBg;
                    }
                    // Focused rows need cartBlueBg to choose between the pre-order focus colour
                    // and the refund or sale colours. 0x20000000000000 marks true and
                    // 0x10000000000000 marks false.
                    updateRegistration(10, cartBlueBg);
                    if (cartBlueBg != null) {
                        // read item.viewModel.cartBlueBg.get()
                        cartBlueBgGet = cartBlueBg.get();
                    }
                    if((dirtyFlags & 0x800000000L) != 0) {
                        if(cartBlueBgGet) {
                                dirtyFlags |= 0x8000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000000L;
                        }
                    }
                    if((dirtyFlags & 0x80000000L) != 0) {
                        if(cartBlueBgGet) {
                                dirtyFlags |= 0x20000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000000L;
                        }
                    }
                }
            }

            // checked is read only when the item is not bought, since the buy icon takes
            // precedence over the checked state.
            if ((dirtyFlags & 0x40000L) != 0) {
                ObservableBoolean itemChecked = null;
                if (item != null) {
                    // read item.checked
                    itemChecked = item.checked;
                }
                updateRegistration(5, itemChecked);
                if (itemChecked != null) {
                    // read item.checked.get()
                    itemCheckedGet = itemChecked.get();
                }
                if((dirtyFlags & 0x40000L) != 0) {
                    if(itemCheckedGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }

            // editQtyEnable is re-read when the quantity buttons are shown, so an enabled or
            // disabled background can be picked even when showQtyBtn alone changed.
            if ((dirtyFlags & 0x40000000000000L) != 0) {
                if (item != null) {
                    // read item.editQtyEnable
                    itemEditQtyEnable = item.editQtyEnable;
                }
                updateRegistration(8, itemEditQtyEnable);
                if (itemEditQtyEnable != null) {
                    // read item.editQtyEnable.get()
                    itemEditQtyEnableGet = itemEditQtyEnable.get();
                }
                if(itemEditQtyEnableGet) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
                if((dirtyFlags & 0x28102L) != 0) {
                    if(itemEditQtyEnableGet) {
                            dirtyFlags_1 |= 0x2L;
                    }
                    else {
                            dirtyFlags_1 |= 0x1L;
                    }
                }
            }
        }
        String oriQtyStr = null;
        // Builds the original quantity as the none string resource followed by the formatted
        // pluCnt. A null dotDecimal counts as 0.
        if ((dirtyFlags & 0x800000L) != 0) {
            BigDecimal pluCnt = null;
            Integer oriDotDecimal = null;
            if (itemOriPluGet != null) {
                // read item.oriPlu.get().pluCnt
                pluCnt = itemOriPluGet.getPluCnt();
                // read item.oriPlu.get().dotDecimal
                oriDotDecimal = itemOriPluGet.getDotDecimal();
            }
            // read @string/none + Formatter.formatQtyStr(item.oriPlu.get().pluCnt, ViewDataBinding.safeUnbox(item.oriPlu.get().dotDecimal))
            oriQtyStr = mboundView6.getResources().getString(R.string.none) + Formatter.formatQtyStr(pluCnt, ViewDataBinding.safeUnbox(oriDotDecimal));
        }
        String oriActualFeeStr = null;
        if ((dirtyFlags & 0x80000000000L) != 0) {
            // read Formatter.formatFee(item.oriPlu.get().actualFee)
            oriActualFeeStr = Formatter.formatFee(itemOriPluGet != null ? itemOriPluGet.getActualFee() : null);
        }
        boolean notOddPos = false;
        // oddPos is consulted only for unfocused rows. A null oddPos unboxes to false, so it
        // counts as not odd and takes the colourful branch.
        if ((dirtyFlags & 0x40000000L) != 0) {
            // read !oddPos
            notOddPos = !ViewDataBinding.safeUnbox(oddPos);
            if(notOddPos) {
                    dirtyFlags |= 0x800000000L;
            }
            else {
                    dirtyFlags |= 0x400000000L;
            }
        }
        // A null oriPlu shows value_none in both original views. Outside this mask both strings
        // are reset to null, but the views are only written under the same mask.
        if ((dirtyFlags & 0x28080L) != 0) {
            if (!itemOriPluNotNull) {
                oriQtyStr = mboundView6.getResources().getString(R.string.value_none);
                oriActualFeeStr = mboundView15.getResources().getString(R.string.value_none);
            }
        }
        else {
            oriQtyStr = null;
            oriActualFeeStr = null;
        }
        int oriVisibility = 0;
        // Example: with the checkbox shown and showOriQtyAndFee true, the original views are
        // visible. With the checkbox hidden, showOriQtyAndFee is not consulted and they are gone.
        if ((dirtyFlags & 0x2a002L) != 0) {
            // read item.showCheckBox.get() && item.viewModel.showOriQtyAndFee.get()
            boolean showOri = itemShowCheckBoxGet ? showOriQtyAndFeeGet : false;
            if(showOri) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
            oriVisibility = ((showOri) ? (View.VISIBLE) : (View.GONE));
        }
        Drawable checkBoxDrawable = null;
        // This step is entered when the row is unfocused and not odd, when checked is false, or
        // when editQtyEnable is true. It gathers the colourful flag, showOriQtyAndFee for the
        // buttons and the disable icon.
        if ((dirtyFlags & 0x801000000L) != 0 || (dirtyFlags_1 & 0x2L) != 0) {
            long cartBlueBgDirty = dirtyFlags & 0x800000000L;
            if (cartBlueBgDirty != 0 || (dirtyFlags_1 & 0x2L) != 0) {
                // Falls back to the viewModel already read in this pass when item is null.
                CartViewModel viewModel = item != null ? item.getViewModel() : itemViewModel;
                if ((dirtyFlags_1 & 0x2L) != 0) {
                    if (viewModel != null) {
                        // read item.viewModel.showOriQtyAndFee
                        showOriQtyAndFee = viewModel.showOriQtyAndFee;
                    }
                    // Quantity button visibility needs showOriQtyAndFee whenever editQtyEnable is
                    // true, even if the checkbox branch did not read it.
                    updateRegistration(1, showOriQtyAndFee);
                    if (showOriQtyAndFee != null) {
                        // read item.viewModel.showOriQtyAndFee.get()
                        showOriQtyAndFeeGet = showOriQtyAndFee.get();
                    }
                }
                if (cartBlueBgDirty != 0) {
                    if (viewModel != null) {
                        // read item.viewModel.cartBlueBg
                        cartBlueBg = viewModel.cartBlueBg;
                    }
                    updateRegistration(10, cartBlueBg);
                    if (cartBlueBg != null) {
                        // read item.viewModel.cartBlueBg.get()
                        cartBlueBgGet = cartBlueBg.get();
                    }
                    if(cartBlueBgGet) {
                            // For unfocused even rows, 0x8000000000000 selects the pre-order
                            // colourful colour and 0x4000000000000 the plain colourful colour.
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    if((dirtyFlags & 0x80000000L) != 0) {
                        if(cartBlueBgGet) {
                                dirtyFlags |= 0x20000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000000L;
                        }
                    }
                }
            }
            // Only for unchecked, unbought items: a disabled checkbox gets the disable icon,
            // otherwise the unchecked icon.
            if ((dirtyFlags & 0x1000000L) != 0) {
                ObservableBoolean checkboxDisable = null;
                boolean checkboxDisableGet = false;
                if (item != null) {
                    // read item.checkboxDisable
                    checkboxDisable = item.checkboxDisable;
                }
                updateRegistration(11, checkboxDisable);
                if (checkboxDisable != null) {
                    // read item.checkboxDisable.get()
                    checkboxDisableGet = checkboxDisable.get();
                }
                if(checkboxDisableGet) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
                // read item.checkboxDisable.get() ? @drawable/ico_checkbox_disable : @drawable/ico_ref_qty_uncheck
                checkBoxDrawable = AppCompatResources.getDrawable(btnCheckBox.getContext(), checkboxDisableGet ? R.drawable.ico_checkbox_disable : R.drawable.ico_ref_qty_uncheck);
            }
        }
        Drawable qtyEnabledDrawable = null;
        Drawable qtyBgDrawable = null;
        // ThemeMode.darkMode() is read only when the quantity buttons are shown and a background
        // has to be chosen.
        if ((dirtyFlags & 0xc000000000L) != 0) {
            // read ThemeMode.darkMode()
            boolean darkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x8000000000L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x4000000000L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
            if ((dirtyFlags & 0x8000000000L) != 0) {
                // read ThemeMode.darkMode() ? @drawable/bg_213_border_d2_2 : @drawable/bg_white_border_d2_2
                qtyEnabledDrawable = AppCompatResources.getDrawable(mboundView7.getContext(), darkMode ? R.drawable.bg_213_border_d2_2 : R.drawable.bg_white_border_d2_2);
            }
            if ((dirtyFlags & 0x4000000000L) != 0) {
                // read ThemeMode.darkMode() ? @drawable/bg_1182_border_d2_2 : @drawable/bg_border_e5_2
                qtyBgDrawable = AppCompatResources.getDrawable(mboundView7.getContext(), darkMode ? R.drawable.bg_1182_border_d2_2 : R.drawable.bg_border_e5_2);
            }
        }
        // Resolves the checkbox icon in order of precedence: bought, then checked, then disabled,
        // then unchecked. Example: isBuy false and checked true give ico_ref_checked. isBuy false,
        // checked false and checkboxDisable true give ico_checkbox_disable.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (itemCheckedGet) {
                checkBoxDrawable = AppCompatResources.getDrawable(btnCheckBox.getContext(), R.drawable.ico_ref_checked);
            }
        }
        else {
            checkBoxDrawable = null;
        }
        // Shown buttons with editing enabled take the enabled drawable. If editing is disabled,
        // the disabled drawable from the dark-mode step is kept.
        if ((dirtyFlags & 0x40000000000000L) != 0) {
            if (itemEditQtyEnableGet) {
                qtyBgDrawable = qtyEnabledDrawable;
            }
        }
        else {
            qtyBgDrawable = null;
        }
        int qtyBtnVisibility = 0;
        // The add and subtract buttons appear only when editing is enabled and showOriQtyAndFee is
        // true. The second flag is not read when the first is false.
        if ((dirtyFlags & 0x28102L) != 0) {
            // read item.editQtyEnable.get() && item.viewModel.showOriQtyAndFee.get()
            boolean showQtyBtns = itemEditQtyEnableGet && showOriQtyAndFeeGet;
            if(showQtyBtns) {
                    dirtyFlags |= 0x20000000000L;
            }
            else {
                    dirtyFlags |= 0x10000000000L;
            }
            qtyBtnVisibility = ((showQtyBtns) ? (View.VISIBLE) : (View.GONE));
        }
        // A bought item overrides whatever icon was chosen above with ico_ref_buy.
        if ((dirtyFlags & 0x28824L) != 0) {
            if (itemIsBuyGet) {
                checkBoxDrawable = AppCompatResources.getDrawable(btnCheckBox.getContext(), R.drawable.ico_ref_buy);
            }
        }
        else {
            checkBoxDrawable = null;
        }
        // Hidden quantity buttons give the container the none drawable, overriding the enabled and
        // disabled choices.
        if ((dirtyFlags & 0x29100L) != 0) {
            if (hideQtyBtn) {
                qtyBgDrawable = AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.none);
            }
        }
        else {
            qtyBgDrawable = null;
        }
        // A focused row without cartBlueBg reads refundMode to choose between the refund and sale
        // focus colours. 0x8000000000000000 marks refund and 0x4000000000000000 sale.
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            if (item != null) {
                // read item.refundMode
                itemRefundMode = item.refundMode;
            }
            updateRegistration(0, itemRefundMode);
            if (itemRefundMode != null) {
                // read item.refundMode.get()
                itemRefundModeGet = itemRefundMode.get();
            }
            if((dirtyFlags & 0x28001L) != 0) {
                if(itemRefundModeGet) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0x10000000000000L) != 0) {
                if(itemRefundModeGet) {
                        dirtyFlags |= 0x8000000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000000L;
                }
            }
        }
        // Each theme colour is fetched only when its branch bit is set, and 0 otherwise.
        int itemBgColor = ((dirtyFlags & 0x8000000000000L) != 0) ? ThemeMode.cartItemColourfulPreOrder() : 0;
        int focusBgPreOrderColor = ((dirtyFlags & 0x20000000000000L) != 0) ? ThemeMode.getCartFocusItemBgPreOrder() : 0;
        int colourfulColor = ((dirtyFlags & 0x4000000000000L) != 0) ? ThemeMode.cartItemColourful() : 0;
        // background of the row when it has no focus: colourful on even rows, transparent on odd rows
        if ((dirtyFlags & 0x800000000L) != 0) {
            if (!cartBlueBgGet) {
                itemBgColor = colourfulColor;
            }
        }
        else {
            itemBgColor = 0;
        }
        // For unfocused rows, odd positions override the colourful colour with the transparent
        // colour resource.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (!notOddPos) {
                itemBgColor = getColorFromResource(mboundView0, R.color.transparent);
            }
        }
        else {
            itemBgColor = 0;
        }
        int focusSaleColor = ((dirtyFlags & 0x4000000000000000L) != 0) ? ThemeMode.getCartFocusItemSaleBg() : 0;
        int focusColor = ((dirtyFlags & 0x8000000000000000L) != 0) ? ThemeMode.getCartFocusItemRefundBg() : 0;
        // background of the focused row: refund or sale colour, or the pre-order colour on a blue cart
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            if (!itemRefundModeGet) {
                focusColor = focusSaleColor;
            }
        }
        else {
            focusColor = 0;
        }
        // Example: focused, cartBlueBg false and refundMode true give the refund focus colour.
        // With cartBlueBg true, the pre-order focus colour wins whatever refundMode is.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (cartBlueBgGet) {
                focusColor = focusBgPreOrderColor;
            }
        }
        else {
            focusColor = 0;
        }
        // The focused colour replaces the unfocused one when onFocus is true. The same mask later
        // guards writing the background.
        long backgroundDirty = dirtyFlags & 0x38441L;
        if (backgroundDirty != 0) {
            if (itemOnFocusGet) {
                itemBgColor = focusColor;
            }
        }
        else {
            itemBgColor = 0;
        }
        if ((dirtyFlags & 0x28824L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.btnCheckBox, checkBoxDrawable);
        }
        if ((dirtyFlags & 0x2a000L) != 0) {
            this.btnCheckBox.setVisibility(checkBoxVisibility);
            this.mboundView13.setVisibility(vipAndDiscVisibility);
            this.mboundView14.setVisibility(vipAndDiscVisibility);
        }
        if ((dirtyFlags & 0x28000L) != 0) {
            // Only the quantity buttons pass true as the third argument; the checkbox, row and
            // quantity text pass false.
            ViewAdapter.onClickCommand(this.btnCheckBox, checkBoxOnClickCommand, false);
            ViewAdapter.onClickCommand(this.btnQtyAdd, qtyAddOnClickCommand, ViewDataBinding.safeUnbox(Boolean.TRUE));
            ViewAdapter.onClickCommand(this.btnQtySub, qtySubOnClickCommand, ViewDataBinding.safeUnbox(Boolean.TRUE));
            ViewAdapter.onClickCommand(this.mboundView0, itemOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView10, qtyEditOnClickCommand, false);
        }
        if ((dirtyFlags & 0x28102L) != 0) {
            this.btnQtyAdd.setVisibility(qtyBtnVisibility);
            this.btnQtySub.setVisibility(qtyBtnVisibility);
        }
        if (backgroundDirty != 0) {
            // The chosen colour int is wrapped into a colour drawable for the row root.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(itemBgColor));
        }
        // The alpha is applied only on API 11 or later.
        if ((dirtyFlags & 0x28010L) != 0 && getBuildSdkInt() >= 11) {
            this.mboundView1.setAlpha(itemBgAlphaGet);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, refundModeDrawable);
        }
        if ((dirtyFlags & 0x28100L) != 0) {
            // The quantity text is enabled or disabled with editQtyEnable. A null item leaves it
            // false, which disables it.
            this.mboundView10.setEnabled(itemEditQtyEnableGet);
        }
        if ((dirtyFlags & 0x2c000L) != 0) {
            // All entity texts are rewritten together whenever the entity, the item or invalidate
            // is dirty.
            TextViewBindingAdapter.setText(this.mboundView10, qtyStr);
            TextViewBindingAdapter.setText(this.mboundView11, salePriceStr);
            TextViewBindingAdapter.setText(this.mboundView12, priceStr);
            this.mboundView12.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, vipPriceStr);
            TextViewBindingAdapter.setText(this.mboundView14, discFeeStr);
            TextViewBindingAdapter.setText(this.mboundView16, actualFeeStr);
            TextViewBindingAdapter.setText(this.mboundView3, lineNoStr);
            TextViewBindingAdapter.setText(this.mboundView4, pluCode);
            TextViewBindingAdapter.setText(this.mboundView5, pluName);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            this.mboundView10.setTextColor(textColor);
            this.mboundView11.setTextColor(textColor);
            // Like the text colours, this adapter call runs only on the invalidate bit.
            com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter.setRoundByteRes(this.mboundView12, true, null);
            this.mboundView13.setTextColor(textColor);
            this.mboundView14.setTextColor(textColor);
            this.mboundView15.setTextColor(textColor);
            this.mboundView16.setTextColor(textColor);
            this.mboundView3.setTextColor(textColor);
            this.mboundView4.setTextColor(textColor);
            this.mboundView5.setTextColor(textColor);
            this.mboundView6.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x28080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, oriActualFeeStr);
            TextViewBindingAdapter.setText(this.mboundView6, oriQtyStr);
        }
        if ((dirtyFlags & 0x2a002L) != 0) {
            // The original quantity and fee views share one visibility, driven by showCheckBox and
            // showOriQtyAndFee.
            this.mboundView15.setVisibility(oriVisibility);
            this.mboundView6.setVisibility(oriVisibility);
        }
        if ((dirtyFlags & 0x28200L) != 0) {
            this.mboundView17.setVisibility(isGiveVisibility);
        }
        if ((dirtyFlags & 0x28008L) != 0) {
            this.mboundView18.setVisibility(allRefedVisibility);
        }
        if ((dirtyFlags & 0x29100L) != 0) {
            // Written under 0x29100 even though editQtyEnable and dark mode also feed
            // qtyBgDrawable through the branch bits.
            ViewBindingAdapter.setBackground(this.mboundView7, qtyBgDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second dirty word. Bit 0x1 means editQtyEnable false and 0x2 true; it is checked by
     * hasPendingBindings alongside mDirtyFlags, and invalidateAll resets it to 0.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
