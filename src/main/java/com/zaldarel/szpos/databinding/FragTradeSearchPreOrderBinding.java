/*
 * Connects the frag_trade_search_pre_order layout to a PreOrderSearchViewModel and exposes typed
 * references to its views. The views include inputs for order number and telephone, date range
 * fields, title and bottom bars, and four RecyclerViews. Static inflate and bind overloads pass
 * this layout id, with either the caller's binding component or DataBindingUtil's default, into
 * ViewDataBinding. The constructor stores each view reference once. The view model is then
 * attached through the abstract setViewModel and read back through getViewModel.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.zaldarel.szpos.activity.more.preorder.PreOrderSearchViewModel;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.BottomBar;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;
import com.zaldarel.szpos.widget.TitleBar;

/**
 * Unlike the general trade search binding, the order title section here is a plain RelativeLayout,
 * not a nested binding. It is reached directly as a view.
 */
public abstract class FragTradeSearchPreOrderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSearch;

  @NonNull
  public final ActionEditTextView etOrderNo;

  /**
   * Search inputs are the order number and the telephone field. btnSearch is the AppCompatTextView
   * kept beside them.
   */
  @NonNull
  public final ActionEditTextView etTel;

  @NonNull
  public final BottomBar foot;

  @NonNull
  public final View lineCentre;

  /**
   * lineDash is typed as an ImageView, not a plain View, unlike lineCentre and lineTitle.
   */
  @NonNull
  public final ImageView lineDash;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final TextView lyCalendarLimit;

  @NonNull
  public final TextView lyCalendarStart;

  @NonNull
  public final RelativeLayout lyFilter;

  @NonNull
  public final LinearLayout lyTime;

  @NonNull
  public final RelativeLayout lyTitleOrder;

  @NonNull
  public final LinearLayout lyTradeBack;

  @NonNull
  public final RelativeLayout lyUser;

  /**
   * Fee, order, payment and product results each have their own RecyclerView. Each list is filled
   * independently.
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

  @NonNull
  public final TitleBar titleView;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvRefund;

  /**
   * tvTake and tvType are TextViews that only this pre-order binding holds. tvPrint and tvRefund
   * also appear in the other search bindings.
   */
  @NonNull
  public final TextView tvTake;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Bindable property holding the pre-order view model. It starts null and getViewModel hands it
   * back without any copy.
   */
  @Bindable
  protected PreOrderSearchViewModel mViewModel;

  protected FragTradeSearchPreOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnSearch, ActionEditTextView etOrderNo,
      ActionEditTextView etTel, BottomBar foot, View lineCentre, ImageView lineDash, View lineTitle,
      TextView lyCalendarLimit, TextView lyCalendarStart, RelativeLayout lyFilter,
      LinearLayout lyTime, RelativeLayout lyTitleOrder, LinearLayout lyTradeBack,
      RelativeLayout lyUser, RecyclerView orderFeeListView, RecyclerView orderListView,
      RecyclerView orderPaymentListView, RecyclerView orderProductListView,
      MyLoadingProgressBar progressBar, TwinklingRefreshLayout refreshLayout,
      TitleBar titleView, TextView tvPrint, TextView tvRefund, TextView tvTake, TextView tvTitle,
      TextView tvType) {
    // Passes the component, root and local field count to the base class, then stores the
    // remaining arguments in parameter order. No argument is validated.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.etOrderNo = etOrderNo;
    this.etTel = etTel;
    this.foot = foot;
    this.lineCentre = lineCentre;
    this.lineDash = lineDash;
    this.lineTitle = lineTitle;
    this.lyCalendarLimit = lyCalendarLimit;
    this.lyCalendarStart = lyCalendarStart;
    this.lyFilter = lyFilter;
    this.lyTime = lyTime;
    this.lyTitleOrder = lyTitleOrder;
    this.lyTradeBack = lyTradeBack;
    this.lyUser = lyUser;
    this.orderFeeListView = orderFeeListView;
    this.orderListView = orderListView;
    this.orderPaymentListView = orderPaymentListView;
    this.orderProductListView = orderProductListView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.tvPrint = tvPrint;
    this.tvRefund = tvRefund;
    this.tvTake = tvTake;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * Abstract and accepts null, so an implementing subclass sets the rules for storing and applying
   * the model.
   */
  public abstract void setViewModel(@Nullable PreOrderSearchViewModel viewModel);

  @Nullable
  public PreOrderSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragTradeSearchPreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. root and attachToRoot follow LayoutInflater rules:
    // true adds the view to root, false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragTradeSearchPreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overload does the actual work by handing frag_trade_search_pre_order to
    // inflateInternal.
    return ViewDataBinding.<FragTradeSearchPreOrderBinding>inflateInternal(inflater, R.layout.frag_trade_search_pre_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller is responsible for placing the returned root view.
   */
  @NonNull
  public static FragTradeSearchPreOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragTradeSearchPreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false produces a detached view tree.
    return ViewDataBinding.<FragTradeSearchPreOrderBinding>inflateInternal(inflater, R.layout.frag_trade_search_pre_order, null, false, component);
  }

  /**
   * Wraps an already inflated view, using the default component.
   */
  public static FragTradeSearchPreOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragTradeSearchPreOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding for frag_trade_search_pre_order is of this class, so the view
    // must come from that layout.
    return (FragTradeSearchPreOrderBinding)bind(component, view, R.layout.frag_trade_search_pre_order);
  }
}
