/*
 * Declares the binding type for the item_gift_selected row layout, which holds a gift trade item
 * view model and an odd-position flag for a concrete subclass to apply. The static inflate and
 * bind methods all route through ViewDataBinding, using the default DataBindingComponent unless
 * one is passed in.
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
import com.zaldarel.szpos.viewmodel.vip.GiftTradeItemViewModel;

public abstract class ItemGiftSelectedBinding extends ViewDataBinding {
  /**
   * Row model whose data feeds the row views. getItem returns the value last stored here.
   */
  @Bindable
  protected GiftTradeItemViewModel mItem;

  /**
   * Kept as a boxed Boolean, so it may be null.
   */
  @Bindable
  protected Boolean mOddPos;

  /**
   * _localFieldCount is the number of observable slots the subclass may register.
   */
  protected ItemGiftSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable GiftTradeItemViewModel Item);

  @Nullable
  public GiftTradeItemViewModel getItem() {
    return mItem;
  }

  public abstract void setOddPos(@Nullable Boolean OddPos);

  @Nullable
  public Boolean getOddPos() {
    return mOddPos;
  }

  /**
   * When attachToRoot is true, the inflated row is added to root, following LayoutInflater rules.
   */
  @NonNull
  public static ItemGiftSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGiftSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGiftSelectedBinding>inflateInternal(inflater, R.layout.item_gift_selected, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is not attached anywhere.
   */
  @NonNull
  public static ItemGiftSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGiftSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGiftSelectedBinding>inflateInternal(inflater, R.layout.item_gift_selected, null, false, component);
  }

  /**
   * Binds an already inflated view. The layout id tells ViewDataBinding which binding to build for
   * it.
   */
  public static ItemGiftSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGiftSelectedBinding)bind(component, view, R.layout.item_gift_selected);
  }
}
