/*
 * Declares the view references of the dialog_discount layout and two bindable variables, a
 * DiscountDialog and a CharSequence orgPrice, and leaves both setters to a concrete subclass. The
 * static inflate and bind methods create or attach an instance for R.layout.dialog_discount. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.DiscountDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.NumKeyPadEnterView;

public abstract class DialogDiscountBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout lyKeypad;

  @NonNull
  public final LinearLayout lyPluInfo;

  @NonNull
  public final RelativeLayout lyToolBar;

  @NonNull
  public final RadioGroup lyTypeTab;

  @NonNull
  public final NumKeyPadEnterView numKeypad;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final TextView tvFeeStr;

  @NonNull
  public final ActionEditTextView tvInput1;

  @NonNull
  public final ActionEditTextView tvInput2;

  @NonNull
  public final ActionEditTextView tvInput3;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLine1;

  /**
   * Returned by getDialog; it is null until a subclass stores a value.
   */
  @Bindable
  protected DiscountDialog mDialog;

  /**
   * Returned by getOrgPrice; it is null until set.
   */
  @Bindable
  protected CharSequence mOrgPrice;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass uses. Each view
   * argument is stored exactly as passed, so a null argument leaves that field null.
   */
  protected DialogDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, View line, RelativeLayout lyKeypad, LinearLayout lyPluInfo,
      RelativeLayout lyToolBar, RadioGroup lyTypeTab, NumKeyPadEnterView numKeypad, TextView tip1,
      TextView tip2, TextView tip3, TextView tvFeeStr, ActionEditTextView tvInput1,
      ActionEditTextView tvInput2, ActionEditTextView tvInput3, TextView tvLabel,
      TextView tvLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.line = line;
    this.lyKeypad = lyKeypad;
    this.lyPluInfo = lyPluInfo;
    this.lyToolBar = lyToolBar;
    this.lyTypeTab = lyTypeTab;
    this.numKeypad = numKeypad;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tvFeeStr = tvFeeStr;
    this.tvInput1 = tvInput1;
    this.tvInput2 = tvInput2;
    this.tvInput3 = tvInput3;
    this.tvLabel = tvLabel;
    this.tvLine1 = tvLine1;
  }

  /**
   * getDialog reads mDialog, so an implementation must store the value there for the getter to
   * return it.
   */
  public abstract void setDialog(@Nullable DiscountDialog dialog);

  @Nullable
  public DiscountDialog getDialog() {
    return mDialog;
  }

  public abstract void setOrgPrice(@Nullable CharSequence orgPrice);

  @Nullable
  public CharSequence getOrgPrice() {
    return mOrgPrice;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<DialogDiscountBinding>inflateInternal(inflater, R.layout.dialog_discount, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view's layout parameters are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDiscountBinding>inflateInternal(inflater, R.layout.dialog_discount, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from dialog_discount instead of inflating a new
   * one.
   */
  public static DialogDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDiscountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.dialog_discount.
    return (DialogDiscountBinding)bind(component, view, R.layout.dialog_discount);
  }
}
