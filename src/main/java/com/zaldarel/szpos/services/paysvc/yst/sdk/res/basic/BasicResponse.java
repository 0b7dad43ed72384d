/*
 * Holds the common fields of a payment service XML reply, mapped with Simple XML annotations, and
 * renders itself back to XML through XmlKit. Every element is optional, so a reply that lacks some
 * of them still reads, and each missing field stays null. Fields are filled by the deserializer,
 * by the setters, or by the three-argument constructor, which sets only result, code and message.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.res.basic;

import com.zaldarel.szpos.services.paysvc.yst.sdk.utils.XmlKit;

import org.simpleframework.xml.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BasicResponse {

    private static final Logger log = LoggerFactory.getLogger(BasicResponse.class);
    /**
     * Each element is declared with required = false, so reading a reply without this tag does not
     * fail and the field is left null.
     */
    @Element(name = "channel_name", required = false)
    private String chanName;
    @Element(name = "channel", required = false)
    private String channel;
    @Element(name = "req_seq", required = false)
    protected String requestSequence;
    @Element(name = "res_seq", required = false)
    protected String responseSequence;
    @Element(name = "response_type", required = false)
    protected String responseType;
    @Element(name = "server_time", required = false)
    protected String serverTime;
    @Element(name = "result", required = false)
    protected String result;
    @Element(name = "code", required = false)
    protected String code;
    @Element(name = "msg", required = false)
    protected String message;

    public void setChanName(String chanName) {
        this.chanName = chanName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRequestSequence(String requestSequence) {
        this.requestSequence = requestSequence;
    }

    public void setResponseSequence(String responseSequence) {
        this.responseSequence = responseSequence;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public BasicResponse() { }

    public String getResponseType() {
        return responseType;
    }

    public String getRequestSequence() {
        return requestSequence;
    }

    public String getResponseSequence() {
        return responseSequence;
    }

    public String getResult() {
        return result;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getServerTime() {
        return serverTime;
    }

    public String getChannel() {
        return channel;
    }

    public String getChanName() {
        return chanName;
    }

    /**
     * Builds a reply that carries only the outcome. Channel, sequences, response type and server
     * time stay null until they are set.
     */
    public BasicResponse(String result, String code, String message) {
        this.result = result;
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // The whole object is serialized as XML, so the text shows each non-null annotated field.
        // If marshalling throws, the error is logged and Object's default class-and-hash text is
        // returned, so the exception does not leave toString.
        try {
            return XmlKit.marshal(this);
        } catch (Exception e) {
            log.error("编组xml失败：", e);
            return super.toString();
        }
    }
}
