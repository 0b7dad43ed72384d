package com.zaldarel.szpos.services.crm.cycrm;

import com.zaldarel.szpos.services.crm.cycrm.obj.req.BaseReq;
import com.zaldarel.szpos.services.crm.cycrm.obj.res.BaseRes;

public interface CrmApi {
    /**
     * 统一请求入口
     *
     * @param req 请求实体，必须以@API修饰
     * @param <R>    请求数据类型，@API 实现{@link BaseReq}
     * @param <T>    响应数据类型，@API 实现{@link BaseRes}
     *
     * @return  返回响应实体
     */
    <T extends BaseRes, R extends BaseReq> T execute(R req);
}
