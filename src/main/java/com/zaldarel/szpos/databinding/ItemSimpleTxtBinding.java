/*
 * Defines the binding contract for the item_simple_txt layout: two bindable variables, a
 * SimpleItemViewModel and a Boolean odd-position flag, whose setters a subclass implements, plus
 * static factories. Each non-deprecated inflate or bind overload forwards to its deprecated twin
 * with DataBindingUtil's default component, and that twin calls ViewDataBinding's inflateInternal
 * or bind for R.layout.item_simple_txt.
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
import com.zaldarel.szpos.activity.more.ordersearch.SimpleItemViewModel;

public abstract class ItemSimpleTxtBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected SimpleItemViewModel mItem;

  @Bindable
  protected Boolean mOddPos;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch.
   */
  protected ItemSimpleTxtBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Returns whatever the subclass's setItem last stored; null until one is set.
   */
  @Nullable
        public SimpleItemViewModel getItem()  {
                 return this.mItem;
         }
  @Nullable
        public Boolean getOddPos()  {
                 return this.mOddPos;
         }
  public abstract void setItem(@Nullable SimpleItemViewModel Item);
  public abstract void setOddPos(@Nullable Boolean OddPos);
  @NonNull
  public static ItemSimpleTxtBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root; either way, root supplies its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemSimpleTxtBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemSimpleTxtBinding>inflateInternal(inflater, R.layout.item_simple_txt, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemSimpleTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemSimpleTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the row is created detached and without parent layout parameters.
    return ViewDataBinding.<ItemSimpleTxtBinding>inflateInternal(inflater, R.layout.item_simple_txt, null, false, bindingComponent);
  }
  @NonNull
  public static ItemSimpleTxtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemSimpleTxtBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from item_simple_txt.
    return (ItemSimpleTxtBinding)bind(bindingComponent, view, R.layout.item_simple_txt);
  }
}
