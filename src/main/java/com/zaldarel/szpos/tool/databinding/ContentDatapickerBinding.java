/*
 * Base binding type for the content_datapicker layout. It holds the layout's date picker,
 * guideline and time picker, plus a bindable, nullable Boolean showSec. Each concrete binding
 * implements setShowSec, and callers read the stored value back through getShowSec. The static
 * inflate and bind factories fall back to DataBindingUtil's default component and hand off to
 * ViewDataBinding for this layout id.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.MyDatePicker;
import com.zaldarel.szpos.widget.MyTimePicker;

public abstract class ContentDatapickerBinding extends ViewDataBinding {
  @NonNull
  public final MyDatePicker datePicker;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MyTimePicker timePicker;

  /**
   * Stays null until a concrete setShowSec stores a value, so readers must handle null as well as
   * true and false.
   */
  @Bindable
  protected Boolean mShowSec;

  protected ContentDatapickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyDatePicker datePicker, Guideline guideline, MyTimePicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.guideline = guideline;
    this.timePicker = timePicker;
  }

  /**
   * Each concrete binding supplies this setter; this class only holds the field and its getter.
   */
  public abstract void setShowSec(@Nullable Boolean showSec);

  @Nullable
  public Boolean getShowSec() {
    // Returns the stored Boolean as is, which may be null.
    return mShowSec;
  }

  @NonNull
  public static ContentDatapickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDatapickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root serves as the parent for layout parameters, and the inflated view is added to it only
    // when attachToRoot is true.
    return ViewDataBinding.<ContentDatapickerBinding>inflateInternal(inflater, R.layout.content_datapicker, root, attachToRoot, component);
  }

  @NonNull
  public static ContentDatapickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentDatapickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ContentDatapickerBinding>inflateInternal(inflater, R.layout.content_datapicker, null, false, component);
  }

  public static ContentDatapickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentDatapickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout; the cast assumes bind returns this
    // binding type for that layout id.
    return (ContentDatapickerBinding)bind(component, view, R.layout.content_datapicker);
  }
}
