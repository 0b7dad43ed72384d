/*
 * Declares the abstract binding for the item_view_classify layout. It exposes the classifyText
 * view and holds the PluClzItemViewModel bound as item, and subclasses implement setItem. Every
 * inflate and bind overload ends in the data binding library with that layout id, using
 * DataBindingUtil's default component when the caller passes none.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.plu.PluClzItemViewModel;

public abstract class ItemViewClassifyBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass takes out of the inflated layout.
   */
  @NonNull
  public final TextView classifyText;

  @Bindable
  protected PluClzItemViewModel mItem;

  protected ItemViewClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView classifyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classifyText = classifyText;
  }

  public abstract void setItem(@Nullable PluClzItemViewModel item);

  @Nullable
  public PluClzItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemViewClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the deprecated overload supplies the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_view_classify, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemViewClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding mapped
    // to item_view_classify.
    return ViewDataBinding.<ItemViewClassifyBinding>inflateInternal(inflater, R.layout.item_view_classify, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_view_classify, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemViewClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the returned root view is detached.
    return ViewDataBinding.<ItemViewClassifyBinding>inflateInternal(inflater, R.layout.item_view_classify, null, false, component);
  }

  @NonNull
  public static ItemViewClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ItemViewClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_view_classify for the cast to hold.
    return (ItemViewClassifyBinding)bind(component, view, R.layout.item_view_classify);
  }
}
