/*
 * Binds one report totals row to a ReportViewModel. The row is a LinearLayout holding six
 * TextViews for column totals and five plain Views that only receive a theme background. Setting
 * the view model, or any change to its six string ObservableFields or its ObservableInt, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock and rewrites only the views whose bits are set. Theme colours are read only when the
 * full-invalidate bit 0x100 is present, which invalidateAll sets and the constructor calls.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.R;

/**
 * Owns the captured view references and the dirty-bit bookkeeping. Reads from the view model are
 * deferred from the setters to the rebind pass, so several changes in a row cost a single pass.
 */
public class ViewReportTotal6BindingImpl extends ViewReportTotal6Binding  {

    /**
     * Both statics are null, so mapBindings gets no include layouts and no extra id lookups. Every
     * view it returns comes from the layout's own binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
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
     * The odd-numbered views 1 to 11 are TextViews that receive a column total text and the theme
     * text colour. The even-numbered views 2 to 10 are plain Views that receive only a
     * theme-dependent background colour.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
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
     * mapBindings walks the inflated root and returns an array of 12 views indexed by their
     * binding numbers 0 through 11. The private constructor casts that array into the fields.
     */
    public ViewReportTotal6BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewReportTotal6BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, matching registration slots 0 to 6 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is captured, after mapBindings has used it to
        // find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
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
        // Links the root view back to this binding, so the binding can be found again from the
        // root.
        setRootTag(root);
        // Starts with only bit 0x100 set. Every mask tested in executeBindings contains 0x100, so
        // the first pass writes every view, including the theme colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100 alone is enough because it is part of every mask
                // checked in executeBindings, so all texts, the visibility and the theme colours
                // are refreshed together.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; executeBindings resets the field to 0 when
            // it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the only variable id this layout accepts. Any other id changes nothing and returns
        // false, so the caller can tell the variable was not handled.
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
            // Bit 0x80 is part of all seven value masks, 0x181 through 0x1c0. A new view model
            // therefore re-reads every column and moves every registration to its fields, but
            // leaves the theme colours as they are.
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners on this binding that property 60 changed, before the rebind is
        // queued.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0
        // columnTotal5, 1 columnTotal3, 2 columnTotal1, 3 columnTotal6, 4 columnTotal4, 5
        // columnTotal2, 6 showTotalColumn. A true result tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelColumnTotal5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelColumnTotal3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelColumnTotal1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelColumnTotal6((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelColumnTotal4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelColumnTotal2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelShowTotalColumn((androidx.databinding.ObservableInt) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelColumnTotal5(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnTotal5, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true. Any other field id is ignored and returns
        // false. Each handler below follows the same pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnTotal3(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnTotal3, int fieldId) {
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
    private boolean onChangeViewModelColumnTotal6(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnTotal6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnTotal4(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnTotal4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColumnTotal2(androidx.databinding.ObservableField<java.lang.String> ViewModelColumnTotal2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds only mask 0x1c0, so this change re-evaluates the row visibility and no text.
     */
    private boolean onChangeViewModelShowTotalColumn(androidx.databinding.ObservableInt ViewModelShowTotalColumn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock. A change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works from one view model even if setViewModel
        // runs meanwhile.
        com.zaldarel.szpos.activity.report.ReportViewModel viewModel = mViewModel;
        boolean darkMode = false;
        int mboundView2Background = 0;
        int mboundView4Background = 0;
        int mboundView6Background = 0;
        int mboundView8Background = 0;
        int mboundView10Background = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModel_columnTotal5 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModel_columnTotal3 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModel_columnTotal1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModel_columnTotal6 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModel_columnTotal4 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModel_columnTotal2 = null;
        androidx.databinding.ObservableInt viewModel_showTotalColumn = null;
        java.lang.String viewModelColumnTotal5 = null;
        java.lang.String viewModelColumnTotal3 = null;
        java.lang.String viewModelColumnTotal1 = null;
        java.lang.String viewModelColumnTotal6 = null;
        java.lang.String viewModelColumnTotal4 = null;
        java.lang.String viewModelColumnTotal2 = null;
        boolean viewModelColumnTotal5IsNull = false;
        boolean viewModelColumnTotal3IsNull = false;
        boolean viewModelColumnTotal1IsNull = false;
        boolean viewModelColumnTotal6IsNull = false;
        boolean viewModelColumnTotal4IsNull = false;
        boolean viewModelColumnTotal2IsNull = false;
        java.lang.String columnTotal5Text = null;
        java.lang.String columnTotal3Text = null;
        java.lang.String columnTotal1Text = null;
        java.lang.String columnTotal6Text = null;
        java.lang.String columnTotal4Text = null;
        java.lang.String columnTotal2Text = null;
        int viewModelShowTotalColumnGet = 0;
        boolean viewModelShowTotalColumnGetInt6 = false;
        int totalColumnVisibility = 0;

        // Theme values are resolved only on a full invalidate. A later change of
        // ThemeMode.darkMode() does not reach these views until invalidateAll runs again.
        if ((dirtyFlags & 0x100L) != 0) {

                // read ThemeMode.darkMode()
                darkMode = com.zaldarel.szpos.tool.ThemeMode.darkMode();
            if((dirtyFlags & 0x100L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000000L;
                }
            }


                // read ThemeMode.darkMode() ? @color/yellow_e8e2cc : @color/gray_99
                mboundView4Background = ((darkMode) ? (getColorFromResource(mboundView4, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView4, R.color.gray_99)));
                // Each divider gets yellow_e8e2cc in dark mode and gray_99 otherwise, looked up
                // through that view's own resources.
                mboundView6Background = ((darkMode) ? (getColorFromResource(mboundView6, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView6, R.color.gray_99)));
                mboundView2Background = ((darkMode) ? (getColorFromResource(mboundView2, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView2, R.color.gray_99)));
                mboundView8Background = ((darkMode) ? (getColorFromResource(mboundView8, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView8, R.color.gray_99)));
                mboundView10Background = ((darkMode) ? (getColorFromResource(mboundView10, R.color.yellow_e8e2cc)) : (getColorFromResource(mboundView10, R.color.gray_99)));
        }

        // 0x1ff covers the nine mapped bits. Each inner block tests one field's own bit together
        // with 0x80 (new view model) and 0x100 (full invalidate).
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Example: a change to columnTotal5 sets 0x1, and 0x1 & 0x181 is non-zero. Only this
            // block and its matching text write run; masks such as 0x182 or 0x1c0 do not match
            // 0x1.
            if ((dirtyFlags & 0x181L) != 0) {

                    // With a null view model the field stays null and its value stays null, so the
                    // text later falls back to the placeholder string.
                    if (viewModel != null) {
                        // read viewModel.columnTotal5
                        viewModel_columnTotal5 = viewModel.columnTotal5;
                    }
                    // Points slot 0 at the current field, or at nothing when it is null, so later
                    // set calls on this field reach onFieldChange case 0.
                    updateRegistration(0, viewModel_columnTotal5);


                    if (viewModel_columnTotal5 != null) {
                        // read viewModel.columnTotal5.get()
                        viewModelColumnTotal5 = viewModel_columnTotal5.get();
                    }


                    // read viewModel.columnTotal5.get() == null
                    viewModelColumnTotal5IsNull = (viewModelColumnTotal5) == (null);
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelColumnTotal5IsNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }

            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.columnTotal3
                        viewModel_columnTotal3 = viewModel.columnTotal3;
                    }
                    // Slot 1 must match case 1 in onFieldChange, which sets bit 0x2 for
                    // columnTotal3.
                    updateRegistration(1, viewModel_columnTotal3);


                    if (viewModel_columnTotal3 != null) {
                        // read viewModel.columnTotal3.get()
                        viewModelColumnTotal3 = viewModel_columnTotal3.get();
                    }


                    // read viewModel.columnTotal3.get() == null
                    viewModelColumnTotal3IsNull = (viewModelColumnTotal3) == (null);
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelColumnTotal3IsNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }

            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.columnTotal1
                        viewModel_columnTotal1 = viewModel.columnTotal1;
                    }
                    // Slot 2 must match case 2 in onFieldChange, which sets bit 0x4 for
                    // columnTotal1.
                    updateRegistration(2, viewModel_columnTotal1);


                    if (viewModel_columnTotal1 != null) {
                        // read viewModel.columnTotal1.get()
                        viewModelColumnTotal1 = viewModel_columnTotal1.get();
                    }


                    // read viewModel.columnTotal1.get() == null
                    viewModelColumnTotal1IsNull = (viewModelColumnTotal1) == (null);
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelColumnTotal1IsNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }

            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.columnTotal6
                        viewModel_columnTotal6 = viewModel.columnTotal6;
                    }
                    // Slot 3 pairs with case 3 and bit 0x8 for columnTotal6.
                    updateRegistration(3, viewModel_columnTotal6);


                    if (viewModel_columnTotal6 != null) {
                        // read viewModel.columnTotal6.get()
                        viewModelColumnTotal6 = viewModel_columnTotal6.get();
                    }


                    // read viewModel.columnTotal6.get() == null
                    viewModelColumnTotal6IsNull = (viewModelColumnTotal6) == (null);
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelColumnTotal6IsNull) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
            }

            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.columnTotal4
                        viewModel_columnTotal4 = viewModel.columnTotal4;
                    }
                    // Slot 4 pairs with case 4 and bit 0x10 for columnTotal4.
                    updateRegistration(4, viewModel_columnTotal4);


                    if (viewModel_columnTotal4 != null) {
                        // read viewModel.columnTotal4.get()
                        viewModelColumnTotal4 = viewModel_columnTotal4.get();
                    }


                    // read viewModel.columnTotal4.get() == null
                    viewModelColumnTotal4IsNull = (viewModelColumnTotal4) == (null);
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelColumnTotal4IsNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }

            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.columnTotal2
                        viewModel_columnTotal2 = viewModel.columnTotal2;
                    }
                    // Slot 5 pairs with case 5 and bit 0x20 for columnTotal2.
                    updateRegistration(5, viewModel_columnTotal2);


                    if (viewModel_columnTotal2 != null) {
                        // read viewModel.columnTotal2.get()
                        viewModelColumnTotal2 = viewModel_columnTotal2.get();
                    }


                    // read viewModel.columnTotal2.get() == null
                    viewModelColumnTotal2IsNull = (viewModelColumnTotal2) == (null);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelColumnTotal2IsNull) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }

            // showTotalColumn uses slot 6. A null view model or a null ObservableInt leaves the
            // value at 0, which is not 6, so the row is hidden.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTotalColumn
                        viewModel_showTotalColumn = viewModel.showTotalColumn;
                    }
                    updateRegistration(6, viewModel_showTotalColumn);


                    if (viewModel_showTotalColumn != null) {
                        // read viewModel.showTotalColumn.get()
                        viewModelShowTotalColumnGet = viewModel_showTotalColumn.get();
                    }


                    // read viewModel.showTotalColumn.get() == 6
                    viewModelShowTotalColumnGetInt6 = (viewModelShowTotalColumnGet) == (6);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelShowTotalColumnGetInt6) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read viewModel.showTotalColumn.get() == 6 ? View.VISIBLE : View.GONE
                    totalColumnVisibility = ((viewModelShowTotalColumnGetInt6) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // missing values fall back to placeholder strings
        if ((dirtyFlags & 0x181L) != 0) {

                // A null columnTotal5 shows the value_none string, looked up through the target
                // TextView's resources; any non-null string, including an empty one, is shown as
                // is.
                columnTotal5Text = ((viewModelColumnTotal5IsNull) ? (mboundView9.getResources().getString(R.string.value_none)) : (viewModelColumnTotal5));
        }
        if ((dirtyFlags & 0x190L) != 0) {

                columnTotal4Text = ((viewModelColumnTotal4IsNull) ? (mboundView7.getResources().getString(R.string.value_none)) : (viewModelColumnTotal4));
        }
        if ((dirtyFlags & 0x184L) != 0) {

                // columnTotal1 is the only column whose fallback is tip_total rather than
                // value_none.
                columnTotal1Text = ((viewModelColumnTotal1IsNull) ? (mboundView1.getResources().getString(R.string.tip_total)) : (viewModelColumnTotal1));
        }
        if ((dirtyFlags & 0x182L) != 0) {

                columnTotal3Text = ((viewModelColumnTotal3IsNull) ? (mboundView5.getResources().getString(R.string.value_none)) : (viewModelColumnTotal3));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                columnTotal2Text = ((viewModelColumnTotal2IsNull) ? (mboundView3.getResources().getString(R.string.value_none)) : (viewModelColumnTotal2));
        }
        if ((dirtyFlags & 0x188L) != 0) {

                columnTotal6Text = ((viewModelColumnTotal6IsNull) ? (mboundView11.getResources().getString(R.string.value_none)) : (viewModelColumnTotal6));
        }

        // Example: showTotalColumn set to 6 gives View.VISIBLE. 8 or 0 gives View.GONE, which
        // hides the whole row with all six cells.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView0.setVisibility(totalColumnVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // setText goes through TextViewBindingAdapter rather than calling TextView.setText
            // directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, columnTotal1Text);
        }
        // Text colours come from ThemeMode.getText() at bind time, and backgrounds come from the
        // colours chosen above. Both are written only when bit 0x100 was set.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView1.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            // convertColorToDrawable wraps the int colour in a ColorDrawable so it can be passed
            // to setBackground.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView10Background));
            this.mboundView11.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView2Background));
            this.mboundView3.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView4Background));
            this.mboundView5.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView6Background));
            this.mboundView7.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView8Background));
            this.mboundView9.setTextColor(com.zaldarel.szpos.tool.ThemeMode.getText());
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, columnTotal6Text);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, columnTotal2Text);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, columnTotal3Text);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, columnTotal4Text);
        }
        // Writes are grouped by each column's mask, so a change to one field touches only its own
        // TextView.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, columnTotal5Text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.columnTotal5
        flag 1 (0x2L): viewModel.columnTotal3
        flag 2 (0x4L): viewModel.columnTotal1
        flag 3 (0x8L): viewModel.columnTotal6
        flag 4 (0x10L): viewModel.columnTotal4
        flag 5 (0x20L): viewModel.columnTotal2
        flag 6 (0x40L): viewModel.showTotalColumn
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): ThemeMode.darkMode()
    flag mapping end*/
}
