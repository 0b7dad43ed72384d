/*
 * Abstract binding base for the item_coupon layout. It exposes the twelve views (texts, images, a
 * background view and a guideline) as final fields and holds the bound CouponItemViewModel. Its
 * static factories inflate the layout or bind an existing view, then cast the result to this type.
 * Overloads without a component fall back to DataBindingUtil's default. A subclass implements
 * setItem and the binding work.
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

import com.zaldarel.szpos.viewmodel.coupon.CouponItemViewModel;

/**
 * getItem returns mItem, so each implementation of setItem must store its argument there.
 */
public abstract class ItemCouponBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View bg;

    @NonNull
    public final android.widget.ImageView bgFee;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView desc;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icoTag;

    @NonNull
    public final android.widget.TextView tipFee;

    @NonNull
    public final android.widget.TextView tipSuffix;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFee;

    @NonNull
    public final android.widget.TextView tvNo;

    @NonNull
    public final android.widget.TextView tvTag;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.TextView tvTitle;

    @Bindable
    protected CouponItemViewModel mItem;

    /**
     * Views arrive already resolved from the inflated tree; _localFieldCount tells the base class
     * how many observable registrations to reserve.
     */
    protected ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bg
        , android.widget.ImageView bgFee
        , androidx.appcompat.widget.AppCompatTextView desc
        , androidx.constraintlayout.widget.Guideline guideline
        , androidx.appcompat.widget.AppCompatImageView icoTag
        , android.widget.TextView tipFee
        , android.widget.TextView tipSuffix
        , androidx.appcompat.widget.AppCompatTextView tvFee
        , android.widget.TextView tvNo
        , android.widget.TextView tvTag
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.bgFee = bgFee;
        this.desc = desc;
        this.guideline = guideline;
        this.icoTag = icoTag;
        this.tipFee = tipFee;
        this.tipSuffix = tipSuffix;
        this.tvFee = tvFee;
        this.tvNo = tvNo;
        this.tvTag = tvTag;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * The concrete binding stores the coupon view model and requests a rebind.
     */
    public abstract void setItem(@Nullable CouponItemViewModel Item);

    @Nullable
    public CouponItemViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The binder maps layout id item_coupon to its concrete binding, and the result is cast to
        // this base type.
        return (ItemCouponBinding)ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.item_coupon, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller places the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemCouponBinding)ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.item_coupon, null, false, component);
    }
    /**
     * Only works on a view that is the root of an item_coupon layout, since the binder is told
     * that layout id.
     */
    public static ItemCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCouponBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCouponBinding)bind(component, view, com.zaldarel.szpos.tool.R.layout.item_coupon);
    }
}
