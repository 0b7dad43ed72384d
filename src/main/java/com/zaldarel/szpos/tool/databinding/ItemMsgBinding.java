/*
 * Declares the binding contract for the item_msg layout. It exposes the lineBase view and the tvNo
 * text view, plus one bindable MsgItemViewModel variable. Its static inflate and bind overloads
 * pass DataBindingUtil's default component to ViewDataBinding, which creates the binding for that
 * layout.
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

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.msg.MsgItemViewModel;

public abstract class ItemMsgBinding extends ViewDataBinding {
  @NonNull
  public final View lineBase;

  @NonNull
  public final TextView tvNo;

  @Bindable
  protected MsgItemViewModel mItem;

  protected ItemMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineBase, TextView tvNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineBase = lineBase;
    this.tvNo = tvNo;
  }

  public abstract void setItem(@Nullable MsgItemViewModel item);

  @Nullable
  public MsgItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMsgBinding>inflateInternal(inflater, R.layout.item_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout parameters declared on the root are not applied.
    return ViewDataBinding.<ItemMsgBinding>inflateInternal(inflater, R.layout.item_msg, null, false, component);
  }

  public static ItemMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that was inflated from item_msg.
    return (ItemMsgBinding)bind(component, view, R.layout.item_msg);
  }
}
