/*
 * Keeps an options row in step with an OptsItemViewModel using only a RelativeLayout root and one
 * TextView, which shows the text, carries the background and takes clicks. It uses the same
 * dirty-bit scheme as ItemOptsBindingLandImpl: setters and observable callbacks set bits and
 * request a rebind, and executeBindings clears them and updates only what changed. The focus
 * background here comes from two drawable resources loaded through AppCompatResources. No text
 * color is applied, so the full-refresh bit 0x8 acts only through the masks that contain it.
 */
package com.zaldarel.szpos.tool.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.other.OptsItemViewModel;
import com.zaldarel.szpos.vo.OptsItemVO;

public class ItemOptsBindingPortImpl extends ItemOptsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    /**
     * Bits: 0x1 showCodeWithName changed, 0x2 focus changed, 0x4 item replaced, 0x8 full refresh;
     * 0x10/0x20 and 0x40/0x80 exist only in executeBindings' local copy. -1L until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemOptsBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 the root, index 1 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemOptsBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is showCodeWithName and slot 1 is focus, the ids used with updateRegistration and
        // in onFieldChange.
        super(bindingComponent, root, 2);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask executeBindings tests contains 0x8, so this alone rebuilds text, click
            // command and background.
            mDirtyFlags = 0x8L;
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
        // Any id other than item returns false, telling the caller the variable does not belong to
        // this binding.
        if (BR.item == variableId) {
            setItem((OptsItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable OptsItemViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // 0x4 matches 0xd, 0xc and 0xe, so text, click command and background are all rebuilt
            // from the new item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true from a handler makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItemShowCodeWithName((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeItemFocus((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemShowCodeWithName(ObservableBoolean ItemShowCodeWithName, int fieldId) {
        switch (fieldId) {
            // Any fieldId other than BR._all is ignored and requests no rebind.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemFocus(ObservableBoolean ItemFocus, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock keeps changes that arrive mid-pass for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ItemShowCodeWithNameGet = false;
        OptsItemViewModel Item = mItem;
        ObservableBoolean ItemFocus = null;
        Drawable ItemFocusAppCompatResourcesGetDrawableMboundView1ContextDrawableBgRoundGreenDf45MboundView1ContextDrawableBgRoundGray_ee_45 = null;
        ObservableBoolean ItemShowCodeWithName = null;
        boolean ItemFocusGet = false;
        BindingCommand ItemItemOnClickCommand = null;
        OptsItemVO ItemEntity = null;
        String ItemEntityName = null;
        String ItemShowCodeWithNameItemEntityGetCodeMboundView1ResourcesGetStringRStringValueNoneItemEntityGetName = null;
        String ItemShowCodeWithNameJavaLangStringValueItemEntityGetNameItemEntityGetCodeMboundView1ResourcesGetStringRStringValueNone = null;
        String ItemShowCodeWithNameItemEntityGetName = null;

        // Example: toggling showCodeWithName sets only 0x1, which matches 0xd alone, so the text
        // is rebuilt while the click command and background stay.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                if (Item != null) {
                    // read Item.showCodeWithName
                    ItemShowCodeWithName = Item.showCodeWithName;
                }
                // Ties slot 0 to the current item's showCodeWithName; a null item passes null.
                updateRegistration(0, ItemShowCodeWithName);

                if (ItemShowCodeWithName != null) {
                    // read Item.showCodeWithName.get()
                    ItemShowCodeWithNameGet = ItemShowCodeWithName.get();
                }
                if (ItemShowCodeWithNameGet) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                if (Item != null) {
                    // read Item.itemOnClickCommand
                    ItemItemOnClickCommand = Item.itemOnClickCommand;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (Item != null) {
                    // read Item.focus
                    ItemFocus = Item.focus;
                }
                // Ties slot 1 to the current item's focus so its set() calls come back as local
                // field 1.
                updateRegistration(1, ItemFocus);

                if (ItemFocus != null) {
                    // read Item.focus.get()
                    ItemFocusGet = ItemFocus.get();
                }
                if (ItemFocusGet) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }

                // The drawable is loaded again on every pass where focus, the item or a full
                // refresh is dirty, using the TextView's own context.
                Context context = mboundView1.getContext();
                int backgroundRes;
                // A null item or null focus reads as false and selects bg_round_gray_ee_4_5.
                if (ItemFocusGet) {
                    backgroundRes = R.drawable.bg_round_green_df_4_5;
                }
                else {
                    backgroundRes = R.drawable.bg_round_gray_ee_4_5;
                }
                // read AppCompatResources.getDrawable(mboundView1.getContext(), Item.focus.get() ? bg_round_green_df_4_5 : bg_round_gray_ee_4_5)
                ItemFocusAppCompatResourcesGetDrawableMboundView1ContextDrawableBgRoundGreenDf45MboundView1ContextDrawableBgRoundGray_ee_45 = AppCompatResources.getDrawable(context, backgroundRes);
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {
            if (Item != null) {
                // read Item.entity
                ItemEntity = Item.entity;
            }

            // Example: code "A1", value_none string S and name "Cola" give "A1" + S + "Cola"; a
            // null entity turns code and name into the text null.
            if ((dirtyFlags & 0x20L) != 0) {
                // read (Item.entity.getCode()) + (mboundView1.getResources().getString(R.string.value_none))
                ItemShowCodeWithNameItemEntityGetCodeMboundView1ResourcesGetStringRStringValueNoneItemEntityGetName = (ItemEntity != null ? ItemEntity.getCode() : null) + (mboundView1.getResources().getString(R.string.value_none));
            }

            if (ItemEntity != null) {
                // read Item.entity.getName()
                ItemEntityName = ItemEntity.getName();
            }

            if ((dirtyFlags & 0x20L) != 0) {
                // read (Item.entity.getCode()) + (mboundView1.getResources().getString(R.string.value_none)) + (Item.entity.getName())
                ItemShowCodeWithNameJavaLangStringValueItemEntityGetNameItemEntityGetCodeMboundView1ResourcesGetStringRStringValueNone = (ItemShowCodeWithNameItemEntityGetCodeMboundView1ResourcesGetStringRStringValueNoneItemEntityGetName) + (ItemEntityName);
            }
        }

        // A null item leaves ItemShowCodeWithNameGet false, so the name is shown, null when the
        // entity is missing.
        if ((dirtyFlags & 0xdL) != 0) {
            // show "code + separator + name" or just the name
            ItemShowCodeWithNameItemEntityGetName = ItemShowCodeWithNameGet ? ItemShowCodeWithNameJavaLangStringValueItemEntityGetNameItemEntityGetCodeMboundView1ResourcesGetStringRStringValueNone : ItemEntityName;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // Clicks go to the TextView, the only bound child besides the root.
            ViewAdapter.onClickCommand(this.mboundView1, ItemItemOnClickCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, ItemShowCodeWithNameItemEntityGetName);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, ItemFocusAppCompatResourcesGetDrawableMboundView1ContextDrawableBgRoundGreenDf45MboundView1ContextDrawableBgRoundGray_ee_45);
        }
    }
}
