package com.zaldarel.szpos.services.tripartite.external;

import com.zaldarel.szpos.services.tripartite.external.obj.req.BaseReq;
import com.zaldarel.szpos.services.tripartite.external.obj.res.BaseRes;

/**
 * @description: 外部通用接口
 */
public interface ExternalApi {
    <T extends BaseRes, R extends BaseReq> T execute(R req);

}
