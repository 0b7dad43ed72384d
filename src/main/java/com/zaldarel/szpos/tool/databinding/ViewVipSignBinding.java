/*
 * Declares the binding type for the view_vip_sign layout. It holds the content container, the
 * loading bar, the nested bindings of the sign-in and sign-up sections, and the VipSignView
 * variable that a subclass stores through setDialog. Static inflate and bind helpers resolve
 * R.layout.view_vip_sign through ViewDataBinding. The overloads without a component use
 * DataBindingUtil's default one.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;
import com.zaldarel.szpos.widget.VipSignView;

public abstract class ViewVipSignBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final MyLoadingProgressBar progressBar;
    @NonNull
    public final ViewContentVipSignInBinding signIn;
    @NonNull
    public final ViewContentVipSignUpBinding signUp;
    /**
     * Written only by a subclass's setDialog. getDialog returns null until then.
     */
    @Bindable
    protected VipSignView mDialog;

    /**
     * _localFieldCount is passed to the base class, which sizes its tracking of observable fields
     * from it. The subclass supplies the views after mapping the layout.
     */
    protected ViewVipSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contentLayout, MyLoadingProgressBar progressBar,
        ViewContentVipSignInBinding signIn, ViewContentVipSignUpBinding signUp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.signIn = signIn;
        this.signUp = signUp;
    }

    public abstract void setDialog(@Nullable VipSignView dialog);

    @Nullable
    public VipSignView getDialog() {
        return mDialog;
    }

    /**
     * Passing attachToRoot true with a non-null root adds the inflated view to that parent.
     */
    @NonNull
    public static ViewVipSignBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewVipSignBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewVipSignBinding>inflateInternal(inflater, R.layout.view_vip_sign, root, attachToRoot, component);
    }

    /**
     * With no parent, the root view is neither attached nor given layout params from a parent, so
     * the caller must add it.
     */
    @NonNull
    public static ViewVipSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewVipSignBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ViewVipSignBinding>inflateInternal(inflater, R.layout.view_vip_sign, null, false, component);
    }

    /**
     * Binds a view that is already inflated, such as one from setContentView. The cast narrows the
     * base result to this type.
     */
    public static ViewVipSignBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewVipSignBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewVipSignBinding)bind(component, view, R.layout.view_vip_sign);
    }
}
