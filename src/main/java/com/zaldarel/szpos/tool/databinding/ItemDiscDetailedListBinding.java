/*
 * Declares the binding for the item_disc_detailed_list layout. It exposes the lyTitleTab view and
 * two bindable variables, a DiscDetailedListItemViewModel item and an odd-position Boolean, with
 * abstract setters that subclasses implement. All static inflate and bind factories resolve to
 * inflateInternal or bind for that same layout, using the default component unless one is given.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.priceTag.DiscDetailedListItemViewModel;

public abstract class ItemDiscDetailedListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyTitleTab;

  @Bindable
  protected DiscDetailedListItemViewModel mItem;

  /**
   * A boxed Boolean, so it stays null until setOddPos is called.
   */
  @Bindable
  protected Boolean mOddPos;

  protected ItemDiscDetailedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyTitleTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyTitleTab = lyTitleTab;
  }

  /**
   * Abstract so the concrete binding can mark its dirty state and request a rebind when the item
   * changes.
   */
  public abstract void setItem(@Nullable DiscDetailedListItemViewModel item);

  @Nullable
  public DiscDetailedListItemViewModel getItem() {
    return mItem;
  }

  public abstract void setOddPos(@Nullable Boolean oddPos);

  @Nullable
  public Boolean getOddPos() {
    return mOddPos;
  }

  @NonNull
  public static ItemDiscDetailedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload below takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscDetailedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscDetailedListBinding>inflateInternal(inflater, R.layout.item_disc_detailed_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscDetailedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscDetailedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemDiscDetailedListBinding>inflateInternal(inflater, R.layout.item_disc_detailed_list, null, false, component);
  }

  public static ItemDiscDetailedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscDetailedListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_disc_detailed_list.
    return (ItemDiscDetailedListBinding)bind(component, view, R.layout.item_disc_detailed_list);
  }
}
