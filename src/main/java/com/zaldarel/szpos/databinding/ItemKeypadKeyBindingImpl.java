/*
 * Binds one keypad key to a row: tvKey shows the key name, and tvBtn shows the action name or the
 * undefined string, is enabled unless the key is disabled, and gets a text color and a background
 * from ThemeMode. The entity ObservableField is watched as local field 0. The bit mask uses 0x1
 * for entity changes, 0x2 for setItem and 0x4 for invalidateAll. executeBindings adds branch bits,
 * 0x8 to 0x1000, that pick which ThemeMode values are fetched: whether the key is disabled and
 * whether its action code is empty choose one of four background drawables.
 */
package com.zaldarel.szpos.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.setting.keyboard.KeypadItemViewModel;
import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.vo.keypad.KeypadItemVo;

public class ItemKeypadKeyBindingImpl extends ItemKeypadKeyBinding {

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
    private final ConstraintLayout mboundView0;

    public ItemKeypadKeyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemKeypadKeyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array index 2 becomes tvBtn and index 1 becomes tvKey, matching the base constructor's
        // parameter order; index 0 is the root.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBtn.setTag(null);
        this.tvKey.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the starting all-ones mask with 0x4 alone, which still falls in
                // the 0x7 and 0x6 checks and also enables the tvKey color write at the end.
                mDirtyFlags = 0x4L;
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
        // Id 26 routes to setItem, which notifies with the same id; other ids return false.
        if (26 == variableId) {
            setItem((KeypadItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable KeypadItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The raw object is cast to the field type without a check; local field 0 is
                // always registered with the entity observable.
                return onChangeItemEntity((ObservableField<KeypadItemVo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemEntity(ObservableField<KeypadItemVo> ItemEntity, int fieldId) {
        // Only field id 0, a replacement of the entity value, marks 0x1 for a full refresh of the
        // text, background and enabled state.
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeypadItemViewModel Item = mItem;
        ObservableField<KeypadItemVo> ItemEntity = null;
        KeypadItemVo itemEntityGet = null;
        String itemEntityGetActionCode = null;
        boolean itemEntityIsDisable = false;
        String itemEntityGetActionName = null;
        String itemEntityGetKeyName = null;
        boolean textUtilsIsEmptyItemEntityGetActionCode = false;
        boolean itemEntityIsDisableNot = false;
        boolean itemEntityGetActionNameNull = false;
        BindingCommand itemItemOnClickCommand = null;

        // Any source bit means the entity is read again, because a setItem, an entity replacement
        // and a full invalidate all change what tvBtn shows.
        if ((dirtyFlags & 0x7L) != 0) {



                if (Item != null) {
                    // read Item.entity
                    ItemEntity = Item.entity;
                }
            // The listener follows the current entity observable; a null item registers null.
            updateRegistration(0, ItemEntity);


                if (ItemEntity != null) {
                    // read Item.entity.get()
                    itemEntityGet = ItemEntity.get();
                }


                // A null entity leaves the defaults: disable false, action code null, which
                // TextUtils treats as empty, and action name null, which shows the undefined
                // string.
                if (itemEntityGet != null) {
                    // read Item.entity.get().actionCode
                    itemEntityGetActionCode = itemEntityGet.getActionCode();
                    // read Item.entity.get().disable
                    itemEntityIsDisable = itemEntityGet.isDisable();
                    // read Item.entity.get().actionName
                    itemEntityGetActionName = itemEntityGet.getActionName();
                    // read Item.entity.get().keyName
                    itemEntityGetKeyName = itemEntityGet.getKeyName();
                }
            // The disable flag picks 0x100 or 0x80, and that bit then gates which pair of
            // background bits can be set below.
            if((dirtyFlags & 0x7L) != 0) {
                if(itemEntityIsDisable) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read TextUtils.isEmpty(Item.entity.get().actionCode)
                textUtilsIsEmptyItemEntityGetActionCode = TextUtils.isEmpty(itemEntityGetActionCode);
                // read !Item.entity.get().disable
                itemEntityIsDisableNot = !itemEntityIsDisable;
                // read Item.entity.get().actionName == null
                itemEntityGetActionNameNull = (itemEntityGetActionName) == (null);
            // An empty action code sets 0x10, which selects ThemeMode.textColor(); a non-empty
            // code sets 0x8, which selects ThemeMode.textColorKeypad().
            if((dirtyFlags & 0x7L) != 0) {
                if(textUtilsIsEmptyItemEntityGetActionCode) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Example: disable false and actionCode "A" set 0x80, then 0x200 here, so only
            // definedBtnBg is fetched; an empty code sets 0x400 for enableBtnBg instead.
            if((dirtyFlags & 0x80L) != 0) {
                if(textUtilsIsEmptyItemEntityGetActionCode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // For a disabled key, an empty code sets 0x1000 for disableBtnBg and a non-empty code
            // sets 0x800 for disableDefinedBtnBg.
            if((dirtyFlags & 0x100L) != 0) {
                if(textUtilsIsEmptyItemEntityGetActionCode) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(itemEntityGetActionNameNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // The click command depends only on the item, so an entity change alone does not
            // rebind it.
            if ((dirtyFlags & 0x6L) != 0) {

                if (Item != null) {
                    // read Item.itemOnClickCommand
                    itemItemOnClickCommand = Item.itemOnClickCommand;
                }
            }
        }
        // read ThemeMode.textColor()
        int themeModeTextColor = ((dirtyFlags & 0x4L) != 0) ? ThemeMode.textColor() : 0;
        // read ThemeMode.disableBtnBg()
        Drawable themeModeDisableBtnBg = ((dirtyFlags & 0x1000L) != 0) ? ThemeMode.disableBtnBg() : null;
        // read ThemeMode.definedBtnBg()
        Drawable themeModeDefinedBtnBg = ((dirtyFlags & 0x200L) != 0) ? ThemeMode.definedBtnBg() : null;
        // read Item.entity.get().actionName == null ? @string/undefined : Item.entity.get().actionName
        String itemEntityGetActionNameNullUndefinedItemEntityGetActionName = ((dirtyFlags & 0x7L) != 0) ? (itemEntityGetActionNameNull ? tvBtn.getResources().getString(R.string.undefined) : itemEntityGetActionName) : null;
        // read ThemeMode.disableDefinedBtnBg()
        Drawable themeModeDisableDefinedBtnBg = ((dirtyFlags & 0x800L) != 0) ? ThemeMode.disableDefinedBtnBg() : null;
        // key text color
        int tvKeyTextColor = ((dirtyFlags & 0x10L) != 0) ? ThemeMode.textColor() : themeModeTextColor;
        // read ThemeMode.enableBtnBg()
        Drawable themeModeEnableBtnBg = ((dirtyFlags & 0x400L) != 0) ? ThemeMode.enableBtnBg() : null;
        // read ThemeMode.textColorKeypad()
        int tvBtnTextColor = ((dirtyFlags & 0x8L) != 0) ? ThemeMode.textColorKeypad() : 0;

        // With an empty code, tvBtn copies tvKeyTextColor, which is ThemeMode.textColor() because
        // 0x10 is set; otherwise it keeps the textColorKeypad value. Zero is set only when no text
        // block will run.
        if ((dirtyFlags & 0x7L) != 0) {
                if (textUtilsIsEmptyItemEntityGetActionCode) {
                    tvBtnTextColor = tvKeyTextColor;
                }
        }
        else {
                tvBtnTextColor = 0;
        }
        // enabled key: empty action code ? enableBtnBg : definedBtnBg
        Drawable enabledBtnBg = themeModeDefinedBtnBg;
        // The default is definedBtnBg, which is non-null only under 0x200; an empty code replaces
        // it with enableBtnBg, and for a disabled key it becomes null.
        if ((dirtyFlags & 0x80L) != 0) {
                if (textUtilsIsEmptyItemEntityGetActionCode) {
                    enabledBtnBg = themeModeEnableBtnBg;
                }
        }
        else {
                enabledBtnBg = null;
        }
        // disabled key: empty action code ? disableBtnBg : disableDefinedBtnBg
        Drawable disabledBtnBg = themeModeDisableBtnBg;
        // The default is disableBtnBg, which is non-null only under 0x1000; a non-empty code
        // replaces it with disableDefinedBtnBg, and for an enabled key it becomes null.
        if ((dirtyFlags & 0x100L) != 0) {
                if (!textUtilsIsEmptyItemEntityGetActionCode) {
                    disabledBtnBg = themeModeDisableDefinedBtnBg;
                }
        }
        else {
                disabledBtnBg = null;
        }
        // read Item.entity.get().disable ? disabledBtnBg : enabledBtnBg
        Drawable itemEntityIsDisableBtnBg = ((dirtyFlags & 0x7L) != 0) ? (itemEntityIsDisable ? disabledBtnBg : enabledBtnBg) : null;

        // The background, enabled state, button text, button color and key text are all written
        // together, so they always agree with one read of the entity.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.tvBtn, itemEntityIsDisableBtnBg);
            this.tvBtn.setEnabled(itemEntityIsDisableNot);
            TextViewBindingAdapter.setText(this.tvBtn, itemEntityGetActionNameNullUndefinedItemEntityGetActionName);
            this.tvBtn.setTextColor(tvBtnTextColor);
            TextViewBindingAdapter.setText(this.tvKey, itemEntityGetKeyName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.onClickCommand(this.tvBtn, itemItemOnClickCommand, false);
        }
        // The tvKey color is written only on a full invalidate; either way tvKeyTextColor is
        // ThemeMode.textColor(), so an entity change leaves it as it is.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvKey.setTextColor(tvKeyTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.entity
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): actionCode not empty (ThemeMode.textColorKeypad())
        flag 4 (0x10L): actionCode empty (ThemeMode.textColor())
        flag 5 (0x20L): item.entity.get().actionName != null
        flag 6 (0x40L): item.entity.get().actionName == null
        flag 7 (0x80L): !item.entity.get().disable
        flag 8 (0x100L): item.entity.get().disable
        flag 9 (0x200L): enabled, actionCode not empty (ThemeMode.definedBtnBg())
        flag 10 (0x400L): enabled, actionCode empty (ThemeMode.enableBtnBg())
        flag 11 (0x800L): disabled, actionCode not empty (ThemeMode.disableDefinedBtnBg())
        flag 12 (0x1000L): disabled, actionCode empty (ThemeMode.disableBtnBg())
    flag mapping end*/
}
