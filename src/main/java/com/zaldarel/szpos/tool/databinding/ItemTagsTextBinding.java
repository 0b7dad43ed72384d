/*
 * Declares the binding type for the item_tags_text layout. It holds the tvTag view and the text
 * and isBtnMore values, leaves the setters to a subclass, and offers static inflate and bind
 * factories. These factories resolve R.layout.item_tags_text through the data-binding framework
 * and cast the result to this type.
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

public abstract class ItemTagsTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTag;

    /**
     * Written by the subclass setters; the getters return the last value set, or null before any
     * set.
     */
    @Bindable
    protected String mText;
    @Bindable
    protected Boolean mIsBtnMore;

    protected ItemTagsTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTag = tvTag;
    }
    public abstract void setText(@Nullable String text);
    @Nullable
    public String getText() {
        return mText;
    }
    public abstract void setIsBtnMore(@Nullable Boolean isBtnMore);
    @Nullable
    public Boolean getIsBtnMore() {
        return mIsBtnMore;
    }
    @NonNull
    public static ItemTagsTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTagsTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemTagsTextBinding)inflateInternal(inflater, R.layout.item_tags_text, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent and without attaching, so the caller must add the root view
     * itself.
     */
    @NonNull
    public static ItemTagsTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTagsTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemTagsTextBinding)inflateInternal(inflater, R.layout.item_tags_text, null, false, bindingComponent);
    }
    @NonNull
    public static ItemTagsTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTagsTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemTagsTextBinding)bind(bindingComponent, view, R.layout.item_tags_text);
    }
}
