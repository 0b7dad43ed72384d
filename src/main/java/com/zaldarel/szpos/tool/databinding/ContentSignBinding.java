/*
 * Abstract binding for the content_sign layout that exposes two ActionEditTextView inputs and six
 * TextViews, captured once in the constructor, plus a LoginViewModel slot. The static inflate
 * overloads build the view from R.layout.content_sign, and the bind overloads wrap a view that has
 * already been inflated. Each overload without a component passes DataBindingUtil's default
 * component to its twin. Subclasses supply setViewModel.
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

public abstract class ContentSignBinding extends ViewDataBinding {
  @NonNull
  public final ActionEditTextView etInputAc;

  @NonNull
  public final ActionEditTextView etInputPin;

  @NonNull
  public final TextView tvCancelEdit;

  @NonNull
  public final TextView tvPinEdit;

  @NonNull
  public final TextView tvSignAc;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvSignPin;

  @NonNull
  public final TextView tvSignTitle;

  @Bindable
  protected LoginViewModel mViewModel;

  protected ContentSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionEditTextView etInputAc, ActionEditTextView etInputPin, TextView tvCancelEdit,
      TextView tvPinEdit, TextView tvSignAc, TextView tvSignIn, TextView tvSignPin,
      TextView tvSignTitle) {
    // _localFieldCount is the number of observable slots the concrete subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputAc = etInputAc;
    this.etInputPin = etInputPin;
    this.tvCancelEdit = tvCancelEdit;
    this.tvPinEdit = tvPinEdit;
    this.tvSignAc = tvSignAc;
    this.tvSignIn = tvSignIn;
    this.tvSignPin = tvSignPin;
    this.tvSignTitle = tvSignTitle;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, the parent only supplies layout params and the caller adds the
    // root.
    return ViewDataBinding.<ContentSignBinding>inflateInternal(inflater, R.layout.content_sign, parent, attachToParent, component);
  }

  @NonNull
  public static ContentSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container.
    return ViewDataBinding.<ContentSignBinding>inflateInternal(inflater, R.layout.content_sign, null, false, component);
  }

  public static ContentSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentSignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from content_sign.
    return (ContentSignBinding)bind(component, view, R.layout.content_sign);
  }
}
