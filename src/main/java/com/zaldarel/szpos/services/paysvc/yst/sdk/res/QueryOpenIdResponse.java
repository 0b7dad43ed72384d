/*
 * Maps the isv_open_id, open_id and status elements of a data reply onto fields through Simple
 * XML. None of the three @Element annotations sets required=false, so under Simple XML's default a
 * reply lacking any of them fails to deserialise.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.res;

import com.zaldarel.szpos.services.paysvc.yst.sdk.res.basic.BasicResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
* @Description 查询open_id
 */
@Root(name = "data", strict = false)
public class QueryOpenIdResponse extends BasicResponse {

    @Element(name = "isv_open_id")
    protected String isvOpenId;

    @Element(name = "open_id")
    private String openId;

    @Element(name = "status")
    private String status;

    public void setIsvOpenId(String isvOpenId) {
        this.isvOpenId = isvOpenId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public String getOpenId() {
        return openId;
    }

    public String getIsvOpenId() {
        return isvOpenId;
    }
}
