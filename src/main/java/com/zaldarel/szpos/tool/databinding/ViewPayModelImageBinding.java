/*
 * Declares the views and the SelfPayViewModel variable of the view_pay_model_image layout, and
 * offers static helpers that either inflate that layout or bind an already inflated view to this
 * type. Each view reference is final and is handed in once through the constructor. The variable
 * is set through the abstract setViewModel, which a concrete subclass must implement.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.pay.SelfPayViewModel;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.QwertyNumKeyPadForSelfView;

public abstract class ViewPayModelImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnInput;

  @NonNull
  public final TextView btnSwipe;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ActionEditTextView editSwipeValue;

  @NonNull
  public final ImageView linImg;

  @NonNull
  public final LinearLayout linScan;

  @NonNull
  public final View lineAc;

  @NonNull
  public final TextView payHint;

  @NonNull
  public final QwertyNumKeyPadForSelfView qwertykeypad;

  @NonNull
  public final TextView title;

  /**
   * Read by getViewModel, which returns it as is. It stays null until a subclass assigns it.
   */
  @Bindable
  protected SelfPayViewModel mViewModel;

  protected ViewPayModelImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnInput, TextView btnSwipe, ImageView cancel, ActionEditTextView editSwipeValue,
      ImageView linImg, LinearLayout linScan, View lineAc, TextView payHint,
      QwertyNumKeyPadForSelfView qwertykeypad, TextView title) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInput = btnInput;
    this.btnSwipe = btnSwipe;
    this.cancel = cancel;
    this.editSwipeValue = editSwipeValue;
    this.linImg = linImg;
    this.linScan = linScan;
    this.lineAc = lineAc;
    this.payHint = payHint;
    this.qwertykeypad = qwertykeypad;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable SelfPayViewModel viewModel);

  @Nullable
  public SelfPayViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToParent is true, the inflated root is added to parent. DataBindingUtil's default
   * component is used.
   */
  @NonNull
  public static ViewPayModelImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPayModelImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The explicit component variant passes the layout id so the matching binding class is built
    // for it.
    return ViewDataBinding.<ViewPayModelImageBinding>inflateInternal(inflater, R.layout.view_pay_model_image, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent supplies layout params for the
   * root.
   */
  @NonNull
  public static ViewPayModelImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPayModelImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPayModelImageBinding>inflateInternal(inflater, R.layout.view_pay_model_image, null, false, component);
  }

  /**
   * view is expected to be the root of view_pay_model_image. Binding uses DataBindingUtil's
   * default component.
   */
  public static ViewPayModelImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPayModelImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so it must come from this layout.
    return (ViewPayModelImageBinding)bind(component, view, R.layout.view_pay_model_image);
  }
}
