package com.zaldarel.szpos.services.paysvc.hmq.req;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * @description: HMQ基础请求参数
 */
@Data
public class HmqBaseReq {
    /**
     * 数字签名
     */
    private String sign;

    /**
     * 商户AppID
     */
    @JSONField(name = "appid")
    private String appid;
}
