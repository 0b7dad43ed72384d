/*
 * Reply to the device init request, carrying the ERP POS number, sign and verify keys, store
 * record, POS name and order sequence settings. Each setter returns this for chaining, each getter
 * returns its field unchanged, and a field that is never set stays null.
 */
package com.zaldarel.szpos.services.setup;

import com.zaldarel.szpos.orm.db.StoreDB;
import com.zaldarel.szpos.posbiz.res.BaseRes;

public class DevInitRes extends BaseRes {
    /**
     * Plain String with no format check here; it is stored and returned exactly as given.
     */
    private String erpPosNo;
    private String signKey;
    private String verifyKey;

    /**
     * Holds the StoreDB object that was passed in, so this reply and the caller share that same
     * reference.
     */
    private StoreDB storeInfo;
    private String posName;

    /**
     * Boxed Integer, so null means the reply never set a length, which is distinct from zero.
     */
    private Integer orderSeqLength;

    /**
     * 订单流水号最大值
     */
    private String maxOrderSeq;


    public DevInitRes setErpPosNo(String erpPosNo) {
        this.erpPosNo = erpPosNo;
        return this;
    }

    public DevInitRes setMaxOrderSeq(String maxOrderSeq) {
        this.maxOrderSeq = maxOrderSeq;
        return this;
    }

    public DevInitRes setOrderSeqLength(Integer orderSeqLength) {
        this.orderSeqLength = orderSeqLength;
        return this;
    }

    public DevInitRes setPosName(String posName) {
        this.posName = posName;
        return this;
    }

    public DevInitRes setSignKey(String signKey) {
        this.signKey = signKey;
        return this;
    }

    public DevInitRes setStoreInfo(StoreDB storeInfo) {
        this.storeInfo = storeInfo;
        return this;
    }

    public DevInitRes setVerifyKey(String verifyKey) {
        this.verifyKey = verifyKey;
        return this;
    }

    public String getErpPosNo() {
        return erpPosNo;
    }

    public String getSignKey() {
        return signKey;
    }

    public String getVerifyKey() {
        return verifyKey;
    }

    public StoreDB getStoreInfo() {
        return storeInfo;
    }

    public String getPosName() {
        return posName;
    }

    public Integer getOrderSeqLength() {
        return orderSeqLength;
    }

    public String getMaxOrderSeq() {
        return maxOrderSeq;
    }
}
