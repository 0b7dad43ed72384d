/*
 * Declares the views and three string properties of the confirm dialog layout, which a concrete
 * binding fills in, plus static helpers that inflate R.layout.layout_confirm or attach to an
 * existing root view. The setters are abstract so each concrete binding can mark its own dirty
 * bits and schedule a rebind; the getters only return the stored fields.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.lib.selfhelp.R;

public abstract class LayoutConfirmBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView dialogBtnCancel;

  @NonNull
  public final TextView dialogTxt;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mText;

  @Bindable
  protected String mBtnCancel;

  /**
   * The view references come from the slots the subclass mapped; _localFieldCount is the number of
   * observable fields the binding tracks, which LayoutConfirmBindingLandImpl and
   * LayoutConfirmBindingPortImpl both pass as 0.
   */
  protected LayoutConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, TextView dialogBtnCancel, TextView dialogTxt, View line,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogTxt = dialogTxt;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setBtnCancel(@Nullable String btnCancel);

  @Nullable
  public String getBtnCancel() {
    return mBtnCancel;
  }

  @NonNull
  public static LayoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component to the deprecated
    // ones, which do the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutConfirmBinding>inflateInternal(inflater, R.layout.layout_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and receives no layout params from a
    // parent.
    return ViewDataBinding.<LayoutConfirmBinding>inflateInternal(inflater, R.layout.layout_confirm, null, false, component);
  }

  public static LayoutConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of an inflated layout_confirm.
    return (LayoutConfirmBinding)bind(component, view, R.layout.layout_confirm);
  }
}
