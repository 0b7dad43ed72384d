/*
 * Declares the binding type for the content_plu_stock_search layout. It exposes the views etInput,
 * lyTradeBack and queryProductRecyclerView and a bindable PluStockQueryViewModel, and leaves
 * setViewModel to a concrete subclass. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. DataBindingUtil's default component
 * is used when none is given.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.plu.pluStockQuery.PluStockQueryViewModel;
import com.zaldarel.szpos.widget.ActionEditTextView;

public abstract class ContentPluStockSearchBinding extends ViewDataBinding {
  @NonNull
  public final ActionEditTextView etInput;

  @NonNull
  public final LinearLayout lyTradeBack;

  @NonNull
  public final RecyclerView queryProductRecyclerView;

  @Bindable
  protected PluStockQueryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass registers. The three
   * views are fixed once here and never reassigned.
   */
  protected ContentPluStockSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionEditTextView etInput, LinearLayout lyTradeBack, RecyclerView queryProductRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.lyTradeBack = lyTradeBack;
    this.queryProductRecyclerView = queryProductRecyclerView;
  }

  /**
   * A subclass stores the model and schedules a rebind. getViewModel returns that stored field,
   * which is null until a model is set.
   */
  public abstract void setViewModel(@Nullable PluStockQueryViewModel viewModel);

  @Nullable
  public PluStockQueryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentPluStockSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentPluStockSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root. root may be null, and
    // then nothing is attached.
    return ViewDataBinding.<ContentPluStockSearchBinding>inflateInternal(inflater, R.layout.content_plu_stock_search, root, attachToRoot, component);
  }

  @NonNull
  public static ContentPluStockSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentPluStockSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ContentPluStockSearchBinding>inflateInternal(inflater, R.layout.content_plu_stock_search, null, false, component);
  }

  public static ContentPluStockSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentPluStockSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated root view of this layout, without inflating again.
    return (ContentPluStockSearchBinding)bind(component, view, R.layout.content_plu_stock_search);
  }
}
