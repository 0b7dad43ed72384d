/*
 * Binds a VipBar model to a layout whose three RelativeLayout containers hold four included
 * sub-bindings, and shows or hides them by whether vipBar.vipInfo holds a value and by the VipBar
 * mode flags. Calls to setVipBar and changes to the five observed VipBar fields only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes those bits, reads the model, works
 * out each visibility and applies it. It then hands the same VipBar to every child binding and
 * runs them. mDirtyFlags is the state shared between those callers, and every read or write of it
 * holds the lock on this object.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class ViewVipBarBindingLandImpl extends ViewVipBarBinding  {

    /**
     * Describes which included layouts sit in which container: seven binding slots in all, with
     * slots 0 to 2 holding the containers and slots 3 to 6 holding the included bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The first setIncludes argument is the container's slot, and the int arrays give each
        // included layout's slot and its layout resource.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Container slot 0 holds both the not-signed and the for-customer layouts, which is why
        // notSignRoot later gets the click command that covers both of them.
        sIncludes.setIncludes(0, 
            new String[] {"view_vip_bar_not_sign", "view_vip_bar_for_customer"},
            new int[] {3, 5},
            new int[] {R.layout.view_vip_bar_not_sign, R.layout.view_vip_bar_for_customer});
        // Container slot 1 holds only the small layout, so the small view's visibility is applied
        // to smallRoot rather than to the child's own root.
        sIncludes.setIncludes(1, 
            new String[] {"view_vip_bar_small"},
            new int[] {4},
            new int[] {R.layout.view_vip_bar_small});
        // Container slot 2 holds only the uni layout, and as with the small layout its visibility
        // goes on uniRoot.
        sIncludes.setIncludes(2, 
            new String[] {"view_vip_bar_for_uni"},
            new int[] {6},
            new int[] {R.layout.view_vip_bar_for_uni});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout notSignRoot;
    @NonNull
    private final android.widget.RelativeLayout smallRoot;
    @NonNull
    private final android.widget.RelativeLayout uniRoot;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ViewVipBarNotSignBinding notSignBinding;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ViewVipBarForCustomerBinding forCustomerBinding;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ViewVipBarForUniBinding forUniBinding;
    @NonNull
    private final com.zaldarel.szpos.tool.databinding.ViewVipBarSmallBinding smallBinding;
    // bits 0-4: observed fields of vipBar, bit 5: vipBar variable, bit 6: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point, which lets mapBindings walk the inflated tree and fill a seven-slot
     * array that matches the layout described in sIncludes.
     */
    public ViewVipBarBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices used here must match those in sIncludes: containers at 0 to 2, with not-signed
     * at 3, small at 4, for-customer at 5 and uni at 6.
     */
    private ViewVipBarBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed-field slots, ids 0 to 4, which updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 5
            );
        this.notSignBinding = (com.zaldarel.szpos.tool.databinding.ViewVipBarNotSignBinding) bindings[3];
        // Registering each child as a contained binding links it to this binding's lifecycle and
        // rebind handling.
        setContainedBinding(this.notSignBinding);
        this.notSignRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the container's tag once the view has been picked out of the bindings array.
        this.notSignRoot.setTag(null);
        this.forCustomerBinding = (com.zaldarel.szpos.tool.databinding.ViewVipBarForCustomerBinding) bindings[5];
        setContainedBinding(this.forCustomerBinding);
        this.smallRoot = (android.widget.RelativeLayout) bindings[1];
        this.smallRoot.setTag(null);
        this.smallBinding = (com.zaldarel.szpos.tool.databinding.ViewVipBarSmallBinding) bindings[4];
        setContainedBinding(this.smallBinding);
        this.uniRoot = (android.widget.RelativeLayout) bindings[2];
        this.uniRoot.setTag(null);
        this.forUniBinding = (com.zaldarel.szpos.tool.databinding.ViewVipBarForUniBinding) bindings[6];
        setContainedBinding(this.forUniBinding);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the single invalidate bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are dropped. That is harmless
                // because bit 0x40 is part of every mask that executeBindings tests, so each value
                // is worked out again.
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated too, because executeBindings runs them at its end but they only
        // rebind what they themselves have marked dirty.
        notSignBinding.invalidateAll();
        smallBinding.invalidateAll();
        forCustomerBinding.invalidateAll();
        forUniBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (notSignBinding.hasPendingBindings()) {
            return true;
        }
        if (smallBinding.hasPendingBindings()) {
            return true;
        }
        if (forCustomerBinding.hasPendingBindings()) {
            return true;
        }
        if (forUniBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vipBar == variableId) {
            setVipBar((com.zaldarel.szpos.widget.VipBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipBar(@Nullable com.zaldarel.szpos.widget.VipBar VipBar) {
        // The field is written outside the lock, but the dirty bit set just after makes the next
        // executeBindings pass read it again.
        this.mVipBar = VipBar;
        synchronized(this) {
            // Bit 0x20 sits in every group mask, so a new VipBar recomputes all visibilities and
            // is passed again to every child.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vipBar);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        notSignBinding.setLifecycleOwner(lifecycleOwner);
        smallBinding.setLifecycleOwner(lifecycleOwner);
        forCustomerBinding.setLifecycleOwner(lifecycleOwner);
        forUniBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Only a whole-object change, BR._all, marks the field dirty. Any other fieldId returns
        // false and leaves the flags unchanged; the four handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipBarCusDisplayMode(androidx.databinding.ObservableBoolean VipBarCusDisplayMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipBarSelfMode(androidx.databinding.ObservableBoolean VipBarSelfMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipBarUniMode(androidx.databinding.ObservableBoolean VipBarUniMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipBarPdaMode(androidx.databinding.ObservableBoolean VipBarPdaMode, int fieldId) {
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
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while this runs sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every value below comes from the same VipBar even if
        // setVipBar runs at the same time.
        com.zaldarel.szpos.widget.VipBar vipBar = mVipBar;
        androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO> vipBarVipInfo = null;
        com.zaldarel.szpos.data.crmvo.VipVO vipBarVipInfoGet = null;
        boolean vipBarVipInfoGetNotNull = false;
        boolean vipBarVipInfoGetNull = false;
        int notSignVisibility = 0;
        com.zaldarel.szpos.tool.command.BindingCommand vipBarSignInOnClickCommand = null;
        androidx.databinding.ObservableBoolean vipBarCusDisplayMode = null;
        boolean vipBarCusDisplayModeGet = false;
        androidx.databinding.ObservableBoolean vipBarUniMode = null;
        boolean vipBarUniModeGet = false;
        androidx.databinding.ObservableBoolean vipBarPdaMode = null;
        boolean vipBarPdaModeGet = false;
        androidx.databinding.ObservableBoolean vipBarSelfMode = null;
        boolean vipBarSelfModeGet = false;
        boolean vipBarSelfModeOrPdaMode = false;
        boolean uniVisible = false;
        int uniVisibility = 0;
        boolean forCustomerVisible = false;
        int forCustomerVisibility = 0;
        boolean smallVisible = false;
        int smallVisibility = 0;

        // 0x7f covers all seven input bits. vipInfo is read for any change because every
        // visibility depends on whether it is null.
        if ((dirtyFlags & 0x7fL) != 0) {


                if (vipBar != null) {
                    // read vipBar.vipInfo
                    vipBarVipInfo = vipBar.vipInfo;
                }
                // Moves listener slot 0 onto the current vipInfo field, or onto none when vipBar
                // is null, so later changes to vipInfo reach onChangeVipBarVipInfo.
                updateRegistration(0, vipBarVipInfo);


                if (vipBarVipInfo != null) {
                    // read vipBar.vipInfo.get()
                    vipBarVipInfoGet = vipBarVipInfo.get();
                }


                // read vipBar.vipInfo.get() != null
                vipBarVipInfoGetNotNull = (vipBarVipInfoGet) != (null);
            // Mask 0x69 is the uni group: vipInfo, uniMode, the variable and invalidate. Bit 0x400
            // records that vipInfo is set, so uniMode needs reading, and 0x200 records that it
            // does not.
            if((dirtyFlags & 0x69L) != 0) {
                if(vipBarVipInfoGetNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Mask 0x75 is the small group: vipInfo, selfMode, pdaMode, the variable and
            // invalidate. Bit 0x1000 means vipInfo is set and pdaMode must be read.
            if((dirtyFlags & 0x75L) != 0) {
                if(vipBarVipInfoGetNotNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Mask 0x63 is the for-customer group: vipInfo, cusDisplayMode, the variable and
            // invalidate. Bit 0x40000 means cusDisplayMode must be read.
            if((dirtyFlags & 0x63L) != 0) {
                if(vipBarVipInfoGetNotNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // The not-signed view depends only on vipInfo, with mask 0x61, and is shown
                // exactly when vipInfo holds null.
                if ((dirtyFlags & 0x61L) != 0) {

                        // read vipBar.vipInfo.get() == null
                        vipBarVipInfoGetNull = (vipBarVipInfoGet) == (null);
                        if((dirtyFlags & 0x61L) != 0) {
                            if(vipBarVipInfoGetNull) {
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000L;
                            }
                        }


                        // read vipBar.vipInfo.get() == null ? View.VISIBLE : View.GONE
                        notSignVisibility = (vipBarVipInfoGetNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }
                // signInOnClickCommand is a plain field with no listener, so it is read again only
                // when the VipBar is replaced or everything is invalidated.
                if ((dirtyFlags & 0x60L) != 0) {



                        if (vipBar != null) {
                            // read vipBar.signInOnClickCommand
                            vipBarSignInOnClickCommand = vipBar.signInOnClickCommand;
                        }
                }
        }
        // A mode flag is read only when vipInfo is set, because when it is null each ternary below
        // yields false no matter what the flags say.
        if ((dirtyFlags & 0x41400L) != 0) {


                if ((dirtyFlags & 0x40000L) != 0) {

                        if (vipBar != null) {
                            // read vipBar.cusDisplayMode
                            vipBarCusDisplayMode = vipBar.cusDisplayMode;
                        }
                        // Registration for slots 1, 3 and 4 is updated only inside these branches,
                        // so it happens only on passes where vipInfo is set.
                        updateRegistration(1, vipBarCusDisplayMode);


                        if (vipBarCusDisplayMode != null) {
                            // read vipBar.cusDisplayMode.get()
                            vipBarCusDisplayModeGet = vipBarCusDisplayMode.get();
                        }
                }
                if ((dirtyFlags & 0x400L) != 0) {

                        if (vipBar != null) {
                            // read vipBar.uniMode
                            vipBarUniMode = vipBar.uniMode;
                        }
                        updateRegistration(3, vipBarUniMode);


                        if (vipBarUniMode != null) {
                            // read vipBar.uniMode.get()
                            vipBarUniModeGet = vipBarUniMode.get();
                        }
                }
                if ((dirtyFlags & 0x1000L) != 0) {

                        if (vipBar != null) {
                            // read vipBar.pdaMode
                            vipBarPdaMode = vipBar.pdaMode;
                        }
                        updateRegistration(4, vipBarPdaMode);


                        if (vipBarPdaMode != null) {
                            // read vipBar.pdaMode.get()
                            vipBarPdaModeGet = vipBarPdaMode.get();
                        }
                    // 0x200000 marks pdaMode as false, and only then is selfMode read, which keeps
                    // the short-circuit of pdaMode || selfMode.
                    if((dirtyFlags & 0x1000L) != 0) {
                        if(vipBarPdaModeGet) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                }
        }
        // Example: with vipInfo set and uniMode true, bit 0x400 was set, uniMode was read as true,
        // and uniVisibility becomes VISIBLE. With vipInfo null, uniMode is never read and the view
        // is GONE.
        if ((dirtyFlags & 0x69L) != 0) {

                // read vipBar.vipInfo.get() != null ? vipBar.uniMode.get() : false
                uniVisible = (vipBarVipInfoGetNotNull) ? (vipBarUniModeGet) : (false);
                if((dirtyFlags & 0x69L) != 0) {
                    if(uniVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                uniVisibility = ((uniVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: after setVipBar with vipInfo set and cusDisplayMode false, 0x40000 leads to
        // cusDisplayMode being read, forCustomerVisible is false, and the for-customer root is set
        // to GONE.
        if ((dirtyFlags & 0x63L) != 0) {

                // read vipBar.vipInfo.get() != null ? vipBar.cusDisplayMode.get() : false
                forCustomerVisible = (vipBarVipInfoGetNotNull) ? (vipBarCusDisplayModeGet) : (false);
            if((dirtyFlags & 0x63L) != 0) {
                if(forCustomerVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                forCustomerVisibility = ((forCustomerVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Reached only when pdaMode was read as false. If pdaMode is true, selfMode stays false
        // here and is not registered on that pass.
        if ((dirtyFlags & 0x200000L) != 0) {

                if (vipBar != null) {
                    // read vipBar.selfMode
                    vipBarSelfMode = vipBar.selfMode;
                }
                updateRegistration(2, vipBarSelfMode);


                if (vipBarSelfMode != null) {
                    // read vipBar.selfMode.get()
                    vipBarSelfModeGet = vipBarSelfMode.get();
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                // read vipBar.pdaMode.get() || vipBar.selfMode.get()
                vipBarSelfModeOrPdaMode = vipBarPdaModeGet || vipBarSelfModeGet;
        }
        // Example: vipInfo set, pdaMode false and selfMode true gives 0x1000, then 0x200000, then
        // selfMode read as true, so the OR is true and smallRoot becomes VISIBLE.
        if ((dirtyFlags & 0x75L) != 0) {

                // read vipBar.vipInfo.get() != null ? (vipBar.pdaMode.get() || vipBar.selfMode.get()) : false
                smallVisible = (vipBarVipInfoGetNotNull) ? (vipBarSelfModeOrPdaMode) : (false);
                if((dirtyFlags & 0x75L) != 0) {
                    if(smallVisible) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                smallVisibility = ((smallVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each apply block below uses the same mask as the block that computed its value, so a
        // view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x61L) != 0) {

            this.notSignBinding.getRoot().setVisibility(notSignVisibility);
        }
        // Children receive the VipBar only when it was replaced or everything was invalidated.
        // Changes to its observed fields need no new hand-off because the children hold the same
        // object.
        if ((dirtyFlags & 0x60L) != 0) {

            this.notSignBinding.setVipBar(vipBar);
            // The command sits on the container that holds both the not-signed and the
            // for-customer layouts. When the VipBar is null, a null command is passed.
            com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter.onClickCommand(this.notSignRoot, vipBarSignInOnClickCommand, false);
            this.forCustomerBinding.setVipBar(vipBar);
            this.smallBinding.setVipBar(vipBar);
            this.forUniBinding.setVipBar(vipBar);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            this.forCustomerBinding.getRoot().setVisibility(forCustomerVisibility);
        }
        if ((dirtyFlags & 0x75L) != 0) {

            this.smallRoot.setVisibility(smallVisibility);
        }
        if ((dirtyFlags & 0x69L) != 0) {

            this.uniRoot.setVisibility(uniVisibility);
        }
        // Children run last, after this pass has given them the VipBar and set their visibility,
        // so they bind against the current model in the same frame.
        executeBindingsOn(notSignBinding);
        executeBindingsOn(smallBinding);
        executeBindingsOn(forCustomerBinding);
        executeBindingsOn(forUniBinding);
    }
}
