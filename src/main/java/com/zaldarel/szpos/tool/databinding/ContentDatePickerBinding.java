/*
 * Holds the one MyDatePicker view of the content_date_picker layout and offers static ways to
 * inflate that layout or wrap a view already inflated from it. Concrete subclasses fill the
 * datePicker field through the protected constructor. Each overload without a component argument
 * forwards the default component from DataBindingUtil to its deprecated counterpart.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.MyDatePicker;

/**
 * Base binding for content_date_picker, the date picker included by dialog_datepicker (DateDialog).
 */
public abstract class ContentDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final MyDatePicker datePicker;

  protected ContentDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyDatePicker datePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
  }

  @NonNull
  public static ContentDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<ContentDatePickerBinding>inflateInternal(inflater, R.layout.content_date_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ContentDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view has no parent until the caller adds it.
    return ViewDataBinding.<ContentDatePickerBinding>inflateInternal(inflater, R.layout.content_date_picker, null, false, component);
  }

  public static ContentDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the view is bound as content_date_picker; the cast narrows the
    // library's general result to this type.
    return (ContentDatePickerBinding)bind(component, view, R.layout.content_date_picker);
  }
}
