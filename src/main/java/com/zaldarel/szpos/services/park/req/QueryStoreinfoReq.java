/*
 * Queries store information for a customer ID under serviceId "3c.discount.querstoreinfo", posted
 * to "/as"; the generic argument List<QueryStoreinfoRes> makes ParkProxy decode the reply data as
 * a list of stores.
 */
package com.zaldarel.szpos.services.park.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.park.res.QueryStoreinfoRes;

import java.util.List;

/**
 * @Description 查询门店信息
 */

@API(type = QueryStoreinfoRes.class, value = "/as")
public class QueryStoreinfoReq extends BaseReq<List<QueryStoreinfoRes>>{
    private QueryStoreInfoAttribute attributes;

    public QueryStoreinfoReq setAttributes(QueryStoreInfoAttribute attributes) {
        this.attributes = attributes;
        return this;
    }

    public QueryStoreInfoAttribute getAttributes() {
        return attributes;
    }

    public QueryStoreinfoReq() {
        super.setServiceId("3c.discount.querstoreinfo");
    }

    /**
     * Its only field, customerId, is written into the JSON as the attributes object; the setter
     * returns this so it can be chained onto construction.
     */
    public static class QueryStoreInfoAttribute {

        //客户code
        private String customerId;

        public QueryStoreInfoAttribute setCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public String getCustomerId() {
            return customerId;
        }

    }
}
