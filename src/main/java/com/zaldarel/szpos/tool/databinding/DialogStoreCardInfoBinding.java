/*
 * Declares the binding for the dialog_store_card_info layout around a VipCardInfoDialog: it holds
 * the views and the dialog variable, and its static inflate and bind methods return a concrete
 * subclass for the inflated layout. Views marked @Nullable may be missing from a layout form and
 * then arrive as null from the subclass constructor. The landscape form, for instance, passes null
 * for btnCancel, both dialog buttons, lyBtn, lyToolBar and tvRst. setDialog is abstract, so each
 * form decides which flags to mark and how to rebind.
 */
package com.zaldarel.szpos.tool.databinding;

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

import com.zaldarel.szpos.dialog.VipCardInfoDialog;
import com.zaldarel.szpos.tool.R;

public abstract class DialogStoreCardInfoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnBack;

  @Nullable
  public final View btnCancel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnSure;

  @Nullable
  public final androidx.appcompat.widget.AppCompatTextView dialogBtnCancel;

  @Nullable
  public final androidx.appcompat.widget.AppCompatTextView dialogBtnSure;

  @Nullable
  public final LinearLayout lyBtn;

  @Nullable
  public final RelativeLayout lyToolBar;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  public final TextView tvRst;

  @Bindable
  protected VipCardInfoDialog mDialog;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the landscape
   * form passes 4.
   */
  protected DialogStoreCardInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatTextView btnBack, View btnCancel,
      androidx.appcompat.widget.AppCompatTextView btnSure,
      androidx.appcompat.widget.AppCompatTextView dialogBtnCancel,
      androidx.appcompat.widget.AppCompatTextView dialogBtnSure, LinearLayout lyBtn,
      RelativeLayout lyToolBar, RecyclerView recyclerView, TextView tvRst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnSure = dialogBtnSure;
    this.lyBtn = lyBtn;
    this.lyToolBar = lyToolBar;
    this.recyclerView = recyclerView;
    this.tvRst = tvRst;
  }

  public abstract void setDialog(@Nullable VipCardInfoDialog Dialog);

  @Nullable
  public VipCardInfoDialog getDialog() {
    // Returns whatever setDialog last stored, or null before any call.
    return mDialog;
  }

  @NonNull
  public static DialogStoreCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStoreCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding built for the new view.
    return ViewDataBinding.<DialogStoreCardInfoBinding>inflateInternal(inflater, R.layout.dialog_store_card_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStoreCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStoreCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout attributes on the layout's root element are not turned into layout
    // params.
    return ViewDataBinding.<DialogStoreCardInfoBinding>inflateInternal(inflater, R.layout.dialog_store_card_info, null, false, component);
  }

  @NonNull
  public static DialogStoreCardInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStoreCardInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view comes from this layout.
    return (DialogStoreCardInfoBinding)bind(component, view, R.layout.dialog_store_card_info);
  }
}
