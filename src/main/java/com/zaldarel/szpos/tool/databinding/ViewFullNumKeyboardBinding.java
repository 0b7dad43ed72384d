/*
 * Gives typed access to a number keyboard layout: a root LinearLayout and fourteen TxtBtn keys,
 * which are ten digits plus abc, clear, confirm and delete. Callers get an instance only through
 * the static inflate and bind factories. Each factory hands the view_full_num_keyboard layout to
 * ViewDataBinding and casts the result back to this type. The concrete subclass then supplies the
 * view references through the protected constructor.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.TxtBtn;

public abstract class ViewFullNumKeyboardBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout lyRoot;

    @NonNull
    public final TxtBtn tv0;

    @NonNull
    public final TxtBtn tv1;

    @NonNull
    public final TxtBtn tv2;

    @NonNull
    public final TxtBtn tv3;

    @NonNull
    public final TxtBtn tv4;

    @NonNull
    public final TxtBtn tv5;

    @NonNull
    public final TxtBtn tv6;

    @NonNull
    public final TxtBtn tv7;

    @NonNull
    public final TxtBtn tv8;

    @NonNull
    public final TxtBtn tv9;

    @NonNull
    public final TxtBtn tvAbc;

    @NonNull
    public final TxtBtn tvClear;

    @NonNull
    public final TxtBtn tvConfirm;

    @NonNull
    public final TxtBtn tvDelete;

    /**
     * Each view reference arrives already resolved by the subclass. The fields are final, so they
     * stay fixed to the views found when the binding was made.
     */
    protected ViewFullNumKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout lyRoot, TxtBtn tv0, TxtBtn tv1, TxtBtn tv2, TxtBtn tv3, TxtBtn tv4, TxtBtn tv5,
        TxtBtn tv6, TxtBtn tv7, TxtBtn tv8, TxtBtn tv9, TxtBtn tvAbc, TxtBtn tvClear,
        TxtBtn tvConfirm, TxtBtn tvDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyRoot = lyRoot;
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
        this.tvAbc = tvAbc;
        this.tvClear = tvClear;
        this.tvConfirm = tvConfirm;
        this.tvDelete = tvDelete;
    }

    @NonNull
    public static ViewFullNumKeyboardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, the default DataBindingUtil component is passed, so this
        // overload acts like the deprecated one called with that default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFullNumKeyboardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed to view_full_num_keyboard, and the cast relies on ViewDataBinding
        // returning a binding for that same layout.
        return ((ViewFullNumKeyboardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_full_num_keyboard, root, attachToRoot, component));
    }

    @NonNull
    public static ViewFullNumKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFullNumKeyboardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached view tree, so the caller must add
        // getRoot() to a parent itself.
        return ((ViewFullNumKeyboardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_full_num_keyboard, null, false, component));
    }

    public static ViewFullNumKeyboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewFullNumKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated instead of inflating a new one. The view must come
        // from view_full_num_keyboard for the cast to hold.
        return (ViewFullNumKeyboardBinding)bind(component, view, R.layout.view_full_num_keyboard);
    }
}
