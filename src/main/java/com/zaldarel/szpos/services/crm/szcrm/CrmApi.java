package com.zaldarel.szpos.services.crm.szcrm;

import com.zaldarel.szpos.services.crm.szcrm.obj.BaseReq;
import com.zaldarel.szpos.services.crm.szcrm.obj.BaseRes;

/**
 * power会员系统接口，请求须以@API修饰（value 为接口名，type 为响应类型）
 */
public interface CrmApi {
    <T extends BaseRes, R extends BaseReq> T execute(R req);
}
