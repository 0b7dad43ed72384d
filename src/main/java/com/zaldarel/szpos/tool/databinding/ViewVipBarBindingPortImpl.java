/*
 * Binds a VipBar object to a bar made of a root LinearLayout and three RelativeLayouts that hold
 * four included sub-layouts, and decides which of them shows. Setting the VipBar, or changing any
 * of its five observables (vipInfo, cusDisplayMode, selfMode, uniMode, pdaMode), sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then consumes those bits, reads only the
 * values they depend on, and updates the visibilities. The sign-in command goes on the root
 * LinearLayout, and the same VipBar is handed to all four included bindings. Their own bindings
 * are executed at the end of each pass, and every read or write of mDirtyFlags synchronizes on
 * this binding.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.widget.VipBar;

public class ViewVipBarBindingPortImpl extends ViewVipBarBinding  {

    /**
     * Eight bindings in total: slots 0 to 3 are the root and three containers, and 4 to 7 are the
     * included layouts. Each setIncludes call gives the parent view index, the include name, its
     * binding slot and its layout resource, so parent 1 holds view_vip_bar_not_sign in slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by id alone; every bound view is reached through the slot
     * indexes above.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_vip_bar_for_customer"},
            new int[] {6},
            new int[] {com.zaldarel.szpos.tool.R.layout.view_vip_bar_for_customer});
        sIncludes.setIncludes(1, 
            new String[] {"view_vip_bar_not_sign"},
            new int[] {4},
            new int[] {com.zaldarel.szpos.tool.R.layout.view_vip_bar_not_sign});
        sIncludes.setIncludes(2, 
            new String[] {"view_vip_bar_small"},
            new int[] {5},
            new int[] {com.zaldarel.szpos.tool.R.layout.view_vip_bar_small});
        sIncludes.setIncludes(3, 
            new String[] {"view_vip_bar_for_uni"},
            new int[] {7},
            new int[] {com.zaldarel.szpos.tool.R.layout.view_vip_bar_for_uni});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Customer sub-layout in slot 6, directly inside the root LinearLayout, so its own root view's
     * visibility is set rather than a wrapping container's.
     */
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ViewVipBarForCustomerBinding mboundView01;
    /**
     * Container for the not-signed-in sub-layout; it is visible only while vipInfo holds no VipVO.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ViewVipBarNotSignBinding mboundView11;
    /**
     * Container for the small sub-layout; it is visible when a VIP is present and pdaMode or
     * selfMode is true.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ViewVipBarSmallBinding mboundView21;
    /**
     * Container for the uni sub-layout; it is visible when a VIP is present and uniMode is true.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ViewVipBarForUniBinding mboundView31;

    /**
     * mapBindings walks the inflated tree and fills an eight-slot array using sIncludes, so the
     * slot indexes read in the private constructor must match the table in the static block.
     */
    public ViewVipBarBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewVipBarBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots, matching registration ids 0 to 4 used by
        // updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was only needed by mapBindings to locate the view, and it is cleared once the
        // view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.zaldarel.szpos.tool.databinding.ViewVipBarForCustomerBinding) bindings[6];
        // Registers the included binding as contained in this one; the same is done for each of
        // the four includes.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.zaldarel.szpos.tool.databinding.ViewVipBarNotSignBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.zaldarel.szpos.tool.databinding.ViewVipBarSmallBinding) bindings[5];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.zaldarel.szpos.tool.databinding.ViewVipBarForUniBinding) bindings[7];
        setContainedBinding(this.mboundView31);
        // Stores this binding on the root view so later lookups from that view find it.
        setRootTag(root);
        // Forces a first full evaluation: the all-ones field initializer is replaced here by the
        // single invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 0x40 alone is enough: every mask in
                // executeBindings (0x7f, 0x69, 0x75, 0x63, 0x61, 0x60) includes it, so all values
                // are recomputed.
                mDirtyFlags = 0x40L;
        }
        // Included bindings are invalidated separately, since their state is not covered by this
        // binding's flags.
        mboundView11.invalidateAll();
        mboundView21.invalidateAll();
        mboundView01.invalidateAll();
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit or any included binding still has
            // work; the first hit returns at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vipBar variable is accepted. Any other id leaves state untouched and returns
        // false, so the caller can tell it was not handled.
        if (BR.vipBar == variableId) {
            setVipBar((VipBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipBar(@Nullable VipBar vipBar) {
        // Bit 0x20 is in every recompute mask, so a new VipBar re-reads all five observables, the
        // click command and the child bindings.
        this.mVipBar = vipBar;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding's own vipBar property before scheduling the rebind.
        notifyPropertyChanged(BR.vipBar);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each included binding so that they follow the same lifecycle
        // as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 vipInfo, 1
        // cusDisplayMode, 2 selfMode, 3 uniMode, 4 pdaMode. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVipBarVipInfo((androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO>) object, fieldId);
            case 1 :
                return onChangeVipBarCusDisplayMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVipBarSelfMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVipBarUniMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVipBarPdaMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVipBarVipInfo(androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO> VipBarVipInfo, int fieldId) {
        // Only a whole-value change (BR._all) counts. On it, bit 0x1 is set and true is returned
        // so the base class schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipBarCusDisplayMode(androidx.databinding.ObservableBoolean VipBarCusDisplayMode, int fieldId) {
        // Same pattern, marking bit 0x2, which feeds only the customer visibility mask 0x63.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipBarSelfMode(androidx.databinding.ObservableBoolean VipBarSelfMode, int fieldId) {
        // Marks bit 0x4, which feeds only the small-container mask 0x75.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipBarUniMode(androidx.databinding.ObservableBoolean VipBarUniMode, int fieldId) {
        // Marks bit 0x8, which feeds only the uni mask 0x69.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipBarPdaMode(androidx.databinding.ObservableBoolean VipBarPdaMode, int fieldId) {
        // Marks bit 0x10, which sits in mask 0x75 alongside selfMode.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set by changes arriving during
        // this pass are kept for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipBar vipBar = mVipBar;
        ObservableField<VipVO> vipBarVipInfo = null;
        VipVO vipBarVipInfoGet = null;
        boolean hasVip = false;
        int notSignVisibility = 0;
        BindingCommand vipBarSignInOnClickCommand = null;
        ObservableBoolean vipBarCusDisplayMode = null;
        boolean cusDisplayModeGet = false;
        ObservableBoolean vipBarUniMode = null;
        boolean uniModeGet = false;
        ObservableBoolean vipBarPdaMode = null;
        boolean pdaModeGet = false;
        ObservableBoolean vipBarSelfMode = null;
        boolean selfModeGet = false;
        boolean pdaOrSelfMode = false;
        boolean uniWithVip = false;
        int uniVisibility = 0;
        boolean cusDisplayWithVip = false;
        int customerVisibility = 0;
        boolean smallWithVip = false;
        int smallVisibility = 0;

        // 0x7f covers bits 0 to 6, so any input change re-reads vipInfo, because every visibility
        // depends on whether a VIP is present.
        if ((dirtyFlags & 0x7fL) != 0) {

                if (vipBar != null) {
                    // read vipBar.vipInfo
                    vipBarVipInfo = vipBar.vipInfo;
                }
                // Registers vipInfo in observable slot 0 so that later changes reach
                // onChangeVipBarVipInfo through onFieldChange.
                updateRegistration(0, vipBarVipInfo);

                if (vipBarVipInfo != null) {
                    // read vipBar.vipInfo.get()
                    vipBarVipInfoGet = vipBarVipInfo.get();
                }

                // read vipBar.vipInfo.get() != null
                hasVip = (vipBarVipInfoGet) != (null);

                // Bits 0x400/0x200 record which branch of hasVip ? uniMode : false is taken. Only
                // 0x400 leads to reading uniMode below, so with no VIP that observable is neither
                // read nor registered here.
                if((dirtyFlags & 0x69L) != 0) {
                    if(hasVip) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Same branch choice for the small container: 0x1000 means pdaMode, and possibly
                // selfMode, must be read.
                if((dirtyFlags & 0x75L) != 0) {
                    if(hasVip) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Same choice for the customer sub-layout: 0x40000 triggers the cusDisplayMode
                // read.
                if((dirtyFlags & 0x63L) != 0) {
                    if(hasVip) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

            // notSign depends only on vipInfo (0x61 is invalidate, vipBar and vipInfo). A null
            // VipVO, or a null vipBar or vipInfo, gives VISIBLE; otherwise it is GONE.
            if((dirtyFlags & 0x61L) != 0) {
                if(!hasVip) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }

                // read (vipBar.vipInfo.get() == null) ? View.VISIBLE : View.GONE
                notSignVisibility = ((!hasVip) ? (View.VISIBLE) : (View.GONE));
            }
                // The command is read only when vipBar itself changed or everything was
                // invalidated. Otherwise it stays null, but the step that applies it below uses
                // the same 0x60 mask and then does not run.
                vipBarSignInOnClickCommand = (((dirtyFlags & 0x60L) != 0) && (vipBar != null)) ? vipBar.signInOnClickCommand : null;
        }
        // 0x41400 is the union of the three true-branch bits set above, so mode observables are
        // read only while a VIP is present.
        if ((dirtyFlags & 0x41400L) != 0) {

            if((dirtyFlags & 0x40000L) != 0) {

                    if (vipBar != null) {
                        // read vipBar.cusDisplayMode
                        vipBarCusDisplayMode = vipBar.cusDisplayMode;
                    }
                    updateRegistration(1, vipBarCusDisplayMode);

                    if (vipBarCusDisplayMode != null) {
                        // read vipBar.cusDisplayMode.get()
                        cusDisplayModeGet = vipBarCusDisplayMode.get();
                    }
            }

            if((dirtyFlags & 0x400L) != 0) {

                    if (vipBar != null) {
                        // read vipBar.uniMode
                        vipBarUniMode = vipBar.uniMode;
                    }
                    updateRegistration(3, vipBarUniMode);

                    if (vipBarUniMode != null) {
                        // read vipBar.uniMode.get()
                        uniModeGet = vipBarUniMode.get();
                    }
            }

            if((dirtyFlags & 0x1000L) != 0) {

                    if (vipBar != null) {
                        // read vipBar.pdaMode
                        vipBarPdaMode = vipBar.pdaMode;
                    }
                    updateRegistration(4, vipBarPdaMode);

                    if (vipBarPdaMode != null) {
                        // read vipBar.pdaMode.get()
                        pdaModeGet = vipBarPdaMode.get();
                    }

                    // A true pdaMode decides the OR on its own, so 0x400000 skips the selfMode
                    // read. A false pdaMode sets 0x200000, and selfMode is then consulted.
                    if(pdaModeGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
            }
        }
        // Example: with a VIP and uniMode true, uniWithVip is true and the uni container becomes
        // VISIBLE. With no VIP it is GONE whatever uniMode holds.
        if ((dirtyFlags & 0x69L) != 0) {

                // read vipBar.vipInfo.get() != null ? vipBar.uniMode.get() : false
                uniWithVip = ((hasVip) ? (uniModeGet) : (false));
                if(uniWithVip) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // read (vipBar.vipInfo.get() != null ? vipBar.uniMode.get() : false) ? View.VISIBLE : View.GONE
                uniVisibility = ((uniWithVip) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: after setVipBar with a VIP and cusDisplayMode false, 0x20 hits 0x63, hasVip
        // sets 0x40000, cusDisplayMode is read as false, and customerVisibility becomes GONE.
        if ((dirtyFlags & 0x63L) != 0) {

                // read vipBar.vipInfo.get() != null ? vipBar.cusDisplayMode.get() : false
                cusDisplayWithVip = ((hasVip) ? (cusDisplayModeGet) : (false));
                if(cusDisplayWithVip) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }

                // read (vipBar.vipInfo.get() != null ? vipBar.cusDisplayMode.get() : false) ? View.VISIBLE : View.GONE
                customerVisibility = ((cusDisplayWithVip) ? (View.VISIBLE) : (View.GONE));
        }

        // Reached only through the pdaMode-false branch, which is the only case in which selfMode
        // is registered in slot 2.
        if ((dirtyFlags & 0x200000L) != 0) {

                if (vipBar != null) {
                    // read vipBar.selfMode
                    vipBarSelfMode = vipBar.selfMode;
                }
                updateRegistration(2, vipBarSelfMode);

                if (vipBarSelfMode != null) {
                    // read vipBar.selfMode.get()
                    selfModeGet = vipBarSelfMode.get();
                }
        }

        // 0x1000 is set only when a VIP is present, so pdaOrSelfMode stays false otherwise.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read vipBar.pdaMode.get() ? true : vipBar.selfMode.get()
                pdaOrSelfMode = ((pdaModeGet) ? (true) : (selfModeGet));
        }
        // Trace: a selfMode change with a VIP gives dirty 0x4. Only the 0x75 test above fires and
        // sets 0x1000, so pdaMode is read, and selfMode too if pdaMode is false. smallVisibility
        // is recomputed, and below only mboundView2 is touched.
        if ((dirtyFlags & 0x75L) != 0) {

                // read vipBar.vipInfo.get() != null ? (vipBar.pdaMode.get() ? true : vipBar.selfMode.get()) : false
                smallWithVip = ((hasVip) ? (pdaOrSelfMode) : (false));
                if(smallWithVip) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }

                // read (vipBar.vipInfo.get() != null ? (vipBar.pdaMode.get() ? true : vipBar.selfMode.get()) : false) ? View.VISIBLE : View.GONE
                smallVisibility = ((smallWithVip) ? (View.VISIBLE) : (View.GONE));
        }
        // Applied only when vipBar itself changed or on full invalidation. The sign-in command
        // goes on the root LinearLayout through ViewAdapter, and each included binding receives
        // the same VipBar.
        if ((dirtyFlags & 0x60L) != 0) {
            ViewAdapter.onClickCommand(this.mboundView0, vipBarSignInOnClickCommand, false);
            this.mboundView01.setVipBar(vipBar);
            this.mboundView11.setVipBar(vipBar);
            this.mboundView21.setVipBar(vipBar);
            this.mboundView31.setVipBar(vipBar);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            // The customer include has no RelativeLayout wrapper, so its own root view is shown or
            // hidden.
            this.mboundView01.getRoot().setVisibility(customerVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView1.setVisibility(notSignVisibility);
        }
        if ((dirtyFlags & 0x75L) != 0) {
            this.mboundView2.setVisibility(smallVisibility);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            this.mboundView3.setVisibility(uniVisibility);
        }
        // Runs each included binding's pending work within this pass, after the VipBar was handed
        // to them, so the children render with the new value.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView31);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipBar.vipInfo
        flag 1 (0x2L): vipBar.cusDisplayMode
        flag 2 (0x4L): vipBar.selfMode
        flag 3 (0x8L): vipBar.uniMode
        flag 4 (0x10L): vipBar.pdaMode
        flag 5 (0x20L): vipBar
        flag 6 (0x40L): null
        flag 7 (0x80L): (vipBar.vipInfo.get() != null ? vipBar.uniMode.get() : false) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): (vipBar.vipInfo.get() != null ? vipBar.uniMode.get() : false) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): vipBar.vipInfo.get() != null ? vipBar.uniMode.get() : false
        flag 10 (0x400L): vipBar.vipInfo.get() != null ? vipBar.uniMode.get() : false
        flag 11 (0x800L): vipBar.vipInfo.get() != null ? (vipBar.pdaMode.get() ? true : vipBar.selfMode.get()) : false
        flag 12 (0x1000L): vipBar.vipInfo.get() != null ? (vipBar.pdaMode.get() ? true : vipBar.selfMode.get()) : false
        flag 13 (0x2000L): (vipBar.vipInfo.get() != null ? vipBar.cusDisplayMode.get() : false) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): (vipBar.vipInfo.get() != null ? vipBar.cusDisplayMode.get() : false) ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): (vipBar.vipInfo.get() != null ? (vipBar.pdaMode.get() ? true : vipBar.selfMode.get()) : false) ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): (vipBar.vipInfo.get() != null ? (vipBar.pdaMode.get() ? true : vipBar.selfMode.get()) : false) ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): vipBar.vipInfo.get() != null ? vipBar.cusDisplayMode.get() : false
        flag 18 (0x40000L): vipBar.vipInfo.get() != null ? vipBar.cusDisplayMode.get() : false
        flag 19 (0x80000L): (vipBar.vipInfo.get() == null) ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): (vipBar.vipInfo.get() == null) ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): vipBar.pdaMode.get() ? true : vipBar.selfMode.get()
        flag 22 (0x400000L): vipBar.pdaMode.get() ? true : vipBar.selfMode.get()
    flag mapping end*/
}
