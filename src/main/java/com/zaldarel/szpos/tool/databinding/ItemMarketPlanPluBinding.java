/*
 * Declares the binding type for the item_market_plan_plu layout. It exposes three child views, a
 * bottom view, a top image and a name label, and holds the bound MarketPlanPluItemViewModel. The
 * static inflate and bind factories forward to the Object-component overloads with
 * DataBindingUtil's default component, and those overloads call ViewDataBinding with
 * R.layout.item_market_plan_plu. A subclass implements setItem, which must store the model and
 * schedule the view updates.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanPluItemViewModel;

public abstract class ItemMarketPlanPluBinding extends ViewDataBinding {
  /**
   * Background view at the bottom of the item, assigned once in the constructor from the mapped
   * layout views.
   */
  @NonNull
  public final View bgBtm;

  /**
   * Top image of the item, held as an AppCompatImageView so that compat image features apply.
   */
  @NonNull
  public final AppCompatImageView bgTop;

  /**
   * Label for the item's name.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Backing field for getItem, reported under its binding id when it changes.
   */
  @Bindable
  protected MarketPlanPluItemViewModel mItem;

  /**
   * The three child views are handed in by the subclass after it maps the layout. Because they are
   * final, these references never change for the life of the binding.
   */
  protected ItemMarketPlanPluBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgBtm, AppCompatImageView bgTop, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBtm = bgBtm;
    this.bgTop = bgTop;
    this.tvName = tvName;
  }

  /**
   * Implementations must assign mItem and request a rebind, or the row will not show the new
   * model.
   */
  public abstract void setItem(@Nullable MarketPlanPluItemViewModel item);

  @Nullable
  public MarketPlanPluItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMarketPlanPluBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless the app has set one.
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
  public static ItemMarketPlanPluBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the item is added to root now or only takes its layout
    // parameters from it.
    return ViewDataBinding.<ItemMarketPlanPluBinding>inflateInternal(inflater, R.layout.item_market_plan_plu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMarketPlanPluBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemMarketPlanPluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<ItemMarketPlanPluBinding>inflateInternal(inflater, R.layout.item_market_plan_plu, null, false, component);
  }

  @NonNull
  public static ItemMarketPlanPluBinding bind(@NonNull View view) {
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
  public static ItemMarketPlanPluBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_market_plan_plu.
    return (ItemMarketPlanPluBinding)bind(component, view, R.layout.item_market_plan_plu);
  }
}
