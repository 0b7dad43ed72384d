package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * <p>This is a convenience class that loads the layout, the right resource (id, bindings)
 * and binds an Object to it.</p>
 *
 * <p>Inflating: {@code ItemMarketPlanHistoryBinding.inflate(LayoutInflater)}</p>
 * <p>For ViewHolders: {@code ItemMarketPlanHistoryBinding.bind(view)}</p>
 *
 * <p>Include in other layouts: {@code <include layout="@layout/item_market_plan_history"/>}</p>
 * <p>Set an MarketPlanHistoryItemViewModel instance: {@code mYourVariable.setItem(object)}</p>
 */
public abstract class ItemMarketPlanHistoryBinding extends ViewDataBinding {

    /**
     * Returns the last value given to setItem, or null before any call.
     */
    @Nullable
    public com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanHistoryItemViewModel getItem() {
        return mItem;
    }

    /**
     * Implementations store the item and schedule a rebind.
     */
    public abstract void setItem(@Nullable com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanHistoryItemViewModel Item);

    /**
     * Views from the layout that carry ids, exposed as final fields. They are assigned once in the
     * constructor.
     */
    @NonNull
    public final android.widget.TextView leftTimes;
    @NonNull
    public final android.widget.TextView spendTimes;
    @NonNull
    public final android.widget.TextView useNo;
    @NonNull
    public final android.widget.TextView useTime;
    @Bindable
    protected com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanHistoryItemViewModel mItem;

    /**
     * The implementation supplies the four id-bearing TextViews from the layout. Field order here
     * must match the arguments passed in.
     */
    protected ItemMarketPlanHistoryBinding(Object bindingComponent, @NonNull View root, int localFieldCount, android.widget.TextView leftTimes, android.widget.TextView spendTimes, android.widget.TextView useNo, android.widget.TextView useTime
                                           ) {
        super(bindingComponent, root, localFieldCount);
        this.leftTimes = leftTimes;
        this.spendTimes = spendTimes;
        this.useNo = useNo;
        this.useTime = useTime;
    }

    //------- inflates start

    /**
     * This method receives an LayoutInflater that will be used to inflate an item_market_plan_history.xml view and ItemMarketPlanHistoryBinding will be bound to
     * it.
     *
     * @param inflater LayoutInflater to inflate the view
     * @param parent   The ViewGroup that will contain the inflated view
     * @param attachToParent Whether or not the inflated view will be added to the parent ViewGroup
     * @return The ItemMarketPlanHistoryBinding instance of the inflated view
     */
    @NonNull
    public static com.zaldarel.szpos.tool.databinding.ItemMarketPlanHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives an LayoutInflater that will be used to inflate an item_market_plan_history.xml view and ItemMarketPlanHistoryBinding will be bound to
     * it.
     *
     * @param inflater LayoutInflater to inflate the view
     * @param parent   The ViewGroup that will contain the inflated view
     * @param attachToParent Whether or not the inflated view will be added to the parent ViewGroup
     * @param component DataBindingComponent to be passed to the binding object
     * @return The ItemMarketPlanHistoryBinding instance of the inflated view
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static com.zaldarel.szpos.tool.databinding.ItemMarketPlanHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast holds only because item_market_plan_history is bound to this class.
        return ((com.zaldarel.szpos.tool.databinding.ItemMarketPlanHistoryBinding) ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.item_market_plan_history, parent, attachToParent, component));
    }

    /**
     * This method receives an LayoutInflater that will be used to inflate an item_market_plan_history.xml view and ItemMarketPlanHistoryBinding will be bound to
     * it.
     *
     * @param inflater LayoutInflater to inflate the view
     * @return The ItemMarketPlanHistoryBinding instance of the inflated view
     */
    @NonNull
    public static com.zaldarel.szpos.tool.databinding.ItemMarketPlanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives an LayoutInflater that will be used to inflate an item_market_plan_history.xml view and ItemMarketPlanHistoryBinding will be bound to
     * it.
     *
     * @param inflater LayoutInflater to inflate the view
     * @param component DataBindingComponent to be passed to the binding object
     * @return The ItemMarketPlanHistoryBinding instance of the inflated view
     * @deprecated Use {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @NonNull
    public static com.zaldarel.szpos.tool.databinding.ItemMarketPlanHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, no container layout params are applied to the inflated root.
        return ((com.zaldarel.szpos.tool.databinding.ItemMarketPlanHistoryBinding) ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.item_market_plan_history, null, false, component));
    }
    //------- inflates end

    //------- binds start

    /**
     * This method receives a View and ItemMarketPlanHistoryBinding will be bound to it.
     * It will use a DataBindingComponent retrieved from the current DataBindingUtil class.
     *
     * @param view The View with the binding data
     * @return The ItemMarketPlanHistoryBinding instance associated with the given View
     */
    @NonNull
    public static com.zaldarel.szpos.tool.databinding.ItemMarketPlanHistoryBinding bind(@NonNull View view) {
        // Same as bind(view, component) with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives a View and ItemMarketPlanHistoryBinding will be bound to it.
     *
     * @param view The View with the binding data
     * @param component DataBindingComponent to be passed to the binding object
     * @return The ItemMarketPlanHistoryBinding instance associated with the given View
     * @deprecated Use {@link #bind(View)}.
     */
    @Deprecated
    @NonNull
    public static com.zaldarel.szpos.tool.databinding.ItemMarketPlanHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_market_plan_history layout for this cast to hold.
        return ((com.zaldarel.szpos.tool.databinding.ItemMarketPlanHistoryBinding)bind(component, view, com.zaldarel.szpos.tool.R.layout.item_market_plan_history));
    }
    //------- binds end
}
