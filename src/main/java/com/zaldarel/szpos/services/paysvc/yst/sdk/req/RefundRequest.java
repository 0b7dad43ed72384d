/*
 * Asks for a refund of an earlier transaction and reads the reply into RefundResponse. Unlike the
 * other requests, its setters return this so calls can be chained, e.g. new
 * RefundRequest().setOriginalSequence(seq).setRefundFee(100).setReason(text).
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.req;

import com.zaldarel.szpos.services.paysvc.yst.sdk.req.basic.BasicRequest;
import com.zaldarel.szpos.services.paysvc.yst.sdk.res.RefundResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "data", strict = false)
public class RefundRequest extends BasicRequest<RefundResponse> {

    @Element(name = "ori_seq", required = false)
    protected String originalSequence;

    @Element(name = "reason", required = false)
    protected String reason;

    /**
     * refund_fee is a primitive int, so it is always written. If setRefundFee is never called, the
     * request sends refund_fee 0 instead of failing for a missing value.
     */
    @Element(name = "refund_fee")
    protected int refundFee;

    @Element(name = "trans_seq", required = false)
    protected String transSequence;

    public RefundRequest setOriginalSequence(String originalSequence) {
        this.originalSequence = originalSequence;
        return this;
    }

    public RefundRequest setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public RefundRequest setRefundFee(int refundFee) {
        this.refundFee = refundFee;
        return this;
    }

    public RefundRequest setTransSequence(String transSequence) {
        this.transSequence = transSequence;
        return this;
    }

    public String getTransSequence() {
        return transSequence;
    }

    public int getRefundFee() {
        return refundFee;
    }

    public String getReason() {
        return reason;
    }

    public String getOriginalSequence() {
        return originalSequence;
    }


    public RefundRequest() {
        super.setRequestType("unitive_refund_request");
    }
}
