/*
 * Holds the views and the bindable dialog variable for the view_pay_result layout, plus static
 * factories that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Those call
 * ViewDataBinding's inflateInternal or bind with R.layout.view_pay_result.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.SelfPayResultView;

public abstract class ViewPayResultBinding extends ViewDataBinding {

    @NonNull
    public final TextView orderAmountDescribe;
    @NonNull
    public final LinearLayout lyTitle;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatTextView sure;
    @NonNull
    public final TextView title;

    /**
     * Read by getDialog; nothing in this class writes it, and setDialog is abstract.
     */
    @Bindable
    protected SelfPayResultView mDialog;

    /**
     * Parameter order differs from field order: views must be passed as lyTitle,
     * orderAmountDescribe, scrollView, sure, title.
     */
    protected ViewPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout lyTitle, TextView orderAmountDescribe, ScrollView scrollView, AppCompatTextView sure, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyTitle = lyTitle;
        this.orderAmountDescribe = orderAmountDescribe;
        this.scrollView = scrollView;
        this.sure = sure;
        this.title = title;

    }

    public abstract void setDialog(@Nullable SelfPayResultView dialog);

    @Nullable
    public SelfPayResultView getDialog() {
        return mDialog;
    }

    public static ViewPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root; root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_pay_result, root, attachToRoot, component);
    }

    public static ViewPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attach false, so the returned root is detached and gets no parent layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_pay_result, null, false, component);
    }

    public static ViewPayResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static ViewPayResultBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view_pay_result tree, looking it up by that layout id.
        return (ViewPayResultBinding) bind(component, view, R.layout.view_pay_result);
    }
}
