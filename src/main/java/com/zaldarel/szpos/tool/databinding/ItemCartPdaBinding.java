/*
 * Abstract binding base for the item_cart_pda layout. It exposes the layout's views as final
 * fields and keeps the bound CartItemViewModel. Its static inflate and bind overloads either
 * create the view tree or wrap an existing one, then cast the result to this type. Overloads
 * without a component argument pass DataBindingUtil's default component; the deprecated overloads
 * take it explicitly. A subclass supplies setItem and the actual binding logic.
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

import com.zaldarel.szpos.viewmodel.cart.CartItemViewModel;

/**
 * Subclasses pass the local observable count to the base class and must store the value from
 * setItem in mItem, because getItem returns that field.
 */
public abstract class ItemCartPdaBinding extends ViewDataBinding {

    public final android.widget.ImageView btnCheckBox;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @NonNull
    public final android.widget.ImageView icoAdd;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icoDel;

    @NonNull
    public final android.widget.ImageView icoSub;

    @NonNull
    public final android.widget.LinearLayout lyFee;

    @NonNull
    public final com.zaldarel.szpos.widget.MyLoadingProgressBar progressBar;

    @NonNull
    public final android.widget.TextView tvActualPrice;

    @NonNull
    public final android.widget.TextView tvBagdeDisc;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOriPrice;

    @NonNull
    public final android.widget.TextView tvPluTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvQty;

    @Bindable
    protected CartItemViewModel mItem;

    /**
     * Receives the views already looked up from the inflated tree. _localFieldCount sizes the base
     * class's table of observable registrations.
     */
    protected ItemCartPdaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnCheckBox
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.ImageView icoAdd
        , androidx.appcompat.widget.AppCompatImageView icoDel
        , android.widget.ImageView icoSub
        , android.widget.LinearLayout lyFee
        , com.zaldarel.szpos.widget.MyLoadingProgressBar progressBar
        , android.widget.TextView tvActualPrice
        , android.widget.TextView tvBagdeDisc
        , androidx.appcompat.widget.AppCompatTextView tvOriPrice
        , android.widget.TextView tvPluTitle
        , androidx.appcompat.widget.AppCompatTextView tvQty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheckBox = btnCheckBox;
        this.guideline = guideline;
        this.icoAdd = icoAdd;
        this.icoDel = icoDel;
        this.icoSub = icoSub;
        this.lyFee = lyFee;
        this.progressBar = progressBar;
        this.tvActualPrice = tvActualPrice;
        this.tvBagdeDisc = tvBagdeDisc;
        this.tvOriPrice = tvOriPrice;
        this.tvPluTitle = tvPluTitle;
        this.tvQty = tvQty;
    }

    /**
     * Implemented by the concrete binding, which stores the item and schedules a rebind.
     */
    public abstract void setItem(@Nullable CartItemViewModel Item);

    @Nullable
    public CartItemViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCartPdaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCartPdaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_cart_pda through the binder, which builds the concrete binding for that
        // layout id.
        return (ItemCartPdaBinding)ViewDataBinding.<ItemCartPdaBinding>inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.item_cart_pda, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCartPdaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and does not attach, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCartPdaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemCartPdaBinding)ViewDataBinding.<ItemCartPdaBinding>inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.item_cart_pda, null, false, component);
    }
    /**
     * The view must be the root of an inflated item_cart_pda; the layout id passed below tells the
     * binder which binding to build.
     */
    public static ItemCartPdaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCartPdaBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCartPdaBinding)bind(component, view, com.zaldarel.szpos.tool.R.layout.item_cart_pda);
    }
}
