/*
 * Mutable holder for the activation code and shop details, wrapped by ActivateRequest for the
 * activation call.
 */
package cn.calmebex.yoyolib.libs.bean.request;

public class ActivateInfo {
    private String cdKey;
    private ShopBaseInfo shopInfo;

    public String getCdKey() {
        return cdKey;
    }

    public void setCdKey(String cdKey) {
        this.cdKey = cdKey;
    }

    public ShopBaseInfo getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopBaseInfo shopInfo) {
        this.shopInfo = shopInfo;
    }
}
