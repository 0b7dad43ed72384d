/*
 * Keeps one item_report_6 report row in step with its ReportItemViewModel: six observable string
 * columns fill six TextViews, and six plain Views receive theme-dependent background colors.
 * setItem and the per-field callbacks only raise bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes a snapshot of those bits, re-reads and
 * re-subscribes only the affected fields, and writes only the views whose masks meet the snapshot.
 * Theme colors from ThemeMode are applied only when the full-refresh bit 0x80 is set, not on item
 * or field changes.
 */
package com.zaldarel.szpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.report.ReportItemViewModel;
import com.zaldarel.szpos.tool.ThemeMode;

@SuppressWarnings("unchecked")
public class ItemReport6BindingImpl extends ItemReport6Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both stay null because the layout has no included layouts and no views mapped only by
        // id, so mapBindings fills the array solely from the bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Odd-numbered fields are the six TextViews that show column values; the even-numbered ones
     * from 2 to 12 are plain Views whose only bound property is their background color.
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

    public ItemReport6BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, one slot for each bound view index 0 through 12,
        // which the private constructor casts one by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[n] holds the view that becomes mboundViewN; a view of a different class in a slot
     * would fail its cast here.
     */
    private ItemReport6BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable fields this binding can listen to; their slots 0 to 5 are
        // the ids later passed to updateRegistration and received by onFieldChange.
        super(bindingComponent, root, 6
            );
        // initialize mDirtyFlags
        mDirtyFlags = 0xffffffffffffffffL;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once the view is captured, and setRootTag then tags the
        // root so the binding can be looked up from that view later.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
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
        // Replaces the all-ones start value with the single bit 0x80 and schedules the first
        // executeBindings, which refreshes every view because every mask tested there includes
        // 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending per-column bits are dropped; nothing is lost,
        // because each mask in executeBindings also matches 0x80 and all columns and colors are
        // rewritten.
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        if (26 == variableId) {
            setItem((ReportItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ReportItemViewModel Item) {
        // The model is stored before bit 0x40 is raised, so the pass triggered below reads the new
        // object. 0x40 is part of all six column masks, so every column is re-read and
        // re-registered against the new model's fields, while theme colors are left as they were.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemColumnValue3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemColumnValue4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemColumnValue5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemColumnValue6((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemColumnValue1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemColumnValue2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemColumnValue3(androidx.databinding.ObservableField<java.lang.String> ItemColumnValue3, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports when its value is set, marks the
        // column dirty; any other id returns false and causes no rebind. The five handlers below
        // follow the same rule, each with its own bit.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemColumnValue4(androidx.databinding.ObservableField<java.lang.String> ItemColumnValue4, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemColumnValue5(androidx.databinding.ObservableField<java.lang.String> ItemColumnValue5, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemColumnValue6(androidx.databinding.ObservableField<java.lang.String> ItemColumnValue6, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemColumnValue1(androidx.databinding.ObservableField<java.lang.String> ItemColumnValue1, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // Example: columnValue1.set(...) arrives as slot 4 and raises 0x10, and the
                    // only mask in executeBindings that contains 0x10 is 0xd0, so only mboundView1
                    // gets new text.
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItemColumnValue2(androidx.databinding.ObservableField<java.lang.String> ItemColumnValue2, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the same lock the setters use, so a change that
        // arrives while views are being written raises fresh bits and leads to another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or 0; they are written to a view only under the same mask that
        // filled them, so a skipped block never pushes a stale default.
        java.lang.String itemColumnValue3 = null;
        java.lang.String itemColumnValue4 = null;
        java.lang.String itemColumnValue5 = null;
        java.lang.String itemColumnValue6 = null;
        java.lang.String itemColumnValue1 = null;
        int colorBgTx10 = 0;
        int colorBgTx8 = 0;
        int colorBgTx6 = 0;
        java.lang.String itemColumnValue2 = null;
        int colorBgTx2 = 0;
        int colorBgTx4 = 0;
        int colorBgTx12 = 0;
        com.zaldarel.szpos.activity.report.ReportItemViewModel item = mItem;
        androidx.databinding.ObservableField<java.lang.String> androidDatabindingModelItemColumnValue3 = null;
        androidx.databinding.ObservableField<java.lang.String> androidDatabindingModelItemColumnValue1 = null;
        androidx.databinding.ObservableField<java.lang.String> androidDatabindingModelItemColumnValue4 = null;
        androidx.databinding.ObservableField<java.lang.String> androidDatabindingModelItemColumnValue2 = null;
        androidx.databinding.ObservableField<java.lang.String> androidDatabindingModelItemColumnValue5 = null;
        androidx.databinding.ObservableField<java.lang.String> androidDatabindingModelItemColumnValue6 = null;

        // 0xff covers the six column bits, the item bit and the full-refresh bit. Each column
        // block below tests its own bit together with 0xc0: a snapshot of 0x04 runs only the
        // columnValue5 block, while 0x40 runs all six.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (item != null) {
                        // read item.columnValue3
                        androidDatabindingModelItemColumnValue3 = item.columnValue3;
                    }
                    // Registration happens even when the field is null, so slot 0 always follows
                    // whatever columnValue3 the current item has, and an old item's field stops
                    // driving this row after a swap.
                    updateRegistration(0, androidDatabindingModelItemColumnValue3);


                    // A null item or a null field leaves the text as null, and that null is handed
                    // unchanged to setText further down.
                    if (androidDatabindingModelItemColumnValue3 != null) {
                        // read item.columnValue3.get()
                        itemColumnValue3 = androidDatabindingModelItemColumnValue3.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (item != null) {
                        // read item.columnValue4
                        androidDatabindingModelItemColumnValue4 = item.columnValue4;
                    }
                    updateRegistration(1, androidDatabindingModelItemColumnValue4);


                    if (androidDatabindingModelItemColumnValue4 != null) {
                        // read item.columnValue4.get()
                        itemColumnValue4 = androidDatabindingModelItemColumnValue4.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (item != null) {
                        // read item.columnValue5
                        androidDatabindingModelItemColumnValue5 = item.columnValue5;
                    }
                    updateRegistration(2, androidDatabindingModelItemColumnValue5);


                    if (androidDatabindingModelItemColumnValue5 != null) {
                        // read item.columnValue5.get()
                        itemColumnValue5 = androidDatabindingModelItemColumnValue5.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (item != null) {
                        // read item.columnValue6
                        androidDatabindingModelItemColumnValue6 = item.columnValue6;
                    }
                    updateRegistration(3, androidDatabindingModelItemColumnValue6);


                    if (androidDatabindingModelItemColumnValue6 != null) {
                        // read item.columnValue6.get()
                        itemColumnValue6 = androidDatabindingModelItemColumnValue6.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (item != null) {
                        // read item.columnValue1
                        androidDatabindingModelItemColumnValue1 = item.columnValue1;
                    }
                    updateRegistration(4, androidDatabindingModelItemColumnValue1);


                    if (androidDatabindingModelItemColumnValue1 != null) {
                        // read item.columnValue1.get()
                        itemColumnValue1 = androidDatabindingModelItemColumnValue1.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (item != null) {
                        // read item.columnValue2
                        androidDatabindingModelItemColumnValue2 = item.columnValue2;
                    }
                    updateRegistration(5, androidDatabindingModelItemColumnValue2);


                    if (androidDatabindingModelItemColumnValue2 != null) {
                        // read item.columnValue2.get()
                        itemColumnValue2 = androidDatabindingModelItemColumnValue2.get();
                    }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The theme is read only on a full refresh. In dark mode the spacers 2, 4, 6, 8 and 10
            // get yellow_e8e2cc and spacer 12 gets black_11; otherwise all six get gray_99. Each
            // color is resolved through the view it is meant for.
            boolean darkMode = ThemeMode.darkMode();
            if ((dirtyFlags & 0x80L) != 0) {
                if (darkMode) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }


                // read darkMode ? @color/yellow_e8e2cc : @color/gray_99
                colorBgTx10 = darkMode ? getColorFromResource(mboundView10, R.color.yellow_e8e2cc) : getColorFromResource(mboundView10, R.color.gray_99);
                // read darkMode ? @color/yellow_e8e2cc : @color/gray_99
                colorBgTx8 = darkMode ? getColorFromResource(mboundView8, R.color.yellow_e8e2cc) : getColorFromResource(mboundView8, R.color.gray_99);
                // read darkMode ? @color/yellow_e8e2cc : @color/gray_99
                colorBgTx6 = darkMode ? getColorFromResource(mboundView6, R.color.yellow_e8e2cc) : getColorFromResource(mboundView6, R.color.gray_99);
                // read darkMode ? @color/yellow_e8e2cc : @color/gray_99
                colorBgTx2 = darkMode ? getColorFromResource(mboundView2, R.color.yellow_e8e2cc) : getColorFromResource(mboundView2, R.color.gray_99);
                // read darkMode ? @color/yellow_e8e2cc : @color/gray_99
                colorBgTx4 = darkMode ? getColorFromResource(mboundView4, R.color.yellow_e8e2cc) : getColorFromResource(mboundView4, R.color.gray_99);
                // read darkMode ? @color/black_11 : @color/gray_99
                colorBgTx12 = darkMode ? getColorFromResource(mboundView12, R.color.black_11) : getColorFromResource(mboundView12, R.color.gray_99);
        }
        // Column-to-view pairs are columnValue1 to mboundView1, 2 to 3, 3 to 5, 4 to 7, 5 to 9 and
        // 6 to 11. Each write is gated by the same mask as its read above, so the local always
        // holds a freshly read value when it is used.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemColumnValue1);
        }
        // Every text color is taken from ThemeMode.getText() again on each full refresh. Each
        // background color is wrapped as a drawable, so the spacer is painted as a solid color.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBgTx10));
            this.mboundView11.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBgTx12));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBgTx2));
            this.mboundView3.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBgTx4));
            this.mboundView5.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBgTx6));
            this.mboundView7.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBgTx8));
            this.mboundView9.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
        }
        // With 0xc8 here, a change to columnValue6 alone, bit 0x08, touches only mboundView11.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemColumnValue6);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemColumnValue2);
        }
        // Note the offset: columnValue3 lands in mboundView5, not mboundView3, which shows
        // columnValue2.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemColumnValue3);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemColumnValue4);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemColumnValue5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.columnValue3
        flag 1 (0x2L): item.columnValue4
        flag 2 (0x4L): item.columnValue5
        flag 3 (0x8L): item.columnValue6
        flag 4 (0x10L): item.columnValue1
        flag 5 (0x20L): item.columnValue2
        flag 6 (0x40L): item
        flag 7 (0x80L): invalidate all
        flags 8-19 (0x100L-0x80000L): darkMode false / true branches of the background colors
    */
}
