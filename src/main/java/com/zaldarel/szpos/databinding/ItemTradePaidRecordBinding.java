/*
 * Declares the binding type for the item_trade_paid_record row layout, with a
 * TradePaidRecordItemViewModel as its one bindable variable. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * inflate or bind R.layout.item_trade_paid_record and return the concrete subclass, which
 * implements setItem and fills mItem for getItem.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.activity.more.ordersearch.TradePaidRecordItemViewModel;

public abstract class ItemTradePaidRecordBinding extends ViewDataBinding {


    @Bindable
    protected TradePaidRecordItemViewModel mItem;

    /**
     * _localFieldCount is the number of observable slots the subclass registers listeners for; it
     * is passed through unchanged.
     */
    protected ItemTradePaidRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable TradePaidRecordItemViewModel Item);

    public TradePaidRecordItemViewModel getItem() {
        return mItem;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new row is not added
     * to it.
     */
    public static ItemTradePaidRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    public static ItemTradePaidRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemTradePaidRecordBinding>inflateInternal(inflater, com.zaldarel.szpos.R.layout.item_trade_paid_record, root, attachToRoot, component);
    }

    public static ItemTradePaidRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    public static ItemTradePaidRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the row is not attached and gets no layout parameters from
        // one.
        return androidx.databinding.ViewDataBinding.<ItemTradePaidRecordBinding>inflateInternal(inflater, com.zaldarel.szpos.R.layout.item_trade_paid_record, null, false, component);
    }

    public static ItemTradePaidRecordBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    public static ItemTradePaidRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view was inflated from item_trade_paid_record, since bind looks
        // up the binding class for that layout id.
        return (ItemTradePaidRecordBinding)bind(component, view, com.zaldarel.szpos.R.layout.item_trade_paid_record);
    }
}
