/*
 * Binds one row of a PLU discount search list, showing the selected item's code, barcode, name,
 * prices, spec, unit and type, plus a row click command and theme colours. Setters and the plu
 * ObservableField listener set bits in mDirtyFlags and request a rebind, and executeBindings later
 * reads and clears those bits to decide which groups of views to refresh. Bit 0x1 means the plu
 * field changed, 0x2 means a new item was set, and 0x8 means a full invalidate, which is the only
 * bit that re-applies theme colours. Higher bits exist only inside one executeBindings pass to
 * record which fallback or label each computed value takes.
 */
package com.zaldarel.szpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.BR;
import com.zaldarel.szpos.R;

public class ItemPluDiscSearchPluBindingImpl extends ItemPluDiscSearchPluBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every view is found by its binding index in the layout, not by a separate id
     * table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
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
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ItemPluDiscSearchPluBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 18 views into the array, indices 0 to 17, which the private
        // constructor then casts into the mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemPluDiscSearchPluBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observable tracked here, item.plu, registered as
        // local field 0 in executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view, so the view no
        // longer carries binding metadata.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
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
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 so the first executeBindings fills every view, including theme colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x8 falls inside every mask
                // executeBindings tests (0xb, 0xa and 0x8), so all groups recompute.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, from a setter or from the plu listener, means a rebind is still
            // queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the same id that setItem passes to notifyPropertyChanged; any id other than 26 or
        // 30 is reported as not handled by returning false.
        if (26 == variableId) {
            setItem((com.zaldarel.szpos.activity.more.plu.discsearch.PluDiscItemViewModel) variable);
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
    public void setItem(@Nullable com.zaldarel.szpos.activity.more.plu.discsearch.PluDiscItemViewModel Item) {
        // The field is written before the flag so that the pass started by requestRebind reads the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 triggers both the 0xb and 0xa groups but not the theme-only 0x8 group, so a
            // recycled row refreshes its text and click command without refetching drawables.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads mOddPos.
        this.mOddPos = OddPos;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is item.plu as registered by updateRegistration(0, ...); other ids return
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPlu((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPlu(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuVO> ItemPlu, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; a change to one named property of
        // the field returns false and is ignored.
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
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and queues another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ItemPlupluTypEmpty = false;
        java.lang.String ItemPluvipPricetext = null;
        java.lang.String ItemPluprice = null;
        com.zaldarel.szpos.activity.more.plu.discsearch.PluDiscItemViewModel Item = mItem;
        java.lang.String ItemUnit = null;
        boolean ItemSpecNull = false;
        com.zaldarel.szpos.tool.command.BindingCommand ItemItemOnClickCommand = null;
        int ThemeModeTextColor = 0;
        boolean ItemPlupluTyp1 = false;
        boolean ItemPluvipPricetextNull = false;
        boolean ItemUnitNull = false;
        java.lang.String ItemPluprice2 = null;
        boolean ItemPluprice2Null = false;
        boolean ThemeModeDarkMode = false;
        androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuVO> ItemPlu = null;
        java.lang.String ItemSpec = null;
        com.zaldarel.szpos.data.vo.PluSkuVO ItemPluGet = null;
        android.graphics.drawable.Drawable ThemeModeBackGround = null;
        java.math.BigDecimal ItemPluvipPrice = null;
        java.lang.String ItemPluplu = null;
        java.lang.String ItemPlubarCode = null;
        java.lang.String PluSkuVOpluNm = null;
        java.lang.String pluType = null;
        java.math.BigDecimal ItemPluprice1 = null;
        java.lang.String ItemPluPlutypeText = null;
        java.lang.String ItemPlupluTypEmptyText = null;

        // Mask 0xb (plu changed, item set, or full invalidate) recomputes every value derived from
        // item.plu; for example a plu change alone (0x1) runs this group but skips the spec, unit
        // and click group at 0xa.
        if ((dirtyFlags & 0xbL) != 0) {



                if (Item != null) {
                    // read item.plu
                    ItemPlu = Item.plu;
                }
            // Moves the listener for local field 0 to the current plu field, or drops it when the
            // item or its plu is null, so later changes reach onFieldChange.
            updateRegistration(0, ItemPlu);


            if (ItemPlu != null) {
                // read item.plu.get()
                ItemPluGet = ItemPlu.get();
            }


            // With no item, no plu or an empty plu, all these stay null, so the price checks below
            // fall back to the value_none text.
            if (ItemPluGet != null) {
                // read item.plu.get().pluName
                PluSkuVOpluNm = ItemPluGet.getPluName();
                // read item.plu.get().barCode
                ItemPlubarCode = ItemPluGet.getBarCode();
                // read item.plu.get().vipPrice
                ItemPluvipPrice = ItemPluGet.getVipPrice();
                // read item.plu.get().pluCode
                ItemPluplu = ItemPluGet.getPluCode();
                // read item.plu.get().pluType
                pluType = ItemPluGet.getPluType();
                // read item.plu.get().price
                ItemPluprice1 = ItemPluGet.getPrice();
            }


                // read com.zaldarel.szpos.tool.Formatter.formatFeeConfig(item.plu.get().vipPrice)
                ItemPluvipPricetext = com.zaldarel.szpos.tool.Formatter.formatFeeConfig(ItemPluvipPrice);
                // read TextUtils.isEmpty(item.plu.get().pluType)
                ItemPlupluTypEmpty = android.text.TextUtils.isEmpty(pluType);
                // read com.zaldarel.szpos.tool.Formatter.formatFeeConfig(item.plu.get().price)
                ItemPluprice = com.zaldarel.szpos.tool.Formatter.formatFeeConfig(ItemPluprice1);
            // Marks which branch the type label takes: 0x20 when the type is empty, 0x10
            // otherwise, which later gates the pack or standard lookup.
            if((dirtyFlags & 0xbL) != 0) {
                if(ItemPlupluTypEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read com.zaldarel.szpos.tool.Formatter.formatFeeConfig(item.plu.get().vipPrice) == null
                ItemPluvipPricetextNull = (ItemPluvipPricetext) == (null);
                // read com.zaldarel.szpos.tool.Formatter.formatFeeConfig(item.plu.get().price) == null
                ItemPluprice2 = (ItemPluprice);
                ItemPluprice2Null = (ItemPluprice2) == (null);
            // 0x8000 or 0x4000 records whether the formatted VIP price is null, and the check at
            // 301 then swaps in value_none.
            if((dirtyFlags & 0xbL) != 0) {
                if(ItemPluvipPricetextNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(ItemPluprice2Null) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // The theme is read only on a full invalidate, so a theme switch reaches an already bound
        // row only after invalidateAll runs again.
        if ((dirtyFlags & 0x8L) != 0) {



                // read com.zaldarel.szpos.tool.ThemeMode.textColor()
                ThemeModeTextColor = com.zaldarel.szpos.tool.ThemeMode.textColor();

                // read com.zaldarel.szpos.tool.ThemeMode.darkMode()
                ThemeModeDarkMode = com.zaldarel.szpos.tool.ThemeMode.darkMode();
            if((dirtyFlags & 0x8L) != 0) {
                if(ThemeModeDarkMode) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read com.zaldarel.szpos.tool.ThemeMode.darkMode() ? @drawable/bg_black_11_top_round : @drawable/bg_grey_e5_top_round
                ThemeModeBackGround = ThemeModeDarkMode ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_black_11_top_round) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_grey_e5_top_round);
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // For example, a null VIP price gives a null formatted text, so the VIP price view
                // shows the value_none string instead of being blank.
                if(ItemPluvipPricetextNull) {

                        // read @string/value_none
                        ItemPluvipPricetext = mboundView14.getResources().getString(R.string.value_none);
                }
                if(ItemPluprice2Null) {

                        // read @string/value_none
                        ItemPluprice = mboundView13.getResources().getString(R.string.value_none);
                }
        }
        // Mask 0xa (item set or full invalidate) covers spec, unit and the click command, which
        // are read from the item itself rather than from the plu field.
        if ((dirtyFlags & 0xaL) != 0) {



                if (Item != null) {
                    // read item.spec
                    ItemSpec = Item.getSpec();
                    // read item.unit
                    ItemUnit = Item.getUnit();
                    // read item.itemOnClickCommand
                    ItemItemOnClickCommand = Item.itemOnClickCommand;
                }


                // read item.spec == null
                ItemSpecNull = (ItemSpec) == (null);
                // read item.unit == null
                ItemUnitNull = (ItemUnit) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(ItemSpecNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(ItemUnitNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // A null spec or unit is replaced with value_none before it is displayed, in the
                // same way as the prices.
                if(ItemSpecNull) {

                        // read @string/value_none
                        ItemSpec = mboundView15.getResources().getString(R.string.value_none);
                }
                if(ItemUnitNull) {

                        // read @string/value_none
                        ItemUnit = mboundView16.getResources().getString(R.string.value_none);
                }
        }
        // set only when the plu type is not empty
        if ((dirtyFlags & 0x10L) != 0) {

                // read "1".equals(item.plu.get().pluType)
                ItemPlupluTyp1 = ("1").equals(pluType);
            if((dirtyFlags & 0x10L) != 0) {
                if(ItemPlupluTyp1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read "1".equals(item.plu.get().pluType) ? @string/plu_pack : @string/plu_standard
                ItemPluPlutypeText = ItemPlupluTyp1 ? mboundView17.getResources().getString(R.string.plu_pack) : mboundView17.getResources().getString(R.string.plu_standard);
        }
        // An empty type shows value_none; otherwise it shows the label chosen above, which is
        // always set when this branch runs because both are derived in the same pass.
        if ((dirtyFlags & 0xbL) != 0) {

                // read TextUtils.isEmpty(item.plu.get().pluType) ? @string/value_none : plu type text
                ItemPlupluTypEmptyText = ItemPlupluTypEmpty ? mboundView17.getResources().getString(R.string.value_none) : ItemPluPlutypeText;
        }

        if ((dirtyFlags & 0xaL) != 0) {

            // The command comes from the item and is null when no item is set.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, ItemItemOnClickCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, ItemSpec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, ItemUnit);
        }
        // The same colour is applied to all 16 text views (indices 2 to 17), and the background is
        // set on the header layout at index 1.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, ThemeModeBackGround);
            this.mboundView10.setTextColor(ThemeModeTextColor);
            this.mboundView11.setTextColor(ThemeModeTextColor);
            this.mboundView12.setTextColor(ThemeModeTextColor);
            this.mboundView13.setTextColor(ThemeModeTextColor);
            this.mboundView14.setTextColor(ThemeModeTextColor);
            this.mboundView15.setTextColor(ThemeModeTextColor);
            this.mboundView16.setTextColor(ThemeModeTextColor);
            this.mboundView17.setTextColor(ThemeModeTextColor);
            this.mboundView2.setTextColor(ThemeModeTextColor);
            this.mboundView3.setTextColor(ThemeModeTextColor);
            this.mboundView4.setTextColor(ThemeModeTextColor);
            this.mboundView5.setTextColor(ThemeModeTextColor);
            this.mboundView6.setTextColor(ThemeModeTextColor);
            this.mboundView7.setTextColor(ThemeModeTextColor);
            this.mboundView8.setTextColor(ThemeModeTextColor);
            this.mboundView9.setTextColor(ThemeModeTextColor);
        }
        // Writes the plu-derived texts, already resolved to value_none fallbacks, into views 10 to
        // 14 and the type label into view 17.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, ItemPluplu);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, ItemPlubarCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, PluSkuVOpluNm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, ItemPluprice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, ItemPluvipPricetext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, ItemPlupluTypEmptyText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
