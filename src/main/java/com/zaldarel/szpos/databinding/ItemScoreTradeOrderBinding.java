/*
 * Declares the binding type for the score-trade order row layout: it exposes the layout's
 * lyTitleOrder LinearLayout and holds the row's ScoreTradeItemViewModel and an odd-position flag,
 * leaving how setting them updates views to a concrete subclass through the abstract setters. The
 * static inflate and bind methods create or attach instances for R.layout.item_score_trade_order,
 * using the default binding component unless one is given.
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
import com.zaldarel.szpos.activity.more.ordersearch.scoretrade.ScoreTradeItemViewModel;

public abstract class ItemScoreTradeOrderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout lyTitleOrder;
    /**
     * Both bindable values start null; the getters return them as last set.
     */
    @Bindable
    protected ScoreTradeItemViewModel mItem;
    @Bindable
    protected Boolean mOddPos;
    protected ItemScoreTradeOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout lyTitleOrder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyTitleOrder = lyTitleOrder;
    }
    /**
     * Subclasses decide how a new value reaches the views; the getter below only returns the
     * field.
     */
    public abstract void setItem(@Nullable ScoreTradeItemViewModel Item);
    @Nullable
    public ScoreTradeItemViewModel getItem() {
        return mItem;
    }
    public abstract void setOddPos(@Nullable Boolean OddPos);
    @Nullable
    public Boolean getOddPos() {
        return mOddPos;
    }
    @NonNull
    public static ItemScoreTradeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemScoreTradeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemScoreTradeOrderBinding>inflateInternal(inflater, R.layout.item_score_trade_order, root, attachToRoot, component);
    }
    @NonNull
    public static ItemScoreTradeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemScoreTradeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemScoreTradeOrderBinding>inflateInternal(inflater, R.layout.item_score_trade_order, null, false, component);
    }
    public static ItemScoreTradeOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemScoreTradeOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id along with the view, and casts the result to this type.
        return (ItemScoreTradeOrderBinding)bind(component, view, R.layout.item_score_trade_order);
    }
}
