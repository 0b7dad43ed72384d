/*
 * Looks up the state of a refund and reads the reply into RefundResponse, the same type
 * RefundRequest uses.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.req;

import com.zaldarel.szpos.services.paysvc.yst.sdk.req.basic.BasicRequest;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.RefundResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "data",strict = false)
public class QueryrefundRequest extends BasicRequest<RefundResponse>{

    /**
     * This element is required here, unlike in QuerypayRequest and RefundRequest, so a refund
     * query is not written without the original sequence. trans_seq stays optional.
     */
    @Element(name = "ori_seq")
    protected String originalSequence;

    @Element(name = "trans_seq",required = false)
    protected String transSequence;

    public void setOriginalSequence(String originalSequence) {
        this.originalSequence = originalSequence;
    }

    public void setTransSequence(String transSequence) {
        this.transSequence = transSequence;
    }

    public String getOriginalSequence() {
        return originalSequence;
    }

    public String getTransSequence() {
        return transSequence;
    }

    public QueryrefundRequest() {
        super.setRequestType("unitive_query_refund_request");
    }
}
