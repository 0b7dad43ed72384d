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
import com.zaldarel.szpos.viewmodel.pay.SelfPayInfoItemViewModel;

/**
 * The type Item pay info binding.
 */
public abstract class ItemPayInfoBinding extends ViewDataBinding {
    /**
     * The M item.
     */
    @Bindable
    protected SelfPayInfoItemViewModel mItem;


    /**
     * Instantiates a new Item pay info binding.
     *
     * @param _bindingComponent the binding component
     * @param _root             the root
     * @param _localFieldCount  the local field count
     */
    protected ItemPayInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The concrete layout class supplies the local field count. It must equal the number of
        // observables that class registers.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Gets item.
     *
     * @return the item
     */
    public SelfPayInfoItemViewModel getItem() {
        // Returns the last item set, possibly null. Reading it never triggers a rebind.
        return mItem;
    }

    /**
     * Sets item.
     *
     * @param item the item
     */
    public abstract void setItem(@Nullable SelfPayInfoItemViewModel item);

    /**
     * Inflate item pay info binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the item pay info binding
     */
    @NonNull
    public static ItemPayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the app-wide default binding component. The overload below takes one explicitly.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate item pay info binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @param component      the component
     * @return the item pay info binding
     */
    @NonNull
    @Deprecated
    public static ItemPayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // parent supplies the layout params for the root's layout attributes even when
        // attachToParent is false.
        return ViewDataBinding.<ItemPayInfoBinding>inflateInternal(inflater, R.layout.item_pay_info, parent, attachToParent, component);
    }

    /**
     * Inflate item pay info binding.
     *
     * @param inflater the inflater
     * @return the item pay info binding
     */
    @NonNull
    public static ItemPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate item pay info binding.
     *
     * @param inflater  the inflater
     * @param component the component
     * @return the item pay info binding
     */
    @NonNull
    @Deprecated
    public static ItemPayInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes are not turned into layout params until
        // the view is added to a container.
        return ViewDataBinding.<ItemPayInfoBinding>inflateInternal(inflater, R.layout.item_pay_info, null, false, component);
    }

    /**
     * Bind item pay info binding.
     *
     * @param view the view
     * @return the item pay info binding
     */
    @NonNull
    public static ItemPayInfoBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind item pay info binding.
     *
     * @param view      the view
     * @param component the component
     * @return the item pay info binding
     */
    @NonNull
    @Deprecated
    public static ItemPayInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is built for the view. The cast assumes the
        // view was inflated from item_pay_info.
        return (ItemPayInfoBinding)bind(component, view, R.layout.item_pay_info);
    }
}
