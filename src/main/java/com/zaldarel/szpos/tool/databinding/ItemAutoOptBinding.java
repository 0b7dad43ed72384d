/*
 * Declares the binding for the item_auto_opt layout: one MarqueeTextView title and two bindable
 * variables, a String value and a Boolean focus. The setters are abstract, so a concrete binding
 * must implement them and turn each change into view updates. The static inflate and bind helpers
 * create or attach an instance for that layout through ViewDataBinding, using either the default
 * binding component or one the caller supplies.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.MarqueeTextView;

public abstract class ItemAutoOptBinding extends ViewDataBinding {
  @NonNull
  public final MarqueeTextView tvTitle;

  @Bindable
  protected String mValue;

  @Bindable
  protected Boolean mFocus;

  protected ItemAutoOptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MarqueeTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  public abstract void setFocus(@Nullable Boolean focus);

  @Nullable
  public Boolean getFocus() {
    return mFocus;
  }

  @NonNull
  public static ItemAutoOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both public inflate paths end in the same
    // inflateInternal call for R.layout.item_auto_opt.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAutoOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAutoOptBinding>inflateInternal(inflater, R.layout.item_auto_opt, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAutoOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAutoOptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ItemAutoOptBinding>inflateInternal(inflater, R.layout.item_auto_opt, null, false, component);
  }

  public static ItemAutoOptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAutoOptBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of item_auto_opt; the cast assumes the view came from that
    // layout.
    return (ItemAutoOptBinding)bind(component, view, R.layout.item_auto_opt);
  }
}
