/*
 * Declares the abstract binding for page_sec_display_home, with one public final reference per
 * view that has an id, plus a bindable SecHomeViewModel. A concrete subclass finds the views and
 * hands them to the protected constructor, which only stores them, so each field stays fixed for
 * the binding's life. lyTitle is a nested ViewCartTitleForCustomerBinding for an included layout
 * rather than a plain view. The static inflate and bind overloads all target
 * page_sec_display_home. They fall back to DataBindingUtil.getDefaultComponent() when no component
 * is passed.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.secdisplay.viewmodel.SecHomeViewModel;
import com.zaldarel.szpos.tool.databinding.ViewCartTitleForCustomerBinding;
import com.zaldarel.szpos.widget.CustomerDisplayFeeInfoView;
import com.zaldarel.szpos.widget.CustomerDisplayVipInfoView;

public abstract class PageSecDisplayHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cartListView;

  @NonNull
  public final ImageView icoCartHolder;

  @NonNull
  public final ImageView icoPay;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View line;

  @NonNull
  public final CustomerDisplayFeeInfoView lyFeeInfo;

  /**
   * Reach the included title layout's views through this nested binding's own fields.
   */
  @NonNull
  public final ViewCartTitleForCustomerBinding lyTitle;

  @NonNull
  public final LinearLayout lyVipFeeInfo;

  @NonNull
  public final CustomerDisplayVipInfoView lyVipInfo;

  @NonNull
  public final RecyclerView paidRecyclerview;

  @NonNull
  public final TextView tvCartHolder;

  @NonNull
  public final TextView tvPayDiscFee;

  @NonNull
  public final TextView tvPayDiscFeeValue;

  @NonNull
  public final TextView tvPayFee;

  @NonNull
  public final TextView tvPayOriFee;

  @NonNull
  public final TextView tvPayOriFeeValue;

  @NonNull
  public final TextView tvPayRmb;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvWaiPay;

  @Bindable
  protected SecHomeViewModel mViewModel;

  /**
   * Views arrive in the same alphabetical order as the fields. Most of them share the TextView
   * type, so a swapped pair would still compile and would wire the wrong view.
   */
  protected PageSecDisplayHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cartListView, ImageView icoCartHolder, ImageView icoPay, ImageView image,
      View line, CustomerDisplayFeeInfoView lyFeeInfo, ViewCartTitleForCustomerBinding lyTitle,
      LinearLayout lyVipFeeInfo, CustomerDisplayVipInfoView lyVipInfo, RecyclerView paidRecyclerview,
      TextView tvCartHolder, TextView tvPayDiscFee, TextView tvPayDiscFeeValue, TextView tvPayFee,
      TextView tvPayOriFee, TextView tvPayOriFeeValue, TextView tvPayRmb, TextView tvPayStatus,
      TextView tvStore, TextView tvWaiPay) {
    // The superclass records the root and the count of observed fields before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cartListView = cartListView;
    this.icoCartHolder = icoCartHolder;
    this.icoPay = icoPay;
    this.image = image;
    this.line = line;
    this.lyFeeInfo = lyFeeInfo;
    this.lyTitle = lyTitle;
    this.lyVipFeeInfo = lyVipFeeInfo;
    this.lyVipInfo = lyVipInfo;
    this.paidRecyclerview = paidRecyclerview;
    this.tvCartHolder = tvCartHolder;
    this.tvPayDiscFee = tvPayDiscFee;
    this.tvPayDiscFeeValue = tvPayDiscFeeValue;
    this.tvPayFee = tvPayFee;
    this.tvPayOriFee = tvPayOriFee;
    this.tvPayOriFeeValue = tvPayOriFeeValue;
    this.tvPayRmb = tvPayRmb;
    this.tvPayStatus = tvPayStatus;
    this.tvStore = tvStore;
    this.tvWaiPay = tvWaiPay;
  }

  public abstract void setViewModel(@Nullable SecHomeViewModel viewModel);

  @Nullable
  public SecHomeViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null if it was never called.
    return mViewModel;
  }

  @NonNull
  public static PageSecDisplayHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added under root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageSecDisplayHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PageSecDisplayHomeBinding>inflateInternal(inflater, R.layout.page_sec_display_home, root, attachToRoot, component);
  }

  @NonNull
  public static PageSecDisplayHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageSecDisplayHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PageSecDisplayHomeBinding>inflateInternal(inflater, R.layout.page_sec_display_home, null, false, component);
  }

  public static PageSecDisplayHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageSecDisplayHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view whose tree came from page_sec_display_home.
    return (PageSecDisplayHomeBinding)bind(component, view, R.layout.page_sec_display_home);
  }
}
