/*
 * Declares the binding for the dialog_vas layout. The six view fields come in through the
 * constructor, and the two bindable variables are protected fields that subclass setters write.
 * The static inflate and bind methods create the binding through the data binding runtime. The
 * forms without a component argument pass DataBindingUtil's default component to the forms that
 * take one explicitly.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.VasDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.widget.FocusedRecyclerView;
import com.zaldarel.szpos.widget.pay.PaymentListView;

public abstract class DialogVasBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final PaymentListView paymentListView;

  @NonNull
  public final AppCompatTextView reprintReceipt;

  @NonNull
  public final AppCompatTextView vasClose;

  @NonNull
  public final FocusedRecyclerView vasItem;

  @NonNull
  public final TextView vasTitle;

  /**
   * Written by setViewModel in the subclass; getViewModel returns the last value stored, null
   * until then.
   */
  @Bindable
  protected PayAndRefundViewModel mViewModel;

  /**
   * Set through setDialog in the subclass; getDialog returns the last value stored, null until
   * then.
   */
  @Bindable
  protected VasDialog mDialog;

  /**
   * The local field count tells the base class how many observable fields the subclass may
   * register.
   */
  protected DialogVasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyBtn, PaymentListView paymentListView, AppCompatTextView reprintReceipt,
      AppCompatTextView vasClose, FocusedRecyclerView vasItem, TextView vasTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyBtn = lyBtn;
    this.paymentListView = paymentListView;
    this.reprintReceipt = reprintReceipt;
    this.vasClose = vasClose;
    this.vasItem = vasItem;
    this.vasTitle = vasTitle;
  }

  public abstract void setViewModel(@Nullable PayAndRefundViewModel viewModel);

  @Nullable
  public PayAndRefundViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDialog(@Nullable VasDialog dialog);

  @Nullable
  public VasDialog getDialog() {
    return mDialog;
  }

  /**
   * With attachToRoot false the new view takes its layout params from root but is not added to it.
   */
  @NonNull
  public static DialogVasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVasBinding>inflateInternal(inflater, R.layout.dialog_vas, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVasBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<DialogVasBinding>inflateInternal(inflater, R.layout.dialog_vas, null, false, component);
  }

  public static DialogVasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVasBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast relies on the view having been built from
    // dialog_vas.
    return (DialogVasBinding)bind(component, view, R.layout.dialog_vas);
  }
}
