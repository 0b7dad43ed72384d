/*
 * Declares the views, the item variable and the factory methods for the original-record pay row
 * layout; setItem and the binding logic are left to a subclass. The inflate overloads pass
 * R.layout.item_view_payment_pay_record_ori_ref_pda to ViewDataBinding.inflateInternal, and bind
 * attaches to a view already inflated from that layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemViewPaymentPayRecordOriRefPdaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyOriTitle;

  /**
   * Written by the subclass's setItem and returned by getItem; null until an item is set.
   */
  @Bindable
  protected PayAndRefundItemViewModel mItem;

  @NonNull
  public final TextView tvRevoke;

  /**
   * _localFieldCount is the number of observable slots the subclass registers while binding.
   */
  protected ItemViewPaymentPayRecordOriRefPdaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lyOriTitle, TextView tvRevoke) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyOriTitle = lyOriTitle;
    this.tvRevoke = tvRevoke;
  }

  public abstract void setItem(@Nullable PayAndRefundItemViewModel item);

  @Nullable
  public PayAndRefundItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemViewPaymentPayRecordOriRefPdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewPaymentPayRecordOriRefPdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewPaymentPayRecordOriRefPdaBinding>inflateInternal(inflater, R.layout.item_view_payment_pay_record_ori_ref_pda, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewPaymentPayRecordOriRefPdaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the layout's root view are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewPaymentPayRecordOriRefPdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewPaymentPayRecordOriRefPdaBinding>inflateInternal(inflater, R.layout.item_view_payment_pay_record_ori_ref_pda, null, false, component);
  }

  @NonNull
  public static ItemViewPaymentPayRecordOriRefPdaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewPaymentPayRecordOriRefPdaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast needs the view to come from this layout, so that the binding found for it is of
    // this type.
    return (ItemViewPaymentPayRecordOriRefPdaBinding)bind(component, view, R.layout.item_view_payment_pay_record_ori_ref_pda);
  }
}
