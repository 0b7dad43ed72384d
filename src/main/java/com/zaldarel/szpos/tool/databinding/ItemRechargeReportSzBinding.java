/*
 * Declares the bindable state for a recharge report row, a RechargeReportItemViewModel and an
 * odd-position flag. Getters read the protected fields, and the setters are abstract for the
 * implementing class. Every inflate and bind factory ends in ViewDataBinding with the layout
 * item_recharge_report_sz, and the short forms pass DataBindingUtil's default component.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.recharge.RechargeReportItemViewModel;

public abstract class ItemRechargeReportSzBinding extends ViewDataBinding {
  @Bindable
  protected RechargeReportItemViewModel mItem;

  @Bindable
  protected Boolean mOddPos;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected ItemRechargeReportSzBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable RechargeReportItemViewModel item);

  public RechargeReportItemViewModel getItem() {
    return mItem;
  }

  public abstract void setOddPos(@Nullable Boolean oddPos);

  public Boolean getOddPos() {
    return mOddPos;
  }

  @NonNull
  public static ItemRechargeReportSzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeReportSzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeReportSzBinding>inflateInternal(inflater, R.layout.item_recharge_report_sz, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeReportSzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeReportSzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<ItemRechargeReportSzBinding>inflateInternal(inflater, R.layout.item_recharge_report_sz, null, false, component);
  }

  public static ItemRechargeReportSzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeReportSzBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_recharge_report_sz.
    return (ItemRechargeReportSzBinding)bind(component, view, R.layout.item_recharge_report_sz);
  }
}
