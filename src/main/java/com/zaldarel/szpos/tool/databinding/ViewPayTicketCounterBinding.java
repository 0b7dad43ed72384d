/*
 * Declares the binding type for the view_pay_ticket_counter layout, which holds one PayBaseDialog
 * variable. Static factories inflate the layout, or attach to an existing view, using
 * DataBindingUtil's default component.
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

import com.zaldarel.szpos.dialog.pay.PayBaseDialog;
import com.zaldarel.szpos.tool.R;

public abstract class ViewPayTicketCounterBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected PayBaseDialog mDialog;

  /**
   * _localFieldCount is the number of observable slots that the concrete binding registers.
   */
  protected ViewPayTicketCounterBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }

  public PayBaseDialog getDialog() {
    return mDialog;
  }

  /**
   * The concrete binding implements this; getDialog only returns mDialog and computes nothing.
   */
  public abstract void setDialog(@Nullable PayBaseDialog dialog);

  /**
   * root supplies layout parameters; the new view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static ViewPayTicketCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewPayTicketCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPayTicketCounterBinding>inflateInternal(inflater, R.layout.view_pay_ticket_counter, root, attachToRoot, component);
  }
  /**
   * Inflates without a parent, so the result is never attached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static ViewPayTicketCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ViewPayTicketCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPayTicketCounterBinding>inflateInternal(inflater, R.layout.view_pay_ticket_counter, null, false, component);
  }
  /**
   * Wraps an already inflated view, which must be the root of view_pay_ticket_counter for the cast
   * to succeed.
   */
  public static ViewPayTicketCounterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ViewPayTicketCounterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPayTicketCounterBinding)bind(component, view, R.layout.view_pay_ticket_counter);
  }
}
