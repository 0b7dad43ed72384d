/*
 * Binds a second layout of the same keypad: a root LinearLayout, two ImageViews and 44 TxtBtn
 * keys, driven by the same three Boolean variables and by ThemeMode. Setters store a value, mark a
 * bit in mDirtyFlags and request a rebind. executeBindings swaps the bits out under the lock and
 * applies only the updates those bits reach. Bit 0x8, set by invalidateAll, is the only path by
 * which the key text colour and the delete icon in slot 39 follow the theme; it also rebuilds the
 * background and the shift icon.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;

/**
 * Fills the same base type as ViewQwertyNumKeypadLargeWeightBindingImpl, but with its own slot
 * order, a second ImageView and a different set of derived dirty bits.
 */
public class ViewQwertyNumKeypadLargeWeightBindingPortImpl extends ViewQwertyNumKeypadLargeWeightBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only tv_delete is listed, so that view lands in slot 46 through its id; every other slot
        // comes from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_delete, 46);
    }

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mean hideBg, colorBlue, isShiftOn and full refresh. Inside
     * executeBindings, 0x10 and 0x20 record hideBg, 0x400 and 0x800 record shift off and on, 0x100
     * and 0x200 record colorBlue, and 0x40, 0x80, 0x1000 and 0x2000 record the dark-mode choices.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView31;
    @NonNull
    private final ImageView mboundView39;

    public ViewQwertyNumKeypadLargeWeightBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 slots, 0 to 46: the root, image views at 31 and 39, and the 44 keys, with slot 46
        // filled by the id lookup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }

    private ViewQwertyNumKeypadLargeWeightBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast feeds one key parameter of the base constructor in order, so this index list
        // must match that parameter order. The 0 means no observable objects are tracked.
        super(bindingComponent, root, 0
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[10]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[1]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[2]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[3]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[4]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[5]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[6]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[7]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[8]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[9]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[21]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[36]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[34]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[44]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[42]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[23]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[46]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[13]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[24]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[25]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[26]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[45]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[18]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[27]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[28]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[29]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[38]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[37]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[19]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[20]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[41]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[11]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[14]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[22]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[43]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[30]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[40]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[15]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[17]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[35]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[12]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[33]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[16]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[32]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView31 = (ImageView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView39 = (ImageView) bindings[39];
        this.mboundView39.setTag(null);
        // tvDelete is missing from the tag clearing below because it was found by id, not by a
        // binding tag.
        this.tv0.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        this.tv6.setTag(null);
        this.tv7.setTag(null);
        this.tv8.setTag(null);
        this.tv9.setTag(null);
        this.tvA.setTag(null);
        this.tvB.setTag(null);
        this.tvC.setTag(null);
        this.tvClear.setTag(null);
        this.tvCommaEn.setTag(null);
        this.tvD.setTag(null);
        this.tvE.setTag(null);
        this.tvF.setTag(null);
        this.tvG.setTag(null);
        this.tvH.setTag(null);
        this.tvHide.setTag(null);
        this.tvI.setTag(null);
        this.tvJ.setTag(null);
        this.tvK.setTag(null);
        this.tvL.setTag(null);
        this.tvM.setTag(null);
        this.tvN.setTag(null);
        this.tvO.setTag(null);
        this.tvP.setTag(null);
        this.tvPointEn.setTag(null);
        this.tvQ.setTag(null);
        this.tvR.setTag(null);
        this.tvS.setTag(null);
        this.tvSemicolonEn.setTag(null);
        this.tvShift.setTag(null);
        this.tvSlash.setTag(null);
        this.tvT.setTag(null);
        this.tvU.setTag(null);
        this.tvV.setTag(null);
        this.tvW.setTag(null);
        this.tvX.setTag(null);
        this.tvY.setTag(null);
        this.tvZ.setTag(null);
        // Queues the first full pass, so the theme colours and the delete icon appear before any
        // variable is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x8 alone. Because 0x8 falls in both the 0x9 and 0xe
            // masks, the background and the shift icon are still rebuilt.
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
        // An unknown id returns false and leaves state alone. A non-Boolean value throws at the
        // cast.
        boolean variableSet = true;
        if (BR.hideBg == variableId) {
            setHideBg((Boolean) variable);
        } else if (BR.colorBlue == variableId) {
            setColorBlue((Boolean) variable);
        } else if (BR.isShiftOn == variableId) {
            setIsShiftOn((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHideBg(@Nullable Boolean HideBg) {
        // The value is written first and the bit second, so a pass that sees bit 0x1 reads the new
        // value. The rebind is only scheduled here.
        this.mHideBg = HideBg;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hideBg);
        super.requestRebind();
    }

    @Override
    public void setColorBlue(@Nullable Boolean ColorBlue) {
        // Bit 0x2 hits the 0xe mask, so the shift icon in slot 31 is recomputed and set again even
        // while shift is off.
        this.mColorBlue = ColorBlue;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.colorBlue);
        super.requestRebind();
    }

    @Override
    public void setIsShiftOn(@Nullable Boolean IsShiftOn) {
        this.mIsShiftOn = IsShiftOn;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isShiftOn);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits together under the lock lets a setter that runs mid-pass
        // leave its bit for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean hideBg = mHideBg;
        Boolean colorBlue = mColorBlue;
        Boolean isShiftOn = mIsShiftOn;

        int textColor = 0;
        boolean hideBgUnboxed = false;
        boolean isShiftOnUnboxed = false;
        Drawable deleteDrawable = null;
        Drawable patchRoundBg = null;
        Drawable shiftOnDrawable = null;
        Drawable shiftOffDrawable = null;
        Drawable backgroundDrawable = null;
        Drawable shiftDrawable = null;

        // A full refresh reads the text colour and dark mode once, then picks the delete icon:
        // ico_keypad_del_light in dark mode, ico_keypad_del_dark otherwise.
        if ((dirtyFlags & 0x8L) != 0) {
            textColor = ThemeMode.textColor();
            boolean darkMode = ThemeMode.darkMode();
            if (darkMode) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (darkMode) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            deleteDrawable = AppCompatResources.getDrawable(mboundView39.getContext(),
                    darkMode ? R.drawable.ico_keypad_del_light : R.drawable.ico_keypad_del_dark);
        }
        // Runs on a hideBg change or a full refresh. A null hideBg unboxes to false, which is
        // recorded as 0x10 and means the theme background is used.
        if ((dirtyFlags & 0x9L) != 0) {
            hideBgUnboxed = ViewDataBinding.safeUnbox(hideBg);
            if (hideBgUnboxed) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        // Bit 0x800 means shift on and 0x400 means off, and a null isShiftOn counts as off. For
        // example, setIsShiftOn(null) sets bit 0x4, which hits 0xe, so the shift-off icon is
        // loaded and set.
        if ((dirtyFlags & 0xeL) != 0) {
            isShiftOnUnboxed = ViewDataBinding.safeUnbox(isShiftOn);
            if (isShiftOnUnboxed) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        }
        // The rounded theme background is fetched only when hideBg is false, the one case that
        // displays it.
        if ((dirtyFlags & 0x10L) != 0) {
            patchRoundBg = ThemeMode.getPatchRoundBG();
        }
        // When shift is on, colorBlue chooses ico_shift_on_blue or ico_shift_on; a null colorBlue
        // gives the plain icon.
        if ((dirtyFlags & 0x800L) != 0) {
            boolean colorBlueUnboxed = ViewDataBinding.safeUnbox(colorBlue);
            if (colorBlueUnboxed) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            shiftOnDrawable = AppCompatResources.getDrawable(mboundView31.getContext(),
                    colorBlueUnboxed ? R.drawable.ico_shift_on_blue : R.drawable.ico_shift_on);
        }
        // The shift-off path reads darkMode again because the earlier value is local to the
        // full-refresh block. It picks ico_shift_off in dark mode and ico_shift_off_dark
        // otherwise.
        if ((dirtyFlags & 0x400L) != 0) {
            boolean darkMode = ThemeMode.darkMode();
            if ((dirtyFlags & 0x8L) != 0) {
                if (darkMode) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (darkMode) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            shiftOffDrawable = AppCompatResources.getDrawable(mboundView31.getContext(),
                    darkMode ? R.drawable.ico_shift_off : R.drawable.ico_shift_off_dark);
        }
        // hideBg true sets R.drawable.none as the background; false uses the theme drawable
        // fetched above.
        if ((dirtyFlags & 0x9L) != 0) {
            if (hideBgUnboxed) {
                backgroundDrawable = AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.none);
            } else {
                backgroundDrawable = patchRoundBg;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (isShiftOnUnboxed) {
                shiftDrawable = shiftOnDrawable;
            } else {
                shiftDrawable = shiftOffDrawable;
            }
        }
        // Each write uses the same mask as its value. For example, setColorBlue alone sets 0x2,
        // which updates only the image in slot 31 and leaves the background and the key colours
        // untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, backgroundDrawable);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView31, shiftDrawable);
        }
        // Only a full refresh sets the delete icon and the key colours. tvDelete is not in this
        // list, so it keeps the colour its layout gives it.
        if ((dirtyFlags & 0x8L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView39, deleteDrawable);
            this.tv0.setTextColor(textColor);
            this.tv1.setTextColor(textColor);
            this.tv2.setTextColor(textColor);
            this.tv3.setTextColor(textColor);
            this.tv4.setTextColor(textColor);
            this.tv5.setTextColor(textColor);
            this.tv6.setTextColor(textColor);
            this.tv7.setTextColor(textColor);
            this.tv8.setTextColor(textColor);
            this.tv9.setTextColor(textColor);
            this.tvA.setTextColor(textColor);
            this.tvB.setTextColor(textColor);
            this.tvC.setTextColor(textColor);
            this.tvClear.setTextColor(textColor);
            this.tvCommaEn.setTextColor(textColor);
            this.tvD.setTextColor(textColor);
            this.tvE.setTextColor(textColor);
            this.tvF.setTextColor(textColor);
            this.tvG.setTextColor(textColor);
            this.tvH.setTextColor(textColor);
            this.tvHide.setTextColor(textColor);
            this.tvI.setTextColor(textColor);
            this.tvJ.setTextColor(textColor);
            this.tvK.setTextColor(textColor);
            this.tvL.setTextColor(textColor);
            this.tvM.setTextColor(textColor);
            this.tvN.setTextColor(textColor);
            this.tvO.setTextColor(textColor);
            this.tvP.setTextColor(textColor);
            this.tvPointEn.setTextColor(textColor);
            this.tvQ.setTextColor(textColor);
            this.tvR.setTextColor(textColor);
            this.tvS.setTextColor(textColor);
            this.tvSemicolonEn.setTextColor(textColor);
            this.tvShift.setTextColor(textColor);
            this.tvSlash.setTextColor(textColor);
            this.tvT.setTextColor(textColor);
            this.tvU.setTextColor(textColor);
            this.tvV.setTextColor(textColor);
            this.tvW.setTextColor(textColor);
            this.tvX.setTextColor(textColor);
            this.tvY.setTextColor(textColor);
            this.tvZ.setTextColor(textColor);
        }
    }
}
