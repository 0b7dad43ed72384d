/*
 * Holds a refund result as plain string fields; Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString, so no value is parsed or checked.
 */
package com.zaldarel.szpos.services.paysvc.bank.res;

import lombok.Data;

@Data
public class ABCChaseDllRefundResponse {
    private String payType;
    private String code;
    private String authCode;
    private String cardNo;
    private String amount;
    private String orderNo;
    private String enableDate;
    private String transDate;
    private String transTime;
    private String transMsg;
    private String bankNo;
    private String bankIemNo;
    private String referenceNo;
    private String businessOrderNo;
    private String stNo;
    private String url;




}
