/*
 * Declares the binding type for the item_plu_stock_search layout. It holds the
 * PluStockQueryItemViewModel and offers static inflate and bind entry points. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads that
 * take one.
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
import com.zaldarel.szpos.viewmodel.plu.pluStockQuery.PluStockQueryItemViewModel;

/**
 * Abstract: the concrete subclass supplies setItem and the actual view updates.
 */
public abstract class ItemPluStockSearchBinding extends ViewDataBinding {

    @Bindable
    protected PluStockQueryItemViewModel mItem;
    protected ItemPluStockSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the model and schedule a rebind. Null is allowed.
     */
    public abstract void setItem(@Nullable PluStockQueryItemViewModel item);

    @Nullable
    public PluStockQueryItemViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemPluStockSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPluStockSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes inflateInternal returns a binding for this layout id.
        return (ItemPluStockSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_plu_stock_search, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPluStockSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPluStockSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ItemPluStockSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_plu_stock_search, null, false, component);
    }
    @NonNull
    public static ItemPluStockSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPluStockSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from item_plu_stock_search. The cast assumes the view came
        // from that layout.
        return (ItemPluStockSearchBinding)bind(component, view, R.layout.item_plu_stock_search);
    }
}
