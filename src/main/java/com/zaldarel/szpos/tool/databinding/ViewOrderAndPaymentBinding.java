/*
 * Binding for the view_order_and_payment layout. It exposes that layout's views as final fields,
 * each typed to its widget class, and holds one nullable PayAndRefundViewModel variable in
 * mViewModel. setViewModel is abstract, so a subclass decides which views react to the model,
 * while getViewModel just returns what was stored. The static factories inflate or bind that one
 * layout id, using DataBindingUtil's default component unless a component is passed to the
 * deprecated overloads.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.pay.PayAndRefundViewModel;
import com.zaldarel.szpos.widget.pay.PaymentListView;

public abstract class ViewOrderAndPaymentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView allDiscounts;

  /**
   * Typed as plain View, like line and lyPreOrderSave, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View backToSale;

  @NonNull
  public final TextView btnOriRedAll;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final TextView labelDiscountAmount;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView lineDash;

  @NonNull
  public final LinearLayout lyActualFee;

  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final LinearLayout lyDiscFee;

  @NonNull
  public final LinearLayout lyFeeDesc;

  @NonNull
  public final ConstraintLayout lyInformation;

  @NonNull
  public final LinearLayout lyList;

  @NonNull
  public final LinearLayout lyOrderFee;

  @NonNull
  public final LinearLayout lyOriBtm;

  @NonNull
  public final RelativeLayout lyOriPayList;

  @NonNull
  public final LinearLayout lyOriTitle;

  @NonNull
  public final RelativeLayout lyPayInfo;

  @NonNull
  public final View lyPreOrderSave;

  @NonNull
  public final RelativeLayout lyToolBar;

  @NonNull
  public final LinearLayout lyTotalFee;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final RecyclerView oriPaidInfoRecyclerview;

  @NonNull
  public final RecyclerView paidRecyclerview;

  @NonNull
  public final TextView payTotalPrice;

  @NonNull
  public final TextView payTotalStr;

  @NonNull
  public final TextView paymentInformationTitle;

  /**
   * Typed as PaymentListView, so that class's own methods are reachable directly from the binding.
   */
  @NonNull
  public final PaymentListView paymentListView;

  @NonNull
  public final TextView receivableAmount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPreOrderSave;

  /**
   * Last model passed to setViewModel. It is null until then, and the getter returns it unchecked.
   */
  @Bindable
  protected PayAndRefundViewModel mViewModel;

  /**
   * Parameter order must match the subclass call one for one. Many parameters share the TextView
   * or LinearLayout type, so two swapped arguments still compile but bind fields to the wrong
   * views.
   */
  protected ViewOrderAndPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView allDiscounts, View backToSale, TextView btnOriRedAll,
      TextView discountAmount, TextView labelDiscountAmount, View line, ImageView lineDash,
      LinearLayout lyActualFee, LinearLayout lyBtn, LinearLayout lyDiscFee, LinearLayout lyFeeDesc,
      ConstraintLayout lyInformation, LinearLayout lyList, LinearLayout lyOrderFee,
      LinearLayout lyOriBtm, RelativeLayout lyOriPayList, LinearLayout lyOriTitle,
      RelativeLayout lyPayInfo, View lyPreOrderSave, RelativeLayout lyToolBar,
      LinearLayout lyTotalFee, TextView orderAmount, RecyclerView oriPaidInfoRecyclerview,
      RecyclerView paidRecyclerview, TextView payTotalPrice, TextView payTotalStr,
      TextView paymentInformationTitle, PaymentListView paymentListView,
      TextView receivableAmount, TextView title, TextView tvPreOrderSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allDiscounts = allDiscounts;
    this.backToSale = backToSale;
    this.btnOriRedAll = btnOriRedAll;
    this.discountAmount = discountAmount;
    this.labelDiscountAmount = labelDiscountAmount;
    this.line = line;
    this.lineDash = lineDash;
    this.lyActualFee = lyActualFee;
    this.lyBtn = lyBtn;
    this.lyDiscFee = lyDiscFee;
    this.lyFeeDesc = lyFeeDesc;
    this.lyInformation = lyInformation;
    this.lyList = lyList;
    this.lyOrderFee = lyOrderFee;
    this.lyOriBtm = lyOriBtm;
    this.lyOriPayList = lyOriPayList;
    this.lyOriTitle = lyOriTitle;
    this.lyPayInfo = lyPayInfo;
    this.lyPreOrderSave = lyPreOrderSave;
    this.lyToolBar = lyToolBar;
    this.lyTotalFee = lyTotalFee;
    this.orderAmount = orderAmount;
    this.oriPaidInfoRecyclerview = oriPaidInfoRecyclerview;
    this.paidRecyclerview = paidRecyclerview;
    this.payTotalPrice = payTotalPrice;
    this.payTotalStr = payTotalStr;
    this.paymentInformationTitle = paymentInformationTitle;
    this.paymentListView = paymentListView;
    this.receivableAmount = receivableAmount;
    this.title = title;
    this.tvPreOrderSave = tvPreOrderSave;
  }

  /**
   * Only the contract is declared here. Storing the model and scheduling the rebind is left to the
   * concrete binding.
   */
  public abstract void setViewModel(@Nullable PayAndRefundViewModel viewModel);

  @Nullable
  public PayAndRefundViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout params, and a null root supplies none.
   */
  @NonNull
  public static ViewOrderAndPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but takes an explicit binding component. The non-deprecated
   * overloads pass the default one here.
   */
  @Deprecated
  @NonNull
  public static ViewOrderAndPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOrderAndPaymentBinding>inflateInternal(inflater, R.layout.view_order_and_payment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is unattached and has no container-derived
   * layout params.
   */
  @NonNull
  public static ViewOrderAndPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOrderAndPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewOrderAndPaymentBinding>inflateInternal(inflater, R.layout.view_order_and_payment, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated view_order_and_payment, and the default
   * component is used.
   */
  public static ViewOrderAndPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOrderAndPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewOrderAndPaymentBinding)bind(component, view, R.layout.view_order_and_payment);
  }
}
