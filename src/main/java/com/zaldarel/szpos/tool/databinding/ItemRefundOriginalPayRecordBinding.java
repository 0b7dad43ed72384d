/*
 * Declares the binding for one row of a refund's original-payment list. It exposes the layout's
 * views that carry ids, holds the bound RefundOriginalItemViewModel, and offers static factories
 * that inflate or bind R.layout.item_refund_original_pay_record. The factories go through
 * ViewDataBinding and return whichever subclass the data-binding library maps to that layout.
 * setItem is left to that subclass, which stores mItem and schedules a rebind.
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
import com.zaldarel.szpos.viewmodel.pay.RefundOriginalItemViewModel;

public abstract class ItemRefundOriginalPayRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bgTitle;

  @NonNull
  public final LinearLayout lyFee;

  @NonNull
  public final LinearLayout lyStatus;

  @NonNull
  public final TextView tvPaymentName;

  /**
   * Subclasses write this field in setItem, and getItem returns it, so it is null until an item is
   * set.
   */
  @Bindable
  protected RefundOriginalItemViewModel mItem;

  /**
   * Subclasses pass the root and the views they located, and _localFieldCount is the number of
   * observables the subclass will register.
   */
  protected ItemRefundOriginalPayRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bgTitle, LinearLayout lyFee, LinearLayout lyStatus,
      TextView tvPaymentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTitle = bgTitle;
    this.lyFee = lyFee;
    this.lyStatus = lyStatus;
    this.tvPaymentName = tvPaymentName;
  }

  public abstract void setItem(@Nullable RefundOriginalItemViewModel item);

  @Nullable
  public RefundOriginalItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRefundOriginalPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both shortcut overloads pass the default DataBindingComponent kept by DataBindingUtil, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRefundOriginalPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRefundOriginalPayRecordBinding>inflateInternal(inflater, R.layout.item_refund_original_pay_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRefundOriginalPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRefundOriginalPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ItemRefundOriginalPayRecordBinding>inflateInternal(inflater, R.layout.item_refund_original_pay_record, null, false, component);
  }

  public static ItemRefundOriginalPayRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRefundOriginalPayRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout, and the cast holds because the layout id
    // selects this binding type.
    return (ItemRefundOriginalPayRecordBinding)bind(component, view, R.layout.item_refund_original_pay_record);
  }
}
