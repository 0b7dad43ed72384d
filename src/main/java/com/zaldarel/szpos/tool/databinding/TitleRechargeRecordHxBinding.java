/*
 * Binding base for the title_recharge_record_hx layout that holds no view handles, only a bindable
 * RechargeRecordHxDialog. A subclass implements setDialog to store the dialog and schedule a
 * rebind, and getDialog returns the last stored value or null. Static inflate and bind overloads
 * forward to their component-taking forms with DataBindingUtil's default component and resolve
 * R.layout.title_recharge_record_hx.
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

import com.zaldarel.szpos.dialog.RechargeRecordHxDialog;
import com.zaldarel.szpos.tool.R;

public abstract class TitleRechargeRecordHxBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setDialog and read back by getDialog.
   */
  @Bindable
  protected RechargeRecordHxDialog mDialog;

  protected TitleRechargeRecordHxBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mDialog, or getDialog keeps returning the old one.
   */
  public abstract void setDialog(@Nullable RechargeRecordHxDialog Dialog);

  @Nullable
  public RechargeRecordHxDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static TitleRechargeRecordHxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleRechargeRecordHxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; when false, root only supplies layout
    // parameters.
    return ViewDataBinding.<TitleRechargeRecordHxBinding>inflateInternal(inflater, R.layout.title_recharge_record_hx, root, attachToRoot, component);
  }

  @NonNull
  public static TitleRechargeRecordHxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleRechargeRecordHxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view.
    return ViewDataBinding.<TitleRechargeRecordHxBinding>inflateInternal(inflater, R.layout.title_recharge_record_hx, null, false, component);
  }

  public static TitleRechargeRecordHxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleRechargeRecordHxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding was built from title_recharge_record_hx.
    return (TitleRechargeRecordHxBinding)bind(component, view, R.layout.title_recharge_record_hx);
  }
}
