/*
 * Keeps an options row's views in step with an OptsItemViewModel, using a RelativeLayout root, a
 * TextView and a Button. setItem and the observable callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the object lock and pushes
 * only the affected values into the views. The TextView shows either the entity name or the code,
 * value_none string and name joined, depending on showCodeWithName, and its background follows
 * focus through ThemeMode drawables. The Button forwards clicks to itemOnClickCommand, and the
 * text color comes from ThemeMode.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.other.OptsItemViewModel;
import com.zaldarel.szpos.vo.OptsItemVO;

public class ItemOptsBindingLandImpl extends ItemOptsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final Button mboundView2;

    /**
     * Bit map: 0x1 showCodeWithName changed, 0x2 focus changed, 0x4 item replaced, 0x8 full
     * refresh. 0x10/0x20 and 0x40/0x80 only ever appear in the local copy inside executeBindings,
     * where they record the false/true branch of showCodeWithName and focus. The value is -1L (all
     * bits) until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemOptsBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views into an array in the order the private constructor
        // reads them: index 0 the root, 1 the TextView, 2 the Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemOptsBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 tracks showCodeWithName and slot 1
        // tracks focus, the ids onFieldChange switches on.
        super(bindingComponent, root, 2);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag mapping used to find each view; setRootTag then ties this binding to
        // root, and invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone forces a full refresh because every first-level mask tested in
            // executeBindings (0xd, 0xe, 0xc, 0x8) contains it.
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
            // 0x4 is in every mask except the theme-only 0x8 check, so a new item rereads
            // showCodeWithName, focus, entity and the click command but keeps the current text
            // color.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItemShowCodeWithName((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeItemFocus((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemShowCodeWithName(ObservableBoolean ItemShowCodeWithName, int fieldId) {
        // Only the whole-object notification BR._all marks the text dirty; any other field id
        // returns false and triggers nothing.
        switch (fieldId) {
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
        // Reading and zeroing the flags under the lock means a change arriving while views are
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ItemShowCodeWithNameGet = false;
        OptsItemViewModel Item = mItem;
        int ThemeModelText = 0;
        Drawable ItemFocusItemFocusBgItem = null;
        Drawable ItemFocusItemNormalBgItem = null;
        Drawable ItemFocusBackground = null;
        ObservableBoolean ItemShowCodeWithName = null;
        boolean ItemFocusGet = false;
        BindingCommand ItemItemOnClickCommand = null;
        OptsItemVO ItemEntity = null;
        String ItemEntityName = null;
        String ItemShowCodeWithNameItemEntityGetCodeMboundView1ResourcesGetStringRStringValueNoneItemEntityGetName = null;
        String ItemShowCodeWithNameJavaLangStringValueItemEntityGetNameItemEntityGetCodeMboundView1ResourcesGetStringRStringValueNone = null;
        String ItemShowCodeWithNameItemEntityGetName = null;
        ObservableBoolean ItemFocus = null;

        // Example: toggling focus sets only 0x2, which matches 0xe but not 0xd or 0xc, so only the
        // background is recomputed while the text and click command stay as they are.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                if (Item != null) {
                    // read Item.showCodeWithName
                    ItemShowCodeWithName = Item.showCodeWithName;
                }
                // Points slot 0 at the current item's observable so its set() calls return through
                // onFieldChange as id 0; a null item passes null.
                updateRegistration(0, ItemShowCodeWithName);

                if (ItemShowCodeWithName != null) {
                    // read Item.showCodeWithName.get()
                    ItemShowCodeWithNameGet = ItemShowCodeWithName.get();
                }
                // Recording the branch as 0x20 or 0x10 lets the entity block below build the
                // joined string only when the code is shown.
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
                updateRegistration(1, ItemFocus);

                if (ItemFocus != null) {
                    // read Item.focus.get()
                    ItemFocusGet = ItemFocus.get();
                }
                // 0x80 or 0x40 decides which single ThemeMode drawable is fetched further down.
                if (ItemFocusGet) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        // The text color is read only on a full refresh, never on item or flag changes.
        if ((dirtyFlags & 0x8L) != 0) {
            // read ThemeMode.getText()
            ThemeModelText = ThemeMode.getText();
        }

        if ((dirtyFlags & 0x30L) != 0) {
            if (Item != null) {
                // read Item.entity
                ItemEntity = Item.entity;
            }

            // Worked example: code "A1", value_none string S and name "Cola" give "A1" + S +
            // "Cola". With a null entity, Java string concatenation writes both the code and the
            // name as the text null.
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
        if ((dirtyFlags & 0x80L) != 0) {

                // read ThemeMode.optItemFocusBg()
                ItemFocusItemFocusBgItem = ThemeMode.optItemFocusBg();
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // read ThemeMode.optItemNormalBg()
                ItemFocusItemNormalBgItem = ThemeMode.optItemNormalBg();
        }

        // A null item leaves ItemShowCodeWithNameGet false, so the name branch is taken, which is
        // null when there is no entity.
        if ((dirtyFlags & 0xdL) != 0) {
            // show "code + separator + name" or just the name
            ItemShowCodeWithNameItemEntityGetName = ItemShowCodeWithNameGet ? ItemShowCodeWithNameJavaLangStringValueItemEntityGetNameItemEntityGetCodeMboundView1ResourcesGetStringRStringValueNone : ItemEntityName;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null item reads focus as false, so the normal drawable is used.
            ItemFocusBackground = ItemFocusGet ? ItemFocusItemFocusBgItem : ItemFocusItemNormalBgItem;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // Clicks are wired to the Button, not the text; a null item passes a null command.
            ViewAdapter.onClickCommand(this.mboundView2, ItemItemOnClickCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, ItemShowCodeWithNameItemEntityGetName);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, ItemFocusBackground);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setTextColor(ThemeModelText);
        }
    }
}
