/*
 * Declares the abstract binding for the dialog_loading_dark layout, which holds its text view, its
 * progress bar and the bound LoadingDialog. Each static inflate or bind overload ends in
 * ViewDataBinding's inflateInternal or bind, always with R.layout.dialog_loading_dark, and the
 * ones without a component use DataBindingUtil's default component. A subclass such as the Land
 * implementation supplies setDialog and the code that pushes dialog values into the views.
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

/**
 * Base binding for dialog_loading_dark, the dark variant of the loading dialog, bound to its LoadingDialog.
 */
public abstract class DialogLoadingDarkBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogTxt;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  /**
   * Written by a subclass's setDialog and returned by getDialog.
   */
  @Bindable
  protected LoadingDialog mDialog;

  /**
   * _localFieldCount is the number of observable slots a subclass can register; the Land subclass
   * passes 2, for bgAlpha and txt.
   */
  protected DialogLoadingDarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogTxt,
      MyLoadingProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTxt = dialogTxt;
    this.progressBar = progressBar;
  }

  /**
   * The Land subclass stores the dialog in mDialog, sets its dirty bit and requests a rebind.
   */
  public abstract void setDialog(@Nullable LoadingDialog dialog);

  @Nullable
  public LoadingDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogLoadingDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingDarkBinding>inflateInternal(inflater, R.layout.dialog_loading_dark, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the root view to a parent
    // itself.
    return ViewDataBinding.<DialogLoadingDarkBinding>inflateInternal(inflater, R.layout.dialog_loading_dark, null, false, component);
  }

  public static DialogLoadingDarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingDarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of a dialog_loading_dark layout.
    return (DialogLoadingDarkBinding)bind(component, view, R.layout.dialog_loading_dark);
  }
}
