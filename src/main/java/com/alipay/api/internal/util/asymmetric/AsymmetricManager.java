/*
 * Maps a sign-type name to a new encryptor instance on each call. "RSA" and "RSA2" are the only
 * accepted names, and any other name, including null, throws AlipayApiException with the sign-type
 * error message.
 */
package com.alipay.api.internal.util.asymmetric;

import com.alipay.api.AlipayApiErrorEnum;
import com.alipay.api.AlipayApiException;

public class AsymmetricManager {

    public static IAsymmetricEncryptor getByName(String name) throws AlipayApiException {

        if("RSA".equals(name)) {
            return new RSAEncryptor();
        } else if("RSA2".equals(name)) {
            return new RSA2Encryptor();
        } else {
            throw new AlipayApiException(String.format(AlipayApiErrorEnum.SIGN_TYPE_ERROR.getErrMsg(), name));
        }
    }
}
