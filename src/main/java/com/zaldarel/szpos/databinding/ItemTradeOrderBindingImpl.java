/*
 * Binds one trade-order list row to a TradeItemViewModel, copying order fields into text views,
 * toggling two optional rows, colouring separators and texts for the current theme, and wiring the
 * row's click command. The setters and the observable-change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits and
 * recomputes only the values whose masks match. Bit 0x1 is the discount-row flag, 0x2 the
 * phone-row flag, 0x4 the focus flag, 0x8 the order entity, 0x10 the item itself and 0x40 a full
 * refresh. Every observable read during a bind is re-registered so that its next change comes back
 * through onFieldChange.
 */
package com.zaldarel.szpos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldarel.szpos.R;
import com.zaldarel.szpos.activity.more.ordersearch.TradeItemViewModel;
import com.zaldarel.szpos.activity.more.ordersearch.TradeSearchViewModel;
import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.data.crmvo.VipVO;
import com.zaldarel.szpos.data.vo.OrderVO;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.StrPrivacyTool;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The views are held as final fields captured once in the constructor; the item view model and the
 * pending-change bits are the only state that changes afterwards.
 */
public class ItemTradeOrderBindingImpl extends ItemTradeOrderBinding  {

    /**
     * Both tables stay null, so mapBindings is given no included layouts and no extra id-indexed
     * views, and it collects only the bound views.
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
    private final RelativeLayout mboundView0;
    /**
     * The plain View fields here receive only the separator colour as a background, while the
     * TextView fields receive the text colour and one formatted value each; the two LinearLayouts
     * and the RelativeLayout root carry no colour of their own.
     */
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final View mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final View mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final View mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final View mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final View mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final LinearLayout mboundView22;
    @NonNull
    private final View mboundView23;
    @NonNull
    private final TextView mboundView24;
    @NonNull
    private final View mboundView25;
    @NonNull
    private final TextView mboundView26;
    @NonNull
    private final View mboundView27;
    @NonNull
    private final TextView mboundView28;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final View mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    /**
     * Bits 0x1 to 0x10 and 0x40 mark pending work as described at the top. Starting at -1 makes
     * hasPendingBindings true until the constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    /**
     * This second word is only ever reset to zero, so after construction it never by itself makes
     * hasPendingBindings return true.
     */
    private long mDirtyFlags1 = -1L;

