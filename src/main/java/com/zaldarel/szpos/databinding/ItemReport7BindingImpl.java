/*
 * Binds one report row to a ReportItemViewModel: eight observable string columns fill seven text
 * cells and a last cell, and a theme pass sets text colors, divider backgrounds and the last
 * cell's drawable. Changes arrive through setItem, invalidateAll or onFieldChange, and each of
 * these ORs bits into the shared mDirtyFlags under a lock and then asks for a rebind.
 * executeBindings later copies and clears those bits and touches only the views whose masks match.
 * The constructor must end with invalidateAll so that the first pass sets the theme bit and,
 * through it, binds every view.
 */
package com.zaldarel.szpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;

/**
 * Each dirty bit stands for one input: bits 0x1 to 0x80 are the eight column fields, 0x100 is the
 * item and 0x200 is the theme. Every column mask in executeBindings also holds 0x100 and 0x200, so
 * a new item or a full invalidation rereads every column.
 */
public class ItemReport7BindingImpl extends ItemReport7Binding {

    /**
     * Both tables stay null, so mapBindings finds no included layouts and no views looked up by
     * id, and it collects all 15 views by their binding tags alone.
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each field's number is its index in the bindings array. TextViews 1, 3, 5, 7, 9, 11 and 13
     * show columnValue1 to columnValue7 in that order, and the plain Views 2 to 12 between them
     * get only a theme color background.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Shows columnValue8 and is GONE when that text is null or empty; its background is a theme
     * drawable and its text color is bgKeyTipTxtColor.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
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
     * localFieldId is the slot that executeBindings passed to updateRegistration. The slot order
     * is columnValue8, 4, 6, 2, 7, 3, 5, 1, not column order, so the cases here, the
     * updateRegistration slots and the dirty bits must be changed together. Returning true tells
     * the base class that a bit was set and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemColumnValue8((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemColumnValue4((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemColumnValue6((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeItemColumnValue2((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeItemColumnValue7((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeItemColumnValue3((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeItemColumnValue5((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeItemColumnValue1((ObservableField<String>) object, fieldId);
        }
        // An unknown slot marks nothing dirty.
        return false;
    }
    /**
     * fieldId 0 is the id an ObservableField reports when its whole value is replaced; any other
     * id is ignored and returns false. Setting bit 0x1 later runs only the 0x301 blocks, which
     * reread columnValue8 and refresh mboundView14.
     */
    private boolean onChangeItemColumnValue8(ObservableField<String> ItemColumnValue8, int fieldId) {
        if (fieldId == 0) {
            // This is the same lock executeBindings holds while it copies and zeroes mDirtyFlags,
            // so a bit set during a rebind is kept for the next pass rather than lost.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 marks columnValue4, which is read in the 0x302 block and written to mboundView7.
     */
    private boolean onChangeItemColumnValue4(ObservableField<String> ItemColumnValue4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 marks columnValue6, which ends up in mboundView11.
     */
    private boolean onChangeItemColumnValue6(ObservableField<String> ItemColumnValue6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 marks columnValue2, which ends up in mboundView3.
     */
    private boolean onChangeItemColumnValue2(ObservableField<String> ItemColumnValue2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 marks columnValue7, which ends up in mboundView13.
     */
    private boolean onChangeItemColumnValue7(ObservableField<String> ItemColumnValue7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 marks columnValue3, which ends up in mboundView5.
     */
    private boolean onChangeItemColumnValue3(ObservableField<String> ItemColumnValue3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 marks columnValue5, which ends up in mboundView9.
     */
    private boolean onChangeItemColumnValue5(ObservableField<String> ItemColumnValue5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 marks columnValue1, which ends up in mboundView1.
     */
    private boolean onChangeItemColumnValue1(ObservableField<String> ItemColumnValue1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public ItemReport7BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 15 views, placing each at the index named by its
        // tag, 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemReport7BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, one per column field, and it matches
        // onFieldChange cases 0 to 7.
        super(bindingComponent, root, 8
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view has been captured from the array.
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
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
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
        // This stores the binding on the root view so that later lookups on that view return this
        // instance.
        setRootTag(root);
        // It is called last so that every view field is set before any rebind can run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x200 rather than ORing it, and dropping other bits is harmless
                // because every mask tests 0x200. For example, 0x200 & 0x304 = 0x200, so each
                // column block and the theme block all run.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change; it resets the flags
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the id of the item variable, the same id setItem passes to notifyPropertyChanged.
        // Any other id returns false, telling the caller that this layout has no such variable.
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
        this.mItem = Item;
        synchronized(this) {
            // 0x100 lies in every column mask but not in 0x200, so a new item rereads all eight
            // columns and moves the field listeners to it, while the theme block is skipped (0x100
            // & 0x200 = 0).
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of the @Bindable item and then schedules executeBindings.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so this pass works on a fixed snapshot
        // and later changes wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults never reach a view on their own, because each write block below tests the
        // same mask as the block that computes its value.
        java.lang.String itemColumnValue8GetValue = null;
        java.lang.String itemColumnValue4GetValue = null;
        java.lang.String itemColumnValue6GetValue = null;
        java.lang.String itemColumnValue2GetValue = null;
        java.lang.String itemColumnValue7GetValue = null;
        java.lang.String itemColumnValue3GetValue = null;
        java.lang.String itemColumnValue5GetValue = null;
        // The item is read once. If it is null, every column value stays null, the text cells
        // receive null text, and columnValue8 counts as empty, so mboundView14 is hidden.
        com.zaldarel.szpos.activity.report.ReportItemViewModel item = mItem;
        java.lang.String itemColumnValue1GetValue = null;
        androidx.databinding.ObservableField<java.lang.String> itemColumnValue8 = null;
        androidx.databinding.ObservableField<java.lang.String> itemColumnValue4 = null;
        androidx.databinding.ObservableField<java.lang.String> itemColumnValue2 = null;
        androidx.databinding.ObservableField<java.lang.String> itemColumnValue6 = null;
        androidx.databinding.ObservableField<java.lang.String> itemColumnValue3 = null;
        androidx.databinding.ObservableField<java.lang.String> itemColumnValue5 = null;
        androidx.databinding.ObservableField<java.lang.String> itemColumnValue1 = null;
        androidx.databinding.ObservableField<java.lang.String> itemColumnValue7 = null;
        int itemItemColumnValue8ViewGoneViewVisible = 0;
        int itemThemeGetFocusGetBgKeyTipTxtColor = 0;
        boolean boolItemItemColumnValue8Empt = false;
        boolean itemThemeDarkMode = false;
        android.graphics.drawable.Drawable itemThemeDarkModeMboundView14AndroidxAppcompatContentResContextCompatGetDrawableMboundView14ContextR1DrawableBgBlack2RDrawableBgEe2 = null;
        int itemThemeDarkModeGetColorFromResourceMboundView12RColorYellowE8e2ccGetColorFromResourceMboundView12RColorGray99 = 0;
        int itemThemeDarkModeGetColorFromResourceMboundView10RColorYellowE8e2ccGetColorFromResourceMboundView10RColorGray99 = 0;
        int itemThemeDarkModeGetColorFromResourceMboundView8RColorYellowE8e2ccGetColorFromResourceMboundView8RColorGray99 = 0;
        int itemThemeDarkModeGetColorFromResourceMboundView6RColorYellowE8e2ccGetColorFromResourceMboundView6RColorGray99 = 0;
        int itemThemeDarkModeGetColorFromResourceMboundView4RColorYellowE8e2ccGetColorFromResourceMboundView4RColorGray99 = 0;
        int itemThemeDarkModeGetColorFromResourceMboundView2RColorYellowE8e2ccGetColorFromResourceMboundView2RColorGray99 = 0;

        // 0x3ff covers bits 0 to 9 (the eight columns, the item and the theme), and every column
        // mask inside is a subset of it.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x301 combines column8 (0x1), item (0x100) and theme (0x200). After
            // columnValue8.set(...) the flags are 0x1, and only this block and its write block
            // run.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (item != null) {
                        // read item.columnValue8
                        itemColumnValue8 = item.columnValue8;
                    }
                    // This points slot 0's listener at the current field, or drops it when the
                    // field is null, so a later set on that field reaches onFieldChange case 0.
                    updateRegistration(0, itemColumnValue8);


                    if (itemColumnValue8 != null) {
                        // read item.columnValue8.get()
                        itemColumnValue8GetValue = itemColumnValue8.get();
                    }
                    // read android.text.TextUtils.isEmpty(item.columnValue8.get())
                    boolItemItemColumnValue8Empt = android.text.TextUtils.isEmpty(itemColumnValue8GetValue);
                if ((dirtyFlags & 0x301L) != 0) {
                    if(boolItemItemColumnValue8Empt) {
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(item.columnValue8.get()) ? View.GONE : View.VISIBLE
                    itemItemColumnValue8ViewGoneViewVisible = ((boolItemItemColumnValue8Empt) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // columnValue4 uses slot 1 and bit 0x2.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (item != null) {
                        // read item.columnValue4
                        itemColumnValue4 = item.columnValue4;
                    }
                    updateRegistration(1, itemColumnValue4);


                    if (itemColumnValue4 != null) {
                        // read item.columnValue4.get()
                        itemColumnValue4GetValue = itemColumnValue4.get();
                    }
            }
            // columnValue6 uses slot 2 and bit 0x4.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (item != null) {
                        // read item.columnValue6
                        itemColumnValue6 = item.columnValue6;
                    }
                    updateRegistration(2, itemColumnValue6);


                    if (itemColumnValue6 != null) {
                        // read item.columnValue6.get()
                        itemColumnValue6GetValue = itemColumnValue6.get();
                    }
            }
            // columnValue2 uses slot 3 and bit 0x8.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (item != null) {
                        // read item.columnValue2
                        itemColumnValue2 = item.columnValue2;
                    }
                    updateRegistration(3, itemColumnValue2);


                    if (itemColumnValue2 != null) {
                        // read item.columnValue2.get()
                        itemColumnValue2GetValue = itemColumnValue2.get();
                    }
            }
            // columnValue7 uses slot 4 and bit 0x10.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (item != null) {
                        // read item.columnValue7
                        itemColumnValue7 = item.columnValue7;
                    }
                    updateRegistration(4, itemColumnValue7);


                    if (itemColumnValue7 != null) {
                        // read item.columnValue7.get()
                        itemColumnValue7GetValue = itemColumnValue7.get();
                    }
            }
            // columnValue3 uses slot 5 and bit 0x20.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (item != null) {
                        // read item.columnValue3
                        itemColumnValue3 = item.columnValue3;
                    }
                    updateRegistration(5, itemColumnValue3);


                    if (itemColumnValue3 != null) {
                        // read item.columnValue3.get()
                        itemColumnValue3GetValue = itemColumnValue3.get();
                    }
            }
            // columnValue5 uses slot 6 and bit 0x40.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (item != null) {
                        // read item.columnValue5
                        itemColumnValue5 = item.columnValue5;
                    }
                    updateRegistration(6, itemColumnValue5);


                    if (itemColumnValue5 != null) {
                        // read item.columnValue5.get()
                        itemColumnValue5GetValue = itemColumnValue5.get();
                    }
            }
            // columnValue1 uses slot 7 and bit 0x80.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (item != null) {
                        // read item.columnValue1
                        itemColumnValue1 = item.columnValue1;
                    }
                    updateRegistration(7, itemColumnValue1);


