package cn.com.brivotia.oscca.sm2;

import java.security.PublicKey;

/**
 * An SM2 public key (elliptic curve point on the SM2 curve).
 */
public interface SM2PublicKey extends PublicKey {
}
