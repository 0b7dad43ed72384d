/*
 * Declares the bindable state for one recharge-record row, a RechargeRecordItemViewModel and a
 * nullable oddPos flag, along with the ways to obtain a binding for the item_recharge_record_hx
 * layout. Subclasses implement the two setters, and the getters return the stored fields. inflate
 * builds the views from the layout, with or without a parent, and bind wraps a view already
 * inflated from that layout.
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
import com.zaldarel.szpos.viewmodel.recharge.RechargeRecordItemViewModel;

public abstract class ItemRechargeRecordHxBinding extends ViewDataBinding {
  @Bindable
  protected RechargeRecordItemViewModel mItem;

  /**
   * A Boolean rather than boolean, so an unset value stays null and is distinct from false.
   */
  @Bindable
  protected Boolean mOddPos;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks for change listeners.
   */
  protected ItemRechargeRecordHxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable RechargeRecordItemViewModel item);

  public RechargeRecordItemViewModel getItem() {
    return mItem;
  }

  public abstract void setOddPos(@Nullable Boolean oddPos);

  public Boolean getOddPos() {
    return mOddPos;
  }

  @NonNull
  public static ItemRechargeRecordHxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload lets callers pass their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeRecordHxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeRecordHxBinding>inflateInternal(inflater, R.layout.item_recharge_record_hx, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeRecordHxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeRecordHxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root view is not attached to anything.
    return ViewDataBinding.<ItemRechargeRecordHxBinding>inflateInternal(inflater, R.layout.item_recharge_record_hx, null, false, component);
  }

  @NonNull
  public static ItemRechargeRecordHxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeRecordHxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_recharge_record_hx.
    return (ItemRechargeRecordHxBinding)bind(component, view, R.layout.item_recharge_record_hx);
  }
}
