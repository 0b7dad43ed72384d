/*
 * Declares the binding for the vip gift list dialog layout. It exposes the layout's views that
 * have ids as final fields, and it holds the dialog object that the layout's expressions read.
 * Each static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.dialog_vip_gift_list. The overloads that take no component pass DataBindingUtil's
 * default component. The subclass implements setDialog, and until it is called the expressions
 * have no source object.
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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaldarel.szpos.dialog.VipGiftListDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

public abstract class DialogVipGiftListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnSure;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final LinearLayout lyTitleTab;

  @NonNull
  public final RelativeLayout lyTypeCode;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final ActionEditTextView tvSearchNo;

  /**
   * Backing field for the layout's dialog variable. It stays null until the subclass's setDialog
   * stores a value, and getDialog simply returns it.
   */
  @Bindable
  protected VipGiftListDialog mDialog;

  /**
   * Receives views that the subclass has already located by their slot in the binding array.
   * _localFieldCount is the number of observable fields the subclass listens to; the
   * implementation passes 6.
   */
  protected DialogVipGiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnBack, AppCompatTextView btnSure, RelativeLayout contentLayout,
      LinearLayout lyBtn, LinearLayout lyTitleTab, RelativeLayout lyTypeCode,
      MyLoadingProgressBar progressBar, RecyclerView recyclerView,
      TwinklingRefreshLayout refreshLayout, ActionEditTextView tvSearchNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSure = btnSure;
    this.contentLayout = contentLayout;
    this.lyBtn = lyBtn;
    this.lyTitleTab = lyTitleTab;
    this.lyTypeCode = lyTypeCode;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvSearchNo = tvSearchNo;
  }

  /**
   * Implementations store the dialog, mark it dirty and schedule a rebind, so the views catch up
   * on the next frame rather than at once.
   */
  public abstract void setDialog(@Nullable VipGiftListDialog dialog);

  @Nullable
  public VipGiftListDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogVipGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater: with attachToRoot false, root only
    // supplies layout params and the caller adds the view itself.
    return ViewDataBinding.<DialogVipGiftListBinding>inflateInternal(inflater, R.layout.dialog_vip_gift_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVipGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned view is detached and must be added to a window or
    // container by the caller.
    return ViewDataBinding.<DialogVipGiftListBinding>inflateInternal(inflater, R.layout.dialog_vip_gift_list, null, false, component);
  }

  public static DialogVipGiftListBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipGiftListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind checks the view's tag against this layout id, so it works only on a view
    // inflated from dialog_vip_gift_list.
    return (DialogVipGiftListBinding)bind(component, view, R.layout.dialog_vip_gift_list);
  }
}
