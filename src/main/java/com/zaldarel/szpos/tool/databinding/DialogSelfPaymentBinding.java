/*
 * Declares the binding for the self payment dialog layout. It holds references to five views of
 * that layout and a SelfPaymentListViewModel. It also offers static factories that either inflate
 * the layout or bind an already inflated view, and a subclass supplies setViewModel.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.pay.SelfPaymentListViewModel;

abstract public class DialogSelfPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icoGuide;

  @NonNull
  public final LinearLayoutCompat lyPaymentTitle;

  @NonNull
  public final RecyclerView paymentRecyclerView;

  @NonNull
  public final RelativeLayout relPay;

  @NonNull
  public final TextView tvPaymentTitle;

  /**
   * Stored by the subclass's setViewModel implementation; getViewModel returns it as is, null
   * until one is set.
   */
  @Bindable
  protected SelfPaymentListViewModel mViewModel;

  /**
   * The view arguments come from the mapped layout, and _localFieldCount tells the base class how
   * many observable slots to track.
   */
  protected DialogSelfPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icoGuide, LinearLayoutCompat lyPaymentTitle, RecyclerView paymentRecyclerView,
      RelativeLayout relPay, TextView tvPaymentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icoGuide = icoGuide;
    this.lyPaymentTitle = lyPaymentTitle;
    this.paymentRecyclerView = paymentRecyclerView;
    this.relPay = relPay;
    this.tvPaymentTitle = tvPaymentTitle;
  }

  public abstract void setViewModel(@Nullable SelfPaymentListViewModel viewModel);

  @Nullable
  public SelfPaymentListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, which is null unless one was installed through
   * DataBindingUtil.
   */
  @NonNull
  public static DialogSelfPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelfPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next method, both inflating
   * R.layout.dialog_self_payment; attachToRoot follows the usual LayoutInflater rule.
   */
  @NonNull
  @Deprecated
  public static DialogSelfPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelfPaymentBinding>inflateInternal(inflater, R.layout.dialog_self_payment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSelfPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<DialogSelfPaymentBinding>inflateInternal(inflater, R.layout.dialog_self_payment, null, false, component);
  }

  @NonNull
  public static DialogSelfPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelfPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class with this layout's id and casts the result to this type.
    return (DialogSelfPaymentBinding) bind(component, view, R.layout.dialog_self_payment);
  }
}
