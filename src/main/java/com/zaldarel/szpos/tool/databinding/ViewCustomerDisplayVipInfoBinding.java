/*
 * Declares the two id-bound views and the CustomerDisplayVipInfoView variable of the vip-info
 * panel layout, plus static factories that inflate or bind it. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.view_customer_display_vip_info, and the
 * concrete subclass for that layout implements setView and fills mView.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.CustomerDisplayVipInfoView;

/**
 * Base binding for view_customer_display_vip_info, the member panel of the customer display.
 */
public abstract class ViewCustomerDisplayVipInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View lineVip;

  /**
   * Stays null until the subclass's setView stores a view; getView returns it as it is.
   */
  @Bindable
  protected CustomerDisplayVipInfoView mView;

  /**
   * _localFieldCount is the number of observables the subclass will register; the two views come
   * from the subclass's bindings array.
   */
  protected ViewCustomerDisplayVipInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar,
      View lineVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.lineVip = lineVip;
  }

  public abstract void setView(@Nullable CustomerDisplayVipInfoView view);

  @Nullable
  public CustomerDisplayVipInfoView getView() {
    return mView;
  }

  @NonNull
  public static ViewCustomerDisplayVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fall back to DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomerDisplayVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true the inflated layout is added to root.
    return ViewDataBinding.<ViewCustomerDisplayVipInfoBinding>inflateInternal(inflater, R.layout.view_customer_display_vip_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCustomerDisplayVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomerDisplayVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is attached to no parent.
    return ViewDataBinding.<ViewCustomerDisplayVipInfoBinding>inflateInternal(inflater, R.layout.view_customer_display_vip_info, null, false, component);
  }

  public static ViewCustomerDisplayVipInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCustomerDisplayVipInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the given layout id being this class's layout.
    return (ViewCustomerDisplayVipInfoBinding)bind(component, view, R.layout.view_customer_display_vip_info);
  }
}
