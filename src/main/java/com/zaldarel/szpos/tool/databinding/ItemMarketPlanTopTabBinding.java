/*
 * Declares the binding contract for the item_market_plan_top_tab layout. It holds one bindable
 * MarketPlanSubTabItemViewModel variable with a getter over it, and static factories that either
 * inflate that layout or attach to a view already inflated from it. Each factory overload without
 * a component argument passes DataBindingUtil's default component to its deprecated counterpart,
 * which calls ViewDataBinding to create the binding for the layout.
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
import com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanSubTabItemViewModel;

public abstract class ItemMarketPlanTopTabBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setItem and returned as-is by getItem. Null is allowed: the
   * implementation then binds null text and treats the tab as unselected.
   */
  @Bindable
  protected MarketPlanSubTabItemViewModel mItem;

  /**
   * _localFieldCount is the number of observables the binding can watch; the implementation passes
   * 2.
   */
  protected ItemMarketPlanTopTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable MarketPlanSubTabItemViewModel item);

  @Nullable
  public MarketPlanSubTabItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMarketPlanTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarketPlanTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root takes its layout params from the
    // parent, but the caller must still add it to the parent.
    return ViewDataBinding.<ItemMarketPlanTopTabBinding>inflateInternal(inflater, R.layout.item_market_plan_top_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMarketPlanTopTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarketPlanTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout attributes on the root that depend on a parent are not
    // applied.
    return ViewDataBinding.<ItemMarketPlanTopTabBinding>inflateInternal(inflater, R.layout.item_market_plan_top_tab, null, false, component);
  }

  public static ItemMarketPlanTopTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMarketPlanTopTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_market_plan_top_tab.
    return (ItemMarketPlanTopTabBinding)bind(component, view, R.layout.item_market_plan_top_tab);
  }
}
