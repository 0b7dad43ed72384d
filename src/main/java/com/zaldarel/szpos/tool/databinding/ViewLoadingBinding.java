/*
 * Binds the view_loading layout to a typed object that exposes its text view, edit field and
 * progress bar, plus one @Bindable LoadingView variable named dialog. The static inflate overloads
 * build the view tree from the layout resource, and bind wraps a view tree already inflated from
 * it. The concrete subclass implements setDialog, and getDialog reads back the stored field.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.LoadingView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

public abstract class ViewLoadingBinding extends ViewDataBinding {

    @NonNull
    public final TextView dialogTxt;

    @NonNull
    public final EditText edit;

    @NonNull
    public final MyLoadingProgressBar progressBar;

    /**
     * Holds the dialog variable and stays null until a setter assigns it, so getDialog on a fresh
     * binding returns null.
     */
    @Bindable
    protected LoadingView mDialog;

    /**
     * Receives the child views already found in the inflated tree; ViewDataBinding uses the local
     * field count to size its observable-field tracking.
     */
    protected ViewLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dialogTxt, EditText edit, MyLoadingProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogTxt = dialogTxt;
        this.edit = edit;
        this.progressBar = progressBar;
    }

    public abstract void setDialog(@Nullable LoadingView dialog);

    @Nullable
    public LoadingView getDialog() {
        return mDialog;
    }

    @NonNull
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingUtil component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the root only supplies layout parameters and the caller adds
        // the returned view itself.
        return ViewDataBinding.<ViewLoadingBinding>inflateInternal(inflater, R.layout.view_loading, root, attachToRoot, component);
    }

    @NonNull
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewLoadingBinding>inflateInternal(inflater, R.layout.view_loading, null, false, component);
    }

    public static ViewLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks which binding class is built, so the view must come from
        // view_loading for this cast to hold.
        return (ViewLoadingBinding)bind(component, view, R.layout.view_loading);
    }
}
