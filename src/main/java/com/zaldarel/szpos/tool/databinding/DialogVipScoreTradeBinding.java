/*
 * Gives typed access to the views of the dialog_vip_score_trade layout and holds the
 * VipScoreTradeDialog the layout is bound to. Callers get an instance from one of the static
 * inflate or bind methods. Each of these ends in a ViewDataBinding helper keyed on the same layout
 * id, and that helper creates the concrete subclass, which hands the located views to the
 * constructor. The subclass also implements setDialog, which stores the value that getDialog reads
 * back and drives the layout's expressions.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.dialog.VipScoreTradeDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

public abstract class DialogVipScoreTradeBinding extends ViewDataBinding {

    public final AppCompatTextView btnAdd;

    
    public final AppCompatTextView btnBack;

    
    public final AppCompatTextView btnDel;

    
    public final AppCompatTextView btnEdit;

    
    public final AppCompatTextView btnSure;

    
    public final LinearLayout contentLayout;

    
    public final ImageView icoSwitch;

    
    public final LinearLayout lyBtn;

    
    public final LinearLayout lyPlan;

    
    public final MyLoadingProgressBar progressBar;

    
    public final RecyclerView recyclerView;

    
    public final TextView tvTel;

    
    public final TextView tvVipNo;

    

    @Bindable
    protected VipScoreTradeDialog mDialog;

    /**
     * Each view argument is stored unchanged. The local field count goes to the base class, which
     * uses it to size its set of observable listeners.
     */
    protected DialogVipScoreTradeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView btnAdd, AppCompatTextView btnBack, AppCompatTextView btnDel
        , AppCompatTextView btnEdit, AppCompatTextView btnSure, LinearLayout contentLayout
        , ImageView icoSwitch, LinearLayout lyBtn, LinearLayout lyPlan, MyLoadingProgressBar progressBar
        , RecyclerView recyclerView, TextView tvTel, TextView tvVipNo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.btnBack = btnBack;
        this.btnDel = btnDel;
        this.btnEdit = btnEdit;
        this.btnSure = btnSure;
        this.contentLayout = contentLayout;
        this.icoSwitch = icoSwitch;
        this.lyBtn = lyBtn;
        this.lyPlan = lyPlan;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tvTel = tvTel;
        this.tvVipNo = tvVipNo;
    }

    /**
     * Abstract because the subclass decides which dirty bit to set and how to schedule the rebind.
     * The annotation allows null.
     */
    public abstract void setDialog(@Nullable VipScoreTradeDialog dialog);

    public VipScoreTradeDialog getDialog() {
        return mDialog;
    }

    /**
     * Uses the process-wide default DataBindingComponent. With attachToRoot true the inflated tree
     * is added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static DialogVipScoreTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogVipScoreTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
        // Both inflate paths end here or in the root-less variant below, so the same layout id and
        // component handling apply to all of them.
        return ViewDataBinding.<DialogVipScoreTradeBinding>inflateInternal(inflater, R.layout.dialog_vip_score_trade, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root view gets no layout parameters from a container until
     * it is added somewhere.
     */
    @NonNull
    public static DialogVipScoreTradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogVipScoreTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogVipScoreTradeBinding>inflateInternal(inflater, R.layout.dialog_vip_score_trade, null, false, component);
    }

    /**
     * Binds a view that is already inflated. The cast in the overload below expects that view to
     * come from dialog_vip_score_trade.
     */
    public static DialogVipScoreTradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVipScoreTradeBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogVipScoreTradeBinding)bind(component, view, R.layout.dialog_vip_score_trade);
    }
}
