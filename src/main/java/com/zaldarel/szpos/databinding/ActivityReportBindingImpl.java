/*
 * Binds the report screen's layout to a ReportViewModel. It caches the views that mapBindings
 * finds and listens to twenty-five observable fields of the view model. It pushes their values
 * into text, visibility, click commands, the result list and ten included child bindings. Each
 * observable change sets one bit of mDirtyFlags through onFieldChange, a new view model sets bit
 * 0x2000000, and invalidateAll sets bit 0x4000000. executeBindings later takes and clears those
 * bits under the object lock and refreshes only the views whose bits are set. Theme colors and
 * drawables are applied only on a full invalidate, while the search box writes typed text back
 * into viewModel.searchKey through an inverse listener.
 */
package com.zaldarel.szpos.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.report.ReportItemViewModel;
import com.zaldarel.szpos.activity.report.ReportViewModel;
import com.zaldarel.szpos.binding.viewadapter.appcompattextview.ViewAdapter;
import com.zaldarel.szpos.data.vo.CasherVO;
import com.zaldarel.szpos.data.vo.ReportTransVO;
import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.databinding.ToastMyBinding;
import com.zaldarel.szpos.vo.OptsItemVO;

import java.math.BigDecimal;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Concrete binding for the report layout; the public view fields it fills (autoCompleteClazz,
 * edit, lyTotal, noData, orderListView and the rest) live in ActivityReportBinding and are handed
 * over in the super call, while the views only this class touches are kept in the private
 * mboundView fields below.
 */
public class ActivityReportBindingImpl extends ActivityReportBinding  {

    /**
     * Include table for mapBindings, sized 62 to match the bindings array; each entry names the
     * slot of the parent view, the layout tag, the slot the child binding lands in and the layout
     * resource to inflate.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no bound expression, mapped to slots 56 to 61 so mapBindings
     * still places them in the array; they are only handed to the super constructor and never
     * touched again here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 62 is the total slot count: 55 plain views (0 to 54, including the include slots), the
        // toast include at 55 and the six id-only views at 56 to 61.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(62);
        // The root view in slot 0 hosts the toast_my include, whose binding lands in slot 55 and
        // is cast to ToastMyBinding in the constructor.
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {55},
            new int[] {com.zaldarel.szpos.R.layout.toast_my});
        // The view in slot 37 hosts five title includes whose bindings land in slots 46 to 50, in
        // the same order as the mboundView37 to mboundView374 fields.
        sIncludes.setIncludes(37, 
            new String[] {"view_report_title_4", "view_report_title_5", "view_report_title_6", "view_report_title_7", "view_report_title_8"},
            new int[] {46, 47, 48, 49, 50},
            new int[] {com.zaldarel.szpos.R.layout.view_report_title_4, com.zaldarel.szpos.R.layout.view_report_title_5,
                com.zaldarel.szpos.R.layout.view_report_title_6, com.zaldarel.szpos.R.layout.view_report_title_7,
                com.zaldarel.szpos.R.layout.view_report_title_8});
        // The view in slot 38 hosts four total includes whose bindings land in slots 51 to 54,
        // matching mboundView38 to mboundView383.
        sIncludes.setIncludes(38, 
            new String[] {"view_report_total_4", "view_report_total_5", "view_report_total_6", "view_report_total_8"},
            new int[] {51, 52, 53, 54},
            new int[] {com.zaldarel.szpos.R.layout.view_report_total_4, com.zaldarel.szpos.R.layout.view_report_total_5,
                com.zaldarel.szpos.R.layout.view_report_total_6, com.zaldarel.szpos.R.layout.view_report_total_8});
        // R.id values are resolved at run time, so the id-to-slot map is filled in the static
        // block rather than as a constant.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 56);
        sViewsWithIds.put(R.id.line_title, 57);
        sViewsWithIds.put(R.id.tabLayout, 58);
        sViewsWithIds.put(R.id.lint_title, 59);
        sViewsWithIds.put(R.id.ly_filter, 60);
        sViewsWithIds.put(R.id.foot, 61);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Included toast binding; it receives the tip text and icon from the view model and
     * setNoBg(true) on each full invalidate, and it is rebound last in executeBindings.
     */
    @NonNull
    private final ToastMyBinding mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Shown and hidden together with lyTvClazz by showClazzSelector, and given the theme's edit
     * background.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    /**
     * Keypad icon next to the class input; its drawable switches with dark mode and a tap runs
     * sonClazzKeypadOnClickCommand.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    /**
     * Shows the tag_cashier string followed by the signed-in cashier's code name; its visibility
     * follows showSignUserName.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Container whose visibility follows showUserSelector.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    /**
     * Keypad icon next to the user input; a tap runs userKeypadOnClickCommand.
     */
    @NonNull
    private final android.widget.ImageView mboundView18;
    /**
     * Shown and hidden together with both calendar fields by showDatePicker.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Button that runs doSearchClick; its text color comes from the theme's positive-button color.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView24;
    /**
     * Button that runs the print command; its visibility follows showPrintBtn.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView27;
    /**
     * Displays the formatted sale fee from transReport, or value_none.
     */
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    /**
     * Displays the theme's back-arrow drawable.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Displays the sale count, passed through the sale_count format string.
     */
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    /**
     * Displays the formatted actual fee from transReport, or value_none.
     */
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    /**
     * Displays the formatted refund fee from transReport, or value_none.
     */
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.TextView mboundView35;
    /**
     * Displays the refund count, passed through the sale_count format string.
     */
    @NonNull
    private final android.widget.TextView mboundView36;
    /**
     * First of five title include bindings; all five receive the same view model and are rebound
     * through executeBindingsOn after this binding's own pass.
     */
    @NonNull
    private final com.zaldarel.szpos.databinding.ViewReportTitle4Binding mboundView37;
    @NonNull
    private final com.zaldarel.szpos.databinding.ViewReportTitle5Binding mboundView371;
    @NonNull
    private final com.zaldarel.szpos.databinding.ViewReportTitle6Binding mboundView372;
    @NonNull
    private final com.zaldarel.szpos.databinding.ViewReportTitle7Binding mboundView373;
    @NonNull
    private final com.zaldarel.szpos.databinding.ViewReportTitle8Binding mboundView374;
    /**
     * First of four total include bindings; like the title bindings they share the view model and
     * are rebound at the end of executeBindings.
     */
    @NonNull
    private final com.zaldarel.szpos.databinding.ViewReportTotal4Binding mboundView38;
    @NonNull
    private final com.zaldarel.szpos.databinding.ViewReportTotal5Binding mboundView381;
    @NonNull
    private final com.zaldarel.szpos.databinding.ViewReportTotal6Binding mboundView382;
    @NonNull
    private final com.zaldarel.szpos.databinding.ViewReportTotal8Binding mboundView383;
    /**
     * Only its text color is bound, from the theme.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Its background is a plain color that switches between black_11 in dark mode and gray_99
     * otherwise; mboundView41 and mboundView42 follow the same rule.
     */
    @NonNull
    private final android.view.View mboundView40;
    @NonNull
    private final android.view.View mboundView41;
    @NonNull
    private final android.view.View mboundView42;
    /**
     * Shows errMsg, or tip_record_none when errMsg is null; it is visible only while gotNoResult
     * is true.
     */
    @NonNull
    private final android.widget.TextView mboundView44;
    /**
     * Shows keyTips on a theme-dependent background and text color.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Container whose visibility follows showCodeEditor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    /**
     * Keypad icon whose tap runs pluCodeKeypadOnClickCommand.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    // variables
    private long mDirtyFlags = -1L;
    /**
     * Second flag word; hasPendingBindings reports pending work while it is nonzero, and
     * invalidateAll and executeBindings both reset it to zero. Both words start at -1L, every bit
     * set, until the constructor's invalidateAll replaces them.
     */
    private long mDirtyFlags_1 = -1L;
    // Inverse Binding Event Handlers

