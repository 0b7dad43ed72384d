/*
 * Declares the login screen layout's binding, with the views that have ids and the two included
 * layouts exposed as non-null fields, and a bindable LoginViewModel that subclasses must store
 * through setViewModel. The static inflate and bind methods create or attach the binding for the
 * activity_login layout, using the default binding component unless one is supplied.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.tool.databinding.ContentEditPinBinding;
import com.zaldarel.szpos.tool.databinding.ContentSignBinding;
import com.zaldarel.szpos.viewmodel.sign.LoginViewModel;
import com.zaldarel.szpos.widget.BottomBar;
import com.zaldarel.szpos.widget.NumKeyPadView;
import com.zaldarel.szpos.widget.QwertyNumKeyPadLargeView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final BottomBar bottomBar;
    @NonNull
    public final NumKeyPadView keypad;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final LinearLayout lyContent;
    @NonNull
    public final ContentEditPinBinding lyEdit;
    @NonNull
    public final ContentSignBinding lySign;
    @NonNull
    public final QwertyNumKeyPadLargeView qwerty;
    @NonNull
    public final ImageView shut;
    /**
     * Set by the subclass's setViewModel; it is null until then, which is why getViewModel is
     * marked nullable.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * The local field count is the number of observable fields the subclass may watch; the views
     * come already found by the subclass.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomBar bottomBar,
            NumKeyPadView keypad, ImageView logo, LinearLayout lyContent, ContentEditPinBinding lyEdit,
            ContentSignBinding lySign, QwertyNumKeyPadLargeView qwerty, ImageView shut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.keypad = keypad;
        this.logo = logo;
        this.lyContent = lyContent;
        this.lyEdit = lyEdit;
        this.lySign = lySign;
        this.qwerty = qwerty;
        this.shut = shut;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates activity_login under root; when attachToRoot is false, root supplies only the
     * layout parameters.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root,
                attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * parent.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false,
                component);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(View view, Object component) {
        // Binds an existing view that must have been inflated from activity_login; the result is
        // cast to this type.
        return (ActivityLoginBinding) bind(component, view, R.layout.activity_login);
    }
}
