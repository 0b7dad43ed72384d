/*
 * Abstract binding for the VIP sign-out dialog layout that holds its buttons, containers and tip
 * text view, plus the bindable dialog object. A concrete subclass supplies setDialog. Each static
 * factory resolves to the dialog_vip_sign_out layout, and the overloads without a component use
 * the default from DataBindingUtil.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.VipSignOutDialog;
import com.zaldarel.szpos.tool.R;

public abstract class DialogVipSignOutBinding extends ViewDataBinding {
  public final AppCompatTextView btnBack;

  public final AppCompatTextView btnSure;

  public final LinearLayout lyBtn;

  public final LinearLayout lyCon;

  public final TextView tipsignout;

  /**
   * Holds the dialog set through the subclass's setDialog; it stays null until one is assigned.
   */
  @Bindable
  protected VipSignOutDialog mDialog;

  protected DialogVipSignOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnBack, AppCompatTextView btnSure, LinearLayout lyBtn,
      LinearLayout lyCon, TextView tipsignout) {
    // The local field count tells the base class how many observable fields the subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSure = btnSure;
    this.lyBtn = lyBtn;
    this.lyCon = lyCon;
    this.tipsignout = tipsignout;
  }

  public abstract void setDialog(@Nullable VipSignOutDialog dialog);

  @Nullable
  public VipSignOutDialog getDialog() {
    return mDialog;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static DialogVipSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogVipSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, cast to this type.
    return ViewDataBinding.<DialogVipSignOutBinding>inflateInternal(inflater, R.layout.dialog_vip_sign_out, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVipSignOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogVipSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVipSignOutBinding>inflateInternal(inflater, R.layout.dialog_vip_sign_out, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout, using the default binding component.
   */
  public static DialogVipSignOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogVipSignOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the view, and the result is cast to
    // this type.
    return (DialogVipSignOutBinding)bind(component, view, R.layout.dialog_vip_sign_out);
  }
}
