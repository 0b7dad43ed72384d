/*
 * Base binding for the date picker dialog layout. It keeps the fixed views (two pairs of cancel
 * and confirm texts, the content and button containers and the included picker binding) and the
 * DateDialog variable. Its static factories inflate or bind the dialog_datepicker layout, each
 * ending in the library's inflateInternal or bind with that layout id, and a concrete subclass
 * implements setDialog.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDatepickerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnCancel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnSure;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dialogBtnCancel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dialogBtnSure;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lyBtn;
    @NonNull
    public final com.zaldarel.szpos.tool.databinding.ContentDatePickerBinding lyDatepicker;
    /**
     * Returned by getDialog; only this class and its subclasses can assign it.
     */
    @Bindable
    protected com.zaldarel.szpos.dialog.DateDialog mDialog;

    /**
     * The views arrive already located by the caller; _localFieldCount sizes the base class's
     * table of observed fields.
     */
    protected DialogDatepickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView btnCancel
        , androidx.appcompat.widget.AppCompatTextView btnSure
        , android.widget.LinearLayout contentLayout
        , androidx.appcompat.widget.AppCompatTextView dialogBtnCancel
        , androidx.appcompat.widget.AppCompatTextView dialogBtnSure
        , androidx.constraintlayout.widget.ConstraintLayout lyBtn
        , com.zaldarel.szpos.tool.databinding.ContentDatePickerBinding lyDatepicker
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.contentLayout = contentLayout;
        this.dialogBtnCancel = dialogBtnCancel;
        this.dialogBtnSure = dialogBtnSure;
        this.lyBtn = lyBtn;
        this.lyDatepicker = lyDatepicker;
    }
    public abstract void setDialog(@Nullable com.zaldarel.szpos.dialog.DateDialog Dialog);
    @Nullable
    public com.zaldarel.szpos.dialog.DateDialog getDialog() {
        return mDialog;
    }
    /**
     * Uses the default binding component; root only supplies layout parameters unless attachToRoot
     * is true.
     */
    @NonNull
    public static DialogDatepickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDatepickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (com.zaldarel.szpos.tool.databinding.DialogDatepickerBinding)androidx.databinding.ViewDataBinding.<DialogDatepickerBinding>inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.dialog_datepicker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogDatepickerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    @Deprecated
    public static DialogDatepickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (com.zaldarel.szpos.tool.databinding.DialogDatepickerBinding)androidx.databinding.ViewDataBinding.<DialogDatepickerBinding>inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.dialog_datepicker, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view of dialog_datepicker using the default binding component.
     */
    public static DialogDatepickerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDatepickerBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding class to build for this view.
        return (DialogDatepickerBinding)bind(bindingComponent, view, com.zaldarel.szpos.tool.R.layout.dialog_datepicker);
    }
}
