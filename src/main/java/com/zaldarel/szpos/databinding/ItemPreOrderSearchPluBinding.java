/*
 * Declares the binding type for one PLU row of the pre-order search list. It holds the lyPlu view
 * and the item and oddPos variables that the concrete binding fills in. The static inflate and
 * bind methods create a binding for item_pre_order_search_plu or attach one to a view, using the
 * default DataBindingComponent when none is passed. The setters are abstract so the implementation
 * can flag its matching dirty bit and request a rebind.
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
import com.zaldarel.szpos.activity.more.preorder.PreOrderSearchPluItemViewModel;

public abstract class ItemPreOrderSearchPluBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyPlu;

  @Bindable
  protected PreOrderSearchPluItemViewModel mItem;

  @Bindable
  protected Boolean mOddPos;

  protected ItemPreOrderSearchPluBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyPlu) {
    // _localFieldCount is the number of observables the concrete binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.lyPlu = lyPlu;
  }

  public abstract void setItem(@Nullable PreOrderSearchPluItemViewModel item);

  @Nullable
  public PreOrderSearchPluItemViewModel getItem() {
    return mItem;
  }

  public abstract void setOddPos(@Nullable Boolean oddPos);

  @Nullable
  public Boolean getOddPos() {
    return mOddPos;
  }

  @NonNull
  public static ItemPreOrderSearchPluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that a custom DataBindingComponent set for the app still
    // reaches this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPreOrderSearchPluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPreOrderSearchPluBinding>inflateInternal(inflater, R.layout.item_pre_order_search_plu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPreOrderSearchPluBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPreOrderSearchPluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ItemPreOrderSearchPluBinding>inflateInternal(inflater, R.layout.item_pre_order_search_plu, null, false, component);
  }

  public static ItemPreOrderSearchPluBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPreOrderSearchPluBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_pre_order_search_plu layout for the result to
    // be this binding type.
    return (ItemPreOrderSearchPluBinding)bind(component, view, R.layout.item_pre_order_search_plu);
  }
}
