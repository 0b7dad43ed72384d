/*
 * Exposes the views of one self-checkout pay-mode row together with its bound item. A subclass
 * passes lyPaymentIco and payName in through the constructor and implements setItem, while getItem
 * returns mItem. The static inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() when no component is given. They then forward to
 * inflateInternal or bind with the item_payment_x3 layout and return the result as this type.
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
import com.zaldarel.szpos.viewmodel.pay.SelfPaymentItemViewModel;

/**
 * Base binding for item_payment_x3, one pay mode of the self-checkout payment list.
 */
public abstract class ItemPaymentX3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyPaymentIco;

  @NonNull
  public final TextView payName;

  @Bindable
  protected SelfPaymentItemViewModel mItem;

  /**
   * Both views arrive from the subclass and are kept in public final fields, so callers can reach
   * them directly.
   */
  protected ItemPaymentX3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyPaymentIco,
      TextView payName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyPaymentIco = lyPaymentIco;
    this.payName = payName;
  }

  /**
   * Abstract here; this class only reads mItem back through getItem.
   */
  public abstract void setItem(@Nullable SelfPaymentItemViewModel item);

  @Nullable
  public SelfPaymentItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPaymentX3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentX3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentX3Binding>inflateInternal(inflater, R.layout.item_payment_x3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentX3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentX3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ItemPaymentX3Binding>inflateInternal(inflater, R.layout.item_payment_x3, null, false, component);
  }

  public static ItemPaymentX3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentX3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an item_payment_x3 layout.
    return (ItemPaymentX3Binding)bind(component, view, R.layout.item_payment_x3);
  }
}
