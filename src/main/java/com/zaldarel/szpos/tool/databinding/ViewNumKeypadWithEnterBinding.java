/*
 * Binding for the numeric keypad layout view_num_keypad_with_enter. It exposes seventeen TxtBtn
 * keys as final fields and holds two nullable Boolean variables, hideBg and hideBack. Their
 * setters are abstract, so a subclass decides how they reach the views, while the getters only
 * return the stored value. Every static inflate and bind factory passes this one layout id to
 * ViewDataBinding, using DataBindingUtil's default component unless a component is given
 * explicitly.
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
import com.zaldarel.szpos.widget.TxtBtn;

public abstract class ViewNumKeypadWithEnterBinding extends ViewDataBinding {
  @NonNull
  public final TxtBtn tv0;

  @NonNull
  public final TxtBtn tv02;

  @NonNull
  public final TxtBtn tv1;

  @NonNull
  public final TxtBtn tv2;

  @NonNull
  public final TxtBtn tv3;

  @NonNull
  public final TxtBtn tv4;

  @NonNull
  public final TxtBtn tv5;

  @NonNull
  public final TxtBtn tv6;

  @NonNull
  public final TxtBtn tv7;

  @NonNull
  public final TxtBtn tv8;

  @NonNull
  public final TxtBtn tv9;

  @NonNull
  public final TxtBtn tvBack;

  @NonNull
  public final TxtBtn tvClear;

  @NonNull
  public final TxtBtn tvConfirm;

  @NonNull
  public final TxtBtn tvDelete;

  @NonNull
  public final TxtBtn tvPoint;

  @NonNull
  public final TxtBtn tvPoint2;

  /**
   * Last value passed to setHideBg. It is null until set and is kept as given, even when that
   * value is null.
   */
  @Bindable
  protected Boolean mHideBg;

  @Bindable
  protected Boolean mHideBack;

  /**
   * Argument order must match the subclass call exactly. Every key shares the TxtBtn type, so two
   * swapped arguments still compile but wire the wrong button to the field.
   */
  protected ViewNumKeypadWithEnterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TxtBtn tv0, TxtBtn tv02, TxtBtn tv1, TxtBtn tv2, TxtBtn tv3, TxtBtn tv4, TxtBtn tv5,
      TxtBtn tv6, TxtBtn tv7, TxtBtn tv8, TxtBtn tv9, TxtBtn tvBack, TxtBtn tvClear,
      TxtBtn tvConfirm, TxtBtn tvDelete, TxtBtn tvPoint, TxtBtn tvPoint2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv0 = tv0;
    this.tv02 = tv02;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvBack = tvBack;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvPoint = tvPoint;
    this.tvPoint2 = tvPoint2;
  }

  public abstract void setHideBg(@Nullable Boolean hideBg);

  /**
   * Returns only the stored value, not anything read from the views, so it can run ahead of the
   * screen until the pending rebind executes.
   */
  @Nullable
  public Boolean getHideBg() {
    return mHideBg;
  }

  public abstract void setHideBack(@Nullable Boolean hideBack);

  @Nullable
  public Boolean getHideBack() {
    return mHideBack;
  }

  /**
   * With attachToRoot true the inflated view is added to root. Otherwise root only supplies layout
   * params.
   */
  @NonNull
  public static ViewNumKeypadWithEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNumKeypadWithEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNumKeypadWithEnterBinding>inflateInternal(
      inflater, R.layout.view_num_keypad_with_enter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is unattached and has no container-derived
   * layout params.
   */
  @NonNull
  public static ViewNumKeypadWithEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNumKeypadWithEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNumKeypadWithEnterBinding>inflateInternal(
      inflater, R.layout.view_num_keypad_with_enter, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated view_num_keypad_with_enter.
   */
  public static ViewNumKeypadWithEnterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNumKeypadWithEnterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewNumKeypadWithEnterBinding)bind(component, view, R.layout.view_num_keypad_with_enter);
  }
}
