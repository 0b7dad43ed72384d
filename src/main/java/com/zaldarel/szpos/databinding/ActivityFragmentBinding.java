/*
 * Abstract binding for the activity_fragment layout that exposes its single FragmentContainerView
 * and creates instances by inflating that layout or by binding a view that is already inflated.
 * Each factory overload without a component argument fetches DataBindingUtil's default component
 * and delegates to the deprecated overload that takes one. Every path therefore reaches
 * inflateInternal or ViewDataBinding.bind with R.layout.activity_fragment.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zaldarel.szpos.R;

public abstract class ActivityFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView frameLayout;

  protected ActivityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here; subclasses pass in the view they found while mapping the layout.
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case attachToRoot has no effect and the layout is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFragmentBinding>inflateInternal(inflater, R.layout.activity_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityFragmentBinding>inflateInternal(inflater, R.layout.activity_fragment, null, false, component);
  }

  public static ActivityFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_fragment layout for the cast to hold.
    return (ActivityFragmentBinding)bind(component, view, R.layout.activity_fragment);
  }
}
