/*
 * Declares the binding type for the view_vip_bar_small layout, holding the VipBar variable and the
 * two bound containers, lyVipExit and lyVipInfo. setVipBar is left to a subclass that reacts to
 * the model. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.view_vip_bar_small, using the default component when none is given.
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

import com.google.android.flexbox.FlexboxLayout;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.VipBar;

public abstract class ViewVipBarSmallBinding extends ViewDataBinding {
    /**
     * getVipBar reads this field, and the subclass writes it in setVipBar.
     */
    @Bindable
    protected VipBar mVipBar;
    @NonNull
    public final LinearLayout lyVipExit;
    @NonNull
    public final FlexboxLayout lyVipInfo;
    /**
     * Only stores the views the caller picked out; _localFieldCount sizes the observable listener
     * slots in the base class.
     */
    protected ViewVipBarSmallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout lyVipExit, FlexboxLayout lyVipInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyVipExit = lyVipExit;
        this.lyVipInfo = lyVipInfo;
    }
    public abstract void setVipBar(@Nullable VipBar VipBar);
    @Nullable
    public VipBar getVipBar() {
        return mVipBar;
    }
    @NonNull
    public static ViewVipBarSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewVipBarSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the layout's binding type being this class; attachToRoot decides
        // whether the view is added to root.
        return (ViewVipBarSmallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_vip_bar_small, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewVipBarSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewVipBarSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied.
        return (ViewVipBarSmallBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_vip_bar_small, null, false, bindingComponent);
    }
    @NonNull
    public static ViewVipBarSmallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewVipBarSmallBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (ViewVipBarSmallBinding)bind(bindingComponent, view, R.layout.view_vip_bar_small);
    }
}
