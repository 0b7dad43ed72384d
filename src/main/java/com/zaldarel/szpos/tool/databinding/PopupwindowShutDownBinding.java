/*
 * Exposes typed handles for the five views of the popupwindow_shut_down layout, three
 * CommonButtons and two divider Views, with no bindable variables. The static inflate and bind
 * overloads mirror each other: those without a component use DataBindingUtil's default component,
 * and all end at ViewDataBinding's inflateInternal or bind with R.layout.popupwindow_shut_down.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.CommonButton;

public abstract class PopupwindowShutDownBinding extends ViewDataBinding {
  @NonNull
  public final View divide1;

  @NonNull
  public final View divide2;

  @NonNull
  public final CommonButton exit;

  @NonNull
  public final CommonButton reboot;

  @NonNull
  public final CommonButton shut;

  /**
   * The handles are final and set once here from the subclass's mapped slots, so they stay valid
   * for the binding's lifetime.
   */
  protected PopupwindowShutDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divide1, View divide2, CommonButton exit, CommonButton reboot, CommonButton shut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divide1 = divide1;
    this.divide2 = divide2;
    this.exit = exit;
    this.reboot = reboot;
    this.shut = shut;
  }

  @NonNull
  public static PopupwindowShutDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; a true attachToRoot adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupwindowShutDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<PopupwindowShutDownBinding>inflateInternal(inflater, R.layout.popupwindow_shut_down, root, attachToRoot, component);
  }

  @NonNull
  public static PopupwindowShutDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupwindowShutDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout parameters are not resolved against any
    // parent.
    return ViewDataBinding.<PopupwindowShutDownBinding>inflateInternal(inflater, R.layout.popupwindow_shut_down, null, false, component);
  }

  public static PopupwindowShutDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupwindowShutDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding was built from popupwindow_shut_down, since bind
    // resolves the binding class from that layout id.
    return (PopupwindowShutDownBinding)bind(component, view, R.layout.popupwindow_shut_down);
  }
}
