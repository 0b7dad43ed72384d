/*
 * Builds a paged query of gift goods for a member card, with page number, page size, sort, order
 * and dimension parameters. Lombok @Getter gives the getters, and each setter returns this for
 * chaining. @API links the request to GiftSkuQueryRes under query_pmall_goods_list.
 */
package com.zaldarel.szpos.services.crm.szcrm.obj;

import com.zaldarel.szpos.posbiz.annotation.API;
import lombok.Getter;

@Getter
@API(type= GiftSkuQueryRes.class, value = "query_pmall_goods_list")
public class GiftSkuQueryReq extends BaseReq {
    /**
     * 会员卡号
     */
    private String vipCode;
    /**
     * 页码数
     */
    private Integer current;
    /**
     * 页码容量
     */
    private Integer size;
    /**
     * 排序字段
     */
    private String sorts;
    /**
     * 倒排字段
     */
    private String orders;
    /**
     * 维度顺序参数
     */
    private String dimParam;

    /**
     * Page number and size are boxed Integers stored without range checks, so null or zero pass
     * through unchanged. The response holds its own current and size as Long.
     */
    public GiftSkuQueryReq setCurrent(Integer current) {
        this.current = current;
        return this;
    }

    public GiftSkuQueryReq setDimParam(String dimParam) {
        this.dimParam = dimParam;
        return this;
    }

    public GiftSkuQueryReq setOrders(String orders) {
        this.orders = orders;
        return this;
    }

    public GiftSkuQueryReq setSize(Integer size) {
        this.size = size;
        return this;
    }

    public GiftSkuQueryReq setSorts(String sorts) {
        this.sorts = sorts;
        return this;
    }

    public GiftSkuQueryReq setVipCode(String vipCode) {
        this.vipCode = vipCode;
        return this;
    }
}
