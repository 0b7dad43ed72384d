/*
 * Keeps the keypad views in step with four Boolean states and with values read from ThemeMode.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock, computes only the values whose inputs changed,
 * and writes them to the views. Bits 0x1, 0x2, 0x4 and 0x8 stand for showQwerty, hideBg, colorBlue
 * and isShiftOn, while 0x10 is set only by invalidateAll and forces every section. During a pass,
 * higher bits are added to the local copy to select which side of a conditional drawable gets
 * computed.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;

public class ViewQwertyNumKeypadSmallBindingImpl extends ViewQwertyNumKeypadSmallBinding  {

    /**
     * Both are null, meaning there are no included layouts and no views collected by id alone, so
     * mapBindings finds views only by their binding tags.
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
     * Receives the background chosen from hideBg.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Shown when showQwerty is true and made INVISIBLE otherwise; INVISIBLE keeps its layout
     * space.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Shows the delete icon, which is chosen only from ThemeMode.darkMode().
     */
    @NonNull
    private final android.widget.ImageView mboundView33;
    /**
     * Shows the shift icon, which depends on isShiftOn, colorBlue and dark mode.
     */
    @NonNull
    private final android.widget.ImageView mboundView35;
    /**
     * The opposite of mboundView2: visible only when showQwerty is false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView44;

    /**
     * mapBindings walks root and fills a 61-slot array, one slot per tagged view, indexed by that
     * view's tag number.
     */
    public ViewQwertyNumKeypadSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private ViewQwertyNumKeypadSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot for each argument follows the tag number of its view, not field order; for
        // example tv0 comes from slot 12 and tv1 from slot 3. The order of arguments must match
        // the parent constructor's parameter list.
        super(bindingComponent, root, 0
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[12]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[3]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[4]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[5]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[6]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[7]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[8]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[9]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[10]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[11]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[23]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[40]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[38]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[25]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[32]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[15]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[26]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[27]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[28]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[20]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[29]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[30]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[31]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[42]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[41]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[57]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[53]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[54]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[55]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[49]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[50]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[51]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[45]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[46]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[47]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[58]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[48]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[59]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[52]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[56]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[21]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[22]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[13]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[16]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[24]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[34]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[43]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[60]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[17]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[19]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[39]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[14]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[37]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[18]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[36]
            );
        // Slot 0 is the layout root; the other plain views are kept privately because only this
        // class writes to them.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag that mapBindings used to find the view leaves the tag free for other
        // use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView33 = (android.widget.ImageView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView35 = (android.widget.ImageView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView44 = (android.widget.LinearLayout) bindings[44];
        this.mboundView44.setTag(null);
        // The same tag clearing applies to every key view.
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
        this.tvD.setTag(null);
        this.tvDelete.setTag(null);
        this.tvE.setTag(null);
        this.tvF.setTag(null);
        this.tvG.setTag(null);
        this.tvH.setTag(null);
        this.tvI.setTag(null);
        this.tvJ.setTag(null);
        this.tvK.setTag(null);
        this.tvL.setTag(null);
        this.tvM.setTag(null);
        this.tvN.setTag(null);
        this.tvNum0.setTag(null);
        this.tvNum1.setTag(null);
        this.tvNum2.setTag(null);
        this.tvNum3.setTag(null);
        this.tvNum4.setTag(null);
        this.tvNum5.setTag(null);
        this.tvNum6.setTag(null);
        this.tvNum7.setTag(null);
        this.tvNum8.setTag(null);
        this.tvNum9.setTag(null);
        this.tvNumBack.setTag(null);
        this.tvNumClear.setTag(null);
        this.tvNumConfirm.setTag(null);
        this.tvNumDelete.setTag(null);
        this.tvNumPoint.setTag(null);
        this.tvO.setTag(null);
        this.tvP.setTag(null);
        this.tvQ.setTag(null);
        this.tvR.setTag(null);
        this.tvS.setTag(null);
        this.tvShift.setTag(null);
        this.tvSure.setTag(null);
        this.tvSwitch.setTag(null);
        this.tvT.setTag(null);
        this.tvU.setTag(null);
        this.tvV.setTag(null);
        this.tvW.setTag(null);
        this.tvX.setTag(null);
        this.tvY.setTag(null);
        this.tvZ.setTag(null);
        // Registers this binding on the root view so that a later lookup on that view finds it.
        setRootTag(root);
        // Schedules the first full pass; it also replaces the initial all-ones value of
        // mDirtyFlags with 0x10 before any pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than OR-ing into them, which is enough
                // because every section mask (0x11, 0x12, 0x1c, 0x10) contains 0x10, so a full
                // pass recomputes all states anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed; this binding has no included bindings to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id. A non-null value that is not a Boolean throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.showQwerty == variableId) {
            setShowQwerty((Boolean) variable);
        }
        else if (BR.hideBg == variableId) {
            setHideBg((Boolean) variable);
        }
        else if (BR.colorBlue == variableId) {
            setColorBlue((Boolean) variable);
        }
        else if (BR.isShiftOn == variableId) {
            setIsShiftOn((Boolean) variable);
        }
        else {
            // For an unknown id, nothing is stored and false is returned.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowQwerty(@Nullable Boolean ShowQwerty) {
        // The field is written outside the lock but the dirty bit inside it. Setting the same
        // value again still marks the state dirty and triggers a pass.
        this.mShowQwerty = ShowQwerty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs listeners registered for this property before the views are redrawn.
        notifyPropertyChanged(BR.showQwerty);
        super.requestRebind();
    }
    @Override
    public void setHideBg(@Nullable Boolean HideBg) {
        this.mHideBg = HideBg;
        synchronized(this) {
            // Bit 0x2 enables only the background section, unless 0x10 is also set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hideBg);
        super.requestRebind();
    }
    @Override
    public void setColorBlue(@Nullable Boolean ColorBlue) {
        this.mColorBlue = ColorBlue;
        synchronized(this) {
            // Bit 0x4 matches mask 0x1c, so changing only colorBlue recomputes the shift icon as
            // well.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.colorBlue);
        super.requestRebind();
    }
    @Override
    public void setIsShiftOn(@Nullable Boolean IsShiftOn) {
        this.mIsShiftOn = IsShiftOn;
        synchronized(this) {
            // Bit 0x8 also matches mask 0x1c, which drives the shift icon.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isShiftOn);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no observable fields are registered; the local field count
        // passed up is zero.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each state is read once into a local so the whole pass uses one consistent snapshot.
        java.lang.Boolean showQwerty = mShowQwerty;
        java.lang.Boolean hideBg = mHideBg;
        java.lang.Boolean colorBlue = mColorBlue;
        java.lang.Boolean isShiftOn = mIsShiftOn;
        // These defaults never reach a view, because each apply step below is guarded by the same
        // mask as the step that computes its value.
        int showQwertyViewVISIBLEViewINVISIBLE = 0;
        int showQwertyViewINVISIBLEViewVISIBLE = 0;
        java.lang.String stringShowQwertySwitchToNumberSwitchToQwerty = null;
        int themeModeTextColor = 0;
        int themeModePositiveBtnTxtColor = 0;
        Drawable themeModeDarkModeIcoKeypadDelLightIcoKeypadDelDark = null;
        boolean hideBgBoolean = false;
        boolean isShiftOnBoolean = false;
        Drawable themeModeGetPatchRoundBG = null;
        Drawable colorBlueIcoShiftOnBlueIcoShiftOn = null;
        Drawable themeModeDarkModeIcoShiftOffIcoShiftOffDark = null;
        Drawable isShiftOnIcoShiftOnIcoShiftOff = null;
        Drawable hideBgNoneThemeModeGetPatchRoundBG = null;
        // Runs when showQwerty changed or on a full refresh. safeUnbox turns null into false, so
        // an unset state shows mboundView44, hides mboundView2 and sets the switch text to
        // switch_to_qwerty.
        if ((dirtyFlags & 0x11L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(showQwerty)
                boolean showQwertyBoolean = ViewDataBinding.safeUnbox(showQwerty);
                if((dirtyFlags & 0x11L) != 0) {
                    if(showQwertyBoolean) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read showQwerty ? View.VISIBLE : View.INVISIBLE
                showQwertyViewVISIBLEViewINVISIBLE = ((showQwertyBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read showQwerty ? @string/switch_to_number : @string/switch_to_qwerty
                stringShowQwertySwitchToNumberSwitchToQwerty = ((showQwertyBoolean) ? (tvSwitch.getResources().getString(R.string.switch_to_number)) : (tvSwitch.getResources().getString(R.string.switch_to_qwerty)));
                // read showQwerty ? View.INVISIBLE : View.VISIBLE
                showQwertyViewINVISIBLEViewVISIBLE = ((showQwertyBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // ThemeMode colours and the dark-mode delete icon are re-read only here, under bit 0x10,
        // so a theme change reaches the key colours and delete icon only through invalidateAll().
        if ((dirtyFlags & 0x10L) != 0) {

                themeModeTextColor = ThemeMode.textColor();
                themeModePositiveBtnTxtColor = ThemeMode.positiveBtnTxtColor();
                boolean themeModeDarkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x20L) != 0) {
                if(themeModeDarkMode) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x10L) != 0) {
                if(themeModeDarkMode) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // read ThemeMode.darkMode() ? @drawable/ico_keypad_del_light : @drawable/ico_keypad_del_dark
                themeModeDarkModeIcoKeypadDelLightIcoKeypadDelDark = AppCompatResources.getDrawable(mboundView33.getContext(), themeModeDarkMode ? R.drawable.ico_keypad_del_light : R.drawable.ico_keypad_del_dark);
        }
        // For hideBg true this adds 0x40000; for false it adds 0x20000, which is the bit that
        // allows ThemeMode.getPatchRoundBG() to be fetched below.
        if ((dirtyFlags & 0x12L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(hideBg)
                hideBgBoolean = ViewDataBinding.safeUnbox(hideBg);
            if((dirtyFlags & 0x12L) != 0) {
                if(hideBgBoolean) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // Decides which shift drawable is needed: 0x40 when shift is on and 0x20 when it is off,
        // so only that branch's drawable is loaded.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isShiftOn)
                isShiftOnBoolean = ViewDataBinding.safeUnbox(isShiftOn);
            if((dirtyFlags & 0x1cL) != 0) {
                if(isShiftOnBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Reached only when hideBg is false; when hideBg is true the patch background is never
        // fetched.
        if ((dirtyFlags & 0x20000L) != 0) {

                // read ThemeMode.getPatchRoundBG()
                themeModeGetPatchRoundBG = ThemeMode.getPatchRoundBG();
        }
        // colorBlue is read only when shift is on. Example: with isShiftOn true and colorBlue
        // true, ico_shift_on_blue is loaded.
        if ((dirtyFlags & 0x40L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(colorBlue)
                boolean colorBlueBoolean = ViewDataBinding.safeUnbox(colorBlue);
            if((dirtyFlags & 0x40L) != 0) {
                if(colorBlueBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read colorBlue ? @drawable/ico_shift_on_blue : @drawable/ico_shift_on
                colorBlueIcoShiftOnBlueIcoShiftOn = AppCompatResources.getDrawable(mboundView35.getContext(), colorBlueBoolean ? R.drawable.ico_shift_on_blue : R.drawable.ico_shift_on);
        }
        // Shift-off branch. It reads ThemeMode.darkMode() again, so the off icon follows the
        // current dark mode on any shift or colour change, not only on invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

                boolean themeModeDarkMode = ThemeMode.darkMode();
            if((dirtyFlags & 0x20L) != 0) {
                if(themeModeDarkMode) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x10L) != 0) {
                if(themeModeDarkMode) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // read ThemeMode.darkMode() ? @drawable/ico_shift_off : @drawable/ico_shift_off_dark
                themeModeDarkModeIcoShiftOffIcoShiftOffDark = AppCompatResources.getDrawable(mboundView35.getContext(), themeModeDarkMode ? R.drawable.ico_shift_off : R.drawable.ico_shift_off_dark);
        }
        // Only the drawable for the chosen branch was computed; the other stays null and is not
        // used.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read isShiftOn ? (colorBlue ? ico_shift_on_blue : ico_shift_on) : (darkMode ? ico_shift_off : ico_shift_off_dark)
                isShiftOnIcoShiftOnIcoShiftOff = ((isShiftOnBoolean) ? (colorBlueIcoShiftOnBlueIcoShiftOn) : (themeModeDarkModeIcoShiftOffIcoShiftOffDark));
        }
        // Example: after setHideBg(true) the flags are 0x2, only the 0x12 sections run, and
        // mboundView1 gets the none drawable.
        if ((dirtyFlags & 0x12L) != 0) {

                // read hideBg ? @drawable/none : ThemeMode.getPatchRoundBG()
                hideBgNoneThemeModeGetPatchRoundBG = ((hideBgBoolean) ? (AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.none)) : (themeModeGetPatchRoundBG));
        }

        // Applied under the same mask that computed the drawable, so a null left by a skipped
        // section is never written.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, hideBgNoneThemeModeGetPatchRoundBG);
        }
        // Example: showQwerty true makes mboundView2 VISIBLE, mboundView44 INVISIBLE and sets the
        // switch text to switch_to_number; false gives the reverse.
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView2.setVisibility(showQwertyViewVISIBLEViewINVISIBLE);
            this.mboundView44.setVisibility(showQwertyViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSwitch, stringShowQwertySwitchToNumberSwitchToQwerty);
        }
        // Every key receives themeModeTextColor except tvNumConfirm, which receives the
        // positive-button colour.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView33, themeModeDarkModeIcoKeypadDelLightIcoKeypadDelDark);
            this.tv0.setTextColor(themeModeTextColor);
            this.tv1.setTextColor(themeModeTextColor);
            this.tv2.setTextColor(themeModeTextColor);
            this.tv3.setTextColor(themeModeTextColor);
            this.tv4.setTextColor(themeModeTextColor);
            this.tv5.setTextColor(themeModeTextColor);
            this.tv6.setTextColor(themeModeTextColor);
            this.tv7.setTextColor(themeModeTextColor);
            this.tv8.setTextColor(themeModeTextColor);
            this.tv9.setTextColor(themeModeTextColor);
            this.tvA.setTextColor(themeModeTextColor);
            this.tvB.setTextColor(themeModeTextColor);
            this.tvC.setTextColor(themeModeTextColor);
            this.tvD.setTextColor(themeModeTextColor);
            this.tvDelete.setTextColor(themeModeTextColor);
            this.tvE.setTextColor(themeModeTextColor);
            this.tvF.setTextColor(themeModeTextColor);
            this.tvG.setTextColor(themeModeTextColor);
            this.tvH.setTextColor(themeModeTextColor);
            this.tvI.setTextColor(themeModeTextColor);
            this.tvJ.setTextColor(themeModeTextColor);
            this.tvK.setTextColor(themeModeTextColor);
            this.tvL.setTextColor(themeModeTextColor);
            this.tvM.setTextColor(themeModeTextColor);
            this.tvN.setTextColor(themeModeTextColor);
            this.tvNum0.setTextColor(themeModeTextColor);
            this.tvNum1.setTextColor(themeModeTextColor);
            this.tvNum2.setTextColor(themeModeTextColor);
            this.tvNum3.setTextColor(themeModeTextColor);
            this.tvNum4.setTextColor(themeModeTextColor);
            this.tvNum5.setTextColor(themeModeTextColor);
            this.tvNum6.setTextColor(themeModeTextColor);
            this.tvNum7.setTextColor(themeModeTextColor);
            this.tvNum8.setTextColor(themeModeTextColor);
            this.tvNum9.setTextColor(themeModeTextColor);
            this.tvNumBack.setTextColor(themeModeTextColor);
            this.tvNumClear.setTextColor(themeModeTextColor);
            this.tvNumConfirm.setTextColor(themeModePositiveBtnTxtColor);
            this.tvNumDelete.setTextColor(themeModeTextColor);
            this.tvNumPoint.setTextColor(themeModeTextColor);
            this.tvO.setTextColor(themeModeTextColor);
            this.tvP.setTextColor(themeModeTextColor);
            this.tvQ.setTextColor(themeModeTextColor);
            this.tvR.setTextColor(themeModeTextColor);
            this.tvS.setTextColor(themeModeTextColor);
            this.tvShift.setTextColor(themeModeTextColor);
            this.tvSure.setTextColor(themeModeTextColor);
            this.tvSwitch.setTextColor(themeModeTextColor);
            this.tvT.setTextColor(themeModeTextColor);
            this.tvU.setTextColor(themeModeTextColor);
            this.tvV.setTextColor(themeModeTextColor);
            this.tvW.setTextColor(themeModeTextColor);
            this.tvX.setTextColor(themeModeTextColor);
            this.tvY.setTextColor(themeModeTextColor);
            this.tvZ.setTextColor(themeModeTextColor);
        }
        // Writes the shift icon whenever isShiftOn, colorBlue or a full refresh marked it dirty.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView35, isShiftOnIcoShiftOnIcoShiftOff);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
