/*
 * Declares the shared shape of the options-dialog binding: the button, content, toolbar and list
 * views plus the orgPrice and dialog variables, with the setters left to subclasses such as
 * DialogOptsBindingLandImpl. The static inflate and bind methods all go through
 * R.layout.dialog_opts, so the data-binding library picks the concrete subclass that matches that
 * layout in the current configuration.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldarel.szpos.dialog.OptsDialog;
import com.zaldarel.szpos.tool.R;

public abstract class DialogOptsBinding extends ViewDataBinding {
    @NonNull
    public final View btnBack;
    @NonNull
    public final View btnCancel;
    @NonNull
    public final RelativeLayout contentLayout;
    /**
     * DialogOptsBindingLandImpl passes null for this view.
     */
    @NonNull
    public final RelativeLayout lyToolBar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * This is read only through getOrgPrice; each subclass decides whether setting it triggers a
     * rebind.
     */
    @Bindable
    protected CharSequence mOrgPrice;
    @Bindable
    protected OptsDialog mDialog;

    /**
     * _localFieldCount is how many observable fields the subclass can register listeners for.
     */
    protected DialogOptsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View btnBack, View btnCancel, RelativeLayout contentLayout, RelativeLayout lyToolBar,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.contentLayout = contentLayout;
        this.lyToolBar = lyToolBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setOrgPrice(@Nullable CharSequence orgPrice);

    public CharSequence getOrgPrice() {
        return mOrgPrice;
    }

    public abstract void setDialog(@Nullable OptsDialog dialog);

    public OptsDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogOptsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, if one has been set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOptsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogOptsBinding>inflateInternal(inflater, R.layout.dialog_opts, root, attachToRoot, component);
    }
    @NonNull
    public static DialogOptsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOptsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<DialogOptsBinding>inflateInternal(inflater, R.layout.dialog_opts, null, false, component);
    }
    @NonNull
    public static DialogOptsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOptsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view that is already inflated; the cast assumes the view came from
        // R.layout.dialog_opts.
        return (DialogOptsBinding)bind(component, view, R.layout.dialog_opts);
    }
}
