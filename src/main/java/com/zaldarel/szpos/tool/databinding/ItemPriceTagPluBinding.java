/*
 * Declares the binding type for the item_price_tag_plu row layout: it exposes the tvQty field,
 * holds the bindable item view model and odd-position flag, and offers static inflate and bind
 * factories. setItem and setOddPos are abstract, so a concrete subclass applies the variables to
 * the views. Each non-deprecated factory forwards to its deprecated overload, passing
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.zaldarel.szpos.tool.R;

public abstract class ItemPriceTagPluBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.zaldarel.szpos.widget.LimitEditTextView tvQty;
    // variables
    @Bindable
    protected com.zaldarel.szpos.viewmodel.priceTag.PriceTagPluItemViewModel mItem;
    @Bindable
    protected Boolean mOddPos;

    /**
     * _localFieldCount is supplied by the concrete subclass and passed straight to ViewDataBinding
     * to size its observable field registrations.
     */
    protected ItemPriceTagPluBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zaldarel.szpos.widget.LimitEditTextView tvQty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvQty = tvQty;
    }
    //getters
    public com.zaldarel.szpos.viewmodel.priceTag.PriceTagPluItemViewModel getItem() {
        return mItem;
    }
    public Boolean getOddPos() {
        return mOddPos;
    }
    //setters
    public abstract void setItem(@Nullable com.zaldarel.szpos.viewmodel.priceTag.PriceTagPluItemViewModel item);
    public abstract void setOddPos(@Nullable Boolean oddPos);
    @NonNull
    public static ItemPriceTagPluBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPriceTagPluBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_price_tag_plu under root, attaching it only when attachToRoot is
        // true.
        return androidx.databinding.ViewDataBinding.<ItemPriceTagPluBinding>inflateInternal(inflater, R.layout.item_price_tag_plu, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPriceTagPluBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Like the three-argument form, but with no parent, through the overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPriceTagPluBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false give a detached row; the caller is left to add it
        // to a container.
        return androidx.databinding.ViewDataBinding.<ItemPriceTagPluBinding>inflateInternal(inflater, R.layout.item_price_tag_plu, null, false, component);
    }
    @NonNull
    public static ItemPriceTagPluBinding bind(@NonNull android.view.View view) {
        // Creates the binding for a view already inflated from this layout, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPriceTagPluBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The static bind taking a component, view and layout id returns a general
        // ViewDataBinding, hence the cast to this type.
        return (ItemPriceTagPluBinding)bind(component, view, R.layout.item_price_tag_plu);
    }
}
