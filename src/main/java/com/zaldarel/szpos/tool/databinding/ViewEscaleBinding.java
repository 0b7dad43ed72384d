/*
 * Abstract data binding for the view_escale layout. It exposes the layout's six button text views
 * and two containers as public fields and keeps an EscaleView in mView, with static factories that
 * inflate or bind that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which call ViewDataBinding with
 * R.layout.view_escale. The binding object they return is a subclass that implements setView.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.EscaleView;

public abstract class ViewEscaleBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnAdd;
    @NonNull
    public final TextView btnAiReadSet;
    @NonNull
    public final TextView btnReset;
    @NonNull
    public final TextView btnReset2;
    @NonNull
    public final TextView btnTare;
    @NonNull
    public final TextView btnTare2;
    @NonNull
    public final ConstraintLayout lyBtnAll;
    @NonNull
    public final LinearLayout lyWei;
    /**
     * Returned by getView and exposed as the bindable view property; set through the subclass's
     * setView.
     */
    @Bindable
    protected EscaleView mView;

    /**
     * Invoked by the concrete subclass with the views it has already located; _localFieldCount is
     * how many observables that subclass watches.
     */
    protected ViewEscaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnAdd, TextView btnAiReadSet, TextView btnReset, TextView btnReset2,
        TextView btnTare, TextView btnTare2, ConstraintLayout lyBtnAll, LinearLayout lyWei) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.btnAiReadSet = btnAiReadSet;
        this.btnReset = btnReset;
        this.btnReset2 = btnReset2;
        this.btnTare = btnTare;
        this.btnTare2 = btnTare2;
        this.lyBtnAll = lyBtnAll;
        this.lyWei = lyWei;
    }

    public abstract void setView(@Nullable EscaleView view);

    @Nullable
    public EscaleView getView() {
        return mView;
    }

    @NonNull
    public static ViewEscaleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewEscaleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, LayoutInflater sizes the new view by root's layout parameters
        // but does not add it to root.
        return ViewDataBinding.<ViewEscaleBinding>inflateInternal(inflater, R.layout.view_escale, root, attachToRoot, component);
    }

    @NonNull
    public static ViewEscaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewEscaleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root view gets no container layout parameters and is not
        // attached anywhere.
        return ViewDataBinding.<ViewEscaleBinding>inflateInternal(inflater, R.layout.view_escale, null, false, component);
    }

    @NonNull
    public static ViewEscaleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewEscaleBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already exists; the cast holds only if the view was inflated from
        // view_escale.
        return (ViewEscaleBinding)bind(component, view, R.layout.view_escale);
    }
}
