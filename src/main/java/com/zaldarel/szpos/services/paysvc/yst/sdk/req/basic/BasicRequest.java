/*
 * Base class of every request shown. It holds the account, device serial, request sequence and
 * request type written into each data element. toString marshals the whole object through XmlKit.
 * The generic parameter names the reply class, which getResponseClass recovers by reflection and
 * getResponse instantiates, giving the caller an empty reply object to fill.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.req.basic;

import com.zaldarel.szpos.services.paysvc.yst.sdk.res.basic.BasicResponse;
import com.zaldarel.szpos.services.paysvc.yst.sdk.utils.XmlKit;

import java.lang.reflect.ParameterizedType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Root(name = "data", strict = false)
public abstract class BasicRequest<T extends BasicResponse> {
    private static final Logger log = LoggerFactory.getLogger(BasicRequest.class);

    @Element(name = "account")
    protected String account;

    @Element(name = "dsn")
    protected String deviceSN;

    @Element(name = "req_seq")
    protected String requestSequence;

    @Element(name = "request_type")
    protected String requestType;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public void setRequestSequence(String requestSequence) {
        this.requestSequence = requestSequence;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getRequestSequence() {
        return requestSequence;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public String getAccount() {
        return account;
    }

    /**
     * Reads the type argument of the runtime class's direct generic superclass. For ScanpayRequest
     * that superclass is BasicPayRequest<ScanpayResponse>, so the result is ScanpayResponse. If
     * the direct superclass is not parameterized, the cast to ParameterizedType fails.
     */
    public Class<T> getResponseClass() {
        return (Class<T>) ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
    
    public T getResponse(){
        try {
            // The reply class needs a public no-argument constructor. Any failure in reflection or
            // in that constructor returns null, so callers must check for null.
            return getResponseClass().newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        // If marshalling fails, for example because a required element was left null, the error is
        // logged and Object's default text is returned. So the result is not always XML.
        try {
            return XmlKit.marshal(this);
        } catch (Exception e) {
            log.error("编组xml失败：", e);
        }
        return super.toString();
    }
}
