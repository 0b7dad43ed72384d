/*
 * Declares the abstract binding for the item_recharge_record_sz layout. It holds the row view
 * model and an odd-position flag for subclasses to bind. Its static inflate and bind methods
 * create the binding or attach it to an existing view through ViewDataBinding. They use
 * DataBindingUtil's default component unless a component is passed.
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

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.recharge.RechargeRecordItemViewModel;

public abstract class ItemRechargeRecordSzBinding extends ViewDataBinding {
    @Bindable
    protected RechargeRecordItemViewModel mItem;
    @Bindable
    protected Boolean mOddPos;

    public abstract void setItem(@Nullable RechargeRecordItemViewModel Item);

    public abstract void setOddPos(@Nullable Boolean OddPos);

    /**
     * _localFieldCount tells ViewDataBinding how many observables the subclass tracks by local id.
     */
    protected ItemRechargeRecordSzBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public RechargeRecordItemViewModel getItem() {
        return this.mItem;
    }

    @Nullable
    public Boolean getOddPos() {
        return this.mOddPos;
    }

    @NonNull
    public static ItemRechargeRecordSzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRechargeRecordSzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal building the binding class registered for
        // item_recharge_record_sz.
        return (ItemRechargeRecordSzBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recharge_record_sz, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRechargeRecordSzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRechargeRecordSzBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRechargeRecordSzBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recharge_record_sz, null, false, component);
    }

    /**
     * Binds an already inflated view, which must come from item_recharge_record_sz for the layout
     * check and the cast to hold.
     */
    public static ItemRechargeRecordSzBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRechargeRecordSzBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRechargeRecordSzBinding) bind(component, view, R.layout.item_recharge_record_sz);
    }
}
