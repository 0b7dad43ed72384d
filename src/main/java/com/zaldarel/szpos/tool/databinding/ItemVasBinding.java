/*
 * Declares the abstract binding for the item_vas layout, which holds its image and text views and
 * the VasItemViewModel bound as item. Every static inflate and bind overload ends in the data
 * binding library with the item_vas layout id, and DataBindingUtil's default component is used
 * when the caller passes none. Subclasses implement setItem.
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
import com.zaldarel.szpos.viewmodel.vas.VasItemViewModel;

public abstract class ItemVasBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from views the subclass takes out of the inflated layout.
   */
  @NonNull
  public final AppCompatImageView itemVasImg;

  @NonNull
  public final TextView itemVasText;

  @Bindable
  protected VasItemViewModel mItem;

  protected ItemVasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemVasImg, TextView itemVasText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemVasImg = itemVasImg;
    this.itemVasText = itemVasText;
  }

  public abstract void setItem(@Nullable VasItemViewModel item);

  @Nullable
  public VasItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the deprecated four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_vas, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemVasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_vas and returns the binding the library maps to that
    // layout; the type argument only types the result.
    return ViewDataBinding.<ItemVasBinding>inflateInternal(inflater, R.layout.item_vas, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_vas, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemVasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached to any parent.
    return ViewDataBinding.<ItemVasBinding>inflateInternal(inflater, R.layout.item_vas, null, false, component);
  }

  @NonNull
  public static ItemVasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ItemVasBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the item_vas layout; the result is cast to this type.
    return (ItemVasBinding)bind(component, view, R.layout.item_vas);
  }
}
