/*
 * Declares the typed binding for the item_pre_order_search row layout: it holds the row's avatar,
 * label, value and divider views, and a bindable PreOrderSearchItemViewModel. The static inflate
 * and bind methods create an instance from the layout resource, and a concrete subclass supplies
 * setItem and the view updates.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.preorder.PreOrderSearchItemViewModel;

public abstract class ItemPreOrderSearchBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icoAvatar;
    @NonNull
    public final TextView labelBookingTime;
    @NonNull
    public final TextView labelFee;
    @NonNull
    public final View line;
    @NonNull
    public final View lineCen;
    @NonNull
    public final View lineCen2;
    @NonNull
    public final TextView tvBookingTime;
    @NonNull
    public final TextView tvFee;
    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvTel;

    /**
     * The current row model; getItem returns it and subclasses write it in setItem.
     */
    @Bindable
    protected PreOrderSearchItemViewModel mItem;

    /**
     * Called by subclasses with views already located from the layout; localFieldCount is the
     * number of observables that subclass tracks.
     */
    protected ItemPreOrderSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView icoAvatar, TextView labelBookingTime, TextView labelFee, View line, View lineCen, View lineCen2,
                                        TextView tvBookingTime, TextView tvFee, TextView tvOrderNo, TextView tvTel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icoAvatar = icoAvatar;
        this.labelBookingTime = labelBookingTime;
        this.labelFee = labelFee;
        this.line = line;
        this.lineCen = lineCen;
        this.lineCen2 = lineCen2;
        this.tvBookingTime = tvBookingTime;
        this.tvFee = tvFee;
        this.tvOrderNo = tvOrderNo;
        this.tvTel = tvTel;
    }

    /**
     * Each implementation stores the model and schedules the rows to rebind with its values.
     */
    public abstract void setItem(@Nullable PreOrderSearchItemViewModel item);

    public PreOrderSearchItemViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemPreOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, while the overload below takes one
        // explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPreOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_pre_order_search and returns its binding; attachToRoot
        // decides whether the row is added to root.
        return ViewDataBinding.<ItemPreOrderSearchBinding>inflateInternal(inflater, R.layout.item_pre_order_search, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPreOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPreOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and no attach, so the caller must add the returned root view itself.
        return ViewDataBinding.<ItemPreOrderSearchBinding>inflateInternal(inflater, R.layout.item_pre_order_search, null, false, component);
    }

    public static ItemPreOrderSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPreOrderSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view that was inflated from item_pre_order_search; the cast
        // assumes that view's layout matches this binding.
        return (ItemPreOrderSearchBinding) bind(component, view, R.layout.item_pre_order_search);
    }
}
