/*
 * Declares the counter toolbar binding's contract. It holds final references to the toolbar's
 * views and the @Bindable values of its eleven variables, and it offers static factories that
 * inflate or attach the view_counter_tool_bar layout. A subclass constructor hands in the view
 * references. Each setter is abstract, so storing a value and refreshing the views is up to that
 * subclass, while the getters here only return the stored field. The inflate overloads without a
 * component pass DataBindingUtil's default component, and bind attaches to a view that has already
 * been inflated.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.widget.CounterToolBar;

/**
 * Base binding for view_counter_tool_bar, the status bar of the counter screen.
 */
public abstract class ViewCounterToolBarBinding extends ViewDataBinding {
  /**
   * barrier1 and barrier2 are ConstraintLayout barriers. They take part in positioning the other
   * views and carry no bound value.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView cashier;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView icoSelfHelp;

  @NonNull
  public final TextView labelPosCode;

  @NonNull
  public final TextView labelSerial;

  @NonNull
  public final TextView labelStore;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView msg;

  @NonNull
  public final ImageView net;

  @NonNull
  public final TextView posCode;

  @NonNull
  public final ImageView print;

  @NonNull
  public final TextView saleModel;

  @NonNull
  public final TextView secDisplay;

  @NonNull
  public final TextView shoppingGuide;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvStore;

  /**
   * The variable fields are read by the getters below and stay null until a setter stores a value.
   */
  @Bindable
  protected String mSaleModel;

  @Bindable
  protected String mCashierName;

  @Bindable
  protected String mPosCode;

  @Bindable
  protected String mOrderNo;

  /**
   * mPage holds the CounterToolBar the layout is bound to.
   */
  @Bindable
  protected CounterToolBar mPage;

  /**
   * mNetStatus, mShowSecDisplay, mGotMsg and mPrinterEnable are boxed Booleans. A reader must
   * handle null as well as true and false.
   */
  @Bindable
  protected Boolean mNetStatus;

  @Bindable
  protected String mShoppingGuide;

  @Bindable
  protected Boolean mShowSecDisplay;

  @Bindable
  protected Boolean mGotMsg;

  @Bindable
  protected Boolean mPrinterEnable;

  @Bindable
  protected String mStoreName;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and it is passed
   * straight to ViewDataBinding. The subclass must pass the views in exactly this parameter order.
   */
  protected ViewCounterToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier1,
      Barrier barrier2,
      TextView cashier,
      ImageView home,
      ImageView icoSelfHelp,
      TextView labelPosCode,
      TextView labelSerial,
      TextView labelStore,
      ImageView logo,
      ImageView msg,
      ImageView net,
      TextView posCode,
      ImageView print,
      TextView saleModel,
      TextView secDisplay,
      TextView shoppingGuide,
      TextView tvSerialNumber,
      TextView tvStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.cashier = cashier;
    this.home = home;
    this.icoSelfHelp = icoSelfHelp;
    this.labelPosCode = labelPosCode;
    this.labelSerial = labelSerial;
    this.labelStore = labelStore;
    this.logo = logo;
    this.msg = msg;
    this.net = net;
    this.posCode = posCode;
    this.print = print;
    this.saleModel = saleModel;
    this.secDisplay = secDisplay;
    this.shoppingGuide = shoppingGuide;
    this.tvSerialNumber = tvSerialNumber;
    this.tvStore = tvStore;
  }

  /**
   * Each setter is abstract. The subclass decides how a new value reaches the views.
   */
  public abstract void setSaleModel(@Nullable String saleModel);

  /**
   * Each getter returns the last value stored in its field, which is null before any set.
   */
  @Nullable
  public String getSaleModel() {
    return mSaleModel;
  }

  public abstract void setCashierName(@Nullable String cashierName);

  @Nullable
  public String getCashierName() {
    return mCashierName;
  }

  public abstract void setPosCode(@Nullable String posCode);

  @Nullable
  public String getPosCode() {
    return mPosCode;
  }

  public abstract void setOrderNo(@Nullable String orderNo);

  @Nullable
  public String getOrderNo() {
    return mOrderNo;
  }

  public abstract void setPage(@Nullable CounterToolBar page);

  @Nullable
  public CounterToolBar getPage() {
    return mPage;
  }

  public abstract void setNetStatus(@Nullable Boolean netStatus);

  @Nullable
  public Boolean getNetStatus() {
    return mNetStatus;
  }

  public abstract void setShoppingGuide(@Nullable String shoppingGuide);

  @Nullable
  public String getShoppingGuide() {
    return mShoppingGuide;
  }

  public abstract void setShowSecDisplay(@Nullable Boolean showSecDisplay);

  @Nullable
  public Boolean getShowSecDisplay() {
    return mShowSecDisplay;
  }

  public abstract void setGotMsg(@Nullable Boolean gotMsg);

  @Nullable
  public Boolean getGotMsg() {
    return mGotMsg;
  }

  public abstract void setPrinterEnable(@Nullable Boolean printerEnable);

  @Nullable
  public Boolean getPrinterEnable() {
    return mPrinterEnable;
  }

  public abstract void setStoreName(@Nullable String storeName);

  @Nullable
  public String getStoreName() {
    return mStoreName;
  }

  @NonNull
  public static ViewCounterToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCounterToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated layout is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewCounterToolBarBinding>inflateInternal(inflater, R.layout.view_counter_tool_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCounterToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout_* attributes are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCounterToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCounterToolBarBinding>inflateInternal(inflater, R.layout.view_counter_tool_bar, null, false, component);
  }

  public static ViewCounterToolBarBinding bind(@NonNull View view) {
    // The view must already have been inflated from view_counter_tool_bar.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCounterToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type for the view_counter_tool_bar
    // layout.
    return (ViewCounterToolBarBinding)bind(component, view, R.layout.view_counter_tool_bar);
  }
}
