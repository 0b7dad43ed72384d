/*
 * Declares the typed handle for the view_home_set layout. The views it names are exposed as final
 * fields, and a bindable hint message is stored for the implementing subclass to push to the
 * screen. Every inflate and bind factory funnels into the library's inflateInternal or bind with
 * R.layout.view_home_set and casts the result to this type. Callers set the hint through
 * setHintMsg, which the subclass implements so that the change marks a rebind.
 */
package com.zaldarel.szpos.databinding;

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

import com.zaldarel.szpos.R;

public abstract class ViewHomeSetBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.zaldarel.szpos.widget.CommonButton back;

  @NonNull
  public final LinearLayout lyAction;

  @NonNull
  public final com.zaldarel.szpos.widget.CommonButton setFunc1;

  @NonNull
  public final com.zaldarel.szpos.widget.CommonButton setFunc2;

  /**
   * setFunc3 is a LinearLayout, not a CommonButton like the other setFunc fields.
   */
  @NonNull
  public final LinearLayout setFunc3;

  @NonNull
  public final com.zaldarel.szpos.widget.CommonButton setFunc4;

  @NonNull
  public final com.zaldarel.szpos.widget.CommonButton setFunc5;

  @NonNull
  public final com.zaldarel.szpos.widget.CommonButton setFunc6;

  /**
   * The subclass picks this image view's background from the current theme mode.
   */
  @NonNull
  public final ImageView themeModeBtn;

  @NonNull
  public final TextView themeModeTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass setter and read back by getHintMsg; null is allowed.
   */
  @Bindable
  protected String mHintMsg;

  /**
   * Only stores the views handed over by the subclass after lookup; no view is touched here.
   */
  protected ViewHomeSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zaldarel.szpos.widget.CommonButton back, LinearLayout lyAction,
      com.zaldarel.szpos.widget.CommonButton setFunc1, com.zaldarel.szpos.widget.CommonButton setFunc2,
      LinearLayout setFunc3, com.zaldarel.szpos.widget.CommonButton setFunc4,
      com.zaldarel.szpos.widget.CommonButton setFunc5, com.zaldarel.szpos.widget.CommonButton setFunc6,
      ImageView themeModeBtn, TextView themeModeTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.lyAction = lyAction;
    this.setFunc1 = setFunc1;
    this.setFunc2 = setFunc2;
    this.setFunc3 = setFunc3;
    this.setFunc4 = setFunc4;
    this.setFunc5 = setFunc5;
    this.setFunc6 = setFunc6;
    this.themeModeBtn = themeModeBtn;
    this.themeModeTitle = themeModeTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value and mark it dirty, so the next rebind pushes it to the view.
   */
  public abstract void setHintMsg(@Nullable String hintMsg);

  @Nullable
  public String getHintMsg() {
    return mHintMsg;
  }

  @NonNull
  public static ViewHomeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    return ((ViewHomeSetBinding)inflateInternal(inflater, R.layout.view_home_set, root, attachToRoot, dataBindingComponent));
  }

  @NonNull
  public static ViewHomeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ((ViewHomeSetBinding)inflateInternal(inflater, R.layout.view_home_set, null, false, dataBindingComponent));
  }

  public static ViewHomeSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeSetBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    // Binds to a view tree already inflated from view_home_set instead of inflating a new one.
    return (ViewHomeSetBinding)bind(dataBindingComponent, view, R.layout.view_home_set);
  }
}
