/*
 * Declares the typed binding for the dialog_print_price_tag layout. It exposes that layout's
 * buttons, inputs, labels, list, title and footer views as final fields, and the bound
 * PriceTagDialog sits in mDialog. Static inflate and bind factories build or attach the binding
 * through ViewDataBinding with that layout id. Each inflate goes either through the default
 * component or through one passed in. A subclass implements setDialog.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.dialog.PriceTagDialog;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.BottomBar;
import com.zaldarel.szpos.widget.HtmPrinterView;
import com.zaldarel.szpos.widget.TitleBar;

public abstract class DialogPrintPriceTagBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAdd;

  @NonNull
  public final AppCompatTextView btnDel;

  @NonNull
  public final AppCompatTextView btnList;

  @NonNull
  public final AppCompatTextView btnPrt;

  @NonNull
  public final AppCompatCheckBox ckPmn;

  @NonNull
  public final BottomBar foot;

  @NonNull
  public final HtmPrinterView htmlPrinterView;

  @NonNull
  public final ImageView icoCalendar;

  @NonNull
  public final ActionEditTextView inputCode;

  @NonNull
  public final ActionEditTextView inputCount;

  @NonNull
  public final TextView labelLimited;

  @NonNull
  public final TextView labelPriceDate;

  @NonNull
  public final TextView labelPrtCount;

  @NonNull
  public final RelativeLayout lyInputCode;

  @NonNull
  public final RelativeLayout lyPromotional;

  /**
   * lyTitleList is a nested binding for an included layout, not a view; its own views are reached
   * through it.
   */
  @NonNull
  public final TitlePriceTagPluBinding lyTitleList;

  @NonNull
  public final LinearLayout lyTradeBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleView;

  @NonNull
  public final TextView tvLimited;

  @NonNull
  public final TextView tvPriceDate;

  /**
   * Despite its prefix, tvPrtCount is a RelativeLayout, not a TextView.
   */
  @NonNull
  public final RelativeLayout tvPrtCount;

  /**
   * Null until a setDialog implementation stores the dialog; getDialog returns this field.
   */
  @Bindable
  protected PriceTagDialog mDialog;

  /**
   * _localFieldCount sets the number of observable slots the subclass may register; every view and
   * the nested title binding are kept exactly as passed.
   */
  protected DialogPrintPriceTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnAdd, AppCompatTextView btnDel, AppCompatTextView btnList, AppCompatTextView btnPrt,
      AppCompatCheckBox ckPmn, BottomBar foot, HtmPrinterView htmlPrinterView, ImageView icoCalendar,
      ActionEditTextView inputCode, ActionEditTextView inputCount, TextView labelLimited, TextView labelPriceDate,
      TextView labelPrtCount, RelativeLayout lyInputCode, RelativeLayout lyPromotional,
      TitlePriceTagPluBinding lyTitleList, LinearLayout lyTradeBack, RecyclerView recyclerView, TitleBar titleView,
      TextView tvLimited, TextView tvPriceDate, RelativeLayout tvPrtCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnDel = btnDel;
    this.btnList = btnList;
    this.btnPrt = btnPrt;
    this.ckPmn = ckPmn;
    this.foot = foot;
    this.htmlPrinterView = htmlPrinterView;
    this.icoCalendar = icoCalendar;
    this.inputCode = inputCode;
    this.inputCount = inputCount;
    this.labelLimited = labelLimited;
    this.labelPriceDate = labelPriceDate;
    this.labelPrtCount = labelPrtCount;
    this.lyInputCode = lyInputCode;
    this.lyPromotional = lyPromotional;
    this.lyTitleList = lyTitleList;
    this.lyTradeBack = lyTradeBack;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvLimited = tvLimited;
    this.tvPriceDate = tvPriceDate;
    this.tvPrtCount = tvPrtCount;
  }

  /**
   * The concrete binding supplies this and decides how the dialog's values reach the views.
   */
  public abstract void setDialog(PriceTagDialog dialog);

  public PriceTagDialog getDialog() {
    return mDialog;
  }

  /**
   * Uses the default component from DataBindingUtil; with attachToRoot true the inflated layout
   * becomes a child of root.
   */
  @NonNull
  public static DialogPrintPriceTagBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Together with the detached variant below, this is where every inflate call ends, with
   * R.layout.dialog_print_price_tag.
   */
  @NonNull
  @Deprecated
  public static DialogPrintPriceTagBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogPrintPriceTagBinding>inflateInternal(inflater, R.layout.dialog_print_price_tag, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the layout is inflated detached, and its root element's layout params
   * are not applied.
   */
  @NonNull
  public static DialogPrintPriceTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrintPriceTagBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogPrintPriceTagBinding>inflateInternal(inflater, R.layout.dialog_print_price_tag, null, false, component);
  }

  /**
   * For a view that is already the root of a dialog_print_price_tag layout.
   */
  public static DialogPrintPriceTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind result is cast to DialogPrintPriceTagBinding.
   */
  @Deprecated
  public static DialogPrintPriceTagBinding bind(@NonNull View view, Object component) {
    return (DialogPrintPriceTagBinding)bind(component, view, R.layout.dialog_print_price_tag);
  }
}
