/*
 * Gives typed access to the view_report_total_5 layout bound to a ReportViewModel. Each static
 * inflate and bind overload reaches ViewDataBinding's inflateInternal or bind, with the default
 * binding component used when none is passed. The subclass implements setViewModel.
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

public abstract class ViewReportTotal5Binding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected ReportViewModel mViewModel;

  protected ViewReportTotal5Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  @Nullable
  public ReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewReportTotal5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReportTotal5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root lends only its layout parameters and does not receive the
    // view.
    return ViewDataBinding.<ViewReportTotal5Binding>inflateInternal(inflater, R.layout.view_report_total_5, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReportTotal5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReportTotal5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving attachment to the caller.
    return ViewDataBinding.<ViewReportTotal5Binding>inflateInternal(inflater, R.layout.view_report_total_5, null, false, component);
  }

  public static ViewReportTotal5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReportTotal5Binding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type, so the view passed in must be inflated from view_report_total_5.
    return (ViewReportTotal5Binding)bind(component, view, R.layout.view_report_total_5);
  }
}
