/*
 * Declares the base binding for the pop_bag layout. It exposes the progress bar and list view,
 * holds the BagPop variable, and offers static factories that inflate that layout or attach to a
 * view built from it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.pop_bag. Concrete subclasses implement setPop and decide which views are wired to the
 * pop.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.selfhelp.widget.BagPop;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

public abstract class PopBagBinding extends ViewDataBinding {
  @NonNull
  public final MyLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected BagPop mPop;

  protected PopBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyLoadingProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setPop(@Nullable BagPop pop);

  @Nullable
  public BagPop getPop() {
    return mPop;
  }

  @NonNull
  public static PopBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument pass the default DataBindingComponent stored in
    // DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.pop_bag and returns the binding created for it; with attachToRoot false,
    // root only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<PopBagBinding>inflateInternal(inflater, R.layout.pop_bag, root, attachToRoot, component);
  }

  @NonNull
  public static PopBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view is detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<PopBagBinding>inflateInternal(inflater, R.layout.pop_bag, null, false, component);
  }

  @NonNull
  public static PopBagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopBagBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to an already inflated view; the cast assumes the view came from pop_bag.
    return (PopBagBinding)bind(component, view, R.layout.pop_bag);
  }
}
