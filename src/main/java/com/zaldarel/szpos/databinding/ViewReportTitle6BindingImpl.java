/*
 * Keeps a report title row in step with a ReportViewModel: six column labels, five plain Views
 * whose background follows the theme, four click areas wired to sort commands, four sort icons,
 * and the row's own visibility. setViewModel and the listeners attached through updateRegistration
 * only set bits in mDirtyFlags and ask for a rebind; onFieldChange maps each listener slot to its
 * bit. executeBindings later takes and clears all bits under the lock and re-reads only the model
 * values whose bits are set. It moves listeners to the observables it reaches, then writes only to
 * the views those bits guard. Theme colors are read and applied only on a full invalidateAll pass.
 */
package com.zaldarel.szpos.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * mDirtyFlags uses bits 0 to 22 (0x1 to 0x400000) for the 23 listener slots handled in
 * onFieldChange. Bit 23 (0x800000) is set by setViewModel and bit 24 (0x1000000) by invalidateAll.
 * Every mask tested in executeBindings includes bit 24, and all but the theme-only mask include
 * bit 23.
 */
public class ViewReportTitle6BindingImpl extends ViewReportTitle6Binding {

    /**
     * Null, so mapBindings has no included layouts to build for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings adds no id-only entries; the 20 bound views are found purely by their
     * binding index.
     */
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
     * Shows columnName1. Its text color comes from ThemeMode.getText() and is reapplied only on a
     * full invalidation.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Sort icon for columnSort2. Its drawable comes from selected, its angle from rotation and its
     * visibility from show, and each is updated under its own dirty mask.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Plain View whose background is yellow_e8e2cc in dark mode and gray_99 otherwise, set as a
     * ColorDrawable.
     */
    @NonNull
    private final android.view.View mboundView12;
    /**
     * Gets sort3OnClickCommand through ViewAdapter.onClickCommand whenever the view model is
     * replaced or everything is invalidated.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * Shows columnName5 with the same null fallback as the other labels.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Sort icon for columnSort3, driven by that filter's selected, rotation and show observables.
     */
    @NonNull
    private final android.widget.ImageView mboundView15;
    /**
     * Plain View themed like mboundView12.
     */
    @NonNull
    private final android.view.View mboundView16;
    /**
     * Gets sort4OnClickCommand on a new view model or a full invalidation.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    /**
     * Shows columnName6.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Sort icon for columnSort4.
     */
    @NonNull
    private final android.widget.ImageView mboundView19;
    /**
     * Plain View themed like mboundView12.
     */
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Shows columnName2.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Plain View themed like mboundView12.
     */
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Gets sort1OnClickCommand.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Shows columnName3.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Sort icon for columnSort1.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Plain View themed like mboundView12.
     */
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Gets sort2OnClickCommand.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start as all ones, but the constructor's call to invalidateAll replaces them
     * before any pass runs, leaving only bit 24 set in mDirtyFlags. Writers take the lock on this
     * binding because listener callbacks and setViewModel may run on a different thread from the
     * pass that clears the bits. hasPendingBindings reports work while either word is nonzero.
     */
    private long mDirtyFlagsExtra = 0xffffffffffffffffL;

