/*
 * Holds the views of the dialog_pay_suc layout together with the PayRefSucDialog bound to them,
 * and gives static factories that inflate that layout or bind to a view already inflated from it.
 * Storing the dialog and updating the views is left to a subclass through the abstract setDialog.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.PayRefSucDialog;
import com.zaldarel.szpos.tool.R;

/**
 * Each public field is a view taken from the layout when the binding is built, fixed for the
 * binding's life.
 */
public abstract class DialogPaySucBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icoStatus;

    @NonNull
    public final RelativeLayout lyContain;

    @NonNull
    public final RelativeLayout lyToolBar;

    @NonNull
    public final TextView orderAmount;

    @NonNull
    public final TextView orderAmountDescribe;

    @NonNull
    public final AppCompatTextView sure;

    @NonNull
    public final TextView title;

    /**
     * Holds the current dialog; a subclass assigns it in setDialog and getDialog returns it, or
     * null before any dialog is set.
     */
    @Bindable
    protected PayRefSucDialog mDialog;

    protected DialogPaySucBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icoStatus, RelativeLayout lyContain, RelativeLayout lyToolBar,
        TextView orderAmount, TextView orderAmountDescribe, AppCompatTextView sure,
        TextView title) {
        // The local field count is how many observables the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.icoStatus = icoStatus;
        this.lyContain = lyContain;
        this.lyToolBar = lyToolBar;
        this.orderAmount = orderAmount;
        this.orderAmountDescribe = orderAmountDescribe;
        this.sure = sure;
        this.title = title;
    }

    public abstract void setDialog(@Nullable PayRefSucDialog Dialog);

    @Nullable
    public PayRefSucDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogPaySucBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; when attachToRoot is true the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPaySucBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPaySucBinding>inflateInternal(inflater, R.layout.dialog_pay_suc, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPaySucBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPaySucBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DialogPaySucBinding>inflateInternal(inflater, R.layout.dialog_pay_suc, null, false, component);
    }

    @NonNull
    public static DialogPaySucBinding bind(@NonNull View view) {
        // The view must come from the dialog_pay_suc layout; the cast in the overload below
        // assumes that.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPaySucBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogPaySucBinding)bind(component, view, R.layout.dialog_pay_suc);
    }
}
