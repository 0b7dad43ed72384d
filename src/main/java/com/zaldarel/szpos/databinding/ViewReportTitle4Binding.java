/*
 * Binds the view_report_title_4 layout to a ReportViewModel and keeps no view references of its
 * own, only the bindable model. All inflate and bind factories route to ViewDataBinding with
 * R.layout.view_report_title_4. setViewModel is left to the concrete subclass, which stores
 * mViewModel for getViewModel to return.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.report.ReportViewModel;

public abstract class ViewReportTitle4Binding extends ViewDataBinding {
  @Bindable
  protected ReportViewModel mViewModel;

  /**
   * Passes everything to ViewDataBinding, since there are no view fields to assign here.
   */
  protected ViewReportTitle4Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  @Nullable
  public ReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewReportTitle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReportTitle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewReportTitle4Binding>inflateInternal(inflater, R.layout.view_report_title_4, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReportTitle4Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates without a parent, so the result is not attached to
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReportTitle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewReportTitle4Binding>inflateInternal(inflater, R.layout.view_report_title_4, null, false, component);
  }

  public static ViewReportTitle4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReportTitle4Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view from R.layout.view_report_title_4 and casts the generic binding result to
    // this type.
    return (ViewReportTitle4Binding)bind(component, view, R.layout.view_report_title_4);
  }
}
