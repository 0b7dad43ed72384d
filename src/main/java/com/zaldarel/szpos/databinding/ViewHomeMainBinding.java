/*
 * Declares the data binding for the home main layout: it holds non-null references to its text
 * views, command buttons, notice area and container, and a bindable HomeMainView page. The views
 * are handed in through the constructor, and the implementing class supplies setPage. Callers get
 * an instance from the static inflate and bind methods, which create or attach the layout
 * view_home_main using the default binding component unless one is given.
 */
package com.zaldarel.szpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.widget.CommonButton;
import com.zaldarel.szpos.widget.HomeMainView;

public abstract class ViewHomeMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView dutyReprint;
    @NonNull
    public final TextView logOut;
    @NonNull
    public final ConstraintLayout lyContain;
    @NonNull
    public final CommonButton more;
    @NonNull
    public final LinearLayout notice;
    @NonNull
    public final ImageView noticeHint;
    @NonNull
    public final TextView noticeMsg;
    @NonNull
    public final TextView noticeTime;
    @NonNull
    public final TextView noticeTitle;
    @NonNull
    public final CommonButton offDuty;
    @NonNull
    public final CommonButton practiceMode;
    @NonNull
    public final CommonButton reportForms;
    @NonNull
    public final CommonButton saleCashier;
    @NonNull
    public final CommonButton settingUp;
    @NonNull
    public final CommonButton temporarilyLeave;
    @Bindable
    protected HomeMainView mPage;

    /**
     * _localFieldCount is the number of observable slots the implementing class registers.
     */
    protected ViewHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dutyReprint
        , TextView logOut
        , ConstraintLayout lyContain
        , CommonButton more
        , LinearLayout notice
        , ImageView noticeHint
        , TextView noticeMsg
        , TextView noticeTime
        , TextView noticeTitle
        , CommonButton offDuty
        , CommonButton practiceMode
        , CommonButton reportForms
        , CommonButton saleCashier
        , CommonButton settingUp
        , CommonButton temporarilyLeave
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dutyReprint = dutyReprint;
        this.logOut = logOut;
        this.lyContain = lyContain;
        this.more = more;
        this.notice = notice;
        this.noticeHint = noticeHint;
        this.noticeMsg = noticeMsg;
        this.noticeTime = noticeTime;
        this.noticeTitle = noticeTitle;
        this.offDuty = offDuty;
        this.practiceMode = practiceMode;
        this.reportForms = reportForms;
        this.saleCashier = saleCashier;
        this.settingUp = settingUp;
        this.temporarilyLeave = temporarilyLeave;
    }

    /**
     * Abstract so the implementing class can mark its own dirty bit and request a rebind when the
     * page changes.
     */
    public abstract void setPage(@Nullable HomeMainView Page);

    @Nullable
    public HomeMainView getPage() {
        return mPage;
    }

    @NonNull
    public static ViewHomeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the root and attachToRoot arguments are passed
        // through to the layout inflation unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewHomeMainBinding>inflateInternal(inflater, R.layout.view_home_main, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view somewhere itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ViewHomeMainBinding>inflateInternal(inflater, R.layout.view_home_main, null, false, component);
    }
    @NonNull
    public static ViewHomeMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHomeMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding returned for this view and layout id, so the view must be the root of
        // a view_home_main layout.
        return (ViewHomeMainBinding)bind(component, view, R.layout.view_home_main);
    }
}
