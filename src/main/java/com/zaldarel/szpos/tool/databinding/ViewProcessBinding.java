/*
 * Declares the views of the process dialog layout, a content container, title, message text,
 * cancel button and loading bar, plus one bindable variable, the ProcessView whose fields drive
 * them. setDialog is abstract so the concrete subclass, such as ViewProcessBindingLandImpl, can
 * record the change in its own dirty bits and request a rebind. getDialog returns whatever was
 * last set and is null until then. The static inflate and bind factories follow the same pattern
 * against R.layout.view_process.
 */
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
import com.zaldarel.szpos.widget.ProcessView;

public abstract class ViewProcessBinding extends ViewDataBinding {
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

  @Bindable
  protected ProcessView mDialog;

  /**
   * The subclass passes the views it located from the layout; they are stored unchanged.
   */
  protected ViewProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, AppCompatTextView dialogBtnCancel, TextView dialogTxt,
      MyLoadingProgressBar progressBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogTxt = dialogTxt;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
  }

  public abstract void setDialog(@Nullable ProcessView dialog);

  @Nullable
  public ProcessView getDialog() {
    return mDialog;
  }

  @NonNull
  public static ViewProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewProcessBinding>inflateInternal(inflater, R.layout.view_process, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, leaving the caller to add the root to a
    // container.
    return ViewDataBinding.<ViewProcessBinding>inflateInternal(inflater, R.layout.view_process, null, false, bindingComponent);
  }

  public static ViewProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProcessBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a view_process layout for the binding to be looked up for it.
    return (ViewProcessBinding)bind(bindingComponent, view, R.layout.view_process);
  }
}
