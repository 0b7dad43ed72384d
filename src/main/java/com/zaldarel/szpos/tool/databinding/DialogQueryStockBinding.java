/*
 * Declares the binding for the stock-query dialog layout: it exposes the included stock-search
 * binding as queryProduct and holds a PluStockQueryViewModel that a concrete subclass forwards to
 * it. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind
 * with dialog_query_stock, using the default binding component when none is given.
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
import com.zaldarel.szpos.viewmodel.plu.pluStockQuery.PluStockQueryViewModel;

public abstract class DialogQueryStockBinding extends ViewDataBinding {
  @NonNull
  public final ContentPluStockSearchBinding queryProduct;

  /**
   * Bindable field written by the subclass's setViewModel and returned by getViewModel; it is null
   * until set.
   */
  @Bindable
  protected PluStockQueryViewModel mViewModel;

  protected DialogQueryStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentPluStockSearchBinding queryProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.queryProduct = queryProduct;
  }

  public abstract void setViewModel(@Nullable PluStockQueryViewModel viewModel);

  @Nullable
  public PluStockQueryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogQueryStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot set to true adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQueryStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQueryStockBinding>inflateInternal(inflater, R.layout.dialog_query_stock, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQueryStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogQueryStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the view itself.
    return ViewDataBinding.<DialogQueryStockBinding>inflateInternal(inflater, R.layout.dialog_query_stock, null, false, component);
  }

  public static DialogQueryStockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQueryStockBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from dialog_query_stock and casts the result to this type.
    return (DialogQueryStockBinding)bind(component, view, R.layout.dialog_query_stock);
  }
}
