/*
 * Holds typed references to the cashier screen's views from the activity_cashier layout, together
 * with the bound CashierViewModel. The views include the BottomBar, cart views, EscaleView,
 * PluView, OrderCheckView, VipBar and VipSignView widgets. Callers get an instance through inflate
 * or bind, and the overloads without a component fill in DataBindingUtil's default component
 * before passing R.layout.activity_cashier to ViewDataBinding. setViewModel is abstract, so
 * keeping the views current when the model changes is left to the concrete subclass.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.viewmodel.cashier.CashierViewModel;
import com.zaldarel.szpos.widget.BottomBar;
import com.zaldarel.szpos.widget.CounterToolBar;
import com.zaldarel.szpos.widget.EscaleView;
import com.zaldarel.szpos.widget.LoadingView;
import com.zaldarel.szpos.widget.VipBar;
import com.zaldarel.szpos.widget.VipSignView;
import com.zaldarel.szpos.widget.cart.CartActionView;
import com.zaldarel.szpos.widget.cart.CartView;
import com.zaldarel.szpos.widget.pay.OrderCheckView;
import com.zaldarel.szpos.widget.plu.PluView;

public abstract class ActivityCashierBinding extends ViewDataBinding {
  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final CartActionView cartActionView;

  @NonNull
  public final CartView cartView;

  @NonNull
  public final EscaleView escale;

  /**
   * A Guideline draws nothing and only anchors constraints inside its ConstraintLayout.
   */
  @NonNull
  public final Guideline guidelineVipBar;

  @NonNull
  public final LoadingView loadView;

  @NonNull
  public final LinearLayout lyActionMoreContainer;

  @NonNull
  public final LinearLayout lyPluAndPay;

  @NonNull
  public final ConstraintLayout lyVipBar;

  @NonNull
  public final OrderCheckView orderCheck;

  @NonNull
  public final PluView product;

  @NonNull
  public final CounterToolBar titleBar;

  @NonNull
  public final VipBar vipBar;

  @NonNull
  public final VipSignView vipSignView;

  /**
   * Exposed by getViewModel; a direct write here bypasses the subclass's setViewModel and whatever
   * rebind it schedules.
   */
  @Bindable
  protected CashierViewModel mViewModel;

  protected ActivityCashierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBar bottomBar, CartActionView cartActionView, CartView cartView, EscaleView escale,
      Guideline guidelineVipBar, LoadingView loadView, LinearLayout lyActionMoreContainer,
      LinearLayout lyPluAndPay, ConstraintLayout lyVipBar, OrderCheckView orderCheck,
      PluView product, CounterToolBar titleBar, VipBar vipBar, VipSignView vipSignView) {
    // _localFieldCount comes from the subclass and sizes the parent's table of observed fields;
    // all fourteen views are expected non-null, as their NonNull fields declare.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.cartActionView = cartActionView;
    this.cartView = cartView;
    this.escale = escale;
    this.guidelineVipBar = guidelineVipBar;
    this.loadView = loadView;
    this.lyActionMoreContainer = lyActionMoreContainer;
    this.lyPluAndPay = lyPluAndPay;
    this.lyVipBar = lyVipBar;
    this.orderCheck = orderCheck;
    this.product = product;
    this.titleBar = titleBar;
    this.vipBar = vipBar;
    this.vipSignView = vipSignView;
  }

  public abstract void setViewModel(@Nullable CashierViewModel viewModel);

  @Nullable
  public CashierViewModel getViewModel() {
    // Null until a view model is set, and again after null is passed to setViewModel.
    return mViewModel;
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component, so both overloads share one
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCashierBinding>inflateInternal(inflater, R.layout.activity_cashier, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root stays detached until the caller adds it to a hierarchy.
    return ViewDataBinding.<ActivityCashierBinding>inflateInternal(inflater, R.layout.activity_cashier, null, false, component);
  }

  public static ActivityCashierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCashierBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of an activity_cashier layout, since that
    // layout id decides which binding is created.
    return (ActivityCashierBinding)bind(component, view, R.layout.activity_cashier);
  }
}
