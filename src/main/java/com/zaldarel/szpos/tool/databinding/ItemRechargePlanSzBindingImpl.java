/*
 * Keeps one recharge-plan list row in step with a RechargePlanItemViewModel. It watches four
 * observables on the model (the scheme, selected, input and inputStr) and records which of them
 * changed as bits in mDirtyFlags. executeBindings then recomputes only the views those bits touch.
 * setItem, or a change from a registered observable, sets a bit and asks for a rebind;
 * executeBindings takes and clears the bits under the lock, reads values, re-registers listeners
 * and writes to the views. Theme colours and the root background are read from ThemeMode only when
 * invalidateAll has set bit 0x20, which the constructor does once.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeSchemeVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.recharge.RechargePlanItemViewModel;

import java.math.BigDecimal;

/**
 * Holds the row's bound views, cast from the mapped binding array; tvName is inherited from the
 * parent binding and the other bound views are the private fields below.
 */
public class ItemRechargePlanSzBindingImpl extends ItemRechargePlanSzBinding {

    /**
     * There are no included layouts and no id-only extra views, so mapBindings gets null for both
     * and maps only the six tagged views.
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
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 is a TextView that shows inputStr, takes the selection border and the theme text
     * colour, and is visible only while input is true.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * mboundView2 is the layout shown while input is false; it hides when mboundView1 appears.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * mboundView4 shows the recharge amount formatted by Formatter.formatFeeWithRmb, coloured
     * white or dark by theme.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * mboundView5 shows the checked or unchecked radio icon for selected.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;

    /**
     * Maps six views, indexes 0 to 5, from root into an array; index 3 is passed up as tvName.
     */
    public ItemRechargePlanSzBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRechargePlanSzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four is the count of local observables, matching registration slots 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is cleared after casting, so the layout's binding tags no longer
        // sit on the views.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x20, so the first pass runs
        // every block, including the theme reads.
        invalidateAll();
    }

    /**
     * Assigns 0x20 rather than ORing it in, because every mask tested in executeBindings includes
     * 0x20; that one bit forces a full rebind, and any earlier bits would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; executeBindings clears all the bits at its
     * start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.item; for any other id it leaves state unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.zaldarel.szpos.viewmodel.recharge.RechargePlanItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in every per-field mask (0x30 to 0x38), so a new item re-reads all four
     * observables and the click command, and moves each listener registration onto the new model's
     * fields.
     */
    @Override
    public void setItem(@Nullable com.zaldarel.szpos.viewmodel.recharge.RechargePlanItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 is the scheme, 1
     * selected, 2 input and 3 inputStr; returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemItem((androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.szcrm.obj.RechargeSchemeVO>) object, fieldId);
            case 1 :
                return onChangeItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemInput((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemInputStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice marks bit 0x1; any other field id is ignored and returns false. The
     * three handlers below follow the same rule for bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeItemItem(androidx.databinding.ObservableField<com.zaldarel.szpos.services.crm.szcrm.obj.RechargeSchemeVO> ItemItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSelected(androidx.databinding.ObservableBoolean ItemSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemInput(androidx.databinding.ObservableBoolean ItemInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemInputStr(androidx.databinding.ObservableField<java.lang.String> ItemInputStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs only the blocks whose mask hits the snapshot of dirty bits. Example: selected turns
     * true, so only 0x2 is set. The 0x32 block reads true and sets 0x2000, and the theme block is
     * skipped. The 0x2000 block then picks the white or green border by darkMode, and finally the
     * border and checked icon are applied, leaving text and visibility untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RechargePlanItemViewModel item = mItem;
        ObservableField<RechargeSchemeVO> itemItem = null;
        RechargeSchemeVO itemItemGet = null;
        BigDecimal itemItemGetRechargeAmount = null;
        String itemItemGetPresentDesc = null;
        boolean textUtilsIsEmptyItemItemGetPresentDesc = false;
        String formatterFormatFeeWithRmbItemItemGetRechargeAmount = null;
        int textUtilsIsEmptyItemItemGetPresentDescViewGONEViewVISIBLE = 0;
        BindingCommand itemItemOnClickCommand = null;
        ObservableBoolean itemSelected = null;
        boolean itemSelectedGet = false;
        Drawable itemSelectedGetIcoRadioCheckedGreenIcoRadioUncheckGreen = null;
        ObservableBoolean itemInput = null;
        boolean itemInputGet = false;
        int itemInputGetViewVISIBLEViewGONE = 0;
        int itemInputGetViewGONEViewVISIBLE = 0;
        ObservableField<String> itemInputStr = null;
        String itemInputStrGet = null;
        int themeModeTextColor = 0;
        boolean themeModeDarkMode = false;
        Drawable themeModeDarkModeBaseRoundFullDark5BaseRoundFullYlw5 = null;
        int themeModeDarkModeWhiteBlack111820 = 0;
        Drawable themeModeDarkModeBorderWhite5BorderGreen135 = null;
        Drawable itemSelectedGetBorder = null;

        // 0x3f covers all six tracked bits. A local left at its default is written to a view only
        // under the same mask that reads it, so a default never replaces a value the pass did not
        // read.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (item != null) {
                    // read item.item
                    itemItem = item.item;
                }
                // Registering slot 0 even when itemItem is null drops any listener on a previous
                // model's field; a non-null field is watched for later changes.
                updateRegistration(0, itemItem);

                if (itemItem != null) {
                    // read item.item.get()
                    itemItemGet = itemItem.get();
                }

                // With no item, no scheme field or a null scheme, presentDesc stays null, so
                // isEmpty is true and tvName is hidden.
                if (itemItemGet != null) {
                    // read item.item.get().presentDesc
                    itemItemGetPresentDesc = itemItemGet.getPresentDesc();
                    // read item.item.get().rechargeAmount
                    itemItemGetRechargeAmount = itemItemGet.getRechargeAmount();
                }

                // read TextUtils.isEmpty(item.item.get().presentDesc)
                textUtilsIsEmptyItemItemGetPresentDesc = TextUtils.isEmpty(itemItemGetPresentDesc);
                // read Formatter.formatFeeWithRmb(item.item.get().rechargeAmount)
                formatterFormatFeeWithRmbItemItemGetRechargeAmount = Formatter.formatFeeWithRmb(itemItemGetRechargeAmount);
                if (textUtilsIsEmptyItemItemGetPresentDesc) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }

                // read TextUtils.isEmpty(item.item.get().presentDesc) ? View.GONE : View.VISIBLE
                textUtilsIsEmptyItemItemGetPresentDescViewGONEViewVISIBLE = ((textUtilsIsEmptyItemItemGetPresentDesc) ? (View.GONE) : (View.VISIBLE));
            }

            // The click command is re-read only when the item itself changes or on a full rebind,
            // because it is not registered for change like the observables.
            if ((dirtyFlags & 0x30L) != 0) {

                if (item != null) {
                    // read item.itemOnClickCommand
                    itemItemOnClickCommand = item.itemOnClickCommand;
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                if (item != null) {
                    // read item.selected
                    itemSelected = item.selected;
                }
                updateRegistration(1, itemSelected);

                if (itemSelected != null) {
                    // read item.selected.get()
                    itemSelectedGet = itemSelected.get();
                }
                // 0x2000L marks the selected state so the themed border is resolved below
                if (itemSelectedGet) {
                    dirtyFlags |= 0x2000L | 0x20000L;
                }
                else {
                    dirtyFlags |= 0x1000L | 0x10000L;
                }

                // read item.selected.get() ? R.drawable.ico_radio_checked_green : R.drawable.ico_radio_uncheck_green
                itemSelectedGetIcoRadioCheckedGreenIcoRadioUncheckGreen = AppCompatResources.getDrawable(mboundView5.getContext(), itemSelectedGet ? R.drawable.ico_radio_checked_green : R.drawable.ico_radio_uncheck_green);
            }

            // input drives two opposite visibilities: true shows mboundView1 and hides
            // mboundView2, and false does the reverse.
            if ((dirtyFlags & 0x34L) != 0) {

                if (item != null) {
                    // read item.input
                    itemInput = item.input;
                }
                updateRegistration(2, itemInput);

                if (itemInput != null) {
                    // read item.input.get()
                    itemInputGet = itemInput.get();
                }
                if (itemInputGet) {
                    dirtyFlags |= 0x8000L | 0x80000L;
                }
                else {
                    dirtyFlags |= 0x4000L | 0x40000L;
                }

                // read item.input.get() ? View.VISIBLE : View.GONE
                itemInputGetViewVISIBLEViewGONE = ((itemInputGet) ? (View.VISIBLE) : (View.GONE));
                // read item.input.get() ? View.GONE : View.VISIBLE
                itemInputGetViewGONEViewVISIBLE = ((itemInputGet) ? (View.GONE) : (View.VISIBLE));
            }

            // inputStr is re-read only on its own change, a new item or a full rebind; a null item
            // or null field leaves its text null.
            if ((dirtyFlags & 0x38L) != 0) {

                if (item != null) {
                    // read item.inputStr
                    itemInputStr = item.inputStr;
                }
                updateRegistration(3, itemInputStr);

                if (itemInputStr != null) {
                    // read item.inputStr.get()
                    itemInputStrGet = itemInputStr.get();
                }
            }
        }

        // ThemeMode is read only here and in the 0x2000 block, so a theme switch reaches the text
        // colours and root background only after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            // read ThemeMode.textColor()
            themeModeTextColor = ThemeMode.textColor();
            // read ThemeMode.darkMode()
            themeModeDarkMode = ThemeMode.darkMode();
            if ((dirtyFlags & 0x2000L) != 0) {
                if (themeModeDarkMode) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (themeModeDarkMode) {
                dirtyFlags |= 0x800L | 0x200000L;
            }
            else {
                dirtyFlags |= 0x400L | 0x100000L;
            }

            // read ThemeMode.darkMode() ? R.drawable.base_round_full_dark_5 : R.drawable.base_round_full_ylw_5
            themeModeDarkModeBaseRoundFullDark5BaseRoundFullYlw5 = AppCompatResources.getDrawable(mboundView0.getContext(), themeModeDarkMode ? R.drawable.base_round_full_dark_5 : R.drawable.base_round_full_ylw_5);
            // read ThemeMode.darkMode() ? R.color.white : R.color.black_111820
            themeModeDarkModeWhiteBlack111820 = themeModeDarkMode ? getColorFromResource(mboundView4, R.color.white) : getColorFromResource(mboundView4, R.color.black_111820);
        }

        // Runs only when selected was read as true in this pass, and resolves the checked-state
        // border from darkMode; unselected rows skip it and get the grey border below.
        if ((dirtyFlags & 0x2000L) != 0) {

            // read ThemeMode.darkMode()
            themeModeDarkMode = ThemeMode.darkMode();
            if (themeModeDarkMode) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (themeModeDarkMode) {
                    dirtyFlags |= 0x800L | 0x200000L;
                }
                else {
                    dirtyFlags |= 0x400L | 0x100000L;
                }
            }

            // read ThemeMode.darkMode() ? R.drawable.bg_border_white_5 : R.drawable.bg_border_green_13_5
            if (themeModeDarkMode) {
                themeModeDarkModeBorderWhite5BorderGreen135 = AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_border_white_5);
            }
            else {
                themeModeDarkModeBorderWhite5BorderGreen135 = AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_border_green_13_5);
            }
        }

        // Uses the same 0x32 mask as the selected read, so itemSelectedGet is current. When it is
        // false the themed border was never resolved, and the grey drawable is loaded instead.
        if ((dirtyFlags & 0x32L) != 0) {

            // read item.selected.get() ? themed border : R.drawable.bg_border_grey_d2_5
            itemSelectedGetBorder = itemSelectedGet ? themeModeDarkModeBorderWhite5BorderGreen135 : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_border_grey_d2_5);
        }

        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Applied only on a full rebind, since that is the only time these theme values are
            // computed.
            ViewBindingAdapter.setBackground(this.mboundView0, themeModeDarkModeBaseRoundFullDark5BaseRoundFullYlw5);
            this.mboundView1.setTextColor(themeModeTextColor);
            this.mboundView4.setTextColor(themeModeDarkModeWhiteBlack111820);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Rebinds the root's click to the item's command whenever the item changes or on a
            // full rebind.
            ViewAdapter.onClickCommand(this.mboundView0, itemItemOnClickCommand, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, itemSelectedGetBorder);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, itemSelectedGetIcoRadioCheckedGreenIcoRadioUncheckGreen);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Shows inputStr in mboundView1, passing null text when the item or field is missing.
            TextViewBindingAdapter.setText(this.mboundView1, itemInputStrGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView1.setVisibility(itemInputGetViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(itemInputGetViewGONEViewVISIBLE);
        }
        // The amount, the description and the description's visibility all come from the scheme,
        // so they share mask 0x31.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, formatterFormatFeeWithRmbItemItemGetRechargeAmount);
            TextViewBindingAdapter.setText(this.tvName, itemItemGetPresentDesc);
            this.tvName.setVisibility(textUtilsIsEmptyItemItemGetPresentDescViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.item
        flag 1 (0x2L): item.selected
        flag 2 (0x4L): item.input
        flag 3 (0x8L): item.inputStr
        flag 4 (0x10L): item
        flag 5 (0x20L): null
    flag mapping end*/
}
