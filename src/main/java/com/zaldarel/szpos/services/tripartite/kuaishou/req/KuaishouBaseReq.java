/*
 * Base for Kuaishou requests, adding the business org code that the proxy overwrites on every
 * call.
 */
package com.zaldarel.szpos.services.tripartite.kuaishou.req;

import com.zaldarel.szpos.posbiz.req.BaseReq;

import lombok.Getter;
import lombok.Setter;

public class KuaishouBaseReq extends BaseReq {

    @Setter
    @Getter
    private String businessOrgCode;

}
