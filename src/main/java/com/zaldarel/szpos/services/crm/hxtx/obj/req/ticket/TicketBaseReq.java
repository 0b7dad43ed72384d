/*
 * Holds the till identifier and the tag shared by all coupon requests. serialize = false keeps
 * both out of the JSON body, so they stay on the Java object and are read only through the
 * getters.
 */
package com.zaldarel.szpos.services.crm.hxtx.obj.req.ticket;

import com.alibaba.fastjson.annotation.JSONField;

/*
 * 操作与查询消费券共用部分，收银机标识，处理标志
 */
public class TicketBaseReq {

    @JSONField(serialize = false)
    private String clientCode;//收银机标识

    @JSONField(serialize = false)
    private String tag;

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getClientCode() {
        return clientCode;
    }

    public String getTag() {
        return tag;
    }

}
