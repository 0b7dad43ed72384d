/*
 * Declares the abstract binding for the item_recharge_desc_txt_sz layout, holding one bindable
 * String in mTxt and leaving its setter to the subclass. The static inflate and bind helpers all
 * end in ViewDataBinding.inflateInternal or bind with that layout id. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;

public abstract class ItemRechargeDescTxtSzBinding extends ViewDataBinding {
    @Bindable
    protected String mTxt;

    protected ItemRechargeDescTxtSzBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    public String getTxt() {
        return mTxt;
    }

    /**
     * ItemRechargeDescTxtSzBindingImpl stores the value, marks it dirty and schedules a rebind so
     * the text view updates on the next pass.
     */
    public abstract void setTxt(String txt);

    public static ItemRechargeDescTxtSzBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRechargeDescTxtSzBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object component) {
        return ViewDataBinding.<ItemRechargeDescTxtSzBinding>inflateInternal(inflater, R.layout.item_recharge_desc_txt_sz, root, attachToParent, component);
    }

    public static ItemRechargeDescTxtSzBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRechargeDescTxtSzBinding inflate(LayoutInflater inflater, Object component) {
        // With root null and attachToParent false the layout is inflated standalone, and the
        // caller must add the returned root view to a hierarchy.
        return ViewDataBinding.<ItemRechargeDescTxtSzBinding>inflateInternal(inflater, R.layout.item_recharge_desc_txt_sz, null, false, component);
    }

    public static ItemRechargeDescTxtSzBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRechargeDescTxtSzBinding bind(View view, Object component) {
        // Wraps an already inflated view, and the cast relies on that view coming from
        // item_recharge_desc_txt_sz.
        return (ItemRechargeDescTxtSzBinding) bind(component, view, R.layout.item_recharge_desc_txt_sz);
    }
}
