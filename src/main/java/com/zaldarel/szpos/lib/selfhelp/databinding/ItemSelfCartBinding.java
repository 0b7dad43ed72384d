/*
 * Holds the views of one self-service cart row, built from the item_self_cart layout, and the cart
 * item view model shown in it. The constructor stores each view once in a final field, so callers
 * reach the name, quantity, price, discount badge, delete icon and progress bar directly. The
 * inflate and bind factories pass a row view plus a binding component to the ViewDataBinding
 * helpers. The overloads without a component use DataBindingUtil's default component. setItem is
 * abstract and left to a concrete subclass; getItem reads back mItem.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.selfhelp.viewmodel.SelfCartItemViewModel;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

public abstract class ItemSelfCartBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView icoDel;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvBagdeDisc;

  @NonNull
  public final AppCompatTextView tvOriPrice;

  @NonNull
  public final TextView tvPluTitle;

  @NonNull
  public final TextView tvQty;

  /**
   * Bindable view model of the row; getItem returns null until a value is stored here.
   */
  @Bindable
  protected SelfCartItemViewModel mItem;

  /**
   * Views arrive already resolved from the row's view tree, and _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected ItemSelfCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, AppCompatImageView icoDel, MyLoadingProgressBar progressBar,
      TextView tvActualPrice, TextView tvBagdeDisc, AppCompatTextView tvOriPrice,
      TextView tvPluTitle, TextView tvQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.icoDel = icoDel;
    this.progressBar = progressBar;
    this.tvActualPrice = tvActualPrice;
    this.tvBagdeDisc = tvBagdeDisc;
    this.tvOriPrice = tvOriPrice;
    this.tvPluTitle = tvPluTitle;
    this.tvQty = tvQty;
  }

  /**
   * getItem only returns mItem, so it sees whatever the implementing subclass stores there.
   */
  public abstract void setItem(@Nullable SelfCartItemViewModel item);

  @Nullable
  public SelfCartItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSelfCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelfCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to build the row's layout params; the row is not
    // added to it.
    return ViewDataBinding.<ItemSelfCartBinding>inflateInternal(inflater, R.layout.item_self_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelfCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelfCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<ItemSelfCartBinding>inflateInternal(inflater, R.layout.item_self_cart, null, false, component);
  }

  public static ItemSelfCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelfCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_self_cart layout; the result of bind is cast to this
    // type.
    return (ItemSelfCartBinding)bind(component, view, R.layout.item_self_cart);
  }
}
