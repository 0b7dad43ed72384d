/*
 * Declares the typed binding for the dialog_pricetag_add_plu layout. It holds its views, such as
 * the auto-complete input, name field, progress bar and result list, as final fields, and keeps
 * the bound PrinceTagAddPluDialog in mDialog. Static inflate and bind factories create or attach
 * it through ViewDataBinding with that layout id. A subclass implements setDialog.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.dialog.PrinceTagAddPluDialog;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;
import com.zaldarel.szpos.widget.autoComplete.MyAutoEditView;

public abstract class DialogPricetagAddPluBinding extends ViewDataBinding {
  @NonNull
  public final MyAutoEditView autoComplete;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnSearch;

  @NonNull
  public final AppCompatTextView btnSure;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ActionEditTextView edPluName;

  @NonNull
  public final LinearLayout lyBtn;

  @NonNull
  public final LinearLayout lyTitleTab;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLabelClazz;

  @NonNull
  public final TextView tvLabelName;

  /**
   * Null until a setDialog implementation stores a dialog; getDialog returns it.
   */
  @Bindable
  protected PrinceTagAddPluDialog mDialog;

  /**
   * _localFieldCount fixes how many observable slots the subclass can use for change listeners;
   * the view references are stored unchanged.
   */
  protected DialogPricetagAddPluBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyAutoEditView autoComplete, AppCompatTextView btnBack, AppCompatTextView btnSearch,
      AppCompatTextView btnSure, RelativeLayout contentLayout, ActionEditTextView edPluName, LinearLayout lyBtn,
      LinearLayout lyTitleTab, MyLoadingProgressBar progressBar, RecyclerView recyclerView, TextView tvLabelClazz,
      TextView tvLabelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoComplete = autoComplete;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.btnSure = btnSure;
    this.contentLayout = contentLayout;
    this.edPluName = edPluName;
    this.lyBtn = lyBtn;
    this.lyTitleTab = lyTitleTab;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvLabelClazz = tvLabelClazz;
    this.tvLabelName = tvLabelName;
  }

  /**
   * The only way to supply the dialog; the concrete binding decides how it updates the views.
   */
  public abstract void setDialog(PrinceTagAddPluDialog dialog);

  public PrinceTagAddPluDialog getDialog() {
    return mDialog;
  }

  /**
   * Delegates with the app-wide default component; attachToRoot true adds the inflated views to
   * root.
   */
  @NonNull
  public static DialogPricetagAddPluBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads reach ViewDataBinding.inflateInternal with
   * R.layout.dialog_pricetag_add_plu, either here or in the detached variant.
   */
  @NonNull
  @Deprecated
  public static DialogPricetagAddPluBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogPricetagAddPluBinding>inflateInternal(inflater, R.layout.dialog_pricetag_add_plu, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root element's layout params from XML are not applied, and
   * the result is not attached anywhere.
   */
  @NonNull
  public static DialogPricetagAddPluBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPricetagAddPluBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogPricetagAddPluBinding>inflateInternal(inflater, R.layout.dialog_pricetag_add_plu, null, false, component);
  }

  /**
   * For a view already inflated from dialog_pricetag_add_plu; it uses the default component.
   */
  public static DialogPricetagAddPluBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind result is cast to this type.
   */
  @Deprecated
  public static DialogPricetagAddPluBinding bind(@NonNull View view, Object component) {
    return (DialogPricetagAddPluBinding)bind(component, view, R.layout.dialog_pricetag_add_plu);
  }
}
