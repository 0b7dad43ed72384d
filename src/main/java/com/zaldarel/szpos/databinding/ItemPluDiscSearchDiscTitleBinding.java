/*
 * Abstract binding for the discount search title row. It exposes the ly_title_tab LinearLayout and
 * the two layout variables, item and oddPos, plus static inflate and bind helpers that all resolve
 * to R.layout.item_plu_disc_search_disc_title. Subclasses supply setItem and setOddPos, and the
 * getters return the stored fields.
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
import com.zaldarel.szpos.activity.more.plu.discsearch.PluDiscItemViewModel;

public abstract class ItemPluDiscSearchDiscTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyTitleTab;

  @Bindable
  protected PluDiscItemViewModel mItem;

  @Bindable
  protected Boolean mOddPos;

  protected ItemPluDiscSearchDiscTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lyTitleTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyTitleTab = lyTitleTab;
  }

  public abstract void setItem(@Nullable PluDiscItemViewModel item);

  @Nullable
  public PluDiscItemViewModel getItem() {
    return mItem;
  }

  public abstract void setOddPos(@Nullable Boolean oddPos);

  @Nullable
  public Boolean getOddPos() {
    return mOddPos;
  }

  /**
   * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
   * ones that take it explicitly.
   */
  @NonNull
  public static ItemPluDiscSearchDiscTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPluDiscSearchDiscTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPluDiscSearchDiscTitleBinding>inflateInternal(inflater, R.layout.item_plu_disc_search_disc_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and with attachToRoot false, so the caller must add the root view
   * itself.
   */
  @NonNull
  public static ItemPluDiscSearchDiscTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPluDiscSearchDiscTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPluDiscSearchDiscTitleBinding>inflateInternal(inflater, R.layout.item_plu_disc_search_disc_title, null, false, component);
  }

  @NonNull
  public static ItemPluDiscSearchDiscTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPluDiscSearchDiscTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view whose layout is item_plu_disc_search_disc_title.
    return (ItemPluDiscSearchDiscTitleBinding)bind(component, view, R.layout.item_plu_disc_search_disc_title);
  }
}
