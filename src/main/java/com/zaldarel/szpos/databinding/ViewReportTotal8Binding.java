/*
 * Declares the binding type for the view_report_total_8 layout, which exposes a ReportViewModel
 * that a subclass binds. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ViewReportTotal8Binding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel. getViewModel returns it unchanged, so it is null
   * until a view model is set.
   */
  @Bindable
  protected ReportViewModel mViewModel;

  protected ViewReportTotal8Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  public ReportViewModel getViewModel() {
    return mViewModel;
  }

  public static ViewReportTotal8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReportTotal8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewReportTotal8Binding>inflateInternal(inflater, R.layout.view_report_total_8, root, attachToRoot, component);
  }

  public static ViewReportTotal8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReportTotal8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy itself.
    return ViewDataBinding.<ViewReportTotal8Binding>inflateInternal(inflater, R.layout.view_report_total_8, null, false, component);
  }

  public static ViewReportTotal8Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReportTotal8Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from view_report_total_8.
    return (ViewReportTotal8Binding)bind(component, view, R.layout.view_report_total_8);
  }
}
