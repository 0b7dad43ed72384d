/*
 * Declares the typed binding for the item_radio_code_name layout. It has one bindable
 * OptsItemViewModel, whose setter the concrete binding supplies, and static inflate and bind
 * factories that resolve that layout id through ViewDataBinding, using the default component
 * unless one is given. No view fields are exposed.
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

/**
 * getItem returns whatever the last setItem stored, and it is null before the first set.
 */
public abstract class ItemRadioCodeNameBinding extends ViewDataBinding {
    @Bindable
    protected OptsItemViewModel mItem;

    protected ItemRadioCodeNameBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable OptsItemViewModel item);

    @Nullable
    public OptsItemViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemRadioCodeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRadioCodeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRadioCodeNameBinding>inflateInternal(inflater, R.layout.item_radio_code_name, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRadioCodeNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRadioCodeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root gets no parent layout params, and
        // the caller must attach it.
        return ViewDataBinding.<ItemRadioCodeNameBinding>inflateInternal(inflater, R.layout.item_radio_code_name, null, false, component);
    }
    @NonNull
    public static ItemRadioCodeNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRadioCodeNameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_radio_code_name.
        return (ItemRadioCodeNameBinding)bind(component, view, R.layout.item_radio_code_name);
    }
}
