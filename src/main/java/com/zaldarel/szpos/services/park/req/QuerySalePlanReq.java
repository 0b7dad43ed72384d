/*
 * Asks the park system for the coupon plans of a customer code under serviceId
 * "3c.discount.querysaleplan"; because the class extends BaseReq<List<QuerySalePlanRes>>,
 * ParkProxy parses the reply data as a list of plans.
 */
package com.zaldarel.szpos.services.park.req;

import com.zaldarel.szpos.posbiz.annotation.API;
import com.zaldarel.szpos.services.park.res.QuerySalePlanRes;

import java.util.List;

/**
 * @Description 查询优惠券方案请求
 */
@API(type = QuerySalePlanRes.class, value = "/as")
public class QuerySalePlanReq extends BaseReq<List<QuerySalePlanRes>>{
    /**
     * Holds the single userId sent as attributes; the setter returns this for chaining.
     */
    private QueryPlanAttribute attributes;

    public QuerySalePlanReq setAttributes(QueryPlanAttribute attributes) {
        this.attributes = attributes;
        return this;
    }

    public QueryPlanAttribute getAttributes() {
        return attributes;
    }

    public QuerySalePlanReq() {
        super.setServiceId("3c.discount.querysaleplan");
    }

    public static class QueryPlanAttribute {

        //客户code
        private String userId;

        public QueryPlanAttribute setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public String getUserId() {
            return userId;
        }
    }
}
