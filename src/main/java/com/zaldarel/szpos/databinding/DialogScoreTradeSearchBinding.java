/*
 * Turns the dialog_score_trade_search layout into a binding object, either by inflating the layout
 * or by binding a view that already exists. Each public overload without a component argument
 * fills in DataBindingUtil's default component. It then forwards to the deprecated overload that
 * takes a component, which hands the layout id to ViewDataBinding's inflate or bind machinery.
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

/**
 * Declares no bound views or variables, so subclasses only pass the component, root and
 * observed-field count through to ViewDataBinding.
 */
public abstract class DialogScoreTradeSearchBinding extends ViewDataBinding {

  protected DialogScoreTradeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogScoreTradeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScoreTradeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This class is abstract, so the object returned here is always a concrete subclass chosen for
    // this layout id.
    return ViewDataBinding.<DialogScoreTradeSearchBinding>inflateInternal(inflater, R.layout.dialog_score_trade_search, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScoreTradeSearchBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScoreTradeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<DialogScoreTradeSearchBinding>inflateInternal(inflater, R.layout.dialog_score_trade_search, null, false, component);
  }

  public static DialogScoreTradeSearchBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScoreTradeSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when the view was inflated from this layout, because bind picks the
    // binding class by the layout id.
    return (DialogScoreTradeSearchBinding)bind(component, view, R.layout.dialog_score_trade_search);
  }
}
