/*
 * Defines the binding contract for the item_syn_data layout: one bindable SynDataItemViewModel
 * variable whose setter a subclass implements, plus static inflate and bind factories. Each
 * non-deprecated overload forwards to its deprecated twin with DataBindingUtil's default
 * component, and that twin calls ViewDataBinding's inflateInternal or bind for
 * R.layout.item_syn_data.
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
import com.zaldarel.szpos.activity.setting.sync.SynDataItemViewModel;

public abstract class ItemSynDataBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected SynDataItemViewModel mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch.
   */
  protected ItemSynDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Returns whatever the subclass's setItem last stored; null until one is set.
   */
  @Nullable
        public SynDataItemViewModel getItem()  {
                 return this.mItem;
         }
  public abstract void setItem(@Nullable SynDataItemViewModel Item);
  @NonNull
  public static ItemSynDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemSynDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the row is added to root; either way, root supplies its layout
    // parameters.
    return ViewDataBinding.<ItemSynDataBinding>inflateInternal(inflater, R.layout.item_syn_data, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemSynDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemSynDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the view itself.
    return ViewDataBinding.<ItemSynDataBinding>inflateInternal(inflater, R.layout.item_syn_data, null, false, bindingComponent);
  }
  @NonNull
  public static ItemSynDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemSynDataBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result is cast, so the view must come from item_syn_data.
    return (ItemSynDataBinding)bind(bindingComponent, view, R.layout.item_syn_data);
  }
}
