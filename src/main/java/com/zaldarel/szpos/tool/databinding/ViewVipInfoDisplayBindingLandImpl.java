/*
 * Shows a member's details in the land variant of the VIP info layout. The views are mapped by
 * index, and the three ObservableFields of VipInfoDisplayView (userVisibleInfo, levelStr, vipInfo)
 * are watched in local slots 0, 1 and 2. A change to any of them, a new view, or invalidateAll
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits under the
 * lock, recomputes only the groups whose inputs changed, and writes text, drawables and
 * visibilities. Displayed values pass through StrPrivacyTool or Formatter, and a null result falls
 * back to the value_none string.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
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
import com.zaldarel.szpos.widget.VipInfoDisplayView;

import java.math.BigDecimal;

public class ViewVipInfoDisplayBindingLandImpl extends ViewVipInfoDisplayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The layout includes no other binding layouts.
        sIncludes = null;
        // Views that have an id but no expression get fixed slots 18 to 24 in the 25-entry array
        // that mapBindings fills; the other slots are found through layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vip_login, 18);
        sViewsWithIds.put(R.id.vip_name_img, 19);
        sViewsWithIds.put(R.id.vip_card_number_img, 20);
        sViewsWithIds.put(R.id.vip_phone_img, 21);
        sViewsWithIds.put(R.id.vip_points_img, 22);
        sViewsWithIds.put(R.id.vip_balance_img, 23);
        sViewsWithIds.put(R.id.vip_coupon_img, 24);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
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
    // dirty flag bits: 0x1 userVisibleInfo, 0x2 levelStr, 0x4 vipInfo, 0x8 view, 0x10 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and returns 25 views, indexed by tag or by sViewsWithIds.
     */
    public ViewVipInfoDisplayBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ViewVipInfoDisplayBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] _view) {
        // The 3 reserves observable slots 0 to 2; for example, _view[15] becomes vipBalance and
        // _view[18] becomes vipLogin.
        super(bindingComponent, root, 3
                , (FlexboxLayout) _view[2]
                , (TextView) _view[15]
                , (ImageView) _view[23]
                , (TextView) _view[9]
                , (ImageView) _view[20]
                , (TextView) _view[17]
                , (ImageView) _view[24]
                , (TextView) _view[7]
                , (ImageView) _view[6]
                , (TextView) _view[18]
                , (TextView) _view[4]
                , (ImageView) _view[19]
                , (TextView) _view[11]
                , (ImageView) _view[21]
                , (TextView) _view[13]
                , (ImageView) _view[22]
        );
        // Clears the layout tags that mapBindings used to find these views; setRootTag then marks
        // the root with this binding.
        this.lyVipInfo.setTag(null);
        this.mboundView0 = (RelativeLayout) _view[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) _view[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) _view[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) _view[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) _view[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) _view[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) _view[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) _view[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) _view[8];
        this.mboundView8.setTag(null);
        this.vipBalance.setTag(null);
        this.vipCardNumber.setTag(null);
        this.vipCoupon.setTag(null);
        this.vipLevel.setTag(null);
        this.vipLevelImg.setTag(null);
        this.vipName.setTag(null);
        this.vipPhone.setTag(null);
        this.vipPoints.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: 0x10 lies inside the masks 0x19, 0x1a and 0x1c, so all
                // three groups recompute and earlier bits add nothing.
                mDirtyFlags = 0x10l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including ones set by a field change that has not been bound yet,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.view is recognised; any other id returns false so the caller knows it was not
        // applied, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.zaldarel.szpos.widget.VipInfoDisplayView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(@Nullable com.zaldarel.szpos.widget.VipInfoDisplayView view) {
        // Bit 0x8 falls in all three group masks, so a new view recomputes everything and
        // re-registers its three fields.
        this.mView = view;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 for
        // userVisibleInfo, 1 for levelStr and 2 for vipInfo.
        switch (localFieldId) {
            case 0 :
                return onChangeViewUserVisibleInfo((ObservableField<VipInfoVisibleVO>) object, fieldId);
            case 1 :
                return onChangeViewLevelStr((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewVipInfo((ObservableField<VipVO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewUserVisibleInfo(ObservableField<VipInfoVisibleVO> viewUserVisibleInfo, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other field id returns
        // false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewLevelStr(ObservableField<String> viewLevelStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewVipInfo(ObservableField<VipVO> viewVipInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mView is read once so every group in this pass works from the same view, even if setView
        // runs meanwhile.
        VipInfoDisplayView view = mView;
        CharSequence levelText = null;
        boolean levelTextIsNull = false;
        Integer ticketCount = null;
        boolean ticketCountIsNull = false;
        Drawable levelDrawable = null;
        String vipJfStr = null;
        String vipNameStr = null;
        String cardNoStr = null;
        String balanceStr = null;
        String phoneStr = null;
        boolean vipJfStrIsNull = false;
        boolean vipNameStrIsNull = false;
        boolean cardNoStrIsNull = false;
        boolean balanceStrIsNull = false;
        boolean phoneStrIsNull = false;
        int infoVisibility = 0;
        int loginVisibility = 0;
        int nameVisibility = 0;
        int levelVisibility = 0;
        int cardNoVisibility = 0;
        int telVisibility = 0;
        int scoreVisibility = 0;
        int balanceVisibility = 0;
        int couponVisibility = 0;

        // 0x1f covers all five input bits; the nested checks pick the groups.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x19 is userVisibleInfo, view or invalidate, which are the inputs of the seven
            // row visibilities.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<VipInfoVisibleVO> viewUserVisibleInfo = null;
                VipInfoVisibleVO viewUserVisibleInfoGet = null;
                boolean showName = false;
                boolean showTel = false;
                boolean showCoupon = false;
                boolean showBalance = false;
                boolean showCardNo = false;
                boolean showScore = false;
                boolean showLevel = false;

                if (view != null) {
                    // read view.userVisibleInfo
                    viewUserVisibleInfo = view.userVisibleInfo;
                }
                // Attaches slot 0 to the current userVisibleInfo field, so later changes to it
                // call onFieldChange with localFieldId 0.
                updateRegistration(0, viewUserVisibleInfo);

                if (viewUserVisibleInfo != null) {
                    // read view.userVisibleInfo.get()
                    viewUserVisibleInfoGet = viewUserVisibleInfo.get();
                }

                // With no view, no field or a null value, every show flag stays false and every
                // row is hidden.
                if (viewUserVisibleInfoGet != null) {
                    showName = viewUserVisibleInfoGet.isShowName();
                    showTel = viewUserVisibleInfoGet.isShowTel();
                    showCoupon = viewUserVisibleInfoGet.isShowCoupon();
                    showBalance = viewUserVisibleInfoGet.isShowBalance();
                    showCardNo = viewUserVisibleInfoGet.isShowCardNo();
                    showScore = viewUserVisibleInfoGet.isShowScore();
                    showLevel = viewUserVisibleInfoGet.isShowLevel();
                }
                // The bits above 0x1f record which branch each flag took.
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= showName ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= showTel ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= showCoupon ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= showBalance ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= showCardNo ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= showScore ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= showLevel ? 0x4000000000L : 0x2000000000L;
                }

                // GONE removes the row from the layout entirely; for example, showName false hides
                // the name row and the rows after it close the gap.
                nameVisibility = showName ? View.VISIBLE : View.GONE;
                telVisibility = showTel ? View.VISIBLE : View.GONE;
                couponVisibility = showCoupon ? View.VISIBLE : View.GONE;
                balanceVisibility = showBalance ? View.VISIBLE : View.GONE;
                cardNoVisibility = showCardNo ? View.VISIBLE : View.GONE;
                scoreVisibility = showScore ? View.VISIBLE : View.GONE;
                levelVisibility = showLevel ? View.VISIBLE : View.GONE;
            }

            // Mask 0x1a is levelStr, view or invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> viewLevelStr = null;

                if (view != null) {
                    // read view.levelStr
                    viewLevelStr = view.levelStr;
                }
                // Attaches slot 1 to the current levelStr field.
                updateRegistration(1, viewLevelStr);

                // read StrPrivacyTool.autoPrivacyLevel(view.levelStr.get())
                levelText = StrPrivacyTool.autoPrivacyLevel(viewLevelStr != null ? viewLevelStr.get() : null);
                levelTextIsNull = levelText == null;
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= levelTextIsNull ? 0x400000000L : 0x200000000L;
                }
            }

            // Mask 0x1c is vipInfo, view or invalidate, and drives the member texts, the level
            // icon and the panel-versus-login switch.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<VipVO> viewVipInfo = null;
                VipVO viewVipInfoGet = null;
                BigDecimal vipJf = null;
                String name = null;
                String cardFaceNo = null;
                boolean plusVip = false;
                BigDecimal balance = null;
                String mobile = null;

                if (view != null) {
                    // read view.vipInfo
                    viewVipInfo = view.vipInfo;
                }
                // Attaches slot 2 to the current vipInfo field.
                updateRegistration(2, viewVipInfo);

                if (viewVipInfo != null) {
                    // read view.vipInfo.get()
                    viewVipInfoGet = viewVipInfo.get();
                }

                // read view.vipInfo.get() == null
                boolean vipInfoIsNull = viewVipInfoGet == null;
                // The null and non-null branches each set two distinct bits above 0x1f.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (vipInfoIsNull) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }

                // With no member every raw value stays null and plusVip stays false, so the texts
                // fall back to value_none and the plain vip_level icon is chosen.
                if (viewVipInfoGet != null) {
                    vipJf = viewVipInfoGet.getVipJf();
                    name = viewVipInfoGet.getVipName();
                    ticketCount = viewVipInfoGet.getTicketCount();
                    cardFaceNo = viewVipInfoGet.getCardFaceNo();
                    // plusVip selects vip_level_plus as the level icon; otherwise vip_level is
                    // used.
                    plusVip = viewVipInfoGet.isPlusVip();
                    balance = viewVipInfoGet.getBalance();
                    mobile = viewVipInfoGet.getMobile();
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= plusVip ? 0x1000000000L : 0x800000000L;
                }

                // info panel is shown for a member, the login entry otherwise
                infoVisibility = vipInfoIsNull ? View.GONE : View.VISIBLE;
                // Complements infoVisibility, so exactly one of the info panel and the login row
                // is visible.
                loginVisibility = vipInfoIsNull ? View.VISIBLE : View.GONE;
                // Points and balance are both formatted by Formatter.formatMoneyStr, and null
                // values are still passed in.
                vipJfStr = Formatter.formatMoneyStr(vipJf);
                vipNameStr = StrPrivacyTool.autoPrivacyName(name);
                ticketCountIsNull = ticketCount == null;
                cardNoStr = StrPrivacyTool.autoPrivacyCardNo(cardFaceNo);
                // read view.vipInfo.get().isPlusVip() ? @drawable/vip_level_plus : @drawable/vip_level
                levelDrawable = plusVip
                        ? AppCompatResources.getDrawable(vipLevelImg.getContext(), R.drawable.vip_level_plus)
                        : AppCompatResources.getDrawable(vipLevelImg.getContext(), R.drawable.vip_level);
                balanceStr = Formatter.formatMoneyStr(balance);
                phoneStr = StrPrivacyTool.autoPrivacyPhone(mobile);
                // A non-null ticketCount sets 0x8000000, which alone lets the coupon string be
                // formatted further down.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (ticketCountIsNull) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }

                vipJfStrIsNull = vipJfStr == null;
                vipNameStrIsNull = vipNameStr == null;
                cardNoStrIsNull = cardNoStr == null;
                balanceStrIsNull = balanceStr == null;
                phoneStrIsNull = phoneStr == null;
                // Each null test records its branch in its own pair of bits.
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= vipJfStrIsNull ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= vipNameStrIsNull ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= cardNoStrIsNull ? 0x4000000L : 0x2000000L;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= balanceStrIsNull ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= phoneStrIsNull ? 0x1000L : 0x800L;
                }
            }
        }

        String pointsText = null;
        String phoneText = null;
        String nameText = null;
        String cardNoText = null;
        String balanceText = null;
        // Each null result is replaced by value_none, taken from the target view's resources; for
        // example, a null mobile from autoPrivacyPhone shows value_none in vipPhone.
        if ((dirtyFlags & 0x1cL) != 0) {
            // missing values fall back to @string/value_none
            pointsText = vipJfStrIsNull ? vipPoints.getResources().getString(R.string.value_none) : vipJfStr;
            phoneText = phoneStrIsNull ? vipPhone.getResources().getString(R.string.value_none) : phoneStr;
            nameText = vipNameStrIsNull ? vipName.getResources().getString(R.string.value_none) : vipNameStr;
            cardNoText = cardNoStrIsNull ? vipCardNumber.getResources().getString(R.string.value_none) : cardNoStr;
            balanceText = balanceStrIsNull ? vipBalance.getResources().getString(R.string.value_none) : balanceStr;
        }

        String couponText = null;
        // Runs only when this pass found a non-null ticketCount; for example, a count of 3 is
        // inserted into the value_str_coupon format.
        if ((dirtyFlags & 0x8000000L) != 0) {
            // read @string/value_str_coupon with view.vipInfo.get().getTicketCount()
            couponText = vipCoupon.getResources().getString(R.string.value_str_coupon, ticketCount);
        }

        CharSequence levelDisplayText = null;
        // A null privacy-masked level shows value_none; otherwise the CharSequence from
        // autoPrivacyLevel is used as it is.
        if ((dirtyFlags & 0x1aL) != 0) {
            levelDisplayText = levelTextIsNull ? vipLevel.getResources().getString(R.string.value_none) : levelText;
        }

        // A null ticketCount overrides the coupon text with value_none. Outside the vipInfo group
        // the text is reset to null, but it is not written in that case.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (ticketCountIsNull) {
                couponText = vipCoupon.getResources().getString(R.string.value_none);
            }
        }
        else {
            couponText = null;
        }

        // Member texts, the level icon and the panel or login visibility change together, and only
        // when a 0x1c input changed.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.lyVipInfo.setVisibility(infoVisibility);
            this.mboundView1.setVisibility(loginVisibility);
            TextViewBindingAdapter.setText(this.vipBalance, balanceText);
            TextViewBindingAdapter.setText(this.vipCardNumber, cardNoText);
            TextViewBindingAdapter.setText(this.vipCoupon, couponText);
            ImageViewBindingAdapter.setImageDrawable(this.vipLevelImg, levelDrawable);
            TextViewBindingAdapter.setText(this.vipName, nameText);
            TextViewBindingAdapter.setText(this.vipPhone, phoneText);
            TextViewBindingAdapter.setText(this.vipPoints, pointsText);
        }
        // Each show flag drives one container row: name to mboundView3, level to mboundView5, card
        // number to mboundView8, phone to mboundView10, points to mboundView12, balance to
        // mboundView14 and coupon to mboundView16.
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView10.setVisibility(telVisibility);
            this.mboundView12.setVisibility(scoreVisibility);
            this.mboundView14.setVisibility(balanceVisibility);
            this.mboundView16.setVisibility(couponVisibility);
            this.mboundView3.setVisibility(nameVisibility);
            this.mboundView5.setVisibility(levelVisibility);
            this.mboundView8.setVisibility(cardNoVisibility);
        }
        // The level text updates independently of the member info, so a levelStr change alone
        // rewrites only vipLevel.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.vipLevel, levelDisplayText);
        }
    }
}
