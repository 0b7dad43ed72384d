/*
 * Binding base for the title_recharge_record_sz layout, with neither view handles nor variables;
 * it serves as the typed result of the static factories. The overloads without a component forward
 * to those with DataBindingUtil's default component, which inflate or bind
 * R.layout.title_recharge_record_sz through ViewDataBinding.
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

public abstract class TitleRechargeRecordSzBinding extends ViewDataBinding {
  /**
   * Only forwards the component, root view and local field count to ViewDataBinding.
   */
  protected TitleRechargeRecordSzBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TitleRechargeRecordSzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the inflated layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleRechargeRecordSzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<TitleRechargeRecordSzBinding>inflateInternal(inflater, R.layout.title_recharge_record_sz, root, attachToRoot, component);
  }

  @NonNull
  public static TitleRechargeRecordSzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleRechargeRecordSzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout parameters are not resolved against any
    // parent.
    return ViewDataBinding.<TitleRechargeRecordSzBinding>inflateInternal(inflater, R.layout.title_recharge_record_sz, null, false, component);
  }

  public static TitleRechargeRecordSzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleRechargeRecordSzBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's binding was built from title_recharge_record_sz, since
    // bind resolves the binding class from that layout id.
    return (TitleRechargeRecordSzBinding)bind(component, view, R.layout.title_recharge_record_sz);
  }
}
