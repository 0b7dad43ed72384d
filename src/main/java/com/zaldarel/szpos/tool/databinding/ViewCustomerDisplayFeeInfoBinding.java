/*
 * Declares the typed binding for the customer display's fee info layout, whose only variable is a
 * CustomerDisplayFeeInfoView held in mView. The static inflate and bind overloads create instances
 * through the data binding library with R.layout.view_customer_display_fee_info, filling in the
 * default component when none is given. The layout exposes no view fields here; its text views
 * stay private to the concrete subclass.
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

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.CustomerDisplayFeeInfoView;

/**
 * Base binding for view_customer_display_fee_info, the cart totals of the customer display, bound to its
 * CustomerDisplayFeeInfoView.
 */
public abstract class ViewCustomerDisplayFeeInfoBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setView. It stays null until then, which is what getView
   * returns.
   */
  @Bindable
  protected CustomerDisplayFeeInfoView mView;

  /**
   * No view arguments are taken, unlike bindings that publish their views; only the observable
   * field count is passed on.
   */
  protected ViewCustomerDisplayFeeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract: the concrete binding stores the view and arranges for the texts to be refreshed from
   * it.
   */
  public abstract void setView(@Nullable CustomerDisplayFeeInfoView view);

  @Nullable
  public CustomerDisplayFeeInfoView getView() {
    return mView;
  }

  /**
   * With attachToRoot true the result is added to root. A non-null root also gives the inflated
   * layout its parameters.
   */
  @NonNull
  public static ViewCustomerDisplayFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomerDisplayFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCustomerDisplayFeeInfoBinding>inflateInternal(inflater, R.layout.view_customer_display_fee_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCustomerDisplayFeeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The resulting root has no parent; the caller must attach getRoot() itself.
   */
  @NonNull
  @Deprecated
  public static ViewCustomerDisplayFeeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCustomerDisplayFeeInfoBinding>inflateInternal(inflater, R.layout.view_customer_display_fee_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ViewCustomerDisplayFeeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCustomerDisplayFeeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCustomerDisplayFeeInfoBinding)bind(component, view, R.layout.view_customer_display_fee_info);
  }
}
