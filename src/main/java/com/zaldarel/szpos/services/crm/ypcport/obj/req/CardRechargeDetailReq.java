/*
 * Carries a card number, start and end dates, store code and user code for the
 * getCardRechargeDetail.api request, typed on BaseReq with CardRechargeDetailRes. Each setter
 * returns this, so fields can be set in one chain. The two dates are the only typed values, and
 * fastjson writes them in a fixed text format.
 */
package com.zaldarel.szpos.services.crm.ypcport.obj.req;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.crm.ypcport.obj.BaseReq;
import com.zaldarel.szpos.services.crm.ypcport.obj.WarpRes;
import com.zaldarel.szpos.services.crm.ypcport.obj.res.CardRechargeDetailRes;

import java.util.Date;

@API(type = WarpRes.class,value="/service/getCardRechargeDetail.api")
public class CardRechargeDetailReq extends BaseReq<CardRechargeDetailRes>  {
    private String cardNo;

    /**
     * fastjson writes this Date as year-month-day only, so any time of day is dropped; an end time
     * late on the last day goes out as just that day, and the same holds for startDate.
     */
    @JSONField(format="yyyy-MM-dd")
    private Date endDate;

    @JSONField(format="yyyy-MM-dd")
    private Date startDate;

    private String storeCode;

    private String userCode;

    public CardRechargeDetailReq setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public CardRechargeDetailReq setEndDate(Date endDate) {
        this.endDate = endDate;
        return this;
    }

    public CardRechargeDetailReq setStartDate(Date startDate) {
        this.startDate = startDate;
        return this;
    }

    /**
     * Covariant override of the BaseReq setter, so chained calls stay typed as this class.
     */
    @Override
    public CardRechargeDetailReq setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    public CardRechargeDetailReq setUserCode(String userCode) {
        this.userCode = userCode;
        return this;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getCardNo() {
        return cardNo;
    }

    @Override
    public String getStoreCode() {
        return storeCode;
    }

    public String getUserCode() {
        return userCode;
    }
}
