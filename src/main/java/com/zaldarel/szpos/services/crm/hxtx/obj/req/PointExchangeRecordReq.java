/*
 * Query for points exchange records, sent to the getPointExchange.api path and built on the
 * ypcport BaseReq like PointExchangeDetailReq. Each setter returns this, so criteria can be
 * chained, for example new PointExchangeRecordReq().setCardNo(c).setStartDate(a).setEndDate(b);
 * any field not set stays null.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.crm.hxtx.obj.res.PointExchangeRecordRes;
import com.zaldarel.szpos.services.crm.ypcport.obj.WarpRes;

import java.util.Date;

/**
 * No code attribute is given, unlike the XML requests, and the type attribute is WarpRes rather
 * than PointExchangeRecordRes.
 */
@API(type = WarpRes.class, value = "/service/getPointExchange.api")
public class PointExchangeRecordReq extends com.zaldarel.szpos.services.crm.ypcport.obj.BaseReq<PointExchangeRecordRes> { // 积分兑换记录查询
    private String billNo;	// 兑换单据编号
    private String oldBillNo;	// 原始单据编号
    private String returnBillNo;	// 退货单号
    private String billType;	// 单据类型
    private String cardNo;	// 顾客编号
    /**
     * The fastjson format renders both Date fields as year-month-day text with 24-hour time down
     * to seconds, rather than fastjson's default numeric timestamp.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date startDate;	// 开始时间
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date endDate;	// 结束时间
    private String storeCode;

    public PointExchangeRecordReq setBillNo(String billNo) {
        this.billNo = billNo;
        return this;
    }

    public PointExchangeRecordReq setBillType(String billType) {
        this.billType = billType;
        return this;
    }

    public PointExchangeRecordReq setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public PointExchangeRecordReq setEndDate(Date endDate) {
        this.endDate = endDate;
        return this;
    }

    public PointExchangeRecordReq setOldBillNo(String oldBillNo) {
        this.oldBillNo = oldBillNo;
        return this;
    }

    public PointExchangeRecordReq setReturnBillNo(String returnBillNo) {
        this.returnBillNo = returnBillNo;
        return this;
    }

    public PointExchangeRecordReq setStartDate(Date startDate) {
        this.startDate = startDate;
        return this;
    }

    /**
     * Overrides the base setter to store the value in this class's own storeCode field and to
     * return this type, which keeps chained calls typed; the overriding getter reads the same
     * field, so both must change together.
     */
    @Override
    public PointExchangeRecordReq setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    @Override
    public String getStoreCode() {
        return storeCode;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getOldBillNo() {
        return oldBillNo;
    }

    public String getReturnBillNo() {
        return returnBillNo;
    }

    public String getBillType() {
        return billType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }
}
