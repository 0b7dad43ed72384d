/*
 * Declares the binding for the item_cart_no_serial layout, with the same shape as the keypad
 * binding: a bound CartItemViewModel, a Boolean oddPos flag, the quantity add and subtract images,
 * the checkbox image and the title row. The abstract setters leave dirty marking and rebinding to
 * the concrete subclass, and the getters hand back the stored fields. Overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads, which inflate
 * or bind R.layout.item_cart_no_serial.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.cart.CartItemViewModel;

public abstract class ItemCartNoSerialBinding extends ViewDataBinding {
    @Bindable
    protected Boolean mOddPos;

    @Bindable
    protected CartItemViewModel mItem;

    public final ImageView btnQtySub;
    public final LinearLayout lyCartTitle;
    public final ImageView btnCheckBox;
    public final ImageView btnQtyAdd;


    /**
     * The view arguments arrive in the order checkbox, add, subtract, title row, which differs
     * from the field declaration order, so callers must match this signature.
     */
    protected ItemCartNoSerialBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView btnCheckBox, ImageView btnQtyAdd, ImageView btnQtySub, LinearLayout lyCartTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheckBox = btnCheckBox;
        this.btnQtyAdd = btnQtyAdd;
        this.btnQtySub = btnQtySub;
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
    public static ItemCartNoSerialBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCartNoSerialBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; it is then used only when attachToRoot asks for attaching.
        return ViewDataBinding.<ItemCartNoSerialBinding>inflateInternal(inflater, R.layout.item_cart_no_serial, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCartNoSerialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCartNoSerialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is not attached anywhere yet.
        return ViewDataBinding.<ItemCartNoSerialBinding>inflateInternal(inflater, R.layout.item_cart_no_serial, null, false, component);
    }

    public static ItemCartNoSerialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCartNoSerialBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the base bind is cast to this type for the caller.
        return (ItemCartNoSerialBinding) bind(component, view, R.layout.item_cart_no_serial);
    }
}
