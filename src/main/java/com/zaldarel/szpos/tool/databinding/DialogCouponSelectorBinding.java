/*
 * Declares the typed view fields and the dialog variable for the dialog_coupon_selector layout,
 * together with static factories that create or attach the binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, using the default component when none is
 * given. bind attaches to a view that is already inflated. A subclass implements setDialog, and
 * getDialog returns whatever it last stored.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.dialog.CouponSelectorDialog;
import com.zaldarel.szpos.tool.R;

public abstract class DialogCouponSelectorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAdd;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnSure;

  @NonNull
  public final TextView labelOpt;

  @NonNull
  public final TextView labelSlt;

  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final View lineCentre;

  @NonNull
  public final ImageView lineDash;

  @NonNull
  public final RelativeLayout lyBtm;

  @NonNull
  public final RelativeLayout lyToolBar;

  @NonNull
  public final RecyclerView rightRecyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAmount;

  /**
   * Backing field for getDialog; it is written only through a subclass's setDialog and stays null
   * until then.
   */
  @Bindable
  protected CouponSelectorDialog mDialog;

  /**
   * The subclass supplies each view found in the layout; all are stored in final fields, so they
   * never change after construction.
   */
  protected DialogCouponSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnAdd, AppCompatTextView btnBack, AppCompatTextView btnSure,
      TextView labelOpt, TextView labelSlt, RecyclerView leftRecyclerView, View lineCentre,
      ImageView lineDash, RelativeLayout lyBtm, RelativeLayout lyToolBar,
      RecyclerView rightRecyclerView, TextView title, TextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnSure = btnSure;
    this.labelOpt = labelOpt;
    this.labelSlt = labelSlt;
    this.leftRecyclerView = leftRecyclerView;
    this.lineCentre = lineCentre;
    this.lineDash = lineDash;
    this.lyBtm = lyBtm;
    this.lyToolBar = lyToolBar;
    this.rightRecyclerView = rightRecyclerView;
    this.title = title;
    this.tvAmount = tvAmount;
  }

  public abstract void setDialog(@Nullable CouponSelectorDialog Dialog);

  @Nullable
  public CouponSelectorDialog getDialog() {
    return mDialog;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters and the new view is not
   * added to it.
   */
  @NonNull
  public static DialogCouponSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCouponSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCouponSelectorBinding>inflateInternal(inflater, R.layout.dialog_coupon_selector, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCouponSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCouponSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCouponSelectorBinding>inflateInternal(inflater, R.layout.dialog_coupon_selector, null, false, component);
  }

  /**
   * Attaches to a view already inflated from dialog_coupon_selector, using the default binding
   * component.
   */
  public static DialogCouponSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCouponSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCouponSelectorBinding)bind(component, view, R.layout.dialog_coupon_selector);
  }
}
