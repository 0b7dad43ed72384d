/*
 * Gives typed access to the views of the dialog_recharge_record_hx layout and holds the
 * RechargeRecordHxDialog that its layout expressions can read. Callers get an instance from one of
 * the static inflate methods, which build the view tree from the layout resource, or from bind,
 * which wraps a view tree already inflated from it. Both routes pass a binding component, and the
 * shorter overloads default it to the one registered with DataBindingUtil. The constructor stores
 * every view reference once, so those fields stay fixed for the binding's life; the dialog is the
 * only state that can change, and it is supplied through setDialog.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaldarel.szpos.dialog.RechargeRecordHxDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.BottomBar;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;
import com.zaldarel.szpos.widget.TitleBar;
import com.zaldarel.szpos.widget.autoComplete.MyAutoEditView;

/**
 * Abstract because setDialog has no body here, so a concrete subclass must implement it along with
 * ViewDataBinding's own abstract methods.
 */
public abstract class DialogRechargeRecordHxBinding extends ViewDataBinding {
  @NonNull
  public final MyAutoEditView autoCompleteUser;

  @NonNull
  public final AppCompatTextView btnPrint;

  @NonNull
  public final AppCompatTextView btnSearch;

  @NonNull
  public final BottomBar foot;

  @NonNull
  public final ActionEditTextView inputCode;

  @NonNull
  public final LinearLayout lyBtm;

  @NonNull
  public final LinearLayout lyCalendar;

  @NonNull
  public final TextView lyCalendarLimit;

  @NonNull
  public final TextView lyCalendarStart;

  @NonNull
  public final RelativeLayout lyCashier;

  @NonNull
  public final RelativeLayout lyFilter;

  @NonNull
  public final RelativeLayout lyInputCode;

  @NonNull
  public final LinearLayout lyTitleList;

  @NonNull
  public final LinearLayout lyTradeBack;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewRecord;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleView;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected RechargeRecordHxDialog mDialog;

  protected DialogRechargeRecordHxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyAutoEditView autoCompleteUser, AppCompatTextView btnPrint, AppCompatTextView btnSearch,
      BottomBar foot, ActionEditTextView inputCode, LinearLayout lyBtm, LinearLayout lyCalendar,
      TextView lyCalendarLimit, TextView lyCalendarStart, RelativeLayout lyCashier,
      RelativeLayout lyFilter, RelativeLayout lyInputCode, LinearLayout lyTitleList,
      LinearLayout lyTradeBack, MyLoadingProgressBar progressBar, RecyclerView recyclerViewRecord,
      TwinklingRefreshLayout refreshLayout, TitleBar titleView, TextView tvTitle) {
    // Java requires this call first; it hands the component, the root view and the count of
    // locally observed fields to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCompleteUser = autoCompleteUser;
    this.btnPrint = btnPrint;
    this.btnSearch = btnSearch;
    this.foot = foot;
    this.inputCode = inputCode;
    this.lyBtm = lyBtm;
    this.lyCalendar = lyCalendar;
    this.lyCalendarLimit = lyCalendarLimit;
    this.lyCalendarStart = lyCalendarStart;
    this.lyCashier = lyCashier;
    this.lyFilter = lyFilter;
    this.lyInputCode = lyInputCode;
    this.lyTitleList = lyTitleList;
    this.lyTradeBack = lyTradeBack;
    this.progressBar = progressBar;
    this.recyclerViewRecord = recyclerViewRecord;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  /**
   * Left abstract, so what happens when a dialog is set, including whether mDialog is updated,
   * comes from the subclass.
   */
  public abstract void setDialog(@Nullable RechargeRecordHxDialog dialog);

  @Nullable
  public RechargeRecordHxDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogRechargeRecordHxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil returns null here unless a default component was registered, and the null is
    // passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeRecordHxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater semantics apply: root supplies layout parameters for the layout's top
    // element, and when attachToRoot is true the new tree is also added to root.
    return ViewDataBinding.<DialogRechargeRecordHxBinding>inflateInternal(inflater, R.layout.dialog_recharge_record_hx, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRechargeRecordHxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's top element are not resolved
    // against any container until the caller adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeRecordHxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRechargeRecordHxBinding>inflateInternal(inflater, R.layout.dialog_recharge_record_hx, null, false, component);
  }

  public static DialogRechargeRecordHxBinding bind(@NonNull View view) {
    // Use this when the view tree was already inflated from dialog_recharge_record_hx and must not
    // be inflated a second time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRechargeRecordHxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binder found for this layout id is of this class, so view should be the
    // top of a tree built from dialog_recharge_record_hx.
    return (DialogRechargeRecordHxBinding)bind(component, view, R.layout.dialog_recharge_record_hx);
  }
}
