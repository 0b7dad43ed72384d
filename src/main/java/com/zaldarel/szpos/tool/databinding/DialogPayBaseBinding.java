/*
 * Holds the views of the dialog_pay_base layout for a PayBaseDialog and offers static factories
 * that inflate or bind that layout. Subclasses supply setDialog, which stores the dialog in
 * mDialog and pushes its values into these views. The inflate and bind overloads that take no
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads,
 * which cast the result of ViewDataBinding's inflateInternal or bind.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.pay.PayBaseDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;
import com.zaldarel.szpos.widget.NumKeyPadEnterView;

/**
 * Base type callers use; the concrete subclass chosen for the inflated layout does the binding
 * work.
 */
public abstract class DialogPayBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBankCardPay;

  @NonNull
  public final TextView btnFaceSign;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final ActionEditTextView feeEdit;

  @NonNull
  public final ImageView icoScan;

  @NonNull
  public final TextView labelDiscountAmount;

  @NonNull
  public final RelativeLayout lyCode;

  @NonNull
  public final LinearLayout lyContainer1;

  @NonNull
  public final LinearLayout lyContainer2;

  @NonNull
  public final LinearLayout lyContainerAfterCode;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final RelativeLayout lyFee;

  @NonNull
  public final RelativeLayout lyToolBar;

  @NonNull
  public final LinearLayout lyTotalFee;

  @NonNull
  public final NumKeyPadEnterView numKeypad;

  @NonNull
  public final ActionEditTextView payCode;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  /**
   * Dialog currently bound, set through the abstract setDialog and returned by getDialog; null
   * until a dialog is given.
   */
  @Bindable
  protected PayBaseDialog mDialog;

  /**
   * Passes the component, root and count of tracked observable fields to ViewDataBinding, then
   * stores each already located view in its final field.
   */
  protected DialogPayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBankCardPay, TextView btnFaceSign, TextView discountAmount,
      ActionEditTextView feeEdit, ImageView icoScan, TextView labelDiscountAmount,
      RelativeLayout lyCode, LinearLayout lyContainer1, LinearLayout lyContainer2,
      LinearLayout lyContainerAfterCode, LinearLayout lyContent, RelativeLayout lyFee,
      RelativeLayout lyToolBar, LinearLayout lyTotalFee, NumKeyPadEnterView numKeypad,
      ActionEditTextView payCode, MyLoadingProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBankCardPay = btnBankCardPay;
    this.btnFaceSign = btnFaceSign;
    this.discountAmount = discountAmount;
    this.feeEdit = feeEdit;
    this.icoScan = icoScan;
    this.labelDiscountAmount = labelDiscountAmount;
    this.lyCode = lyCode;
    this.lyContainer1 = lyContainer1;
    this.lyContainer2 = lyContainer2;
    this.lyContainerAfterCode = lyContainerAfterCode;
    this.lyContent = lyContent;
    this.lyFee = lyFee;
    this.lyToolBar = lyToolBar;
    this.lyTotalFee = lyTotalFee;
    this.numKeypad = numKeypad;
    this.payCode = payCode;
    this.progressBar = progressBar;
  }

  /**
   * Implementations are expected to store the dialog and schedule a rebind of the views.
   */
  public abstract void setDialog(@Nullable PayBaseDialog Dialog);

  @Nullable
  public PayBaseDialog getDialog() {
    return mDialog;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when false, root is used only
   * for layout parameters.
   */
  @NonNull
  public static DialogPayBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogPayBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on dialog_pay_base being bound by a subclass of this type.
    return (DialogPayBaseBinding)ViewDataBinding.<DialogPayBaseBinding>inflateInternal(inflater, R.layout.dialog_pay_base, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the layout is not attached anywhere.
   */
  @NonNull
  public static DialogPayBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogPayBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the caller must add the returned root view to a hierarchy
    // itself.
    return (DialogPayBaseBinding)ViewDataBinding.<DialogPayBaseBinding>inflateInternal(inflater, R.layout.dialog_pay_base, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from dialog_pay_base instead of inflating a new one.
   */
  @NonNull
  public static DialogPayBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static DialogPayBaseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id lets ViewDataBinding pick the matching binding class for the view.
    return (DialogPayBaseBinding)bind(bindingComponent, view, R.layout.dialog_pay_base);
  }
}
