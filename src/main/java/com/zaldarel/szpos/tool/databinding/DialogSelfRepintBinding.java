/*
 * Holds typed references to the views of the dialog_self_repint layout and one bindable
 * ReprintView value, inputView. Its static factories either inflate that layout or bind an
 * existing view of it. Both routes go through ViewDataBinding, which builds the layout-specific
 * subclass that implements setInputView and passes the views into the protected constructor. The
 * constructor only stores those views. Apart from inputView, nothing here changes after
 * construction.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.ReprintView;

public abstract class DialogSelfRepintBinding extends ViewDataBinding {
  /**
   * btn0 through btn9 are ten separate TextViews of the layout, each with its own field.
   */
  @NonNull
  public final TextView btn0;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView btn4;

  @NonNull
  public final TextView btn5;

  @NonNull
  public final TextView btn6;

  @NonNull
  public final TextView btn7;

  @NonNull
  public final TextView btn8;

  @NonNull
  public final TextView btn9;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnDel;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ImageView btnLess;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final RelativeLayout lyInput;

  @NonNull
  public final TextView tvDesc;

  /**
   * tvInput1 and tvInput2 are both ActionEditTextView widgets, unlike the plain TextView fields.
   */
  @NonNull
  public final ActionEditTextView tvInput1;

  @NonNull
  public final ActionEditTextView tvInput2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set only through setInputView in a subclass. getInputView returns it unchanged, or null before
   * it is set.
   */
  @Bindable
  protected ReprintView mInputView;

  /**
   * Each argument is stored in the public final field of the same name. The local field count goes
   * to ViewDataBinding.
   */
  protected DialogSelfRepintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn0, TextView btn1, TextView btn2, TextView btn3, TextView btn4, TextView btn5,
      TextView btn6, TextView btn7, TextView btn8, TextView btn9, ImageView btnClose,
      TextView btnDel, TextView btnDone, ImageView btnLess, ImageView btnMore,
      RelativeLayout lyInput, TextView tvDesc, ActionEditTextView tvInput1,
      ActionEditTextView tvInput2, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnClose = btnClose;
    this.btnDel = btnDel;
    this.btnDone = btnDone;
    this.btnLess = btnLess;
    this.btnMore = btnMore;
    this.lyInput = lyInput;
    this.tvDesc = tvDesc;
    this.tvInput1 = tvInput1;
    this.tvInput2 = tvInput2;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the layout-specific subclass, which records the value for the next binding
   * pass.
   */
  public abstract void setInputView(@Nullable ReprintView inputView);

  @Nullable
  public ReprintView getInputView() {
    return mInputView;
  }

  @NonNull
  public static DialogSelfRepintBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates with no parent, so no parent layout
    // parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelfRepintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a root forces attachToRoot to false.
    return ViewDataBinding.<DialogSelfRepintBinding>inflateInternal(inflater, R.layout.dialog_self_repint, null, false, component);
  }

  @NonNull
  public static DialogSelfRepintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelfRepintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelfRepintBinding>inflateInternal(inflater, R.layout.dialog_self_repint, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelfRepintBinding bind(@NonNull View view) {
    // Binds a view already inflated from dialog_self_repint, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelfRepintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to the dialog_self_repint layout.
    return (DialogSelfRepintBinding)bind(component, view, R.layout.dialog_self_repint);
  }
}
