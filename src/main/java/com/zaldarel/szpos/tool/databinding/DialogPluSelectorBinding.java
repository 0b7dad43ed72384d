/*
 * Base binding for the dialog_plu_selector layout: it holds six views and two bindable variables,
 * a PluSelectorViewModel and a PluSelectorDialog. The inflate and bind factories hand the layout
 * id to ViewDataBinding, which builds the concrete binding for that layout and returns it as this
 * type. Subclasses implement the setters and store into the protected fields, and the getters
 * return the last value stored there.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.PluSelectorDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.pluselector.PluSelectorViewModel;
import com.zaldarel.szpos.widget.FocusedRecyclerView;

public abstract class DialogPluSelectorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView back;

  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final FocusedRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView sure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass setter; null until setViewModel is called.
   */
  @Bindable
  protected PluSelectorViewModel mViewModel;

  @Bindable
  protected PluSelectorDialog mDialog;

  /**
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected DialogPluSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView back, LinearLayout lyBtn, LinearLayout lyTitle,
      FocusedRecyclerView recyclerView, AppCompatTextView sure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.lyBtn = lyBtn;
    this.lyTitle = lyTitle;
    this.recyclerView = recyclerView;
    this.sure = sure;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable PluSelectorViewModel viewModel);

  @Nullable
  public PluSelectorViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setDialog(@Nullable PluSelectorDialog dialog);

  @Nullable
  public PluSelectorDialog getDialog() {
    return mDialog;
  }

  /**
   * Uses the default binding component; the overloads without a component delegate to the
   * deprecated overloads that take one.
   */
  @NonNull
  public static DialogPluSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPluSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPluSelectorBinding>inflateInternal(inflater, R.layout.dialog_plu_selector, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPluSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPluSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root view itself.
    return ViewDataBinding.<DialogPluSelectorBinding>inflateInternal(inflater, R.layout.dialog_plu_selector, null, false, component);
  }

  public static DialogPluSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPluSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view of this layout; the cast fails if the view belongs to another
    // layout.
    return (DialogPluSelectorBinding)bind(component, view, R.layout.dialog_plu_selector);
  }
}
