/*
 * Declares the typed binding for the item_price_tag_search_plu layout. It holds the one id-mapped
 * view, lyTitleTab, and two bindable variables: a price-tag PLU item view model and an
 * odd-position flag, whose setters subclasses supply. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, so callers get a concrete binding
 * without naming the subclass. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.priceTag.PriceTagPluItemViewModel;

/**
 * Subclasses must implement setItem and setOddPos; the two getters only return the protected
 * fields that those setters fill, and both are null before the first set.
 */
public abstract class ItemPriceTagSearchPluBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout lyTitleTab;

    @Bindable
    protected PriceTagPluItemViewModel mItem;

    @Bindable
    protected Boolean mOddPos;

    protected ItemPriceTagSearchPluBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout lyTitleTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyTitleTab = lyTitleTab;
    }

    public abstract void setItem(@Nullable PriceTagPluItemViewModel item);

    @Nullable
    public PriceTagPluItemViewModel getItem() {
        return mItem;
    }

    public abstract void setOddPos(@Nullable Boolean oddPos);

    @Nullable
    public Boolean getOddPos() {
        return mOddPos;
    }

    @NonNull
    public static ItemPriceTagSearchPluBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPriceTagSearchPluBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPriceTagSearchPluBinding>inflateInternal(inflater, R.layout.item_price_tag_search_plu, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPriceTagSearchPluBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPriceTagSearchPluBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root gets no layout params from a parent,
        // and the caller must add it to a container itself.
        return ViewDataBinding.<ItemPriceTagSearchPluBinding>inflateInternal(inflater, R.layout.item_price_tag_search_plu, null, false, component);
    }
    @NonNull
    public static ItemPriceTagSearchPluBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPriceTagSearchPluBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_price_tag_search_plu; that layout id is
        // passed so the matching binding class is chosen.
        return (ItemPriceTagSearchPluBinding)bind(component, view, R.layout.item_price_tag_search_plu);
    }
}
