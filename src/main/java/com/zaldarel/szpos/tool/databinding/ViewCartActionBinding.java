/*
 * Holds typed references to the cart action layout's views and to its CartActionViewModel, and
 * offers static inflate and bind entry points for the view_cart_action layout. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent() to the deprecated overload that
 * takes one. Those overloads call inflateInternal or bind with the layout id. setViewModel is left
 * to a subclass, and getViewModel only returns mViewModel.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.cart.CartActionViewModel;

public abstract class ViewCartActionBinding extends ViewDataBinding {

  @NonNull
  public final View btnCheck;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icoArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCheck;

  /**
   * This class never writes this field, so getViewModel returns null until a subclass assigns it.
   */
  @Bindable
  protected CartActionViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding; the five views arrive already found and are stored
   * as given.
   */
  protected ViewCartActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnCheck, Guideline guideline, ImageView icoArrow, RecyclerView recyclerView,
      TextView tvCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.guideline = guideline;
    this.icoArrow = icoArrow;
    this.recyclerView = recyclerView;
    this.tvCheck = tvCheck;
  }

  public abstract void setViewModel(@Nullable CartActionViewModel viewModel);

  @Nullable
  public CartActionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes root and attachToRoot through, so the new view is added to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static ViewCartActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCartActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCartActionBinding>inflateInternal(inflater, R.layout.view_cart_action, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the root view.
   */
  @NonNull
  public static ViewCartActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCartActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCartActionBinding>inflateInternal(inflater, R.layout.view_cart_action, null, false, component);
  }

  /**
   * Binds an existing view of this layout with the default component.
   */
  public static ViewCartActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCartActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of bind for view_cart_action to this type.
    return (ViewCartActionBinding)bind(component, view, R.layout.view_cart_action);
  }
}
