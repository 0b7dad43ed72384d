package com.zaldarel.szpos.lib.selfhelp.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.selfhelp.widget.PluSelectorView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

/**
 * Holds the views of R.layout.pop_plu_selector_tablayout and the dialog variable. Subclasses
 * provide setDialog and the binding logic.
 */
public abstract class PopPluSelectorTablayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ImageView lineShadow;

    @NonNull
    public final MyLoadingProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvCounter;

    @NonNull
    public final TextView tvTitle;

    /**
     * Change this only through setDialog. That call marks the value dirty and schedules a rebind,
     * which a direct field write does not.
     */
    @Bindable
    protected PluSelectorView mDialog;

    protected PopPluSelectorTablayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnConfirm, ImageView lineShadow, MyLoadingProgressBar progressBar,
        RecyclerView recyclerView, TwinklingRefreshLayout refreshLayout, TabLayout tabLayout,
        TextView tvCounter, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.lineShadow = lineShadow;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.tvCounter = tvCounter;
        this.tvTitle = tvTitle;
    }

    /**
     * Null is accepted. With no dialog, the bound views show their empty state: hidden buttons and
     * no text.
     */
    public abstract void setDialog(@Nullable PluSelectorView dialog);

    @Nullable
    public PluSelectorView getDialog() {
        return mDialog;
    }

    @NonNull
    public static PopPluSelectorTablayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Use @{link
     * DataBindingUtil#setDefaultComponent} or make sure that you pass correct
     * DataBindingComponent to other inflate methods like @{link DataBindingUtil#inflate(LayoutInflater,
     * int, ViewGroup, boolean, DataBindingComponent)}
     */
    @NonNull
    @Deprecated
    public static PopPluSelectorTablayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopPluSelectorTablayoutBinding>inflateInternal(inflater, R.layout.pop_plu_selector_tablayout, root, attachToRoot, component);
    }

    @NonNull
    public static PopPluSelectorTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Use @{link
     * DataBindingUtil#setDefaultComponent} or make sure that you pass correct
     * DataBindingComponent to other inflate methods like @{link DataBindingUtil#inflate(LayoutInflater,
     * int, ViewGroup, boolean, DataBindingComponent)}
     */
    @NonNull
    @Deprecated
    public static PopPluSelectorTablayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<PopPluSelectorTablayoutBinding>inflateInternal(inflater, R.layout.pop_plu_selector_tablayout, null, false, component);
    }

    /**
     * The view must be the root of an inflated pop_plu_selector_tablayout, because the binding is
     * looked up by that layout id.
     */
    public static PopPluSelectorTablayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Use @{link
     * DataBindingUtil#setDefaultComponent} or make sure that you pass correct
     * DataBindingComponent to other inflate methods like @{link DataBindingUtil#inflate(LayoutInflater,
     * int, ViewGroup, boolean, DataBindingComponent)}
     */
    @Deprecated
    public static PopPluSelectorTablayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (PopPluSelectorTablayoutBinding)bind(component, view, R.layout.pop_plu_selector_tablayout);
    }
}
