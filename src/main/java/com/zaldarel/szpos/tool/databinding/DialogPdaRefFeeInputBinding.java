/*
 * Declares the view fields and the dialog variable of the binding for the dialog_pda_ref_fee_input
 * layout, and leaves setDialog abstract. Each static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with that layout id, using DataBindingUtil's default
 * component when no component is given.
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

import com.zaldarel.szpos.dialog.PdaRefFeeInputDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

public abstract class DialogPdaRefFeeInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRefund;

  @NonNull
  public final ActionEditTextView edit;

  @NonNull
  public final LinearLayout lyGrid;

  @NonNull
  public final RelativeLayout lyToolBar;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  /**
   * Holds the dialog that the layout's binding expressions read; getDialog returns it, and it is
   * null until set.
   */
  @Bindable
  protected PdaRefFeeInputDialog mDialog;

  protected DialogPdaRefFeeInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRefund, ActionEditTextView edit, LinearLayout lyGrid, RelativeLayout lyToolBar,
      MyLoadingProgressBar progressBar) {
    // _localFieldCount is passed to ViewDataBinding as the number of observables the binding can
    // watch; the views arrive already looked up from the layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefund = btnRefund;
    this.edit = edit;
    this.lyGrid = lyGrid;
    this.lyToolBar = lyToolBar;
    this.progressBar = progressBar;
  }

  public abstract void setDialog(@Nullable PdaRefFeeInputDialog Dialog);

  @Nullable
  public PdaRefFeeInputDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogPdaRefFeeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPdaRefFeeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPdaRefFeeInputBinding>inflateInternal(inflater, R.layout.dialog_pda_ref_fee_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPdaRefFeeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPdaRefFeeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<DialogPdaRefFeeInputBinding>inflateInternal(inflater, R.layout.dialog_pda_ref_fee_input, null, false, component);
  }

  public static DialogPdaRefFeeInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPdaRefFeeInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout; the cast relies on that
    // layout id matching this binding type.
    return (DialogPdaRefFeeInputBinding)bind(component, view, R.layout.dialog_pda_ref_fee_input);
  }
}
