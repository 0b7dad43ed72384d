package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.widget.CommonButton;

/**
 * Base binding for view_home_reports, the reports panel of the home screen.
 */
public abstract class ViewHomeReportsBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton back;

  @NonNull
  public final LinearLayout lyAction;

  @NonNull
  public final FlexboxLayout lyActionLine2;

  @NonNull
  public final CommonButton reportFunc1;

  @NonNull
  public final CommonButton reportFunc2;

  @NonNull
  public final CommonButton reportFunc3;

  @NonNull
  public final CommonButton reportFunc4;

  @NonNull
  public final CommonButton reportFunc5;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mHintMsg;

  protected ViewHomeReportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton back,
      LinearLayout lyAction,
      FlexboxLayout lyActionLine2,
      CommonButton reportFunc1,
      CommonButton reportFunc2,
      CommonButton reportFunc3,
      CommonButton reportFunc4,
      CommonButton reportFunc5,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.lyAction = lyAction;
    this.lyActionLine2 = lyActionLine2;
    this.reportFunc1 = reportFunc1;
    this.reportFunc2 = reportFunc2;
    this.reportFunc3 = reportFunc3;
    this.reportFunc4 = reportFunc4;
    this.reportFunc5 = reportFunc5;
    this.tvTitle = tvTitle;
  }

  public abstract void setHintMsg(@Nullable String hintMsg);

  @Nullable
  public String getHintMsg() {
    return mHintMsg;
  }

  @NonNull
  public static ViewHomeReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeReportsBinding>inflateInternal(inflater, R.layout.view_home_reports, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeReportsBinding>inflateInternal(inflater, R.layout.view_home_reports, null, false, component);
  }

  public static ViewHomeReportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeReportsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHomeReportsBinding)bind(component, view, R.layout.view_home_reports);
  }
}