    private InverseBindingListener editandroidTextAttrChanged = new InverseBindingListener() {
        // Runs each time the text watcher installed on edit sees a change, turning the two-way
        // binding's reverse direction into viewModel.searchKey.set(text). Because searchKey is
        // registered under local id 8, that set comes back through onChangeViewModelSearchKey,
        // marks bit 0x100, and the next pass writes the same text back into edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchKey.get()
            //         is viewModel.searchKey.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edit);
            // localize variables for thread safety
            // viewModel
            com.zaldarel.szpos.activity.report.ReportViewModel viewModel = mViewModel;
            // viewModel.searchKey.get()
            androidx.databinding.ObservableField<java.lang.String> viewModelSearchKey = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.searchKey
            androidx.databinding.ObservableField<java.lang.String> viewModelSearchKey1 = null;

            // With no view model bound yet the typed text is dropped, since there is no field to
            // store it in.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // The field is read from the view model on each change, so a view model swapped in
                // by setViewModel receives typed text right away.
                viewModelSearchKey1 = viewModel.searchKey;

                viewModelSearchKey = viewModelSearchKey1;
            }
            if (viewModelJavaLangObjectNull) {
                // A view model whose searchKey field is null is also skipped, rather than failing
                // on the set call.
                if (viewModelSearchKey != null) {
                    // read viewModel.searchKey.set((java.lang.String) callbackArg_0)
                    viewModelSearchKey.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and returns 62 slots: cast views for tagged views, child
     * bindings for the includes described by sIncludes, and the id-only views listed in
     * sViewsWithIds.
     */
    public ActivityReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled slot array and assigns every slot this class or its parent uses; the casts
     * here must agree with the view types in the layout or construction fails with a
     * ClassCastException.
     */
    private ActivityReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 25 is the number of observable registrations, matching local field ids 0 to 24 used by
        // updateRegistration in executeBindings and by the switch in onFieldChange.
        super(bindingComponent, root, 25
            , (com.zaldarel.szpos.widget.autoComplete.MyAutoEditView) bindings[13]
            , (com.zaldarel.szpos.widget.autoComplete.MyAutoEditView) bindings[17]
            , (com.zaldarel.szpos.widget.ActionEditTextView) bindings[8]
            , (com.zaldarel.szpos.widget.BottomBar) bindings[61]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[59]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[43]
            , (com.zaldarel.szpos.widget.FocusedRecyclerView) bindings[39]
            , (com.zaldarel.szpos.widget.MyLoadingProgressBar) bindings[45]
            , (com.google.android.material.tabs.TabLayout) bindings[58]
            , (com.zaldarel.szpos.widget.TitleBar) bindings[56]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the layout tags that mapBindings used to find each bound view, so those tags
        // don't linger on the views.
        this.autoCompleteClazz.setTag(null);
        this.autoCompleteUser.setTag(null);
        this.edit.setTag(null);
        this.lyCalendarLimit.setTag(null);
        this.lyCalendarStart.setTag(null);
        this.lyCounter.setTag(null);
        this.lyListTitle.setTag(null);
        this.lyTotal.setTag(null);
        this.lyTradeBack.setTag(null);
        this.lyTvClazz.setTag(null);
        this.lyTvReason.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ToastMyBinding) bindings[55];
        // Registers the included toast binding as a child of this one; it is rebound from
        // executeBindings through executeBindingsOn rather than on its own.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView24 = (androidx.appcompat.widget.AppCompatTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (androidx.appcompat.widget.AppCompatTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (com.zaldarel.szpos.databinding.ViewReportTitle4Binding) bindings[46];
        // Each title and total include is registered as a child the same way, so the parent
        // controls when they rebind.
        setContainedBinding(this.mboundView37);
        this.mboundView371 = (com.zaldarel.szpos.databinding.ViewReportTitle5Binding) bindings[47];
        setContainedBinding(this.mboundView371);
        this.mboundView372 = (com.zaldarel.szpos.databinding.ViewReportTitle6Binding) bindings[48];
        setContainedBinding(this.mboundView372);
        this.mboundView373 = (com.zaldarel.szpos.databinding.ViewReportTitle7Binding) bindings[49];
        setContainedBinding(this.mboundView373);
        this.mboundView374 = (com.zaldarel.szpos.databinding.ViewReportTitle8Binding) bindings[50];
        setContainedBinding(this.mboundView374);
        this.mboundView38 = (com.zaldarel.szpos.databinding.ViewReportTotal4Binding) bindings[51];
        setContainedBinding(this.mboundView38);
        this.mboundView381 = (com.zaldarel.szpos.databinding.ViewReportTotal5Binding) bindings[52];
        setContainedBinding(this.mboundView381);
        this.mboundView382 = (com.zaldarel.szpos.databinding.ViewReportTotal6Binding) bindings[53];
        setContainedBinding(this.mboundView382);
        this.mboundView383 = (com.zaldarel.szpos.databinding.ViewReportTotal8Binding) bindings[54];
        setContainedBinding(this.mboundView383);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.view.View) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.view.View) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.view.View) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.noData.setTag(null);
        this.orderListView.setTag(null);
        this.progressBar.setTag(null);
        this.tvClazz.setTag(null);
        this.tvReason.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so the binding can be looked up later from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the theme, the click
        // commands and all view-model values in one pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x4000000 is set, yet every value block below tests a mask that includes it
        // (0x6xxxxxx or 0x7000000), so this one bit reruns all of them; for example 0x4000000 &
        // 0x6000001 is nonzero, so the end date is rebound. The theme block checks this bit alone,
        // so only a full invalidate refreshes colors and drawables.
        synchronized(this) {
                mDirtyFlags = 0x4000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The ten included bindings are invalidated too, so their next executeBindingsOn call in
        // this class does a full pass as well.
        mboundView37.invalidateAll();
        mboundView371.invalidateAll();
        mboundView372.invalidateAll();
        mboundView373.invalidateAll();
        mboundView374.invalidateAll();
        mboundView38.invalidateAll();
        mboundView381.invalidateAll();
        mboundView382.invalidateAll();
        mboundView383.invalidateAll();
        mboundView01.invalidateAll();
        // Schedules executeBindings instead of running it inline, so several invalidations before
        // the next frame merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are read under the same lock that onField change handlers, setViewModel and
        // invalidateAll use when they set bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        // The child bindings are asked after the lock is released; any one of them with pending
        // work makes this binding pending too.
        if (mboundView37.hasPendingBindings()) {
            return true;
        }
        if (mboundView371.hasPendingBindings()) {
            return true;
        }
        if (mboundView372.hasPendingBindings()) {
            return true;
        }
        if (mboundView373.hasPendingBindings()) {
            return true;
        }
        if (mboundView374.hasPendingBindings()) {
            return true;
        }
        if (mboundView38.hasPendingBindings()) {
            return true;
        }
        if (mboundView381.hasPendingBindings()) {
            return true;
        }
        if (mboundView382.hasPendingBindings()) {
            return true;
        }
        if (mboundView383.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 60 is the only variable id this binding accepts, the same id setViewModel passes to
        // notifyPropertyChanged.
        boolean variableSet = true;
        if (60 == variableId) {
            setViewModel((com.zaldarel.szpos.activity.report.ReportViewModel) variable);
        }
        else {
            // Returning false tells the caller this layout has no such variable; nothing is stored
            // and no rebind is requested.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zaldarel.szpos.activity.report.ReportViewModel ViewModel) {
        // Replacing the view model marks bit 0x2000000; since every value block tests that bit,
        // the next pass rereads every field from the new model and updateRegistration moves each
        // listener off the old model's observables. A null view model is accepted, after which
        // most values fall back to null, false or GONE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        // Lets observers of this binding know that the viewModel variable changed.
        notifyPropertyChanged(60);
        // Schedules the pass that applies the new model; the fields are not read here.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same lifecycle owner to all ten included bindings so they follow this
        // binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView37.setLifecycleOwner(lifecycleOwner);
        mboundView371.setLifecycleOwner(lifecycleOwner);
        mboundView372.setLifecycleOwner(lifecycleOwner);
        mboundView373.setLifecycleOwner(lifecycleOwner);
        mboundView374.setLifecycleOwner(lifecycleOwner);
        mboundView38.setLifecycleOwner(lifecycleOwner);
        mboundView381.setLifecycleOwner(lifecycleOwner);
        mboundView382.setLifecycleOwner(lifecycleOwner);
        mboundView383.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the matching observable was registered under with
        // updateRegistration in executeBindings, so each case casts to the type registered under
        // that id. For example tipMsg is registered as 21, so its change arrives as case 21 and
        // sets bit 0x200000, which is 1 << 21.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTradeSearchDateLimit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSignUser((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.CasherVO>) object, fieldId);
            case 4 :
                return onChangeViewModelErrMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowUserSelector((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelShowSignUserName((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelShowCodeEditor((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelSearchKey((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelShowReasonSelector((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelSelectedReason((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.OptsItemVO>) object, fieldId);
            case 11 :
                return onChangeViewModelTradeSearchDateStart((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelKeyTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelOptSelectorHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelEditHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelShowDatePicker((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelGotNoResult((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelShowCountDetail((androidx.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeViewModelShowClazzSelector((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelListReport((androidx.databinding.ObservableList<com.zaldarel.szpos.activity.report.ReportItemViewModel>) object, fieldId);
            case 20 :
                return onChangeViewModelShowPrintBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeViewModelTipMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelSelectedParentClazz((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.OptsItemVO>) object, fieldId);
            case 23 :
                return onChangeViewModelTransReport((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.ReportTransVO>) object, fieldId);
            case 24 :
                return onChangeViewModelTipMsgIco((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon>) object, fieldId);
        }
        // An id outside 0 to 24 returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelTradeSearchDateLimit(androidx.databinding.ObservableField<java.lang.String> ViewModelTradeSearchDateLimit, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports when set is called; any
        // other property id is ignored. Each handler sets bit 1 << localFieldId, here 1 << 0 =
        // 0x1, and returning true asks the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Local id 1 maps to bit 0x2, which refreshes only tvTitle in the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Local id 2 maps to bit 0x4, which toggles progressBar between VISIBLE and GONE.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignUser(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.CasherVO> ViewModelSignUser, int fieldId) {
        // Local id 3 maps to bit 0x8, which rebuilds the cashier label in mboundView15.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelErrMsg, int fieldId) {
        // Local id 4 maps to bit 0x10, which rebuilds the text of mboundView44.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowUserSelector(androidx.databinding.ObservableBoolean ViewModelShowUserSelector, int fieldId) {
        // Local id 5 maps to bit 0x20, the visibility of mboundView16.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSignUserName(androidx.databinding.ObservableBoolean ViewModelShowSignUserName, int fieldId) {
        // Local id 6 maps to bit 0x40, the visibility of mboundView15.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCodeEditor(androidx.databinding.ObservableBoolean ViewModelShowCodeEditor, int fieldId) {
        // Local id 7 maps to bit 0x80, the visibility of mboundView7.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchKey(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchKey, int fieldId) {
        // Local id 8 maps to bit 0x100; this is also the path taken after the inverse listener
        // stores typed text, which then flows back into edit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowReasonSelector(androidx.databinding.ObservableBoolean ViewModelShowReasonSelector, int fieldId) {
        // Local id 9 maps to bit 0x200, the visibility of lyTvReason.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedReason(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.OptsItemVO> ViewModelSelectedReason, int fieldId) {
        // Local id 10 maps to bit 0x400, the name shown in tvReason.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTradeSearchDateStart(androidx.databinding.ObservableField<java.lang.String> ViewModelTradeSearchDateStart, int fieldId) {
        // Local id 11 maps to bit 0x800, the start-date text in lyCalendarStart.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeyTips(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyTips, int fieldId) {
        // Local id 12 maps to bit 0x1000, the keyTips text in mboundView6.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOptSelectorHint(androidx.databinding.ObservableField<java.lang.String> ViewModelOptSelectorHint, int fieldId) {
        // Local id 13 maps to bit 0x2000, the hint of tvClazz.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditHint(androidx.databinding.ObservableField<java.lang.String> ViewModelEditHint, int fieldId) {
        // Local id 14 maps to bit 0x4000, the hint of edit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDatePicker(androidx.databinding.ObservableBoolean ViewModelShowDatePicker, int fieldId) {
        // Local id 15 maps to bit 0x8000, which shows or hides both calendar fields and
        // mboundView20 together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGotNoResult(androidx.databinding.ObservableBoolean ViewModelGotNoResult, int fieldId) {
        // Local id 16 maps to bit 0x10000, which drives noData, mboundView44 and lyTotal at once.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowCountDetail(androidx.databinding.ObservableBoolean ViewModelShowCountDetail, int fieldId) {
        // Local id 17 maps to bit 0x20000, the visibility of lyCounter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowClazzSelector(androidx.databinding.ObservableBoolean ViewModelShowClazzSelector, int fieldId) {
        // Local id 18 maps to bit 0x40000, the visibility of lyTvClazz and mboundView12.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListReport(androidx.databinding.ObservableList<com.zaldarel.szpos.activity.report.ReportItemViewModel> ViewModelListReport, int fieldId) {
        // List changes such as inserts and removals also arrive with fieldId 0, so any edit of
        // listReport sets bit 0x80000 and the adapter call in executeBindings reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPrintBtn(androidx.databinding.ObservableBoolean ViewModelShowPrintBtn, int fieldId) {
        // Local id 20 maps to bit 0x100000, the visibility of the print button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelTipMsg, int fieldId) {
        // Local id 21 maps to bit 0x200000, the text of the toast include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedParentClazz(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.OptsItemVO> ViewModelSelectedParentClazz, int fieldId) {
        // Local id 22 maps to bit 0x400000, the name shown in tvClazz.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTransReport(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.ReportTransVO> ViewModelTransReport, int fieldId) {
        // Local id 23 maps to bit 0x800000, which rebuilds all five totals texts at once.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipMsgIco(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.APPConstance.NoticeIcon> ViewModelTipMsgIco, int fieldId) {
        // Local id 24 maps to bit 0x1000000; combined with the view-model and invalidate bits this
        // gives the mask 0x7000000 used for the toast icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives while this
        // pass runs sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // The view model is read once; every block below uses this copy, so one pass never mixes
        // two models.
        ReportViewModel ViewModel = mViewModel;
        // These defaults never reach a view on their own: each value is computed and applied under
        // the same mask, so a view is touched only in passes that also computed its value.
        int themeTextColor = 0;
        int themeTextHint = 0;
        int themeBgKeyTipTxtColor = 0;
        int themePositiveBtnTxtColor = 0;
        GradientDrawable themeDialogContentAllRoundBG = null;
        Drawable themeIcoBackArrow = null;
        Drawable lyTvReasonBg = null;
        Drawable lyListTitleBg = null;
        Drawable lyCalendarStartBg = null;
        Drawable lyCalendarLimitBg = null;
        Drawable lyTotalBg = null;
        Drawable lyTradeBackBg = null;
        Drawable lyTvClazzBg = null;
        Drawable mboundView12Bg = null;
        Drawable mboundView14Src = null;
        Drawable mboundView16Bg = null;
        Drawable mboundView18Src = null;
        Drawable mboundView6Bg = null;
        Drawable mboundView9Src = null;
        int mboundView40Color = 0;
        int mboundView41Color = 0;
        int mboundView42Color = 0;
        float noDataAlpha = 0.0f;

        // theme values are only read when the whole binding is invalidated
        if ((dirtyFlags & 0x4000000L) != 0) {
            // ThemeMode is read through static calls, so a theme change reaches the screen only
            // after invalidateAll sets bit 0x4000000.
            themeTextColor = ThemeMode.textColor();
            boolean themeDarkMode = ThemeMode.darkMode();
            themeDialogContentAllRoundBG = ThemeMode.getDialogContentAllRoundBG();
            themeIcoBackArrow = ThemeMode.icoBackArrow();
            themeTextHint = ThemeMode.getTextHint();
            themeBgKeyTipTxtColor = ThemeMode.bgKeyTipTxtColor();
            themePositiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
            if (themeDarkMode) {
                dirtyFlags |= 0x10000000L | 0x100000000L | 0x400000000L | 0x1000000000L | 0x10000000000L
                        | 0x100000000000L | 0x4000000000000L | 0x10000000000000L | 0x40000000000000L
                        | 0x100000000000000L | 0x400000000000000L;
                dirtyFlags |= 0x4000000000000000L;
            }
            else {
                dirtyFlags |= 0x8000000L | 0x80000000L | 0x200000000L | 0x800000000L | 0x8000000000L
                        | 0x80000000000L | 0x2000000000000L | 0x8000000000000L | 0x20000000000000L
                        | 0x80000000000000L | 0x200000000000000L;
                dirtyFlags |= 0x2000000000000000L;
            }
            // Each themed view picks its drawable from its own context; the edit-style containers
            // all take bg_edit_normal_dark in dark mode and bg_edit_normal_light otherwise.
            Context lyTvReasonContext = lyTvReason.getContext();
            lyTvReasonBg = themeDarkMode ? AppCompatResources.getDrawable(lyTvReasonContext, R.drawable.bg_edit_normal_dark)
                    : AppCompatResources.getDrawable(lyTvReasonContext, R.drawable.bg_edit_normal_light);
            lyListTitleBg = themeDarkMode
                    ? AppCompatResources.getDrawable(lyListTitle.getContext(), R.drawable.bg_11_border_e8_0)
                    : AppCompatResources.getDrawable(lyListTitle.getContext(), R.drawable.bg_99_border_e5_0);
            Context lyCalendarStartContext = lyCalendarStart.getContext();
            lyCalendarStartBg = themeDarkMode ? AppCompatResources.getDrawable(lyCalendarStartContext, R.drawable.bg_edit_normal_dark)
                    : AppCompatResources.getDrawable(lyCalendarStartContext, R.drawable.bg_edit_normal_light);
            // The three plain views get a color resource rather than a drawable; for example dark
            // mode gives black_11 for mboundView42, which is wrapped into a drawable later when
            // applied.
            mboundView42Color = themeDarkMode ? getColorFromResource(this.mboundView42, R.color.black_11)
                    : getColorFromResource(this.mboundView42, R.color.gray_99);
            mboundView40Color = themeDarkMode ? getColorFromResource(this.mboundView40, R.color.black_11)
                    : getColorFromResource(this.mboundView40, R.color.gray_99);
            lyTotalBg = themeDarkMode ? AppCompatResources.getDrawable(lyTotal.getContext(), R.drawable.bg_11_border_e8_0)
                    : AppCompatResources.getDrawable(lyTotal.getContext(), R.drawable.bg_99_border_e5_0);
            // The keypad icons invert with the theme: the grey icon on a dark background, the dark
            // icon on a light one.
            mboundView14Src = themeDarkMode ? AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.icon_keyboard_grey)
                    : AppCompatResources.getDrawable(mboundView14.getContext(), R.drawable.icon_keyboard_dark);
            mboundView16Bg = AppCompatResources.getDrawable(mboundView16.getContext(),
                    themeDarkMode ? R.drawable.bg_edit_normal_dark : R.drawable.bg_edit_normal_light);
            mboundView18Src = themeDarkMode ? AppCompatResources.getDrawable(mboundView18.getContext(), R.drawable.icon_keyboard_grey)
                    : AppCompatResources.getDrawable(mboundView18.getContext(), R.drawable.icon_keyboard_dark);
            mboundView12Bg = AppCompatResources.getDrawable(mboundView12.getContext(),
                    themeDarkMode ? R.drawable.bg_edit_normal_dark : R.drawable.bg_edit_normal_light);
            mboundView41Color = themeDarkMode ? getColorFromResource(mboundView41, R.color.black_11)
                    : getColorFromResource(mboundView41, R.color.gray_99);
            lyTradeBackBg = themeDarkMode ? AppCompatResources.getDrawable(lyTradeBack.getContext(), R.drawable.bg_btn_back_dark)
                    : AppCompatResources.getDrawable(lyTradeBack.getContext(), R.drawable.bg_btn_back_light);
            mboundView6Bg = themeDarkMode ? AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.bg_black_2)
                    : AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.bg_ee_2);
            mboundView9Src = themeDarkMode ? AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.icon_keyboard_grey)
                    : AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.icon_keyboard_dark);
            // The empty-state image is dimmed in dark mode: true gives alpha 0.3, false gives 1.0.
            noDataAlpha = themeDarkMode ? 0.3f : 1.0f;
            lyCalendarLimitBg = themeDarkMode ? AppCompatResources.getDrawable(lyCalendarLimit.getContext(), R.drawable.bg_edit_normal_dark)
                    : AppCompatResources.getDrawable(lyCalendarLimit.getContext(), R.drawable.bg_edit_normal_light);
            lyTvClazzBg = themeDarkMode
                    ? AppCompatResources.getDrawable(lyTvClazz.getContext(), R.drawable.bg_edit_normal_dark)
                    : AppCompatResources.getDrawable(lyTvClazz.getContext(), R.drawable.bg_edit_normal_light);
        }

        String viewModelTradeSearchDateLimitGet = null;
        String viewModelTitleGet = null;
        int viewModelLoadingVisibility = 0;
        String mboundView15Text = null;
        String viewModelErrMsgGet = null;
        boolean viewModelErrMsgGetIsNull = false;
        int viewModelShowUserSelectorVisibility = 0;
        int viewModelShowSignUserNameVisibility = 0;
        int viewModelShowCodeEditorVisibility = 0;
        String viewModelSearchKeyGet = null;
        int viewModelShowReasonSelectorVisibility = 0;
        String viewModelSelectedReasonGetName = null;
        BindingCommand viewModelPluCodeKeypadOnClickCommand = null;
        BindingCommand viewModelDoSearchClick = null;
        BindingCommand viewModelUserOnClickCommand = null;
        BindingCommand viewModelPrint = null;
        BindingCommand viewModelSonClazzKeypadOnClickCommand = null;
        BindingCommand viewModelSonClazzOnClickCommand = null;
        BindingCommand viewModelUserKeypadOnClickCommand = null;
        BindingCommand viewModelEndCalendarOnClickCommand = null;
        BindingCommand viewModelReasonOnClickCommand = null;
        BindingCommand viewModelBackClick = null;
        BindingCommand viewModelParentClazzOnClickCommand = null;
        BindingCommand viewModelStartCalendarOnClickCommand = null;
        String viewModelTradeSearchDateStartGet = null;
        String viewModelKeyTipsGet = null;
        String viewModelOptSelectorHintGet = null;
        String viewModelEditHintGet = null;
        int viewModelShowDatePickerVisibility = 0;
        int viewModelGotNoResultVisibility = 0;
        int lyTotalVisibility = 0;
        int viewModelShowCountDetailVisibility = 0;
        int viewModelShowClazzSelectorVisibility = 0;
        ObservableList<ReportItemViewModel> viewModelListReport = null;
        ItemBinding viewModelItemBindingReport = null;
        int viewModelShowPrintBtnVisibility = 0;
        String viewModelTipMsgGet = null;
        String viewModelSelectedParentClazzGetName = null;
        Integer viewModelTransReportGetRefundCount = null;
        Integer viewModelTransReportGetSaleCount = null;
        String refundFeeFormatted = null;
        String saleFeeFormatted = null;
        String actualFeeFormatted = null;
        boolean refundCountIsNull = false;
        boolean saleCountIsNull = false;
        boolean refundFeeTextIsNull = false;
        boolean saleFeeTextIsNull = false;
        boolean actualFeeTextIsNull = false;
        APPConstance.NoticeIcon viewModelTipMsgIcoGet = null;

        // 0x7ffffff covers bits 0 to 26, meaning any of the 25 fields, a new view model or a full
        // invalidate; a pass with none of them set skips all reads.
        if ((dirtyFlags & 0x7ffffffL) != 0) {

            // 0x6000001 combines field 0 with the view-model and invalidate bits; for example a
            // pass holding only the title bit 0x2 skips this block and leaves lyCalendarLimit's
            // text alone.
            if ((dirtyFlags & 0x6000001L) != 0) {
                ObservableField<String> viewModelTradeSearchDateLimit = null;
                if (ViewModel != null) {
                    viewModelTradeSearchDateLimit = ViewModel.tradeSearchDateLimit;
                }
                // Registers a listener on the current observable under local id 0, replacing
                // whatever was registered under that id before; a null observable just drops the
                // old registration.
                updateRegistration(0, viewModelTradeSearchDateLimit);
                if (viewModelTradeSearchDateLimit != null) {
                    viewModelTradeSearchDateLimitGet = viewModelTradeSearchDateLimit.get();
                }
            }
            if ((dirtyFlags & 0x6000002L) != 0) {
                ObservableField<String> viewModelTitle = null;
                if (ViewModel != null) {
                    viewModelTitle = ViewModel.title;
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // A missing loading field reads as false, so the progress bar is GONE until loading is
            // set true.
            if ((dirtyFlags & 0x6000004L) != 0) {
                ObservableBoolean viewModelLoading = null;
                if (ViewModel != null) {
                    viewModelLoading = ViewModel.loading;
                }
                updateRegistration(2, viewModelLoading);
                boolean viewModelLoadingGet = false;
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
                if (viewModelLoadingGet) {
                    dirtyFlags |= 0x400000000000L;
                }
                else {
                    dirtyFlags |= 0x200000000000L;
                }
                viewModelLoadingVisibility = viewModelLoadingGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6000008L) != 0) {
                ObservableField<CasherVO> viewModelSignUser = null;
                if (ViewModel != null) {
                    viewModelSignUser = ViewModel.signUser;
                }
                updateRegistration(3, viewModelSignUser);
                CasherVO viewModelSignUserGet = null;
                if (viewModelSignUser != null) {
                    viewModelSignUserGet = viewModelSignUser.get();
                }
                // With no signed-in user the name part is null, and Java string concatenation
                // renders it as the text null after the tag_cashier prefix.
                String viewModelSignUserGetCashierCodeName = viewModelSignUserGet != null ? viewModelSignUserGet.getCashierCodeName() : null;
                mboundView15Text = mboundView15.getResources().getString(R.string.tag_cashier) + viewModelSignUserGetCashierCodeName;
            }
            if ((dirtyFlags & 0x6000010L) != 0) {
                ObservableField<String> viewModelErrMsg = null;
                if (ViewModel != null) {
                    viewModelErrMsg = ViewModel.errMsg;
                }
                updateRegistration(4, viewModelErrMsg);
                if (viewModelErrMsg != null) {
                    viewModelErrMsgGet = viewModelErrMsg.get();
                }
                // Only null counts as no message; an empty errMsg string is shown as is.
                viewModelErrMsgGetIsNull = viewModelErrMsgGet == null;
                if (viewModelErrMsgGetIsNull) {
                    dirtyFlags |= 0x4000000000L;
                }
                else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x6000020L) != 0) {
                ObservableBoolean viewModelShowUserSelector = null;
                if (ViewModel != null) {
                    viewModelShowUserSelector = ViewModel.showUserSelector;
                }
                updateRegistration(5, viewModelShowUserSelector);
                // A missing field and a false value both give GONE; only an existing field holding
                // true shows the view.
                viewModelShowUserSelectorVisibility = (viewModelShowUserSelector != null && viewModelShowUserSelector.get()) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6000040L) != 0) {
                ObservableBoolean viewModelShowSignUserName = null;
                if (ViewModel != null) {
                    viewModelShowSignUserName = ViewModel.showSignUserName;
                }
                updateRegistration(6, viewModelShowSignUserName);
                viewModelShowSignUserNameVisibility = (viewModelShowSignUserName != null && viewModelShowSignUserName.get()) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6000080L) != 0) {
                ObservableBoolean viewModelShowCodeEditor = null;
                if (ViewModel != null) {
                    viewModelShowCodeEditor = ViewModel.showCodeEditor;
                }
                updateRegistration(7, viewModelShowCodeEditor);
                viewModelShowCodeEditorVisibility = (viewModelShowCodeEditor != null && viewModelShowCodeEditor.get()) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6000100L) != 0) {
                ObservableField<String> viewModelSearchKey = null;
                if (ViewModel != null) {
                    viewModelSearchKey = ViewModel.searchKey;
                }
                updateRegistration(8, viewModelSearchKey);
                if (viewModelSearchKey != null) {
                    viewModelSearchKeyGet = viewModelSearchKey.get();
                }
            }
            if ((dirtyFlags & 0x6000200L) != 0) {
                ObservableBoolean viewModelShowReasonSelector = null;
                if (ViewModel != null) {
                    viewModelShowReasonSelector = ViewModel.showReasonSelector;
                }
                updateRegistration(9, viewModelShowReasonSelector);
                boolean viewModelShowReasonSelectorGet = false;
                if (viewModelShowReasonSelector != null) {
                    viewModelShowReasonSelectorGet = viewModelShowReasonSelector.get();
                }
                if (viewModelShowReasonSelectorGet) {
                    dirtyFlags |= 0x1000000000000L;
                }
                else {
                    dirtyFlags |= 0x800000000000L;
                }
                viewModelShowReasonSelectorVisibility = viewModelShowReasonSelectorGet ? View.VISIBLE : View.GONE;
            }
            // A selected reason or its holder being null leaves the name null, which clears
            // tvReason's text.
            if ((dirtyFlags & 0x6000400L) != 0) {
                ObservableField<OptsItemVO> viewModelSelectedReason = null;
                if (ViewModel != null) {
                    viewModelSelectedReason = ViewModel.selectedReason;
                }
                updateRegistration(10, viewModelSelectedReason);
                OptsItemVO viewModelSelectedReasonGet = null;
                if (viewModelSelectedReason != null) {
                    viewModelSelectedReasonGet = viewModelSelectedReason.get();
                }
                if (viewModelSelectedReasonGet != null) {
                    viewModelSelectedReasonGetName = viewModelSelectedReasonGet.getName();
                }
            }
            // The click commands are plain fields, not observables, so they are never registered
            // and are reread only when the view model changes or on a full invalidate. With a null
            // view model they stay null and null commands are passed to the click adapter.
            if ((dirtyFlags & 0x6000000L) != 0 && ViewModel != null) {
                viewModelPluCodeKeypadOnClickCommand = ViewModel.pluCodeKeypadOnClickCommand;
                viewModelDoSearchClick = ViewModel.doSearchClick;
                viewModelUserOnClickCommand = ViewModel.userOnClickCommand;
                viewModelPrint = ViewModel.print;
                viewModelSonClazzKeypadOnClickCommand = ViewModel.sonClazzKeypadOnClickCommand;
                viewModelSonClazzOnClickCommand = ViewModel.sonClazzOnClickCommand;
                viewModelUserKeypadOnClickCommand = ViewModel.userKeypadOnClickCommand;
                viewModelEndCalendarOnClickCommand = ViewModel.endCalendarOnClickCommand;
                viewModelReasonOnClickCommand = ViewModel.reasonOnClickCommand;
                viewModelBackClick = ViewModel.backClick;
                viewModelParentClazzOnClickCommand = ViewModel.parentClazzOnClickCommand;
                viewModelStartCalendarOnClickCommand = ViewModel.startCalendarOnClickCommand;
            }
            if ((dirtyFlags & 0x6000800L) != 0) {
                ObservableField<String> viewModelTradeSearchDateStart = null;
                if (ViewModel != null) {
                    viewModelTradeSearchDateStart = ViewModel.tradeSearchDateStart;
                }
                updateRegistration(11, viewModelTradeSearchDateStart);
                if (viewModelTradeSearchDateStart != null) {
                    viewModelTradeSearchDateStartGet = viewModelTradeSearchDateStart.get();
                }
            }
            if ((dirtyFlags & 0x6001000L) != 0) {
                ObservableField<String> viewModelKeyTips = null;
                if (ViewModel != null) {
                    viewModelKeyTips = ViewModel.keyTips;
                }
                updateRegistration(12, viewModelKeyTips);
                if (viewModelKeyTips != null) {
                    viewModelKeyTipsGet = viewModelKeyTips.get();
                }
            }
            if ((dirtyFlags & 0x6002000L) != 0) {
                ObservableField<String> viewModelOptSelectorHint = null;
                if (ViewModel != null) {
                    viewModelOptSelectorHint = ViewModel.optSelectorHint;
                }
                updateRegistration(13, viewModelOptSelectorHint);
                if (viewModelOptSelectorHint != null) {
                    viewModelOptSelectorHintGet = viewModelOptSelectorHint.get();
                }
            }
            if ((dirtyFlags & 0x6004000L) != 0) {
                ObservableField<String> viewModelEditHint = null;
                if (ViewModel != null) {
                    viewModelEditHint = ViewModel.editHint;
                }
                updateRegistration(14, viewModelEditHint);
                if (viewModelEditHint != null) {
                    viewModelEditHintGet = viewModelEditHint.get();
                }
            }
            if ((dirtyFlags & 0x6008000L) != 0) {
                ObservableBoolean viewModelShowDatePicker = null;
                if (ViewModel != null) {
                    viewModelShowDatePicker = ViewModel.showDatePicker;
                }
                updateRegistration(15, viewModelShowDatePicker);
                boolean viewModelShowDatePickerGet = false;
                if (viewModelShowDatePicker != null) {
                    viewModelShowDatePickerGet = viewModelShowDatePicker.get();
                }
                if (viewModelShowDatePickerGet) {
                    dirtyFlags |= 0x40000000000L;
                }
                else {
                    dirtyFlags |= 0x20000000000L;
                }
                viewModelShowDatePickerVisibility = viewModelShowDatePickerGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6010000L) != 0) {
                ObservableBoolean viewModelGotNoResult = null;
                if (ViewModel != null) {
                    viewModelGotNoResult = ViewModel.gotNoResult;
                }
                updateRegistration(16, viewModelGotNoResult);
                boolean viewModelGotNoResultGet = false;
                if (viewModelGotNoResult != null) {
                    viewModelGotNoResultGet = viewModelGotNoResult.get();
                }
                if (viewModelGotNoResultGet) {
                    dirtyFlags |= 0x1000000000000000L;
                }
                else {
                    dirtyFlags |= 0x800000000000000L;
                }
                // gotNoResult true gives VISIBLE for noData and mboundView44.
                viewModelGotNoResultVisibility = viewModelGotNoResultGet ? View.VISIBLE : View.GONE;
                // the totals are hidden (but keep their space) while there is no result
                lyTotalVisibility = viewModelGotNoResultGet ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x6020000L) != 0) {
                ObservableBoolean viewModelShowCountDetail = null;
                if (ViewModel != null) {
                    viewModelShowCountDetail = ViewModel.showCountDetail;
                }
                updateRegistration(17, viewModelShowCountDetail);
                viewModelShowCountDetailVisibility = (viewModelShowCountDetail != null && viewModelShowCountDetail.get()) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6040000L) != 0) {
                ObservableBoolean viewModelShowClazzSelector = null;
                if (ViewModel != null) {
                    viewModelShowClazzSelector = ViewModel.showClazzSelector;
                }
                updateRegistration(18, viewModelShowClazzSelector);
                viewModelShowClazzSelectorVisibility = (viewModelShowClazzSelector != null && viewModelShowClazzSelector.get()) ? View.VISIBLE : View.GONE;
            }
            // Both the list and its item binding are read here, but only the list is registered
            // under id 19; a new itemBindingReport is picked up only with a new view model or a
            // full invalidate.
            if ((dirtyFlags & 0x6080000L) != 0) {
                if (ViewModel != null) {
                    viewModelListReport = ViewModel.listReport;
                    viewModelItemBindingReport = ViewModel.itemBindingReport;
                }
                updateRegistration(19, viewModelListReport);
            }
            if ((dirtyFlags & 0x6100000L) != 0) {
                ObservableBoolean viewModelShowPrintBtn = null;
                if (ViewModel != null) {
                    viewModelShowPrintBtn = ViewModel.showPrintBtn;
                }
                updateRegistration(20, viewModelShowPrintBtn);
                viewModelShowPrintBtnVisibility = (viewModelShowPrintBtn != null && viewModelShowPrintBtn.get()) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6200000L) != 0) {
                ObservableField<String> viewModelTipMsg = null;
                if (ViewModel != null) {
                    viewModelTipMsg = ViewModel.tipMsg;
                }
                updateRegistration(21, viewModelTipMsg);
                if (viewModelTipMsg != null) {
                    viewModelTipMsgGet = viewModelTipMsg.get();
                }
            }
            if ((dirtyFlags & 0x6400000L) != 0) {
                ObservableField<OptsItemVO> viewModelSelectedParentClazz = null;
                if (ViewModel != null) {
                    viewModelSelectedParentClazz = ViewModel.selectedParentClazz;
                }
                updateRegistration(22, viewModelSelectedParentClazz);
                OptsItemVO viewModelSelectedParentClazzGet = null;
                if (viewModelSelectedParentClazz != null) {
                    viewModelSelectedParentClazzGet = viewModelSelectedParentClazz.get();
                }
                if (viewModelSelectedParentClazzGet != null) {
                    viewModelSelectedParentClazzGetName = viewModelSelectedParentClazzGet.getName();
                }
            }
            // All five totals come from one ReportTransVO; a null report leaves every count and
            // fee null, so each totals text falls back to value_none.
            if ((dirtyFlags & 0x6800000L) != 0) {
                ObservableField<ReportTransVO> viewModelTransReport = null;
                if (ViewModel != null) {
                    viewModelTransReport = ViewModel.transReport;
                }
                updateRegistration(23, viewModelTransReport);
                ReportTransVO viewModelTransReportGet = null;
                if (viewModelTransReport != null) {
                    viewModelTransReportGet = viewModelTransReport.get();
                }
                BigDecimal viewModelTransReportGetRefundFee = null;
                BigDecimal viewModelTransReportGetSaleFee = null;
                BigDecimal viewModelTransReportGetActualFee = null;
                if (viewModelTransReportGet != null) {
                    viewModelTransReportGetRefundCount = viewModelTransReportGet.getRefundCount();
                    viewModelTransReportGetRefundFee = viewModelTransReportGet.getRefundFee();
                    viewModelTransReportGetSaleFee = viewModelTransReportGet.getSaleFee();
                    viewModelTransReportGetActualFee = viewModelTransReportGet.getActualFee();
                    viewModelTransReportGetSaleCount = viewModelTransReportGet.getSaleCount();
                }
                refundCountIsNull = viewModelTransReportGetRefundCount == null;
                // The fee is passed in even when null; any null result from the formatter is
                // replaced by value_none when the texts are assembled below.
                refundFeeFormatted = Formatter.formatFeeWithRmb(viewModelTransReportGetRefundFee);
                saleFeeFormatted = Formatter.formatFeeWithRmb(viewModelTransReportGetSaleFee);
                actualFeeFormatted = Formatter.formatFeeWithRmb(viewModelTransReportGetActualFee);
                saleCountIsNull = viewModelTransReportGetSaleCount == null;
                if (!saleCountIsNull) {
                    dirtyFlags |= 0x8000000000000000L;
                }
                refundFeeTextIsNull = refundFeeFormatted == null;
                saleFeeTextIsNull = saleFeeFormatted == null;
                actualFeeTextIsNull = actualFeeFormatted == null;
                if (saleFeeTextIsNull) {
                    dirtyFlags |= 0x40000000L;
                }
                else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            // Mask 0x7000000 is bit 24 for this field plus the view-model and invalidate bits.
            if ((dirtyFlags & 0x7000000L) != 0) {
                ObservableField<APPConstance.NoticeIcon> viewModelTipMsgIco = null;
                if (ViewModel != null) {
                    viewModelTipMsgIco = ViewModel.tipMsgIco;
                }
                updateRegistration(24, viewModelTipMsgIco);
                if (viewModelTipMsgIco != null) {
                    viewModelTipMsgIcoGet = viewModelTipMsgIco.get();
                }
            }
        }

        String mboundView28Text = null;
        String mboundView30Text = null;
        String mboundView32Text = null;
        String mboundView34Text = null;
        String mboundView36Text = null;
        // Texts are assembled in a second step because they depend on the null checks made inside
        // the transReport block, which runs under the same 0x6800000 mask.
        if ((dirtyFlags & 0x6800000L) != 0) {
            mboundView28Text = saleFeeTextIsNull ? mboundView28.getResources().getString(R.string.value_none) : saleFeeFormatted;
            // The count value is kept as Object so String.format receives either the Integer count
            // or the value_none string; for example a sale count of 3 passes the Integer 3 into
            // the sale_count pattern.
            Object saleCountValue = saleCountIsNull ? mboundView30.getResources().getString(R.string.value_none) : viewModelTransReportGetSaleCount;
            Object refundCountValue = refundCountIsNull ? mboundView36.getResources().getString(R.string.value_none) : viewModelTransReportGetRefundCount;
            mboundView34Text = refundFeeTextIsNull ? mboundView34.getResources().getString(R.string.value_none) : refundFeeFormatted;
            mboundView32Text = actualFeeTextIsNull ? mboundView32.getResources().getString(R.string.value_none) : actualFeeFormatted;
            mboundView30Text = String.format(mboundView30.getResources().getString(R.string.sale_count), saleCountValue);
            mboundView36Text = String.format(mboundView36.getResources().getString(R.string.sale_count), refundCountValue);
        }
        String mboundView44Text = null;
        if ((dirtyFlags & 0x6000010L) != 0) {
            // Example: errMsg null gives the tip_record_none string; any non-null errMsg is shown
            // unchanged.
            mboundView44Text = viewModelErrMsgGetIsNull ? mboundView44.getResources().getString(R.string.tip_record_none) : viewModelErrMsgGet;
        }

        // Theme values are applied under the same lone bit they were computed under, so this runs
        // on the first pass and after each invalidateAll.
        if ((dirtyFlags & 0x4000000L) != 0) {
            this.autoCompleteClazz.setTextColor(themeTextColor);
            this.autoCompleteClazz.setHintTextColor(themeTextHint);
            this.autoCompleteUser.setTextColor(themeTextColor);
            this.autoCompleteUser.setHintTextColor(themeTextHint);
            this.edit.setTextColor(themeTextColor);
            // Installs a text watcher that only forwards changes to the inverse listener,
            // replacing any watcher the adapter put there before; the before, on and after
            // callbacks are null because nothing else listens.
            TextViewBindingAdapter.setTextWatcher(this.edit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editandroidTextAttrChanged);
            ViewBindingAdapter.setBackground(this.lyCalendarLimit, lyCalendarLimitBg);
            // Some views take their color straight from ThemeMode.getText() rather than the
            // themeTextColor read above.
            this.lyCalendarLimit.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.lyCalendarStart, lyCalendarStartBg);
            this.lyCalendarStart.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.lyListTitle, lyListTitleBg);
            ViewBindingAdapter.setBackground(this.lyTotal, lyTotalBg);
            ViewBindingAdapter.setBackground(this.lyTradeBack, lyTradeBackBg);
            ViewBindingAdapter.setBackground(this.lyTvClazz, lyTvClazzBg);
            ViewBindingAdapter.setBackground(this.lyTvReason, lyTvReasonBg);
            this.mboundView01.setNoBg(true);
            ViewBindingAdapter.setBackground(this.mboundView1, themeDialogContentAllRoundBG);
            ViewBindingAdapter.setBackground(this.mboundView12, mboundView12Bg);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView14, mboundView14Src);
            this.mboundView15.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView16, mboundView16Bg);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView18, mboundView18Src);
            this.mboundView20.setTextColor(ThemeMode.getText());
            this.mboundView24.setTextColor(themePositiveBtnTxtColor);
            ViewAdapter.setRoundByteRes(this.mboundView24, false, false);
            this.mboundView25.setTextColor(themePositiveBtnTxtColor);
            ViewAdapter.setRoundByteRes(this.mboundView25, false, false);
            this.mboundView27.setTextColor(ThemeMode.getText());
            this.mboundView29.setTextColor(ThemeMode.getText());
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, themeIcoBackArrow);
            this.mboundView31.setTextColor(ThemeMode.getText());
            this.mboundView33.setTextColor(ThemeMode.getText());
            this.mboundView35.setTextColor(ThemeMode.getText());
            this.mboundView4.setTextColor(themeTextColor);
            // The color int is wrapped in a color drawable because setBackground takes a drawable.
            ViewBindingAdapter.setBackground(this.mboundView40, Converters.convertColorToDrawable(mboundView40Color));
            ViewBindingAdapter.setBackground(this.mboundView41, Converters.convertColorToDrawable(mboundView41Color));
            ViewBindingAdapter.setBackground(this.mboundView42, Converters.convertColorToDrawable(mboundView42Color));
            this.mboundView44.setTextColor(ThemeMode.getText());
            ViewBindingAdapter.setBackground(this.mboundView6, mboundView6Bg);
            this.mboundView6.setTextColor(themeBgKeyTipTxtColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, mboundView9Src);
            this.tvClazz.setTextColor(themeTextColor);
            this.tvClazz.setHintTextColor(themeTextHint);
            this.tvReason.setTextColor(themeTextColor);
            this.tvReason.setHintTextColor(themeTextHint);
            this.tvTitle.setTextColor(themeTextColor);
            // View.setAlpha exists only from API level 11, so older platforms keep the image fully
            // opaque.
            if (getBuildSdkInt() >= 11) {
                this.noData.setAlpha(noDataAlpha);
            }
        }
        // Click commands and the child view models change only with the view model or a full
        // invalidate, so both are applied under 0x6000000.
        if ((dirtyFlags & 0x6000000L) != 0) {
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.autoCompleteClazz, viewModelSonClazzOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.autoCompleteUser, viewModelUserOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyCalendarLimit, viewModelEndCalendarOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyCalendarStart, viewModelStartCalendarOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyTradeBack, viewModelBackClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyTvClazz, viewModelParentClazzOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.lyTvReason, viewModelReasonOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelSonClazzKeypadOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView18, viewModelUserKeypadOnClickCommand, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView24, viewModelDoSearchClick, false);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView25, viewModelPrint, false);
            // Each title and total include receives the same view model here; their own passes run
            // at the end of this method, so they use it in the same frame.
            this.mboundView37.setViewModel(ViewModel);
            this.mboundView371.setViewModel(ViewModel);
            this.mboundView372.setViewModel(ViewModel);
            this.mboundView373.setViewModel(ViewModel);
            this.mboundView374.setViewModel(ViewModel);
            this.mboundView38.setViewModel(ViewModel);
            this.mboundView381.setViewModel(ViewModel);
            this.mboundView382.setViewModel(ViewModel);
            this.mboundView383.setViewModel(ViewModel);
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelPluCodeKeypadOnClickCommand, false);
        }
        if ((dirtyFlags & 0x6004000L) != 0) {
            this.edit.setHint(viewModelEditHintGet);
        }
        if ((dirtyFlags & 0x6000100L) != 0) {
            // Together with the watcher installed above this forms the two-way binding of
            // searchKey; the adapter leaves edit alone when the text is already equal, which stops
            // the write-back from the inverse listener from looping.
            TextViewBindingAdapter.setText(this.edit, viewModelSearchKeyGet);
        }
        if ((dirtyFlags & 0x6000001L) != 0) {
            TextViewBindingAdapter.setText(this.lyCalendarLimit, viewModelTradeSearchDateLimitGet);
        }
        // Start date, end date and mboundView20 share one visibility value, so they always appear
        // and disappear together.
        if ((dirtyFlags & 0x6008000L) != 0) {
            this.lyCalendarLimit.setVisibility(viewModelShowDatePickerVisibility);
            this.lyCalendarStart.setVisibility(viewModelShowDatePickerVisibility);
            this.mboundView20.setVisibility(viewModelShowDatePickerVisibility);
        }
        if ((dirtyFlags & 0x6000800L) != 0) {
            TextViewBindingAdapter.setText(this.lyCalendarStart, viewModelTradeSearchDateStartGet);
        }
        if ((dirtyFlags & 0x6020000L) != 0) {
            this.lyCounter.setVisibility(viewModelShowCountDetailVisibility);
        }
        if ((dirtyFlags & 0x6010000L) != 0) {
            // Example: gotNoResult true hides lyTotal as INVISIBLE and shows noData and
            // mboundView44; false does the reverse, with noData and mboundView44 GONE.
            this.lyTotal.setVisibility(lyTotalVisibility);
            this.mboundView44.setVisibility(viewModelGotNoResultVisibility);
            this.noData.setVisibility(viewModelGotNoResultVisibility);
        }
        // The class selector and its keypad container share one visibility value.
        if ((dirtyFlags & 0x6040000L) != 0) {
            this.lyTvClazz.setVisibility(viewModelShowClazzSelectorVisibility);
            this.mboundView12.setVisibility(viewModelShowClazzSelectorVisibility);
        }
        if ((dirtyFlags & 0x6000200L) != 0) {
            this.lyTvReason.setVisibility(viewModelShowReasonSelectorVisibility);
        }
        if ((dirtyFlags & 0x7000000L) != 0) {
            // The icon uses mask 0x7000000 while the toast text below uses 0x6200000, so each
            // updates only on its own field change.
            this.mboundView01.setIco(viewModelTipMsgIcoGet);
        }
        if ((dirtyFlags & 0x6200000L) != 0) {
            this.mboundView01.setText(viewModelTipMsgGet);
        }
        if ((dirtyFlags & 0x6000008L) != 0) {
            // Label text and label visibility come from different fields and are applied under
            // separate masks.
            TextViewBindingAdapter.setText(this.mboundView15, mboundView15Text);
        }
        if ((dirtyFlags & 0x6000040L) != 0) {
            this.mboundView15.setVisibility(viewModelShowSignUserNameVisibility);
        }
        if ((dirtyFlags & 0x6000020L) != 0) {
            this.mboundView16.setVisibility(viewModelShowUserSelectorVisibility);
        }
        if ((dirtyFlags & 0x6100000L) != 0) {
            this.mboundView25.setVisibility(viewModelShowPrintBtnVisibility);
        }
        if ((dirtyFlags & 0x6800000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView28, mboundView28Text);
            TextViewBindingAdapter.setText(this.mboundView30, mboundView30Text);
            TextViewBindingAdapter.setText(this.mboundView32, mboundView32Text);
            TextViewBindingAdapter.setText(this.mboundView34, mboundView34Text);
            TextViewBindingAdapter.setText(this.mboundView36, mboundView36Text);
        }
        if ((dirtyFlags & 0x6000010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView44, mboundView44Text);
        }
        if ((dirtyFlags & 0x6001000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelKeyTipsGet);
        }
        if ((dirtyFlags & 0x6000080L) != 0) {
            this.mboundView7.setVisibility(viewModelShowCodeEditorVisibility);
        }
        if ((dirtyFlags & 0x6080000L) != 0) {
            // Hands the list and item binding to the RecyclerView adapter helper; this runs on
            // each list edit as well as on a new model, and the remaining arguments are null.
            BindingRecyclerViewAdapters.setAdapter(this.orderListView, viewModelItemBindingReport, viewModelListReport, null, null, null, null);
        }
        if ((dirtyFlags & 0x6000004L) != 0) {
            // progressBar follows loading: VISIBLE while true, GONE otherwise.
            this.progressBar.setVisibility(viewModelLoadingVisibility);
        }
        if ((dirtyFlags & 0x6002000L) != 0) {
            this.tvClazz.setHint(viewModelOptSelectorHintGet);
        }
        if ((dirtyFlags & 0x6400000L) != 0) {
            // A null selected class or name clears tvClazz's text.
            TextViewBindingAdapter.setText(this.tvClazz, viewModelSelectedParentClazzGetName);
        }
        if ((dirtyFlags & 0x6000400L) != 0) {
            TextViewBindingAdapter.setText(this.tvReason, viewModelSelectedReasonGetName);
        }
        if ((dirtyFlags & 0x6000002L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
        // Included bindings are executed after this binding's own views, once they have received
        // the view model above; each one runs only its own pending work.
        executeBindingsOn(mboundView37);
        executeBindingsOn(mboundView371);
        executeBindingsOn(mboundView372);
        executeBindingsOn(mboundView373);
        executeBindingsOn(mboundView374);
        executeBindingsOn(mboundView38);
        executeBindingsOn(mboundView381);
        executeBindingsOn(mboundView382);
        executeBindingsOn(mboundView383);
        executeBindingsOn(mboundView01);
    }
}
