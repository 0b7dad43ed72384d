/*
 * Exposes the three id-mapped views of content_date_time_picker, a MyDatePicker, a Guideline and a
 * MyTimePicker, which are set once through the protected constructor. The static inflate overloads
 * create that layout with or without a parent, and bind wraps a view already inflated from it.
 * Each overload without a component argument forwards DataBindingUtil's default component to its
 * deprecated counterpart.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.MyDatePicker;
import com.zaldarel.szpos.widget.MyTimePicker;

/**
 * Base binding for content_date_time_picker, a date and time picker pair like content_data_time_picker.
 */
public abstract class ContentDateTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final MyDatePicker datePicker;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MyTimePicker timePicker;

  protected ContentDateTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyDatePicker datePicker,
      Guideline guideline,
      MyTimePicker timePicker) {
    // The base class receives the field count before the three view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.guideline = guideline;
    this.timePicker = timePicker;
  }

  @NonNull
  public static ContentDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the view is returned
    // unattached.
    return ViewDataBinding.<ContentDateTimePickerBinding>inflateInternal(inflater, R.layout.content_date_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ContentDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new view detached.
    return ViewDataBinding.<ContentDateTimePickerBinding>inflateInternal(inflater, R.layout.content_date_time_picker, null, false, component);
  }

  public static ContentDateTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentDateTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the view to content_date_time_picker; the cast narrows the library's
    // result to this type.
    return (ContentDateTimePickerBinding)bind(component, view, R.layout.content_date_time_picker);
  }
}
