/*
 * Binds one product-category row: the category name and its text color, a root background color
 * chosen by dark mode, the click command, and a background on an inner view chosen from the focus
 * and rounded-corner flags. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later copies and clears those bits and recomputes only the
 * values whose bits are set. Bits 0x1 to 0x8 track the item's four observables (registered under
 * local ids 0 to 3), 0x10 the item itself and 0x20 a full refresh. Bits from 0x40 up are set only
 * inside executeBindings, to record which branch of a conditional was taken.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.vo.PluSkuCatVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.plu.PluClzItemViewModel;

public class ItemViewClassifyBindingImpl extends ItemViewClassifyBinding  {

    /**
     * Both are null: no included layouts and no id-only views are mapped, so every view comes from
     * its binding position.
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
    private final RelativeLayout mboundView0;
    /**
     * Inner view at binding position 1; its background shows the focus or rounded-corner drawable,
     * while the root RelativeLayout takes the theme color and the click command.
     */
    @NonNull
    private final View mboundView01;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Looks up the three bound views under root (positions 0 to 2) and hands them to the private
     * constructor.
     */
    public ItemViewClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemViewClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching local ids 0 to 3 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            );
        // The tags are cleared once the views have been looked up.
        this.classifyText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (android.view.View) bindings[1];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the initial all-ones value with only 0x20. Because 0x20 lies in
                // every mask tested in executeBindings (0x3f, 0x37, 0x38, 0x31, 0x30, 0x20), a
                // full refresh still recomputes every value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit is a recorded change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false, telling the caller the variable
        // does not belong to this layout.
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.plu.PluClzItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.plu.PluClzItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x10 lies in every item-derived mask, so replacing the item rebuilds the text, the
            // color, the click command and the inner background.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 onFocus, 1
        // roundTop, 2 roundBtm, 3 entity.
        switch (localFieldId) {
            case 0 :
                return onChangeItemOnFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemRoundTop((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemRoundBtm((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuCatVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemOnFocus(androidx.databinding.ObservableBoolean ItemOnFocus, int fieldId) {
        // Only a whole-value notification (BR._all, which ObservableBoolean.set sends) marks 0x1;
        // any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRoundTop(androidx.databinding.ObservableBoolean ItemRoundTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRoundBtm(androidx.databinding.ObservableBoolean ItemRoundBtm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.PluSkuCatVO> ItemEntity, int fieldId) {
        // Marks 0x8 so the category name is rebuilt on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change reported while this pass
        // runs sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PluClzItemViewModel Item = mItem;
        boolean ItemOnFocusGet = false;
        int ThemeModeGetProductClassifyCheckTextItemOnFocusGet = 0;
        java.lang.String ItemEntityPlucatName = null;
        BindingCommand ItemItemOnClickCommand = null;
        int ThemeModeDarkModeColor0 = 0;
        boolean ItemRoundTopGet = false;
        boolean ItemRoundBtmGet = false;

        // Item-derived values are read only when one of the six input bits is set.
        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x37 leaves out only the entity bit, because the focus value also decides
                // whether roundTop and roundBtm are read at all.
                if ((dirtyFlags & 0x37L) != 0) {
                        ObservableBoolean ItemOnFocus = null;
                        if (Item != null) {
                            // read item.onFocus
                            ItemOnFocus = Item.onFocus;
                        }
                        // Registering slot 0 (or clearing it when the value is null) is what
                        // routes a later onFocus.set to onFieldChange.
                        updateRegistration(0, ItemOnFocus);

                        if (ItemOnFocus != null) {
                            // read item.onFocus.get()
                            ItemOnFocusGet = ItemOnFocus.get();
                        }
                        // 0x80 and 0x40 record the focus branch; 0x40 (not focused) is what lets
                        // the roundTop block run.
                        if(ItemOnFocusGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }

                    // The text color follows focus, the item or a full refresh (0x31), not the
                    // rounding flags.
                    if ((dirtyFlags & 0x31L) != 0) {
                        // read ThemeMode.getProductClassifyCheckText(item.onFocus.get())
                        ThemeModeGetProductClassifyCheckTextItemOnFocusGet = ThemeMode.getProductClassifyCheckText(ItemOnFocusGet);
                    }
                }
            // Entity changes, item replacement or a full refresh (0x38) rebuild the name; a null
            // item, entity or value leaves it null.
            if ((dirtyFlags & 0x38L) != 0) {
                    ObservableField<PluSkuCatVO> ItemEntity = null;
                    PluSkuCatVO ItemEntityGet = null;

                    if (Item != null) {
                        // read item.entity
                        ItemEntity = Item.entity;
                    }
                    updateRegistration(3, ItemEntity);

                    if (ItemEntity != null) {
                        // read item.entity.get()
                        ItemEntityGet = ItemEntity.get();
                    }

                    if (ItemEntityGet != null) {
                        // read item.entity.get().plucatName
                        ItemEntityPlucatName = ItemEntityGet.getPlucatName();
                    }
            }
            // The click command is a plain field, not an observable, so it is refreshed only on
            // item replacement or a full refresh (0x30).
            if ((dirtyFlags & 0x30L) != 0 && Item != null) {
                // read item.itemOnClickCommand
                ItemItemOnClickCommand = Item.itemOnClickCommand;
            }
        }
        // Dark mode is not observed: the row color is read only when 0x20 is set, which only
        // invalidateAll does, so a theme change shows only after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
                boolean ThemeModeDarkMode = ThemeMode.darkMode();
                if(ThemeModeDarkMode) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // read ThemeMode.darkMode() ? @color/blue_1d2a3b : @color/white_eb
                ThemeModeDarkModeColor0 = getColorFromResource(mboundView0, ThemeModeDarkMode ? R.color.blue_1d2a3b : R.color.white_eb);
        }
        // Reached only when the focus block found the row not focused; a focused row does not read
        // roundTop.
        if ((dirtyFlags & 0x40L) != 0) {
                ObservableBoolean ItemRoundTop = null;
                if (Item != null) {
                    // read item.roundTop
                    ItemRoundTop = Item.roundTop;
                }
                updateRegistration(1, ItemRoundTop);

                if (ItemRoundTop != null) {
                    // read item.roundTop.get()
                    ItemRoundTopGet = ItemRoundTop.get();
                }
                if(ItemRoundTopGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
        }
        // 0x1000 is set only when roundTop was read as false, so roundBtm is read only for an
        // unfocused row without a rounded top.
        if ((dirtyFlags & 0x1000L) != 0) {
                ObservableBoolean ItemRoundBtm = null;
                if (Item != null) {
                    // read item.roundBtm
                    ItemRoundBtm = Item.roundBtm;
                }
                updateRegistration(2, ItemRoundBtm);

                if (ItemRoundBtm != null) {
                    // read item.roundBtm.get()
                    ItemRoundBtmGet = ItemRoundBtm.get();
                }
                if(ItemRoundBtmGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }
        // Each theme drawable is fetched only if its branch bit is set; the others stay null and
        // are never chosen.
        Drawable ThemeModeBgPluClzRoundTop = ((dirtyFlags & 0x2000L) != 0) ? ThemeMode.bgPluClzRoundTop() : null;
        Drawable ThemeModeBgPluClzRoundBtm = ((dirtyFlags & 0x200L) != 0) ? ThemeMode.bgPluClzRoundBtm() : null;
        Drawable ThemeModeBgPluClzNormal = ((dirtyFlags & 0x100L) != 0) ? ThemeMode.bgPluClzNormal() : null;
        Drawable ItemRoundBtmGetDrawable = null;
        if ((dirtyFlags & 0x1000L) != 0) {
                // read item.roundBtm.get() ? ThemeMode.bgPluClzRoundBtm() : ThemeMode.bgPluClzNormal()
                ItemRoundBtmGetDrawable = ItemRoundBtmGet ? ThemeModeBgPluClzRoundBtm : ThemeModeBgPluClzNormal;
        }
        Drawable ItemRoundTopGetDrawable = null;
        // Example: unfocused, roundTop false and roundBtm true set 0x40, 0x1000 and 0x200, so
        // ItemRoundBtmGetDrawable is bgPluClzRoundBtm and that is the result here.
        if ((dirtyFlags & 0x40L) != 0) {
                // read item.roundTop.get() ? ThemeMode.bgPluClzRoundTop() : (round bottom or normal)
                ItemRoundTopGetDrawable = ItemRoundTopGet ? ThemeModeBgPluClzRoundTop : ItemRoundBtmGetDrawable;
        }
        Drawable ItemOnFocusGetDrawable = null;
        // Priority is focus (drawable none), then rounded top, then rounded bottom, then normal.
        if ((dirtyFlags & 0x37L) != 0) {
                // read item.onFocus.get() ? @drawable/none : (round top, round bottom or normal)
                ItemOnFocusGetDrawable = ItemOnFocusGet ? AppCompatResources.getDrawable(mboundView01.getContext(), R.drawable.none) : ItemRoundTopGetDrawable;
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.classifyText, ItemEntityPlucatName);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.classifyText.setTextColor(ThemeModeGetProductClassifyCheckTextItemOnFocusGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The color int is converted to a drawable so it can be set as the root background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(ThemeModeDarkModeColor0));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView0, ItemItemOnClickCommand, false);
        }
        if ((dirtyFlags & 0x37L) != 0) {
            // Runs whenever focus, either rounding flag, the item or a full refresh changed, so
            // the inner background always follows the priority above.
            ViewBindingAdapter.setBackground(this.mboundView01, ItemOnFocusGetDrawable);
        }
    }
}
