/*
 * Abstract binding for the activity_keypad layout. It exposes the btnDel and btnSure text views,
 * the foot BottomBar, a LinearLayout, a RecyclerView, a RelativeLayout and the TitleBar as final
 * fields, and keeps a KeypadViewModel for subclasses to bind. The static inflate and bind
 * overloads without a component look up DataBindingUtil's default component and forward to
 * deprecated overloads, which inflate or bind R.layout.activity_keypad.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.setting.keyboard.KeypadViewModel;
import com.zaldarel.szpos.widget.BottomBar;
import com.zaldarel.szpos.widget.TitleBar;

public abstract class ActivityKeypadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnDel;

  @NonNull
  public final AppCompatTextView btnSure;

  @NonNull
  public final BottomBar foot;

  @NonNull
  public final LinearLayout lyTradeBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleInfo;

  @NonNull
  public final TitleBar titleView;

  @Bindable
  protected KeypadViewModel mViewModel;

  protected ActivityKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnDel, AppCompatTextView btnSure, BottomBar foot, LinearLayout lyTradeBack,
      RecyclerView recyclerView, RelativeLayout titleInfo, TitleBar titleView) {
    // _localFieldCount sizes the base class's array of observable listeners; the seven views after
    // it stay fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDel = btnDel;
    this.btnSure = btnSure;
    this.foot = foot;
    this.lyTradeBack = lyTradeBack;
    this.recyclerView = recyclerView;
    this.titleInfo = titleInfo;
    this.titleView = titleView;
  }

  /**
   * Implementations store the model and request a rebind; getViewModel only reads the field back.
   */
  public abstract void setViewModel(@Nullable KeypadViewModel viewModel);

  @Nullable
  public KeypadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with a null root, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKeypadBinding>inflateInternal(inflater, R.layout.activity_keypad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is detached and the caller must add it.
    return ViewDataBinding.<ActivityKeypadBinding>inflateInternal(inflater, R.layout.activity_keypad, null, false, component);
  }

  public static ActivityKeypadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeypadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_keypad layout for the cast to succeed.
    return (ActivityKeypadBinding)bind(component, view, R.layout.activity_keypad);
  }
}
