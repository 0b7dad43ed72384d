/*
 * Provides final typed references to the views of the dialog_recharge_sz layout, together with the
 * RechargeSzDialog that the layout's expressions read. Instances are built by inflate, which
 * creates the view tree from the layout resource, or by bind, which wraps a tree already inflated
 * from it. The overloads that omit a component use DataBindingUtil's default and delegate to the
 * deprecated forms that accept one. Views are fixed at construction, and the dialog, set through
 * the subclass's setDialog, is the only state that can change.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.zaldarel.szpos.dialog.RechargeSzDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.BottomBar;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;
import com.zaldarel.szpos.widget.NumKeyPadEnterView;
import com.zaldarel.szpos.widget.TitleBar;
import com.zaldarel.szpos.widget.VipInfoDisplayView;

/**
 * Abstract: setDialog and the binding work inherited as abstract from ViewDataBinding are supplied
 * by a concrete subclass.
 */
public abstract class DialogRechargeSzBinding extends ViewDataBinding {
  @NonNull
  public final ActionEditTextView editGuider;

  @NonNull
  public final BottomBar foot;

  @NonNull
  public final TextView labelGuider;

  @NonNull
  public final LinearLayout lyBtmInfo;

  @NonNull
  public final FlexboxLayout lyDesc;

  @NonNull
  public final RelativeLayout lyNumPad;

  @NonNull
  public final LinearLayout lyTradeBack;

  @NonNull
  public final VipInfoDisplayView lyVipInfo;

  @NonNull
  public final NumKeyPadEnterView numKeypad;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  @NonNull
  public final TitleBar titleView;

  @NonNull
  public final RecyclerView topCenter;

  @NonNull
  public final TextView tvTabTitle;

  @Bindable
  protected RechargeSzDialog mDialog;

  /**
   * All view arguments are stored without a null check, so callers must pass views found in the
   * inflated tree that match the declared types.
   */
  protected DialogRechargeSzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionEditTextView editGuider, BottomBar foot, TextView labelGuider, LinearLayout lyBtmInfo,
      FlexboxLayout lyDesc, RelativeLayout lyNumPad, LinearLayout lyTradeBack,
      VipInfoDisplayView lyVipInfo, NumKeyPadEnterView numKeypad, MyLoadingProgressBar progressBar,
      TitleBar titleView, RecyclerView topCenter, TextView tvTabTitle) {
    // Runs first, as Java requires, so ViewDataBinding knows the component, the root view and how
    // many local fields it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.editGuider = editGuider;
    this.foot = foot;
    this.labelGuider = labelGuider;
    this.lyBtmInfo = lyBtmInfo;
    this.lyDesc = lyDesc;
    this.lyNumPad = lyNumPad;
    this.lyTradeBack = lyTradeBack;
    this.lyVipInfo = lyVipInfo;
    this.numKeypad = numKeypad;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.topCenter = topCenter;
    this.tvTabTitle = tvTabTitle;
  }

  /**
   * The effect of setting the dialog, including storing it in mDialog, depends on the subclass
   * implementation.
   */
  public abstract void setDialog(@Nullable RechargeSzDialog dialog);

  @Nullable
  public RechargeSzDialog getDialog() {
    // Returns null until a subclass stores a dialog in mDialog.
    return mDialog;
  }

  @NonNull
  public static DialogRechargeSzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was registered with DataBindingUtil; it is
    // passed through without a check.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeSzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // the layout parameters.
    return ViewDataBinding.<DialogRechargeSzBinding>inflateInternal(inflater, R.layout.dialog_recharge_sz, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRechargeSzBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach binding.getRoot() before the top
    // element's layout_ attributes take effect.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeSzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRechargeSzBinding>inflateInternal(inflater, R.layout.dialog_recharge_sz, null, false, component);
  }

  public static DialogRechargeSzBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from dialog_recharge_sz without building it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRechargeSzBinding bind(@NonNull View view, @Nullable Object component) {
    // Depends on view being the top of a dialog_recharge_sz tree, so that the cast to this class
    // succeeds.
    return (DialogRechargeSzBinding)bind(component, view, R.layout.dialog_recharge_sz);
  }
}
