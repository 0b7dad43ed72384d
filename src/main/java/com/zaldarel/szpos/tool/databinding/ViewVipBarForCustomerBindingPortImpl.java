/*
 * Binds a VipBar's four observable fields to an 18-view layout rooted at a FlexboxLayout. It
 * drives eight row visibilities, seven text values, a level icon and the alpha of the whole
 * container. Setting the bar or changing one of its fields sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the lock, reads only the fields
 * whose bits are set, and re-registers listeners on them. It replaces every absent or null text
 * with the value_none string before writing the views whose inputs changed.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.StrPrivacyTool;
import com.zaldarel.szpos.vo.VipInfoVisibleVO;
import com.zaldarel.szpos.widget.VipBar;

import java.math.BigDecimal;

public class ViewVipBarForCustomerBindingPortImpl extends ViewVipBarForCustomerBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view outside the bound ones needs to be collected by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Visibility comes from isShowName; it pairs with the name text in mboundView2.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Visibility comes from isShowScore; it pairs with the formatted jf value in mboundView11.
     */
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final TextView mboundView11;
    /**
     * Visibility comes from isShowBalance; it pairs with the balance text in mboundView13.
     */
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final TextView mboundView13;
    /**
     * Visibility comes from isShowCoupon; it pairs with the coupon text in mboundView15.
     */
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final TextView mboundView15;
    /**
     * Visibility comes from isShowGrthValue; it pairs with the growth text in mboundView17.
     */
    @NonNull
    private final LinearLayout mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView2;
    /**
     * Visibility comes from isShowLevel; it pairs with the level icon in mboundView4 and the level
     * title in mboundView5.
     */
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Visibility comes from isShowCardNo; it pairs with the card number text in mboundView7.
     */
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    /**
     * Visibility comes from isShowTel; it pairs with the phone text in mboundView9.
     */
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    // bits 0-3: observable fields of vipBar, bit 4: vipBar itself, bit 5: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills an array of 18 views by their binding index.
     * Index 0 is the root FlexboxLayout, and indexes 1 to 17 become the mboundView fields.
     */
    public ViewVipBarForCustomerBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * The casts only hold if the layout puts these view types at these indexes. The value 4
     * reserves the listener slots 0 to 3 that executeBindings later fills through
     * updateRegistration.
     */
    private ViewVipBarForCustomerBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (FlexboxLayout) bindings[0]
        );
        // Clears the binding tag that mapBindings used to locate each view, so the tag no longer
        // carries binding data.
        this.lyVipInfo.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so the library can find the instance again from
        // that view.
        setRootTag(root);
        // Starts with every bit dirty so that the first executeBindings writes every view, even
        // before any VipBar is set.
        invalidateAll();
    }

    /**
     * Bit 0x20 alone is enough, because every section mask in executeBindings (0x31, 0x32, 0x34,
     * 0x38) includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag means a change has not yet reached the views. This includes a pending full
     * rebind from invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the vipBar variable exists in this layout. For any other id it returns false so that
     * the caller knows the variable was not applied. The cast throws if the object for vipBar is
     * not a VipBar.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vipBar == variableId) {
            setVipBar((VipBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 marks all four sections dirty, because a new bar object can bring different
     * observable fields. notifyPropertyChanged informs observers of the bindable vipBar, and
     * requestRebind schedules executeBindings.
     */
    @Override
    public void setVipBar(@Nullable VipBar VipBar) {
        this.mVipBar = VipBar;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vipBar);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that executeBindings passed to updateRegistration: 0 for
     * userVisibleInfo, 1 for vipInfo, 2 for levelStr, 3 for vipInfoAlpha. Any other slot is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVipBarUserVisibleInfo((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.VipInfoVisibleVO>) object, fieldId);
            case 1 :
                return onChangeVipBarVipInfo((androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO>) object, fieldId);
            case 2 :
                return onChangeVipBarLevelStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVipBarVipInfoAlpha((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the four handlers reacts only to BR._all, which an observable field reports when its
     * whole value changes. It sets its own low bit and returns true so that a rebind is requested.
     * Any other field id returns false and changes nothing.
     */
    private boolean onChangeVipBarUserVisibleInfo(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.VipInfoVisibleVO> VipBarUserVisibleInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipBarVipInfo(androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO> VipBarVipInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipBarLevelStr(androidx.databinding.ObservableField<java.lang.String> VipBarLevelStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipBarVipInfoAlpha(androidx.databinding.ObservableFloat VipBarVipInfoAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock. A change that arrives while the views
        // are being written therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bar is read once, so every section below works from the same object even if
        // setVipBar runs meanwhile.
        VipBar vipBar = mVipBar;
        ObservableField<VipInfoVisibleVO> vipBarUserVisibleInfo = null;
        VipInfoVisibleVO vipBarUserVisibleInfoGetValue = null;
        boolean vipBarUserVisibleInfoIsShowLevel = false;
        boolean vipBarUserVisibleInfoIsShowScore = false;
        boolean vipBarUserVisibleInfoIsShowBalance = false;
        boolean vipBarUserVisibleInfoIsShowCardNo = false;
        boolean vipBarUserVisibleInfoIsShowName = false;
        boolean vipBarUserVisibleInfoIsShowTel = false;
        boolean vipBarUserVisibleInfoIsShowGrthValue = false;
        boolean vipBarUserVisibleInfoIsShowCoupon = false;
        int vipBarUserVisibleInfoIsShowLevelViewGONEViewVISIBLE = 0;
        int vipBarUserVisibleInfoIsShowScoreViewGONEViewVISIBLE = 0;
        int vipBarUserVisibleInfoIsShowBalanceViewGONEViewVISIBLE = 0;
        int vipBarUserVisibleInfoIsShowCardNoViewGONEViewVISIBLE = 0;
        int vipBarUserVisibleInfoIsShowNameViewGONEViewVISIBLE = 0;
        int vipBarUserVisibleInfoIsShowTelViewGONEViewVISIBLE = 0;
        int vipBarUserVisibleInfoIsShowGrthValueViewGONEViewVISIBLE = 0;
        int vipBarUserVisibleInfoIsShowCouponViewGONEViewVISIBLE = 0;
        ObservableField<VipVO> vipBarVipInfo = null;
        VipVO vipBarVipInfoGetValue = null;
        BigDecimal vipBarVipInfoGetVipJf = null;
        Integer vipBarTicketCountInt = null;
        String vipBarVipInfoGetGrowthCurrent = null;
        boolean vipBarVipInfoIsPlusVip = false;
        String vipBarVipInfoGetVipName = null;
        String vipBarVipInfoGetMobile = null;
        BigDecimal vipBarVipInfoGetBalance = null;
        String vipBarVipInfoGetCardFaceNo = null;
        String vipJfFormatStr = null;
        String vipNameStr = null;
        String vipTelStr = null;
        String spbalance = null;
        String spcardno = null;
        String vipCouponStr = null;
        Drawable vipLevelIcon = null;
        boolean vipTicketCountEmpty = false;
        boolean vipGrthCurrentEmpty = false;
        boolean vipJfEmpty = false;
        boolean vipNameEmpty = false;
        boolean vipTelEmpty = false;
        boolean vipBalanceEmpty = false;
        boolean vipCardNoEmpty = false;
        ObservableField<String> vipBarLevelStr = null;
        String vipBarLevelStrGetValue = null;
        CharSequence vipLevelTitle = null;
        boolean vipLevelEmpty = false;
        ObservableFloat vipBarVipInfoAlpha = null;
        float vipBarVipInfoAlphaGet = 0f;

        // This tests only bits 0 to 5. Higher bits are added to the local copy below to record
        // which branch a value took.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Visibility section. A null bar, a null field or a null value leaves all eight
            // booleans false, so every row becomes GONE.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (vipBar != null) {
                        // read vipBar.userVisibleInfo
                        vipBarUserVisibleInfo = vipBar.userVisibleInfo;
                    }
                // Registers a listener in slot 0 on the current field. Passing null drops the
                // listener from any earlier field, so a replaced bar stops triggering rebinds.
                updateRegistration(0, vipBarUserVisibleInfo);


                    if (vipBarUserVisibleInfo != null) {
                        // read vipBar.userVisibleInfo.get()
                        vipBarUserVisibleInfoGetValue = vipBarUserVisibleInfo.get();
                    }


                if (vipBarUserVisibleInfoGetValue != null) {
                    // read vipBar.userVisibleInfo.get().isShowLevel()
                    vipBarUserVisibleInfoIsShowLevel = vipBarUserVisibleInfoGetValue.isShowLevel();
                    // read vipBar.userVisibleInfo.get().isShowScore()
                    vipBarUserVisibleInfoIsShowScore = vipBarUserVisibleInfoGetValue.isShowScore();
                    // read vipBar.userVisibleInfo.get().isShowBalance()
                    vipBarUserVisibleInfoIsShowBalance = vipBarUserVisibleInfoGetValue.isShowBalance();
                    // read vipBar.userVisibleInfo.get().isShowCardNo()
                    vipBarUserVisibleInfoIsShowCardNo = vipBarUserVisibleInfoGetValue.isShowCardNo();
                    // read vipBar.userVisibleInfo.get().isShowName()
                    vipBarUserVisibleInfoIsShowName = vipBarUserVisibleInfoGetValue.isShowName();
                    // read vipBar.userVisibleInfo.get().isShowTel()
                    vipBarUserVisibleInfoIsShowTel = vipBarUserVisibleInfoGetValue.isShowTel();
                    // read vipBar.userVisibleInfo.get().isShowGrthValue()
                    vipBarUserVisibleInfoIsShowGrthValue = vipBarUserVisibleInfoGetValue.isShowGrthValue();
                    // read vipBar.userVisibleInfo.get().isShowCoupon()
                    vipBarUserVisibleInfoIsShowCoupon = vipBarUserVisibleInfoGetValue.isShowCoupon();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if(vipBarUserVisibleInfoIsShowLevel) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if(vipBarUserVisibleInfoIsShowScore) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if(vipBarUserVisibleInfoIsShowBalance) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if(vipBarUserVisibleInfoIsShowCardNo) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if(vipBarUserVisibleInfoIsShowName) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if(vipBarUserVisibleInfoIsShowTel) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if(vipBarUserVisibleInfoIsShowGrthValue) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if(vipBarUserVisibleInfoIsShowCoupon) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read vipBar.userVisibleInfo.get().isShowLevel() ? View.VISIBLE : View.GONE
                    vipBarUserVisibleInfoIsShowLevelViewGONEViewVISIBLE = vipBarUserVisibleInfoIsShowLevel? android.view.View.VISIBLE : android.view.View.GONE;
                    // read vipBar.userVisibleInfo.get().isShowScore() ? View.VISIBLE : View.GONE
                    vipBarUserVisibleInfoIsShowScoreViewGONEViewVISIBLE = vipBarUserVisibleInfoIsShowScore? android.view.View.VISIBLE : android.view.View.GONE;
                    // read vipBar.userVisibleInfo.get().isShowBalance() ? View.VISIBLE : View.GONE
                    vipBarUserVisibleInfoIsShowBalanceViewGONEViewVISIBLE = vipBarUserVisibleInfoIsShowBalance? android.view.View.VISIBLE : android.view.View.GONE;
                    // read vipBar.userVisibleInfo.get().isShowCardNo() ? View.VISIBLE : View.GONE
                    vipBarUserVisibleInfoIsShowCardNoViewGONEViewVISIBLE = vipBarUserVisibleInfoIsShowCardNo? android.view.View.VISIBLE : android.view.View.GONE;
                    // read vipBar.userVisibleInfo.get().isShowName() ? View.VISIBLE : View.GONE
                    vipBarUserVisibleInfoIsShowNameViewGONEViewVISIBLE = vipBarUserVisibleInfoIsShowName? android.view.View.VISIBLE : android.view.View.GONE;
                    // read vipBar.userVisibleInfo.get().isShowTel() ? View.VISIBLE : View.GONE
                    vipBarUserVisibleInfoIsShowTelViewGONEViewVISIBLE = vipBarUserVisibleInfoIsShowTel? android.view.View.VISIBLE : android.view.View.GONE;
                    // read vipBar.userVisibleInfo.get().isShowGrthValue() ? View.VISIBLE : View.GONE
                    vipBarUserVisibleInfoIsShowGrthValueViewGONEViewVISIBLE = vipBarUserVisibleInfoIsShowGrthValue? android.view.View.VISIBLE : android.view.View.GONE;
                    // read vipBar.userVisibleInfo.get().isShowCoupon() ? View.VISIBLE : View.GONE
                    vipBarUserVisibleInfoIsShowCouponViewGONEViewVISIBLE = vipBarUserVisibleInfoIsShowCoupon? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // Value section. It runs when vipInfo changes or the bar is set or invalidated.
            // Example: flags 0x2 give 0x2 & 0x31 == 0 but 0x2 & 0x32 != 0, so only this section
            // runs and the row visibilities are left untouched.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (vipBar != null) {
                        // read vipBar.vipInfo
                        vipBarVipInfo = vipBar.vipInfo;
                    }
                updateRegistration(1, vipBarVipInfo);

                    if (vipBarVipInfo != null) {
                        // read vipBar.vipInfo.get()
                        vipBarVipInfoGetValue = vipBarVipInfo.get();
                    }


                // When the value is null every getter result stays null and isPlusVip stays false.
                // The texts then all fall back to value_none and the icon to vip_level.
                if (vipBarVipInfoGetValue != null) {
                    // read vipBar.vipInfo.get().getVipJf()
                    vipBarVipInfoGetVipJf = vipBarVipInfoGetValue.getVipJf();
                    // read vipBar.vipInfo.get().getTicketCount()
                    vipBarTicketCountInt = vipBarVipInfoGetValue.getTicketCount();
                    // read vipBar.vipInfo.get().getGrowthCurrent()
                    vipBarVipInfoGetGrowthCurrent = vipBarVipInfoGetValue.getGrowthCurrent();
                    // read vipBar.vipInfo.get().isPlusVip()
                    vipBarVipInfoIsPlusVip = vipBarVipInfoGetValue.isPlusVip();
                    // read vipBar.vipInfo.get().getVipName()
                    vipBarVipInfoGetVipName = vipBarVipInfoGetValue.getVipName();
                    // read vipBar.vipInfo.get().getMobile()
                    vipBarVipInfoGetMobile = vipBarVipInfoGetValue.getMobile();
                    // read vipBar.vipInfo.get().getBalance()
                    vipBarVipInfoGetBalance = vipBarVipInfoGetValue.getBalance();
                    // read vipBar.vipInfo.get().getCardFaceNo()
                    vipBarVipInfoGetCardFaceNo = vipBarVipInfoGetValue.getCardFaceNo();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if(vipBarVipInfoIsPlusVip) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // A null result here is replaced by value_none further down, through
                    // vipJfEmpty.
                    vipJfFormatStr = Formatter.formatMoneyStr(vipBarVipInfoGetVipJf);


                // A null ticket count selects bit 0x200; a present count selects 0x100. Bit 0x100
                // alone decides whether the coupon string is formatted with the count.
                if((vipBarTicketCountInt) == (null)) {
                    vipTicketCountEmpty = true;
                }
                else {
                    vipTicketCountEmpty = false;
                }
                // The growth value is shown as-is when present; null falls back to value_none.
                if((vipBarVipInfoGetGrowthCurrent) == (null)) {
                    vipGrthCurrentEmpty = true;
                }
                else {
                    vipGrthCurrentEmpty = false;
                }
                    // read vipBar.vipInfo.get().isPlusVip() ? @drawable/vip_level_plus : @drawable/vip_level
                    vipLevelIcon = vipBarVipInfoIsPlusVip ? AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.vip_level_plus) : AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.vip_level);
                    // The name, phone and card number go through StrPrivacyTool, and the balance
                    // through formatMoneyStr. Each null result becomes value_none before the text
                    // is written.
                    vipNameStr = StrPrivacyTool.autoPrivacyName(true, vipBarVipInfoGetVipName);
                    vipTelStr = StrPrivacyTool.autoPrivacyPhone(true, vipBarVipInfoGetMobile);
                    spbalance = Formatter.formatMoneyStr(vipBarVipInfoGetBalance);
                    spcardno = StrPrivacyTool.autoPrivacyCardNo(true, vipBarVipInfoGetCardFaceNo);
                // Sets the bit that the coupon formatting below tests. This happens only in a pass
                // where the vipInfo section ran.
                if ((dirtyFlags & 0x32L) != 0) {
                    if(vipTicketCountEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if(vipGrthCurrentEmpty) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // These checks test the processed strings, not the raw getters, so a helper that
                // returns null also leads to value_none.
                if(vipJfFormatStr == null) {
                    vipJfEmpty = true;
                }
                else {
                    vipJfEmpty = false;
                }
                if(vipNameStr == null) {
                    vipNameEmpty = true;
                }
                else {
                    vipNameEmpty = false;
                }
                if(vipTelStr == null) {
                    vipTelEmpty = true;
                }
                else {
                    vipTelEmpty = false;
                }
                if(spbalance == null) {
                    vipBalanceEmpty = true;
                }
                else {
                    vipBalanceEmpty = false;
                }
                if(spcardno == null) {
                    vipCardNoEmpty = true;
                }
                else {
                    vipCardNoEmpty = false;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if(vipJfEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if(vipNameEmpty) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if(vipTelEmpty) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if(vipBalanceEmpty) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if(vipCardNoEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }

            // Level section, which runs on bits 2, 4 or 5. A change to the level string rewrites
            // only the level title, not the icon, which depends on vipInfo.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (vipBar != null) {
                        // read vipBar.levelStr
                        vipBarLevelStr = vipBar.levelStr;
                    }
                updateRegistration(2, vipBarLevelStr);


                    if (vipBarLevelStr != null) {
                        // read vipBar.levelStr.get()
                        vipBarLevelStrGetValue = (String) vipBarLevelStr.get();
                    }


                    // A null level string is passed through as well; a null title is replaced by
                    // value_none below.
                    vipLevelTitle = StrPrivacyTool.autoPrivacyLevel(vipBarLevelStrGetValue);


                if((vipLevelTitle) == (null)) {
                    vipLevelEmpty = true;
                }
                else {
                    vipLevelEmpty = false;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if(vipLevelEmpty) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }

            // Alpha section. If the bar or its alpha field is null, alpha stays 0f, and lyVipInfo
            // is written fully transparent.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (vipBar != null) {
                        // read vipBar.vipInfoAlpha
                        vipBarVipInfoAlpha = vipBar.vipInfoAlpha;
                    }
                updateRegistration(3, vipBarVipInfoAlpha);


                    if (vipBarVipInfoAlpha != null) {
                        // read vipBar.vipInfoAlpha.get()
                        vipBarVipInfoAlphaGet = vipBarVipInfoAlpha.get();
                    }
            }
        }
        // Example: a ticket count of 3 is inserted into the value_str_coupon resource as its
        // format argument.
        if ((dirtyFlags & 0x100L) != 0) {
            // the ticket count is known
            vipCouponStr = mboundView15.getResources().getString(R.string.value_str_coupon, vipBarTicketCountInt);
        }
        // The fallbacks must run after every value is computed and before the text writes below.
        // Otherwise a null would reach the TextViews instead of value_none.
        if ((dirtyFlags & 0x32L) != 0) {
            if(vipCardNoEmpty) {
                spcardno = mboundView7.getResources().getString(R.string.value_none);
            }
            if(vipJfEmpty) {
                vipJfFormatStr = mboundView11.getResources().getString(R.string.value_none);
            }
            if(vipBalanceEmpty) {
                spbalance = mboundView13.getResources().getString(R.string.value_none);
            }
            if(vipTelEmpty) {
                vipTelStr = mboundView9.getResources().getString(R.string.value_none);
            }
            if(vipGrthCurrentEmpty) {
                vipBarVipInfoGetGrowthCurrent = mboundView17.getResources().getString(R.string.value_none);
            }
            if(vipNameEmpty) {
                vipNameStr = mboundView2.getResources().getString(R.string.value_none);
            }
        }
        // Uses mboundView5's resources because that view receives the level title.
        if ((dirtyFlags & 0x34L) != 0) {
            if(vipLevelEmpty) {
                vipLevelTitle = mboundView5.getResources().getString(R.string.value_none);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if(vipTicketCountEmpty) {
                vipCouponStr = mboundView15.getResources().getString(R.string.value_none);
            }
        }
        // View.setAlpha exists only from API 11, so older builds skip the alpha write.
        if ((dirtyFlags & 0x38L) != 0 && getBuildSdkInt() >= 11) {
            this.lyVipInfo.setAlpha(vipBarVipInfoAlphaGet);
        }
        // Visibility is written only when the visibility section ran. The eight values all come
        // from the same snapshot of userVisibleInfo.
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView1.setVisibility(vipBarUserVisibleInfoIsShowNameViewGONEViewVISIBLE);
            this.mboundView10.setVisibility(vipBarUserVisibleInfoIsShowScoreViewGONEViewVISIBLE);
            this.mboundView12.setVisibility(vipBarUserVisibleInfoIsShowBalanceViewGONEViewVISIBLE);
            this.mboundView14.setVisibility(vipBarUserVisibleInfoIsShowCouponViewGONEViewVISIBLE);
            this.mboundView16.setVisibility(vipBarUserVisibleInfoIsShowGrthValueViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(vipBarUserVisibleInfoIsShowLevelViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(vipBarUserVisibleInfoIsShowCardNoViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(vipBarUserVisibleInfoIsShowTelViewGONEViewVISIBLE);
        }
        // All seven texts and the icon are written together whenever vipInfo, the bar or a full
        // rebind is dirty. Unchanged values are written again too.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, vipJfFormatStr);
            TextViewBindingAdapter.setText(this.mboundView13, spbalance);
            TextViewBindingAdapter.setText(this.mboundView15, vipCouponStr);
            TextViewBindingAdapter.setText(this.mboundView17, vipBarVipInfoGetGrowthCurrent);
            TextViewBindingAdapter.setText(this.mboundView2, vipNameStr);
            // Uses the plus drawable only when isPlusVip is true; false, including a null value,
            // uses vip_level.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, vipLevelIcon);
            TextViewBindingAdapter.setText(this.mboundView7, spcardno);
            TextViewBindingAdapter.setText(this.mboundView9, vipTelStr);
        }
        // The level title is written in its own pass, so a levelStr change leaves the
        // vipInfo-driven views untouched.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, vipLevelTitle);
        }
    }
}
