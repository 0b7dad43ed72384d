/*
 * Provides a typed binding for the view_auto_ad layout. It exposes the layout's VideoView as
 * playerView and holds one bindable FullVideoView reference named adView. The constructor receives
 * playerView already resolved by the concrete binding, so the field is final and set once. The
 * inflate overloads without a component use DataBindingUtil's default component, and bind attaches
 * to a view already inflated from view_auto_ad.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.FullVideoView;

public abstract class ViewAutoAdBinding extends ViewDataBinding {
  /**
   * The VideoView from the layout, passed in by the subclass constructor.
   */
  @NonNull
  public final VideoView playerView;

  /**
   * Bindable FullVideoView reference; null until setAdView is called.
   */
  @Bindable
  protected FullVideoView mAdView;

  /**
   * playerView comes after the standard arguments so the subclass can pass the view it mapped by
   * id.
   */
  protected ViewAutoAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  /**
   * Abstract, so the concrete binding decides what happens beyond storing the value.
   */
  public abstract void setAdView(@Nullable FullVideoView adView);

  @Nullable
  public FullVideoView getAdView() {
    return mAdView;
  }

  @NonNull
  public static ViewAutoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAutoAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ViewAutoAdBinding>inflateInternal(inflater, R.layout.view_auto_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAutoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAutoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller places the root view.
    return ViewDataBinding.<ViewAutoAdBinding>inflateInternal(inflater, R.layout.view_auto_ad, null, false, component);
  }

  public static ViewAutoAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAutoAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_auto_ad.
    return (ViewAutoAdBinding)bind(component, view, R.layout.view_auto_ad);
  }
}
