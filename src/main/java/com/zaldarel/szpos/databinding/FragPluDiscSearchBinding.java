/*
 * Abstract binding for the frag_plu_disc_search layout. It exposes the layout's views that have
 * ids as final fields and holds a PluDiscSearchViewModel variable. Each inflate and bind overload
 * ends in the library's inflateInternal or bind with this layout's id, and a subclass implements
 * setViewModel to push model values into the views.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.plu.discsearch.PluDiscSearchViewModel;
import com.zaldarel.szpos.widget.ActionEditTextView;

public abstract class FragPluDiscSearchBinding extends ViewDataBinding {
  @NonNull
  public final ActionEditTextView editText;

  @NonNull
  public final View inputSpace;

  @NonNull
  public final RelativeLayout lyEditInput;

  @NonNull
  public final LinearLayout lyTradeBack;

  @NonNull
  public final RecyclerView orderListView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass's setViewModel. getViewModel returns it directly, and it is null
   * until a model is bound.
   */
  @Bindable
  protected PluDiscSearchViewModel mViewModel;

  /**
   * The views are handed over already cast from the mapped view array. _localFieldCount is the
   * number of observables that the subclass registers.
   */
  protected FragPluDiscSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionEditTextView editText, View inputSpace, RelativeLayout lyEditInput,
      LinearLayout lyTradeBack, RecyclerView orderListView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.inputSpace = inputSpace;
    this.lyEditInput = lyEditInput;
    this.lyTradeBack = lyTradeBack;
    this.orderListView = orderListView;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable PluDiscSearchViewModel viewModel);

  @Nullable
  public PluDiscSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragPluDiscSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The plain overloads pass DataBindingUtil's default component, and the deprecated overloads
    // accept one from the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPluDiscSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the inflated root stays detached for the caller
    // to add.
    return ViewDataBinding.<FragPluDiscSearchBinding>inflateInternal(inflater, R.layout.frag_plu_disc_search, null, false, component);
  }

  @NonNull
  public static FragPluDiscSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPluDiscSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragPluDiscSearchBinding>inflateInternal(inflater, R.layout.frag_plu_disc_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragPluDiscSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPluDiscSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view's tree came from frag_plu_disc_search.
    return (FragPluDiscSearchBinding)bind(component, view, R.layout.frag_plu_disc_search);
  }
}
