/*
 * Abstract binding for the activity_home layout. It holds the bottom bar, the four home panels,
 * the host switch view and the title bar as final fields, plus a HomeViewModel slot that
 * subclasses fill through setViewModel. Instances come from the static inflate and bind overloads.
 * The overloads without a component fetch DataBindingUtil's default component and forward to
 * deprecated overloads, which call inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_home.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.home.HomeViewModel;
import com.zaldarel.szpos.widget.BottomBar;
import com.zaldarel.szpos.widget.HomeMainView;
import com.zaldarel.szpos.widget.HomeMoreView;
import com.zaldarel.szpos.widget.HomeReportView;
import com.zaldarel.szpos.widget.HomeSettingView;
import com.zaldarel.szpos.widget.HostSwitchView;
import com.zaldarel.szpos.widget.TitleBar;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final HomeMainView homeMainView;

  @NonNull
  public final HomeMoreView homeMore;

  @NonNull
  public final HomeReportView homeReports;

  @NonNull
  public final HomeSettingView homeSetting;

  @NonNull
  public final HostSwitchView hostSwitchView;

  @NonNull
  public final TitleBar title;

  @Bindable
  protected HomeViewModel mViewModel;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBar bottomBar, HomeMainView homeMainView, HomeMoreView homeMore,
      HomeReportView homeReports, HomeSettingView homeSetting, HostSwitchView hostSwitchView,
      TitleBar title) {
    // _localFieldCount sizes the base class's table of observable registrations; each view
    // argument is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.homeMainView = homeMainView;
    this.homeMore = homeMore;
    this.homeReports = homeReports;
    this.homeSetting = homeSetting;
    this.hostSwitchView = hostSwitchView;
    this.title = title;
  }

  /**
   * Implementations must store the model and schedule a rebind so the panels reflect it.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_home layout for the cast to hold.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
