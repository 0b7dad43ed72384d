/*
 * Holds the text view and progress bar of the dialog_loading layout and a bindable LoadingDialog.
 * It offers static inflate and bind entry points for R.layout.dialog_loading; a subclass
 * implements setDialog, and getDialog returns the stored mDialog.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.LoadingDialog;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

public abstract class DialogLoadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogTxt;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  /**
   * Returned by getDialog; it stays null until a subclass's setDialog stores a value.
   */
  @Bindable
  protected LoadingDialog mDialog;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and both views are stored as passed.
   */
  protected DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogTxt, MyLoadingProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTxt = dialogTxt;
    this.progressBar = progressBar;
  }

  public abstract void setDialog(@Nullable LoadingDialog dialog);

  @Nullable
  public LoadingDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the default from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the view.
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, null, false, component);
  }

  public static DialogLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.dialog_loading.
    return (DialogLoadingBinding)bind(component, view, R.layout.dialog_loading);
  }
}
