/*
 * Declares the typed binding for the title_price_tag_plu layout, whose one variable is a
 * PriceTagDialog that a concrete subclass applies through setDialog. The overloads without a
 * component pass DataBindingUtil's default component on to the component-taking inflate or bind,
 * which work only with this layout id.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.dialog.PriceTagDialog;

public abstract class TitlePriceTagPluBinding extends ViewDataBinding {
  @Bindable
  protected PriceTagDialog mDialog;

  /**
   * _localFieldCount is the number of observables the concrete subclass registers.
   */
  protected TitlePriceTagPluBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public PriceTagDialog getDialog() {
    return mDialog;
  }

  public abstract void setDialog(PriceTagDialog dialog);

  @NonNull
  public static TitlePriceTagPluBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitlePriceTagPluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitlePriceTagPluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, leaving the inflated view unattached.
    return ViewDataBinding.<TitlePriceTagPluBinding>inflateInternal(inflater, R.layout.title_price_tag_plu, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TitlePriceTagPluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitlePriceTagPluBinding>inflateInternal(inflater, R.layout.title_price_tag_plu, root, attachToRoot, component);
  }

  public static TitlePriceTagPluBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitlePriceTagPluBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for the view; the view must be the root of
    // title_price_tag_plu.
    return (TitlePriceTagPluBinding)bind(component, view, R.layout.title_price_tag_plu);
  }
}
