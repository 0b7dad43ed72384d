/*
 * Recharge summary for a period: recharge and refund counts, amount totals, a per-payment-type
 * breakdown and receipt texts, Java-serializable.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.data.vo.OrderPayVO;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class RechargeRecordSummaryVO implements Serializable {
    //region 不参与序列化
    private transient Date startDate;
    private transient Date endDate;
    //endregion

    private Integer rechargeCount ;
    private Integer refundCount ;
    /**
     * Each amount is parsed with BigDecimalDeserializer instead of fastjson's default BigDecimal
     * conversion.
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal rechargeAmount;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal presentAmount;
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal actualFee;
    private List<OrderPayVO> payTypeDetails;
    //收据列表
    private List<String> receipts;
}
