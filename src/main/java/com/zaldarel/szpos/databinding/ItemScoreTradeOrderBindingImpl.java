/*
 * Keeps one row of the score-trade order list in step with its ScoreTradeItemViewModel. The item's
 * onFocus flag sets the row background, its entity record fills four text views, and its click
 * command is attached to the row root. Setters and observable callbacks only OR bits into
 * mDirtyFlags under the object lock and ask for a rebind. executeBindings later takes and clears
 * those bits and touches just the views whose inputs changed. Divider colours come from
 * ThemeMode.darkMode() and are recomputed only on a full invalidate, so a theme switch shows once
 * invalidateAll runs.
 */
package com.zaldarel.szpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.ordersearch.scoretrade.ScoreTradeItemViewModel;
import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.vo.PointExchangeRecordVO;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;

import java.math.BigDecimal;
import java.util.Date;

public class ItemScoreTradeOrderBindingImpl extends ItemScoreTradeOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 9 of the bindings array is filled by looking up lyTitleOrder by id; slots 0 to 8
        // come from the tags on the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lyTitleOrder, 9);
    }

    /**
     * Slot 0 is the row root that carries the focus background and click command. Odd slots 1, 3,
     * 5 and 7 are plain views tinted by theme. Even slots 2, 4, 6 and 8 show bill number, exchange
     * time, member code and point total.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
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
    // flag 0x1: item.onFocus, 0x2: item.entity, 0x4: item, 0x10: invalidateAll
    private long mDirtyFlags = -1L;

    /**
     * Collects the 10 views of the inflated layout into an array indexed by slot, which the
     * private constructor then unpacks.
     */
    public ItemScoreTradeOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemScoreTradeOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots are used: 0 for item.onFocus and 1 for item.entity, matching
        // the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[9]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing each tag removes the marker used to find the view; setRootTag below then links
        // the root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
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
        setRootTag(root);
        // Starts with a full invalidate so the first pass writes every view, theme colours
        // included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 instead of OR-ing it. That bit alone passes every mask tested in
            // executeBindings (0x17, 0x15, 0x16, 0x14, 0x10), so the next pass rebuilds
            // everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports queued work whenever a bit is left in mDirtyFlags; executeBindings zeroes the
        // field at its start.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 26 = item, 30 = oddPos
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returning false for an unknown id tells the caller this layout has no such variable. A
        // known id given the wrong object type fails the cast.
        if (26 == variableId) {
            setItem((com.zaldarel.szpos.activity.more.ordersearch.scoretrade.ScoreTradeItemViewModel) variable);
        } else if (30 == variableId) {
            setOddPos((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.zaldarel.szpos.activity.more.ordersearch.scoretrade.ScoreTradeItemViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // Marks only the item bit. Because 0x4 falls inside the 0x15, 0x16 and 0x14 masks,
            // focus, entity texts and click command are all re-read from the new item, while theme
            // colours stay as they are.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that item changed, then schedules the pass that applies
        // the 0x4 bit.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        this.mOddPos = OddPos;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true lets the base
        // class schedule a rebind; returning false ignores the event.
        switch (localFieldId) {
            case 0:
                return onChangeItemOnFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PointExchangeRecordVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemOnFocus(androidx.databinding.ObservableBoolean ItemOnFocus, int fieldId) {
        // Only change id 0 marks onFocus dirty; any other id is reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PointExchangeRecordVO> ItemEntity, int fieldId) {
        // Same rule for the entity slot; bit 0x2 later selects only the text branch, through mask
        // 0x16.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock. A change that arrives during this pass
            // then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScoreTradeItemViewModel Item = mItem;
        ObservableBoolean ItemOnFocus = null;
        boolean ItemOnFocusGet = false;
        ObservableField<PointExchangeRecordVO> ItemEntity = null;
        PointExchangeRecordVO ItemEntityGet = null;
        String ItemEntityBillNo = null;
        String ItemEntityVipCode = null;
        Date ItemEntityExchangeDate = null;
        BigDecimal ItemEntityPointTotal = null;
        String datetimeToString = null;
        String pointTotalText = null;
        BindingCommand ItemItemOnClickCommand = null;
        int colorView1 = 0;
        int colorView3 = 0;
        int colorView5 = 0;
        int colorView7 = 0;
        int rowBackground = 0;

        // Mask 0x17 covers the onFocus, entity, item and full-invalidate bits. Example: an onFocus
        // change alone gives 0x1, which passes 0x15 but not 0x16 or 0x14. Only the background is
        // redone, and the texts and click command are left untouched.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (Item != null) {
                    // read Item.onFocus
                    ItemOnFocus = Item.onFocus;
                }
                // Moves listener slot 0 to the current item's onFocus observable. With no item,
                // null is passed, which drops the earlier registration.
                updateRegistration(0, ItemOnFocus);

                if (ItemOnFocus != null) {
                    // read Item.onFocus.get()
                    ItemOnFocusGet = ItemOnFocus.get();
                }
                // Records the focus result as a local bit; 0x400 selects the highlight colour
                // further down.
                if (ItemOnFocusGet) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (Item != null) {
                    // read Item.entity
                    ItemEntity = Item.entity;
                }
                // Moves listener slot 1 to the current item's entity observable, so a replaced
                // record triggers onChangeItemEntity.
                updateRegistration(1, ItemEntity);

                if (ItemEntity != null) {
                    // read Item.entity.get()
                    ItemEntityGet = ItemEntity.get();
                }

                // With no item or no entity, all four fields stay null, and those nulls are still
                // passed to the date and number formatters.
                if (ItemEntityGet != null) {
                    ItemEntityBillNo = ItemEntityGet.getBillNo();
                    ItemEntityVipCode = ItemEntityGet.getVipCode();
                    ItemEntityExchangeDate = ItemEntityGet.getExchangeDate();
                    ItemEntityPointTotal = ItemEntityGet.getPointTotal();
                }

                datetimeToString = MyDate.datetimeToString(ItemEntityExchangeDate);
                pointTotalText = Formatter.bdNoZero(ItemEntityPointTotal);
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (Item != null) {
                    // read Item.itemOnClickCommand
                    ItemItemOnClickCommand = Item.itemOnClickCommand;
                }
            }
        }
        // Theme colours are read only on a full invalidate, never on item or field changes.
        if ((dirtyFlags & 0x10L) != 0) {
            boolean darkMode = ThemeMode.darkMode();
            if (darkMode) {
                dirtyFlags |= 0x40L | 0x100L | 0x1000L | 0x4000L;
            } else {
                dirtyFlags |= 0x20L | 0x80L | 0x800L | 0x2000L;
            }
            // Dark mode tints views 3, 5 and 7 with yellow_e8e2cc and view 1 with blue_46. Light
            // mode uses gray_99 for the three and grey_d2 for view 1.
            colorView7 = darkMode ? getColorFromResource(mboundView7, R.color.yellow_e8e2cc)
                    : getColorFromResource(mboundView7, R.color.gray_99);
            colorView1 = getColorFromResource(mboundView1, darkMode ? R.color.blue_46 : R.color.grey_d2);
            colorView3 = darkMode ? getColorFromResource(mboundView3, R.color.yellow_e8e2cc)
                    : getColorFromResource(mboundView3, R.color.gray_99);
            colorView5 = darkMode ? getColorFromResource(mboundView5, R.color.yellow_e8e2cc)
                    : getColorFromResource(mboundView5, R.color.gray_99);
        }
        // focused row uses the highlight colour, otherwise no background
        if ((dirtyFlags & 0x400L) != 0) {
            // 0x400 is set only when onFocus was read as true in this same pass, so the highlight
            // from ThemeMode is used only for a focused row.
            rowBackground = ThemeMode.getCartFocusItemBgPreOrder();
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // An unfocused row, or one with no item or onFocus field, gets the none colour
            // instead.
            if (!ItemOnFocusGet) {
                rowBackground = getColorFromResource(mboundView0, R.color.none);
            }
            // The background is written whenever focus or item changed, so the row never keeps a
            // highlight left from the previous item.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(rowBackground));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The command is re-attached on an item change or full invalidate; a null item passes
            // a null command.
            ViewAdapter.onClickCommand(this.mboundView0, ItemItemOnClickCommand, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The four tint views are set only in full passes, the same branch that computed their
            // colours, so the zero defaults are never applied.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(colorView1));
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(colorView3));
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(colorView5));
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(colorView7));
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Texts are rewritten whenever the entity or item changed. View 6 is set directly on
            // the view; the others go through TextViewBindingAdapter.setText, which skips an
            // unchanged text.
            TextViewBindingAdapter.setText(this.mboundView2, ItemEntityBillNo);
            TextViewBindingAdapter.setText(this.mboundView4, datetimeToString);
            this.mboundView6.setText(ItemEntityVipCode);
            TextViewBindingAdapter.setText(this.mboundView8, pointTotalText);
        }
    }
}
