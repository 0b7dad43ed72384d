/*
 * Declares the typed binding for the member sign-up layout: each public final field holds one view
 * of that layout, and the layout's single variable is a VipSignView kept in mDialog. Callers get
 * an instance through inflate or bind. Every overload ends in the data binding library's
 * inflateInternal or bind with R.layout.view_content_vip_sign_up, using the default component when
 * none is passed. setDialog is abstract, so a concrete subclass must supply it.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.VipSignView;

/**
 * Base binding for view_content_vip_sign_up, the member sign-up form shown by VipSignView.
 */
public abstract class ViewContentVipSignUpBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned only in the constructor, so each refers to the same
   * view for the whole life of the binding and is never swapped on rebind.
   */
  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnSure;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View lineCardno;

  @NonNull
  public final RadioGroup lyGender;

  @NonNull
  public final RelativeLayout lyInputName;

  @NonNull
  public final RelativeLayout lyInputTel;

  @NonNull
  public final TextView tipNo;

  @NonNull
  public final RadioButton tvFemale;

  @NonNull
  public final TextView tvInputBirth;

  @NonNull
  public final ActionEditTextView tvInputName;

  @NonNull
  public final ActionEditTextView tvInputTel;

  @NonNull
  public final RadioButton tvMale;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPhone;

  /**
   * The layout's VipSignView variable. This class never assigns it, so getDialog returns whatever
   * the subclass's setDialog last stored, or null before that.
   */
  @Bindable
  protected VipSignView mDialog;

  /**
   * _localFieldCount is the number of observable fields the concrete binding watches and goes
   * straight to ViewDataBinding. The view arguments must come in the same order as the fields they
   * fill.
   */
  protected ViewContentVipSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnBack,
      AppCompatTextView btnSure,
      RelativeLayout contentLayout,
      View lineCardno,
      RadioGroup lyGender,
      RelativeLayout lyInputName,
      RelativeLayout lyInputTel,
      TextView tipNo,
      RadioButton tvFemale,
      TextView tvInputBirth,
      ActionEditTextView tvInputName,
      ActionEditTextView tvInputTel,
      RadioButton tvMale,
      TextView tvNo,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSure = btnSure;
    this.contentLayout = contentLayout;
    this.lineCardno = lineCardno;
    this.lyGender = lyGender;
    this.lyInputName = lyInputName;
    this.lyInputTel = lyInputTel;
    this.tipNo = tipNo;
    this.tvFemale = tvFemale;
    this.tvInputBirth = tvInputBirth;
    this.tvInputName = tvInputName;
    this.tvInputTel = tvInputTel;
    this.tvMale = tvMale;
    this.tvNo = tvNo;
    this.tvPhone = tvPhone;
  }

  public abstract void setDialog(@Nullable VipSignView dialog);

  @Nullable
  public VipSignView getDialog() {
    return mDialog;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot true the inflated layout is added to root. A
   * non-null root also supplies the layout parameters even when not attaching.
   */
  @NonNull
  public static ViewContentVipSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContentVipSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding class to build
    // for it.
    return ViewDataBinding.<ViewContentVipSignUpBinding>inflateInternal(inflater, R.layout.view_content_vip_sign_up, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a view hierarchy
   * itself.
   */
  @NonNull
  public static ViewContentVipSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContentVipSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewContentVipSignUpBinding>inflateInternal(inflater, R.layout.view_content_vip_sign_up, null, false, component);
  }

  /**
   * For a view already inflated from view_content_vip_sign_up, for example one found inside a
   * larger layout.
   */
  public static ViewContentVipSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewContentVipSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the result is cast to this base type.
    return (ViewContentVipSignUpBinding)bind(component, view, R.layout.view_content_vip_sign_up);
  }
}
