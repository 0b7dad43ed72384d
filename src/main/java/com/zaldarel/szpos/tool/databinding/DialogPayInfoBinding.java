/*
 * Declares the typed view holder for the pay-info dialog layout: an abstract binding whose public
 * final fields hold that layout's views and whose protected mDialog holds the bound
 * PaidDealDialog. The inflate overloads create the layout, and the bind overloads attach to a view
 * already inflated from it; both return a concrete subclass that the data binding library picks
 * for the dialog_pay_info layout. Subclasses must implement setDialog so that assigning a dialog
 * both stores it in mDialog and schedules a rebind.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.PaidDealDialog;
import com.zaldarel.szpos.tool.R;

public abstract class DialogPayInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeFee;

  @NonNull
  public final AppCompatTextView dialogBtnCancel;

  @NonNull
  public final AppCompatTextView dialogBtnSure;

  @NonNull
  public final EditText etCartScan;

  @NonNull
  public final ImageView ico;

  @NonNull
  public final TextView labelPayFee;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lyChangeFee;

  @NonNull
  public final RelativeLayout lyToolBar;

  @NonNull
  public final TextView orderAmountDescribe;

  @NonNull
  public final TextView payFee;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tipChangeFee;

  @NonNull
  public final TextView tipPayFee;

  @NonNull
  public final TextView title;

  /**
   * Marked bindable so listeners can be told when the dialog property changes; only subclasses
   * assign it (through setDialog), and getDialog reads it back.
   */
  @Bindable
  protected PaidDealDialog mDialog;

  /**
   * Takes views the subclass has already located in the inflated tree. A subclass may pass null
   * for views it does not map, so the NonNull marks on the fields are not checked here.
   * _localFieldCount sets how many observable fields the subclass may register.
   */
  protected DialogPayInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeFee, AppCompatTextView dialogBtnCancel, AppCompatTextView dialogBtnSure,
      EditText etCartScan, ImageView ico, TextView labelPayFee, View line,
      LinearLayout lyChangeFee, RelativeLayout lyToolBar, TextView orderAmountDescribe,
      TextView payFee, TextView text, TextView tipChangeFee, TextView tipPayFee, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeFee = changeFee;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnSure = dialogBtnSure;
    this.etCartScan = etCartScan;
    this.ico = ico;
    this.labelPayFee = labelPayFee;
    this.line = line;
    this.lyChangeFee = lyChangeFee;
    this.lyToolBar = lyToolBar;
    this.orderAmountDescribe = orderAmountDescribe;
    this.payFee = payFee;
    this.text = text;
    this.tipChangeFee = tipChangeFee;
    this.tipPayFee = tipPayFee;
    this.title = title;
  }

  /**
   * Implementations must store the dialog in mDialog and request a rebind so the views pick up the
   * new values.
   */
  public abstract void setDialog(@Nullable PaidDealDialog dialog);

  @Nullable
  public PaidDealDialog getDialog() {
    return mDialog;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the new root view is not added to
   * root, and root only supplies layout parameters.
   */
  @NonNull
  public static DialogPayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPayInfoBinding>inflateInternal(inflater, R.layout.dialog_pay_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container.
   */
  @NonNull
  public static DialogPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPayInfoBinding>inflateInternal(inflater, R.layout.dialog_pay_info, null, false, component);
  }

  /**
   * Expects a view that was inflated from the dialog_pay_info layout, and uses the default binding
   * component.
   */
  public static DialogPayInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPayInfoBinding)bind(component, view, R.layout.dialog_pay_info);
  }
}
