/*
 * Binds one radio-style option row to an OptsItemViewModel. The row is a LinearLayout holding a
 * radio ImageView and two TextViews for the entity's code and name. Setters and observable
 * callbacks only record bits in mDirtyFlags and request a rebind; executeBindings later snapshots
 * and clears those bits and pushes values to the views. Bit 0x1 marks a change of item.focus, 0x2
 * a new item, and 0x4 a full invalidation, which also re-reads the theme text color. The focus
 * ObservableBoolean is registered again on every binding pass as local field 0, so its changes
 * reach onChangeItemFocus.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;

public class ItemRadioCodeNameBindingPortImpl extends ItemRadioCodeNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // flag mapping
    private long mDirtyFlags = -1L;
    public ItemRadioCodeNameBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRadioCodeNameBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable local field, slot 0, which executeBindings fills with
        // item.focus.
        super(bindingComponent, root, 1);
        // The bindings array holds the five views in index order 0 to 4, matching the count of
        // five given to mapBindings, and setTag(null) removes the binding tags once each view is
        // captured.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so the first binding pass fills every view, including
        // the theme text color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits, yet 0x4 alone still
                // passes every 0x7 and 0x6 check in executeBindings, so all views are refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the initial -1 held before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is recognised, and any other id returns false and leaves state
        // untouched; a value of the wrong type for BR.item fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.other.OptsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.other.OptsItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks only the item bit, so the theme text color stays as last bound until a full
            // invalidation.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is item.focus, registered in executeBindings through
                // updateRegistration(0, ...).
                return onChangeItemFocus((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemFocus(androidx.databinding.ObservableBoolean ItemFocus, int fieldId) {
        // Only a BR._all notification marks the focus bit; any other field id returns false, so
        // the library schedules no rebind for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemEntityName = null;
        boolean itemFocusGet = false;
        com.zaldarel.szpos.viewmodel.other.OptsItemViewModel item = mItem;
        java.lang.String itemEntityCode = null;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableMboundViewContextItemFocusGetRadioGreenEdRadioGreyUn = null;
        int textViewTextColor = 0;
        BindingCommand itemItemOnClickCommand = null;
        android.graphics.drawable.Drawable viewBackground = null;
        com.zaldarel.szpos.vo.OptsItemVO itemEntity = null;
        androidx.databinding.ObservableBoolean itemFocus = null;
        int viewColor = 0;

        // 0x7 means a focus change, a new item or a full invalidation is pending, and the radio
        // drawable and row background depend on all three.
        if ((dirtyFlags & 0x7L) != 0) {
            // Entity text and the click command depend only on the item, so a focus-only change
            // (0x1) skips reading them and skips applying them below.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (item != null) {
                        // read item.entity
                        itemEntity = item.entity;
                        // read item.itemOnClickCommand
                        itemItemOnClickCommand = item.itemOnClickCommand;
                    }


                    // A null item or a null entity leaves code and name null, and that null text
                    // is what reaches both TextViews.
                    if (itemEntity != null) {
                        // read item.entity.code
                        itemEntityCode = itemEntity.getCode();
                        // read item.entity.name
                        itemEntityName = itemEntity.getName();
                    }
            }


                if (item != null) {
                    // read item.focus
                    itemFocus = item.focus;
                }
                // Registering again on each pass moves the listener to whatever focus object the
                // current item holds, or drops it when focus is null.
                updateRegistration(0, itemFocus);


                // A null focus is treated as not focused.
                if (itemFocus != null) {
                    // read item.focus.get()
                    itemFocusGet = itemFocus.get();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                // These high bits exist only in the local copy, and 0x40 is the one that selects
                // the themed focused color further down.
                if (itemFocusGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), itemFocusGet ? @drawable/radio_green_ed : @drawable/radio_grey_un)
                androidxAppCompatResourcesGetDrawableMboundViewContextItemFocusGetRadioGreenEdRadioGreyUn = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), (itemFocusGet ? R.drawable.radio_green_ed : R.drawable.radio_grey_un));
        }
        // The text color is read only on a full invalidation, so a theme change reaches these
        // TextViews only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
                // read com.zaldarel.szpos.tool.ThemeMode.getText()
                textViewTextColor = com.zaldarel.szpos.tool.ThemeMode.getText();
        }
        // focused item: background color depends on the theme
        if ((dirtyFlags & 0x40L) != 0) {
            // Example: a focused row in dark mode gets green_24524A, and with dark mode off it
            // gets green_D6F6DF.
            boolean themeModeDarkMode = ThemeMode.darkMode();
            if (themeModeDarkMode) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            if (themeModeDarkMode) {
                    viewColor = ViewDataBinding.getColorFromResource(mboundView1, R.color.green_24524A);
            }
            else {
                    viewColor = ViewDataBinding.getColorFromResource(mboundView1, R.color.green_D6F6DF);
            }
        }
        // An unfocused row overrides viewColor with transparent while a focused one keeps the
        // value from the 0x40 block, and the int is then wrapped as a drawable for setBackground.
        if ((dirtyFlags & 0x7L) != 0) {
            if (!itemFocusGet) {
                    viewColor = ViewDataBinding.getColorFromResource(mboundView1, R.color.transparent);
            }
            viewBackground = Converters.convertColorToDrawable(viewColor);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // The click command is attached to the inner row layout mboundView1, not to the root
            // view mboundView0.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, itemItemOnClickCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemEntityCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemEntityName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setTextColor(textViewTextColor);
            this.mboundView4.setTextColor(textViewTextColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Background and radio image are set together on every focus, item or full change, so
            // both always reflect the same focus value.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, androidxAppCompatResourcesGetDrawableMboundViewContextItemFocusGetRadioGreenEdRadioGreyUn);
        }
    }
}
