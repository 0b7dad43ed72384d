/*
 * Binds one option key to an OptsItemViewModel. Its single text view shows the entity name, runs
 * the item's click command, and switches background and text colour with the item's focus
 * observable. Setting the item or a focus change only sets bits in mDirtyFlags and requests a
 * rebind; executeBindings reads and clears them and updates the text view. The focus observable is
 * watched through listener slot 0, which moves to the current item's focus on each bind.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;

public class ItemKeyOptBindingImpl extends ItemKeyOptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Bits: 0x1 focus changed, 0x2 item replaced, 0x4 full refresh. 0x8 to 0x40 are only set on
     * the local copy, to mark the chosen focus branch.
     */
    private long mDirtyFlags = -1L;

    public ItemKeyOptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemKeyOptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One listener slot, used for item.focus.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks 0x7 and 0x6, so everything is redone, including the theme
            // text colours.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.other.OptsItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable
                        com.zaldarel.szpos.viewmodel.other.OptsItemViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // 0x2 also lies in both masks, so the name, click command, focus registration and
            // colours are all refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemFocus((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemFocus(androidx.databinding.ObservableBoolean ItemFocus, int fieldId) {
        // Only whole-object notifications (BR._all), the form ObservableBoolean uses for a new
        // value, mark bit 0x1. Other ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets a change made during the update
            // schedule a further pass.
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.viewmodel.other.OptsItemViewModel item = mItem;
        java.lang.String itemEntityName = null;
        com.zaldarel.szpos.vo.OptsItemVO itemEntity = null;
        int itemFocusBackground = 0;
        androidx.databinding.ObservableBoolean itemFocus = null;
        boolean itemFocusGet = false;
        com.zaldarel.szpos.tool.command.BindingCommand itemOnClickCommand = null;
        int itemFocusTextColor = 0;

        // 0x7 means any input: focus and colours are recomputed on every pass, unlike the name and
        // the click command.
        if ((dirtyFlags & 0x7L) != 0) {

            // 0x6 is item or full refresh. Name and command are plain fields, so a change inside
            // the same item is not shown until the item is set again.
            if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.entity
                    itemEntity = item.entity;
                    // read item.itemOnClickCommand
                    itemOnClickCommand = item.itemOnClickCommand;
                }

                if (itemEntity != null) {
                    // read item.entity.name
                    itemEntityName = itemEntity.getName();
                }
            }

            if (item != null) {
                // read item.focus
                itemFocus = item.focus;
            }
            // Moves slot 0 to the current item's focus, so a replaced item's focus no longer
            // rebinds this key.
            updateRegistration(0, itemFocus);

            if (itemFocus != null) {
                // read item.focus.get()
                itemFocusGet = itemFocus.get();
            }
            if (itemFocusGet) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
            }

            // read item.focus.get() ? @color/green_32d : @color/transparent
            itemFocusBackground = ((itemFocusGet) ? (getColorFromResource(mboundView1, R.color.green_32d)) : (getColorFromResource(mboundView1, R.color.transparent)));
        }

        // Only the colour for the taken branch is fetched: 0x10 when focused, 0x8 when not.
        // Example: focus true gives text textColorKeypadOptFocus on green_32d. Focus false or a
        // null item gives textColorKeypadOpt on transparent.
        int textColorFocus = (dirtyFlags & 0x10L) != 0 ? ThemeMode.textColorKeypadOptFocus() : 0;
        int textColorNormal = (dirtyFlags & 0x8L) != 0 ? ThemeMode.textColorKeypadOpt() : 0;
        if ((dirtyFlags & 0x7L) != 0) {
            // read item.focus.get() ? ThemeMode.textColorKeypadOptFocus() : ThemeMode.textColorKeypadOpt()
            itemFocusTextColor = itemFocusGet ? textColorFocus : textColorNormal;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Wraps the colour int as a drawable for setBackground.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(itemFocusBackground));
            this.mboundView1.setTextColor(itemFocusTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemEntityName);
            // The click command goes on the text view rather than on the root layout.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, itemOnClickCommand, false);
        }
    }
}
