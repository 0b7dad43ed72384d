/*
 * Gives typed, non-null access to the views of the activity_report layout and holds the
 * ReportViewModel variable that layout binds to. Callers get an instance only through the static
 * inflate and bind methods, which hand the activity_report layout id to the data binding library.
 * An implementing subclass fills the final view fields through the protected constructor and
 * supplies setViewModel, while getViewModel reads the protected field that subclass writes. The
 * view fields are assigned once at construction and never change afterwards.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.report.ReportViewModel;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.BottomBar;
import com.zaldarel.szpos.widget.FocusedRecyclerView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;
import com.zaldarel.szpos.widget.TitleBar;
import com.zaldarel.szpos.widget.autoComplete.MyAutoEditView;

public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final MyAutoEditView autoCompleteClazz;

  @NonNull
  public final MyAutoEditView autoCompleteUser;

  @NonNull
  public final ActionEditTextView edit;

  @NonNull
  public final BottomBar foot;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final View lintTitle;

  @NonNull
  public final TextView lyCalendarLimit;

  @NonNull
  public final TextView lyCalendarStart;

  @NonNull
  public final LinearLayout lyCounter;

  @NonNull
  public final LinearLayout lyFilter;

  @NonNull
  public final LinearLayout lyListTitle;

  @NonNull
  public final LinearLayout lyTotal;

  @NonNull
  public final LinearLayout lyTradeBack;

  @NonNull
  public final RelativeLayout lyTvClazz;

  @NonNull
  public final RelativeLayout lyTvReason;

  @NonNull
  public final ImageView noData;

  @NonNull
  public final FocusedRecyclerView orderListView;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleView;

  @NonNull
  public final TextView tvClazz;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTitle;

  /**
   * Current view model; getViewModel returns it as is, so it reads null until a subclass has
   * stored a model here.
   */
  @Bindable
  protected ReportViewModel mViewModel;

  /**
   * Stores each view the subclass found in the layout; _localFieldCount goes to ViewDataBinding,
   * which sizes the slots the subclass can use to observe fields of the model.
   */
  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyAutoEditView autoCompleteClazz, MyAutoEditView autoCompleteUser,
      ActionEditTextView edit, BottomBar foot, View lineTitle, View lintTitle,
      TextView lyCalendarLimit, TextView lyCalendarStart, LinearLayout lyCounter,
      LinearLayout lyFilter, LinearLayout lyListTitle, LinearLayout lyTotal,
      LinearLayout lyTradeBack, RelativeLayout lyTvClazz, RelativeLayout lyTvReason,
      ImageView noData, FocusedRecyclerView orderListView, MyLoadingProgressBar progressBar,
      TabLayout tabLayout, TitleBar titleView, TextView tvClazz, TextView tvReason,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteClazz = autoCompleteClazz;
    this.autoCompleteUser = autoCompleteUser;
    this.edit = edit;
    this.foot = foot;
    this.lineTitle = lineTitle;
    this.lintTitle = lintTitle;
    this.lyCalendarLimit = lyCalendarLimit;
    this.lyCalendarStart = lyCalendarStart;
    this.lyCounter = lyCounter;
    this.lyFilter = lyFilter;
    this.lyListTitle = lyListTitle;
    this.lyTotal = lyTotal;
    this.lyTradeBack = lyTradeBack;
    this.lyTvClazz = lyTvClazz;
    this.lyTvReason = lyTvReason;
    this.noData = noData;
    this.orderListView = orderListView;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.tvClazz = tvClazz;
    this.tvReason = tvReason;
    this.tvTitle = tvTitle;
  }

  /**
   * A null model is allowed by the annotation; how setting a model leads to a rebind is left to
   * the subclass.
   */
  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  @Nullable
  public ReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, which is null when the app has never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_report under root, attaching it only when attachToRoot is true, and
    // returns the binding for the new view tree.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null root and false means the inflated view stays detached and the caller must add
    // it somewhere.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View view) {
    // Binds to a view already inflated from activity_report, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_report; a view from another layout
    // yields a different binding type and the cast fails.
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}
