/*
 * Abstract data-binding base for the off-duty layout. It keeps final references to the layout's
 * views and the bound OffDutyViewModel, and offers static factories that inflate or bind
 * R.layout.activity_off_duty. A concrete subclass supplies the views through the constructor and
 * implements setViewModel. The overloads without a component pass DataBindingUtil's default
 * component, and each path ends in ViewDataBinding.inflateInternal or bind.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.viewmodel.offduty.OffDutyViewModel;
import com.zaldarel.szpos.widget.BottomBar;
import com.zaldarel.szpos.widget.FocusedRecyclerView;
import com.zaldarel.szpos.widget.TitleBar;

public abstract class ActivityOffDutyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final BottomBar foot;

  @NonNull
  public final AppCompatTextView lyExit;

  @NonNull
  public final LinearLayout lyListTitle;

  @NonNull
  public final LinearLayout lyTradeBack;

  @NonNull
  public final ImageView noData;

  @NonNull
  public final FocusedRecyclerView orderListView;

  @NonNull
  public final TitleBar titleView;

  /**
   * Subclasses store the view model here. getViewModel returns it, and it stays null until
   * assigned.
   */
  @Bindable
  protected OffDutyViewModel mViewModel;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable slots the subclass uses;
   * the views are stored exactly as given.
   */
  protected ActivityOffDutyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg, BottomBar foot, AppCompatTextView lyExit, LinearLayout lyListTitle,
      LinearLayout lyTradeBack, ImageView noData, FocusedRecyclerView orderListView,
      TitleBar titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.foot = foot;
    this.lyExit = lyExit;
    this.lyListTitle = lyListTitle;
    this.lyTradeBack = lyTradeBack;
    this.noData = noData;
    this.orderListView = orderListView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable OffDutyViewModel viewModel);

  @Nullable
  public OffDutyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root. The caller gets the binding
   * back and reaches the view through it.
   */
  @NonNull
  public static ActivityOffDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOffDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOffDutyBinding>inflateInternal(inflater, R.layout.activity_off_duty, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by passing null and false, so no container layout params are
   * applied.
   */
  @NonNull
  public static ActivityOffDutyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOffDutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOffDutyBinding>inflateInternal(inflater, R.layout.activity_off_duty, null, false, component);
  }

  /**
   * Works on a view already inflated from activity_off_duty; the cast assumes the view came from
   * that layout.
   */
  public static ActivityOffDutyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOffDutyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOffDutyBinding)bind(component, view, R.layout.activity_off_duty);
  }
}
