/*
 * Declares the binding type for the item_market_plan_left layout. It holds the bound
 * MarketPlanLeftItemViewModel and offers static inflate and bind factories. Each non-deprecated
 * factory forwards to its Object-component overload with DataBindingUtil's default component,
 * which then calls ViewDataBinding with R.layout.item_market_plan_left. setItem is left abstract,
 * so storing the model and scheduling view updates is done by a subclass.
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
import com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanLeftItemViewModel;

public abstract class ItemMarketPlanLeftBinding extends ViewDataBinding {
  /**
   * Backing field for getItem. Marking it bindable lets changes to it be reported under its
   * binding id.
   */
  @Bindable
  protected MarketPlanLeftItemViewModel mItem;

  /**
   * _localFieldCount is the number of observable fields the concrete binding will track, passed
   * straight to ViewDataBinding.
   */
  protected ItemMarketPlanLeftBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Must store the model into mItem and request a rebind for the row to refresh.
   */
  public abstract void setItem(@Nullable MarketPlanLeftItemViewModel item);

  @Nullable
  public MarketPlanLeftItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMarketPlanLeftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null when the app has not set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   *
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemMarketPlanLeftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root. With false, root only supplies
    // layout parameters and the caller adds the view.
    return ViewDataBinding.<ItemMarketPlanLeftBinding>inflateInternal(inflater, R.layout.item_market_plan_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMarketPlanLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   *
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemMarketPlanLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the view and the
    // layout's root parameters are not resolved against a parent.
    return ViewDataBinding.<ItemMarketPlanLeftBinding>inflateInternal(inflater, R.layout.item_market_plan_left, null, false, component);
  }

  @NonNull
  public static ItemMarketPlanLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   *
   * @Deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ItemMarketPlanLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_market_plan_left.
    return (ItemMarketPlanLeftBinding)bind(component, view, R.layout.item_market_plan_left);
  }
}
