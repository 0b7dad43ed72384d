/*
 * Declares the views of the dialog_set_order_cashier layout and its two bindable variables, a
 * SetOrderCashierDialog and an original price, and provides static factories that either inflate
 * that layout or bind a view already inflated from it. Every factory ends in ViewDataBinding with
 * R.layout.dialog_set_order_cashier, using the default binding component when none is given. The
 * concrete subclass implements the setters that push the dialog's data into the views.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.dialog.SetOrderCashierDialog;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

public abstract class DialogSetOrderCashierBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final ImageView cardImg;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final Guideline lineCentre;

  @NonNull
  public final ConstraintLayout lyOrderInfo;

  @NonNull
  public final ImageView priceImg;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNo2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the dialog whose observable fields drive the views; only the subclass setter writes it,
   * and getDialog returns whatever was last set, possibly null.
   */
  @Bindable
  protected SetOrderCashierDialog mDialog;

  /**
   * Returned by getOrgPrice and written only through the subclass's setOrgPrice.
   */
  @Bindable
  protected CharSequence mOrgPrice;

  /**
   * Receives views that the subclass has already located, in exactly this parameter order;
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected DialogSetOrderCashierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnBack, AppCompatTextView btnCancel, ImageView cardImg,
      RelativeLayout contentLayout, Guideline lineCentre, ConstraintLayout lyOrderInfo,
      ImageView priceImg, MyLoadingProgressBar progressBar, RecyclerView recyclerView,
      TextView tvNo, TextView tvNo2, TextView tvPrice, TextView tvQty, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.cardImg = cardImg;
    this.contentLayout = contentLayout;
    this.lineCentre = lineCentre;
    this.lyOrderInfo = lyOrderInfo;
    this.priceImg = priceImg;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvNo = tvNo;
    this.tvNo2 = tvNo2;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvTime = tvTime;
  }

  /**
   * Abstract so the subclass can record that the dialog changed and schedule a rebind.
   */
  public abstract void setDialog(@Nullable SetOrderCashierDialog Dialog);

  @Nullable
  public SetOrderCashierDialog getDialog() {
    return mDialog;
  }

  public abstract void setOrgPrice(@Nullable CharSequence OrgPrice);

  @Nullable
  public CharSequence getOrgPrice() {
    return mOrgPrice;
  }

  /**
   * Uses the default binding component; root supplies layout parameters and attachToRoot decides
   * whether the new root view is added to it.
   */
  @NonNull
  public static DialogSetOrderCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_set_order_cashier, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogSetOrderCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, so the type argument holds only while
    // this layout maps to this class.
    return ViewDataBinding.<DialogSetOrderCashierBinding>inflateInternal(inflater, R.layout.dialog_set_order_cashier, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static DialogSetOrderCashierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_set_order_cashier, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogSetOrderCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSetOrderCashierBinding>inflateInternal(inflater, R.layout.dialog_set_order_cashier, null, false, component);
  }

  /**
   * For a view tree that was already inflated from this layout, for example a dialog's content
   * view.
   */
  @NonNull
  public static DialogSetOrderCashierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.<ViewDataBinding>bind(view, component, R.layout.dialog_set_order_cashier)
   */
  @Deprecated
  public static DialogSetOrderCashierBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from dialog_set_order_cashier.
    return (DialogSetOrderCashierBinding)bind(component, view, R.layout.dialog_set_order_cashier);
  }
}
