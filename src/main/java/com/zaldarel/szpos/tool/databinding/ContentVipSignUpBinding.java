/*
 * Holds typed references to fifteen views of the content_vip_sign_up layout, plus a bindable
 * VipSignDialog that a subclass sets through setDialog and getDialog returns. The views include
 * three ActionEditTextView inputs, a RadioGroup with two RadioButtons, and plain and AppCompat
 * text views. Every inflate and bind overload routes to ViewDataBinding with the
 * content_vip_sign_up layout id, and the component-free ones use
 * DataBindingUtil.getDefaultComponent().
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

import com.zaldarel.szpos.dialog.VipSignDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.ActionEditTextView;

public abstract class ContentVipSignUpBinding extends ViewDataBinding {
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
  public final ActionEditTextView tvInputBirth;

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
   * Filled by the subclass's setDialog. getDialog returns it, and it is null until set.
   */
  @Bindable
  protected VipSignDialog mDialog;

  /**
   * The views arrive already cast from the bindings array. _localFieldCount tells the base class
   * how many observables may be registered.
   */
  protected ContentVipSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnBack, AppCompatTextView btnSure, RelativeLayout contentLayout,
      View lineCardno, RadioGroup lyGender, RelativeLayout lyInputName, RelativeLayout lyInputTel,
      TextView tipNo, RadioButton tvFemale, ActionEditTextView tvInputBirth,
      ActionEditTextView tvInputName, ActionEditTextView tvInputTel, RadioButton tvMale,
      TextView tvNo, TextView tvPhone) {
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

  public abstract void setDialog(@Nullable VipSignDialog dialog);

  @Nullable
  public VipSignDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static ContentVipSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. With attachToRoot true, the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentVipSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.content_vip_sign_up and returns its binding typed as this
    // class.
    return ViewDataBinding.<ContentVipSignUpBinding>inflateInternal(inflater, R.layout.content_vip_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ContentVipSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params apply to the root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentVipSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentVipSignUpBinding>inflateInternal(inflater, R.layout.content_vip_sign_up, null, false, component);
  }

  /**
   * Builds a binding for a view already inflated from content_vip_sign_up, using the default
   * component.
   */
  public static ContentVipSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentVipSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class is built, which is what makes the cast hold.
    return (ContentVipSignUpBinding)bind(component, view, R.layout.content_vip_sign_up);
  }
}
