/*
 * Declares the binding type for the view_cart_info_no_serial layout: three views that callers can
 * reach, plus a bindable CartViewModel slot. Callers get an instance in one of two ways. The
 * inflate overloads create the views from the layout. The bind overloads wrap a root that has
 * already been inflated. ViewCartInfoNoSerialBindingImpl, in this document, makes the view
 * updates.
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
import com.zaldarel.szpos.viewmodel.cart.CartViewModel;
import com.zaldarel.szpos.widget.MulLineEditTextView;

/**
 * Binding for R.layout.view_cart_info_no_serial. It exposes the multi-line edit field, the left
 * container and the barcode text, and holds the bound CartViewModel.
 */
public abstract class ViewCartInfoNoSerialBinding extends ViewDataBinding {
  @NonNull
  public final MulLineEditTextView edit;

  @NonNull
  public final LinearLayout lyLeft;

  @NonNull
  public final TextView productBarCode;

  @Bindable
  protected CartViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The three views must
   * already have been found in the inflated tree when this constructor runs.
   */
  protected ViewCartInfoNoSerialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MulLineEditTextView edit, LinearLayout lyLeft, TextView productBarCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.lyLeft = lyLeft;
    this.productBarCode = productBarCode;
  }

  /**
   * The implementation in this document stores the model, marks it dirty and schedules a rebind.
   * Passing null makes every model-driven read fall back to null or false.
   */
  public abstract void setViewModel(@Nullable CartViewModel viewModel);

  @Nullable
  public CartViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app's default binding component. With attachToRoot true, LayoutInflater adds the new
   * views to root. With false, root only supplies layout parameters.
   */
  @NonNull
  public static ViewCartInfoNoSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCartInfoNoSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCartInfoNoSerialBinding>inflateInternal(inflater, R.layout.view_cart_info_no_serial, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCartInfoNoSerialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCartInfoNoSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates the views detached and without any parent layout
    // parameters.
    return ViewDataBinding.<ViewCartInfoNoSerialBinding>inflateInternal(inflater, R.layout.view_cart_info_no_serial, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout, instead of inflating a new one.
   */
  public static ViewCartInfoNoSerialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCartInfoNoSerialBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_cart_info_no_serial for the layout id to match.
    return (ViewCartInfoNoSerialBinding)bind(component, view, R.layout.view_cart_info_no_serial);
  }
}
