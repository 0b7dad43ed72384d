/*
 * Abstract binding for the message dialog layout (R.layout.dialog_msg). It holds references to its
 * back and cancel buttons, content layout, dash line, list and web view, together with the bound
 * MsgDialog variable. Static inflate and bind methods create instances, with the non-deprecated
 * overloads passing the default binding component. The generated subclass supplies setDialog.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.dialog.MsgDialog;

/**消息对话框dialog*/
public abstract class DialogMsgBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView lineDash;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WebView webView;

  /**
   * Stored by the subclass's setDialog; getDialog returns null until a dialog is bound.
   */
  @Bindable
  protected MsgDialog mDialog;

  /**
   * _localFieldCount is the number of observable fields the implementing subclass tracks.
   */
  protected DialogMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnBack, AppCompatTextView btnCancel, RelativeLayout contentLayout,
      ImageView lineDash, RecyclerView recyclerView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.contentLayout = contentLayout;
    this.lineDash = lineDash;
    this.recyclerView = recyclerView;
    this.webView = webView;
  }

  public abstract void setDialog(@Nullable MsgDialog dialog);

  @Nullable
  public MsgDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent set through DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root is used for layout params and is also the parent when attachToRoot is true.
    return ViewDataBinding.<DialogMsgBinding>inflateInternal(inflater, R.layout.dialog_msg, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent and not attached, so the caller must add the root view
    // itself.
    return ViewDataBinding.<DialogMsgBinding>inflateInternal(inflater, R.layout.dialog_msg, null, false, component);
  }

  @NonNull
  public static DialogMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static DialogMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated dialog_msg view; the cast relies on the view coming from that
    // layout.
    return (DialogMsgBinding)bind(component, view, R.layout.dialog_msg);
  }
}
