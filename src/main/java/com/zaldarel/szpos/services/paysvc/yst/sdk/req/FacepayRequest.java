/*
 * Carries a face-payment charge. The amount, product and channel fields come from BasicPayRequest.
 * This class adds the face auth token, optional payer ids, terminal details and the transaction
 * sequence. Replies use ScanpayResponse, the same reply type as the scan payment and the payment
 * query, so one response class can handle all three.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.req;

import com.zaldarel.szpos.services.paysvc.yst.sdk.req.basic.BasicPayRequest;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.ScanpayResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "data", strict = false)
public class FacepayRequest extends BasicPayRequest<ScanpayResponse> {
    /**
     * This element is required and has no default, so it must be set before the request is
     * marshalled.
     */
    @Element(name = "auth_token")
    protected String authToken;

    @Element(name = "open_id", required = false)
    protected String openID;

    @Element(name = "subopen_id", required = false)
    protected String subOpenID;

    @Element(name = "terminal_id", required = false)
    protected String terminalId;

    @Element(name = "terminal_params", required = false)
    protected String terminalParams;

    /**
     * Required, like auth_token. The open_id, subopen_id, terminal_id and terminal_params elements
     * are optional: any left null are left out of the XML.
     */
    @Element(name = "trans_seq")
    protected String transSeq;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setOpenID(String openID) {
        this.openID = openID;
    }

    public void setSubOpenID(String subOpenID) {
        this.subOpenID = subOpenID;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTerminalParams(String terminalParams) {
        this.terminalParams = terminalParams;
    }

    public void setTransSeq(String transSeq) {
        this.transSeq = transSeq;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getTransSeq() {
        return transSeq;
    }

    public String getOpenID() {
        return openID;
    }

    public String getSubOpenID() {
        return subOpenID;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getTerminalParams() {
        return terminalParams;
    }

    public FacepayRequest() {
        super.setRequestType("unitive_face_pay_request");
    }
}
