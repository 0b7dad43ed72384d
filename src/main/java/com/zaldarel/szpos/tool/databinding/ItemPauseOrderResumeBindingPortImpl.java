/*
 * Binds a PauseOrderResumeItemViewModel to one paused-order row: a focus indicator, a dashed
 * separator, the row background, the order number, cashier, time and a quantity/fee summary.
 * Setting the item, or a change in its onFocus observable, ORs bits into mDirtyFlags and requests
 * a rebind. executeBindings later snapshots and clears those bits, then writes only the view
 * groups whose bits are set. Bit 0x4 is set only by invalidateAll, which the constructor calls, so
 * the first pass writes every view and is the only one that reads theme text colors.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.vo.PauseOrderVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.cart.PauseOrderResumeItemViewModel;

import java.math.BigDecimal;

public class ItemPauseOrderResumeBindingPortImpl extends ItemPauseOrderResumeBinding {

    /**
     * Both tables are null, so mapBindings collects only the views tagged in the layout itself.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings fills a 7-slot array indexed by each view's binding tag; the private constructor
     * then casts each slot to its view type.
     */
    public ItemPauseOrderResumeBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPauseOrderResumeBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0, which executeBindings uses for
        // the item's onFocus observable.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared once views are mapped, so later lookups of these views see no binding
        // tag.
        this.focusIndicator.setTag(null);
        this.lineDash.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvName.setTag(null);
        this.tvNo.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replacing the flags with 0x4 still reaches every block. For example, 0x4 & 0x7 and 0x4 & 0x6
     * are both non-zero, so focus, text, click and color all recompute.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit has not yet been consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than BR.item returns false, which tells the caller this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.cart.PauseOrderResumeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 lies inside both the 0x7 and 0x6 masks, so a new item refreshes focus state and all
     * texts, but not theme colors.
     */
    @Override
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.cart.PauseOrderResumeItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered observable, matching updateRegistration(0, ...) in
     * executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemOnFocus((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the binding dirty, and that is the id an ObservableBoolean reports when
     * its value changes. Bit 0x1 falls only in the 0x7 mask, so a focus change redraws the
     * indicator, background and separator without reformatting the texts.
     */
    private boolean onChangeItemOnFocus(androidx.databinding.ObservableBoolean ItemOnFocus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing under the lock means changes that arrive while binding is in
        // progress set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PauseOrderResumeItemViewModel Item = mItem;
        int focusIndicatorVisibility = 0;
        Drawable mboundView0Background = null;
        int lineDashColor = 0;
        String ItemPos = null;
        boolean ItemPosIsNull = false;
        String cashierText = null;
        String qtyFeeText = null;
        String ItemTime = null;
        BindingCommand ItemItemOnClickCommand = null;
        int textColor = 0;
        String tvNoText = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    // read Item.onFocus
                    ObservableBoolean ItemOnFocus = null;
                    // read Item.onFocus.get()
                    boolean ItemOnFocusGet = false;

                    if (Item != null) {
                        ItemOnFocus = Item.onFocus;
                    }
                    // update Item.onFocus dirty flag
                    updateRegistration(0, ItemOnFocus);
                    if (ItemOnFocus != null) {
                        ItemOnFocusGet = ItemOnFocus.get();
                    }
                    // These extra bits record which focus branch was taken. They live only in the
                    // local copy and never reach mDirtyFlags.
                    if((dirtyFlags & 0x7L) != 0) {
                        if(ItemOnFocusGet) {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // INVISIBLE keeps the indicator's space, so the row does not shift as focus
                    // moves between items.
                    focusIndicatorVisibility = ItemOnFocusGet ? View.VISIBLE : View.INVISIBLE;
                    // The unfocused row gets R.drawable.none rather than a null background.
                    mboundView0Background = AppCompatResources.getDrawable(mboundView0.getContext(),
                            ItemOnFocusGet ? R.drawable.bg_pda_pause_order_item : R.drawable.none);
                    lineDashColor = ItemOnFocusGet ? getColorFromResource(lineDash, R.color.white_f6) : getColorFromResource(lineDash, R.color.grey_d8);

                // Only item replacement (0x2) or full invalidation (0x4) reaches this block, so a
                // focus toggle never rereads the entity or cashier.
                if ((dirtyFlags & 0x6L) != 0) {
                        PauseOrderVO ItemEntity = null;
                        String ItemCashierName = null;
                        Integer ItemEntityQuantity = null;
                        BigDecimal ItemEntityActualFee = null;

                        if (Item != null) {
                            ItemPos = Item.getPos();
                            ItemTime = Item.date();
                            ItemEntity = Item.entity;
                            ItemItemOnClickCommand = Item.itemOnClickCommand;
                            ItemCashierName = Item.casherName();
                        }
                        // ItemPos also stays null when there is no item, so tvNo then shows the
                        // payment label.
                        ItemPosIsNull = ItemPos == null;
                        // The localized cashier prefix is concatenated directly with the name.
                        cashierText = tvName.getResources().getString(R.string.pause_order_cashier) + ItemCashierName;
                        if ((dirtyFlags & 0x6L) != 0) {
                            dirtyFlags |= ItemPosIsNull ? 0x400L : 0x200L;
                        }
                        if (ItemEntity != null) {
                            ItemEntityQuantity = ItemEntity.getQuantity();
                            ItemEntityActualFee = ItemEntity.getActualFee();
                        }
                        // The layout string is a format pattern taking the quantity and the fee
                        // text that Formatter.configFeeBD produces from the actual fee.
                        qtyFeeText = String.format(mboundView4.getResources().getString(R.string.tip_pause_qty_fee),
                                ItemEntityQuantity, Formatter.configFeeBD(ItemEntityActualFee));
                }
        }
        // Theme text color is read only on full invalidation, so a theme change needs
        // invalidateAll to reach already-bound rows.
        if ((dirtyFlags & 0x4L) != 0) {
            textColor = ThemeMode.textColor();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // fall back to the payment label when the order has no pos
            tvNoText = ItemPosIsNull ? tvNo.getResources().getString(R.string.payment) : ItemPos;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.focusIndicator.setVisibility(focusIndicatorVisibility);
            ViewBindingAdapter.setBackground(this.lineDash, Converters.convertColorToDrawable(lineDashColor));
            ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With no item the click command is null and is still passed to the adapter.
            ViewAdapter.onClickCommand(this.mboundView0, ItemItemOnClickCommand, false);
            TextViewBindingAdapter.setText(this.mboundView4, qtyFeeText);
            TextViewBindingAdapter.setText(this.tvName, cashierText);
            TextViewBindingAdapter.setText(this.tvNo, tvNoText);
            TextViewBindingAdapter.setText(this.tvTime, ItemTime);
        }
        // tvNo is not recolored here; only the summary, cashier and time texts follow the theme
        // color.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView4.setTextColor(textColor);
            this.tvName.setTextColor(textColor);
            this.tvTime.setTextColor(textColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.onFocus
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
