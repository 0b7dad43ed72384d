package com.zaldarel.szpos.services.paysvc.yst.sdk.res;

import com.zaldarel.szpos.services.paysvc.yst.sdk.res.basic.BasicResponse;

import org.simpleframework.xml.Root;

/**
* @Description 撤消接口（wx.unifying.revoke/alipay.unifying.revoke）
 */

@Root(name = "data", strict = false)
public class RevokeResponse extends BasicResponse {
}
