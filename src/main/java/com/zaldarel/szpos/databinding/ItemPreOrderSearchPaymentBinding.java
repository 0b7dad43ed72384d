/*
 * Declares the binding for the item_pre_order_search_payment layout, which holds one
 * PreOrderSearchPayItemViewModel variable, item. The static inflate and bind methods all end in
 * ViewDataBinding. Overloads without a component fill it in from DataBindingUtil's default, while
 * setItem is left abstract for the concrete binding.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;

public abstract class ItemPreOrderSearchPaymentBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.zaldarel.szpos.activity.more.preorder.PreOrderSearchPayItemViewModel mItem;

    protected ItemPreOrderSearchPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations are expected to store the model in mItem and schedule a rebind; getItem
     * returns whatever was last stored.
     */
    public abstract void setItem(@Nullable com.zaldarel.szpos.activity.more.preorder.PreOrderSearchPayItemViewModel Item);
    public com.zaldarel.szpos.activity.more.preorder.PreOrderSearchPayItemViewModel getItem() {
        return mItem;
    }

    /**
     * Inflates the layout into the given parent using the default binding component, attaching it
     * only when attachToRoot is true.
     */
    @NonNull
    public static ItemPreOrderSearchPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPreOrderSearchPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemPreOrderSearchPaymentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_pre_order_search_payment, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching; layout parameters from the parent are
     * therefore not applied.
     */
    @NonNull
    public static ItemPreOrderSearchPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPreOrderSearchPaymentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ItemPreOrderSearchPaymentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_pre_order_search_payment, null, false, component);
    }
    /**
     * Wraps an already inflated view. The cast assumes the view was inflated from
     * item_pre_order_search_payment.
     */
    public static ItemPreOrderSearchPaymentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPreOrderSearchPaymentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ItemPreOrderSearchPaymentBinding)bind(component, view, R.layout.item_pre_order_search_payment);
    }
}
