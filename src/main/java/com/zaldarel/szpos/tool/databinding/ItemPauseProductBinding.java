/*
 * Declares the contract for the item_pause_product row: six view fields and two bindable
 * variables, a CartItemViewModel item and a Boolean oddPos. Concrete subclasses implement both
 * setters and the rendering, while the getters simply return whatever was last stored. The static
 * inflate and bind methods route through ViewDataBinding with the layout id, so the implementation
 * returned matches the layout variant in effect.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.cart.CartItemViewModel;

public abstract class ItemPauseProductBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvOriPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @Bindable
  protected CartItemViewModel mItem;

  @Bindable
  protected Boolean mOddPos;

  /**
   * A subclass passes null for any view its layout variant lacks. The landscape implementation
   * passes null for all six, so these fields hold views only in variants that define them.
   */
  protected ItemPauseProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, TextView tvFee, TextView tvName, AppCompatTextView tvOriPrice,
      TextView tvPrice, TextView tvQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.tvFee = tvFee;
    this.tvName = tvName;
    this.tvOriPrice = tvOriPrice;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
  }

  /**
   * Implementations store the value in mItem, mark it dirty and request a rebind; the getter below
   * reads it back.
   */
  public abstract void setItem(@Nullable CartItemViewModel item);

  @Nullable
  public CartItemViewModel getItem() {
    return mItem;
  }

  public abstract void setOddPos(@Nullable Boolean oddPos);

  @Nullable
  public Boolean getOddPos() {
    return mOddPos;
  }

  /**
   * Uses the default component installed in DataBindingUtil, if any.
   */
  @NonNull
  public static ItemPauseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPauseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPauseProductBinding>inflateInternal(inflater, R.layout.item_pause_product, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static ItemPauseProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPauseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPauseProductBinding>inflateInternal(inflater, R.layout.item_pause_product, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_pause_product layout; the cast assumes the
   * binding found for that layout id is of this type.
   */
  public static ItemPauseProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPauseProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPauseProductBinding)bind(component, view, R.layout.item_pause_product);
  }
}
