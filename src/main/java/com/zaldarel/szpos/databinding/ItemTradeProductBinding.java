/*
 * Declares the binding type for the item_trade_product layout, with two bindable variables: a
 * TradeProductRecordItemViewModel in mItem and a Boolean in mOddPos. Both setters are abstract, so
 * the concrete class stores the values and schedules the rebind. The getters return what was last
 * stored, or null before a set. inflate goes through ViewDataBinding.inflateInternal with this
 * layout id, and bind wraps a view already inflated from it. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.ordersearch.TradeProductRecordItemViewModel;

public abstract class ItemTradeProductBinding extends ViewDataBinding {
  @Bindable
  protected TradeProductRecordItemViewModel mItem;
  /**
   * This is a boxed Boolean, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mOddPos;

  protected ItemTradeProductBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null as well as true or false.
   */
  public abstract void setOddPos(@Nullable Boolean oddPos);

  @Nullable
  public Boolean getOddPos() {
    return mOddPos;
  }

  public abstract void setItem(@Nullable TradeProductRecordItemViewModel item);

  @Nullable
  public TradeProductRecordItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTradeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTradeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root as its child.
    return (ItemTradeProductBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTradeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTradeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root view is detached and its layout params are not taken
    // from any container.
    return (ItemTradeProductBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_product, null, false, component);
  }

  public static ItemTradeProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTradeProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_trade_product for this cast to succeed.
    return (ItemTradeProductBinding)bind(component, view, R.layout.item_trade_product);
  }
}
