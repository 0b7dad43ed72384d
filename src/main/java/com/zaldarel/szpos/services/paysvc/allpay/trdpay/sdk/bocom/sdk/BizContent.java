package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk;

/**
 * 业务参数（biz_content）标记接口，各请求的 *Biz 内部类实现它
 */
public interface BizContent {
}
