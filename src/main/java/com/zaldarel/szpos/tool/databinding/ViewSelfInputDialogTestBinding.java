/*
 * Typed binding for the test variant of the self-input dialog layout. It exposes no named views,
 * only the bindable SelfInputView, and its inflate and bind overloads all resolve layout
 * view_self_input_dialog_test through the base class, filling in the default binding component
 * when none is given.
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
import com.zaldarel.szpos.widget.SelfInputView;

public abstract class ViewSelfInputDialogTestBinding extends ViewDataBinding {
  /**
   * Last view set through setInputView, read by the subclass when bindings run; null until set.
   */
  @Bindable
  protected SelfInputView mInputView;

  /**
   * No view references are stored here; only the count of observed fields goes to the base class.
   */
  protected ViewSelfInputDialogTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setInputView(@Nullable SelfInputView InputView);

  @Nullable
  public SelfInputView getInputView() {
    return mInputView;
  }

  @NonNull
  public static ViewSelfInputDialogTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewSelfInputDialogTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewSelfInputDialogTestBinding)ViewDataBinding.<ViewSelfInputDialogTestBinding>inflateInternal(inflater, R.layout.view_self_input_dialog_test, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSelfInputDialogTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewSelfInputDialogTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller attaches the returned root.
    return (ViewSelfInputDialogTestBinding)ViewDataBinding.<ViewSelfInputDialogTestBinding>inflateInternal(inflater, R.layout.view_self_input_dialog_test, null, false, component);
  }

  public static ViewSelfInputDialogTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewSelfInputDialogTestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_self_input_dialog_test.
    return (ViewSelfInputDialogTestBinding)bind(component, view, R.layout.view_self_input_dialog_test);
  }
}
