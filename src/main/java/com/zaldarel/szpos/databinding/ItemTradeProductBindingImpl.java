/*
 * Fills one row of a trade product table from a TradeProductRecordItemViewModel: thirteen texts
 * for amounts, codes, name and quantity, a theme-based text and divider color, and whether the
 * discount row is shown. Setters and observable callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock and refreshes only
 * the view groups they cover. Bit 0x1 tracks the view model's showDiscRow, 0x2 the item's entity
 * field, 0x4 a newly set item, and 0x10 a full refresh. Both observables are registered as local
 * fields 0 and 1 during binding, so their later changes arrive through onFieldChange.
 */
package com.zaldarel.szpos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.ordersearch.TradeProductRecordItemViewModel;
import com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel;
import com.zaldarel.szpos.data.vo.OrderPluSkuVO;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.ThemeMode;

import java.math.BigDecimal;

/**
 * Each view field is named by its index in the mapped views array. Index 0 is the root, 19 is the
 * discount row layout, the odd indices 1 to 17 and the even indices 20 to 26 are divider views,
 * and the remaining indices are text views.
 */
public class ItemTradeProductBindingImpl extends ItemTradeProductBinding {

    /**
     * Both are null because the layout has no included layouts and no views mapped separately by
     * id; they are passed to mapBindings as they are.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final View mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final View mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final View mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final View mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final LinearLayout mboundView19;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final View mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final View mboundView22;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final View mboundView24;
    @NonNull
    private final TextView mboundView25;
    @NonNull
    private final View mboundView26;
    @NonNull
    private final TextView mboundView27;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final View mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final View mboundView9;
    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x10.
     */
    private long mDirtyFlags = -1;

