/*
 * Declares the abstract binding for page_self_home, which holds twelve public final view
 * references and a bindable SelfHomeViewModel. A concrete subclass locates the views and passes
 * them to the protected constructor, which stores each one once. Callers then use the fields
 * instead of looking views up by id. The static inflate and bind overloads all use page_self_home
 * and supply DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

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

import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.selfhelp.viewmodel.SelfHomeViewModel;
import com.zaldarel.szpos.widget.AdVideoPlayer;
import com.zaldarel.szpos.widget.ConfirmView;
import com.zaldarel.szpos.widget.HostSwitchView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;
import com.zaldarel.szpos.widget.NoKeypadEditTextView;
import com.zaldarel.szpos.widget.ReprintView;

public abstract class PageSelfHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adPic;

  @NonNull
  public final AdVideoPlayer adPlayerView;

  @NonNull
  public final View baseline;

  @NonNull
  public final TextView btnReprint;

  @NonNull
  public final ConfirmView confirmView;

  @NonNull
  public final NoKeypadEditTextView etHomeScan;

  @NonNull
  public final HostSwitchView hostSwitchView;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  @NonNull
  public final ReprintView reprintView;

  @NonNull
  public final ImageView test;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvVersion;

  /**
   * Holds the last model given to the subclass's setViewModel, or null before any call.
   */
  @Bindable
  protected SelfHomeViewModel mViewModel;

  /**
   * Parameter order matches the alphabetical field order. The four TextViews and two ImageViews
   * share types, so passing two in swapped order compiles but binds the wrong views.
   */
  protected PageSelfHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adPic, AdVideoPlayer adPlayerView, View baseline, TextView btnReprint,
      ConfirmView confirmView, NoKeypadEditTextView etHomeScan, HostSwitchView hostSwitchView,
      MyLoadingProgressBar progressBar, ReprintView reprintView, ImageView test, TextView tvStore,
      TextView tvVersion) {
    // Runs before the stores, as Java requires; the superclass keeps the root and the
    // observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.adPic = adPic;
    this.adPlayerView = adPlayerView;
    this.baseline = baseline;
    this.btnReprint = btnReprint;
    this.confirmView = confirmView;
    this.etHomeScan = etHomeScan;
    this.hostSwitchView = hostSwitchView;
    this.progressBar = progressBar;
    this.reprintView = reprintView;
    this.test = test;
    this.tvStore = tvStore;
    this.tvVersion = tvVersion;
  }

  public abstract void setViewModel(@Nullable SelfHomeViewModel viewModel);

  @Nullable
  public SelfHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PageSelfHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only shapes the layout params and the caller must add the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageSelfHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PageSelfHomeBinding>inflateInternal(inflater, R.layout.page_self_home, root, attachToRoot, component);
  }

  @NonNull
  public static PageSelfHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageSelfHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree is returned unattached.
    return ViewDataBinding.<PageSelfHomeBinding>inflateInternal(inflater, R.layout.page_self_home, null, false, component);
  }

  public static PageSelfHomeBinding bind(@NonNull View view) {
    // Expects a view inflated from page_self_home and fills in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageSelfHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid when the view's tree came from page_self_home.
    return (PageSelfHomeBinding)bind(component, view, R.layout.page_self_home);
  }
}
