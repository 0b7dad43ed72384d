/*
 * Provides a typed binding for the toast_pda layout with the same three bindable values as the
 * toast_my binding: message text, a nullable Boolean for the background, and a NoticeIcon. Getters
 * return the stored fields. The abstract setters leave updating the views to the concrete
 * subclass. Overloads without a component pass DataBindingUtil's default component on to
 * inflateInternal or bind with the toast_pda layout id.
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

public abstract class ToastPdaBinding extends ViewDataBinding {
  /**
   * Message to show; stays null until set.
   */
  @Bindable
  protected String mText;

  /**
   * Boxed, so three states are possible: null, true and false.
   */
  @Bindable
  protected Boolean mNoBg;

  /**
   * Chosen icon as a NoticeIcon value.
   */
  @Bindable
  protected APPConstance.NoticeIcon mIco;

  protected ToastPdaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding decides whether and when the views are refreshed.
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
  public static ToastPdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToastPdaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root is used only for layout parameters.
    return ViewDataBinding.<ToastPdaBinding>inflateInternal(inflater, R.layout.toast_pda, root, attachToRoot, component);
  }

  @NonNull
  public static ToastPdaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToastPdaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so placing the root view is left to the caller.
    return ViewDataBinding.<ToastPdaBinding>inflateInternal(inflater, R.layout.toast_pda, null, false, component);
  }

  public static ToastPdaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToastPdaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from toast_pda.
    return (ToastPdaBinding)bind(component, view, R.layout.toast_pda);
  }
}
