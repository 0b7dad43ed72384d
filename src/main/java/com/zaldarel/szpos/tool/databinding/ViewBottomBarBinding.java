/*
 * Provides a typed binding for the view_bottom_bar layout that holds one bindable BottomBar
 * reference named view. getView returns the stored field, and the abstract setView leaves it to
 * the concrete binding how the value is used. Overloads without a component pass DataBindingUtil's
 * default component on, and bind attaches to a view already inflated from view_bottom_bar.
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
import com.zaldarel.szpos.widget.BottomBar;

public abstract class ViewBottomBarBinding extends ViewDataBinding {
  /**
   * BottomBar reference the layout can bind against; null until setView is called.
   */
  @Bindable
  protected BottomBar mView;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks.
   */
  protected ViewBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete binding controls storing the value and any rebind.
   */
  public abstract void setView(@Nullable BottomBar view);

  @Nullable
  public BottomBar getView() {
    return mView;
  }

  @NonNull
  public static ViewBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root is used only for layout parameters.
    return ViewDataBinding.<ViewBottomBarBinding>inflateInternal(inflater, R.layout.view_bottom_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view.
    return ViewDataBinding.<ViewBottomBarBinding>inflateInternal(inflater, R.layout.view_bottom_bar, null, false, component);
  }

  public static ViewBottomBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBottomBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_bottom_bar.
    return (ViewBottomBarBinding)bind(component, view, R.layout.view_bottom_bar);
  }
}
