/*
 * Declares the views of the custom barcode capture screen and its ScanViewModel variable, and
 * supplies static factories that either inflate activity_custom_capture or bind a view already
 * inflated from it. ActivityCustomCaptureBindingImpl subclasses it, implementing setViewModel and
 * the binding logic, and callers obtain instances only through inflate or bind.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zaldarel.szpos.R;
import com.zaldarel.szpos.base.ScanViewModel;

public abstract class ActivityCustomCaptureBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityRoot;

  @NonNull
  public final ImageView back;

  @NonNull
  public final DecoratedBarcodeView dbvCustom;

  @NonNull
  public final RelativeLayout lyToolBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Set only by the subclass's setViewModel; getViewModel returns it, which is null until then.
   */
  @Bindable
  protected ScanViewModel mViewModel;

  protected ActivityCustomCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityRoot, ImageView back, DecoratedBarcodeView dbvCustom,
      RelativeLayout lyToolBar, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRoot = activityRoot;
    this.back = back;
    this.dbvCustom = dbvCustom;
    this.lyToolBar = lyToolBar;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ScanViewModel viewModel);

  @Nullable
  public ScanViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomCaptureBinding>inflateInternal(inflater, R.layout.activity_custom_capture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityCustomCaptureBinding>inflateInternal(inflater, R.layout.activity_custom_capture, null, false, component);
  }

  public static ActivityCustomCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from activity_custom_capture, since the result is cast
    // to this type.
    return (ActivityCustomCaptureBinding)bind(component, view, R.layout.activity_custom_capture);
  }
}
