/*
 * Exposes the RecyclerView of the pop_key_opts layout and a nullable KeyOptPopWindow variable
 * named dialog, with static factories that inflate the layout or attach to a view already inflated
 * from it. Every factory ends in a ViewDataBinding helper given R.layout.pop_key_opts, and
 * setDialog is left to the concrete binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.setting.KeyOptPopWindow;

public abstract class PopKeyOptsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setDialog runs in the concrete binding; getDialog returns it as stored.
   */
  @Bindable
  protected KeyOptPopWindow mDialog;

  /**
   * The RecyclerView is located by the subclass and stored once; _localFieldCount tells the base
   * class how many observable slots the subclass may register.
   */
  protected PopKeyOptsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setDialog(@Nullable KeyOptPopWindow dialog);

  @Nullable
  public KeyOptPopWindow getDialog() {
    return mDialog;
  }

  /**
   * The default-component overloads forward to the component-taking ones, which pass the layout id
   * to the base class.
   */
  @NonNull
  public static PopKeyOptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopKeyOptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopKeyOptsBinding>inflateInternal(inflater, R.layout.pop_key_opts, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static PopKeyOptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopKeyOptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopKeyOptsBinding>inflateInternal(inflater, R.layout.pop_key_opts, null, false, component);
  }

  public static PopKeyOptsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopKeyOptsBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopKeyOptsBinding)bind(component, view, R.layout.pop_key_opts);
  }
}
