/*
 * Implements the keypad binding in two phases. The setters for showQwerty, hideBg, isShiftOn and
 * enterIsHide store their value, mark a dirty bit and request a rebind. executeBindings later
 * turns the stored Booleans into visibility, text, background and icon updates on a few views. The
 * shared state is mDirtyFlags, a bit set guarded by synchronized(this): 0x1 showQwerty, 0x2
 * hideBg, 0x8 isShiftOn, 0x10 enterIsHide and 0x20 for a full refresh. The constructor locates
 * every view once through mapBindings and ends with invalidateAll, so the first pass applies every
 * expression.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class ViewQwertyNumKeypadSmallForSelfBindingLandImpl extends ViewQwertyNumKeypadSmallForSelfBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, covering slots 9 to 57. Slots 0 to
        // 8 are filled from the binding tags of views that carry expressions. Views matching
        // neither get no slot.
        sViewsWithIds = new android.util.SparseIntArray();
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
     * mboundView2 and mboundView6 both show the delete icon chosen by dark mode. mboundView3 gets
     * the shift icon as its background, and mboundView5 gets the visibility opposite to lynum.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;

    /**
     * mapBindings walks the root once and fills a 58-slot array. The count must be the highest
     * slot used, 57, plus one.
     */
    public ViewQwertyNumKeypadSmallForSelfBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * The base constructor's view order differs from the slot order, so each argument picks its
     * slot explicitly. For example, tv0 comes from slot 18 and tv1 from slot 9, as sViewsWithIds
     * assigns them.
     */
    private ViewQwertyNumKeypadSmallForSelfBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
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
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[7]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[56]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[27]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[28]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[19]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[22]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[30]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[39]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[4]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[8]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[23]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[25]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[43]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[20]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[41]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[24]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[40]
            );
        // Slots 0 to 8 were found through binding tags. Those tags are cleared once read, so the
        // views no longer carry the layout's internal markers.
        this.lynum.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvNumConfirm.setTag(null);
        this.tvSure.setTag(null);
        this.tvSwitch.setTag(null);
        // Links the root view back to this binding, so a later lookup of the binding for the same
        // view finds this instance.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x20 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x21, 0x22, 0x28, 0x30 and
                // 0x20 itself). That single bit therefore forces every expression, including the
                // dark-mode icons, to be recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the 0x20 left by invalidateAll before the first pass
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by generated BR id. It returns false for an id this layout does not declare.
        // A non-Boolean value for a known id fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.showQwerty == variableId) {
            setShowQwerty((java.lang.Boolean) variable);
        }
        else if (BR.hideBg == variableId) {
            setHideBg((java.lang.Boolean) variable);
        }
        else if (BR.colorBlue == variableId) {
            setColorBlue((java.lang.Boolean) variable);
        }
        else if (BR.isShiftOn == variableId) {
            setIsShiftOn((java.lang.Boolean) variable);
        }
        else if (BR.enterIsHide == variableId) {
            setEnterIsHide((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowQwerty(@Nullable Boolean ShowQwerty) {
        // Stores the value before setting the bit under the lock, so the pass that requestRebind
        // schedules sees both the new value and the bit. Several setter calls made before that
        // pass are merged into it.
        this.mShowQwerty = ShowQwerty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding separately from the view update done in
        // executeBindings.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags atomically. A setter that runs during this pass sets a fresh
        // bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released. A null Boolean leaves its matching
        // ...Value local at false.
        java.lang.Boolean showQwerty = mShowQwerty;
        java.lang.Boolean hideBg = mHideBg;
        java.lang.Boolean isShiftOn = mIsShiftOn;
        java.lang.Boolean enterIsHide = mEnterIsHide;
        int lynumVisibility = 0;
        java.lang.String switchText = null;
        int mboundView5Visibility = 0;
        java.lang.String sureText = null;
        boolean showQwertyValue = false;
        java.lang.String numConfirmText = null;
        boolean hideBgValue = false;
        boolean isShiftOnValue = false;
        boolean enterIsHideValue = false;
        android.graphics.drawable.Drawable shiftDrawable = null;
        android.graphics.drawable.Drawable mboundView2Drawable = null;
        boolean darkMode = false;
        android.graphics.drawable.Drawable mboundView6Drawable = null;
        android.graphics.drawable.Drawable bgPatchRoundBG = null;

        // Runs when showQwerty changed or on a full refresh. Example: showQwerty true gives lynum
        // VISIBLE, mboundView5 INVISIBLE and the switch_to_number text. Null or false gives the
        // reverse, with switch_to_qwerty. INVISIBLE keeps the hidden panel's space in the layout.
        if ((dirtyFlags & 0x21L) != 0) {

                if (showQwerty != null) {
                    // read showQwerty
                    showQwertyValue = showQwerty;
                }
            // The branch bits set here live only in the local copy and are discarded when the
            // method returns.
            if((dirtyFlags & 0x21L) != 0) {
                if(showQwertyValue) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }

                // read showQwerty ? View.VISIBLE : View.INVISIBLE
                lynumVisibility = ((showQwertyValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read showQwerty ? @string/switch_to_number : @string/switch_to_qwerty
                switchText = ((showQwertyValue) ? (tvSwitch.getResources().getString(R.string.switch_to_number)) : (tvSwitch.getResources().getString(R.string.switch_to_qwerty)));
                // read showQwerty ? View.INVISIBLE : View.VISIBLE
                mboundView5Visibility = ((showQwertyValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }

        // hideBg false or null sets 0x400, which is what makes a later step fetch the themed
        // rounded background. hideBg true sets 0x800 instead.
        if ((dirtyFlags & 0x22L) != 0) {

                if (hideBg != null) {
                    // read hideBg
                    hideBgValue = hideBg;
                }
            if((dirtyFlags & 0x22L) != 0) {
                if(hideBgValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // isShiftOn true picks ico_shift_on_blue, and false or null picks ico_shift_off_dark. The
        // drawable is loaded through mboundView3's context, so that view's theme applies.
        if ((dirtyFlags & 0x28L) != 0) {

                if (isShiftOn != null) {
                    // read isShiftOn
                    isShiftOnValue = isShiftOn;
                }
            if((dirtyFlags & 0x28L) != 0) {
                if(isShiftOnValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read isShiftOn ? @drawable/ico_shift_on_blue : @drawable/ico_shift_off_dark
                shiftDrawable = ((isShiftOnValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ico_shift_on_blue)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ico_shift_off_dark)));
        }
        // One enterIsHide value feeds both tvSure and tvNumConfirm, so the two confirm keys always
        // show the same label. The label is hideKeypad when true and confirm when false or null.
        if ((dirtyFlags & 0x30L) != 0) {

                if (enterIsHide != null) {
                    // read enterIsHide
                    enterIsHideValue = enterIsHide;
                }
            if((dirtyFlags & 0x30L) != 0) {
                if(enterIsHideValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400000L;
                }
            }

                // read enterIsHide ? @string/hideKeypad : @string/confirm
                sureText = ((enterIsHideValue) ? (tvSure.getResources().getString(R.string.hideKeypad)) : (tvSure.getResources().getString(R.string.confirm)));
                // read enterIsHide ? @string/hideKeypad : @string/confirm
                numConfirmText = ((enterIsHideValue) ? (tvNumConfirm.getResources().getString(R.string.hideKeypad)) : (tvNumConfirm.getResources().getString(R.string.confirm)));
        }
        // Dark mode is read only under 0x20, which only invalidateAll sets. A theme change
        // therefore reaches the delete icons only after invalidateAll is called, not after any
        // setter.
        if ((dirtyFlags & 0x20L) != 0) {

                // read ThemeMode.darkMode()
                darkMode = com.zaldarel.szpos.tool.ThemeMode.darkMode();
            if((dirtyFlags & 0x20L) != 0) {
                if(darkMode) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                }
            }

                // read ThemeMode.darkMode() ? @drawable/ico_keypad_del_light : @drawable/ico_keypad_del_dark
                mboundView6Drawable = ((darkMode) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ico_keypad_del_light)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ico_keypad_del_dark)));
                // read ThemeMode.darkMode() ? @drawable/ico_keypad_del_light : @drawable/ico_keypad_del_dark
                mboundView2Drawable = ((darkMode) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ico_keypad_del_light)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ico_keypad_del_dark)));
        }
        // Reached only when hideBg was evaluated as false or null in this same pass, because only
        // that branch sets 0x400.
        if ((dirtyFlags & 0x400L) != 0) {

                // read ThemeMode.getPatchRoundBG()
                bgPatchRoundBG = com.zaldarel.szpos.tool.ThemeMode.getPatchRoundBG();
        }
        // Trace for hideBg true: 0x800 is set, the themed fetch is skipped, and the background
        // becomes R.drawable.none. For hideBg false, the themed drawable from
        // ThemeMode.getPatchRoundBG() is kept.
        if((dirtyFlags & 0x22L) != 0) {

            if (hideBgValue) {
                bgPatchRoundBG = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.none);
            }
        }
        // View writes happen only after every value is computed. Each write is guarded by the same
        // mask as its computation, so views whose inputs did not change keep their current state.
        if ((dirtyFlags & 0x21L) != 0) {

            this.lynum.setVisibility(lynumVisibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSwitch, switchText);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Replaces the root RelativeLayout's whole background with either the themed drawable
            // or the none drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, bgPatchRoundBG);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Both delete icon views get the same light or dark choice, each drawable loaded from
            // that view's own context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2Drawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, mboundView6Drawable);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The shift state is shown by swapping the background of mboundView3, not its image.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, shiftDrawable);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Writes the same enterIsHide-derived label to both confirm keys in a single pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumConfirm, numConfirmText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSure, sureText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
