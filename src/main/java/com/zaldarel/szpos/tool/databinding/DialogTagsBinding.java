/*
 * Holds typed references to the four views of the dialog_tags layout and the TagsDialog bound to
 * them, leaving setDialog to a concrete subclass. The static inflate and bind overloads create or
 * attach a binding, with the shorter forms passing DataBindingUtil.getDefaultComponent() to the
 * deprecated ones that take a component.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zaldarel.szpos.dialog.TagsDialog;
import com.zaldarel.szpos.tool.R;

public abstract class DialogTagsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnBack;
    @NonNull
    public final FlexboxLayout lyFlexbox;
    @NonNull
    public final LinearLayout lyTags;
    @NonNull
    public final TextView vasTitle;
    /**
     * The last dialog set through setDialog; getDialog returns it, and it is null before the first
     * call.
     */
    @Bindable
    protected TagsDialog mDialog;

    /**
     * Stores the four views in constructor order; _localFieldCount goes to the base class as the
     * number of observable fields the subclass registers.
     */
    protected DialogTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView btnBack, FlexboxLayout lyFlexbox, LinearLayout lyTags, TextView vasTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.lyFlexbox = lyFlexbox;
        this.lyTags = lyTags;
        this.vasTitle = vasTitle;
    }

    public abstract void setDialog(@Nullable TagsDialog dialog);

    @Nullable
    public TagsDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogTagsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTagsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogTagsBinding>inflateInternal(inflater, R.layout.dialog_tags, root, attachToRoot, component);
    }

    @NonNull
    public static DialogTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTagsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root view.
        return ViewDataBinding.<DialogTagsBinding>inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.dialog_tags, null, false, component);
    }

    @NonNull
    public static DialogTagsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTagsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of a tree inflated from dialog_tags.
        return (DialogTagsBinding)bind(component, view, com.zaldarel.szpos.tool.R.layout.dialog_tags);
    }
}
