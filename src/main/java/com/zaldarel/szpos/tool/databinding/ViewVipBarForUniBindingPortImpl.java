/*
 * Binds a VipBar model to a bar of member details: the root RelativeLayout, an exit area, and an
 * info area with name, level, card number, phone, score, balance, coupon and growth rows. Setting
 * the vipBar variable, or a change in one of its six observables, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and
 * recomputes only the views whose mask matches. Each observable is re-registered during that pass,
 * so replacing vipBar moves the listeners to the new instance's fields. Missing texts fall back to
 * the value_none string.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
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
 * Concrete binding for the vipBar layout. The base class holds mVipBar and the two views lyVipExit
 * and lyVipInfo; this class adds the other 25 views and all update logic.
 */
public class ViewVipBarForUniBindingPortImpl extends ViewVipBarForUniBinding {

    /**
     * Both tables stay null: mapBindings gets no included layouts and no id-only views, only the
     * indexed views it places into the returned array.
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
    private final RelativeLayout vipBarRoot;
    @NonNull
    private final ImageView cardNoIcon;
    @NonNull
    private final TextView cardNoView;
    @NonNull
    private final LinearLayout telLayout;
    @NonNull
    private final ImageView telIcon;
    @NonNull
    private final TextView telText;
    @NonNull
    private final LinearLayout scoreLayout;
    @NonNull
    private final ImageView scoreIcon;
    @NonNull
    private final TextView scoreText;
    @NonNull
    private final LinearLayout balanceLayout;
    @NonNull
    private final ImageView balanceIcon;
    @NonNull
    private final TextView balanceView;
    @NonNull
    private final LinearLayout couponLayout;
    @NonNull
    private final ImageView couponIcon;
    @NonNull
    private final TextView couponView;
    @NonNull
    private final LinearLayout growthLayout;
    @NonNull
    private final ImageView growthIcon;
    @NonNull
    private final TextView growthText;
    @NonNull
    private final LinearLayout nameLayout;
    @NonNull
    private final ImageView nameIcon;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final LinearLayout levelLayout;
    @NonNull
    private final ImageView levelIcon;
    @NonNull
    private final TextView levelTextView;
    @NonNull
    private final LinearLayout cardNoLayout;

    // dirty flag: bits 0-5 are the observable fields, bit 6 is vipBar, bit 7 invalidates all
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks root and returns an array of 27 slots, indices 0 to 26, which the private
     * constructor casts into fields. A layout whose view types or indices differ fails with
     * ClassCastException there.
     */
    public ViewVipBarForUniBindingPortImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ViewVipBarForUniBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, ids 0 to 5, used by onFieldChange and
        // updateRegistration. Index 1 becomes lyVipExit and index 2 becomes lyVipInfo in the base
        // class.
        super(bindingComponent, root, 6,
                (android.view.View) bindings[1],
                (com.google.android.flexbox.FlexboxLayout) bindings[2]);

