/*
 * Declares the abstract binding for the page_sec_display_holder layout, which exposes no view
 * fields and carries a single bindable SecHolderViewModel. All six static factories end in either
 * ViewDataBinding.inflateInternal or the inherited bind, each time with that one layout id. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). A concrete subclass
 * implements setViewModel, and getViewModel only reads back the protected field that it writes.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.secdisplay.viewmodel.SecHolderViewModel;

public abstract class PageSecDisplayHolderBinding extends ViewDataBinding {
  /**
   * Exposed to the layout as its viewModel variable; it stays null until a subclass's setViewModel
   * stores a value.
   */
  @Bindable
  protected SecHolderViewModel mViewModel;

  protected PageSecDisplayHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SecHolderViewModel viewModel);

  @Nullable
  public SecHolderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PageSecDisplayHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that most callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageSecDisplayHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PageSecDisplayHolderBinding>inflateInternal(inflater, R.layout.page_sec_display_holder, root, attachToRoot, component);
  }

  @NonNull
  public static PageSecDisplayHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PageSecDisplayHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PageSecDisplayHolderBinding>inflateInternal(inflater, R.layout.page_sec_display_holder, null, false, component);
  }

  public static PageSecDisplayHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageSecDisplayHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's tree was inflated from page_sec_display_holder, the
    // layout id passed here.
    return (PageSecDisplayHolderBinding)bind(component, view, R.layout.page_sec_display_holder);
  }
}
