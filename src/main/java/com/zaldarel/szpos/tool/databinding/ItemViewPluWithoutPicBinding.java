/*
 * Holds typed references to the two price text views of the item_view_plu_without_pic layout and
 * the PluItemViewModel bound to them. The inflate overloads build the layout through
 * inflateInternal, and the bind overloads wrap an inflated view. The forms without a component
 * argument use DataBindingUtil.getDefaultComponent(). A subclass supplies setItem, which fills
 * mItem for getItem.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.plu.PluItemViewModel;

@SuppressWarnings("unchecked")
public abstract class ItemViewPluWithoutPicBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  /**
   * Null until the subclass's setItem runs; getItem only reads it.
   */
  @Bindable
  protected PluItemViewModel mItem;

  /**
   * Both views are TextViews, so passing them in swapped order compiles but binds the wrong views.
   */
  protected ItemViewPluWithoutPicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvPrice, TextView tvPriceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
  }

  public abstract void setItem(@Nullable PluItemViewModel item);

  @Nullable
  public PluItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemViewPluWithoutPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewPluWithoutPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewPluWithoutPicBinding>inflateInternal(inflater, R.layout.item_view_plu_without_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewPluWithoutPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewPluWithoutPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<ItemViewPluWithoutPicBinding>inflateInternal(inflater, R.layout.item_view_plu_without_pic, null, false, component);
  }

  @NonNull
  public static ItemViewPluWithoutPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewPluWithoutPicBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of item_view_plu_without_pic; the base result is cast to this type.
    return (ItemViewPluWithoutPicBinding)bind(component, view, R.layout.item_view_plu_without_pic);
  }
}
