/*
 * Holds the fields of a revoke response, with Lombok generating the accessors, and reports success
 * only when the error code is exactly "00".
 */
package com.zaldarel.szpos.services.paysvc.umspay.res;

import lombok.Data;

@Data
public class UmsRevokeRes {
    private String errCode;
    private String errInfo;
    private String orderId;
    private String transactionTime;
    private String transactionDate;
    private String transactionDateWithYear;
    private String settlementDate;
    private String settlementDateWithYear;
    private String retrievalRefNum;
    private Number transactionAmount;
    private Number actualTransactionAmount;
    private String thirdPartyName;
    private String cardAttr;
    private Number installmentNumber;
    private Number installmentSellerPercent;
    private String convMchntNo;
    private String convTermNo;

    /**
     * Calling equals on the literal means a null or missing errCode gives false rather than
     * throwing.
     */
    public boolean isSuccess(){
        return "00".equals(this.getErrCode());
    }
}
