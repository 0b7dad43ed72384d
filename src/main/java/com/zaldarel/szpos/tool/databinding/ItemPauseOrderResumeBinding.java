/*
 * Declares the typed binding for the item_pause_order_resume layout: it holds the view references
 * and the PauseOrderResumeItemViewModel variable, while subclasses such as
 * ItemPauseOrderResumeBindingLandImpl pass the views in and implement setItem. The static inflate
 * and bind helpers route through ViewDataBinding, using DataBindingUtil's default component unless
 * one is given, and return this type.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.cart.PauseOrderResumeItemViewModel;

public abstract class ItemPauseOrderResumeBinding extends ViewDataBinding {
  public final View focusIndicator;

  public final ImageView lineDash;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTime;

  /**
   * Written by subclass setItem implementations and returned as is by getItem.
   */
  @Bindable
  protected PauseOrderResumeItemViewModel mItem;

  protected ItemPauseOrderResumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View focusIndicator, ImageView lineDash, TextView tvName, TextView tvNo, TextView tvTime) {
    // _localFieldCount is how many observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.focusIndicator = focusIndicator;
    this.lineDash = lineDash;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvTime = tvTime;
  }

  public PauseOrderResumeItemViewModel getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable PauseOrderResumeItemViewModel item);

  @NonNull
  public static ItemPauseOrderResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPauseOrderResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_pause_order_resume against root; with attachToRoot false, root only supplies
    // layout params and the view is not added to it.
    return ViewDataBinding.<ItemPauseOrderResumeBinding>inflateInternal(inflater, R.layout.item_pause_order_resume, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPauseOrderResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPauseOrderResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is neither attached nor given layout params from one.
    return ViewDataBinding.<ItemPauseOrderResumeBinding>inflateInternal(inflater, R.layout.item_pause_order_resume, null, false, component);
  }

  public static ItemPauseOrderResumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPauseOrderResumeBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout.
    return (ItemPauseOrderResumeBinding)bind(component, view, R.layout.item_pause_order_resume);
  }
}
