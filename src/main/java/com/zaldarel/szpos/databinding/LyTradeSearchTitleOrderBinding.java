/*
 * Declares the typed binding for the ly_trade_search_title_order layout, holding a
 * TradeSearchViewModel variable that a concrete subclass applies through setViewModel. The inflate
 * and bind overloads that take no component fill in DataBindingUtil's default component and
 * forward to the versions that take one, and those create or attach a binding for this layout id
 * only.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel;

public abstract class LyTradeSearchTitleOrderBinding extends ViewDataBinding {
  @Bindable
  protected TradeSearchViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the concrete subclass tracks.
   */
  protected LyTradeSearchTitleOrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public TradeSearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(TradeSearchViewModel viewmodel);

  @NonNull
  public static LyTradeSearchTitleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyTradeSearchTitleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LyTradeSearchTitleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is not attached to any parent.
    return ViewDataBinding.<LyTradeSearchTitleOrderBinding>inflateInternal(inflater, R.layout.ly_trade_search_title_order, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LyTradeSearchTitleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LyTradeSearchTitleOrderBinding>inflateInternal(inflater, R.layout.ly_trade_search_title_order, root, attachToRoot, component);
  }

  public static LyTradeSearchTitleOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LyTradeSearchTitleOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of ly_trade_search_title_order; the result of the base bind is
    // cast to this type.
    return (LyTradeSearchTitleOrderBinding)bind(component, view, R.layout.ly_trade_search_title_order);
  }
}
