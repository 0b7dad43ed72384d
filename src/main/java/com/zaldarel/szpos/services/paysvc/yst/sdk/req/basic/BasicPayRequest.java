/*
 * Adds the fields shared by the payment requests that extend it: a required amount plus optional
 * channel, discount, attachment, extension and product fields. It stays abstract and generic so
 * each concrete payment class names its own reply type. BasicRequest then reads that type from the
 * direct superclass's type argument.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.req.basic;

import com.zaldarel.szpos.services.paysvc.yst.sdk.res.basic.BasicResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "data", strict = false)
public abstract class BasicPayRequest<T extends BasicResponse> extends BasicRequest<T> {

    @Element(name = "attach", required = false)
    protected String attach;

    /**
     * This field is private, so subclasses read it only through getChannel. FaceInitRequest does
     * not extend this class and declares its own separate channel field.
     */
    @Element(name = "channel", required = false)
    private String channel;

    @Element(name = "discountable", required = false)
    private String discountable;

    @Element(name = "extend_params", required = false)
    protected String extendParams;

    /**
     * data = true makes Simple XML wrap the value in a CDATA section, so product detail text that
     * contains markup characters is sent without escaping.
     */
    @Element(data = true, name = "prod_details", required = false)
    protected String prodDetails;

    @Element(name = "prod_info", required = false)
    protected String prodInfo;

    /**
     * totalFee is primitive and required, so it is always written. If setTotalFee is never called,
     * the element carries 0.
     */
    @Element(name = "total_fee")
    protected int totalFee;

    public BasicPayRequest() {
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDiscountable(String discountable) {
        this.discountable = discountable;
    }

    public void setExtendParams(String extendParams) {
        this.extendParams = extendParams;
    }

    public void setProdDetails(String prodDetails) {
        this.prodDetails = prodDetails;
    }

    public void setProdInfo(String prodInfo) {
        this.prodInfo = prodInfo;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public String getProdDetails() {
        return prodDetails;
    }

    public String getProdInfo() {
        return prodInfo;
    }

    public String getAttach() {
        return attach;
    }

    public String getExtendParams() {
        return extendParams;
    }

    public String getDiscountable() {
        return discountable;
    }

    public String getChannel() {
        return channel;
    }
}
