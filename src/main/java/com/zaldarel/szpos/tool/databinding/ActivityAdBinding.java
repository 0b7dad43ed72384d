/*
 * Creates the activity_ad binding. Each inflate overload ends in inflateInternal with
 * R.layout.activity_ad, and each bind overload ends in the inherited bind with the same layout id.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent(). The class
 * adds no view fields of its own.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;

/**
 * Base binding for activity_ad. The layout declares no variables.
 */
public abstract class ActivityAdBinding extends ViewDataBinding {
  protected ActivityAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout params and the
    // inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdBinding>inflateInternal(inflater, R.layout.activity_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<ActivityAdBinding>inflateInternal(inflater, R.layout.activity_ad, null, false, component);
  }

  public static ActivityAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the inherited bind returns for this layout id.
    return (ActivityAdBinding)bind(component, view, R.layout.activity_ad);
  }
}
