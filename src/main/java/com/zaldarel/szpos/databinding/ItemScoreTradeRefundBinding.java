/*
 * Declares the typed binding for one refund row of the item_score_trade_refund layout. It holds a
 * GiftTradeRefundItemViewModel and an oddPos flag, exposes the lyTitlePlu layout, and offers
 * static inflate and bind entry points. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and pass it to the component-taking versions, which hand
 * off to ViewDataBinding. The two setters are left for a subclass to implement.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.viewmodel.vip.GiftTradeRefundItemViewModel;

/**
 * 积分退货
 **/
public abstract class ItemScoreTradeRefundBinding extends ViewDataBinding {

    /**
     * Current refund item, returned by getItem; null until a setter stores one.
     */
    @Bindable
    protected GiftTradeRefundItemViewModel mItem;

    @Bindable
    protected Boolean mOddPos;


    /**
     * Layout view handed in by the subclass constructor from its bindings array.
     */
    public final LinearLayout lyTitlePlu;

    /**
     * _localFieldCount is the number of observable slots the subclass registers with the base
     * class.
     */
    protected ItemScoreTradeRefundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout lyTitlePlu
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyTitlePlu = lyTitlePlu;
    }

    public GiftTradeRefundItemViewModel getItem() {
        return mItem;
    }

    public Boolean getOddPos() {
        return mOddPos;
    }

    /**
     * Implemented by the concrete binding, which decides how a newly stored value reaches the
     * views.
     */
    public abstract void setItem(@Nullable GiftTradeRefundItemViewModel Item);
    public abstract void setOddPos(@Nullable Boolean OddPos);

    @NonNull
    public static ItemScoreTradeRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component used when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_score_trade_refund, root, attachToRoot, component)
     * instead.
     */
    @Deprecated
    @NonNull
    public static ItemScoreTradeRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_score_trade_refund under root, attaching only when attachToRoot is true,
        // and returns the binding.
        return ViewDataBinding.<ItemScoreTradeRefundBinding>inflateInternal(inflater, R.layout.item_score_trade_refund, root, attachToRoot, component);
    }

    @NonNull
    public static ItemScoreTradeRefundBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component delegation, for a detached inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_score_trade_refund, null, false, component)
     * instead.
     */
    @Deprecated
    @NonNull
    public static ItemScoreTradeRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is inflated detached and a parent's layout params are not
        // applied.
        return ViewDataBinding.<ItemScoreTradeRefundBinding>inflateInternal(inflater, R.layout.item_score_trade_refund, null, false, component);
    }

    @NonNull
    public static ItemScoreTradeRefundBinding bind(@NonNull View view) {
        // Binds an already-inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.bind(view, component)
     * instead.
     */
    @Deprecated
    public static ItemScoreTradeRefundBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_score_trade_refund.
        return (ItemScoreTradeRefundBinding)bind(component, view, R.layout.item_score_trade_refund);
    }
}
