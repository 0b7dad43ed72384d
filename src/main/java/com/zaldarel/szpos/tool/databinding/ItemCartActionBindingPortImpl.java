/*
 * Binds a CartActionItemViewModel to a row made of a root ConstraintLayout, an icon, a title, a
 * count text and a button. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, reads just the model
 * values those bits cover, and writes them to the views. The item's entity and isBtnDisable
 * observables are registered as local fields 0 and 1, so their changes mark bits 0x1 and 0x2. The
 * count is capped at 99 and hidden unless the entity says to show it, and a true disable flag dims
 * the whole row.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.viewmodel.cart.CartActionItemViewModel;

/**
 * ico and tvTitle are held by the superclass; the root, the count text and the button are held
 * here.
 */
public class ItemCartActionBindingPortImpl extends ItemCartActionBinding {

    /**
     * Both stay null because the layout has no included layouts and no views looked up by id
     * alone, so mapBindings finds every bound view by its binding tag.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;

    // dirty bits: 0x1 item.entity, 0x2 item.isBtnDisable, 0x4 item, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public ItemCartActionBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root, 1 the icon, 2 the title, 3 the count text and 4 the
        // button, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCartActionBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, the entity and isBtnDisable registered under
        // ids 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clearing the tags removes the binding markers that mapBindings matched on.
        this.ico.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings write every view, even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x8 falls inside every mask used in executeBindings
            // (0xd, 0xe and 0xc), so this one bit reruns all blocks.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1L start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false so the caller can tell it
        // was not handled.
        if (BR.item == variableId) {
            setItem((CartActionItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable CartActionItemViewModel Item) {
        // The field is stored before the dirty bit is set so the next executeBindings reads the
        // new model; 0x4 lies in all three masks because every view value comes from the item.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids match the updateRegistration calls: 0 is item.entity and 1 is
        // item.isBtnDisable; a true result asks the base class for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.tool.vo.CartActionVO>) object, fieldId);
            case 1:
                return onChangeItemIsBtnDisable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.tool.vo.CartActionVO> ItemEntity, int fieldId) {
        // Only a whole-object change (BR._all), which is what ObservableField.set sends, marks the
        // entity dirty; notifications with other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemIsBtnDisable(ObservableBoolean ItemIsBtnDisable, int fieldId) {
        // Same rule as the entity handler; bit 0x2 falls only in mask 0xe, so just the row alpha
        // is recomputed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidViewVISIBLEAndroidViewGONE = 0;
        float itemIsBtnDisableBooleanFalseFloat1FloatFloat03f = 0f;
        boolean itemShowCount = false;
        int itemCountInt99Int = 0;
        boolean itemCountInt99Int99IntegerIntegerOfDefault = false;
        com.zaldarel.szpos.viewmodel.cart.CartActionItemViewModel item = mItem;
        int stringValueOfBooleanItemShowCountItemCountInt99Int99IntegerIntegerOfDefault = 0;
        androidx.databinding.ObservableField<com.zaldarel.szpos.tool.vo.CartActionVO> itemEntity = null;
        java.lang.String stringValueOfItemCount = null;
        java.lang.Integer itemCount = null;
        java.lang.String itemName = null;
        androidx.databinding.ObservableBoolean itemIsBtnDisable = null;
        boolean itemIsBtnDisableGet = false;
        com.zaldarel.szpos.tool.vo.CartActionVO itemEntityGet = null;
        android.graphics.drawable.Drawable itemIco = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers the entity bit, the item bit and the invalidate-all bit, so a change to
            // isBtnDisable alone skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                // read item.entity
                itemEntity = (item != null) ? item.entity : null;
                // Re-registering moves the listener to the current item's entity; a null entity
                // drops the old listener.
                updateRegistration(0, itemEntity);


                if (itemEntity != null) {
                    // read item.entity.get()
                    itemEntityGet = itemEntity.get();
                }


                // With no item, no entity or no value, the icon and name stay null, the count
                // unboxes to 0 and showCount stays false, so the views are cleared and the count
                // is hidden.
                if (itemEntityGet != null) {
                    // read item.entity.get().ico
                    itemIco = itemEntityGet.getIco();
                    // read item.entity.get().count
                    itemCount = itemEntityGet.getCount();
                    // read item.entity.get().showCount()
                    itemShowCount = itemEntityGet.showCount();
                    // read item.entity.get().name
                    itemName = itemEntityGet.getName();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (itemShowCount) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // read ViewDataBinding.safeUnbox(item.entity.get().count)
                itemCountInt99Int = androidx.databinding.ViewDataBinding.safeUnbox(itemCount);
                // read ViewDataBinding.safeUnbox(item.entity.get().count) > 99
                itemCountInt99Int99IntegerIntegerOfDefault = (itemCountInt99Int) > (99);
                // read item.entity.get().showCount() ? View.VISIBLE : View.GONE
                androidViewVISIBLEAndroidViewGONE = (itemShowCount) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (itemCountInt99Int99IntegerIntegerOfDefault) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read ViewDataBinding.safeUnbox(item.entity.get().count) > 99 ? 99 : ViewDataBinding.safeUnbox(item.entity.get().count)
                stringValueOfBooleanItemShowCountItemCountInt99Int99IntegerIntegerOfDefault = (itemCountInt99Int99IntegerIntegerOfDefault) ? (99) : (itemCountInt99Int);
            }
        }

        com.zaldarel.szpos.tool.command.BindingCommand itemItemOnClickCommand = null;

        // The click command is read as a plain field, so only a new item or a full invalidate
        // rebinds the button.
        if ((dirtyFlags & 0xcL) != 0) {


            // read item.itemOnClickCommand
            itemItemOnClickCommand = ((item) != null) ? item.itemOnClickCommand : null;
        }

        // Worked example: a count of 150 is over 99, so 99 is shown as the text 99. A count of 7
        // stays 7, and a null count unboxes to 0 and shows 0.
        if ((dirtyFlags & 0xdL) != 0) {


            // read ("") + (stringValueOfBooleanItemShowCountItemCountInt99Int99IntegerIntegerOfDefault)
            stringValueOfItemCount = ("") + (stringValueOfBooleanItemShowCountItemCountInt99Int99IntegerIntegerOfDefault);
        }


        if ((dirtyFlags & 0xeL) != 0) {

            if (item != null) {
                // read item.isBtnDisable
                itemIsBtnDisable = item.isBtnDisable;
            }
            // This is registered even when null, so a previous item's flag stops driving this row.
            updateRegistration(1, itemIsBtnDisable);


            if (itemIsBtnDisable != null) {
                // read item.isBtnDisable.get()
                itemIsBtnDisableGet = itemIsBtnDisable.get();
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (itemIsBtnDisableGet) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


            // read item.isBtnDisable.get() ? 0.3f : 1.0f
            itemIsBtnDisableBooleanFalseFloat1FloatFloat03f = (itemIsBtnDisableGet) ? (0.3f) : (1.0f);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ico, itemIco);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfItemCount);
            this.mboundView3.setVisibility(androidViewVISIBLEAndroidViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // setAlpha needs API 11; a true flag draws the root at 0.3 alpha, otherwise it is
            // fully opaque at 1.0.
            if (getBuildSdkInt() >= 11) {
                this.mboundView0.setAlpha(itemIsBtnDisableBooleanFalseFloat1FloatFloat03f);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The command is null when there is no item; the third argument is always false here.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, itemItemOnClickCommand, false);
        }
    }
}
