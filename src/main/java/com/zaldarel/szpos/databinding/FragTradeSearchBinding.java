/*
 * Connects the frag_trade_search layout to a TradeSearchViewModel and exposes its views. These
 * include filter inputs, a tab strip, title and bottom bars, and four RecyclerViews for orders,
 * products, payments and fees. The inflate overloads and the bind overloads each reduce to one
 * deprecated variant. That variant passes R.layout.frag_trade_search with either the default
 * component from DataBindingUtil or one supplied by the caller. The three title sections are held
 * as nested bindings, not plain views. The view model travels only through the abstract
 * setViewModel and getViewModel, which returns the stored field.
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
import com.zaldarel.szpos.widget.MyLoadingProgressBar;
import com.zaldarel.szpos.widget.TitleBar;
import com.zaldarel.szpos.widget.autoComplete.MyAutoEditView;

/**
 * All the view fields are final and set once in the constructor, so the references stay fixed for
 * the life of the binding.
 */
public abstract class FragTradeSearchBinding extends ViewDataBinding {
  /**
   * Two MyAutoEditView inputs, one for machine and one for user, sit next to the plain
   * ActionEditTextView inputs for order number, PLU code and VIP number.
   */
  @NonNull
  public final MyAutoEditView autoCompleteMachine;

  @NonNull
  public final MyAutoEditView autoCompleteUser;

  @NonNull
  public final AppCompatTextView btnSearch;

  @NonNull
  public final ActionEditTextView editOrderNo;

  @NonNull
  public final ActionEditTextView editPluCode;

  @NonNull
  public final ActionEditTextView editVipNo;

  @NonNull
  public final BottomBar foot;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final TextView lyCalendarLimit;

  @NonNull
  public final TextView lyCalendarStart;

  @NonNull
  public final RelativeLayout lyFilter;

  @NonNull
  public final RelativeLayout lyMachine;

  /**
   * These three fields are binding objects for the title sections, not views. Their inner views
   * are reached through each binding's own fields, not through this class.
   */
  @NonNull
  public final LyTradeSearchTitleOrderBinding lyTitleOrder;

  @NonNull
  public final LyTradeSearchTitlePaymentBinding lyTitlePayment;

  @NonNull
  public final LyTradeSearchTitlePluBinding lyTitlePlu;

  @NonNull
  public final LinearLayout lyTradeBack;

  @NonNull
  public final RelativeLayout lyUser;

  /**
   * Four separate RecyclerViews: fees, orders, payments and products. Each one must be given its
   * own adapter by the caller.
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
  public final MyLoadingProgressBar progressBar;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  /**
   * The TabLayout is held here, but no tab selection logic lives in this class.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleView;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable observable property of type TradeSearchViewModel, returned unchanged by getViewModel.
   * The field is null until it is assigned.
   */
  @Bindable
  protected TradeSearchViewModel mViewModel;

  protected FragTradeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyAutoEditView autoCompleteMachine, MyAutoEditView autoCompleteUser,
      AppCompatTextView btnSearch, ActionEditTextView editOrderNo, ActionEditTextView editPluCode,
      ActionEditTextView editVipNo, BottomBar foot, View lineTitle, TextView lyCalendarLimit,
      TextView lyCalendarStart, RelativeLayout lyFilter, RelativeLayout lyMachine,
      LyTradeSearchTitleOrderBinding lyTitleOrder, LyTradeSearchTitlePaymentBinding lyTitlePayment,
      LyTradeSearchTitlePluBinding lyTitlePlu, LinearLayout lyTradeBack, RelativeLayout lyUser,
      RecyclerView orderFeeListView, RecyclerView orderListView,
      RecyclerView orderPaymentListView, RecyclerView orderProductListView,
      MyLoadingProgressBar progressBar, TwinklingRefreshLayout refreshLayout, TabLayout tabLayout,
      TitleBar titleView, TextView tvPrint, TextView tvRefund, TextView tvTitle) {
    // The first three parameters initialise the ViewDataBinding base. The rest are assigned field
    // by field in parameter order, without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteMachine = autoCompleteMachine;
    this.autoCompleteUser = autoCompleteUser;
    this.btnSearch = btnSearch;
    this.editOrderNo = editOrderNo;
    this.editPluCode = editPluCode;
    this.editVipNo = editVipNo;
    this.foot = foot;
    this.lineTitle = lineTitle;
    this.lyCalendarLimit = lyCalendarLimit;
    this.lyCalendarStart = lyCalendarStart;
    this.lyFilter = lyFilter;
    this.lyMachine = lyMachine;
    this.lyTitleOrder = lyTitleOrder;
    this.lyTitlePayment = lyTitlePayment;
    this.lyTitlePlu = lyTitlePlu;
    this.lyTradeBack = lyTradeBack;
    this.lyUser = lyUser;
    this.orderFeeListView = orderFeeListView;
    this.orderListView = orderListView;
    this.orderPaymentListView = orderPaymentListView;
    this.orderProductListView = orderProductListView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.tvPrint = tvPrint;
    this.tvRefund = tvRefund;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so a subclass has to implement how the model reaches the layout. A null argument is
   * allowed.
   */
  public abstract void setViewModel(@Nullable TradeSearchViewModel viewModel);

  @Nullable
  public TradeSearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(), which keeps the component choice in one
   * place for all non-deprecated calls.
   */
  @NonNull
  public static FragTradeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragTradeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates frag_trade_search into root, or next to it when attachToRoot is
    // false, and returns the binding typed as this class.
    return ViewDataBinding.<FragTradeSearchBinding>inflateInternal(inflater, R.layout.frag_trade_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result must be added to a container by the caller.
   */
  @NonNull
  public static FragTradeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragTradeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the inflated view has no parent and no layout
    // parameters from a container.
    return ViewDataBinding.<FragTradeSearchBinding>inflateInternal(inflater, R.layout.frag_trade_search, null, false, component);
  }

  /**
   * Binds an existing view tree instead of inflating a new one. It uses the same default-component
   * fallback as inflate.
   */
  public static FragTradeSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragTradeSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding produced for frag_trade_search, so the view passed in should come from
    // that layout.
    return (FragTradeSearchBinding)bind(component, view, R.layout.frag_trade_search);
  }
}
