/*
 * Receives the parsed commands; each method has an empty default, so an implementor overrides only
 * the commands it cares about.
 */
package com.zaldarel.szpos.vo.miniapp.s2m;

public interface MsgCallback {
    default void onExit() {
    }

    default void doSignIn(VipSignCmd vipSignCmd) {
    }

    default void doSignUp(VipRegisterCmd vipRegisterCmd) {
    }

    default void doFacePay(FacepayCmd facepayCmd) {

    }

    default void doConfig() {

    }
}
