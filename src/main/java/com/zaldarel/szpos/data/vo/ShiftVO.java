/*
 * Groups the ShiftRecordVO lines of one shift with a success flag, a message, summary figures and
 * the lines of a printed receipt.
 */
package com.zaldarel.szpos.data.vo;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ShiftVO implements Serializable {

    @Setter
    @Getter
    private String shiftNo;

    @Setter
    @Getter
    private List<ShiftRecordVO> list;

    @Setter
    @Getter
    private boolean success;

    @Setter
    @Getter
    private String msg;

    /**
     * These three fields are transient, so Java serialization skips them and they come back null
     * after deserialization.
     */
    @Setter
    @Getter
    private transient BigDecimal totalFee;

    @Setter
    @Getter
    private transient BigDecimal actualFee;

    @Setter
    @Getter
    private transient Integer dealOrderCount;

    @Getter
    @Setter
    private List<String> receiptLines;

}
