/*
 * Applies the keypad's hideBg and hideBack variables and ThemeMode colors to its views. Each
 * setter stores its value, sets a bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits, derives a background for mboundView1,
 * opposite visibilities for mboundView13 and mboundView17, and button text colors. It writes only
 * to the views whose bits were set. Theme colors are read only when bit 0x4 is present, which
 * invalidateAll sets.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;

public class ViewNumKeypadWithEnterBindingImpl extends ViewNumKeypadWithEnterBinding {

    /**
     * Both tables are null, so mapBindings gets no included-layout table and no id-to-index table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView17;

    /**
     * mapBindings fills a 21-slot array, indices 0 to 20, from root's view tree, and the private
     * constructor picks views out of it by index.
     */
    public ViewNumKeypadWithEnterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ViewNumKeypadWithEnterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // always returns false. Each index must match the slot mapBindings gave that view, for
        // example tv0 from slot 15 and tvConfirm from slot 20. A wrong index casts another view
        // and can fail with ClassCastException.
        super(bindingComponent, root, 0
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[15]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[18]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[10]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[11]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[12]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[6]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[7]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[8]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[2]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[3]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[4]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[16]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[5]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[20]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[9]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[14]
            , (com.zaldarel.szpos.widget.TxtBtn) bindings[19]
            );
        // The four LinearLayouts come from slots 0, 1, 13 and 17. Only 1, 13 and 17 are changed
        // later.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.tv0.setTag(null);
        this.tv02.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        this.tv6.setTag(null);
        this.tv7.setTag(null);
        this.tv8.setTag(null);
        this.tv9.setTag(null);
        this.tvBack.setTag(null);
        this.tvClear.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvDelete.setTag(null);
        this.tvPoint.setTag(null);
        this.tvPoint2.setTag(null);
        // Stores this binding on root, and invalidateAll then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone produces a full pass, because executeBindings tests masks 0x5 and 0x6,
                // which both include 0x4. So visibility, background and colors are all recomputed.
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
        if (BR.hideBack == variableId) {
            setHideBack((java.lang.Boolean) variable);
        }
        else if (BR.hideBg == variableId) {
            setHideBg((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideBack(@Nullable java.lang.Boolean HideBack) {
        // No view changes here. Bit 0x1 is marked, and the new value shows only when the requested
        // rebind runs executeBindings.
        this.mHideBack = HideBack;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hideBack);
        super.requestRebind();
    }
    @Override
    public void setHideBg(@Nullable java.lang.Boolean HideBg) {
        this.mHideBg = HideBg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hideBg);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a setter called during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean mHideBack = this.mHideBack;
        java.lang.Boolean mHideBg = this.mHideBg;
        boolean hideBgUnboxed = false;
        int colorInt = 0;
        int positiveBtnTxtColorInt = 0;
        int mboundView13Int = 0;
        int mboundView17Int = 0;
        Drawable patchRoundBG = null;
        Drawable mboundView1Background = null;

        if ((dirtyFlags & 0x4L) != 0) {
                colorInt = ThemeMode.textColor();
                positiveBtnTxtColorInt = ThemeMode.positiveBtnTxtColor();
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // safeUnbox turns null into false, so an unset hideBack behaves like false.
                boolean hideBackUnboxed = ViewDataBinding.safeUnbox(mHideBack);
                if ((dirtyFlags & 0x5L) != 0) {
                    if(hideBackUnboxed) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                }

                // read mHideBack ? View.GONE : View.VISIBLE
                mboundView13Int = hideBackUnboxed ? View.GONE : View.VISIBLE;
                // read mHideBack ? View.VISIBLE : View.GONE
                mboundView17Int = hideBackUnboxed ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                hideBgUnboxed = ViewDataBinding.safeUnbox(mHideBg);
                if((dirtyFlags & 0x6L) != 0) {
                    if(hideBgUnboxed) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // Reached only when hideBg unboxed to false (bit 0x20). With hideBg true, patchRoundBG
        // stays null and the none drawable is used instead.
        if ((dirtyFlags & 0x20L) != 0) {
                patchRoundBG = ThemeMode.getPatchRoundBG();
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read mHideBg ? @drawable/none : ThemeMode.getPatchRoundBG()
                mboundView1Background = hideBgUnboxed
                    ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.none)
                    : patchRoundBG;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setHideBg(null) marks 0x2, unboxes to false and sets 0x20, so mboundView1
            // gets ThemeMode.getPatchRoundBG().
            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
        }
        // Exactly one of the two is visible. hideBack true hides 13 and shows 17, while false or
        // null does the reverse.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView13.setVisibility(mboundView13Int);
            this.mboundView17.setVisibility(mboundView17Int);
        }
        // Colors are read only on a full pass, so a later theme change reaches the buttons only
        // after invalidateAll. tvConfirm alone uses the positive button text color.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tv0.setTextColor(colorInt);
            this.tv02.setTextColor(colorInt);
            this.tv1.setTextColor(colorInt);
            this.tv2.setTextColor(colorInt);
            this.tv3.setTextColor(colorInt);
            this.tv4.setTextColor(colorInt);
            this.tv5.setTextColor(colorInt);
            this.tv6.setTextColor(colorInt);
            this.tv7.setTextColor(colorInt);
            this.tv8.setTextColor(colorInt);
            this.tv9.setTextColor(colorInt);
            this.tvBack.setTextColor(colorInt);
            this.tvClear.setTextColor(colorInt);
            this.tvConfirm.setTextColor(positiveBtnTxtColorInt);
            this.tvDelete.setTextColor(colorInt);
            this.tvPoint.setTextColor(colorInt);
            this.tvPoint2.setTextColor(colorInt);
        }
    }
    // dirty flag: 0x1 hideBack, 0x2 hideBg, 0x4 theme colors
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
