/*
 * Abstract binding for the VIP card list dialog layout. It holds the layout's back, cancel and
 * confirm buttons, the button row, the toolbar and the list, plus the bound VipCardListDialog. The
 * static inflate and bind methods route through ViewDataBinding.inflateInternal or bind with the
 * dialog_vip_list layout, so the object returned is a concrete subclass. setDialog is left to
 * subclasses, which store the dialog and schedule a rebind. A view field is null in a subclass
 * whose layout lacks that view: the Land subclass passes null for btnCancel and lyToolBar, and the
 * Port subclass passes null for btnSure and lyBtn.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.dialog.VipCardListDialog;
import com.zaldarel.szpos.tool.R;

public abstract class DialogVipListBinding extends ViewDataBinding {
  /**
   * Written only by subclass setDialog implementations and read back by getDialog, so it stays
   * null until a dialog is set.
   */
  @Bindable
  protected VipCardListDialog mDialog;

  public final View btnBack;

  public final View btnCancel;

  public final AppCompatTextView btnSure;

  public final LinearLayout lyBtn;

  public final RelativeLayout lyToolBar;

  public final RecyclerView recyclerView;

  /**
   * Each view argument may be null when the layout variant has no such view, so callers of these
   * public fields must null-check them for the orientation in use.
   */
  protected DialogVipListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnBack, View btnCancel, AppCompatTextView btnSure, LinearLayout lyBtn,
      RelativeLayout lyToolBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.lyBtn = lyBtn;
    this.lyToolBar = lyToolBar;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the dialog in mDialog, mark it dirty, notify BR.dialog and request a
   * rebind.
   */
  public abstract void setDialog(@Nullable VipCardListDialog dialog);

  @Nullable
  public VipCardListDialog getDialog() {
    return mDialog;
  }

  /**
   * Uses the default DataBindingComponent, so binding adapters resolve without a custom component.
   */
  @NonNull
  public static DialogVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static DialogVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_vip_list into the optional parent and returns the binding
    // the data binding library creates for that layout.
    return ViewDataBinding.<DialogVipListBinding>inflateInternal(inflater, R.layout.dialog_vip_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVipListBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached, so the caller must add
    // binding.getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static DialogVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVipListBinding>inflateInternal(inflater, R.layout.dialog_vip_list, null, false, component);
  }

  /**
   * Binds an already inflated dialog_vip_list view tree instead of inflating a new one, using the
   * default component.
   */
  public static DialogVipListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static DialogVipListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view really came from dialog_vip_list, which is the layout id passed to
    // bind.
    return (DialogVipListBinding)bind(component, view, R.layout.dialog_vip_list);
  }
}
