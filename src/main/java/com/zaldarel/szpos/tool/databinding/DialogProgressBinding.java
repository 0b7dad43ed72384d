/*
 * Abstract data binding for the dialog_progress layout, holding references to nine of its views
 * and a bindable DownloadDataDialog variable. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal and bind attaches to an existing view, each using the default
 * binding component unless one is passed. A subclass implements setDialog, which is where the
 * variable is stored and the views are told to rebind.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.DownloadDataDialog;
import com.zaldarel.szpos.tool.R;

public abstract class DialogProgressBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View btnBack;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView icoValue;
    @NonNull
    public final ConstraintLayout lyStatus;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvValue;
    // variables
    @Bindable
    protected DownloadDataDialog mDialog;

    /**
     * Stores the views in the order the caller passes them; _localFieldCount goes to the base
     * class as the number of observable fields the subclass may watch.
     */
    protected DialogProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View btnBack, ConstraintLayout contentLayout, Guideline guideline, ImageView icoValue
        , ConstraintLayout lyStatus, ProgressBar progressBar, TextView tvDesc, TextView tvTitle
        , TextView tvValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.icoValue = icoValue;
        this.lyStatus = lyStatus;
        this.progressBar = progressBar;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    /**
     * Subclasses store the dialog and schedule a rebind; getDialog returns null until this is
     * called.
     */
    public abstract void setDialog(@Nullable DownloadDataDialog Dialog);

    @Nullable
    public DownloadDataDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because the layout id is fixed to dialog_progress; attachToRoot decides
        // whether the new view is added to root.
        return (DialogProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_progress, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // itself.
        return (DialogProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_progress, null, false, bindingComponent);
    }
    /**
     * Expects a view already inflated from dialog_progress, using the default component.
     */
    public static DialogProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogProgressBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for the given view and layout id and casts it to this
        // type.
        return (DialogProgressBinding)bind(bindingComponent, view, R.layout.dialog_progress);
    }
}
