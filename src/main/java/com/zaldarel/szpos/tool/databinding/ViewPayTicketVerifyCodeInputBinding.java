/*
 * Declares the typed binding for the view_pay_ticket_verify_code_input layout, holding six views
 * from that layout as public final fields and a bindable PayTicketVerifyCodeDialog whose setter a
 * subclass supplies. Callers obtain an instance from inflate, which inflates the layout, or from
 * bind, which wraps an already inflated view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones that take it.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPayTicketVerifyCodeInputBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the views the subclass finds, so callers can reach
     * them without findViewById.
     */
    @NonNull
    public final android.widget.TextView btnSendSms;
    @NonNull
    public final android.widget.EditText etTkCode;
    @NonNull
    public final com.zaldarel.szpos.widget.ActionEditTextView etTkPsw;
    @NonNull
    public final android.widget.EditText feeEdit;
    @NonNull
    public final android.widget.ImageView icoScan;
    @NonNull
    public final android.widget.RelativeLayout lyFee;
    /**
     * Read by getDialog and written by the subclass's setDialog; it may be null before a dialog is
     * set.
     */
    @Bindable
    protected com.zaldarel.szpos.dialog.pay.PayTicketVerifyCodeDialog mDialog;

    /**
     * _localFieldCount is passed straight to the base class as the number of observable slots the
     * subclass will register.
     */
    protected ViewPayTicketVerifyCodeInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView btnSendSms, android.widget.EditText etTkCode,
        com.zaldarel.szpos.widget.ActionEditTextView etTkPsw, android.widget.EditText feeEdit,
        android.widget.ImageView icoScan, android.widget.RelativeLayout lyFee) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSendSms = btnSendSms;
        this.etTkCode = etTkCode;
        this.etTkPsw = etTkPsw;
        this.feeEdit = feeEdit;
        this.icoScan = icoScan;
        this.lyFee = lyFee;
    }

    public abstract void setDialog(@Nullable com.zaldarel.szpos.dialog.pay.PayTicketVerifyCodeDialog Dialog);

    @Nullable
    public com.zaldarel.szpos.dialog.pay.PayTicketVerifyCodeDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static ViewPayTicketVerifyCodeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPayTicketVerifyCodeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ViewPayTicketVerifyCodeInputBinding>inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.view_pay_ticket_verify_code_input, root, attachToRoot, component);
    }
    @NonNull
    public static ViewPayTicketVerifyCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPayTicketVerifyCodeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no layout parameters from a parent are
        // applied.
        return ViewDataBinding.<ViewPayTicketVerifyCodeInputBinding>inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.view_pay_ticket_verify_code_input, null, false, component);
    }
    @NonNull
    public static ViewPayTicketVerifyCodeInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPayTicketVerifyCodeInputBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type; it is the binding created for the given layout id.
        return (ViewPayTicketVerifyCodeInputBinding)bind(component, view, com.zaldarel.szpos.tool.R.layout.view_pay_ticket_verify_code_input);
    }
}
