/*
 * Declares the typed binding for the content_plu_search layout. It exposes the layout's input
 * field, a LinearLayout and a RecyclerView as final fields, and holds a bindable
 * PluSearchViewModel that a concrete subclass sets. The static inflate and bind methods create or
 * attach an instance, using the library's default binding component when none is given.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.viewmodel.plu.pluSearch.PluSearchViewModel;
import com.zaldarel.szpos.widget.ActionEditTextView;

public abstract class ContentPluSearchBinding extends ViewDataBinding {

    @NonNull
    public final ActionEditTextView etInput;
    @NonNull
    public final LinearLayout lyTradeBack;
    @NonNull
    public final RecyclerView queryProductRecyclerView;

    @Bindable
    protected PluSearchViewModel mViewModel;

    /**
     * Stores the three views handed in by the concrete subclass; _localFieldCount is the number of
     * observable slots that the subclass tracks.
     */
    protected ContentPluSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ActionEditTextView etInput, LinearLayout lyTradeBack, RecyclerView queryProductRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.lyTradeBack = lyTradeBack;
        this.queryProductRecyclerView = queryProductRecyclerView;
    }

    /**
     * The concrete subclass stores the model in mViewModel and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable PluSearchViewModel viewModel);

    @Nullable
    public PluSearchViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ContentPluSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentPluSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.content_plu_search under root, attaching it only when attachToRoot is
        // true.
        return ViewDataBinding.<ContentPluSearchBinding>inflateInternal(
                inflater, R.layout.content_plu_search, root,
                attachToRoot, component);
    }

    @NonNull
    public static ContentPluSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentPluSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<ContentPluSearchBinding>inflateInternal(
                inflater, R.layout.content_plu_search,
                null, false, component);
    }

    @NonNull
    public static ContentPluSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentPluSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, checked against R.layout.content_plu_search; the cast
        // assumes the view came from that layout.
        return (ContentPluSearchBinding) bind(component, view, R.layout.content_plu_search);
    }
}
