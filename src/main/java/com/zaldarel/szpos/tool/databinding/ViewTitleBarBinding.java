/*
 * Declares the view handles and bindable values for the view_title_bar layout, along with static
 * factories that inflate or bind it. The layout has three text views and three image views. It
 * carries five bindable values: a machine code, a user name, a store name, a network flag and a
 * printer flag. Getters only return the stored values. The setters are abstract, so a subclass
 * stores each value and schedules the refresh. Every factory ends in the deprecated overloads that
 * take the binding component as a plain Object.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;

public abstract class ViewTitleBarBinding extends ViewDataBinding {
  /**
   * The six view fields are final and are set once in the constructor from views already found in
   * the inflated layout.
   */
  @NonNull
  public final TextView cashier;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView net;

  @NonNull
  public final TextView posCode;

  @NonNull
  public final ImageView print;

  @NonNull
  public final TextView storeName;

  /**
   * Each bindable field holds the last value passed to its setter and is null until that setter
   * runs.
   */
  @Bindable
  protected String mMachineCode;

  @Bindable
  protected Boolean mNetStatus;

  @Bindable
  protected Boolean mPrinterEnable;

  @Bindable
  protected String mStoreName;

  @Bindable
  protected String mUserName;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will listen to.
   */
  protected ViewTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cashier, ImageView logo, ImageView net, TextView posCode, ImageView print,
      TextView storeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashier = cashier;
    this.logo = logo;
    this.net = net;
    this.posCode = posCode;
    this.print = print;
    this.storeName = storeName;
  }

  public abstract void setMachineCode(@Nullable String machineCode);

  @Nullable
  public Boolean getPrinterEnable() {
    return mPrinterEnable;
  }

  public abstract void setNetStatus(@Nullable Boolean netStatus);

  @Nullable
  public Boolean getNetStatus() {
    return mNetStatus;
  }

  public abstract void setPrinterEnable(@Nullable Boolean printerEnable);

  @Nullable
  public String getMachineCode() {
    return mMachineCode;
  }

  public abstract void setStoreName(@Nullable String storeName);

  @Nullable
  public String getStoreName() {
    return mStoreName;
  }

  public abstract void setUserName(@Nullable String userName);

  @Nullable
  public String getUserName() {
    return mUserName;
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was installed
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<ViewTitleBarBinding>inflateInternal(inflater, R.layout.view_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<ViewTitleBarBinding>inflateInternal(inflater, R.layout.view_title_bar, null, false, component);
  }

  @NonNull
  public static ViewTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from view_title_bar.
    return (ViewTitleBarBinding)bind(component, view, R.layout.view_title_bar);
  }
}
