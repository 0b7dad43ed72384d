/*
 * Holds typed references to every view of the pay screen layout, plus a bindable SelfPayViewModel,
 * and supplies static helpers that inflate R.layout.layout_pay_view or attach to a root view that
 * is already inflated. A concrete subclass, picked by the data binding library for that layout,
 * maps the views and hands them to the protected constructor, which stores each one once. Callers
 * then pass a model through the abstract setViewModel, and getViewModel returns whatever that
 * setter last stored.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.viewmodel.pay.SelfPayViewModel;
import com.zaldarel.szpos.widget.ConfirmView;
import com.zaldarel.szpos.widget.NoKeypadEditTextView;
import com.zaldarel.szpos.widget.PayModelImageView;
import com.zaldarel.szpos.widget.SelfAcPswInputView;
import com.zaldarel.szpos.widget.SelfInputView;
import com.zaldarel.szpos.widget.SelfPayResultView;
import com.zaldarel.szpos.widget.SelfPayUnknownView;
import com.zaldarel.szpos.widget.SelfPaymentView;
import com.zaldarel.szpos.widget.SelfTitleView;

/**
 * Abstract because setViewModel, meaning which bits it marks and which views it refreshes, is
 * supplied by the concrete subclass.
 */
public abstract class LayoutPayViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adView;

  @NonNull
  public final TextView back;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final View center;

  @NonNull
  public final ConfirmView confirmView;

  @NonNull
  public final NoKeypadEditTextView edit;

  @NonNull
  public final ImageView icoBackArrow;

  @NonNull
  public final ImageView icoPayGuide;

  @NonNull
  public final ImageView icoQr;

  @NonNull
  public final SelfInputView inputView;

  @NonNull
  public final ImageView line;

  @NonNull
  public final RelativeLayout lnBack;

  @NonNull
  public final LinearLayout lyDone;

  @NonNull
  public final RelativeLayout lyFeeDesc;

  @NonNull
  public final RelativeLayout lyOrderPayInfo;

  @NonNull
  public final LinearLayout lyOrderStatus;

  @NonNull
  public final LinearLayout lyPayFeeTop;

  @NonNull
  public final LinearLayout lyPrtErr;

  @NonNull
  public final LinearLayout lyToatlQty;

  @NonNull
  public final RelativeLayout lyTotalFee;

  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final PayModelImageView payModelImage;

  @NonNull
  public final SelfPayResultView payResultView;

  @NonNull
  public final SelfPaymentView paymentList;

  @NonNull
  public final RelativeLayout relPay;

  @NonNull
  public final SelfAcPswInputView selfAcPswInputView;

  @NonNull
  public final SelfTitleView title;

  @NonNull
  public final SelfPayUnknownView tradeResultUnknown;

  @NonNull
  public final TextView tvETip1;

  @NonNull
  public final TextView tvPayTip;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final ImageView waitingImg;

  @NonNull
  public final TextView waitingTitle;

  @Bindable
  protected SelfPayViewModel mViewModel;

  /**
   * Parameters follow the field names in alphabetical order, and the subclass must pass its mapped
   * views in exactly this order: many share a type (lyDone and lyOrderStatus are both
   * LinearLayout), so swapping two of them still compiles but binds the wrong view.
   */
  protected LayoutPayViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adView, TextView back, ImageView backImg, View center,
      ConfirmView confirmView, NoKeypadEditTextView edit, ImageView icoBackArrow,
      ImageView icoPayGuide, ImageView icoQr, SelfInputView inputView, ImageView line,
      RelativeLayout lnBack, LinearLayout lyDone, RelativeLayout lyFeeDesc,
      RelativeLayout lyOrderPayInfo, LinearLayout lyOrderStatus, LinearLayout lyPayFeeTop,
      LinearLayout lyPrtErr, LinearLayout lyToatlQty, RelativeLayout lyTotalFee,
      RecyclerView payList, PayModelImageView payModelImage, SelfPayResultView payResultView,
      SelfPaymentView paymentList, RelativeLayout relPay, SelfAcPswInputView selfAcPswInputView,
      SelfTitleView title, SelfPayUnknownView tradeResultUnknown, TextView tvETip1,
      TextView tvPayTip, TextView tvTotalFee, ImageView waitingImg, TextView waitingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.back = back;
    this.backImg = backImg;
    this.center = center;
    this.confirmView = confirmView;
    this.edit = edit;
    this.icoBackArrow = icoBackArrow;
    this.icoPayGuide = icoPayGuide;
    this.icoQr = icoQr;
    this.inputView = inputView;
    this.line = line;
    this.lnBack = lnBack;
    this.lyDone = lyDone;
    this.lyFeeDesc = lyFeeDesc;
    this.lyOrderPayInfo = lyOrderPayInfo;
    this.lyOrderStatus = lyOrderStatus;
    this.lyPayFeeTop = lyPayFeeTop;
    this.lyPrtErr = lyPrtErr;
    this.lyToatlQty = lyToatlQty;
    this.lyTotalFee = lyTotalFee;
    this.payList = payList;
    this.payModelImage = payModelImage;
    this.payResultView = payResultView;
    this.paymentList = paymentList;
    this.relPay = relPay;
    this.selfAcPswInputView = selfAcPswInputView;
    this.title = title;
    this.tradeResultUnknown = tradeResultUnknown;
    this.tvETip1 = tvETip1;
    this.tvPayTip = tvPayTip;
    this.tvTotalFee = tvTotalFee;
    this.waitingImg = waitingImg;
    this.waitingTitle = waitingTitle;
  }

  public abstract void setViewModel(@Nullable SelfPayViewModel viewModel);

  /**
   * Returns null until setViewModel has been called with a model.
   */
  @Nullable
  public SelfPayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutPayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads add DataBindingUtil's default component and delegate to the
    // deprecated ones, where inflation happens.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a non-null root with attachToRoot false is used only to produce
    // layout params; with attachToRoot true the inflated view is added to root.
    return ViewDataBinding.<LayoutPayViewBinding>inflateInternal(inflater, R.layout.layout_pay_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the layout's root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<LayoutPayViewBinding>inflateInternal(inflater, R.layout.layout_pay_view, null, false, component);
  }

  public static LayoutPayViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPayViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must be the root of an inflated
    // layout_pay_view.
    return (LayoutPayViewBinding)bind(component, view, R.layout.layout_pay_view);
  }
}
