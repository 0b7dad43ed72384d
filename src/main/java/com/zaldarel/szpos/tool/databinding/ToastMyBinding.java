/*
 * Provides a typed binding for the toast_my layout that carries three bindable values: a message
 * string, a Boolean for the background, and a NoticeIcon. Getters return the last stored field,
 * and the abstract setters leave it to the concrete binding how a value reaches the views. The
 * inflate overloads without a component use DataBindingUtil's default component, and bind attaches
 * to a view already inflated from toast_my.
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

import com.zaldarel.szpos.tool.APPConstance;
import com.zaldarel.szpos.tool.R;

public abstract class ToastMyBinding extends ViewDataBinding {
  /**
   * Message text; null until a caller sets it.
   */
  @Bindable
  protected String mText;

  /**
   * A Boolean object, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mNoBg;

  /**
   * Icon choice, held as a NoticeIcon value.
   */
  @Bindable
  protected APPConstance.NoticeIcon mIco;

  protected ToastMyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete binding decides how the stored value is pushed to the views.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setNoBg(@Nullable Boolean noBg);

  @Nullable
  public Boolean getNoBg() {
    return mNoBg;
  }

  public abstract void setIco(@Nullable APPConstance.NoticeIcon ico);

  @Nullable
  public APPConstance.NoticeIcon getIco() {
    return mIco;
  }

  @NonNull
  public static ToastMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToastMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ToastMyBinding>inflateInternal(inflater, R.layout.toast_my, root, attachToRoot, component);
  }

  @NonNull
  public static ToastMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToastMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view.
    return ViewDataBinding.<ToastMyBinding>inflateInternal(inflater, R.layout.toast_my, null, false, component);
  }

  public static ToastMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToastMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from toast_my.
    return (ToastMyBinding)bind(component, view, R.layout.toast_my);
  }
}
