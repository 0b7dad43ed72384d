/*
 * Connects the frag_score_trade_search layout to a ScoreTradeSearchViewModel and gives typed
 * references to the views in that layout. Every static inflate or bind overload first picks a
 * binding component, which is the DataBindingUtil default unless one is passed in. It then calls
 * ViewDataBinding.inflateInternal or bind with the same layout id, so all entry points return this
 * one binding type. The constructor only stores the view references it receives. The view model is
 * supplied later through the abstract setViewModel, so callers inflate or bind first and set the
 * view model afterwards.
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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.ordersearch.scoretrade.ScoreTradeSearchViewModel;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

/**
 * Each public final field points to one view from the layout, and each is annotated non-null, so
 * the view tree must contain all of them when the binding is built.
 */
public abstract class FragScoreTradeSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSearch;

  @NonNull
  public final ActionEditTextView editOrderNo;

  @NonNull
  public final ActionEditTextView editVipCode;

  @NonNull
  public final TextView lyCalendarLimit;

  @NonNull
  public final TextView lyCalendarStart;

  @NonNull
  public final RelativeLayout lyFilter;

  @NonNull
  public final LinearLayout lyTime;

  @NonNull
  public final LinearLayout lyTitleOrder;

  @NonNull
  public final LinearLayout lyTitlePlu;

  @NonNull
  public final LinearLayout lyTradeBack;

  /**
   * The order list, the fee list and the product list are three separate RecyclerViews, and each
   * needs its own adapter and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView orderFeeListView;

  @NonNull
  public final RecyclerView orderListView;

  @NonNull
  public final RecyclerView orderProductListView;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvTitle;

  /**
   * Marked Bindable so it is an observable property. The field is null until it is assigned, and
   * getViewModel returns it as it is.
   */
  @Bindable
  protected ScoreTradeSearchViewModel mViewModel;

  protected FragScoreTradeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnSearch, ActionEditTextView editOrderNo, ActionEditTextView editVipCode,
      TextView lyCalendarLimit, TextView lyCalendarStart, RelativeLayout lyFilter, LinearLayout lyTime,
      LinearLayout lyTitleOrder, LinearLayout lyTitlePlu, LinearLayout lyTradeBack,
      RecyclerView orderFeeListView, RecyclerView orderListView, RecyclerView orderProductListView,
      MyLoadingProgressBar progressBar, TwinklingRefreshLayout refreshLayout, TextView tvPrint,
      TextView tvRefund, TextView tvTitle) {
    // The component, root view and local field count go straight to ViewDataBinding. The remaining
    // arguments are copied into the matching final fields, and none of them is checked for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.editOrderNo = editOrderNo;
    this.editVipCode = editVipCode;
    this.lyCalendarLimit = lyCalendarLimit;
    this.lyCalendarStart = lyCalendarStart;
    this.lyFilter = lyFilter;
    this.lyTime = lyTime;
    this.lyTitleOrder = lyTitleOrder;
    this.lyTitlePlu = lyTitlePlu;
    this.lyTradeBack = lyTradeBack;
    this.orderFeeListView = orderFeeListView;
    this.orderListView = orderListView;
    this.orderProductListView = orderProductListView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.tvPrint = tvPrint;
    this.tvRefund = tvRefund;
    this.tvTitle = tvTitle;
  }

  /**
   * This method is abstract, so an implementing subclass decides how the view model is stored and
   * applied. Its annotation permits null.
   */
  public abstract void setViewModel(@Nullable ScoreTradeSearchViewModel viewModel);

  @Nullable
  public ScoreTradeSearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component. If
   * attachToRoot is true the inflated view is added to root; if false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragScoreTradeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload is deprecated, but it is the path the non-deprecated overload takes.
   * inflateInternal inflates frag_score_trade_search and returns the binding cast to this class.
   */
  @NonNull
  @Deprecated
  public static FragScoreTradeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragScoreTradeSearchBinding>inflateInternal(inflater, R.layout.frag_score_trade_search, root, attachToRoot, component);
  }

  /**
   * No parent is given here, so the returned root view gets no container layout parameters and the
   * caller must attach it to a hierarchy.
   */
  @NonNull
  public static FragScoreTradeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragScoreTradeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached.
    return ViewDataBinding.<FragScoreTradeSearchBinding>inflateInternal(inflater, R.layout.frag_score_trade_search, null, false, component);
  }

  /**
   * Wraps a view that was already inflated instead of inflating a new one. The view is expected to
   * be the root of frag_score_trade_search, because that layout id is what gets passed along.
   */
  public static FragScoreTradeSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragScoreTradeSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for this layout id is an instance of this class.
    return (FragScoreTradeSearchBinding)bind(component, view, R.layout.frag_score_trade_search);
  }
}
