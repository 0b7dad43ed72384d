/*
 * Declares the binding base for a single-tab row: a public tvTabName view plus three bindable
 * values (text, selected flag, tab ID) whose setters subclasses implement. All of its static
 * inflate and bind factories end in ViewDataBinding.inflateInternal or bind with the
 * item_tab_layout layout, so callers get a binding whose concrete class is chosen for the current
 * configuration.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.lib.selfhelp.R;

public abstract class ItemTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTabName;

  @Bindable
  protected String mTextStr;

  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected Long mTabID;

  /**
   * _localFieldCount sets how many observable listener slots the base class keeps for this layout.
   */
  protected ItemTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTabName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTabName = tvTabName;
  }

  public abstract void setTextStr(@Nullable String textStr);

  @Nullable
  public String getTextStr() {
    return mTextStr;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setTabID(@Nullable Long tabID);

  @Nullable
  public Long getTabID() {
    return mTabID;
  }

  /**
   * Convenience overload that uses the default component registered with DataBindingUtil.
   */
  @NonNull
  public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTabLayoutBinding>inflateInternal(inflater, R.layout.item_tab_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no parent layout params.
   */
  @NonNull
  public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTabLayoutBinding>inflateInternal(inflater, R.layout.item_tab_layout, null, false, component);
  }

  /**
   * Binds an already-inflated item_tab_layout view using the default component.
   */
  @NonNull
  public static ItemTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTabLayoutBinding)bind(component, view, R.layout.item_tab_layout);
  }
}
