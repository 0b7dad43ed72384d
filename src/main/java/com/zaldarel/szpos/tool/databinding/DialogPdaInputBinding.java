/*
 * Declares the binding for the PDA input dialog layout, holding final references to eight of its
 * views and a bindable PdaInputDialog whose setter is left to a subclass. The static inflate
 * methods build an instance by inflating R.layout.dialog_pda_input, and bind wraps a view already
 * inflated from that layout. The overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.pda.PdaInputDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

public abstract class DialogPdaInputBinding extends ViewDataBinding {
  @NonNull
  public final ActionEditTextView etAc;

  @NonNull
  public final ImageView icoScan;

  @NonNull
  public final TextView labelAC;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lyDesc;

  @NonNull
  public final RelativeLayout lyToolBar;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  @NonNull
  public final TextView tvDesc;

  /**
   * Written through the subclass's setDialog and read back by getDialog; it stays null until a
   * dialog is set.
   */
  @Bindable
  protected PdaInputDialog mDialog;

  /**
   * The view arguments are views already located in the inflated layout. _localFieldCount is how
   * many observables the subclass can watch.
   */
  protected DialogPdaInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionEditTextView etAc, ImageView icoScan, TextView labelAC, View line, LinearLayout lyDesc,
      RelativeLayout lyToolBar, MyLoadingProgressBar progressBar, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAc = etAc;
    this.icoScan = icoScan;
    this.labelAC = labelAC;
    this.line = line;
    this.lyDesc = lyDesc;
    this.lyToolBar = lyToolBar;
    this.progressBar = progressBar;
    this.tvDesc = tvDesc;
  }

  public abstract void setDialog(@Nullable PdaInputDialog dialog);

  @Nullable
  public PdaInputDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogPdaInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPdaInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPdaInputBinding>inflateInternal(inflater, R.layout.dialog_pda_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPdaInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPdaInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached view that gets no layout parameters from a
    // parent.
    return ViewDataBinding.<DialogPdaInputBinding>inflateInternal(inflater, R.layout.dialog_pda_input, null, false, component);
  }

  public static DialogPdaInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPdaInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from dialog_pda_input, the layout id
    // passed to the lookup.
    return (DialogPdaInputBinding)bind(component, view, R.layout.dialog_pda_input);
  }
}
