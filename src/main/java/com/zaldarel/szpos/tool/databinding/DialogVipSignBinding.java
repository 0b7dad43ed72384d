/*
 * Binds the dialog_vip_sign layout to a VipSignDialog. It exposes the content container, the
 * progress bar, an optional toolbar and two nested bindings for the sign-in and sign-up panels.
 * Every static inflate and bind overload routes to a ViewDataBinding helper keyed on this layout
 * id. The concrete subclass for each layout variant fills these fields and implements setDialog.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.dialog.VipSignDialog;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

public abstract class DialogVipSignBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    
    /**
     * Can be null: DialogVipSignBindingLandImpl passes null for it, so check it before use.
     */
    public final RelativeLayout lyToolBar;

    
    public final MyLoadingProgressBar progressBar;

    
    /**
     * Nested binding for content_vip_sign_in. The subclass sets its root visibility and its own
     * dialog variable during the rebinds that touch them.
     */
    public final ContentVipSignInBinding signIn;

    
    public final ContentVipSignUpBinding signUp;

    

    /**
     * Written only by the subclass's setDialog. That method also schedules a rebind, so both
     * nested bindings end up holding this same dialog.
     */
    @Bindable
    protected VipSignDialog mDialog;

    protected DialogVipSignBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout, RelativeLayout lyToolBar, MyLoadingProgressBar progressBar
        , ContentVipSignInBinding signIn, ContentVipSignUpBinding signUp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.lyToolBar = lyToolBar;
        this.progressBar = progressBar;
        this.signIn = signIn;
        this.signUp = signUp;
    }

    /**
     * The annotation allows null. The subclass then writes default values to the views.
     */
    public abstract void setDialog(@Nullable VipSignDialog dialog);

    public VipSignDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogVipSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogVipSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object component) {
        // Both inflate paths end here or in the root-less variant below, so both use the same
        // layout id and component.
        return ViewDataBinding.<DialogVipSignBinding>inflateInternal(inflater, R.layout.dialog_vip_sign, root, attachToRoot, component);
    }

    @NonNull
    public static DialogVipSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogVipSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogVipSignBinding>inflateInternal(inflater, R.layout.dialog_vip_sign, null, false, component);
    }

    /**
     * The cast in the overload below expects a view inflated from dialog_vip_sign.
     */
    public static DialogVipSignBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVipSignBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogVipSignBinding)bind(component, view, R.layout.dialog_vip_sign);
    }
}
