/*
 * Binds one PLU search result row: it reads the PluSkuVO inside the PluSearchItemViewModel's
 * entity field and writes its code, bar code, name, VIP price, price, spec, unit and type text
 * into eight text views, and colors ten plain views and the text by theme. Pending work is kept as
 * bits in mDirtyFlags: 0x1 when the observed entity field changes, 0x2 when setItem runs and 0x4
 * when invalidateAll runs. Each of these asks for a rebind. executeBindings later takes and clears
 * the bits, refreshing the text when any of the three is set but the colors only when 0x4 is set.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.viewmodel.plu.pluSearch.PluSearchItemViewModel;

/**
 * Concrete binding for the PLU search row. All view references are fixed at construction, and the
 * only changing state is mItem plus the dirty bits.
 */
public class ItemPluSearchBindingImpl extends ItemPluSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both null: the layout has no included layouts and no views that are found by id alone,
        // so every bound view comes from the tag walk in mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root of the row, at index 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.view.View mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.view.View mboundView17;
    @NonNull
    private final android.view.View mboundView18;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.view.View mboundView9;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills an array of 19 slots, indices 0 to 18. The private
     * constructor below reads the views back by those exact indices, so the casts depend on the
     * layout keeping the same order and view types.
     */
    public ItemPluSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemPluSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observable this binding watches, the entity
        // field registered under id 0 in executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view has its tag cleared once it is captured, so the tag used for mapping
        // does not remain visible to app code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag must come before invalidateAll so the root is linked to this binding before
        // the first rebind is scheduled.
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and this replaces it with 0x4. The first
        // executeBindings then fills both the text and the theme colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment rather than OR drops any pending 0x1 or 0x2. That loses nothing,
        // because 0x4 alone also passes the 0x7 test that drives the text refresh.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the
            // constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is recognized. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.item == variableId) {
            // A value of the wrong type throws ClassCastException here; null is accepted.
            setItem((PluSearchItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PluSearchItemViewModel Item) {
        // mItem is stored before the flag is raised, so the rebind that follows reads the new
        // model.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding's own item property that it changed. This is separate
        // from the rebind requested on the next line.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the entity field registered through updateRegistration. No other local id
        // exists, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuVO> ItemEntity, int fieldId) {
        // Only a whole-object notification marks 0x1 and returns true, which asks for a rebind.
        // Notifications for any other field id are ignored.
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
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemEntityPluCode = null;
        java.lang.String itemEntityPluName = null;
        java.math.BigDecimal itemEntityVipPrice = null;
        java.lang.String itemEntityVipPriceFormatted = null;
        java.math.BigDecimal itemEntityPrice = null;
        java.lang.String itemEntityPriceFormatted = null;
        androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuVO> itemEntity = null;
        com.zaldarel.szpos.data.vo.PluSkuVO itemEntityGet = null;
        java.lang.String itemEntityUnit = null;
        java.lang.String itemEntitySpec = null;
        java.lang.String itemEntityBarCode = null;
        java.lang.String itemEntityPluType = null;
        java.lang.String itemEntityPluTypeText = null;
        boolean itemEntityUnitNull = false;
        boolean itemEntitySpecNull = false;
        boolean itemEntityPluCodeNull = false;
        boolean itemEntityPluNameNull = false;
        boolean itemEntityBarCodeNull = false;
        boolean itemEntityPluTypeEquals1 = false;
        int mboundView1Background = 0;
        int mboundView3Background = 0;
        int mboundView5Background = 0;
        int mboundView7Background = 0;
        int mboundView9Background = 0;
        int mboundView11Background = 0;
        int mboundView13Background = 0;
        int mboundView15Background = 0;
        int mboundView17Background = 0;
        int mboundView18Background = 0;
        // The model is read once into a local, so a setItem during this pass cannot switch models
        // halfway through.
        com.zaldarel.szpos.viewmodel.plu.pluSearch.PluSearchItemViewModel item = mItem;

        // Mask 0x7 covers all three causes, so the data is read again after a setItem, an entity
        // change or an invalidateAll.
        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.entity
                    itemEntity = item.entity;
                }
                // The listener is registered on whatever entity field is current, which moves it
                // off a replaced one. When item is null, null is passed and no field is observed.
                updateRegistration(0, itemEntity);

                if (itemEntity != null) {
                    // read item.entity.get()
                    itemEntityGet = itemEntity.get();
                }

                // When item, its entity field or the stored value is null, every value below stays
                // null. The row then shows the placeholder text and the standard type label.
                if (itemEntityGet != null) {
                    itemEntityUnit = itemEntityGet.getUnit();
                    itemEntitySpec = itemEntityGet.getSpec();
                    itemEntityPluCode = itemEntityGet.getPluCode();
                    itemEntityPluType = itemEntityGet.getPluType();
                    itemEntityPluName = itemEntityGet.getPluName();
                    itemEntityVipPrice = itemEntityGet.getVipPrice();
                    itemEntityBarCode = itemEntityGet.getBarCode();
                    itemEntityPrice = itemEntityGet.getPrice();
                }

                // The null tests are taken here, before the raw values are replaced by
                // placeholders further down.
                itemEntityUnitNull = (itemEntityUnit) == (null);
                itemEntitySpecNull = (itemEntitySpec) == (null);
                itemEntityPluCodeNull = (itemEntityPluCode) == (null);
                itemEntityPluNameNull = (itemEntityPluName) == (null);
                // read Formatter.formatFeeConfig(item.entity.vipPrice)
                itemEntityVipPriceFormatted = Formatter.formatFeeConfig(itemEntityVipPrice);
                itemEntityBarCodeNull = (itemEntityBarCode) == (null);
                // read Formatter.formatFeeConfig(item.entity.price)
                itemEntityPriceFormatted = Formatter.formatFeeConfig(itemEntityPrice);
                if((dirtyFlags & 0x7L) != 0) {
                    if(itemEntityUnitNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(itemEntitySpecNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(itemEntityPluCodeNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(itemEntityPluNameNull) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(itemEntityBarCodeNull) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // A null pluType leaves the test false. For example, pluType "1" gives the pack
                // label, while "2" or null gives the standard label.
                if (itemEntityPluType != null) {
                    // read item.entity.pluType.equals("1")
                    itemEntityPluTypeEquals1 = itemEntityPluType.equals("1");
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(itemEntityPluTypeEquals1) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }

                // plu type "1" is shown as packed, everything else as standard
                itemEntityPluTypeText = ((itemEntityPluTypeEquals1) ? (mboundView16.getResources().getString(R.string.plu_pack)) : (mboundView16.getResources().getString(R.string.plu_standard)));
        }
        // Colors are redone only for 0x4, which only invalidateAll sets. A theme change after the
        // first bind is not shown until invalidateAll is called again, and setItem alone does not
        // recolor.
        if ((dirtyFlags & 0x4L) != 0) {
                // The theme is read once per pass, so all ten views get the same choice.
                boolean darkMode = ThemeMode.darkMode();
                if((dirtyFlags & 0x4L) != 0) {
                    if(darkMode) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }

                // read ThemeMode.darkMode() ? @color/blue_46 : @color/grey_d2d2
                mboundView5Background = ((darkMode) ? (getColorFromResource(mboundView5, R.color.blue_46)) : (getColorFromResource(mboundView5, R.color.grey_d2d2)));
                mboundView17Background = ((darkMode) ? (getColorFromResource(mboundView17, R.color.blue_46)) : (getColorFromResource(mboundView17, R.color.grey_d2d2)));
                mboundView18Background = ((darkMode) ? (getColorFromResource(mboundView18, R.color.blue_46)) : (getColorFromResource(mboundView18, R.color.grey_d2d2)));
                mboundView3Background = ((darkMode) ? (getColorFromResource(mboundView3, R.color.blue_46)) : (getColorFromResource(mboundView3, R.color.grey_d2d2)));
                mboundView7Background = ((darkMode) ? (getColorFromResource(mboundView7, R.color.blue_46)) : (getColorFromResource(mboundView7, R.color.grey_d2d2)));
                mboundView1Background = ((darkMode) ? (getColorFromResource(mboundView1, R.color.blue_46)) : (getColorFromResource(mboundView1, R.color.grey_d2d2)));
                mboundView9Background = ((darkMode) ? (getColorFromResource(mboundView9, R.color.blue_46)) : (getColorFromResource(mboundView9, R.color.grey_d2d2)));
                mboundView15Background = ((darkMode) ? (getColorFromResource(mboundView15, R.color.blue_46)) : (getColorFromResource(mboundView15, R.color.grey_d2d2)));
                mboundView13Background = ((darkMode) ? (getColorFromResource(mboundView13, R.color.blue_46)) : (getColorFromResource(mboundView13, R.color.grey_d2d2)));
                mboundView11Background = ((darkMode) ? (getColorFromResource(mboundView11, R.color.blue_46)) : (getColorFromResource(mboundView11, R.color.grey_d2d2)));
        }
        // Only null counts as missing. An empty string passes through unchanged and shows as
        // blank, not as the placeholder.
        if ((dirtyFlags & 0x7L) != 0) {
                // missing values are shown as the "none" placeholder
                itemEntityUnit = ((itemEntityUnitNull) ? (mboundView14.getResources().getString(R.string.value_none)) : (itemEntityUnit));
                itemEntitySpec = ((itemEntitySpecNull) ? (mboundView12.getResources().getString(R.string.value_none)) : (itemEntitySpec));
                itemEntityPluCode = ((itemEntityPluCodeNull) ? (mboundView2.getResources().getString(R.string.value_none)) : (itemEntityPluCode));
                itemEntityBarCode = ((itemEntityBarCodeNull) ? (mboundView4.getResources().getString(R.string.value_none)) : (itemEntityBarCode));
                itemEntityPluName = ((itemEntityPluNameNull) ? (mboundView6.getResources().getString(R.string.value_none)) : (itemEntityPluName));
        }

        // Each color int is wrapped into a drawable before being set as a background, for the ten
        // plain views. All eight text views get the ThemeMode text color.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView1Background));
            this.mboundView10.setTextColor(ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView11Background));
            this.mboundView12.setTextColor(ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView13, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView13Background));
            this.mboundView14.setTextColor(ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView15, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView15Background));
            this.mboundView16.setTextColor(ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView17, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView17Background));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView18, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView18Background));
            this.mboundView2.setTextColor(ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView3Background));
            this.mboundView4.setTextColor(ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView5Background));
            this.mboundView6.setTextColor(ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView7Background));
            this.mboundView8.setTextColor(ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView9Background));
        }
        // Text is written after the colors. The VIP price goes to view 10 and the regular price to
        // view 8, both passed through Formatter.formatFeeConfig; the other six views get plain
        // strings.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, itemEntityVipPriceFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, itemEntitySpec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, itemEntityUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, itemEntityPluTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemEntityPluCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemEntityBarCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemEntityPluName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemEntityPriceFormatted);
        }
    }
}
