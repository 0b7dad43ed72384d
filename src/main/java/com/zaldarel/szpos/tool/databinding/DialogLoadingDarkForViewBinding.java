/*
 * Abstract base for the binding of dialog_loading_dark_for_view. It holds the text view and
 * progress bar found in that layout, plus the bindable mText, and leaves setText to subclasses.
 * Those subclasses store the value and schedule the rebind. Every static inflate and bind overload
 * funnels into the library's inflateInternal or bind with this layout id, supplies the default
 * component when none is given, and casts the result to this type.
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

public abstract class DialogLoadingDarkForViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogTxt;

  @NonNull
  public final MyLoadingProgressBar progressBar;

  /**
   * Read back by getText and by subclasses during binding; setText is what changes it.
   */
  @Bindable
  protected String mText;

  protected DialogLoadingDarkForViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogTxt, MyLoadingProgressBar progressBar) {
    // _localFieldCount is the number of observable slots the subclass will register; the shown
    // subclasses pass 0.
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
  public static DialogLoadingDarkForViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingDarkForViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view is inflated against root's layout params but not added to
    // root.
    return ViewDataBinding.<DialogLoadingDarkForViewBinding>inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.dialog_loading_dark_for_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingDarkForViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingDarkForViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<DialogLoadingDarkForViewBinding>inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.dialog_loading_dark_for_view, null, false, component);
  }

  public static DialogLoadingDarkForViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingDarkForViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; it must come from this layout for the cast to hold.
    return (DialogLoadingDarkForViewBinding)bind(component, view, com.zaldarel.szpos.tool.R.layout.dialog_loading_dark_for_view);
  }
}
