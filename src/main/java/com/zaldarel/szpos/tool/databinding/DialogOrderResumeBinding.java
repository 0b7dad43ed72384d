/*
 * Declares typed view handles and a dialog variable for the dialog_order_resume layout, plus
 * static factories that inflate or bind that layout. Each factory passes the layout id to
 * ViewDataBinding's inflateInternal or bind. The library then returns the subclass that matches
 * the inflated layout variant. That subclass implements setDialog and drives all view updates.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.dialog.PauseOrderDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

/**
 * Each field is assigned once in the constructor from views the subclass has already located.
 * Every handle but lyToolBar must exist in each layout variant.
 */
public abstract class DialogOrderResumeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnDel;

  @NonNull
  public final AppCompatTextView btnSure;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView lineDash;

  @NonNull
  public final LinearLayout lyBtm;

  @NonNull
  public final LinearLayout lyCartTitle;

  /**
   * Nullable because a layout variant may lack this view; the implementation shown passes null
   * here.
   */
  @Nullable
  public final RelativeLayout lyToolBar;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Changed only through the subclass's setDialog, which also schedules a rebind; getDialog just
   * returns it.
   */
  @Bindable
  protected PauseOrderDialog mDialog;

  protected DialogOrderResumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnBack, AppCompatTextView btnDel, AppCompatTextView btnSure,
      RelativeLayout contentLayout, ImageView lineDash, LinearLayout lyBtm, LinearLayout lyCartTitle,
      RelativeLayout lyToolBar, MyLoadingProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDel = btnDel;
    this.btnSure = btnSure;
    this.contentLayout = contentLayout;
    this.lineDash = lineDash;
    this.lyBtm = lyBtm;
    this.lyCartTitle = lyCartTitle;
    this.lyToolBar = lyToolBar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setDialog(@Nullable PauseOrderDialog dialog);

  @Nullable
  public PauseOrderDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogOrderResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use the default component registered with DataBindingUtil,
    // then delegate to the deprecated form that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOrderResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOrderResumeBinding>inflateInternal(inflater, R.layout.dialog_order_resume, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOrderResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOrderResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<DialogOrderResumeBinding>inflateInternal(inflater, R.layout.dialog_order_resume, null, false, component);
  }

  public static DialogOrderResumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOrderResumeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from dialog_order_resume and casts the result to this
    // type.
    return (DialogOrderResumeBinding)bind(component, view, R.layout.dialog_order_resume);
  }
}
