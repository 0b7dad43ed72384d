/*
 * Declares the typed binding for the ly_trade_search_title_payment layout. It exposes the
 * lyTitlePayment LinearLayout and holds a TradeSearchViewModel variable that a concrete subclass
 * applies in setViewModel. The inflate and bind overloads without a component supply
 * DataBindingUtil's default component and forward to the component-taking versions, which inflate
 * or attach this layout id.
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

public abstract class LyTradeSearchTitlePaymentBinding extends ViewDataBinding {
  /**
   * The layout's lyTitlePayment view, handed in once by the subclass constructor from its mapped
   * views and never reassigned.
   */
  @NonNull
  public final LinearLayout lyTitlePayment;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns whatever was last set, or
   * null before that.
   */
  @Bindable
  protected TradeSearchViewModel mViewModel;

  protected LyTradeSearchTitlePaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lyTitlePayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyTitlePayment = lyTitlePayment;
  }

  public TradeSearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(TradeSearchViewModel viewmodel);

  @NonNull
  public static LyTradeSearchTitlePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LyTradeSearchTitlePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so root and attachToRoot are used as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LyTradeSearchTitlePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned binding's view has no parent until the caller adds
    // it.
    return ViewDataBinding.<LyTradeSearchTitlePaymentBinding>inflateInternal(inflater, R.layout.ly_trade_search_title_payment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LyTradeSearchTitlePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LyTradeSearchTitlePaymentBinding>inflateInternal(inflater, R.layout.ly_trade_search_title_payment, root, attachToRoot, component);
  }

  public static LyTradeSearchTitlePaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LyTradeSearchTitlePaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from ly_trade_search_title_payment and
    // casts it to this type.
    return (LyTradeSearchTitlePaymentBinding)bind(component, view, R.layout.ly_trade_search_title_payment);
  }
}
