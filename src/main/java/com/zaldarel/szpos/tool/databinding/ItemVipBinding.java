/*
 * Holds typed references to the views of the item_vip layout, together with the VipItemViewModel
 * bound to them. These views are icon ImageViews, label and value TextViews, three plain Views,
 * two LinearLayouts and a FlexMoreLayout. Callers create an instance with an inflate overload,
 * which builds the layout through ViewDataBinding.inflateInternal, or with a bind overload, which
 * wraps a view that is already inflated. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setItem to store the
 * model in mItem, and getItem reads it back.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.vip.VipItemViewModel;
import com.zaldarel.szpos.widget.FlexMoreLayout;

@SuppressWarnings("unchecked")
public abstract class ItemVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icoBalance;

  @NonNull
  public final ImageView icoCardNo;

  @NonNull
  public final ImageView icoCoupon;

  @NonNull
  public final ImageView icoGrw;

  @NonNull
  public final ImageView icoLevel;

  @NonNull
  public final ImageView icoName;

  @NonNull
  public final ImageView icoRfm;

  @NonNull
  public final ImageView icoScore;

  @NonNull
  public final ImageView icoTag;

  @NonNull
  public final ImageView icoTel;

  @NonNull
  public final TextView labelAmount1;

  @NonNull
  public final TextView labelAmount2;

  @NonNull
  public final TextView labelCardNo1;

  @NonNull
  public final TextView labelCardNo2;

  @NonNull
  public final TextView labelCoupon;

  @NonNull
  public final TextView labelGrw;

  @NonNull
  public final TextView labelLevel1;

  @NonNull
  public final TextView labelLevel2;

  @NonNull
  public final TextView labelNameFirst;

  @NonNull
  public final TextView labelNameLast;

  @NonNull
  public final TextView labelRfm;

  @NonNull
  public final TextView labelScore1;

  @NonNull
  public final TextView labelScore2;

  @NonNull
  public final TextView labelTag;

  @NonNull
  public final TextView labelTel;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final FlexMoreLayout lyFlexMore;

  @NonNull
  public final LinearLayout lyRfm;

  @NonNull
  public final LinearLayout lyTags;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvGrw;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRfm;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTel;

  /**
   * Null until a subclass's setItem assigns it; nothing in this class writes it.
   */
  @Bindable
  protected VipItemViewModel mItem;

  /**
   * Forty-one views arrive by position, in alphabetical order of their names. Most share the
   * ImageView or TextView type, so an argument slipped by one place still compiles but points
   * every later field at the wrong view.
   */
  protected ItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icoBalance, ImageView icoCardNo, ImageView icoCoupon, ImageView icoGrw,
      ImageView icoLevel, ImageView icoName, ImageView icoRfm, ImageView icoScore, ImageView icoTag,
      ImageView icoTel, TextView labelAmount1, TextView labelAmount2, TextView labelCardNo1,
      TextView labelCardNo2, TextView labelCoupon, TextView labelGrw, TextView labelLevel1,
      TextView labelLevel2, TextView labelNameFirst, TextView labelNameLast, TextView labelRfm,
      TextView labelScore1, TextView labelScore2, TextView labelTag, TextView labelTel, View line1,
      View line2, View line3, FlexMoreLayout lyFlexMore, LinearLayout lyRfm, LinearLayout lyTags,
      TextView tvBalance, TextView tvCardNo, TextView tvCoupon, TextView tvGrw, TextView tvGuide,
      TextView tvLevel, TextView tvName, TextView tvRfm, TextView tvScore, TextView tvTel) {
    // _localFieldCount tells the base class how many observable slots to reserve for change
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.icoBalance = icoBalance;
    this.icoCardNo = icoCardNo;
    this.icoCoupon = icoCoupon;
    this.icoGrw = icoGrw;
    this.icoLevel = icoLevel;
    this.icoName = icoName;
    this.icoRfm = icoRfm;
    this.icoScore = icoScore;
    this.icoTag = icoTag;
    this.icoTel = icoTel;
    this.labelAmount1 = labelAmount1;
    this.labelAmount2 = labelAmount2;
    this.labelCardNo1 = labelCardNo1;
    this.labelCardNo2 = labelCardNo2;
    this.labelCoupon = labelCoupon;
    this.labelGrw = labelGrw;
    this.labelLevel1 = labelLevel1;
    this.labelLevel2 = labelLevel2;
    this.labelNameFirst = labelNameFirst;
    this.labelNameLast = labelNameLast;
    this.labelRfm = labelRfm;
    this.labelScore1 = labelScore1;
    this.labelScore2 = labelScore2;
    this.labelTag = labelTag;
    this.labelTel = labelTel;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lyFlexMore = lyFlexMore;
    this.lyRfm = lyRfm;
    this.lyTags = lyTags;
    this.tvBalance = tvBalance;
    this.tvCardNo = tvCardNo;
    this.tvCoupon = tvCoupon;
    this.tvGrw = tvGrw;
    this.tvGuide = tvGuide;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvRfm = tvRfm;
    this.tvScore = tvScore;
    this.tvTel = tvTel;
  }

  public abstract void setItem(@Nullable VipItemViewModel item);

  @Nullable
  public VipItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater, R.layout.item_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the layout_ attributes of the XML root are not applied, and the caller must
    // add getRoot() to a container itself.
    return ViewDataBinding.<ItemVipBinding>inflateInternal(inflater, R.layout.item_vip, null, false, component);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View view) {
    // Delegates with the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_vip layout; the base result is cast to this type.
    return (ItemVipBinding)bind(component, view, R.layout.item_vip);
  }
}
