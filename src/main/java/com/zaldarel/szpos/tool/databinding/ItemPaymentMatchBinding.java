/*
 * Gives typed entry points for inflating or binding the item_payment_match layout. Each overload
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload that takes one. Those overloads call inflateInternal or bind with
 * R.layout.item_payment_match, and the result is returned as this type.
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

/**
 * Base binding for item_payment_match. The layout declares no variables.
 */
public abstract class ItemPaymentMatchBinding extends ViewDataBinding {
  /**
   * Takes the local field count from the subclass; this class stores no views or variables of its
   * own.
   */
  protected ItemPaymentMatchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPaymentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through, so with true the new view is added to root as part of
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentMatchBinding>inflateInternal(inflater, R.layout.item_payment_match, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the new view is attached nowhere and the caller must add it.
    return ViewDataBinding.<ItemPaymentMatchBinding>inflateInternal(inflater, R.layout.item_payment_match, null, false, component);
  }

  public static ItemPaymentMatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an item_payment_match layout.
    return (ItemPaymentMatchBinding)bind(component, view, R.layout.item_payment_match);
  }
}
