/*
 * Declares the binding type for the item_report_8 layout, holding a ReportItemViewModel as its
 * item. Its static inflate and bind entry points all pass R.layout.item_report_8 to
 * ViewDataBinding, and a subclass supplies setItem.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.report.ReportItemViewModel;

public abstract class ItemReport8Binding extends ViewDataBinding {
    @Bindable
    protected ReportItemViewModel mItem;

    protected ItemReport8Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable ReportItemViewModel Item);

    public ReportItemViewModel getItem() {
        return mItem;
    }


    /**
     * The overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to
     * the deprecated overloads, which do the work.
     */
    public static ItemReport8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemReport8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemReport8Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_report_8, root, attachToRoot, bindingComponent);
    }
    public static ItemReport8Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemReport8Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // It passes a null parent and false, so the inflated view comes back unattached.
        return (ItemReport8Binding)ViewDataBinding.inflateInternal(inflater, R.layout.item_report_8, null, false, bindingComponent);
    }
    public static ItemReport8Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemReport8Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding class to build for an existing view.
        return (ItemReport8Binding)bind(bindingComponent, view, R.layout.item_report_8);
    }
}
