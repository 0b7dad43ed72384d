/*
 * Binds one row of a stock search list, showing a PluStockQueryItemViewModel's observable
 * SkuStockVO entity as text and colouring the row's divider views for light or dark theme. Pending
 * work is tracked as bits in mDirtyFlags: 0x1 when the observed entity field reports a change, 0x2
 * when setItem is called, and 0x4 on invalidateAll. executeBindings takes a snapshot of these bits
 * under the object lock, clears them, and recomputes only the groups that the bits touch. Text is
 * rebuilt when any of the three bits is set. Theme colours are rebuilt only when 0x4 is set, so a
 * theme switch shows only after invalidateAll.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.data.vo.SkuStockVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.viewmodel.plu.pluStockQuery.PluStockQueryItemViewModel;

import java.math.BigDecimal;

public class ItemPluStockSearchBindingImpl extends ItemPluStockSearchBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no views are found by id alone; each view is reached through its index in the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView0 is the root LinearLayout. The TextViews at even indices 2 to 14 hold, in order,
     * PLU code, bar code, name, spec, unit, price and count. Views 1, 3, 5, 7, 9, 11, 13, 15 and
     * 16 are plain views whose backgrounds take the theme colour.
     */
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
    private final android.view.View mboundView16;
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

    public ItemPluStockSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the number of bound views, indices 0 to 16, that mapBindings gathers from the
        // inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemPluStockSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: slot 0 is item.entity, registered in executeBindings.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag after mapping leaves the views with no tag, so only setRootTag below
        // attaches this binding to the hierarchy.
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
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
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
        setRootTag(root);
        // Sets the invalidate bit so the first pass computes both the theme colours and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 or 0x2 bits. Nothing is lost, because
                // every block in executeBindings tests either 0x4 or the 0x7 mask, which includes
                // 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, only this object's own flags decide the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id leaves the binding unchanged and returns false,
        // so the caller can tell that the variable was not taken.
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.plu.pluStockQuery.PluStockQueryItemViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.plu.pluStockQuery.PluStockQueryItemViewModel Item) {
        // mItem is stored before the flag is raised, so the rebind that requestRebind schedules
        // reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Any other localFieldId returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.SkuStockVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.SkuStockVO> ItemEntity, int fieldId) {
        // Only a whole-object notification (BR._all) marks the entity dirty. A change reported
        // under a specific property id returns false, so no rebind happens.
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
        // The flags are copied and reset inside the lock. A change that arrives while views are
        // being updated then sets fresh bits for a later pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PluStockQueryItemViewModel item = mItem;
        ObservableField<SkuStockVO> itemEntity = null;
        SkuStockVO itemEntityGet = null;
        java.lang.String itemEntityUnit = null;
        java.lang.String itemEntitySpec = null;
        java.lang.String itemEntityPluCode = null;
        BigDecimal itemEntityCounts = null;
        java.lang.String itemEntityPluName = null;
        java.lang.String itemEntityBarCode = null;
        BigDecimal itemEntityPrice = null;
        boolean itemEntityUnitNull = false;
        boolean itemEntitySpecNull = false;
        boolean itemEntityPluCodeNull = false;
        boolean itemEntityPluNameNull = false;
        boolean itemEntityBarCodeNull = false;
        java.lang.String formatterBdNoZeroItemEntityCounts = null;
        java.lang.String formatterFormatFeeConfigItemEntityPrice = null;
        java.lang.String itemEntityPluCodeText = null;
        boolean darkMode = false;
        int darkModeView1 = 0;
        int darkModeView3 = 0;
        int darkModeView5 = 0;
        int darkModeView7 = 0;
        int darkModeView9 = 0;
        int darkModeView11 = 0;
        int darkModeView13 = 0;
        int darkModeView15 = 0;
        int darkModeView16 = 0;

        // 0x7 covers the entity bit, the item bit and the invalidate bit, so any of them leads to
        // rereading the data.
        if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.entity
                    itemEntity = item.entity;
                }
                // Moves the slot 0 listener to the current item's entity field, or unregisters it
                // when the item or its entity is null. Later set() calls on a replaced entity
                // field therefore no longer reach this binding.
                updateRegistration(0, itemEntity);

                if (itemEntity != null) {
                    // read item.entity.get()
                    itemEntityGet = itemEntity.get();
                }

                // With no item, no entity or an empty entity, all seven values stay null. The null
                // checks below then turn the five strings into the placeholder text.
                if (itemEntityGet != null) {
                    // read item.entity.get().unit
                    itemEntityUnit = itemEntityGet.getUnit();
                    // read item.entity.get().spec
                    itemEntitySpec = itemEntityGet.getSpec();
                    // read item.entity.get().pluCode
                    itemEntityPluCode = itemEntityGet.getPluCode();
                    // read item.entity.get().counts
                    itemEntityCounts = itemEntityGet.getCounts();
                    // read item.entity.get().pluName
                    itemEntityPluName = itemEntityGet.getPluName();
                    // read item.entity.get().barCode
                    itemEntityBarCode = itemEntityGet.getBarCode();
                    // read item.entity.get().price
                    itemEntityPrice = itemEntityGet.getPrice();
                }

                // read item.entity.get().unit == null
                itemEntityUnitNull = (itemEntityUnit) == (null);
                // read item.entity.get().spec == null
                itemEntitySpecNull = (itemEntitySpec) == (null);
                // read item.entity.get().pluCode == null
                itemEntityPluCodeNull = (itemEntityPluCode) == (null);
                // read Formatter.bdNoZero(item.entity.get().counts)
                formatterBdNoZeroItemEntityCounts = Formatter.bdNoZero(itemEntityCounts);
                // read item.entity.get().pluName == null
                itemEntityPluNameNull = (itemEntityPluName) == (null);
                // read item.entity.get().barCode == null
                itemEntityBarCodeNull = (itemEntityBarCode) == (null);
                // read Formatter.formatFeeConfig(item.entity.get().price)
                formatterFormatFeeConfigItemEntityPrice = Formatter.formatFeeConfig(itemEntityPrice);
            // The branch bits ORed here and below go only into the local dirtyFlags copy, never
            // back into mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(itemEntityUnitNull) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemEntitySpecNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemEntityPluCodeNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemEntityPluNameNull) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemEntityBarCodeNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // Theme work runs only on a full invalidate. setItem and entity changes do not reread
        // ThemeMode.
        if ((dirtyFlags & 0x4L) != 0) {

                // read ThemeMode.darkMode()
                darkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x4L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                }
            }

                // read ThemeMode.darkMode() ? @color/blue_46 : @color/grey_d2d2
                darkModeView5 = getColorFromResource(mboundView5, ((darkMode) ? (R.color.blue_46) : (R.color.grey_d2d2)));
                darkModeView16 = getColorFromResource(mboundView16, ((darkMode) ? (R.color.blue_46) : (R.color.grey_d2d2)));
                darkModeView3 = getColorFromResource(mboundView3, ((darkMode) ? (R.color.blue_46) : (R.color.grey_d2d2)));
                darkModeView7 = getColorFromResource(mboundView7, ((darkMode) ? (R.color.blue_46) : (R.color.grey_d2d2)));
                darkModeView1 = getColorFromResource(mboundView1, ((darkMode) ? (R.color.blue_46) : (R.color.grey_d2d2)));
                darkModeView9 = getColorFromResource(mboundView9, ((darkMode) ? (R.color.blue_46) : (R.color.grey_d2d2)));
                darkModeView15 = getColorFromResource(mboundView15, ((darkMode) ? (R.color.blue_46) : (R.color.grey_d2d2)));
                darkModeView13 = getColorFromResource(mboundView13, ((darkMode) ? (R.color.blue_46) : (R.color.grey_d2d2)));
                darkModeView11 = getColorFromResource(mboundView11, ((darkMode) ? (R.color.blue_46) : (R.color.grey_d2d2)));
        }
        // Each null string is replaced with the value_none resource string. For example, a
        // SkuStockVO whose spec is null shows value_none in the spec column while its other fields
        // show as they are. Price and count are not replaced here; they reach the Formatter calls
        // as they are, null included.
        if ((dirtyFlags & 0x7L) != 0) {

                // read itemEntitySpecNull ? @string/value_none : item.entity.get().spec
                if (itemEntitySpecNull) {
                    itemEntitySpec = mboundView8.getResources().getString(R.string.value_none);
                }
                // read itemEntityPluCodeNull ? @string/value_none : item.entity.get().pluCode
                itemEntityPluCodeText = ((itemEntityPluCodeNull) ? (mboundView2.getResources().getString(R.string.value_none)) : (itemEntityPluCode));
                // read itemEntityBarCodeNull ? @string/value_none : item.entity.get().barCode
                if (itemEntityBarCodeNull) {
                    itemEntityBarCode = mboundView4.getResources().getString(R.string.value_none);
                }
                // read itemEntityUnitNull ? @string/value_none : item.entity.get().unit
                if (itemEntityUnitNull) {
                    itemEntityUnit = mboundView10.getResources().getString(R.string.value_none);
                }
                // read itemEntityPluNameNull ? @string/value_none : item.entity.get().pluName
                if (itemEntityPluNameNull) {
                    itemEntityPluName = mboundView6.getResources().getString(R.string.value_none);
                }
        }
        // Backgrounds are set from the colour ints computed above, which hold their zero default
        // unless the 0x4 branch ran. This block shares that branch's condition, so it only ever
        // uses computed colours.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(darkModeView1));
            // Text colour is read from ThemeMode.getText() once per TextView rather than cached,
            // so all seven calls happen inside one pass.
            this.mboundView10.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView11, Converters.convertColorToDrawable(darkModeView11));
            this.mboundView12.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView13, Converters.convertColorToDrawable(darkModeView13));
            this.mboundView14.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView15, Converters.convertColorToDrawable(darkModeView15));
            ViewBindingAdapter.setBackground(this.mboundView16, Converters.convertColorToDrawable(darkModeView16));
            this.mboundView2.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(darkModeView3));
            this.mboundView4.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(darkModeView5));
            this.mboundView6.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(darkModeView7));
            this.mboundView8.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(darkModeView9));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Price and count columns show Formatter output, while the other five show the raw
            // string or the placeholder.
            TextViewBindingAdapter.setText(this.mboundView10, itemEntityUnit);
            TextViewBindingAdapter.setText(this.mboundView12, formatterFormatFeeConfigItemEntityPrice);
            TextViewBindingAdapter.setText(this.mboundView14, formatterBdNoZeroItemEntityCounts);
            TextViewBindingAdapter.setText(this.mboundView2, itemEntityPluCodeText);
            TextViewBindingAdapter.setText(this.mboundView4, itemEntityBarCode);
            TextViewBindingAdapter.setText(this.mboundView6, itemEntityPluName);
            TextViewBindingAdapter.setText(this.mboundView8, itemEntitySpec);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.entity
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
