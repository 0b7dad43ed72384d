/*
 * Abstract binding for the dialog_disc_detailed_list layout: it exposes ten of the layout's views
 * as final fields and holds a bindable DiscDetailedListDialog variable. The static inflate
 * overloads create a binding by inflating that layout id, and the bind overloads attach one to an
 * already inflated view. Overloads without a component argument pass DataBindingUtil's default
 * component. setDialog is left to a subclass.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.dialog.DiscDetailedListDialog;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

public abstract class DialogDiscDetailedListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnBack;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnSearch;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnSure;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ActionEditTextView etit;

  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final LinearLayout lyTitleTab;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLabelName;

  @Bindable
  protected DiscDetailedListDialog mDialog;

  /**
   * Each view is assigned once here and never reassigned; _localFieldCount is passed straight to
   * the base class.
   */
  protected DialogDiscDetailedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnBack, AppCompatTextView btnSearch, AppCompatTextView btnSure,
      RelativeLayout contentLayout, ActionEditTextView etit, LinearLayout lyBtn,
      LinearLayout lyTitleTab, MyLoadingProgressBar progressBar, RecyclerView recyclerView,
      TextView tvLabelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.btnSure = btnSure;
    this.contentLayout = contentLayout;
    this.etit = etit;
    this.lyBtn = lyBtn;
    this.lyTitleTab = lyTitleTab;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvLabelName = tvLabelName;
  }

  /**
   * getDialog returns whatever mDialog holds, which is null until it is assigned.
   */
  public abstract void setDialog(@Nullable DiscDetailedListDialog dialog);

  @Nullable
  public DiscDetailedListDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogDiscDetailedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDiscDetailedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is tied to R.layout.dialog_disc_detailed_list, so the result is always a binding
    // for that layout.
    return ViewDataBinding.<DialogDiscDetailedListBinding>inflateInternal(inflater, R.layout.dialog_disc_detailed_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDiscDetailedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDiscDetailedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<DialogDiscDetailedListBinding>inflateInternal(inflater, R.layout.dialog_disc_detailed_list, null, false, component);
  }

  public static DialogDiscDetailedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDiscDetailedListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout id and casts it to this type.
    return (DialogDiscDetailedListBinding)bind(component, view, R.layout.dialog_disc_detailed_list);
  }
}
