/*
 * Gives callers a typed binding for the dialog_frag_pre_order_search layout, either by inflating
 * the layout or by attaching to a view that is already inflated. Each overload without a component
 * argument fills in DataBindingUtil's default component and delegates to its deprecated
 * counterpart. That counterpart hands the layout id to ViewDataBinding, which picks the concrete
 * binding for it.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;

public abstract class DialogFragPreOrderSearchBinding extends ViewDataBinding {
    @NonNull
    public static DialogFragPreOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Substitutes DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragPreOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaches it only when attachToRoot is
        // true, and returns the binding made for it.
        return ViewDataBinding.<DialogFragPreOrderSearchBinding>inflateInternal(inflater, R.layout.dialog_frag_pre_order_search, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFragPreOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragPreOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the caller must add the returned root view to a
        // container itself.
        return ViewDataBinding.<DialogFragPreOrderSearchBinding>inflateInternal(inflater, R.layout.dialog_frag_pre_order_search, null, false, component);
    }
    public static DialogFragPreOrderSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragPreOrderSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view was inflated from dialog_frag_pre_order_search, since the
        // lookup is keyed by that layout id.
        return (DialogFragPreOrderSearchBinding)bind(component, view, R.layout.dialog_frag_pre_order_search);
    }
    protected DialogFragPreOrderSearchBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
