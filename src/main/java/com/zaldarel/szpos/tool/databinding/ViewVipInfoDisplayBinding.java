/*
 * Holds typed references to the views of the view_vip_info_display layout and to the
 * VipInfoDisplayView variable that drives them. The static inflate overloads build the layout
 * through ViewDataBinding.inflateInternal. The bind overloads attach to a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * setView is abstract, so the concrete subclass stores the variable and schedules the rebind,
 * while getView only returns mView.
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

import com.google.android.flexbox.FlexboxLayout;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.VipInfoDisplayView;

/**
 * Abstract base: the subclass maps the inflated views and hands them to the constructor, so every
 * public view field is final and set once.
 */
public abstract class ViewVipInfoDisplayBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout lyVipInfo;

  @NonNull
  public final TextView vipBalance;

  @NonNull
  public final ImageView vipBalanceImg;

  @NonNull
  public final TextView vipCardNumber;

  @NonNull
  public final ImageView vipCardNumberImg;

  @NonNull
  public final TextView vipCoupon;

  @NonNull
  public final ImageView vipCouponImg;

  @NonNull
  public final TextView vipLevel;

  @NonNull
  public final ImageView vipLevelImg;

  @NonNull
  public final TextView vipLogin;

  @NonNull
  public final TextView vipName;

  @NonNull
  public final ImageView vipNameImg;

  @NonNull
  public final TextView vipPhone;

  @NonNull
  public final ImageView vipPhoneImg;

  @NonNull
  public final TextView vipPoints;

  @NonNull
  public final ImageView vipPointsImg;

  @Bindable
  protected VipInfoDisplayView mView;

  /**
   * Views arrive in a fixed order that the subclass must match; _localFieldCount is the number of
   * observable slots the subclass registers, which is 3 in the land variant.
   */
  protected ViewVipInfoDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout lyVipInfo, TextView vipBalance, ImageView vipBalanceImg, TextView vipCardNumber,
      ImageView vipCardNumberImg, TextView vipCoupon, ImageView vipCouponImg, TextView vipLevel,
      ImageView vipLevelImg, TextView vipLogin, TextView vipName, ImageView vipNameImg,
      TextView vipPhone, ImageView vipPhoneImg, TextView vipPoints, ImageView vipPointsImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyVipInfo = lyVipInfo;
    this.vipBalance = vipBalance;
    this.vipBalanceImg = vipBalanceImg;
    this.vipCardNumber = vipCardNumber;
    this.vipCardNumberImg = vipCardNumberImg;
    this.vipCoupon = vipCoupon;
    this.vipCouponImg = vipCouponImg;
    this.vipLevel = vipLevel;
    this.vipLevelImg = vipLevelImg;
    this.vipLogin = vipLogin;
    this.vipName = vipName;
    this.vipNameImg = vipNameImg;
    this.vipPhone = vipPhone;
    this.vipPhoneImg = vipPhoneImg;
    this.vipPoints = vipPoints;
    this.vipPointsImg = vipPointsImg;
  }

  /**
   * Implementations must store the view in mView and request a rebind; null is allowed and clears
   * what is displayed.
   */
  public abstract void setView(@Nullable VipInfoDisplayView view);

  @Nullable
  public VipInfoDisplayView getView() {
    return mView;
  }

  @NonNull
  public static ViewVipInfoDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVipInfoDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVipInfoDisplayBinding>inflateInternal(inflater, R.layout.view_vip_info_display, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVipInfoDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVipInfoDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewVipInfoDisplayBinding>inflateInternal(inflater, R.layout.view_vip_info_display, null, false, component);
  }

  public static ViewVipInfoDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVipInfoDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from view_vip_info_display; the base bind result is cast to
    // this type.
    return (ViewVipInfoDisplayBinding)bind(component, view, R.layout.view_vip_info_display);
  }
}
