/*
 * Binds one PLU row of the pre-order search list to a PreOrderSearchPluItemViewModel and an
 * odd/even flag. It fills nine text views with codes, name, quantity, prices, fees and a remark,
 * and sets the row background. Only item.entity is observed, so setItem, setOddPos and entity
 * changes each set one bit in mDirtyFlags and ask for a rebind. executeBindings snapshots those
 * bits and derives the texts and visibilities from the entity. It picks the background from the
 * odd/even flag and the dark-mode setting, while text colour and the round style of the two
 * AppCompatTextViews are applied only on a full rebind.
 */
package com.zaldarel.szpos.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.preorder.PreOrderSearchPluItemViewModel;
import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.utils.MathUtil;

import java.math.BigDecimal;

public class ItemPreOrderSearchPluBindingImpl extends ItemPreOrderSearchPluBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // lyPlu has an id but no binding expression; it is placed in slot 10 of the binding array,
        // after the bound views in slots 0 to 9.
        sViewsWithIds.put(R.id.lyPlu, 10);
    }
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
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ItemPreOrderSearchPluBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots hold the root, nine bound children and lyPlu.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemPreOrderSearchPluBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, for item.entity, and bindings[10] becomes the public lyPlu
        // field.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[10]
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
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches both masks 0xb and 0xc and the colour check, so every text,
                // visibility and the background are recomputed.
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
        // Item and oddPos use separate ids; any other id is rejected with false.
        if (26 == variableId) {
            setItem((com.zaldarel.szpos.activity.more.preorder.PreOrderSearchPluItemViewModel) variable);
        }
        else if (30 == variableId) {
            setOddPos((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldarel.szpos.activity.more.preorder.PreOrderSearchPluItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 is only in mask 0xb, so a new item rewrites the texts but leaves the background
            // as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        this.mOddPos = OddPos;
        synchronized(this) {
            // 0x4 is only in mask 0xc, so changing the row parity redraws just the background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, matching updateRegistration(0, itemEntity) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.OrderPluSkuVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.OrderPluSkuVO> ItemEntity, int fieldId) {
        // Only a whole-value change of the entity field (fieldId 0) marks the row dirty.
        if (fieldId == 0) {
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
            // Snapshot and clear under the lock, so a change made during binding is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreOrderSearchPluItemViewModel Item = mItem;
        Boolean OddPos = mOddPos;
        String remark = null;
        String pluCode = null;
        String pluName = null;
        String barCode = null;
        boolean remarkNull = false;
        boolean pluCodeNull = false;
        boolean pluNameNull = false;
        boolean barCodeNull = false;
        String actualFeeText = null;
        String salePriceText = null;
        String totalFeeText = null;
        String priceText = null;
        String pluCntText = null;
        int priceVisibility = 0;
        int totalFeeVisibility = 0;

        // Dirty bits: 0x1 item.entity, 0x2 item, 0x4 oddPos, 0x8 full rebind
        if ((dirtyFlags & 0xbL) != 0) {
            ObservableField<OrderPluSkuVO> itemEntity = null;
            if (Item != null) {
                itemEntity = Item.entity;
            }
            // Moves the listener to the current item's entity field; a null item unregisters the
            // earlier one.
            updateRegistration(0, itemEntity);
            OrderPluSkuVO entity = null;
            if (itemEntity != null) {
                entity = itemEntity.get();
            }
            BigDecimal actualFee = null;
            BigDecimal pluCnt = null;
            BigDecimal salePrice = null;
            BigDecimal totalFee = null;
            BigDecimal price = null;
            Integer dotDecimal = null;
            // Without an entity every value stays null, so the code, barcode, name and remark show
            // value_none and the fees are formatted from null.
            if (entity != null) {
                remark = entity.getRemark();
                pluCode = entity.getPluCode();
                actualFee = entity.getActualFee();
                pluCnt = entity.getPluCnt();
                salePrice = entity.getSalePrice();
                pluName = entity.getPluName();
                totalFee = entity.getTotalFee();
                dotDecimal = entity.getDotDecimal();
                barCode = entity.getBarCode();
                price = entity.getPrice();
            }
            remarkNull = remark == null;
            pluCodeNull = pluCode == null;
            actualFeeText = Formatter.formatFee(actualFee);
            salePriceText = Formatter.formatFee(salePrice);
            pluNameNull = pluName == null;
            boolean actualFeeEqTotalFee = MathUtil.eq(actualFee, totalFee);
            totalFeeText = Formatter.formatFee(totalFee);
            // A null dot-decimal count unboxes to 0 before it is passed to formatQtyStr with the
            // quantity.
            int dotDecimalValue = safeUnbox(dotDecimal);
            barCodeNull = barCode == null;
            boolean salePriceEqPrice = MathUtil.eq(salePrice, price);
            priceText = Formatter.formatFee(price);
            // Each ternary records the chosen branch as a bit in the local copy only; mDirtyFlags
            // is already cleared, so these bits last just for this pass.
            dirtyFlags |= remarkNull ? 0x800L : 0x400L;
            dirtyFlags |= pluCodeNull ? 0x20L : 0x10L;
            dirtyFlags |= pluNameNull ? 0x2000L : 0x1000L;
            dirtyFlags |= actualFeeEqTotalFee ? 0x200L : 0x100L;
            dirtyFlags |= barCodeNull ? 0x20000L : 0x10000L;
            dirtyFlags |= salePriceEqPrice ? 0x80L : 0x40L;
            // The original price and total fee are hidden when nothing was discounted
            totalFeeVisibility = actualFeeEqTotalFee ? View.GONE : View.VISIBLE;
            pluCntText = Formatter.formatQtyStr(pluCnt, dotDecimalValue);
            // Example: a salePrice of 8.00 against a price of 10.00 is unequal, so the price view
            // (mboundView6) stays visible; equal values hide it with GONE.
            priceVisibility = salePriceEqPrice ? View.GONE : View.VISIBLE;
        }

        int textColor = 0;
        if ((dirtyFlags & 0x8L) != 0) {
            textColor = ThemeMode.textColor();
        }
        boolean evenPos = false;
        if ((dirtyFlags & 0xcL) != 0) {
            // A null oddPos unboxes to false, so the row is treated as even.
            evenPos = !safeUnbox(OddPos);
            if (evenPos) {
                // 0x8000 marks an even row and is the only trigger for loading the themed
                // background below.
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
        }
        String pluCodeText = null;
        String barCodeText = null;
        String pluNameText = null;
        String remarkText = null;
        if ((dirtyFlags & 0xbL) != 0) {
            pluCodeText = pluCodeNull ? mboundView1.getResources().getString(R.string.value_none) : pluCode;
            String remarkValue = remarkNull ? mboundView9.getResources().getString(R.string.value_none) : remark;
            pluNameText = pluNameNull ? mboundView3.getResources().getString(R.string.value_none) : pluName;
            barCodeText = barCodeNull ? mboundView2.getResources().getString(R.string.value_none) : barCode;
            // The remark is prefixed with the remark_colon string, so a null remark shows
            // remark_colon followed by value_none.
            remarkText = mboundView9.getResources().getString(R.string.remark_colon) + remarkValue;
        }
        Drawable background = null;
        if ((dirtyFlags & 0x8000L) != 0) {
            // Dark mode is read only for an even row, and only when parity or a full rebind
            // triggered this pass.
            boolean darkMode = ThemeMode.darkMode();
            dirtyFlags |= darkMode ? 0x80000L : 0x40000L;
            background = AppCompatResources.getDrawable(mboundView0.getContext(),
                    darkMode ? R.drawable.bg_round_1d_4_5 : R.drawable.bg_white_f6_4_5);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Odd rows get no background
            if (!evenPos) {
                background = AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.none);
            }
            // The background is set whenever parity or a full rebind is dirty; an even row gets
            // the themed drawable chosen above.
            ViewBindingAdapter.setBackground(this.mboundView0, background);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, pluCodeText);
            TextViewBindingAdapter.setText(this.mboundView2, barCodeText);
            TextViewBindingAdapter.setText(this.mboundView3, pluNameText);
            TextViewBindingAdapter.setText(this.mboundView4, pluCntText);
            TextViewBindingAdapter.setText(this.mboundView5, salePriceText);
            TextViewBindingAdapter.setText(this.mboundView6, priceText);
            // Visibility is written together with the text, so each new item's price comparison
            // replaces the previous one's.
            this.mboundView6.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, actualFeeText);
            TextViewBindingAdapter.setText(this.mboundView8, totalFeeText);
            this.mboundView8.setVisibility(totalFeeVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, remarkText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // All nine views take their text colour from the single ThemeMode.textColor read
            // above.
            this.mboundView1.setTextColor(textColor);
            this.mboundView2.setTextColor(textColor);
            this.mboundView3.setTextColor(textColor);
            this.mboundView4.setTextColor(textColor);
            this.mboundView5.setTextColor(textColor);
            this.mboundView6.setTextColor(textColor);
            // setRoundByteRes is applied only on a full rebind, and only to the two
            // AppCompatTextViews, 6 and 8.
            ViewAdapter.setRoundByteRes(this.mboundView6, true, null);
            this.mboundView7.setTextColor(textColor);
            this.mboundView8.setTextColor(textColor);
            ViewAdapter.setRoundByteRes(this.mboundView8, true, null);
            this.mboundView9.setTextColor(textColor);
        }
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
