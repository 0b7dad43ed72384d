package com.zaldarel.szpos.services.sms;

import com.zaldarel.szpos.services.sms.req.BaseReq;
import com.zaldarel.szpos.services.sms.res.BaseRes;

/**
 * 短信接口
 */
public interface SmsApi {
    <T extends BaseRes, R extends BaseReq> T execute(R req);
}
