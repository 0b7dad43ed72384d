/*
 * Gives typed access to a host switch layout. It has a title, a switch button, content layouts and
 * two numbered groups of views, each with name, address, tag, test and connection-result text plus
 * a MyLoadingProgressBar. Instances come only from the static inflate and bind factories, which
 * pass view_host_switch to ViewDataBinding and cast the result. The one bindable value, a
 * HostSwitchView, is held in mDialog. It is written through the abstract setDialog and read
 * directly by getDialog.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.HostSwitchView;
import com.zaldarel.szpos.widget.MyLoadingProgressBar;

public abstract class ViewHostSwitchBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSwitch;

    @NonNull
    public final MyLoadingProgressBar hold1;

    @NonNull
    public final MyLoadingProgressBar hold2;

    @NonNull
    public final ConstraintLayout lyContent;

    @NonNull
    public final ConstraintLayout lyHostMain;

    @NonNull
    public final ConstraintLayout lyHostSecond;

    @NonNull
    public final TextView tvConnResult1;

    @NonNull
    public final TextView tvConnResult2;

    @NonNull
    public final TextView tvHostAddr1;

    @NonNull
    public final TextView tvHostAddr2;

    @NonNull
    public final TextView tvHostName1;

    @NonNull
    public final TextView tvHostName2;

    @NonNull
    public final TextView tvTag1;

    @NonNull
    public final TextView tvTag2;

    @NonNull
    public final TextView tvTest1;

    @NonNull
    public final TextView tvTest2;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected HostSwitchView mDialog;

    /**
     * Only the views are wired here. The bindable field is left untouched by the constructor.
     */
    protected ViewHostSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnSwitch, MyLoadingProgressBar hold1, MyLoadingProgressBar hold2,
        ConstraintLayout lyContent, ConstraintLayout lyHostMain, ConstraintLayout lyHostSecond,
        TextView tvConnResult1, TextView tvConnResult2, TextView tvHostAddr1, TextView tvHostAddr2,
        TextView tvHostName1, TextView tvHostName2, TextView tvTag1, TextView tvTag2,
        TextView tvTest1, TextView tvTest2, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSwitch = btnSwitch;
        this.hold1 = hold1;
        this.hold2 = hold2;
        this.lyContent = lyContent;
        this.lyHostMain = lyHostMain;
        this.lyHostSecond = lyHostSecond;
        this.tvConnResult1 = tvConnResult1;
        this.tvConnResult2 = tvConnResult2;
        this.tvHostAddr1 = tvHostAddr1;
        this.tvHostAddr2 = tvHostAddr2;
        this.tvHostName1 = tvHostName1;
        this.tvHostName2 = tvHostName2;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvTest1 = tvTest1;
        this.tvTest2 = tvTest2;
        this.tvTitle = tvTitle;
    }

    /**
     * Declared abstract, so storing the value and scheduling any rebind are left to the concrete
     * subclass.
     */
    public abstract void setDialog(@Nullable HostSwitchView dialog);

    @Nullable
    public HostSwitchView getDialog() {
        // Returns whatever the subclass has stored, or null before any value is set.
        return mDialog;
    }

    @NonNull
    public static ViewHostSwitchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingUtil component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewHostSwitchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because the layout id passed is view_host_switch.
        return ((ViewHostSwitchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_host_switch, root, attachToRoot, component));
    }

    @NonNull
    public static ViewHostSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewHostSwitchBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false give a detached tree, which the caller must attach
        // itself.
        return ((ViewHostSwitchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_host_switch, null, false, component));
    }

    public static ViewHostSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHostSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated. The view must come from view_host_switch for the
        // cast to succeed.
        return (ViewHostSwitchBinding)bind(component, view, R.layout.view_host_switch);
    }
}
