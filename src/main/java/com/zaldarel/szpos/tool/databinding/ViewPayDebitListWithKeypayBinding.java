/*
 * Holds typed references to six views of the view_pay_debit_list_with_keypay layout and one
 * bindable PayDebitDialog variable. Among the views are a RecyclerView, a
 * QwertyNumKeyPadLargeView, and two AppCompatTextViews named btnBack and btnCancel. Instances come
 * from the inflate and bind factories, which resolve the layout through ViewDataBinding using the
 * default binding component unless one is passed. setDialog is abstract and left to the concrete
 * binding class, while getDialog returns whatever that setter last stored.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.dialog.pay.PayDebitDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.QwertyNumKeyPadLargeView;

public abstract class ViewPayDebitListWithKeypayBinding extends ViewDataBinding {
  @NonNull
  public final View baseLine;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final QwertyNumKeyPadLargeView qwerty;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected PayDebitDialog mDialog;

  /**
   * All six references are final and assigned once here, so they stay fixed for the binding's
   * life. _localFieldCount tells the base class how many observable slots the subclass needs.
   */
  protected ViewPayDebitListWithKeypayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View baseLine, AppCompatTextView btnBack,
      AppCompatTextView btnCancel, RelativeLayout contentLayout,
      QwertyNumKeyPadLargeView qwerty, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLine = baseLine;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.contentLayout = contentLayout;
    this.qwerty = qwerty;
    this.recyclerView = recyclerView;
  }

  @Nullable
  public PayDebitDialog getDialog() {
    return mDialog;
  }

  public abstract void setDialog(@Nullable PayDebitDialog dialog);

  @NonNull
  public static ViewPayDebitListWithKeypayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPayDebitListWithKeypayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPayDebitListWithKeypayBinding>inflateInternal(inflater, R.layout.view_pay_debit_list_with_keypay, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPayDebitListWithKeypayBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone view: there is no parent and attachToRoot is false, so the caller must
    // attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPayDebitListWithKeypayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPayDebitListWithKeypayBinding>inflateInternal(inflater, R.layout.view_pay_debit_list_with_keypay, null, false, component);
  }

  public static ViewPayDebitListWithKeypayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPayDebitListWithKeypayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout. The general binding returned by the base bind is
    // cast to this type.
    return (ViewPayDebitListWithKeypayBinding)bind(component, view, R.layout.view_pay_debit_list_with_keypay);
  }
}
