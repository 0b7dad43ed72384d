/*
 * Turns one coupon record into display fields for a list row. checkVo clears and refills the
 * observable strings and flags from the ticket's type, exclusion, source, limit fee and date
 * range. The row reports a tap or a delete by writing itself into the itemClick or itemDelete
 * field handed in by its owner. Whoever holds those fields sees the change. performClick sends a
 * programmatic press to the delete command while the close button is shown; otherwise it sends it
 * to the use command, and only when the coupon is enabled.
 */
package com.zaldarel.szpos.viewmodel.coupon;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.zaldarel.szpos.services.crm.TicketVO;
import com.zaldarel.szpos.tool.Formatter;
import com.zaldarel.szpos.tool.MyDate;
import com.zaldarel.szpos.tool.command.BindingCommand;
import com.zaldarel.szpos.utils.Calculate;
import com.zaldarel.szpos.utils.Consts;

/**
 * description: 优惠券详情item
 */
public class CouponItemViewModel {
    public ObservableField<TicketVO> entity = new ObservableField<>();
    public ObservableBoolean onFocus = new ObservableBoolean(false);

    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> feeStr = new ObservableField<>();
    public ObservableField<String> overFeeStr = new ObservableField<>();
    public ObservableField<String> suffixStr = new ObservableField<>();
    public ObservableField<String> expTime = new ObservableField<>();
    public ObservableField<String> tagStr = new ObservableField<>();
    public ObservableBoolean showClose = new ObservableBoolean(false);
    public ObservableBoolean showRmb = new ObservableBoolean(false);

    public ObservableBoolean enable = new ObservableBoolean(false);

    //使用
    public BindingCommand itemOnClickCommand = new BindingCommand<>(() -> {
        // In delete mode a tap does nothing here. Otherwise focus is toggled first and the item is
        // published afterwards, so observers read the new focus state. ObservableField.set only
        // notifies when the value changes, so a second tap on the same item sends no new itemClick
        // notification.
        if (!showClose.get()) {
            forceSelected();
            //点击item发送给viewmodel类中的itemClick对象
            this.itemClick.set(this);
        }
    });
    //删除
    public BindingCommand closeOnClickCommand = new BindingCommand<>(() -> this.itemDelete.set(this));

    public CouponItemViewModel(TicketVO vo, boolean isShowClose,
                               ObservableField<CouponItemViewModel> itemClick,
                               ObservableField<CouponItemViewModel> itemDelete) {
        // Fixed at construction, and read by both the tap command and performClick to choose
        // between use and delete behaviour.
        showClose.set(isShowClose);
        this.itemClick = itemClick;
        this.itemDelete = itemDelete;
        checkVo(vo);
    }

    /**
     * Shared output fields owned by the caller. Each click or delete overwrites their value with
     * this item.
     */
    private ObservableField<CouponItemViewModel> itemClick;
    private ObservableField<CouponItemViewModel> itemDelete;

    /**
     * 根据优惠券类型设置显示内容
     *
     * @param vo
     */
    public void checkVo(TicketVO vo) {
        entity.set(vo);
        name.set(vo.getTicketName());

        // Resets the optional texts before refilling them, so calling checkVo again with another
        // ticket does not keep a discount suffix or a currency sign from the previous ticket type.
        suffixStr.set(null);
        feeStr.set(null);
        tagStr.set(null);
        showRmb.set(false);

        // Starts from the ticket's own usable flag, but an exclusive coupon is always disabled,
        // overriding that flag.
        enable.set(vo.isUsable());

        //是否互斥
        if (vo.isExclusion()) {
            tagStr.set("互斥");
            enable.set(false);
        } else if ("1".equals(vo.getTicketSrc())
                || "2".equals(vo.getTicketSrc())) {
            // Source codes 1 and 2 get the auto-deduct tag only when the coupon is not exclusive,
            // because the exclusive branch is checked first.
            tagStr.set("自动抵扣");
        }

        // Default threshold text built from the limit fee. The gift type clears it and the
        // special-price type replaces it below.
        overFeeStr.set("满" + Formatter.bdNoZero(vo.getLimitFee()) + "可用");

        String type = vo.getTicketType();
        if (Consts.TicketType.CASHER.getCode().equals(type)) {
            //现金券
            showRmb.set(true);
            feeStr.set(Formatter.bdNoZero(vo.getTicketFee()));
        } else if (Consts.TicketType.DISCOUNT.getCode().equals(type)) {
            //折扣券
            Integer rate = vo.getDiscRate();
            // A missing rate shows a dash. Rates below 10 are shown as they are; 10 and above are
            // divided by 10 first, so 8 shows as 8 and 80 also shows as 8.
            if (rate == null) {
                feeStr.set("-");
            } else {
                if (rate < 10) {
                    feeStr.set(String.valueOf(rate));
                } else {
                    feeStr.set(String.valueOf(Calculate.create(rate).div(10).iv()));
                }
            }
            suffixStr.set("折");
        } else if (Consts.TicketType.GIFT.getCode().equals(type)) {
            //礼品券
            feeStr.set("礼品券");
            // Gift coupons show no threshold line.
            overFeeStr.set(null);
        } else if (Consts.TicketType.REDUCED.getCode().equals(type)) {
            //特价券
            showRmb.set(true);
            feeStr.set(Formatter.bdNoZero(vo.getTicketFee()));
            overFeeStr.set("特价券");
        }

        // With both dates the text reads start ~ end. With only an end date it reads the end date
        // followed by 前. With only a start date it shows just the start, and with neither only the
        // label remains.
        String startT = MyDate.dateToStringNoZero(vo.getStartDate());
        String exp = MyDate.dateToStringNoZero(vo.getEndDate());
        StringBuilder sb = new StringBuilder("有效期：");

        if (!TextUtils.isEmpty(startT)) {
            sb.append(startT);
        }
        if (!TextUtils.isEmpty(exp)) {
            if (!TextUtils.isEmpty(startT)) {
                sb.append(" ~ ");
                sb.append(exp);
            } else {
                sb.append(exp);
                sb.append("前");
            }
        }

        expTime.set(sb.toString());
    }

    /**
     * Toggles rather than sets, so tapping an already focused item unfocuses it. notifyChange
     * makes listeners refresh even when set would not fire.
     */
    public void forceSelected() {
        onFocus.set(!onFocus.get());
        onFocus.notifyChange();
    }

    public void unSelect() {
        onFocus.set(false);
        onFocus.notifyChange();
    }

    /**
     * 与传入项不相同的都取消选择
     *
     * @param model
     */
    public void unSelect(CouponItemViewModel model) {
        // Identity comparison: only the very same item object keeps its focus.
        if (this == model) {
            return;
        }
        onFocus.set(false);
        onFocus.notifyChange();
    }

    public void performClick() {
        // Delete mode is checked before the enable flag, so a disabled coupon can still be
        // removed.
        if (showClose.get()) {
            closeOnClickCommand.execute();
        } else if (enable.get()) {
            itemOnClickCommand.execute();
        }
    }

    public String getSerialNo() {
        // entity is filled by checkVo during construction, so it holds the ticket passed in last.
        return entity.get().getTicketNo();
    }
}
