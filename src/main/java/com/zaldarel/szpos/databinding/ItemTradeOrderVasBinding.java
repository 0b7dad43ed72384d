/*
 * Declares the binding type for the item_trade_order_vas row layout. It exposes the guideline and
 * two text views that have ids, and keeps a TradeItemViewModel and an odd-position Boolean as
 * bindable variables. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads. Those inflate or bind
 * R.layout.item_trade_order_vas and return the concrete subclass, which implements the two
 * setters.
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

public abstract class ItemTradeOrderVasBinding extends ViewDataBinding {

    /**
     * These views carry ids in the layout, so they are public for callers; the subclass hands them
     * over from its bindings array.
     */
    public final androidx.constraintlayout.widget.Guideline guideline1;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTipSerial;

    @Bindable
    protected TradeItemViewModel mItem;
    @Bindable
    protected Boolean mOddPos;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; the three views are
     * stored unchanged.
     */
    protected ItemTradeOrderVasBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline guideline1, android.widget.TextView tvTime, android.widget.TextView tvTipSerial) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline1 = guideline1;
        this.tvTime = tvTime;
        this.tvTipSerial = tvTipSerial;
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
    public static ItemTradeOrderVasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    public static ItemTradeOrderVasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemTradeOrderVasBinding>inflateInternal(inflater, com.zaldarel.szpos.R.layout.item_trade_order_vas, root, attachToRoot, component);
    }

    public static ItemTradeOrderVasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    public static ItemTradeOrderVasBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the row is not attached and gets no layout parameters from
        // one.
        return androidx.databinding.ViewDataBinding.<ItemTradeOrderVasBinding>inflateInternal(inflater, com.zaldarel.szpos.R.layout.item_trade_order_vas, null, false, component);
    }

    public static ItemTradeOrderVasBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    public static ItemTradeOrderVasBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view was inflated from item_trade_order_vas, since bind looks up
        // the binding class for that layout id.
        return (ItemTradeOrderVasBinding)bind(component, view, com.zaldarel.szpos.R.layout.item_trade_order_vas);
    }
}
