/*
 * Declares the binding type for the item_trade_paid_record_vas layout, which carries one
 * TradePaidRecordItemViewModel in mItem. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id, and bind attaches to a view already
 * inflated from it. setItem is abstract, so storing the item and scheduling a rebind is left to
 * the concrete class. getItem returns whatever was last stored, or null before any setItem.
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
import com.zaldarel.szpos.activity.more.ordersearch.TradePaidRecordItemViewModel;

public abstract class ItemTradePaidRecordVasBinding extends ViewDataBinding {
  @Bindable
  protected TradePaidRecordItemViewModel mItem;

  protected ItemTradePaidRecordVasBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observable slots the concrete class listens on.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TradePaidRecordItemViewModel item);

  @Nullable
  public TradePaidRecordItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTradePaidRecordVasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil.getDefaultComponent(), so any default
    // component set on DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTradePaidRecordVasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTradePaidRecordVasBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_paid_record_vas, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTradePaidRecordVasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTradePaidRecordVasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root view, which the caller must add to a
    // hierarchy.
    return (ItemTradePaidRecordVasBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_paid_record_vas, null, false, component);
  }

  public static ItemTradePaidRecordVasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTradePaidRecordVasBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_trade_paid_record_vas, and the result is cast to this type.
    return (ItemTradePaidRecordVasBinding)bind(component, view, R.layout.item_trade_paid_record_vas);
  }
}
