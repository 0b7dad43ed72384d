/*
 * Wraps the sdk_yoyolib_dialog_loading_progress layout, whose top view must be a FrameLayout, and
 * binds no child views, so the root is all it exposes. inflate loads the layout, adds it to the
 * parent if asked, then hands the root to bind.
 */
package cn.calmebex.yoyolib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calmebex.yoyolib.R;

public final class SdkYoyolibDialogLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SdkYoyolibDialogLoadingProgressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkYoyolibDialogLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkYoyolibDialogLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sdk_yoyolib_dialog_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkYoyolibDialogLoadingProgressBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this check turns a null root into a
    // NullPointerException with the message "rootView". A non-null root that is not a FrameLayout
    // throws ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SdkYoyolibDialogLoadingProgressBinding((FrameLayout) rootView);
  }
}
