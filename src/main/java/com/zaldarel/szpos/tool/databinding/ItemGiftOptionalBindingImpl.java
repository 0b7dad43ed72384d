/*
 * Fills one gift row from a gift trade item view model: serial number, gift code, name, bar code,
 * points and remark. It also colours the row background from focus and list position. Setters and
 * the onFocus observable OR bits into mDirtyFlags and request a rebind. executeBindings copies and
 * clears the bits, works out the displayed values and touches only the views whose inputs changed.
 * The background choice goes through extra branch bits on the local copy, so each theme colour is
 * read only when its branch is taken.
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

public class ItemGiftOptionalBindingImpl extends ItemGiftOptionalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id entry, because all seven bound views are found through their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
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
    private final android.widget.TextView mboundView6;

    /**
     * Bits are 0x1 item.onFocus, 0x2 item, 0x4 oddPos and 0x8 full invalidation. Bits 0x10 to
     * 0x2000 are branch markers set only on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemGiftOptionalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: the root LinearLayout at 0 and six text views at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGiftOptionalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for item.onFocus.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes every mask tested in executeBindings, so assigning it forces a full
                // refresh that includes the theme text colour.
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
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.vip.GiftTradeItemViewModel) variable);
        }
        else if (BR.oddPos == variableId) {
            setOddPos((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.vip.GiftTradeItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 falls in masks 0xa and 0xf, so a new item refreshes the texts, the click
            // command and the background.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        this.mOddPos = OddPos;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0xf, so a position change recomputes the background but
            // leaves the texts alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.oddPos);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemOnFocus((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemOnFocus(androidx.databinding.ObservableBoolean ItemOnFocus, int fieldId) {
        // Only a BR._all notification, as sent when the ObservableBoolean is set, marks 0x1.
        // Because 0x1 is only in mask 0xf, a focus change redraws just the background.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemOnFocusGet = false;
        boolean notOddPos = false;
        java.lang.String itemEntityBarCode = null;
        java.lang.Boolean oddPos = mOddPos;
        com.zaldarel.szpos.data.vo.GiftSkuVO itemEntity = null;
        java.math.BigDecimal itemEntityGiftPoint = null;
        java.lang.String stringIntItemEntitySerialNo = null;
        java.lang.String formatterBdNoZeroItemEntityGiftPoint = null;
        java.lang.Integer itemEntitySerialNo = null;
        com.zaldarel.szpos.tool.command.BindingCommand itemItemOnClickCommand = null;
        java.lang.String itemEntityGiftCode = null;
        com.zaldarel.szpos.viewmodel.vip.GiftTradeItemViewModel item = mItem;
        java.lang.String itemEntityGiftName = null;
        java.lang.String itemEntityRemark = null;
        int textColor = 0;
        int cartFocusItemSaleBg = 0;
        int oddPosBackground = 0;
        int background = 0;
        androidx.databinding.ObservableBoolean itemOnFocus = null;
        boolean itemEntityRemarkJavaLangObjectNull = false;
        boolean itemEntitySerialNoJavaLangObjectNull = false;
        boolean itemEntityGiftPointJavaLangObjectNull = false;
        java.lang.String serialNoText = null;
        java.lang.String giftPointText = null;
        java.lang.String remarkText = null;

        if ((dirtyFlags & 0xfL) != 0) {


                if (item != null) {
                    // read item.onFocus
                    itemOnFocus = item.onFocus;
                }
                // Registering null unregisters the old item's observable, so a row reused for
                // another item stops reacting to the previous one.
                updateRegistration(0, itemOnFocus);


                if (itemOnFocus != null) {
                    // read item.onFocus.get()
                    itemOnFocusGet = itemOnFocus.get();
                }
                // 0x2000 marks focused and 0x1000 unfocused. The background code below reads only
                // the colour for the marked branch.
                if((dirtyFlags & 0xfL) != 0) {
                    if(itemOnFocusGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                if ((dirtyFlags & 0xaL) != 0) {



                        if (item != null) {
                            // read item.entity
                            itemEntity = item.entity;
                            // read item.itemOnClickCommand
                            itemItemOnClickCommand = item.itemOnClickCommand;
                        }


                        if (itemEntity != null) {
                            // read item.entity.giftCode
                            itemEntityGiftCode = itemEntity.getGiftCode();
                            // read item.entity.serialNo
                            itemEntitySerialNo = itemEntity.getSerialNo();
                            // read item.entity.remark
                            itemEntityRemark = itemEntity.getRemark();
                            // read item.entity.giftName
                            itemEntityGiftName = itemEntity.getGiftName();
                            // read item.entity.barCode
                            itemEntityBarCode = itemEntity.getBarCode();
                            // read item.entity.giftPoint
                            itemEntityGiftPoint = itemEntity.getGiftPoint();
                        }


                        // read Formatter.int2Str(item.entity.serialNo)
                        stringIntItemEntitySerialNo = Formatter.int2Str(itemEntitySerialNo);
                        // read item.entity.remark == null
                        itemEntityRemarkJavaLangObjectNull = (itemEntityRemark) == (null);
                        // read Formatter.bdNoZero(item.entity.giftPoint)
                        formatterBdNoZeroItemEntityGiftPoint = Formatter.bdNoZero(itemEntityGiftPoint);

                        // A null remark maps to 0x20 and a present one to 0x10. serialNo and
                        // giftPoint below use 0x200/0x100 and 0x800/0x400 the same way, keyed on
                        // the formatted string rather than the raw value.
                        if((dirtyFlags & 0xaL) != 0) {
                            if(itemEntityRemarkJavaLangObjectNull) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                        // read (Formatter.int2Str(item.entity.serialNo)) == (null)
                        itemEntitySerialNoJavaLangObjectNull = (stringIntItemEntitySerialNo) == (null);
                        // read (Formatter.bdNoZero(item.entity.giftPoint)) == (null)
                        itemEntityGiftPointJavaLangObjectNull = (formatterBdNoZeroItemEntityGiftPoint) == (null);

                        if((dirtyFlags & 0xaL) != 0) {
                            if(itemEntitySerialNoJavaLangObjectNull) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                        if((dirtyFlags & 0xaL) != 0) {
                            if(itemEntityGiftPointJavaLangObjectNull) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }
                }
        }
        // The theme text colour is read only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            // read ThemeMode.getText()
            textColor = ThemeMode.getText();
        }

        // Each null value shows the none string resource instead. For example, a null remark
        // displays that resource in view 6, and a null Formatter.bdNoZero result does the same in
        // view 5.
        if ((dirtyFlags & 0xaL) != 0) {
            // read item.entity.remark == null ? @string/none : item.entity.remark
            remarkText = itemEntityRemarkJavaLangObjectNull ? mboundView6.getResources().getString(R.string.none) : itemEntityRemark;
            // read (Formatter.int2Str(item.entity.serialNo)) == (null) ? @string/none : Formatter.int2Str(item.entity.serialNo)
            serialNoText = itemEntitySerialNoJavaLangObjectNull ? mboundView1.getResources().getString(R.string.none) : stringIntItemEntitySerialNo;
            // read (Formatter.bdNoZero(item.entity.giftPoint)) == (null) ? @string/none : Formatter.bdNoZero(item.entity.giftPoint)
            giftPointText = itemEntityGiftPointJavaLangObjectNull ? mboundView5.getResources().getString(R.string.none) : formatterBdNoZeroItemEntityGiftPoint;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // read ThemeMode.getCartFocusItemSaleBg()
            cartFocusItemSaleBg = ThemeMode.getCartFocusItemSaleBg();
        }
        // Reached only when the row is unfocused. safeUnbox turns a null oddPos into false, so
        // null or false gives notOddPos true and bit 0x80, while true gives 0x40.
        if ((dirtyFlags & 0x1000L) != 0) {
            // read !oddPos
            notOddPos = !androidx.databinding.ViewDataBinding.safeUnbox(oddPos);
            if((dirtyFlags & 0x1000L) != 0) {
                if(notOddPos) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // For example, an unfocused row with oddPos false uses ThemeMode.cartItemColourful(),
        // while one with oddPos true gets the transparent colour set just below.
        if ((dirtyFlags & 0x80L) != 0) {
            // read ThemeMode.cartItemColourful()
            oddPosBackground = ThemeMode.cartItemColourful();
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // read !oddPos ? ThemeMode.cartItemColourful() : @color/transparent
            if (!notOddPos) {
                // Overrides the colour only when oddPos is true, so the themed colour from bit
                // 0x80 is kept otherwise.
                oddPosBackground = getColorFromResource(mboundView0, R.color.transparent);
            }
        }
        else {
            // A focused row does not use the position colour, so it is zeroed, and the focus
            // colour wins at the choice below.
            oddPosBackground = 0;
        }
        // Focus takes precedence over position: a focused row uses the cart focus colour whatever
        // oddPos holds.
        if ((dirtyFlags & 0xfL) != 0) {
            // read item.onFocus.get() ? ThemeMode.getCartFocusItemSaleBg() : (!oddPos ? ThemeMode.cartItemColourful() : @color/transparent)
            background = itemOnFocusGet ? cartFocusItemSaleBg : oddPosBackground;
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The int colour is wrapped in a drawable because setBackground takes a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(background));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Rebound on each item change, so the root view runs the current item's command.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemItemOnClickCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, serialNoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemEntityGiftCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemEntityGiftName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemEntityBarCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, giftPointText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, remarkText);
        }
        // Text colour reaches all six text views only in a full invalidation pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setTextColor(textColor);
            this.mboundView2.setTextColor(textColor);
            this.mboundView3.setTextColor(textColor);
            this.mboundView4.setTextColor(textColor);
            this.mboundView5.setTextColor(textColor);
            this.mboundView6.setTextColor(textColor);
        }
    }
}
