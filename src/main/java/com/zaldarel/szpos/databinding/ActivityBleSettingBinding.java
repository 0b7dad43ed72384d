/*
 * Holds typed references to the views of the activity_ble_setting layout and the bound
 * BlePrinterViewModel, and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads hand
 * R.layout.activity_ble_setting to ViewDataBinding, so every path yields an instance of a concrete
 * subclass that implements setViewModel.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.blePrinter.BlePrinterViewModel;

public abstract class ActivityBleSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icoBack;

  @NonNull
  public final View lineSq1;

  @NonNull
  public final View lineSq2;

  @NonNull
  public final RelativeLayout lyToolBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat switchAuto;

  @NonNull
  public final SwitchCompat switchBleReconnect;

  @NonNull
  public final TextView titleAuto;

  @NonNull
  public final TextView tvBtn;

  /**
   * Exposed by getViewModel; the subclass assigns it in setViewModel, which also marks the
   * bindings dirty and requests a rebind, so a direct write here would not refresh any view.
   */
  @Bindable
  protected BlePrinterViewModel mViewModel;

  protected ActivityBleSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icoBack, View lineSq1, View lineSq2, RelativeLayout lyToolBar,
      RecyclerView recyclerView, SwitchCompat switchAuto, SwitchCompat switchBleReconnect,
      TextView titleAuto, TextView tvBtn) {
    // _localFieldCount sizes the parent's table of observed fields; the subclass passes 5, one per
    // observable it registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.icoBack = icoBack;
    this.lineSq1 = lineSq1;
    this.lineSq2 = lineSq2;
    this.lyToolBar = lyToolBar;
    this.recyclerView = recyclerView;
    this.switchAuto = switchAuto;
    this.switchBleReconnect = switchBleReconnect;
    this.titleAuto = titleAuto;
    this.tvBtn = tvBtn;
  }

  public abstract void setViewModel(@Nullable BlePrinterViewModel viewModel);

  @Nullable
  public BlePrinterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both overloads share
    // one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBleSettingBinding>inflateInternal(inflater, R.layout.activity_ble_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned detached, and the
    // caller must add it to a view hierarchy.
    return ViewDataBinding.<ActivityBleSettingBinding>inflateInternal(inflater, R.layout.activity_ble_setting, null, false, component);
  }

  public static ActivityBleSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBleSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_ble_setting layout, since the
    // layout id passed here decides which binding is created.
    return (ActivityBleSettingBinding)bind(component, view, R.layout.activity_ble_setting);
  }
}
