/*
 * Offers inflate and bind factories that return a typed binding for the dialog_frag_trade_search
 * layout. The short overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones, which pass the layout id to ViewDataBinding. The concrete binding is chosen by
 * that layout id, and this abstract type adds no views or variables of its own.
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

public abstract class DialogFragTradeSearchBinding extends ViewDataBinding {
    @NonNull
    public static DialogFragTradeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragTradeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogFragTradeSearchBinding>inflateInternal(inflater, R.layout.dialog_frag_trade_search, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFragTradeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFragTradeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and without attaching; the caller adds the root view itself.
        return ViewDataBinding.<DialogFragTradeSearchBinding>inflateInternal(inflater, R.layout.dialog_frag_trade_search, null, false, component);
    }
    public static DialogFragTradeSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFragTradeSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from dialog_frag_trade_search; the cast
        // assumes the layout id matches.
        return (DialogFragTradeSearchBinding)bind(component, view, R.layout.dialog_frag_trade_search);
    }
    protected DialogFragTradeSearchBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        // localFieldCount is passed up so the base class can size its tracking of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
