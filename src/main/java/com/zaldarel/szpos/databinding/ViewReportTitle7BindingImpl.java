/*
 * Keeps the view_report_title_7 row in step with a ReportViewModel. Seven TextViews show
 * columnName1 to columnName7, six plain Views between them get a theme color, and the root
 * LinearLayout is shown only when showTitleColumn equals 7. Changes are recorded as bits in
 * mDirtyFlags: setViewModel sets one bit, each of the eight observed fields sets its own bit
 * through onFieldChange, and invalidateAll sets the bit that forces a full pass. requestRebind
 * leads the library to call executeBindings, which takes and clears the bits under the lock,
 * re-reads only what they mark, and writes the results to the views.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.BR;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.tool.ThemeMode;

public class ViewReportTitle7BindingImpl extends ViewReportTitle7Binding {

    /**
     * Both are null, so mapBindings is given no included layouts and no id-only views and collects
     * only the tagged views at indices 0 to 13.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Odd-numbered views are TextViews that receive a column name and the shared text color.
     * Even-numbered views 2 to 12 are plain Views that only receive a background color. View 0 is
     * the root, whose visibility follows showTitleColumn.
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
     * mapBindings walks the inflated tree and returns 14 views indexed by their binding tag
     * number. The private constructor reads each field from those indices.
     */
    public ViewReportTitle7BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ViewReportTitle7BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local observable slots, one for each updateRegistration index 0 to 7 used in
        // executeBindings. A new observed field would need both a new slot and a higher count
        // here.
        super(bindingComponent, root, 8
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view is held in a field. The same is done
        // for all fourteen views below.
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
        // Stores this binding on the root view, so a later lookup or bind on that view finds it
        // instead of mapping the tree again.
        setRootTag(root);
        // Comes after every view field is assigned, because the scheduled pass writes to all of
        // them. mDirtyFlags' field initializer has already run by this point, and invalidateAll
        // replaces its all-ones value with 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 alone is enough because every mask tested in
                // executeBindings contains it. This one bit refreshes every text and the
                // visibility, and it is the only thing that refreshes the theme colors.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is waiting. executeBindings clears the whole set when it
            // starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the same id that setViewModel passes to notifyPropertyChanged. Any other id leaves
        // the binding untouched and returns false, so the caller learns this layout has no such
        // variable.
        if (60 == variableId) {
            setViewModel((com.zaldarel.szpos.activity.report.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is accepted: every column then shows the undefined string, and the row is
     * hidden because showTitleColumn reads as 0.
     */
    public void setViewModel(@Nullable com.zaldarel.szpos.activity.report.ReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every column and visibility mask (0x301 to 0x380), so a new model
            // makes all eight observables be re-read and re-registered. It is not tested by the
            // theme block, so colors are not recomputed.
            mDirtyFlags |= 0x100L;
        }
        // Tells listeners on this binding that the variable changed, then schedules the pass.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case casts to the type
        // registered in that slot. Slot n sets dirty bit 1 << n; for example, slot 1 (columnName7)
        // sets 0x2. Returning true makes the library schedule a rebind; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowTitleColumn((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelColumnName7((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelColumnName3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelColumnName5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelColumnName1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelColumnName6((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelColumnName2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelColumnName4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowTitleColumn(androidx.databinding.ObservableInt ViewModelShowTitleColumn, int fieldId) {
        // Only a change reported with BR._all marks the bit; any other field id returns false and
        // is ignored. ObservableInt.set and ObservableField.set notify with BR._all.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2. The handlers below use 0x4, 0x8, 0x10, 0x20, 0x40 and 0x80 for
     * slots 2 to 7.
     */
    private boolean onChangeViewModelColumnName7(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName3(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName5(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName1(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName6(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName2(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName4(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A change that arrives while views
        // are being written sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one model even if setViewModel runs
        // during it.
        com.zaldarel.szpos.activity.report.ReportViewModel viewModel = mViewModel;
        java.lang.String viewModelColumnName1Get = null;
        java.lang.String textViewAndroidStringUndefinedMboundView11AndroidStringUndefined = null;
        boolean viewModelColumnName5GetNull = false;
        int viewModelShowTitleColumnGet = 0;
        boolean viewModelColumnName3Get___null = false;
        boolean viewModelShowTitleColumnGet___7 = false;
        boolean viewModelColumnName1Get___null = false;
        boolean viewModelColumnName2Get___null = false;
        java.lang.String viewModelColumnName5Get = null;
        java.lang.String textViewAndroidStringUndefinedMboundView13AndroidStringUndefined = null;
        boolean viewModelColumnName6GetNull = false;
        int viewModelShowTitleColumnGetInt7ViewVISIBLEViewGONE = 0;
        java.lang.String viewModelColumnName2Get = null;
        int mboundView8ThemeModeDarkModeColor = 0;
        java.lang.String viewModelColumnName6Get = null;
        java.lang.String textViewAndroidStringUndefinedMboundView7AndroidStringUndefined = null;
        java.lang.String textViewAndroidStringUndefinedMboundView9AndroidStringUndefined = null;
        java.lang.String viewModelColumnName4Get = null;
        int mboundView10ThemeModeDarkModeColor = 0;
        java.lang.String viewModelColumnName3Get = null;
        boolean viewModelColumnName4Get___null = false;
        int mboundView2ThemeModeDarkModeColor = 0;
        int mboundView12ThemeModeDarkModeColor = 0;
        int mboundView6ThemeModeDarkModeColor = 0;
        int mboundView4ThemeModeDarkModeColor = 0;
        java.lang.String viewModelColumnName7Get = null;
        boolean viewModelColumnName7Get___null = false;
        java.lang.String textViewAndroidStringUndefinedMboundView1AndroidStringUndefined = null;
        java.lang.String textViewAndroidStringUndefinedMboundView3AndroidStringUndefined = null;
        java.lang.String textViewAndroidStringUndefinedMboundView5AndroidStringUndefined = null;

        // 0x3ff covers the eight field bits plus 0x100 and 0x200, so this block is skipped only
        // when nothing needs reading. The theme block below is tested on its own.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 combines the showTitleColumn bit with the model bit and the full-refresh bit.
            if (((dirtyFlags & 0x301L) != 0)) {

                    androidx.databinding.ObservableInt viewModelShowTitleColumn = null;
                    if (viewModel != null) {
                        // read viewModel.showTitleColumn
                        viewModelShowTitleColumn = viewModel.showTitleColumn;
                    }
                    // Moves slot 0's listener to the current ObservableInt, or drops it when the
                    // model or field is null. This way, set calls on a field that replaced the old
                    // one are still noticed.
                    updateRegistration(0, viewModelShowTitleColumn);


                    // With no model or field the value stays 0, which is not 7, so the row is
                    // hidden.
                    if (viewModelShowTitleColumn != null) {
                        // read viewModel.showTitleColumn.get()
                        viewModelShowTitleColumnGet = viewModelShowTitleColumn.get();
                    }


                    // read viewModel.showTitleColumn.get() == 7
                    viewModelShowTitleColumnGet___7 = viewModelShowTitleColumnGet == 7;
                    if(viewModelShowTitleColumnGet___7) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                    // Example: showTitleColumn 7 gives View.VISIBLE. A value of 5, or 0 with no
                    // model, gives View.GONE, which also removes the row from layout.
                    viewModelShowTitleColumnGetInt7ViewVISIBLEViewGONE = ((viewModelShowTitleColumnGet___7) ? (View.VISIBLE) : (View.GONE));
            }
            // Slot 1 and bit 0x2 belong to columnName7, whose text goes to mboundView13. Slots do
            // not follow column order, so keep the slot, bit, mask and target view together when
            // editing.
            if (((dirtyFlags & 0x302L) != 0)) {

                    androidx.databinding.ObservableField<java.lang.String> viewModelColumnName7 = null;
                    if (viewModel != null) {
                        // read viewModel.columnName7
                        viewModelColumnName7 = viewModel.columnName7;
                    }
                    updateRegistration(1, viewModelColumnName7);


                    if (viewModelColumnName7 != null) {
                        // read viewModel.columnName7.get()
                        viewModelColumnName7Get = viewModelColumnName7.get();
                    }


                    // read (viewModel.columnName7.get()) == (null)
                    viewModelColumnName7Get___null = (viewModelColumnName7Get) == (null);
                    if(viewModelColumnName7Get___null) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                    // Example: columnName7 holding "Total" shows Total. A null value, or no model,
                    // shows the undefined string resource. An empty string is not null and is
                    // shown as empty.
                    textViewAndroidStringUndefinedMboundView13AndroidStringUndefined = ((viewModelColumnName7Get___null) ? (mboundView13.getResources().getString(R.string.undefined)) : (viewModelColumnName7Get));
            }
            // Slot 2 and bit 0x4 belong to columnName3. Each column n is written to TextView 2n-1,
            // so column 3 goes to mboundView5.
            if (((dirtyFlags & 0x304L) != 0)) {

                    androidx.databinding.ObservableField<java.lang.String> viewModelColumnName3 = null;
                    if (viewModel != null) {
                        // read viewModel.columnName3
                        viewModelColumnName3 = viewModel.columnName3;
                    }
                    updateRegistration(2, viewModelColumnName3);


                    if (viewModelColumnName3 != null) {
                        // read viewModel.columnName3.get()
                        viewModelColumnName3Get = viewModelColumnName3.get();
                    }


                    // read (viewModel.columnName3.get()) == (null)
                    viewModelColumnName3Get___null = (viewModelColumnName3Get) == (null);
                    if(viewModelColumnName3Get___null) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                    textViewAndroidStringUndefinedMboundView5AndroidStringUndefined = ((viewModelColumnName3Get___null) ? (mboundView5.getResources().getString(R.string.undefined)) : (viewModelColumnName3Get));
            }
            // Slot 3 and bit 0x8 belong to columnName5, shown in mboundView9.
            if (((dirtyFlags & 0x308L) != 0)) {

                    androidx.databinding.ObservableField<java.lang.String> viewModelColumnName5 = null;
                    if (viewModel != null) {
                        // read viewModel.columnName5
                        viewModelColumnName5 = viewModel.columnName5;
                    }
                    updateRegistration(3, viewModelColumnName5);


                    if (viewModelColumnName5 != null) {
                        // read viewModel.columnName5.get()
                        viewModelColumnName5Get = viewModelColumnName5.get();
                    }


                    // read (viewModel.columnName5.get()) == (null)
                    viewModelColumnName5GetNull = (viewModelColumnName5Get) == (null);
                    if(viewModelColumnName5GetNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                    textViewAndroidStringUndefinedMboundView9AndroidStringUndefined = ((viewModelColumnName5GetNull) ? (mboundView9.getResources().getString(R.string.undefined)) : (viewModelColumnName5Get));
            }
            // Slot 4 and bit 0x10 belong to columnName1, shown in mboundView1.
            if (((dirtyFlags & 0x310L) != 0)) {

                    androidx.databinding.ObservableField<java.lang.String> viewModelColumnName1 = null;
                    if (viewModel != null) {
                        // read viewModel.columnName1
                        viewModelColumnName1 = viewModel.columnName1;
                    }
                    updateRegistration(4, viewModelColumnName1);


                    if (viewModelColumnName1 != null) {
                        // read viewModel.columnName1.get()
                        viewModelColumnName1Get = viewModelColumnName1.get();
                    }


                    // read (viewModel.columnName1.get()) == (null)
                    viewModelColumnName1Get___null = (viewModelColumnName1Get) == (null);
                    if(viewModelColumnName1Get___null) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                    textViewAndroidStringUndefinedMboundView1AndroidStringUndefined = ((viewModelColumnName1Get___null) ? (mboundView1.getResources().getString(R.string.undefined)) : (viewModelColumnName1Get));
            }
            // Slot 5 and bit 0x20 belong to columnName6, shown in mboundView11.
            if (((dirtyFlags & 0x320L) != 0)) {

                    androidx.databinding.ObservableField<java.lang.String> viewModelColumnName6 = null;
                    if (viewModel != null) {
                        // read viewModel.columnName6
                        viewModelColumnName6 = viewModel.columnName6;
                    }
                    updateRegistration(5, viewModelColumnName6);


                    if (viewModelColumnName6 != null) {
                        // read viewModel.columnName6.get()
                        viewModelColumnName6Get = viewModelColumnName6.get();
                    }


                    // read (viewModel.columnName6.get()) == (null)
                    viewModelColumnName6GetNull = (viewModelColumnName6Get) == (null);
                    if(viewModelColumnName6GetNull) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                    textViewAndroidStringUndefinedMboundView11AndroidStringUndefined = ((viewModelColumnName6GetNull) ? (mboundView11.getResources().getString(R.string.undefined)) : (viewModelColumnName6Get));
            }
            // Slot 6 and bit 0x40 belong to columnName2, shown in mboundView3.
            if (((dirtyFlags & 0x340L) != 0)) {

                    androidx.databinding.ObservableField<java.lang.String> viewModelColumnName2 = null;
                    if (viewModel != null) {
                        // read viewModel.columnName2
                        viewModelColumnName2 = viewModel.columnName2;
                    }
                    updateRegistration(6, viewModelColumnName2);


                    if (viewModelColumnName2 != null) {
                        // read viewModel.columnName2.get()
                        viewModelColumnName2Get = viewModelColumnName2.get();
                    }


                    // read (viewModel.columnName2.get()) == (null)
                    viewModelColumnName2Get___null = (viewModelColumnName2Get) == (null);
                    if(viewModelColumnName2Get___null) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                    textViewAndroidStringUndefinedMboundView3AndroidStringUndefined = ((viewModelColumnName2Get___null) ? (mboundView3.getResources().getString(R.string.undefined)) : (viewModelColumnName2Get));
            }
            // Slot 7 and bit 0x80 belong to columnName4, shown in mboundView7.
            if (((dirtyFlags & 0x380L) != 0)) {

                    androidx.databinding.ObservableField<java.lang.String> viewModelColumnName4 = null;
                    if (viewModel != null) {
                        // read viewModel.columnName4
                        viewModelColumnName4 = viewModel.columnName4;
                    }
                    updateRegistration(7, viewModelColumnName4);


                    if (viewModelColumnName4 != null) {
                        // read viewModel.columnName4.get()
                        viewModelColumnName4Get = viewModelColumnName4.get();
                    }


                    // read (viewModel.columnName4.get()) == (null)
                    viewModelColumnName4Get___null = (viewModelColumnName4Get) == (null);
                    if(viewModelColumnName4Get___null) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                    textViewAndroidStringUndefinedMboundView7AndroidStringUndefined = ((viewModelColumnName4Get___null) ? (mboundView7.getResources().getString(R.string.undefined)) : (viewModelColumnName4Get));
            }
        }

        // Dark mode is read only on a full refresh (bit 0x200). A theme switch therefore shows
        // only after invalidateAll; setViewModel and field changes never repaint colors.
        if ((dirtyFlags & 0x200L) != 0) {

                    boolean themeModeDarkMode = ThemeMode.darkMode();
                    // Example: in dark mode the six separator views get yellow_e8e2cc, otherwise
                    // gray_99. Each color is resolved through the view it is applied to.
                    if (themeModeDarkMode) {
                        dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x100000000L;
                    }

                    // read ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
                        mboundView10ThemeModeDarkModeColor = ((themeModeDarkMode) ? (getColorFromResource(mboundView10, R.color.yellow_e8e2cc)):(getColorFromResource(mboundView10, R.color.gray_99)));
                    // read ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
                        mboundView12ThemeModeDarkModeColor = ((themeModeDarkMode) ? (getColorFromResource(mboundView12, R.color.yellow_e8e2cc)):(getColorFromResource(mboundView12, R.color.gray_99)));
                    // read ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
                        mboundView2ThemeModeDarkModeColor = ((themeModeDarkMode) ? (getColorFromResource(mboundView2, R.color.yellow_e8e2cc)):(getColorFromResource(mboundView2, R.color.gray_99)));
                    // read ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
                        mboundView4ThemeModeDarkModeColor = ((themeModeDarkMode) ? (getColorFromResource(mboundView4, R.color.yellow_e8e2cc)):(getColorFromResource(mboundView4, R.color.gray_99)));
                    // read ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
                        mboundView6ThemeModeDarkModeColor = ((themeModeDarkMode) ? (getColorFromResource(mboundView6, R.color.yellow_e8e2cc)):(getColorFromResource(mboundView6, R.color.gray_99)));
                    // read ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
                        mboundView8ThemeModeDarkModeColor = ((themeModeDarkMode) ? (getColorFromResource(mboundView8, R.color.yellow_e8e2cc)):(getColorFromResource(mboundView8, R.color.gray_99)));
        }
        // Each write block tests the same mask as the block that computed its value. The local it
        // reads is therefore always freshly set, never its default.
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView0.setVisibility(viewModelShowTitleColumnGetInt7ViewVISIBLEViewGONE);
        }
        // TextViewBindingAdapter.setText skips the call when the new text equals the current one,
        // so repeated passes do not reset unchanged columns.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textViewAndroidStringUndefinedMboundView1AndroidStringUndefined);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Text color comes from ThemeMode.getText() for all seven TextViews, but only on a
            // full refresh. convertColorToDrawable wraps each background color in a ColorDrawable.
            this.mboundView1.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView10ThemeModeDarkModeColor));
            this.mboundView11.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView12ThemeModeDarkModeColor));
            this.mboundView13.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView2ThemeModeDarkModeColor));
            this.mboundView3.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView4ThemeModeDarkModeColor));
            this.mboundView5.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView6ThemeModeDarkModeColor));
            this.mboundView7.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView8ThemeModeDarkModeColor));
            this.mboundView9.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // columnName6 text, under mask 0x320.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, textViewAndroidStringUndefinedMboundView11AndroidStringUndefined);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // columnName7 text, under mask 0x302.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, textViewAndroidStringUndefinedMboundView13AndroidStringUndefined);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // columnName2 text, under mask 0x340.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, textViewAndroidStringUndefinedMboundView3AndroidStringUndefined);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // columnName3 text, under mask 0x304.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, textViewAndroidStringUndefinedMboundView5AndroidStringUndefined);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // columnName4 text, under mask 0x380.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, textViewAndroidStringUndefinedMboundView7AndroidStringUndefined);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // columnName5 text, under mask 0x308.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, textViewAndroidStringUndefinedMboundView9AndroidStringUndefined);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
