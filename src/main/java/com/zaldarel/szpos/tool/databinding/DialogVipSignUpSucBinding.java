/*
 * Declares the typed binding for the dialog_vip_sign_up_suc layout. It exposes ten views as final
 * fields, keeps a bindable VipSignUpSucDialog reference, and provides static factories that
 * inflate or bind the layout through the data binding runtime. A concrete subclass supplies
 * setDialog and the view updates.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.VipSignUpSucDialog;
import com.zaldarel.szpos.tool.R;

public abstract class DialogVipSignUpSucBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnSure;
    @NonNull
    public final TextView labelGender1;
    @NonNull
    public final TextView labelGender2;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNo;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSuc;
    @NonNull
    public final TextView tvTel;
    @NonNull
    public final TextView valueNo;
    @Bindable
    protected VipSignUpSucDialog mDialog;

    /**
     * A subclass passes in each view it found in the layout. _localFieldCount tells the base class
     * how many observables it may register.
     */
    protected DialogVipSignUpSucBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView btnSure, TextView labelGender1, TextView labelGender2, TextView tvDate
        , TextView tvName, TextView tvNo, TextView tvPhone, TextView tvSuc, TextView tvTel
        , TextView valueNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSure = btnSure;
        this.labelGender1 = labelGender1;
        this.labelGender2 = labelGender2;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvNo = tvNo;
        this.tvPhone = tvPhone;
        this.tvSuc = tvSuc;
        this.tvTel = tvTel;
        this.valueNo = valueNo;
    }

    /**
     * getDialog returns mDialog, so it reflects a dialog only once an implementation has stored
     * one there; until then it returns null.
     */
    public abstract void setDialog(@Nullable VipSignUpSucDialog dialog);

    @Nullable
    public VipSignUpSucDialog getDialog() {
        return mDialog;
    }

    /**
     * Uses the default binding component from DataBindingUtil. With attachToRoot false, the parent
     * only supplies layout parameters.
     */
    @NonNull
    public static DialogVipSignUpSucBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogVipSignUpSucBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is fixed, so the inflated view is always dialog_vip_sign_up_suc and the
        // result is typed to this class.
        return ViewDataBinding.<DialogVipSignUpSucBinding>inflateInternal(inflater, R.layout.dialog_vip_sign_up_suc, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogVipSignUpSucBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogVipSignUpSucBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching, so the caller adds the root to a hierarchy
        // itself.
        return ViewDataBinding.<DialogVipSignUpSucBinding>inflateInternal(inflater, R.layout.dialog_vip_sign_up_suc, null, false, bindingComponent);
    }
    @NonNull
    public static DialogVipSignUpSucBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogVipSignUpSucBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view. The layout id is passed along, and the result is cast to
        // this class, so the view must come from dialog_vip_sign_up_suc.
        return (DialogVipSignUpSucBinding) bind(bindingComponent, view, R.layout.dialog_vip_sign_up_suc);
    }
}
