/*
 * Declares the binding type for the view_vip_bar_for_customer layout, which exposes its
 * FlexboxLayout and a bindable VipBar that a concrete subclass applies. The static inflate and
 * bind methods create an instance or attach one to an existing view, and the non-deprecated
 * overloads fill in DataBindingUtil's default component.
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

import com.google.android.flexbox.FlexboxLayout;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.VipBar;

public abstract class ViewVipBarForCustomerBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout lyVipInfo;

  @Bindable
  protected VipBar mVipBar;

  /**
   * _localFieldCount is passed to the base class as the number of observable slots that the
   * concrete subclass registers.
   */
  protected ViewVipBarForCustomerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexboxLayout lyVipInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyVipInfo = lyVipInfo;
  }

  /**
   * Implemented by the concrete subclass; the parent bar binding calls it with the same VipBar it
   * holds.
   */
  public abstract void setVipBar(@Nullable VipBar vipBar);

  @Nullable
  public VipBar getVipBar() {
    return mVipBar;
  }

  @NonNull
  public static ViewVipBarForCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVipBarForCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout's resource id.
    return ViewDataBinding.<ViewVipBarForCustomerBinding>inflateInternal(inflater, R.layout.view_vip_bar_for_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVipBarForCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVipBarForCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated without being attached.
    return ViewDataBinding.<ViewVipBarForCustomerBinding>inflateInternal(inflater, R.layout.view_vip_bar_for_customer, null, false, component);
  }

  public static ViewVipBarForCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVipBarForCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast assumes the view came from
    // view_vip_bar_for_customer.
    return (ViewVipBarForCustomerBinding)bind(component, view, R.layout.view_vip_bar_for_customer);
  }
}
