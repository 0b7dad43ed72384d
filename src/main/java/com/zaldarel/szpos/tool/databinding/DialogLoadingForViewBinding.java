/*
 * Abstract base for the binding of dialog_loading_for_view. It exposes the label and progress bar
 * views taken from that layout and keeps the bindable mText, which subclasses set through setText
 * and then rebind. Each inflate and bind overload delegates to the library's inflateInternal or
 * bind with this layout id, substitutes the default component when none is passed, and casts the
 * result to this type.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.widget.MyLoadingProgressBar;

public abstract class DialogLoadingForViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogTxt;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  /**
   * Only the subclasses' setText writes it; getText and executeBindings read it.
   */
  @Bindable
  protected String mText;

  protected DialogLoadingForViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogTxt, MyLoadingProgressBar progressBar) {
    // The local field count tells the base binding how many observable slots to track; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTxt = dialogTxt;
    this.progressBar = progressBar;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static DialogLoadingForViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingForViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the new view is not added to
    // it.
    return ViewDataBinding.<DialogLoadingForViewBinding>inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.dialog_loading_for_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingForViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingForViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root view is inflated without container layout params.
    return ViewDataBinding.<DialogLoadingForViewBinding>inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.dialog_loading_for_view, null, false, component);
  }

  public static DialogLoadingForViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingForViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from dialog_loading_for_view, or the cast to this type
    // fails.
    return (DialogLoadingForViewBinding)bind(component, view, com.zaldarel.szpos.tool.R.layout.dialog_loading_for_view);
  }
}
