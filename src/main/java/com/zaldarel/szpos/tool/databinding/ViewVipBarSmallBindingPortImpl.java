/*
 * Binds a VipBar's observable state to a compact member-info bar. The bar shows the member's name,
 * phone, card number, level badge, points, balance, coupon count and growth value, plus an
 * exit/switch button and the bar's background and alpha. Each VipBar observable is registered
 * under a local id 0–5, and a change to it sets one bit of mDirtyFlags (0x1–0x20); setVipBar sets
 * 0x40 and invalidateAll sets 0x80. A requested rebind ends in executeBindings, which takes and
 * clears the flags under the lock, recomputes only the dirty groups, swaps null texts for the
 * value_none string and writes the results to the views.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.StrPrivacyTool;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.vo.VipInfoVisibleVO;
import com.zaldarel.szpos.widget.VipBar;

import java.math.BigDecimal;

/**
 * Holds the 21 views of the layout, indexed 0–20 by mapBindings. Index 1 and index 3 are handed to
 * the superclass as its two named views, lyVipExit and lyVipInfo; the rest are kept here as
 * mboundView fields.
 */
public class ViewVipBarSmallBindingPortImpl extends ViewVipBarSmallBinding {

    /**
     * No included layouts, so mapBindings has only this layout's own tagged views to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is bound by id alone; every bound view is located through its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Card number text, filled from cardNoText or value_none when that is null.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Row whose visibility follows userVisibleInfo.isShowTel.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Row whose visibility follows userVisibleInfo.isShowScore.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    /**
     * Exit/switch button caption, chosen from vipForce.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Level badge image, swapped between vip_level_plus and vip_level.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills an array of 21 slots with the tagged views before the
     * private constructor casts each slot to its view type.
     */
    public ViewVipBarSmallBindingPortImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ViewVipBarSmallBindingPortImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is how many observables this binding can register, matching local ids 0–5 in
        // onFieldChange and dirty bits 0x1–0x20.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            );
        // The tags were only needed to find views during mapBindings; each is cleared so no view
        // is left carrying one, and setRootTag then ties this binding to root.
        this.lyVipExit.setTag(null);
        this.lyVipInfo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Forces a first full pass even before any VipBar is set. With vipBar null, every row is
        // GONE, lyVipInfo is GONE, the background is bg_vip and the button caption is the exit
        // string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings, so this single bit
                // recomputes and rewrites every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including ones set by observable changes whose rebind has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vipBar is accepted; any other id returns false, which tells the caller this
        // binding has no such variable.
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
        // Like 0x80, bit 0x40 sits in every mask, so swapping the VipBar re-reads and re-registers
        // all six observables and the click command. notifyPropertyChanged lets anyone observing
        // this binding see the new vipBar.
        this.mVipBar = VipBar;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vipBar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local id given to updateRegistration to its handler. For example, id 1 is
        // vipInfo and sets 0x2. An unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVipBarUserVisibleInfo((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.VipInfoVisibleVO>) object, fieldId);
            case 1 :
                return onChangeVipBarVipInfo((androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO>) object, fieldId);
            case 2 :
                return onChangeVipBarShowExitBtn((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVipBarShowCusInfo((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVipBarVipInfoAlpha((ObservableFloat) object, fieldId);
            case 5 :
                return onChangeVipBarVipForce((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVipBarUserVisibleInfo(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.VipInfoVisibleVO> VipBarUserVisibleInfo, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set reports) marks the group
        // dirty. Any other property id is ignored and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds both the 0xc2 group (points, balance, coupons, growth, level, lyVipInfo
     * visibility) and the 0xca group (masked name, phone and card number).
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
     * Bit 0x4 drives only the exit button's visibility.
     */
    private boolean onChangeVipBarShowExitBtn(ObservableBoolean VipBarShowExitBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the background (0xc8) and the masking of name, phone and card number (0xca),
     * but not the amounts in 0xc2.
     */
    private boolean onChangeVipBarShowCusInfo(ObservableBoolean VipBarShowCusInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only lyVipInfo's alpha.
     */
    private boolean onChangeVipBarVipInfoAlpha(ObservableFloat VipBarVipInfoAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives only the button caption, vip_switch or exit.
     */
    private boolean onChangeVipBarVipForce(ObservableBoolean VipBarVipForce, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // sets a fresh bit and leads to another pass instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVipBar is read once, so every group in this pass works from the same VipBar reference.
        VipBar vipBar = mVipBar;
        BigDecimal vipInfoVipJf = null;
        java.lang.Integer vipInfoTicketCount = null;
        java.lang.String vipInfoGrowthCurrent = null;
        boolean vipInfoPlusVip = false;
        java.lang.String vipInfoVipLevelName = null;
        BigDecimal vipInfoBalance = null;
        java.lang.String vipInfoVipName = null;
        java.lang.String vipInfoMobile = null;
        java.lang.String vipInfoCardFaceNo = null;
        VipVO vipInfo = null;
        VipInfoVisibleVO userVisibleInfo = null;
        boolean showLevel = false;
        boolean showScore = false;
        boolean showBalance = false;
        boolean showCardNo = false;
        boolean showName = false;
        boolean showTel = false;
        boolean showGrthValue = false;
        boolean showCusInfo = false;
        boolean exitBtn = false;
        boolean vipForce = false;
        java.lang.String vipJfText = null;
        java.lang.String vipJfDisplay = null;
        java.lang.String balanceText = null;
        java.lang.CharSequence levelNameText = null;
        java.lang.String nameText = null;
        java.lang.String telText = null;
        java.lang.String cardNoText = null;
        java.lang.String ticketCountText = null;
        java.lang.String exitText = null;
        boolean ticketCountIsNull = false;
        boolean growthCurrentIsNull = false;
        boolean vipJfTextIsNull = false;
        boolean levelNameTextIsNull = false;
        boolean balanceTextIsNull = false;
        boolean nameTextIsNull = false;
        boolean telTextIsNull = false;
        boolean cardNoTextIsNull = false;
        Drawable levelDrawable = null;
        Drawable background = null;
        BindingCommand askSignOutOnClickCommand = null;
        // These defaults are what the views receive when vipBar or one of its observables is null.
        // False flags become GONE (8), and alpha 0 makes lyVipInfo fully transparent.
        float vipInfoAlpha = 0;
        int vipInfoVisibility = 0;
        int exitBtnVisibility = 0;
        int levelVisibility = 0;
        int scoreVisibility = 0;
        int balanceVisibility = 0;
        int cardNoVisibility = 0;
        int nameVisibility = 0;
        int telVisibility = 0;
        int growthVisibility = 0;

        // 0xff covers all eight trigger bits. The higher bits set below only record, in this local
        // copy, which side of a condition was taken.
        if ((dirtyFlags & 0xffL) != 0) {
            // read vipBar.userVisibleInfo
            ObservableField<VipInfoVisibleVO> vipBarUserVisibleInfo = null;
            // read vipBar.vipInfo
            ObservableField<VipVO> vipBarVipInfo = null;
            // read vipBar.showExitBtn
            ObservableBoolean vipBarShowExitBtn = null;
            // read vipBar.showCusInfo
            ObservableBoolean vipBarShowCusInfo = null;
            // read vipBar.vipInfoAlpha
            ObservableFloat vipBarVipInfoAlpha = null;
            // read vipBar.vipForce
            ObservableBoolean vipBarVipForce = null;


            // 0xc1 = userVisibleInfo (0x1) | setVipBar (0x40) | invalidateAll (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {
                if (vipBar != null) {
                    // read vipBar.userVisibleInfo
                    vipBarUserVisibleInfo = vipBar.userVisibleInfo;
                }
                // Registration runs even when the field is null; updateRegistration then drops any
                // listener left on a previous VipBar's field, so an old VipBar can no longer mark
                // this binding dirty.
                updateRegistration(0, vipBarUserVisibleInfo);


                if (vipBarUserVisibleInfo != null) {
                    // read vipBar.userVisibleInfo.get()
                    userVisibleInfo = vipBarUserVisibleInfo.get();
                }


                if (userVisibleInfo != null) {
                    // read vipBar.userVisibleInfo.isShowLevel()
                    showLevel = userVisibleInfo.isShowLevel();
                    // read vipBar.userVisibleInfo.isShowScore()
                    showScore = userVisibleInfo.isShowScore();
                    // read vipBar.userVisibleInfo.isShowBalance()
                    showBalance = userVisibleInfo.isShowBalance();
                    // read vipBar.userVisibleInfo.isShowCardNo()
                    showCardNo = userVisibleInfo.isShowCardNo();
                    // read vipBar.userVisibleInfo.isShowName()
                    showName = userVisibleInfo.isShowName();
                    // read vipBar.userVisibleInfo.isShowTel()
                    showTel = userVisibleInfo.isShowTel();
                    // read vipBar.userVisibleInfo.isShowGrthValue()
                    showGrthValue = userVisibleInfo.isShowGrthValue();
                }
                // The branch bits set in these blocks are never tested later; the only branch bit
                // read afterwards is 0x1000, at the ticket text. Each visibility is therefore
                // computed straight from its boolean.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (showLevel) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (showScore) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (showBalance) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (showCardNo) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (showName) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (showTel) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (showGrthValue) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
            // batch finished
                levelVisibility = ((showLevel) ? (0) : (8));
                // 0 is View.VISIBLE and 8 is View.GONE. For example, a null userVisibleInfo leaves
                // every show flag false, so every detail row is GONE.
                scoreVisibility = ((showScore) ? (0) : (8));
                balanceVisibility = ((showBalance) ? (0) : (8));
                cardNoVisibility = ((showCardNo) ? (0) : (8));
                nameVisibility = ((showName) ? (0) : (8));
                telVisibility = ((showTel) ? (0) : (8));
                growthVisibility = ((showGrthValue) ? (0) : (8));
            }

            // 0xca = vipInfo (0x2) | showCusInfo (0x8) | 0x40 | 0x80. Both fields are read here
            // together because the masked name, phone and card texts depend on both.
            if ((dirtyFlags & 0xcaL) != 0) {
                if (vipBar != null) {
                    // read vipBar.vipInfo
                    vipBarVipInfo = vipBar.vipInfo;
                    // read vipBar.showCusInfo
                    vipBarShowCusInfo = vipBar.showCusInfo;
                }
                updateRegistration(1, vipBarVipInfo);
                // showCusInfo is registered under local id 3 (bit 0x8), separate from vipInfo's id
                // 1, so each can trigger its own groups.
                updateRegistration(3, vipBarShowCusInfo);


                if (vipBarVipInfo != null) {
                    // read vipBar.vipInfo.get()
                    vipInfo = vipBarVipInfo.get();
                }
                if (vipBarShowCusInfo != null) {
                    // read vipBar.showCusInfo.get()
                    showCusInfo = vipBarShowCusInfo.get();
                }
                // 0xc8 narrows this to changes that affect the background; a vipInfo change alone
                // (0x2) skips it.
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (showCusInfo) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                // The amounts and the level depend only on vipInfo. A showCusInfo toggle alone
                // (0x8) therefore skips this block, and its locals stay null without being used.
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (vipInfo != null) {
                        // read vipBar.vipInfo.vipJf
                        vipInfoVipJf = vipInfo.getVipJf();
                        // read vipBar.vipInfo.ticketCount
                        vipInfoTicketCount = vipInfo.getTicketCount();
                        // read vipBar.vipInfo.growthCurrent
                        vipInfoGrowthCurrent = vipInfo.getGrowthCurrent();
                        // read vipBar.vipInfo.plusVip
                        vipInfoPlusVip = vipInfo.isPlusVip();
                        // read vipBar.vipInfo.vipLevelName
                        vipInfoVipLevelName = vipInfo.getVipLevelName();
                        // read vipBar.vipInfo.balance
                        vipInfoBalance = vipInfo.getBalance();
                    }
                    if ((dirtyFlags & 0xc2L) != 0) {
                        if (vipInfoPlusVip) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }
                    if ((dirtyFlags & 0xc2L) != 0) {
                        if (vipInfo == null) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }
                    // The Formatter result may be null. In that case vipJfTextIsNull turns it into
                    // value_none further down.
                    vipJfText = Formatter.formatMoneyStr(vipInfoVipJf);
                    // Only the nullness is recorded here. The fallback strings are fetched after
                    // the compute blocks, from the resources of the view each text is written to.
                    ticketCountIsNull = ((vipInfoTicketCount) == (null));
                    growthCurrentIsNull = ((vipInfoGrowthCurrent) == (null));
                    // Plus members get vip_level_plus and all others vip_level. With vipInfo null,
                    // plusVip stays false, so the plain badge is shown.
                    levelDrawable = AppCompatResources.getDrawable(mboundView7.getContext(), ((vipInfoPlusVip) ? (R.drawable.vip_level_plus) : (R.drawable.vip_level)));
                    levelNameText = StrPrivacyTool.autoPrivacyLevel(vipInfoVipLevelName);
                    balanceText = Formatter.formatMoneyStr(vipInfoBalance);
                    // Without a member, lyVipInfo is hidden; for example, vipInfo null gives 8
                    // (GONE).
                    vipInfoVisibility = ((vipInfo == null) ? (8) : (0));
                    if ((dirtyFlags & 0xc2L) != 0) {
                        if (ticketCountIsNull) {
                            dirtyFlags |= 0x2000L;
                        } else {
                            dirtyFlags |= 0x1000L;
                        }
                    }
                    if ((dirtyFlags & 0xc2L) != 0) {
                        if (growthCurrentIsNull) {
                            dirtyFlags |= 0x80000000000L;
                        } else {
                            dirtyFlags |= 0x40000000000L;
                        }
                    }
                    vipJfTextIsNull = ((vipJfText) == (null));
                    levelNameTextIsNull = ((levelNameText) == (null));
                    balanceTextIsNull = ((balanceText) == (null));
                    if ((dirtyFlags & 0xc2L) != 0) {
                        if (vipJfTextIsNull) {
                            dirtyFlags |= 0x200000000000L;
                        } else {
                            dirtyFlags |= 0x100000000000L;
                        }
                    }
                    if ((dirtyFlags & 0xc2L) != 0) {
                        if (levelNameTextIsNull) {
                            dirtyFlags |= 0x2000000000L;
                        } else {
                            dirtyFlags |= 0x1000000000L;
                        }
                    }
                    if ((dirtyFlags & 0xc2L) != 0) {
                        if (balanceTextIsNull) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }
                }


                // Read outside the 0xc2 check because a showCusInfo change alone (0x8) must
                // re-mask these three values too; vipInfo was already fetched at the top of the
                // 0xca block.
                if (vipInfo != null) {
                    // read vipBar.vipInfo.vipName
                    vipInfoVipName = vipInfo.getVipName();
                    // read vipBar.vipInfo.mobile
                    vipInfoMobile = vipInfo.getMobile();
                    // read vipBar.vipInfo.cardFaceNo
                    vipInfoCardFaceNo = vipInfo.getCardFaceNo();
                }
                // showCusInfo is passed to each StrPrivacyTool call, so the same member values are
                // shown again, formatted differently, when it flips.
                nameText = StrPrivacyTool.autoPrivacyName(showCusInfo, vipInfoVipName);
                telText = StrPrivacyTool.autoPrivacyPhone(showCusInfo, vipInfoMobile);
                cardNoText = StrPrivacyTool.autoPrivacyCardNo(showCusInfo, vipInfoCardFaceNo);
                nameTextIsNull = ((nameText) == (null));
                telTextIsNull = ((telText) == (null));
                cardNoTextIsNull = ((cardNoText) == (null));
                // The branch bits recorded in these three blocks are never tested afterwards; the
                // null fallbacks use the booleans directly.
                if ((dirtyFlags & 0xcaL) != 0) {
                    if (nameTextIsNull) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0xcaL) != 0) {
                    if (telTextIsNull) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0xcaL) != 0) {
                    if (cardNoTextIsNull) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            // batch finished
                if ((dirtyFlags & 0xc8L) != 0) {
                    // showCusInfo true selects bg_vip_white and false selects bg_vip, both loaded
                    // through the root view's context.
                    background = ((showCusInfo) ? (AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_vip_white)) : (AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_vip)));
                }
            }
            // 0xc4 = showExitBtn (0x4) | 0x40 | 0x80.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vipBar != null) {
                        // read vipBar.showExitBtn
                        vipBarShowExitBtn = vipBar.showExitBtn;
                    }
                    updateRegistration(2, vipBarShowExitBtn);


                    if (vipBarShowExitBtn != null) {
                        // read vipBar.showExitBtn.get()
                        exitBtn = vipBarShowExitBtn.get();
                    }
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (exitBtn) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            // batch finished
                exitBtnVisibility = ((exitBtn) ? (0) : (8));
            }
            // 0xd0 = vipInfoAlpha (0x10) | 0x40 | 0x80. The float is applied as read, so no branch
            // bits are needed.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (vipBar != null) {
                        // read vipBar.vipInfoAlpha
                        vipBarVipInfoAlpha = vipBar.vipInfoAlpha;
                    }
                    updateRegistration(4, vipBarVipInfoAlpha);


                    if (vipBarVipInfoAlpha != null) {
                        // read vipBar.vipInfoAlpha.get()
                        vipInfoAlpha = vipBarVipInfoAlpha.get();
                    }
            }
            // askSignOutOnClickCommand is a plain field, not an observable. It is re-read only on
            // setVipBar or invalidateAll, so assigning a new command on the same VipBar does not
            // rebind the click.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (vipBar != null) {
                        // read vipBar.askSignOutOnClickCommand
                        askSignOutOnClickCommand = vipBar.askSignOutOnClickCommand;
                    }
            }
            // 0xe0 = vipForce (0x20) | 0x40 | 0x80.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (vipBar != null) {
                        // read vipBar.vipForce
                        vipBarVipForce = vipBar.vipForce;
                    }
                    updateRegistration(5, vipBarVipForce);


                    if (vipBarVipForce != null) {
                        // read vipBar.vipForce.get()
                        vipForce = vipBarVipForce.get();
                    }
                // vipForce true picks R.string.vip_switch and false picks R.string.exit, loaded
                // through mboundView2, the view that shows it.
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (vipForce) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            // batch finished
                    // read vipForce ? @string/vip_switch : @string/exit
                exitText = mboundView2.getResources().getString(((vipForce) ? (R.string.vip_switch) : (R.string.exit)));
            }
        }
    // batch finished
    if ((dirtyFlags & 0xcaL) != 0) {
        // The null booleans stay false when their group was not dirty, so a fallback string is
        // fetched only for texts computed in this pass.
        if (cardNoTextIsNull) {
            cardNoText = mboundView10.getResources().getString(R.string.value_none);
        }
        if (telTextIsNull) {
            telText = mboundView12.getResources().getString(R.string.value_none);
        }
        if (nameTextIsNull) {
            nameText = mboundView5.getResources().getString(R.string.value_none);
        }
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        if (balanceTextIsNull) {
            balanceText = mboundView16.getResources().getString(R.string.value_none);
        }
        if (levelNameTextIsNull) {
            levelNameText = mboundView8.getResources().getString(R.string.value_none);
        }
        if (growthCurrentIsNull) {
            vipInfoGrowthCurrent = mboundView20.getResources().getString(R.string.value_none);
        }
        // A separate variable is used so that vipJfText keeps the Formatter result and only the
        // displayed value switches to value_none.
        vipJfDisplay = ((vipJfTextIsNull) ? (mboundView14.getResources().getString(R.string.value_none)) : (vipJfText));
    }
    // Bit 0x1000 is set only when the vipInfo group ran and ticketCount was non-null. For example,
    // ticketCount 3 formats value_str_coupon with 3.
    if ((dirtyFlags & 0x1000L) != 0) {
        ticketCountText = mboundView18.getResources().getString(R.string.value_str_coupon, vipInfoTicketCount);
    }
    // A null count shows value_none. When 0xc2 is clean the text is left null, but it is not
    // written then, because its setText is also gated by 0xc2.
    if ((dirtyFlags & 0xc2L) != 0) {
        if (ticketCountIsNull) {
            ticketCountText = mboundView18.getResources().getString(R.string.value_none);
        }
    } else {
        ticketCountText = null;
    }

    // Writes happen only for dirty groups, so views in untouched groups keep their earlier values.
    if ((dirtyFlags & 0xc4L) != 0) {
        // api target 1

        this.lyVipExit.setVisibility(exitBtnVisibility);
    }
    // The command is passed on as read, so with no VipBar it is null.
    if ((dirtyFlags & 0xc0L) != 0) {
        // api target 1

        ViewAdapter.onClickCommand(this.lyVipExit, askSignOutOnClickCommand, false);
    }
    // setAlpha exists only from API 11, which the getBuildSdkInt check guards. For example,
    // vipInfoAlpha 0.5 draws lyVipInfo half transparent.
    if ((dirtyFlags & 0xd0L) != 0) {
        // api target 11
        if(getBuildSdkInt() >= 11) {

            this.lyVipInfo.setAlpha(vipInfoAlpha);
        }
    }
    // lyVipInfo's visibility and the amount texts share the vipInfo group, so a new member updates
    // both in one write.
    if ((dirtyFlags & 0xc2L) != 0) {
        // api target 1

        this.lyVipInfo.setVisibility(vipInfoVisibility);
        TextViewBindingAdapter.setText(this.mboundView14, vipJfDisplay);
        TextViewBindingAdapter.setText(this.mboundView16, balanceText);
        TextViewBindingAdapter.setText(this.mboundView18, ticketCountText);
        TextViewBindingAdapter.setText(this.mboundView20, vipInfoGrowthCurrent);
        ImageViewBindingAdapter.setImageDrawable(this.mboundView7, levelDrawable);
        TextViewBindingAdapter.setText(this.mboundView8, levelNameText);
    }
    // Only the root view's background depends on showCusInfo here.
    if ((dirtyFlags & 0xc8L) != 0) {
        // api target 1

        ViewBindingAdapter.setBackground(this.mboundView0, background);
    }
    // Name, phone and card number are rewritten whenever vipInfo or showCusInfo changes, already
    // masked or replaced by value_none.
    if ((dirtyFlags & 0xcaL) != 0) {
        // api target 1

        TextViewBindingAdapter.setText(this.mboundView10, cardNoText);
        TextViewBindingAdapter.setText(this.mboundView12, telText);
        TextViewBindingAdapter.setText(this.mboundView5, nameText);
    }
    // Row visibilities follow userVisibleInfo's show flags, and both mboundView15 and mboundView17
    // take balanceVisibility.
    if ((dirtyFlags & 0xc1L) != 0) {
        // api target 1

        this.mboundView11.setVisibility(telVisibility);
        this.mboundView13.setVisibility(scoreVisibility);
        this.mboundView15.setVisibility(balanceVisibility);
        this.mboundView17.setVisibility(balanceVisibility);
        this.mboundView19.setVisibility(growthVisibility);
        this.mboundView4.setVisibility(nameVisibility);
        this.mboundView6.setVisibility(levelVisibility);
        this.mboundView9.setVisibility(cardNoVisibility);
    }
    // The caption is rewritten only when vipForce, the VipBar or everything is invalidated.
    if ((dirtyFlags & 0xe0L) != 0) {
        // api target 1

        TextViewBindingAdapter.setText(this.mboundView2, exitText);
    }
}
}
