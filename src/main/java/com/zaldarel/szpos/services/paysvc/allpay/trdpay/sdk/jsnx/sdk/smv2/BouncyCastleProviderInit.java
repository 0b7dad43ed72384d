package com.zaldarel.szpos.services.paysvc.allpay.trdpay.sdk.jsnx.sdk.smv2;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class BouncyCastleProviderInit {

    public static synchronized void init() {
        if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }
}
