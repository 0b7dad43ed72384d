/*
 * Exposes the twelve buttons of the PLU number pad layout (digits 0 to 9, confirm and delete) as
 * final fields, and offers static factories that either inflate R.layout.view_plu_num_pad or bind
 * to a view already inflated from it. The overloads without a binding component pass
 * DataBindingUtil's default component on to the deprecated overloads, which hand the work to
 * ViewDataBinding; a concrete subclass supplies the located buttons through the protected
 * constructor.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.TxtBtn;

public abstract class ViewPluNumPadBinding extends ViewDataBinding {
  @NonNull
  public final TxtBtn tv0;

  @NonNull
  public final TxtBtn tv1;

  @NonNull
  public final TxtBtn tv2;

  @NonNull
  public final TxtBtn tv3;

  @NonNull
  public final TxtBtn tv4;

  @NonNull
  public final TxtBtn tv5;

  @NonNull
  public final TxtBtn tv6;

  @NonNull
  public final TxtBtn tv7;

  @NonNull
  public final TxtBtn tv8;

  @NonNull
  public final TxtBtn tv9;

  @NonNull
  public final TxtBtn tvConfirm;

  @NonNull
  public final TxtBtn tvDelete;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register;
   * the button arguments are stored unchanged.
   */
  protected ViewPluNumPadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TxtBtn tv0, TxtBtn tv1, TxtBtn tv2, TxtBtn tv3, TxtBtn tv4, TxtBtn tv5, TxtBtn tv6,
      TxtBtn tv7, TxtBtn tv8, TxtBtn tv9, TxtBtn tvConfirm, TxtBtn tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static ViewPluNumPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is used for layout parameters and is the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPluNumPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ViewPluNumPadBinding>inflateInternal(inflater, R.layout.view_plu_num_pad, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewPluNumPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPluNumPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ViewPluNumPadBinding>inflateInternal(inflater, R.layout.view_plu_num_pad, null, false, bindingComponent);
  }

  public static ViewPluNumPadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPluNumPadBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a view_plu_num_pad layout, because the layout id passed here is
    // the one the lookup is made for.
    return (ViewPluNumPadBinding)bind(bindingComponent, view, R.layout.view_plu_num_pad);
  }
}
