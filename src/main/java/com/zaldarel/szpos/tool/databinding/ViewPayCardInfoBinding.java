/*
 * Declares typed handles for the views of the view_pay_card_info layout, plus three bindable
 * variables: card, price and dialog. The setters are left abstract so that each concrete subclass
 * supplies its own rebinding logic. The getters only read back the protected fields those setters
 * store. Callers obtain an instance through inflate or bind, which resolve the layout resource
 * through ViewDataBinding and use the default binding component when none is passed.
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

import com.zaldarel.szpos.dialog.pay.PayCardDialog;
import com.zaldarel.szpos.tool.R;

public abstract class ViewPayCardInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardImg;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView priceImg;

  @NonNull
  public final TextView tvAc;

  @Bindable
  protected String mCard;

  @Bindable
  protected PayCardDialog mDialog;

  @Bindable
  protected String mPrice;

  /**
   * The view references arrive already resolved by the subclass. A subclass may pass null for a
   * view its layout variant does not contain, as ViewPayCardInfoBindingLandImpl does for cardImg
   * and tvAc.
   */
  protected ViewPayCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardImg, TextView price, ImageView priceImg, TextView tvAc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImg = cardImg;
    this.price = price;
    this.priceImg = priceImg;
    this.tvAc = tvAc;
  }

  public abstract void setCard(@Nullable String card);

  @Nullable
  public PayCardDialog getDialog() {
    return mDialog;
  }

  public abstract void setDialog(@Nullable PayCardDialog dialog);

  @Nullable
  public String getPrice() {
    return mPrice;
  }

  @Nullable
  public String getCard() {
    return mCard;
  }

  public abstract void setPrice(@Nullable String price);

  @NonNull
  public static ViewPayCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPayCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPayCardInfoBinding>inflateInternal(inflater, R.layout.view_pay_card_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPayCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the layout's root layout parameters are
    // not applied. The caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPayCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPayCardInfoBinding>inflateInternal(inflater, R.layout.view_pay_card_info, null, false, component);
  }

  public static ViewPayCardInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPayCardInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated view_pay_card_info layout. The base bind returns
    // the general binding type, hence the cast.
    return (ViewPayCardInfoBinding)bind(component, view, R.layout.view_pay_card_info);
  }
}
