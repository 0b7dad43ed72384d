/*
 * Declares the view references and the two bindable variables, dialog and viewModel, for the
 * dialog_reprint_ticket layout; a concrete subclass supplies the setters and the binding logic.
 * The static inflate and bind methods create or attach an instance for that layout. The
 * non-deprecated overloads pass the default DataBindingComponent to the deprecated ones, which do
 * the work.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.dialog.RePrintTicketDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.ticketPrint.ReprintTicketViewModel;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

public abstract class DialogReprintTicketBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dialogBtnSure;

  @NonNull
  public final ActionEditTextView edit1;

  @NonNull
  public final ActionEditTextView edit2;

  @NonNull
  public final LinearLayout lyListTabTitle;

  @NonNull
  public final RelativeLayout lyToolBar;

  @NonNull
  public final LinearLayout lyTradeBack;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPrtLimit;

  @NonNull
  public final TextView tvTo;

  /**
   * The subclass's setDialog writes this field; getDialog returns it, null until a dialog is set.
   */
  @Bindable
  protected RePrintTicketDialog mDialog;

  /**
   * The subclass's setViewModel writes this field, read back through getViewModel.
   */
  @Bindable
  protected ReprintTicketViewModel mViewModel;

  /**
   * Called by the concrete subclass with views already found in the inflated layout.
   * _localFieldCount is the number of observables that subclass can register.
   */
  protected DialogReprintTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dialogBtnSure, ActionEditTextView edit1, ActionEditTextView edit2,
      LinearLayout lyListTabTitle, RelativeLayout lyToolBar, LinearLayout lyTradeBack,
      MyLoadingProgressBar progressBar, RecyclerView recyclerView, TextView title,
      TextView tvOrderNo, TextView tvPrtLimit, TextView tvTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBtnSure = dialogBtnSure;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.lyListTabTitle = lyListTabTitle;
    this.lyToolBar = lyToolBar;
    this.lyTradeBack = lyTradeBack;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tvOrderNo = tvOrderNo;
    this.tvPrtLimit = tvPrtLimit;
    this.tvTo = tvTo;
  }

  public abstract void setDialog(@Nullable RePrintTicketDialog Dialog);

  @Nullable
  public RePrintTicketDialog getDialog() {
    return mDialog;
  }

  public abstract void setViewModel(@Nullable ReprintTicketViewModel viewModel);

  @Nullable
  public ReprintTicketViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogReprintTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReprintTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReprintTicketBinding>inflateInternal(inflater, R.layout.dialog_reprint_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReprintTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so placing the returned root view is up to the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReprintTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogReprintTicketBinding>inflateInternal(inflater, R.layout.dialog_reprint_ticket, null, false, component);
  }

  public static DialogReprintTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReprintTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated; the cast assumes that view came from
    // dialog_reprint_ticket.
    return (DialogReprintTicketBinding)bind(component, view, R.layout.dialog_reprint_ticket);
  }
}
