/*
 * Declares the two view fields and the item variable for layouts bound to a
 * CartActionItemViewModel, and offers inflate and bind entry points that resolve the
 * item_cart_action layout through ViewDataBinding. Subclasses supply setItem and fill ico and
 * tvTitle through the protected constructor.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.cart.CartActionItemViewModel;

public abstract class ItemCartActionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ico;

  @NonNull
  public final TextView tvTitle;

  /**
   * Returned by getItem; subclasses assign it in setItem before requesting a rebind.
   */
  @Bindable
  protected CartActionItemViewModel mItem;

  protected ItemCartActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ico, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ico = ico;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable CartActionItemViewModel item);

  @Nullable
  public CartActionItemViewModel getItem() {
    return mItem;
  }

  /**
   * Overloads without a component pass DataBindingUtil's default component on to the deprecated
   * variants, which do the actual inflation.
   */
  @NonNull
  public static ItemCartActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCartActionBinding>inflateInternal(inflater, R.layout.item_cart_action, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a parent itself.
    return ViewDataBinding.<ItemCartActionBinding>inflateInternal(inflater, R.layout.item_cart_action, null, false, component);
  }

  public static ItemCartActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCartActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_cart_action and casts the framework's result to this
    // type.
    return (ItemCartActionBinding)bind(component, view, R.layout.item_cart_action);
  }
}
