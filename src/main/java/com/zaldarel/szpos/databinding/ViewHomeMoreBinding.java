/*
 * Declares the binding contract for the home screen's "more" panel. It holds final references to
 * five CommonButtons, which a subclass constructor hands in, and the HomeMoreView page variable.
 * It also offers static factories that inflate or attach the view_home_more layout. setPage is
 * abstract, so a subclass defines how the page reaches the views, while getPage only returns the
 * stored field.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.widget.CommonButton;
import com.zaldarel.szpos.widget.HomeMoreView;

/**
 * Base binding for view_home_more, the "more" panel of the home screen, bound to its HomeMoreView.
 */
public abstract class ViewHomeMoreBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton againReceipts;

  @NonNull
  public final CommonButton back;

  @NonNull
  public final CommonButton goodsQuery;

  @NonNull
  public final CommonButton practiceMode;

  @NonNull
  public final CommonButton vasQuery;

  /**
   * mPage is null until setPage stores a page.
   */
  @Bindable
  protected HomeMoreView mPage;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The subclass must pass the buttons in this
   * parameter order.
   */
  protected ViewHomeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton againReceipts,
      CommonButton back,
      CommonButton goodsQuery,
      CommonButton practiceMode,
      CommonButton vasQuery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.againReceipts = againReceipts;
    this.back = back;
    this.goodsQuery = goodsQuery;
    this.practiceMode = practiceMode;
    this.vasQuery = vasQuery;
  }

  /**
   * setPage is abstract, so the subclass decides how a new page reaches the views.
   */
  public abstract void setPage(@Nullable HomeMoreView page);

  @Nullable
  public HomeMoreView getPage() {
    return mPage;
  }

  @NonNull
  public static ViewHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeMoreBinding>inflateInternal(inflater, R.layout.view_home_more, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_* attributes are not resolved against a container.
    return ViewDataBinding.<ViewHomeMoreBinding>inflateInternal(inflater, R.layout.view_home_more, null, false, component);
  }

  public static ViewHomeMoreBinding bind(@NonNull View view) {
    // The view must already have been inflated from view_home_more.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeMoreBinding)bind(component, view, R.layout.view_home_more);
  }
}
