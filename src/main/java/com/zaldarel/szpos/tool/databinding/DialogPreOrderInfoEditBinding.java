/*
 * Holds typed references to each view with an id in the pre-order info edit dialog layout, plus
 * the PreOrderInfoEditDialog variable that the layout's expressions read. Callers get an instance
 * through one of the static inflate or bind methods, which resolve the dialog_pre_order_info_edit
 * layout resource and return a concrete subclass. After that, the public view fields stay fixed
 * for the life of the binding. The dialog variable can only be changed through the abstract
 * setDialog, so each subclass decides how a new dialog schedules a rebind, while getDialog just
 * reads the stored reference.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.PreOrderInfoEditDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.ActionEditTextView;

public abstract class DialogPreOrderInfoEditBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatTextView dialogBtnCancel;

  @NonNull
  public final AppCompatTextView dialogBtnSure;

  @NonNull
  public final ActionEditTextView etAddr;

  @NonNull
  public final ActionEditTextView etName;

  @NonNull
  public final ActionEditTextView etRemark;

  @NonNull
  public final ActionEditTextView etTel;

  @NonNull
  public final TextView lbAddr;

  @NonNull
  public final TextView lbName;

  @NonNull
  public final TextView lbProductionStore;

  @NonNull
  public final TextView lbRemark;

  @NonNull
  public final TextView lbStore;

  @NonNull
  public final TextView lbTel;

  @NonNull
  public final TextView lbTime;

  @NonNull
  public final TextView lbWay;

  @NonNull
  public final View lineCentre;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final RelativeLayout lyStore;

  @NonNull
  public final RelativeLayout lyTakeStoreInfo;

  @NonNull
  public final RadioGroup lyWay;

  @NonNull
  public final View popHolder;

  @NonNull
  public final AppCompatRadioButton radioDelivery;

  @NonNull
  public final AppCompatRadioButton radioTakeWay;

  @NonNull
  public final TextView tvTitle;

  /**
   * The dialog that the layout's expressions read from. It starts null and is written only by
   * subclasses, because setDialog is abstract here.
   */
  @Bindable
  protected PreOrderInfoEditDialog mDialog;

  /**
   * Receives views the subclass has already located and stores each one in its final field.
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass will
   * register.
   */
  protected DialogPreOrderInfoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, AppCompatTextView dialogBtnCancel,
      AppCompatTextView dialogBtnSure, ActionEditTextView etAddr, ActionEditTextView etName,
      ActionEditTextView etRemark, ActionEditTextView etTel, TextView lbAddr, TextView lbName,
      TextView lbProductionStore, TextView lbRemark, TextView lbStore, TextView lbTel,
      TextView lbTime, TextView lbWay, View lineCentre, LinearLayout lyContent,
      RelativeLayout lyStore, RelativeLayout lyTakeStoreInfo, RadioGroup lyWay, View popHolder,
      AppCompatRadioButton radioDelivery, AppCompatRadioButton radioTakeWay, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnSure = dialogBtnSure;
    this.etAddr = etAddr;
    this.etName = etName;
    this.etRemark = etRemark;
    this.etTel = etTel;
    this.lbAddr = lbAddr;
    this.lbName = lbName;
    this.lbProductionStore = lbProductionStore;
    this.lbRemark = lbRemark;
    this.lbStore = lbStore;
    this.lbTel = lbTel;
    this.lbTime = lbTime;
    this.lbWay = lbWay;
    this.lineCentre = lineCentre;
    this.lyContent = lyContent;
    this.lyStore = lyStore;
    this.lyTakeStoreInfo = lyTakeStoreInfo;
    this.lyWay = lyWay;
    this.popHolder = popHolder;
    this.radioDelivery = radioDelivery;
    this.radioTakeWay = radioTakeWay;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the dialog in mDialog and schedule a rebind. Passing null is allowed,
   * and the dialog-based expressions then have nothing to read.
   */
  public abstract void setDialog(@Nullable PreOrderInfoEditDialog dialog);

  @Nullable
  public PreOrderInfoEditDialog getDialog() {
    // Returns whatever setDialog last stored, without triggering any binding work.
    return mDialog;
  }

  @NonNull
  public static DialogPreOrderInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, so this is the same as calling the
    // four-argument form with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent to avoid causing too many compilation errors if compilation fails for
   * another reason.
   */
  @Deprecated
  @NonNull
  public static DialogPreOrderInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against the given parent and attach flag. When
    // attachToRoot is false, the parent only supplies layout params and the root is not added to
    // it.
    return ViewDataBinding.<DialogPreOrderInfoEditBinding>inflateInternal(inflater, R.layout.dialog_pre_order_info_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPreOrderInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent to avoid causing too many compilation errors if compilation fails for
   * another reason.
   */
  @Deprecated
  @NonNull
  public static DialogPreOrderInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view has no parent layout params
    // until the caller adds it somewhere.
    return ViewDataBinding.<DialogPreOrderInfoEditBinding>inflateInternal(inflater, R.layout.dialog_pre_order_info_edit, null, false, component);
  }

  public static DialogPreOrderInfoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent to avoid causing too many compilation errors if compilation fails for
   * another reason.
   */
  @Deprecated
  public static DialogPreOrderInfoEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated: the base bind checks it against the
    // dialog_pre_order_info_edit layout id, and the result is cast to this type.
    return (DialogPreOrderInfoEditBinding)bind(component, view, R.layout.dialog_pre_order_info_edit);
  }
}
