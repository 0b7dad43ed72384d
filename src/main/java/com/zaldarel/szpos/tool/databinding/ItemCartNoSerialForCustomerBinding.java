/*
 * Declares the binding for the item_cart_no_serial_for_customer layout. Unlike the other cart row
 * bindings, it exposes only the title row, with no quantity or checkbox views. It holds a bound
 * CartItemViewModel and a Boolean oddPos flag whose abstract setters are left to a concrete
 * subclass, while the getters return the stored fields. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate or bind
 * R.layout.item_cart_no_serial_for_customer.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.cart.CartItemViewModel;

public abstract class ItemCartNoSerialForCustomerBinding extends ViewDataBinding {
    @Bindable
    protected Boolean mOddPos;

    @Bindable
    protected CartItemViewModel mItem;

    public final LinearLayout lyCartTitle;

    /**
     * The local field count goes straight to the base class; the title row is supplied by the
     * subclass.
     */
    protected ItemCartNoSerialForCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout lyCartTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyCartTitle = lyCartTitle;
    }

    public abstract void setOddPos(@Nullable Boolean OddPos);

    /**
     * Returns the stored Boolean as is, so it may be null.
     */
    public Boolean getOddPos() {
        return mOddPos;
    }

    public abstract void setItem(@Nullable CartItemViewModel Item);

    public CartItemViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCartNoSerialForCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCartNoSerialForCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent and attach flag are passed through unchanged to inflateInternal.
        return ViewDataBinding.<ItemCartNoSerialForCustomerBinding>inflateInternal(inflater, R.layout.item_cart_no_serial_for_customer, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCartNoSerialForCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCartNoSerialForCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller is responsible for attaching the root view.
        return ViewDataBinding.<ItemCartNoSerialForCustomerBinding>inflateInternal(inflater, R.layout.item_cart_no_serial_for_customer, null, false, component);
    }

    public static ItemCartNoSerialForCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCartNoSerialForCustomerBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout rather than inflating a new one.
        return (ItemCartNoSerialForCustomerBinding) bind(component, view, R.layout.item_cart_no_serial_for_customer);
    }
}
