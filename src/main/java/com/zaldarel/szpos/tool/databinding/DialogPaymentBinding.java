/*
 * Declares the binding type for the dialog_payment layout. It holds the order-check view and two
 * bindable variables, a PayAndRefundViewModel and a PaymentDialog, whose setters are left to
 * concrete bindings. The static inflate and bind helpers create instances through ViewDataBinding,
 * using the default binding component unless one is passed.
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

import com.zaldarel.szpos.dialog.PaymentDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.widget.pay.OrderCheckView;

public abstract class DialogPaymentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final OrderCheckView orderCheck;

  @Bindable
  protected PayAndRefundViewModel mViewModel;

  @Bindable
  protected PaymentDialog mDialog;

  /**
   * _localFieldCount is forwarded to the base class, where it sizes the table of observed fields.
   */
  protected DialogPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderCheckView orderCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderCheck = orderCheck;
  }

  /**
   * The setters are abstract so each concrete binding can mark its own dirty bits. The getters
   * return the stored fields.
   */
  public abstract void setViewModel(@Nullable PayAndRefundViewModel viewModel);

  @Nullable
  public PayAndRefundViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDialog(@Nullable PaymentDialog dialog);

  @Nullable
  public PaymentDialog getDialog() {
    return mDialog;
  }

  /**
   * Inflates dialog_payment with the default component. attachToRoot follows the usual
   * LayoutInflater rules for the given parent.
   */
  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPaymentBinding>inflateInternal(inflater, R.layout.dialog_payment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPaymentBinding>inflateInternal(inflater, R.layout.dialog_payment, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static DialogPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPaymentBinding)bind(component, view, R.layout.dialog_payment);
  }
}
