/*
 * Declares the typed binding for the self-service input dialog layout: public references to its
 * keypad digit and action buttons, two input fields, titles, descriptions, dividers and images,
 * plus the bindable SelfInputView. Every static inflate and bind helper ends in inflateInternal or
 * the base bind with layout view_self_input_dialog, which returns an instance of a concrete
 * subclass. Overloads without a component fill in the default component from DataBindingUtil.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.SelfInputView;

public abstract class ViewSelfInputDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgVipSignScan;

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
  public final TextView btnDel;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextView btnDoneLarge;

  @NonNull
  public final TextView btnPoint;

  @NonNull
  public final ActionEditTextView etInput;

  @NonNull
  public final ActionEditTextView etInput2;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final ImageView lyFace;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescSwipe;

  @NonNull
  public final TextView tvSwipeTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last value passed to setInputView; subclasses read it during binding, and
   * getInputView returns it as is. It is null until set.
   */
  @Bindable
  protected SelfInputView mInputView;

  /**
   * Each view argument is stored as given; the subclass supplies them from the binding slots it
   * mapped. _localFieldCount is how many observables that subclass may watch.
   */
  protected ViewSelfInputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgVipSignScan, TextView btn0, TextView btn1, TextView btn2, TextView btn3,
      TextView btn4, TextView btn5, TextView btn6, TextView btn7, TextView btn8, TextView btn9,
      TextView btnDel, TextView btnDone, TextView btnDoneLarge, TextView btnPoint,
      ActionEditTextView etInput, ActionEditTextView etInput2, View line, View line2,
      ImageView lyFace, TextView tvDesc, TextView tvDescSwipe, TextView tvSwipeTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgVipSignScan = bgVipSignScan;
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
    this.btnDel = btnDel;
    this.btnDone = btnDone;
    this.btnDoneLarge = btnDoneLarge;
    this.btnPoint = btnPoint;
    this.etInput = etInput;
    this.etInput2 = etInput2;
    this.line = line;
    this.line2 = line2;
    this.lyFace = lyFace;
    this.tvDesc = tvDesc;
    this.tvDescSwipe = tvDescSwipe;
    this.tvSwipeTitle = tvSwipeTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setInputView(@Nullable SelfInputView InputView);

  @Nullable
  public SelfInputView getInputView() {
    return mInputView;
  }

  /**
   * Without an explicit component this uses whatever default DataBindingUtil holds, which may be
   * null.
   */
  @NonNull
  public static ViewSelfInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewSelfInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout id resolving to a binding of this type.
    return (ViewSelfInputDialogBinding)ViewDataBinding.<ViewSelfInputDialogBinding>inflateInternal(inflater, R.layout.view_self_input_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSelfInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewSelfInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return (ViewSelfInputDialogBinding)ViewDataBinding.<ViewSelfInputDialogBinding>inflateInternal(inflater, R.layout.view_self_input_dialog, null, false, component);
  }

  /**
   * Binds an already inflated view tree of this layout instead of inflating a new one.
   */
  public static ViewSelfInputDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewSelfInputDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from view_self_input_dialog; a view from another layout
    // yields a different binding class or none.
    return (ViewSelfInputDialogBinding)bind(component, view, R.layout.view_self_input_dialog);
  }
}
