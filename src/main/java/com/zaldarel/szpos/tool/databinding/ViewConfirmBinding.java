/*
 * Connects the view_confirm layout to a set of confirm-dialog properties through Android data
 * binding. The static inflate and bind methods all pass this layout's id to ViewDataBinding, which
 * creates the concrete binding. The constructor stores the layout's views in public final fields
 * for direct access. Each bindable property pairs an abstract setter, which a subclass implements,
 * with a getter that returns the protected field as stored, so no value is checked or changed
 * here.
 */
package com.zaldarel.szpos.tool.databinding;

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

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.ConfirmView;

/**
 * Abstract, so instances come only from the static factories below, never from direct
 * construction.
 */
public abstract class ViewConfirmBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView dialogBtnCancel;

  @NonNull
  public final AppCompatTextView dialogBtnSure;

  @NonNull
  public final AppCompatTextView dialogBtnSureRed;

  @NonNull
  public final TextView dialogTxt;

  @NonNull
  public final ConstraintLayout lyBtn;

  @NonNull
  public final LinearLayout lyStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nothing in this class assigns this field; a subclass's setDialog is the only shown path that
   * can store it.
   */
  @Bindable
  protected ConfirmView mDialog;

  @Bindable
  protected String mTitle;

  @Bindable
  protected CharSequence mText;

  @Bindable
  protected String mBtnConfirm;

  @Bindable
  protected String mBtnCancel;

  /**
   * Boxed Boolean allows three states, so null is distinct from false here, and getIcoSuc can
   * return null before any value is set.
   */
  @Bindable
  protected Boolean mIcoSuc;

  @Bindable
  protected Boolean mRedBtn;

  @Bindable
  protected Boolean mDarkBg;

  @Bindable
  protected String mIcoStr;

  /**
   * The views arrive already resolved, so every field is fixed at construction; _localFieldCount
   * goes unchanged to the superclass for its observable-field tracking.
   */
  protected ViewConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, AppCompatTextView dialogBtnCancel,
      AppCompatTextView dialogBtnSure, AppCompatTextView dialogBtnSureRed, TextView dialogTxt,
      ConstraintLayout lyBtn, LinearLayout lyStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnSure = dialogBtnSure;
    this.dialogBtnSureRed = dialogBtnSureRed;
    this.dialogTxt = dialogTxt;
    this.lyBtn = lyBtn;
    this.lyStatus = lyStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by a subclass, which is expected to store the value so that getDialog returns it.
   */
  public abstract void setDialog(@Nullable ConfirmView dialog);

  @Nullable
  public ConfirmView getDialog() {
    return mDialog;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setText(@Nullable CharSequence text);

  @Nullable
  public CharSequence getText() {
    return mText;
  }

  public abstract void setBtnConfirm(@Nullable String btnConfirm);

  @Nullable
  public String getBtnConfirm() {
    return mBtnConfirm;
  }

  public abstract void setBtnCancel(@Nullable String btnCancel);

  @Nullable
  public String getBtnCancel() {
    return mBtnCancel;
  }

  public abstract void setIcoSuc(@Nullable Boolean icoSuc);

  @Nullable
  public Boolean getIcoSuc() {
    return mIcoSuc;
  }

  public abstract void setRedBtn(@Nullable Boolean redBtn);

  @Nullable
  public Boolean getRedBtn() {
    return mRedBtn;
  }

  public abstract void setDarkBg(@Nullable Boolean darkBg);

  @Nullable
  public Boolean getDarkBg() {
    return mDarkBg;
  }

  public abstract void setIcoStr(@Nullable String icoStr);

  @Nullable
  public String getIcoStr() {
    return mIcoStr;
  }

  @NonNull
  public static ViewConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so a caller that needs no custom adapters never
    // passes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // R.layout.view_confirm fixes the layout; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_confirm, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root element's layout_ parameters are not applied until the view is
    // added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false returns the detached inflated hierarchy wrapped in its
    // binding.
    return ViewDataBinding.<ViewConfirmBinding>inflateInternal(inflater, R.layout.view_confirm, null, false, bindingComponent);
  }

  @NonNull
  public static ViewConfirmBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewConfirmBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id lets DataBindingUtil choose the binding class; the cast narrows the generic
    // ViewDataBinding result.
    return (ViewConfirmBinding)bind(bindingComponent, view, R.layout.view_confirm);
  }
}
