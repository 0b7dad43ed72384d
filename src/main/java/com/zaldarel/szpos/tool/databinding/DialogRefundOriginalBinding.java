/*
 * Binds the views of the dialog_refund_original layout to final typed fields and holds the
 * RefundOriginalDialog used by the layout's expressions. A binding is obtained through inflate,
 * which builds the tree from the layout, or through bind, which wraps one already inflated. The
 * overloads without a component use DataBindingUtil's default and forward to the deprecated
 * versions that take it. Only the dialog reference can change after construction, through the
 * subclass's setDialog.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.dialog.RefundOriginalDialog;
import com.zaldarel.szpos.tool.R;

/**
 * Abstract, so a subclass must provide setDialog and ViewDataBinding's abstract methods.
 */
public abstract class DialogRefundOriginalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bgTitle;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final AppCompatTextView btnSure;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout lyBtns;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Tracked as a bindable property; it stays null until a subclass stores a dialog.
   */
  @Bindable
  protected RefundOriginalDialog mDialog;

  /**
   * Views are stored without null checks, so they must be valid views from the inflated tree.
   */
  protected DialogRefundOriginalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bgTitle, AppCompatTextView btnBack, AppCompatTextView btnContinue,
      AppCompatTextView btnSure, LinearLayout contentLayout, LinearLayout lyBtns,
      RecyclerView recyclerView, TextView tvTitle) {
    // Java requires this call first; it passes the component, the root view and the local field
    // count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTitle = bgTitle;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.btnSure = btnSure;
    this.contentLayout = contentLayout;
    this.lyBtns = lyBtns;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which decides how a new dialog reaches the views.
   */
  public abstract void setDialog(@Nullable RefundOriginalDialog dialog);

  @Nullable
  public RefundOriginalDialog getDialog() {
    // Returns null until a dialog has been stored.
    return mDialog;
  }

  @NonNull
  public static DialogRefundOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRefundOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides the layout parameters, and when attachToRoot is true the new tree is added to
    // it.
    return ViewDataBinding.<DialogRefundOriginalBinding>inflateInternal(inflater, R.layout.dialog_refund_original, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRefundOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRefundOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRefundOriginalBinding>inflateInternal(inflater, R.layout.dialog_refund_original, null, false, component);
  }

  public static DialogRefundOriginalBinding bind(@NonNull View view) {
    // Wraps an existing dialog_refund_original tree without inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRefundOriginalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that view was inflated from dialog_refund_original.
    return (DialogRefundOriginalBinding)bind(component, view, R.layout.dialog_refund_original);
  }
}
