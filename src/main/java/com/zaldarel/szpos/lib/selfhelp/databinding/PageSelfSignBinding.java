/*
 * Declares the abstract binding for page_self_sign, exposing sixteen views as public final fields
 * together with a bindable SelfSignViewModel. The protected constructor receives the root, an
 * observed-field count and the located views from a concrete subclass, and it only stores them, so
 * the fields never change afterward. The three ActionEditTextView fields and the
 * QwertyNumKeyPadForSelfView are exposed directly with their own types. Every static inflate and
 * bind overload targets page_self_sign, using DataBindingUtil.getDefaultComponent() when no
 * component is supplied.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.selfhelp.viewmodel.SelfSignViewModel;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.ConfirmView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;
import com.zaldarel.szpos.widget.QwertyNumKeyPadForSelfView;

public abstract class PageSelfSignBinding extends ViewDataBinding {
  @NonNull
  public final View bgTop;

  @NonNull
  public final ConfirmView confirmView;

  @NonNull
  public final ActionEditTextView etInputAc;

  @NonNull
  public final ActionEditTextView etInputPin;

  @NonNull
  public final ActionEditTextView etInputPinSignOut;

  @NonNull
  public final LinearLayout lyEdit;

  @NonNull
  public final RelativeLayout lyRight;

  @NonNull
  public final RelativeLayout lySign;

  @NonNull
  public final QwertyNumKeyPadForSelfView numKeypad;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tipSignOutPin;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel reads it back.
   */
  @Bindable
  protected SelfSignViewModel mViewModel;

  /**
   * Views are passed in alphabetical field order. There are six TextViews, three
   * ActionEditTextViews and two RelativeLayouts, so a swap among them compiles cleanly and only
   * shows up at runtime.
   */
  protected PageSelfSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgTop, ConfirmView confirmView, ActionEditTextView etInputAc,
      ActionEditTextView etInputPin, ActionEditTextView etInputPinSignOut, LinearLayout lyEdit,
      RelativeLayout lyRight, RelativeLayout lySign, QwertyNumKeyPadForSelfView numKeypad,
      MyLoadingProgressBar progressBar, TextView tip1, TextView tip2, TextView tipSignOutPin,
      TextView tvStore, TextView tvTitle, TextView tvVersion) {
    // The superclass must receive the root and the observed-field count before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTop = bgTop;
    this.confirmView = confirmView;
    this.etInputAc = etInputAc;
    this.etInputPin = etInputPin;
    this.etInputPinSignOut = etInputPinSignOut;
    this.lyEdit = lyEdit;
    this.lyRight = lyRight;
    this.lySign = lySign;
    this.numKeypad = numKeypad;
    this.progressBar = progressBar;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tipSignOutPin = tipSignOutPin;
    this.tvStore = tvStore;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  public abstract void setViewModel(@Nullable SelfSignViewModel viewModel);

  @Nullable
  public SelfSignViewModel getViewModel() {
    // Returns the field as is, so callers must handle null before setViewModel has run.
    return mViewModel;
  }

  @NonNull
  public static PageSelfSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the tree is added to root or only
    // takes layout params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageSelfSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PageSelfSignBinding>inflateInternal(inflater, R.layout.page_self_sign, root, attachToRoot, component);
  }

  @NonNull
  public static PageSelfSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and passes the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageSelfSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached tree whose root has no parent-derived layout
    // params.
    return ViewDataBinding.<PageSelfSignBinding>inflateInternal(inflater, R.layout.page_self_sign, null, false, component);
  }

  public static PageSelfSignBinding bind(@NonNull View view) {
    // For a view already inflated from page_self_sign; the default component is filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageSelfSignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view's tree was built from page_self_sign.
    return (PageSelfSignBinding)bind(component, view, R.layout.page_self_sign);
  }
}
