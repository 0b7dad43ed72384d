/*
 * Abstract binding for the item_opts layout, holding an OptsItemViewModel in mItem for subclasses
 * to bind. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_opts; the non-deprecated overloads supply DataBindingUtil's default component.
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
import com.zaldarel.szpos.viewmodel.other.OptsItemViewModel;

public abstract class ItemOptsBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected OptsItemViewModel mItem;

    /**
     * _localFieldCount is passed on to ViewDataBinding, which sizes its table of observable
     * registrations from it.
     */
    protected ItemOptsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

    /**
     * setter for item
     */
    public abstract void setItem(@Nullable OptsItemViewModel Item);

    /**
     * getter for item
     */
    @Nullable
    public OptsItemViewModel getItem() {
        return mItem;
    }

    public static ItemOptsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOptsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates item_opts and returns the binding built for it; the cast fails
        // if that layout maps to another binding class.
        return (ItemOptsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_opts, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates and binds the layout without attaching it to a parent, so
     * LayoutParams will not be applied to the root.
     */
    public static ItemOptsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOptsBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false means the root receives no LayoutParams from any
        // container.
        return (ItemOptsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_opts, null, false, bindingComponent);
    }

    public static ItemOptsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOptsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view, and relies on that view having come from item_opts.
        return (ItemOptsBinding)bind(bindingComponent, view, R.layout.item_opts);
    }
}
