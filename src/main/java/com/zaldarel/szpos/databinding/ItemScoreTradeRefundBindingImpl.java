/*
 * Fills one row of a refund list from the item's PointExchangeDetailVO. The gift code, the name,
 * the unit points, and the negated count and point total go into five text views, and five plain
 * views get a background colour that depends on the theme. setItem and invalidateAll record bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and repaints only the groups the bits select. Bit 0x1 marks a new item and bit 0x4 a
 * full refresh, so theme colours are read only on the first pass or after invalidateAll, while
 * entity text is rewritten for either bit.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.data.vo.PointExchangeDetailVO;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.viewmodel.vip.GiftTradeRefundItemViewModel;

import java.math.BigDecimal;

public class ItemScoreTradeRefundBindingImpl extends ItemScoreTradeRefundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only lyTitlePlu is looked up by id. It lands at index 11 of the 12-slot bindings array,
        // and the constructor hands that slot to the superclass as a LinearLayout, while slots 0
        // to 10 are cast into the fields below.
        sViewsWithIds.put(R.id.lyTitlePlu, 11);
    }
    // views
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

    public ItemScoreTradeRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 12-entry array, one slot per bound or
        // id-mapped view, which the private constructor then unpacks in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemScoreTradeRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            );
        // The all-ones value set here is replaced at the end of the constructor by invalidateAll,
        // which leaves only bit 0x4.
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been captured in its final field.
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
        // Schedules the first pass; bit 0x4 passes both the 0x4 and the 0x5 masks, so colours and
        // entity text are all written.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped, but 0x4 alone still
                // passes the 0x5 test in executeBindings and the text is rebound anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id to setItem or setOddPos; any other id leaves both fields
        // untouched and returns false so the caller knows the variable was not taken.
        if (26 == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.vip.GiftTradeRefundItemViewModel) variable);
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
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.vip.GiftTradeRefundItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 alone: on the next pass 0x1 & 0x5 is non-zero, so the five texts are
            // rewritten, but 0x1 & 0x4 is zero, so the colours stay as they are.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding, then schedules executeBindings rather than running
        // it at once.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        this.mOddPos = OddPos;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a setItem arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once into a local so the whole pass works from a single item.
        GiftTradeRefundItemViewModel item = mItem;
        PointExchangeDetailVO itemEntity = null;
        BigDecimal itemEntityGiftCount = null;
        BigDecimal itemEntityPointTotal = null;
        BigDecimal itemEntityGiftPoint = null;
        String itemEntityGiftCode = null;
        String itemEntityGiftName = null;
        String itemEntityGiftPointNoZero = null;
        String itemEntityGiftCountNegateNoZero = null;
        String itemEntityPointTotalNegateNoZero = null;
        int textColor = 0;
        int mboundView1Color = 0;
        int mboundView3Color = 0;
        int mboundView5Color = 0;
        int mboundView7Color = 0;
        int mboundView9Color = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null item or entity leaves all five entity values null; they are still passed
            // through the Formatter helpers and the results written to the views.
            if (item != null) {
                // read item.entity
                itemEntity = item.entity;
            }
            if (itemEntity != null) {
                itemEntityGiftCount = itemEntity.getGiftCount();
                itemEntityGiftCode = itemEntity.getGiftCode();
                itemEntityPointTotal = itemEntity.getPointTotal();
                itemEntityGiftName = itemEntity.getGiftName();
                itemEntityGiftPoint = itemEntity.getGiftPoint();
            }
            // refunded quantities and points are shown as negative values
            BigDecimal itemEntityGiftCountNegate = Formatter.negate(itemEntityGiftCount);
            BigDecimal itemEntityPointTotalNegate = Formatter.negate(itemEntityPointTotal);
            // Only the count and the total pass through Formatter.negate before formatting; unit
            // points are formatted directly.
            itemEntityGiftPointNoZero = Formatter.bdNoZero(itemEntityGiftPoint);
            itemEntityGiftCountNegateNoZero = Formatter.bdNoZero(itemEntityGiftCountNegate);
            itemEntityPointTotalNegateNoZero = Formatter.bdNoZero(itemEntityPointTotalNegate);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Read from ThemeMode only on a full refresh, so a theme switch reaches this row only
            // after invalidateAll.
            textColor = ThemeMode.textColor();
            boolean darkMode = ThemeMode.darkMode();
            if (darkMode) {
                dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L;
            }
            else {
                dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L | 0x800L;
            }
            // divider colours follow the theme
            mboundView1Color = darkMode ? getColorFromResource(mboundView1, R.color.blue_46)
                    : getColorFromResource(mboundView1, R.color.grey_d2);
            // All five plain views get the same choice, blue_46 in dark mode and grey_d2
            // otherwise, each resolved through its own view.
            mboundView3Color = darkMode ? getColorFromResource(mboundView3, R.color.blue_46)
                    : getColorFromResource(mboundView3, R.color.grey_d2);
            mboundView7Color = darkMode ? getColorFromResource(mboundView7, R.color.blue_46)
                    : getColorFromResource(mboundView7, R.color.grey_d2);
            mboundView5Color = darkMode ? getColorFromResource(mboundView5, R.color.blue_46)
                    : getColorFromResource(mboundView5, R.color.grey_d2);
            mboundView9Color = darkMode ? getColorFromResource(mboundView9, R.color.blue_46)
                    : getColorFromResource(mboundView9, R.color.grey_d2);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Each colour int is wrapped into a drawable before it is set as the background.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(mboundView1Color));
            // All five text views share the one ThemeMode text colour read above.
            this.mboundView10.setTextColor(textColor);
            this.mboundView2.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(mboundView3Color));
            this.mboundView4.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(mboundView5Color));
            this.mboundView6.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(mboundView7Color));
            this.mboundView8.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(mboundView9Color));
        }
        // Uses the same 0x5 mask as the block that computed the values, so these setText calls
        // only ever see values produced in this pass.
        if ((dirtyFlags & 0x5L) != 0) {
            // View 10 gets the negated total, view 2 the code, view 4 the name, view 6 the negated
            // count and view 8 the unit points.
            TextViewBindingAdapter.setText(this.mboundView10, itemEntityPointTotalNegateNoZero);
            TextViewBindingAdapter.setText(this.mboundView2, itemEntityGiftCode);
            TextViewBindingAdapter.setText(this.mboundView4, itemEntityGiftName);
            TextViewBindingAdapter.setText(this.mboundView6, itemEntityGiftCountNegateNoZero);
            TextViewBindingAdapter.setText(this.mboundView8, itemEntityGiftPointNoZero);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
