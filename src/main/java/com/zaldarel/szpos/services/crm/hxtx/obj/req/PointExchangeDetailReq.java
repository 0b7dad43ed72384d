/*
 * Query for the details of one points exchange bill, built on the ypcport BaseReq with
 * PointExchangeDetailRes as its type parameter and with no XML annotations, unlike the requests
 * that extend this package's BaseReq.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.PointExchangeDetailRes;
import com.zaldarel.szpos.services.crm.ypcport.obj.WarpRes;

@API(type = WarpRes.class, value = "/service/getPointExchangeDetail.api")
public class PointExchangeDetailReq extends com.zaldarel.szpos.services.crm.ypcport.obj.BaseReq<PointExchangeDetailRes> { // 积分兑换明细查询

    private String billNo; // 兑换单据编号

    public PointExchangeDetailReq setBillNo(String billNo) {
        this.billNo = billNo;
        return this;
    }

    public String getBillNo() {
        return billNo;
    }
}
