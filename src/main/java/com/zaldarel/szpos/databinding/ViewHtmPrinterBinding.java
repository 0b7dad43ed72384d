/*
 * Declares the typed handle for the view_htm_printer layout. It exposes a text view, a process
 * view, a loading bar and a WebView as final fields, and holds a bindable HtmPrinterView whose
 * observable fields the subclass turns into visibility, alpha and text. The inflate and bind
 * factories all pass R.layout.view_htm_printer to the library and cast the result to this type.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.widget.HtmPrinterView;
import com.zaldarel.szpos.widget.ProcessView;

public abstract class ViewHtmPrinterBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView dialogTxt;

  @NonNull
  public final ProcessView processView;

  @NonNull
  public final com.zaldarel.szpos.widget.MyLoadingProgressBar progressBar;

  @NonNull
  public final WebView webViewForPrint;

  /**
   * Set through setDialog; null is allowed, in which case the subclass reads every observed value
   * as false or null.
   */
  @Bindable
  protected HtmPrinterView mDialog;

  /**
   * Only stores the looked-up views; the subclass decides which of them receive bound values.
   */
  protected ViewHtmPrinterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogTxt, ProcessView processView,
      com.zaldarel.szpos.widget.MyLoadingProgressBar progressBar, WebView webViewForPrint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTxt = dialogTxt;
    this.processView = processView;
    this.progressBar = progressBar;
    this.webViewForPrint = webViewForPrint;
  }

  /**
   * Implementations store the dialog and mark every dependent view for refresh.
   */
  public abstract void setDialog(@Nullable HtmPrinterView dialog);

  @Nullable
  public HtmPrinterView getDialog() {
    return mDialog;
  }

  @NonNull
  public static ViewHtmPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHtmPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    return ((ViewHtmPrinterBinding)inflateInternal(inflater, R.layout.view_htm_printer, root, attachToRoot, dataBindingComponent));
  }

  @NonNull
  public static ViewHtmPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHtmPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // No parent and no attach, so the caller adds the returned root itself.
    return ((ViewHtmPrinterBinding)inflateInternal(inflater, R.layout.view_htm_printer, null, false, dataBindingComponent));
  }

  public static ViewHtmPrinterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHtmPrinterBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
    // Wraps an existing view tree inflated from view_htm_printer.
    return (ViewHtmPrinterBinding)bind(dataBindingComponent, view, R.layout.view_htm_printer);
  }
}
