/*
 * Declares the typed handle to the dialog_self_lock layout. Four views that carry ids are exposed
 * as final fields, and one bindable SelfLockDialog variable supplies the data and commands that
 * the layout reads. Subclasses receive the already mapped views through the constructor and
 * implement setDialog, which stores the dialog and schedules a rebind. The static inflate and bind
 * overloads fill in DataBindingUtil's default component when none is given, then route the layout
 * id through ViewDataBinding.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.dialog.SelfLockDialog;
import com.zaldarel.szpos.widget.ActionEditTextView;

public abstract class DialogSelfLockBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnBack;
  @NonNull
  public final LinearLayout contentLayout;
  /**
   * The lock password input, exposed for code that reads or edits its text directly.
   */
  @NonNull
  public final ActionEditTextView edit;
  @NonNull
  public final ImageView icoLock;
  /**
   * Set by the subclass's setDialog; it is null until a dialog is given, and getDialog returns it
   * as is.
   */
  @Bindable
  protected SelfLockDialog mDialog;

  /**
   * The view arguments come from the subclass's mapped view array, so every field is assigned
   * before any binding pass reads it.
   */
  protected DialogSelfLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack, LinearLayout contentLayout, ActionEditTextView edit, ImageView icoLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.contentLayout = contentLayout;
    this.edit = edit;
    this.icoLock = icoLock;
  }

  /**
   * Implementations must store the dialog in mDialog and request a rebind, or its commands and
   * fields never reach the views.
   */
  public abstract void setDialog(@Nullable SelfLockDialog dialog);

  @Nullable
  public SelfLockDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogSelfLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelfLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelfLockBinding>inflateInternal(inflater, R.layout.dialog_self_lock, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelfLockBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelfLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root for the caller to place.
    return ViewDataBinding.<DialogSelfLockBinding>inflateInternal(inflater, R.layout.dialog_self_lock, null, false, component);
  }

  public static DialogSelfLockBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelfLockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for views inflated from dialog_self_lock.
    return (DialogSelfLockBinding)bind(component, view, R.layout.dialog_self_lock);
  }
}
