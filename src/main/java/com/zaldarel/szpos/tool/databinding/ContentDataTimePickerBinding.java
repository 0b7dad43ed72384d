/*
 * Base binding type for the content_data_time_picker layout, exposing its date picker, guideline
 * and time picker as final public fields. It also offers static factories that either inflate the
 * layout or bind to a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component, and every path ends in ViewDataBinding's inflateInternal or
 * bind for this layout id.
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

public abstract class ContentDataTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final MyDatePicker datePicker;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MyTimePicker timePicker;

  /**
   * _localFieldCount is the number of observables the concrete binding watches; the three views
   * are set once here and never change.
   */
  protected ContentDataTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyDatePicker datePicker, Guideline guideline, MyTimePicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.guideline = guideline;
    this.timePicker = timePicker;
  }

  @NonNull
  public static ContentDataTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDataTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root serves as the parent for layout parameters, and the inflated view is added to it only
    // when attachToRoot is true.
    return ViewDataBinding.<ContentDataTimePickerBinding>inflateInternal(inflater, R.layout.content_data_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ContentDataTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDataTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ContentDataTimePickerBinding>inflateInternal(inflater, R.layout.content_data_time_picker, null, false, component);
  }

  public static ContentDataTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentDataTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout; the cast assumes bind returns this
    // binding type for that layout id.
    return (ContentDataTimePickerBinding)bind(component, view, R.layout.content_data_time_picker);
  }
}
