/*
 * Declares the binding for the query-product dialog layout: it exposes the included product-search
 * binding as queryProduct and holds a PluSearchViewModel that a concrete subclass pushes into that
 * include. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * bind with dialog_query_product, using the default binding component when none is passed.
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
import com.zaldarel.szpos.viewmodel.plu.pluSearch.PluSearchViewModel;

public abstract class DialogQueryProductBinding extends ViewDataBinding {
  @NonNull
  public final ContentPluSearchBinding queryProduct;

  /**
   * Bindable, so setting it through the subclass notifies BR.viewModel listeners; getViewModel
   * reads it back and it is null until set.
   */
  @Bindable
  protected PluSearchViewModel mViewModel;

  protected DialogQueryProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentPluSearchBinding queryProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.queryProduct = queryProduct;
  }

  public abstract void setViewModel(@Nullable PluSearchViewModel viewModel);

  @Nullable
  public PluSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogQueryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand for the four-argument form, using the component registered as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQueryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQueryProductBinding>inflateInternal(inflater, R.layout.dialog_query_product, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQueryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQueryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and the view is not attached; the caller adds it to a window or container
    // itself.
    return ViewDataBinding.<DialogQueryProductBinding>inflateInternal(inflater, R.layout.dialog_query_product, null, false, component);
  }

  public static DialogQueryProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQueryProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from dialog_query_product and casts the result to this type.
    return (DialogQueryProductBinding)bind(component, view, R.layout.dialog_query_product);
  }
}
