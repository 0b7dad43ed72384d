/*
 * Holds the sn of one product line in a return payload built by ProdDetails.
 */
package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.hysh.sdk;

class RtnItems {
    private String sn;

    public RtnItems setSn(String sn) {
        this.sn = sn;
        return this;
    }

    public String getSn() {
        return sn;
    }
}