    /**
     * mapBindings walks the root view and returns an array of 29 slots indexed by binding
     * position, which the private constructor casts into the fields below.
     */
    public ItemTradeOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ItemTradeOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here is the number of observable slots this binding can register, matching
        // the local field ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each tag that mapBindings used to locate a view is cleared once that view has been
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (View) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (View) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (View) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding object, so the root view can later be used to look
        // up this binding.
        setRootTag(root);
        // Schedules the first full bind; nothing is drawn with data until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets only 0x40. Every mask tested in executeBindings includes 0x40, so one call recomputes
     * all texts, visibilities, the focus background, the click command and the theme colours.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
                mDirtyFlags1 = 0x0L;
        }
        // This schedules executeBindings instead of running it, so several changes made in a row
        // are applied in one pass.
        requestRebind();
    }

    /**
     * Reports true while either dirty word holds any bit, which covers the time between a change
     * and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 26 routes to setItem and id 30 to setOddPos; any other id is not handled here and returns
     * false, so the caller can tell the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setItem((TradeItemViewModel) variable);
        }
        else if (30 == variableId) {
            setOddPos((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x10, which matches the masks for texts, row visibility, focus and click but
     * not the theme block gated by 0x40 alone, so a new item keeps the colours applied at the last
     * full refresh.
     */
    @Override
    public void setItem(@Nullable TradeItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setOddPos(@Nullable Boolean OddPos) {
        this.mOddPos = OddPos;
    }

    /**
     * localFieldId is the slot number passed to updateRegistration in executeBindings: 0 discount
     * row, 1 phone row, 2 focus, 3 order entity. A true result tells the base class a rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelShowDiscRow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemViewModelShowPhoneRow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemOnFocus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemEntity((androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.OrderVO>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the whole observable changed, which is how ObservableBoolean and
     * ObservableField report a new value; any other id is ignored.
     */
    private boolean onChangeItemViewModelShowDiscRow(androidx.databinding.ObservableBoolean ItemViewModelShowDiscRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the discount-row callback, marking bit 0x2 so only the phone row visibility is
     * rebuilt.
     */
    private boolean onChangeItemViewModelShowPhoneRow(androidx.databinding.ObservableBoolean ItemViewModelShowPhoneRow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x4 so the row background is recomputed from the focus flag.
     */
    private boolean onChangeItemOnFocus(androidx.databinding.ObservableBoolean ItemOnFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, marking bit 0x8 so every order text is reformatted from the entity's current
     * value.
     */
    private boolean onChangeItemEntity(androidx.databinding.ObservableField<com.zaldarel.szpos.data.vo.OrderVO> ItemEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: take and clear the pending bits under the lock, compute every value
     * whose inputs changed, then push those values into the views under the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock means a change arriving while the views are being updated sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags1 = 0;
        }
        // variable values
        TradeItemViewModel item = mItem;
        // These defaults are what the views receive when the item or one of its parts is null:
        // GONE-equivalent zero visibility is not used, since the visibility values are only
        // applied when their own block ran.
        int itemViewModelShowDiscRowViewVISIBLEViewGONE = 0;
        int itemViewModelShowPhoneRowViewVISIBLEViewGONE = 0;
        boolean itemOnFocusGet = false;
        BindingCommand itemItemOnClickCommand = null;
        java.lang.String itemEntityOrderNo = null;
        java.lang.String saleTimeText = null;
        java.lang.String totalFeeText = null;
        java.lang.String actualFeeText = null;
        java.lang.String payFeeText = null;
        java.lang.String chgFeeText = null;
        java.lang.String discFeeText = null;
        java.lang.String pluDiscFeeText = null;
        java.lang.String payDiscFeeText = null;
        java.lang.String pluActualFeeText = null;
        java.lang.String cashierText = null;
        java.lang.String mobileText = null;
        java.lang.String cardNoText = null;
        int lineColorRes = 0;
        int textColorRes = 0;

        if ((dirtyFlags & 0x5fL) != 0) {
            // 0x53 covers the item, a full refresh and both row flags; only these need the item's
            // shared TradeSearchViewModel.
            if ((dirtyFlags & 0x53L) != 0) {
                TradeSearchViewModel itemViewModel = null;
                if (item != null) {
                    itemViewModel = item.getViewModel();
                }

                if ((dirtyFlags & 0x51L) != 0) {
                    ObservableBoolean itemViewModelShowDiscRow = null;
                    if (itemViewModel != null) {
                        itemViewModelShowDiscRow = itemViewModel.showDiscRow;
                    }
                    // Re-registering on every pass moves the listener to whichever view model is
                    // current; passing null drops the listener for slot 0.
                    updateRegistration(0, itemViewModelShowDiscRow);
                    boolean itemViewModelShowDiscRowGet = false;
                    if (itemViewModelShowDiscRow != null) {
                        itemViewModelShowDiscRowGet = itemViewModelShowDiscRow.get();
                    }
                    if (itemViewModelShowDiscRowGet) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                    // Example: a full refresh with showDiscRow set to true gives View.VISIBLE; a
                    // null item or view model leaves the flag false and gives View.GONE.
                    itemViewModelShowDiscRowViewVISIBLEViewGONE = ((itemViewModelShowDiscRowGet) ? View.VISIBLE : View.GONE);
                }
                if ((dirtyFlags & 0x52L) != 0) {
                    ObservableBoolean itemViewModelShowPhoneRow = null;
                    if (itemViewModel != null) {
                        itemViewModelShowPhoneRow = itemViewModel.showPhoneRow;
                    }
                    // Slot 1 follows the phone-row flag of the same view model, and its value maps
                    // to VISIBLE or GONE the same way.
                    updateRegistration(1, itemViewModelShowPhoneRow);
                    boolean itemViewModelShowPhoneRowGet = false;
                    if (itemViewModelShowPhoneRow != null) {
                        itemViewModelShowPhoneRowGet = itemViewModelShowPhoneRow.get();
                    }
                    if (itemViewModelShowPhoneRowGet) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                    itemViewModelShowPhoneRowViewVISIBLEViewGONE = ((itemViewModelShowPhoneRowGet) ? View.VISIBLE : View.GONE);
                }
            }
            // 0x54 means the focus flag changed, the item changed, or a full refresh;
            // itemOnFocusGet keeps its false default when the item or its flag is null.
            if ((dirtyFlags & 0x54L) != 0) {
                ObservableBoolean itemOnFocus = null;
                if (item != null) {
                    itemOnFocus = item.onFocus;
                }
                updateRegistration(2, itemOnFocus);
                if (itemOnFocus != null) {
                    itemOnFocusGet = itemOnFocus.get();
                }
                if (itemOnFocusGet) {
                    dirtyFlags |= 0x400000000000000L;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                }
            }

            if ((dirtyFlags & 0x58L) != 0) {
                ObservableField<OrderVO> itemEntity = null;
                if (item != null) {
                    itemEntity = item.entity;
                }
                // Slot 3 watches the ObservableField itself, so replacing the OrderVO inside it
                // marks bit 0x8 and reformats every text below.
                updateRegistration(3, itemEntity);
                OrderVO itemEntityGet = null;
                if (itemEntity != null) {
                    itemEntityGet = itemEntity.get();
                }
                BigDecimal itemEntityGetChgFee = null;
                java.lang.String casherName = null;
                Date itemEntityGetSaleTime = null;
                BigDecimal itemEntityGetActualFee = null;
                BigDecimal itemEntityGetPayFee = null;
                BigDecimal itemEntityGetPayDiscFee = null;
                BigDecimal itemEntityGetTotalFee = null;
                BigDecimal itemEntityGetDiscFee = null;
                BigDecimal itemEntityGetPluDiscFee = null;
                VipVO itemEntityGetVipVO = null;
                java.lang.String casherCode = null;
                BigDecimal itemEntityGetPluActualFee = null;
                // When no OrderVO is present, every field stays null and the formatting calls
                // below receive null inputs.
                if (itemEntityGet != null) {
                    itemEntityGetChgFee = itemEntityGet.getChgFee();
                    casherName = itemEntityGet.getCasherName();
                    itemEntityOrderNo = itemEntityGet.getOrderNo();
                    itemEntityGetSaleTime = itemEntityGet.getSaleTime();
                    itemEntityGetActualFee = itemEntityGet.getActualFee();
                    itemEntityGetPayFee = itemEntityGet.getPayFee();
                    itemEntityGetPayDiscFee = itemEntityGet.getPayDiscFee();
                    itemEntityGetTotalFee = itemEntityGet.getTotalFee();
                    itemEntityGetDiscFee = itemEntityGet.getDiscFee();
                    itemEntityGetPluDiscFee = itemEntityGet.getPluDiscFee();
                    itemEntityGetVipVO = itemEntityGet.getVipVO();
                    casherCode = itemEntityGet.getCasherCode();
                    itemEntityGetPluActualFee = itemEntityGet.getPluActualFee();
                }

                // Each amount is formatted independently through Formatter.bdNoZero, and the sale
                // time through MyDate.datetimeToString, so each text view gets its own string.
                chgFeeText = Formatter.bdNoZero(itemEntityGetChgFee);
                boolean casherNameJavaLangObjectNull = (casherName) == (null);
                saleTimeText = MyDate.datetimeToString(itemEntityGetSaleTime);
                actualFeeText = Formatter.bdNoZero(itemEntityGetActualFee);
                payFeeText = Formatter.bdNoZero(itemEntityGetPayFee);
                payDiscFeeText = Formatter.bdNoZero(itemEntityGetPayDiscFee);
                totalFeeText = Formatter.bdNoZero(itemEntityGetTotalFee);
                discFeeText = Formatter.bdNoZero(itemEntityGetDiscFee);
                pluDiscFeeText = Formatter.bdNoZero(itemEntityGetPluDiscFee);
                // The cashier code is joined with the value_none string resource, read through
                // mboundView6 because that view shows the cashier text.
                java.lang.String casherCodeValueNone = casherCode + mboundView6.getResources().getString(R.string.value_none);
                pluActualFeeText = Formatter.bdNoZero(itemEntityGetPluActualFee);
                if (casherNameJavaLangObjectNull) {
                    dirtyFlags |= 0x40000000000000L;
                } else {
                    dirtyFlags |= 0x20000000000000L;
                }

                // Mobile and card number come from the member attached to the order; with no
                // member both stay null before the privacy helpers are applied.
                java.lang.String vipVOMobile = null;
                java.lang.String vipVOCardFaceNo = null;
                if (itemEntityGetVipVO != null) {
                    vipVOMobile = itemEntityGetVipVO.getMobile();
                    vipVOCardFaceNo = itemEntityGetVipVO.getCardFaceNo();
                }
                mobileText = StrPrivacyTool.autoPrivacyPhone(vipVOMobile);
                cardNoText = StrPrivacyTool.autoPrivacyCardNo(vipVOCardFaceNo);

                // Example: code C01 with a null name gives C01, then the value_none text, then the
                // none text; with a name present the name replaces the none text.
                cashierText = casherCodeValueNone + (casherNameJavaLangObjectNull ? mboundView6.getResources().getString(R.string.none) : casherName);
            }

            // Only the item or a full refresh changes the command; a focus or entity change leaves
            // the click handler as it was.
            if (((dirtyFlags & 0x50L) != 0) && (item != null)) {
                itemItemOnClickCommand = item.itemOnClickCommand;
            }
        }
        // Colours are chosen only on a full refresh, so a theme switch shows up only after
        // invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            // Read at bind time from ThemeMode; lineColorRes and textColorRes then hold colour
            // resource ids, resolved per view below.
            boolean darkMode = ThemeMode.darkMode();
            if (darkMode) {
                dirtyFlags |= 0x100L | 0x400L | 0x1000L | 0x4000L | 0x40000L | 0x100000L | 0x400000L
                        | 0x1000000L | 0x4000000L | 0x10000000L | 0x40000000L | 0x100000000L | 0x400000000L
                        | 0x1000000000L | 0x10000000000L | 0x40000000000L | 0x100000000000L | 0x400000000000L
                        | 0x1000000000000L | 0x4000000000000L | 0x10000000000000L | 0x100000000000000L
                        | 0x1000000000000000L | 0x4000000000000000L;
            } else {
                dirtyFlags |= 0x80L | 0x200L | 0x800L | 0x2000L | 0x20000L | 0x80000L | 0x200000L | 0x800000L
                        | 0x2000000L | 0x8000000L | 0x20000000L | 0x80000000L | 0x200000000L | 0x800000000L
                        | 0x8000000000L | 0x20000000000L | 0x80000000000L | 0x200000000000L | 0x800000000000L
                        | 0x2000000000000L | 0x8000000000000L | 0x80000000000000L | 0x800000000000000L
                        | 0x2000000000000000L | 0x8000000000000000L;
            }
            // separator lines and texts follow the dark or light palette
            lineColorRes = darkMode ? R.color.yellow_e8e2cc : R.color.gray_99;
            textColorRes = darkMode ? R.color.white_f6 : R.color.black;
        }
        // batch finished
        if ((dirtyFlags & 0x54L) != 0) {
            // A focused row gets the colour from ThemeMode.getCartFocusItemSaleBg(); otherwise the
            // none colour resource is resolved against the root view.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(itemOnFocusGet ? ThemeMode.getCartFocusItemSaleBg() : getColorFromResource(mboundView0, R.color.none)));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Attaches the item's click command to the whole row; when the item is null, a null
            // command is passed.
            ViewAdapter.onClickCommand(this.mboundView0, itemItemOnClickCommand, false);
        }
        // Separator views get lineColorRes as a background and text views get textColorRes as text
        // colour, both resolved against the view they are applied to.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(getColorFromResource(mboundView1, lineColorRes)));
            ViewBindingAdapter.setBackground(this.mboundView10, Converters.convertColorToDrawable(getColorFromResource(mboundView10, lineColorRes)));
            this.mboundView11.setTextColor(getColorFromResource(mboundView11, textColorRes));
            ViewBindingAdapter.setBackground(this.mboundView12, Converters.convertColorToDrawable(getColorFromResource(mboundView12, lineColorRes)));
            this.mboundView13.setTextColor(getColorFromResource(mboundView13, textColorRes));
            ViewBindingAdapter.setBackground(this.mboundView14, Converters.convertColorToDrawable(getColorFromResource(mboundView14, lineColorRes)));
            this.mboundView15.setTextColor(getColorFromResource(mboundView15, textColorRes));
            ViewBindingAdapter.setBackground(this.mboundView16, Converters.convertColorToDrawable(getColorFromResource(mboundView16, lineColorRes)));
            this.mboundView17.setTextColor(getColorFromResource(mboundView17, textColorRes));
            ViewBindingAdapter.setBackground(this.mboundView18, Converters.convertColorToDrawable(getColorFromResource(mboundView18, lineColorRes)));
            this.mboundView19.setTextColor(getColorFromResource(mboundView19, textColorRes));
            this.mboundView2.setTextColor(getColorFromResource(mboundView2, textColorRes));
            ViewBindingAdapter.setBackground(this.mboundView20, Converters.convertColorToDrawable(getColorFromResource(mboundView20, lineColorRes)));
            this.mboundView21.setTextColor(getColorFromResource(mboundView21, textColorRes));
            ViewBindingAdapter.setBackground(this.mboundView23, Converters.convertColorToDrawable(getColorFromResource(mboundView23, lineColorRes)));
            this.mboundView24.setTextColor(getColorFromResource(mboundView24, textColorRes));
            ViewBindingAdapter.setBackground(this.mboundView25, Converters.convertColorToDrawable(getColorFromResource(mboundView25, lineColorRes)));
            this.mboundView26.setTextColor(getColorFromResource(mboundView26, textColorRes));
            ViewBindingAdapter.setBackground(this.mboundView27, Converters.convertColorToDrawable(getColorFromResource(mboundView27, lineColorRes)));
            this.mboundView28.setTextColor(getColorFromResource(mboundView28, textColorRes));
            ViewBindingAdapter.setBackground(this.mboundView3, Converters.convertColorToDrawable(getColorFromResource(mboundView3, lineColorRes)));
            this.mboundView4.setTextColor(getColorFromResource(mboundView4, textColorRes));
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(getColorFromResource(mboundView5, lineColorRes)));
            this.mboundView6.setTextColor(getColorFromResource(mboundView6, textColorRes));
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(getColorFromResource(mboundView7, lineColorRes)));
            this.mboundView8.setTextColor(getColorFromResource(mboundView8, textColorRes));
        }
        // All thirteen texts are set together whenever the entity, the item or a full refresh is
        // pending, even if only one order field differs.
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, mobileText);
            TextViewBindingAdapter.setText(this.mboundView13, totalFeeText);
            TextViewBindingAdapter.setText(this.mboundView15, actualFeeText);
            TextViewBindingAdapter.setText(this.mboundView17, payFeeText);
            TextViewBindingAdapter.setText(this.mboundView19, chgFeeText);
            TextViewBindingAdapter.setText(this.mboundView2, itemEntityOrderNo);
            TextViewBindingAdapter.setText(this.mboundView21, discFeeText);
            TextViewBindingAdapter.setText(this.mboundView24, pluDiscFeeText);
            TextViewBindingAdapter.setText(this.mboundView26, payDiscFeeText);
            TextViewBindingAdapter.setText(this.mboundView28, pluActualFeeText);
            TextViewBindingAdapter.setText(this.mboundView4, saleTimeText);
            TextViewBindingAdapter.setText(this.mboundView6, cashierText);
            TextViewBindingAdapter.setText(this.mboundView8, cardNoText);
        }
        // The discount row container follows the showDiscRow value computed above.
        if ((dirtyFlags & 0x51L) != 0) {
            this.mboundView22.setVisibility(itemViewModelShowDiscRowViewVISIBLEViewGONE);
        }
        // The phone row container follows the showPhoneRow value in the same way.
        if ((dirtyFlags & 0x52L) != 0) {
            this.mboundView9.setVisibility(itemViewModelShowPhoneRowViewVISIBLEViewGONE);
        }
    }
}
