/*
 * Acts as a typed view holder for the dialog_input layout. The six views it exposes are handed in
 * once by a subclass constructor and kept in final fields, and an InputDialog can be attached as
 * the bound variable. Callers obtain an instance through the inflate or bind factories, which
 * resolve the concrete binding from the layout id. They then call setDialog, whose body lives in
 * that subclass, while getDialog reads the protected mDialog field.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.dialog.InputDialog;
import com.zaldarel.szpos.widget.ActionEditTextView;

public abstract class DialogInputBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView dialogBtnCancel;

  @NonNull
  public final AppCompatTextView dialogBtnSure;

  @NonNull
  public final TextView dialogTxt;

  @NonNull
  public final ActionEditTextView etHost;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backing field for the dialog variable read by getDialog; this class never assigns it, so
   * getDialog returns null until a subclass does.
   */
  @Bindable
  protected InputDialog mDialog;

  /**
   * The subclass finds the views and passes them here; each one is stored as-is in a public final
   * field and never reassigned.
   */
  protected DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, AppCompatTextView dialogBtnCancel,
      AppCompatTextView dialogBtnSure, TextView dialogTxt, ActionEditTextView etHost,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnSure = dialogBtnSure;
    this.dialogTxt = dialogTxt;
    this.etHost = etHost;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the concrete binding for this layout.
   */
  public abstract void setDialog(@Nullable InputDialog dialog);

  @Nullable
  public InputDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<DialogInputBinding>inflateInternal(inflater, R.layout.dialog_input, null, false, component);
  }

  public static DialogInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view inflated from dialog_input; the layout id drives the
    // lookup.
    return (DialogInputBinding)bind(component, view, R.layout.dialog_input);
  }
}
