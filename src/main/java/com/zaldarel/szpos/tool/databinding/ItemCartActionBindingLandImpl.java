/*
 * Binds a CartActionItemViewModel to a cart action row. The row has a name, a count badge, a key
 * name label, a background, and a click handler on the button. Two observables of the item are
 * watched, entity in slot 0 and isBtnDisable in slot 1. Their callbacks, setItem and invalidateAll
 * set dirty bits 0x1, 0x2, 0x4 and 0x8, which executeBindings turns into view updates. Within a
 * pass, higher bits record which branch each condition took, so only the needed ThemeMode values
 * are fetched. Entity changes refresh the texts, button-state changes refresh the background and
 * label alpha, and the name color depends on both.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.tool.vo.CartActionVO;
import com.zaldarel.szpos.viewmodel.cart.CartActionItemViewModel;

public class ItemCartActionBindingLandImpl extends ItemCartActionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final AppCompatTextView countView;
    @NonNull
    private final AppCompatTextView keyNameView;
    @NonNull
    private final Button actionButton;

    public ItemCartActionBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: slots 0 to 4 hold the root and the four views used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCartActionBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots; the base class view fields receive null here,
        // and this layout's views are kept in the private fields set below.
        super(bindingComponent, root, 2
            , null
            , null
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.countView = (AppCompatTextView) bindings[2];
        this.countView.setTag(null);
        this.keyNameView = (AppCompatTextView) bindings[3];
        this.keyNameView.setTag(null);
        this.actionButton = (Button) bindings[4];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit and matches every mask in executeBindings, so
                // the next pass updates every view.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((CartActionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 falls inside masks 0xf, 0xd, 0xe and 0xc, so a new item re-registers both
     * observables and rewrites texts, colors, background and click command.
     */
    public void setItem(@Nullable CartActionItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Slot 0 carries the entity field and slot 1 the disable flag, matching the updateRegistration
     * indices in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemEntity((ObservableField<CartActionVO>) object, fieldId);
            case 1 :
                return onChangeItemIsBtnDisable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change of the entity sets 0x1, which reaches the text block (mask 0xd) and
     * the name color (0xf) but not the click command or background.
     */
    private boolean onChangeItemEntity(ObservableField<CartActionVO> ItemEntity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change of the disable flag sets 0x2, which reaches masks 0xe and 0xf, so background, label
     * alpha and name color are recomputed while texts are not.
     */
    private boolean onChangeItemIsBtnDisable(ObservableBoolean ItemIsBtnDisable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so changes arriving during the update set fresh bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartActionItemViewModel item = mItem;
        String itemName = null;
        String countText = null;
        BindingCommand itemItemOnClickCommand = null;
        ObservableBoolean itemIsBtnDisable = null;
        ObservableField<CartActionVO> itemEntity = null;
        CartActionVO itemEntityGet = null;
        Integer itemEntityGetTxtColor = null;
        Integer itemEntityGetCount = null;
        String itemKeyName = null;
        boolean itemEntityGetShowCount = false;
        boolean itemKeyNameIsEmpty = false;
        boolean itemIsBtnDisableGet = false;
        boolean txtColorIsNull = false;
        boolean countOver99 = false;
        int count = 0;
        int countVisibility = 0;
        int keyNameVisibility = 0;
        float keyNameAlpha = 0.0f;
        GradientDrawable btnBgDisable = null;
        GradientDrawable btnBg = null;
        GradientDrawable background = null;
        int textColor = 0;
        int txtColorDisable = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            if (item != null) {
                // read item.entity
                itemEntity = item.entity;
            }
            updateRegistration(0, itemEntity);

            if (itemEntity != null) {
                // read item.entity.get()
                itemEntityGet = itemEntity.get();
            }

            if (itemEntityGet != null) {
                itemEntityGetTxtColor = itemEntityGet.getTxtColor();
            }
            // The null check on the entity's text color selects 0x20000 (fall back to a theme
            // color chosen by the button state) or 0x10000 (use the entity's color).
            txtColorIsNull = itemEntityGetTxtColor == null;

            if ((dirtyFlags & 0xfL) != 0) {
                if (txtColorIsNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

            // Mask 0xd leaves out the disable bit 0x2, so a button-state change alone does not
            // reread the name, count or key name.
            if ((dirtyFlags & 0xdL) != 0) {
                if (itemEntityGet != null) {
                    itemEntityGetCount = itemEntityGet.getCount();
                    itemKeyName = itemEntityGet.getKeyName();
                    itemEntityGetShowCount = itemEntityGet.showCount();
                    itemName = itemEntityGet.getName();
                }

                if ((dirtyFlags & 0xdL) != 0) {
                    if (itemEntityGetShowCount) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // A null count unboxes to 0, so the badge reads 0 when showCount is true.
                count = ViewDataBinding.safeUnbox(itemEntityGetCount);
                itemKeyNameIsEmpty = TextUtils.isEmpty(itemKeyName);
                // When showCount is false the badge is GONE, though its text is still set.
                countVisibility = itemEntityGetShowCount ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (itemKeyNameIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Example: a count of 150 sets countOver99 and the badge reads 99, while 42 is
                // shown as it is.
                countOver99 = count > 99;
                // An empty or null key name hides the label.
                keyNameVisibility = itemKeyNameIsEmpty ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (countOver99) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }

            if ((dirtyFlags & 0xcL) != 0) {
                if (item != null) {
                    itemItemOnClickCommand = item.itemOnClickCommand;
                }
            }

            // The disable flag is read for a new item, a full pass or its own change; a null item
            // or null flag counts as enabled.
            if ((dirtyFlags & 0xeL) != 0) {
                if (item != null) {
                    // read item.isBtnDisable
                    itemIsBtnDisable = item.isBtnDisable;
                }
                updateRegistration(1, itemIsBtnDisable);

                if (itemIsBtnDisable != null) {
                    // read item.isBtnDisable.get()
                    itemIsBtnDisableGet = itemIsBtnDisable.get();
                }

                if ((dirtyFlags & 0xeL) != 0) {
                    // Disabled selects the disabled background (0x2000) and 0x20; enabled selects
                    // the normal background (0x1000) and 0x10.
                    if (itemIsBtnDisableGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                // For an entity without a text color, the button state further selects the theme's
                // disabled text color (0x8000) or its normal text color (0x4000).
                if ((dirtyFlags & 0x20000L) != 0) {
                    if (itemIsBtnDisableGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // The key name label is drawn at half opacity while the button is disabled.
                keyNameAlpha = itemIsBtnDisableGet ? 0.5f : 1.0f;
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // the count badge is capped at 99
            countText = String.valueOf(countOver99 ? 99 : count);
        }

        // without an entity text color, the color depends on the button state
        if ((dirtyFlags & 0x20000L) != 0) {
            // This reads isBtnDisable for the case where the block above was skipped: an entity
            // change alone (0x1) with no text color sets 0x20000 but no bit of 0xe, so the flag
            // must be read here to pick the color.
            if (item != null) {
                itemIsBtnDisable = item.isBtnDisable;
            }
            updateRegistration(1, itemIsBtnDisable);

            if (itemIsBtnDisable != null) {
                itemIsBtnDisableGet = itemIsBtnDisable.get();
            }

            if ((dirtyFlags & 0xeL) != 0) {
                if (itemIsBtnDisableGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                if (itemIsBtnDisableGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }

        // Each theme value is fetched only when its branch bit was set, so a disabled button never
        // asks for the enabled background.
        if ((dirtyFlags & 0x2000L) != 0) {
            btnBgDisable = ThemeMode.getCartActionBtnBgDisable();
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            textColor = ThemeMode.getText();
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            btnBg = ThemeMode.getCartActionBtnBg();
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            txtColorDisable = ThemeMode.getCartActionTxtColorDisable();
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // The background chosen here is always the one fetched above, because each was loaded
            // only for its own branch.
            background = itemIsBtnDisableGet ? btnBgDisable : btnBg;
        }
        // The entity's own text color wins; otherwise a disabled button uses the theme's disabled
        // color and an enabled one the theme text color. Example: a null entity color and
        // isBtnDisable true set 0x20000 and 0x8000, so textColor becomes the theme's disabled
        // color.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (itemIsBtnDisableGet) {
                textColor = txtColorDisable;
            }
        }
        else {
            textColor = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The entity color is unboxed only when it was found non-null.
            if (!txtColorIsNull) {
                textColor = itemEntityGetTxtColor;
            }
        }
        else {
            textColor = 0;
        }

        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, background);
            // View.setAlpha exists from API level 11, so the alpha is applied only on such builds.
            if (getBuildSdkInt() >= 11) {
                this.keyNameView.setAlpha(keyNameAlpha);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, itemName);
            TextViewBindingAdapter.setText(this.countView, countText);
            this.countView.setVisibility(countVisibility);
            TextViewBindingAdapter.setText(this.keyNameView, itemKeyName);
            this.keyNameView.setVisibility(keyNameVisibility);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.nameView.setTextColor(textColor);
        }
        // Mask 0xc rebinds the click command only for a new item or a full pass, never on
        // observable changes.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdapter.onClickCommand(this.actionButton, itemItemOnClickCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
