/*
 * Binds a four-column report header row to a ReportViewModel. The row has four column-name texts,
 * three theme-colored dividers, two clickable sort areas with sort icons, and two outer layouts
 * whose visibility depends on showTitleColumn. Observable changes reach onFieldChange, which only
 * ORs one bit into mDirtyFlags, and setViewModel and invalidateAll set their own bits and request
 * a rebind. executeBindings later takes and clears those bits under the instance lock, re-reads
 * only the view-model values whose bits are set, moves listener registrations to the current
 * observables, and writes the results to the views. The views are fixed at construction, while the
 * view model can be replaced at any time.
 */
package com.zaldarel.szpos.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.report.ReportViewModel;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.vo.ReportFilterVO;

/**
 * Bits in mDirtyFlags: 0x1 showTitleColumn, 0x2 columnSort2 show, 0x4 columnSort1 selected, 0x8
 * columnName3, 0x10 columnName1, 0x20 columnSort2, 0x40 columnSort1 rotation, 0x80 columnSort1
 * show, 0x100 columnSort2 selected, 0x200 columnName2, 0x400 columnName4, 0x800 columnSort1,
 * 0x1000 columnSort2 rotation, 0x2000 view model replaced, 0x4000 full refresh. Each observable's
 * local field id equals its bit index, so slot 5 maps to 1L << 5 = 0x20.
 */
