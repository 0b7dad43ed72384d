/*
 * Holds typed references to the views of the view_host_switch_pda layout: a title, a switch
 * button, two loading bars, three constraint layouts and paired text views suffixed 1 and 2. It
 * also holds a bindable HostSwitchView variable. The static inflate and bind factories build the
 * binding from the layout resource or from an existing view. Each shorter overload passes
 * DataBindingUtil's default component to its longer counterpart.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.HostSwitchView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

/**
 * The class is abstract, so instances come from the inflate and bind factories rather than from
 * direct construction.
 */
public abstract class ViewHostSwitchPdaBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSwitch;

  @NonNull
  public final MyLoadingProgressBar hold1;

  @NonNull
  public final MyLoadingProgressBar hold2;

  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final ConstraintLayout lyHostMain;

  @NonNull
  public final ConstraintLayout lyHostSecond;

  @NonNull
  public final TextView tvConnResult1;

  @NonNull
  public final TextView tvConnResult2;

  @NonNull
  public final TextView tvHostAddr1;

  @NonNull
  public final TextView tvHostAddr2;

  @NonNull
  public final TextView tvHostName1;

  @NonNull
  public final TextView tvHostName2;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTest1;

  @NonNull
  public final TextView tvTest2;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected HostSwitchView mDialog;

  protected ViewHostSwitchPdaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSwitch, MyLoadingProgressBar hold1, MyLoadingProgressBar hold2,
      ConstraintLayout lyContent, ConstraintLayout lyHostMain, ConstraintLayout lyHostSecond,
      TextView tvConnResult1, TextView tvConnResult2, TextView tvHostAddr1, TextView tvHostAddr2,
      TextView tvHostName1, TextView tvHostName2, TextView tvTag1, TextView tvTag2, TextView tvTest1,
      TextView tvTest2, TextView tvTitle) {
    // The constructor only stores views that the caller has already found under _root and looks
    // nothing up itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
    this.hold1 = hold1;
    this.hold2 = hold2;
    this.lyContent = lyContent;
    this.lyHostMain = lyHostMain;
    this.lyHostSecond = lyHostSecond;
    this.tvConnResult1 = tvConnResult1;
    this.tvConnResult2 = tvConnResult2;
    this.tvHostAddr1 = tvHostAddr1;
    this.tvHostAddr2 = tvHostAddr2;
    this.tvHostName1 = tvHostName1;
    this.tvHostName2 = tvHostName2;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTest1 = tvTest1;
    this.tvTest2 = tvTest2;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract here, so the implementing binding decides how the dialog reaches the views.
   */
  public abstract void setDialog(@Nullable HostSwitchView dialog);

  @Nullable
  public HostSwitchView getDialog() {
    return mDialog;
  }

  @NonNull
  public static ViewHostSwitchPdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, keeping the root and attachToRoot
    // choices of the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most developers. Consider using {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static ViewHostSwitchPdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the inflated view is
    // not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_host_switch_pda, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHostSwitchPdaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most developers. Consider using {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static ViewHostSwitchPdaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // A null root with attachToRoot false leaves the inflated view detached, with no parent layout
    // parameters applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_host_switch_pda, null, false, component);
  }

  @NonNull
  public static ViewHostSwitchPdaBinding bind(@NonNull View view) {
    // Delegates with the default component to bind views that already exist.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most developers. Consider using {@link DataBindingUtil} instead.
   */
  @NonNull
  @Deprecated
  public static ViewHostSwitchPdaBinding bind(@NonNull View view, @NonNull Object component) {
    // The view must be the root of an inflated view_host_switch_pda layout for this cast to hold.
    return (ViewHostSwitchPdaBinding)bind(component, view, R.layout.view_host_switch_pda);
  }
}
