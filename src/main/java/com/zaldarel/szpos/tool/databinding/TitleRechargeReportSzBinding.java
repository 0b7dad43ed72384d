/*
 * Gives callers a typed binding for the title_recharge_report_sz layout, either by inflating it or
 * by attaching to a view already inflated from it. Each overload without a component argument
 * forwards to a deprecated one with DataBindingUtil's default component, and those call
 * inflateInternal or bind with the layout id.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;

public abstract class TitleRechargeReportSzBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the concrete binding tracks.
   */
  protected TitleRechargeReportSzBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TitleRechargeReportSzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleRechargeReportSzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<TitleRechargeReportSzBinding>inflateInternal(inflater, R.layout.title_recharge_report_sz, root, attachToRoot, component);
  }

  @NonNull
  public static TitleRechargeReportSzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleRechargeReportSzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view has no layout parameters from a container
    // until the caller adds it.
    return ViewDataBinding.<TitleRechargeReportSzBinding>inflateInternal(inflater, R.layout.title_recharge_report_sz, null, false, component);
  }

  public static TitleRechargeReportSzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleRechargeReportSzBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from title_recharge_report_sz.
    return (TitleRechargeReportSzBinding)bind(component, view, R.layout.title_recharge_report_sz);
  }
}
