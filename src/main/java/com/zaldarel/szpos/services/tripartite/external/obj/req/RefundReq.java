/*
 * Requests a refund under the API name refund_req, answered as RefundRes. It points at the
 * original payment through payNo and paySeq, and carries its own refundReq number. scene starts as
 * "01" until a setter or deserialization replaces it, and refundFee is parsed with the custom
 * BigDecimal deserializer.
 */
package com.zaldarel.szpos.services.tripartite.external.obj.req;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.tripartite.external.obj.res.RefundRes;
import com.zaldarel.szpos.utils.fastjson.BigDecimalDeserializer;
import lombok.Data;

import java.math.BigDecimal;

@Data
@API(type = RefundRes.class, value = "refund_req")
public class RefundReq extends BaseReq {
    /**
     * 原交易号
     */
    private String payNo;
    /**
     * 密码
     */
    private String passWord;
    /**
     * 退款请求号
     */
    private String refundReq;

    /**
     * 原POS流水号
     */
    private String paySeq;

    /**
     * 退款场景
     */
    private String scene = "01";

    /**
     * 退款金额
     */
    @JSONField(deserializeUsing = BigDecimalDeserializer.class)
    private BigDecimal refundFee;
}
