/*
 * Declares the item_pop_bag binding type. It exposes the tvPrice view and the BagPopItemViewModel
 * held in mItem, and leaves setItem to concrete subclasses. Its static inflate and bind entry
 * points all resolve the item_pop_bag layout through ViewDataBinding, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.selfhelp.viewmodel.BagPopItemViewModel;

public abstract class ItemPopBagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPrice;

  @Bindable
  protected BagPopItemViewModel mItem;

  protected ItemPopBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrice = tvPrice;
  }

  public abstract void setItem(@Nullable BagPopItemViewModel item);

  @Nullable
  public BagPopItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPopBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows the LayoutInflater rule: when true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopBagBinding>inflateInternal(inflater, R.layout.item_pop_bag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemPopBagBinding>inflateInternal(inflater, R.layout.item_pop_bag, null, false, component);
  }

  public static ItemPopBagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopBagBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast expects a view that came from item_pop_bag.
    return (ItemPopBagBinding)bind(component, view, R.layout.item_pop_bag);
  }
}
