/*
 * Declares the binding type for the item_trade_order row layout, with a TradeItemViewModel and an
 * odd-position Boolean as bindable variables. The inflate and bind overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads. Those inflate or bind
 * R.layout.item_trade_order through ViewDataBinding and return the concrete subclass, which
 * implements setItem and setOddPos and fills mItem and mOddPos for the getters.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.activity.more.ordersearch.TradeItemViewModel;

public abstract class ItemTradeOrderBinding extends ViewDataBinding {


    @Bindable
    protected TradeItemViewModel mItem;
    @Bindable
    protected Boolean mOddPos;

    /**
     * _localFieldCount is the number of observable slots the subclass registers listeners for; it
     * is passed through unchanged.
     */
    protected ItemTradeOrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable TradeItemViewModel Item);

    public abstract void setOddPos(@Nullable Boolean OddPos);

    public TradeItemViewModel getItem() {
        return mItem;
    }

    public Boolean getOddPos() {
        return mOddPos;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new row is not added
     * to it.
     */
    public static ItemTradeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    public static ItemTradeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemTradeOrderBinding>inflateInternal(inflater, com.zaldarel.szpos.R.layout.item_trade_order, root, attachToRoot, component);
    }

    public static ItemTradeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    public static ItemTradeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the row gets no layout parameters from a parent and is not
        // attached anywhere.
        return androidx.databinding.ViewDataBinding.<ItemTradeOrderBinding>inflateInternal(inflater, com.zaldarel.szpos.R.layout.item_trade_order, null, false, component);
    }

    public static ItemTradeOrderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    public static ItemTradeOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view was inflated from item_trade_order, since bind looks up the
        // binding class for that layout id.
        return (ItemTradeOrderBinding)bind(component, view, com.zaldarel.szpos.R.layout.item_trade_order);
    }
}
