/*
 * Wrapper passed to YoyoChildUtils.editShopInfo. Its shop info is null until set.
 */
package cn.calmebex.yoyolib.libs.bean.request;

public class ShopInfoRequest {
    private ShopBaseInfo shopInfo;

    public ShopBaseInfo getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopBaseInfo shopInfo) {
        this.shopInfo = shopInfo;
    }
}
