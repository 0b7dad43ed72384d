package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.extInfo;

/**
 * The type Extra info base.
 * <p>
 * 下单扩展参数抽象类
 * </p>
 */
public abstract class ExtraInfoBase {

    /**
     * 对应节点名称 如 merchant_client_info, customer_client_info
     *
     * @return the name
     */
    public abstract String getName();
}
