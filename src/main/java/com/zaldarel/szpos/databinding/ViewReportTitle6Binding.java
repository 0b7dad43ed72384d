/*
 * Declares the binding type for the view_report_title_6 layout, with a ReportViewModel as its one
 * bindable variable. The static inflate overloads inflate that layout through the data binding
 * library and return its binding. The bind overloads wrap a view that was already inflated from
 * it. Overloads without a component argument pass DataBindingUtil's default component. A concrete
 * subclass supplies setViewModel and the code that copies model values into the views.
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

public abstract class ViewReportTitle6Binding extends ViewDataBinding {
  /**
   * Holds the model last given to setViewModel. getViewModel returns it unchanged, and it is null
   * until one is set.
   */
  @Bindable
  protected ReportViewModel mViewModel;

  protected ViewReportTitle6Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  @Nullable
  public ReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewReportTitle6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReportTitle6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout parameters. If attachToRoot is true, root also
    // becomes the parent of the inflated layout.
    return ViewDataBinding.<ViewReportTitle6Binding>inflateInternal(inflater, R.layout.view_report_title_6, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReportTitle6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewReportTitle6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ViewReportTitle6Binding>inflateInternal(inflater, R.layout.view_report_title_6, null, false, component);
  }

  public static ViewReportTitle6Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReportTitle6Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from view_report_title_6, because the
    // library resolves the binding by that layout id.
    return (ViewReportTitle6Binding)bind(component, view, R.layout.view_report_title_6);
  }
}
