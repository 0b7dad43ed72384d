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

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;
import com.zaldarel.szpos.widget.ProcessDialog;

/**
 * Binding for R.layout.dialog_process. The fields are the views with ids in that layout, and
 * mDialog is the variable the layout's expressions read.
 */
public abstract class DialogProcessBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView dialogBtnCancel;

  @NonNull
  public final TextView dialogTxt;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setDialog is called, and getDialog returns it unchanged.
   */
  @Bindable
  protected ProcessDialog mDialog;

  /**
   * The view arguments must stay in the order subclasses pass them from their bindings array.
   */
  protected DialogProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, AppCompatTextView dialogBtnCancel, TextView dialogTxt,
      MyLoadingProgressBar progressBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogTxt = dialogTxt;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
  }

  public abstract void setDialog(@Nullable ProcessDialog dialog);

  @Nullable
  public ProcessDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent to avoid causing too many compilation errors if compilation fails for
   * another reason.
   */
  @Deprecated
  @NonNull
  public static DialogProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<DialogProcessBinding>inflateInternal(inflater, R.layout.dialog_process, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent to avoid causing too many compilation errors if compilation fails for
   * another reason.
   */
  @Deprecated
  @NonNull
  public static DialogProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root element's layout params are not applied here.
    return ViewDataBinding.<DialogProcessBinding>inflateInternal(inflater, R.layout.dialog_process, null, false, component);
  }

  public static DialogProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent to avoid causing too many compilation errors if compilation fails for
   * another reason.
   */
  @Deprecated
  public static DialogProcessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a dialog_process layout.
    return (DialogProcessBinding)bind(component, view, R.layout.dialog_process);
  }
}
