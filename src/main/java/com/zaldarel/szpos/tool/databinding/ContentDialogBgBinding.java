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

/**
 * Binding for R.layout.content_dialog_bg. Its only variable is bgAlpha, which
 * ContentDialogBgBindingImpl applies as the root view's alpha.
 */
public abstract class ContentDialogBgBinding extends ViewDataBinding {
  @Bindable
  protected Float mBgAlpha;

  protected ContentDialogBgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted. The implementation then falls back to an alpha of 0.6.
   */
  public abstract void setBgAlpha(@Nullable Float bgAlpha);

  @Nullable
  public Float getBgAlpha() {
    // Returns the last value passed to setBgAlpha, which may be null. It is not read back from the
    // view's current alpha.
    return mBgAlpha;
  }

  @NonNull
  public static ContentDialogBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. When attachToRoot is true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.content_dialog_bg, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ContentDialogBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentDialogBgBinding>inflateInternal(inflater, R.layout.content_dialog_bg, root, attachToRoot, component);
  }

  @NonNull
  public static ContentDialogBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.content_dialog_bg, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ContentDialogBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentDialogBgBinding>inflateInternal(inflater, R.layout.content_dialog_bg, null, false, component);
  }

  public static ContentDialogBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ContentDialogBgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from content_dialog_bg.
    return (ContentDialogBgBinding)bind(component, view, R.layout.content_dialog_bg);
  }
}
