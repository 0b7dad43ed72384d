/*
 * Declares the abstract binding for the item_view_payment layout. It exposes the lyPayment
 * container and the paymentName text view, and holds the PaymentItemViewModel that a subclass
 * stores through setItem. The static inflate and bind methods pass their work to ViewDataBinding,
 * and the overloads without a component use DataBindingUtil's default component.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.pay.PaymentItemViewModel;

public abstract class ItemViewPaymentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyPayment;

  @NonNull
  public final TextView paymentName;

  @Bindable
  protected PaymentItemViewModel mItem;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass can watch.
   */
  protected ItemViewPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyPayment, TextView paymentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyPayment = lyPayment;
    this.paymentName = paymentName;
  }

  public abstract void setItem(@Nullable PaymentItemViewModel item);

  /**
   * Returns null until setItem has stored an item.
   */
  @Nullable
  public PaymentItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemViewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so every inflate route goes through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewPaymentBinding>inflateInternal(inflater, R.layout.item_view_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent.
    return ViewDataBinding.<ItemViewPaymentBinding>inflateInternal(inflater, R.layout.item_view_payment, null, false, component);
  }

  public static ItemViewPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_view_payment.
    return (ItemViewPaymentBinding)bind(component, view, R.layout.item_view_payment);
  }
}
