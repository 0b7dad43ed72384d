/*
 * Declares the binding for the item_cart_keypad layout. It keeps the bound CartItemViewModel and a
 * Boolean oddPos flag, exposes the two quantity buttons, the checkbox image and the title row, and
 * supplies static factories. The setters are abstract, so a concrete subclass decides how a new
 * value is marked dirty and rebound, while the getters return the stored fields as they stand.
 * Each factory overload without a component passes DataBindingUtil's default component to its
 * deprecated counterpart, which inflates or binds R.layout.item_cart_keypad.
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

public abstract class ItemCartKeypadBinding extends ViewDataBinding {
    @Bindable
    protected Boolean mOddPos;

    @Bindable
    protected CartItemViewModel mItem;

    public final ImageView btnQtySub;
    public final LinearLayout lyCartTitle;
    public final ImageView btnCheckBox;
    public final ImageView btnQtyAdd;


    /**
     * _localFieldCount is passed up unchanged and sizes the base class's table of observed fields;
     * the subclass supplies the four views already resolved.
     */
    protected ItemCartKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView btnCheckBox, ImageView btnQtyAdd, ImageView btnQtySub, LinearLayout lyCartTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheckBox = btnCheckBox;
        this.btnQtyAdd = btnQtyAdd;
        this.btnQtySub = btnQtySub;
        this.lyCartTitle = lyCartTitle;
    }

    public abstract void setOddPos(@Nullable Boolean OddPos);

    /**
     * Returns the boxed value as stored, so it is null until a value is stored.
     */
    public Boolean getOddPos() {
        return mOddPos;
    }

    public abstract void setItem(@Nullable CartItemViewModel Item);

    public CartItemViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemCartKeypadBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCartKeypadBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; a null root with false
        // returns a detached view.
        return ViewDataBinding.<ItemCartKeypadBinding>inflateInternal(inflater, R.layout.item_cart_keypad, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCartKeypadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCartKeypadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // view tree itself.
        return ViewDataBinding.<ItemCartKeypadBinding>inflateInternal(inflater, R.layout.item_cart_keypad, null, false, component);
    }

    public static ItemCartKeypadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCartKeypadBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view of this layout that is already inflated instead of inflating a new one.
        return (ItemCartKeypadBinding) bind(component, view, R.layout.item_cart_keypad);
    }
}
