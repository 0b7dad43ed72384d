/*
 * Declares the views of the dialog_tiny_app_test layout and its single bindable TinyAppTestDialog
 * variable, and offers static factories that inflate that layout or bind a view already inflated
 * from it. Each factory passes R.layout.dialog_tiny_app_test to ViewDataBinding, using the default
 * binding component when none is given, while a concrete subclass implements setDialog.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.dialog.TinyAppTestDialog;

public abstract class DialogTinyAppTestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnPause;

  @NonNull
  public final AppCompatTextView btnSure;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView count;

  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final LinearLayout lyOpt;

  @NonNull
  public final TextView tvLocking;

  /**
   * Written only through the subclass's setDialog; getDialog returns the last value, possibly
   * null.
   */
  @Bindable
  protected TinyAppTestDialog mDialog;

  /**
   * The subclass passes the views it has located in exactly this parameter order, along with its
   * number of observable slots.
   */
  protected DialogTinyAppTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnBack, AppCompatTextView btnPause, AppCompatTextView btnSure,
      ConstraintLayout contentLayout, TextView count, LinearLayout lyBtn, LinearLayout lyOpt,
      TextView tvLocking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnPause = btnPause;
    this.btnSure = btnSure;
    this.contentLayout = contentLayout;
    this.count = count;
    this.lyBtn = lyBtn;
    this.lyOpt = lyOpt;
    this.tvLocking = tvLocking;
  }

  /**
   * Abstract so the subclass can mark the dialog as changed and schedule a rebind.
   */
  public abstract void setDialog(@Nullable TinyAppTestDialog Dialog);

  @Nullable
  public TinyAppTestDialog getDialog() {
    return mDialog;
  }

  /**
   * Uses the default binding component; root supplies layout parameters and attachToRoot decides
   * whether the new root view is added to it.
   */
  @NonNull
  public static DialogTinyAppTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_tiny_app_test, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogTinyAppTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class that is created, so the type argument holds only
    // while this layout maps to this class.
    return ViewDataBinding.<DialogTinyAppTestBinding>inflateInternal(inflater, R.layout.dialog_tiny_app_test, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view.
   */
  @NonNull
  public static DialogTinyAppTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_tiny_app_test, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogTinyAppTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTinyAppTestBinding>inflateInternal(inflater, R.layout.dialog_tiny_app_test, null, false, component);
  }

  /**
   * For a view tree that was already inflated from dialog_tiny_app_test.
   */
  @NonNull
  public static DialogTinyAppTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.<ViewDataBinding>bind(view, component, R.layout.dialog_tiny_app_test)
   */
  @Deprecated
  public static DialogTinyAppTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from this layout.
    return (DialogTinyAppTestBinding)bind(component, view, R.layout.dialog_tiny_app_test);
  }
}
