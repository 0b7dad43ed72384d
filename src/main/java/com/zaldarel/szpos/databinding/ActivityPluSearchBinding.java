/*
 * Declares the view references and bindable variables of the PLU search screen's layout, plus
 * factories that inflate R.layout.activity_plu_search or attach to an already inflated tree and
 * return the matching binding. The dialog and view model are written through the abstract setters
 * and read back through the getters; both may be null.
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
import com.zaldarel.szpos.dialog.PluQueryDialog;
import com.zaldarel.szpos.tool.databinding.ContentPluSearchBinding;
import com.zaldarel.szpos.viewmodel.plu.pluSearch.PluSearchViewModel;
import com.zaldarel.szpos.widget.BottomBar;
import com.zaldarel.szpos.widget.TitleBar;

public abstract class ActivityPluSearchBinding extends ViewDataBinding {
  @NonNull
  public final ContentPluSearchBinding contentPluSearch;

  @NonNull
  public final BottomBar foot;

  @NonNull
  public final TitleBar titleView;

  /**
   * Written through setDialog; the getter below returns it as stored.
   */
  @Bindable
  protected PluQueryDialog mDialog;

  @Bindable
  protected PluSearchViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the concrete binding may register
   * listeners for.
   */
  protected ActivityPluSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentPluSearchBinding contentPluSearch, BottomBar foot, TitleBar titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentPluSearch = contentPluSearch;
    this.foot = foot;
    this.titleView = titleView;
  }

  public abstract void setDialog(@Nullable PluQueryDialog dialog);

  @Nullable
  public PluQueryDialog getDialog() {
    return mDialog;
  }

  public abstract void setViewModel(@Nullable PluSearchViewModel viewModel);

  @Nullable
  public PluSearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot set to true, the inflated layout is
   * added to root.
   */
  @NonNull
  public static ActivityPluSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPluSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPluSearchBinding>inflateInternal(inflater, R.layout.activity_plu_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static ActivityPluSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPluSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPluSearchBinding>inflateInternal(inflater, R.layout.activity_plu_search, null, false, component);
  }

  /**
   * For a view already inflated from activity_plu_search; the looked-up binding is cast to this
   * type.
   */
  public static ActivityPluSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPluSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPluSearchBinding)bind(component, view, R.layout.activity_plu_search);
  }
}
