/*
 * Declares the binding for the item_card_info layout: six image views and seven text views as
 * public final fields, plus one bindable VipItemViewModel item. setItem is abstract, so a concrete
 * binding such as ItemCardInfoBindingLandImpl decides how the item fills these views. The static
 * inflate and bind helpers create or attach an instance for that layout through ViewDataBinding,
 * with the default or a given component.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.vip.VipItemViewModel;

public abstract class ItemCardInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icoBtmLeft;

  @NonNull
  public final ImageView icoCard;

  @NonNull
  public final ImageView icoLine3Right;

  @NonNull
  public final ImageView icoMiddleLeft;

  @NonNull
  public final ImageView icoMiddleRight;

  @NonNull
  public final ImageView icoName;

  @NonNull
  public final TextView tvLine1Left;

  @NonNull
  public final TextView tvLine1Right;

  @NonNull
  public final TextView tvLine2Left;

  @NonNull
  public final TextView tvLine2Left2;

  @NonNull
  public final TextView tvLine2Right1;

  @NonNull
  public final TextView tvLine3Left;

  @NonNull
  public final TextView tvLine3Right;

  @Bindable
  protected VipItemViewModel mItem;

  /**
   * The view parameters are matched by position, so a subclass must pass its mapped views in
   * exactly this order. For example, the land binding passes bindings[14], [11], [15], [12], [13],
   * [10], then [1], [2], [4], [5], [6], [8], [9]. Reordering them would wire the wrong views to
   * these fields.
   */
  protected ItemCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icoBtmLeft, ImageView icoCard, ImageView icoLine3Right, ImageView icoMiddleLeft,
      ImageView icoMiddleRight, ImageView icoName, TextView tvLine1Left, TextView tvLine1Right,
      TextView tvLine2Left, TextView tvLine2Left2, TextView tvLine2Right1, TextView tvLine3Left,
      TextView tvLine3Right) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icoBtmLeft = icoBtmLeft;
    this.icoCard = icoCard;
    this.icoLine3Right = icoLine3Right;
    this.icoMiddleLeft = icoMiddleLeft;
    this.icoMiddleRight = icoMiddleRight;
    this.icoName = icoName;
    this.tvLine1Left = tvLine1Left;
    this.tvLine1Right = tvLine1Right;
    this.tvLine2Left = tvLine2Left;
    this.tvLine2Left2 = tvLine2Left2;
    this.tvLine2Right1 = tvLine2Right1;
    this.tvLine3Left = tvLine3Left;
    this.tvLine3Right = tvLine3Right;
  }

  public abstract void setItem(@Nullable VipItemViewModel item);

  @Nullable
  public VipItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so both inflate paths reach the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag is passed through unchanged, so with true the inflated root is added
    // to root.
    return ViewDataBinding.<ItemCardInfoBinding>inflateInternal(inflater, R.layout.item_card_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<ItemCardInfoBinding>inflateInternal(inflater, R.layout.item_card_info, null, false, component);
  }

  public static ItemCardInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of item_card_info; the cast assumes the view came from that layout.
    return (ItemCardInfoBinding)bind(component, view, R.layout.item_card_info);
  }
}
