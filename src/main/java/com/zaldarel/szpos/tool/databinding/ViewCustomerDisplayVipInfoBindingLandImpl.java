/*
 * Keeps a customer-display member panel in step with a CustomerDisplayVipInfoView. It reads the
 * view's vipInfo observable, turns the member's card number, points, name, balance and mobile into
 * display strings, and writes them into five text views. It also switches between a no-member text
 * view and a details container. setView or a change to the observed vipInfo sets a bit in
 * mDirtyFlags and asks for a rebind; executeBindings later takes and clears those bits and
 * recomputes everything whenever any of the low three bits is set. The observable is registered
 * again on every such pass, so a set on view.vipInfo fires onFieldChange, which marks bit 0x1 and
 * leads back into the same path.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class ViewCustomerDisplayVipInfoBindingLandImpl extends ViewCustomerDisplayVipInfoBinding {

    /**
     * There are no included layouts, so mapBindings receives null here and resolves views only by
     * their binding tags or by the ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the avatar and lineVip ids to slots 8 and 9 of the bindings array; those two views go
     * to the superclass constructor, while slots 0 to 7 are the tagged views kept in this class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 8);
        sViewsWithIds.put(R.id.lineVip, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * Entry used when the layout is inflated: mapBindings walks the root and returns a 10-slot
     * array, indices 0 to 9, which the private constructor casts and stores.
     */
    public ViewCustomerDisplayVipInfoBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewCustomerDisplayVipInfoBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one, id 0, is view.vipInfo as
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag that mapBindings used to find this view is cleared once the reference is held;
        // the same step repeats for slots 1 to 7.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later, then
        // invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x4 rather than OR-ing it in; 0x4 lies inside the 0x7 mask,
     * so the next executeBindings recomputes every value, and requestRebind schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; executeBindings zeroes the field at its start, so this
     * turns false as soon as a pass takes the bits.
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
     * Accepts only BR.view; any other id returns false and changes nothing, and a BR.view value
     * that is not a CustomerDisplayVipInfoView fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.zaldarel.szpos.widget.CustomerDisplayVipInfoView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view is stored before bit 0x2 is raised, so the pass that requestRebind schedules reads
     * the new value; notifyPropertyChanged informs listeners on this binding. A null view is
     * accepted and gives the same output as a view whose vipInfo holds no member.
     */
    public void setView(@Nullable com.zaldarel.szpos.widget.CustomerDisplayVipInfoView View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    /**
     * Routes change callbacks from observed local fields; only id 0, the vipInfo observable, is
     * handled, and any other id returns false, so the base class asks for no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewVipInfo((androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, BR._all, which is how ObservableField.set reports a new value,
     * marks bit 0x1 and returns true so the base class requests a rebind; other field ids are
     * ignored.
     */
    private boolean onChangeViewVipInfo(androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO> ViewVipInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the flags in one locked step means a change that arrives while this pass
     * runs sets fresh bits and is bound by a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldarel.szpos.widget.CustomerDisplayVipInfoView view = mView;
        androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO> viewVipInfo = null;
        int viewVipInfoVipGoneVipInteger = 0;
        java.math.BigDecimal viewVipInfoViewVipInfoGetVipJf = null;
        java.lang.String viewVipInfoViewVipInfoGetVipName = null;
        java.math.BigDecimal viewVipInfoViewVipInfoGetBalance = null;
        java.lang.String vipCtlBalance = null;
        boolean viewVipInfoVipGone = false;
        int viewVipInfoVipVisibleVipInteger = 0;
        java.lang.String vipCtlVipJf = null;
        java.lang.String vipCtlVipName = null;
        com.zaldarel.szpos.data.crmvo.VipVO viewVipInfoViewVipInfoGet = null;
        java.lang.String vipCtlPhoneViewPhoneMobile = null;
        java.lang.String viewVipInfoViewCardNoCardFaceNo_viewVipInfoViewVipInfoGetCardFaceNo = null;
        java.lang.String vipCtlCardNoViewVipInfoViewCardNoCardFaceNo_vipCtlCardNoViewVipInfoViewVipInfoGetCardFaceNo = null;
        boolean viewVipInfoVipVisible = false;
        java.lang.String viewVipInfoViewVipInfoGetMobile = null;

        // Any of the three input bits (0x1 observable changed, 0x2 view replaced, 0x4 invalidated)
        // triggers a full recompute; no single text view is updated on its own.
        if ((dirtyFlags & 0x7L) != 0) {

                if (view != null) {
                    // read view.vipInfo
                    viewVipInfo = view.vipInfo;
                }
                // Runs on every pass, even with null, so the listener follows whichever observable
                // view.vipInfo refers to now; passing null drops the earlier registration at slot
                // 0.
                updateRegistration(0, viewVipInfo);

                if (viewVipInfo != null) {
                    // read view.vipInfo.get()
                    viewVipInfoViewVipInfoGet = viewVipInfo.get();
                }

                // With no member, all five raw values stay null and the formatting calls below
                // still run with null arguments.
                if (viewVipInfoViewVipInfoGet != null) {
                    // read view.vipInfo.cardFaceNo
                    viewVipInfoViewCardNoCardFaceNo_viewVipInfoViewVipInfoGetCardFaceNo = viewVipInfoViewVipInfoGet.getCardFaceNo();
                    // read view.vipInfo.vipJf
                    viewVipInfoViewVipInfoGetVipJf = viewVipInfoViewVipInfoGet.getVipJf();
                    // read view.vipInfo.vipName
                    viewVipInfoViewVipInfoGetVipName = viewVipInfoViewVipInfoGet.getVipName();
                    // read view.vipInfo.balance
                    viewVipInfoViewVipInfoGetBalance = viewVipInfoViewVipInfoGet.getBalance();
                    // read view.vipInfo.mobile
                    viewVipInfoViewVipInfoGetMobile = viewVipInfoViewVipInfoGet.getMobile();
                }

                    // read StrPrivacyTool.autoPrivacyCardNo(view.vipInfo.cardFaceNo)
                    vipCtlCardNoViewVipInfoViewCardNoCardFaceNo_vipCtlCardNoViewVipInfoViewVipInfoGetCardFaceNo = com.zaldarel.szpos.tool.StrPrivacyTool.autoPrivacyCardNo(true, viewVipInfoViewCardNoCardFaceNo_viewVipInfoViewVipInfoGetCardFaceNo);
                    // read com.zaldarel.szpos.tool.Formatter.formatMoneyStr(view.vipInfo.vipJf)
                    vipCtlVipJf = com.zaldarel.szpos.tool.Formatter.formatMoneyStr(viewVipInfoViewVipInfoGetVipJf);
                    // read StrPrivacyTool.autoPrivacyName(view.vipInfo.vipName)
                    vipCtlVipName = com.zaldarel.szpos.tool.StrPrivacyTool.autoPrivacyName(true, viewVipInfoViewVipInfoGetVipName);
                    // read com.zaldarel.szpos.tool.Formatter.formatMoneyStr(view.vipInfo.balance)
                    vipCtlBalance = com.zaldarel.szpos.tool.Formatter.formatMoneyStr(viewVipInfoViewVipInfoGetBalance);
                    // read com.zaldarel.szpos.tool.StrPrivacyTool.autoPrivacyPhone(view.vipInfo.mobile)
                    vipCtlPhoneViewPhoneMobile = com.zaldarel.szpos.tool.StrPrivacyTool.autoPrivacyPhone(true, viewVipInfoViewVipInfoGetMobile);


                if((dirtyFlags & 0x7L) != 0) {
                    if(vipCtlCardNoViewVipInfoViewCardNoCardFaceNo_vipCtlCardNoViewVipInfoViewVipInfoGetCardFaceNo == null) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(vipCtlVipJf == null) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(vipCtlVipName == null) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(vipCtlBalance == null) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(vipCtlPhoneViewPhoneMobile == null) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }


                    // read view.vipInfo.get() == null
                    viewVipInfoVipVisible = viewVipInfoViewVipInfoGet == null;
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewVipInfoVipVisible) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read view.vipInfo.get() != null
                    viewVipInfoVipGone = !viewVipInfoVipVisible;


                    // the "no member" text is shown only without a member, the member details only with one
                    viewVipInfoVipVisibleVipInteger = viewVipInfoVipGone ? android.view.View.GONE : android.view.View.VISIBLE;
                    viewVipInfoVipGoneVipInteger = viewVipInfoVipGone ? android.view.View.VISIBLE : android.view.View.GONE;

        }
        // Each formatted string that came back null is replaced by the R.string.value_none text,
        // read through the resources of the view it will fill; only null triggers the fallback.
        if ((dirtyFlags & 0x7L) != 0) {
            if(vipCtlCardNoViewVipInfoViewCardNoCardFaceNo_vipCtlCardNoViewVipInfoViewVipInfoGetCardFaceNo == null) {
                vipCtlCardNoViewVipInfoViewCardNoCardFaceNo_vipCtlCardNoViewVipInfoViewVipInfoGetCardFaceNo = this.mboundView5.getResources().getString(R.string.value_none);
            }
            if(vipCtlVipJf == null) {
                vipCtlVipJf = this.mboundView7.getResources().getString(R.string.value_none);
            }
            if(vipCtlVipName == null) {
                vipCtlVipName = this.mboundView3.getResources().getString(R.string.value_none);
            }
            if(vipCtlBalance == null) {
                vipCtlBalance = this.mboundView6.getResources().getString(R.string.value_none);
            }
            if(vipCtlPhoneViewPhoneMobile == null) {
                vipCtlPhoneViewPhoneMobile = this.mboundView4.getResources().getString(R.string.value_none);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a member present gives viewVipInfoVipVisible false and viewVipInfoVipGone
            // true, so mboundView1 gets View.GONE (8) and mboundView2 gets View.VISIBLE (0); with
            // no member, or a null view, the two values swap.
            this.mboundView1.setVisibility(viewVipInfoVipVisibleVipInteger);
            this.mboundView2.setVisibility(viewVipInfoVipGoneVipInteger);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals what
            // it already shows, so rebinding unchanged data does not reset the text views.
            TextViewBindingAdapter.setText(this.mboundView3, vipCtlVipName);
            TextViewBindingAdapter.setText(this.mboundView4, vipCtlPhoneViewPhoneMobile);
            TextViewBindingAdapter.setText(this.mboundView5, vipCtlCardNoViewVipInfoViewCardNoCardFaceNo_vipCtlCardNoViewVipInfoViewVipInfoGetCardFaceNo);
            TextViewBindingAdapter.setText(this.mboundView6, vipCtlBalance);
            TextViewBindingAdapter.setText(this.mboundView7, vipCtlVipJf);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
