/*
 * One service consumption record: bill number, count, time, count after the change, and business
 * type code and name, with Lombok accessors and Serializable support.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class VipServiceConsumeRecordVO implements Serializable {

    /**
     * 交易流水号
     */
    private String billNo;

    /**
     * 次数
     */
    private Integer count;

    /**
     * 交易时间
     */
    private Date createTime;

    /**
     * 变动后次数
     */
    private Integer afterCount;

    /**
     * 交易类型
     */
    private String businessType;

    /**
     * 交易类型名称
     */
    private String businessTypeName;
}
