/*
 * Fills a key–value text row whose two LinearLayouts hold the same name and value texts, with
 * oddPos choosing which layout is visible. Five bits in mDirtyFlags steer executeBindings: 0x1 and
 * 0x2 mark changes inside item.value and item.name, 0x4 a new item, 0x8 a new oddPos and 0x10 a
 * full refresh. The item's two ObservableFields are registered as local fields 0 and 1, so setting
 * either one calls back through onFieldChange, which sets its bit and returns true so the base
 * class can schedule a rebind. Each pass takes and clears the bits under the lock and redoes only
 * the groups whose mask they hit.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.activity.more.ordersearch.SimpleItemViewModel;
import com.zaldarel.szpos.tool.ThemeMode;

public class ItemSimpleTxtBindingImpl extends ItemSimpleTxtBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all seven bound views come from the tagged slots that
        // mapBindings fills.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemSimpleTxtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSimpleTxtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for item.value and slot 1 for item.name, matching the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            );
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, which passes the 0x17, 0x18, 0x15, 0x16 and 0x10 masks alike,
                // so a full refresh redoes every group.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setItem((com.zaldarel.szpos.activity.more.ordersearch.SimpleItemViewModel) variable);
        }
        else if (30 == variableId) {
            setOddPos((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldarel.szpos.activity.more.ordersearch.SimpleItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 reaches both the 0x15 value path and the 0x16 name path, which re-read the
            // new item's fields and register listeners on them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setOddPos(@Nullable java.lang.Boolean OddPos) {
        this.mOddPos = OddPos;
        synchronized(this) {
            // Bit 0x8 only hits the 0x18 mask, so a new oddPos toggles visibility without touching
            // text or colour.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for item.value and 1 for
        // item.name; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemValue(androidx.databinding.ObservableField<java.lang.String> ItemValue, int fieldId) {
        // Only fieldId 0 counts as a change; any other id leaves the flags alone and returns
        // false. For example, setting item.value ends here and sets 0x1, which passes only the
        // 0x15 mask, so the next pass rewrites views 3 and 6 and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemName(androidx.databinding.ObservableField<java.lang.String> ItemName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 passes only the 0x16 mask, so a name change rewrites views 2 and 5
                    // alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a change arriving mid-pass sets new bits for
        // a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimpleItemViewModel item = mItem;
        java.lang.Boolean oddPos = mOddPos;
        java.lang.String itemValueGet = null;
        java.lang.String itemNameGet = null;
        boolean itemValueGetNull = false;
        boolean itemNameGetNull = false;
        int mboundView1Visibility = 0;
        int mboundView4Visibility = 0;
        int textColor = 0;

        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                ObservableField<String> itemValue = null;
                if (item != null) {
                    // read item.value
                    itemValue = item.value;
                }
                // Registers the slot-0 listener on the field just read, so later set calls on it
                // come back as onFieldChange with slot 0.
                updateRegistration(0, itemValue);
                if (itemValue != null) {
                    itemValueGet = itemValue.get();
                }
                itemValueGetNull = itemValueGet == null;
                dirtyFlags |= itemValueGetNull ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                ObservableField<String> itemName = null;
                if (item != null) {
                    // read item.name
                    itemName = item.name;
                }
                updateRegistration(1, itemName);
                if (itemName != null) {
                    itemNameGet = itemName.get();
                }
                itemNameGetNull = itemNameGet == null;
                dirtyFlags |= itemNameGetNull ? 0x1000L : 0x800L;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // safeUnbox turns a null oddPos into false, so a row with no flag shows mboundView1
            // and hides mboundView4.
            boolean oddPosUnboxed = ViewDataBinding.safeUnbox(oddPos);
            if (oddPosUnboxed) {
                dirtyFlags |= 0x100L | 0x400L;
            }
            else {
                dirtyFlags |= 0x80L | 0x200L;
            }
            // odd rows use the second layout, even rows the first
            mboundView1Visibility = oddPosUnboxed ? android.view.View.GONE : android.view.View.VISIBLE;
            mboundView4Visibility = oddPosUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The theme text colour is read only under 0x10, so a theme change reaches this row
            // only through invalidateAll.
            textColor = ThemeMode.textColor();
        }
        java.lang.String itemValueText = null;
        if ((dirtyFlags & 0x15L) != 0) {
            // A null string, whether from a null item, a null field or an unset field, is replaced
            // with an empty string before it is written.
            itemValueText = itemValueGetNull ? "" : itemValueGet;
        }
        java.lang.String itemNameText = null;
        if ((dirtyFlags & 0x16L) != 0) {
            itemNameText = itemNameGetNull ? "" : itemNameGet;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The name fills the first text view of both layouts, so switching oddPos never needs
            // a text rewrite.
            TextViewBindingAdapter.setText(this.mboundView2, itemNameText);
            TextViewBindingAdapter.setText(this.mboundView5, itemNameText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView2.setTextColor(textColor);
            this.mboundView3.setTextColor(textColor);
            this.mboundView5.setTextColor(textColor);
            this.mboundView6.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Likewise, the value fills the second text view of both layouts.
            TextViewBindingAdapter.setText(this.mboundView3, itemValueText);
            TextViewBindingAdapter.setText(this.mboundView6, itemValueText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
