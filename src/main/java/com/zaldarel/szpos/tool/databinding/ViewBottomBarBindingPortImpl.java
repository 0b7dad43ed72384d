/*
 * Binds the portrait bottom bar, a FlexboxLayout root with two TextViews and a TextClock, to four
 * observable fields of the BottomBar in mView. It uses the same dirty-bit scheme as the landscape
 * binding with a smaller mask. setView, onFieldChange and invalidateAll set bits and request a
 * rebind, and executeBindings takes the mask and clears it under the lock, then updates only the
 * views whose inputs were marked. Unlike landscape, it adds a text colour switched by darkTxtColor
 * and shows company and verAPP without added text.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

/**
 * Bits of mDirtyFlags are 0x1 darkTxtColor, 0x2 showTimer, 0x4 company, 0x8 verAPP, 0x10 setView,
 * and 0x20 invalidateAll. Every view mask includes 0x30, so a new BottomBar or a full invalidate
 * refreshes all three views.
 */
public class ViewBottomBarBindingPortImpl extends ViewBottomBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView0;
    /**
     * Views by slot: 1 shows company and is hidden when it is empty, 2 shows verAPP, and 3 is a
     * TextClock shown by showTimer. All three take the colour chosen by darkTxtColor.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextClock mboundView3;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings pulls four views, slots 0 to 3, out of root.
     */
    public ViewBottomBarBindingPortImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Passes four local fields, matching ids 0 to 3 in onFieldChange and updateRegistration.
     * invalidateAll then sets 0x20 and queues the first full bind.
     */
    private ViewBottomBarBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
        );
        this.mboundView0 = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextClock) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x20 is enough, because that bit is in every mask below.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Only BR.view is accepted; other ids return false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.zaldarel.szpos.widget.BottomBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in every mask, so the next bind re-reads all four fields of the new BottomBar
     * and re-registers them, or unregisters them when it is null.
     */
    @Override
    public void setView(@Nullable com.zaldarel.szpos.widget.BottomBar View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    /**
     * Local ids 0 to 3 here must match the first argument of each updateRegistration call in
     * executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDarkTxtColor((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewShowTimer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewCompany((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewVerAPP((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * As in landscape, a handler marks its bit and returns true only when fieldId equals BR._all;
     * otherwise it returns false.
     */
    private boolean onChangeViewDarkTxtColor(androidx.databinding.ObservableBoolean ViewDarkTxtColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewShowTimer(androidx.databinding.ObservableBoolean ViewShowTimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCompany(androidx.databinding.ObservableField<java.lang.String> ViewCompany, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewVerAPP(androidx.databinding.ObservableField<java.lang.String> ViewVerAPP, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock so that changes during the pass are kept for
     * the next one. For example, a set on showTimer alone gives 0x2, so only the 0x32 block runs
     * and only the TextClock's visibility changes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewCompanyGet = null;
        int viewDarkTxtColorViewColorWhite80ViewColorGray66 = 0;
        int viewTextColors1 = 0;
        com.zaldarel.szpos.widget.BottomBar view = mView;
        androidx.databinding.ObservableField<java.lang.String> ViewVerAPP = null;
        boolean viewCompanyIsEmpty = false;
        int viewCompanyIsEmptyViewVISIBLEViewGONE = 0;
        boolean viewDarkTxtColorGet = false;
        int viewShowTimerViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> ViewCompany = null;
        androidx.databinding.ObservableBoolean ViewDarkTxtColor = null;
        androidx.databinding.ObservableBoolean ViewShowTimer = null;
        int viewDarkTxtColorViewColorWhite80ViewColorGray661 = 0;
        java.lang.String viewVerAPPGet = null;
        boolean viewShowTimerGet = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 covers darkTxtColor. true picks gray_66, while false or a null field picks
            // white80. The colour is resolved separately for each view through
            // getColorFromResource on that view; for example, true gives all three views the
            // gray_66 colour.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (view != null) {
                        // read view.darkTxtColor
                        ViewDarkTxtColor = view.darkTxtColor;
                    }
                    updateRegistration(0, ViewDarkTxtColor);

                    if (ViewDarkTxtColor != null) {
                        // read view.darkTxtColor.get()
                        viewDarkTxtColorGet = ViewDarkTxtColor.get();
                    }
            if((dirtyFlags & 0x31L) != 0) {
                    if(viewDarkTxtColorGet) {
                        dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read view.darkTxtColor.get() ? @color/gray_66 : @color/white80
                    viewDarkTxtColorViewColorWhite80ViewColorGray661 = ((viewDarkTxtColorGet) ? (getColorFromResource(mboundView1, R.color.gray_66)) : (getColorFromResource(mboundView1, R.color.white80)));
                // read view.darkTxtColor.get() ? @color/gray_66 : @color/white80
                viewDarkTxtColorViewColorWhite80ViewColorGray66 = ((viewDarkTxtColorGet) ? (getColorFromResource(mboundView2, R.color.gray_66)) : (getColorFromResource(mboundView2, R.color.white80)));

                // read view.darkTxtColor.get() ? @color/gray_66 : @color/white80
                viewTextColors1 = ((viewDarkTxtColorGet) ? (getColorFromResource(mboundView3, R.color.gray_66)) : (getColorFromResource(mboundView3, R.color.white80)));

            }

            // 0x32 covers showTimer: true makes the TextClock VISIBLE, while false or a null field
            // makes it GONE.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (view != null) {
                        // read view.showTimer
                        ViewShowTimer = view.showTimer;
                    }
                    updateRegistration(1, ViewShowTimer);

                    if (ViewShowTimer != null) {
                        // read view.showTimer.get()
                        viewShowTimerGet = ViewShowTimer.get();
                    }
            if((dirtyFlags & 0x32L) != 0) {
                    if(viewShowTimerGet) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // read view.showTimer.get() ? View.VISIBLE : View.GONE
                viewShowTimerViewVISIBLEViewGONE = ((viewShowTimerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x34 covers company. An empty value, either null or "", sets mboundView1 to GONE;
            // otherwise it is VISIBLE.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (view != null) {
                        // read view.company
                        ViewCompany = view.company;
                    }
                    updateRegistration(2, ViewCompany);

                    if (ViewCompany != null) {
                        // read view.company.get()
                        viewCompanyGet = ViewCompany.get();
                    }


                    // read TextUtils.isEmpty(view.company.get())
                    viewCompanyIsEmpty = android.text.TextUtils.isEmpty(viewCompanyGet);
            if((dirtyFlags & 0x34L) != 0) {
                    if(viewCompanyIsEmpty) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                    // read TextUtils.isEmpty(view.company.get()) ? View.GONE : View.VISIBLE
                    viewCompanyIsEmptyViewVISIBLEViewGONE = ((viewCompanyIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // 0x38 covers verAPP, which goes to mboundView2 as read, unlike landscape, which
            // prefixes it and appends appChannel.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (view != null) {
                        // read view.verAPP
                        ViewVerAPP = view.verAPP;
                    }
                    updateRegistration(3, ViewVerAPP);

                    if (ViewVerAPP != null) {
                        // read view.verAPP.get()
                        viewVerAPPGet = ViewVerAPP.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewCompanyGet);
            this.mboundView1.setVisibility(viewCompanyIsEmptyViewVISIBLEViewGONE);
        }
        // Colour is applied under its own mask, apart from text and visibility, so a darkTxtColor
        // change leaves the text of mboundView1 and mboundView2 as it was.
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView1.setTextColor(viewDarkTxtColorViewColorWhite80ViewColorGray661);
            this.mboundView2.setTextColor(viewDarkTxtColorViewColorWhite80ViewColorGray66);
            this.mboundView3.setTextColor(viewTextColors1);
        }
        // mboundView2 gets only verAPP; its visibility is not bound.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewVerAPPGet);
        }
        // mboundView3 is the TextClock, whose colour was already set under 0x31.
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView3.setVisibility(viewShowTimerViewVISIBLEViewGONE);
        }
    }

}
