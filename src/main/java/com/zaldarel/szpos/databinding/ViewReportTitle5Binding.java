/*
 * Declares the binding type for the view_report_title_5 layout and holds the ReportViewModel for a
 * concrete subclass, which must implement setViewModel. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.view_report_title_5. DataBindingUtil's
 * default component is used unless one is passed.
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

public abstract class ViewReportTitle5Binding extends ViewDataBinding {
  @Bindable
  protected ReportViewModel mViewModel;

  protected ViewReportTitle5Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  @Nullable
  public ReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewReportTitle5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewReportTitle5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewReportTitle5Binding>inflateInternal(inflater, R.layout.view_report_title_5, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReportTitle5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewReportTitle5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is left unattached and gets no parent layout parameters.
    return ViewDataBinding.<ViewReportTitle5Binding>inflateInternal(inflater, R.layout.view_report_title_5, null, false, component);
  }

  public static ViewReportTitle5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReportTitle5Binding bind(@NonNull View view, @Nullable Object component) {
    return (ViewReportTitle5Binding)bind(component, view, R.layout.view_report_title_5);
  }
}
