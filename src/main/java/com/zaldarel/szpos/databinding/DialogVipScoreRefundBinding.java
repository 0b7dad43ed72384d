/*
 * Abstract binding for the dialog_vip_score_refund layout. It holds the layout's views that have
 * ids as final fields, together with a VipScoreTradeRefundDialog variable. Every static inflate
 * and bind overload resolves to the library's inflateInternal or bind with this layout's id, and a
 * subclass supplies setDialog to push the model into the views.
 */
package com.zaldarel.szpos.databinding;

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

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.dialog.VipScoreTradeRefundDialog;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

public abstract class DialogVipScoreRefundBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnSure;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvVipNo;

  /**
   * Written only through the subclass's setDialog. getDialog returns it directly, and it is null
   * until a dialog is bound.
   */
  @Bindable
  protected VipScoreTradeRefundDialog mDialog;

  /**
   * The views arrive already resolved from the mapped view array. _localFieldCount tells the base
   * class how many observables the subclass registers.
   */
  protected DialogVipScoreRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnBack, AppCompatTextView btnSure, LinearLayout contentLayout,
      LinearLayout lyBtn, MyLoadingProgressBar progressBar, RecyclerView recyclerView,
      TextView tvTel, TextView tvVipNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSure = btnSure;
    this.contentLayout = contentLayout;
    this.lyBtn = lyBtn;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvTel = tvTel;
    this.tvVipNo = tvVipNo;
  }

  public abstract void setDialog(@Nullable VipScoreTradeRefundDialog dialog);

  @Nullable
  public VipScoreTradeRefundDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogVipScoreRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component pass DataBindingUtil's default component, while the
    // deprecated overloads let the caller supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipScoreRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the returned root is not added to any view
    // group.
    return ViewDataBinding.<DialogVipScoreRefundBinding>inflateInternal(inflater, R.layout.dialog_vip_score_refund, null, false, component);
  }

  @NonNull
  public static DialogVipScoreRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipScoreRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVipScoreRefundBinding>inflateInternal(inflater, R.layout.dialog_vip_score_refund, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVipScoreRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipScoreRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from dialog_vip_score_refund.
    return (DialogVipScoreRefundBinding)bind(component, view, R.layout.dialog_vip_score_refund);
  }
}
