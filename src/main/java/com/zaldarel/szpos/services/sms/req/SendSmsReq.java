/*
 * Describes the send-message call: @API routes it to the /Send.do path and parses the reply as
 * SendSmsRes. Each field, including the inherited credentials, is sent as a query parameter under
 * its alias.
 */
package com.zaldarel.szpos.services.sms.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.posbiz.annotation.FieldAlias;
import com.zaldarel.szpos.services.sms.res.SendSmsRes;

@API(value = "/Send.do", type = SendSmsRes.class)
public class SendSmsReq extends BaseReq {

    /** 短信内容 */
    @FieldAlias(name = "MessageContent")
    private String messageContent;
    /** 手机号码 */
    @FieldAlias(name = "UserNumber")
    private String userNumber;
    /** 序列编号 */
    @FieldAlias(name = "SerialNumber")
    private String serialNumber;
    /** 发送标识，字段名即请求参数名 */
    private String f = "1";


    /**
     * Overrides the default value 1 of the f parameter.
     */
    public void setF(String f) {
        this.f = f;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    /**
     * SmsServiceImpl puts a random 20-character serial here and reuses it as the auth-code cache
     * key and as the returned sendNo.
     */
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getF() {
        return f;
    }
}
