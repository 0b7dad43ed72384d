/*
 * Declares the typed view references and the dialog variable for the wholesaler info dialog
 * layout, together with static factories that inflate that layout or bind an existing view to it.
 * A concrete subclass implements setDialog and the binding logic; callers hold this type and read
 * views through its fields.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.WholesalerDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.NumKeyPadEnterView;

public abstract class DialogWholesalerInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnBack1;

  @NonNull
  public final AppCompatTextView btnSend;

  @NonNull
  public final View btnSure;

  @NonNull
  public final TextView code;

  @NonNull
  public final RelativeLayout lyInput;

  @NonNull
  public final RelativeLayout lyToolBar;

  @NonNull
  public final TextView name;

  @NonNull
  public final NumKeyPadEnterView numKeypad;

  @NonNull
  public final TextView tell;

  @NonNull
  public final TextView tvCodeValue;

  @NonNull
  public final ActionEditTextView tvInput;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvTellValue;

  @Bindable
  protected WholesalerDialog mDialog;

  /**
   * The local field count tells the base class how many observable fields the subclass may
   * register, and each view argument is stored in the public field of the same name.
   */
  protected DialogWholesalerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnBack, AppCompatTextView btnBack1, AppCompatTextView btnSend,
      View btnSure, TextView code, RelativeLayout lyInput, RelativeLayout lyToolBar, TextView name,
      NumKeyPadEnterView numKeypad, TextView tell, TextView tvCodeValue, ActionEditTextView tvInput,
      TextView tvNameValue, TextView tvTellValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnBack1 = btnBack1;
    this.btnSend = btnSend;
    this.btnSure = btnSure;
    this.code = code;
    this.lyInput = lyInput;
    this.lyToolBar = lyToolBar;
    this.name = name;
    this.numKeypad = numKeypad;
    this.tell = tell;
    this.tvCodeValue = tvCodeValue;
    this.tvInput = tvInput;
    this.tvNameValue = tvNameValue;
    this.tvTellValue = tvTellValue;
  }

  /**
   * Implementations store the dialog and schedule a rebind of whatever depends on it.
   */
  public abstract void setDialog(@Nullable WholesalerDialog Dialog);

  @Nullable
  public WholesalerDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogWholesalerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWholesalerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_wholesaler_info and returns its binding; when attachToRoot is true the view
    // is added to root.
    return ViewDataBinding.<DialogWholesalerInfoBinding>inflateInternal(inflater, R.layout.dialog_wholesaler_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWholesalerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWholesalerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<DialogWholesalerInfoBinding>inflateInternal(inflater, R.layout.dialog_wholesaler_info, null, false, component);
  }

  public static DialogWholesalerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWholesalerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated from dialog_wholesaler_info, passing the layout
    // id so the matching binding class is created.
    return (DialogWholesalerInfoBinding)bind(component, view, R.layout.dialog_wholesaler_info);
  }
}
