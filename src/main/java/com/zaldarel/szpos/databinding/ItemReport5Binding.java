/*
 * Gives typed access to the item_report_5 row layout, its ly_list_title container and the
 * ReportItemViewModel shown in it. The static inflate and bind methods hand an inflater or an
 * existing view to ViewDataBinding with R.layout.item_report_5, and supply the default binding
 * component when none is passed. setItem is left to a subclass.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.report.ReportItemViewModel;

public abstract class ItemReport5Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyListTitle;

  @Bindable
  protected ReportItemViewModel mItem;

  protected ItemReport5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyListTitle = lyListTitle;
  }

  public abstract void setItem(@Nullable ReportItemViewModel item);

  @Nullable
  public ReportItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemReport5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReport5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReport5Binding>inflateInternal(inflater, R.layout.item_report_5, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReport5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReport5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the row is built but not added to any view
    // group.
    return ViewDataBinding.<ItemReport5Binding>inflateInternal(inflater, R.layout.item_report_5, null, false, component);
  }

  public static ItemReport5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReport5Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_report_5 view; the cast depends on the layout id passed here.
    return (ItemReport5Binding)bind(component, view, R.layout.item_report_5);
  }
}
