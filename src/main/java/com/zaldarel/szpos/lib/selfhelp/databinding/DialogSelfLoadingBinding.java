/*
 * Holds the two views of the dialog_self_loading layout, a text view and a MyLoadingProgressBar,
 * and offers static factories that create a binding for that layout. Each overload without a
 * component passes DataBindingUtil.getDefaultComponent() to the deprecated overload that takes
 * one. Those overloads hand R.layout.dialog_self_loading to ViewDataBinding's inflateInternal or
 * bind, and that call builds the concrete subclass.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

public abstract class DialogSelfLoadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogTxt;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  /**
   * The view references are final and set once here; _localFieldCount tells the base class how
   * many observable slots a subclass will register.
   */
  protected DialogSelfLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogTxt, MyLoadingProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTxt = dialogTxt;
    this.progressBar = progressBar;
  }

  @NonNull
  public static DialogSelfLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelfLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelfLoadingBinding>inflateInternal(inflater, R.layout.dialog_self_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelfLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelfLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<DialogSelfLoadingBinding>inflateInternal(inflater, R.layout.dialog_self_loading, null, false, component);
  }

  public static DialogSelfLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelfLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that is already inflated; the cast assumes that view came from
    // dialog_self_loading.
    return (DialogSelfLoadingBinding)bind(component, view, R.layout.dialog_self_loading);
  }
}
