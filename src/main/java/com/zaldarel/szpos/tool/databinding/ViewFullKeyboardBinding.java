/*
 * Abstract data binding for the view_full_keyboard layout, holding the nested bindings of its two
 * included layouts, a letter keyboard and a number keyboard. Static factories inflate that layout
 * or bind an existing view to it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take one explicitly.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.R;

public abstract class ViewFullKeyboardBinding extends ViewDataBinding {
    /**
     * The included layouts' views are reached through these nested binding objects, not through
     * fields of this class.
     */
    @NonNull
    public final ViewFullLetterKeyboardBinding includeLyLetter;
    @NonNull
    public final ViewFullNumKeyboardBinding includeLyNum;

    protected ViewFullKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewFullLetterKeyboardBinding includeLyLetter, ViewFullNumKeyboardBinding includeLyNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeLyLetter = includeLyLetter;
        this.includeLyNum = includeLyNum;
    }

    @NonNull
    public static ViewFullKeyboardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFullKeyboardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // stays detached.
        return ViewDataBinding.<ViewFullKeyboardBinding>inflateInternal(inflater, R.layout.view_full_keyboard, root, attachToRoot, component);
    }

    @NonNull
    public static ViewFullKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFullKeyboardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the caller must add the returned root view to a container itself.
        return ViewDataBinding.<ViewFullKeyboardBinding>inflateInternal(inflater, R.layout.view_full_keyboard, null, false, component);
    }

    @NonNull
    public static ViewFullKeyboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewFullKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from view_full_keyboard.
        return (ViewFullKeyboardBinding)bind(component, view, R.layout.view_full_keyboard);
    }
}
