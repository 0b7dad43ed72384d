/*
 * Binds a layout whose root LinearLayout holds 43 CommonButton views, colouring the buttons from
 * ThemeMode and choosing the root's background from the hideBg variable. The constructor maps the
 * 44 tagged views, hands the buttons to the superclass, clears their tags and calls invalidateAll,
 * which schedules the first executeBindings pass. Setters and invalidateAll mark bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings takes and clears those
 * bits and redraws only what they select. Bit 0x2 means hideBg changed, 0x4 means redo everything,
 * and 0x8 or 0x10 record which hideBg branch the current pass took.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

/**
 * Concrete binding that fixes which slot of the mapped view array feeds each button field and
 * holds the dirty-bit state that drives executeBindings; the values executeBindings reads are
 * mHideBg, the ThemeMode getters and the none drawable.
 */
public class ViewNumAbcKeypadBindingImpl extends ViewNumAbcKeypadBinding  {

    /**
     * Both tables are null, so the layout has no included layouts and no views mapped by id alone,
     * and mapBindings fills the bindings array from tagged views only.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Slot 0 of the bindings array; executeBindings sets its background from hideBg on every pass
     * that sees bit 0x2 or 0x4.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Entry point used when the layout is inflated: mapBindings walks the root and returns an
     * array of 44 views, one per tagged slot, which the private constructor then casts and
     * distributes.
     */
    public ViewNumAbcKeypadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 1 to 43 go to the superclass in the order of its constructor parameters, so this index
     * sequence decides which view each button field holds; reordering it swaps keys silently. The
     * 0 is the count of observable local fields, which matches onFieldChange never reacting.
     */
    private ViewNumAbcKeypadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zaldarel.szpos.widget.CommonButton) bindings[42]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[38]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[28]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[39]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[40]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[35]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[36]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[37]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[31]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[32]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[33]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[1]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[30]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[2]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[3]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[41]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[29]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[34]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[4]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[27]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[43]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[5]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[6]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[7]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[8]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[9]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[10]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[11]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[12]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[13]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[14]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[15]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[16]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[17]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[18]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[19]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[20]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[21]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[22]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[23]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[24]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[25]
            , (com.zaldarel.szpos.widget.CommonButton) bindings[26]
            );
        // The cast throws ClassCastException if the layout's root is ever changed to something
        // other than a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings located these views by their binding tags; once each reference is stored the
        // tag is cleared so it does not stay on the view.
        this.mboundView0.setTag(null);
        this.tv0.setTag(null);
        this.tv1.setTag(null);
        this.tv123.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        this.tv6.setTag(null);
        this.tv7.setTag(null);
        this.tv8.setTag(null);
        this.tv9.setTag(null);
        this.tvA.setTag(null);
        this.tvAbc.setTag(null);
        this.tvB.setTag(null);
        this.tvC.setTag(null);
        this.tvClear.setTag(null);
        this.tvClear1.setTag(null);
        this.tvClearView.setTag(null);
        this.tvD.setTag(null);
        this.tvDel1.setTag(null);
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
        this.tvO.setTag(null);
        this.tvP.setTag(null);
        this.tvQ.setTag(null);
        this.tvR.setTag(null);
        this.tvS.setTag(null);
        this.tvT.setTag(null);
        this.tvU.setTag(null);
        this.tvV.setTag(null);
        this.tvW.setTag(null);
        this.tvX.setTag(null);
        this.tvY.setTag(null);
        this.tvZ.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance instead of binding the layout again.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4. Because 0x4 also passes the 0x6 tests in
        // executeBindings, the first pass still sets both the root background and every button's
        // theme values.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x4, so a pending 0x2 is dropped; nothing is lost, since 0x4 & 0x6
     * is non-zero and the pass redoes the hideBg branch as well. requestRebind is called outside
     * the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is waiting for executeBindings; this layout has no included
     * bindings that would also need asking.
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
     * Sets a variable by its generated id, for example from an enclosing layout's binding. It
     * returns true only for isVisible and hideBg and false for any other id, leaving state
     * unchanged. Null passes the casts, but a value of another type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isVisible == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else if (BR.hideBg == variableId) {
            setHideBg((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: unlike setHideBg it sets no dirty bit, sends no change notice and
     * requests no rebind, so changing it alone redraws nothing.
     */
    @Override
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.mIsVisible = IsVisible;
    }
    /**
     * Null is allowed and counts as false in executeBindings. Bit 0x2 on its own makes the next
     * pass recompute only the root background, unless 0x4 is also pending.
     */
    @Override
    public void setHideBg(@Nullable java.lang.Boolean hideBg) {
        this.mHideBg = hideBg;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners observing this binding hear about the change before the rebind is queued.
        notifyPropertyChanged(BR.hideBg);
        // Schedules executeBindings rather than running it now, so several setter calls before the
        // pass runs collapse into one pass over their ORed bits, using the latest hideBg.
        super.requestRebind();
    }

    /**
     * With no observable fields registered, no field change can ever mark bindings dirty; the
     * answer is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when a scheduled rebind fires. It handles only the bits present at the snapshot; bits
     * set while it runs stay in mDirtyFlags and cause another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter racing with this pass either
        // lands in this snapshot or leaves its bit for the next pass, and its change is never
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one value of hideBg even if a setter
        // changes the field meanwhile.
        java.lang.Boolean hideBg = mHideBg;
        android.graphics.drawable.Drawable uiViewBg = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxHideBg = false;
        android.graphics.drawable.Drawable uiTextBg = null;
        android.graphics.drawable.Drawable drawableHideBgGetPatchRoundBGMboundView0ContextAppCompatResourcesGetDrawableMboundView0ContextRDrawableNone = null;

        // Mask 0x6 covers both a hideBg change (0x2) and a full invalidate (0x4). safeUnbox turns
        // null into false. The branch is recorded only in the local copy: 0x10 when hideBg is true
        // and 0x8 when false, and 0x8 then gates loading the round patch background.
        if ((dirtyFlags & 0x6L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxHideBg = androidx.databinding.ViewDataBinding.safeUnbox(hideBg);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHideBg) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Only a full invalidate fetches a key background into uiTextBg; a hideBg change alone
        // leaves every button untouched.
        if ((dirtyFlags & 0x4L) != 0) {
            uiTextBg = com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG();
        }
        // Loaded only on the hideBg-false branch. Example: setHideBg(null) leaves flags 0x2,
        // safeUnbox yields false, 0x8 is added and getPatchRoundBG runs. With setHideBg(true),
        // 0x10 is added instead, this call is skipped and uiViewBg stays null.
        if ((dirtyFlags & 0x8L) != 0) {
            uiViewBg = com.zaldarel.szpos.tool.ThemeMode.getPatchRoundBG();
        }
        // Picks the root drawable: the none resource, resolved against the root's context, when
        // hideBg is true; otherwise uiViewBg, which was loaded just above because the false branch
        // set 0x8 in this same pass.
        if ((dirtyFlags & 0x6L) != 0) {

            if(androidxDatabindingViewDataBindingSafeUnboxHideBg) {
                drawableHideBgGetPatchRoundBGMboundView0ContextAppCompatResourcesGetDrawableMboundView0ContextRDrawableNone = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.none);
            }
            else {
                drawableHideBgGetPatchRoundBGMboundView0ContextAppCompatResourcesGetDrawableMboundView0ContextRDrawableNone = uiViewBg;
            }
        }
        // Applied for a hideBg change and for a full invalidate alike, so the root background is
        // always in step with the latest hideBg after a pass.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, drawableHideBgGetPatchRoundBGMboundView0ContextAppCompatResourcesGetDrawableMboundView0ContextRDrawableNone);
        }
        // No setter sets 0x4, so ThemeMode values reach the buttons only through invalidateAll;
        // calling setHideBg after a theme change leaves the buttons with their old drawables and
        // colours.
        if ((dirtyFlags & 0x4L) != 0) {

            // tv0 to tv6, tvClear, tvClear1 and tvDelete each call getSelectorKeyBtnBG for their
            // own background. The other keys that get a background do the same, except tv7, which
            // alone holds the object in uiTextBg.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tv0, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            // ThemeMode.getText() is fetched again for each button and handed to the project
            // adapter commonButtonTextColor together with the button.
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tv0, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tv1, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tv1, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tv123, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tv123, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tv2, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tv2, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tv3, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tv3, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tv4, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tv4, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tv5, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tv5, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tv6, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tv6, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tv7, uiTextBg);
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tv7, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tv8, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tv8, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tv9, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tv9, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvA, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvA, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvAbc, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvAbc, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvB, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvB, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvC, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvC, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvClear, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvClear, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvClear1, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvClear1, com.zaldarel.szpos.tool.ThemeMode.getText());
            // tvClearView gets the text colour only; its background is whatever the layout gave
            // it, and no binding pass changes it.
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvClearView, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvD, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvD, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvDel1, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvDel1, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvDelete, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvDelete, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvE, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvE, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvF, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvF, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvG, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvG, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvH, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvH, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvI, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvI, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvJ, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvJ, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvK, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvK, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvL, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvL, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvM, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvM, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvN, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvN, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvO, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvO, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvP, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvP, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvQ, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvQ, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvR, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvR, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvS, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvS, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvT, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvT, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvU, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvU, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvV, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvV, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvW, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvW, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvX, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvX, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvY, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvY, com.zaldarel.szpos.tool.ThemeMode.getText());
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvZ, com.zaldarel.szpos.tool.ThemeMode.getSelectorKeyBtnBG());
            // Last key of the full-invalidate block; the pass ends here with bits 0x8 and 0x10
            // living only in the local copy, so they never carry over into the next pass.
            com.zaldarel.szpos.binding.viewadapter.button.ViewAdapter.commonButtonTextColor(this.tvZ, com.zaldarel.szpos.tool.ThemeMode.getText());
        }
    }
    // dirty flag, all bits set so the first pass binds everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
