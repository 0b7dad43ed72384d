/*
 * Declares the binding type for the view_self_bag layout. It exposes four views that carry ids,
 * holds the bindable SelfBagView dialog, and provides static inflate and bind factories. Each
 * factory passes R.layout.view_self_bag to the data binding runtime, which creates the concrete
 * subclass that implements setDialog.
 */
package com.zaldarel.szpos.lib.selfhelp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.lib.selfhelp.R;
import com.zaldarel.szpos.selfhelp.widget.SelfBagView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

public abstract class ViewSelfBagBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout lyBtn;

    @NonNull
    public final MyLoadingProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Holds the value last given to a subclass's setDialog; getDialog returns it as is, null
     * included.
     */
    @Bindable
    protected SelfBagView mDialog;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass registers.
     */
    protected ViewSelfBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout lyBtn, MyLoadingProgressBar progressBar, RecyclerView recyclerView,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyBtn = lyBtn;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    public abstract void setDialog(@Nullable SelfBagView Dialog);

    @Nullable
    public SelfBagView getDialog() {
        return mDialog;
    }

    @NonNull
    public static ViewSelfBagBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSelfBagBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id and returns the binding instance the runtime
        // creates for it.
        return ViewDataBinding.<ViewSelfBagBinding>inflateInternal(inflater, R.layout.view_self_bag, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSelfBagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSelfBagBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.<ViewSelfBagBinding>inflateInternal(inflater, R.layout.view_self_bag, null, false, component);
    }

    @NonNull
    public static ViewSelfBagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSelfBagBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a view_self_bag layout, or the cast to this type fails.
        return (ViewSelfBagBinding)bind(component, view, R.layout.view_self_bag);
    }
}
