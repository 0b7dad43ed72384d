package com.zaldarel.szpos.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * <p>This is a convenience class that loads the layout, the right resource (id, bindings)
 * and binds an Object to it.</p>
 *
 * <p>Inflating: {@code ItemKeyOptBinding.inflate(LayoutInflater)}</p>
 * <p>For ViewHolders: {@code ItemKeyOptBinding.bind(view)}</p>
 *
 * <p>Include in other layouts: {@code <include layout="@layout/item_key_opt"/>}</p>
 * <p>Set an OptsItemViewModel instance: {@code mYourVariable.setItem(object)}</p>
 *
 */
public abstract class ItemKeyOptBinding extends ViewDataBinding {

    /**
     * Returns the last value given to setItem, or null before any call.
     */
    @Nullable
    public com.zaldarel.szpos.viewmodel.other.OptsItemViewModel getItem() {
        return mItem;
    }

    /**
     * Implementations store the item, mark it dirty and schedule a rebind.
     */
    public abstract void setItem(@Nullable com.zaldarel.szpos.viewmodel.other.OptsItemViewModel Item);

    @Bindable
    protected com.zaldarel.szpos.viewmodel.other.OptsItemViewModel mItem;

    /**
     * localFieldCount is the number of observable slots the subclass registers. The implementation
     * passes 1 for item.focus.
     */
    protected ItemKeyOptBinding(Object bindingComponent, @NonNull View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    //------- inflates start
    /**
     * This method receives an LayoutInflater that will be used to inflate an item_key_opt.xml view and ItemKeyOptBinding will be bound to
     * it.
     *
     * @param inflater LayoutInflater to inflate the view
     * @param parent   The ViewGroup that will contain the inflated view
     * @param attachToParent Whether or not the inflated view will be added to the parent ViewGroup
     * @return The ItemKeyOptBinding instance of the inflated view
     */
    @NonNull
    public static com.zaldarel.szpos.tool.databinding.ItemKeyOptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives an LayoutInflater that will be used to inflate an item_key_opt.xml view and ItemKeyOptBinding will be bound to
     * it.
     *
     * @param inflater LayoutInflater to inflate the view
     * @param parent   The ViewGroup that will contain the inflated view
     * @param attachToParent Whether or not the inflated view will be added to the parent ViewGroup
     * @param component DataBindingComponent to be passed to the binding object
     * @return The ItemKeyOptBinding instance of the inflated view
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static com.zaldarel.szpos.tool.databinding.ItemKeyOptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast holds only because item_key_opt is bound to this class.
        return ((com.zaldarel.szpos.tool.databinding.ItemKeyOptBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.item_key_opt, parent, attachToParent, component));
    }
    /**
     * This method receives an LayoutInflater that will be used to inflate an item_key_opt.xml view and ItemKeyOptBinding will be bound to
     * it.
     *
     * @param inflater LayoutInflater to inflate the view
     * @return The ItemKeyOptBinding instance of the inflated view
     */
    @NonNull
    public static com.zaldarel.szpos.tool.databinding.ItemKeyOptBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives an LayoutInflater that will be used to inflate an item_key_opt.xml view and ItemKeyOptBinding will be bound to
     * it.
     *
     * @param inflater LayoutInflater to inflate the view
     * @param component DataBindingComponent to be passed to the binding object
     * @return The ItemKeyOptBinding instance of the inflated view
     * @deprecated Use {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @NonNull
    public static com.zaldarel.szpos.tool.databinding.ItemKeyOptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, no layout params from a container are applied to the root.
        return ((com.zaldarel.szpos.tool.databinding.ItemKeyOptBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, com.zaldarel.szpos.tool.R.layout.item_key_opt, null, false, component));
    }
    //------- inflates end

    //------- binds start
    /**
     * This method receives a View and ItemKeyOptBinding will be bound to it.
     * It will use a DataBindingComponent retrieved from the current DataBindingUtil class.
     *
     * @param view The View with the binding data
     * @return The ItemKeyOptBinding instance associated with the given View
     */
    @NonNull
    public static com.zaldarel.szpos.tool.databinding.ItemKeyOptBinding bind(@NonNull View view) {
        // Same as bind(view, component) with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives a View and ItemKeyOptBinding will be bound to it.
     *
     * @param view The View with the binding data
     * @param component DataBindingComponent to be passed to the binding object
     * @return The ItemKeyOptBinding instance associated with the given View
     * @deprecated Use {@link #bind(View)}.
     */
    @Deprecated
    @NonNull
    public static com.zaldarel.szpos.tool.databinding.ItemKeyOptBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_key_opt layout for this cast to hold.
        return ((com.zaldarel.szpos.tool.databinding.ItemKeyOptBinding)bind(component, view, com.zaldarel.szpos.tool.R.layout.item_key_opt));
    }
    //------- binds end
}
