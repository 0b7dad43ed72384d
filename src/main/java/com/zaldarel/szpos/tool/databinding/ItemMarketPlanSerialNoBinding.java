/*
 * Declares the binding contract for the serial-number row: one MarqueeTextView plus a bindable
 * MarketPlanHistoryItemViewModel, with a subclass supplying setItem. The static inflate and bind
 * helpers name the item_market_plan_serial_no layout and delegate to ViewDataBinding, using
 * DataBindingUtil's default component unless a deprecated overload is given one.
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

import com.zaldarel.szpos.viewmodel.marketPlan.MarketPlanHistoryItemViewModel;
import com.zaldarel.szpos.widget.MarqueeTextView;

public abstract class ItemMarketPlanSerialNoBinding extends ViewDataBinding {
    @Bindable
    protected MarketPlanHistoryItemViewModel mItem;

    @NonNull
    public final MarqueeTextView tvTitle;

    /**
     * _localFieldCount is the number of observable slots the subclass registers listeners in.
     */
    protected ItemMarketPlanSerialNoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MarqueeTextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }
    public abstract void setItem(@Nullable MarketPlanHistoryItemViewModel item);
    @Nullable
    public MarketPlanHistoryItemViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemMarketPlanSerialNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated row is added to root; otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMarketPlanSerialNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMarketPlanSerialNoBinding) ViewDataBinding.inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.item_market_plan_serial_no, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMarketPlanSerialNoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMarketPlanSerialNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no parent layout parameters are applied.
        return (ItemMarketPlanSerialNoBinding) ViewDataBinding.inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.item_market_plan_serial_no, null, false, component);
    }
    public static ItemMarketPlanSerialNoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMarketPlanSerialNoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already be inflated from item_market_plan_serial_no for the cast to this
        // type to hold.
        return (ItemMarketPlanSerialNoBinding)bind(component, view, com.zaldarel.szpos.tool.R.layout.item_market_plan_serial_no);
    }
}
