/*
 * Declares the typed binding for the self-service title bar layout, exposing the close area, the
 * countdown text and the bindable SelfTitleView. All inflate and bind overloads resolve layout
 * view_self_title through the base class and supply the default binding component when none is
 * given; a concrete subclass implements setTitleView.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.SelfTitleView;

public abstract class ViewSelfTitleBinding extends ViewDataBinding {
  /**
   * Nullable because a layout variant may pass null here, as the landscape binding does; check it
   * before use.
   */
  @Nullable
  public final LinearLayout lyClose;

  @NonNull
  public final TextView tvCountdown;

  /**
   * Last value given to setTitleView; subclasses read its observables when binding.
   */
  @Bindable
  protected SelfTitleView mTitleView;

  /**
   * Views arrive from the subclass's mapped slots; _localFieldCount is the number of observables
   * that subclass registers.
   */
  protected ViewSelfTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyClose, TextView tvCountdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyClose = lyClose;
    this.tvCountdown = tvCountdown;
  }

  public abstract void setTitleView(@Nullable SelfTitleView TitleView);

  @Nullable
  public SelfTitleView getTitleView() {
    return mTitleView;
  }

  @NonNull
  public static ViewSelfTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewSelfTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewSelfTitleBinding)ViewDataBinding.<ViewSelfTitleBinding>inflateInternal(inflater, R.layout.view_self_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSelfTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewSelfTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller must attach the returned root view.
    return (ViewSelfTitleBinding)ViewDataBinding.<ViewSelfTitleBinding>inflateInternal(inflater, R.layout.view_self_title, null, false, component);
  }

  public static ViewSelfTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewSelfTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from view_self_title.
    return (ViewSelfTitleBinding)bind(component, view, R.layout.view_self_title);
  }
}