                    if (itemColumnValue1 != null) {
                        // read item.columnValue1.get()
                        itemColumnValue1GetValue = itemColumnValue1.get();
                    }
            }
        }
        // Only invalidateAll sets 0x200, so the theme is read here and never on item or column
        // changes. A theme switch shows only after invalidateAll is called.
        if ((dirtyFlags & 0x200L) != 0) {


                // read com.zaldarel.szpos.tool.ThemeMode.bgKeyTipTxtColor()
                itemThemeGetFocusGetBgKeyTipTxtColor = com.zaldarel.szpos.tool.ThemeMode.bgKeyTipTxtColor();
                // read com.zaldarel.szpos.tool.ThemeMode.darkMode()
                itemThemeDarkMode = com.zaldarel.szpos.tool.ThemeMode.darkMode();
            if((dirtyFlags & 0x200L) != 0) {
                if(itemThemeDarkMode) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                }
            }

                // read itemThemeDarkMode ? @color/yellow_e8e2cc : @color/gray_99
                itemThemeDarkModeGetColorFromResourceMboundView12RColorYellowE8e2ccGetColorFromResourceMboundView12RColorGray99 = ((itemThemeDarkMode) ? (getColorFromResource(mboundView12, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView12, R.color.gray_99)));
                // read itemThemeDarkMode ? @color/yellow_e8e2cc : @color/gray_99
                itemThemeDarkModeGetColorFromResourceMboundView10RColorYellowE8e2ccGetColorFromResourceMboundView10RColorGray99 = ((itemThemeDarkMode) ? (getColorFromResource(mboundView10, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView10, R.color.gray_99)));
                // read itemThemeDarkMode ? @color/yellow_e8e2cc : @color/gray_99
                itemThemeDarkModeGetColorFromResourceMboundView8RColorYellowE8e2ccGetColorFromResourceMboundView8RColorGray99 = ((itemThemeDarkMode) ? (getColorFromResource(mboundView8, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView8, R.color.gray_99)));
                // read itemThemeDarkMode ? @color/yellow_e8e2cc : @color/gray_99
                itemThemeDarkModeGetColorFromResourceMboundView6RColorYellowE8e2ccGetColorFromResourceMboundView6RColorGray99 = ((itemThemeDarkMode) ? (getColorFromResource(mboundView6, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView6, R.color.gray_99)));
                // read itemThemeDarkMode ? @color/yellow_e8e2cc : @color/gray_99
                itemThemeDarkModeGetColorFromResourceMboundView4RColorYellowE8e2ccGetColorFromResourceMboundView4RColorGray99 = ((itemThemeDarkMode) ? (getColorFromResource(mboundView4, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView4, R.color.gray_99)));
                // read itemThemeDarkMode ? @color/yellow_e8e2cc : @color/gray_99
                itemThemeDarkModeGetColorFromResourceMboundView2RColorYellowE8e2ccGetColorFromResourceMboundView2RColorGray99 = ((itemThemeDarkMode) ? (getColorFromResource(mboundView2, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView2, R.color.gray_99)));

                // read itemThemeDarkMode ? @drawable/bg_black_2 : @drawable/bg_ee_2
                itemThemeDarkModeMboundView14AndroidxAppcompatContentResContextCompatGetDrawableMboundView14ContextR1DrawableBgBlack2RDrawableBgEe2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView14.getContext(), ((itemThemeDarkMode) ? (R.drawable.bg_black_2) : (R.drawable.bg_ee_2)));
        }
        // columnValue1 goes to mboundView1 whenever its bit, the item or the theme is dirty.
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemColumnValue1GetValue);
        }
        // Text cells 1 to 13 take ThemeMode.getText(). Divider Views 2 to 12 take yellow_e8e2cc in
        // dark mode and gray_99 otherwise, each resolved against its own view and wrapped as a
        // color drawable. mboundView14 takes bg_black_2 or bg_ee_2 and the bgKeyTipTxtColor text
        // color.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView1.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, androidx.databinding.adapters.Converters.convertColorToDrawable(itemThemeDarkModeGetColorFromResourceMboundView10RColorYellowE8e2ccGetColorFromResourceMboundView10RColorGray99));
            this.mboundView11.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, androidx.databinding.adapters.Converters.convertColorToDrawable(itemThemeDarkModeGetColorFromResourceMboundView12RColorYellowE8e2ccGetColorFromResourceMboundView12RColorGray99));
            this.mboundView13.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView14, itemThemeDarkModeMboundView14AndroidxAppcompatContentResContextCompatGetDrawableMboundView14ContextR1DrawableBgBlack2RDrawableBgEe2);
            this.mboundView14.setTextColor(itemThemeGetFocusGetBgKeyTipTxtColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(itemThemeDarkModeGetColorFromResourceMboundView2RColorYellowE8e2ccGetColorFromResourceMboundView2RColorGray99));
            this.mboundView3.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(itemThemeDarkModeGetColorFromResourceMboundView4RColorYellowE8e2ccGetColorFromResourceMboundView4RColorGray99));
            this.mboundView5.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(itemThemeDarkModeGetColorFromResourceMboundView6RColorYellowE8e2ccGetColorFromResourceMboundView6RColorGray99));
            this.mboundView7.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(itemThemeDarkModeGetColorFromResourceMboundView8RColorYellowE8e2ccGetColorFromResourceMboundView8RColorGray99));
            this.mboundView9.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
        }
        // columnValue6 goes to mboundView11.
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemColumnValue6GetValue);
        }
        // columnValue7 goes to mboundView13.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, itemColumnValue7GetValue);
        }
        // Visibility and text come from the same read, so the view is GONE exactly when the text
        // it receives is null or empty.
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView14.setVisibility(itemItemColumnValue8ViewGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, itemColumnValue8GetValue);
        }
        // columnValue2 goes to mboundView3.
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemColumnValue2GetValue);
        }
        // columnValue3 goes to mboundView5.
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemColumnValue3GetValue);
        }
        // columnValue4 goes to mboundView7.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemColumnValue4GetValue);
        }
        // columnValue5 goes to mboundView9.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemColumnValue5GetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.columnValue8
        flag 1 (0x2L): item.columnValue4
        flag 2 (0x4L): item.columnValue6
        flag 3 (0x8L): item.columnValue2
        flag 4 (0x10L): item.columnValue7
        flag 5 (0x20L): item.columnValue3
        flag 6 (0x40L): item.columnValue5
        flag 7 (0x80L): item.columnValue1
        flag 8 (0x100L): item
        flag 9 (0x200L): ThemeMode
        flag 10 (0x400L): ThemeMode.darkMode() false
        flag 11 (0x800L): ThemeMode.darkMode() true
        flag 12 (0x1000L): ThemeMode.darkMode() false
        flag 13 (0x2000L): ThemeMode.darkMode() true
        flag 14 (0x4000L): ThemeMode.darkMode() false
        flag 15 (0x8000L): ThemeMode.darkMode() true
        flag 16 (0x10000L): ThemeMode.darkMode() false
        flag 17 (0x20000L): ThemeMode.darkMode() true
        flag 18 (0x40000L): ThemeMode.darkMode() false
        flag 19 (0x80000L): ThemeMode.darkMode() true
        flag 20 (0x100000L): ThemeMode.darkMode() false
        flag 21 (0x200000L): ThemeMode.darkMode() true
        flag 22 (0x400000L): TextUtils.isEmpty(item.columnValue8.get()) false
        flag 23 (0x800000L): TextUtils.isEmpty(item.columnValue8.get()) true
        flag 24 (0x1000000L): ThemeMode.darkMode() false
        flag 25 (0x2000000L): ThemeMode.darkMode() true
    flag mapping end*/
}
