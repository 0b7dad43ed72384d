/*
 * Connects a home settings layout to its code. It performs a 13-slot view lookup, gives the
 * buttons white text and a label for back, sets a theme-dependent background on themeModeBtn, and
 * forwards a hint message to an included toast_my layout. mDirtyFlags holds bit 0x1 for a new hint
 * message and bit 0x2 for a full refresh. Setters and invalidateAll only set bits and request a
 * rebind; executeBindings later clears them and applies the matching work. Theme mode is read only
 * during a full refresh, so a theme change needs invalidateAll to show up.
 */
package com.zaldarel.szpos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.R;

public class ViewHomeSetBindingImpl extends ViewHomeSetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 13 matches the slot count given to mapBindings. Slot 0, the root, includes toast_my
        // at slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toast_my"},
            new int[] {8},
            new int[] {com.zaldarel.szpos.R.layout.toast_my});
        // setFunc3 and theme_mode_title are found only by ID in slots 11 and 12, so they receive
        // no bound values and their tags are not cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldarel.szpos.R.id.tvTitle, 9);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.lyAction, 10);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.setFunc3, 11);
        sViewsWithIds.put(com.zaldarel.szpos.R.id.theme_mode_title, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final com.zaldarel.szpos.tool.databinding.ToastMyBinding mboundView01;

    public ViewHomeSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewHomeSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must follow the base constructor's parameters. Slot 4 is
        // themeModeBtn, so setFunc4 to setFunc6 sit in slots 5 to 7.
        super(bindingComponent, root, 0
            , (com.zaldarel.szpos.widget.CommonButton) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[2]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[5]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[6]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        this.back.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ToastMyBinding) bindings[8];
        // Registers the included toast binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.setFunc1.setTag(null);
        this.setFunc2.setTag(null);
        this.setFunc4.setTag(null);
        this.setFunc5.setTag(null);
        this.setFunc6.setTag(null);
        this.themeModeBtn.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first rebind finds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh writes 0x2, which also passes mask 0x3 in executeBindings, so the
                // hint text is pushed together with the static values.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toast binding also counts as pending work here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 is the hint message; other ids return false with nothing changed.
        if (17 == variableId) {
            setHintMsg((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHintMsg(@Nullable String HintMsg) {
        this.mHintMsg = HintMsg;
        synchronized(this) {
            // Only bit 0x1 is set, so executeBindings skips the static block and updates just the
            // toast text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down to the included binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets a
            // new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hintMsg = mHintMsg;

        if ((dirtyFlags & 0x2L) != 0) {
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonText(this.back, this.back.getResources().getString(com.zaldarel.szpos.R.string.back_number));
            // White text goes to back and to setFunc1, 2, 4, 5 and 6. Only back also gets a label
            // here; setFunc3 is a LinearLayout and is skipped.
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.back, getColorFromResource(this.back, com.zaldarel.szpos.R.color.white));
            this.mboundView01.setNoBg(true);
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.setFunc1, getColorFromResource(this.setFunc1, com.zaldarel.szpos.R.color.white));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.setFunc2, getColorFromResource(this.setFunc2, com.zaldarel.szpos.R.color.white));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.setFunc4, getColorFromResource(this.setFunc4, com.zaldarel.szpos.R.color.white));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.setFunc5, getColorFromResource(this.setFunc5, com.zaldarel.szpos.R.color.white));
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.setFunc6, getColorFromResource(this.setFunc6, com.zaldarel.szpos.R.color.white));
            // ThemeMode.darkMode() picks the dark or the light drawable. This block runs only when
            // bit 0x2 is set, so switching themes later keeps the old background until
            // invalidateAll is called.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.themeModeBtn, com.zaldarel.szpos.tool.ThemeMode.darkMode() ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.themeModeBtn.getContext(), R.drawable.home_setting_theme_dark) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.themeModeBtn.getContext(), R.drawable.home_setting_theme_light));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Reached by either bit: 0x1 from setHintMsg or 0x2 from a full refresh.
            this.mboundView01.setText(hintMsg);
        }
        // Flushes the toast binding now, so the text set above shows in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hintMsg
        flag 1 (0x2L): null
    flag mapping end*/
}
