/*
 * Holds the views of the dialog_pay_failed_and_suc layout, a title row, an amount description, a
 * scroll view and a confirm button, for a SelfPayFailedAndSucDialog. The subclass's setDialog
 * stores the dialog in mDialog for getDialog to return. The static inflate and bind overloads
 * without a component use DataBindingUtil's default component and delegate to the deprecated ones
 * that take it as Object.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.SelfPayFailedAndSucDialog;
import com.zaldarel.szpos.tool.R;

/**
 * Base type callers use; the concrete subclass for the inflated layout implements setDialog.
 */
public abstract class DialogPayFailedAndSucBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final TextView orderAmountDescribe;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView sure;

  @NonNull
  public final TextView title;

  /**
   * Bound dialog, null until setDialog is called.
   */
  @Bindable
  protected SelfPayFailedAndSucDialog mDialog;

  /**
   * Stores the five views located by the subclass after ViewDataBinding records the component,
   * root and tracked field count.
   */
  protected DialogPayFailedAndSucBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyTitle, TextView orderAmountDescribe, ScrollView scrollView,
      AppCompatTextView sure, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyTitle = lyTitle;
    this.orderAmountDescribe = orderAmountDescribe;
    this.scrollView = scrollView;
    this.sure = sure;
    this.title = title;
  }

  /**
   * Implementations store the dialog so that its values can be bound into the views.
   */
  public abstract void setDialog(@Nullable SelfPayFailedAndSucDialog Dialog);

  @Nullable
  public SelfPayFailedAndSucDialog getDialog() {
    return mDialog;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller attaches the
   * view.
   */
  @NonNull
  public static DialogPayFailedAndSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogPayFailedAndSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates dialog_pay_failed_and_suc and casts to this type; the cast holds only when the
    // layout maps to a subclass of this binding.
    return (DialogPayFailedAndSucBinding)ViewDataBinding.<DialogPayFailedAndSucBinding>inflateInternal(inflater, R.layout.dialog_pay_failed_and_suc, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogPayFailedAndSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogPayFailedAndSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DialogPayFailedAndSucBinding)ViewDataBinding.<DialogPayFailedAndSucBinding>inflateInternal(inflater, R.layout.dialog_pay_failed_and_suc, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  @NonNull
  public static DialogPayFailedAndSucBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogPayFailedAndSucBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding class to build for the given view.
    return (DialogPayFailedAndSucBinding)bind(bindingComponent, view, R.layout.dialog_pay_failed_and_suc);
  }
}
