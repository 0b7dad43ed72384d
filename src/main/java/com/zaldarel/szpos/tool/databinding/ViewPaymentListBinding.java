/*
 * Declares the binding contract for the view_payment_list layout: three view fields fixed at
 * construction and five bindable values. The setters are left abstract for a subclass. The static
 * inflate and bind helpers obtain the concrete binding for that layout through ViewDataBinding,
 * using DataBindingUtil's default component unless one is passed.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.widget.FocusedRecyclerView;

public abstract class ViewPaymentListBinding extends ViewDataBinding {
  public final EditText editForSecDisplay;

  public final FocusedRecyclerView paymentRecyclerview;

  public final TextView tvSelectPayment;

  /**
   * The getters below return these fields as they stand, so each reads null until it is assigned.
   */
  @Bindable
  protected PayAndRefundViewModel mViewModel;

  @Bindable
  protected Boolean mShowSecTip;

  @Bindable
  protected String mSecPaymentName;

  @Bindable
  protected String mSecSelfPayResultStr;

  @Bindable
  protected Boolean mShowSecLoading;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observable registrations. The views are
   * the ones the subclass mapped from the layout.
   */
  protected ViewPaymentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editForSecDisplay, FocusedRecyclerView paymentRecyclerview,
      TextView tvSelectPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editForSecDisplay = editForSecDisplay;
    this.paymentRecyclerview = paymentRecyclerview;
    this.tvSelectPayment = tvSelectPayment;
  }

  public abstract void setViewModel(PayAndRefundViewModel viewModel);

  public PayAndRefundViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setShowSecTip(Boolean showSecTip);

  public Boolean getShowSecTip() {
    return mShowSecTip;
  }

  public abstract void setSecPaymentName(String secPaymentName);

  public String getSecPaymentName() {
    return mSecPaymentName;
  }

  public abstract void setSecSelfPayResultStr(String secSelfPayResultStr);

  public String getSecSelfPayResultStr() {
    return mSecSelfPayResultStr;
  }

  public abstract void setShowSecLoading(Boolean showSecLoading);

  public Boolean getShowSecLoading() {
    return mShowSecLoading;
  }

  @NonNull
  public static ViewPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPaymentListBinding>inflateInternal(inflater, R.layout.view_payment_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the XML root's layout params are not
    // resolved against a parent.
    return ViewDataBinding.<ViewPaymentListBinding>inflateInternal(inflater, R.layout.view_payment_list, null, false, component);
  }

  public static ViewPaymentListBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from view_payment_list, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPaymentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding looked up for the view and layout id is cast to this type.
    return (ViewPaymentListBinding)bind(component, view, R.layout.view_payment_list);
  }
}
