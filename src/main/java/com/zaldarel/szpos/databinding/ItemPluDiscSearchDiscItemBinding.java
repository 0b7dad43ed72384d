/*
 * Base type for the PLU discount search row layout: it holds the title LinearLayout and two
 * bindable variables, the discount item view model and a nullable odd-position flag. The static
 * inflate and bind factories load or wrap item_plu_disc_search_disc_item. The overloads without a
 * component pass DataBindingUtil's default component to their deprecated forms.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.plu.discsearch.PluDiscItemViewModel;

public abstract class ItemPluDiscSearchDiscItemBinding extends ViewDataBinding {
  /**
   * The only view exposed by field; any other views in the layout are reached only through the
   * bindings.
   */
  @NonNull
  public final LinearLayout lyTitleTab;

  @Bindable
  protected PluDiscItemViewModel mItem;

  /**
   * Boxed Boolean, so null is allowed and is a third state besides true and false for whatever
   * reads it.
   */
  @Bindable
  protected Boolean mOddPos;

  /**
   * The local field count comes from the subclass and sets how many observables it may register.
   */
  protected ItemPluDiscSearchDiscItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lyTitleTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyTitleTab = lyTitleTab;
  }

  /**
   * Subclasses store the item and queue a rebind; the getter below only returns the stored value.
   */
  public abstract void setItem(@Nullable PluDiscItemViewModel item);

  @Nullable
  public PluDiscItemViewModel getItem() {
    return mItem;
  }

  /**
   * Like setItem, this is left to the subclass, which decides what marks the binding dirty.
   */
  public abstract void setOddPos(@Nullable Boolean oddPos);

  @Nullable
  public Boolean getOddPos() {
    return mOddPos;
  }

  /**
   * The parent supplies the layout params; attachToRoot decides whether the new view is added to
   * it.
   */
  @NonNull
  public static ItemPluDiscSearchDiscItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPluDiscSearchDiscItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPluDiscSearchDiscItemBinding>inflateInternal(inflater, R.layout.item_plu_disc_search_disc_item, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller places the root view itself.
   */
  @NonNull
  public static ItemPluDiscSearchDiscItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPluDiscSearchDiscItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPluDiscSearchDiscItemBinding>inflateInternal(inflater, R.layout.item_plu_disc_search_disc_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_plu_disc_search_disc_item and casts the resulting
   * binding to this type.
   */
  public static ItemPluDiscSearchDiscItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPluDiscSearchDiscItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemPluDiscSearchDiscItemBinding)bind(component, view, R.layout.item_plu_disc_search_disc_item);
  }
}
