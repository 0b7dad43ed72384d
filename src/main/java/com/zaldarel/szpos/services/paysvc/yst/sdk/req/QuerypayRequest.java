/*
 * Looks up the state of an earlier payment. It uses the same ScanpayResponse reply type as a scan
 * or face payment, so the result can be handled the same way.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.req;

import com.zaldarel.szpos.services.paysvc.yst.sdk.req.basic.BasicRequest;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.ScanpayResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "data", strict = false)
public class QuerypayRequest extends BasicRequest<ScanpayResponse>{

    /**
     * Both sequence elements are optional, so the XML does not require either one. The caller
     * decides which one identifies the payment, and any unset one is omitted.
     */
    @Element(name = "ori_seq", required = false)
    protected String originalSequence;

    @Element(name = "trans_seq",required = false)
    protected String transSeq;

    public void setOriginalSequence(String originalSequence) {
        this.originalSequence = originalSequence;
    }

    public void setTransSeq(String transSeq) {
        this.transSeq = transSeq;
    }

    public String getOriginalSequence() {
        return originalSequence;
    }

    public String getTransSeq() {
        return transSeq;
    }


    public QuerypayRequest() {
        super.setRequestType("unitive_query_pay_request");
    }
}
