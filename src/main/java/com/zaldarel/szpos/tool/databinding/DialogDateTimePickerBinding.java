/*
 * Holds the views of the date/time picker dialog layout and the DateTimeDialog it is bound to, and
 * offers static factories that inflate R.layout.dialog_date_time_picker or bind a view that is
 * already inflated. Each overload without a component passes DataBindingUtil.getDefaultComponent()
 * to the matching overload that takes one. Those overloads give the layout id to ViewDataBinding,
 * which builds the concrete subclass. The subclass implements setDialog, which stores the dialog
 * and schedules a rebind.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.DateTimeDialog;
import com.zaldarel.szpos.tool.R;

public abstract class DialogDateTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnSure;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout lyBtn;

  /**
   * A nested binding for the included picker layout, not a plain view, so the picker's own views
   * are reached through its fields.
   */
  @NonNull
  public final ContentDataTimePickerBinding lyDatepicker;

  /**
   * Read by getDialog. It is written by the subclass's setDialog, which also sets the change flag
   * that drives the next rebind.
   */
  @Bindable
  protected DateTimeDialog mDialog;

  /**
   * The subclass finds the views in its mapped binding array and passes them in. _localFieldCount
   * is the number of observable sources that the subclass can track.
   */
  protected DialogDateTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnCancel, AppCompatTextView btnSure, LinearLayout contentLayout,
      ConstraintLayout lyBtn, ContentDataTimePickerBinding lyDatepicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.contentLayout = contentLayout;
    this.lyBtn = lyBtn;
    this.lyDatepicker = lyDatepicker;
  }

  public abstract void setDialog(DateTimeDialog dialog);

  public DateTimeDialog getDialog() {
    return this.mDialog;
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters. With attachToRoot false the new view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDateTimePickerBinding>inflateInternal(inflater, R.layout.dialog_date_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false are passed, so the inflated view gets no parent layout parameters.
    return ViewDataBinding.<DialogDateTimePickerBinding>inflateInternal(inflater, R.layout.dialog_date_time_picker, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static DialogDateTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDateTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDateTimePickerBinding)bind(component, view, R.layout.dialog_date_time_picker);
  }
}
