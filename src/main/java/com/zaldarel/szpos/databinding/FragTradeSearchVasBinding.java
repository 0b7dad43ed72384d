/*
 * Connects the frag_trade_search_vas layout to a TradeSearchViewModel, the same view model type
 * that the general trade search binding takes. It exposes that layout's views, including user
 * auto-complete, order and PLU inputs, date fields, tabs, a tips area, a VIP info block and four
 * RecyclerViews. Inflate and bind overloads resolve a binding component and pass
 * frag_trade_search_vas to ViewDataBinding. The constructor records the view references, and the
 * view model is set through the abstract setViewModel.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.BottomBar;
import com.zaldarel.szpos.widget.TitleBar;
import com.zaldarel.szpos.widget.autoComplete.MyAutoEditView;

/**
 * This layout has no MyLoadingProgressBar field, so any loading indication has to come from other
 * views such as refreshLayout.
 */
public abstract class FragTradeSearchVasBinding extends ViewDataBinding {
  /**
   * Only a user auto-complete appears here; there is no machine auto-complete field.
   */
  @NonNull
  public final MyAutoEditView autoCompleteUser;

  @NonNull
  public final AppCompatTextView btnSearch;

  @NonNull
  public final ActionEditTextView editOrderNo;

  @NonNull
  public final ActionEditTextView editPluCode;

  @NonNull
  public final BottomBar foot;

  /**
   * inputSpace and lineTitle are typed as plain View, with no widget-specific behaviour available
   * through them.
   */
  @NonNull
  public final View inputSpace;

  @NonNull
  public final View lineTitle;

  /**
   * ltPrint is a RelativeLayout container, separate from the tvPrint TextView declared further
   * down.
   */
  @NonNull
  public final RelativeLayout ltPrint;

  @NonNull
  public final LinearLayout lyCalendar;

  @NonNull
  public final TextView lyCalendarLimit;

  @NonNull
  public final TextView lyCalendarStart;

  @NonNull
  public final LinearLayout lyCartTitle;

  @NonNull
  public final RelativeLayout lyTips;

  @NonNull
  public final LinearLayout lyTradeBack;

  @NonNull
  public final RelativeLayout lyUser;

  @NonNull
  public final LinearLayout lyVipInfo;

  /**
   * Four RecyclerViews for fees, orders, payments and products, each needing its own adapter.
   */
  @NonNull
  public final RecyclerView orderFeeListView;

  @NonNull
  public final RecyclerView orderListView;

  @NonNull
  public final RecyclerView orderPaymentListView;

  @NonNull
  public final RecyclerView orderProductListView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleView;

  /**
   * tvPayFee is a TextView that only this binding holds among the search bindings.
   */
  @NonNull
  public final TextView tvPayFee;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable observable view model field. It is null until it is assigned and is returned as it is
   * by getViewModel.
   */
  @Bindable
  protected TradeSearchViewModel mViewModel;

  protected FragTradeSearchVasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyAutoEditView autoCompleteUser, AppCompatTextView btnSearch, ActionEditTextView editOrderNo,
      ActionEditTextView editPluCode, BottomBar foot, View inputSpace, View lineTitle,
      RelativeLayout ltPrint, LinearLayout lyCalendar, TextView lyCalendarLimit,
      TextView lyCalendarStart, LinearLayout lyCartTitle, RelativeLayout lyTips,
      LinearLayout lyTradeBack, RelativeLayout lyUser, LinearLayout lyVipInfo,
      RecyclerView orderFeeListView, RecyclerView orderListView,
      RecyclerView orderPaymentListView, RecyclerView orderProductListView,
      TwinklingRefreshLayout refreshLayout, TabLayout tabLayout, TitleBar titleView,
      TextView tvPayFee, TextView tvPrint, TextView tvTitle) {
    // The base class receives the component, root and local field count. The remaining views are
    // stored one for one in parameter order, with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteUser = autoCompleteUser;
    this.btnSearch = btnSearch;
    this.editOrderNo = editOrderNo;
    this.editPluCode = editPluCode;
    this.foot = foot;
    this.inputSpace = inputSpace;
    this.lineTitle = lineTitle;
    this.ltPrint = ltPrint;
    this.lyCalendar = lyCalendar;
    this.lyCalendarLimit = lyCalendarLimit;
    this.lyCalendarStart = lyCalendarStart;
    this.lyCartTitle = lyCartTitle;
    this.lyTips = lyTips;
    this.lyTradeBack = lyTradeBack;
    this.lyUser = lyUser;
    this.lyVipInfo = lyVipInfo;
    this.orderFeeListView = orderFeeListView;
    this.orderListView = orderListView;
    this.orderPaymentListView = orderPaymentListView;
    this.orderProductListView = orderProductListView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.tvPayFee = tvPayFee;
    this.tvPrint = tvPrint;
    this.tvTitle = tvTitle;
  }

  /**
   * Declared abstract, so the implementing subclass controls how the view model is stored and
   * used. Null is permitted.
   */
  public abstract void setViewModel(@Nullable TradeSearchViewModel viewModel);

  @Nullable
  public TradeSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragTradeSearchVasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil. attachToRoot decides whether the
    // new view is added to root or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragTradeSearchVasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates frag_trade_search_vas and returns the binding typed as this class.
    return ViewDataBinding.<FragTradeSearchVasBinding>inflateInternal(inflater, R.layout.frag_trade_search_vas, root, attachToRoot, component);
  }

  /**
   * With no parent given, the returned root view must be attached by the caller.
   */
  @NonNull
  public static FragTradeSearchVasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragTradeSearchVasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false keep the inflated tree detached.
    return ViewDataBinding.<FragTradeSearchVasBinding>inflateInternal(inflater, R.layout.frag_trade_search_vas, null, false, component);
  }

  /**
   * Binds a view that already exists, using the default component instead of inflating.
   */
  public static FragTradeSearchVasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragTradeSearchVasBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of frag_trade_search_vas.
    return (FragTradeSearchVasBinding)bind(component, view, R.layout.frag_trade_search_vas);
  }
}
