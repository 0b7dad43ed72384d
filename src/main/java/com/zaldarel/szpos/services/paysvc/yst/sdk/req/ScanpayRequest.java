/*
 * Charges a customer from a scanned auth code. It combines BasicPayRequest's payment fields with
 * the code itself and optional employee, POS and terminal details. The reply is read into
 * ScanpayResponse.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.req;

import com.zaldarel.szpos.services.paysvc.yst.sdk.req.basic.BasicPayRequest;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.ScanpayResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "data", strict = false)
public class ScanpayRequest extends BasicPayRequest<ScanpayResponse> {

    /**
     * Required, so it must be set before the request is marshalled. The other four fields of this
     * class are optional and are omitted when null.
     */
    @Element(name = "auth_code")
    protected String authCode;

    @Element(name = "employee_no",required = false)
    protected String employeeNo;

    @Element(name = "pos_no",required = false)
    protected String posNo;

    @Element(name = "terminal_id",required = false)
    protected String terminalId;

    @Element(name = "terminal_params",required = false)
    protected String terminalParams;

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTerminalParams(String terminalParams) {
        this.terminalParams = terminalParams;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getPosNo() {
        return posNo;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getTerminalParams() {
        return terminalParams;
    }

    /**
     * This sets the inherited protected field directly instead of calling setRequestType like the
     * other requests. The result is the same, because that setter only stores the value.
     */
    public ScanpayRequest() {
        this.requestType = "unitive_pay_request";
    }
}
