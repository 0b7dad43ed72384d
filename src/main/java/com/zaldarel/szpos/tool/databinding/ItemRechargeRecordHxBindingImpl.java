/*
 * Binds one recharge record row: it copies the fields of the row view model's RechargeRecordVO
 * into text views, colours the separator lines and text for the current theme, and sets the row
 * background and click command. Setters and observable-field callbacks OR bits into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits and refreshes only the
 * view groups whose bits are set. Bit 1 means the record field changed, 2 the selected flag, 4 a
 * new item, and 16 a full invalidation, which is the only trigger for theme colours.
 */
package com.zaldarel.szpos.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

import com.zaldarel.szpos.binding.viewadapter.view.ViewAdapter;
import com.zaldarel.szpos.services.crm.szcrm.obj.RechargeRecordVO;
import com.zaldarel.szpos.tool.BR;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.R;
import com.zaldarel.szpos.tool.ThemeMode;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.viewmodel.recharge.RechargeRecordItemViewModel;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Seventeen views are bound, indexed 0 to 16: the RelativeLayout root, eight separator views (1,
 * 2, 4, 6, 9, 11, 13, 15) and eight text views (3, 5, 7, 8, 10, 12, 14, 16).
 */
public class ItemRechargeRecordHxBindingImpl extends ItemRechargeRecordHxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final View mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final View mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final View mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final View mboundView9;
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the flags to 16.
     */
    private long mDirtyFlags = -1L;

    static {
        // With no included layouts and no id-only views, mapBindings collects just the tagged
        // views of the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRechargeRecordHxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 17 must match the number of indexed views that the private constructor
        // reads from the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ItemRechargeRecordHxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables tracked by local id: 0 for the item ObservableField
        // and 1 for the selected ObservableBoolean, matching onFieldChange.
        super(bindingComponent, root, 2);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each view's tag is cleared once it has been mapped, so the tag is free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which then fills every text, colour, background and command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 16. Every mask in executeBindings (16, 20, 21, 22, 23)
            // includes 16, so the next pass recomputes everything.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is still waiting for executeBindings to consume it.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The casts throw ClassCastException if a variable of the wrong type is passed. An unknown
        // id returns false so the caller knows this layout does not use it.
        if (BR.item == variableId) {
            setItem((RechargeRecordItemViewModel) variable);
        } else if (BR.oddPos != variableId) {
            return false;
        } else {
            setOddPos((Boolean) variable);
        }
        return true;
    }

    @Override
    public void setItem(@Nullable RechargeRecordItemViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 4 causes the record texts, the click command and the background to be refreshed
            // on the next pass, though not the theme colours.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setOddPos(@Nullable Boolean OddPos) {
        this.mOddPos = OddPos;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the ones passed to updateRegistration in executeBindings. A true
        // result tells the framework that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeItemItem((ObservableField) object, fieldId);
            case 1:
                return onChangeItemSelected((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemItem(ObservableField<RechargeRecordVO> Item, int fieldId) {
        // Only whole-object notifications (BR._all) count as a change. A notification for any
        // other field id leaves the flags untouched.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeItemSelected(ObservableBoolean Selected, int fieldId) {
        // Same rule as for the record field, but it marks bit 2 so that only the selected
        // background is recomputed.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        // The flags are read and zeroed under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RechargeRecordItemViewModel viewModel = this.mItem;
        boolean selectedValue;
        String cardFaceNo;
        String payText;
        BindingCommand itemOnClickCommand;
        String billNo;
        String rechargeAmountText;
        String actualFeeText;
        String casherName;
        String casherCode;
        String createTimeText;
        // 23 is 16|4|2|1, so any pending change enters this block. With j == 0 every value stays
        // null or false.
        if ((j & 23) != 0) {
            if ((j & 21) != 0) {
                // A null view model gives a null field and null record, so every text below is
                // built from nulls.
                ObservableField<RechargeRecordVO> observableField = viewModel != null ? viewModel.item : null;
                // Re-registers the listener for local id 0 on the current field object, so that
                // field's changes come back through onFieldChange.
                updateRegistration(0, observableField);
                RechargeRecordVO recordVO = observableField != null ? observableField.get() : null;
                Date createTime;
                BigDecimal rechargeAmount;
                BigDecimal actualFee;
                String payName;
                String payCode;
                if (recordVO != null) {
                    cardFaceNo = recordVO.getCardFaceNo();
                    billNo = recordVO.getBillNo();
                    payName = recordVO.getPayName();
                    createTime = recordVO.getCreateTime();
                    rechargeAmount = recordVO.getRechargeAmount();
                    casherName = recordVO.getCasherName();
                    actualFee = recordVO.getActualFee();
                    payCode = recordVO.getPayCode();
                    casherCode = recordVO.getCasherCode();
                } else {
                    casherCode = null;
                    cardFaceNo = null;
                    payName = null;
                    payCode = null;
                    billNo = null;
                    createTime = null;
                    rechargeAmount = null;
                    casherName = null;
                    actualFee = null;
                }
                // Texts are derived only when the record, the item or a full invalidation is
                // pending. Example: j == 1 after a record change gives 1 & 21 != 0.
                createTimeText = MyDate.datetimeToString(createTime);
                rechargeAmountText = Formatter.formatFeeWithRmb(rechargeAmount);
                actualFeeText = Formatter.formatFeeWithRmb(actualFee);
                // The payment text is the pay code, then the value_none string resource, then the
                // pay name, concatenated in that order.
                String payPrefix = payCode + this.mboundView12.getResources().getString(R.string.value_none);
                payText = payPrefix + payName;
            } else {
                casherCode = null;
                cardFaceNo = null;
                payText = null;
                createTimeText = null;
                billNo = null;
                rechargeAmountText = null;
                actualFeeText = null;
                casherName = null;
            }
            // 20 is 16|4. The command is read only when the item was replaced or everything was
            // invalidated, since a field change cannot change the view model's command reference.
            if ((j & 20) != 0 && viewModel != null) {
                itemOnClickCommand = viewModel.itemOnClickCommand;
            } else {
                itemOnClickCommand = null;
            }
            // 22 is 16|4|2: a new item, a full invalidation or a change of the selected flag.
            if ((j & 22) != 0) {
                ObservableBoolean observableBoolean = viewModel != null ? viewModel.selected : null;
                // Listens on the selected flag under local id 1. A missing view model or flag
                // counts as not selected.
                updateRegistration(1, observableBoolean);
                if (observableBoolean != null) {
                    selectedValue = observableBoolean.get();
                } else {
                    selectedValue = false;
                }
                if ((j & 22) != 0) {
                    // The outcome is stored in j as bit 1<<18 (selected) or 1<<17 (not selected),
                    // so the background step below can read it from j.
                    if (selectedValue) {
                        j |= 262144;
                    } else {
                        j |= 131072;
                    }
                }
            } else {
                selectedValue = false;
            }
        } else {
            selectedValue = false;
            billNo = null;
            rechargeAmountText = null;
            actualFeeText = null;
            casherName = null;
            casherCode = null;
            cardFaceNo = null;
            payText = null;
            createTimeText = null;
            itemOnClickCommand = null;
        }
        int textColor;
        int lineColor1;
        int lineColor2;
        int lineColor4;
        int lineColor6;
        int lineColor9;
        int lineColor11;
        int lineColor13;
        int lineColor15;
        // Theme colours are applied only on a full invalidation. A theme switch therefore needs
        // invalidateAll to repaint rows that are already bound.
        if ((j & 16) != 0) {
            textColor = ThemeMode.getText();
            boolean darkMode = ThemeMode.darkMode();
            if ((j & 16) != 0) {
                if (darkMode) {
                    j = j | 64 | 256 | 1024 | 4096 | 16384 | 65536 | 1048576 | 4194304;
                } else {
                    j = j | 32 | 128 | 512 | 2048 | 8192 | 32768 | 524288 | 2097152;
                }
            }
            // Each separator takes yellow_e8e2cc in dark mode and gray_99 otherwise, resolved
            // against its own view.
            lineColor15 = darkMode ? getColorFromResource(this.mboundView15, R.color.yellow_e8e2cc) : getColorFromResource(this.mboundView15, R.color.gray_99);
            lineColor4 = darkMode ? getColorFromResource(this.mboundView4, R.color.yellow_e8e2cc) : getColorFromResource(this.mboundView4, R.color.gray_99);
            lineColor6 = darkMode ? getColorFromResource(this.mboundView6, R.color.yellow_e8e2cc) : getColorFromResource(this.mboundView6, R.color.gray_99);
            if (darkMode) {
                lineColor13 = getColorFromResource(this.mboundView13, R.color.yellow_e8e2cc);
            } else {
                lineColor13 = getColorFromResource(this.mboundView13, R.color.gray_99);
            }
            lineColor2 = darkMode ? getColorFromResource(this.mboundView2, R.color.yellow_e8e2cc) : getColorFromResource(this.mboundView2, R.color.gray_99);
            lineColor11 = darkMode ? getColorFromResource(this.mboundView11, R.color.yellow_e8e2cc) : getColorFromResource(this.mboundView11, R.color.gray_99);
            lineColor9 = darkMode ? getColorFromResource(this.mboundView9, R.color.yellow_e8e2cc) : getColorFromResource(this.mboundView9, R.color.gray_99);
            lineColor1 = darkMode ? getColorFromResource(this.mboundView1, R.color.yellow_e8e2cc) : getColorFromResource(this.mboundView1, R.color.gray_99);
        } else {
            lineColor1 = 0;
            lineColor2 = 0;
            textColor = 0;
            lineColor4 = 0;
            lineColor6 = 0;
            lineColor15 = 0;
            lineColor9 = 0;
            lineColor13 = 0;
            lineColor11 = 0;
        }
        // Row background: highlighted when selected, transparent otherwise
        int rowBgColor = (j & 262144) != 0 ? ThemeMode.getCartFocusItemSaleBg() : 0;
        // Example: selected gives bit 262144, so the cart focus colour is kept. Unselected falls
        // back to the transparent resource. Without any bit of 22 the colour is reset to 0 and is
        // not applied.
        if ((j & 22) != 0) {
            if (!selectedValue) {
                rowBgColor = getColorFromResource(this.mboundView0, R.color.transparent);
            }
        } else {
            rowBgColor = 0;
        }
        if ((j & 22) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(rowBgColor));
        }
        // The click command is rebound only for bits 16 or 4. A selection-only pass (j == 2)
        // leaves the existing command in place.
        if ((j & 20) != 0) {
            ViewAdapter.onClickCommand(this.mboundView0, itemOnClickCommand, false);
        }
        // Text colour and separator backgrounds are set together, so all sixteen child views
        // follow the same theme state.
        if ((j & 16) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(lineColor1));
            this.mboundView10.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView11, Converters.convertColorToDrawable(lineColor11));
            this.mboundView12.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView13, Converters.convertColorToDrawable(lineColor13));
            this.mboundView14.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView15, Converters.convertColorToDrawable(lineColor15));
            this.mboundView16.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(lineColor2));
            this.mboundView3.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(lineColor4));
            this.mboundView5.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(lineColor6));
            this.mboundView7.setTextColor(textColor);
            this.mboundView8.setTextColor(textColor);
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(lineColor9));
        }
        // The mask matches the one used to derive the texts, so these views are never set from
        // values that were not computed in this pass.
        if ((j & 21) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, cardFaceNo);
            TextViewBindingAdapter.setText(this.mboundView12, payText);
            TextViewBindingAdapter.setText(this.mboundView14, rechargeAmountText);
            TextViewBindingAdapter.setText(this.mboundView16, actualFeeText);
            TextViewBindingAdapter.setText(this.mboundView3, billNo);
            TextViewBindingAdapter.setText(this.mboundView5, createTimeText);
            TextViewBindingAdapter.setText(this.mboundView7, casherCode);
            TextViewBindingAdapter.setText(this.mboundView8, casherName);
        }
    }
}
