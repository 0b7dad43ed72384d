/*
 * Binds five nullable Boolean settings to a compact keypad layout that has a letter panel, lynum,
 * and a second panel, mboundView6. The showQwerty, hideBg, isShiftOn and enterIsHide setters each
 * store their value, set one bit in a shared dirty mask and request a rebind; setColorBlue only
 * stores its value. executeBindings later takes and clears that mask and refreshes only the views
 * whose inputs changed. showQwerty decides which panel is visible and the switch label, hideBg
 * picks the root background, isShiftOn picks the shift key image, and enterIsHide picks the
 * confirm labels. The theme's dark mode picks the delete icons, but it is read only on a full
 * invalidation: once at construction and again on each invalidateAll call.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;

public class ViewQwertyNumKeypadSmallForSelfBindingPortImpl extends ViewQwertyNumKeypadSmallForSelfBinding  {

    /**
     * No included layouts are bound, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each key view's resource id to its slot in the array built by mapBindings; these slots
     * run from 9 to 57, slots 0 to 8 hold the views found through binding tags, and the array has
     * the 58 slots passed in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_1, 9);
        sViewsWithIds.put(R.id.tv_2, 10);
        sViewsWithIds.put(R.id.tv_3, 11);
        sViewsWithIds.put(R.id.tv_4, 12);
        sViewsWithIds.put(R.id.tv_5, 13);
        sViewsWithIds.put(R.id.tv_6, 14);
        sViewsWithIds.put(R.id.tv_7, 15);
        sViewsWithIds.put(R.id.tv_8, 16);
        sViewsWithIds.put(R.id.tv_9, 17);
        sViewsWithIds.put(R.id.tv_0, 18);
        sViewsWithIds.put(R.id.tv_q, 19);
        sViewsWithIds.put(R.id.tv_w, 20);
        sViewsWithIds.put(R.id.tv_e, 21);
        sViewsWithIds.put(R.id.tv_r, 22);
        sViewsWithIds.put(R.id.tv_t, 23);
        sViewsWithIds.put(R.id.tv_y, 24);
        sViewsWithIds.put(R.id.tv_u, 25);
        sViewsWithIds.put(R.id.tv_I, 26);
        sViewsWithIds.put(R.id.tv_O, 27);
        sViewsWithIds.put(R.id.tv_P, 28);
        sViewsWithIds.put(R.id.tv_a, 29);
        sViewsWithIds.put(R.id.tv_s, 30);
        sViewsWithIds.put(R.id.tv_d, 31);
        sViewsWithIds.put(R.id.tv_f, 32);
        sViewsWithIds.put(R.id.tv_g, 33);
        sViewsWithIds.put(R.id.tv_h, 34);
        sViewsWithIds.put(R.id.tv_j, 35);
        sViewsWithIds.put(R.id.tv_k, 36);
        sViewsWithIds.put(R.id.tv_l, 37);
        sViewsWithIds.put(R.id.tvDelete, 38);
        sViewsWithIds.put(R.id.tv_shift, 39);
        sViewsWithIds.put(R.id.tv_z, 40);
        sViewsWithIds.put(R.id.tv_x, 41);
        sViewsWithIds.put(R.id.tv_c, 42);
        sViewsWithIds.put(R.id.tv_v, 43);
        sViewsWithIds.put(R.id.tv_b, 44);
        sViewsWithIds.put(R.id.tv_n, 45);
        sViewsWithIds.put(R.id.tv_m, 46);
        sViewsWithIds.put(R.id.tv_num_7, 47);
        sViewsWithIds.put(R.id.tv_num_8, 48);
        sViewsWithIds.put(R.id.tv_num_9, 49);
        sViewsWithIds.put(R.id.tv_num_4, 50);
        sViewsWithIds.put(R.id.tv_num_5, 51);
        sViewsWithIds.put(R.id.tv_num_6, 52);
        sViewsWithIds.put(R.id.tv_num_1, 53);
        sViewsWithIds.put(R.id.tv_num_2, 54);
        sViewsWithIds.put(R.id.tv_num_3, 55);
        sViewsWithIds.put(R.id.tv_num_delete, 56);
        sViewsWithIds.put(R.id.tv_num_0, 57);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView3, mboundView4 and mboundView7 receive the delete and shift drawables; these views
     * take bound values but have no public field in the base class.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * mboundView6 is the panel whose visibility is always the opposite of lynum's.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;

    /**
     * Collects the views of the inflated root into one array, tagged views by their tag index and
     * the ids in sViewsWithIds by their mapped slot, then hands it to the private constructor.
     */
    public ViewQwertyNumKeypadSmallForSelfBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private ViewQwertyNumKeypadSmallForSelfBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no bound variable is observed; the remaining
        // arguments are the key views taken by slot and cast to the types the base class declares.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[18]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[9]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[10]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[11]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[12]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[13]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[14]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[15]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[16]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[17]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[29]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[44]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[42]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[31]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[38]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[21]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[32]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[33]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[34]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[26]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[35]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[36]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[37]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[46]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[45]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[57]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[53]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[54]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[55]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[50]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[51]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[52]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[47]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[48]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[49]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[8]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[56]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[27]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[28]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[19]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[22]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[30]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[39]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[5]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[1]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[23]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[25]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[43]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[20]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[41]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[24]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[40]
            );
        // Clearing the tags on each view that takes a bound value removes the binding tags used by
        // mapBindings; the root then gets this binding as its tag so the binding can be found from
        // the root view later.
        this.lynum.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvNumConfirm.setTag(null);
        this.tvSure.setTag(null);
        this.tvSwitch.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass computes every bound value, including the
        // dark-mode icons that no setter triggers.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x20 rather than OR-ing it in; 0x20 is part of every mask tested in
     * executeBindings (0x21, 0x22, 0x28, 0x30 and 0x20 itself), so one call refreshes every bound
     * view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, that is after a setter or invalidateAll has run and
     * before executeBindings has taken the mask.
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
     * Routes a BR id to its typed setter and returns false for any id this layout does not
     * declare. The value is cast to Boolean, so a non-Boolean object throws ClassCastException,
     * while null is accepted and later treated as false. colorBlue still returns true even though
     * its setter only stores the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        else if (BR.enterIsHide == variableId) {
            setEnterIsHide((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The showQwerty, hideBg, isShiftOn and enterIsHide setters all follow this order: store the
     * field, mark the bit under the lock, then notify and request a rebind, so the pass that the
     * request triggers sees the new value. They use bits 0x1, 0x2, 0x8 and 0x10 in turn.
     */
    @Override
    public void setShowQwerty(@Nullable Boolean ShowQwerty) {
        this.mShowQwerty = ShowQwerty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showQwerty);
        super.requestRebind();
    }
    @Override
    public void setHideBg(@Nullable Boolean HideBg) {
        this.mHideBg = HideBg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hideBg);
        super.requestRebind();
    }
    @Override
    public void setColorBlue(@Nullable Boolean ColorBlue) {
        // stored only; no binding reads this value
        this.mColorBlue = ColorBlue;
    }
    @Override
    public void setIsShiftOn(@Nullable Boolean IsShiftOn) {
        this.mIsShiftOn = IsShiftOn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isShiftOn);
        super.requestRebind();
    }
    @Override
    public void setEnterIsHide(@Nullable Boolean EnterIsHide) {
        this.mEnterIsHide = EnterIsHide;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.enterIsHide);
        super.requestRebind();
    }

    /**
     * Returns false because the local field count is 0, so there are no observed fields whose
     * change could call for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the mask and clears it inside the lock, so a setter that runs during this pass marks
     * its bit for the next pass instead of being lost. Each group below computes values only when
     * its own bit or the full-refresh bit 0x20 is set, and the same masks gate the view updates at
     * the end. For example, after only setHideBg the mask is 0x2, so only the 0x22 test matches
     * and only the root background is recomputed and applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released; safeUnbox turns a null Boolean into
        // false.
        java.lang.Boolean showQwerty = mShowQwerty;
        boolean showQwertyBoolean = false;
        int mboundView6ViewINVISIBLEViewVISIBLE = 0;
        java.lang.String showQwertyBooleanTvSwitchAndroidStringSwitchToNumberTvSwitchAndroidStringSwitchToQwerty = null;
        int lynumViewVISIBLEViewINVISIBLE = 0;
        java.lang.Boolean hideBg = mHideBg;
        boolean hideBgBoolean = false;
        java.lang.Boolean isShiftOn = mIsShiftOn;
        Drawable isShiftOnMboundView4AndroidDrawableIco_shift_off_darkMboundView4AndroidDrawableIco_shift_on_blue = null;
        boolean isShiftOnBoolean = false;
        java.lang.Boolean enterIsHide = mEnterIsHide;
        boolean enterIsHideBoolean = false;
        java.lang.String enterIsHideBooleanTvSureAndroidStringHideKeypadTvSureAndroidStringConfirm = null;
        java.lang.String enterIsHideBooleanTvNumConfirmAndroidStringHideKeypadTvNumConfirmAndroidStringConfirm = null;
        boolean darkMode = false;
        Drawable darkModeMboundView3AndroidDrawableIco_keypad_del_darkMboundView3AndroidDrawableIco_keypad_del_light = null;
        Drawable darkModeMboundView7AndroidDrawableIco_keypad_del_darkMboundView7AndroidDrawableIco_keypad_del_light = null;
        Drawable hideBgBooleanMboundView0AndroidDrawableNoneThemeModePatchRoundBG = null;

        // The higher bits set in this group and the ones after it go only into the local copy and
        // record which branch each value took in this pass.
        if ((dirtyFlags & 0x21L) != 0) {
            showQwertyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showQwerty);
            if((dirtyFlags & 0x21L) != 0) {
                if(showQwertyBoolean) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }


                    // With showQwerty true, lynum is VISIBLE, mboundView6 is INVISIBLE and
                    // tvSwitch reads switch_to_number; with false or null the two panels swap and
                    // the label reads switch_to_qwerty. INVISIBLE keeps each hidden panel's space
                    // in the layout.
                    lynumViewVISIBLEViewINVISIBLE = ((showQwertyBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    showQwertyBooleanTvSwitchAndroidStringSwitchToNumberTvSwitchAndroidStringSwitchToQwerty = ((showQwertyBoolean) ? tvSwitch.getResources().getString(R.string.switch_to_number) : tvSwitch.getResources().getString(R.string.switch_to_qwerty));
                    mboundView6ViewINVISIBLEViewVISIBLE = ((showQwertyBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x22L) != 0) {
                    // hideBg is only unboxed here; the drawable it selects is chosen further down,
                    // in its own 0x22 block.
                    hideBgBoolean = androidx.databinding.ViewDataBinding.safeUnbox(hideBg);
            if((dirtyFlags & 0x22L) != 0) {
                if(hideBgBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
                    isShiftOnBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isShiftOn);
        if((dirtyFlags & 0x28L) != 0) {
            if(isShiftOnBoolean) {
                        dirtyFlags |= 0x800000L;
            }
            else {
                        dirtyFlags |= 0x400000L;
            }
        }

                    // isShiftOn true selects ico_shift_on_blue and false or null selects
                    // ico_shift_off_dark; the result is applied as the background of mboundView4,
                    // not as its image.
                    isShiftOnMboundView4AndroidDrawableIco_shift_off_darkMboundView4AndroidDrawableIco_shift_on_blue = AppCompatResources.getDrawable(mboundView4.getContext(), (isShiftOnBoolean) ? R.drawable.ico_shift_on_blue : R.drawable.ico_shift_off_dark);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                    enterIsHideBoolean = androidx.databinding.ViewDataBinding.safeUnbox(enterIsHide);
        if((dirtyFlags & 0x30L) != 0) {
            if(enterIsHideBoolean) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000L;
            }
            else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
            }
        }


                    // enterIsHide true gives both tvSure and tvNumConfirm the hideKeypad string,
                    // and false or null gives them confirm; each string is looked up through its
                    // own view's resources.
                    enterIsHideBooleanTvSureAndroidStringHideKeypadTvSureAndroidStringConfirm = ((enterIsHideBoolean) ? tvSure.getResources().getString(R.string.hideKeypad) : tvSure.getResources().getString(R.string.confirm));
                    enterIsHideBooleanTvNumConfirmAndroidStringHideKeypadTvNumConfirmAndroidStringConfirm = ((enterIsHideBoolean) ? tvNumConfirm.getResources().getString(R.string.hideKeypad) : tvNumConfirm.getResources().getString(R.string.confirm));
        }
        if ((dirtyFlags & 0x20L) != 0) {

                        // ThemeMode is asked for dark mode only when 0x20 is set, and only
                        // invalidateAll sets it, so a theme change after a pass reaches the delete
                        // icons only after another invalidateAll.
                        darkMode = ThemeMode.darkMode();
        if((dirtyFlags & 0x20L) != 0) {
            if(darkMode) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200000L;
            }
            else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100000L;
            }
        }
                    // In dark mode both mboundView3 and mboundView7 get ico_keypad_del_light,
                    // otherwise ico_keypad_del_dark; the two lines make the same choice written in
                    // two forms.
                    darkModeMboundView3AndroidDrawableIco_keypad_del_darkMboundView3AndroidDrawableIco_keypad_del_light = ((darkMode) ? (AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ico_keypad_del_light)) : (AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ico_keypad_del_dark)));

                    darkModeMboundView7AndroidDrawableIco_keypad_del_darkMboundView7AndroidDrawableIco_keypad_del_light = AppCompatResources.getDrawable(mboundView7.getContext(), (darkMode) ? R.drawable.ico_keypad_del_light : R.drawable.ico_keypad_del_dark);
        }
        if((dirtyFlags & 0x22L) != 0) {
                    // hideBg true gives the root the none drawable, and false or null gives it
                    // ThemeMode.getPatchRoundBG(). The mask 0x22 includes 0x20, so on any pass
                    // that reaches this line hideBgBoolean has already been unboxed above.
                    hideBgBooleanMboundView0AndroidDrawableNoneThemeModePatchRoundBG = ((hideBgBoolean) ? AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.none) : ThemeMode.getPatchRoundBG());
        }
        if ((dirtyFlags & 0x22L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, hideBgBooleanMboundView0AndroidDrawableNoneThemeModePatchRoundBG);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView4, isShiftOnMboundView4AndroidDrawableIco_shift_off_darkMboundView4AndroidDrawableIco_shift_on_blue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.tvNumConfirm, enterIsHideBooleanTvNumConfirmAndroidStringHideKeypadTvNumConfirmAndroidStringConfirm);
            TextViewBindingAdapter.setText(this.tvSure, enterIsHideBooleanTvSureAndroidStringHideKeypadTvSureAndroidStringConfirm);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, darkModeMboundView3AndroidDrawableIco_keypad_del_darkMboundView3AndroidDrawableIco_keypad_del_light);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, darkModeMboundView7AndroidDrawableIco_keypad_del_darkMboundView7AndroidDrawableIco_keypad_del_light);
        }
        // Applies the showQwerty results: both panel visibilities and the switch label change
        // together, so the label always names the panel that is hidden.
        if ((dirtyFlags & 0x21L) != 0) {
            this.lynum.setVisibility(lynumViewVISIBLEViewINVISIBLE);
            this.mboundView6.setVisibility(mboundView6ViewINVISIBLEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvSwitch, showQwertyBooleanTvSwitchAndroidStringSwitchToNumberTvSwitchAndroidStringSwitchToQwerty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
