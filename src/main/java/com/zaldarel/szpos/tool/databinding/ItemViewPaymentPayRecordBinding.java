/*
 * Declares the binding type for the item_view_payment_pay_record layout, exposing three views and
 * the PayAndRefundItemViewModel variable, with setItem left to a subclass. The static inflate and
 * bind helpers pass this layout id to ViewDataBinding.inflateInternal or bind and cast the result
 * to this type. The overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundItemViewModel;

public abstract class ItemViewPaymentPayRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyFee;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvRevoke;

  /**
   * Written by the subclass's setItem; getItem returns it unchanged and gives null until an item
   * is set.
   */
  @Bindable
  protected PayAndRefundItemViewModel mItem;

  protected ItemViewPaymentPayRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            LinearLayout lyFee, TextView tvCode, TextView tvRevoke) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyFee = lyFee;
    this.tvCode = tvCode;
    this.tvRevoke = tvRevoke;
  }

  /**
   * The LandImpl variant stores the item, raises its item dirty bit and requests a rebind.
   */
  public abstract void setItem(@Nullable PayAndRefundItemViewModel item);

  @Nullable
  public PayAndRefundItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemViewPaymentPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewPaymentPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the inflated layout resource is bound to this type.
    return (ItemViewPaymentPayRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_view_payment_pay_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewPaymentPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewPaymentPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the new root stays unattached and gets no
    // layout params from a parent.
    return (ItemViewPaymentPayRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_view_payment_pay_record, null, false, component);
  }

  public static ItemViewPaymentPayRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewPaymentPayRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated, which must be the root of
    // item_view_payment_pay_record.
    return (ItemViewPaymentPayRecordBinding)bind(component, view, R.layout.item_view_payment_pay_record);
  }
}
