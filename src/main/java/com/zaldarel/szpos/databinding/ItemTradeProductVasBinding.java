/*
 * Declares the binding for the item_trade_product_vas layout: it exposes a total text view and
 * stores the row's item view model and odd-position flag for a concrete subclass to apply. The
 * static inflate and bind methods create instances for that layout, using the default binding
 * component unless one is passed in.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.ordersearch.TradeProductRecordItemViewModel;

public abstract class ItemTradeProductVasBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvTotal;
    /**
     * Set through setItem in a subclass; getItem returns whatever value was last stored, which may
     * be null.
     */
    @Bindable
    protected TradeProductRecordItemViewModel mItem;
    @Bindable
    protected Boolean mOddPos;

    protected ItemTradeProductVasBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView tvTotal
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTotal = tvTotal;
    }

    /**
     * A concrete subclass decides how storing the item schedules rebinding.
     */
    public abstract void setItem(@Nullable TradeProductRecordItemViewModel Item);

    @Nullable
    public TradeProductRecordItemViewModel getItem() {
        return mItem;
    }

    public abstract void setOddPos(@Nullable Boolean OddPos);

    @Nullable
    public Boolean getOddPos() {
        return mOddPos;
    }

    /**
     * Uses the default component and delegates to the four-argument overload with the same layout
     * id.
     */
    @NonNull
    public static ItemTradeProductVasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTradeProductVasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_product_vas, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTradeProductVasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTradeProductVasBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is not attached anywhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_product_vas, null, false, component);
    }

    public static ItemTradeProductVasBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTradeProductVasBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view to this layout id and casts the result to this type.
        return (ItemTradeProductVasBinding) bind(component, view, R.layout.item_trade_product_vas);
    }
}
