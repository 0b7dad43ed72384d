/*
 * Keeps a keypad layout of 44 TxtBtn keys, a root LinearLayout and one ImageView in step with
 * three Boolean variables and the current ThemeMode. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the bits under the
 * object lock, then redoes only the view updates that those bits reach. The full-refresh bit set
 * by invalidateAll recolours every key and rebuilds the background and the image, so calling
 * invalidateAll is how a theme change reaches these views.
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
 * Binds mHideBg, mColorBlue and mIsShiftOn, which are held in the base type, to the root
 * background and to the image in bindings slot 30. Any of the three may be null, and the bind step
 * reads null as false.
 */
public class ViewQwertyNumKeypadLargeWeightBindingImpl extends ViewQwertyNumKeypadLargeWeightBinding {

    /**
     * Both tables are null, so no layouts are included and mapBindings fills the bindings array
     * from the views' binding tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits 0x1, 0x2 and 0x4 mark hideBg, colorBlue and isShiftOn as changed, and 0x8 marks a full
     * refresh. Higher bits are set only inside executeBindings, to record which branch each
     * Boolean took. The constructor replaces the starting -1 through invalidateAll before any bind
     * runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView30;

    public ViewQwertyNumKeypadLargeWeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the slot count, indexes 0 to 45: the root at 0, the image at 30 and the 44 keys in
        // the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private ViewQwertyNumKeypadLargeWeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast feeds one key parameter of the base constructor in order, so this index list
        // must follow that parameter order. The 0 means no observable objects are tracked.
        super(bindingComponent, root, 0
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[45]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[39]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[40]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[41]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[26]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[27]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[28]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[12]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[13]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[14]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[15]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[35]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[33]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[42]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[25]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[17]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[38]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[3]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[18]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[19]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[20]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[43]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[8]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[21]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[22]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[23]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[37]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[36]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[9]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[10]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[44]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[1]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[4]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[16]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[24]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[29]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[11]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[5]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[7]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[34]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[2]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[32]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[6]
                , (com.zaldarel.szpos.widget.TxtBtn) bindings[31]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to find this view; the same is done for each key
        // below.
        this.mboundView0.setTag(null);
        this.mboundView30 = (ImageView) bindings[30];
        this.mboundView30.setTag(null);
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
        this.tvDelete.setTag(null);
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
        // Ties this binding to root, then queues a first full pass so the keys show the theme
        // colour before any variable is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending variable bits are dropped. Because 0x8 lies inside
        // both the 0x9 and 0xe masks, the full pass still redoes their work.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left, whether from a setter or from invalidateAll, means executeBindings has not
        // consumed it yet.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for a variable id this layout does not use. A value of any type other than
        // Boolean fails at the cast.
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
        // The field is written before the dirty bit, so the pass that sees the bit also sees the
        // value. requestRebind only schedules executeBindings; it does not run it here.
        this.mHideBg = HideBg;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hideBg);
        super.requestRebind();
    }

    @Override
    public void setColorBlue(@Nullable Boolean ColorBlue) {
        // colorBlue affects only the shift-on icon, yet bit 0x2 falls in the 0xe mask, so the
        // image is recomputed even while shift is off.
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
        // No observable fields are registered, so no field change can mark anything dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits in one locked step means a setter called during this pass
        // sets fresh bits and gets its own later pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean hideBg = mHideBg;
        Boolean colorBlue = mColorBlue;
        Boolean isShiftOn = mIsShiftOn;

        // These locals keep their defaults when their mask is not hit. Such defaults never reach a
        // view, because the same mask guards each write.
        int textColor = 0;
        boolean hideBgUnboxed = false;
        boolean isShiftOnUnboxed = false;
        Drawable patchRoundBg = null;
        Drawable shiftOnDrawable = null;
        Drawable shiftOffDrawable = null;
        Drawable backgroundDrawable = null;
        Drawable shiftDrawable = null;

        // Text colour is read from ThemeMode only on a full refresh; the variable setters never
        // recolour the keys.
        if ((dirtyFlags & 0x8L) != 0) {
            textColor = ThemeMode.textColor();
        }
        // Runs when hideBg changed or on a full refresh. safeUnbox turns null into false, and the
        // outcome is kept as bit 0x20 for true or 0x10 for false.
        if ((dirtyFlags & 0x9L) != 0) {
            hideBgUnboxed = ViewDataBinding.safeUnbox(hideBg);
            if (hideBgUnboxed) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        // Runs on colorBlue, isShiftOn or the full bit, and a null isShiftOn counts as off. Bit
        // 0x200 means on and 0x100 means off, and only the matching icon is loaded below.
        if ((dirtyFlags & 0xeL) != 0) {
            isShiftOnUnboxed = ViewDataBinding.safeUnbox(isShiftOn);
            if (isShiftOnUnboxed) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }
        // The theme's rounded background is fetched only when hideBg is false, the one case that
        // shows it.
        if ((dirtyFlags & 0x10L) != 0) {
            patchRoundBg = ThemeMode.getPatchRoundBG();
        }
        // When shift is on, colorBlue picks the blue or the plain icon. For example, isShiftOn
        // true with colorBlue null gives bit 0x200 and colorBlueUnboxed false, so ico_shift_on is
        // loaded.
        if ((dirtyFlags & 0x200L) != 0) {
            boolean colorBlueUnboxed = ViewDataBinding.safeUnbox(colorBlue);
            if (colorBlueUnboxed) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            shiftOnDrawable = AppCompatResources.getDrawable(mboundView30.getContext(),
                    colorBlueUnboxed ? R.drawable.ico_shift_on_blue : R.drawable.ico_shift_on);
        }
        // When shift is off, ThemeMode.darkMode() picks the icon: ico_shift_off in dark mode,
        // ico_shift_off_dark otherwise. colorBlue is not read on this path.
        if ((dirtyFlags & 0x100L) != 0) {
            boolean darkMode = ThemeMode.darkMode();
            if (darkMode) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            shiftOffDrawable = AppCompatResources.getDrawable(mboundView30.getContext(),
                    darkMode ? R.drawable.ico_shift_off : R.drawable.ico_shift_off_dark);
        }
        // hideBg true sets R.drawable.none as the root background; false uses the theme drawable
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
        // Each write is guarded by the same mask as its value. For example, a setHideBg call alone
        // sets bit 0x1, which changes only the background and leaves the image and the key colours
        // as they were.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, backgroundDrawable);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView30, shiftDrawable);
        }
        // Every key field of the base type gets the same colour. A key left out of this list would
        // keep its layout colour after a theme change.
        if ((dirtyFlags & 0x8L) != 0) {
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
            this.tvDelete.setTextColor(textColor);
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