    /**
     * Maps the 28 bound views, indices 0 to 27, out of the inflated root before the private
     * constructor stores them.
     */
    public ItemTradeProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private ItemTradeProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: 0 for showDiscRow and 1 for the item's
        // entity.
        super(bindingComponent, root, 2);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag each view carried for mapping; every view below gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (View) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (View) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view back to this binding instance.
        setRootTag(root);
        // Schedules a first pass that sets every text, color and visibility.
        invalidateAll();
    }

    /**
     * Assigns 0x10 rather than ORing it in. Every mask tested in executeBindings includes 0x10, so
     * this one bit makes every view group refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit, including the initial -1, counts as pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 26 routes to setItem and id 30 to setOddPos. Any other id returns false so the caller
     * knows this layout has no such variable. A value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setItem((TradeProductRecordItemViewModel) variable);
        } else if (30 == variableId) {
            setOddPos((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x4, notifies listeners of property 26 and requests a rebind. For example, 0x4
     * matches masks 0x16 and 0x15 but not 0x10, so texts and discount row visibility refresh while
     * colors stay as they are.
     */
    @Override
    public void setItem(@Nullable TradeProductRecordItemViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Only stores the value. No dirty bit is set and no rebind is requested, and executeBindings
     * never reads mOddPos.
     */
    @Override
    public void setOddPos(@Nullable Boolean OddPos) {
        this.mOddPos = OddPos;
    }

    /**
     * The local field id matches the index passed to updateRegistration in executeBindings.
     * Returning true means a dirty bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemViewModelShowDiscRow((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeItemEntity((ObservableField<OrderPluSkuVO>) object, fieldId);
        }
        return false;
    }

    /**
     * Reacts only to BR._all, which an ObservableBoolean reports when its value changes; any other
     * field id leaves the flags untouched.
     */
    private boolean onChangeItemViewModelShowDiscRow(ObservableBoolean ItemViewModelShowDiscRow, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as above, but sets bit 0x2 so that only the entity-driven texts are recomputed.
     */
    private boolean onChangeItemEntity(ObservableField<OrderPluSkuVO> ItemEntity, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three steps: computes values for each dirty group, then theme colors, then writes
     * to the views. Each write block is guarded by the same mask as the computation it depends on,
     * so no view gets a value that was not computed in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes made during binding set fresh bits and
        // trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TradeProductRecordItemViewModel item = mItem;
        String pluCode = null;
        String barCode = null;
        String pluName = null;
        boolean pluCodeNull = false;
        boolean pluNameNull = false;
        boolean barCodeNull = false;
        String discFeeText = null;
        String actualFeeText = null;
        String pluSalePriceText = null;
        String salePriceText = null;
        String pluDiscFeeText = null;
        String payDiscFeeText = null;
        String totalFeeText = null;
        String priceText = null;
        String pluActualFeeText = null;
        String pluCntText = null;
        int discRowVisibility = 0;

        // 0x17 covers bits 0x1, 0x2, 0x4 and 0x10, that is, any change that affects the entity
        // texts or the discount row.
        if ((dirtyFlags & 0x17L) != 0) {
            // Runs for a new item, an entity change or a full refresh; a showDiscRow change alone
            // (0x1) skips it.
            if ((dirtyFlags & 0x16L) != 0) {
                // read item.entity
                ObservableField<OrderPluSkuVO> itemEntity = item != null ? item.entity : null;
                // Registering whatever field the current item holds, or null, replaces the
                // previous listener, so changes to an earlier item's entity no longer mark this
                // row dirty.
                updateRegistration(1, itemEntity);
                // read item.entity.get()
                OrderPluSkuVO itemEntityGet = itemEntity != null ? itemEntity.get() : null;

                BigDecimal discFee = null;
                BigDecimal actualFee = null;
                BigDecimal pluSalePrice = null;
                BigDecimal pluCnt = null;
                BigDecimal salePrice = null;
                BigDecimal pluDiscFee = null;
                BigDecimal payDiscFee = null;
                BigDecimal totalFee = null;
                Integer dotDecimal = null;
                BigDecimal price = null;
                BigDecimal pluActualFee = null;
                // With no item or no entity, every value stays null. The three string fields are
                // then shown with the placeholder, and the amounts are formatted from null.
                if (itemEntityGet != null) {
                    discFee = itemEntityGet.getDiscFee();
                    pluCode = itemEntityGet.getPluCode();
                    actualFee = itemEntityGet.getActualFee();
                    pluSalePrice = itemEntityGet.getPluSalePrice();
                    pluCnt = itemEntityGet.getPluCnt();
                    salePrice = itemEntityGet.getSalePrice();
                    pluDiscFee = itemEntityGet.getPluDiscFee();
                    pluName = itemEntityGet.getPluName();
                    payDiscFee = itemEntityGet.getPayDiscFee();
                    totalFee = itemEntityGet.getTotalFee();
                    dotDecimal = itemEntityGet.getDotDecimal();
                    barCode = itemEntityGet.getBarCode();
                    price = itemEntityGet.getPrice();
                    pluActualFee = itemEntityGet.getPluActualFee();
                }

                discFeeText = Formatter.bdNoZero(discFee);
                pluCodeNull = pluCode == null;
                actualFeeText = Formatter.bdNoZero(actualFee);
                pluSalePriceText = Formatter.bdNoZero(pluSalePrice);
                salePriceText = Formatter.bdNoZero(salePrice);
                pluDiscFeeText = Formatter.bdNoZero(pluDiscFee);
                pluNameNull = pluName == null;
                payDiscFeeText = Formatter.bdNoZero(payDiscFee);
                totalFeeText = Formatter.bdNoZero(totalFee);
                // safeUnbox turns a null dotDecimal into 0.
                int dotDecimalValue = ViewDataBinding.safeUnbox(dotDecimal);
                barCodeNull = barCode == null;
                priceText = Formatter.bdNoZero(price);
                pluActualFeeText = Formatter.bdNoZero(pluActualFee);

                // These bits are set only on the local copy and do not overlap the masks 0x10,
                // 0x15 and 0x16 tested later, so they never change which blocks run.
                dirtyFlags |= pluCodeNull ? 0x1000000L : 0x800000L;
                dirtyFlags |= pluNameNull ? 0x1000L : 0x800L;
                dirtyFlags |= barCodeNull ? 0x4000L : 0x2000L;

                // quantity shown with the item's own number of decimals
                pluCntText = Formatter.formatQtyStr(pluCnt, dotDecimalValue);
            }
            // Runs for a showDiscRow change, a new item or a full refresh; an entity change alone
            // (0x2) skips it.
            if ((dirtyFlags & 0x15L) != 0) {
                // read item.getViewModel().showDiscRow
                TradeSearchViewModel itemViewModel = item != null ? item.getViewModel() : null;
                ObservableBoolean itemViewModelShowDiscRow = itemViewModel != null ? itemViewModel.showDiscRow : null;
                // Registers the current showDiscRow as local field 0; passing null when the item
                // or its view model is missing drops the earlier registration.
                updateRegistration(0, itemViewModelShowDiscRow);
                // A missing view model or field counts as false, so the discount row is hidden
                // (GONE) rather than left in its previous state.
                boolean showDiscRow = itemViewModelShowDiscRow != null && itemViewModelShowDiscRow.get();

                dirtyFlags |= showDiscRow ? 0x100L : 0x80L;

                discRowVisibility = showDiscRow ? View.VISIBLE : View.GONE;
            }
        }

        int textColor = 0;
        int dividerColor1 = 0;
        int dividerColor3 = 0;
        int dividerColor5 = 0;
        int dividerColor7 = 0;
        int dividerColor9 = 0;
        int dividerColor11 = 0;
        int dividerColor13 = 0;
        int dividerColor15 = 0;
        int dividerColor17 = 0;
        int dividerColor20 = 0;
        int dividerColor22 = 0;
        int dividerColor24 = 0;
        int dividerColor26 = 0;
        // Only a full refresh re-reads the theme. A new item or entity never repaints colors, so a
        // theme switch needs invalidateAll to take effect.
        if ((dirtyFlags & 0x10L) != 0) {
            textColor = ThemeMode.textColor();
            boolean darkMode = ThemeMode.darkMode();
            if (darkMode) {
                dirtyFlags |= 0x40L | 0x400L | 0x10000L | 0x40000L | 0x100000L | 0x400000L | 0x4000000L
                        | 0x10000000L | 0x40000000L | 0x100000000L | 0x400000000L | 0x1000000000L | 0x4000000000L;
            } else {
                dirtyFlags |= 0x20L | 0x200L | 0x8000L | 0x20000L | 0x80000L | 0x200000L | 0x2000000L
                        | 0x8000000L | 0x20000000L | 0x80000000L | 0x200000000L | 0x800000000L | 0x2000000000L;
            }
            // dividers use a light yellow in dark mode and gray otherwise
            int dividerColorId = darkMode ? R.color.yellow_e8e2cc : R.color.gray_99;
            // Each color is resolved through its own view's resources; all thirteen dividers end
            // up with the same color id.
            dividerColor15 = getColorFromResource(this.mboundView15, dividerColorId);
            dividerColor20 = getColorFromResource(this.mboundView20, dividerColorId);
            dividerColor26 = getColorFromResource(this.mboundView26, dividerColorId);
            dividerColor3 = getColorFromResource(this.mboundView3, dividerColorId);
            dividerColor13 = getColorFromResource(this.mboundView13, dividerColorId);
            dividerColor7 = getColorFromResource(this.mboundView7, dividerColorId);
            dividerColor24 = getColorFromResource(this.mboundView24, dividerColorId);
            dividerColor11 = getColorFromResource(this.mboundView11, dividerColorId);
            dividerColor22 = getColorFromResource(this.mboundView22, dividerColorId);
            dividerColor17 = getColorFromResource(this.mboundView17, dividerColorId);
            dividerColor9 = getColorFromResource(this.mboundView9, dividerColorId);
            dividerColor5 = getColorFromResource(this.mboundView5, dividerColorId);
            dividerColor1 = getColorFromResource(this.mboundView1, dividerColorId);
        }

        String pluCodeText = null;
        String pluNameText = null;
        String barCodeText = null;
        // Uses the same mask as the entity block above, so the null flags read here were set in
        // this pass and are not stale defaults.
        if ((dirtyFlags & 0x16L) != 0) {
            // missing values are shown as the "none" placeholder
            pluNameText = pluNameNull ? this.mboundView4.getResources().getString(R.string.value_none) : pluName;
            barCodeText = barCodeNull ? this.mboundView6.getResources().getString(R.string.value_none) : barCode;
            pluCodeText = pluCodeNull ? this.mboundView2.getResources().getString(R.string.value_none) : pluCode;
        }

        // Applies the shared text color to every text view and the divider color as a solid
        // background drawable to every divider view.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(dividerColor1));
            this.mboundView10.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView11, Converters.convertColorToDrawable(dividerColor11));
            this.mboundView12.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView13, Converters.convertColorToDrawable(dividerColor13));
            this.mboundView14.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView15, Converters.convertColorToDrawable(dividerColor15));
            this.mboundView16.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView17, Converters.convertColorToDrawable(dividerColor17));
            this.mboundView18.setTextColor(textColor);
            this.mboundView2.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView20, Converters.convertColorToDrawable(dividerColor20));
            this.mboundView21.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView22, Converters.convertColorToDrawable(dividerColor22));
            this.mboundView23.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView24, Converters.convertColorToDrawable(dividerColor24));
            this.mboundView25.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView26, Converters.convertColorToDrawable(dividerColor26));
            this.mboundView27.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(dividerColor3));
            this.mboundView4.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(dividerColor5));
            this.mboundView6.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(dividerColor7));
            this.mboundView8.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(dividerColor9));
        }
        // Texts are written only when the entity block ran, because otherwise the locals above are
        // still null.
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, priceText);
            TextViewBindingAdapter.setText(this.mboundView12, salePriceText);
            TextViewBindingAdapter.setText(this.mboundView14, totalFeeText);
            TextViewBindingAdapter.setText(this.mboundView16, actualFeeText);
            TextViewBindingAdapter.setText(this.mboundView18, discFeeText);
            TextViewBindingAdapter.setText(this.mboundView2, pluCodeText);
            TextViewBindingAdapter.setText(this.mboundView21, pluDiscFeeText);
            TextViewBindingAdapter.setText(this.mboundView23, payDiscFeeText);
            TextViewBindingAdapter.setText(this.mboundView25, pluSalePriceText);
            TextViewBindingAdapter.setText(this.mboundView27, pluActualFeeText);
            TextViewBindingAdapter.setText(this.mboundView4, pluNameText);
            TextViewBindingAdapter.setText(this.mboundView6, barCodeText);
            TextViewBindingAdapter.setText(this.mboundView8, pluCntText);
        }
        // Only the discount row layout, index 19, changes visibility; its child views keep their
        // own state.
        if ((dirtyFlags & 0x15L) != 0) {
            this.mboundView19.setVisibility(discRowVisibility);
        }
    }
}
