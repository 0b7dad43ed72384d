/*
 * Holds typed references to the background view, image view and two price text views of the
 * item_view_plu_with_pic layout, plus the PluItemViewModel bound to them. The static inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, while the bind overloads
 * wrap a view that is already inflated. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate. A concrete subclass implements setItem,
 * which stores the model in mItem for getItem to return.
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
import com.zaldarel.szpos.viewmodel.plu.PluItemViewModel;

@SuppressWarnings("unchecked")
public abstract class ItemViewPluWithPicBinding extends ViewDataBinding {
  @NonNull
  public final View bg;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  /**
   * Stays null until the subclass's setItem writes it; getItem only reads it.
   */
  @Bindable
  protected PluItemViewModel mItem;

  /**
   * tvPrice and tvPriceLabel share a type, so swapped arguments still compile but wire the wrong
   * views; _localFieldCount is the number of observable slots the base class tracks.
   */
  protected ItemViewPluWithPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bg, AppCompatImageView img, TextView tvPrice, TextView tvPriceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.img = img;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
  }

  public abstract void setItem(@Nullable PluItemViewModel item);

  @Nullable
  public PluItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemViewPluWithPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewPluWithPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewPluWithPicBinding>inflateInternal(inflater, R.layout.item_view_plu_with_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewPluWithPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewPluWithPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<ItemViewPluWithPicBinding>inflateInternal(inflater, R.layout.item_view_plu_with_pic, null, false, component);
  }

  @NonNull
  public static ItemViewPluWithPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewPluWithPicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_view_plu_with_pic layout; the base result is cast to
    // this type.
    return (ItemViewPluWithPicBinding)bind(component, view, R.layout.item_view_plu_with_pic);
  }
}
