/*
 * Base data binding for the view_vip_bar_not_sign layout: it holds the three view references and
 * the VipBar variable, and concrete subclasses implement setVipBar. Every static inflate and bind
 * overload resolves to ViewDataBinding's inflateInternal or bind with
 * R.layout.view_vip_bar_not_sign. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.VipBar;

/**
 * Base binding for view_vip_bar_not_sign, the member bar shown before a member signs in.
 * Fields present in only one orientation variant are null in the other.
 */
public abstract class ViewVipBarNotSignBinding extends ViewDataBinding {
  @Nullable
  public final LinearLayout lyVipSign;

  @NonNull
  public final TextView vipLogin;

  @Nullable
  public final ImageView vipLoginImg;

  /**
   * Only a subclass's setVipBar writes this field, and getVipBar just returns it, so it stays null
   * until a VipBar is set.
   */
  @Bindable
  protected VipBar mVipBar;

  protected ViewVipBarNotSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyVipSign,
      TextView vipLogin,
      ImageView vipLoginImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyVipSign = lyVipSign;
    this.vipLogin = vipLogin;
    this.vipLoginImg = vipLoginImg;
  }

  public abstract void setVipBar(@Nullable VipBar vipBar);

  @Nullable
  public VipBar getVipBar() {
    return mVipBar;
  }

  @NonNull
  public static ViewVipBarNotSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVipBarNotSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVipBarNotSignBinding>inflateInternal(inflater, R.layout.view_vip_bar_not_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVipBarNotSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVipBarNotSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attachToRoot mean the inflated view is not attached and takes no
    // layout params from a parent.
    return ViewDataBinding.<ViewVipBarNotSignBinding>inflateInternal(inflater, R.layout.view_vip_bar_not_sign, null, false, component);
  }

  public static ViewVipBarNotSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVipBarNotSignBinding bind(@NonNull View view, @Nullable Object component) {
    // bind is declared to return ViewDataBinding, so the result for this layout id is cast to this
    // type.
    return (ViewVipBarNotSignBinding)bind(component, view, R.layout.view_vip_bar_not_sign);
  }
}
