/*
 * Declares the base binding for the pop_plu_selector layout. It holds nine views: title, counter,
 * confirm button, a horizontally scrolling tab container with its LinearLayout, a shadow image, a
 * pull-to-refresh layout, a list and a progress bar. It also holds the PluSelectorView bound as
 * the dialog variable. The static inflate and bind overloads all reach R.layout.pop_plu_selector,
 * and a subclass implementing setDialog connects the views to the dialog.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.selfhelp.widget.PluSelectorView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

public abstract class PopPluSelectorBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView lineShadow;

  @NonNull
  public final HorizontalScrollView lyTabContainer;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Pull-to-refresh container from the TwinklingRefreshLayout library.
   */
  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected PluSelectorView mDialog;

  protected PopPluSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, ImageView lineShadow, HorizontalScrollView lyTabContainer,
      MyLoadingProgressBar progressBar, RecyclerView recyclerView,
      TwinklingRefreshLayout refreshLayout, LinearLayout tabLayout, TextView tvCounter,
      TextView tvTitle) {
    // _localFieldCount tells the base class how many observable slots subclasses will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.lineShadow = lineShadow;
    this.lyTabContainer = lyTabContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tvCounter = tvCounter;
    this.tvTitle = tvTitle;
  }

  public abstract void setDialog(@Nullable PluSelectorView dialog);

  @Nullable
  public PluSelectorView getDialog() {
    return mDialog;
  }

  @NonNull
  public static PopPluSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component stored in DataBindingUtil, null unless set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPluSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and, when attachToRoot is true, adds it to root; otherwise root only
    // provides layout parameters.
    return ViewDataBinding.<PopPluSelectorBinding>inflateInternal(inflater, R.layout.pop_plu_selector, root, attachToRoot, component);
  }

  @NonNull
  public static PopPluSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPluSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a parentless view tree with no container layout parameters.
    return ViewDataBinding.<PopPluSelectorBinding>inflateInternal(inflater, R.layout.pop_plu_selector, null, false, component);
  }

  public static PopPluSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopPluSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast presumes the view was inflated from pop_plu_selector.
    return (PopPluSelectorBinding)bind(component, view, R.layout.pop_plu_selector);
  }
}
