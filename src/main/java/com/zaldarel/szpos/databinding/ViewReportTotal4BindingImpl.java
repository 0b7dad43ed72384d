/*
 * Keeps the eight views of a four-column total row in step with a ReportViewModel. Five
 * observables on the view model, the view model itself and the theme colours each own one bit in
 * mDirtyFlags. Listeners registered through updateRegistration set a bit via onFieldChange, while
 * setViewModel and invalidateAll set their own bits, and each then asks for a rebind.
 * executeBindings later takes and clears the flags under the object lock, re-reads only what the
 * set bits cover and updates only the matching views.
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

public class ViewReportTotal4BindingImpl extends ViewReportTotal4Binding {

    /**
     * Both are null: the layout has no included layouts and no extra views looked up by id, so
     * mapBindings fills the array from binding tags alone.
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
     * Views 1, 3, 5 and 7 show columnTotal1 to columnTotal4 in that order, views 2, 4 and 6 are
     * dividers between them, and the root above is shown or removed as a whole.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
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

    /**
     * mapBindings collects eight views, indexes 0 to 7, into the array that the private
     * constructor casts field by field.
     */
    public ViewReportTotal4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewReportTotal4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable slots, ids 0 to 4, the same ids that onFieldChange switches on and
        // executeBindings passes to updateRegistration.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        // Stores this binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        // Ensures the first pass fills every view before any observable has changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone forces a full pass, because every field mask
                // in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70) contains it, and it also
                // repaints colours.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a full invalidation not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is handled, and its id matches the one setViewModel
        // notifies with. Any other id returns false and leaves the binding untouched. A
        // non-ReportViewModel object throws ClassCastException at the cast.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in all five field masks but not in 0x40, so a new view model re-reads every
            // observable but does not recompute divider or text colours.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls: 0 columnTotal3, 1 columnTotal4, 2 columnTotal1,
        // 3 columnTotal2, 4 showTotalColumn. Returning true lets ViewDataBinding schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelColumnTotal3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelColumnTotal4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelColumnTotal1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelColumnTotal2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowTotalColumn((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelColumnTotal3(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnTotal3, int fieldId) {
        // fieldId 0 is the whole-value change notice these observables send. Other ids set no bit
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnTotal4(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnTotal4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnTotal1(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnTotal1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnTotal2(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnTotal2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTotalColumn(androidx.databinding.ObservableInt ViewModelShowTotalColumn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This bit drives only the root's visibility in executeBindings.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock before any view is touched. A change arriving
        // mid-pass therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works from one view model even if setViewModel runs
        // meanwhile.
        ReportViewModel viewModel = mViewModel;
        int dividerColor2 = 0;
        int dividerColor4 = 0;
        int dividerColor6 = 0;
        String viewModelColumnTotal1Get = null;
        boolean viewModelColumnTotal1IsNull = false;
        String viewModelColumnTotal2Get = null;
        boolean viewModelColumnTotal2IsNull = false;
        String viewModelColumnTotal3Get = null;
        boolean viewModelColumnTotal3IsNull = false;
        String viewModelColumnTotal4Get = null;
        boolean viewModelColumnTotal4IsNull = false;
        int showTotalColumnVisibility = 0;
        // Dark mode is read only on a full pass, so a theme switch reaches the dividers and text
        // colours only after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            // dividers are yellow in dark mode, grey otherwise
            boolean darkMode = ThemeMode.darkMode();
            dividerColor2 = darkMode ? getColorFromResource(mboundView2, R.color.yellow_e8e2cc)
                    : getColorFromResource(mboundView2, R.color.gray_99);
            dividerColor4 = darkMode ? getColorFromResource(mboundView4, R.color.yellow_e8e2cc)
                    : getColorFromResource(mboundView4, R.color.gray_99);
            dividerColor6 = darkMode ? getColorFromResource(mboundView6, R.color.yellow_e8e2cc)
                    : getColorFromResource(mboundView6, R.color.gray_99);
        }
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is columnTotal3's own bit 0x1 plus the view model 0x20 plus the full pass 0x40.
            // The next four blocks follow the same pattern with 0x2, 0x4, 0x8 and 0x10.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<String> viewModelColumnTotal3 = null;
                if (viewModel != null) {
                    // read viewModel.columnTotal3
                    viewModelColumnTotal3 = viewModel.columnTotal3;
                }
                // With a null view model or field, null is registered, which drops the listener on
                // any earlier observable in slot 0.
                updateRegistration(0, viewModelColumnTotal3);
                if (viewModelColumnTotal3 != null) {
                    // read viewModel.columnTotal3.get()
                    viewModelColumnTotal3Get = viewModelColumnTotal3.get();
                }
                // A missing observable and a null stored value both end as null here, so both get
                // placeholder text below.
                viewModelColumnTotal3IsNull = viewModelColumnTotal3Get == null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> viewModelColumnTotal4 = null;
                if (viewModel != null) {
                    // read viewModel.columnTotal4
                    viewModelColumnTotal4 = viewModel.columnTotal4;
                }
                updateRegistration(1, viewModelColumnTotal4);
                if (viewModelColumnTotal4 != null) {
                    // read viewModel.columnTotal4.get()
                    viewModelColumnTotal4Get = viewModelColumnTotal4.get();
                }
                viewModelColumnTotal4IsNull = viewModelColumnTotal4Get == null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> viewModelColumnTotal1 = null;
                if (viewModel != null) {
                    // read viewModel.columnTotal1
                    viewModelColumnTotal1 = viewModel.columnTotal1;
                }
                updateRegistration(2, viewModelColumnTotal1);
                if (viewModelColumnTotal1 != null) {
                    // read viewModel.columnTotal1.get()
                    viewModelColumnTotal1Get = viewModelColumnTotal1.get();
                }
                viewModelColumnTotal1IsNull = viewModelColumnTotal1Get == null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> viewModelColumnTotal2 = null;
                if (viewModel != null) {
                    // read viewModel.columnTotal2
                    viewModelColumnTotal2 = viewModel.columnTotal2;
                }
                updateRegistration(3, viewModelColumnTotal2);
                if (viewModelColumnTotal2 != null) {
                    // read viewModel.columnTotal2.get()
                    viewModelColumnTotal2Get = viewModelColumnTotal2.get();
                }
                viewModelColumnTotal2IsNull = viewModelColumnTotal2Get == null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableInt viewModelShowTotalColumn = null;
                if (viewModel != null) {
                    // read viewModel.showTotalColumn
                    viewModelShowTotalColumn = viewModel.showTotalColumn;
                }
                // Example: showTotalColumn holding 3, or no view model at all (read as 0), yields
                // GONE.
                updateRegistration(4, viewModelShowTotalColumn);
                // the row is only shown when four total columns are requested
                showTotalColumnVisibility = (viewModelShowTotalColumn != null ? viewModelShowTotalColumn.get() : 0) == 4
                        ? View.VISIBLE : View.GONE;
            }
        }
        // Each text stays null unless its block ran, and the same mask then skips the matching
        // setText, so untouched columns keep their current text.
        String textColumn1 = null;
        if ((dirtyFlags & 0x64L) != 0) {
            // Column 1 falls back to tip_total while columns 2 to 4 fall back to value_none. For
            // example, columnTotal1 holding null shows tip_total, and holding "12.50" shows that
            // text unchanged.
            textColumn1 = viewModelColumnTotal1IsNull
                    ? mboundView1.getResources().getString(R.string.tip_total) : viewModelColumnTotal1Get;
        }
        String textColumn3 = null;
        if ((dirtyFlags & 0x61L) != 0) {
            textColumn3 = viewModelColumnTotal3IsNull
                    ? mboundView5.getResources().getString(R.string.value_none) : viewModelColumnTotal3Get;
        }
        String textColumn2 = null;
        if ((dirtyFlags & 0x68L) != 0) {
            textColumn2 = viewModelColumnTotal2IsNull
                    ? mboundView3.getResources().getString(R.string.value_none) : viewModelColumnTotal2Get;
        }
        String textColumn4 = null;
        if ((dirtyFlags & 0x62L) != 0) {
            textColumn4 = viewModelColumnTotal4IsNull
                    ? mboundView7.getResources().getString(R.string.value_none) : viewModelColumnTotal4Get;
        }
        // GONE takes the row out of layout entirely, so it uses no space when fewer than four
        // columns are wanted.
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView0.setVisibility(showTotalColumnVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, textColumn1);
        }
        // Text colours and divider backgrounds change only on a full pass. Each divider gets a
        // ColorDrawable of the colour resolved above.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView1.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(dividerColor2));
            this.mboundView3.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(dividerColor4));
            this.mboundView5.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(dividerColor6));
            this.mboundView7.setTextColor(ThemeMode.getText());
        }
        // Example: columnTotal2.set("8") sets 0x8. Then 0x8 & 0x68 is nonzero while 0x61, 0x62,
        // 0x64 and 0x70 give zero, so only mboundView3 is rewritten.
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, textColumn2);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, textColumn3);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, textColumn4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.columnTotal3
        flag 1 (0x2L): viewModel.columnTotal4
        flag 2 (0x4L): viewModel.columnTotal1
        flag 3 (0x8L): viewModel.columnTotal2
        flag 4 (0x10L): viewModel.showTotalColumn
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): theme colours
    flag mapping end*/
}
