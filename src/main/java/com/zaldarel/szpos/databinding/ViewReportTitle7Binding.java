/*
 * Declares the binding type for the view_report_title_7 layout, with a ReportViewModel as its one
 * bindable variable. The inflate overloads inflate that layout through the data binding library,
 * and the bind overloads wrap an already inflated view. Forms without a component use
 * DataBindingUtil's default component. The concrete subclass implements setViewModel and the pass
 * that writes model values to the views.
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

public abstract class ViewReportTitle7Binding extends ViewDataBinding {
  /**
   * Holds the model last set through setViewModel. It is null until one is set, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected ReportViewModel mViewModel;

  protected ViewReportTitle7Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  @Nullable
  public ReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewReportTitle7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReportTitle7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated layout its layout parameters. With attachToRoot true,
    // root also becomes the layout's parent.
    return ViewDataBinding.<ViewReportTitle7Binding>inflateInternal(inflater, R.layout.view_report_title_7, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReportTitle7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReportTitle7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the result must be added to a container by the caller.
    return ViewDataBinding.<ViewReportTitle7Binding>inflateInternal(inflater, R.layout.view_report_title_7, null, false, component);
  }

  public static ViewReportTitle7Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReportTitle7Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from view_report_title_7, the layout id the library uses to
    // pick the binding.
    return (ViewReportTitle7Binding)bind(component, view, R.layout.view_report_title_7);
  }
}
