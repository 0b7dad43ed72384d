/*
 * Declares the public view fields and the bindable input-view variable for the
 * view_self_ac_psw_input_dialog layout and leaves setInputView to a concrete subclass. Its static
 * inflate and bind factories build a binding either by inflating that layout or from a root view
 * that is already inflated.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.ActionEditTextView;
import com.zaldarel.szpos.widget.QwertyNumKeyPadForSelfView;
import com.zaldarel.szpos.widget.SelfAcPswInputView;

public abstract class ViewSelfAcPswInputDialogBinding extends ViewDataBinding {
    @NonNull
    public final ActionEditTextView etInputAc;
    @NonNull
    public final ActionEditTextView etInputAcPsw;
    @NonNull
    public final View lineAc;
    @NonNull
    public final View lineAc2;
    @NonNull
    public final QwertyNumKeyPadForSelfView numKeypad;
    @NonNull
    public final TextView tvDescAc;
    @NonNull
    public final TextView tvTitleAc;
    @Bindable
    protected SelfAcPswInputView mInputView;

    /**
     * The subclass passes views it has already located in the inflated hierarchy; this constructor
     * gives the base class the root and the observed-field count, then keeps the views in the
     * public final fields.
     */
    protected ViewSelfAcPswInputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionEditTextView etInputAc
        , ActionEditTextView etInputAcPsw
        , View lineAc
        , View lineAc2
        , QwertyNumKeyPadForSelfView numKeypad
        , TextView tvDescAc
        , TextView tvTitleAc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInputAc = etInputAc;
        this.etInputAcPsw = etInputAcPsw;
        this.lineAc = lineAc;
        this.lineAc2 = lineAc2;
        this.numKeypad = numKeypad;
        this.tvDescAc = tvDescAc;
        this.tvTitleAc = tvTitleAc;
    }
    /**
     * Left to the concrete binding, which decides how a new input view reaches the layout; the
     * annotation permits null.
     */
    public abstract void setInputView(@Nullable SelfAcPswInputView inputView);
    @Nullable
    public SelfAcPswInputView getInputView() {
        return mInputView;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters; with true the new view is
     * also added to root. This overload uses the default binding component.
     */
    @NonNull
    public static ViewSelfAcPswInputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSelfAcPswInputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewSelfAcPswInputDialogBinding>inflateInternal(inflater, R.layout.view_self_ac_psw_input_dialog, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the new root view gets no layout parameters until it is added to
     * a parent.
     */
    @NonNull
    public static ViewSelfAcPswInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSelfAcPswInputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ViewSelfAcPswInputDialogBinding>inflateInternal(inflater, R.layout.view_self_ac_psw_input_dialog, null, false, bindingComponent);
    }
    /**
     * The view must be the root of view_self_ac_psw_input_dialog, since the result of the generic
     * bind is cast to this type.
     */
    @NonNull
    public static ViewSelfAcPswInputDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewSelfAcPswInputDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewSelfAcPswInputDialogBinding)bind(bindingComponent, view, R.layout.view_self_ac_psw_input_dialog);
    }
}
