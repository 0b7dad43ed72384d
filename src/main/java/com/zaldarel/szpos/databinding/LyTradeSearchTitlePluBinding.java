/*
 * Declares the typed binding for the ly_trade_search_title_plu layout. It exposes the lyTitlePlu
 * LinearLayout and keeps a TradeSearchViewModel variable that a concrete subclass applies in
 * setViewModel. The overloads without a component supply DataBindingUtil's default component and
 * forward to the component-taking inflate or bind, which work only with this layout id.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel;

public abstract class LyTradeSearchTitlePluBinding extends ViewDataBinding {
  /**
   * Set once from the constructor argument that the subclass takes from its mapped views; final,
   * so it always points at the same LinearLayout.
   */
  @NonNull
  public final LinearLayout lyTitlePlu;

  @Bindable
  protected TradeSearchViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass will register.
   */
  protected LyTradeSearchTitlePluBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lyTitlePlu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyTitlePlu = lyTitlePlu;
  }

  public TradeSearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the concrete subclass, which stores the model and schedules a rebind.
   */
  public abstract void setViewModel(TradeSearchViewModel viewmodel);

  @NonNull
  public static LyTradeSearchTitlePluBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyTradeSearchTitlePluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LyTradeSearchTitlePluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller decides where the view goes.
    return ViewDataBinding.<LyTradeSearchTitlePluBinding>inflateInternal(inflater, R.layout.ly_trade_search_title_plu, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LyTradeSearchTitlePluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LyTradeSearchTitlePluBinding>inflateInternal(inflater, R.layout.ly_trade_search_title_plu, root, attachToRoot, component);
  }

  public static LyTradeSearchTitlePluBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LyTradeSearchTitlePluBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must come from ly_trade_search_title_plu for the cast to this type to hold.
    return (LyTradeSearchTitlePluBinding)bind(component, view, R.layout.ly_trade_search_title_plu);
  }
}
