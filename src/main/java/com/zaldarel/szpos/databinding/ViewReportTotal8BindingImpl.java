/*
 * Binds a ReportViewModel to a one-row totals strip of sixteen views: eight TextViews show the
 * eight columnTotal strings, and seven plain Views between them act as colored separators.
 * Listeners on each observable field set one bit in mDirtyFlags, and each call to setViewModel or
 * invalidateAll sets its own bit too. executeBindings then snapshots and clears those bits and
 * recomputes only the texts, listeners, visibility or colors whose masks include a set bit. The
 * root's visibility depends on showTotalColumn, while text and separator colors come from
 * ThemeMode and are applied only on a full invalidation.
 */
package com.zaldarel.szpos.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * The views are captured once at construction, and mDirtyFlags is the only mutable state shared
 * between the listener callbacks and executeBindings; every access to it is made under
 * synchronized(this).
 */
public class ViewReportTotal8BindingImpl extends ViewReportTotal8Binding {

    /**
     * Both tables are null, so mapBindings is given no included layouts and no views that carry
     * only ids; it fills the array solely from the tagged views at indices 0 to 15.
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
     * The odd-numbered TextViews hold the column texts in order: view 1 shows columnTotal1, view 3
     * shows columnTotal2, and so on up to view 15, which shows columnTotal8.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * The even-numbered views 2 to 14 are plain Views whose only binding is a background color
     * chosen from the theme.
     */
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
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
     * The count of 16 passed to mapBindings sizes the array so that indices 0 to 15 line up with
     * the mboundView fields assigned in the private constructor.
     */
    public ViewReportTotal8BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewReportTotal8BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed to the base class is the number of observable slots this binding can watch,
        // matching local field ids 0 to 8 used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 9
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared as soon as its reference is stored; binding then reaches
        // views only through these fields.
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
        // setRootTag links the root view to this binding object before the first bind is
        // requested.
        setRootTag(root);
        // Setting the full-invalidate bit here means the first executeBindings pass writes every
        // text, the visibility and all colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough because 0x400 is part of every mask
                // tested in executeBindings; for example, 0x400 & 0x601 and 0x400 & 0x700 are both
                // nonzero, so this single bit reruns every block.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a listener that fired after the last pass, counts
            // as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 60 is accepted and routed to setViewModel; any other id leaves the
        // binding untouched and returns false so the caller knows it was not set.
        if (60 == variableId) {
            setViewModel((com.zaldarel.szpos.activity.report.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.activity.report.ReportViewModel ViewModel) {
        // The field is stored before the bit is raised so the next pass reads the new model. Bit
        // 0x200 appears in all nine field masks (0x601 through 0x700) but not in the lone 0x400
        // check, so a new model re-reads every observable and re-registers listeners, yet leaves
        // the theme colors alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Observers of this binding are told that variable 60 changed, then a rebind is scheduled.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings; slots
        // follow registration order, not column order (slot 0 is columnTotal7, slot 3 is
        // columnTotal1).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelColumnTotal7((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelColumnTotal5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelColumnTotal3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelColumnTotal1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelColumnTotal8((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelColumnTotal6((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelColumnTotal4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelColumnTotal2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelShowTotalColumn((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelColumnTotal7(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnTotal7, int fieldId) {
        // ObservableField reports a change of its whole value with field id 0; any other id is
        // ignored and returns false so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 matches only the 0x601 mask, so this change recomputes and writes just
                // the text of view 13.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnTotal5(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnTotal5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnTotal3(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnTotal3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnTotal1(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnTotal1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnTotal8(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnTotal8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnTotal6(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnTotal6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnTotal4(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnTotal4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnTotal2(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnTotal2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTotalColumn(androidx.databinding.ObservableInt ViewModelShowTotalColumn, int fieldId) {
        // ObservableInt also reports value changes with field id 0; bit 0x100 matches only the
        // 0x700 mask, which drives the root visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a listener firing during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelColumnTotal1 = null;
        ObservableField<String> viewModelColumnTotal2 = null;
        ObservableField<String> viewModelColumnTotal3 = null;
        ObservableField<String> viewModelColumnTotal4 = null;
        ObservableField<String> viewModelColumnTotal5 = null;
        ObservableField<String> viewModelColumnTotal6 = null;
        ObservableField<String> viewModelColumnTotal7 = null;
        ObservableField<String> viewModelColumnTotal8 = null;
        String viewModelColumnTotal1Get = null;
        String viewModelColumnTotal2Get = null;
        String viewModelColumnTotal3Get = null;
        String viewModelColumnTotal4Get = null;
        String viewModelColumnTotal5Get = null;
        String viewModelColumnTotal6Get = null;
        String viewModelColumnTotal7Get = null;
        String viewModelColumnTotal8Get = null;
        String viewModelColumnTotal1Text = null;
        String viewModelColumnTotal2Text = null;
        String viewModelColumnTotal3Text = null;
        String viewModelColumnTotal4Text = null;
        String viewModelColumnTotal5Text = null;
        String viewModelColumnTotal6Text = null;
        String viewModelColumnTotal7Text = null;
        String viewModelColumnTotal8Text = null;
        ObservableInt viewModelShowTotalColumn = null;
        int viewModelShowTotalColumnGet = 0;
        int mboundView0Visibility = 0;
        boolean themeModeDarkMode = false;
        int mboundView2Color = 0;
        int mboundView4Color = 0;
        int mboundView6Color = 0;
        int mboundView8Color = 0;
        int mboundView10Color = 0;
        int mboundView12Color = 0;
        int mboundView14Color = 0;

        // A local copy keeps the whole pass working on one model even if setViewModel runs
        // concurrently.
        ReportViewModel viewModel = mViewModel;

        // All defined flags lie in bits 0 to 10 (0x7ff), so this block runs for any pending
        // change; it only reads model values, and the theme block below is checked separately.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Example: if only columnTotal7 changed, dirtyFlags is 0x1, 0x1 & 0x601 is nonzero,
            // and of all the mask checks in this pass only the one for view 13 and its text write
            // succeed.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.columnTotal7
                        viewModelColumnTotal7 = viewModel.columnTotal7;
                    }
                    // With a null model the field stays null, and registering null in slot 0 drops
                    // any listener left on a previous model's field, so old objects no longer
                    // trigger rebinds.
                    updateRegistration(0, viewModelColumnTotal7);


                    if (viewModelColumnTotal7 != null) {
                        // read viewModel.columnTotal7.get()
                        viewModelColumnTotal7Get = viewModelColumnTotal7.get();
                    }


                    // A null field or a null value shows the value_none string from the view's
                    // resources; any non-null string, including an empty one, is shown unchanged.
                    viewModelColumnTotal7Text = ((viewModelColumnTotal7Get == null) ? (mboundView13.getResources().getString(R.string.value_none)) : (viewModelColumnTotal7Get));
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.columnTotal5
                        viewModelColumnTotal5 = viewModel.columnTotal5;
                    }
                    updateRegistration(1, viewModelColumnTotal5);


                    if (viewModelColumnTotal5 != null) {
                        // read viewModel.columnTotal5.get()
                        viewModelColumnTotal5Get = viewModelColumnTotal5.get();
                    }


                    viewModelColumnTotal5Text = ((viewModelColumnTotal5Get == null) ? (mboundView9.getResources().getString(R.string.value_none)) : (viewModelColumnTotal5Get));
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.columnTotal3
                        viewModelColumnTotal3 = viewModel.columnTotal3;
                    }
                    updateRegistration(2, viewModelColumnTotal3);


