/*
 * Carries the QR code, amount, terminal id and sign of a payment signature request as strings;
 * Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.zaldarel.szpos.tool.vo;

import lombok.Data;

/**
 * 支付签名参数
 */
@Data
public class IotPaySignVO {

    private String qrcode;

    private String amount;

    private String terminalId;

    private String sign;
    
    public IotPaySignVO() {
	}

    public IotPaySignVO(String qrcode, String amount) {
        this.qrcode = qrcode;
        this.amount = amount;
    }

    public IotPaySignVO(String qrcode, String amount, String terminalId, String sign) {
        this.qrcode = qrcode;
        this.amount = amount;
        this.terminalId = terminalId;
        this.sign = sign;
    }
}
