package com.zaldarel.szpos.services.park;

import com.zaldarel.szpos.services.park.req.BaseReq;
import com.zaldarel.szpos.services.park.res.ParkRes;

/**
 * @Description 停车场系统请求调用接口
 */
public interface ParkApi {
    <T extends BaseReq, R extends ParkRes> R execute(T req);
}
