/*
 * Declares the touch cart title binding: a CartViewModel variable plus static inflate and bind
 * helpers for view_cart_title_touch. Callers inflate or bind through the helpers, then pass a view
 * model to setViewModel. The implementation of setViewModel stores the model, marks it dirty and
 * schedules a rebind. The overloads without a component pass DataBindingUtil's default component
 * to the deprecated ones, which call ViewDataBinding.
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

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.cart.CartViewModel;

/**
 * Base binding for view_cart_title_touch, the column titles of the cart in touch mode, bound to its CartViewModel.
 */
public abstract class ViewCartTitleTouchBinding extends ViewDataBinding {
  @Bindable
  protected CartViewModel mViewModel;

  protected ViewCartTitleTouchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A null view model is accepted. The implementation then hides the checkbox, shows the unchecked
   * icon and passes a null click command.
   */
  public abstract void setViewModel(@Nullable CartViewModel viewModel);

  @Nullable
  public CartViewModel getViewModel() {
    // Returns the last view model set, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static ViewCartTitleTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCartTitleTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. Either way the binding of
    // the inflated view is returned.
    return ViewDataBinding.<ViewCartTitleTouchBinding>inflateInternal(inflater, R.layout.view_cart_title_touch, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCartTitleTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCartTitleTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so the caller must attach the binding's root.
    return ViewDataBinding.<ViewCartTitleTouchBinding>inflateInternal(inflater, R.layout.view_cart_title_touch, null, false, component);
  }

  public static ViewCartTitleTouchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCartTitleTouchBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding by this layout id, so the view must come from
    // view_cart_title_touch.
    return (ViewCartTitleTouchBinding)bind(component, view, R.layout.view_cart_title_touch);
  }
}
