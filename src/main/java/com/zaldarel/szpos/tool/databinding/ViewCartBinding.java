/*
 * Declares the six child views of the cart layout and a CartViewModel slot, plus static factories
 * that inflate R.layout.view_cart or bind this type to an existing view. setViewModel is left to
 * subclasses; getViewModel returns mViewModel as last stored. Each factory without a component
 * argument forwards DataBindingUtil's default component to its deprecated overload.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.cart.CartViewModel;

public abstract class ViewCartBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cartListView;

  @NonNull
  public final LinearLayout containerCartTip;

  @NonNull
  public final LinearLayout lyCartTip;

  @NonNull
  public final LinearLayout lyCartTitle;

  @NonNull
  public final RelativeLayout lyPreOrder;

  @NonNull
  public final TextView tvPreorderMode;

  @Bindable
  protected CartViewModel mViewModel;

  /**
   * The views arrive already located in the inflated layout. The base constructor also gets the
   * number of observables a subclass registers.
   */
  protected ViewCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cartListView, LinearLayout containerCartTip, LinearLayout lyCartTip,
      LinearLayout lyCartTitle, RelativeLayout lyPreOrder, TextView tvPreorderMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartListView = cartListView;
    this.containerCartTip = containerCartTip;
    this.lyCartTip = lyCartTip;
    this.lyCartTitle = lyCartTitle;
    this.lyPreOrder = lyPreOrder;
    this.tvPreorderMode = tvPreorderMode;
  }

  public abstract void setViewModel(@Nullable CartViewModel viewModel);

  @Nullable
  public CartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout; attachToRoot decides whether the new view is added to
    // root.
    return ViewDataBinding.<ViewCartBinding>inflateInternal(inflater, R.layout.view_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root view.
    return ViewDataBinding.<ViewCartBinding>inflateInternal(inflater, R.layout.view_cart, null, false, component);
  }

  public static ViewCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast narrows it to this type.
    return (ViewCartBinding)bind(component, view, R.layout.view_cart);
  }
}
