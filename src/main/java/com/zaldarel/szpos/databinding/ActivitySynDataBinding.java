/*
 * Declares the base binding for the activity_syn_data layout. It holds the layout's bottom bar,
 * back-button container, record list and title bar as public final fields, together with the
 * current SynDataViewModel. Subclasses supply setViewModel, and the static inflate and bind
 * methods build an instance from a new or an existing view through ViewDataBinding, with or
 * without an explicit binding component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.setting.sync.SynDataViewModel;
import com.zaldarel.szpos.widget.BottomBar;
import com.zaldarel.szpos.widget.TitleBar;

public abstract class ActivitySynDataBinding extends ViewDataBinding {
  @NonNull
  public final BottomBar foot;

  @NonNull
  public final LinearLayout lyTradeBack;

  @NonNull
  public final RecyclerView synDataRecordRecyclerView;

  @NonNull
  public final TitleBar titleView;

  @Bindable
  protected SynDataViewModel mViewModel;

  /**
   * Fills the view fields once from views the subclass has already found. _localFieldCount goes to
   * ViewDataBinding as the number of observed fields.
   */
  protected ActivitySynDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBar foot, LinearLayout lyTradeBack, RecyclerView synDataRecordRecyclerView,
      TitleBar titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foot = foot;
    this.lyTradeBack = lyTradeBack;
    this.synDataRecordRecyclerView = synDataRecordRecyclerView;
    this.titleView = titleView;
  }

  /**
   * A subclass must store the model in mViewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable SynDataViewModel viewModel);

  @Nullable
  public SynDataViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySynDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySynDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding for activity_syn_data.
    // attachToRoot decides whether the new view is added to root.
    return (ActivitySynDataBinding)ViewDataBinding.<ActivitySynDataBinding>inflateInternal(inflater, R.layout.activity_syn_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySynDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySynDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root view to a container
    // itself.
    return (ActivitySynDataBinding)ViewDataBinding.<ActivitySynDataBinding>inflateInternal(inflater, R.layout.activity_syn_data, null, false, component);
  }

  public static ActivitySynDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySynDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which must come from activity_syn_data because that layout
    // id is passed.
    return (ActivitySynDataBinding)bind(component, view, R.layout.activity_syn_data);
  }
}