                    if (viewModelColumnTotal3 != null) {
                        // read viewModel.columnTotal3.get()
                        viewModelColumnTotal3Get = viewModelColumnTotal3.get();
                    }


                    viewModelColumnTotal3Text = ((viewModelColumnTotal3Get == null) ? (mboundView5.getResources().getString(R.string.value_none)) : (viewModelColumnTotal3Get));
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.columnTotal1
                        viewModelColumnTotal1 = viewModel.columnTotal1;
                    }
                    updateRegistration(3, viewModelColumnTotal1);


                    if (viewModelColumnTotal1 != null) {
                        // read viewModel.columnTotal1.get()
                        viewModelColumnTotal1Get = viewModelColumnTotal1.get();
                    }


                    // The first column is the only one whose fallback is tip_total instead of
                    // value_none.
                    viewModelColumnTotal1Text = ((viewModelColumnTotal1Get == null) ? (mboundView1.getResources().getString(R.string.tip_total)) : (viewModelColumnTotal1Get));
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.columnTotal8
                        viewModelColumnTotal8 = viewModel.columnTotal8;
                    }
                    updateRegistration(4, viewModelColumnTotal8);


                    if (viewModelColumnTotal8 != null) {
                        // read viewModel.columnTotal8.get()
                        viewModelColumnTotal8Get = viewModelColumnTotal8.get();
                    }


                    viewModelColumnTotal8Text = ((viewModelColumnTotal8Get == null) ? (mboundView15.getResources().getString(R.string.value_none)) : (viewModelColumnTotal8Get));
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.columnTotal6
                        viewModelColumnTotal6 = viewModel.columnTotal6;
                    }
                    updateRegistration(5, viewModelColumnTotal6);


                    if (viewModelColumnTotal6 != null) {
                        // read viewModel.columnTotal6.get()
                        viewModelColumnTotal6Get = viewModelColumnTotal6.get();
                    }


                    viewModelColumnTotal6Text = ((viewModelColumnTotal6Get == null) ? (mboundView11.getResources().getString(R.string.value_none)) : (viewModelColumnTotal6Get));
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.columnTotal4
                        viewModelColumnTotal4 = viewModel.columnTotal4;
                    }
                    updateRegistration(6, viewModelColumnTotal4);


                    if (viewModelColumnTotal4 != null) {
                        // read viewModel.columnTotal4.get()
                        viewModelColumnTotal4Get = viewModelColumnTotal4.get();
                    }


                    viewModelColumnTotal4Text = ((viewModelColumnTotal4Get == null) ? (mboundView7.getResources().getString(R.string.value_none)) : (viewModelColumnTotal4Get));
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.columnTotal2
                        viewModelColumnTotal2 = viewModel.columnTotal2;
                    }
                    updateRegistration(7, viewModelColumnTotal2);


                    if (viewModelColumnTotal2 != null) {
                        // read viewModel.columnTotal2.get()
                        viewModelColumnTotal2Get = viewModelColumnTotal2.get();
                    }


                    viewModelColumnTotal2Text = ((viewModelColumnTotal2Get == null) ? (mboundView3.getResources().getString(R.string.value_none)) : (viewModelColumnTotal2Get));
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTotalColumn
                        viewModelShowTotalColumn = viewModel.showTotalColumn;
                    }
                    updateRegistration(8, viewModelShowTotalColumn);


                    // Without a model or field the value stays 0, which is View.VISIBLE, so the
                    // row is hidden; any value other than View.GONE, INVISIBLE included, also
                    // hides it.
                    if (viewModelShowTotalColumn != null) {
                        // read viewModel.showTotalColumn.get()
                        viewModelShowTotalColumnGet = viewModelShowTotalColumn.get();
                    }


                    // the total row is visible only while showTotalColumn is GONE
                    mboundView0Visibility = ((viewModelShowTotalColumnGet == View.GONE) ? View.VISIBLE : View.GONE);
            }
        }
        // ThemeMode is read only when the full-invalidate bit is set, so a theme change is not
        // repainted by model updates alone and needs invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {

                    // One dark-mode check picks the same color for all seven separators:
                    // yellow_e8e2cc in dark mode, gray_99 otherwise.
                    themeModeDarkMode = ThemeMode.darkMode();
                    mboundView12Color = ((themeModeDarkMode) ? (getColorFromResource(mboundView12, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView12, R.color.gray_99)));
                    mboundView4Color = ((themeModeDarkMode) ? (getColorFromResource(mboundView4, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView4, R.color.gray_99)));
                    mboundView6Color = ((themeModeDarkMode) ? (getColorFromResource(mboundView6, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView6, R.color.gray_99)));
                    mboundView14Color = ((themeModeDarkMode) ? (getColorFromResource(mboundView14, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView14, R.color.gray_99)));
                    mboundView2Color = ((themeModeDarkMode) ? (getColorFromResource(mboundView2, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView2, R.color.gray_99)));
                    mboundView8Color = ((themeModeDarkMode) ? (getColorFromResource(mboundView8, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView8, R.color.gray_99)));
                    mboundView10Color = ((themeModeDarkMode) ? (getColorFromResource(mboundView10, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView10, R.color.gray_99)));
        }
        // Visibility is written only when showTotalColumn, the model or a full invalidate changed,
        // so the computed default of 0 is never applied without a fresh read.
        if ((dirtyFlags & 0x700L) != 0) {

            this.mboundView0.setVisibility(mboundView0Visibility);
        }
        // Each text write is gated by the same mask as its computation, so TextViews whose fields
        // did not change keep their current text and are not reset to null.
        if ((dirtyFlags & 0x608L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelColumnTotal1Text);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Text colors are read from ThemeMode.getText() on every full invalidate and are not
            // stored in any local value.
            this.mboundView1.setTextColor(ThemeMode.getText());
            // Each separator color is wrapped as a drawable and set as that view's background.
            ViewBindingAdapter.setBackground(this.mboundView10, Converters.convertColorToDrawable(mboundView10Color));
            this.mboundView11.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView12, Converters.convertColorToDrawable(mboundView12Color));
            this.mboundView13.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView14, Converters.convertColorToDrawable(mboundView14Color));
            this.mboundView15.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(mboundView2Color));
            this.mboundView3.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(mboundView4Color));
            this.mboundView5.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(mboundView6Color));
            this.mboundView7.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(mboundView8Color));
            this.mboundView9.setTextColor(ThemeMode.getText());
        }
        // The remaining column texts follow the same pattern; view 11 takes columnTotal6 under
        // mask 0x620.
        if ((dirtyFlags & 0x620L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView11, viewModelColumnTotal6Text);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView13, viewModelColumnTotal7Text);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView15, viewModelColumnTotal8Text);
        }
        // View 3 shows columnTotal2 and is rewritten only when bit 0x80, the model bit or the
        // full-invalidate bit is set.
        if ((dirtyFlags & 0x680L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelColumnTotal2Text);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelColumnTotal3Text);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, viewModelColumnTotal4Text);
        }
        // View 9 shows columnTotal5 under mask 0x602, the last of the eight text writes in this
        // pass.
        if ((dirtyFlags & 0x602L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, viewModelColumnTotal5Text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.columnTotal7
        flag 1 (0x2L): viewModel.columnTotal5
        flag 2 (0x4L): viewModel.columnTotal3
        flag 3 (0x8L): viewModel.columnTotal1
        flag 4 (0x10L): viewModel.columnTotal8
        flag 5 (0x20L): viewModel.columnTotal6
        flag 6 (0x40L): viewModel.columnTotal4
        flag 7 (0x80L): viewModel.columnTotal2
        flag 8 (0x100L): viewModel.showTotalColumn
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
