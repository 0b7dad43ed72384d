/*
 * Holds typed references to the views of the VIP sign-in layout and to the VipSignView bound to
 * it. Static inflate and bind helpers create instances for R.layout.view_content_vip_sign_in.
 * Callers inflate or bind first and then call setDialog, after which the subclass pushes the
 * holder's observable values into these views.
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

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.NumKeyPadEnterView;
import com.zaldarel.szpos.widget.VipSignView;

public abstract class ViewContentVipSignInBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFaceSign;

  @NonNull
  public final TextView btnSignBack;

  @NonNull
  public final TextView btnSwipe;

  @NonNull
  public final ActionEditTextView editSwipeValue;

  @NonNull
  public final ImageView icoSwipeHolder;

  @NonNull
  public final RelativeLayout lyInputNo;

  @NonNull
  public final NumKeyPadEnterView numKeypad;

  @NonNull
  public final ActionEditTextView tvInputNo;

  /**
   * The bound variable, read by getDialog and by the subclass's bindings; it stays null until
   * setDialog runs and may be set back to null.
   */
  @Bindable
  protected VipSignView mDialog;

  /**
   * Receives views the subclass has already located in the inflated tree; _localFieldCount is how
   * many observable fields the subclass can watch at once, 9 in ViewContentVipSignInBindingImpl.
   */
  protected ViewContentVipSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFaceSign, TextView btnSignBack, TextView btnSwipe,
      ActionEditTextView editSwipeValue, ImageView icoSwipeHolder, RelativeLayout lyInputNo,
      NumKeyPadEnterView numKeypad, ActionEditTextView tvInputNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFaceSign = btnFaceSign;
    this.btnSignBack = btnSignBack;
    this.btnSwipe = btnSwipe;
    this.editSwipeValue = editSwipeValue;
    this.icoSwipeHolder = icoSwipeHolder;
    this.lyInputNo = lyInputNo;
    this.numKeypad = numKeypad;
    this.tvInputNo = tvInputNo;
  }

  /**
   * Implementations store the value in mDialog and schedule a rebind, so the views change later,
   * not during this call.
   */
  public abstract void setDialog(@Nullable VipSignView dialog);

  @Nullable
  public VipSignView getDialog() {
    return mDialog;
  }

  @NonNull
  public static ViewContentVipSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContentVipSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, and root is also used to
    // resolve the layout parameters of the top view.
    return ViewDataBinding.<ViewContentVipSignInBinding>inflateInternal(inflater, R.layout.view_content_vip_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ViewContentVipSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContentVipSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<ViewContentVipSignInBinding>inflateInternal(inflater, R.layout.view_content_vip_sign_in, null, false, component);
  }

  public static ViewContentVipSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewContentVipSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast assumes the layout id maps to this
    // binding class.
    return (ViewContentVipSignInBinding)bind(component, view, R.layout.view_content_vip_sign_in);
  }
}
