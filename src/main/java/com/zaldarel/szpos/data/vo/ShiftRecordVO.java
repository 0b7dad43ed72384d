/*
 * Holds one shift settlement line: shift number, payment type, store, till and cashier, with a
 * total and an actual amount. Lombok generates an accessor pair for each field. clone copies a
 * record, and merge adds one record's two amounts into another.
 */
package com.zaldarel.szpos.data.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ShiftRecordVO implements Serializable, Cloneable {

    @Setter
    @Getter
    private Integer shiftId;

    @Setter
    @Getter
    private String shiftNo;

    @Setter
    @Getter
    private String payCode;

    @Setter
    @Getter
    private String payName;

    @Setter
    @Getter
    private String typeCode;

    @Setter
    @Getter
    private String orgCode;

    @Setter
    @Getter
    private String posNo;

    @Setter
    @Getter
    private String casherId;

    @Setter
    @Getter
    private String casherCode;

    @Setter
    @Getter
    private String casherName;

    @Setter
    @Getter
    private BigDecimal totalFee;

    @Setter
    @Getter
    private BigDecimal actualFee;

    @Setter
    @Getter
    private Date shiftDate;

    @Setter
    @Getter
    private boolean editFee;


    /**
     * This is a shallow copy through Object.clone, so the copy shares the same shiftDate Date
     * object with the original.
     */
    @Override
    public ShiftRecordVO clone() {
        try {
            return (ShiftRecordVO) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException("Clone not supported for ShiftRecordVO");
        }
    }

    /**
     * This changes target in place and returns it, and leaves source unchanged. For example,
     * totals of 10.00 and 2.50 give 12.50. A null amount on either record throws
     * NullPointerException.
     */
    public static ShiftRecordVO merge(ShiftRecordVO target, ShiftRecordVO source) {
        target.setTotalFee(target.getTotalFee().add(source.getTotalFee()));
        target.setActualFee(target.getActualFee().add(source.getActualFee()));
        return target;
    }

}
