/*
 * Abstract base binding for the item_plu_search layout. It holds the bindable
 * PluSearchItemViewModel, and its static inflate and bind helpers create the concrete binding for
 * that layout through ViewDataBinding, using the default component when none is given. Subclasses
 * implement setItem.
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
import com.zaldarel.szpos.viewmodel.plu.pluSearch.PluSearchItemViewModel;

public abstract class ItemPluSearchBinding extends ViewDataBinding {
  @Bindable
  protected PluSearchItemViewModel mItem;

  protected ItemPluSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable PluSearchItemViewModel item);

  @Nullable
  public PluSearchItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPluSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPluSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout producing a binding of this type.
    return (ItemPluSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_plu_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPluSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPluSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the view is inflated unattached.
    return (ItemPluSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_plu_search, null, false, component);
  }

  public static ItemPluSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPluSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against item_plu_search rather than inflating a new one.
    return (ItemPluSearchBinding) bind(component, view, R.layout.item_plu_search);
  }
}
