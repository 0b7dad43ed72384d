/*
 * Connects the item_bluetooth_device layout to a BleDeviceItemViewModel held as the observable
 * item property. Unlike the search bindings, it keeps no view fields, so views are reached only
 * through the root or through expressions in the layout. The inflate and bind overloads pass
 * item_bluetooth_device to ViewDataBinding with the default component or a supplied one. The item
 * is then attached through the abstract setItem.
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
import com.zaldarel.szpos.activity.blePrinter.BleDeviceItemViewModel;

public abstract class ItemBluetoothDeviceBinding extends ViewDataBinding {
  /**
   * Bindable item property. It is null until it is assigned, and getItem returns the stored
   * reference unchanged.
   */
  @Bindable
  protected BleDeviceItemViewModel mItem;

  protected ItemBluetoothDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only base-class state is set here, because this binding holds no view fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so a subclass defines how an item reaches the views. Null is accepted.
   */
  public abstract void setItem(@Nullable BleDeviceItemViewModel item);

  @Nullable
  public BleDeviceItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true the row is added to root;
    // with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_bluetooth_device and returns it cast to this binding.
    return ViewDataBinding.<ItemBluetoothDeviceBinding>inflateInternal(inflater, R.layout.item_bluetooth_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false give a detached row, so the caller places it.
    return ViewDataBinding.<ItemBluetoothDeviceBinding>inflateInternal(inflater, R.layout.item_bluetooth_device, null, false, component);
  }

  public static ItemBluetoothDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBluetoothDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of item_bluetooth_device.
    return (ItemBluetoothDeviceBinding)bind(component, view, R.layout.item_bluetooth_device);
  }
}
