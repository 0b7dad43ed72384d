/*
 * Holds the views of the time range dialog layout and the TimeRangeDialog it is bound to: labels
 * and value texts for the start and the end, a centre separator, the nested picker binding, a
 * button row and the cancel and confirm buttons. The static factories inflate
 * R.layout.dialog_date_time_range or bind a view that is already inflated. As in the picker
 * binding, each overload without a component passes DataBindingUtil's default component on to the
 * overload that takes one.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.TimeRangeDialog;
import com.zaldarel.szpos.tool.R;

public abstract class DialogDateTimeRangeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnSure;

  @NonNull
  public final View lineCentre;

  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final RelativeLayout lyContent;

  /**
   * A nested binding for the included picker layout, so its own views are reached through its
   * fields.
   */
  @NonNull
  public final ContentDataTimePickerBinding lyDatepicker;

  @NonNull
  public final TextView tvEnd;

  /**
   * Separate from tvEnd, which is the end label, while this view shows the end value.
   */
  @NonNull
  public final TextView tvEndValue;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartValue;

  /**
   * Read by getDialog. The concrete subclass sets it through setDialog.
   */
  @Bindable
  protected TimeRangeDialog mDialog;

  /**
   * The subclass locates these views in its mapped binding array and passes them in.
   * _localFieldCount is the number of observable sources it tracks.
   */
  protected DialogDateTimeRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnCancel, AppCompatTextView btnSure, View lineCentre, LinearLayout lyBtn,
      RelativeLayout lyContent, ContentDataTimePickerBinding lyDatepicker, TextView tvEnd,
      TextView tvEndValue, TextView tvStart, TextView tvStartValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.lineCentre = lineCentre;
    this.lyBtn = lyBtn;
    this.lyContent = lyContent;
    this.lyDatepicker = lyDatepicker;
    this.tvEnd = tvEnd;
    this.tvEndValue = tvEndValue;
    this.tvStart = tvStart;
    this.tvStartValue = tvStartValue;
  }

  public abstract void setDialog(TimeRangeDialog dialog);

  public TimeRangeDialog getDialog() {
    return this.mDialog;
  }

  @NonNull
  public static DialogDateTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters. With attachToRoot false the view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDateTimeRangeBinding>inflateInternal(inflater, R.layout.dialog_date_time_range, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDateTimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false are passed, so no parent layout parameters are applied.
    return ViewDataBinding.<DialogDateTimeRangeBinding>inflateInternal(inflater, R.layout.dialog_date_time_range, null, false, component);
  }

  public static DialogDateTimeRangeBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDateTimeRangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDateTimeRangeBinding)bind(component, view, R.layout.dialog_date_time_range);
  }
}
