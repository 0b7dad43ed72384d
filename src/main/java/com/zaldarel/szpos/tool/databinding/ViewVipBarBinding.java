/*
 * Declares the VipBar variable of the vip bar layout and the static entry points that inflate or
 * bind R.layout.view_vip_bar. No views are exposed as fields; the concrete subclass for the layout
 * implements setVipBar and stores the bar in mVipBar, which getVipBar returns.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.VipBar;

/**
 * Base binding for view_vip_bar, the member bar of the counter, bound to its VipBar.
 */
public abstract class ViewVipBarBinding extends ViewDataBinding {
  /**
   * Stays null until the subclass's setVipBar stores a bar.
   */
  @Bindable
  protected VipBar mVipBar;

  /**
   * Takes no view parameters, so the subclass keeps every view it binds.
   */
  protected ViewVipBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVipBar(@Nullable VipBar vipBar);

  @Nullable
  public VipBar getVipBar() {
    return mVipBar;
  }

  @NonNull
  public static ViewVipBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fall back to DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVipBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVipBarBinding>inflateInternal(inflater, R.layout.view_vip_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVipBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVipBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is attached to no parent.
    return ViewDataBinding.<ViewVipBarBinding>inflateInternal(inflater, R.layout.view_vip_bar, null, false, component);
  }

  public static ViewVipBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVipBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the given layout id being this class's layout.
    return (ViewVipBarBinding)bind(component, view, R.layout.view_vip_bar);
  }
}
