/*
 * Declares the binding type for the dialog_recharge_hx layout: public final references to its
 * views, plus two bindable variables, a PayAndRefundViewModel and a RechargeHxDialog, whose
 * setters are left to the concrete subclass. Static inflate and bind methods create an instance or
 * attach one to an existing view. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads, which pass the layout id on to
 * ViewDataBinding.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.RechargeHxDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.widget.pay.PaymentListView;

public abstract class DialogRechargeHxBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final ImageView lineDash;

  @NonNull
  public final LinearLayout lyList;

  @NonNull
  public final TextView paymentInformationTitle;

  @NonNull
  public final PaymentListView paymentListView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vipBalance;

  @NonNull
  public final TextView vipCardNumber;

  @NonNull
  public final TextView vipPhoneNum;

  /**
   * Read through the getters below and written only by the subclass's setters, which decide
   * whether a change leads to a rebind.
   */
  @Bindable
  protected PayAndRefundViewModel mViewModel;

  @Bindable
  protected RechargeHxDialog mDialog;

  /**
   * The subclass passes in views it has already located; _localFieldCount is the number of
   * observable slots the subclass may register.
   */
  protected DialogRechargeHxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnCancel, ImageView lineDash, LinearLayout lyList,
      TextView paymentInformationTitle, PaymentListView paymentListView, TextView title,
      TextView vipBalance, TextView vipCardNumber, TextView vipPhoneNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.lineDash = lineDash;
    this.lyList = lyList;
    this.paymentInformationTitle = paymentInformationTitle;
    this.paymentListView = paymentListView;
    this.title = title;
    this.vipBalance = vipBalance;
    this.vipCardNumber = vipCardNumber;
    this.vipPhoneNum = vipPhoneNum;
  }

  public abstract void setViewModel(@Nullable PayAndRefundViewModel viewModel);

  @Nullable
  public PayAndRefundViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDialog(@Nullable RechargeHxDialog dialog);

  @Nullable
  public RechargeHxDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogRechargeHxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeHxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to dialog_recharge_hx; the object returned is the concrete
    // subclass, typed as this class.
    return ViewDataBinding.<DialogRechargeHxBinding>inflateInternal(inflater, R.layout.dialog_recharge_hx, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRechargeHxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeHxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<DialogRechargeHxBinding>inflateInternal(inflater, R.layout.dialog_recharge_hx, null, false, component);
  }

  public static DialogRechargeHxBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRechargeHxBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (DialogRechargeHxBinding)bind(component, view, R.layout.dialog_recharge_hx);
  }
}
