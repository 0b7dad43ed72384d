/*
 * Binding for the device activation screen that exposes final references to the layout's id views
 * and a SetUpViewModel variable, and offers static inflate and bind entry points. The protected
 * constructor receives each view from the concrete subclass and stores it as given, so the fields
 * are set once and never change. setViewModel is left to the subclass. getViewModel only returns
 * mViewModel, which stays null until a model is stored there. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent(), and all of them resolve against
 * R.layout.activity_setup.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.setup.SetUpViewModel;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.BottomBar;
import com.zaldarel.szpos.widget.QwertyNumKeyPadLargeView;

/**
 * Base binding for activity_setup, the device activation screen, bound to its SetUpViewModel.
 * Fields present in only one orientation variant are null in the other.
 */
public abstract class ActivitySetupBinding extends ViewDataBinding {
  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final TextView companyCode;

  @NonNull
  public final ActionEditTextView editCompanyCode;

  @NonNull
  public final ActionEditTextView editPosCode;

  @NonNull
  public final ActionEditTextView editSiteUrl;

  @NonNull
  public final ActionEditTextView editStoreCode;

  @Nullable
  public final ImageView icoScan;

  @NonNull
  public final ImageView imgLogo;

  /**
   * lineArea and lyContain are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @Nullable
  public final View lineArea;

  @NonNull
  public final View lyContain;

  @NonNull
  public final RelativeLayout lyProgress;

  @NonNull
  public final TextView machineCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final QwertyNumKeyPadLargeView qwerty;

  @NonNull
  public final TextView serverUrl;

  @Nullable
  public final ImageView shut;

  @NonNull
  public final TextView storeCode;

  @Nullable
  public final TextView sure;

  @NonNull
  public final TextView tipError;

  @Nullable
  public final TextView tvHint;

  @NonNull
  public final TextView tvPgHint;

  @Nullable
  public final TextView tvPgs;

  @NonNull
  public final TextView tvProgressTitle;

  @NonNull
  public final TextView tvSignTitle;

  @Bindable
  protected SetUpViewModel mViewModel;

  /**
   * The views arrive positionally in the same order as the fields. Many share the types TextView
   * or ActionEditTextView, so a subclass that passes them out of order compiles but assigns the
   * wrong views.
   */
  protected ActivitySetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBar bottomBar,
      TextView companyCode,
      ActionEditTextView editCompanyCode,
      ActionEditTextView editPosCode,
      ActionEditTextView editSiteUrl,
      ActionEditTextView editStoreCode,
      ImageView icoScan,
      ImageView imgLogo,
      View lineArea,
      View lyContain,
      RelativeLayout lyProgress,
      TextView machineCode,
      ProgressBar progressBar,
      QwertyNumKeyPadLargeView qwerty,
      TextView serverUrl,
      ImageView shut,
      TextView storeCode,
      TextView sure,
      TextView tipError,
      TextView tvHint,
      TextView tvPgHint,
      TextView tvPgs,
      TextView tvProgressTitle,
      TextView tvSignTitle) {
    // super must run first, since it records the root and sizes the observable registrations from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.companyCode = companyCode;
    this.editCompanyCode = editCompanyCode;
    this.editPosCode = editPosCode;
    this.editSiteUrl = editSiteUrl;
    this.editStoreCode = editStoreCode;
    this.icoScan = icoScan;
    this.imgLogo = imgLogo;
    this.lineArea = lineArea;
    this.lyContain = lyContain;
    this.lyProgress = lyProgress;
    this.machineCode = machineCode;
    this.progressBar = progressBar;
    this.qwerty = qwerty;
    this.serverUrl = serverUrl;
    this.shut = shut;
    this.storeCode = storeCode;
    this.sure = sure;
    this.tipError = tipError;
    this.tvHint = tvHint;
    this.tvPgHint = tvPgHint;
    this.tvPgs = tvPgs;
    this.tvProgressTitle = tvProgressTitle;
    this.tvSignTitle = tvSignTitle;
  }

  /**
   * Abstract here. getViewModel reflects a model only if the concrete setter stores it in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable SetUpViewModel viewModel);

  @Nullable
  public SetUpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params and the
    // inflated view is not added to it.
    return ViewDataBinding.<ActivitySetupBinding>inflateInternal(inflater, R.layout.activity_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<ActivitySetupBinding>inflateInternal(inflater, R.layout.activity_setup, null, false, component);
  }

  public static ActivitySetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetupBinding)bind(component, view, R.layout.activity_setup);
  }
}
