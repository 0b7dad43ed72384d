/*
 * Declares the binding contract for the item_off_duty layout. It holds references to an
 * ActionEditTextView, a Guideline and seven TextViews taken from the inflated layout, plus one
 * bindable OffDutyItemViewModel variable whose setter a subclass must supply. Inflate overloads
 * without a component use DataBindingUtil's default component and delegate to
 * ViewDataBinding.inflateInternal with R.layout.item_off_duty. bind attaches the same contract to
 * a view already inflated from that layout.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.offduty.OffDutyItemViewModel;
import com.zaldarel.szpos.widget.ActionEditTextView;

public abstract class ItemOffDutyBinding extends ViewDataBinding {
  @NonNull
  public final ActionEditTextView edit;

  @NonNull
  public final Guideline lineCentre;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final TextView value3;

  @Bindable
  protected OffDutyItemViewModel mItem;

  /**
   * Each view argument is stored in a final public field, so callers reach the views directly
   * instead of looking them up by id.
   */
  protected ItemOffDutyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionEditTextView edit, Guideline lineCentre, TextView tv1, TextView tv2, TextView tv3,
      TextView tv4, TextView value1, TextView value2, TextView value3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.lineCentre = lineCentre;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
  }

  public abstract void setItem(@Nullable OffDutyItemViewModel item);

  @Nullable
  public OffDutyItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemOffDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root and attachToRoot false, the root takes its layout params from the parent, while
    // the caller stays responsible for adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOffDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOffDutyBinding>inflateInternal(inflater, R.layout.item_off_duty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOffDutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOffDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so parent-dependent layout attributes on the root are ignored.
    return ViewDataBinding.<ItemOffDutyBinding>inflateInternal(inflater, R.layout.item_off_duty, null, false, component);
  }

  public static ItemOffDutyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOffDutyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_off_duty.
    return (ItemOffDutyBinding)bind(component, view, R.layout.item_off_duty);
  }
}
