/*
 * Declares the two child views and the view-model slot that the action-more binding exposes, plus
 * the factories that inflate R.layout.view_cart_action_more or bind an existing view to this type.
 * Subclasses implement setViewModel; getViewModel returns whatever was last stored in mViewModel.
 * The overloads without a component forward DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.cart.CartActionViewModel;

public abstract class ViewCartActionMoreBinding extends ViewDataBinding {
  @NonNull
  public final View lyActionHideMore;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected CartActionViewModel mViewModel;

  /**
   * The local field count tells the base class how many observables a subclass may register.
   */
  protected ViewCartActionMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lyActionHideMore, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyActionHideMore = lyActionHideMore;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable CartActionViewModel viewModel);

  @Nullable
  public CartActionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewCartActionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCartActionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<ViewCartActionMoreBinding>inflateInternal(inflater, R.layout.view_cart_action_more, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCartActionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCartActionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the inflated view is not added to any parent.
    return ViewDataBinding.<ViewCartActionMoreBinding>inflateInternal(inflater, R.layout.view_cart_action_more, null, false, component);
  }

  public static ViewCartActionMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCartActionMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast narrows it to this type.
    return (ViewCartActionMoreBinding)bind(component, view, R.layout.view_cart_action_more);
  }
}
