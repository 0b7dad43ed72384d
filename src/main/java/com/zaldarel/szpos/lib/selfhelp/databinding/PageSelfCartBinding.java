/*
 * Declares the abstract binding for page_self_cart: each view with an id becomes a public final
 * field, alongside a bindable SelfCartViewModel. The protected constructor takes the root, an
 * observed-field count and twenty-five views from a concrete subclass, and it only stores them. As
 * a result, the references never change after construction. Besides framework widgets, many fields
 * are typed as custom views from the selfhelp and widget packages, so callers get those types
 * without casting. The static inflate and bind overloads all resolve to page_self_cart, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.selfhelp.viewmodel.SelfCartViewModel;
import com.zaldarel.szpos.selfhelp.widget.PluSelectorView;
import com.zaldarel.szpos.selfhelp.widget.SelfBagView;
import com.zaldarel.szpos.widget.ConfirmView;
import com.zaldarel.szpos.widget.NoKeypadEditTextView;
import com.zaldarel.szpos.widget.SelfAcPswInputView;
import com.zaldarel.szpos.widget.SelfFaceSignOptView;
import com.zaldarel.szpos.widget.SelfInputView;
import com.zaldarel.szpos.widget.SelfTitleView;
import com.zaldarel.szpos.widget.VipBar;

public abstract class PageSelfCartBinding extends ViewDataBinding {
  @NonNull
  public final View baseline;

  @NonNull
  public final LinearLayout btnBag;

  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final RecyclerView cartListView;

  @NonNull
  public final ConfirmView confirmView;

  @NonNull
  public final NoKeypadEditTextView etCartScan;

  @NonNull
  public final SelfFaceSignOptView faceSignOptView;

  @NonNull
  public final SelfInputView inputView;

  @NonNull
  public final View lineFee;

  @NonNull
  public final LinearLayout lyAction;

  @NonNull
  public final ConstraintLayout lyBtm;

  @NonNull
  public final SelfTitleView lySelfTitleCart;

  @NonNull
  public final RelativeLayout noneView;

  @NonNull
  public final PluSelectorView pluSelectorView;

  @NonNull
  public final SelfAcPswInputView selfAcPswInputView;

  @NonNull
  public final SelfBagView selfBagView;

  @NonNull
  public final TextView tipDiscFee;

  @NonNull
  public final TextView tipOriFee;

  @NonNull
  public final TextView tipTotal;

  @NonNull
  public final TextView tipTotalRmb;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDiscFee;

  @NonNull
  public final TextView tvOriFee;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final VipBar vipBar;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected SelfCartViewModel mViewModel;

  /**
   * Arguments follow the alphabetical field order. With nine TextViews, two plain Views and two
   * LinearLayouts among them, a swapped pair compiles silently and only misroutes views at
   * runtime.
   */
  protected PageSelfCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View baseline, LinearLayout btnBag, TextView btnCheck, RecyclerView cartListView,
      ConfirmView confirmView, NoKeypadEditTextView etCartScan,
      SelfFaceSignOptView faceSignOptView, SelfInputView inputView, View lineFee,
      LinearLayout lyAction, ConstraintLayout lyBtm, SelfTitleView lySelfTitleCart,
      RelativeLayout noneView, PluSelectorView pluSelectorView,
      SelfAcPswInputView selfAcPswInputView, SelfBagView selfBagView, TextView tipDiscFee,
      TextView tipOriFee, TextView tipTotal, TextView tipTotalRmb, TextView tvCount,
      TextView tvDiscFee, TextView tvOriFee, TextView tvTotal, VipBar vipBar) {
    // The superclass takes the root and the observed-field count first; the view fields below are
    // plain assignments with no checks, so a null passed in stays null despite @NonNull.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseline = baseline;
    this.btnBag = btnBag;
    this.btnCheck = btnCheck;
    this.cartListView = cartListView;
    this.confirmView = confirmView;
    this.etCartScan = etCartScan;
    this.faceSignOptView = faceSignOptView;
    this.inputView = inputView;
    this.lineFee = lineFee;
    this.lyAction = lyAction;
    this.lyBtm = lyBtm;
    this.lySelfTitleCart = lySelfTitleCart;
    this.noneView = noneView;
    this.pluSelectorView = pluSelectorView;
    this.selfAcPswInputView = selfAcPswInputView;
    this.selfBagView = selfBagView;
    this.tipDiscFee = tipDiscFee;
    this.tipOriFee = tipOriFee;
    this.tipTotal = tipTotal;
    this.tipTotalRmb = tipTotalRmb;
    this.tvCount = tvCount;
    this.tvDiscFee = tvDiscFee;
    this.tvOriFee = tvOriFee;
    this.tvTotal = tvTotal;
    this.vipBar = vipBar;
  }

  public abstract void setViewModel(@Nullable SelfCartViewModel viewModel);

  @Nullable
  public SelfCartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PageSelfCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component, then inflates page_self_cart under root, attaching it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageSelfCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PageSelfCartBinding>inflateInternal(inflater, R.layout.page_self_cart, root, attachToRoot, component);
  }

  @NonNull
  public static PageSelfCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root-level layout params in page_self_cart are not applied until the
    // view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageSelfCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal receives a null root and false, which is the detached case of the
    // three-argument form.
    return ViewDataBinding.<PageSelfCartBinding>inflateInternal(inflater, R.layout.page_self_cart, null, false, component);
  }

  public static PageSelfCartBinding bind(@NonNull View view) {
    // Use this on a view already inflated from page_self_cart; it supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageSelfCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view's tree matches page_self_cart.
    return (PageSelfCartBinding)bind(component, view, R.layout.page_self_cart);
  }
}
