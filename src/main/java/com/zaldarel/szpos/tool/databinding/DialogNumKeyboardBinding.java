/*
 * Abstract binding for the dialog_num_keyboard layout. It exposes the keypad view and a bindable
 * NumKeyboardDialog variable. Its static inflate and bind factories pass that layout id to
 * ViewDataBinding or DataBindingUtil, which return the matching binding. A subclass supplies
 * setDialog, which stores the variable in mDialog.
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

public abstract class DialogNumKeyboardBinding extends ViewDataBinding {

  public final com.zaldarel.szpos.widget.NumKeyPadEnterView numKeypad;

  @Bindable
  protected com.zaldarel.szpos.dialog.NumKeyboardDialog mDialog;

  /**
   * The subclass passes its count of observed fields and the keypad view found in the layout.
   */
  protected DialogNumKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zaldarel.szpos.widget.NumKeyPadEnterView numKeypad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numKeypad = numKeypad;
  }

  /**
   * getDialog returns only what the implementation has stored in mDialog; it is null until the
   * dialog has been set.
   */
  public abstract void setDialog(@Nullable com.zaldarel.szpos.dialog.NumKeyboardDialog Dialog);

  public com.zaldarel.szpos.dialog.NumKeyboardDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogNumKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; the deprecated overload lets a caller pass its
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNumKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNumKeyboardBinding>inflateInternal(inflater, R.layout.dialog_num_keyboard, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNumKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNumKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view is inflated unattached, so the
    // caller must add it to a container.
    return ViewDataBinding.<DialogNumKeyboardBinding>inflateInternal(inflater, R.layout.dialog_num_keyboard, null, false, component);
  }

  public static DialogNumKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNumKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view that was already inflated from dialog_num_keyboard and casts
    // it to this type.
    return (DialogNumKeyboardBinding)bind(component, view, R.layout.dialog_num_keyboard);
  }
}