    /**
     * mapBindings scans the inflated root for the views marked as bound and returns them in an
     * array of length 20, indexed the same way as the mboundView fields. The private constructor
     * then consumes that array.
     */
    public ViewReportTitle6BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ViewReportTitle6BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 23 is the number of observable listener slots, matching the local field ids 0 to 22 used
        // by onFieldChange and updateRegistration.
        super(bindingComponent, root, 23
            );
        // Each cast assumes the layout put a view of that exact class at that index. If the layout
        // and this class disagree, inflation fails here with a ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view, which leaves the
        // view's tag free after binding.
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
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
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
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Schedules the first full pass before any view model exists. With a null model every
        // label shows @string/undefined, every icon is invisible, and the row is GONE because the
        // title column value reads as 0, not 6.
        invalidateAll();
    }

    /**
     * Assigning instead of OR-ing drops pending bits without losing work, because every mask
     * tested in executeBindings contains 0x1000000 and the next pass recomputes every view. This
     * is also the only path that re-reads ThemeMode, so a theme switch shows only after a call
     * here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
                mDirtyFlagsExtra = 0x0L;
        }
        // The base class decides when executeBindings actually runs; nothing is written to the
        // views during this call.
        requestRebind();
    }

    /**
     * Returns true while a bit is set in either word. executeBindings clears both words under the
     * same lock before it reads the model.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlagsExtra != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the same id setViewModel passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing, while a value under 60 that is not a ReportViewModel fails
        // with a ClassCastException.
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
        // The field is written outside the lock. executeBindings copies it once into a local, so
        // each pass works with a single model from start to end.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800000 is in every section mask except the theme-only one. A new model, or
            // null, therefore re-reads every value, re-registers all listeners against the new
            // model's observables and rewires the four click commands.
            mDirtyFlags |= 0x800000L;
        }
        // Tells observers of this binding that its view model changed, using the id 60 that
        // setVariable accepts.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, and each
        // case casts the object to the type registered at that slot. Slots follow registration
        // order, not column order: slot 1 is columnSort1's selected flag and slot 10 is
        // columnSort1 itself. A true result makes the base class request another pass.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowTitleColumn((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelColumnSort1Selected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelColumnSort3Show((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelColumnName3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelColumnSort4((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 5 :
                return onChangeViewModelColumnSort4Show((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelColumnSort1Show((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelColumnSort4Rotation((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelColumnName6((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelColumnName2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelColumnSort1((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 11 :
                return onChangeViewModelColumnSort2Rotation((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelColumnSort3Selected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelColumnSort2Show((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelColumnName5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelColumnName1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelColumnSort2((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 17 :
                return onChangeViewModelColumnSort1Rotation((androidx.databinding.ObservableInt) object, fieldId);
            case 18 :
                return onChangeViewModelColumnSort2Selected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelColumnSort3Rotation((androidx.databinding.ObservableInt) object, fieldId);
            case 20 :
                return onChangeViewModelColumnName4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelColumnSort3((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO>) object, fieldId);
            case 22 :
                return onChangeViewModelColumnSort4Selected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot sets no bit and asks for no rebind.
        return false;
    }
    /**
     * Only BR._all counts. ObservableInt, ObservableBoolean and ObservableField report a set()
     * with that id, so any new showTitleColumn value sets bit 0x1 and reruns only the row
     * visibility section.
     */
    private boolean onChangeViewModelShowTitleColumn(androidx.databinding.ObservableInt ViewModelShowTitleColumn, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the columnSort1 selected section, which swaps the drawable on
     * mboundView7.
     */
    private boolean onChangeViewModelColumnSort1Selected(androidx.databinding.ObservableBoolean ViewModelColumnSort1Selected, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns only the columnSort3 show section, which changes mboundView15's visibility.
     */
    private boolean onChangeViewModelColumnSort3Show(androidx.databinding.ObservableBoolean ViewModelColumnSort3Show, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the columnName3 section, which writes mboundView6.
     */
    private boolean onChangeViewModelColumnName3(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName3, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 means columnSort4 now holds another ReportFilterVO, or null. All three of its inner
     * sections rerun, so the listeners in slots 5, 7 and 22 move from the old object's observables
     * to the new one's.
     */
    private boolean onChangeViewModelColumnSort4(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSort4, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns only the columnSort4 show section.
     */
    private boolean onChangeViewModelColumnSort4Show(androidx.databinding.ObservableBoolean ViewModelColumnSort4Show, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort1Show(androidx.databinding.ObservableBoolean ViewModelColumnSort1Show, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reruns only the columnSort4 rotation section.
     */
    private boolean onChangeViewModelColumnSort4Rotation(androidx.databinding.ObservableInt ViewModelColumnSort4Rotation, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName6(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName6, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName2(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName2, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 reruns all three columnSort1 inner sections and moves slots 1, 6 and 17 to the new
     * ReportFilterVO's observables.
     */
    private boolean onChangeViewModelColumnSort1(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSort1, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 leads only to a new rotation on mboundView11.
     */
    private boolean onChangeViewModelColumnSort2Rotation(androidx.databinding.ObservableInt ViewModelColumnSort2Rotation, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort3Selected(androidx.databinding.ObservableBoolean ViewModelColumnSort3Selected, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort2Show(androidx.databinding.ObservableBoolean ViewModelColumnSort2Show, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName5(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName5, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName1(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName1, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 reruns all three columnSort2 inner sections and moves slots 11, 13 and 18.
     */
    private boolean onChangeViewModelColumnSort2(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSort2, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort1Rotation(androidx.databinding.ObservableInt ViewModelColumnSort1Rotation, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort2Selected(androidx.databinding.ObservableBoolean ViewModelColumnSort2Selected, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnSort3Rotation(androidx.databinding.ObservableInt ViewModelColumnSort3Rotation, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnName4(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnName4, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 reruns all three columnSort3 inner sections and moves slots 2, 12 and 19.
     */
    private boolean onChangeViewModelColumnSort3(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> ViewModelColumnSort3, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 is the highest listener bit. The next two bits belong to setViewModel and
     * invalidateAll.
     */
    private boolean onChangeViewModelColumnSort4Selected(androidx.databinding.ObservableBoolean ViewModelColumnSort4Selected, int fieldId) {
        if (fieldId == com.zaldarel.szpos.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two halves. The first computes new values for every section whose mask meets the
     * snapshot and registers listeners as it goes; the second writes only those values to the
     * views whose masks meet it. Locals default to 0, false and null, and those are what the views
     * receive when the model or any observable along the way is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a change that lands during this
            // pass sets a fresh bit and triggers another pass. It is neither lost nor applied
            // halfway.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlagsExtra = 0;
        }
        // Read once, so the whole pass works from one model even if setViewModel runs meanwhile.
        com.zaldarel.szpos.activity.report.ReportViewModel viewModel = mViewModel;
        int themeModeDarkModeMboundView12 = 0;
        int themeModeDarkModeMboundView16 = 0;
        int themeModeDarkModeMboundView2 = 0;
        int themeModeDarkModeMboundView8 = 0;
        int themeModeDarkModeMboundView4 = 0;
        // Row visibility: 0 when showTitleColumn is 6, otherwise 8.
        int viewModelShowTitleColumnGetInt6Int0Int8 = 0;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelSort1OnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelSort2OnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelSort3OnClickCommand = null;
        com.zaldarel.szpos.tool.command.BindingCommand viewModelSort4OnClickCommand = null;
        java.lang.String viewModelColumnName1Text = null;
        java.lang.String viewModelColumnName2Text = null;
        java.lang.String viewModelColumnName3Text = null;
        java.lang.String viewModelColumnName4Text = null;
        java.lang.String viewModelColumnName5Text = null;
        java.lang.String viewModelColumnName6Text = null;
        // Icon visibilities: 0 when a filter's show flag is true, otherwise 4, so a hidden icon
        // still keeps its space.
        int viewModelColumnSort1ShowGetInt0Int4 = 0;
        int viewModelColumnSort2ShowGetInt0Int4 = 0;
        int viewModelColumnSort3ShowGetInt0Int4 = 0;
        int viewModelColumnSort4ShowGetInt0Int4 = 0;
        // Icon angles stay 0 unless a filter and its rotation observable are both reachable.
        int viewModelColumnSort1RotationGet = 0;
        int viewModelColumnSort2RotationGet = 0;
        int viewModelColumnSort3RotationGet = 0;
        int viewModelColumnSort4RotationGet = 0;
        // Icon drawables, chosen between ico_sort_focus and ico_sort_none.
        android.graphics.drawable.Drawable viewModelColumnSort1SelectedDrawable = null;
        android.graphics.drawable.Drawable viewModelColumnSort2SelectedDrawable = null;
        android.graphics.drawable.Drawable viewModelColumnSort3SelectedDrawable = null;
        android.graphics.drawable.Drawable viewModelColumnSort4SelectedDrawable = null;

        // Only a full invalidation reaches this block, so ThemeMode.darkMode() is called once per
        // invalidateAll and not on ordinary model changes.
        if ((dirtyFlags & 0x1000000L) != 0) {
            // read ThemeMode.darkMode()
            boolean themeModeDarkMode = ThemeMode.darkMode();
            // The branch bits OR-ed here and in later sections lie above bit 24 and exist only in
            // the local copy. mDirtyFlags is never given them.
            if (themeModeDarkMode) {
                    dirtyFlags |= 0x10000000L | 0x1000000000L | 0x10000000000L | 0x100000000000L | 0x1000000000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L | 0x800000000L | 0x8000000000L | 0x80000000000L | 0x800000000000L;
            }

            // read ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
            themeModeDarkModeMboundView12 = ((themeModeDarkMode) ? (getColorFromResource(mboundView12, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView12, R.color.gray_99)));
            // Each plain View resolves its color through its own context with
            // getColorFromResource. The five values differ only in the context used.
            themeModeDarkModeMboundView16 = ((themeModeDarkMode) ? (getColorFromResource(mboundView16, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView16, R.color.gray_99)));
            themeModeDarkModeMboundView2 = ((themeModeDarkMode) ? (getColorFromResource(mboundView2, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView2, R.color.gray_99)));
            themeModeDarkModeMboundView8 = ((themeModeDarkMode) ? (getColorFromResource(mboundView8, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView8, R.color.gray_99)));
            themeModeDarkModeMboundView4 = ((themeModeDarkMode) ? (getColorFromResource(mboundView4, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView4, R.color.gray_99)));
        }

        // 0x1ffffff covers bits 0 to 24, meaning any listener, model or invalidation bit, so a
        // pass with an empty snapshot skips every model read.
        if ((dirtyFlags & 0x1ffffffL) != 0) {

                // Mask 0x1800001 combines showTitleColumn's own bit with the model bit and the
                // invalidation bit.
                if ((dirtyFlags & 0x1800001L) != 0) {
                        androidx.databinding.ObservableInt viewModelShowTitleColumn = null;
                        int viewModelShowTitleColumnGetInt = 0;
                        if (viewModel != null) {
                            // read viewModel.showTitleColumn
                            viewModelShowTitleColumn = viewModel.showTitleColumn;
                        }
                        // Registering even a null observable matters: it drops the slot 0 listener
                        // left by a previous model, so that model's later changes no longer reach
                        // this binding.
                        updateRegistration(0, viewModelShowTitleColumn);
                        if (viewModelShowTitleColumn != null) {
                            // read viewModel.showTitleColumn.get()
                            viewModelShowTitleColumnGetInt = viewModelShowTitleColumn.get();
                        }

                        // read viewModel.showTitleColumn.get() == 6
                        boolean viewModelShowTitleColumnGetInt6 = (viewModelShowTitleColumnGetInt) == (6);
                        // Example: a value of 6 gives 0 (View.VISIBLE) and the row shows. A value
                        // of 0, 5 or 7 gives 8 (View.GONE) and takes the row out of layout.
                        if(viewModelShowTitleColumnGetInt6) {
                                dirtyFlags |= 0x100000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000000L;
                        }

                        // read viewModel.showTitleColumn.get() == 6 ? 0 : 8
                        viewModelShowTitleColumnGetInt6Int0Int8 = ((viewModelShowTitleColumnGetInt6) ? (0) : (8));
                }
                // The four commands are plain fields, not observables, so they are read only on a
                // new model or a full invalidation. Replacing a command on the same model shows up
                // only after setViewModel or invalidateAll.
                if ((dirtyFlags & 0x1800000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.sort1OnClickCommand
                            viewModelSort1OnClickCommand = viewModel.sort1OnClickCommand;
                            // read viewModel.sort4OnClickCommand
                            viewModelSort4OnClickCommand = viewModel.sort4OnClickCommand;
                            // read viewModel.sort2OnClickCommand
                            viewModelSort2OnClickCommand = viewModel.sort2OnClickCommand;
                            // read viewModel.sort3OnClickCommand
                            viewModelSort3OnClickCommand = viewModel.sort3OnClickCommand;
                        }
                }
                // Every label section handles null the same way: with no model, no observable or a
                // null value, the text falls back to @string/undefined, loaded through the target
                // view's resources.
                if ((dirtyFlags & 0x1800008L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelColumnName3 = null;
                        java.lang.String viewModelColumnName3GetValue = null;
                        if (viewModel != null) {
                            // read viewModel.columnName3
                            viewModelColumnName3 = viewModel.columnName3;
                        }
                        // Slot 3 watches columnName3, so a set() on it comes back through
                        // onFieldChange as bit 0x8.
                        updateRegistration(3, viewModelColumnName3);
                        if (viewModelColumnName3 != null) {
                            // read viewModel.columnName3.get()
                            viewModelColumnName3GetValue = viewModelColumnName3.get();
                        }
                        // read viewModel.columnName3.get() == null
                        boolean viewModelColumnName3GetValueNull = (viewModelColumnName3GetValue) == (null);
                        // Example: columnName3 holding null shows the undefined string on
                        // mboundView6, while an empty string is not null and shows as empty text.
                        if(viewModelColumnName3GetValueNull) {
                                dirtyFlags |= 0x400000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000000L;
                        }

                        // read viewModel.columnName3.get() == null ? @string/undefined : viewModel.columnName3.get()
                        viewModelColumnName3Text = ((viewModelColumnName3GetValueNull) ? (mboundView6.getResources().getString(R.string.undefined)) : (viewModelColumnName3GetValue));
                }
                // Mask 0x1c000b0 joins columnSort4 itself (0x10) with its show (0x20), rotation
                // (0x80) and selected (0x400000) bits. The current ReportFilterVO is read once
                // here and shared by the three inner sections.
                if ((dirtyFlags & 0x1c000b0L) != 0) {
                        androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> viewModelColumnSort4 = null;
                        com.zaldarel.szpos.vo.ReportFilterVO viewModelColumnSort4GetValue = null;
                        if (viewModel != null) {
                            // read viewModel.columnSort4
                            viewModelColumnSort4 = viewModel.columnSort4;
                        }
                        // Slot 4 watches the ObservableField itself, so storing a different
                        // ReportFilterVO in it triggers this block with bit 0x10.
                        updateRegistration(4, viewModelColumnSort4);
                        if (viewModelColumnSort4 != null) {
                            // read viewModel.columnSort4.get()
                            viewModelColumnSort4GetValue = viewModelColumnSort4.get();
                        }

                        // Mask 0x1800030 leaves out the rotation and selected bits, so toggling
                        // only the selected flag does not touch visibility.
                        if((dirtyFlags & 0x1800030L) != 0) {
                                androidx.databinding.ObservableBoolean viewModelColumnSort4Show = null;
                                boolean viewModelColumnSort4ShowGet = false;
                                if (viewModelColumnSort4GetValue != null) {
                                    // read viewModel.columnSort4.get().show
                                    viewModelColumnSort4Show = viewModelColumnSort4GetValue.getShow();
                                }
                                // With a null ReportFilterVO the show observable stays null, the
                                // slot 5 registration is dropped, and visibility falls to 4.
                                updateRegistration(5, viewModelColumnSort4Show);
                                if (viewModelColumnSort4Show != null) {
                                    // read viewModel.columnSort4.get().show.get()
                                    viewModelColumnSort4ShowGet = viewModelColumnSort4Show.get();
                                }
                                // Example: show true gives 0 (View.VISIBLE) and show false gives 4
                                // (View.INVISIBLE), so the icon's space stays reserved either way.
                                if(viewModelColumnSort4ShowGet) {
                                        dirtyFlags |= 0x10000000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x8000000000000L;
                                }

                                // read viewModel.columnSort4.get().show.get() ? 0 : 4
                                viewModelColumnSort4ShowGetInt0Int4 = ((viewModelColumnSort4ShowGet) ? (0) : (4));
                        }
                        // With no ReportFilterVO or no rotation observable the angle stays 0,
                        // which resets the icon to its unrotated drawing.
                        if((dirtyFlags & 0x1800090L) != 0) {
                                androidx.databinding.ObservableInt viewModelColumnSort4Rotation = null;
                                if (viewModelColumnSort4GetValue != null) {
                                    // read viewModel.columnSort4.get().rotation
                                    viewModelColumnSort4Rotation = viewModelColumnSort4GetValue.getRotation();
                                }
                                // Slot 7 follows the rotation observable of whichever
                                // ReportFilterVO columnSort4 holds right now.
                                updateRegistration(7, viewModelColumnSort4Rotation);
                                if (viewModelColumnSort4Rotation != null) {
                                    // read viewModel.columnSort4.get().rotation.get()
                                    viewModelColumnSort4RotationGet = viewModelColumnSort4Rotation.get();
                                }
                        }
                        // A selected flag that is true picks ico_sort_focus. A false or
                        // unreachable flag picks ico_sort_none.
                        if((dirtyFlags & 0x1c00010L) != 0) {
                                androidx.databinding.ObservableBoolean viewModelColumnSort4Selected = null;
                                boolean viewModelColumnSort4SelectedGetValue = false;
                                if (viewModelColumnSort4GetValue != null) {
                                    // read viewModel.columnSort4.get().selected
                                    viewModelColumnSort4Selected = viewModelColumnSort4GetValue.getSelected();
                                }
                                // Slot 22 is the last of the 23 slots declared in the base
                                // constructor call.
                                updateRegistration(22, viewModelColumnSort4Selected);
                                if (viewModelColumnSort4Selected != null) {
                                    // read viewModel.columnSort4.get().selected.get()
                                    viewModelColumnSort4SelectedGetValue = viewModelColumnSort4Selected.get();
                                }
                                if(!viewModelColumnSort4SelectedGetValue) {
                                        dirtyFlags |= 0x8000000000000000L;
                                }

                                // read viewModel.columnSort4.get().selected.get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                                viewModelColumnSort4SelectedDrawable = ((viewModelColumnSort4SelectedGetValue) ? (AppCompatResources.getDrawable(mboundView19.getContext(), R.drawable.ico_sort_focus)) : (AppCompatResources.getDrawable(mboundView19.getContext(), R.drawable.ico_sort_none)));
                        }
                }
                // columnName6 feeds mboundView18, with the same null fallback as columnName3.
                if ((dirtyFlags & 0x1800100L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelColumnName6 = null;
                        java.lang.String viewModelColumnName6GetValue = null;
                        if (viewModel != null) {
                            // read viewModel.columnName6
                            viewModelColumnName6 = viewModel.columnName6;
                        }
                        updateRegistration(8, viewModelColumnName6);
                        if (viewModelColumnName6 != null) {
                            // read viewModel.columnName6.get()
                            viewModelColumnName6GetValue = viewModelColumnName6.get();
                        }
                        // read viewModel.columnName6.get() == null
                        boolean viewModelColumnName6GetValueNull = (viewModelColumnName6GetValue) == (null);
                        if(viewModelColumnName6GetValueNull) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }

                        // read viewModel.columnName6.get() == null ? @string/undefined : viewModel.columnName6.get()
                        viewModelColumnName6Text = ((viewModelColumnName6GetValueNull) ? (mboundView18.getResources().getString(R.string.undefined)) : (viewModelColumnName6GetValue));
                }
                // columnName2 feeds mboundView3, with the same null fallback.
                if ((dirtyFlags & 0x1800200L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelColumnName2 = null;
                        java.lang.String viewModelColumnName2GetValue = null;
                        if (viewModel != null) {
                            // read viewModel.columnName2
                            viewModelColumnName2 = viewModel.columnName2;
                        }
                        updateRegistration(9, viewModelColumnName2);
                        if (viewModelColumnName2 != null) {
                            // read viewModel.columnName2.get()
                            viewModelColumnName2GetValue = viewModelColumnName2.get();
                        }
                        // read viewModel.columnName2.get() == null
                        boolean viewModelColumnName2GetValueNull = (viewModelColumnName2GetValue) == (null);
                        if(viewModelColumnName2GetValueNull) {
                                dirtyFlags |= 0x4000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000000000L;
                        }

                        // read viewModel.columnName2.get() == null ? @string/undefined : viewModel.columnName2.get()
                        viewModelColumnName2Text = ((viewModelColumnName2GetValueNull) ? (mboundView3.getResources().getString(R.string.undefined)) : (viewModelColumnName2GetValue));
                }
                // Mask 0x1820442 joins columnSort1 (0x400) with its selected (0x2), show (0x40)
                // and rotation (0x20000) bits. All three results go to mboundView7.
                if ((dirtyFlags & 0x1820442L) != 0) {
                        androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> viewModelColumnSort1 = null;
                        com.zaldarel.szpos.vo.ReportFilterVO viewModelColumnSort1GetValue = null;
                        if (viewModel != null) {
                            // read viewModel.columnSort1
                            viewModelColumnSort1 = viewModel.columnSort1;
                        }
                        updateRegistration(10, viewModelColumnSort1);
                        if (viewModelColumnSort1 != null) {
                            // read viewModel.columnSort1.get()
                            viewModelColumnSort1GetValue = viewModelColumnSort1.get();
                        }

                        // The drawable is loaded through AppCompatResources with the icon's own
                        // context: ico_sort_focus when selected is true, otherwise ico_sort_none,
                        // including when the filter is null.
                        if((dirtyFlags & 0x1800402L) != 0) {
                                androidx.databinding.ObservableBoolean viewModelColumnSort1Selected = null;
                                boolean viewModelColumnSort1SelectedGetValue = false;
                                if (viewModelColumnSort1GetValue != null) {
                                    // read viewModel.columnSort1.get().selected
                                    viewModelColumnSort1Selected = viewModelColumnSort1GetValue.getSelected();
                                }
                                updateRegistration(1, viewModelColumnSort1Selected);
                                if (viewModelColumnSort1Selected != null) {
                                    // read viewModel.columnSort1.get().selected.get()
                                    viewModelColumnSort1SelectedGetValue = viewModelColumnSort1Selected.get();
                                }
                                if(viewModelColumnSort1SelectedGetValue) {
                                        dirtyFlags |= 0x40000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x20000000000L;
                                }

                                // read viewModel.columnSort1.get().selected.get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                                viewModelColumnSort1SelectedDrawable = ((viewModelColumnSort1SelectedGetValue) ? (AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.ico_sort_focus)) : (AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.ico_sort_none)));
                        }
                        // Mask 0x1800440 reruns only on a show change, a new filter, a new model
                        // or an invalidation.
                        if((dirtyFlags & 0x1800440L) != 0) {
                                androidx.databinding.ObservableBoolean viewModelColumnSort1Show = null;
                                boolean viewModelColumnSort1ShowGet = false;
                                if (viewModelColumnSort1GetValue != null) {
                                    // read viewModel.columnSort1.get().show
                                    viewModelColumnSort1Show = viewModelColumnSort1GetValue.getShow();
                                }
                                updateRegistration(6, viewModelColumnSort1Show);
                                if (viewModelColumnSort1Show != null) {
                                    // read viewModel.columnSort1.get().show.get()
                                    viewModelColumnSort1ShowGet = viewModelColumnSort1Show.get();
                                }
                                if(viewModelColumnSort1ShowGet) {
                                        dirtyFlags |= 0x4000000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x2000000000000L;
                                }

                                // read viewModel.columnSort1.get().show.get() ? 0 : 4
                                viewModelColumnSort1ShowGetInt0Int4 = ((viewModelColumnSort1ShowGet) ? (0) : (4));
                        }
                        // Mask 0x1820400 reruns only on a rotation change, a new filter, a new
                        // model or an invalidation.
                        if((dirtyFlags & 0x1820400L) != 0) {
                                androidx.databinding.ObservableInt viewModelColumnSort1Rotation = null;
                                if (viewModelColumnSort1GetValue != null) {
                                    // read viewModel.columnSort1.get().rotation
                                    viewModelColumnSort1Rotation = viewModelColumnSort1GetValue.getRotation();
                                }
                                updateRegistration(17, viewModelColumnSort1Rotation);
                                if (viewModelColumnSort1Rotation != null) {
                                    // read viewModel.columnSort1.get().rotation.get()
                                    viewModelColumnSort1RotationGet = viewModelColumnSort1Rotation.get();
                                }
                        }
                }
                // columnName5 feeds mboundView14 under mask 0x1804000.
                if ((dirtyFlags & 0x1804000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelColumnName5 = null;
                        java.lang.String viewModelColumnName5GetValue = null;
                        if (viewModel != null) {
                            // read viewModel.columnName5
                            viewModelColumnName5 = viewModel.columnName5;
                        }
                        updateRegistration(14, viewModelColumnName5);
                        if (viewModelColumnName5 != null) {
                            // read viewModel.columnName5.get()
                            viewModelColumnName5GetValue = viewModelColumnName5.get();
                        }
                        // read viewModel.columnName5.get() == null
                        boolean viewModelColumnName5GetValueNull = (viewModelColumnName5GetValue) == (null);
                        if(viewModelColumnName5GetValueNull) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }

                        // read viewModel.columnName5.get() == null ? @string/undefined : viewModel.columnName5.get()
                        viewModelColumnName5Text = ((viewModelColumnName5GetValueNull) ? (mboundView14.getResources().getString(R.string.undefined)) : (viewModelColumnName5GetValue));
                }
                // columnName1 feeds mboundView1 under mask 0x1808000.
                if ((dirtyFlags & 0x1808000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelColumnName1 = null;
                        java.lang.String viewModelColumnName1GetValue = null;
                        if (viewModel != null) {
                            // read viewModel.columnName1
                            viewModelColumnName1 = viewModel.columnName1;
                        }
                        updateRegistration(15, viewModelColumnName1);
                        if (viewModelColumnName1 != null) {
                            // read viewModel.columnName1.get()
                            viewModelColumnName1GetValue = viewModelColumnName1.get();
                        }
                        // read viewModel.columnName1.get() == null
                        boolean viewModelColumnName1GetValueNull = (viewModelColumnName1GetValue) == (null);
                        if(viewModelColumnName1GetValueNull) {
                                dirtyFlags |= 0x400000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000000000L;
                        }

                        // read viewModel.columnName1.get() == null ? @string/undefined : viewModel.columnName1.get()
                        viewModelColumnName1Text = ((viewModelColumnName1GetValueNull) ? (mboundView1.getResources().getString(R.string.undefined)) : (viewModelColumnName1GetValue));
                }
                // Trace: if only columnSort2's show flag changes, the snapshot holds 0x2000.
                // 0x1852800 & 0x2000 enters here; the rotation mask 0x1810800 and the selected
                // mask 0x1850000 miss, while the show mask 0x1812000 hits. The write phase then
                // touches only mboundView11's visibility.
                if ((dirtyFlags & 0x1852800L) != 0) {
                        androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> viewModelColumnSort2 = null;
                        com.zaldarel.szpos.vo.ReportFilterVO viewModelColumnSort2GetValue = null;
                        if (viewModel != null) {
                            // read viewModel.columnSort2
                            viewModelColumnSort2 = viewModel.columnSort2;
                        }
                        updateRegistration(16, viewModelColumnSort2);
                        if (viewModelColumnSort2 != null) {
                            // read viewModel.columnSort2.get()
                            viewModelColumnSort2GetValue = viewModelColumnSort2.get();
                        }

                        if((dirtyFlags & 0x1810800L) != 0) {
                                androidx.databinding.ObservableInt viewModelColumnSort2Rotation = null;
                                if (viewModelColumnSort2GetValue != null) {
                                    // read viewModel.columnSort2.get().rotation
                                    viewModelColumnSort2Rotation = viewModelColumnSort2GetValue.getRotation();
                                }
                                // Slot 11 follows the rotation of the current columnSort2 filter.
                                updateRegistration(11, viewModelColumnSort2Rotation);
                                if (viewModelColumnSort2Rotation != null) {
                                    // read viewModel.columnSort2.get().rotation.get()
                                    viewModelColumnSort2RotationGet = viewModelColumnSort2Rotation.get();
                                }
                        }
                        if((dirtyFlags & 0x1812000L) != 0) {
                                androidx.databinding.ObservableBoolean viewModelColumnSort2Show = null;
                                boolean viewModelColumnSort2ShowGet = false;
                                if (viewModelColumnSort2GetValue != null) {
                                    // read viewModel.columnSort2.get().show
                                    viewModelColumnSort2Show = viewModelColumnSort2GetValue.getShow();
                                }
                                updateRegistration(13, viewModelColumnSort2Show);
                                if (viewModelColumnSort2Show != null) {
                                    // read viewModel.columnSort2.get().show.get()
                                    viewModelColumnSort2ShowGet = viewModelColumnSort2Show.get();
                                }
                                if(viewModelColumnSort2ShowGet) {
                                        dirtyFlags |= 0x4000000L;
                                }
                                else {
                                        dirtyFlags |= 0x2000000L;
                                }

                                // read viewModel.columnSort2.get().show.get() ? 0 : 4
                                viewModelColumnSort2ShowGetInt0Int4 = ((viewModelColumnSort2ShowGet) ? (0) : (4));
                        }
                        // Mask 0x1850000 covers the selected flag (0x40000) and a new filter
                        // (0x10000), along with the model and invalidation bits.
                        if((dirtyFlags & 0x1850000L) != 0) {
                                androidx.databinding.ObservableBoolean viewModelColumnSort2Selected = null;
                                boolean viewModelColumnSort2SelectedGetValue = false;
                                if (viewModelColumnSort2GetValue != null) {
                                    // read viewModel.columnSort2.get().selected
                                    viewModelColumnSort2Selected = viewModelColumnSort2GetValue.getSelected();
                                }
                                updateRegistration(18, viewModelColumnSort2Selected);
                                if (viewModelColumnSort2Selected != null) {
                                    // read viewModel.columnSort2.get().selected.get()
                                    viewModelColumnSort2SelectedGetValue = viewModelColumnSort2Selected.get();
                                }
                                if(viewModelColumnSort2SelectedGetValue) {
                                        dirtyFlags |= 0x100000000L;
                                }
                                else {
                                        dirtyFlags |= 0x80000000L;
                                }

                                // read viewModel.columnSort2.get().selected.get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                                viewModelColumnSort2SelectedDrawable = ((viewModelColumnSort2SelectedGetValue) ? (AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.ico_sort_focus)) : (AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.ico_sort_none)));
                        }
                }
                // columnName4 feeds mboundView10. Mask 0x1900000 is bit 0x100000 plus the model
                // and invalidation bits.
                if ((dirtyFlags & 0x1900000L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelColumnName4 = null;
                        java.lang.String viewModelColumnName4GetValue = null;
                        if (viewModel != null) {
                            // read viewModel.columnName4
                            viewModelColumnName4 = viewModel.columnName4;
                        }
                        updateRegistration(20, viewModelColumnName4);
                        if (viewModelColumnName4 != null) {
                            // read viewModel.columnName4.get()
                            viewModelColumnName4GetValue = viewModelColumnName4.get();
                        }
                        // read viewModel.columnName4.get() == null
                        boolean viewModelColumnName4GetValueNull = (viewModelColumnName4GetValue) == (null);
                        if(viewModelColumnName4GetValueNull) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }

                        // read viewModel.columnName4.get() == null ? @string/undefined : viewModel.columnName4.get()
                        viewModelColumnName4Text = ((viewModelColumnName4GetValueNull) ? (mboundView10.getResources().getString(R.string.undefined)) : (viewModelColumnName4GetValue));
                }
                // Mask 0x1a81004 joins columnSort3 (0x200000) with its show (0x4), selected
                // (0x1000) and rotation (0x80000) bits. All three results go to mboundView15.
                if ((dirtyFlags & 0x1a81004L) != 0) {
                        androidx.databinding.ObservableField<com.zaldarel.szpos.vo.ReportFilterVO> viewModelColumnSort3 = null;
                        com.zaldarel.szpos.vo.ReportFilterVO viewModelColumnSort3GetValue = null;
                        if (viewModel != null) {
                            // read viewModel.columnSort3
                            viewModelColumnSort3 = viewModel.columnSort3;
                        }
                        updateRegistration(21, viewModelColumnSort3);
                        if (viewModelColumnSort3 != null) {
                            // read viewModel.columnSort3.get()
                            viewModelColumnSort3GetValue = viewModelColumnSort3.get();
                        }

                        if((dirtyFlags & 0x1a00004L) != 0) {
                                androidx.databinding.ObservableBoolean viewModelColumnSort3Show = null;
                                boolean viewModelColumnSort3ShowGet = false;
                                if (viewModelColumnSort3GetValue != null) {
                                    // read viewModel.columnSort3.get().show
                                    viewModelColumnSort3Show = viewModelColumnSort3GetValue.getShow();
                                }
                                // Slot 2 follows the show flag of the current columnSort3 filter.
                                updateRegistration(2, viewModelColumnSort3Show);
                                if (viewModelColumnSort3Show != null) {
                                    // read viewModel.columnSort3.get().show.get()
                                    viewModelColumnSort3ShowGet = viewModelColumnSort3Show.get();
                                }
                                if(viewModelColumnSort3ShowGet) {
                                        dirtyFlags |= 0x1000000000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x800000000000000L;
                                }

                                // read viewModel.columnSort3.get().show.get() ? 0 : 4
                                viewModelColumnSort3ShowGetInt0Int4 = ((viewModelColumnSort3ShowGet) ? (0) : (4));
                        }
                        if((dirtyFlags & 0x1a01000L) != 0) {
                                androidx.databinding.ObservableBoolean viewModelColumnSort3Selected = null;
                                boolean viewModelColumnSort3SelectedGetValue = false;
                                if (viewModelColumnSort3GetValue != null) {
                                    // read viewModel.columnSort3.get().selected
                                    viewModelColumnSort3Selected = viewModelColumnSort3GetValue.getSelected();
                                }
                                updateRegistration(12, viewModelColumnSort3Selected);
                                if (viewModelColumnSort3Selected != null) {
                                    // read viewModel.columnSort3.get().selected.get()
                                    viewModelColumnSort3SelectedGetValue = viewModelColumnSort3Selected.get();
                                }
                                if(viewModelColumnSort3SelectedGetValue) {
                                        dirtyFlags |= 0x40000000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x20000000000000L;
                                }

                                // read viewModel.columnSort3.get().selected.get() ? @drawable/ico_sort_focus : @drawable/ico_sort_none
                                viewModelColumnSort3SelectedDrawable = ((viewModelColumnSort3SelectedGetValue) ? (AppCompatResources.getDrawable(mboundView15.getContext(), R.drawable.ico_sort_focus)) : (AppCompatResources.getDrawable(mboundView15.getContext(), R.drawable.ico_sort_none)));
                        }
                        // Mask 0x1a80000 covers the rotation bit and a new columnSort3 filter.
                        if((dirtyFlags & 0x1a80000L) != 0) {
                                androidx.databinding.ObservableInt viewModelColumnSort3Rotation = null;
                                if (viewModelColumnSort3GetValue != null) {
                                    // read viewModel.columnSort3.get().rotation
                                    viewModelColumnSort3Rotation = viewModelColumnSort3GetValue.getRotation();
                                }
                                updateRegistration(19, viewModelColumnSort3Rotation);
                                if (viewModelColumnSort3Rotation != null) {
                                    // read viewModel.columnSort3.get().rotation.get()
                                    viewModelColumnSort3RotationGet = viewModelColumnSort3Rotation.get();
                                }
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1800001L) != 0) {
            // Each write below is guarded by the same mask as the section that computed its value,
            // so a view is touched only when its input may have changed.
            this.mboundView0.setVisibility(viewModelShowTitleColumnGetInt6Int0Int8);
        }
        if ((dirtyFlags & 0x1808000L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so
            // rerunning a label section with the same value does not reset the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelColumnName1Text);
        }
        // Text colors from ThemeMode.getText() and backgrounds from the colors chosen above are
        // written only on invalidation.
        if ((dirtyFlags & 0x1000000L) != 0) {
            this.mboundView1.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            this.mboundView10.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            // Converters.convertColorToDrawable wraps the int color in a ColorDrawable, and
            // ViewBindingAdapter.setBackground installs it as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, androidx.databinding.adapters.Converters.convertColorToDrawable(themeModeDarkModeMboundView12));
            this.mboundView14.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView16, androidx.databinding.adapters.Converters.convertColorToDrawable(themeModeDarkModeMboundView16));
            this.mboundView18.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(themeModeDarkModeMboundView2));
            this.mboundView3.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(themeModeDarkModeMboundView4));
            this.mboundView6.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(themeModeDarkModeMboundView8));
        }
        if ((dirtyFlags & 0x1900000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelColumnName4Text);
        }
        // View.setRotation exists from API 11, so on older builds the angle is skipped and the
        // icon keeps its drawn orientation.
        if ((dirtyFlags & 0x1810800L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                // The int angle widens to float degrees. For example, 180 turns the icon upside
                // down around its pivot, which by default is the view's center.
                this.mboundView11.setRotation(viewModelColumnSort2RotationGet);
            }
        }
        if ((dirtyFlags & 0x1850000L) != 0) {
            // Replaces the drawable with the one picked from columnSort2's selected flag.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView11, viewModelColumnSort2SelectedDrawable);
        }
        if ((dirtyFlags & 0x1812000L) != 0) {
            // Applies 0 or 4 from columnSort2's show flag.
            this.mboundView11.setVisibility(viewModelColumnSort2ShowGetInt0Int4);
        }
        // With a null model all four commands are null and are still passed on, so the click areas
        // get null commands when the model is cleared.
        if ((dirtyFlags & 0x1800000L) != 0) {
            // The third argument is false for all four click areas.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView13, viewModelSort3OnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView17, viewModelSort4OnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelSort1OnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelSort2OnClickCommand, false);
        }
        if ((dirtyFlags & 0x1804000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelColumnName5Text);
        }
        // Uses the same mask 0x1a80000 as the section that read columnSort3's angle.
        if ((dirtyFlags & 0x1a80000L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                this.mboundView15.setRotation(viewModelColumnSort3RotationGet);
            }
        }
        if ((dirtyFlags & 0x1a01000L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView15, viewModelColumnSort3SelectedDrawable);
        }
        // Applies 0 or 4 from columnSort3's show flag under mask 0x1a00004.
        if ((dirtyFlags & 0x1a00004L) != 0) {
            this.mboundView15.setVisibility(viewModelColumnSort3ShowGetInt0Int4);
        }
        if ((dirtyFlags & 0x1800100L) != 0) {
            // Writes the columnName6 text or the undefined fallback.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelColumnName6Text);
        }
        // Mask 0x1800090 matches the section that read columnSort4's angle.
        if ((dirtyFlags & 0x1800090L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                this.mboundView19.setRotation(viewModelColumnSort4RotationGet);
            }
        }
        // Mask 0x1c00010 matches the section that chose columnSort4's drawable.
        if ((dirtyFlags & 0x1c00010L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView19, viewModelColumnSort4SelectedDrawable);
        }
        // Mask 0x1800030 matches the section that computed columnSort4's visibility.
        if ((dirtyFlags & 0x1800030L) != 0) {
            this.mboundView19.setVisibility(viewModelColumnSort4ShowGetInt0Int4);
        }
        // Writes the columnName2 text or the undefined fallback.
        if ((dirtyFlags & 0x1800200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelColumnName2Text);
        }
        // Writes the columnName3 text or the undefined fallback.
        if ((dirtyFlags & 0x1800008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelColumnName3Text);
        }
        // Mask 0x1820400 matches the section that read columnSort1's angle.
        if ((dirtyFlags & 0x1820400L) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                this.mboundView7.setRotation(viewModelColumnSort1RotationGet);
            }
        }
        // Mask 0x1800402 matches the section that chose columnSort1's drawable.
        if ((dirtyFlags & 0x1800402L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, viewModelColumnSort1SelectedDrawable);
        }
        // Each of the three writes to mboundView7 sets a different property (rotation, drawable,
        // visibility), so their order relative to each other does not change the result.
        if ((dirtyFlags & 0x1800440L) != 0) {
            this.mboundView7.setVisibility(viewModelColumnSort1ShowGetInt0Int4);
        }
    }
}