        // Each view's tag is cleared once the view has been collected from the bindings array.
        this.lyVipExit.setTag(null);
        this.lyVipInfo.setTag(null);
        // Index 0 is the root RelativeLayout, whose background later follows showCusInfo.
        this.vipBarRoot = (android.widget.RelativeLayout) bindings[0];
        this.vipBarRoot.setTag(null);
        this.cardNoIcon = (android.widget.ImageView) bindings[10];
        this.cardNoIcon.setTag(null);
        this.cardNoView = (android.widget.TextView) bindings[11];
        this.cardNoView.setTag(null);
        this.telLayout = (android.widget.LinearLayout) bindings[12];
        this.telLayout.setTag(null);
        this.telIcon = (android.widget.ImageView) bindings[13];
        this.telIcon.setTag(null);
        this.telText = (android.widget.TextView) bindings[14];
        this.telText.setTag(null);
        this.scoreLayout = (android.widget.LinearLayout) bindings[15];
        this.scoreLayout.setTag(null);
        this.scoreIcon = (android.widget.ImageView) bindings[16];
        this.scoreIcon.setTag(null);
        this.scoreText = (android.widget.TextView) bindings[17];
        this.scoreText.setTag(null);
        this.balanceLayout = (android.widget.LinearLayout) bindings[18];
        this.balanceLayout.setTag(null);
        this.balanceIcon = (android.widget.ImageView) bindings[19];
        this.balanceIcon.setTag(null);
        this.balanceView = (android.widget.TextView) bindings[20];
        this.balanceView.setTag(null);
        this.couponLayout = (android.widget.LinearLayout) bindings[21];
        this.couponLayout.setTag(null);
        this.couponIcon = (android.widget.ImageView) bindings[22];
        this.couponIcon.setTag(null);
        this.couponView = (android.widget.TextView) bindings[23];
        this.couponView.setTag(null);
        this.growthLayout = (android.widget.LinearLayout) bindings[24];
        this.growthLayout.setTag(null);
        this.growthIcon = (android.widget.ImageView) bindings[25];
        this.growthIcon.setTag(null);
        this.growthText = (android.widget.TextView) bindings[26];
        this.growthText.setTag(null);
        this.nameLayout = (android.widget.LinearLayout) bindings[3];
        this.nameLayout.setTag(null);
        this.nameIcon = (android.widget.ImageView) bindings[4];
        this.nameIcon.setTag(null);
        this.nameText = (android.widget.TextView) bindings[5];
        this.nameText.setTag(null);
        this.levelLayout = (android.widget.LinearLayout) bindings[6];
        this.levelLayout.setTag(null);
        this.levelIcon = (android.widget.ImageView) bindings[7];
        this.levelIcon.setTag(null);
        this.levelTextView = (android.widget.TextView) bindings[8];
        this.levelTextView.setTag(null);
        this.cardNoLayout = (android.widget.LinearLayout) bindings[9];
        this.cardNoLayout.setTag(null);
        // setRootTag attaches this binding to root, so the binding can be looked up from the view.
        setRootTag(root);
        // Schedules the first full bind. Without it the views keep their layout defaults until a
        // variable or observable changes.
        invalidateAll();
    }

    /**
     * Replaces the flags with just 0x80 instead of OR-ing it in. 0x80 is part of every low mask
     * that executeBindings tests, so it already forces every branch. requestRebind then schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set: after invalidateAll, setVipBar or an observable change, and
     * before executeBindings clears the flags. The initial -1 also makes this true before the
     * constructor's invalidateAll runs.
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
     * Only BR.vipBar is accepted. Any other id leaves the binding untouched and returns false, so
     * the caller knows this layout does not hold that variable. A non-VipBar object for that id
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vipBar == variableId) {
            setVipBar((VipBar) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the new model, marks bit 0x40 and schedules a rebind. Because 0x40 is part of every
     * section mask, a new vipBar rebuilds every view and re-registers all six observables. Null is
     * accepted and binds as if every value were missing.
     */
    @Override
    public void setVipBar(@Nullable VipBar VipBar) {
        this.mVipBar = VipBar;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding that the vipBar property changed. This is separate
        // from the view refresh requested on the next line.
        notifyPropertyChanged(BR.vipBar);
        super.requestRebind();
    }

    /**
     * The data binding runtime calls this when an observable registered through updateRegistration
     * changes; localFieldId is the slot given at registration. Returning true asks the runtime to
     * rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVipBarUserVisibleInfo((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.VipInfoVisibleVO>) object, fieldId);
            case 1:
                return onChangeVipBarVipInfo((androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO>) object, fieldId);
            case 2:
                return onChangeVipBarShowExitBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeVipBarShowCusInfo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeVipBarLevelStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeVipBarVipInfoAlpha((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler follows the same pattern. Only a BR._all notification, which ObservableField,
     * ObservableBoolean and ObservableFloat send on set, marks the slot's bit (here 0x1 for
     * userVisibleInfo). Any other field id is ignored and returns false.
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

    /**
     * Slot 1, vipInfo, uses bit 0x2. It drives the vipInfo-derived texts, the level icon and the
     * info area's visibility, and also name, phone and card number.
     */
    private boolean onChangeVipBarVipInfo(androidx.databinding.ObservableField<com.zaldarel.szpos.data.crmvo.VipVO> VipBarVipInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, showExitBtn, uses bit 0x4, which only affects the exit area's visibility.
     */
    private boolean onChangeVipBarShowExitBtn(androidx.databinding.ObservableBoolean VipBarShowExitBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, showCusInfo, uses bit 0x8. It changes the root background and re-runs the name,
     * phone and card formatting, since those take the flag as input.
     */
    private boolean onChangeVipBarShowCusInfo(androidx.databinding.ObservableBoolean VipBarShowCusInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, levelStr, uses bit 0x10, which only affects the level text.
     */
    private boolean onChangeVipBarLevelStr(androidx.databinding.ObservableField<java.lang.String> VipBarLevelStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, vipInfoAlpha, uses bit 0x20, which only affects the alpha of the info and exit
     * views.
     */
    private boolean onChangeVipBarVipInfoAlpha(androidx.databinding.ObservableFloat VipBarVipInfoAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it computes values from vipBar for each section whose mask
     * matches the snapshot; then it applies them to the views under the same masks. Each mask
     * combines 0xc0 (vipBar or full invalidate) with slot bits: 0xc1 row visibility, 0xca
     * name/phone/card, 0xc2 vipInfo details, 0xc8 background, 0xc4 exit, 0xd0 level, 0xe0 alpha.
     * For example, if only showExitBtn changes, the snapshot is 0x4: just the 0xc4 sections run,
     * and every other view keeps its state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and the field cleared under the lock. An observable change that
        // arrives while views are being updated therefore sets a fresh bit and triggers another
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one model even if setVipBar runs meanwhile.
        VipBar vipBar = mVipBar;
        // Defaults for a null vipBar or a null observable. Most locals below are assigned only
        // inside a section, so they are used only where the same mask is tested again in the apply
        // phase.
        float vipBarVipInfoAlphaGet = 0.0f;
        Integer vipBarVipInfoTicketCount = null;
        String vipBarVipInfoGrowthCurrent = null;
        String vipJfStr = null;
        String balanceStr = null;
        String nameStr = null;
        String phoneStr = null;
        String cardNoStr = null;
        CharSequence levelStr = null;
        boolean ticketCountIsNull = false;
        boolean growthCurrentIsNull = false;
        boolean vipJfStrIsNull = false;
        boolean balanceStrIsNull = false;
        boolean nameStrIsNull = false;
        boolean phoneStrIsNull = false;
        boolean cardNoStrIsNull = false;
        boolean levelStrIsNull = false;
        Drawable levelIconDrawable = null;
        Drawable backgroundDrawable = null;
        BindingCommand vipBarAskSignOutOnClickCommand = null;
        int lyVipInfoVisibility = 0;
        int lyVipExitVisibility = 0;
        int levelLayoutVisibility = 0;
        int scoreLayoutVisibility = 0;
        int balanceLayoutVisibility = 0;
        int cardNoLayoutVisibility = 0;
        int nameLayoutVisibility = 0;
        int telLayoutVisibility = 0;
        int growthLayoutVisibility = 0;
        int couponLayoutVisibility = 0;

        // 0xff covers all eight low bits. With an empty snapshot nothing is read, and since every
        // apply step below tests a mask, no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {

            // Runs when userVisibleInfo changes, when vipBar is replaced, or after a full
            // invalidate.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read vipBar.userVisibleInfo
                ObservableField<VipInfoVisibleVO> vipBarUserVisibleInfo = (vipBar != null) ? vipBar.userVisibleInfo : null;
                // Moves the slot-0 listener to the current observable, or drops it when vipBar is
                // null, so later changes to userVisibleInfo reach onFieldChange case 0.
                updateRegistration(0, vipBarUserVisibleInfo);
                // read vipBar.userVisibleInfo.get()
                VipInfoVisibleVO vipBarUserVisibleInfoGet = (vipBarUserVisibleInfo != null) ? vipBarUserVisibleInfo.get() : null;

                // Every flag defaults to false, so a null vipBar, a null observable or a null
                // VipInfoVisibleVO hides all eight rows.
                boolean showLevel = false;
                boolean showScore = false;
                boolean showBalance = false;
                boolean showCardNo = false;
                boolean showName = false;
                boolean showTel = false;
                boolean showGrthValue = false;
                boolean showCoupon = false;
                if (vipBarUserVisibleInfoGet != null) {
                    showLevel = vipBarUserVisibleInfoGet.isShowLevel();
                    showScore = vipBarUserVisibleInfoGet.isShowScore();
                    showBalance = vipBarUserVisibleInfoGet.isShowBalance();
                    showCardNo = vipBarUserVisibleInfoGet.isShowCardNo();
                    showName = vipBarUserVisibleInfoGet.isShowName();
                    showTel = vipBarUserVisibleInfoGet.isShowTel();
                    showGrthValue = vipBarUserVisibleInfoGet.isShowGrthValue();
                    showCoupon = vipBarUserVisibleInfoGet.isShowCoupon();
                }
                // These high bits record which branch each flag took, in the local snapshot only;
                // they are never written back to mDirtyFlags.
                dirtyFlags |= showLevel ? 0x200000000000L : 0x100000000000L;
                dirtyFlags |= showScore ? 0x80000L : 0x40000L;
                dirtyFlags |= showBalance ? 0x800000L : 0x400000L;
                dirtyFlags |= showCardNo ? 0x2000000000L : 0x1000000000L;
                dirtyFlags |= showName ? 0x200000L : 0x100000L;
                dirtyFlags |= showTel ? 0x8000000L : 0x4000000L;
                dirtyFlags |= showGrthValue ? 0x80000000000L : 0x40000000000L;
                dirtyFlags |= showCoupon ? 0x200L : 0x100L;

                // Hidden rows use GONE rather than INVISIBLE, so they take no layout space.
                levelLayoutVisibility = showLevel ? android.view.View.VISIBLE : android.view.View.GONE;
                scoreLayoutVisibility = showScore ? android.view.View.VISIBLE : android.view.View.GONE;
                balanceLayoutVisibility = showBalance ? android.view.View.VISIBLE : android.view.View.GONE;
                cardNoLayoutVisibility = showCardNo ? android.view.View.VISIBLE : android.view.View.GONE;
                nameLayoutVisibility = showName ? android.view.View.VISIBLE : android.view.View.GONE;
                telLayoutVisibility = showTel ? android.view.View.VISIBLE : android.view.View.GONE;
                growthLayoutVisibility = showGrthValue ? android.view.View.VISIBLE : android.view.View.GONE;
                couponLayoutVisibility = showCoupon ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xca matches vipInfo, showCusInfo, vipBar or a full invalidate. Both observables are
            // read together because the name, phone and card texts depend on both.
            if ((dirtyFlags & 0xcaL) != 0) {
                // read vipBar.vipInfo and vipBar.showCusInfo
                ObservableField<VipVO> vipBarVipInfo = (vipBar != null) ? vipBar.vipInfo : null;
                ObservableBoolean vipBarShowCusInfo = (vipBar != null) ? vipBar.showCusInfo : null;
                // Slots 1 and 3 are both re-registered even when only one changed, which keeps
                // both listeners on the current vipBar's fields.
                updateRegistration(1, vipBarVipInfo);
                updateRegistration(3, vipBarShowCusInfo);
                VipVO vipBarVipInfoGet = (vipBarVipInfo != null) ? vipBarVipInfo.get() : null;
                // A missing showCusInfo counts as false. That selects the bg_vip background and
                // the false-flag formatting of name, phone and card.
                boolean vipBarShowCusInfoGet = (vipBarShowCusInfo != null) ? vipBarShowCusInfo.get() : false;
                if ((dirtyFlags & 0xc8L) != 0) {
                    dirtyFlags |= vipBarShowCusInfoGet ? 0x8000000000L : 0x4000000000L;
                }

                // Only a vipInfo change, a new vipBar or a full invalidate re-formats score,
                // balance, coupon, growth and the level icon. A change to showCusInfo alone skips
                // this block, and the apply step uses the same 0xc2 mask, so those views stay as
                // they were.
                if ((dirtyFlags & 0xc2L) != 0) {
                    BigDecimal vipBarVipInfoVipJf = null;
                    boolean vipBarVipInfoIsPlusVip = false;
                    BigDecimal vipBarVipInfoBalance = null;
                    if (vipBarVipInfoGet != null) {
                        vipBarVipInfoVipJf = vipBarVipInfoGet.getVipJf();
                        vipBarVipInfoTicketCount = vipBarVipInfoGet.getTicketCount();
                        vipBarVipInfoGrowthCurrent = vipBarVipInfoGet.getGrowthCurrent();
                        vipBarVipInfoIsPlusVip = vipBarVipInfoGet.isPlusVip();
                        vipBarVipInfoBalance = vipBarVipInfoGet.getBalance();
                    }
                    dirtyFlags |= vipBarVipInfoIsPlusVip ? 0x20000000L : 0x10000000L;
                    // A null VipVO hides the whole lyVipInfo area below. Its getters are skipped,
                    // so ticket count and growth stay null and later fall back to value_none.
                    boolean vipBarVipInfoIsNull = vipBarVipInfoGet == null;
                    dirtyFlags |= vipBarVipInfoIsNull ? 0x20000000000L : 0x10000000000L;

                    // Score and balance go through the same money formatter; a null result is
                    // replaced by value_none when applied.
                    vipJfStr = Formatter.formatMoneyStr(vipBarVipInfoVipJf);
                    ticketCountIsNull = vipBarVipInfoTicketCount == null;
                    growthCurrentIsNull = vipBarVipInfoGrowthCurrent == null;
                    // The level icon is chosen by isPlusVip: vip_level_plus when true, vip_level
                    // otherwise, including when VipVO is null.
                    levelIconDrawable = AppCompatResources.getDrawable(levelIcon.getContext(),
                            vipBarVipInfoIsPlusVip ? R.drawable.vip_level_plus : R.drawable.vip_level);
                    balanceStr = Formatter.formatMoneyStr(vipBarVipInfoBalance);
                    lyVipInfoVisibility = vipBarVipInfoIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
                    // 0x1000 marks that the coupon count text has to be formatted
                    dirtyFlags |= ticketCountIsNull ? 0x2000L : 0x1000L;
                    dirtyFlags |= growthCurrentIsNull ? 0x20000L : 0x10000L;
                    vipJfStrIsNull = vipJfStr == null;
                    balanceStrIsNull = balanceStr == null;
                    dirtyFlags |= vipJfStrIsNull ? 0x80000000L : 0x40000000L;
                    dirtyFlags |= balanceStrIsNull ? 0x200000000L : 0x100000000L;
                }

                // Name, mobile and card face number are read outside the 0xc2 block because they
                // must also refresh on a showCusInfo-only change. With a null VipVO all three are
                // passed on as null.
                String vipBarVipInfoVipName = null;
                String vipBarVipInfoMobile = null;
                String vipBarVipInfoCardFaceNo = null;
                if (vipBarVipInfoGet != null) {
                    vipBarVipInfoVipName = vipBarVipInfoGet.getVipName();
                    vipBarVipInfoMobile = vipBarVipInfoGet.getMobile();
                    vipBarVipInfoCardFaceNo = vipBarVipInfoGet.getCardFaceNo();
                }
                // Each raw value goes to StrPrivacyTool together with the showCusInfo flag. A null
                // result is noted here and replaced by value_none in the apply phase.
                nameStr = StrPrivacyTool.autoPrivacyName(vipBarShowCusInfoGet, vipBarVipInfoVipName);
                phoneStr = StrPrivacyTool.autoPrivacyPhone(vipBarShowCusInfoGet, vipBarVipInfoMobile);
                cardNoStr = StrPrivacyTool.autoPrivacyCardNo(vipBarShowCusInfoGet, vipBarVipInfoCardFaceNo);
                nameStrIsNull = nameStr == null;
                phoneStrIsNull = phoneStr == null;
                cardNoStrIsNull = cardNoStr == null;
                dirtyFlags |= nameStrIsNull ? 0x800000000L : 0x400000000L;
                dirtyFlags |= phoneStrIsNull ? 0x800L : 0x400L;
                dirtyFlags |= cardNoStrIsNull ? 0x800000000000L : 0x400000000000L;

                // Background choice: showCusInfo true gives bg_white_4_5, false gives bg_vip. Only
                // a showCusInfo change, a new vipBar or a full invalidate redraws it.
                if ((dirtyFlags & 0xc8L) != 0) {
                    backgroundDrawable = vipBarShowCusInfoGet
                            ? AppCompatResources.getDrawable(vipBarRoot.getContext(), R.drawable.bg_white_4_5)
                            : AppCompatResources.getDrawable(vipBarRoot.getContext(), R.drawable.bg_vip);
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read vipBar.showExitBtn
                ObservableBoolean vipBarShowExitBtn = (vipBar != null) ? vipBar.showExitBtn : null;
                // Re-registers slot 2. A null showExitBtn reads as false, so the exit area becomes
                // GONE.
                updateRegistration(2, vipBarShowExitBtn);
                boolean vipBarShowExitBtnGet = (vipBarShowExitBtn != null) ? vipBarShowExitBtn.get() : false;
                dirtyFlags |= vipBarShowExitBtnGet ? 0x8000L : 0x4000L;
                lyVipExitVisibility = vipBarShowExitBtnGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xd0 matches levelStr, vipBar or a full invalidate. The level text comes from
            // vipBar.levelStr, not from VipVO, after passing through
            // StrPrivacyTool.autoPrivacyLevel.
            if ((dirtyFlags & 0xd0L) != 0) {
                // read vipBar.levelStr
                ObservableField<String> vipBarLevelStr = (vipBar != null) ? vipBar.levelStr : null;
                updateRegistration(4, vipBarLevelStr);
                levelStr = StrPrivacyTool.autoPrivacyLevel((vipBarLevelStr != null) ? vipBarLevelStr.get() : null);
                levelStrIsNull = levelStr == null;
                dirtyFlags |= levelStrIsNull ? 0x2000000L : 0x1000000L;
            }
            // 0xe0 matches vipInfoAlpha, vipBar or a full invalidate. With no vipBar or no alpha
            // observable the value stays 0.0f, which makes the info and exit views fully
            // transparent.
            if ((dirtyFlags & 0xe0L) != 0) {
                // read vipBar.vipInfoAlpha
                ObservableFloat vipBarVipInfoAlpha = (vipBar != null) ? vipBar.vipInfoAlpha : null;
                updateRegistration(5, vipBarVipInfoAlpha);
                if (vipBarVipInfoAlpha != null) {
                    vipBarVipInfoAlphaGet = vipBarVipInfoAlpha.get();
                }
            }
            // The sign-out command is read straight from vipBar and is not observed. It only
            // refreshes when vipBar is set again or everything is invalidated; a null vipBar
            // passes null to the click adapter.
            if ((dirtyFlags & 0xc0L) != 0 && vipBar != null) {
                vipBarAskSignOutOnClickCommand = vipBar.askSignOutOnClickCommand;
            }
        }

        // fall back to the "none" text for missing values
        String cardNoText = null;
        // Second phase: missing texts become value_none, using each target view's resources. For
        // example, if showCusInfo turns true and StrPrivacyTool returns null for the mobile,
        // phoneStrIsNull is true and the phone row shows value_none.
        if ((dirtyFlags & 0xcaL) != 0) {
            if (phoneStrIsNull) {
                phoneStr = telText.getResources().getString(R.string.value_none);
            }
            if (nameStrIsNull) {
                nameStr = nameText.getResources().getString(R.string.value_none);
            }
            cardNoText = cardNoStrIsNull ? cardNoView.getResources().getString(R.string.value_none) : cardNoStr;
        }
        String scoreTextStr = null;
        String balanceText = null;
        // Growth is shown as the raw string from VipVO, or value_none when absent; score and
        // balance use their formatted strings.
        if ((dirtyFlags & 0xc2L) != 0) {
            if (growthCurrentIsNull) {
                vipBarVipInfoGrowthCurrent = growthText.getResources().getString(R.string.value_none);
            }
            scoreTextStr = vipJfStrIsNull ? scoreText.getResources().getString(R.string.value_none) : vipJfStr;
            balanceText = balanceStrIsNull ? balanceView.getResources().getString(R.string.value_none) : balanceStr;
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            if (levelStrIsNull) {
                levelStr = levelTextView.getResources().getString(R.string.value_none);
            }
        }
        String couponText = null;
        // Worked case: a ticket count of 3 sets 0x1000, so couponText is value_str_coupon
        // formatted with 3. A null count sets 0x2000 instead, this step is skipped, and the next
        // step uses value_none.
        if ((dirtyFlags & 0x1000L) != 0) {
            couponText = couponView.getResources().getString(R.string.value_str_coupon, vipBarVipInfoTicketCount);
        }
        // couponText is only applied under 0xc2, so clearing it in the else branch has no visible
        // effect.
        if ((dirtyFlags & 0xc2L) != 0) {
            if (ticketCountIsNull) {
                couponText = couponView.getResources().getString(R.string.value_none);
            }
        } else {
            couponText = null;
        }

        // View.setAlpha exists from API 11, and below that the alpha is not applied. Only
        // lyVipExit, lyVipInfo and the icons and texts are faded; the root and the row
        // LinearLayouts keep their alpha.
        if ((dirtyFlags & 0xe0L) != 0 && getBuildSdkInt() >= 11) {
            ((RelativeLayout) this.lyVipExit).setAlpha(vipBarVipInfoAlphaGet);
            this.lyVipInfo.setAlpha(vipBarVipInfoAlphaGet);
            this.cardNoIcon.setAlpha(vipBarVipInfoAlphaGet);
            this.cardNoView.setAlpha(vipBarVipInfoAlphaGet);
            this.telIcon.setAlpha(vipBarVipInfoAlphaGet);
            this.telText.setAlpha(vipBarVipInfoAlphaGet);
            this.scoreIcon.setAlpha(vipBarVipInfoAlphaGet);
            this.scoreText.setAlpha(vipBarVipInfoAlphaGet);
            this.balanceIcon.setAlpha(vipBarVipInfoAlphaGet);
            this.balanceView.setAlpha(vipBarVipInfoAlphaGet);
            this.couponIcon.setAlpha(vipBarVipInfoAlphaGet);
            this.couponView.setAlpha(vipBarVipInfoAlphaGet);
            this.growthIcon.setAlpha(vipBarVipInfoAlphaGet);
            this.growthText.setAlpha(vipBarVipInfoAlphaGet);
            this.nameIcon.setAlpha(vipBarVipInfoAlphaGet);
            this.nameText.setAlpha(vipBarVipInfoAlphaGet);
            this.levelIcon.setAlpha(vipBarVipInfoAlphaGet);
            this.levelTextView.setAlpha(vipBarVipInfoAlphaGet);
        }
        // lyVipExit is typed as View in the base class, so it is cast to RelativeLayout here and
        // at the click binding.
        if ((dirtyFlags & 0xc4L) != 0) {
            ((RelativeLayout) this.lyVipExit).setVisibility(lyVipExitVisibility);
        }
        // Rebinds the exit area's click to vipBar's sign-out command whenever vipBar is replaced
        // or everything is invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewAdapter.onClickCommand((RelativeLayout) this.lyVipExit, vipBarAskSignOutOnClickCommand, false);
        }
        // All vipInfo details are applied together under the mask used to compute them, so no view
        // here gets a value computed from a different snapshot.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.lyVipInfo.setVisibility(lyVipInfoVisibility);
            TextViewBindingAdapter.setText(this.scoreText, scoreTextStr);
            TextViewBindingAdapter.setText(this.balanceView, balanceText);
            TextViewBindingAdapter.setText(this.couponView, couponText);
            TextViewBindingAdapter.setText(this.growthText, vipBarVipInfoGrowthCurrent);
            ImageViewBindingAdapter.setImageDrawable(this.levelIcon, levelIconDrawable);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewBindingAdapter.setBackground(this.vipBarRoot, backgroundDrawable);
        }
        // Name, phone and card texts are applied under 0xca, the same mask as the section that
        // computed them.
        if ((dirtyFlags & 0xcaL) != 0) {
            TextViewBindingAdapter.setText(this.cardNoView, cardNoText);
            TextViewBindingAdapter.setText(this.telText, phoneStr);
            TextViewBindingAdapter.setText(this.nameText, nameStr);
        }
        // Each row's LinearLayout is shown or hidden from userVisibleInfo alone. The texts inside
        // are still updated while a row is hidden.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.telLayout.setVisibility(telLayoutVisibility);
            this.scoreLayout.setVisibility(scoreLayoutVisibility);
            this.balanceLayout.setVisibility(balanceLayoutVisibility);
            this.couponLayout.setVisibility(couponLayoutVisibility);
            this.growthLayout.setVisibility(growthLayoutVisibility);
            this.nameLayout.setVisibility(nameLayoutVisibility);
            this.levelLayout.setVisibility(levelLayoutVisibility);
            this.cardNoLayout.setVisibility(cardNoLayoutVisibility);
        }
        // The level text is applied under 0xd0 only, so vipInfo changes never touch it.
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.levelTextView, levelStr);
        }
    }
}
