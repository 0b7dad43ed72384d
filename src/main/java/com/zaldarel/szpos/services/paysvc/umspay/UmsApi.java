package com.zaldarel.szpos.services.paysvc.umspay;

import com.zaldarel.szpos.services.paysvc.umspay.req.UmsBaseReq;

/**
 * 银联商务API接口, 使用代理机制由底层代理进行接口调用
 */
public interface UmsApi {

    <T, R extends UmsBaseReq> T execute(R req);

}
