/*
 * Declares the view fields and factory methods for the dialog_scan layout, bound to a single
 * ScanDialog variable. Each inflate and bind overload ends in the data binding library, which
 * returns a concrete subclass that implements setDialog and passes the views to the constructor.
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

import com.zaldarel.szpos.dialog.ScanDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

public abstract class DialogScanBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ActionEditTextView editSwipeValue;

  @NonNull
  public final ImageView icoSwipeHolder;

  @NonNull
  public final LinearLayout lySweepHolder;

  @NonNull
  public final RelativeLayout lyToolBar;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  @NonNull
  public final TextView title;

  /**
   * Holds the bound dialog; it is protected so the subclass's setDialog can write it, and
   * getDialog returns it, null until it is set.
   */
  @Bindable
  protected ScanDialog mDialog;

  protected DialogScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack, ActionEditTextView editSwipeValue, ImageView icoSwipeHolder,
      LinearLayout lySweepHolder, RelativeLayout lyToolBar, MyLoadingProgressBar progressBar,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.editSwipeValue = editSwipeValue;
    this.icoSwipeHolder = icoSwipeHolder;
    this.lySweepHolder = lySweepHolder;
    this.lyToolBar = lyToolBar;
    this.progressBar = progressBar;
    this.title = title;
  }

  public abstract void setDialog(@Nullable ScanDialog dialog);

  @Nullable
  public ScanDialog getDialog() {
    return mDialog;
  }

  /**
   * The overloads without a component use DataBindingUtil.getDefaultComponent(); with attachToRoot
   * true, the inflated view is added to root.
   */
  @NonNull
  public static DialogScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogScanBinding>inflateInternal(inflater, R.layout.dialog_scan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved against any
   * parent.
   */
  @NonNull
  public static DialogScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogScanBinding>inflateInternal(inflater, R.layout.dialog_scan, null, false, component);
  }

  public static DialogScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that the library maps to this view for dialog_scan; the view must have been
   * inflated from that layout.
   */
  @Deprecated
  public static DialogScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogScanBinding)bind(component, view, R.layout.dialog_scan);
  }
}
