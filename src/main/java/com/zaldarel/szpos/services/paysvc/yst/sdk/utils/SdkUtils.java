/*
 * Derives the SDK's settings from payment mode "03" and from device configuration: the decoded
 * private key, the service endpoint and the device DSN. getDSN calls getPrivateKey, which passes
 * the stored "03_key" through decodePrivateKey.
 */
package com.zaldarel.szpos.services.paysvc.yst.sdk.utils;

import com.zaldarel.szpos.data.vo.PayModeVO;
import com.zaldarel.szpos.services.Services;
import com.zaldarel.szpos.utils.StrKit;
import com.zaldarel.szpos.utils.codec.Base64;
import com.zaldarel.szpos.utils.codec.MD5;

public class SdkUtils {

     public static String SDK_VERSION = "3.0.0";

    /**
     * 私钥需要经过转换，这里提供一个解析转换的方法
     */
    public static String decodePrivateKey(String privateKey) {
        String key = privateKey;
        // Keys of 16 characters or fewer are returned unchanged. Longer keys are read as Base64,
        // decoded, and cut at an offset taken from the decoded text.
        if (StrKit.isNotBlank(key) && key.length() > 16) {
            byte[] decode = Base64.getDecoder().decode(privateKey);
            key = new String(decode);
            // The second decoded character is a digit that sets the start index. For example, '3'
            // gives '3' + 5 - '0' = 8.
            key = key.substring(key.charAt(1) + 5 - '0');
        }
        return key;
    }

    public static String getPayUrl() {
        PayModeVO payMode = Services.getInstance().getPayService().getPayMode("03");
        String url = payMode.getParam("url").trim();
        if (StrKit.isBlank(url)) {
            return null;
        }
        String trimed = url.trim();
        // Exactly one slash ends up before the fixed API path, whether or not the configured base
        // ends with one.
        return StrKit.endsWith(trimed, "/") ? trimed + "service/unitive.api" : trimed + "/service/unitive.api";
    }

    /**
     * 根据设备序列号生成DSN
     */
    public static String getDSN(String deviceSN) {
        PayModeVO payMode = Services.getInstance().getPayService().getPayMode("03");
        String pk = getPrivateKey();
        // When no password is configured, "123456" is hashed instead.
        String pwd = StrKit.defaultIfBlank(payMode.getParam("default_password"), "123456");
        return MD5.encode(deviceSN.toLowerCase(), pk, MD5.encode(pwd));
    }

    public static String getPrivateKey() {
        return decodePrivateKey(Services.getInstance().getDeviceService().getDevConf().getConf("03_key"));
    }

}
