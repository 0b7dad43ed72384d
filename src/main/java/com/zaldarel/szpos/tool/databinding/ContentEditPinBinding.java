/*
 * Holds typed references to the views of the content_edit_pin layout and one LoginViewModel
 * variable. The inflate and bind overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that do. Those overloads hand
 * R.layout.content_edit_pin to inflateInternal or bind, which produce the concrete subclass. That
 * subclass must implement setViewModel and store the value in mViewModel, which getViewModel then
 * returns.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.sign.LoginViewModel;
import com.zaldarel.szpos.widget.ActionEditTextView;

/**
 * This class is abstract, and the only abstract member declared here is setViewModel.
 */
public abstract class ContentEditPinBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once in the constructor, so the views a binding
   * exposes never change during its lifetime.
   */
  @NonNull
  public final ActionEditTextView lyInputAccount;

  @NonNull
  public final ActionEditTextView lyInputNewPassword;

  @NonNull
  public final ActionEditTextView lyInputNewPasswordAgain;

  @NonNull
  public final ActionEditTextView lyInputPassword;

  @NonNull
  public final TextView tipError;

  @NonNull
  public final TextView tvCancelEdit;

  @NonNull
  public final TextView tvEditAccount;

  @NonNull
  public final TextView tvEditNewPassword;

  @NonNull
  public final TextView tvEditNewPasswordAgain;

  @NonNull
  public final TextView tvEditPassword;

  /**
   * This field stays null until the subclass's setViewModel stores a value, so getViewModel can
   * return null.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The ten view arguments are matched to fields by position, so a subclass that passes them in
   * the wrong order would wire the wrong views.
   */
  protected ContentEditPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionEditTextView lyInputAccount, ActionEditTextView lyInputNewPassword,
      ActionEditTextView lyInputNewPasswordAgain, ActionEditTextView lyInputPassword,
      TextView tipError, TextView tvCancelEdit, TextView tvEditAccount,
      TextView tvEditNewPassword, TextView tvEditNewPasswordAgain, TextView tvEditPassword) {
    // The root view and the local field count go to ViewDataBinding before any view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.lyInputAccount = lyInputAccount;
    this.lyInputNewPassword = lyInputNewPassword;
    this.lyInputNewPasswordAgain = lyInputNewPasswordAgain;
    this.lyInputPassword = lyInputPassword;
    this.tipError = tipError;
    this.tvCancelEdit = tvCancelEdit;
    this.tvEditAccount = tvEditAccount;
    this.tvEditNewPassword = tvEditNewPassword;
    this.tvEditNewPasswordAgain = tvEditNewPasswordAgain;
    this.tvEditPassword = tvEditPassword;
  }

  /**
   * Implementations should assign mViewModel, since getViewModel reads that field directly.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentEditPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, or null if none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.content_edit_pin, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ContentEditPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as a child.
    return ViewDataBinding.<ContentEditPinBinding>inflateInternal(inflater, R.layout.content_edit_pin, root, attachToRoot, component);
  }

  @NonNull
  public static ContentEditPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.content_edit_pin, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ContentEditPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach step, the layout's root layout_ attributes have no parent
    // to supply LayoutParams, and the caller must add the view to a parent itself.
    return ViewDataBinding.<ContentEditPinBinding>inflateInternal(inflater, R.layout.content_edit_pin, null, false, component);
  }

  /**
   * Unlike inflate, this wraps a view that already exists and creates no new views.
   */
  public static ContentEditPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ContentEditPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build for the view, and the result is cast
    // to this type.
    return (ContentEditPinBinding)bind(component, view, R.layout.content_edit_pin);
  }
}
