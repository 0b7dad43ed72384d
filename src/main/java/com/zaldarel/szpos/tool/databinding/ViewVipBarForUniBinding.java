/*
 * Binds the view_vip_bar_for_uni layout to a VipBar. It exposes the exit view and the
 * FlexboxLayout info container, and keeps the bar in a bindable field that a concrete subclass
 * fills through setVipBar. Each inflate and bind overload ends in a ViewDataBinding call with this
 * layout id, so a layout that does not match fails there.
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

import com.google.android.flexbox.FlexboxLayout;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.VipBar;

public abstract class ViewVipBarForUniBinding extends ViewDataBinding {
  @NonNull
  public final View lyVipExit;

  @NonNull
  public final FlexboxLayout lyVipInfo;

  @Bindable
  protected VipBar mVipBar;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register
   * listeners for.
   */
  protected ViewVipBarForUniBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lyVipExit, FlexboxLayout lyVipInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyVipExit = lyVipExit;
    this.lyVipInfo = lyVipInfo;
  }

  public abstract void setVipBar(@Nullable VipBar vipBar);

  @Nullable
  public VipBar getVipBar() {
    return mVipBar;
  }

  @NonNull
  public static ViewVipBarForUniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component that is set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVipBarForUniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules, so a null root with true cannot attach.
    return ViewDataBinding.<ViewVipBarForUniBinding>inflateInternal(inflater, R.layout.view_vip_bar_for_uni, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVipBarForUniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVipBarForUniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ViewVipBarForUniBinding>inflateInternal(inflater, R.layout.view_vip_bar_for_uni, null, false, component);
  }

  public static ViewVipBarForUniBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVipBarForUniBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from view_vip_bar_for_uni.
    return (ViewVipBarForUniBinding)bind(component, view, R.layout.view_vip_bar_for_uni);
  }
}
