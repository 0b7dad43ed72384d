/*
 * Abstract binding for the dialog_frag_plu_disc_search layout that offers typed inflate and bind
 * entry points. Each overload ends in inflateInternal or the base bind with that layout id, and
 * the short forms supply the default DataBindingComponent.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;

public abstract class DialogFragPluDiscSearchBinding extends ViewDataBinding {
  /**
   * _localFieldCount tells the base class how many observable slots a concrete subclass registers.
   */
  protected DialogFragPluDiscSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogFragPluDiscSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragPluDiscSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent is used for layout params but the view is
    // not added to it.
    return ViewDataBinding.<DialogFragPluDiscSearchBinding>inflateInternal(inflater, R.layout.dialog_frag_plu_disc_search, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragPluDiscSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragPluDiscSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached anywhere and its XML layout params
    // are not applied.
    return ViewDataBinding.<DialogFragPluDiscSearchBinding>inflateInternal(inflater, R.layout.dialog_frag_plu_disc_search, null, false, component);
  }

  public static DialogFragPluDiscSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragPluDiscSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view of this layout that is already inflated instead of creating a new one.
    return (DialogFragPluDiscSearchBinding)bind(component, view, R.layout.dialog_frag_plu_disc_search);
  }
}
