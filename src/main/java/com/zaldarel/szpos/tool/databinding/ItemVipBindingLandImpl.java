/*
 * Pushes a VipItemViewModel onto a row layout. The row has ten Group views shown or hidden from
 * the item's visi flags, text views for the member's name, phone, card number, level, rfm, score,
 * balance, coupons, growth and R/F/M values, a level icon, a row background and a FlexMoreLayout
 * of labels. setItem and the item's observable fields set bits in mDirtyFlags under a lock on this
 * object and ask the base class for a rebind. executeBindings takes and clears those bits, reads
 * only the item parts whose bits are set, and swaps null values for the value_none string or masks
 * them through StrPrivacyTool. It then calls the view setters for the same bit groups and
 * re-registers the item's observable fields in slots 0 to 6, so that onFieldChange can map a later
 * change back to its bit.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.GsonUtil;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.StrPrivacyTool;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.vip.VipItemViewModel;
import com.zaldarel.szpos.vo.VipInfoVisibleVO;

import java.math.BigDecimal;

/**
 * Keeps the views found in the layout, either handed to the ItemVipBinding constructor or held in
 * the mboundView fields below, plus one bit set of pending work. The base ViewDataBinding
 * schedules executeBindings whenever requestRebind is called.
 */
public class ItemVipBindingLandImpl extends ItemVipBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expressions (icons, lines, the rfm and tag
     * containers) to slots 44 to 57 of the bindings array, so mapBindings can still place them
     * after the slots 0 to 43 it fills for bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ico_name, 44);
        sViewsWithIds.put(R.id.ico_cardNo, 45);
        sViewsWithIds.put(R.id.ico_tel, 46);
        sViewsWithIds.put(R.id.ico_balance, 47);
        sViewsWithIds.put(R.id.ico_score, 48);
        sViewsWithIds.put(R.id.ico_coupon, 49);
        sViewsWithIds.put(R.id.ico_grw, 50);
        sViewsWithIds.put(R.id.ico_rfm, 51);
        sViewsWithIds.put(R.id.lyRfm, 52);
        sViewsWithIds.put(R.id.line1, 53);
        sViewsWithIds.put(R.id.line2, 54);
        sViewsWithIds.put(R.id.line3, 55);
        sViewsWithIds.put(R.id.ico_tag, 56);
        sViewsWithIds.put(R.id.lyTags, 57);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Group whose visibility follows the visi name flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    /**
     * Group whose visibility follows the visi growth-value flag (isShowGrthValue).
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView10;
    /**
     * Group whose visibility follows the visi phone flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    /**
     * Group whose visibility follows the visi balance flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView3;
    /**
     * Shows the vip R value, or value_none when it is null; also takes the theme text colour.
     */
    @NonNull
    private final android.widget.TextView mboundView36;
    /**
     * Receives only the theme text colour; no text is bound to it here.
     */
    @NonNull
    private final android.widget.TextView mboundView37;
    /**
     * Shows the vip F value, or value_none when it is null.
     */
    @NonNull
    private final android.widget.TextView mboundView38;
    /**
     * Receives only the theme text colour; no text is bound to it here.
     */
    @NonNull
    private final android.widget.TextView mboundView39;
    /**
     * Group whose visibility follows the visi card-number flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView4;
    /**
     * Shows the vip M value through Formatter.bdNoZero, or value_none when it is null.
     */
    @NonNull
    private final android.widget.TextView mboundView40;
    /**
     * Receives only the theme text colour; no text is bound to it here.
     */
    @NonNull
    private final android.widget.TextView mboundView41;
    /**
     * Group whose visibility follows the visi score flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView5;
    /**
     * Group whose visibility follows the visi level flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView6;
    /**
     * Group whose visibility follows the visi coupon flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView7;
    /**
     * Group whose visibility follows the visi rfm flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView8;
    /**
     * Group whose visibility follows the visi tags flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView9;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view once and fills a 58-slot array (0 to 57) with the views it
     * finds by binding tag or by the ids in sViewsWithIds. The private constructor then casts each
     * slot to the type its field expects.
     */
    public ItemVipBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 passed to the base class is the number of observable slots this binding can register,
     * matching the seven cases of onFieldChange and the updateRegistration slots 0 to 6 in
     * executeBindings.
     */
    private ItemVipBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[55]
            , (com.zaldarel.szpos.widget.FlexMoreLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            );
        // Each bound view's tag is cleared once the view has been picked out of the bindings
        // array, so these views carry no tag afterwards.
        this.icoLevel.setTag(null);
        this.labelAmount1.setTag(null);
        this.labelAmount2.setTag(null);
        this.labelCardNo1.setTag(null);
        this.labelCardNo2.setTag(null);
        this.labelCoupon.setTag(null);
        this.labelGrw.setTag(null);
        this.labelLevel1.setTag(null);
        this.labelLevel2.setTag(null);
        this.labelNameFirst.setTag(null);
        this.labelNameLast.setTag(null);
        this.labelRfm.setTag(null);
        this.labelScore1.setTag(null);
        this.labelScore2.setTag(null);
        this.labelTag.setTag(null);
        this.labelTel.setTag(null);
        this.lyFlexMore.setTag(null);
        // Views that only this class binds are cast and stored here instead of being passed to
        // ItemVipBinding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.Group) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.Group) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.Group) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.Group) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.Group) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.Group) bindings[9];
        this.mboundView9.setTag(null);
        this.tvBalance.setTag(null);
        this.tvCardNo.setTag(null);
        this.tvCoupon.setTag(null);
        this.tvGrw.setTag(null);
        this.tvGuide.setTag(null);
        this.tvLevel.setTag(null);
        this.tvName.setTag(null);
        this.tvRfm.setTag(null);
        this.tvScore.setTag(null);
        this.tvTel.setTag(null);
        // Tags the root so the binding can later be looked up from its root view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-rebind bit and
        // schedules the first bind.
        invalidateAll();
    }

    /**
     * Sets only 0x100 and drops any other pending bits. Every input mask tested in executeBindings
     * (0x1ff, 0x181, 0x182, 0x184, 0x188, 0x190, 0x1a0, 0x1c0, 0x180, 0x1a8) contains 0x100, so
     * one full pass redoes all of them. The label text colours are refreshed only on this bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True from any setItem, field change or invalidateAll until executeBindings clears
     * mDirtyFlags at its start.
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
     * Only BR.item is known here. Any other id returns false so the caller knows this layout has
     * no such variable, and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((VipItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x80, which every item-dependent mask includes. The item itself is not observed;
     * only its observable fields are registered, during the next executeBindings pass.
     */
    @Override
    public void setItem(@Nullable VipItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings: 0 visi, 1
     * onFocus, 2 rfmTypeStr, 3 itemID, 4 levelStr, 5 forCustomer, 6 points. Returning true makes
     * the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemVisi((androidx.databinding.ObservableField<com.zaldarel.szpos.vo.VipInfoVisibleVO>) object, fieldId);
            case 1 :
                return onChangeItemOnFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemRfmTypeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemItemID((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemLevelStr((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeItemForCustomer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeItemPoints((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all, which is what an ObservableField or ObservableBoolean
     * sends on set, marks bit 0x1. Any other field id is ignored and no rebind follows.
     */
    private boolean onChangeItemVisi(androidx.databinding.ObservableField<com.zaldarel.szpos.vo.VipInfoVisibleVO> ItemVisi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reselects the row background from the focus state.
     */
    private boolean onChangeItemOnFocus(androidx.databinding.ObservableBoolean ItemOnFocus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 rereads the rfm text for tvRfm.
     */
    private boolean onChangeItemRfmTypeStr(androidx.databinding.ObservableField<java.lang.String> ItemRfmTypeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 rebuilds the label strip in lyFlexMore: the item id, the labels string and the
     * dark-mode colours.
     */
    private boolean onChangeItemItemID(androidx.databinding.ObservableField<java.lang.String> ItemItemID, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 recomputes tvLevel, including the empty-level and privacy branches.
     */
    private boolean onChangeItemLevelStr(androidx.databinding.ObservableField<java.lang.CharSequence> ItemLevelStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 remasks the card number, name and phone, which depend on forCustomer.
     */
    private boolean onChangeItemForCustomer(androidx.databinding.ObservableBoolean ItemForCustomer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 rereads the points text for tvScore.
     */
    private boolean onChangeItemPoints(androidx.databinding.ObservableField<java.lang.String> ItemPoints, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Low bits 0x1 to 0x40 are the seven item fields, 0x80 the item, 0x100 a full rebind. Higher
     * bits are set only on the local copy during this pass, to record which side a null, empty or
     * boolean test took so later steps can test the bit instead of the value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the same lock used by the setters means a change that
        // arrives during this pass sets a new bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0, and a block that is skipped leaves it there. The
        // setter blocks at the end test the same masks as the blocks that fill their values, so
        // untouched views are not overwritten with these defaults.
        ObservableField<VipInfoVisibleVO> itemVisi = null;
        VipInfoVisibleVO itemVisiValue = null;
        boolean itemVisiShowTags = false;
        boolean itemVisiShowCoupon = false;
        boolean itemVisiShowName = false;
        boolean itemVisiShowTel = false;
        boolean itemVisiShowGrthValue = false;
        boolean itemVisiShowBalance = false;
        boolean itemVisiShowScore = false;
        boolean itemVisiShowRfm = false;
        boolean itemVisiShowLevel = false;
        boolean itemVisiShowCardNo = false;
        int tagsVisibility = 0;
        int couponVisibility = 0;
        int nameVisibility = 0;
        int telVisibility = 0;
        int grthValueVisibility = 0;
        int balanceVisibility = 0;
        int scoreVisibility = 0;
        int rfmVisibility = 0;
        int levelVisibility = 0;
        int cardNoVisibility = 0;
        ObservableBoolean itemOnFocus = null;
        boolean itemOnFocusValue = false;
        GradientDrawable orderItemBG = null;
        ObservableField<String> itemRfmTypeStr = null;
        String itemRfmTypeStrValue = null;
        ObservableField<String> itemItemID = null;
        String itemIDValue = null;
        ObservableField<CharSequence> itemLevelStr = null;
        CharSequence itemLevelStrValue = null;
        boolean itemLevelStrEmpty = false;
        ObservableBoolean itemForCustomer = null;
        boolean itemForCustomerValue = false;
        ObservableField<String> itemPoints = null;
        String itemPointsValue = null;
        boolean itemPointsNull = false;
        BindingCommand itemOnClickCommand = null;
        VipVO itemVip = null;
        boolean itemVipPlusVip = false;
        Drawable levelDrawable = null;
        String itemVipRVal = null;
        String itemVipFVal = null;
        BigDecimal itemVipBalance = null;
        Integer itemVipTicketCount = null;
        BigDecimal itemVipMVal = null;
        String itemVipGrowthCurrent = null;
        boolean itemVipRValNull = false;
        boolean itemVipFValNull = false;
        boolean itemVipBalanceNull = false;
        boolean itemVipTicketCountNull = false;
        boolean itemVipMValNull = false;
        boolean itemVipGrowthCurrentNull = false;
        String itemVipLablesJson = null;
        String itemVipCardFaceNo = null;
        String itemVipVipName = null;
        String itemVipMobile = null;
        String privacyCardNo = null;
        String privacyName = null;
        String privacyPhone = null;
        boolean privacyCardNoNull = false;
        boolean privacyNameNull = false;
        boolean privacyPhoneNull = false;
        boolean darkMode = false;
        int flexMoreColor = 0;
        int flexMoreAccentColor = 0;
        int textColor = 0;
        boolean levelPriv = false;
        String nameText = null;
        String telText = null;
        String mValText = null;
        String rValText = null;
        String growthText = null;
        String couponCountText = null;
        String balanceText = null;
        String couponText = null;
        CharSequence levelText = null;

        // 0x1ff is the union of the nine input bits. Inside, each block reads one observable of
        // mItem, re-registers it in its slot and takes its current value.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Re-registering slot 0 moves the listener to whatever field mItem.visi now holds, or
            // drops it when the item or the field is null.
            if ((dirtyFlags & 0x181L) != 0) {
                        if (mItem != null) {
                            // read item.visi
                            itemVisi = mItem.visi;
                        }
                        updateRegistration(0, itemVisi);


                        if (itemVisi != null) {
                            // read item.visi.get()
                            itemVisiValue = itemVisi.get();
                        }


                        // When mItem, visi or its value is null, all ten show flags stay false and
                        // every group below is set to GONE.
                        if (itemVisiValue != null) {
                            itemVisiShowTags = itemVisiValue.isShowTags();
                            itemVisiShowCoupon = itemVisiValue.isShowCoupon();
                            itemVisiShowName = itemVisiValue.isShowName();
                            itemVisiShowTel = itemVisiValue.isShowTel();
                            itemVisiShowGrthValue = itemVisiValue.isShowGrthValue();
                            itemVisiShowBalance = itemVisiValue.isShowBalance();
                            itemVisiShowScore = itemVisiValue.isShowScore();
                            itemVisiShowRfm = itemVisiValue.isShowRfm();
                            itemVisiShowLevel = itemVisiValue.isShowLevel();
                            itemVisiShowCardNo = itemVisiValue.isShowCardNo();
                        }
                // Each show flag records its branch in the local bits, for the tags flag 0x400
                // when shown and 0x200 when hidden; the other nine flags use their own pairs
                // below.
                if((dirtyFlags & 0x181L) != 0) {
                    if(itemVisiShowTags) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(itemVisiShowCoupon) {
                            dirtyFlags |= 0x100000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000000L;
                    }
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(itemVisiShowName) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(itemVisiShowTel) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(itemVisiShowGrthValue) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(itemVisiShowBalance) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(itemVisiShowScore) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(itemVisiShowRfm) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(itemVisiShowLevel) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(itemVisiShowCardNo) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                        // Visibility is VISIBLE or GONE, never INVISIBLE, so a hidden group's
                        // views take no space in the ConstraintLayout.
                        tagsVisibility = ((itemVisiShowTags) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        couponVisibility = ((itemVisiShowCoupon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        nameVisibility = ((itemVisiShowName) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        telVisibility = ((itemVisiShowTel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        grthValueVisibility = ((itemVisiShowGrthValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        balanceVisibility = ((itemVisiShowBalance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        scoreVisibility = ((itemVisiShowScore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        rfmVisibility = ((itemVisiShowRfm) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        levelVisibility = ((itemVisiShowLevel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        cardNoVisibility = ((itemVisiShowCardNo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // With no item or no onFocus field the focus value stays false, so getOrderItemBG
            // still returns the unfocused background rather than leaving the old one.
            if ((dirtyFlags & 0x182L) != 0) {

                        if (mItem != null) {
                            // read item.onFocus
                            itemOnFocus = mItem.onFocus;
                        }
                        updateRegistration(1, itemOnFocus);


                        if (itemOnFocus != null) {
                            // read item.onFocus.get()
                            itemOnFocusValue = itemOnFocus.get();
                        }
                        // read ThemeMode.getOrderItemBG(item.onFocus.get())
                        orderItemBG = ThemeMode.getOrderItemBG(itemOnFocusValue);
            }
            // The rfm text may stay null here; tvRfm is then given null text.
            if ((dirtyFlags & 0x184L) != 0) {

                        if (mItem != null) {
                            // read item.rfmTypeStr
                            itemRfmTypeStr = mItem.rfmTypeStr;
                        }
                        updateRegistration(2, itemRfmTypeStr);


                        if (itemRfmTypeStr != null) {
                            // read item.rfmTypeStr.get()
                            itemRfmTypeStrValue = itemRfmTypeStr.get();
                        }
            }
            // The item id string goes unchanged to the label strip builder.
            if ((dirtyFlags & 0x188L) != 0) {

                        if (mItem != null) {
                            // read item.itemID
                            itemItemID = mItem.itemID;
                        }
                        updateRegistration(3, itemItemID);


                        if (itemItemID != null) {
                            // read item.itemID.get()
                            itemIDValue = itemItemID.get();
                        }
            }
            // An empty or null level string sets 0x1000000 and later becomes value_none. A
            // non-empty one sets 0x800000, which leads to the privacy check further down.
            if ((dirtyFlags & 0x190L) != 0) {

                        if (mItem != null) {
                            // read item.levelStr
                            itemLevelStr = mItem.levelStr;
                        }
                        updateRegistration(4, itemLevelStr);


                        if (itemLevelStr != null) {
                            // read item.levelStr.get()
                            itemLevelStrValue = itemLevelStr.get();
                        }
                        // read TextUtils.isEmpty(item.levelStr.get())
                        itemLevelStrEmpty = TextUtils.isEmpty(itemLevelStrValue);
                if((dirtyFlags & 0x190L) != 0) {
                    if(itemLevelStrEmpty) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            // forCustomer defaults to false when the item or the field is missing, and that value
            // decides the masking applied by StrPrivacyTool.
            if ((dirtyFlags & 0x1a0L) != 0) {

                        if (mItem != null) {
                            // read item.forCustomer
                            itemForCustomer = mItem.forCustomer;
                        }
                        updateRegistration(5, itemForCustomer);


                        if (itemForCustomer != null) {
                            // read item.forCustomer.get()
                            itemForCustomerValue = itemForCustomer.get();
                        }
            }
            // A null points value sets 0x10000000000000 and is later shown as value_none; any
            // other value is shown as it is.
            if ((dirtyFlags & 0x1c0L) != 0) {

                        if (mItem != null) {
                            // read item.points
                            itemPoints = mItem.points;
                        }
                        updateRegistration(6, itemPoints);


                        if (itemPoints != null) {
                            // read item.points.get()
                            itemPointsValue = itemPoints.get();
                        }
                        // read item.points.get() == null
                        itemPointsNull = (itemPointsValue) == (null);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(itemPointsNull) {
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000000L;
                    }
                }
            }
        // The click command is read only on an item change or a full rebind, as no observable
        // field carries it.
        if ((dirtyFlags & 0x180L) != 0) {

                if (mItem != null) {
                    // read item.itemOnClickCommand
                    itemOnClickCommand = mItem.itemOnClickCommand;
                }
        }
        // The vip object is read for item, itemID or forCustomer changes because the labels string
        // and the masked fields also depend on it, not just the item change.
        if ((dirtyFlags & 0x1a8L) != 0) {

                if (mItem != null) {
                    // read item.getVip()
                    itemVip = mItem.getVip();
                }

            // The plus flag and the numeric fields are read only when the item changes or a full
            // rebind runs; a null vip leaves them all null or false.
            if ((dirtyFlags & 0x180L) != 0) {

                if (itemVip != null) {
                    itemVipPlusVip = itemVip.isPlusVip();
                    itemVipRVal = itemVip.getRVal();
                    itemVipFVal = itemVip.getFVal();
                    itemVipBalance = itemVip.getBalance();
                    itemVipTicketCount = itemVip.getTicketCount();
                    itemVipMVal = itemVip.getMVal();
                    itemVipGrowthCurrent = itemVip.getGrowthCurrent();
                }
                if((dirtyFlags & 0x180L) != 0) {
                    // Plus members set 0x1000 and get the vip_level_plus icon; others set 0x800
                    // and get vip_level.
                    if(itemVipPlusVip) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read AppCompatResources.getDrawable(icoLevel.getContext(), (item.getVip().isPlusVip()) ? (@drawable/vip_level_plus) : (@drawable/vip_level))
                levelDrawable = AppCompatResources.getDrawable(icoLevel.getContext(), ((itemVipPlusVip) ? (R.drawable.vip_level_plus) : (R.drawable.vip_level)));
                // Each null check below becomes a branch bit, so the later formatting blocks run
                // only on non-null values and the fallback blocks substitute value_none for null
                // ones.
                itemVipRValNull = (itemVipRVal) == (null);
                itemVipFValNull = (itemVipFVal) == (null);
                itemVipBalanceNull = (itemVipBalance) == (null);
                itemVipTicketCountNull = (itemVipTicketCount) == (null);
                itemVipMValNull = (itemVipMVal) == (null);
                itemVipGrowthCurrentNull = (itemVipGrowthCurrent) == (null);
                if ((dirtyFlags & 0x180L) != 0) {
                    if (itemVipRValNull) {
                        dirtyFlags |= 0x400000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
                if ((dirtyFlags & 0x180L) != 0) {
                    if (itemVipFValNull) {
                        dirtyFlags |= 0x40000000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                // 0x80000000 (balance present) gates Formatter.formatFee further down, so the
                // formatter is never called with a null BigDecimal.
                if ((dirtyFlags & 0x180L) != 0) {
                    if (itemVipBalanceNull) {
                        dirtyFlags |= 0x100000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // 0x2000000000000 (ticket count present) gates building the value_str_coupon
                // string with the count.
                if ((dirtyFlags & 0x180L) != 0) {
                    if (itemVipTicketCountNull) {
                        dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
                // 0x20000 (M value present) gates Formatter.bdNoZero.
                if ((dirtyFlags & 0x180L) != 0) {
                    if (itemVipMValNull) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x180L) != 0) {
                    if (itemVipGrowthCurrentNull) {
                        dirtyFlags |= 0x100000000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
            }
            // With no vip, GsonUtil.toStr receives null; the result goes to the label strip along
            // with the item id.
            if ((dirtyFlags & 0x188L) != 0) {

                        // read GsonUtil.toStr(item.getVip().getLables())
                        itemVipLablesJson = GsonUtil.toStr(((itemVip != null) ? (itemVip.getLables()) : (null)));
            }
            // Card number, name and mobile are passed through StrPrivacyTool along with
            // forCustomer; a null vip passes nulls to it.
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (itemVip != null) {
                    // read item.getVip().getCardFaceNo()
                    itemVipCardFaceNo = itemVip.getCardFaceNo();
                    // read item.getVip().getVipName()
                    itemVipVipName = itemVip.getVipName();
                    // read item.getVip().getMobile()
                    itemVipMobile = itemVip.getMobile();
                }


                // read StrPrivacyTool.autoPrivacyCardNo(item.forCustomer.get(), item.getVip().getCardFaceNo())
                privacyCardNo = StrPrivacyTool.autoPrivacyCardNo(itemForCustomerValue, itemVipCardFaceNo);
                // read StrPrivacyTool.autoPrivacyName(item.forCustomer.get(), item.getVip().getVipName())
                privacyName = StrPrivacyTool.autoPrivacyName(itemForCustomerValue, itemVipVipName);
                // read StrPrivacyTool.autoPrivacyPhone(item.forCustomer.get(), item.getVip().getMobile())
                privacyPhone = StrPrivacyTool.autoPrivacyPhone(itemForCustomerValue, itemVipMobile);
                // Null results from the masking calls are recorded as bits; they are replaced with
                // value_none before the text is set.
                privacyCardNoNull = (privacyCardNo) == (null);
                privacyNameNull = (privacyName) == (null);
                privacyPhoneNull = (privacyPhone) == (null);
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (privacyCardNoNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (privacyNameNull) {
                        dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (privacyPhoneNull) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
            }
        }
        }
        // Dark mode is read again only when the item, its id or a full rebind is pending. It
        // selects the strip colours, for example yellow_e8e2cc with accent green_00a in dark mode,
        // black_11 with green_32d otherwise.
        if ((dirtyFlags & 0x188L) != 0) {

                // read ThemeMode.darkMode()
                darkMode = ThemeMode.darkMode();
            if ((dirtyFlags & 0x188L) != 0) {
                if (darkMode) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000000000L;
                }
            }
                flexMoreColor = getColorFromResource(lyFlexMore, ((darkMode) ? (R.color.yellow_e8e2cc) : (R.color.black_11)));
                flexMoreAccentColor = getColorFromResource(lyFlexMore, ((darkMode) ? (R.color.green_00a) : (R.color.green_32d)));
        }
        // The theme text colour is read only on a full rebind, so it changes on invalidateAll and
        // not on setItem.
        if ((dirtyFlags & 0x100L) != 0) {

                // read ThemeMode.getText()
                textColor = ThemeMode.getText();
        }
        // level text is only privacy-masked when the level is not empty
        if ((dirtyFlags & 0x800000L) != 0) {

                // read StrPrivacyTool.isLevelPriv()
                levelPriv = StrPrivacyTool.isLevelPriv();
            // A masked level sets 0x400000000 and a plain one 0x200000000; either bit opens the
            // re-read block below.
            if ((dirtyFlags & 0x800000L) != 0) {
                if (levelPriv) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }
        // A null masked value falls back to value_none; for example a null phone gives value_none
        // in tvTel and a masked non-null phone is shown as returned.
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (privacyCardNoNull) {
                    privacyCardNo = tvCardNo.getResources().getString(R.string.value_none);
                }
                telText = ((privacyPhoneNull) ? (tvTel.getResources().getString(R.string.value_none)) : (privacyPhone));
                nameText = ((privacyNameNull) ? (tvName.getResources().getString(R.string.value_none)) : (privacyName));
        }
        else {
                // Without 0x1a0 the card text stays null, and the block that sets tvCardNo is
                // skipped for the same mask.
                privacyCardNo = null;
        }
        // Runs only when the M value was present; a null M value gets value_none in the 0x180
        // block below instead.
        if ((dirtyFlags & 0x20000L) != 0) {

                // read Formatter.bdNoZero(item.getVip().getMVal())
                mValText = Formatter.bdNoZero(itemVipMVal);
        }
        // Null F, growth or R values each fall back to value_none on an item or full rebind.
        if ((dirtyFlags & 0x180L) != 0) {

                if (itemVipFValNull) {
                    itemVipFVal = mboundView38.getResources().getString(R.string.value_none);
                }
                growthText = ((itemVipGrowthCurrentNull) ? (tvGrw.getResources().getString(R.string.value_none)) : (itemVipGrowthCurrent));
                rValText = ((itemVipRValNull) ? (mboundView36.getResources().getString(R.string.value_none)) : (itemVipRVal));
        }
        else {
                itemVipFVal = null;
        }
        // The ticket count is formatted into the value_str_coupon resource only when it is
        // non-null; a null count becomes value_none at the couponText step.
        if ((dirtyFlags & 0x2000000000000L) != 0) {

                couponCountText = tvCoupon.getResources().getString(R.string.value_str_coupon, itemVipTicketCount);
        }
        // Points text is the raw string, or value_none when it is null.
        if ((dirtyFlags & 0x1c0L) != 0) {

                if (itemPointsNull) {
                    itemPointsValue = tvScore.getResources().getString(R.string.value_none);
                }
        }
        else {
                itemPointsValue = null;
        }
        // The balance is run through formatFee and then formatMoneyStr before it fills the tip_rmb
        // resource string.
        if ((dirtyFlags & 0x80000000L) != 0) {

                String money = Formatter.formatMoneyStr(Formatter.formatFee(itemVipBalance));
                balanceText = tvBalance.getResources().getString(R.string.tip_rmb, money);
        }
        // value_none replaces the M value and balance texts when their source was null. The ticket
        // count picks value_none or the formatted coupon string.
        if ((dirtyFlags & 0x180L) != 0) {

                if (itemVipMValNull) {
                    mValText = mboundView40.getResources().getString(R.string.value_none);
                }
                if (itemVipBalanceNull) {
                    balanceText = tvBalance.getResources().getString(R.string.value_none);
                }
                couponText = ((itemVipTicketCountNull) ? (tvCoupon.getResources().getString(R.string.value_none)) : (couponCountText));
        }
        else {
                balanceText = null;
                mValText = null;
        }
        // Reached only for a non-empty level, which the 0x190 block already read; levelStr is read
        // again and slot 4 re-registered before masking.
        if ((dirtyFlags & 0x600000000L) != 0) {

                if (mItem != null) {
                    // read item.levelStr
                    itemLevelStr = mItem.levelStr;
                }
                updateRegistration(4, itemLevelStr);


                if (itemLevelStr != null) {
                    // read item.levelStr.get()
                    itemLevelStrValue = itemLevelStr.get();
                }
            // Only the masked path calls autoPrivacyLevel.
            if ((dirtyFlags & 0x400000000L) != 0) {

                    // read StrPrivacyTool.autoPrivacyLevel(item.levelStr.get())
                    levelText = StrPrivacyTool.autoPrivacyLevel(itemLevelStrValue);
            }
        }
        // For a non-empty level that is not masked, the raw level is shown. When 0x800000 is
        // clear, levelText is reset to null so the empty case below decides.
        if ((dirtyFlags & 0x800000L) != 0) {

                if (!levelPriv) {
                    levelText = itemLevelStrValue;
                }
        }
        else {
                levelText = null;
        }
        // Example: level "" sets 0x1000000, so the text is null and then becomes value_none. Level
        // "Gold" with levelPriv true becomes autoPrivacyLevel("Gold"), and with levelPriv false it
        // stays "Gold".
        if ((dirtyFlags & 0x190L) != 0) {

                if (itemLevelStrEmpty) {
                    levelText = tvLevel.getResources().getString(R.string.value_none);
                }
        }
        else {
                levelText = null;
        }
        // Values that come only from the item or the vip are pushed only on an item change or a
        // full rebind.
        if ((dirtyFlags & 0x180L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.icoLevel, levelDrawable);
            // The click command is attached to the root layout of the row.
            ViewAdapter.onClickCommand(this.mboundView0, itemOnClickCommand, false);
            TextViewBindingAdapter.setText(this.mboundView36, rValText);
            TextViewBindingAdapter.setText(this.mboundView38, itemVipFVal);
            TextViewBindingAdapter.setText(this.mboundView40, mValText);
            TextViewBindingAdapter.setText(this.tvBalance, balanceText);
            TextViewBindingAdapter.setText(this.tvCoupon, couponText);
            TextViewBindingAdapter.setText(this.tvGrw, growthText);
        }
        // Every label and value text view gets the same theme colour, including the three views
        // that receive no text.
        if ((dirtyFlags & 0x100L) != 0) {

            this.labelAmount1.setTextColor(textColor);
            this.labelAmount2.setTextColor(textColor);
            this.labelCardNo1.setTextColor(textColor);
            this.labelCardNo2.setTextColor(textColor);
            this.labelCoupon.setTextColor(textColor);
            this.labelGrw.setTextColor(textColor);
            this.labelLevel1.setTextColor(textColor);
            this.labelLevel2.setTextColor(textColor);
            this.labelNameFirst.setTextColor(textColor);
            this.labelNameLast.setTextColor(textColor);
            this.labelRfm.setTextColor(textColor);
            this.labelScore1.setTextColor(textColor);
            this.labelScore2.setTextColor(textColor);
            this.labelTag.setTextColor(textColor);
            this.labelTel.setTextColor(textColor);
            this.mboundView36.setTextColor(textColor);
            this.mboundView37.setTextColor(textColor);
            this.mboundView38.setTextColor(textColor);
            this.mboundView39.setTextColor(textColor);
            this.mboundView40.setTextColor(textColor);
            this.mboundView41.setTextColor(textColor);
            this.tvBalance.setTextColor(textColor);
            this.tvCardNo.setTextColor(textColor);
            this.tvCoupon.setTextColor(textColor);
            this.tvGrw.setTextColor(textColor);
            this.tvGuide.setTextColor(textColor);
            this.tvLevel.setTextColor(textColor);
            this.tvName.setTextColor(textColor);
            this.tvRfm.setTextColor(textColor);
            this.tvScore.setTextColor(textColor);
            this.tvTel.setTextColor(textColor);
        }
        // The strip receives the item id, the labels string and the two theme colours; the numeric
        // arguments are passed as they are.
        if ((dirtyFlags & 0x188L) != 0) {

            com.zaldarel.szpos.binding.viewadapter.FlexMoreLayout.ViewAdapter.setRoundByteRes(this.lyFlexMore, itemIDValue, itemVipLablesJson, 13, flexMoreColor, flexMoreAccentColor, 5, 5, 2);
        }
        // Runs on a focus change as well as on item and full rebinds, so focus toggles the
        // background without rebinding text.
        if ((dirtyFlags & 0x182L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, orderItemBG);
        }
        // Group to flag mapping: 1 name, 2 tel, 3 balance, 4 card number, 5 score, 6 level, 7
        // coupon, 8 rfm, 9 tags, 10 growth value.
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView1.setVisibility(nameVisibility);
            this.mboundView10.setVisibility(grthValueVisibility);
            this.mboundView2.setVisibility(telVisibility);
            this.mboundView3.setVisibility(balanceVisibility);
            this.mboundView4.setVisibility(cardNoVisibility);
            this.mboundView5.setVisibility(scoreVisibility);
            this.mboundView6.setVisibility(levelVisibility);
            this.mboundView7.setVisibility(couponVisibility);
            this.mboundView8.setVisibility(rfmVisibility);
            this.mboundView9.setVisibility(tagsVisibility);
        }
        // Masked or value_none texts for card number, name and phone are set together under the
        // forCustomer mask.
        if((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.tvCardNo, privacyCardNo);
            TextViewBindingAdapter.setText(this.tvName, nameText);
            TextViewBindingAdapter.setText(this.tvTel, telText);
        }
        // tvLevel is set only when levelStr, the item or a full rebind is pending, so the privacy
        // branches above always run first.
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.tvLevel, levelText);
        }
        // rfm text is set as read, which may be null.
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.tvRfm, itemRfmTypeStrValue);
        }
        // The points text is already replaced with value_none if it was null.
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.tvScore, itemPointsValue);
        }
    }
}
