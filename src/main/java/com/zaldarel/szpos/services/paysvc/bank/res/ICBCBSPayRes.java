package com.zaldarel.szpos.services.paysvc.bank.res;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * ICBCBSPayRes
 * 支付（及支付查询）结果
 */
@Data
public class ICBCBSPayRes {

    @JSONField(name = "response_biz_content")
    private PayResBizContent responseBizContent;

    @JSONField(name = "sign")
    private String sign;


    @Data
    public static class PayResBizContent {

        @JSONField(name = "return_code")
        private String  reTurnCode;
        @JSONField(name = "return_msg")
        private String returnMsg;
        // 支付状态 1:成功 0:支付中
        @JSONField(name = "pay_status")
        private String payStatus;
        @JSONField(name = "order_id")
        private String orderId;
        // 支付渠道
        @JSONField(name = "channel")
        private String channel;
        // 总金额(分)
        @JSONField(name = "total_amt")
        private String totalAmt;
    }

}
