/*
 * Binds one selected gift row to a GiftTradeItemViewModel and an odd-position flag. Six text cells
 * show the gift code, name, bar code, quantity, point value and total. Five divider views and the
 * row background take theme colours. Setters and observable change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs changed. The item's onFocus, total and qty observables are
 * watched through listener slots 0, 1 and 2, which move to the new item's observables each time it
 * is set, and taps on the row go to the item's click command.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;

public class ItemGiftSelectedBindingImpl extends ItemGiftSelectedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Pending-change bits: 0x1 onFocus changed, 0x2 total changed, 0x4 qty changed, 0x8 item
     * replaced, 0x10 oddPos replaced, 0x20 full refresh. Higher bits are only set on the local
     * copy inside executeBindings, to record which branch of a conditional was taken. The field is
     * guarded by this object's monitor, and its -1 start value is replaced by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemGiftSelectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the 12 views of the layout, indices 0 to 11, with no included layouts and no
        // id-only views, and hands them to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemGiftSelectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable listener slots, matching the onFocus, total and qty
        // registrations in executeBindings.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's mapping tag is cleared once the view is held in a field. Text cells sit at
        // odd indices and the plain divider views at even indices 2 to 10.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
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
        // Schedules the first full bind, so every cell is filled before the row is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is needed, because every view-update mask in executeBindings includes
            // 0x20, so a full refresh redraws every view and reads the theme again.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the value was ignored.
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.vip.GiftTradeItemViewModel) variable);
        } else if (BR.oddPos == variableId) {
            setOddPos((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable
                        com.zaldarel.szpos.viewmodel.vip.GiftTradeItemViewModel Item) {
        // The field is written before the bit, so a bind that sees 0x8 also sees the new item. 0x8
        // is in every item-driven mask, so all text, the click command, the background and the
        // three observable registrations are redone.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        this.mOddPos = OddPos;
        synchronized (this) {
            // oddPos feeds only the row background, whose mask 0x39 contains 0x10.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.oddPos);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is onFocus, 1 is total, 2 is
        // qty. Any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeItemOnFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeItemTotal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeItemQty((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemOnFocus(androidx.databinding.ObservableBoolean ItemOnFocus, int fieldId) {
        // Only a whole-object notification (BR._all), which is how ObservableBoolean reports a new
        // value, marks bit 0x1. Any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemTotal(androidx.databinding.ObservableField<java.lang.String> ItemTotal, int fieldId) {
        // Same rule as onChangeItemOnFocus, marking bit 0x2 for the total cell.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemQty(androidx.databinding.ObservableInt ItemQty, int fieldId) {
        // Same rule again, marking bit 0x4 for the quantity cell.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the bits and clears the field under the lock. A change that arrives while
            // views are being updated sets fresh bits and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.viewmodel.vip.GiftTradeItemViewModel item = mItem;
        java.lang.Boolean oddPos = mOddPos;
        java.lang.String itemGiftName = null;
        java.lang.String itemBarCode = null;
        java.lang.String itemGiftCode = null;
        java.lang.String itemGiftPointText = null;
        boolean itemGiftPointTextNull = false;
        androidx.databinding.ObservableField<java.lang.String> itemTotal = null;
        java.lang.String itemQtyText = null;
        java.lang.String itemTotalGet = null;
        androidx.databinding.ObservableInt itemQty = null;
        androidx.databinding.ObservableBoolean itemOnFocus = null;
        java.math.BigDecimal itemGiftPoint = null;
        boolean itemOnFocusGet = false;
        com.zaldarel.szpos.tool.command.BindingCommand itemOnClickCommand = null;
        boolean itemTotalGetNull = false;
        com.zaldarel.szpos.data.vo.GiftSkuVO itemEntity = null;

        // 0x3f covers all six input bits, and the nested masks pick the inputs each value depends
        // on.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x39 is theme, item, oddPos and onFocus, the inputs of the row background, so
            // onFocus is read again whenever any of them changes.
            if ((dirtyFlags & 0x39L) != 0) {
                if (item != null) {
                    // read item.onFocus
                    itemOnFocus = item.onFocus;
                }
                // Points listener slot 0 at the current item's onFocus, so flips of a replaced
                // item's observable no longer rebind this row.
                updateRegistration(0, itemOnFocus);

                if (itemOnFocus != null) {
                    // read item.onFocus.get()
                    itemOnFocusGet = itemOnFocus.get();
                }
                // Records the branch in the local copy: 0x200 means focused, so the focus colour
                // is fetched. 0x100 means not focused, so oddPos is tested.
                if (itemOnFocusGet) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // 0x2a is theme, item and total.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (item != null) {
                    // read item.total
                    itemTotal = item.total;
                }
                updateRegistration(1, itemTotal);

                if (itemTotal != null) {
                    // read item.total.get()
                    itemTotalGet = itemTotal.get();
                }

                // A null total is later shown as the none string rather than as empty text.
                itemTotalGetNull = itemTotalGet == null;
                if (itemTotalGetNull) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // 0x28 is theme or item replaced. The entity values and click command are not
            // observed, so they refresh only when the item is set again or on a full refresh.
            if ((dirtyFlags & 0x28L) != 0) {
                if (item != null) {
                    // read item.entity
                    itemEntity = item.entity;
                    // read item.itemOnClickCommand
                    itemOnClickCommand = item.itemOnClickCommand;
                }

                // With a null entity all four values stay null, so the cells get null text and a
                // null point value is formatted.
                if (itemEntity != null) {
                    itemGiftName = itemEntity.getGiftName();
                    itemGiftCode = itemEntity.getGiftCode();
                    itemBarCode = itemEntity.getBarCode();
                    itemGiftPoint = itemEntity.getGiftPoint();
                }

                // read Formatter.bdNoZero(item.entity.giftPoint)
                itemGiftPointText = Formatter.bdNoZero(itemGiftPoint);

                // A null formatted point is replaced by the none string further down.
                itemGiftPointTextNull = itemGiftPointText == null;
                if (itemGiftPointTextNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                if (item != null) {
                    // read item.qty
                    itemQty = item.qty;
                }
                // A missing qty observable is formatted as 0.
                updateRegistration(2, itemQty);

                // read Formatter.int2Str(item.qty.get())
                itemQtyText = Formatter.int2Str((itemQty != null) ? (itemQty.get()) : (0));
            }
        }

        // These colours stay 0 unless a full refresh (0x20) is pending, and they are only applied
        // under that same bit.
        int textColor = 0;
        int dividerColor2 = 0;
        int dividerColor4 = 0;
        int dividerColor6 = 0;
        int dividerColor8 = 0;
        int dividerColor10 = 0;

        // The theme is not observed, so text and divider colours change only through
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            // read ThemeMode.getText()
            textColor = ThemeMode.getText();
            // read ThemeMode.darkMode()
            boolean themeDarkMode = ThemeMode.darkMode();

            if (themeDarkMode) {
                dirtyFlags |= 0x800L;
                dirtyFlags |= 0x2000L;
                dirtyFlags |= 0x80000L;
                dirtyFlags |= 0x200000L;
                dirtyFlags |= 0x800000L;
            } else {
                dirtyFlags |= 0x400L;
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x40000L;
                dirtyFlags |= 0x100000L;
                dirtyFlags |= 0x400000L;
            }

            // read ThemeMode.darkMode() ? @color/blue_46 : @color/grey_d2
            dividerColor2 = getColorFromResource(mboundView2, themeDarkMode ? R.color.blue_46 : R.color.grey_d2);
            // Each of the five divider views gets blue_46 in dark mode and grey_d2 otherwise.
            dividerColor4 = getColorFromResource(mboundView4, themeDarkMode ? R.color.blue_46 : R.color.grey_d2);
            dividerColor6 = getColorFromResource(mboundView6, themeDarkMode ? R.color.blue_46 : R.color.grey_d2);
            dividerColor8 = getColorFromResource(mboundView8, themeDarkMode ? R.color.blue_46 : R.color.grey_d2);
            dividerColor10 = getColorFromResource(mboundView10, themeDarkMode ? R.color.blue_46 : R.color.grey_d2);
        }

        // The none string is read from the point cell's own resources.
        if ((dirtyFlags & 0x28L) != 0) {
            // read Formatter.bdNoZero(item.entity.giftPoint) == null ? @string/none : Formatter.bdNoZero(item.entity.giftPoint)
            if (itemGiftPointTextNull) {
                itemGiftPointText = mboundView9.getResources().getString(R.string.none);
            }
        } else {
            itemGiftPointText = null;
        }

        int themeCartFocusItemSaleBg = 0;
        // Fetched only when the row is focused (0x200).
        if ((dirtyFlags & 0x200L) != 0) {
            // read ThemeMode.getCartFocusItemSaleBg()
            themeCartFocusItemSaleBg = ThemeMode.getCartFocusItemSaleBg();
        }

        boolean notOddPos = false;
        // Reached only when the row is unfocused. safeUnbox turns a null oddPos into false, so a
        // row with no oddPos set gets the colourful background.
        if ((dirtyFlags & 0x100L) != 0) {
            // read !oddPos
            notOddPos = !ViewDataBinding.safeUnbox(oddPos);
            if (notOddPos) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
        }

        // Same null-to-none rule for the total cell, using mboundView11's resources.
        if ((dirtyFlags & 0x2aL) != 0) {
            // read item.total.get() == null ? @string/none : item.total.get()
            if (itemTotalGetNull) {
                itemTotalGet = mboundView11.getResources().getString(R.string.none);
            }
        } else {
            itemTotalGet = null;
        }

        // item.onFocus.get() ? ThemeMode.getCartFocusItemSaleBg() : (!oddPos ? ThemeMode.cartItemColourful() : @color/transparent)
        int itemBackground = (dirtyFlags & 0x20000L) != 0 ? ThemeMode.cartItemColourful() : 0;
        // Resolves focus ? focus colour : (!oddPos ? colourful : transparent). Example: unfocused
        // with oddPos true gives notOddPos false, so transparent. Unfocused with oddPos false sets
        // 0x20000 and keeps cartItemColourful. Focused skips this block, and the focus colour
        // below overrides the 0 left here.
        if ((dirtyFlags & 0x100L) != 0) {
            if (!notOddPos) {
                itemBackground = getColorFromResource(mboundView0, R.color.transparent);
            }
        } else {
            itemBackground = 0;
        }
        if ((dirtyFlags & 0x39L) != 0) {
            if (itemOnFocusGet) {
                itemBackground = themeCartFocusItemSaleBg;
            }
        } else {
            itemBackground = 0;
        }

        if ((dirtyFlags & 0x39L) != 0) {
            // The colour int is wrapped as a drawable because setBackground takes a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBackground));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The click handler sits on the whole row layout, not on a single cell.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemOnClickCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemGiftCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemGiftName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemBarCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemGiftPointText);
        }
        // The text colour goes to all six text cells and the divider colours to the five views
        // between them.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor10));
            this.mboundView11.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor2));
            this.mboundView3.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor4));
            this.mboundView5.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor6));
            this.mboundView7.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor8));
            this.mboundView9.setTextColor(textColor);
        }
        // The total cell refreshes on its own observable bit as well as on an item or theme
        // change.
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemTotalGet);
        }
        // Likewise, the quantity cell refreshes on bit 0x4, on an item change or on a full
        // refresh.
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemQtyText);
        }
    }
}
