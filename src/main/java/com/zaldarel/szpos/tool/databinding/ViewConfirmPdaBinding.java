/*
 * Declares the typed binding for the view_confirm_pda layout: six final view references, ten
 * bindable dialog variables and static factories that inflate or bind that layout. The getters
 * here return whatever value was last stored, and the setters are left to the subclass. Callers
 * obtain an instance through an inflate or bind factory, set the variables, and let the data
 * binding framework apply them to the views on its next binding pass.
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
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.widget.ConfirmView;

public abstract class ViewConfirmPdaBinding extends ViewDataBinding {
  /**
   * Views with ids in the layout, assigned once in the constructor and never reassigned, so they
   * stay valid for as long as this binding exists.
   */
  @NonNull
  public final AppCompatTextView dialogBtnCancel;

  @NonNull
  public final AppCompatTextView dialogBtnSure;

  @NonNull
  public final TextView dialogTxt;

  @NonNull
  public final ConstraintLayout lyBtn;

  @NonNull
  public final LinearLayout lyStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Inputs read by the layout expressions; each is written only by its subclass setter, and null
   * is accepted for every one of them.
   */
  @Bindable
  protected BindingCommand mCloseClick;

  @Bindable
  protected Boolean mIcoSuc;

  @Bindable
  protected CharSequence mText;

  @Bindable
  protected String mBtnCancel;

  @Bindable
  protected BindingCommand mSureClick;

  @Bindable
  protected ConfirmView mDialog;

  @Bindable
  protected String mIcoStr;

  @Bindable
  protected String mBtnConfirm;

  @Bindable
  protected Boolean mRedBtn;

  @Bindable
  protected String mTitle;

  /**
   * Receives views already located in the inflated hierarchy; _localFieldCount is the number of
   * observable slots the subclass registers and goes straight to the base class.
   */
  protected ViewConfirmPdaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dialogBtnCancel, AppCompatTextView dialogBtnSure, TextView dialogTxt,
      ConstraintLayout lyBtn, LinearLayout lyStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnSure = dialogBtnSure;
    this.dialogTxt = dialogTxt;
    this.lyBtn = lyBtn;
    this.lyStatus = lyStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * In the implementation each setter stores its value, sets its own dirty bit and requests a
   * rebind, so a getter such as the one below returns the new value at once, before any pass has
   * applied it to the views.
   */
  public abstract void setCloseClick(@Nullable BindingCommand closeClick);

  @Nullable
  public BindingCommand getCloseClick() {
    return mCloseClick;
  }

  public abstract void setIcoSuc(@Nullable Boolean icoSuc);

  @Nullable
  public Boolean getIcoSuc() {
    return mIcoSuc;
  }

  public abstract void setText(@Nullable CharSequence text);

  @Nullable
  public CharSequence getText() {
    return mText;
  }

  public abstract void setBtnCancel(@Nullable String btnCancel);

  @Nullable
  public String getBtnCancel() {
    return mBtnCancel;
  }

  public abstract void setSureClick(@Nullable BindingCommand sureClick);

  @Nullable
  public BindingCommand getSureClick() {
    return mSureClick;
  }

  public abstract void setDialog(@Nullable ConfirmView dialog);

  @Nullable
  public ConfirmView getDialog() {
    return mDialog;
  }

  public abstract void setIcoStr(@Nullable String icoStr);

  @Nullable
  public String getIcoStr() {
    return mIcoStr;
  }

  public abstract void setBtnConfirm(@Nullable String btnConfirm);

  @Nullable
  public String getBtnConfirm() {
    return mBtnConfirm;
  }

  public abstract void setRedBtn(@Nullable Boolean redBtn);

  @Nullable
  public Boolean getRedBtn() {
    return mRedBtn;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Uses the default binding component; every inflate overload ends in inflateInternal with the
   * same layout resource.
   */
  @NonNull
  public static ViewConfirmPdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewConfirmPdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_confirm_pda, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the caller has to add the returned root view
   * to a parent itself.
   */
  @NonNull
  public static ViewConfirmPdaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewConfirmPdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_confirm_pda, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the overload below casts the result to this
   * type using the view_confirm_pda layout id.
   */
  public static ViewConfirmPdaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewConfirmPdaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewConfirmPdaBinding)bind(component, view, R.layout.view_confirm_pda);
  }
}
