/*
 * Keeps one score-trade product row in sync with its ScoreTradeProductRecordItemViewModel. The
 * item's observable entity fills gift code, name, count, points per gift and point total.
 * ThemeMode supplies the text colour and divider tints. setItem and the entity listener OR bits
 * into mDirtyFlags under the object lock and request a rebind; executeBindings takes and clears
 * those bits and redraws the text branch, the theme branch, or both. There is no focus background
 * or click handling here.
 */
package com.zaldarel.szpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.ordersearch.scoretrade.ScoreTradeProductRecordItemViewModel;
import com.zaldarel.szpos.data.vo.PointExchangeDetailVO;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.ThemeMode;

import java.math.BigDecimal;

public class ItemScoreTradeProductBindingImpl extends ItemScoreTradeProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 11 is found by the lyTitlePlu id; slots 0 to 10 come from view tags.
        sViewsWithIds.put(R.id.lyTitlePlu, 11);
    }

    /**
     * Slot 0 is the row root. Odd slots 1 to 9 are divider views tinted by theme. Even slots 2 to
     * 10 hold gift code, gift name, gift count, gift point and point total.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @NonNull
    private final android.view.View mboundView9;
    // flag 0x1: item.entity, 0x2: item, 0x8: invalidateAll
    private long mDirtyFlags = -1L;

    public ItemScoreTradeProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are collected: eleven tagged views plus lyTitlePlu.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemScoreTradeProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, 0, is used for item.entity.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[11]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Starts with a full invalidate so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone passes both masks used below (0xb and 0x8), so the next pass redraws both
            // texts and colours.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 26 = item, 30 = oddPos
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; a known id with the wrong type fails the cast.
        boolean variableSet = true;
        if (26 == variableId) {
            setItem((com.zaldarel.szpos.activity.more.ordersearch.scoretrade.ScoreTradeProductRecordItemViewModel) variable);
        } else if (30 == variableId) {
            setOddPos((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.zaldarel.szpos.activity.more.ordersearch.scoretrade.ScoreTradeProductRecordItemViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // Because 0x2 passes mask 0xb, the entity is re-read from the new item; theme colours
            // are left as they are.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of item, then schedules the pass.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        this.mOddPos = OddPos;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the entity observable registered in executeBindings. Returning true asks the
        // base class to rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PointExchangeDetailVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PointExchangeDetailVO> ItemEntity, int fieldId) {
        // Only change id 0 counts. Its bit, 0x1, passes mask 0xb, so only the texts are redone.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a change that arrives mid-pass for a
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScoreTradeProductRecordItemViewModel Item = mItem;
        ObservableField<PointExchangeDetailVO> ItemEntity = null;
        PointExchangeDetailVO ItemEntityGet = null;
        BigDecimal ItemEntityGiftCount = null;
        String ItemEntityGiftCode = null;
        BigDecimal ItemEntityPointTotal = null;
        String ItemEntityGiftName = null;
        BigDecimal ItemEntityGiftPoint = null;
        String giftCountText = null;
        String pointTotalText = null;
        String giftPointText = null;
        int textColor = 0;
        int colorView1 = 0;
        int colorView3 = 0;
        int colorView5 = 0;
        int colorView7 = 0;
        int colorView9 = 0;

        // Mask 0xb covers entity (0x1), item (0x2) and full invalidate (0x8). Example: an entity
        // replacement gives 0x1, which passes 0xb but not 0x8, so the texts are redone and the
        // colours are left alone.
        if ((dirtyFlags & 0xbL) != 0) {
            if (Item != null) {
                // read Item.entity
                ItemEntity = Item.entity;
            }
            // Points slot 0 at the current item's entity. Passing null when there is no item drops
            // the earlier listener.
            updateRegistration(0, ItemEntity);

            if (ItemEntity != null) {
                // read Item.entity.get()
                ItemEntityGet = ItemEntity.get();
            }

            // Without an entity every value stays null, and the nulls go on to bdNoZero and the
            // text views.
            if (ItemEntityGet != null) {
                ItemEntityGiftCount = ItemEntityGet.getGiftCount();
                ItemEntityGiftCode = ItemEntityGet.getGiftCode();
                ItemEntityPointTotal = ItemEntityGet.getPointTotal();
                ItemEntityGiftName = ItemEntityGet.getGiftName();
                ItemEntityGiftPoint = ItemEntityGet.getGiftPoint();
            }

            // The three BigDecimal amounts go through bdNoZero; gift code and name are shown as
            // they are.
            giftCountText = Formatter.bdNoZero(ItemEntityGiftCount);
            pointTotalText = Formatter.bdNoZero(ItemEntityPointTotal);
            giftPointText = Formatter.bdNoZero(ItemEntityGiftPoint);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The theme text colour and dark-mode flag are read only on a full invalidate.
            textColor = ThemeMode.textColor();
            boolean darkMode = ThemeMode.darkMode();
            if (darkMode) {
                dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L;
            } else {
                dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L;
            }
            // Each of the five dividers is blue_46 in dark mode and grey_d2 in light mode.
            colorView1 = darkMode ? getColorFromResource(mboundView1, R.color.blue_46)
                    : getColorFromResource(mboundView1, R.color.grey_d2);
            colorView3 = darkMode ? getColorFromResource(mboundView3, R.color.blue_46)
                    : getColorFromResource(mboundView3, R.color.grey_d2);
            colorView7 = darkMode ? getColorFromResource(mboundView7, R.color.blue_46)
                    : getColorFromResource(mboundView7, R.color.grey_d2);
            colorView5 = darkMode ? getColorFromResource(mboundView5, R.color.blue_46)
                    : getColorFromResource(mboundView5, R.color.grey_d2);
            colorView9 = darkMode ? getColorFromResource(mboundView9, R.color.blue_46)
                    : getColorFromResource(mboundView9, R.color.grey_d2);
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // Colours are written in the same full-invalidate branch that computed them, so a
            // partial pass never applies the zero defaults.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(colorView1));
            this.mboundView10.setTextColor(textColor);
            this.mboundView2.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(colorView3));
            this.mboundView4.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(colorView5));
            this.mboundView6.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(colorView7));
            this.mboundView8.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(colorView9));
        }
        // Texts go through TextViewBindingAdapter.setText, which leaves a view alone when its text
        // is unchanged.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, pointTotalText);
            TextViewBindingAdapter.setText(this.mboundView2, ItemEntityGiftCode);
            TextViewBindingAdapter.setText(this.mboundView4, ItemEntityGiftName);
            TextViewBindingAdapter.setText(this.mboundView6, giftCountText);
            TextViewBindingAdapter.setText(this.mboundView8, giftPointText);
        }
    }
}
