/*
 * Binds a VipBar to a row-based member panel. It shows or hides eight label rows, fills their
 * texts and the level icon, and sets the whole panel's alpha. VipBar exposes three observables:
 * userVisibleInfo, vipInfo and vipInfoAlpha. Each one is registered under local slot 0, 1 or 2,
 * and a change on it sets one low bit in mDirtyFlags; setVipBar sets bit 0x8 and invalidateAll
 * sets bit 0x10. executeBindings takes and clears those bits, then redoes only the groups whose
 * mask they hit: 0x19 for visibility, 0x1a for texts and icon, and 0x1c for alpha. Bits 0x8 and
 * 0x10 lie in every mask, so a new VipBar or a full invalidate refreshes everything.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.StrPrivacyTool;
import com.zaldarel.szpos.vo.VipInfoVisibleVO;
import com.zaldarel.szpos.widget.VipBar;

import java.math.BigDecimal;

/**
 * Keeps one final reference per bound child view plus a single long of dirty bits guarded by
 * synchronized(this). All reads of the VipBar's observables happen inside executeBindings, never
 * in the setters.
 */
public class ViewVipBarForCustomerBindingLandImpl extends ViewVipBarForCustomerBinding  {

    /**
     * Both tables stay null, so mapBindings locates the 18 bound views only through their binding
     * tags, with no included layouts and no extra id lookups.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The child views pair a container with its content. 1/2 is name, 3/4/5 is level (row, icon,
     * text), 6/7 card number, 8/9 phone, 10/11 vipJf, 12/13 balance, 14/15 coupons and 16/17
     * growth value. Containers only receive visibility, and the others only receive text or a
     * drawable.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Collects the 18 tagged views into an array indexed by tag and hands it to the private
     * constructor. Index 0 must be a FlexboxLayout and every other index must match its cast
     * below, or construction fails with a ClassCastException.
     */
    public ViewVipBarForCustomerBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewVipBarForCustomerBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots the base class tracks. It matches local ids 0, 1
        // and 2, which are used by updateRegistration and by onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.flexbox.FlexboxLayout) bindings[0]
            );
        // The binding tag only served to find each view in the bindings array, so it is cleared
        // once the view is stored.
        this.lyVipInfo.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding object, so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Forces a first full pass even before any VipBar is set. In that pass every row becomes
        // GONE, the ticket count and growth value become value_none, and alpha is applied as 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: pending bits are overwritten by 0x10, which loses
                // nothing because 0x10 alone triggers every group of work in executeBindings.
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings for later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction, mDirtyFlags only ever receives the bits 0x1 to 0x10. The higher
            // bits used during a pass exist only in executeBindings' local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.vipBar. Any other id leaves the binding untouched and reports
        // false, so a caller can tell the variable is not part of this layout. A non-VipBar object
        // under BR.vipBar fails the cast.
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
        // mVipBar belongs to the parent binding class, since it is not declared here.
        this.mVipBar = VipBar;
        synchronized(this) {
            // Bit 0x8 falls inside 0x19, 0x1a and 0x1c. Swapping in another VipBar therefore
            // re-reads all three observables and moves the three registrations to the new
            // instance's fields.
            mDirtyFlags |= 0x8L;
        }
        // Lets listeners on this binding's own vipBar property hear of the swap, separately from
        // the view refresh requested next.
        notifyPropertyChanged(BR.vipBar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. An unknown slot returns
        // false, and only a true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVipBarUserVisibleInfo((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.VipInfoVisibleVO>) object, fieldId);
            case 1 :
                return onChangeVipBarVipInfo((androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO>) object, fieldId);
            case 2 :
                return onChangeVipBarVipInfoAlpha((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVipBarUserVisibleInfo(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.VipInfoVisibleVO> VipBarUserVisibleInfo, int fieldId) {
        // Only a whole-value notification counts. That is BR._all, which ObservableField.set
        // sends. A notification for a single named property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above. Bit 0x2 reaches only the 0x1a group, so a new VipVO redraws texts and
     * the icon while row visibility and alpha are left alone.
     */
    private boolean onChangeVipBarVipInfo(androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO> VipBarVipInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only the 0x1c group, so an alpha change re-reads vipInfoAlpha and calls
     * setAlpha without redoing any text formatting.
     */
    private boolean onChangeVipBarVipInfoAlpha(androidx.databinding.ObservableFloat VipBarVipInfoAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass. The locals start at false, 0, null and 0f, and
     * those defaults are exactly what the views receive when the VipBar or one of its values is
     * null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock. A change arriving while this pass runs
        // then sets a fresh bit in mDirtyFlags and leads to another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVipBar is read once here, so a setVipBar call made during this pass only takes effect
        // in the next one.
        VipBar vipBar = mVipBar;
        ObservableField<VipInfoVisibleVO> vipBarUserVisibleInfo = null;
        VipInfoVisibleVO userVisibleInfo = null;
        boolean userVisibleInfo_isShowLevel = false;
        boolean userVisibleInfo_isShowScore = false;
        boolean userVisibleInfo_isShowBalance = false;
        boolean userVisibleInfo_isShowCardNo = false;
        boolean userVisibleInfo_isShowName = false;
        boolean userVisibleInfo_isShowTel = false;
        boolean userVisibleInfo_isShowGrthValue = false;
        boolean userVisibleInfo_isShowCoupon = false;
        int userVisibleInfoIsShowLevelVISIBLEViewGONE = 0;
        int userVisibleInfoIsShowScoreVISIBLEViewGONE = 0;
        int userVisibleInfoIsShowBalanceVISIBLEViewGONE = 0;
        int userVisibleInfoIsShowCardNoVISIBLEViewGONE = 0;
        int userVisibleInfoIsShowNameVISIBLEViewGONE = 0;
        int userVisibleInfoIsShowTelVISIBLEViewGONE = 0;
        int userVisibleInfoIsShowGrthValueVISIBLEViewGONE = 0;
        int userVisibleInfoIsShowCouponVISIBLEViewGONE = 0;
        ObservableField<VipVO> vipBarVipInfo = null;
        VipVO vipInfo = null;
        BigDecimal vipJF = null;
        Integer vipTicketCount = null;
        String growthCurrent = null;
        boolean plusVip = false;
        String levelName = null;
        String vipName = null;
        String vipMobile = null;
        BigDecimal vipBalance = null;
        String cardNo = null;
        boolean vipTicketCount_is_null = false;
        boolean growthCurrent_is_null = false;
        Drawable plusVipIcon = null;
        String vipJFMoney = null;
        CharSequence levelNamePrivacy = null;
        String vipNamePrivacy = null;
        String vipMobilePrivacy = null;
        String vipBalanceMoney = null;
        String cardNoPrivacy = null;
        boolean vipJFMoney_is_null = false;
        boolean levelNamePrivacy_is_null = false;
        boolean vipNamePrivacy_is_null = false;
        boolean vipMobilePrivacy_is_null = false;
        boolean vipBalanceMoney_is_null = false;
        boolean cardNoPrivacy_is_null = false;
        String vipTicketCountCoupon = null;
        ObservableFloat vipBarVipInfoAlpha = null;
        float vipInfoAlpha = 0f;

        // 0x1f covers all five tracked bits. The high bits ORed in below are added only to this
        // local copy and are never written back to mDirtyFlags.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is userVisibleInfo (0x1), vipBar (0x8) and invalidate all (0x10) together.
                // Example: after setVipBar the local flags are 0x8, and 0x8 & 0x19 = 0x8, so this
                // block runs.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (vipBar != null) {
                            // read vipBar.userVisibleInfo
                            vipBarUserVisibleInfo = vipBar.userVisibleInfo;
                        }
                        // Binds slot 0 to whatever observable the current VipBar holds, which may
                        // be null. This routes that observable's later set calls to case 0 of
                        // onFieldChange.
                        updateRegistration(0, vipBarUserVisibleInfo);


                        if (vipBarUserVisibleInfo != null) {
                            // read vipBar.userVisibleInfo.get()
                            userVisibleInfo = vipBarUserVisibleInfo.get();
                        }


                        // With no VipBar or no VipInfoVisibleVO, all eight flags stay false, so
                        // every row is set to GONE below.
                        if (userVisibleInfo != null) {
                            userVisibleInfo_isShowLevel = userVisibleInfo.isShowLevel();
                            userVisibleInfo_isShowScore = userVisibleInfo.isShowScore();
                            userVisibleInfo_isShowBalance = userVisibleInfo.isShowBalance();
                            userVisibleInfo_isShowCardNo = userVisibleInfo.isShowCardNo();
                            userVisibleInfo_isShowName = userVisibleInfo.isShowName();
                            userVisibleInfo_isShowTel = userVisibleInfo.isShowTel();
                            userVisibleInfo_isShowGrthValue = userVisibleInfo.isShowGrthValue();
                            userVisibleInfo_isShowCoupon = userVisibleInfo.isShowCoupon();
                        }
                    // Each flag sets one of a pair of high bits in the local copy depending on its
                    // value. The visibility results themselves come from the ternaries after these
                    // checks.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(userVisibleInfo_isShowLevel) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(userVisibleInfo_isShowScore) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(userVisibleInfo_isShowBalance) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(userVisibleInfo_isShowCardNo) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(userVisibleInfo_isShowName) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(userVisibleInfo_isShowTel) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(userVisibleInfo_isShowGrthValue) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(userVisibleInfo_isShowCoupon) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    // GONE rather than INVISIBLE removes a row from layout, so a hidden field
                    // leaves no empty space in the panel.
                    userVisibleInfoIsShowLevelVISIBLEViewGONE = ((userVisibleInfo_isShowLevel) ? (View.VISIBLE) : (View.GONE));
                    userVisibleInfoIsShowScoreVISIBLEViewGONE = ((userVisibleInfo_isShowScore) ? (View.VISIBLE) : (View.GONE));
                    userVisibleInfoIsShowBalanceVISIBLEViewGONE = ((userVisibleInfo_isShowBalance) ? (View.VISIBLE) : (View.GONE));
                    userVisibleInfoIsShowCardNoVISIBLEViewGONE = ((userVisibleInfo_isShowCardNo) ? (View.VISIBLE) : (View.GONE));
                    userVisibleInfoIsShowNameVISIBLEViewGONE = ((userVisibleInfo_isShowName) ? (View.VISIBLE) : (View.GONE));
                    userVisibleInfoIsShowTelVISIBLEViewGONE = ((userVisibleInfo_isShowTel) ? (View.VISIBLE) : (View.GONE));
                    userVisibleInfoIsShowGrthValueVISIBLEViewGONE = ((userVisibleInfo_isShowGrthValue) ? (View.VISIBLE) : (View.GONE));
                    userVisibleInfoIsShowCouponVISIBLEViewGONE = ((userVisibleInfo_isShowCoupon) ? (View.VISIBLE) : (View.GONE));
                }

                // 0x1a is vipInfo (0x2), vipBar and invalidate all together. Example:
                // vipInfo.set(...) leaves flags at 0x2, and 0x2 & 0x1a = 0x2, so this block runs.
                // Meanwhile 0x2 & 0x19 and 0x2 & 0x1c are both 0, so visibility and alpha are
                // skipped.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (vipBar != null) {
                            // read vipBar.vipInfo
                            vipBarVipInfo = vipBar.vipInfo;
                        }
                        // Binds slot 1 to the current VipBar's vipInfo field, so its changes
                        // arrive as case 1.
                        updateRegistration(1, vipBarVipInfo);


                        if (vipBarVipInfo != null) {
                            // read vipBar.vipInfo.get()
                            vipInfo = vipBarVipInfo.get();
                        }


                        // When vipInfo is null, every value stays null and plusVip stays false.
                        // The icon then falls back to vip_level, and the coupon and growth texts
                        // become value_none; for the remaining texts, the result depends on what
                        // the formatters and privacy helpers return for null.
                        if (vipInfo != null) {
                            vipJF = vipInfo.getVipJf();
                            vipTicketCount = vipInfo.getTicketCount();
                            growthCurrent = vipInfo.getGrowthCurrent();
                            plusVip = vipInfo.isPlusVip();
                            levelName = vipInfo.getVipLevelName();
                            vipName = vipInfo.getVipName();
                            vipMobile = vipInfo.getMobile();
                            vipBalance = vipInfo.getBalance();
                            cardNo = vipInfo.getCardFaceNo();
                        }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(plusVip) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }


                        // read Formatter.formatMoneyStr(vipJF)
                        vipJFMoney = Formatter.formatMoneyStr(vipJF);
                        // The ticket count and growth value are tested for null in raw form,
                        // because neither passes through Formatter or StrPrivacyTool.
                        vipTicketCount_is_null = (vipTicketCount) == (null);
                        growthCurrent_is_null = (growthCurrent) == (null);
                        // read plusVip ? @drawable/vip_level_plus : @drawable/vip_level
                        plusVipIcon = AppCompatResources.getDrawable(mboundView4.getContext(), ((plusVip) ? (R.drawable.vip_level_plus) : (R.drawable.vip_level)));
                        // Level, name, phone and card number go through StrPrivacyTool before
                        // display. vipJf and balance go through Formatter.formatMoneyStr. The
                        // growth value is shown as its raw string.
                        levelNamePrivacy = StrPrivacyTool.autoPrivacyLevel(levelName);
                        vipNamePrivacy = StrPrivacyTool.autoPrivacyName(true, vipName);
                        vipMobilePrivacy = StrPrivacyTool.autoPrivacyPhone(true, vipMobile);
                        vipBalanceMoney = Formatter.formatMoneyStr(vipBalance);
                        cardNoPrivacy = StrPrivacyTool.autoPrivacyCardNo(true, cardNo);
                    if((dirtyFlags & 0x1aL) != 0) {
                        // Bit 0x80, set when the count is present, is the one branch bit read
                        // again later. It gates formatting with value_str_coupon, so a null count
                        // is never formatted.
                        if(vipTicketCount_is_null) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(growthCurrent_is_null) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }


                        // Null results from the formatters or privacy helpers are only recorded
                        // here. They are replaced with value_none once this whole block has
                        // finished.
                        vipJFMoney_is_null = (vipJFMoney) == (null);
                        levelNamePrivacy_is_null = (levelNamePrivacy) == (null);
                        vipNamePrivacy_is_null = (vipNamePrivacy) == (null);
                        vipMobilePrivacy_is_null = (vipMobilePrivacy) == (null);
                        vipBalanceMoney_is_null = (vipBalanceMoney) == (null);
                        cardNoPrivacy_is_null = (cardNoPrivacy) == (null);
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(vipJFMoney_is_null) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(levelNamePrivacy_is_null) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(vipNamePrivacy_is_null) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(vipMobilePrivacy_is_null) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(vipBalanceMoney_is_null) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(cardNoPrivacy_is_null) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }

            // 0x1c is vipInfoAlpha (0x4), vipBar and invalidate all together. It sits inside the
            // 0x1f block, which always holds whenever 0x1c does.
            if((dirtyFlags & 0x1cL) != 0) {
                    if (vipBar != null) {
                        // read vipBar.vipInfoAlpha
                        vipBarVipInfoAlpha = vipBar.vipInfoAlpha;
                    }
                    // Binds slot 2 to the current VipBar's vipInfoAlpha, so its changes arrive as
                    // case 2.
                    updateRegistration(2, vipBarVipInfoAlpha);


                    // If the VipBar or its vipInfoAlpha is null, the value stays 0f and the panel
                    // is drawn fully transparent.
                    if (vipBarVipInfoAlpha != null) {
                        // read vipBar.vipInfoAlpha.get()
                        vipInfoAlpha = vipBarVipInfoAlpha.get();
                    }
            }
        }
        // set only when the ticket count is not null
        if ((dirtyFlags & 0x80L) != 0) {
                // read @string/value_str_coupon with vipTicketCount
                vipTicketCountCoupon = mboundView15.getResources().getString(R.string.value_str_coupon, vipTicketCount);
        }

        // Runs with the text mask and after the coupon formatting, so every null is replaced
        // before any setText call. Each fallback string is loaded through the resources of the
        // view that will show it.
        if ((dirtyFlags & 0x1aL) != 0) {
                // missing values are shown as @string/value_none
                if (cardNoPrivacy_is_null) {
                    cardNoPrivacy = mboundView7.getResources().getString(R.string.value_none);
                }
                if (vipJFMoney_is_null) {
                    vipJFMoney = mboundView11.getResources().getString(R.string.value_none);
                }
                if (levelNamePrivacy_is_null) {
                    levelNamePrivacy = mboundView5.getResources().getString(R.string.value_none);
                }
                if (vipBalanceMoney_is_null) {
                    vipBalanceMoney = mboundView13.getResources().getString(R.string.value_none);
                }
                if (vipMobilePrivacy_is_null) {
                    vipMobilePrivacy = mboundView9.getResources().getString(R.string.value_none);
                }
                if (growthCurrent_is_null) {
                    growthCurrent = mboundView17.getResources().getString(R.string.value_none);
                }
                if (vipNamePrivacy_is_null) {
                    vipNamePrivacy = mboundView2.getResources().getString(R.string.value_none);
                }
                if (vipTicketCount_is_null) {
                    // Example: a null ticket count sets vipTicketCount_is_null and leaves bit 0x80
                    // clear. The formatted branch is therefore skipped, and the coupon text
                    // becomes value_none here.
                    vipTicketCountCoupon = mboundView15.getResources().getString(R.string.value_none);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 11
            if(getBuildSdkInt() >= 11) {

                // getBuildSdkInt gives the device's SDK level. View.setAlpha exists from API 11,
                // so below that level the alpha value is computed but not applied.
                this.lyVipInfo.setAlpha(vipInfoAlpha);
            }
        }
        // Each row is shown or hidden on its own flag. A hidden row's text is still computed and
        // set whenever the 0x1a block runs.
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView1.setVisibility(userVisibleInfoIsShowNameVISIBLEViewGONE);
            this.mboundView10.setVisibility(userVisibleInfoIsShowScoreVISIBLEViewGONE);
            this.mboundView12.setVisibility(userVisibleInfoIsShowBalanceVISIBLEViewGONE);
            this.mboundView14.setVisibility(userVisibleInfoIsShowCouponVISIBLEViewGONE);
            this.mboundView16.setVisibility(userVisibleInfoIsShowGrthValueVISIBLEViewGONE);
            this.mboundView3.setVisibility(userVisibleInfoIsShowLevelVISIBLEViewGONE);
            this.mboundView6.setVisibility(userVisibleInfoIsShowCardNoVISIBLEViewGONE);
            this.mboundView8.setVisibility(userVisibleInfoIsShowTelVISIBLEViewGONE);
        }
        // TextViewBindingAdapter.setText returns early when the new text matches the current one,
        // so an unchanged value does not reset the TextView.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, vipJFMoney);
            TextViewBindingAdapter.setText(this.mboundView13, vipBalanceMoney);
            TextViewBindingAdapter.setText(this.mboundView15, vipTicketCountCoupon);
            TextViewBindingAdapter.setText(this.mboundView17, growthCurrent);
            TextViewBindingAdapter.setText(this.mboundView2, vipNamePrivacy);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, plusVipIcon);
            TextViewBindingAdapter.setText(this.mboundView5, levelNamePrivacy);
            TextViewBindingAdapter.setText(this.mboundView7, cardNoPrivacy);
            TextViewBindingAdapter.setText(this.mboundView9, vipMobilePrivacy);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipBar.userVisibleInfo
        flag 1 (0x2L): vipBar.vipInfo
        flag 2 (0x4L): vipBar.vipInfoAlpha
        flag 3 (0x8L): vipBar
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
