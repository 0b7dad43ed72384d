/*
 * Inflates or attaches the customer cart title layout and returns its binding. The overloads
 * without a component pass DataBindingUtil's default component to their deprecated counterparts,
 * and those hand the layout id to ViewDataBinding to do the work. The layout declares no variables
 * and no observable fields, so the binding only wraps the inflated views.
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
 * Base binding for view_cart_title_for_customer, the column titles of the cart on the customer display.
 * The layout holds no expressions.
 */
public abstract class ViewCartTitleForCustomerBinding extends ViewDataBinding {
  protected ViewCartTitleForCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewCartTitleForCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCartTitleForCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root when attachToRoot is true, and returns
    // the binding created for the inflated view.
    return ViewDataBinding.<ViewCartTitleForCustomerBinding>inflateInternal(inflater, R.layout.view_cart_title_for_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCartTitleForCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCartTitleForCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated view stays detached and the
    // caller must add the binding's root to a container.
    return ViewDataBinding.<ViewCartTitleForCustomerBinding>inflateInternal(inflater, R.layout.view_cart_title_for_customer, null, false, component);
  }

  public static ViewCartTitleForCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCartTitleForCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding by this layout id, so the view passed in must have been
    // inflated from view_cart_title_for_customer.
    return (ViewCartTitleForCustomerBinding)bind(component, view, R.layout.view_cart_title_for_customer);
  }
}
