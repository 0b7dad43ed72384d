/*
 * Keeps a report row of eight text columns and their coloured divider views in step with a
 * ReportItemViewModel whose columnValue1 to columnValue8 are observable strings. setItem and
 * changes to the observed fields only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under a lock and touches only the views whose
 * bits are set. Bits 0–7 stand for the eight fields, bit 8 (0x100) for the item and bit 9 (0x200)
 * for a full refresh, the only case that reads the theme and repaints colours. The constructor
 * ends with invalidateAll, so the first pass sets every view.
 */
package com.zaldarel.szpos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.tool.ThemeMode;

/**
 * Accepts one variable, id 26, as the row's item, and keeps one listener slot per column field;
 * the superclass is given eight such slots, matching the registration indices 0 to 7 used in
 * executeBindings.
 */
public class ItemReport8BindingImpl extends ItemReport8Binding  {

    /**
     * Both lookup tables are null: the layout has no included layouts and no views looked up by
     * id, so every view is reached by its binding index alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Odd-numbered bound views are the TextViews for the columns (view 1 shows columnValue1, view
     * 3 columnValue2, and so on up to view 15 for columnValue8); even-numbered views 2 to 16 are
     * plain Views used as coloured dividers; view 0 is the RelativeLayout root.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final View mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final View mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final View mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final View mboundView16;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final View mboundView8;
    @NonNull
    private final TextView mboundView9;

    public ItemReport8BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 17-slot array, one slot per bound view 0
        // to 16; adding or removing a bound view means changing this count and the indices read in
        // the private constructor together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemReport8BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed here is the number of observable-field listener slots and must equal the
        // highest updateRegistration index in executeBindings plus one.
        super(bindingComponent, root, 8
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag is cleared once its binding index has been read from it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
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
        // Stores this binding on the root view so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Marks a full refresh so the first executeBindings pass reads the theme and all eight
        // columns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit rather than OR-ing it in; every
                // mask tested in executeBindings (0x301 to 0x380 for text, 0x200 for colours)
                // contains 0x200, so this single bit forces every view to be set.
                mDirtyFlags = 0x200L;
        }
        // Only schedules executeBindings; the flags are acted on there.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setItem, a field change or invalidateAll, means a bind is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is taken; a value of another type fails here with a
        // ClassCastException, and any other id returns false so the caller can tell the variable
        // does not belong to this layout.
        if (26 == variableId) {
            setItem((com.zaldarel.szpos.activity.report.ReportItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldarel.szpos.activity.report.ReportItemViewModel Item) {
        // The field is written before the flag is raised, so a bind that sees the flag also sees
        // the new item. Null is allowed: executeBindings then drops all eight field listeners and
        // sets every column text to null.
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x100 is inside every column mask, so a new item re-reads all eight columns,
            // e.g. 0x100 & 0x340 = 0x100 resets column 1; it is not inside 0x200, so theme colours
            // are left as they were.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that variable 26 changed.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot number given to updateRegistration in executeBindings:
        // slots 0 to 5 hold columnValue7, 8, 3, 4, 5 and 6, slots 6 and 7 hold columnValue1 and 2,
        // so each case routes to the handler that sets that column's bit. Unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemColumnValue7((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemColumnValue8((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemColumnValue3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemColumnValue4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemColumnValue5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemColumnValue6((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemColumnValue1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeItemColumnValue2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemColumnValue7(androidx.databinding.ObservableField<java.lang.String> ItemColumnValue7, int fieldId) {
        // Only field id 0 marks the column dirty; any other id returns false, so no rebind is
        // asked for.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 alone matches only the 0x301 mask, so the next pass re-reads
                    // columnValue7, sets it on view 13, and leaves the other seven columns and all
                    // colours untouched.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemColumnValue8(androidx.databinding.ObservableField<java.lang.String> ItemColumnValue8, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemColumnValue3(androidx.databinding.ObservableField<java.lang.String> ItemColumnValue3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Same pattern with bit 0x4: only the 0x304 block runs, refreshing view 5 from
                    // columnValue3.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemColumnValue4(androidx.databinding.ObservableField<java.lang.String> ItemColumnValue4, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemColumnValue5(androidx.databinding.ObservableField<java.lang.String> ItemColumnValue5, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemColumnValue6(androidx.databinding.ObservableField<java.lang.String> ItemColumnValue6, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemColumnValue1(androidx.databinding.ObservableField<java.lang.String> ItemColumnValue1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x40 belongs to column 1 even though this is slot 6; it selects only the
                    // 0x340 block, which refreshes view 1.
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemColumnValue2(androidx.databinding.ObservableField<java.lang.String> ItemColumnValue2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step; a field change arriving while views are
        // being set raises bits in the now-cleared mDirtyFlags and is handled by the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local so every block below works on the same instance even
        // if setItem runs during the pass.
        com.zaldarel.szpos.activity.report.ReportItemViewModel item = mItem;
        java.lang.String itemColumnValue7 = null;
        java.lang.String itemColumnValue8 = null;
        java.lang.String itemColumnValue3 = null;
        java.lang.String itemColumnValue4 = null;
        java.lang.String itemColumnValue5 = null;
        java.lang.String itemColumnValue6 = null;
        java.lang.String itemColumnValue1 = null;
        androidx.databinding.ObservableField<java.lang.String> itemColumnValue7AndroidxDataBindingObservableFieldJavaLangString = null;
        java.lang.String itemColumnValue2 = null;
        androidx.databinding.ObservableField<java.lang.String> itemColumnValue8AndroidxDataBindingObservableFieldJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> itemColumnValue3AndroidxDataBindingObservableFieldJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> itemColumnValue4AndroidxDataBindingObservableFieldJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> itemColumnValue5AndroidxDataBindingObservableFieldJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> itemColumnValue6AndroidxDataBindingObservableFieldJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> itemColumnValue1AndroidxDataBindingObservableFieldJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> itemColumnValue2AndroidxDataBindingObservableFieldJavaLangString = null;

        // 0x3ff covers bits 0 to 9, i.e. any column, item or full-refresh change; when none of
        // them is set no column is read and every text local stays null.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Worked case: flags 0x1 from a column-7 change pass 0x301 but fail every other column
            // mask, so only this block runs.
            if (((dirtyFlags & 0x301L) != 0)) {

                    // With a null item the field reference stays null, and that null is still
                    // handed to updateRegistration below.
                    if (item != null) {
                        // read item.columnValue7
                        itemColumnValue7AndroidxDataBindingObservableFieldJavaLangString = item.columnValue7;
                    }
                    // Moves listener slot 0 onto the current columnValue7 field so a set() on it
                    // reaches onFieldChange with local id 0; with null the earlier listener is
                    // dropped. Registering before the get() means a change made after the read
                    // still marks the column dirty.
                    updateRegistration(0, itemColumnValue7AndroidxDataBindingObservableFieldJavaLangString);


                    // A null field, or a field holding null, leaves the text null, which later
                    // clears view 13.
                    if (itemColumnValue7AndroidxDataBindingObservableFieldJavaLangString != null) {
                        // read item.columnValue7.get()
                        itemColumnValue7 = itemColumnValue7AndroidxDataBindingObservableFieldJavaLangString.get();
                    }
            }
            if (((dirtyFlags & 0x302L) != 0)) {

                    if (item != null) {
                        // read item.columnValue8
                        itemColumnValue8AndroidxDataBindingObservableFieldJavaLangString = item.columnValue8;
                    }
                    updateRegistration(1, itemColumnValue8AndroidxDataBindingObservableFieldJavaLangString);


                    if (itemColumnValue8AndroidxDataBindingObservableFieldJavaLangString != null) {
                        // read item.columnValue8.get()
                        itemColumnValue8 = itemColumnValue8AndroidxDataBindingObservableFieldJavaLangString.get();
                    }
            }
            if (((dirtyFlags & 0x304L) != 0)) {

                    if (item != null) {
                        // read item.columnValue3
                        itemColumnValue3AndroidxDataBindingObservableFieldJavaLangString = item.columnValue3;
                    }
                    updateRegistration(2, itemColumnValue3AndroidxDataBindingObservableFieldJavaLangString);


                    if (itemColumnValue3AndroidxDataBindingObservableFieldJavaLangString != null) {
                        // read item.columnValue3.get()
                        itemColumnValue3 = itemColumnValue3AndroidxDataBindingObservableFieldJavaLangString.get();
                    }
            }
            if (((dirtyFlags & 0x308L) != 0)) {

                    if (item != null) {
                        // read item.columnValue4
                        itemColumnValue4AndroidxDataBindingObservableFieldJavaLangString = item.columnValue4;
                    }
                    updateRegistration(3, itemColumnValue4AndroidxDataBindingObservableFieldJavaLangString);


                    if (itemColumnValue4AndroidxDataBindingObservableFieldJavaLangString != null) {
                        // read item.columnValue4.get()
                        itemColumnValue4 = itemColumnValue4AndroidxDataBindingObservableFieldJavaLangString.get();
                    }
            }
            if (((dirtyFlags & 0x310L) != 0)) {

                    if (item != null) {
                        // read item.columnValue5
                        itemColumnValue5AndroidxDataBindingObservableFieldJavaLangString = item.columnValue5;
                    }
                    updateRegistration(4, itemColumnValue5AndroidxDataBindingObservableFieldJavaLangString);


                    if (itemColumnValue5AndroidxDataBindingObservableFieldJavaLangString != null) {
                        // read item.columnValue5.get()
                        itemColumnValue5 = itemColumnValue5AndroidxDataBindingObservableFieldJavaLangString.get();
                    }
            }
            if (((dirtyFlags & 0x320L) != 0)) {

                    if (item != null) {
                        // read item.columnValue6
                        itemColumnValue6AndroidxDataBindingObservableFieldJavaLangString = item.columnValue6;
                    }
                    updateRegistration(5, itemColumnValue6AndroidxDataBindingObservableFieldJavaLangString);


                    if (itemColumnValue6AndroidxDataBindingObservableFieldJavaLangString != null) {
                        // read item.columnValue6.get()
                        itemColumnValue6 = itemColumnValue6AndroidxDataBindingObservableFieldJavaLangString.get();
                    }
            }
            // Column 1 uses slot 6 and bit 0x40, so these blocks follow slot order, not column
            // order.
            if (((dirtyFlags & 0x340L) != 0)) {

                    if (item != null) {
                        // read item.columnValue1
                        itemColumnValue1AndroidxDataBindingObservableFieldJavaLangString = item.columnValue1;
                    }
                    updateRegistration(6, itemColumnValue1AndroidxDataBindingObservableFieldJavaLangString);


                    if (itemColumnValue1AndroidxDataBindingObservableFieldJavaLangString != null) {
                        // read item.columnValue1.get()
                        itemColumnValue1 = itemColumnValue1AndroidxDataBindingObservableFieldJavaLangString.get();
                    }
            }
            // Column 2 uses slot 7 and bit 0x80, the last of the eight registrations.
            if (((dirtyFlags & 0x380L) != 0)) {

                    if (item != null) {
                        // read item.columnValue2
                        itemColumnValue2AndroidxDataBindingObservableFieldJavaLangString = item.columnValue2;
                    }
                    updateRegistration(7, itemColumnValue2AndroidxDataBindingObservableFieldJavaLangString);


                    if (itemColumnValue2AndroidxDataBindingObservableFieldJavaLangString != null) {
                        // read item.columnValue2.get()
                        itemColumnValue2 = itemColumnValue2AndroidxDataBindingObservableFieldJavaLangString.get();
                    }
            }
        }
        // The eight divider colours stay 0 unless bit 0x200 is set, and they are applied only in
        // the 0x200 block further down, so a zero value never reaches a view.
        int colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal = 0;
        int colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal1 = 0;
        int colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal2 = 0;
        int colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal3 = 0;
        int colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal4 = 0;
        int colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal5 = 0;
        int colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal6 = 0;
        int colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal7 = 0;
        boolean darkMode = false;

        // The theme is read only on a full refresh; setItem and field changes never set 0x200, so
        // after a theme switch the row keeps its old colours until invalidateAll is called.
        if ((dirtyFlags & 0x200L) != 0) {


                // read ThemeMode.darkMode()
                darkMode = ThemeMode.darkMode();

            if((dirtyFlags & 0x200L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
                // read (darkMode) ? (@color/black_11) : (@color/gray_99)
                colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal = darkMode ? getColorFromResource(mboundView16, R.color.black_11) : getColorFromResource(mboundView16, R.color.gray_99);
                // read (darkMode) ? (@color/yellow_e8e2cc) : (@color/gray_99)
                colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal1 = darkMode ? getColorFromResource(mboundView12, R.color.yellow_e8e2cc) : getColorFromResource(mboundView12, R.color.gray_99);
                // read (darkMode) ? (@color/yellow_e8e2cc) : (@color/gray_99)
                colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal2 = darkMode ? getColorFromResource(mboundView2, R.color.yellow_e8e2cc) : getColorFromResource(mboundView2, R.color.gray_99);
                // read (darkMode) ? (@color/yellow_e8e2cc) : (@color/gray_99)
                colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal3 = darkMode ? getColorFromResource(mboundView4, R.color.yellow_e8e2cc) : getColorFromResource(mboundView4, R.color.gray_99);
                // read (darkMode) ? (@color/yellow_e8e2cc) : (@color/gray_99)
                colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal4 = darkMode ? getColorFromResource(mboundView8, R.color.yellow_e8e2cc) : getColorFromResource(mboundView8, R.color.gray_99);
                // read (darkMode) ? (@color/yellow_e8e2cc) : (@color/gray_99)
                colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal5 = darkMode ? getColorFromResource(mboundView6, R.color.yellow_e8e2cc) : getColorFromResource(mboundView6, R.color.gray_99);
                // read (darkMode) ? (@color/yellow_e8e2cc) : (@color/gray_99)
                colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal6 = darkMode ? getColorFromResource(mboundView10, R.color.yellow_e8e2cc) : getColorFromResource(mboundView10, R.color.gray_99);
                // read (darkMode) ? (@color/yellow_e8e2cc) : (@color/gray_99)
                colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal7 = darkMode ? getColorFromResource(mboundView14, R.color.yellow_e8e2cc) : getColorFromResource(mboundView14, R.color.gray_99);
        }
        // View 1 gets its text when column 1, the item or a full refresh is marked; e.g. flags
        // 0x100 after setItem give 0x100 & 0x340 = 0x100, so this runs.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemColumnValue1);
        }
        // Colours are reapplied only on a full refresh: all eight TextViews take their text colour
        // from ThemeMode.getText(), and each divider gets the colour chosen above, wrapped as a
        // drawable for setBackground.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView1.setTextColor(ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, androidx.databinding.adapters.Converters.convertColorToDrawable(colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal6));
            this.mboundView11.setTextColor(ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, androidx.databinding.adapters.Converters.convertColorToDrawable(colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal1));
            this.mboundView13.setTextColor(ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView14, androidx.databinding.adapters.Converters.convertColorToDrawable(colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal7));
            this.mboundView15.setTextColor(ThemeMode.getText());
            // View 16 is the one divider that uses black_11 instead of yellow_e8e2cc in dark mode;
            // in light mode every divider uses gray_99.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView16, androidx.databinding.adapters.Converters.convertColorToDrawable(colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal2));
            this.mboundView3.setTextColor(ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal3));
            this.mboundView5.setTextColor(ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal5));
            this.mboundView7.setTextColor(ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(colorItemColumnValue7ItemColumnValue8ItemColumnValue3ItemColumnValue4ItemColumnValue5ItemColumnValue6ItemColumnValue1ItemColumnValue2TruejavaLangObjectIntegerTypeOrdinal4));
            this.mboundView9.setTextColor(ThemeMode.getText());
        }
        // The remaining text blocks follow the same rule, each column's view being set when its
        // own bit, 0x100 or 0x200 is present; here view 11 shows columnValue6.
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemColumnValue6);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, itemColumnValue7);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, itemColumnValue8);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemColumnValue2);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemColumnValue3);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemColumnValue4);
        }
        // Last pair: view 9 shows columnValue5 under mask 0x310.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemColumnValue5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.columnValue7
        flag 1 (0x2L): item.columnValue8
        flag 2 (0x4L): item.columnValue3
        flag 3 (0x8L): item.columnValue4
        flag 4 (0x10L): item.columnValue5
        flag 5 (0x20L): item.columnValue6
        flag 6 (0x40L): item.columnValue1
        flag 7 (0x80L): item.columnValue2
        flag 8 (0x100L): item
        flag 9 (0x200L): null
        flags 10-25 (0x400L-0x2000000L): ThemeMode.darkMode() branches of the divider colors
    flag mapping end*/
}
