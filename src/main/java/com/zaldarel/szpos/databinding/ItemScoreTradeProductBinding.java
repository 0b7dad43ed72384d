/*
 * Declares the typed binding for one score-trade product row. It holds the bound item view model
 * and an oddPos flag, exposes the lyTitlePlu layout, and offers static inflate and bind entry
 * points for the item_score_trade_product layout. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking versions, which hand
 * off to ViewDataBinding. A subclass implements the two setters.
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
import com.zaldarel.szpos.activity.more.ordersearch.scoretrade.ScoreTradeProductRecordItemViewModel;

public abstract class ItemScoreTradeProductBinding extends ViewDataBinding {

    /**
     * Current product item, returned by getItem; it stays null until a setter stores one.
     */
    @Bindable
    protected ScoreTradeProductRecordItemViewModel mItem;

    @Bindable
    protected Boolean mOddPos;


    /**
     * Reference to the layout's lyTitlePlu view, supplied by the subclass constructor from its
     * bindings array.
     */
    public final LinearLayout lyTitlePlu;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected ItemScoreTradeProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout lyTitlePlu
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyTitlePlu = lyTitlePlu;
    }

    public ScoreTradeProductRecordItemViewModel getItem() {
        return mItem;
    }

    public Boolean getOddPos() {
        return mOddPos;
    }

    /**
     * Implemented by the concrete binding, which decides how a newly stored value reaches the
     * views.
     */
    public abstract void setItem(@Nullable ScoreTradeProductRecordItemViewModel Item);
    public abstract void setOddPos(@Nullable Boolean OddPos);

    @NonNull
    public static ItemScoreTradeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_score_trade_product, root, attachToRoot, component)
     * instead.
     */
    @Deprecated
    @NonNull
    public static ItemScoreTradeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_score_trade_product under root, attaching it only when
        // attachToRoot is true, and returns its binding.
        return ViewDataBinding.<ItemScoreTradeProductBinding>inflateInternal(inflater, R.layout.item_score_trade_product, root, attachToRoot, component);
    }

    @NonNull
    public static ItemScoreTradeProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component delegation, for a detached inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_score_trade_product, null, false, component)
     * instead.
     */
    @Deprecated
    @NonNull
    public static ItemScoreTradeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is inflated detached and a parent's layout params are not
        // applied.
        return ViewDataBinding.<ItemScoreTradeProductBinding>inflateInternal(inflater, R.layout.item_score_trade_product, null, false, component);
    }

    @NonNull
    public static ItemScoreTradeProductBinding bind(@NonNull View view) {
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
    public static ItemScoreTradeProductBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_score_trade_product.
        return (ItemScoreTradeProductBinding)bind(component, view, R.layout.item_score_trade_product);
    }
}
