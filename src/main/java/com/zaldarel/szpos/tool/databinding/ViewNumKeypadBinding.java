/*
 * Declares the public side of the view_num_keypad binding: twelve TxtBtn fields filled once by the
 * constructor, two bindable Boolean variables, and static factories that inflate the layout or
 * bind an existing view. The factories go through ViewDataBinding, which builds the concrete
 * subclass that implements the two setters. Callers set hideBg or isVisible on the returned object
 * and read them back through the getters.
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

import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.widget.TxtBtn;

public abstract class ViewNumKeypadBinding extends ViewDataBinding {

    @NonNull
    public final TxtBtn tv0;

    @NonNull
    public final TxtBtn tv1;

    @NonNull
    public final TxtBtn tv2;

    @NonNull
    public final TxtBtn tv3;

    @NonNull
    public final TxtBtn tv4;

    @NonNull
    public final TxtBtn tv5;

    @NonNull
    public final TxtBtn tv6;

    @NonNull
    public final TxtBtn tv7;

    @NonNull
    public final TxtBtn tv8;

    @NonNull
    public final TxtBtn tv9;

    @NonNull
    public final TxtBtn tvClear;

    @NonNull
    public final TxtBtn tvDelete;

    /**
     * Backing values for the two bindable variables. Only the subclass setters write them, and
     * both may be null because they are boxed Booleans with no default value.
     */
    @Bindable
    protected Boolean mIsVisible;
    @Bindable
    protected Boolean mHideBg;

    /**
     * Called by the generated subclass with the views it mapped; _localFieldCount tells
     * ViewDataBinding how many observable fields to track for change events.
     */
    protected ViewNumKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TxtBtn tv0
        , TxtBtn tv1
        , TxtBtn tv2
        , TxtBtn tv3
        , TxtBtn tv4
        , TxtBtn tv5
        , TxtBtn tv6
        , TxtBtn tv7
        , TxtBtn tv8
        , TxtBtn tv9
        , TxtBtn tvClear
        , TxtBtn tvDelete
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv0 = tv0;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
        this.tvClear = tvClear;
        this.tvDelete = tvDelete;
    }

    public abstract void setIsVisible(@Nullable Boolean isVisible);
    @Nullable
    public Boolean getIsVisible() {
        return mIsVisible;
    }
    public abstract void setHideBg(@Nullable Boolean hideBg);
    @Nullable
    public Boolean getHideBg() {
        return mHideBg;
    }
    /**
     * Uses the default component from DataBindingUtil. root supplies layout parameters for the
     * inflated view and, when attachToRoot is true, receives it as a child.
     */
    @NonNull
    public static ViewNumKeypadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewNumKeypadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewNumKeypadBinding>inflateInternal(inflater, R.layout.view_num_keypad, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container until
     * the caller adds it to one.
     */
    @NonNull
    public static ViewNumKeypadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewNumKeypadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewNumKeypadBinding>inflateInternal(inflater, R.layout.view_num_keypad, null, false, component);
    }
    /**
     * Binds a view already inflated from view_num_keypad; the layout id tells data binding which
     * generated binding to build for it.
     */
    public static ViewNumKeypadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewNumKeypadBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewNumKeypadBinding)bind(component, view, R.layout.view_num_keypad);
    }
}
