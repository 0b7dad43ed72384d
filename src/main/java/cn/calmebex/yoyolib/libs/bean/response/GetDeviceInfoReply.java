package cn.calmebex.yoyolib.libs.bean.response;

import cn.calmebex.yoyolib.libs.bean.request.ShopBaseInfo;

/**
 * The cloud's record of this device: its activation code, the expiry of a test code, and its shop.
 */
public class GetDeviceInfoReply {
    private final ActivateInfo activateInfo;

    public GetDeviceInfoReply(ActivateInfo activateInfo) {
        this.activateInfo = activateInfo;
    }

    public ActivateInfo getActivateInfo() {
        return activateInfo;
    }

    public static class ActivateInfo {
        private final String cdKey;
        /** Expiry of a test code (ms); 0 for a permanent one. */
        private final Long expiredTime;
        private final ShopBaseInfo shopInfo;

        public ActivateInfo(String cdKey, Long expiredTime, ShopBaseInfo shopInfo) {
            this.cdKey = cdKey;
            this.expiredTime = expiredTime;
            this.shopInfo = shopInfo;
        }

        public String getCdKey() {
            return cdKey;
        }

        public Long getExpiredTime() {
            return expiredTime;
        }

        public ShopBaseInfo getShopInfo() {
            return shopInfo;
        }
    }
}
