/*
 * Gives typed access to the item_report_4 row layout and the ReportItemViewModel shown in it. The
 * static inflate and bind methods hand a layout inflater or an existing view to ViewDataBinding
 * with R.layout.item_report_4, and fill in the default binding component when none is given.
 * setItem is left to a subclass, which writes mItem and schedules the view refresh.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.report.ReportItemViewModel;

public abstract class ItemReport4Binding extends ViewDataBinding {
  /**
   * Holds the last item passed to setItem, which getItem reads back; it may be null until one is
   * set.
   */
  @Bindable
  protected ReportItemViewModel mItem;

  protected ItemReport4Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ReportItemViewModel item);

  @Nullable
  public ReportItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemReport4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReport4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReport4Binding>inflateInternal(inflater, R.layout.item_report_4, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReport4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReport4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the row is inflated without being added to
    // any view group.
    return ViewDataBinding.<ItemReport4Binding>inflateInternal(inflater, R.layout.item_report_4, null, false, component);
  }

  public static ItemReport4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReport4Binding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from item_report_4; the cast relies on the layout id given
    // here.
    return (ItemReport4Binding)bind(component, view, R.layout.item_report_4);
  }
}
