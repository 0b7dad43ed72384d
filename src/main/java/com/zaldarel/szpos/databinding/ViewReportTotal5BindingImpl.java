/*
 * Shows a ReportViewModel's five text totals in a row of five TextViews, with four divider Views
 * between them, inside a LinearLayout that is visible only when showTotalColumn equals 5.
 * setViewModel, invalidateAll and the observable-field callbacks only set bits in the shared
 * mDirtyFlags mask, each under this object's lock, and then ask for a rebind. executeBindings
 * takes and clears that mask, then reads and writes only the values whose bits are set. A null
 * total falls back to a string resource. Divider and text colors come from ThemeMode and are
 * applied only on a full invalidation (bit 0x80).
 */
package com.zaldarel.szpos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.report.ReportViewModel;
import com.zaldarel.szpos.tool.ThemeMode;

/**
 * Each of the six observed values has its own low bit (0x1 to 0x20). Bit 0x40 stands for the view
 * model and 0x80 for a full refresh. Every per-value mask used in executeBindings includes 0x40
 * and 0x80, so either bit refreshes everything.
 */
public class ViewReportTotal5BindingImpl extends ViewReportTotal5Binding  {

    /**
     * This layout includes no other layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No child view has an id; every view is reached only by its index in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The odd-numbered text views 1, 3, 5, 7 and 9 show columnTotal1 to columnTotal5 in that
     * order. Views 2, 4, 6 and 8 are the dividers colored by theme.
     */
    @NonNull
    private final TextView mboundView1;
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

