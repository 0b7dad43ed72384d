/*
 * Abstract binding for the PLU row of the discount search list. It declares the item and oddPos
 * variables and static inflate and bind helpers for R.layout.item_plu_disc_search_plu. It has no
 * view fields, so callers reach the row only through the root view and the variables. Subclasses
 * implement both setters.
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
import com.zaldarel.szpos.activity.more.plu.discsearch.PluDiscItemViewModel;

public abstract class ItemPluDiscSearchPluBinding extends ViewDataBinding {
  @Bindable
  protected PluDiscItemViewModel mItem;

  @Bindable
  protected Boolean mOddPos;

  /**
   * The local field count tells the base class how many observable slots a subclass registers.
   */
  protected ItemPluDiscSearchPluBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable PluDiscItemViewModel item);

  @Nullable
  public PluDiscItemViewModel getItem() {
    return mItem;
  }

  public abstract void setOddPos(@Nullable Boolean oddPos);

  @Nullable
  public Boolean getOddPos() {
    return mOddPos;
  }

  /**
   * The overloads without a component forward DataBindingUtil.getDefaultComponent(). The
   * deprecated overloads take the component explicitly.
   */
  @NonNull
  public static ItemPluDiscSearchPluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPluDiscSearchPluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPluDiscSearchPluBinding>inflateInternal(inflater, R.layout.item_plu_disc_search_plu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPluDiscSearchPluBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and with attachToRoot false, leaving the caller to add the root view.
   */
  @NonNull
  @Deprecated
  public static ItemPluDiscSearchPluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPluDiscSearchPluBinding>inflateInternal(inflater, R.layout.item_plu_disc_search_plu, null, false, component);
  }

  @NonNull
  public static ItemPluDiscSearchPluBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPluDiscSearchPluBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_plu_disc_search_plu.
    return (ItemPluDiscSearchPluBinding)bind(component, view, R.layout.item_plu_disc_search_plu);
  }
}