public class ViewReportTitle4BindingImpl extends ViewReportTitle4Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views with ids, mapBindings fills the 13-slot array only
        // from the layout's binding tags, in the index order the constructor casts them.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView0 and mboundView1 both take the visibility derived from showTitleColumn.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Click target for sort2OnClickCommand; its sort icon is mboundView12.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Shows columnName4 in the theme text color.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Sort icon for columnSort2: its drawable follows selected, its rotation follows rotation, and
     * its visibility follows show.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    /**
     * Shows columnName1 in the theme text color.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Divider that is yellow_e8e2cc in dark mode and gray_99 otherwise; mboundView5 and
     * mboundView9 follow the same rule.
     */
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Shows columnName2 in the theme text color.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    /**
     * Click target for sort1OnClickCommand; its sort icon is mboundView8.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Shows columnName3 in the theme text color.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Sort icon for columnSort1, driven the same way as mboundView12.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.view.View mboundView9;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ViewReportTitle4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of views to collect, filling bindings[0] to bindings[12].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewReportTitle4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 13 is the count of observable slots, local field ids 0 to 12, that onFieldChange
        // dispatches on. It is a separate count from the 13 views.
        super(bindingComponent, root, 13
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings matched on.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so a later lookup on that view returns it.
        setRootTag(root);
        // mDirtyFlags starts at -1, and invalidateAll replaces it with 0x4000. The first pass
        // therefore applies the theme and every view-model binding. It is requested, not run here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because every check in executeBindings
                // includes 0x4000. This single bit refreshes theme colors and re-reads all
                // view-model values.
                mDirtyFlags = 0x4000L;
        }
        // The rebind is only scheduled, outside the lock. executeBindings reads the flags later
        // under the same lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including one from an observable change that is not yet
            // bound; executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 60 is accepted. Any other id leaves the binding unchanged and returns
        // false. An object that is not a ReportViewModel passed with id 60 fails the cast with
        // ClassCastException.
        boolean variableSet = true;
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
        // Bit 0x2000 makes every binding except the theme colors re-read from the new model. With
        // null, the reads fall back to 0, false and null, and the names show the undefined string.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding under the same id 60 that setVariable maps to this
        // setter.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each cast
        // matches the observable registered there; for example, slot 5 holds columnSort2's
        // ObservableField<ReportFilterVO>. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowTitleColumn((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelColumnSort2Show((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelColumnSort1Selected((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelColumnName3((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelColumnName1((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelColumnSort2((ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 6 :
                return onChangeViewModelColumnSort1Rotation((ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelColumnSort1Show((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelColumnSort2Selected((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelColumnName2((ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelColumnName4((ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelColumnSort1((ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 12 :
                return onChangeViewModelColumnSort2Rotation((ObservableInt) object, fieldId);
        }
        // An unknown slot sets no bit and causes no rebind.
        return false;
    }
    private boolean onChangeViewModelShowTitleColumn(ObservableInt ViewModelShowTitleColumn, int fieldId) {
        // fieldId 0 is the whole-value notification that set() on ObservableInt, ObservableBoolean
        // and ObservableField sends. Any other fieldId is ignored and returns false, and every
        // handler below follows this rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the show flag inside the current columnSort2 object, not a view-model field. Its
     * bit 0x2 re-applies only mboundView12's visibility.
     */
    private boolean onChangeViewModelColumnSort2Show(ObservableBoolean ViewModelColumnSort2Show, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort1Selected(ObservableBoolean ViewModelColumnSort1Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName3(ObservableField<java.lang.String> ViewModelColumnName3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName1(ObservableField<java.lang.String> ViewModelColumnName1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new ReportFilterVO in columnSort2 sets 0x20, and every sort2 check includes that bit.
     * Show, selected and rotation are all re-read from the new object, and their listeners move to
     * it.
     */
    private boolean onChangeViewModelColumnSort2(ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSort2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort1Rotation(ObservableInt ViewModelColumnSort1Rotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort1Show(ObservableBoolean ViewModelColumnSort1Show, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort2Selected(ObservableBoolean ViewModelColumnSort2Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName2(ObservableField<java.lang.String> ViewModelColumnName2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName4(ObservableField<java.lang.String> ViewModelColumnName4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is part of all three sort1 child checks, so a replaced ReportFilterVO refreshes
     * the selected drawable, rotation and visibility of mboundView8.
     */
    private boolean onChangeViewModelColumnSort1(ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSort1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort2Rotation(ObservableInt ViewModelColumnSort2Rotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step. A change that arrives while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the model once into a local keeps this whole pass on one model even if
        // setViewModel runs meanwhile.
        ReportViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the model or an observable is null. Each
        // is applied only when its own bits are set.
        int mboundView3BackgroundColor = 0;
        int mboundView5BackgroundColor = 0;
        int mboundView9BackgroundColor = 0;
        int viewModelShowTitleColumnVisibility = 0;
        BindingCommand viewModelSort1OnClickCommand = null;
        BindingCommand viewModelSort2OnClickCommand = null;
        java.lang.String viewModelColumnName1 = null;
        boolean viewModelColumnName1IsNull = false;
        java.lang.String viewModelColumnName2 = null;
        boolean viewModelColumnName2IsNull = false;
        java.lang.String viewModelColumnName3 = null;
        boolean viewModelColumnName3IsNull = false;
        java.lang.String viewModelColumnName4 = null;
        boolean viewModelColumnName4IsNull = false;
        int viewModelColumnSort1ShowVisibility = 0;
        Drawable viewModelColumnSort1SelectedDrawable = null;
        int viewModelColumnSort1Rotation = 0;
        int viewModelColumnSort2ShowVisibility = 0;
        Drawable viewModelColumnSort2SelectedDrawable = null;
        int viewModelColumnSort2Rotation = 0;

        // Only the full-refresh bit re-checks ThemeMode.darkMode(). Replacing the view model or
        // any observable change leaves divider and text colors as they were.
        if ((dirtyFlags & 0x4000L) != 0) {
            boolean darkMode = ThemeMode.darkMode();
            if (darkMode) {
                    dirtyFlags |= 0x1000000L | 0x1000000000L | 0x4000000000L;
            }
            else {
                    dirtyFlags |= 0x800000L | 0x800000000L | 0x2000000000L;
            }

            // divider colors follow the current theme
            mboundView3BackgroundColor = darkMode ? getColorFromResource(mboundView3, R.color.yellow_e8e2cc) : getColorFromResource(mboundView3, R.color.gray_99);
            mboundView9BackgroundColor = darkMode ? getColorFromResource(mboundView9, R.color.yellow_e8e2cc) : getColorFromResource(mboundView9, R.color.gray_99);
            mboundView5BackgroundColor = darkMode ? getColorFromResource(mboundView5, R.color.yellow_e8e2cc) : getColorFromResource(mboundView5, R.color.gray_99);
        }
        // 0x7fff covers bits 0 to 14, so any set flag enters. Each inner check then narrows to its
        // own bits plus 0x2000 and 0x4000.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Example: setting showTitleColumn to 4 sets 0x1, and the value equals 4, so
            // mboundView0 and mboundView1 get VISIBLE. A value of 3, or 0 from a missing holder,
            // gives GONE and removes them from layout.
            if ((dirtyFlags & 0x6001L) != 0) {
                    androidx.databinding.ObservableInt viewModelShowTitleColumn = null;
                    if (viewModel != null) {
                        // read ViewModel.showTitleColumn
                        viewModelShowTitleColumn = viewModel.showTitleColumn;
                    }
                    // updateRegistration moves the slot-0 listener to the current holder, or drops
                    // it for null. Changes on a replaced holder then no longer reach
                    // onFieldChange.
                    updateRegistration(0, viewModelShowTitleColumn);


                    // read ViewModel.showTitleColumn.get()
                    boolean viewModelShowTitleColumnIs4 = (((viewModelShowTitleColumn != null) ? viewModelShowTitleColumn.get() : 0)) == (4);
                    if(viewModelShowTitleColumnIs4) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }

                    viewModelShowTitleColumnVisibility = ((viewModelShowTitleColumnIs4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The click commands are plain fields with no registration, so they are re-read only
            // when the view model is replaced or everything is invalidated. Reassigning one inside
            // the same model shows up only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x6000L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.sort1OnClickCommand
                        viewModelSort1OnClickCommand = viewModel.sort1OnClickCommand;
                        // read ViewModel.sort2OnClickCommand
                        viewModelSort2OnClickCommand = viewModel.sort2OnClickCommand;
                    }
            }
            // Example: setting columnName3 to null sets 0x8. get() returns null, IsNull becomes
            // true, and mboundView7 later shows the undefined string.
            if ((dirtyFlags & 0x6008L) != 0) {
                    ObservableField<java.lang.String> viewModelColumnName3Field = null;
                    if (viewModel != null) {
                        // read ViewModel.columnName3
                        viewModelColumnName3Field = viewModel.columnName3;
                    }
                    updateRegistration(3, viewModelColumnName3Field);

                    if (viewModelColumnName3Field != null) {
                        // read ViewModel.columnName3.get()
                        viewModelColumnName3 = viewModelColumnName3Field.get();
                    }
                    viewModelColumnName3IsNull = (viewModelColumnName3) == (null);
                    if(viewModelColumnName3IsNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    ObservableField<java.lang.String> viewModelColumnName1Field = null;
                    if (viewModel != null) {
                        // read ViewModel.columnName1
                        viewModelColumnName1Field = viewModel.columnName1;
                    }
                    updateRegistration(4, viewModelColumnName1Field);

                    if (viewModelColumnName1Field != null) {
                        // read ViewModel.columnName1.get()
                        viewModelColumnName1 = viewModelColumnName1Field.get();
                    }
                    viewModelColumnName1IsNull = (viewModelColumnName1) == (null);
                    if(viewModelColumnName1IsNull) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
            }
            // 0x7122 adds the child bits 0x2, 0x100 and 0x1000 to 0x20 and the view-model bits. A
            // change to show, selected or rotation alone still needs the current ReportFilterVO
            // re-fetched to reach that child.
            if ((dirtyFlags & 0x7122L) != 0) {
                    ObservableField<ReportFilterVO> viewModelColumnSort2Field = null;
                    ReportFilterVO viewModelColumnSort2 = null;
                    if (viewModel != null) {
                        // read ViewModel.columnSort2
                        viewModelColumnSort2Field = viewModel.columnSort2;
                    }
                    // Watching the holder itself in slot 5 is what turns a replaced ReportFilterVO
                    // into bit 0x20.
                    updateRegistration(5, viewModelColumnSort2Field);

                    if (viewModelColumnSort2Field != null) {
                        // read ViewModel.columnSort2.get()
                        viewModelColumnSort2 = viewModelColumnSort2Field.get();
                    }

                // Only the show flag, a new VO or the model bits re-apply visibility. INVISIBLE,
                // unlike GONE, keeps the icon's space in the layout.
                if((dirtyFlags & 0x6022L) != 0) {
                        ObservableBoolean viewModelColumnSort2Show = null;
                        if (viewModelColumnSort2 != null) {
                            // read ViewModel.columnSort2.show
                            viewModelColumnSort2Show = viewModelColumnSort2.getShow();
                        }
                        updateRegistration(1, viewModelColumnSort2Show);


                        // read ViewModel.columnSort2.show.get()
                        boolean viewModelColumnSort2ShowGet = (viewModelColumnSort2Show != null) ? viewModelColumnSort2Show.get() : false;
                        if(viewModelColumnSort2ShowGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }

                        viewModelColumnSort2ShowVisibility = ((viewModelColumnSort2ShowGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                if((dirtyFlags & 0x6120L) != 0) {
                        ObservableBoolean viewModelColumnSort2Selected = null;
                        if (viewModelColumnSort2 != null) {
                            // read ViewModel.columnSort2.selected
                            viewModelColumnSort2Selected = viewModelColumnSort2.getSelected();
                        }
                        // Slot 8 follows the selected flag of whichever ReportFilterVO is current.
                        updateRegistration(8, viewModelColumnSort2Selected);


                        // read ViewModel.columnSort2.selected.get()
                        boolean viewModelColumnSort2SelectedGet = (viewModelColumnSort2Selected != null) ? viewModelColumnSort2Selected.get() : false;
                        if(viewModelColumnSort2SelectedGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }

                        // True gives ico_sort_focus, while false or a missing flag gives
                        // ico_sort_none. The drawable is loaded from mboundView12's context.
                        viewModelColumnSort2SelectedDrawable = AppCompatResources.getDrawable(mboundView12.getContext(), viewModelColumnSort2SelectedGet ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                }
                // 0x7020 excludes 0x100 and 0x2, so toggling selected or show does not re-apply
                // the rotation. A missing VO or holder leaves it 0.
                if((dirtyFlags & 0x7020L) != 0) {
                        ObservableInt viewModelColumnSort2RotationField = null;
                        if (viewModelColumnSort2 != null) {
                            // read ViewModel.columnSort2.rotation
                            viewModelColumnSort2RotationField = viewModelColumnSort2.getRotation();
                        }
                        updateRegistration(12, viewModelColumnSort2RotationField);


                        if (viewModelColumnSort2RotationField != null) {
                            // read ViewModel.columnSort2.rotation.get()
                            viewModelColumnSort2Rotation = viewModelColumnSort2RotationField.get();
                        }
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                    ObservableField<java.lang.String> viewModelColumnName2Field = null;
                    if (viewModel != null) {
                        // read ViewModel.columnName2
                        viewModelColumnName2Field = viewModel.columnName2;
                    }
                    updateRegistration(9, viewModelColumnName2Field);

                    if (viewModelColumnName2Field != null) {
                        // read ViewModel.columnName2.get()
                        viewModelColumnName2 = viewModelColumnName2Field.get();
                    }
                    viewModelColumnName2IsNull = (viewModelColumnName2) == (null);
                    if(viewModelColumnName2IsNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                    ObservableField<java.lang.String> viewModelColumnName4Field = null;
                    if (viewModel != null) {
                        // read ViewModel.columnName4
                        viewModelColumnName4Field = viewModel.columnName4;
                    }
                    updateRegistration(10, viewModelColumnName4Field);

                    if (viewModelColumnName4Field != null) {
                        // read ViewModel.columnName4.get()
                        viewModelColumnName4 = viewModelColumnName4Field.get();
                    }
                    viewModelColumnName4IsNull = (viewModelColumnName4) == (null);
                    if(viewModelColumnName4IsNull) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
            }
            // 0x68c4 groups columnSort1 (0x800) with its children: selected 0x4, rotation 0x40 and
            // show 0x80. The three inner checks mirror the sort2 ones with slots 2, 6 and 7.
            if ((dirtyFlags & 0x68c4L) != 0) {
                    ObservableField<ReportFilterVO> viewModelColumnSort1Field = null;
                    ReportFilterVO viewModelColumnSort1 = null;
                    if (viewModel != null) {
                        // read ViewModel.columnSort1
                        viewModelColumnSort1Field = viewModel.columnSort1;
                    }
                    updateRegistration(11, viewModelColumnSort1Field);

                    if (viewModelColumnSort1Field != null) {
                        // read ViewModel.columnSort1.get()
                        viewModelColumnSort1 = viewModelColumnSort1Field.get();
                    }

                if((dirtyFlags & 0x6804L) != 0) {
                        ObservableBoolean viewModelColumnSort1Selected = null;
                        if (viewModelColumnSort1 != null) {
                            // read ViewModel.columnSort1.selected
                            viewModelColumnSort1Selected = viewModelColumnSort1.getSelected();
                        }
                        updateRegistration(2, viewModelColumnSort1Selected);


                        // read ViewModel.columnSort1.selected.get()
                        boolean viewModelColumnSort1SelectedGet = (viewModelColumnSort1Selected != null) ? viewModelColumnSort1Selected.get() : false;
                        if(viewModelColumnSort1SelectedGet) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }

                        viewModelColumnSort1SelectedDrawable = AppCompatResources.getDrawable(mboundView8.getContext(), viewModelColumnSort1SelectedGet ? R.drawable.ico_sort_focus : R.drawable.ico_sort_none);
                }
                if((dirtyFlags & 0x6840L) != 0) {
                        ObservableInt viewModelColumnSort1RotationField = null;
                        if (viewModelColumnSort1 != null) {
                            // read ViewModel.columnSort1.rotation
                            viewModelColumnSort1RotationField = viewModelColumnSort1.getRotation();
                        }
                        updateRegistration(6, viewModelColumnSort1RotationField);


                        if (viewModelColumnSort1RotationField != null) {
                            // read ViewModel.columnSort1.rotation.get()
                            viewModelColumnSort1Rotation = viewModelColumnSort1RotationField.get();
                        }
                }
                if((dirtyFlags & 0x6880L) != 0) {
                        ObservableBoolean viewModelColumnSort1Show = null;
                        if (viewModelColumnSort1 != null) {
                            // read ViewModel.columnSort1.show
                            viewModelColumnSort1Show = viewModelColumnSort1.getShow();
                        }
                        updateRegistration(7, viewModelColumnSort1Show);


                        // read ViewModel.columnSort1.show.get()
                        boolean viewModelColumnSort1ShowGet = (viewModelColumnSort1Show != null) ? viewModelColumnSort1Show.get() : false;
                        if(viewModelColumnSort1ShowGet) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }

                        viewModelColumnSort1ShowVisibility = ((viewModelColumnSort1ShowGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }
        }

        // a missing column name falls back to R.string.undefined
        java.lang.String columnName3Text = ((dirtyFlags & 0x6008L) != 0) ? ((viewModelColumnName3IsNull) ? (mboundView7.getResources().getString(R.string.undefined)) : (viewModelColumnName3)) : null;
        // Each text is built only when its own bits are set. Otherwise it stays null and the
        // matching setText below is skipped, so null never overwrites a shown name.
        java.lang.String columnName2Text = ((dirtyFlags & 0x6200L) != 0) ? ((viewModelColumnName2IsNull) ? (mboundView4.getResources().getString(R.string.undefined)) : (viewModelColumnName2)) : null;
        java.lang.String columnName1Text = ((dirtyFlags & 0x6010L) != 0) ? ((viewModelColumnName1IsNull) ? (mboundView2.getResources().getString(R.string.undefined)) : (viewModelColumnName1)) : null;
        java.lang.String columnName4Text = ((dirtyFlags & 0x6400L) != 0) ? ((viewModelColumnName4IsNull) ? (mboundView11.getResources().getString(R.string.undefined)) : (viewModelColumnName4)) : null;

        // Each write below is gated by the same mask that computed its value, so only affected
        // views are touched.
        if ((dirtyFlags & 0x6001L) != 0) {

            this.mboundView0.setVisibility(viewModelShowTitleColumnVisibility);
            this.mboundView1.setVisibility(viewModelShowTitleColumnVisibility);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // sort2 belongs to mboundView10 and sort1 to mboundView6, matching their icons
            // mboundView12 and mboundView8.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelSort2OnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelSort1OnClickCommand, false);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, columnName4Text);
        }
        // Text colors are taken from ThemeMode.getText() only at a full refresh, like the divider
        // colors computed above.
        if ((dirtyFlags & 0x4000L) != 0) {
                // android:color
                mboundView11.setTextColor(ThemeMode.getText());
                // android:color
                mboundView2.setTextColor(ThemeMode.getText());
                // android:background
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView3BackgroundColor));
                // android:color
                mboundView4.setTextColor(ThemeMode.getText());
                // android:background
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView5BackgroundColor));
                // android:color
                mboundView7.setTextColor(ThemeMode.getText());
                // android:background
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView9BackgroundColor));
        }
        if ((dirtyFlags & 0x7020L) != 0) {
            // Rotation is set only when getBuildSdkInt() is at least 11. The value is in degrees,
            // so 180 turns the icon upside down.
            if (getBuildSdkInt() >= 11) {

                mboundView12.setRotation(viewModelColumnSort2Rotation);
            }
        }
        if ((dirtyFlags & 0x6120L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView12, viewModelColumnSort2SelectedDrawable);
        }
        if ((dirtyFlags & 0x6022L) != 0) {

            this.mboundView12.setVisibility(viewModelColumnSort2ShowVisibility);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, columnName1Text);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, columnName2Text);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, columnName3Text);
        }
        if ((dirtyFlags & 0x6840L) != 0) {
            // Same rule for the sort1 icon, using the rotation read from columnSort1.
            if (getBuildSdkInt() >= 11) {

                mboundView8.setRotation(viewModelColumnSort1Rotation);
            }
        }
        if ((dirtyFlags & 0x6804L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, viewModelColumnSort1SelectedDrawable);
        }
        if ((dirtyFlags & 0x6880L) != 0) {

            this.mboundView8.setVisibility(viewModelColumnSort1ShowVisibility);
        }
    }
}
