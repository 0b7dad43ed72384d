/*
 * Declares the typed view handles and the bindable TimePickerPop for the pop_time_picker layout,
 * plus static factories that inflate or attach that layout. A subclass supplies setPop, which
 * stores the value that getPop returns. The inflate and bind overloads without a component forward
 * to the ones that take DataBindingUtil's default component, and those call ViewDataBinding's
 * inflateInternal or bind with R.layout.pop_time_picker.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.MyTimeSecPicker;
import com.zaldarel.szpos.widget.materialcomponents.TimePickerPop;

public abstract class PopTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTimeSure;

  @NonNull
  public final MyTimeSecPicker timePicker;

  /**
   * Only the subclass's setPop writes this field; getPop returns it as is, or null before any set.
   */
  @Bindable
  protected TimePickerPop mPop;

  protected PopTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTimeSure, MyTimeSecPicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTimeSure = btnTimeSure;
    this.timePicker = timePicker;
  }

  /**
   * Implementations must store the value in mPop and request a rebind, or the view keeps its old
   * click commands.
   */
  public abstract void setPop(@Nullable TimePickerPop Pop);

  @Nullable
  public TimePickerPop getPop() {
    return mPop;
  }

  @NonNull
  public static PopTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches the deprecated overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<PopTimePickerBinding>inflateInternal(inflater, R.layout.pop_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static PopTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view without parent layout
    // parameters.
    return ViewDataBinding.<PopTimePickerBinding>inflateInternal(inflater, R.layout.pop_time_picker, null, false, component);
  }

  public static PopTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding was built from pop_time_picker, since bind
    // resolves the binding class from that layout id.
    return (PopTimePickerBinding)bind(component, view, R.layout.pop_time_picker);
  }
}
