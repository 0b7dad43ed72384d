/*
 * Request that looks up a VIP member by open_id and union_id, answered with QueryVipRes from the
 * shared external API path.
 */
package com.zaldarel.szpos.services.crm.vzcrm.obj;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.posbiz.annotation.API;

@API(type = QueryVipRes.class, value = "/api/external.api")
public class QueryVipReq extends BaseReq {
    @JSONField(name = "open_id")
    private String oid;
    @JSONField(name = "union_id")
    private String uid;

    public QueryVipReq setOid(String oid) {
        this.oid = oid;
        return this;
    }

    public QueryVipReq setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getUid() {
        return uid;
    }

    public String getOid() {
        return oid;
    }

    /**
     * Presets req_type to query_vip_info, which separates this call from create_vip on the same
     * path.
     */
    public QueryVipReq() {
        super.setReqType("query_vip_info");
    }
}