    /**
     * mapBindings walks the root and collects the 10 bound views into an array indexed 0 to 9,
     * which the private constructor then casts into the fields.
     */
    public ViewReportTotal5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewReportTotal5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observable slots, matching the localFieldId values 0 to 5 handled
        // in onFieldChange.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view's tag so the binding can be found again from the
        // view.
        setRootTag(root);
        // invalidateAll sets only 0x80, but that bit is in every mask, so the first
        // executeBindings fills every text, the visibility and all colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here because 0x80 alone reaches every
                // branch of executeBindings.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings rather than running it now, so several changes in a row are
        // applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit, source or full-refresh, is still waiting for executeBindings
        // to clear it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 60 is accepted. Any other id returns false and leaves the binding
        // untouched.
        boolean variableSet = true;
        // 60: id of the viewModel variable
        if (60 == variableId) {
            setViewModel((ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReportViewModel ViewModel) {
        // Bit 0x40 is in every value mask, so a new view model makes all six fields be read again.
        // For example, 0xc1 & 0x40 is nonzero, so columnTotal5 is re-registered and re-read.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding's own viewModel property (id 60), apart from the
        // rebind that follows.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is
        // columnTotal5, 1 is columnTotal3, 2 is columnTotal1, 3 is columnTotal4, 4 is columnTotal2
        // and 5 is showTotalColumn. Returning true asks for a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelColumnTotal5((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelColumnTotal3((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelColumnTotal1((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelColumnTotal4((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelColumnTotal2((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowTotalColumn((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which ObservableField.set reports for a whole-value change, marks
     * columnTotal5 dirty (bit 0x1). Any other id is ignored.
     */
    private boolean onChangeViewModelColumnTotal5(ObservableField<String> ViewModelColumnTotal5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    /**
     * Marks columnTotal3 dirty with bit 0x2.
     */
    private boolean onChangeViewModelColumnTotal3(ObservableField<String> ViewModelColumnTotal3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    /**
     * Marks columnTotal1 dirty with bit 0x4.
     */
    private boolean onChangeViewModelColumnTotal1(ObservableField<String> ViewModelColumnTotal1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    /**
     * Marks columnTotal4 dirty with bit 0x8.
     */
    private boolean onChangeViewModelColumnTotal4(ObservableField<String> ViewModelColumnTotal4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    /**
     * Marks columnTotal2 dirty with bit 0x10.
     */
    private boolean onChangeViewModelColumnTotal2(ObservableField<String> ViewModelColumnTotal2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    /**
     * Marks showTotalColumn dirty with bit 0x20.
     */
    private boolean onChangeViewModelShowTotalColumn(ObservableInt ViewModelShowTotalColumn, int fieldId) {
        if (fieldId == 0) {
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
        // The mask is copied and cleared under the lock. A change that arrives during this pass
        // then sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once. A setViewModel call made during this pass shows up only in
        // the next pass.
        ReportViewModel viewModel = mViewModel;
        boolean themeModeDarkMode = false;
        int mboundView2Color = 0;
        int mboundView4Color = 0;
        int mboundView6Color = 0;
        int mboundView8Color = 0;
        ObservableField<String> viewModelColumnTotal1 = null;
        String viewModelColumnTotal1Get = null;
        boolean viewModelColumnTotal1GetNull = false;
        ObservableField<String> viewModelColumnTotal2 = null;
        String viewModelColumnTotal2Get = null;
        boolean viewModelColumnTotal2GetNull = false;
        ObservableField<String> viewModelColumnTotal3 = null;
        String viewModelColumnTotal3Get = null;
        boolean viewModelColumnTotal3GetNull = false;
        ObservableField<String> viewModelColumnTotal4 = null;
        String viewModelColumnTotal4Get = null;
        boolean viewModelColumnTotal4GetNull = false;
        ObservableField<String> viewModelColumnTotal5 = null;
        String viewModelColumnTotal5Get = null;
        boolean viewModelColumnTotal5GetNull = false;
        ObservableInt viewModelShowTotalColumn = null;
        int viewModelShowTotalColumnGet = 0;
        boolean viewModelShowTotalColumnInt5 = false;
        int viewModelShowTotalColumnVisibility = 0;
        String viewModelColumnTotal1Text = null;
        String viewModelColumnTotal2Text = null;
        String viewModelColumnTotal3Text = null;
        String viewModelColumnTotal4Text = null;
        String viewModelColumnTotal5Text = null;

        // Colors are resolved only when 0x80 is set. A field change or a new view model alone
        // never recolors the views.
        if((dirtyFlags & 0x80L) != 0) {
            // read ThemeMode.darkMode()
            themeModeDarkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x80L) != 0) {
                if(themeModeDarkMode) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
                // read ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
                mboundView4Color = ((themeModeDarkMode) ? (getColorFromResource(mboundView4, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView4, R.color.gray_99)));
                // read ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
                mboundView6Color = ((themeModeDarkMode) ? (getColorFromResource(mboundView6, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView6, R.color.gray_99)));
                // read ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
                mboundView2Color = ((themeModeDarkMode) ? (getColorFromResource(mboundView2, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView2, R.color.gray_99)));
                // read ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
                mboundView8Color = ((themeModeDarkMode) ? (getColorFromResource(mboundView8, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView8, R.color.gray_99)));
        }

        // 0xff covers the eight source bits. With none of them set, no field is read and every
        // later write is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is columnTotal5 (0x1), the view model (0x40) and a full refresh (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {
                    // With a null view model the field stays null, so its text falls back to the
                    // placeholder string.
                    if (viewModel != null) {
                        // read viewModel.columnTotal5
                        viewModelColumnTotal5 = viewModel.columnTotal5;
                    }
                    // Moves slot 0's listener to the current field instance, or drops it when that
                    // instance is null, so changes from a replaced view model stop arriving.
                    updateRegistration(0, viewModelColumnTotal5);


                    // A missing field leaves the value null, which takes the same fallback as a
                    // null value.
                    if (viewModelColumnTotal5 != null) {
                        // read viewModel.columnTotal5.get()
                        viewModelColumnTotal5Get = viewModelColumnTotal5.get();
                    }


                    // read viewModel.columnTotal5.get() == null
                    viewModelColumnTotal5GetNull = ((viewModelColumnTotal5Get) == (null));
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelColumnTotal5GetNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // Same steps for columnTotal3 in slot 1, shown in mboundView5.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.columnTotal3
                        viewModelColumnTotal3 = viewModel.columnTotal3;
                    }
                    updateRegistration(1, viewModelColumnTotal3);


                    if (viewModelColumnTotal3 != null) {
                        // read viewModel.columnTotal3.get()
                        viewModelColumnTotal3Get = viewModelColumnTotal3.get();
                    }


                    // read viewModel.columnTotal3.get() == null
                    viewModelColumnTotal3GetNull = ((viewModelColumnTotal3Get) == (null));
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelColumnTotal3GetNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            // Same steps for columnTotal1 in slot 2, shown in mboundView1.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.columnTotal1
                        viewModelColumnTotal1 = viewModel.columnTotal1;
                    }
                    updateRegistration(2, viewModelColumnTotal1);


                    if (viewModelColumnTotal1 != null) {
                        // read viewModel.columnTotal1.get()
                        viewModelColumnTotal1Get = viewModelColumnTotal1.get();
                    }


                    // read viewModel.columnTotal1.get() == null
                    viewModelColumnTotal1GetNull = ((viewModelColumnTotal1Get) == (null));
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelColumnTotal1GetNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            // Same steps for columnTotal4 in slot 3, shown in mboundView7.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.columnTotal4
                        viewModelColumnTotal4 = viewModel.columnTotal4;
                    }
                    updateRegistration(3, viewModelColumnTotal4);


                    if (viewModelColumnTotal4 != null) {
                        // read viewModel.columnTotal4.get()
                        viewModelColumnTotal4Get = viewModelColumnTotal4.get();
                    }


                    // read viewModel.columnTotal4.get() == null
                    viewModelColumnTotal4GetNull = ((viewModelColumnTotal4Get) == (null));
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelColumnTotal4GetNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // Same steps for columnTotal2 in slot 4, whose mask 0xd0 is 0x10, 0x40 and 0x80, shown
            // in mboundView3.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.columnTotal2
                        viewModelColumnTotal2 = viewModel.columnTotal2;
                    }
                    updateRegistration(4, viewModelColumnTotal2);


                    if (viewModelColumnTotal2 != null) {
                        // read viewModel.columnTotal2.get()
                        viewModelColumnTotal2Get = viewModelColumnTotal2.get();
                    }


                    // read viewModel.columnTotal2.get() == null
                    viewModelColumnTotal2GetNull = ((viewModelColumnTotal2Get) == (null));
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelColumnTotal2GetNull) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            // A null view model or a null showTotalColumn leaves the value at 0. Since 0 is not 5,
            // the row is set to GONE.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showTotalColumn
                        viewModelShowTotalColumn = viewModel.showTotalColumn;
                    }
                    updateRegistration(5, viewModelShowTotalColumn);


                    if (viewModelShowTotalColumn != null) {
                        // read viewModel.showTotalColumn.get()
                        viewModelShowTotalColumnGet = viewModelShowTotalColumn.get();
                    }


                    // read viewModel.showTotalColumn.get() == 5
                    viewModelShowTotalColumnInt5 = (viewModelShowTotalColumnGet) == (5);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelShowTotalColumnInt5) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.showTotalColumn.get() == 5 ? View.VISIBLE : View.GONE
                    viewModelShowTotalColumnVisibility = ((viewModelShowTotalColumnInt5) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // For example, if columnTotal5 holds null, mboundView9 shows the value_none string;
        // otherwise it shows the value as is.
        if ((dirtyFlags & 0xc1L) != 0) {

                // read viewModel.columnTotal5.get() == null ? @string/value_none : viewModel.columnTotal5.get()
                viewModelColumnTotal5Text = ((viewModelColumnTotal5GetNull) ? (mboundView9.getResources().getString(R.string.value_none)) : (viewModelColumnTotal5Get));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                // read viewModel.columnTotal4.get() == null ? @string/value_none : viewModel.columnTotal4.get()
                viewModelColumnTotal4Text = ((viewModelColumnTotal4GetNull) ? (mboundView7.getResources().getString(R.string.value_none)) : (viewModelColumnTotal4Get));
        }
        // Unlike the other columns, a null columnTotal1 falls back to tip_total, so the first cell
        // still shows a label.
        if ((dirtyFlags & 0xc4L) != 0) {

                // read viewModel.columnTotal1.get() == null ? @string/tip_total : viewModel.columnTotal1.get()
                viewModelColumnTotal1Text = ((viewModelColumnTotal1GetNull) ? (mboundView1.getResources().getString(R.string.tip_total)) : (viewModelColumnTotal1Get));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                // read viewModel.columnTotal3.get() == null ? @string/value_none : viewModel.columnTotal3.get()
                viewModelColumnTotal3Text = ((viewModelColumnTotal3GetNull) ? (mboundView5.getResources().getString(R.string.value_none)) : (viewModelColumnTotal3Get));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                // read viewModel.columnTotal2.get() == null ? @string/value_none : viewModel.columnTotal2.get()
                viewModelColumnTotal2Text = ((viewModelColumnTotal2GetNull) ? (mboundView3.getResources().getString(R.string.value_none)) : (viewModelColumnTotal2Get));
        }
        // Visibility is set on the root LinearLayout, so the whole row with its dividers is hidden
        // or shown together.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView0.setVisibility(viewModelShowTotalColumnVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Each text is written only when its own mask matched, so an unchanged column keeps
            // its current text.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelColumnTotal1Text);
        }
        // Text colors and divider backgrounds are written only on a full refresh.
        // ThemeMode.getText() is called again for each text view.
        if((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setTextColor(ThemeMode.getText());
            // Converters.convertColorToDrawable wraps the resolved color int in a ColorDrawable to
            // use as the divider background.
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(mboundView2Color));
            this.mboundView3.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(mboundView4Color));
            this.mboundView5.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(mboundView6Color));
            this.mboundView7.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(mboundView8Color));
            this.mboundView9.setTextColor(ThemeMode.getText());
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelColumnTotal2Text);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelColumnTotal3Text);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, viewModelColumnTotal4Text);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, viewModelColumnTotal5Text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.columnTotal5
        flag 1 (0x2L): viewModel.columnTotal3
        flag 2 (0x4L): viewModel.columnTotal1
        flag 3 (0x8L): viewModel.columnTotal4
        flag 4 (0x10L): viewModel.columnTotal2
        flag 5 (0x20L): viewModel.showTotalColumn
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.columnTotal5.get() == null ? @string/value_none : viewModel.columnTotal5.get()
        flag 9 (0x200L): viewModel.columnTotal5.get() == null ? @string/value_none : viewModel.columnTotal5.get()
        flag 10 (0x400L): viewModel.showTotalColumn.get() == 5 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.showTotalColumn.get() == 5 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
        flag 13 (0x2000L): ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
        flag 14 (0x4000L): ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
        flag 15 (0x8000L): ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
        flag 16 (0x10000L): viewModel.columnTotal4.get() == null ? @string/value_none : viewModel.columnTotal4.get()
        flag 17 (0x20000L): viewModel.columnTotal4.get() == null ? @string/value_none : viewModel.columnTotal4.get()
        flag 18 (0x40000L): viewModel.columnTotal1.get() == null ? @string/tip_total : viewModel.columnTotal1.get()
        flag 19 (0x80000L): viewModel.columnTotal1.get() == null ? @string/tip_total : viewModel.columnTotal1.get()
        flag 20 (0x100000L): viewModel.columnTotal3.get() == null ? @string/value_none : viewModel.columnTotal3.get()
        flag 21 (0x200000L): viewModel.columnTotal3.get() == null ? @string/value_none : viewModel.columnTotal3.get()
        flag 22 (0x400000L): ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
        flag 23 (0x800000L): ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
        flag 24 (0x1000000L): ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
        flag 25 (0x2000000L): ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
        flag 26 (0x4000000L): viewModel.columnTotal2.get() == null ? @string/value_none : viewModel.columnTotal2.get()
        flag 27 (0x8000000L): viewModel.columnTotal2.get() == null ? @string/value_none : viewModel.columnTotal2.get()
    flag mapping end*/
}
