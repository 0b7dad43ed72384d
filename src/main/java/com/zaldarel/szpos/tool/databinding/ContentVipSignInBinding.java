/*
 * Holds typed references to twelve views of the content_vip_sign_in layout, plus a bindable
 * VipSignDialog that a subclass sets through setDialog and getDialog returns. Every static inflate
 * or bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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

import com.zaldarel.szpos.dialog.VipSignDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;
import com.zaldarel.szpos.widget.NumKeyPadEnterView;
import com.zaldarel.szpos.widget.QwertyNumKeyPadSmallView;

public abstract class ContentVipSignInBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSignBack;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView btnSwipe;

  @NonNull
  public final ActionEditTextView editSwipeValue;

  @NonNull
  public final ImageView icoScan;

  @NonNull
  public final ImageView icoSwipeHolder;

  @NonNull
  public final RelativeLayout lyInputNo;

  @NonNull
  public final RelativeLayout lySweepHolder;

  @NonNull
  public final NumKeyPadEnterView numKeypad;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  @NonNull
  public final QwertyNumKeyPadSmallView swipeQwertyKeypad;

  @NonNull
  public final ActionEditTextView tvInputNo;

  /**
   * Filled by the subclass's setDialog. getDialog returns it, and it is null until set.
   */
  @Bindable
  protected VipSignDialog mDialog;

  /**
   * The views arrive already cast from the bindings array. _localFieldCount tells the base class
   * how many observables may be registered.
   */
  protected ContentVipSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSignBack, TextView btnSure, TextView btnSwipe,
      ActionEditTextView editSwipeValue, ImageView icoScan, ImageView icoSwipeHolder,
      RelativeLayout lyInputNo, RelativeLayout lySweepHolder, NumKeyPadEnterView numKeypad,
      MyLoadingProgressBar progressBar, QwertyNumKeyPadSmallView swipeQwertyKeypad,
      ActionEditTextView tvInputNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignBack = btnSignBack;
    this.btnSure = btnSure;
    this.btnSwipe = btnSwipe;
    this.editSwipeValue = editSwipeValue;
    this.icoScan = icoScan;
    this.icoSwipeHolder = icoSwipeHolder;
    this.lyInputNo = lyInputNo;
    this.lySweepHolder = lySweepHolder;
    this.numKeypad = numKeypad;
    this.progressBar = progressBar;
    this.swipeQwertyKeypad = swipeQwertyKeypad;
    this.tvInputNo = tvInputNo;
  }

  public abstract void setDialog(@Nullable VipSignDialog dialog);

  @Nullable
  public VipSignDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static ContentVipSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. With attachToRoot true, the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentVipSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.content_vip_sign_in and returns its binding typed as this
    // class.
    return ViewDataBinding.<ContentVipSignInBinding>inflateInternal(inflater, R.layout.content_vip_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ContentVipSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params apply to the root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentVipSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentVipSignInBinding>inflateInternal(inflater, R.layout.content_vip_sign_in, null, false, component);
  }

  /**
   * Builds a binding for a view already inflated from content_vip_sign_in, using the default
   * component.
   */
  public static ContentVipSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentVipSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class is built, which is what makes the cast hold.
    return (ContentVipSignInBinding)bind(component, view, R.layout.content_vip_sign_in);
  }
}
