/*
 * Base type for the keypad key row layout: it holds the two TextViews, tvBtn and tvKey, and the
 * bindable keypad item view model, and offers static factories that inflate the layout or bind an
 * existing view. The factories without a component pass DataBindingUtil's default component to
 * their deprecated overloads.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.setting.keyboard.KeypadItemViewModel;

public abstract class ItemKeypadKeyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvKey;

  /**
   * Set only through setItem in the subclass, which also queues the rebind; getItem just returns
   * it.
   */
  @Bindable
  protected KeypadItemViewModel mItem;

  protected ItemKeypadKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBtn, TextView tvKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtn = tvBtn;
    this.tvKey = tvKey;
  }

  public abstract void setItem(@Nullable KeypadItemViewModel item);

  @Nullable
  public KeypadItemViewModel getItem() {
    return mItem;
  }

  /**
   * The parent supplies the layout params, and attachToRoot decides whether the inflated view is
   * added to it.
   */
  @NonNull
  public static ItemKeypadKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKeypadKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemKeypadKeyBinding>inflateInternal(inflater, R.layout.item_keypad_key, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static ItemKeypadKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKeypadKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemKeypadKeyBinding>inflateInternal(inflater, R.layout.item_keypad_key, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_keypad_key, casting the binding found for
   * that layout to this type.
   */
  public static ItemKeypadKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemKeypadKeyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemKeypadKeyBinding)bind(component, view, R.layout.item_keypad_key);
  }
}
