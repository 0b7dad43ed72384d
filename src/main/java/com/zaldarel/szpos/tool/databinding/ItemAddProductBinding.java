/*
 * Declares the abstract binding for the item_add_product layout: two bindable variables (the item
 * view model and an odd-position flag) and the lyLin LinearLayout, with the abstract setters left
 * to a subclass that rebinds the views. The static inflate and bind factories all go through
 * ViewDataBinding using R.layout.item_add_product. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.pluselector.PluSelectorItemViewModel;

/**
 * 可添加的商品
 *
 */
public abstract class ItemAddProductBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected PluSelectorItemViewModel mItem;
    /**
     * A boxed Boolean, so it stays null until setOddPos is called.
     */
    @Bindable
    protected Boolean mOddPos;
    // field variables
    public final LinearLayout lyLin;

    /**
     * _localFieldCount is the number of observable fields the concrete subclass registers.
     */
    protected ItemAddProductBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout lyLin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyLin = lyLin;
    }

    public abstract void setItem(@Nullable com.zaldarel.szpos.viewmodel.pluselector.PluSelectorItemViewModel Item);

    @Nullable
    public PluSelectorItemViewModel getItem() {
        return mItem;
    }
    public abstract void setOddPos(@Nullable Boolean OddPos);

    @Nullable
    public Boolean getOddPos() {
        return mOddPos;
    }
    @NonNull
    public static ItemAddProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAddProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_add_product and returns its binding; attachToRoot decides whether the view
        // is added to root.
        return ViewDataBinding.<ItemAddProductBinding>inflateInternal(inflater, R.layout.item_add_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAddProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAddProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so layout params from a parent are not
        // applied.
        return ViewDataBinding.<ItemAddProductBinding>inflateInternal(inflater, R.layout.item_add_product, null, false, bindingComponent);
    }
    public static ItemAddProductBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemAddProductBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an item_add_product layout for the cast to succeed.
        return (ItemAddProductBinding)bind(bindingComponent, view, R.layout.item_add_product);
    }
}
