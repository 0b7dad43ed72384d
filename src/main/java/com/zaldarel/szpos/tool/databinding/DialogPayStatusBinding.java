/*
 * Declares typed handles to the views of the dialog_pay_status layout and a bindable
 * PayStatusDialog variable. It also provides static factories that either inflate that layout or
 * attach to an already inflated view, and return the matching binding. Subclasses receive the
 * mapped views through the protected constructor and implement setDialog, which stores the dialog
 * in mDialog for getDialog to return.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.PayStatusDialog;
import com.zaldarel.szpos.tool.R;

public abstract class DialogPayStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dialogBtnCancel;

  @NonNull
  public final ImageView icoStatus;

  /**
   * Set by the subclass's setDialog; it stays null until a dialog is set.
   */
  @Bindable
  protected PayStatusDialog mDialog;

  @NonNull
  public final RelativeLayout lyToolBar;

  @NonNull
  public final TextView orderAmountDescribe;

  @NonNull
  public final AppCompatTextView sure;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observables the subclass registers. Each view argument is
   * stored as given, so a layout variant without a given view may pass null for it.
   */
  protected DialogPayStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dialogBtnCancel, ImageView icoStatus, RelativeLayout lyToolBar,
      TextView orderAmountDescribe, AppCompatTextView sure, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBtnCancel = dialogBtnCancel;
    this.icoStatus = icoStatus;
    this.lyToolBar = lyToolBar;
    this.orderAmountDescribe = orderAmountDescribe;
    this.sure = sure;
    this.title = title;
  }

  public abstract void setDialog(@Nullable PayStatusDialog dialog);

  @Nullable
  public PayStatusDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogPayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot have the same meaning as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPayStatusBinding>inflateInternal(inflater, R.layout.dialog_pay_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<DialogPayStatusBinding>inflateInternal(inflater, R.layout.dialog_pay_status, null, false, component);
  }

  public static DialogPayStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_pay_status; the cast assumes the view came from
    // that layout.
    return (DialogPayStatusBinding)bind(component, view, R.layout.dialog_pay_status);
  }
}
