/*
 * Binds a report header row to a ReportViewModel: five column-name labels, three sortable columns
 * each with a sort icon, and theme colors for text and four background views. Each observable the
 * row reads is registered under a local field id, and a change to it sets one bit in mDirtyFlags
 * through onFieldChange. setViewModel and invalidateAll set their own bits. executeBindings takes
 * and clears those bits under a lock, recomputes only the values whose masks match, and then
 * pushes them to the views. Theme colors and text colors are read from ThemeMode only on a full
 * invalidation.
 */
package com.zaldarel.szpos.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.report.ReportViewModel;
import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.vo.ReportFilterVO;

/**
 * Bits 0x1 through 0x20000 of mDirtyFlags match local field ids 0 through 17, each bit being 1 <<
 * id. 0x40000 marks a new viewModel and 0x80000 marks a full invalidation. Every mask in
 * executeBindings ORs 0xc0000 with the bits for one value. For example, 0xc0020 = 0x80000 |
 * 0x40000 | 0x20, so columnName3 is reread on a full pass, on a new viewModel, or when its own
 * field fires.
 */
public class ViewReportTitle5BindingImpl extends ViewReportTitle5Binding {

    /**
     * Null here means mapBindings maps no included layouts for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null here means no extra views are looked up by id; only the tagged views fill the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the first column name, or the undefined string when that name is null.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows the fourth column name.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Sort icon for the second sortable column: its drawable, rotation and visibility all come
     * from columnSort2.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Gets only a theme-dependent background color on a full pass.
     */
    @NonNull
    private final android.view.View mboundView12;
    /**
     * Its clicks run sort3OnClickCommand.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * Shows the fifth column name.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Sort icon for the third sortable column, driven by columnSort3.
     */
    @NonNull
    private final android.widget.ImageView mboundView15;
    /**
     * Gets only a theme-dependent background color.
     */
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Shows the second column name.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Gets only a theme-dependent background color.
     */
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Its clicks run sort1OnClickCommand.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Shows the third column name.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Sort icon for the first sortable column, driven by columnSort1.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Gets only a theme-dependent background color.
     */
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Its clicks run sort2OnClickCommand.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * mapBindings walks the root view and collects 16 tagged views into an array indexed 0 to 15.
     * The private constructor then casts each entry to its view type.
     */
    public ViewReportTitle5BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewReportTitle5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of observable local fields this binding can track, ids 0 to 17. It must
        // cover every id used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 18
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the tag no longer stands for
        // a binding slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Sets the full-invalidation bit and schedules a rebind, so the first executeBindings
        // fills every view and reads the theme.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are dropped. No bindings are lost,
                // because every mask in executeBindings includes 0x80000.
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left; executeBindings resets the field to
            // 0 at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 60 is accepted. For any other id this returns false and leaves the
        // binding unchanged, so a caller can tell the variable is not part of this layout.
        boolean variableSet = true;
        // 60 is the id of the viewModel variable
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
        // The view model itself is not observed. Its observable fields are registered one by one
        // inside executeBindings. Setting bit 0x40000 forces every viewModel-derived value to be
        // read again, including the three click commands.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Tells listeners on this binding that property 60 changed.
        notifyPropertyChanged(60);
        // Schedules executeBindings rather than running it now, so several setter calls can be
        // merged into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration for that observable. The cast for
        // each case must match the type registered under that id, or a ClassCastException follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelColumnSort3Selected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowTitleColumn((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelColumnSort2Show((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelColumnSort1Selected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelColumnSort3Show((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelColumnName3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelColumnName5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelColumnName1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelColumnSort2((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 9 :
                return onChangeViewModelColumnSort1Rotation((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelColumnSort1Show((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelColumnSort2Selected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelColumnSort3Rotation((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelColumnName2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelColumnName4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelColumnSort3((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 16 :
                return onChangeViewModelColumnSort1((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 17 :
                return onChangeViewModelColumnSort2Rotation((androidx.databinding.ObservableInt) object, fieldId);
        }
        // An id outside 0 to 17 returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelColumnSort3Selected(androidx.databinding.ObservableBoolean ViewModelColumnSort3Selected, int fieldId) {
        // fieldId 0 is the whole-value notice that ObservableBoolean, ObservableInt and
        // ObservableField send on set. Any other property id is ignored. Returning true lets the
        // base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to showTitleColumn sets 0x2, which reruns only the root-visibility step in
     * executeBindings.
     */
    private boolean onChangeViewModelShowTitleColumn(androidx.databinding.ObservableInt ViewModelShowTitleColumn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns only the block that shows or hides the second sort icon.
     */
    private boolean onChangeViewModelColumnSort2Show(androidx.databinding.ObservableBoolean ViewModelColumnSort2Show, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort1Selected(androidx.databinding.ObservableBoolean ViewModelColumnSort1Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort3Show(androidx.databinding.ObservableBoolean ViewModelColumnSort3Show, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns only the name-to-text step for the third column.
     */
    private boolean onChangeViewModelColumnName3(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName5(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName1(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Replacing the whole columnSort2 value sets 0x100. Every sort2 sub-mask includes 0x100, so
     * show, selected and rotation are all read again from the new filter object and registered
     * again.
     */
    private boolean onChangeViewModelColumnSort2(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSort2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 reruns only the rotation of the first sort icon.
     */
    private boolean onChangeViewModelColumnSort1Rotation(androidx.databinding.ObservableInt ViewModelColumnSort1Rotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort1Show(androidx.databinding.ObservableBoolean ViewModelColumnSort1Show, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort2Selected(androidx.databinding.ObservableBoolean ViewModelColumnSort2Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort3Rotation(androidx.databinding.ObservableInt ViewModelColumnSort3Rotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName2(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName4(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Replacing columnSort3 sets 0x8000, which every sort3 sub-mask includes.
     */
    private boolean onChangeViewModelColumnSort3(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSort3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Replacing columnSort1 sets 0x10000, which every sort1 sub-mask includes.
     */
    private boolean onChangeViewModelColumnSort1(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSort1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 reruns the second icon's rotation. It is also part of mask 0xe0904, so the
     * columnSort2 holder is read again first.
     */
    private boolean onChangeViewModelColumnSort2Rotation(androidx.databinding.ObservableInt ViewModelColumnSort2Rotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy of mViewModel is used for the whole pass. When it is null, every value
        // keeps the default below: the row is hidden, labels show the undefined string, sort icons
        // are invisible and unselected with rotation 0, and the click commands are null.
        ReportViewModel viewModel = mViewModel;
        int background12Color = 0;
        int background4Color = 0;
        int background2Color = 0;
        int background8Color = 0;
        BindingCommand sort3OnClickCommand = null;
        BindingCommand sort1OnClickCommand = null;
        BindingCommand sort2OnClickCommand = null;
        int showTitleColumnVisibility = 0;
        String columnName1 = null;
        boolean columnName1IsNull = false;
        String columnName2 = null;
        boolean columnName2IsNull = false;
        String columnName3 = null;
        boolean columnName3IsNull = false;
        String columnName4 = null;
        boolean columnName4IsNull = false;
        String columnName5 = null;
        boolean columnName5IsNull = false;
        int sort1ShowVisibility = 0;
        int sort2ShowVisibility = 0;
        int sort3ShowVisibility = 0;
        Drawable sort1Icon = null;
        Drawable sort2Icon = null;
        Drawable sort3Icon = null;
        int sort1Rotation = 0;
        int sort2Rotation = 0;
        int sort3Rotation = 0;

        // The theme is read only on a full invalidation. A later dark-mode switch reaches these
        // views only after invalidateAll is called again.
        if ((dirtyFlags & 0x80000L) != 0) {

                // read ThemeMode.darkMode()
                boolean darkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x80000L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x100000000000L;
                }
            }


                // read darkMode ? @color/yellow_e8e2cc : @color/gray_99
                background12Color = ((darkMode) ? (getColorFromResource(mboundView12, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView12, R.color.gray_99)));
                // Same dark or light color choice as for mboundView12, applied to mboundView4;
                // each view's own resources resolve the color.
                background4Color = ((darkMode) ? (getColorFromResource(mboundView4, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView4, R.color.gray_99)));
                background2Color = ((darkMode) ? (getColorFromResource(mboundView2, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView2, R.color.gray_99)));
                background8Color = ((darkMode) ? (getColorFromResource(mboundView8, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView8, R.color.gray_99)));
        }

        // 0xfffff covers all twenty tracked bits, so this block is skipped only when nothing that
        // depends on the view model changed.
        if ((dirtyFlags & 0xfffffL) != 0) {


            // The commands are plain fields, not observables. They are refreshed only when the
            // view model is replaced or on a full pass.
            if ((dirtyFlags & 0xc0000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.sort3OnClickCommand
                        sort3OnClickCommand = viewModel.sort3OnClickCommand;
                        // read ViewModel.sort1OnClickCommand
                        sort1OnClickCommand = viewModel.sort1OnClickCommand;
                        // read ViewModel.sort2OnClickCommand
                        sort2OnClickCommand = viewModel.sort2OnClickCommand;
                    }
            }
            if ((dirtyFlags & 0xc0002L) != 0) {

                    ObservableInt viewModelShowTitleColumn = null;
                    if (viewModel != null) {
                        // read ViewModel.showTitleColumn
                        viewModelShowTitleColumn = viewModel.showTitleColumn;
                    }
                    // Replaces any listener previously held under id 1 with one on this
                    // observable. Passing null, when viewModel is null, just drops the old
                    // listener.
                    updateRegistration(1, viewModelShowTitleColumn);


                    // Defaults to 0 when the observable is null. Only the value 5 makes the row
                    // VISIBLE: for example, 5 gives VISIBLE, while 3 or 0 gives GONE and the row
                    // takes no space.
                    int getViewModelShowTitleColumn = 0;
                    if (viewModelShowTitleColumn != null) {
                        // read ViewModel.showTitleColumn.get()
                        getViewModelShowTitleColumn = viewModelShowTitleColumn.get();
                    }
                    // read ViewModel.showTitleColumn.get() == 5
                    boolean showTitleColumnIs5 = (getViewModelShowTitleColumn) == (5);
                if((dirtyFlags & 0xc0002L) != 0) {
                    if(showTitleColumnIs5) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }


                    // read ViewModel.showTitleColumn.get() == 5 ? View.VISIBLE : View.GONE
                    showTitleColumnVisibility = ((showTitleColumnIs5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc0020L) != 0) {

                    ObservableField<String> viewModelColumnName3 = null;
                    if (viewModel != null) {
                        // read ViewModel.columnName3
                        viewModelColumnName3 = viewModel.columnName3;
                    }
                    // Registering before reading means a later set on columnName3 reaches
                    // onFieldChange with id 5.
                    updateRegistration(5, viewModelColumnName3);


                    if (viewModelColumnName3 != null) {
                        // read ViewModel.columnName3.get()
                        columnName3 = viewModelColumnName3.get();
                    }


                    // read null == ViewModel.columnName3.get()
                    columnName3IsNull = (null) == (columnName3);
                if((dirtyFlags & 0xc0020L) != 0) {
                    if(columnName3IsNull) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc0040L) != 0) {

                    ObservableField<String> viewModelColumnName5 = null;
                    if (viewModel != null) {
                        // read ViewModel.columnName5
                        viewModelColumnName5 = viewModel.columnName5;
                    }
                    // Listener for columnName5 goes under id 6, matching bit 0x40.
                    updateRegistration(6, viewModelColumnName5);


                    if (viewModelColumnName5 != null) {
                        // read ViewModel.columnName5.get()
                        columnName5 = viewModelColumnName5.get();
                    }


                    // read null == ViewModel.columnName5.get()
                    columnName5IsNull = (null) == (columnName5);
                if((dirtyFlags & 0xc0040L) != 0) {
                    if(columnName5IsNull) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {

                    ObservableField<String> viewModelColumnName1 = null;
                    if (viewModel != null) {
                        // read ViewModel.columnName1
                        viewModelColumnName1 = viewModel.columnName1;
                    }
                    // Listener for columnName1 goes under id 7, matching bit 0x80.
                    updateRegistration(7, viewModelColumnName1);


                    if (viewModelColumnName1 != null) {
                        // read ViewModel.columnName1.get()
                        columnName1 = viewModelColumnName1.get();
                    }


                    // read null == ViewModel.columnName1.get()
                    columnName1IsNull = (null) == (columnName1);
                if((dirtyFlags & 0xc0080L) != 0) {
                    if(columnName1IsNull) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
            }
            // 0xe0904 joins the holder bit 0x100 with the nested bits show 0x4, selected 0x800 and
            // rotation 0x20000. A change to any of them rereads the current ReportFilterVO,
            // because the nested observables are reached through it.
            if ((dirtyFlags & 0xe0904L) != 0) {

                    ObservableField<ReportFilterVO> viewModelColumnSort2 = null;
                    if (viewModel != null) {
                        // read ViewModel.columnSort2
                        viewModelColumnSort2 = viewModel.columnSort2;
                    }
                    // The holder is registered first. If the filter object is swapped, bit 0x100
                    // fires and the nested registrations below are moved to the new object.
                    updateRegistration(8, viewModelColumnSort2);


                    ReportFilterVO viewModelColumnSort2Get = null;
                    if (viewModelColumnSort2 != null) {
                        // read ViewModel.columnSort2.get()
                        viewModelColumnSort2Get = viewModelColumnSort2.get();
                    }
                // 0xc0104 reruns when the holder or its show flag changes.
                if ((dirtyFlags & 0xc0104L) != 0) {

                        ObservableBoolean viewModelColumnSort2Show = null;
                        if (viewModelColumnSort2Get != null) {
                            // read ViewModel.columnSort2.get().show
                            viewModelColumnSort2Show = viewModelColumnSort2Get.getShow();
                        }
                        updateRegistration(2, viewModelColumnSort2Show);


                        // False when the filter or its show flag is null. The icon then becomes
                        // INVISIBLE rather than GONE, so it keeps its space in the header.
                        boolean sort2Show = false;
                        if (viewModelColumnSort2Show != null) {
                            // read ViewModel.columnSort2.get().show.get()
                            sort2Show = viewModelColumnSort2Show.get();
                        }
                    if((dirtyFlags & 0xc0104L) != 0) {
                        if(sort2Show) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                        // read ViewModel.columnSort2.get().show.get() ? View.VISIBLE : View.INVISIBLE
                        sort2ShowVisibility = ((sort2Show) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                if ((dirtyFlags & 0xc0900L) != 0) {

                        ObservableBoolean viewModelColumnSort2Selected = null;
                        if (viewModelColumnSort2Get != null) {
                            // read ViewModel.columnSort2.get().selected
                            viewModelColumnSort2Selected = viewModelColumnSort2Get.getSelected();
                        }
                        // Listener on the selected flag goes under id 11, matching bit 0x800.
                        updateRegistration(11, viewModelColumnSort2Selected);


                        // A selected column gets ico_sort_focus. An unselected one, or a null
                        // flag, gets ico_sort_none. The drawable is loaded with the icon view's
                        // own context.
                        boolean sort2Selected = false;
                        if (viewModelColumnSort2Selected != null) {
                            // read ViewModel.columnSort2.get().selected.get()
                            sort2Selected = viewModelColumnSort2Selected.get();
                        }
                    if((dirtyFlags & 0xc0900L) != 0) {
                        if(sort2Selected) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }


                        // read ViewModel.columnSort2.get().selected.get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                        sort2Icon = AppCompatResources.getDrawable(mboundView11.getContext(), (sort2Selected) ? (R.drawable.ico_sort_focus) : (R.drawable.ico_sort_none));
                }
                // Also includes 0x20000, so a rotation change alone reruns this step without the
                // show or icon steps.
                if ((dirtyFlags & 0xe0100L) != 0) {

                        ObservableInt viewModelColumnSort2Rotation = null;
                        if (viewModelColumnSort2Get != null) {
                            // read ViewModel.columnSort2.get().rotation
                            viewModelColumnSort2Rotation = viewModelColumnSort2Get.getRotation();
                        }
                        updateRegistration(17, viewModelColumnSort2Rotation);


                        // Stays 0 when the filter or its rotation is null, which leaves the icon
                        // unrotated.
                        if (viewModelColumnSort2Rotation != null) {
                            // read ViewModel.columnSort2.get().rotation.get()
                            sort2Rotation = viewModelColumnSort2Rotation.get();
                        }
                }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {

                    ObservableField<String> viewModelColumnName2 = null;
                    if (viewModel != null) {
                        // read ViewModel.columnName2
                        viewModelColumnName2 = viewModel.columnName2;
                    }
                    // Listener for columnName2 goes under id 13, matching bit 0x2000.
                    updateRegistration(13, viewModelColumnName2);


                    if (viewModelColumnName2 != null) {
                        // read ViewModel.columnName2.get()
                        columnName2 = viewModelColumnName2.get();
                    }


                    // read null == ViewModel.columnName2.get()
                    columnName2IsNull = (null) == (columnName2);
                if((dirtyFlags & 0xc2000L) != 0) {
                    if(columnName2IsNull) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc4000L) != 0) {

                    ObservableField<String> viewModelColumnName4 = null;
                    if (viewModel != null) {
                        // read ViewModel.columnName4
                        viewModelColumnName4 = viewModel.columnName4;
                    }
                    // Listener for columnName4 goes under id 14, matching bit 0x4000.
                    updateRegistration(14, viewModelColumnName4);


                    if (viewModelColumnName4 != null) {
                        // read ViewModel.columnName4.get()
                        columnName4 = viewModelColumnName4.get();
                    }


                    // read null == ViewModel.columnName4.get()
                    columnName4IsNull = (null) == (columnName4);
                if((dirtyFlags & 0xc4000L) != 0) {
                    if(columnName4IsNull) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }
            // Same pattern for the third sort column: holder bit 0x8000 with rotation 0x1000, show
            // 0x10 and selected 0x1.
            if ((dirtyFlags & 0xc9011L) != 0) {

                    ObservableField<ReportFilterVO> viewModelColumnSort3 = null;
                    if (viewModel != null) {
                        // read ViewModel.columnSort3
                        viewModelColumnSort3 = viewModel.columnSort3;
                    }
                    updateRegistration(15, viewModelColumnSort3);


                    ReportFilterVO viewModelColumnSort3Get = null;
                    if (viewModelColumnSort3 != null) {
                        // read ViewModel.columnSort3.get()
                        viewModelColumnSort3Get = viewModelColumnSort3.get();
                    }
                if ((dirtyFlags & 0xc8001L) != 0) {

                        ObservableBoolean viewModelColumnSort3Selected = null;
                        if (viewModelColumnSort3Get != null) {
                            // read ViewModel.columnSort3.get().selected
                            viewModelColumnSort3Selected = viewModelColumnSort3Get.getSelected();
                        }
                        // The selected flag of columnSort3 is registered under id 0, which is bit
                        // 0x1.
                        updateRegistration(0, viewModelColumnSort3Selected);


                        boolean sort3Selected = false;
                        if (viewModelColumnSort3Selected != null) {
                            // read ViewModel.columnSort3.get().selected.get()
                            sort3Selected = viewModelColumnSort3Selected.get();
                        }
                    if((dirtyFlags & 0xc8001L) != 0) {
                        if(sort3Selected) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }


                        // read ViewModel.columnSort3.get().selected.get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                        sort3Icon = AppCompatResources.getDrawable(mboundView15.getContext(), (sort3Selected) ? (R.drawable.ico_sort_focus) : (R.drawable.ico_sort_none));
                }
                if ((dirtyFlags & 0xc8010L) != 0) {

                        ObservableBoolean viewModelColumnSort3Show = null;
                        if (viewModelColumnSort3Get != null) {
                            // read ViewModel.columnSort3.get().show
                            viewModelColumnSort3Show = viewModelColumnSort3Get.getShow();
                        }
                        updateRegistration(4, viewModelColumnSort3Show);


                        // False when the filter or its flag is null, which makes the third icon
                        // INVISIBLE.
                        boolean sort3Show = false;
                        if (viewModelColumnSort3Show != null) {
                            // read ViewModel.columnSort3.get().show.get()
                            sort3Show = viewModelColumnSort3Show.get();
                        }
                    if((dirtyFlags & 0xc8010L) != 0) {
                        if(sort3Show) {
                                dirtyFlags |= 0x2000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000000L;
                        }
                    }


                        // read ViewModel.columnSort3.get().show.get() ? View.VISIBLE : View.INVISIBLE
                        sort3ShowVisibility = ((sort3Show) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // 0xc9000 reruns when the holder or its rotation changes.
                if ((dirtyFlags & 0xc9000L) != 0) {

                        ObservableInt viewModelColumnSort3Rotation = null;
                        if (viewModelColumnSort3Get != null) {
                            // read ViewModel.columnSort3.get().rotation
                            viewModelColumnSort3Rotation = viewModelColumnSort3Get.getRotation();
                        }
                        updateRegistration(12, viewModelColumnSort3Rotation);


                        if (viewModelColumnSort3Rotation != null) {
                            // read ViewModel.columnSort3.get().rotation.get()
                            sort3Rotation = viewModelColumnSort3Rotation.get();
                        }
                }
            }
            // Same pattern for the first sort column: holder bit 0x10000 with rotation 0x200, show
            // 0x400 and selected 0x8.
            if ((dirtyFlags & 0xd0608L) != 0) {

                    ObservableField<ReportFilterVO> viewModelColumnSort1 = null;
                    if (viewModel != null) {
                        // read ViewModel.columnSort1
                        viewModelColumnSort1 = viewModel.columnSort1;
                    }
                    updateRegistration(16, viewModelColumnSort1);


                    ReportFilterVO viewModelColumnSort1Get = null;
                    if (viewModelColumnSort1 != null) {
                        // read ViewModel.columnSort1.get()
                        viewModelColumnSort1Get = viewModelColumnSort1.get();
                    }
                if ((dirtyFlags & 0xd0008L) != 0) {

                        ObservableBoolean viewModelColumnSort1Selected = null;
                        if (viewModelColumnSort1Get != null) {
                            // read ViewModel.columnSort1.get().selected
                            viewModelColumnSort1Selected = viewModelColumnSort1Get.getSelected();
                        }
                        // The selected flag of columnSort1 is registered under id 3, which is bit
                        // 0x8.
                        updateRegistration(3, viewModelColumnSort1Selected);


                        boolean sort1Selected = false;
                        if (viewModelColumnSort1Selected != null) {
                            // read ViewModel.columnSort1.get().selected.get()
                            sort1Selected = viewModelColumnSort1Selected.get();
                        }
                    if((dirtyFlags & 0xd0008L) != 0) {
                        if(sort1Selected) {
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000L;
                        }
                    }


                        // read ViewModel.columnSort1.get().selected.get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                        sort1Icon = AppCompatResources.getDrawable(mboundView7.getContext(), (sort1Selected) ? (R.drawable.ico_sort_focus) : (R.drawable.ico_sort_none));
                }
                if ((dirtyFlags & 0xd0200L) != 0) {

                        ObservableInt viewModelColumnSort1Rotation = null;
                        if (viewModelColumnSort1Get != null) {
                            // read ViewModel.columnSort1.get().rotation
                            viewModelColumnSort1Rotation = viewModelColumnSort1Get.getRotation();
                        }
                        // Rotation of columnSort1 is registered under id 9, which is bit 0x200.
                        updateRegistration(9, viewModelColumnSort1Rotation);


                        if (viewModelColumnSort1Rotation != null) {
                            // read ViewModel.columnSort1.get().rotation.get()
                            sort1Rotation = viewModelColumnSort1Rotation.get();
                        }
                }
                if ((dirtyFlags & 0xd0400L) != 0) {

                        ObservableBoolean viewModelColumnSort1Show = null;
                        if (viewModelColumnSort1Get != null) {
                            // read ViewModel.columnSort1.get().show
                            viewModelColumnSort1Show = viewModelColumnSort1Get.getShow();
                        }
                        updateRegistration(10, viewModelColumnSort1Show);


                        // False when the filter or its flag is null, which makes the first icon
                        // INVISIBLE.
                        boolean sort1Show = false;
                        if (viewModelColumnSort1Show != null) {
                            // read ViewModel.columnSort1.get().show.get()
                            sort1Show = viewModelColumnSort1Show.get();
                        }
                    if((dirtyFlags & 0xd0400L) != 0) {
                        if(sort1Show) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }


                        // read ViewModel.columnSort1.get().show.get() ? View.VISIBLE : View.INVISIBLE
                        sort1ShowVisibility = ((sort1Show) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }
        }
        // Label texts are built after all reads, from each name and its null flag. A null name
        // becomes the undefined string read from the target view's resources; any other value,
        // including an empty string, is shown as it is.
        String columnName5Text = null;
        String columnName4Text = null;
        String columnName1Text = null;
        String columnName3Text = null;
        String columnName2Text = null;
        // The fifth name goes to mboundView14.
        if ((dirtyFlags & 0xc0040L) != 0) {

            // read null == ViewModel.columnName5.get() ? @string/undefined : ViewModel.columnName5.get()
            columnName5Text = ((columnName5IsNull) ? (mboundView14.getResources().getString(R.string.undefined)) : (columnName5));
        }
        // The fourth name goes to mboundView10.
        if ((dirtyFlags & 0xc4000L) != 0) {

            // read null == ViewModel.columnName4.get() ? @string/undefined : ViewModel.columnName4.get()
            columnName4Text = ((columnName4IsNull) ? (mboundView10.getResources().getString(R.string.undefined)) : (columnName4));
        }
        // The first name goes to mboundView1.
        if ((dirtyFlags & 0xc0080L) != 0) {

            // read null == ViewModel.columnName1.get() ? @string/undefined : ViewModel.columnName1.get()
            columnName1Text = ((columnName1IsNull) ? (mboundView1.getResources().getString(R.string.undefined)) : (columnName1));
        }
        // The third name goes to mboundView6, not mboundView3.
        if ((dirtyFlags & 0xc0020L) != 0) {

            // read null == ViewModel.columnName3.get() ? @string/undefined : ViewModel.columnName3.get()
            columnName3Text = ((columnName3IsNull) ? (mboundView6.getResources().getString(R.string.undefined)) : (columnName3));
        }
        // The second name goes to mboundView3.
        if ((dirtyFlags & 0xc2000L) != 0) {

            // read null == ViewModel.columnName2.get() ? @string/undefined : ViewModel.columnName2.get()
            columnName2Text = ((columnName2IsNull) ? (mboundView3.getResources().getString(R.string.undefined)) : (columnName2));
        }
        // batch finished
        if (((dirtyFlags & 0xc0002L) != 0)) {

                // Hides or shows the whole row, since mboundView0 is the root layout.
                mboundView0.setVisibility(showTitleColumnVisibility);
        }
        if (((dirtyFlags & 0xc0080L) != 0)) {

                TextViewBindingAdapter.setText(mboundView1, columnName1Text);
        }
        // Theme text colors and backgrounds are applied only on a full pass, using the colors
        // chosen in the theme block. Each color is wrapped in a drawable before it is set as a
        // background.
        if (((dirtyFlags & 0x80000L) != 0)) {

                mboundView1.setTextColor(ThemeMode.getText());
                mboundView10.setTextColor(ThemeMode.getText());
                ViewBindingAdapter.setBackground(mboundView12, Converters.convertColorToDrawable(background12Color));
                mboundView14.setTextColor(ThemeMode.getText());
                ViewBindingAdapter.setBackground(mboundView2, Converters.convertColorToDrawable(background2Color));
                mboundView3.setTextColor(ThemeMode.getText());
                ViewBindingAdapter.setBackground(mboundView4, Converters.convertColorToDrawable(background4Color));
                mboundView6.setTextColor(ThemeMode.getText());
                ViewBindingAdapter.setBackground(mboundView8, Converters.convertColorToDrawable(background8Color));
        }
        if (((dirtyFlags & 0xc4000L) != 0)) {

                TextViewBindingAdapter.setText(mboundView10, columnName4Text);
        }
        // The rotation is set only on API level 11 and above, where View.setRotation exists. The
        // int angle is passed as degrees in float form.
        if (((dirtyFlags & 0xe0100L) != 0) && (getBuildSdkInt() >= 11)) {
            // api target 11

            mboundView11.setRotation(((float) sort2Rotation));
        }
        // Runs when the holder or the selected flag of columnSort2 changes.
        if (((dirtyFlags & 0xc0900L) != 0)) {

                ImageViewBindingAdapter.setImageDrawable(mboundView11, sort2Icon);
        }
        // INVISIBLE, not GONE, so a hidden icon still holds its width.
        if (((dirtyFlags & 0xc0104L) != 0)) {

                mboundView11.setVisibility(sort2ShowVisibility);
        }
        // The three click commands are attached to the layouts 13, 5 and 9. This happens only when
        // the view model changes or on a full pass, matching when they are read.
        if (((dirtyFlags & 0xc0000L) != 0)) {

                ViewAdapter.onClickCommand(mboundView13, sort3OnClickCommand, false);
                ViewAdapter.onClickCommand(mboundView5, sort1OnClickCommand, false);
                ViewAdapter.onClickCommand(mboundView9, sort2OnClickCommand, false);
        }
        if (((dirtyFlags & 0xc0040L) != 0)) {

                TextViewBindingAdapter.setText(mboundView14, columnName5Text);
        }
        // Uses the same API-level guard for the third icon's rotation.
        if (((dirtyFlags & 0xc9000L) != 0) && (getBuildSdkInt() >= 11)) {
            // api target 11

            mboundView15.setRotation(((float) sort3Rotation));
        }
        // Applies the focus or none icon picked for columnSort3.
        if (((dirtyFlags & 0xc8001L) != 0)) {

                ImageViewBindingAdapter.setImageDrawable(mboundView15, sort3Icon);
        }
        if (((dirtyFlags & 0xc8010L) != 0)) {

                mboundView15.setVisibility(sort3ShowVisibility);
        }
        // Text updates for each column run only when that column's own mask bits are set, so one
        // label can change without the others being reset.
        if (((dirtyFlags & 0xc2000L) != 0)) {

                TextViewBindingAdapter.setText(mboundView3, columnName2Text);
        }
        if (((dirtyFlags & 0xc0020L) != 0)) {

                TextViewBindingAdapter.setText(mboundView6, columnName3Text);
        }
        // Uses the same API-level guard for the first icon's rotation.
        if (((dirtyFlags & 0xd0200L) != 0) && (getBuildSdkInt() >= 11)) {
            // api target 11

            mboundView7.setRotation(((float) sort1Rotation));
        }
        // Applies the focus or none icon picked for columnSort1.
        if (((dirtyFlags & 0xd0008L) != 0)) {

                ImageViewBindingAdapter.setImageDrawable(mboundView7, sort1Icon);
        }
        if (((dirtyFlags & 0xd0400L) != 0)) {

                // Last step: shows or hides the first sort icon, using INVISIBLE so it keeps its
                // space.
                mboundView7.setVisibility(sort1ShowVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
