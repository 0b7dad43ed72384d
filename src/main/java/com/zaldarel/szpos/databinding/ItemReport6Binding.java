/*
 * Declares the typed binding for the item_report_6 row layout. It holds the ReportItemViewModel
 * that one report row shows. Its static factories either inflate that layout or wrap a view that
 * is already inflated, and they use DataBindingUtil's default component when the caller passes
 * none.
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
import com.zaldarel.szpos.activity.report.ReportItemViewModel;

public abstract class ItemReport6Binding extends ViewDataBinding {
  /**
   * Row model read by the concrete binding when it refreshes its views; it is assigned only
   * through setItem, which also marks the binding for another pass.
   */
  @Bindable
  protected ReportItemViewModel mItem;

  protected ItemReport6Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable ReportItemViewModel item);

  @Nullable
  public ReportItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemReport6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReport6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReport6Binding>inflateInternal(inflater, R.layout.item_report_6, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReport6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReport6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated without a container's layout params and is not attached
    // anywhere; the caller adds it.
    return ViewDataBinding.<ItemReport6Binding>inflateInternal(inflater, R.layout.item_report_6, null, false, component);
  }

  public static ItemReport6Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReport6Binding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from item_report_6; the cast assumes the view really
    // came from that layout.
    return (ItemReport6Binding)bind(component, view, R.layout.item_report_6);
  }
}
