package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.extInfo;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.bocom.sdk.utils.BaseUtil;

import java.io.Serializable;

/**
 * The type Merchant client info.
 * <p>
 *     终端方（商户）信息
 * </p>
 */
public class MerchantClientInfo extends ExtraInfoBase implements Serializable {

    private static final long serialVersionUID = 5548047154011121414L;

    /**
     * Final and filled from BaseUtil once, when the object is built. There are no setters, so the
     * values describe the moment of construction and never change afterwards.
     */
    private final String macAddress = BaseUtil.getMacAddress();
    private final String hostAddress = BaseUtil.getHostAddress();
    private final String hostName = BaseUtil.getHostName();
    private final String osName = BaseUtil.getOSName();

    /**
     * Gets mac address.
     *
     * @return the mac address
     */
    public String getMacAddress() {
        return macAddress;
    }

    /**
     * Gets host address.
     *
     * @return the host address
     */
    public String getHostAddress() {
        return hostAddress;
    }

    /**
     * Gets host name.
     *
     * @return the host name
     */
    public String getHostName() {
        return hostName;
    }

    /**
     * Gets os name.
     *
     * @return the os name
     */
    public String getOsName() {
        return osName;
    }

    /**
     * Kept out of the JSON output, as in CustomerClientInfo.
     */
    @Override
    @JSONField(serialize = false)
    public String getName() {
        return "merchant_client_info";
    }
}
