/*
 * Declares the abstract binding for the item_recharge_plan_sz layout, exposing its tvName TextView
 * and one bindable RechargePlanItemViewModel held in mItem. The subclass supplies setItem, and
 * getItem returns whatever mItem currently holds. Static inflate and bind overloads resolve to
 * inflateInternal or bind with the layout id, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.recharge.RechargePlanItemViewModel;

public abstract class ItemRechargePlanSzBinding extends ViewDataBinding {
    @Bindable
    protected RechargePlanItemViewModel mItem;

    public final TextView tvName;
    /**
     * TvName is the view the subclass picked out of the inflated layout, stored once in the final
     * tvName field.
     */
    protected ItemRechargePlanSzBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView TvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = TvName;
    }
    public abstract void setItem(RechargePlanItemViewModel item);
    /**
     * Reads mItem directly without scheduling a rebind.
     */
    public RechargePlanItemViewModel getItem() {
        return mItem;
    }

    public static ItemRechargePlanSzBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRechargePlanSzBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object component) {
        return ViewDataBinding.<ItemRechargePlanSzBinding>inflateInternal(inflater, R.layout.item_recharge_plan_sz, root, attachToParent, component);
    }
    public static ItemRechargePlanSzBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRechargePlanSzBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the caller must add the root view to a hierarchy itself.
        return ViewDataBinding.<ItemRechargePlanSzBinding>inflateInternal(inflater, R.layout.item_recharge_plan_sz, null, false, component);
    }
    public static ItemRechargePlanSzBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRechargePlanSzBinding bind(View view, Object component) {
        // The cast relies on the view having been inflated from item_recharge_plan_sz.
        return (ItemRechargePlanSzBinding)bind(component, view, R.layout.item_recharge_plan_sz);
    }
}
