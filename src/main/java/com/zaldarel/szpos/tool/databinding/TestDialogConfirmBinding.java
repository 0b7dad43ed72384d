/*
 * Declares the view handles and eight bindable values for the test_dialog_confirm layout: a
 * TestConfirmDialog plus a title, a text, two button labels, an icon flag, an icon string and a
 * red-button flag. Each value has a getter here and an abstract setter that a subclass implements
 * to store it and schedule a rebind, and the subclass applies the values to the views. Static
 * inflate and bind overloads mirror each other, those without a component using DataBindingUtil's
 * default component and all resolving R.layout.test_dialog_confirm.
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

import com.zaldarel.szpos.dialog.TestConfirmDialog;
import com.zaldarel.szpos.tool.R;

public abstract class TestDialogConfirmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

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
   * Each bindable field is written only by its subclass setter; every getter below returns the
   * last stored value, or null before any set.
   */
  @Bindable
  protected TestConfirmDialog mDialog;

  @Bindable
  protected String mTitle;

  /**
   * Typed as CharSequence, so styled text can be stored without conversion to String.
   */
  @Bindable
  protected CharSequence mText;

  @Bindable
  protected String mBtnConfirm;

  @Bindable
  protected String mBtnCancel;

  /**
   * Boxed Boolean, so null is a third state distinct from true and false until a value is set.
   */
  @Bindable
  protected Boolean mIcoSuc;

  @Bindable
  protected String mIcoStr;

  /**
   * Also a boxed Boolean with null as its unset state.
   */
  @Bindable
  protected Boolean mRedBtn;

  /**
   * Seven view handles, each final and assigned once from the subclass's mapped slots.
   */
  protected TestDialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, AppCompatTextView dialogBtnCancel,
      AppCompatTextView dialogBtnSure, TextView dialogTxt, ConstraintLayout lyBtn,
      LinearLayout lyStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnSure = dialogBtnSure;
    this.dialogTxt = dialogTxt;
    this.lyBtn = lyBtn;
    this.lyStatus = lyStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the dialog and request a rebind; getDialog then returns it.
   */
  public abstract void setDialog(@Nullable TestConfirmDialog Dialog);

  @Nullable
  public TestConfirmDialog getDialog() {
    return mDialog;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setText(@Nullable CharSequence Text);

  @Nullable
  public CharSequence getText() {
    return mText;
  }

  public abstract void setBtnConfirm(@Nullable String BtnConfirm);

  @Nullable
  public String getBtnConfirm() {
    return mBtnConfirm;
  }

  public abstract void setBtnCancel(@Nullable String BtnCancel);

  @Nullable
  public String getBtnCancel() {
    return mBtnCancel;
  }

  public abstract void setIcoSuc(@Nullable Boolean IcoSuc);

  @Nullable
  public Boolean getIcoSuc() {
    return mIcoSuc;
  }

  public abstract void setIcoStr(@Nullable String IcoStr);

  @Nullable
  public String getIcoStr() {
    return mIcoStr;
  }

  public abstract void setRedBtn(@Nullable Boolean RedBtn);

  @Nullable
  public Boolean getRedBtn() {
    return mRedBtn;
  }

  @NonNull
  public static TestDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; when false, root only supplies layout
    // parameters.
    return ViewDataBinding.<TestDialogConfirmBinding>inflateInternal(inflater, R.layout.test_dialog_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static TestDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view without parent layout
    // parameters.
    return ViewDataBinding.<TestDialogConfirmBinding>inflateInternal(inflater, R.layout.test_dialog_confirm, null, false, component);
  }

  public static TestDialogConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestDialogConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding was built from test_dialog_confirm, since bind
    // resolves the binding class from that layout id.
    return (TestDialogConfirmBinding)bind(component, view, R.layout.test_dialog_confirm);
  }
}
