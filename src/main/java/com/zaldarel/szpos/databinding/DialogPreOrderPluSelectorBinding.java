/*
 * Declares the typed binding for the dialog_pre_order_plu_selector layout. It exposes that
 * layout's views as final fields and keeps the bound PreOrderPluSelectorDialog in mDialog. It also
 * offers static inflate and bind factories that all go through ViewDataBinding with the same
 * layout id. A subclass implements setDialog.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.dialog.PreOrderPluSelectorDialog;
import com.youth.banner.Banner;

public abstract class DialogPreOrderPluSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatTextView dialogBtnCancel;

  @NonNull
  public final AppCompatTextView dialogBtnSure;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final Banner imgBanner;

  @NonNull
  public final View lineCentre;

  @NonNull
  public final View lineDash;

  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until a setDialog implementation stores a dialog; getDialog reads it back.
   */
  @Bindable
  protected PreOrderPluSelectorDialog mDialog;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register
   * listeners in; the views are stored exactly as passed.
   */
  protected DialogPreOrderPluSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, AppCompatTextView dialogBtnCancel, AppCompatTextView dialogBtnSure,
      AppCompatImageView img, Banner imgBanner, View lineCentre, View lineDash, LinearLayout lyBtn, TextView tvFee,
      TextView tvName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnSure = dialogBtnSure;
    this.img = img;
    this.imgBanner = imgBanner;
    this.lineCentre = lineCentre;
    this.lineDash = lineDash;
    this.lyBtn = lyBtn;
    this.tvFee = tvFee;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  public abstract void setDialog(PreOrderPluSelectorDialog dialog);

  public PreOrderPluSelectorDialog getDialog() {
    return mDialog;
  }

  /**
   * Uses the app's default binding component; with attachToRoot true the inflated layout is added
   * to root.
   */
  @NonNull
  public static DialogPreOrderPluSelectorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the detached variant below, both with
   * R.layout.dialog_pre_order_plu_selector.
   */
  @NonNull
  @Deprecated
  public static DialogPreOrderPluSelectorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogPreOrderPluSelectorBinding>inflateInternal(inflater, R.layout.dialog_pre_order_plu_selector, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout is inflated detached, and layout params on its root element
   * are not applied.
   */
  @NonNull
  public static DialogPreOrderPluSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPreOrderPluSelectorBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogPreOrderPluSelectorBinding>inflateInternal(inflater, R.layout.dialog_pre_order_plu_selector, null, false, component);
  }

  /**
   * The view should be the root of a dialog_pre_order_plu_selector layout; the result of the base
   * bind is cast to this type.
   */
  public static DialogPreOrderPluSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPreOrderPluSelectorBinding bind(@NonNull View view, Object component) {
    return (DialogPreOrderPluSelectorBinding)bind(component, view, R.layout.dialog_pre_order_plu_selector);
  }
}
