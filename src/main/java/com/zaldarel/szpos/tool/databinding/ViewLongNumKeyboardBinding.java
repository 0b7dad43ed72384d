/*
 * Gives typed access to the fifteen CommonButton keys of the view_long_num_keyboard layout: tv0 to
 * tv9, a point key, and clear, delete, close and confirm keys. The class declares no bindable
 * variables, so it holds only view references. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. bind wraps an existing view tree that was
 * built from the same layout.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.CommonButton;

public abstract class ViewLongNumKeyboardBinding extends ViewDataBinding {

    @NonNull
    public final CommonButton tv0;

    @NonNull
    public final CommonButton tv1;

    @NonNull
    public final CommonButton tv2;

    @NonNull
    public final CommonButton tv3;

    @NonNull
    public final CommonButton tv4;

    @NonNull
    public final CommonButton tv5;

    @NonNull
    public final CommonButton tv6;

    @NonNull
    public final CommonButton tv7;

    @NonNull
    public final CommonButton tv8;

    @NonNull
    public final CommonButton tv9;

    @NonNull
    public final CommonButton tvClear;

    @NonNull
    public final CommonButton tvClose;

    @NonNull
    public final CommonButton tvConfirm;

    @NonNull
    public final CommonButton tvDelete;

    @NonNull
    public final CommonButton tvPoint;

    /**
     * Fields are assigned from parameters by name, not by layout order. A subclass must pass each
     * button in its matching slot, and because every parameter is a CommonButton, a swapped pair
     * still compiles.
     */
    protected ViewLongNumKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonButton tv0, CommonButton tv1, CommonButton tv2, CommonButton tv3,
            CommonButton tv4, CommonButton tv5, CommonButton tv6, CommonButton tv7,
            CommonButton tv8, CommonButton tv9, CommonButton tvClear, CommonButton tvClose,
            CommonButton tvConfirm, CommonButton tvDelete, CommonButton tvPoint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv0 = tv0;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
        this.tvClear = tvClear;
        this.tvClose = tvClose;
        this.tvConfirm = tvConfirm;
        this.tvDelete = tvDelete;
        this.tvPoint = tvPoint;
    }

    @NonNull
    public static ViewLongNumKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingUtil component; the four-argument overload does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewLongNumKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewLongNumKeyboardBinding>inflateInternal(inflater, R.layout.view_long_num_keyboard, root, attachToRoot, component);
    }

    @NonNull
    public static ViewLongNumKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are not applied until the
        // view is added to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewLongNumKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false returns the layout's own root view, detached.
        return ViewDataBinding.<ViewLongNumKeyboardBinding>inflateInternal(inflater, R.layout.view_long_num_keyboard, null, false, component);
    }

    public static ViewLongNumKeyboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewLongNumKeyboardBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id decides which binding class is created, so the view must come from
        // view_long_num_keyboard for the cast to succeed.
        return (ViewLongNumKeyboardBinding)bind(component, view, R.layout.view_long_num_keyboard);
    }
}
