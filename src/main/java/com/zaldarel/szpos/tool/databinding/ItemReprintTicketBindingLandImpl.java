/*
 * Binds one reprint-ticket row to a ReprintTickerItemViewModel and an odd-position flag, filling
 * position, ticket number, fee, order number and status text, a row background and five
 * theme-coloured dividers. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and recomputes
 * only the view groups whose masks match. Four observable fields of the item are registered under
 * local ids 0 to 3, so their changes come back through onFieldChange. Every group mask includes
 * the theme bit 0x40, so invalidateAll refreshes every view.
 */
package com.zaldarel.szpos.tool.databinding;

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

import com.zaldarel.szpos.data.vo.TicketVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTickerItemViewModel;

import java.math.BigDecimal;

/**
 * mItem and mOddPos are not declared here, so they live in ItemReprintTicketBinding; this subclass
 * reads them only inside executeBindings.
 */
public class ItemReprintTicketBindingLandImpl extends ItemReprintTicketBinding  {

    /**
     * With no included layouts and no id-to-index table, every view is reached purely by its
     * position in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows item.position, or the value_none string when it is null.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * mboundView2, 4, 6, 8 and 10 are plain divider views whose backgrounds change only with dark
     * mode.
     */
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Shows the entity's ticket number, falling back to value_none.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Shows the fee formatted by Formatter.configFeeStr, falling back to value_none.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    /**
     * Status text; its text colour comes from item.used, not from the theme block.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Shows the entity's use-order number, falling back to value_none.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    public ItemReprintTicketBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 passed to mapBindings must match the number of bound views, indices 0 to 10, that
        // the private constructor casts out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemReprintTicketBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots that updateRegistration uses in executeBindings,
        // one for each local id 0 to 3.
        super(bindingComponent, root, 4
            , null
            , null
            , null
            , null
            , null
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag is cleared once its reference has been taken from the bindings array, so
        // the tag is free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Field initialisers have already set mDirtyFlags to all ones before this body runs;
        // invalidateAll narrows it to 0x40, which still matches every group mask, so the first
        // pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced; 0x40 alone is enough
                // because each mask tested in executeBindings contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has work left, because it is the only method
            // that clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than item and oddPos so the caller can tell that this layout
        // does not use them. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTickerItemViewModel) variable);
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
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTickerItemViewModel Item) {
        // Bit 0x10 is part of the used, status, entity and position masks, so a new item makes
        // executeBindings re-read all four fields and move their registrations onto the new item's
        // observables.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        // Bit 0x20 only matches the 0x60 background mask, so changing oddPos touches no text.
        this.mOddPos = OddPos;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.oddPos);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots in executeBindings: 0 is used, 1 status, 2
        // entity, 3 position. Unknown ids return false so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeItemUsed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.TicketVO>) object, fieldId);
            case 3 :
                return onChangeItemPosition((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemUsed(androidx.databinding.ObservableBoolean ItemUsed, int fieldId) {
        // Only whole-object notifications (BR._all) mark the row dirty. Any other fieldId returns
        // false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStatus(androidx.databinding.ObservableField<java.lang.String> ItemStatus, int fieldId) {
        // Same rule as onChangeItemUsed: BR._all sets bit 0x2, which feeds the status text mask
        // 0x52.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.TicketVO> ItemEntity, int fieldId) {
        // Bit 0x4 feeds mask 0x54, which rebuilds ticket number, fee and order number together,
        // since all three come from the same entity object.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPosition(androidx.databinding.ObservableField<java.lang.String> ItemPosition, int fieldId) {
        // Bit 0x8 feeds mask 0x58, which rebuilds only the position text in mboundView1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a setter that runs while the views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the item and oddPos once, so a concurrent setItem or setOddPos cannot mix two
        // values within one pass.
        ReprintTickerItemViewModel item = mItem;
        java.lang.Boolean oddPos = mOddPos;
        ObservableBoolean itemUsed = null;
        boolean itemUsedGet = false;
        int itemUsedTextColor = 0;
        ObservableField<String> itemStatus = null;
        String itemStatusGet = null;
        boolean itemStatusGetNull = false;
        ObservableField<TicketVO> itemEntity = null;
        TicketVO itemEntityGet = null;
        BigDecimal itemEntityTicketFee = null;
        String itemEntityTicketNo = null;
        String itemEntityUseOrderNo = null;
        String ticketFeeText = null;
        boolean ticketNoNull = false;
        boolean useOrderNoNull = false;
        boolean ticketFeeTextNull = false;
        ObservableField<String> itemPosition = null;
        String itemPositionGet = null;
        boolean itemPositionGetNull = false;
        boolean notOddPos = false;
        int rowBackgroundColor = 0;
        boolean darkMode = false;
        int dividerColor8 = 0;
        int dividerColor2 = 0;
        int dividerColor10 = 0;
        int dividerColor4 = 0;
        int dividerColor6 = 0;
        String ticketNoText = null;
        String ticketFeeDisplay = null;
        String useOrderNoText = null;
        String positionText = null;
        String statusText = null;

        // 0x5f covers used, status, entity, position, item and theme. For example, after only
        // setOddPos the flags are 0x20, 0x20 & 0x5f is 0, and none of the item is read.
        if ((dirtyFlags & 0x5fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                if (item != null) {
                    // read item.used
                    itemUsed = item.used;
                }
                // Runs even when item is null, so slot 0 then holds null instead of the previous
                // item's observable.
                updateRegistration(0, itemUsed);

                if (itemUsed != null) {
                    // read item.used.get()
                    itemUsedGet = itemUsed.get();
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    if (itemUsedGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }

                // read item.used.get() ? @color/green_32d : ThemeMode.getText()
                itemUsedTextColor = ((itemUsedGet) ? (getColorFromResource(mboundView7, R.color.green_32d)) : (ThemeMode.getText()));
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (item != null) {
                    // read item.status
                    itemStatus = item.status;
                }
                // As with slot 0, registration follows the current item, so status changes on a
                // replaced item no longer reach this row.
                updateRegistration(1, itemStatus);

                if (itemStatus != null) {
                    // read item.status.get()
                    itemStatusGet = itemStatus.get();
                }

                // read item.status.get() == null
                itemStatusGetNull = (itemStatusGet) == (null);
                if ((dirtyFlags & 0x52L) != 0) {
                    if (itemStatusGetNull) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (item != null) {
                    // read item.entity
                    itemEntity = item.entity;
                }
                // Slot 2 watches the entity holder itself, so only set() on item.entity triggers a
                // rebind; changing fields inside an existing TicketVO does not.
                updateRegistration(2, itemEntity);

                if (itemEntity != null) {
                    // read item.entity.get()
                    itemEntityGet = itemEntity.get();
                }

                // When the entity is null, fee, ticket number and order number all stay null, and
                // each later falls back to value_none.
                if (itemEntityGet != null) {
                    // read item.entity.get().ticketFee
                    itemEntityTicketFee = itemEntityGet.getTicketFee();
                    // read item.entity.get().ticketNo
                    itemEntityTicketNo = itemEntityGet.getTicketNo();
                    // read item.entity.get().useOrderNo
                    itemEntityUseOrderNo = itemEntityGet.getUseOrderNo();
                }

                // read Formatter.configFeeStr(item.entity.get().ticketFee)
                ticketFeeText = Formatter.configFeeStr(itemEntityTicketFee);
                // read item.entity.get().ticketNo == null
                ticketNoNull = (itemEntityTicketNo) == (null);
                // read item.entity.get().useOrderNo == null
                useOrderNoNull = (itemEntityUseOrderNo) == (null);
                if ((dirtyFlags & 0x54L) != 0) {
                    if (ticketNoNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x54L) != 0) {
                    if (useOrderNoNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read Formatter.configFeeStr(item.entity.get().ticketFee) == null
                ticketFeeTextNull = (ticketFeeText) == (null);
                if ((dirtyFlags & 0x54L) != 0) {
                    if (ticketFeeTextNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                if (item != null) {
                    // read item.position
                    itemPosition = item.position;
                }
                // Position follows the same read, register and null-check sequence as status,
                // under mask 0x58.
                updateRegistration(3, itemPosition);

                if (itemPosition != null) {
                    // read item.position.get()
                    itemPositionGet = itemPosition.get();
                }

                // read item.position.get() == null
                itemPositionGetNull = (itemPositionGet) == (null);
                if ((dirtyFlags & 0x58L) != 0) {
                    if (itemPositionGetNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // 0x60 is oddPos plus theme. safeUnbox turns a null oddPos into false, so a null flag
        // takes the split-bar colour. For example, oddPos true gives notOddPos false, which gives
        // getPageContentBG().
        if ((dirtyFlags & 0x60L) != 0) {
                // read !oddPos
                notOddPos = !ViewDataBinding.safeUnbox(oddPos);
                if ((dirtyFlags & 0x60L) != 0) {
                    if (notOddPos) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                // read !oddPos ? ThemeMode.getPageSplitBar() : ThemeMode.getPageContentBG()
                rowBackgroundColor = ((notOddPos) ? (ThemeMode.getPageSplitBar()) : (ThemeMode.getPageContentBG()));
        }
        // Theme values are read only on invalidateAll. A dark-mode switch therefore needs
        // invalidateAll before the dividers and text colours change.
        if ((dirtyFlags & 0x40L) != 0) {
                // read ThemeMode.darkMode()
                darkMode = ThemeMode.darkMode();
                if ((dirtyFlags & 0x40L) != 0) {
                    if (darkMode) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // read ThemeMode.darkMode() ? @color/blue_46 : @color/grey_d2d2
                dividerColor8 = ((darkMode) ? (getColorFromResource(mboundView8, R.color.blue_46)) : (getColorFromResource(mboundView8, R.color.grey_d2d2)));
                dividerColor2 = ((darkMode) ? (getColorFromResource(mboundView2, R.color.blue_46)) : (getColorFromResource(mboundView2, R.color.grey_d2d2)));
                dividerColor10 = ((darkMode) ? (getColorFromResource(mboundView10, R.color.blue_46)) : (getColorFromResource(mboundView10, R.color.grey_d2d2)));
                dividerColor4 = ((darkMode) ? (getColorFromResource(mboundView4, R.color.blue_46)) : (getColorFromResource(mboundView4, R.color.grey_d2d2)));
                dividerColor6 = ((darkMode) ? (getColorFromResource(mboundView6, R.color.blue_46)) : (getColorFromResource(mboundView6, R.color.grey_d2d2)));
        }
        // Runs under the same mask as the entity read, so each null flag it uses was computed in
        // this same pass.
        if ((dirtyFlags & 0x54L) != 0) {
                // missing values fall back to @string/value_none
                useOrderNoText = ((useOrderNoNull) ? (mboundView9.getResources().getString(R.string.value_none)) : (itemEntityUseOrderNo));
                ticketFeeDisplay = ((ticketFeeTextNull) ? (mboundView5.getResources().getString(R.string.value_none)) : (ticketFeeText));
                ticketNoText = ((ticketNoNull) ? (mboundView3.getResources().getString(R.string.value_none)) : (itemEntityTicketNo));
        }
        if ((dirtyFlags & 0x58L) != 0) {
                // A null position from either a null item or a null value shows value_none in
                // place of an empty field.
                positionText = ((itemPositionGetNull) ? (mboundView1.getResources().getString(R.string.value_none)) : (itemPositionGet));
        }
        if ((dirtyFlags & 0x52L) != 0) {
                // status and used share mboundView7: this text comes from mask 0x52, while its
                // colour comes from mask 0x51.
                statusText = ((itemStatusGetNull) ? (mboundView7.getResources().getString(R.string.value_none)) : (itemStatusGet));
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(rowBackgroundColor));
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, positionText);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Text colours for position, ticket number, fee and order number are set only here, on
            // theme invalidation, since they depend on no bound variable.
            this.mboundView1.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView10, Converters.convertColorToDrawable(dividerColor10));
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(dividerColor2));
            this.mboundView3.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(dividerColor4));
            this.mboundView5.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(dividerColor6));
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(dividerColor8));
            this.mboundView9.setTextColor(ThemeMode.getText());
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // The three entity-derived texts are written together, so a new TicketVO updates
            // ticket number, fee and order number at once.
            TextViewBindingAdapter.setText(this.mboundView3, ticketNoText);
            TextViewBindingAdapter.setText(this.mboundView5, ticketFeeDisplay);
            TextViewBindingAdapter.setText(this.mboundView9, useOrderNoText);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, statusText);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Runs on the used bit, a new item or a theme refresh, so the status colour is
            // restored after a theme pass whatever it was set to before.
            this.mboundView7.setTextColor(itemUsedTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.used
        flag 1 (0x2L): item.status
        flag 2 (0x4L): item.entity
        flag 3 (0x8L): item.position
        flag 4 (0x10L): item
        flag 5 (0x20L): oddPos
        flag 6 (0x40L): theme (invalidateAll)
    */
}
