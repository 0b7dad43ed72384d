/*
 * Binds a CustomerDisplayVipInfoView's member data to a panel of text views. It reads the vipInfo
 * observable, formats or masks the card number, points, name, balance and mobile, and shows either
 * a no-member text view or a details container. Writes to the view variable or to the observable's
 * value raise bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears those
 * bits, and recomputes and rewrites every bound view when any bit in 0x7 is set. The observable is
 * registered anew on each pass, so its later changes return through onFieldChange as bit 0x1.
 */
package com.zaldarel.szpos.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.R;

public class ViewCustomerDisplayVipInfoBindingPortImpl extends ViewCustomerDisplayVipInfoBinding {

    /**
     * No layouts are included, so mapBindings gets null and finds views only through binding tags
     * and the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the avatar view in slot 8 and the lineVip view in slot 9 of the bindings array; those
     * go to the superclass, while slots 0 to 7 become the fields below.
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
     * mapBindings scans the root into a 10-slot array, indices 0 to 9, which the private
     * constructor then casts into typed view fields.
     */
    public ViewCustomerDisplayVipInfoBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewCustomerDisplayVipInfoBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is declared; its id 0 is the vipInfo observable that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag through which mapBindings located this view once the field holds it;
        // slots 1 to 7 get the same treatment.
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
        // Records this binding on the root view for later lookup, then invalidateAll queues the
        // first complete bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x4 rather than OR-ing it discards other pending bits, which loses nothing, since
     * any bit in 0x7 already forces a full recompute; requestRebind queues that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings takes the bits and zeroes the field at the start of a pass.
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
     * BR.view is the only id handled; other ids return false with no effect, and a BR.view value
     * of another type throws ClassCastException at the cast.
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
     * Writing mView before raising 0x2 makes sure the queued pass sees the new view; a null view
     * yields the same screen as a view with no member, since every read below is null-guarded.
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
     * Only local field id 0, the vipInfo observable, is handled; returning false for other ids
     * keeps the base class from requesting a rebind.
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
     * Reacts only to BR._all, the id ObservableField.set reports, by raising bit 0x1 and returning
     * true so a rebind is requested; any other field id is ignored.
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
     * The flags are read and reset together under the lock, so a change arriving mid-pass raises
     * new bits and schedules another pass rather than being overwritten.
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

        // 0x1 means the observable changed, 0x2 that the view was replaced, 0x4 a full invalidate;
        // any of them recomputes all outputs together.
        if ((dirtyFlags & 0x7L) != 0) {

                if (view != null) {
                    // read view.vipInfo
                    viewVipInfo = view.vipInfo;
                }
                // Repeating the registration each pass keeps the listener on the observable
                // view.vipInfo currently holds; with null, the previous registration at slot 0 is
                // removed.
                updateRegistration(0, viewVipInfo);

                if (viewVipInfo != null) {
                    // read view.vipInfo.get()
                    viewVipInfoViewVipInfoGet = viewVipInfo.get();
                }

                // When no member is held, the five raw values remain null and are still passed to
                // the formatting calls below.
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
        // Null results from the formatting calls fall back to the R.string.value_none text from
        // the target view's resources; only null is replaced.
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

            // Example: with a member held, viewVipInfoVipGone is true, so mboundView1 receives
            // View.GONE (8) and mboundView2 receives View.VISIBLE (0); without one, the values are
            // swapped.
            this.mboundView1.setVisibility(viewVipInfoVipVisibleVipInteger);
            this.mboundView2.setVisibility(viewVipInfoVipGoneVipInteger);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so a
            // rebind with equal data leaves these views untouched.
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
