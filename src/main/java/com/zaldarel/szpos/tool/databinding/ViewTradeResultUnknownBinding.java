/*
 * Declares four view handles (two AppCompatTextView, two TextView) and one bindable
 * SelfPayUnknownView for the view_trade_result_unknown layout. It also provides static factories
 * that inflate or bind that layout. The setter is abstract, so a subclass stores the model and
 * schedules the refresh. getView returns the last value set, or null before any call. All
 * factories end in the deprecated overloads that accept the binding component as an Object.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.SelfPayUnknownView;

public abstract class ViewTradeResultUnknownBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView back;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final AppCompatTextView query;

  @NonNull
  public final TextView title;

  /**
   * Null until setView stores a model.
   */
  @Bindable
  protected SelfPayUnknownView mView;

  /**
   * The views arrive already found in the inflated layout and stay fixed for the binding's
   * lifetime.
   */
  protected ViewTradeResultUnknownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView back, TextView orderAmount, AppCompatTextView query,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.orderAmount = orderAmount;
    this.query = query;
    this.title = title;
  }

  public abstract void setView(@Nullable SelfPayUnknownView view);

  @Nullable
  public SelfPayUnknownView getView() {
    return mView;
  }

  @NonNull
  public static ViewTradeResultUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewTradeResultUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTradeResultUnknownBinding>inflateInternal(inflater, R.layout.view_trade_result_unknown, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTradeResultUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewTradeResultUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<ViewTradeResultUnknownBinding>inflateInternal(inflater, R.layout.view_trade_result_unknown, null, false, component);
  }

  @NonNull
  public static ViewTradeResultUnknownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewTradeResultUnknownBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from view_trade_result_unknown.
    return (ViewTradeResultUnknownBinding)bind(component, view, R.layout.view_trade_result_unknown);
  }
}
