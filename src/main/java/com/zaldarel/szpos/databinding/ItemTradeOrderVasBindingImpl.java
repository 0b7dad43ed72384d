/*
 * Binds one order row in a list to a TradeItemViewModel. Text views show the order number, the
 * cashier code and name, a sale-time line and a formatted fee line; the row background follows the
 * item's focus state, and a click on the row runs the item's command. item.onFocus and item.entity
 * are watched in slots 0 and 1. Their callbacks and setItem set bits in mDirtyFlags, and
 * executeBindings recomputes only the groups those bits select. Text colors come from
 * ThemeMode.textColor() only on a full rebind.
 */
package com.zaldarel.szpos.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.ordersearch.TradeItemViewModel;
import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;

import java.math.BigDecimal;
import java.util.Date;

public class ItemTradeOrderVasBindingImpl extends ItemTradeOrderVasBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // guideline1 has an id but no binding expression, so it is registered here to land at
        // index 6 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    // 0x1: item.onFocus, 0x2: item.entity, 0x4: item, 0x10: full rebind
    private long mDirtyFlags = -1L;

    public ItemTradeOrderVasBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are collected: six carry binding tags and the guideline is found by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTradeOrderVasBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 observable slots and gives the parent index 6 as guideline1, index 3 as tvTime
        // and index 1 as tvTipSerial.
        super(bindingComponent, root, 2
            , (Guideline) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.tvTime.setTag(null);
        this.tvTipSerial.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask that executeBindings tests, so one full pass
                // refreshes everything.
                mDirtyFlags = 0x10L;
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
        // 26 and 30 are the binding variable ids of item and oddPos
        if (26 == variableId) {
            setItem((TradeItemViewModel) variable);
        }
        else if (30 == variableId) {
            setOddPos((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TradeItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 falls inside every mask except the bare 0x10 one, so everything is refreshed
            // except the text colors.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setOddPos(@Nullable Boolean OddPos) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read mOddPos.
        this.mOddPos = OddPos;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemOnFocus((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemEntity((ObservableField<OrderVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemOnFocus(ObservableBoolean ItemOnFocus, int fieldId) {
        // Field id 0 reports a whole-value change of the ObservableBoolean; only that case marks
        // the focus bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEntity(ObservableField<OrderVO> ItemEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        TradeItemViewModel item = mItem;
        Drawable themeModeOrderListItemBg = null;
        String itemEntityCasherName = null;
        String itemEntityOrderNo = null;
        boolean itemEntityCasherNameNull = false;
        String itemEntityCasherCodeText = null;
        String tvTimeText = null;
        String mboundView5Text = null;
        BindingCommand itemItemOnClickCommand = null;

        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 means focus, item or full rebind; the background depends only on the focus
            // value, so an entity change alone leaves it alone.
            if ((dirtyFlags & 0x15L) != 0) {
                ObservableBoolean itemOnFocus = null;
                if (item != null) {
                    itemOnFocus = item.onFocus;
                }
                // Moves the slot-0 listener onto the current focus field, or drops it when that
                // field is null.
                updateRegistration(0, itemOnFocus);

                boolean itemOnFocusGet = false;
                if (itemOnFocus != null) {
                    itemOnFocusGet = itemOnFocus.get();
                }
                // A null item or focus field counts as not focused.
                themeModeOrderListItemBg = ThemeMode.getOrderListItemBg(itemOnFocusGet, false);
            }
            // 0x16 means entity, item or full rebind; all order text is derived together from one
            // OrderVO.
            if ((dirtyFlags & 0x16L) != 0) {
                ObservableField<OrderVO> itemEntity = null;
                if (item != null) {
                    itemEntity = item.entity;
                }
                // Slot 1 now watches the current entity field, so set() on it reaches
                // onChangeItemEntity.
                updateRegistration(1, itemEntity);

                OrderVO itemEntityGet = null;
                if (itemEntity != null) {
                    itemEntityGet = itemEntity.get();
                }

                Date itemEntitySaleTime = null;
                BigDecimal itemEntityActualFee = null;
                String itemEntityCasherCode = null;
                // A null item, entity or value leaves every order field null before the text is
                // built.
                if (itemEntityGet != null) {
                    itemEntitySaleTime = itemEntityGet.getSaleTime();
                    itemEntityActualFee = itemEntityGet.getActualFee();
                    itemEntityCasherName = itemEntityGet.getCasherName();
                    itemEntityCasherCode = itemEntityGet.getCasherCode();
                    itemEntityOrderNo = itemEntityGet.getOrderNo();
                }

                String saleTimeText = MyDate.datetimeToString(itemEntitySaleTime);
                String actualFeeText = Formatter.formatFee(itemEntityActualFee);
                itemEntityCasherNameNull = itemEntityCasherName == null;
                // For example, cashier code c and name n give c, then value_none, then n, then
                // suffix_order_cashier; with a null name the none string replaces n.
                itemEntityCasherCodeText = itemEntityCasherCode + mboundView4.getResources().getString(R.string.value_none);
                if((dirtyFlags & 0x16L) != 0) {
                    if(itemEntityCasherNameNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                tvTimeText = saleTimeText + tvTime.getResources().getString(R.string.suffix_order_no_time);
                // tip_rmb is used as a format string and filled with the formatted fee, then
                // suffix_order_fee is appended.
                mboundView5Text = String.format(mboundView5.getResources().getString(R.string.tip_rmb), actualFeeText)
                        + mboundView5.getResources().getString(R.string.suffix_order_fee);
            }
            // The click command depends only on the item, so only an item change or a full rebind
            // rebinds it.
            if ((dirtyFlags & 0x14L) != 0) {
                if (item != null) {
                    itemItemOnClickCommand = item.itemOnClickCommand;
                }
            }
        }
        int themeModeTextColor = 0;
        // Read only on a full rebind; later item or entity changes keep the color already on the
        // views.
        if ((dirtyFlags & 0x10L) != 0) {
            themeModeTextColor = ThemeMode.textColor();
        }
        String mboundView4Text = null;
        if ((dirtyFlags & 0x16L) != 0) {
                // a missing cashier name is shown as "none"
                mboundView4Text = itemEntityCasherCodeText
                        + ((itemEntityCasherNameNull) ? (mboundView4.getResources().getString(R.string.none)) : (itemEntityCasherName))
                        + mboundView4.getResources().getString(R.string.suffix_order_cashier);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Background is written whenever focus, item or a full rebind is flagged.
            ViewBindingAdapter.setBackground(this.mboundView0, themeModeOrderListItemBg);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView0, itemItemOnClickCommand, false);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, itemEntityOrderNo);
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
            TextViewBindingAdapter.setText(this.mboundView5, mboundView5Text);
            TextViewBindingAdapter.setText(this.tvTime, tvTimeText);
        }
        // tvTipSerial has no other binding; its text color is set only here.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView2.setTextColor(themeModeTextColor);
            this.mboundView4.setTextColor(themeModeTextColor);
            this.mboundView5.setTextColor(themeModeTextColor);
            this.tvTime.setTextColor(themeModeTextColor);
            this.tvTipSerial.setTextColor(themeModeTextColor);
        }
    }
}
