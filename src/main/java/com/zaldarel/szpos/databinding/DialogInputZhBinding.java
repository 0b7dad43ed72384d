/*
 * Declares the binding for the dialog_input_zh layout: four view fields plus an InputZHDialog
 * variable, read through getDialog and written by a subclass's setDialog. The overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one, which resolve
 * the binding by the layout id.
 */
package com.zaldarel.szpos.databinding;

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

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.dialog.InputZHDialog;
import com.zaldarel.szpos.widget.ActionEditTextView;

public abstract class DialogInputZhBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView dialogBtnSure;

  @NonNull
  public final ActionEditTextView etHost;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected InputZHDialog mDialog;

  /**
   * _localFieldCount is supplied by the subclass as the number of observable fields it watches.
   */
  protected DialogInputZhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, AppCompatTextView dialogBtnSure, ActionEditTextView etHost,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dialogBtnSure = dialogBtnSure;
    this.etHost = etHost;
    this.tvTitle = tvTitle;
  }

  public abstract void setDialog(@Nullable InputZHDialog dialog);

  @Nullable
  public InputZHDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogInputZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputZhBinding>inflateInternal(inflater, R.layout.dialog_input_zh, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputZhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and not attached to one.
    return ViewDataBinding.<DialogInputZhBinding>inflateInternal(inflater, R.layout.dialog_input_zh, null, false, component);
  }

  @NonNull
  public static DialogInputZhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputZhBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_input_zh, the layout id passed here.
    return (DialogInputZhBinding)bind(component, view, R.layout.dialog_input_zh);
  }
}
