/*
 * Binds one member row in a list to a VipItemViewModel: it fills name, card number, phone,
 * balance, points, coupons, growth value and level, shows or hides the row's groups, and sets the
 * row's background and click command. Changes reach it from two directions: setItem for a new
 * model, and onFieldChange for the model's five observables, which are registered as local fields
 * 0 to 4. Each of these only sets bits in mDirtyFlags and asks for a rebind. executeBindings later
 * takes a snapshot of the bits, works out every value the dirty bits touch, and writes only those
 * views.
 */
package com.zaldarel.szpos.tool.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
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
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.StrPrivacyTool;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.vip.VipItemViewModel;
import com.zaldarel.szpos.vo.VipInfoVisibleVO;

import java.math.BigDecimal;

public class ItemVipBindingPortImpl extends ItemVipBinding  {

    /**
     * Null because this layout includes no nested layouts, so mapBindings creates no child
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 18 to 38 of the bindings array; slots 0 to 17 are filled from binding
     * tags on the layout's own views, which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvGuide, 18);
        sViewsWithIds.put(R.id.ico_name, 19);
        sViewsWithIds.put(R.id.ico_cardNo, 20);
        sViewsWithIds.put(R.id.ico_tel, 21);
        sViewsWithIds.put(R.id.ico_balance, 22);
        sViewsWithIds.put(R.id.ico_score, 23);
        sViewsWithIds.put(R.id.ico_coupon, 24);
        sViewsWithIds.put(R.id.ico_grw, 25);
        sViewsWithIds.put(R.id.label_name_last, 26);
        sViewsWithIds.put(R.id.label_name_first, 27);
        sViewsWithIds.put(R.id.label_amount_1, 28);
        sViewsWithIds.put(R.id.label_amount_2, 29);
        sViewsWithIds.put(R.id.label_card_no1, 30);
        sViewsWithIds.put(R.id.label_card_no2, 31);
        sViewsWithIds.put(R.id.label_score_1, 32);
        sViewsWithIds.put(R.id.label_score_2, 33);
        sViewsWithIds.put(R.id.label_tel, 34);
        sViewsWithIds.put(R.id.label_level_1, 35);
        sViewsWithIds.put(R.id.label_level_2, 36);
        sViewsWithIds.put(R.id.label_coupon, 37);
        sViewsWithIds.put(R.id.label_grw, 38);
    }
    /**
     * Bit flags for pending work: 0x1 visi, 0x2 onFocus, 0x4 levelStr, 0x8 forCustomer, 0x10
     * points, 0x20 a new item, 0x40 a full refresh. Higher bits exist only on the local copy
     * inside executeBindings. The starting value of all ones is replaced at once by invalidateAll
     * in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final Group mboundView1;
    @NonNull
    private final Group mboundView2;
    @NonNull
    private final Group mboundView3;
    @NonNull
    private final Group mboundView4;
    @NonNull
    private final Group mboundView5;
    @NonNull
    private final Group mboundView6;
    @NonNull
    private final Group mboundView7;
    @NonNull
    private final Group mboundView8;

    /**
     * mapBindings walks the root view once and returns a 39-slot array of views, indexed by tag or
     * by sViewsWithIds, for the private constructor to cast and store.
     */
    public ItemVipBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ItemVipBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observables this binding can register, matching the ids 0 to 4
        // used by updateRegistration and onFieldChange. The views follow in the base constructor's
        // parameter order, with null where this layout has no view for that parameter.
        super(bindingComponent, root, 5
            , (ImageView) bindings[22]
            , (ImageView) bindings[20]
            , (ImageView) bindings[24]
            , (ImageView) bindings[25]
            , (ImageView) bindings[9]
            , (ImageView) bindings[19]
            , null
            , (ImageView) bindings[23]
            , null
            , (ImageView) bindings[21]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[37]
            , (TextView) bindings[38]
            , (TextView) bindings[35]
            , (TextView) bindings[36]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , null
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , null
            , (TextView) bindings[34]
            , null
            , null
            , null
            , null
            , null
            , null
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            , null
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            );
        // Clears the binding tags that mapBindings read, so the views' tag slots are free once
        // mapping is done.
        this.icoLevel.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Group) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Group) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Group) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Group) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Group) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Group) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (Group) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (Group) bindings[8];
        this.mboundView8.setTag(null);
        this.tvBalance.setTag(null);
        this.tvCardNo.setTag(null);
        this.tvCoupon.setTag(null);
        this.tvGrw.setTag(null);
        this.tvLevel.setTag(null);
        this.tvName.setTag(null);
        this.tvScore.setTag(null);
        this.tvTel.setTag(null);
        // The root tag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x40 rather than OR-ing it in. Every mask tested in executeBindings includes 0x40,
     * so one pass then recomputes and writes every view, whatever bits were pending before.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Checks only this binding's own flags, since the layout has no included child bindings to
     * ask.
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
     * Accepts only BR.item and returns false for any other id, so callers can tell that the
     * variable does not belong to this layout.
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
     * Sets bit 0x20. For example, with no other pending bits, 0x20 & 0x61, 0x62, 0x64, 0x68, 0x70
     * and 0x60 are all non-zero, so every model-derived view is refreshed, but 0x20 & 0x40 is
     * zero, so the theme text color is not applied again.
     */
    @Override
    public void setItem(@Nullable VipItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * The localFieldId is the id under which executeBindings registered each observable, so ids
     * and casts must stay in step with the updateRegistration calls below.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemVisi((ObservableField<VipInfoVisibleVO>) object, fieldId);
            case 1 :
                return onChangeItemOnFocus((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemLevelStr((ObservableField<CharSequence>) object, fieldId);
            case 3 :
                return onChangeItemForCustomer((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemPoints((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the field dirty; a set() on an ObservableField or ObservableBoolean
     * reports that id, so any replacement of the value triggers a rebind.
     */
    private boolean onChangeItemVisi(ObservableField<VipInfoVisibleVO> ItemVisi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOnFocus(ObservableBoolean ItemOnFocus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLevelStr(ObservableField<CharSequence> ItemLevelStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemForCustomer(ObservableBoolean ItemForCustomer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPoints(ObservableField<String> ItemPoints, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes only the values whose dirty bits are set, then applies them in one batch at the
     * end. Local branch bits such as 0x2000 or 0x200000 record which way a null or empty test
     * went, so later steps can pick text without repeating the test.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them in one locked step, so a change that arrives during this
        // pass sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipItemViewModel item = mItem;
        GradientDrawable orderItemBG = null;
        ObservableField<CharSequence> itemLevelStr = null;
        CharSequence itemLevelStrGet = null;
        boolean levelStrEmpty = false;
        Drawable levelDrawable = null;
        BindingCommand itemOnClickCommand = null;
        BigDecimal itemVipGetBalance = null;
        Integer itemVipGetTicketCount = null;
        String itemVipGetGrowthCurrent = null;
        String cardNoText = null;
        String nameText = null;
        String telText = null;
        String pointsText = null;
        boolean cardNoNull = false;
        boolean nameNull = false;
        boolean telNull = false;
        boolean balanceNull = false;
        boolean ticketCountNull = false;
        boolean growthNull = false;
        boolean pointsNull = false;
        int couponVisibility = 0;
        int nameVisibility = 0;
        int telVisibility = 0;
        int growthVisibility = 0;
        int balanceVisibility = 0;
        int scoreVisibility = 0;
        int levelVisibility = 0;
        int cardNoVisibility = 0;

        // 0x7f covers every source bit; with none set, as after a pass that only saw higher bits,
        // the model is not read at all.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x61 is visi, a new item or a full refresh, the only causes that can change
                // group visibility.
                if ((dirtyFlags & 0x61L) != 0) {
                        ObservableField<VipInfoVisibleVO> ItemVisi = null;
                        if (item != null) {
                            // read item.visi
                            ItemVisi = item.visi;
                        }
                        // Registers the current visi observable under id 0 so later set() calls
                        // reach onChangeItemVisi; passing null, when there is no item, drops any
                        // earlier registration.
                        updateRegistration(0, ItemVisi);

                        VipInfoVisibleVO ItemVisiGet = null;
                        if (ItemVisi != null) {
                            // read item.visi.get()
                            ItemVisiGet = ItemVisi.get();
                        }

                        boolean showCoupon = false;
                        boolean showName = false;
                        boolean showTel = false;
                        boolean showGrthValue = false;
                        boolean showBalance = false;
                        boolean showScore = false;
                        boolean showLevel = false;
                        boolean showCardNo = false;
                        // A missing item or a null visibility object leaves every flag false, so
                        // all eight groups become GONE rather than keeping their old state.
                        if (ItemVisiGet != null) {
                            showCoupon = ItemVisiGet.isShowCoupon();
                            showName = ItemVisiGet.isShowName();
                            showTel = ItemVisiGet.isShowTel();
                            showGrthValue = ItemVisiGet.isShowGrthValue();
                            showBalance = ItemVisiGet.isShowBalance();
                            showScore = ItemVisiGet.isShowScore();
                            showLevel = ItemVisiGet.isShowLevel();
                            showCardNo = ItemVisiGet.isShowCardNo();
                        }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(showCoupon) {
                                dirtyFlags |= 0x40000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000L;
                        }
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(showName) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(showTel) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(showGrthValue) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(showBalance) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(showScore) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(showLevel) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(showCardNo) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                        // read item.visi.get().isShowXxx() ? View.VISIBLE : View.GONE
                        couponVisibility = ((showCoupon) ? (View.VISIBLE) : (View.GONE));
                        nameVisibility = ((showName) ? (View.VISIBLE) : (View.GONE));
                        telVisibility = ((showTel) ? (View.VISIBLE) : (View.GONE));
                        growthVisibility = ((showGrthValue) ? (View.VISIBLE) : (View.GONE));
                        balanceVisibility = ((showBalance) ? (View.VISIBLE) : (View.GONE));
                        scoreVisibility = ((showScore) ? (View.VISIBLE) : (View.GONE));
                        levelVisibility = ((showLevel) ? (View.VISIBLE) : (View.GONE));
                        cardNoVisibility = ((showCardNo) ? (View.VISIBLE) : (View.GONE));
                }
            // The background depends only on focus; a null item or observable counts as not
            // focused and gets ThemeMode.getOrderItemBG(false).
            if((dirtyFlags & 0x62L) != 0) {
                    ObservableBoolean ItemOnFocus = null;
                    if (item != null) {
                        // read item.onFocus
                        ItemOnFocus = item.onFocus;
                    }
                updateRegistration(1, ItemOnFocus);

                // read ThemeMode.getOrderItemBG(item.onFocus.get())
                orderItemBG = ThemeMode.getOrderItemBG(ItemOnFocus != null ? ItemOnFocus.get() : false);
            }

            // Records whether the level string is empty: 0x4000 when empty, 0x2000 when not. These
            // bits decide later whether the level shows the none text, a privacy-filtered value or
            // the raw string.
            if((dirtyFlags & 0x64L) != 0) {

                    if (item != null) {
                        // read item.levelStr
                        itemLevelStr = item.levelStr;
                    }
                updateRegistration(2, itemLevelStr);

                    if (itemLevelStr != null) {
                        // read item.levelStr.get()
                        itemLevelStrGet = itemLevelStr.get();
                    }
                // read TextUtils.isEmpty(item.levelStr.get())
                levelStrEmpty = TextUtils.isEmpty(itemLevelStrGet);
                if((dirtyFlags & 0x64L) != 0) {
                    if(levelStrEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }

            // forCustomer and vip are read together because the privacy helpers need both: the
            // flag decides how the card number, name and phone are masked.
            if((dirtyFlags & 0x68L) != 0) {
                    ObservableBoolean ItemForCustomer = null;
                    VipVO itemVip = null;
                    if (item != null) {
                        // read item.forCustomer
                        ItemForCustomer = item.forCustomer;
                        // read item.vip
                        itemVip = item.getVip();
                    }
                updateRegistration(3, ItemForCustomer);

                    // A missing forCustomer observable counts as false.
                    boolean itemForCustomerGet = false;
                    if (ItemForCustomer != null) {
                        // read item.forCustomer.get()
                        itemForCustomerGet = ItemForCustomer.get();
                    }

                    String itemVipCardFaceNo = null;
                    String itemVipName = null;
                    String itemVipMobile = null;
                    if (itemVip != null) {
                        // read item.vip.cardFaceNo
                        itemVipCardFaceNo = itemVip.getCardFaceNo();
                        // read item.vip.vipName
                        itemVipName = itemVip.getVipName();
                        // read item.vip.mobile
                        itemVipMobile = itemVip.getMobile();
                    }
                // read StrPrivacyTool.autoPrivacyCardNo(item.forCustomer.get(), item.vip.cardFaceNo)
                cardNoText = StrPrivacyTool.autoPrivacyCardNo(itemForCustomerGet, itemVipCardFaceNo);
                // read StrPrivacyTool.autoPrivacyName(item.forCustomer.get(), item.vip.vipName)
                nameText = StrPrivacyTool.autoPrivacyName(itemForCustomerGet, itemVipName);
                // read StrPrivacyTool.autoPrivacyPhone(item.forCustomer.get(), item.vip.mobile)
                telText = StrPrivacyTool.autoPrivacyPhone(itemForCustomerGet, itemVipMobile);

                // A null result from a privacy helper, for example when the vip has no mobile, is
                // replaced by the value_none string further down instead of clearing the view.
                cardNoNull = ((cardNoText) == (null));
                nameNull = ((nameText) == (null));
                telNull = ((telText) == (null));
                if((dirtyFlags & 0x68L) != 0) {
                    if(cardNoNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(nameNull) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(telNull) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }

                // Balance, coupon count, growth value and the plus-vip icon come from the vip
                // object itself, which is not observable, so they are refreshed only when a new
                // item arrives or on a full refresh (0x60).
                if((dirtyFlags & 0x60L) != 0) {
                    boolean itemVipPlusVip = false;
                    if (itemVip != null) {
                        itemVipPlusVip = itemVip.isPlusVip();
                        itemVipGetBalance = itemVip.getBalance();
                        itemVipGetTicketCount = itemVip.getTicketCount();
                        itemVipGetGrowthCurrent = itemVip.getGrowthCurrent();
                    }
                    if((dirtyFlags & 0x60L) != 0) {
                        // A plus-vip member gets the vip_level_plus drawable; a non-plus or
                        // missing vip falls back to vip_level.
                        if(itemVipPlusVip) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // read item.vip.plusVip ? R.drawable.vip_level_plus : R.drawable.vip_level
                    levelDrawable = AppCompatResources.getDrawable(icoLevel.getContext(),
                            itemVipPlusVip ? R.drawable.vip_level_plus : R.drawable.vip_level);
                    balanceNull = ((itemVipGetBalance) == (null));
                    ticketCountNull = ((itemVipGetTicketCount) == (null));
                    growthNull = ((itemVipGetGrowthCurrent) == (null));
                    // Bit 0x200000 means the balance exists and gets formatted as money below;
                    // 0x400000 means it falls back to value_none.
                    if((dirtyFlags & 0x60L) != 0) {
                        if (balanceNull) {
                            dirtyFlags |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x200000L;
                        }
                    }
                    // Bit 0x800000000 means the coupon count exists and is put into
                    // value_str_coupon below.
                    if ((dirtyFlags & 0x60L) != 0) {
                        if (ticketCountNull) {
                            dirtyFlags |= 0x1000000000L;
                        } else {
                            dirtyFlags |= 0x800000000L;
                        }
                    }
                    if ((dirtyFlags & 0x60L) != 0) {
                        if (growthNull) {
                            dirtyFlags |= 0x100000000L;
                        } else {
                            dirtyFlags |= 0x80000000L;
                        }
                    }
                }
            }

            // Points are read as a ready-made string from the model's own observable, registered
            // under id 4.
            if((dirtyFlags & 0x70L) != 0) {
                    ObservableField<String> ItemPoints = null;
                    if (item != null) {
                        // read item.points
                        ItemPoints = item.points;
                    }
                updateRegistration(4, ItemPoints);

                    if (ItemPoints != null) {
                        // read item.points.get()
                        pointsText = ItemPoints.get();
                    }
                    pointsNull = ((pointsText) == (null));
                if((dirtyFlags & 0x70L) != 0) {
                    if(pointsNull) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
            }
            // The click command is a plain field, so it is taken only with a new item or a full
            // refresh; with no item it stays null.
            if ((dirtyFlags & 0x60L) != 0 && item != null) {
                // read item.itemOnClickCommand
                itemOnClickCommand = item.itemOnClickCommand;
            }
        }
        // The theme text color is applied only on a full refresh, not on each item change.
        int textColor = 0;
        if((dirtyFlags & 0x40L) != 0) {
                // read ThemeMode.getText()
                textColor = ThemeMode.getText();
        }

        boolean levelPriv = false;
        // The privacy check for the level runs only when the level string is non-empty; 0x1000000
        // selects the masked form and 0x800000 the raw one.
        if((dirtyFlags & 0x2000L) != 0) {
                // read StrPrivacyTool.isLevelPriv()
                levelPriv = StrPrivacyTool.isLevelPriv();
                if((dirtyFlags & 0x2000L) != 0) {
                    if(levelPriv) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
        }
        // Falls back to value_none for each of card number, phone and name that the privacy
        // helpers returned as null.
        if((dirtyFlags & 0x68L) != 0) {
                if(cardNoNull) {
                    // read tvCardNo.getResources().getString(R.string.value_none)
                    cardNoText = tvCardNo.getResources().getString(R.string.value_none);
                }
                if(telNull) {
                    // read tvTel.getResources().getString(R.string.value_none)
                    telText = tvTel.getResources().getString(R.string.value_none);
                }
                if(nameNull) {
                    // read tvName.getResources().getString(R.string.value_none)
                    nameText = tvName.getResources().getString(R.string.value_none);
                }
        }
        String couponText = null;
        // Runs only when the ticket count is non-null, so the format string is never given a null
        // count.
        if((dirtyFlags & 0x800000000L) != 0) {
                // read tvCoupon.getResources().getString(R.string.value_str_coupon, item.vip.ticketCount)
                couponText = tvCoupon.getResources().getString(R.string.value_str_coupon, itemVipGetTicketCount);
        }
        String growthText = null;
        // A null growth value shows value_none; otherwise the string is shown as is.
        if((dirtyFlags & 0x60L) != 0) {
                growthText = growthNull ? tvGrw.getResources().getString(R.string.value_none) : itemVipGetGrowthCurrent;
        }
        // Same value_none fallback for a null points string, applied whenever points, the item or
        // a full refresh is dirty.
        if((dirtyFlags & 0x70L) != 0) {
                if(pointsNull) {
                    // read tvScore.getResources().getString(R.string.value_none)
                    pointsText = tvScore.getResources().getString(R.string.value_none);
                }
        }
        String balanceText = null;
        // Runs only when the balance is non-null: formatFee, then formatMoneyStr, and the result
        // goes into the tip_rmb format string.
        if((dirtyFlags & 0x200000L) != 0) {
                // read Formatter.formatMoneyStr(Formatter.formatFee(item.vip.balance))
                String balanceMoney = Formatter.formatMoneyStr(Formatter.formatFee(itemVipGetBalance));
                // read tvBalance.getResources().getString(R.string.tip_rmb, balanceMoney)
                balanceText = tvBalance.getResources().getString(R.string.tip_rmb, balanceMoney);
        }
        String couponDisplay = null;
        // A null balance overrides with value_none; outside an item or full refresh, balanceText
        // is set to null, but tvBalance is then not written at all.
        if((dirtyFlags & 0x60L) != 0) {
                if(balanceNull) {
                    balanceText = tvBalance.getResources().getString(R.string.value_none);
                }
                couponDisplay = ticketCountNull ? tvCoupon.getResources().getString(R.string.value_none) : couponText;
        }
        else {
                balanceText = null;
        }
        CharSequence levelText = null;
        // Reached only for a non-empty level string, when either privacy branch bit is set; the
        // level observable is read again here in case the levelStr block did not run.
        if((dirtyFlags & 0x1800000L) != 0) {
                if (item != null) {
                    // read item.levelStr
                    itemLevelStr = item.levelStr;
                }
                updateRegistration(2, itemLevelStr);
                if (itemLevelStr != null) {
                    itemLevelStrGet = itemLevelStr.get();
                }
                if((dirtyFlags & 0x1000000L) != 0) {
                    // read StrPrivacyTool.autoPrivacyLevel(item.levelStr.get())
                    levelText = StrPrivacyTool.autoPrivacyLevel(itemLevelStrGet);
                }
        }
        // With privacy off, the raw level string is used; with privacy on, the masked value from
        // above stays.
        if((dirtyFlags & 0x2000L) != 0) {
                if (!levelPriv) {
                    levelText = itemLevelStrGet;
                }
        }
        else {
                levelText = null;
        }
        // An empty level string wins over both earlier choices and shows value_none.
        if((dirtyFlags & 0x64L) != 0) {
                if(levelStrEmpty) {
                    // read tvLevel.getResources().getString(R.string.value_none)
                    levelText = tvLevel.getResources().getString(R.string.value_none);
                }
        }
        else {
                levelText = null;
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            // Views tied to the vip object and the click command are written only with a new item
            // or a full refresh.
            ImageViewBindingAdapter.setImageDrawable(this.icoLevel, levelDrawable);
            ViewAdapter.onClickCommand(this.mboundView0, itemOnClickCommand, false);
            TextViewBindingAdapter.setText(this.tvBalance, balanceText);
            TextViewBindingAdapter.setText(this.tvCoupon, couponDisplay);
            TextViewBindingAdapter.setText(this.tvGrw, growthText);
        }
        // Background is written for a focus change, a new item or a full refresh.
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, orderItemBG);
        }
        // Each group is shown or hidden from its own visi flag, all together whenever 0x61 bits
        // are set.
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView1.setVisibility(nameVisibility);
            this.mboundView2.setVisibility(telVisibility);
            this.mboundView3.setVisibility(balanceVisibility);
            this.mboundView4.setVisibility(cardNoVisibility);
            this.mboundView5.setVisibility(scoreVisibility);
            this.mboundView6.setVisibility(levelVisibility);
            this.mboundView7.setVisibility(couponVisibility);
            this.mboundView8.setVisibility(growthVisibility);
        }
        // The three privacy-filtered texts are written together because all depend on forCustomer
        // and the vip.
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.tvCardNo, cardNoText);
            TextViewBindingAdapter.setText(this.tvName, nameText);
            TextViewBindingAdapter.setText(this.tvTel, telText);
        }
        // The level text is written only when its inputs changed; on other passes levelText is
        // null but tvLevel is left as it is.
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.tvLevel, levelText);
        }
        // tvLevel is the only view that gets the theme text color here.
        if ((dirtyFlags & 0x40L) != 0) {
            this.tvLevel.setTextColor(textColor);
        }
        // Points text is written whenever its observable, the item or a full refresh is dirty.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.tvScore, pointsText);
        }
    }
}
