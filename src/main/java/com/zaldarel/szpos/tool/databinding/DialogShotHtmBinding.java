/*
 * Holds typed references to the dialog_shot_htm layout's text view, ProcessView,
 * MyLoadingProgressBar and WebView, together with one bindable ShotHtmDialog value. The static
 * inflate and bind factories create the layout-specific subclass through ViewDataBinding. That
 * subclass passes the four views to the protected constructor and implements setDialog. Only
 * mDialog changes after construction; the view fields are final.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.ShotHtmDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;
import com.zaldarel.szpos.widget.ProcessView;

public abstract class DialogShotHtmBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogTxt;

  /**
   * processView and progressBar are app widgets, while webViewForPrint is a standard Android
   * WebView.
   */
  @NonNull
  public final ProcessView processView;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  @NonNull
  public final WebView webViewForPrint;

  /**
   * Written only by a subclass's setDialog. It is null until that is called, and getDialog returns
   * it as is.
   */
  @Bindable
  protected ShotHtmDialog mDialog;

  protected DialogShotHtmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogTxt, ProcessView processView, MyLoadingProgressBar progressBar,
      WebView webViewForPrint) {
    // The four views are stored exactly as passed. The field count goes to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTxt = dialogTxt;
    this.processView = processView;
    this.progressBar = progressBar;
    this.webViewForPrint = webViewForPrint;
  }

  /**
   * Implemented by the layout-specific subclass, which stores the dialog for its binding pass.
   */
  public abstract void setDialog(@Nullable ShotHtmDialog dialog);

  @Nullable
  public ShotHtmDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogShotHtmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShotHtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means attachToRoot must be false.
    return ViewDataBinding.<DialogShotHtmBinding>inflateInternal(inflater, R.layout.dialog_shot_htm, null, false, component);
  }

  @NonNull
  public static DialogShotHtmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes root and attachToRoot through with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShotHtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShotHtmBinding>inflateInternal(inflater, R.layout.dialog_shot_htm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShotHtmBinding bind(@NonNull View view) {
    // For a view that was already inflated from dialog_shot_htm.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShotHtmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's binding belonging to the dialog_shot_htm layout.
    return (DialogShotHtmBinding)bind(component, view, R.layout.dialog_shot_htm);
  }
}
