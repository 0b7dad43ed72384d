/*
 * Drives a member-info panel from a VipInfoDisplayView. Three observable fields on that view feed
 * the panel: which rows are visible, the level string, and the member record. Together they set
 * row visibility, masked texts, the level icon, and the swap between the member panel and the
 * login row. Setters and field callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits and recomputes only the groups whose mask they
 * hit. The constructor must end with invalidateAll so that the first pass fills every view.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.StrPrivacyTool;
import com.zaldarel.szpos.vo.VipInfoVisibleVO;
import com.zaldarel.szpos.widget.VipInfoDisplayView;

import java.math.BigDecimal;

/**
 * Keeps the view variable in mView, which the parent declares. Each rebind splits into three
 * groups by mask over the dirty bits: 0x19 for row visibility, 0x1a for the level text, and 0x1c
 * for member data. Every mask contains 0x8 (new view) and 0x10 (invalidate all), so either of
 * those refreshes all three groups.
 */
public class ViewVipInfoDisplayBindingPortImpl extends ViewVipInfoDisplayBinding  {

    /**
     * No nested layout bindings are needed, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression bound to them. mapBindings stores each one at
        // the slot given here (18 to 24), after slots 0 to 17, which hold the views that bindings
        // drive.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_login, 18);
        sViewsWithIds.put(R.id.vip_name_img, 19);
        sViewsWithIds.put(R.id.vip_card_number_img, 20);
        sViewsWithIds.put(R.id.vip_phone_img, 21);
        sViewsWithIds.put(R.id.vip_points_img, 22);
        sViewsWithIds.put(R.id.vip_balance_img, 23);
        sViewsWithIds.put(R.id.vip_coupon_img, 24);
    }
    /**
     * The root view, which is never touched again after the constructor clears its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The login row. It is shown only while the member record is null, the exact opposite of
     * lyVipInfo.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Rows 3, 5, 8, 10, 12, 14 and 16 hold name, level, card number, phone, points, balance and
     * coupon. This follows which visibility value executeBindings hands to each one.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * mapBindings walks the inflated tree into a 25-slot array. The size must exceed the largest
     * index used, which is 24 (vip_coupon_img).
     */
    public ViewVipInfoDisplayBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the number of observable fields this binding tracks. It matches local ids 0 to 2 in
     * updateRegistration and onFieldChange. Each cast must fit the view type in the layout, or
     * construction throws ClassCastException.
     */
    private ViewVipInfoDisplayBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            );
        // Once a view is held in a field, the marker tag used while mapping is no longer needed
        // and is cleared.
        this.lyVipInfo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.vipBalance.setTag(null);
        this.vipCardNumber.setTag(null);
        this.vipCoupon.setTag(null);
        this.vipLevel.setTag(null);
        this.vipLevelImg.setTag(null);
        this.vipName.setTag(null);
        this.vipPhone.setTag(null);
        this.vipPoints.setTag(null);
        // Stores this binding on the root view, so a later lookup on the same view returns this
        // instance rather than building a new one.
        setRootTag(root);
        // The field initializer leaves every bit set. This replaces it with 0x10 and schedules the
        // first pass, which therefore runs all three groups.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. Bit 0x10 lies inside every group mask, so any other pending bit
     * would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reads under the same lock the setters use. It reports true from a setView or field change
     * until executeBindings clears the bits.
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
     * Only BR.view is accepted. Any other id returns false so a generic caller knows this layout
     * lacks that variable. A non-null object of the wrong type fails in the cast. Null is allowed
     * and clears the panel on the next pass.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.zaldarel.szpos.widget.VipInfoDisplayView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before bit 0x8 is set, so the pass triggered here sees the new view. A
     * null view makes the next pass drop all three field registrations, hide every detail row,
     * hide lyVipInfo and show the login row.
     */
    @Override
    public void setView(@Nullable com.zaldarel.szpos.widget.VipInfoDisplayView view) {
        this.mView = view;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    /**
     * localFieldId is the first argument given to updateRegistration: 0 is userVisibleInfo, 1 is
     * levelStr, and 2 is vipInfo. Returning true lets the base class request a rebind. An unknown
     * id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewUserVisibleInfo((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.VipInfoVisibleVO>) object, fieldId);
            case 1 :
                return onChangeViewLevelStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewVipInfo((androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notices (BR._all, as sent when an ObservableField's value is set) mark bit
     * 0x1. Other field ids return false and cause no rebind.
     */
    private boolean onChangeViewUserVisibleInfo(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.VipInfoVisibleVO> ViewUserVisibleInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above. A whole-object change to levelStr sets bit 0x2, which only the
     * level-text mask 0x1a covers.
     */
    private boolean onChangeViewLevelStr(androidx.databinding.ObservableField<java.lang.String> ViewLevelStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change to vipInfo sets bit 0x4, which only the member-data mask 0x1c covers.
     */
    private boolean onChangeViewVipInfo(androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO> ViewVipInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three stages. First it reads and derives values per group. Next it settles the
     * coupon text. Last it writes to the views, using the same masks as the reads, so a skipped
     * group never writes its default locals.
     */
    @Override
    protected void executeBindings() {
        // Takes and clears the bits atomically. A change arriving during this pass sets fresh bits
        // and leads to another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mView is read once, so a whole pass works on a single view even if setView runs
        // meanwhile.
        VipInfoDisplayView view = mView;
        // The defaults are chosen so that a missing view, field or value yields false flags and
        // null inputs. As a result every detail row ends up GONE and the texts take their
        // fallbacks.
        ObservableField<VipInfoVisibleVO> viewUserVisibleInfo = null;
        VipInfoVisibleVO viewUserVisibleInfoGet = null;
        boolean viewUserVisibleInfoIsShowName = false;
        boolean viewUserVisibleInfoIsShowTel = false;
        boolean viewUserVisibleInfoIsShowCoupon = false;
        boolean viewUserVisibleInfoIsShowBalance = false;
        boolean viewUserVisibleInfoIsShowCardNo = false;
        boolean viewUserVisibleInfoIsShowScore = false;
        boolean viewUserVisibleInfoIsShowLevel = false;
        int nameLyVisibility = 0;
        int telLyVisibility = 0;
        int couponLyVisibility = 0;
        int balanceLyVisibility = 0;
        int cardNoLyVisibility = 0;
        int scoreLyVisibility = 0;
        int levelLyVisibility = 0;
        ObservableField<String> viewLevelStr = null;
        String viewLevelStrGet = null;
        CharSequence viewLevelStrAutoPrivacyLevel = null;
        boolean viewLevelStrAutoPrivacyLevelIsNull = false;
        CharSequence vipLevelText = null;
        ObservableField<VipVO> viewVipInfo = null;
        VipVO viewVipInfoGet = null;
        boolean viewVipInfoGetIsNull = false;
        int lyVipInfoVisibility = 0;
        int vipLoginLyVisibility = 0;
        BigDecimal viewVipInfoGetVipJf = null;
        String viewVipInfoGetVipName = null;
        Integer viewVipInfoGetTicketCount = null;
        String viewVipInfoGetCardFaceNo = null;
        boolean viewVipInfoIsPlusVip = false;
        BigDecimal viewVipInfoGetBalance = null;
        String viewVipInfoGetMobile = null;
        boolean viewVipInfoGetTicketCountIsNull = false;
        Drawable vipLevelImgDrawable = null;
        String vipJfFormatMoneyStr = null;
        String vipNameAutoPrivacyName = null;
        String cardFaceNoAutoPrivacyCardNo = null;
        String balanceFormatMoneyStr = null;
        String mobileAutoPrivacyPhone = null;
        String vipPointsText = null;
        String vipNameText = null;
        String vipCardNumberText = null;
        String vipBalanceText = null;
        String vipPhoneText = null;
        String vipCouponText = null;

        // 0x1f covers all five tracked bits. Without any of them, no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a change to userVisibleInfo leaves only 0x1 set. 0x1 & 0x19 runs this
            // group, while 0x1 & 0x1a and 0x1 & 0x1c are 0, so the level and member groups are
            // skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (view != null) {
                        // read view.userVisibleInfo
                        viewUserVisibleInfo = view.userVisibleInfo;
                    }
                // Registration runs again on every pass, so a new field object on the view moves
                // the listener, and a null one drops it.
                updateRegistration(0, viewUserVisibleInfo);


                if (viewUserVisibleInfo != null) {
                    // read view.userVisibleInfo.get()
                    viewUserVisibleInfoGet = viewUserVisibleInfo.get();
                }


                // With a null visibility record, all seven flags stay false and every detail row
                // becomes GONE.
                if (viewUserVisibleInfoGet != null) {
                    // read view.userVisibleInfo.get().isShowName()
                    viewUserVisibleInfoIsShowName = viewUserVisibleInfoGet.isShowName();
                    // read view.userVisibleInfo.get().isShowTel()
                    viewUserVisibleInfoIsShowTel = viewUserVisibleInfoGet.isShowTel();
                    // read view.userVisibleInfo.get().isShowCoupon()
                    viewUserVisibleInfoIsShowCoupon = viewUserVisibleInfoGet.isShowCoupon();
                    // read view.userVisibleInfo.get().isShowBalance()
                    viewUserVisibleInfoIsShowBalance = viewUserVisibleInfoGet.isShowBalance();
                    // read view.userVisibleInfo.get().isShowCardNo()
                    viewUserVisibleInfoIsShowCardNo = viewUserVisibleInfoGet.isShowCardNo();
                    // read view.userVisibleInfo.get().isShowScore()
                    viewUserVisibleInfoIsShowScore = viewUserVisibleInfoGet.isShowScore();
                    // read view.userVisibleInfo.get().isShowLevel()
                    viewUserVisibleInfoIsShowLevel = viewUserVisibleInfoGet.isShowLevel();
                }
                // Bits 0x20 and above go only into the local copy, to record which branch was
                // taken. Of these, only 0x8000000 (ticket count present) is read later in this
                // method.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewUserVisibleInfoIsShowName) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewUserVisibleInfoIsShowTel) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewUserVisibleInfoIsShowCoupon) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewUserVisibleInfoIsShowBalance) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewUserVisibleInfoIsShowCardNo) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewUserVisibleInfoIsShowScore) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Each flag then maps to VISIBLE when true and GONE when false. GONE, unlike
                // INVISIBLE, frees the row's space.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewUserVisibleInfoIsShowLevel) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                    // read view.userVisibleInfo.get().isShowName() ? View.VISIBLE : View.GONE
                    nameLyVisibility = ((viewUserVisibleInfoIsShowName) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read view.userVisibleInfo.get().isShowTel() ? View.VISIBLE : View.GONE
                    telLyVisibility = ((viewUserVisibleInfoIsShowTel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read view.userVisibleInfo.get().isShowCoupon() ? View.VISIBLE : View.GONE
                    couponLyVisibility = ((viewUserVisibleInfoIsShowCoupon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read view.userVisibleInfo.get().isShowBalance() ? View.VISIBLE : View.GONE
                    balanceLyVisibility = ((viewUserVisibleInfoIsShowBalance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read view.userVisibleInfo.get().isShowCardNo() ? View.VISIBLE : View.GONE
                    cardNoLyVisibility = ((viewUserVisibleInfoIsShowCardNo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read view.userVisibleInfo.get().isShowScore() ? View.VISIBLE : View.GONE
                    scoreLyVisibility = ((viewUserVisibleInfoIsShowScore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read view.userVisibleInfo.get().isShowLevel() ? View.VISIBLE : View.GONE
                    levelLyVisibility = ((viewUserVisibleInfoIsShowLevel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The level-text group runs on a levelStr change (0x2), a new view or a full
            // invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (view != null) {
                        // read view.levelStr
                        viewLevelStr = view.levelStr;
                    }
                // Same registration rule as for field 0, under local id 1.
                updateRegistration(1, viewLevelStr);


                if (viewLevelStr != null) {
                    // read view.levelStr.get()
                    viewLevelStrGet = viewLevelStr.get();
                }
                // read StrPrivacyTool.autoPrivacyLevel(view.levelStr.get())
                viewLevelStrAutoPrivacyLevel = StrPrivacyTool.autoPrivacyLevel(viewLevelStrGet);


                // read StrPrivacyTool.autoPrivacyLevel(view.levelStr.get()) == null
                viewLevelStrAutoPrivacyLevelIsNull = viewLevelStrAutoPrivacyLevel == null;
                // When StrPrivacyTool.autoPrivacyLevel returns null, for example when levelStr or
                // its value is null, the vipLevel text falls back to the value_none string from
                // that TextView's resources.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewLevelStrAutoPrivacyLevelIsNull) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                    // read StrPrivacyTool.autoPrivacyLevel(view.levelStr.get()) == null ? @string/value_none : StrPrivacyTool.autoPrivacyLevel(view.levelStr.get())
                    vipLevelText = ((viewLevelStrAutoPrivacyLevelIsNull) ? (vipLevel.getResources().getString(R.string.value_none)) : (viewLevelStrAutoPrivacyLevel));
            }
            // The member-data group runs on a vipInfo change (0x4), a new view or a full
            // invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (view != null) {
                        // read view.vipInfo
                        viewVipInfo = view.vipInfo;
                    }
                // Same registration rule, under local id 2.
                updateRegistration(2, viewVipInfo);


                if (viewVipInfo != null) {
                    // read view.vipInfo.get()
                    viewVipInfoGet = viewVipInfo.get();
                }


                // read view.vipInfo.get() == null
                viewVipInfoGetIsNull = viewVipInfoGet == null;
                // A null record hides lyVipInfo and shows the login row (mboundView1). A non-null
                // record does the reverse, so exactly one of the two is visible after this group
                // runs.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewVipInfoGetIsNull) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // A null record leaves every input null and isPlusVip false, so the icon becomes
                // vip_level. The formatter and privacy tool then receive null, and their results
                // pick the fallbacks below.
                if (viewVipInfoGet != null) {
                    // read view.vipInfo.get().getVipJf()
                    viewVipInfoGetVipJf = viewVipInfoGet.getVipJf();
                    // read view.vipInfo.get().getVipName()
                    viewVipInfoGetVipName = viewVipInfoGet.getVipName();
                    // read view.vipInfo.get().getTicketCount()
                    viewVipInfoGetTicketCount = viewVipInfoGet.getTicketCount();
                    // read view.vipInfo.get().getCardFaceNo()
                    viewVipInfoGetCardFaceNo = viewVipInfoGet.getCardFaceNo();
                    // read view.vipInfo.get().isPlusVip()
                    viewVipInfoIsPlusVip = viewVipInfoGet.isPlusVip();
                    // read view.vipInfo.get().getBalance()
                    viewVipInfoGetBalance = viewVipInfoGet.getBalance();
                    // read view.vipInfo.get().getMobile()
                    viewVipInfoGetMobile = viewVipInfoGet.getMobile();
                }
                // A plus member gets the vip_level_plus drawable, and anyone else gets vip_level.
                // Both are loaded through AppCompatResources with vipLevelImg's context.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewVipInfoIsPlusVip) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                    // read view.vipInfo.get() == null ? View.GONE : View.VISIBLE
                    lyVipInfoVisibility = ((viewVipInfoGetIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read view.vipInfo.get() == null ? View.VISIBLE : View.GONE
                    vipLoginLyVisibility = ((viewVipInfoGetIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read Formatter.formatMoneyStr(view.vipInfo.get().getVipJf())
                    vipJfFormatMoneyStr = Formatter.formatMoneyStr(viewVipInfoGetVipJf);
                    // read StrPrivacyTool.autoPrivacyName(view.vipInfo.get().getVipName())
                    vipNameAutoPrivacyName = StrPrivacyTool.autoPrivacyName(viewVipInfoGetVipName);
                    // read view.vipInfo.get().getTicketCount() == null
                    viewVipInfoGetTicketCountIsNull = viewVipInfoGetTicketCount == null;
                    // read StrPrivacyTool.autoPrivacyCardNo(view.vipInfo.get().getCardFaceNo())
                    cardFaceNoAutoPrivacyCardNo = StrPrivacyTool.autoPrivacyCardNo(viewVipInfoGetCardFaceNo);
                    // read view.vipInfo.get().isPlusVip() ? @drawable/vip_level_plus : @drawable/vip_level
                    vipLevelImgDrawable = ((viewVipInfoIsPlusVip) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(vipLevelImg.getContext(), R.drawable.vip_level_plus)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(vipLevelImg.getContext(), R.drawable.vip_level)));
                    // read Formatter.formatMoneyStr(view.vipInfo.get().getBalance())
                    balanceFormatMoneyStr = Formatter.formatMoneyStr(viewVipInfoGetBalance);
                    // read StrPrivacyTool.autoPrivacyPhone(view.vipInfo.get().getMobile())
                    mobileAutoPrivacyPhone = StrPrivacyTool.autoPrivacyPhone(viewVipInfoGetMobile);
                // A present ticket count sets 0x8000000, which switches on the formatted coupon
                // text later in this method. A null count takes the value_none path instead.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewVipInfoGetTicketCountIsNull) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // For points, name, card number, balance and phone, a null result from Formatter
                // or StrPrivacyTool means the TextView shows value_none. Each TextView reads that
                // string from its own resources.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(vipJfFormatMoneyStr == null) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(vipNameAutoPrivacyName == null) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(cardFaceNoAutoPrivacyCardNo == null) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(balanceFormatMoneyStr == null) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(mobileAutoPrivacyPhone == null) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read Formatter.formatMoneyStr(view.vipInfo.get().getVipJf()) == null ? @string/value_none : Formatter.formatMoneyStr(view.vipInfo.get().getVipJf())
                    vipPointsText = ((vipJfFormatMoneyStr == null) ? (vipPoints.getResources().getString(R.string.value_none)) : (vipJfFormatMoneyStr));
                    // read StrPrivacyTool.autoPrivacyPhone(view.vipInfo.get().getMobile()) == null ? @string/value_none : StrPrivacyTool.autoPrivacyPhone(view.vipInfo.get().getMobile())
                    vipPhoneText = ((mobileAutoPrivacyPhone == null) ? (vipPhone.getResources().getString(R.string.value_none)) : (mobileAutoPrivacyPhone));
                    // read StrPrivacyTool.autoPrivacyName(view.vipInfo.get().getVipName()) == null ? @string/value_none : StrPrivacyTool.autoPrivacyName(view.vipInfo.get().getVipName())
                    vipNameText = ((vipNameAutoPrivacyName == null) ? (this.vipName.getResources().getString(R.string.value_none)) : (vipNameAutoPrivacyName));
                    // read StrPrivacyTool.autoPrivacyCardNo(view.vipInfo.get().getCardFaceNo()) == null ? @string/value_none : StrPrivacyTool.autoPrivacyCardNo(view.vipInfo.get().getCardFaceNo())
                    vipCardNumberText = ((cardFaceNoAutoPrivacyCardNo == null) ? (vipCardNumber.getResources().getString(R.string.value_none)) : (cardFaceNoAutoPrivacyCardNo));
                    // read Formatter.formatMoneyStr(view.vipInfo.get().getBalance()) == null ? @string/value_none : Formatter.formatMoneyStr(view.vipInfo.get().getBalance())
                    vipBalanceText = ((balanceFormatMoneyStr == null) ? (vipBalance.getResources().getString(R.string.value_none)) : (balanceFormatMoneyStr));
            }
        }

        // Example: a ticket count of 3 formats the value_str_coupon resource with 3 as its
        // argument. This bit is only set inside the member group of this same pass.
        if ((dirtyFlags & 0x8000000L) != 0) {
                // read @string/value_str_coupon with view.vipInfo.get().getTicketCount()
                vipCouponText = vipCoupon.getResources().getString(R.string.value_str_coupon, viewVipInfoGetTicketCount);
        }
        // A null count overrides the text with value_none. When the member group did not run, the
        // text is null, but it is never applied, because the coupon setter is gated by the same
        // 0x1c mask.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewVipInfoGetTicketCountIsNull) {
                    vipCouponText = vipCoupon.getResources().getString(R.string.value_none);
                }
        }
        else {
                vipCouponText = null;
        }

        // This write must use the same mask as the computation. The int locals default to 0, which
        // equals View.VISIBLE, so writing them from a skipped pass would reveal every row.
        if ((dirtyFlags & 0x19L) != 0) {

                this.mboundView10.setVisibility(telLyVisibility);
                this.mboundView12.setVisibility(scoreLyVisibility);
                this.mboundView14.setVisibility(balanceLyVisibility);
                this.mboundView16.setVisibility(couponLyVisibility);
                this.mboundView3.setVisibility(nameLyVisibility);
                this.mboundView5.setVisibility(levelLyVisibility);
                this.mboundView8.setVisibility(cardNoLyVisibility);
        }
        // Writes the panel/login swap, the five member texts, the coupon text and the level icon
        // together, because all of them come from the vipInfo group.
        if ((dirtyFlags & 0x1cL) != 0) {

                this.lyVipInfo.setVisibility(lyVipInfoVisibility);
                this.mboundView1.setVisibility(vipLoginLyVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipBalance, vipBalanceText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipCardNumber, vipCardNumberText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipCoupon, vipCouponText);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.vipLevelImg, vipLevelImgDrawable);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipName, vipNameText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipPhone, vipPhoneText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipPoints, vipPointsText);
        }
        // The level text is written only when levelStr, the view or a full invalidate marked it
        // dirty.
        if ((dirtyFlags & 0x1aL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipLevel, vipLevelText);
        }
    }
    // bits 0-2: observed fields, bit 3: view variable, bit 4: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
