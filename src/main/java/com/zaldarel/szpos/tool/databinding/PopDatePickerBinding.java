/*
 * Declares typed, non-null handles to the views of the pop_date_picker layout plus a nullable
 * DatePickerPop variable that drives them, and offers static factories that either inflate that
 * layout or attach to a view already inflated from it. Each factory ends in a ViewDataBinding
 * helper keyed by R.layout.pop_date_picker, which returns the concrete binding for that layout.
 * Callers then hand it a DatePickerPop through setPop, which the subclass implements.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.MyTimeSecPicker;
import com.zaldarel.szpos.widget.materialcomponents.DatePickerPop;

public abstract class PopDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView btnTimeSure;

  @NonNull
  public final ViewAnimator contentLayout;

  @NonNull
  public final ActionEditTextView datePickDate;

  @NonNull
  public final ActionEditTextView datePickTime;

  @NonNull
  public final LinearLayout lyDateAndTime;

  @NonNull
  public final LinearLayout lyTime;

  @NonNull
  public final RelativeLayout mdtpDoneBackground;

  @NonNull
  public final MyTimeSecPicker timePicker;

  /**
   * Backing field for the pop variable, assigned by the subclass's setPop and null until then; the
   * subclass reads it whenever it refreshes the views.
   */
  @Bindable
  protected DatePickerPop mPop;

  /**
   * The ten view arguments arrive already located by the subclass and are stored once;
   * _localFieldCount tells the base class how many observable slots the subclass may register.
   */
  protected PopDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnSure, TextView btnTimeSure, ViewAnimator contentLayout,
      ActionEditTextView datePickDate, ActionEditTextView datePickTime, LinearLayout lyDateAndTime,
      LinearLayout lyTime, RelativeLayout mdtpDoneBackground, MyTimeSecPicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.btnTimeSure = btnTimeSure;
    this.contentLayout = contentLayout;
    this.datePickDate = datePickDate;
    this.datePickTime = datePickTime;
    this.lyDateAndTime = lyDateAndTime;
    this.lyTime = lyTime;
    this.mdtpDoneBackground = mdtpDoneBackground;
    this.timePicker = timePicker;
  }

  /**
   * The subclass stores the value and schedules a refresh of the views; passing null leaves every
   * pop-driven value at its empty default.
   */
  public abstract void setPop(@Nullable DatePickerPop pop);

  @Nullable
  public DatePickerPop getPop() {
    return mPop;
  }

  /**
   * Uses the default binding component; with attachToRoot false the caller must add the returned
   * root view to a parent itself.
   */
  @NonNull
  public static PopDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopDatePickerBinding>inflateInternal(inflater, R.layout.pop_date_picker, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static PopDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopDatePickerBinding>inflateInternal(inflater, R.layout.pop_date_picker, null, false, component);
  }

  /**
   * Attaches to a view already inflated from pop_date_picker, using the default binding component.
   */
  public static PopDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopDatePickerBinding)bind(component, view, R.layout.pop_date_picker);
  }
}
