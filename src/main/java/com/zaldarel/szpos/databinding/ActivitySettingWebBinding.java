/*
 * Holds typed references to the views of the activity_setting_web layout plus two bindable
 * variables, a SettingWebModel and a nullable Boolean flag, that the layout's bindings read.
 * Instances come from the static inflate and bind methods, which pass the activity_setting_web
 * layout id to the data binding library. ActivitySettingWebBindingImpl, later in this document, is
 * the subclass that fills these view fields through the protected constructor and implements both
 * setters.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.setting.general.SettingWebModel;
import com.zaldarel.szpos.widget.BottomBar;
import com.zaldarel.szpos.widget.TitleBar;

public abstract class ActivitySettingWebBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSure;

  @NonNull
  public final BottomBar foot;

  @NonNull
  public final LinearLayout lyTradeBack;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final RelativeLayout titleInfo;

  @NonNull
  public final TitleBar titleView;

  @NonNull
  public final WebView webView;

  /**
   * Null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected SettingWebModel mViewModel;

  /**
   * Three states: null, true or false; the implementation unboxes null to false, so null hides
   * btnSure just as false does.
   */
  @Bindable
  protected Boolean mIsSetting;

  /**
   * Receives the views located by the subclass; _localFieldCount tells ViewDataBinding how many
   * observable slots to reserve, which is 3 in ActivitySettingWebBindingImpl.
   */
  protected ActivitySettingWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnSure, BottomBar foot, LinearLayout lyTradeBack,
      ContentLoadingProgressBar progress, RelativeLayout titleInfo, TitleBar titleView,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.foot = foot;
    this.lyTradeBack = lyTradeBack;
    this.progress = progress;
    this.titleInfo = titleInfo;
    this.titleView = titleView;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable SettingWebModel viewModel);

  @Nullable
  public SettingWebModel getViewModel() {
    return mViewModel;
  }

  /**
   * In the implementation this stores the value, sets dirty bit 0x8 and requests a rebind, so
   * views change on the next binding pass rather than at once.
   */
  public abstract void setIsSetting(@Nullable Boolean isSetting);

  @Nullable
  public Boolean getIsSetting() {
    return mIsSetting;
  }

  @NonNull
  public static ActivitySettingWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_setting_web under root, attached only when attachToRoot is true.
    return ViewDataBinding.<ActivitySettingWebBinding>inflateInternal(inflater, R.layout.activity_setting_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller owns placing the returned root view.
    return ViewDataBinding.<ActivitySettingWebBinding>inflateInternal(inflater, R.layout.activity_setting_web, null, false, component);
  }

  @NonNull
  public static ActivitySettingWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_setting_web; another layout makes this cast fail.
    return (ActivitySettingWebBinding)bind(component, view, R.layout.activity_setting_web);
  }
}
