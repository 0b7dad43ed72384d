/*
 * Exposes the views of the dialog_recharge_record_sz layout as final typed fields and keeps a
 * reference to the RechargeRecordSzDialog that bound expressions read. An instance comes from
 * inflate, which creates a fresh view tree from that layout, or from bind, which attaches to a
 * tree already built from it. The shorter overloads fill in DataBindingUtil's default component
 * and forward to the deprecated ones that take it explicitly. View fields are written once in the
 * constructor; after that only the dialog reference can change, through the subclass's setDialog.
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

import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaldarel.szpos.dialog.RechargeRecordSzDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.BottomBar;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;
import com.zaldarel.szpos.widget.TitleBar;

/**
 * Cannot be instantiated directly: setDialog and ViewDataBinding's abstract binding methods are
 * implemented by a subclass.
 */
public abstract class DialogRechargeRecordSzBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnPrint;

  @NonNull
  public final AppCompatTextView btnRefund;

  @NonNull
  public final AppCompatTextView btnSearch;

  @NonNull
  public final BottomBar foot;

  @NonNull
  public final ActionEditTextView inputCode;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final LinearLayout lyBtm;

  @NonNull
  public final LinearLayout lyCalendar;

  @NonNull
  public final TextView lyCalendarLimit;

  @NonNull
  public final TextView lyCalendarStart;

  @NonNull
  public final RelativeLayout lyFilter;

  @NonNull
  public final RelativeLayout lyInputCode;

  @NonNull
  public final LinearLayout lyReportInfo;

  @NonNull
  public final LinearLayout lyTitleList;

  @NonNull
  public final LinearLayout lyTradeBack;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewRecord;

  @NonNull
  public final RecyclerView recyclerViewReport;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleView;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected RechargeRecordSzDialog mDialog;

  /**
   * The argument order must match the field assignments below, since several arguments share a
   * type and a swapped pair would still compile.
   */
  protected DialogRechargeRecordSzBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnPrint, AppCompatTextView btnRefund,
      AppCompatTextView btnSearch, BottomBar foot, ActionEditTextView inputCode, View lineTitle,
      LinearLayout lyBtm, LinearLayout lyCalendar, TextView lyCalendarLimit,
      TextView lyCalendarStart, RelativeLayout lyFilter, RelativeLayout lyInputCode,
      LinearLayout lyReportInfo, LinearLayout lyTitleList, LinearLayout lyTradeBack,
      MyLoadingProgressBar progressBar, RecyclerView recyclerViewRecord,
      RecyclerView recyclerViewReport, TwinklingRefreshLayout refreshLayout, TabLayout tabLayout,
      TitleBar titleView, TextView tvTitle) {
    // Must run before the assignments, as Java requires; it registers the component, the root view
    // and the local field count with ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrint = btnPrint;
    this.btnRefund = btnRefund;
    this.btnSearch = btnSearch;
    this.foot = foot;
    this.inputCode = inputCode;
    this.lineTitle = lineTitle;
    this.lyBtm = lyBtm;
    this.lyCalendar = lyCalendar;
    this.lyCalendarLimit = lyCalendarLimit;
    this.lyCalendarStart = lyCalendarStart;
    this.lyFilter = lyFilter;
    this.lyInputCode = lyInputCode;
    this.lyReportInfo = lyReportInfo;
    this.lyTitleList = lyTitleList;
    this.lyTradeBack = lyTradeBack;
    this.progressBar = progressBar;
    this.recyclerViewRecord = recyclerViewRecord;
    this.recyclerViewReport = recyclerViewReport;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  /**
   * No body here, so how setting the dialog refreshes the views is decided by the concrete
   * subclass.
   */
  public abstract void setDialog(@Nullable RechargeRecordSzDialog dialog);

  @Nullable
  public RechargeRecordSzDialog getDialog() {
    // Returns the stored dialog as is; callers must handle null, because nothing is stored until
    // setDialog runs in a subclass.
    return mDialog;
  }

  @NonNull
  public static DialogRechargeRecordSzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component, which may be null if none was registered with
    // DataBindingUtil, and forwards to the explicit overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeRecordSzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout parameters, and when attachToRoot is true the inflated tree is also
    // added to root; either way the binding for the new tree is returned.
    return ViewDataBinding.<DialogRechargeRecordSzBinding>inflateInternal(inflater, R.layout.dialog_recharge_record_sz, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRechargeRecordSzBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its top element's layout_ attributes are
    // not applied until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeRecordSzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false so the view tree is created on its own and the caller chooses where to
    // place binding.getRoot().
    return ViewDataBinding.<DialogRechargeRecordSzBinding>inflateInternal(inflater, R.layout.dialog_recharge_record_sz, null, false, component);
  }

  public static DialogRechargeRecordSzBinding bind(@NonNull View view) {
    // Binds to an existing tree from dialog_recharge_record_sz rather than inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRechargeRecordSzBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from dialog_recharge_record_sz, because the binder
    // is chosen by that layout id.
    return (DialogRechargeRecordSzBinding)bind(component, view, R.layout.dialog_recharge_record_sz);
  }
}
