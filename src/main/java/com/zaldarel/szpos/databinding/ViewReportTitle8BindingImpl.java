/*
 * Binds a ReportViewModel to a report header row of eight column titles, three of which are
 * clickable sort headers with an arrow icon. Updates happen in two steps. First, setViewModel,
 * invalidateAll or a change in one of the 21 observed fields sets a bit in mDirtyFlags and
 * requests a rebind. Then executeBindings takes and clears those bits and updates only the views
 * whose mask overlaps them. Bits 0 to 20 stand for the observed fields by local field id, bit 21
 * for the view model variable and bit 22 for a full refresh. The full-refresh bit is the only one
 * that also recolors texts and dividers from ThemeMode.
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
 * Holds the 22 views of the header row. The outer LinearLayout at index 0 is shown or hidden by
 * the column count, TextViews 1, 3, 5, 7 and 9 show column names one to five, and the
 * LinearLayouts 11, 15 and 19 are the clickable sort headers holding names six to eight (views 12,
 * 16, 20) and sort icons (views 13, 17, 21). The plain Views 2, 4, 6, 8, 10, 14 and 18 are divider
 * lines colored by theme.
 */
public class ViewReportTitle8BindingImpl extends ViewReportTitle8Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views looked up by id, so mapBindings fills the binding array
        // purely from the binding tags the layout gives each view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second dirty word next to mDirtyFlags. Both start as all ones, but the constructor's
     * invalidateAll call replaces them with bit 22 and zero. In the shown code this word is only
     * cleared and tested by hasPendingBindings, so every live bit sits in mDirtyFlags.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows columnName1, or the undefined string when that name is null. Its text color comes from
     * ThemeMode on each full refresh.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Divider line whose background is a solid color, yellow_e8e2cc in dark mode and gray_99
     * otherwise, chosen only during a full refresh.
     */
    @NonNull
    private final android.view.View mboundView10;
    /**
     * First clickable sort header. It receives sort1OnClickCommand and contains the TextView for
     * columnName6 and the sort icon view 13.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Sort icon of the first sort header. Its drawable, rotation and visibility each follow a
     * separate observable of viewModel.columnSort1.get(), so any of them can change without
     * touching the other two.
     */
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.view.View mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView21;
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
     * mapBindings walks the inflated tree and puts each tagged view into an Object array at the
     * index named in its tag, 22 slots for binding indices 0 to 21, before the private constructor
     * casts them.
     */
    public ViewReportTitle8BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The 21 passed to the superclass is the number of local observable slots, ids 0 to 20. That
     * table backs updateRegistration and onFieldChange, so adding an observed field means raising
     * this count and the matching flag bits together.
     */
    private ViewReportTitle8BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 21
            );
        // Each cast depends on the layout's view type at that index. Clearing the tag removes the
        // binding tag so the view is not matched again by a later mapBindings pass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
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
        // setRootTag ties the root view to this binding so the framework can find the binding from
        // the view.
        setRootTag(root);
        // Called last, once every view field is assigned, so the first executeBindings finds all
        // views present and performs a full pass.
        invalidateAll();
    }

    /**
     * Sets only bit 22 (0x400000), yet every mask tested in executeBindings includes that bit, so
     * the next pass re-reads every field, re-registers every listener and rewrites every view. It
     * is also the only place bit 22 is set, so theme colors and text colors change on screen only
     * after this method runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing discards any field bits set earlier; nothing is
                // lost because bit 22 already covers them all.
                mDirtyFlags = 0x400000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    /**
     * Reports true whenever either flag word holds any bit, meaning a call to
     * executePendingBindings would still change something.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock as the writers, so a bit set by a listener on another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 60, which it hands to setViewModel. Any other id returns false so
     * the caller knows this layout has no such variable. A value of the wrong type makes the cast
     * throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((com.zaldarel.szpos.activity.report.ReportViewModel) variable);
        }
        else {
            // An unknown id leaves the binding untouched, so no dirty bit is set and no rebind is
            // requested.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the view model and marks bit 21 (0x200000). Every view-model-reading mask contains
     * that bit, for example 0x602000 for columnName1, so the next pass reloads all 21 observables
     * from the new object and moves the listeners to them. A null view model leaves names null
     * (shown as undefined), icons unset, commands null and the row hidden.
     */
    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.activity.report.ReportViewModel ViewModel) {
        // The field is written outside the lock; the lock guards only the flag word, and
        // executeBindings reads mViewModel once into a local.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 21 alone does not reach the theme block, which tests only 0x400000, so swapping
            // the view model keeps the current divider and text colors.
            mDirtyFlags |= 0x200000L;
        }
        // Tells observers of this binding that variable 60 changed, so two-way or chained bindings
        // that depend on the view model are re-evaluated.
        notifyPropertyChanged(60);
        // Requests the rebind through the superclass so the pending bits are applied on the next
        // frame.
        super.requestRebind();
    }

    /**
     * Dispatched by the framework when a registered observable fires. localFieldId is the slot
     * number used in the matching updateRegistration call, so slot n always marks bit 1 << n.
     * Unknown slots return false, which means no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts rely on each slot only ever holding the type registered for it in
        // executeBindings; moving a registration to another slot without updating this switch
        // would cast the wrong observable.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowTitleColumn((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelColumnSort1Selected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelColumnSort3Show((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelColumnName7((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelColumnName3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelColumnSort1Show((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelColumnName6((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelColumnName2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelColumnSort1((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 9 :
                return onChangeViewModelColumnSort2Rotation((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelColumnSort3Selected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelColumnSort2Show((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelColumnName5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelColumnName1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelColumnSort2((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 15 :
                return onChangeViewModelColumnSort1Rotation((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeViewModelColumnSort2Selected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelColumnSort3Rotation((androidx.databinding.ObservableInt) object, fieldId);
            case 18 :
                return onChangeViewModelColumnName8((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelColumnName4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelColumnSort3((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
        }
        // Reached only for a slot number with no registration, in which case nothing is marked
        // dirty.
        return false;
    }
    /**
     * Field id 0 is the id data binding uses when a whole observable changes, which is how
     * ObservableInt, ObservableBoolean and ObservableField report a new value. Other ids are
     * ignored and return false. Example: showTitleColumn set to 8 fires field id 0, bit 0x1 is
     * set, and the next pass rechecks visibility through mask 0x600001.
     */
    private boolean onChangeViewModelShowTitleColumn(androidx.databinding.ObservableInt ViewModelShowTitleColumn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1. Bit 0x2 appears only in masks 0x608122 and 0x600102, so the next
     * pass re-reads columnSort1 and redraws only icon 13's drawable.
     */
    private boolean onChangeViewModelColumnSort1Selected(androidx.databinding.ObservableBoolean ViewModelColumnSort1Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort3Show(androidx.databinding.ObservableBoolean ViewModelColumnSort3Show, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName7(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName3(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort1Show(androidx.databinding.ObservableBoolean ViewModelColumnSort1Show, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName6(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName2(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when columnSort1 gets a different ReportFilterVO. Bit 0x100 is inside all three inner
     * masks of the first sort group (0x600102, 0x600120 and 0x608100), so selected, show and
     * rotation are all read again from the new object and their listeners move to it.
     */
    private boolean onChangeViewModelColumnSort1(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSort1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort2Rotation(androidx.databinding.ObservableInt ViewModelColumnSort2Rotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort3Selected(androidx.databinding.ObservableBoolean ViewModelColumnSort3Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort2Show(androidx.databinding.ObservableBoolean ViewModelColumnSort2Show, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName5(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName1(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort2(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSort2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 appears only in 0x608122 and 0x608100, so a new rotation value re-reads
     * columnSort1 but rewrites only the rotation of icon 13, leaving its drawable and visibility
     * alone.
     */
    private boolean onChangeViewModelColumnSort1Rotation(androidx.databinding.ObservableInt ViewModelColumnSort1Rotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort2Selected(androidx.databinding.ObservableBoolean ViewModelColumnSort2Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort3Rotation(androidx.databinding.ObservableInt ViewModelColumnSort3Rotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName8(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName4(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, bit 0x100000, is part of every inner mask of the third sort group, so replacing the
     * ReportFilterVO in columnSort3 refreshes show, selected and rotation of icon 21 together.
     */
    private boolean onChangeViewModelColumnSort3(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSort3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI thread after a requested rebind. It takes the dirty bits, reads only the view
     * model paths those bits cover, re-registers listeners for what it reads, and then writes only
     * the views whose masks overlap the bits.
     */
    @Override
    protected void executeBindings() {
        // Works on a local copy so bits added during this pass by other threads stay in
        // mDirtyFlags and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock that copied the flags ensures a change is either in
            // this snapshot or left for the next pass, never dropped between the copy and the
            // clear.
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Read once so a concurrent setViewModel cannot mix fields from two view models within one
        // pass.
        ReportViewModel viewModel = mViewModel;
        // Divider colors stay 0 unless bit 22 is set, but they are applied only under that same
        // bit, so the zero value never reaches a view.
        int divider2Color = 0;
        int divider4Color = 0;
        int divider6Color = 0;
        int divider8Color = 0;
        int divider10Color = 0;
        int divider14Color = 0;
        int divider18Color = 0;

        // Theme colors are read only on a full refresh (bit 22). A change of ThemeMode.darkMode()
        // between refreshes is not observed and shows only after invalidateAll.
        if ((dirtyFlags & 0x400000L) != 0) {
            // read ThemeMode.darkMode()
            boolean darkMode = ThemeMode.darkMode();
            // These extra bits above bit 22 record which branch was taken in the local copy only.
            // None of the masks tested later in this method include them, so they do not change
            // which views are updated.
            if((dirtyFlags & 0x400000L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlags |= 0x1000000000000L;
                        dirtyFlags |= 0x10000000000000L;
                }
                else {
                        // The light branch sets its own set of bits, and as in the dark branch
                        // none of them are tested later in this method.
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x800000000000L;
                        dirtyFlags |= 0x8000000000000L;
                        dirtyFlags |= 0x8000000000000000L;
                }
            }
            // read ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
            divider2Color = (darkMode) ? (getColorFromResource(mboundView2, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView2, R.color.gray_99));
            // Each divider asks for the color with its own view so the resource is resolved
            // through that view's context. The pair is the same for all seven dividers:
            // yellow_e8e2cc in dark mode, gray_99 in light mode.
            divider8Color = (darkMode) ? (getColorFromResource(mboundView8, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView8, R.color.gray_99));
            divider18Color = (darkMode) ? (getColorFromResource(mboundView18, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView18, R.color.gray_99));
            divider4Color = (darkMode) ? (getColorFromResource(mboundView4, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView4, R.color.gray_99));
            divider6Color = (darkMode) ? (getColorFromResource(mboundView6, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView6, R.color.gray_99));
            divider14Color = (darkMode) ? (getColorFromResource(mboundView14, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView14, R.color.gray_99));
            divider10Color = (darkMode) ? (getColorFromResource(mboundView10, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView10, R.color.gray_99));
        }

        // Defaults below are used when the view model or a nested observable is null. They are
        // applied only if the view's mask is dirty, so a null view model hides the row, clears
        // texts to undefined and unsets the icons.
        int showTitleVisibility = 0;
        BindingCommand sort1OnClickCommand = null;
        BindingCommand sort2OnClickCommand = null;
        BindingCommand sort3OnClickCommand = null;
        String columnName1 = null;
        String columnName2 = null;
        String columnName3 = null;
        String columnName4 = null;
        String columnName5 = null;
        String columnName6 = null;
        String columnName7 = null;
        String columnName8 = null;
        boolean columnName1Null = false;
        boolean columnName2Null = false;
        boolean columnName3Null = false;
        boolean columnName4Null = false;
        boolean columnName5Null = false;
        boolean columnName6Null = false;
        boolean columnName7Null = false;
        boolean columnName8Null = false;
        Drawable columnSort1Icon = null;
        Drawable columnSort2Icon = null;
        Drawable columnSort3Icon = null;
        int columnSort1IconVisibility = 0;
        int columnSort2IconVisibility = 0;
        int columnSort3IconVisibility = 0;
        int columnSort1Rotation = 0;
        int columnSort2Rotation = 0;
        int columnSort3Rotation = 0;

        // 0x7fffff covers bits 0 to 22, so the whole view-model section is skipped when no field,
        // variable or full-refresh bit is set.
        if ((dirtyFlags & 0x7fffffL) != 0) {
            // 0x600001 is slot 0 (showTitleColumn) plus the view-model and full-refresh bits.
            if ((dirtyFlags & 0x600001L) != 0) {
                ObservableInt viewModelShowTitleColumn = null;
                if (viewModel != null) {
                    // read viewModel.showTitleColumn
                    viewModelShowTitleColumn = viewModel.showTitleColumn;
                }
                // Registers this binding as listener of the current observable in slot 0, dropping
                // any listener on a previous one. Passing null only removes the old registration,
                // so a null view model leaves nothing observed.
                updateRegistration(0, viewModelShowTitleColumn);
                // Defaults to 0 when unavailable, which is not 8, so the row is hidden rather than
                // shown with empty titles.
                int showTitleColumn = 0;
                if (viewModelShowTitleColumn != null) {
                    // read viewModel.showTitleColumn.get()
                    showTitleColumn = viewModelShowTitleColumn.get();
                }

                // read viewModel.showTitleColumn.get() == 8
                boolean showTitleColumnEight = showTitleColumn == 8;
                // Like the theme bits, these branch bits are not tested by any later mask in this
                // method.
                if((dirtyFlags & 0x600001L) != 0) {
                    if(showTitleColumnEight) {
                            dirtyFlags |= 0x100000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000000L;
                    }
                }
                // the title row is shown only in the 8-column mode
                showTitleVisibility = showTitleColumnEight ? View.VISIBLE : View.GONE;
            }
            // The three sort commands are plain fields rather than observables and have no slot.
            // Replacing one inside the same view model does not reach the header until
            // setViewModel or invalidateAll runs again.
            if ((dirtyFlags & 0x600000L) != 0) {
                if(viewModel != null) {
                    // read viewModel.sort1OnClickCommand
                    sort1OnClickCommand = viewModel.sort1OnClickCommand;
                    // read viewModel.sort2OnClickCommand
                    sort2OnClickCommand = viewModel.sort2OnClickCommand;
                    // read viewModel.sort3OnClickCommand
                    sort3OnClickCommand = viewModel.sort3OnClickCommand;
                }
            }
            // Each name block follows one pattern: read the ObservableField, register it in its
            // slot, get the string and remember whether it is null, so the text step below can put
            // the undefined string in its place. 0x600008 is slot 3, columnName7.
            if ((dirtyFlags & 0x600008L) != 0) {
                ObservableField<String> viewModelColumnName7 = null;
                if (viewModel != null) {
                    // read viewModel.columnName7
                    viewModelColumnName7 = viewModel.columnName7;
                }
                // Registering even when the value is null keeps the listener in place, so a later
                // set of a real name redraws the text.
                updateRegistration(3, viewModelColumnName7);
                if (viewModelColumnName7 != null) {
                    // read viewModel.columnName7.get()
                    columnName7 = viewModelColumnName7.get();
                }

                // read viewModel.columnName7.get() == null
                columnName7Null = (columnName7) == (null);
                if((dirtyFlags & 0x600008L) != 0) {
                    if(columnName7Null) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x600010L) != 0) {
                ObservableField<String> viewModelColumnName3 = null;
                if (viewModel != null) {
                    // read viewModel.columnName3
                    viewModelColumnName3 = viewModel.columnName3;
                }
                updateRegistration(4, viewModelColumnName3);
                if (viewModelColumnName3 != null) {
                    // read viewModel.columnName3.get()
                    columnName3 = viewModelColumnName3.get();
                }

                // read viewModel.columnName3.get() == null
                columnName3Null = (columnName3) == (null);
                if((dirtyFlags & 0x600010L) != 0) {
                    if(columnName3Null) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x600040L) != 0) {
                ObservableField<String> viewModelColumnName6 = null;
                if (viewModel != null) {
                    // read viewModel.columnName6
                    viewModelColumnName6 = viewModel.columnName6;
                }
                updateRegistration(6, viewModelColumnName6);
                if (viewModelColumnName6 != null) {
                    // read viewModel.columnName6.get()
                    columnName6 = viewModelColumnName6.get();
                }

                // read viewModel.columnName6.get() == null
                columnName6Null = (columnName6) == (null);
                if((dirtyFlags & 0x600040L) != 0) {
                    if(columnName6Null) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
            }
            // Slot 7 (0x80) for columnName2. Unlike the other name blocks it records no branch
            // bits, which makes no difference since such bits are not tested later.
            if ((dirtyFlags & 0x600080L) != 0) {
                ObservableField<String> viewModelColumnName2 = null;
                if (viewModel != null) {
                    // read viewModel.columnName2
                    viewModelColumnName2 = viewModel.columnName2;
                }
                // Keeps the binding subscribed to columnName2 so its text follows every later set
                // call.
                updateRegistration(7, viewModelColumnName2);
                if (viewModelColumnName2 != null) {
                    // read viewModel.columnName2.get()
                    columnName2 = viewModelColumnName2.get();
                }

                // read viewModel.columnName2.get() == null
                columnName2Null = (columnName2) == (null);
            }
            // Outer mask of the first sort group: 0x2 (selected) + 0x20 (show) + 0x100 (the
            // ReportFilterVO field) + 0x8000 (rotation) = 0x8122, plus bits 21 and 22. Any of
            // those forces columnSort1.get() to be read once and shared by the three inner steps.
            if ((dirtyFlags & 0x608122L) != 0) {
                ObservableField<ReportFilterVO> viewModelColumnSort1 = null;
                if (viewModel != null) {
                    // read viewModel.columnSort1
                    viewModelColumnSort1 = viewModel.columnSort1;
                }
                // Slot 8 watches the ObservableField itself, so putting a new ReportFilterVO into
                // it re-runs all three inner steps.
                updateRegistration(8, viewModelColumnSort1);
                // Stays null when the view model or the field has no value; each inner step then
                // unregisters its nested observable and falls back to unselected, hidden and
                // rotation 0.
                ReportFilterVO columnSort1 = null;
                if (viewModelColumnSort1 != null) {
                    // read viewModel.columnSort1.get()
                    columnSort1 = viewModelColumnSort1.get();
                }

                // 0x600102 is selected (0x2) and the outer field (0x100). Changing show or
                // rotation does not fall into this mask, so the drawable is not fetched again for
                // them.
                if ((dirtyFlags & 0x600102L) != 0) {
                    ObservableBoolean columnSort1Selected = null;
                    if (columnSort1 != null) {
                        // read viewModel.columnSort1.get().getSelected()
                        columnSort1Selected = columnSort1.getSelected();
                    }
                    // Slot 1 tracks the nested ObservableBoolean, so a change of the selected
                    // state alone redraws the icon without a new ReportFilterVO.
                    updateRegistration(1, columnSort1Selected);
                    boolean columnSort1SelectedGet = false;
                    if (columnSort1Selected != null) {
                        // read viewModel.columnSort1.get().getSelected().get()
                        columnSort1SelectedGet = columnSort1Selected.get();
                    }
                    // Branch bits recorded here are not tested by any later mask in this method.
                    if((dirtyFlags & 0x600102L) != 0) {
                        if(columnSort1SelectedGet) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }

                    // read viewModel.columnSort1.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                    columnSort1Icon = AppCompatResources.getDrawable(mboundView13.getContext(), (columnSort1SelectedGet) ? (R.drawable.ico_sort_focus) : (R.drawable.ico_sort_none));
                }
                // 0x600120 is show (0x20) and the outer field (0x100). A false or missing value
                // gives INVISIBLE rather than GONE, so the header keeps its width when the icon is
                // hidden.
                if ((dirtyFlags & 0x600120L) != 0) {
                    ObservableBoolean columnSort1Show = null;
                    if (columnSort1 != null) {
                        // read viewModel.columnSort1.get().getShow()
                        columnSort1Show = columnSort1.getShow();
                    }
                    // Slot 5 tracks the nested show flag of the first sort filter.
                    updateRegistration(5, columnSort1Show);
                    boolean columnSort1ShowGet = false;
                    if (columnSort1Show != null) {
                        // read viewModel.columnSort1.get().getShow().get()
                        columnSort1ShowGet = columnSort1Show.get();
                    }
                    if((dirtyFlags & 0x600120L) != 0) {
                        if(columnSort1ShowGet) {
                                dirtyFlags |= 0x400000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000000000L;
                        }
                    }

                    // read viewModel.columnSort1.get().getShow().get() ? View.VISIBLE : View.INVISIBLE
                    columnSort1IconVisibility = (columnSort1ShowGet) ? (View.VISIBLE) : (View.INVISIBLE);
                }
                // 0x608100 is rotation (0x8000) and the outer field (0x100). The int read here is
                // used directly as degrees, for example 180 turns the arrow upside down and 0
                // leaves it as drawn.
                if ((dirtyFlags & 0x608100L) != 0) {
                    ObservableInt columnSort1RotationField = null;
                    if (columnSort1 != null) {
                        // read viewModel.columnSort1.get().getRotation()
                        columnSort1RotationField = columnSort1.getRotation();
                    }
                    // Slot 15 tracks the nested rotation value; with no ReportFilterVO it
                    // unregisters and the rotation stays 0.
                    updateRegistration(15, columnSort1RotationField);
                    if (columnSort1RotationField != null) {
                        // read viewModel.columnSort1.get().getRotation().get()
                        columnSort1Rotation = columnSort1RotationField.get();
                    }
                }
            }
            // Slot 12 (0x1000) for columnName5, shown in TextView 9.
            if ((dirtyFlags & 0x601000L) != 0) {
                ObservableField<String> viewModelColumnName5 = null;
                if (viewModel != null) {
                    // read viewModel.columnName5
                    viewModelColumnName5 = viewModel.columnName5;
                }
                updateRegistration(12, viewModelColumnName5);
                if (viewModelColumnName5 != null) {
                    // read viewModel.columnName5.get()
                    columnName5 = viewModelColumnName5.get();
                }

                // read viewModel.columnName5.get() == null
                columnName5Null = (columnName5) == (null);
                if((dirtyFlags & 0x601000L) != 0) {
                    if(columnName5Null) {
                            dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x602000L) != 0) {
                ObservableField<String> viewModelColumnName1 = null;
                if (viewModel != null) {
                    // read viewModel.columnName1
                    viewModelColumnName1 = viewModel.columnName1;
                }
                updateRegistration(13, viewModelColumnName1);
                if (viewModelColumnName1 != null) {
                    // read viewModel.columnName1.get()
                    columnName1 = viewModelColumnName1.get();
                }

                // read viewModel.columnName1.get() == null
                columnName1Null = (columnName1) == (null);
                if((dirtyFlags & 0x602000L) != 0) {
                    if(columnName1Null) {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000000L;
                    }
                }
            }
            // Outer mask of the second sort group: 0x200 (rotation) + 0x800 (show) + 0x4000 (the
            // ReportFilterVO field) + 0x10000 (selected) = 0x14a00, plus bits 21 and 22.
            if ((dirtyFlags & 0x614a00L) != 0) {
                ObservableField<ReportFilterVO> viewModelColumnSort2 = null;
                if (viewModel != null) {
                    // read viewModel.columnSort2
                    viewModelColumnSort2 = viewModel.columnSort2;
                }
                // Slot 14 watches the ObservableField holding the second ReportFilterVO, so a
                // replaced filter refreshes all three inner steps below.
                updateRegistration(14, viewModelColumnSort2);
                ReportFilterVO columnSort2 = null;
                if (viewModelColumnSort2 != null) {
                    // read viewModel.columnSort2.get()
                    columnSort2 = viewModelColumnSort2.get();
                }

                // 0x604200 is rotation (0x200) and the outer field (0x4000); the value is applied
                // to icon 17 in degrees.
                if ((dirtyFlags & 0x604200L) != 0) {
                    ObservableInt columnSort2RotationField = null;
                    if (columnSort2 != null) {
                        // read viewModel.columnSort2.get().getRotation()
                        columnSort2RotationField = columnSort2.getRotation();
                    }
                    updateRegistration(9, columnSort2RotationField);
                    if (columnSort2RotationField != null) {
                        // read viewModel.columnSort2.get().getRotation().get()
                        columnSort2Rotation = columnSort2RotationField.get();
                    }
                }
                // 0x604800 is show (0x800) and the outer field (0x4000); a missing value gives
                // INVISIBLE, which keeps the icon's space.
                if ((dirtyFlags & 0x604800L) != 0) {
                    ObservableBoolean columnSort2Show = null;
                    if (columnSort2 != null) {
                        // read viewModel.columnSort2.get().getShow()
                        columnSort2Show = columnSort2.getShow();
                    }
                    updateRegistration(11, columnSort2Show);
                    boolean columnSort2ShowGet = false;
                    if (columnSort2Show != null) {
                        // read viewModel.columnSort2.get().getShow().get()
                        columnSort2ShowGet = columnSort2Show.get();
                    }
                    if((dirtyFlags & 0x604800L) != 0) {
                        if(columnSort2ShowGet) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }

                    // read viewModel.columnSort2.get().getShow().get() ? View.VISIBLE : View.INVISIBLE
                    columnSort2IconVisibility = (columnSort2ShowGet) ? (View.VISIBLE) : (View.INVISIBLE);
                }
                // 0x614000 is selected (0x10000) and the outer field (0x4000); the drawable is
                // fetched through icon 17's context, ico_sort_focus when selected and
                // ico_sort_none otherwise.
                if ((dirtyFlags & 0x614000L) != 0) {
                    ObservableBoolean columnSort2Selected = null;
                    if (columnSort2 != null) {
                        // read viewModel.columnSort2.get().getSelected()
                        columnSort2Selected = columnSort2.getSelected();
                    }
                    updateRegistration(16, columnSort2Selected);
                    boolean columnSort2SelectedGet = false;
                    if (columnSort2Selected != null) {
                        // read viewModel.columnSort2.get().getSelected().get()
                        columnSort2SelectedGet = columnSort2Selected.get();
                    }
                    if((dirtyFlags & 0x614000L) != 0) {
                        if(columnSort2SelectedGet) {
                                dirtyFlags |= 0x400000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000000L;
                        }
                    }

                    // read viewModel.columnSort2.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                    columnSort2Icon = AppCompatResources.getDrawable(mboundView17.getContext(), (columnSort2SelectedGet) ? (R.drawable.ico_sort_focus) : (R.drawable.ico_sort_none));
                }
            }
            // Slot 18 (0x40000) for columnName8, shown in TextView 20 of the third sort header.
            if ((dirtyFlags & 0x640000L) != 0) {
                ObservableField<String> viewModelColumnName8 = null;
                if (viewModel != null) {
                    // read viewModel.columnName8
                    viewModelColumnName8 = viewModel.columnName8;
                }
                updateRegistration(18, viewModelColumnName8);
                if (viewModelColumnName8 != null) {
                    // read viewModel.columnName8.get()
                    columnName8 = viewModelColumnName8.get();
                }

                // read viewModel.columnName8.get() == null
                columnName8Null = (columnName8) == (null);
                if((dirtyFlags & 0x640000L) != 0) {
                    if(columnName8Null) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
            // Slot 19 (0x80000) for columnName4, shown in TextView 7.
            if ((dirtyFlags & 0x680000L) != 0) {
                ObservableField<String> viewModelColumnName4 = null;
                if (viewModel != null) {
                    // read viewModel.columnName4
                    viewModelColumnName4 = viewModel.columnName4;
                }
                updateRegistration(19, viewModelColumnName4);
                if (viewModelColumnName4 != null) {
                    // read viewModel.columnName4.get()
                    columnName4 = viewModelColumnName4.get();
                }

                // read viewModel.columnName4.get() == null
                columnName4Null = (columnName4) == (null);
                if((dirtyFlags & 0x680000L) != 0) {
                    if(columnName4Null) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
            }
            // Outer mask of the third sort group: 0x4 (show) + 0x400 (selected) + 0x20000
            // (rotation) + 0x100000 (the ReportFilterVO field) = 0x120404, plus bits 21 and 22.
            if ((dirtyFlags & 0x720404L) != 0) {
                ObservableField<ReportFilterVO> viewModelColumnSort3 = null;
                if (viewModel != null) {
                    // read viewModel.columnSort3
                    viewModelColumnSort3 = viewModel.columnSort3;
                }
                // Slot 20 watches the field holding the third ReportFilterVO.
                updateRegistration(20, viewModelColumnSort3);
                ReportFilterVO columnSort3 = null;
                if (viewModelColumnSort3 != null) {
                    // read viewModel.columnSort3.get()
                    columnSort3 = viewModelColumnSort3.get();
                }

                // 0x700004 is show (0x4) and the outer field (0x100000) for icon 21.
                if ((dirtyFlags & 0x700004L) != 0) {
                    ObservableBoolean columnSort3Show = null;
                    if (columnSort3 != null) {
                        // read viewModel.columnSort3.get().getShow()
                        columnSort3Show = columnSort3.getShow();
                    }
                    updateRegistration(2, columnSort3Show);
                    boolean columnSort3ShowGet = false;
                    if (columnSort3Show != null) {
                        // read viewModel.columnSort3.get().getShow().get()
                        columnSort3ShowGet = columnSort3Show.get();
                    }
                    if((dirtyFlags & 0x700004L) != 0) {
                        if(columnSort3ShowGet) {
                                dirtyFlags |= 0x4000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000000000L;
                        }
                    }

                    // read viewModel.columnSort3.get().getShow().get() ? View.VISIBLE : View.INVISIBLE
                    columnSort3IconVisibility = (columnSort3ShowGet) ? (View.VISIBLE) : (View.INVISIBLE);
                }
                // 0x700400 is selected (0x400) and the outer field (0x100000); the icon drawable
                // is chosen the same way as for the first two headers.
                if ((dirtyFlags & 0x700400L) != 0) {
                    ObservableBoolean columnSort3Selected = null;
                    if (columnSort3 != null) {
                        // read viewModel.columnSort3.get().getSelected()
                        columnSort3Selected = columnSort3.getSelected();
                    }
                    updateRegistration(10, columnSort3Selected);
                    boolean columnSort3SelectedGet = false;
                    if (columnSort3Selected != null) {
                        // read viewModel.columnSort3.get().getSelected().get()
                        columnSort3SelectedGet = columnSort3Selected.get();
                    }
                    if((dirtyFlags & 0x700400L) != 0) {
                        if(columnSort3SelectedGet) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }

                    // read viewModel.columnSort3.get().getSelected().get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                    columnSort3Icon = AppCompatResources.getDrawable(mboundView21.getContext(), (columnSort3SelectedGet) ? (R.drawable.ico_sort_focus) : (R.drawable.ico_sort_none));
                }
                // 0x720000 is rotation (0x20000) and the outer field (0x100000); the value becomes
                // icon 21's rotation in degrees.
                if ((dirtyFlags & 0x720000L) != 0) {
                    ObservableInt columnSort3RotationField = null;
                    if (columnSort3 != null) {
                        // read viewModel.columnSort3.get().getRotation()
                        columnSort3RotationField = columnSort3.getRotation();
                    }
                    updateRegistration(17, columnSort3RotationField);
                    if (columnSort3RotationField != null) {
                        // read viewModel.columnSort3.get().getRotation().get()
                        columnSort3Rotation = columnSort3RotationField.get();
                    }
                }
            }
        }
        // read viewModel.columnNameN.get() == null ? @string/undefined : viewModel.columnNameN.get()
        String columnName3Text = ((dirtyFlags & 0x600010L) != 0) ? ((columnName3Null) ? (mboundView5.getResources().getString(R.string.undefined)) : (columnName3)) : null;
        // Each text is computed only when its name's mask is dirty, otherwise it stays null and is
        // not applied. A null name becomes the undefined string from the view's own resources, so
        // an empty string from the view model is shown as empty, not as undefined.
        String columnName8Text = ((dirtyFlags & 0x640000L) != 0) ? ((columnName8Null) ? (mboundView20.getResources().getString(R.string.undefined)) : (columnName8)) : null;
        String columnName4Text = ((dirtyFlags & 0x680000L) != 0) ? ((columnName4Null) ? (mboundView7.getResources().getString(R.string.undefined)) : (columnName4)) : null;
        String columnName7Text = ((dirtyFlags & 0x600008L) != 0) ? ((columnName7Null) ? (mboundView16.getResources().getString(R.string.undefined)) : (columnName7)) : null;
        String columnName6Text = ((dirtyFlags & 0x600040L) != 0) ? ((columnName6Null) ? (mboundView12.getResources().getString(R.string.undefined)) : (columnName6)) : null;
        String columnName5Text = ((dirtyFlags & 0x601000L) != 0) ? ((columnName5Null) ? (mboundView9.getResources().getString(R.string.undefined)) : (columnName5)) : null;
        String columnName1Text = ((dirtyFlags & 0x602000L) != 0) ? ((columnName1Null) ? (mboundView1.getResources().getString(R.string.undefined)) : (columnName1)) : null;
        String columnName2Text = ((dirtyFlags & 0x600080L) != 0) ? ((columnName2Null) ? (mboundView3.getResources().getString(R.string.undefined)) : (columnName2)) : null;
        // batch finished
        if ((dirtyFlags & 0x600001L) != 0) {
            // GONE removes the whole header row from layout whenever the view model does not
            // report eight columns, for example 6 or the default 0.
            this.mboundView0.setVisibility(showTitleVisibility);
        }
        // Each setText below is guarded by the same mask that computed its text, so a view whose
        // name did not change is not touched.
        if ((dirtyFlags & 0x602000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, columnName1Text);
        }
        // Everything in this block depends only on the theme and runs only on a full refresh.
        if ((dirtyFlags & 0x400000L) != 0) {
            // ThemeMode.getText() is asked again for every TextView, so all eight titles get the
            // same color value from it.
            this.mboundView1.setTextColor(ThemeMode.getText());
            // Converters.convertColorToDrawable wraps the chosen int color in a ColorDrawable,
            // which then becomes the divider's background.
            ViewBindingAdapter.setBackground(this.mboundView10, Converters.convertColorToDrawable(divider10Color));
            this.mboundView12.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView14, Converters.convertColorToDrawable(divider14Color));
            this.mboundView16.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView18, Converters.convertColorToDrawable(divider18Color));
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(divider2Color));
            this.mboundView20.setTextColor(ThemeMode.getText());
            this.mboundView3.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(divider4Color));
            this.mboundView5.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(divider6Color));
            this.mboundView7.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(divider8Color));
            this.mboundView9.setTextColor(ThemeMode.getText());
        }
        // The commands are set under the view-model and full-refresh bits only; a null command is
        // passed on when the view model is null.
        if ((dirtyFlags & 0x600000L) != 0) {
            // ViewAdapter.onClickCommand attaches the command to the whole first header layout, so
            // tapping anywhere on it, title or icon, triggers sort1OnClickCommand.
            ViewAdapter.onClickCommand(this.mboundView11, sort1OnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView15, sort2OnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView19, sort3OnClickCommand, false);
        }
        // TextView 12 inside the first sort header shows columnName6.
        if ((dirtyFlags & 0x600040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, columnName6Text);
        }
        // Rotation is written under its own mask, so a change in the selected or show flag of the
        // first filter leaves the current angle alone.
        if ((dirtyFlags & 0x608100L) != 0) {
            // View.setRotation exists from API level 11, so on older builds the icon keeps its
            // drawn orientation.
            if (getBuildSdkInt() >= 11) {
                this.mboundView13.setRotation(columnSort1Rotation);
            }
        }
        // The drawable is replaced only when the selected flag or the whole first filter changed.
        if ((dirtyFlags & 0x600102L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView13, columnSort1Icon);
        }
        // Visibility follows the show flag of the first filter; false or missing hides the icon
        // but keeps its space.
        if ((dirtyFlags & 0x600120L) != 0) {
            this.mboundView13.setVisibility(columnSort1IconVisibility);
        }
        // TextView 16 inside the second sort header shows columnName7.
        if ((dirtyFlags & 0x600008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, columnName7Text);
        }
        // Applies the second filter's rotation to icon 17 under the same API level check as the
        // first icon.
        if ((dirtyFlags & 0x604200L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.mboundView17.setRotation(columnSort2Rotation);
            }
        }
        if ((dirtyFlags & 0x614000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView17, columnSort2Icon);
        }
        if ((dirtyFlags & 0x604800L) != 0) {
            this.mboundView17.setVisibility(columnSort2IconVisibility);
        }
        if ((dirtyFlags & 0x640000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView20, columnName8Text);
        }
        // Applies the third filter's rotation to icon 21, again only from API level 11.
        if ((dirtyFlags & 0x720000L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.mboundView21.setRotation(columnSort3Rotation);
            }
        }
        // Icon 21 gets ico_sort_focus or ico_sort_none depending on the third filter's selected
        // flag.
        if ((dirtyFlags & 0x700400L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView21, columnSort3Icon);
        }
        // Hides icon 21 as INVISIBLE when the third filter's show flag is false or missing.
        if ((dirtyFlags & 0x700004L) != 0) {
            this.mboundView21.setVisibility(columnSort3IconVisibility);
        }
        // The last four writes fill the plain title TextViews 3, 5, 7 and 9 with column names two
        // to five, each only when its own name bit, the view-model bit or the full-refresh bit is
        // in the snapshot.
        if ((dirtyFlags & 0x600080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, columnName2Text);
        }
        if ((dirtyFlags & 0x600010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, columnName3Text);
        }
        if ((dirtyFlags & 0x680000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, columnName4Text);
        }
        if ((dirtyFlags & 0x601000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, columnName5Text);
        }
    }
}
