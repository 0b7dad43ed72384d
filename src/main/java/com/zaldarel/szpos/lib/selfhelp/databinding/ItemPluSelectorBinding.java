/*
 * Base binding for the item_plu_selector layout: it exposes the image, price, quantity and title
 * views and stores the PluSelectorItemViewModel that drives them. A subclass implements setItem,
 * which must store the model in mItem for getItem to return it, and fills the views from that
 * model. The static inflate and bind overloads route through DataBindingUtil's default component
 * to ViewDataBinding with R.layout.item_plu_selector.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.selfhelp.viewmodel.PluSelectorItemViewModel;

public abstract class ItemPluSelectorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected PluSelectorItemViewModel mItem;

  protected ItemPluSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView tvPrice, TextView tvQty, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts null; storing the value in mItem and refreshing the views are left to the subclass.
   */
  public abstract void setItem(@Nullable PluSelectorItemViewModel item);

  @Nullable
  public PluSelectorItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPluSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPluSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPluSelectorBinding>inflateInternal(inflater, R.layout.item_plu_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPluSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPluSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<ItemPluSelectorBinding>inflateInternal(inflater, R.layout.item_plu_selector, null, false, component);
  }

  public static ItemPluSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPluSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPluSelectorBinding)bind(component, view, R.layout.item_plu_selector);
  }
}
